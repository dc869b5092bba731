/*
 * Activity that gives a signed-in player a random six-digit invitation code, checks that no other
 * user holds it, stores it, and waits for a competitor to accept it. onCreate sets up immersive
 * mode and the banner ad, and creates FirebaseAuth only when a Wi-Fi or mobile network is
 * connected. onStart then starts the lookup through checkCurrentUser. InvitationListener draws a
 * new code and queries again while a match exists, then writes the code and hands over to
 * CodeWriteListener and CodeStatusListener. Those classes read and set code, usersRef, codeRef and
 * codeListener on this activity. onDestroy frees the ad and detaches the listeners.
 */
package com.quiz.rafiqaltahadi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

import java.util.Arrays;
import java.util.Random;

public class gencodeinvitation extends AppCompatActivity {

    private FirebaseAuth mAuth;
    /**
     * Drawn when the activity object is created. generateCode's string is parsed back to an int,
     * so "000512" becomes 512, and that int is what gets stored, queried and shown.
     */
    int code = Integer.parseInt(generateCode());
    final FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root of the per-user records keyed by uid; the code query, the code write and the play-again
     * writes all go through it.
     */
    final DatabaseReference usersRef = database.getReference("users");
    /**
     * Set only in checkCurrentUser. A non-null value also marks that the lookup has started, which
     * onStart checks so the lookup is not run twice.
     */
    ValueEventListener listener;
    /**
     * Set once the code is stored: the place watched for its acceptance, and the listener, handed
     * back in onDestroy.
     */
    DatabaseReference codeRef;
    ValueEventListener codeListener;
    private FrameLayout adContainerView;

    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent pixels for an adaptive
     * banner; e.g. 1080 pixels at density 3.0 gives 360.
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

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @SuppressLint("DefaultLocale")
    public static String generateCode() {
        // nextInt(999999) yields 0 to 999998, zero-padded to six characters (42 becomes "000042"),
        // so 999999 is never drawn.
        return String.format("%06d", new Random().nextInt(999999));
    }

    /**
     * Returns true when any reported network whose type name is WIFI or MOBILE is connected; a
     * network of any other type alone counts as offline.
     */
    private boolean network_is_on() {

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nif = cm.getAllNetworkInfo();
        boolean wf = false;
        boolean mb = false;
        for (NetworkInfo networkInfo : nif) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected())
                    wf=true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected())
                    mb=true;
            }
        }
        return wf || mb;
    }

    /**
     * Must run after adContainerView is assigned, because getAdSize reads its width.
     * removeAllViews keeps a single banner in the container if this runs again.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * A signed-in user gets a new InvitationListener in the listener field. Without a user, the app
     * goes to sign-in.
     */
    private void checkCurrentUser(FirebaseUser currentUser) {
        if (currentUser != null) {
            listener = new InvitationListener(this, currentUser);
            usersRef.removeEventListener(listener);
            // Look for another user already holding this code
            usersRef.orderByChild("codinvitation").equalTo(code).addListenerForSingleValueEvent(listener);
        } else {

            Intent intent = new Intent(this, GoogleSignInActivity.class);
            // Without a user this screen is closed before sign-in opens, so back does not return
            // to a screen with no code.
            finish();
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gencodeinvitation);
        getSupportActionBar().hide();
        // The flag pair hides the navigation bar and lets it reappear only briefly on a swipe; the
        // check limits this to API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // The initialization callback is empty; loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration.Builder configBuilder =new RequestConfiguration.Builder();
        // Requests from the listed test device get test ads.
        configBuilder.setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        RequestConfiguration configuration= configBuilder.build();
        MobileAds.setRequestConfiguration(configuration);
        adContainerView = findViewById(R.id.ad_view_container);

        // post delays loadAd until the container has been laid out, so getAdSize can read a real
        // width instead of falling back to the screen width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {

                loadAd();

            }
        });

        // Offline, mAuth stays null, so onStart never runs the code lookup and the screen shows
        // only this toast.
        if (!network_is_on()){
            Toast.makeText(this,"إتصل بالأنترنت", Toast.LENGTH_SHORT).show();

        }
        else {

            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            GoogleSignIn.getClient(this, gso);

            mAuth = FirebaseAuth.getInstance();
        }
    }
    /**
     * The ad is destroyed before super.onDestroy. Each database listener is detached afterwards
     * only if it was created, so the persistent code watcher does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (listener != null) {
            usersRef.removeEventListener(listener);
        }
        if (codeRef != null) {
            codeRef.removeEventListener(codeListener);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Check if user is signed in (non-null) and update UI accordingly. The code is looked up
        // and stored once; coming back, for example from sharing it, keeps it.
        if (mAuth != null && listener == null) {
            // getCurrentUser returns null when nobody is signed in, which sends checkCurrentUser
            // to the sign-in screen.
            checkCurrentUser(mAuth.getCurrentUser());
        }
    }
}
