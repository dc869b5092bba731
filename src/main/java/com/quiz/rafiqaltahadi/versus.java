/*
 * Intro screen shown before a two-player round. It reads both players' pictures, names, scores and
 * ids, plus the current player, from the starting intent, then shows the pictures as circles and
 * the names. It slides the two halves in and starts slide-out animations 4000 ms later. When the
 * second half's slide-out ends, it starts the multiplayer question screen with the same nine
 * extras, unchanged. If the intent has no extras, none of this runs, and only the entry sound may
 * play.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class versus extends AppCompatActivity {
    /**
     * slide_up and slide_down bring the two halves in; the variants ending in r take them out.
     */
    Animation slideUpAnim, slideDownAnim, slideUpRAnim, slideDownRAnim;
    LinearLayout layoutFirst, layoutSecond;
    MediaPlayer mediaPlayer;
    int soundOn;

    /**
     * Kept as fields only so the delayed hand-off can forward them; scores arrive as strings and
     * are passed on without parsing.
     */
    String currentPlayer;
    String nameP1, nameP2, p1Score, p2Score, urlImgP1, urlImgP2, uidP1, uidP2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versus);

        getSupportActionBar().hide();
        // On KitKat and later the navigation bar is hidden, and sticky immersive mode lets a swipe
        // show it only briefly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        layoutFirst = (LinearLayout) findViewById(R.id.first);
        layoutSecond = (LinearLayout) findViewById(R.id.second);

        ImageView picp1 = (ImageView) findViewById(R.id.picp1);
        ImageView picp2 = (ImageView) findViewById(R.id.picp2);
        TextView namep1 = (TextView) findViewById(R.id.namep1);
        TextView namep2 = (TextView) findViewById(R.id.namep2);

        Bundle extras = getIntent().getExtras();
        // Without extras, no pictures, names or animations are set and no next screen opens.
        if (extras != null)
        {
            urlImgP1 = extras.getString("urlimgp1");
            urlImgP2 = extras.getString("urlimgp2");
            nameP1 = extras.getString("namep1");
            nameP2 = extras.getString("namep2");
            p1Score = extras.getString("p1score");
            p2Score = extras.getString("p2score");
            currentPlayer = extras.getString("currentplayer");
            uidP1 = extras.getString("uidp1");
            uidP2 = extras.getString("uidp2");

            // Glide loads each picture with the application context and crops it to a circle
            // before placing it in its view.
            Glide.with(getApplicationContext())
                    .load(urlImgP1)
                    .circleCrop()
                    .into(picp1);

            Glide.with(getApplicationContext())
                    .load(urlImgP2)
                    .circleCrop()
                    .into(picp2);

            namep1.setText(nameP1);
            namep2.setText(nameP2);

            slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            slideUpRAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_upr);
            slideDownRAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_downr);
            layoutFirst.startAnimation(slideUpAnim);
            layoutSecond.startAnimation(slideDownAnim);

            // Waits 4000 ms from creation before the slide-out animations start.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutFirst.startAnimation(slideUpRAnim);
                    layoutSecond.startAnimation(slideDownRAnim);
                    // Only the second half's slide-out drives the hand-off: its end starts the
                    // next screen, and this screen is not finished here.
                    slideDownRAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            Intent intent = new Intent(getBaseContext(), ActivityMultiplestyle.class);
                            intent.putExtra("currentplayer", currentPlayer);
                            intent.putExtra("urlimgp1", urlImgP1);
                            intent.putExtra("urlimgp2", urlImgP2);
                            intent.putExtra("namep1", nameP1);
                            intent.putExtra("namep2", nameP2);
                            intent.putExtra("p1score", p1Score);
                            intent.putExtra("p2score", p2Score);
                            intent.putExtra("uidp1", uidP1);
                            intent.putExtra("uidp2", uidP2);
                            startActivity(intent);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            },4000);
        }

        // sound on/off
        SharedPreferences mng2 = getSharedPreferences("soundrafiq",MODE_PRIVATE);
        // Same preference file, key and default as the menu screen; 1 plays the entry sound.
        soundOn = mng2.getInt("soundrafiqyesno",1);

        if(soundOn == 1)
        {
            mediaPlayer = MediaPlayer.create(this, R.raw.starsachieve1);
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.starsachieve1);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }
}
