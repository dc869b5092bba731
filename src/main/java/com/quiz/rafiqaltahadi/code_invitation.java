/*
 * Lets a signed-in player type a numeric invitation code and accept it. On accept, the users node
 * is queried once for records whose codinvitation equals the code, and CodeLookupListener
 * continues the chain that links both players and opens findcompetitor. onCreate sets up ads, and
 * sets up the code field and FirebaseAuth only when a network is connected. onStart then checks
 * the signed-in user, either wiring the accept button or opening GoogleSignInActivity.
 */
package com.quiz.rafiqaltahadi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import java.util.List;

public class code_invitation extends AppCompatActivity {
    private AdView adView;
    EditText codeInput;
    private FrameLayout adContainer;
    /**
     * Sizes the banner as on the challenge screen: the container width, or the screen width before
     * layout, converted to dp.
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
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(code_invitation.this, adWidth);
    }
    /**
     * Returns true when any WIFI or MOBILE network reports itself connected. Other network types
     * do not count.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        boolean wifi = false;
        boolean mobile = false;
        for(NetworkInfo networkInfo : info)
        {
            if(networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected())
                    wifi=true;
            if(networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected())
                    mobile=true;
        }

        return wifi|| mobile;
    }
    private void loadBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Only one banner view is kept in the container, and its size is set before loadAd.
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
        setContentView(R.layout.activity_code_invitation);
        getSupportActionBar().hide();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration.Builder builder =
                new RequestConfiguration.Builder();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        builder.setTestDeviceIds(testDeviceIds);

        MobileAds.setRequestConfiguration(builder.build());

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // Deferred so that the container has its laid-out width when the banner size is computed.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        if (isNetworkAvailable()) {

            codeInput = findViewById(R.id.codeinput);
            // Asks for a numeric keyboard, which matches the Integer.parseInt in the accept
            // handler.
            codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            // The sign-in client is not kept. The user check in onStart uses FirebaseAuth alone.
            GoogleSignIn.getClient(this, gso);
            auth = FirebaseAuth.getInstance();

        }else {
            Toast.makeText(this, "إتصل بالأنترنت", Toast.LENGTH_SHORT).show();
        }
    }
    private FirebaseAuth auth;
    /**
     * Field initializers run at construction, so usersRef points at the users node before
     * onCreate.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    final DatabaseReference usersRef = database.getReference("users");


    /**
     * The CodeLookupListener for the current user. It is created in handleUser, and onDestroy
     * detaches it from usersRef.
     */
    ValueEventListener listener;
    @Override
    protected void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (listener != null) {
            usersRef.removeEventListener(listener);
        }
    }
    /**
     * Runs on every onStart, so the listener and click handler are replaced each time the screen
     * comes back to the foreground. A null user leads to GoogleSignInActivity instead.
     */
    private void handleUser(final FirebaseUser user) {
        if (user != null) {

            listener = new CodeLookupListener(this, user);

            ImageView acceptCodeButton = (ImageView) findViewById(R.id.acceptcode);
            acceptCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty field does nothing: no spinner and no query.
                    if (codeInput.length() > 0) {

                        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar3);
                        progressBar.setVisibility(View.VISIBLE);
                        usersRef.removeEventListener(listener);
                        // The typed code goes in as an int, not as the raw text. A number too long
                        // for an int is no code.
                        try {
                            // A single-value read, so the listener fires once with all users whose
                            // codinvitation equals the number. For example, typed "0042" parses to
                            // 42, which matches a stored number 42 but not the string "0042".
                            usersRef.orderByChild("codinvitation").equalTo(Integer.parseInt(codeInput.getText().toString()))
                                    .addListenerForSingleValueEvent(listener);
                        } catch (NumberFormatException e) {
                            // Hides the spinner again so the user can correct the code.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "كود خاطئ", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });




        } else {
            // The sign-in screen starts without finishing this one, so coming back runs onStart
            // and checks the user again.
            Intent intent = new Intent(code_invitation.this, GoogleSignInActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sign-in is not set up when there was no connection in onCreate
        if (auth == null) {
            return;
        }
        FirebaseUser currentUser = auth.getCurrentUser();
        handleUser(currentUser);
    }
}
