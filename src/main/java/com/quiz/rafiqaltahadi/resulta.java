/*
 * Results screen shown after a game. It plays a win sound when the saved setting allows, loads an
 * adaptive banner, and fills labels from the launching intent's extras. It then offers three
 * buttons, each of which closes this screen and opens another. The figures come only from the
 * extras nbqsolved, nbpointgold, nbquestion and playname; any absent key keeps its default.
 * onDestroy frees the banner and the media player.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class resulta extends AppCompatActivity {

    /**
     * Created only when soundSetting is 1; otherwise it stays null, which onDestroy checks before
     * releasing.
     */
    MediaPlayer player;
    /**
     * Read from the "soundrafiq" preferences under "soundrafiqyesno". A missing entry defaults to
     * 1, and only the value 1 plays the sound.
     */
    int soundSetting;
    private AdView adView;

    private FrameLayout adContainerView;

    /**
     * Same width conversion as the invitation screen: a container laid out at 720 pixels on a
     * density 2.0 screen gives a 360 dp banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: 1000 pixels at density 2.75 is 363.6, so the banner width is 363.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Replaces any earlier banner with a new AdView. It relies on adContainerView having been
     * assigned in onCreate before the posted call runs.
     */
    private void loadAd() {
        // Create a new ad view.

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View vs=getWindow().getDecorView();
        vs.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_resulta);

        SharedPreferences preferences = getSharedPreferences("soundrafiq",MODE_PRIVATE);
        soundSetting = preferences.getInt("soundrafiqyesno", 1);
        if (soundSetting==1) {
            player = MediaPlayer.create(this, R.raw.game_win2);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.game_win2);
            }
            player.start();
            // When playback ends, the player releases itself; the field still holds the reference
            // for onDestroy.
            player.setOnCompletionListener(MediaPlayer::release);
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration.Builder configBuilder =new RequestConfiguration.Builder();
        configBuilder.setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        RequestConfiguration configuration=configBuilder.build();
        MobileAds.setRequestConfiguration(configuration);
        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {

                loadAd();
            }
        });

        // Defaults used for any missing extra: zero counts and an empty name.
        int nb_qsolved=0;
        int nb_pointgold=0;
        int nb_question=0;
        String name_player="";

        // getExtras is null when the screen is launched without extras, which leaves all four
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("nbqsolved"))
                nb_qsolved = bundle.getInt("nbqsolved");
            if (bundle.containsKey("nbpointgold"))
                nb_pointgold = bundle.getInt("nbpointgold");
            if (bundle.containsKey("nbquestion"))
                nb_question = bundle.getInt("nbquestion");
            if (bundle.containsKey("playname"))
                name_player = bundle.getString("playname");
        }

        // Loaded from the app's assets; a missing font file throws at this point, before any label
        // is filled.
        Typeface opensen = Typeface.createFromAsset(getAssets(), "fonts/khaled.ttf");

        TextView txtResult = findViewById(R.id.txtresult);
        TextView txtPlayerName = findViewById(R.id.playername);
        TextView txtAllQuestions = findViewById(R.id.nballquest);
        TextView txtSolved = findViewById(R.id.qusolved);
        TextView txtWrong = findViewById(R.id.quwrong);
        TextView txtScore = findViewById(R.id.nbscore);
        txtResult.setTypeface(opensen);
        txtPlayerName.setTypeface(opensen);
        txtScore.setTypeface(opensen);
        txtWrong.setTypeface(opensen);
        txtSolved.setTypeface(opensen);
        txtAllQuestions.setTypeface(opensen);
        txtPlayerName.setText(name_player);
        txtScore.setText("عدد النقاط: "+nb_pointgold);
        // Wrong answers are worked out here rather than passed in: 10 questions with 7 solved
        // shows 3. If nbqsolved is greater than nbquestion, the shown number is negative.
        txtWrong.setText("الإجابات الخاطئة: "+(nb_question - nb_qsolved));
        txtSolved.setText("الإجابات الصحيحة: "+nb_qsolved);
        txtAllQuestions.setText("عدد الأسئلة: "+nb_question);

        TextView txtchoise1 = findViewById(R.id.txtoptionone);
        TextView txtchoise2 = findViewById(R.id.txtoptiontwo);
        TextView txtchoise3 = findViewById(R.id.txtoptionthree);

        txtchoise1.setTypeface(opensen);
        txtchoise2.setTypeface(opensen);
        txtchoise3.setTypeface(opensen);

        ImageView btnch1 = findViewById(R.id.btnch1);

        btnch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled first so a second tap, arriving before finish takes effect, cannot
                // start the next screen twice.
                btnch1.setClickable(false);
                Intent intent = new Intent(resulta.this,ActivitySinglestyle.class);
                finish();
                // NO_HISTORY keeps the next screen off the back stack once the user leaves it.
                // Together with finish, back does not lead here again.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        ImageView btnch2 = findViewById(R.id.btnch2);

        btnch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same disable, finish and no-history pattern as the first button, leading to
                // startup.
                btnch2.setClickable(false);
                Intent intent = new Intent(resulta.this,startup.class);
                finish();
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        ImageView btnch3 = findViewById(R.id.btnch3);

        btnch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern again, leading to PreviousListquest.
                btnch3.setClickable(false);
                Intent intent = new Intent(resulta.this,PreviousListquest.class);
                finish();
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        // player is null when sound was off, so there is nothing to release then.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
