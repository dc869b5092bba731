/*
 * Hub screen for playing against a friend. One image button opens gencodeinvitation to create an
 * invitation code, and the other opens code_invitation to enter one. It also hides the action bar
 * and navigation bar and shows an adaptive banner ad sized to the ad container. The banner loads
 * from a posted runnable, after layout, and the AdView is destroyed with the activity.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class challengefriend extends AppCompatActivity {

    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Computes the anchored adaptive banner size in dp by dividing the width in pixels by the
     * density. For example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // Fall back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(challengefriend.this, adWidth);
    }
    private void loadBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier view so the container holds a single AdView. The size is set before
        // loadAd is called.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challengefriend);

        getSupportActionBar().hide();
        // Immersive sticky mode hides the navigation bar and lets it come back briefly on a swipe.
        // These flags need API 19 (KitKat).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        ImageView sendInvitationButton = (ImageView) findViewById(R.id.sendinvitation);
        sendInvitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), gencodeinvitation.class);
                startActivity(intent);
            }
        });

        // The initialization callback is empty, so the banner request does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration.Builder configurationBuilder =
                new RequestConfiguration.Builder();
        // Marks the listed device as a test device for ad requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        configurationBuilder.setTestDeviceIds(testDeviceIds);

        MobileAds.setRequestConfiguration(configurationBuilder.build());

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // Posting defers loadBanner until after layout, when adContainer usually has its width.
        // createAdSize still falls back to the screen width if the width is 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        ImageView acceptInvitationButton = (ImageView) findViewById(R.id.acceptinvit);
        acceptInvitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), code_invitation.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
