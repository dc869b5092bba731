/*
 * Result screen shown after a two-player quiz round. onCreate reads both players' names, pictures,
 * scores and uids from the intent extras, shows win, draw or loss for the current player, and
 * picks the opponent's id, picture and name. onStart then attaches ChallengeListener to the
 * opponent's record and wires the replay button, whose tap runs GameListener once over the user's
 * own record to send a replay request. The listener fields, opponentRef, usersRef, mediaPlayer and
 * soundEnabled are package-visible so the helper classes can reach them through their outer field.
 */
package com.quiz.rafiqaltahadi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

import java.util.Arrays;
import java.util.List;

public class ResultMultipleplayers extends AppCompatActivity {
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    private FirebaseAuth auth;
    /**
     * gameListener runs once per replay tap on usersRef; challengeListener stays on opponentRef
     * until a handshake outcome or onDestroy removes it.
     */
    ValueEventListener gameListener,challengeListener;
    ProgressBar progressBar;
    /**
     * Shared by this screen and its dialogs; each new sound replaces the reference held here.
     */
    MediaPlayer mediaPlayer;
    /**
     * 1 means sound on. It is read from preferences in onCreate, with 1 as the default.
     */
    int soundEnabled;
    /**
     * Converts the container width from pixels to dp, which the adaptive banner size expects.
     * Example: with the container not yet laid out, a screen 1080 px wide and density 2.75, the
     * result is 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so calling it
     * again does not stack banners.
     */
    private void loadAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Request the banner ad.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder()
                        .build();

        adView.loadAd(adRequest);

    }
    /**
     * Called from every onStart. With a user, it rebinds the challenge listener to
     * users/opponentId and rewires the replay button. Without one, it opens the sign-in screen and
     * attaches nothing.
     */
    private void handleSignedInUser(FirebaseUser user) {
        if (user != null) {
            // A repeated start hands back the listener of the one before.
            if (opponentRef != null) {
                opponentRef.removeEventListener(challengeListener);
            }
            // opponentId was set at the end of onCreate, which the activity lifecycle runs before
            // onStart.
            opponentRef=database.getReference("users").child(opponentId);
            challengeListener=new ResultMultipleplayers$ChallengeListener(this, user);
            opponentRef.addValueEventListener(challengeListener);
            // A new GameListener is made on each start. The click handler reads the field at tap
            // time, so it uses the latest instance.
            gameListener=new ResultMultipleplayers$GameListener(this, user);
             startGameButton = (ImageView) this.findViewById(R.id.btnch1);
             startGameButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Disabling the button and showing the spinner mark a request in flight;
                     // ChallengeListener hides the spinner when the opponent accepts or refuses.
                     startGameButton.setClickable(false);
                     progressBar.setVisibility(View.VISIBLE);
                     // gameListener is handed to removeEventListener() before addListenerForSingleValueEvent(),
                     // so a repeated tap does not pass the same listener to the latter a second time.
                     usersRef.removeEventListener(gameListener);
                     // The query matches records whose id child equals the uid, and the
                     // single-value listener detaches itself after one delivery.
                     usersRef.orderByChild("id").equalTo(user.getUid()).addListenerForSingleValueEvent(gameListener);
                 }
             });

            // user is signed in
        } else {
            // With no signed-in user, the sign-in screen is opened on top and this screen stays
            // below it.
            Intent i=new Intent(ResultMultipleplayers.this,
                    GoogleSignInActivity.class);
            startActivity(i);
        }
    }
    ImageView startGameButton;
    com.google.firebase.database.DatabaseReference opponentRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultmultipleps);
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Immersive sticky mode hides the navigation bar and lets it reappear only briefly
            // after a swipe.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }

        // A missing preference reads as 1, so sound starts enabled.
        SharedPreferences prefssound=getSharedPreferences("soundrafiq", Context.MODE_PRIVATE);
        soundEnabled= prefssound.getInt("soundrafiqyesno",1);
        if(soundEnabled==1) {
            // The win jingle plays on every arrival here, whatever result is shown.
            mediaPlayer =MediaPlayer.create(ResultMultipleplayers.this,R.raw.game_win2);
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(ResultMultipleplayers.this,R.raw.game_win2);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }
        // Initialization is started before the first ad request; the completion callback does
        // nothing.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration
                =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration applies to every later ad request in the process.
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);
       /*Admob*/
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers loadAd until the container has been attached and laid out, so
        // computeAdSize can read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        /*Admob*/
        progressBar=(ProgressBar)findViewById(R.id.progressBar2);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this,gso);
        auth= FirebaseAuth.getInstance();
        String MyFonts = "fonts/AGOOGLE.ttf";
        Typeface.createFromAsset(getAssets(),MyFonts);
        String MyFonts2 = "fonts/khaled.ttf";
        typeface=Typeface.createFromAsset(getAssets(),MyFonts2);
        ImageView imgp1=(ImageView)findViewById(R.id.picp1);
        ImageView imgp2=(ImageView)findViewById(R.id.picp2);
        TextView namep1=(TextView)findViewById(R.id.namep1);
        TextView namep2=(TextView)findViewById(R.id.namep2);
        TextView scorep1=(TextView)findViewById(R.id.scorep1);
        TextView scorep2=(TextView)findViewById(R.id.scorep2);
        TextView result=(TextView)findViewById(R.id.winorlose);
        // Callers must supply these extras: currentplayer is used after this block to pick the
        // opponent, and both scores must parse as integers.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            urlimgp1 = extras.getString("urlimgp1");
            urlimgp2 = extras.getString("urlimgp2");
            namep1text = extras.getString("namep1");
            namep2text = extras.getString("namep2");
            String p1score = extras.getString("p1score");
            String p2score = extras.getString("p2score");
            String iscurrentplayer= extras.getString("currentplayer");
            currentplayer=iscurrentplayer;
            uidp1= extras.getString("uidp1");
            uidp2= extras.getString("uidp2");
            int res;
            result.setTypeface(typeface);
            // currentplayer "1" means this user is player 1, and any other value is treated as
            // player 2. Example: p1score "7", p2score "5" and currentplayer "1" give the win text
            // in green; with currentplayer "2", the same scores give the loss text in red.
            if(iscurrentplayer.equals("1")){
                if(Integer.parseInt(p1score)>Integer.parseInt(p2score)){
                    result.setText("مبروك لقد فزت");
                    res= Color.parseColor("#336E0D");
                }
                else {
                    // Equal scores count as a draw for either player and are shown in blue.
                    if(Integer.parseInt(p1score)==Integer.parseInt(p2score)){
                        result.setText("تعادل");
                        res=Color.BLUE;
                    }
                    else {
                        result.setText("حظ أوفر");
                        res=Color.RED;
                    }


                }
                result.setTextColor(res);
            }
            else {
                if(Integer.parseInt(p2score)>Integer.parseInt(p1score)){
                    result.setText("مبروك لقد فزت");
                    res= Color.parseColor("#336E0D");
                }
                else {
                    if(Integer.parseInt(p1score)==Integer.parseInt(p2score)){
                        result.setText("تعادل");
                        res=Color.BLUE;
                    }
                    else {
                        result.setText("حظ أوفر");
                        res=Color.RED;
                    }
                }
                result.setTextColor(res);
            }
            // Pictures load asynchronously with a circular crop, and the names are set in white.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(urlimgp1).circleCrop().into(imgp1);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(urlimgp2).circleCrop().into(imgp2);
            namep1.setText(namep1text);
            namep2.setText(namep2text);
            scorep1.setText(p1score);
            scorep2.setText(p2score);
            namep1.setTextColor(Color.parseColor("#FFFFFF"));
            namep2.setTextColor(Color.parseColor("#FFFFFF"));

        }

        final ImageView btnch3 = (ImageView)findViewById(R.id.btnch3);
        btnch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled on tap, so quick repeated taps do not open several copies.
                btnch3.setClickable(false);
                Intent i2 = new Intent(ResultMultipleplayers.this,PreviousListquest.class);
                startActivity(i2);
            }
        });
        final ImageView btnch2 = (ImageView)findViewById(R.id.btnch2);
        btnch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnch2.setClickable(false);
                Intent i2 = new Intent(ResultMultipleplayers.this,startup.class);
                // Calling finish() before startActivity still lets the start go through;
                // NO_HISTORY keeps startup out of the back stack once the user leaves it.
                finish();
                i2.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i2);


            }
        });
        // The opponent is the other player: for player 1 that means p2's uid, picture and name,
        // otherwise p1's. ChallengeListener and GameListener use these three fields.
        if(currentplayer.equals("1")) {
            opponentId = uidp2;
            opponentImageUrl = urlimgp2;
            opponentName = namep2text;
        }
        else {
            opponentId = uidp1;
            opponentImageUrl = urlimgp1;
            opponentName = namep1text;
        }
    }
    String namep1text,namep2text,currentplayer,uidp1,uidp2,urlimgp1,urlimgp2,opponentId,opponentImageUrl,opponentName;
    FirebaseDatabase database;
    /**
     * Field initializers run before onCreate, so usersRef (the users node) and database are ready
     * from construction on; the assignment inside the expression fills database as a side effect.
     */
    final com.google.firebase.database.DatabaseReference usersRef = (database = FirebaseDatabase.getInstance()).getReference("users");
    Typeface typeface;
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // the listeners are only registered once a signed-in user was seen
        if (opponentRef != null) {
            opponentRef.removeEventListener(challengeListener);
            usersRef.removeEventListener(gameListener);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Check if user is signed in (non-null) and update UI accordingly
        final FirebaseUser  currentUser = auth.getCurrentUser();
        handleSignedInUser(currentUser);
    }
}
