/*
 * Main menu screen. On creation it slides six menu images in from the right with staggered
 * durations and wires clicks for info, solo play, the store listing and the sound toggle; the
 * friend-challenge click is wired from onStart on each visit. That challenge click sends
 * signed-out users to Google sign-in and signed-in users to the challenge screen. The shared
 * soundOn field, loaded from the "soundrafiq" preferences, gates the click sounds, and each sound
 * creates a fresh MediaPlayer in the shared mediaPlayer field that releases itself on completion.
 * The play button and the signed-in challenge button make themselves unclickable on tap, and
 * onResume turns them back on. Back presses consult a counter in "likedorlater", which either
 * shows a rating dialog or requires a second press within two seconds.
 */
package com.quiz.rafiqaltahadi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

public class startup extends AppCompatActivity
{
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true closes the screen.
     */
    boolean exitPending = false;
    /**
     * Holds only the most recently created sound player; earlier players are no longer referenced
     * here and release themselves when they complete.
     */
    MediaPlayer mediaPlayer;
    /**
     * 1 plays sounds and 0 is silent; loaded in onCreate from soundrafiqyesno with default 1,
     * flipped by the speaker button, and read by the listeners only at click time.
     */
    int soundOn;

    /**
     * Assigned at the end of onCreate, so it is ready when onStart reads the current user.
     */
    private FirebaseAuth auth;

    /**
     * Returns true when any network reported by the connectivity service has type name WIFI or
     * MOBILE (case ignored) and is connected; other types count as offline, and with no networks
     * at all the result is false.
     */
    private boolean isOnline()
    {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiConnected = false, mobileConnected = false;
        for (NetworkInfo ni : connMgr.getAllNetworkInfo()) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) wifiConnected = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) mobileConnected = true;
        }
        return wifiConnected || mobileConnected;
    }

    /**
     * Sets the challenge button's click action from the sign-in state. It is called from onStart,
     * so coming back from GoogleSignInActivity replaces the listener with the signed-in one.
     */
    private void updateChallengeButton(FirebaseUser currentUser)
    {
        // A signed-in user gets a listener that opens the challenge screen, and a null user gets
        // one that opens sign-in; either way the earlier listener is replaced, since a view keeps
        // only one click listener.
        if(currentUser != null)
        {
            final ImageView button = (ImageView) findViewById(R.id.challengefriend);
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Blocks repeat taps while the challenge screen starts; onResume makes the
                    // button clickable again when this screen returns to the front.
                    button.setClickable(false);
                    // Connectivity is checked at tap time, not when the listener is attached, so
                    // going offline after onStart is still caught.
                    if(!isOnline())
                    {
                        Toast.makeText(startup.this,"إتصل بالأنترنت",Toast.LENGTH_SHORT).show();
                        // No screen opens, so no onResume follows.
                        button.setClickable(true);
                    } else {

                        if(soundOn == 1)
                        {
                            mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                            if (mediaPlayer.isPlaying())
                            {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                            }
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        }

                        // Reached only on the online branch, after the optional tap sound.
                        Intent startIntent = new Intent(getBaseContext(), challengefriend.class);
                        startActivity(startIntent);
                    }
                }
            });
        } else {
            final ImageView button = (ImageView) findViewById(R.id.challengefriend);
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // This branch never disables the button, so nothing has to be restored when
                    // the sign-in screen returns.
                    if(!isOnline())
                    {
                        Toast.makeText(startup.this,"إتصل بالأنترنت",Toast.LENGTH_SHORT).show();
                    } else {
                        // Sign-in runs in its own screen; on return onStart runs again and, if a
                        // user is now present, swaps in the signed-in listener.
                        Intent signinIntent = new Intent(startup.this, GoogleSignInActivity.class);
                        startActivity(signinIntent);
                    }
                }
            });

        }
    }

    /**
     * Chooses on each back press between the rating dialog and the two-press exit, using the liked
     * flag and the nbexit exit counter stored in "likedorlater".
     */
    @Override
    public void onBackPressed()
    {
        SharedPreferences mng5 = getSharedPreferences("likedorlater", MODE_PRIVATE);
        int liked = mng5.getInt("liked",0);
        int nbexit = mng5.getInt("nbexit",0);

        // The dialog shows only while the app is unrated and the counter is a positive even
        // number. Example: with nbexit 2 the dialog appears, and No stores 3 and closes. On the
        // next exit, nbexit 3 takes the two-press path and stores 4. The exit after that shows the
        // dialog again. With nbexit 0 the dialog is skipped.
        if(liked == 0 && nbexit % 2 == 0 && nbexit > 0)
        {
            if(soundOn == 1)
            {
                mediaPlayer = MediaPlayer.create(this, R.raw.dialog_appear);
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(this, R.raw.dialog_appear);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            }

            final Dialog dialog = new Dialog(startup.this);
            dialog.setContentView(R.layout.msgsmile);
            ImageButton yesbtn = (ImageButton) dialog.findViewById(R.id.yesbtn);
            ImageButton nobtn = (ImageButton) dialog.findViewById(R.id.nobtn);
            TextView txtmsg = (TextView) dialog.findViewById(R.id.txtmsg);
            TextView txtlike = (TextView) dialog.findViewById(R.id.txtlike);
            TextView txtlate = (TextView) dialog.findViewById(R.id.txtlate);
            TextView txtheader = (TextView) dialog.findViewById(R.id.txtheader);
            // One typeface loaded from assets is applied to all four texts, and each is also set
            // to white.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AGOOGLE.ttf");
            txtheader.setTypeface(typeface);
            txtheader.setTextColor(Color.parseColor("#FFFFFF"));
            txtlate.setTypeface(typeface);
            txtlate.setTextColor(Color.parseColor("#FFFFFF"));
            txtlike.setTypeface(typeface);
            txtlike.setTextColor(Color.parseColor("#FFFFFF"));
            txtmsg.setTypeface(typeface);
            txtmsg.setTextColor(Color.parseColor("#FFFFFF"));

            yesbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The sound, the store launch and the liked write are run on the UI thread
                    // through runOnUiThread, and the dialog is then dismissed.
                    Thread t = new Thread()
                    {
                        @Override
                        public void run()
                        {
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if(soundOn == 1)
                                    {
                                        mediaPlayer = MediaPlayer.create(startup.this, R.raw.key_click2);
                                        if (mediaPlayer.isPlaying())
                                        {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = MediaPlayer.create(startup.this, R.raw.key_click2);
                                        }
                                        mediaPlayer.start();
                                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                                    }

                                    String mAppId = getPackageName();
                                    // Builds the store details address for this app from its
                                    // package name; ACTION_VIEW lets the system pick the app that
                                    // handles it.
                                    final String uri = "https://play.google.com/store/apps/details?id=" + mAppId;
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    startActivity(i);

                                    SharedPreferences mng5 = getSharedPreferences("likedorlater", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = mng5.edit();
                                    // Setting liked to 1 turns off the dialog for every later back
                                    // press; nbexit is left unchanged here, and this screen stays
                                    // open.
                                    editor.putInt("liked", 1);
                                    editor.apply();
                                }
                            });
                            dialog.dismiss();
                        }
                    };
                    t.start();
                }
            });


            nobtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(soundOn == 1)
                    {
                        mediaPlayer = MediaPlayer.create(startup.this, R.raw.key_click2);
                        if (mediaPlayer.isPlaying())
                        {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = MediaPlayer.create(startup.this, R.raw.key_click2);
                        }
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    }
                    SharedPreferences mng5 = getSharedPreferences("likedorlater", MODE_PRIVATE);
                    SharedPreferences.Editor editor = mng5.edit();
                    // Writes the counter read when this back press began, plus one, which makes it
                    // odd, so the next exit uses the two-press path; then the screen closes.
                    editor.putInt("nbexit", nbexit + 1);
                    editor.apply();
                    dialog.dismiss();
                    finish();
                }
            });
            // A transparent window background lets the layout's own drawing show instead of the
            // default dialog background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        } else {
            // Only a second press inside the 2000 ms window counts the exit and lets the default
            // back handling close the screen.
            if(exitPending)
            {
                SharedPreferences mng6 = getSharedPreferences("likedorlater", MODE_PRIVATE);
                SharedPreferences.Editor editor6 = mng6.edit();
                // Counting this exit flips the counter's parity, so while the app is unrated the
                // rating dialog returns on alternate exits.
                editor6.putInt("nbexit", nbexit + 1);
                editor6.apply();
                super.onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, "قم بالضغط مرة أخرى للخروج", Toast.LENGTH_SHORT).show();
                // After 2000 ms the flag clears, so a later press starts over with the toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        exitPending = false;
                    }
                },2000);
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        getSupportActionBar().hide();

        // ANIMATED LOGO
        TranslateAnimation animation2 = new TranslateAnimation(1500, 0, 0, 0);
        // TranslateAnimation(1500, 0, 0, 0) starts each view 1500 pixels right of its place and
        // ends at it. Durations rise by 500 ms per view, from 1500 to 4000, so with a common start
        // the logo lands first and the info button last.
        animation2.setDuration(1500);
        animation2.setRepeatCount(0);
        // With fillAfter false the view falls back to its layout position when the animation ends,
        // which is also where the slide stops, so no jump shows.
        animation2.setFillAfter(false);

        ImageView imageView2 = (ImageView) findViewById(R.id.imageViewLogo2);
        imageView2.startAnimation(animation2);
        // ANIMATED LOGO


        //ANIMATED START PLAYING BUTTON
        TranslateAnimation animation1 = new TranslateAnimation(1500, 0, 0, 0);
        animation1.setDuration(2000);
        animation1.setRepeatCount(0);
        animation1.setFillAfter(false);

        ImageView imageView1 = (ImageView) findViewById(R.id.btnstartplay);
        imageView1.startAnimation(animation1);
        //ANIMATED START PLAYING BUTTON

        // ANIMATED CHALLANGE FRIEND BUTTON
        TranslateAnimation animation1c = new TranslateAnimation(1500, 0, 0, 0);
        animation1c.setDuration(2500);
        animation1c.setRepeatCount(0);
        animation1c.setFillAfter(false);

        ImageView imageView1c = (ImageView) findViewById(R.id.challengefriend);
        imageView1c.startAnimation(animation1c);
        //ANIMATED CHALLANGE FRIEND BUTTON

        // ANIMATED INSTALLED LAYOUT
        TranslateAnimation animation1x = new TranslateAnimation(1500, 0, 0, 0);
        animation1x.setDuration(3000);
        animation1x.setRepeatCount(0);
        animation1x.setFillAfter(false);

        ImageView imageView1x = (ImageView) findViewById(R.id.myapps);
        imageView1x.startAnimation(animation1x);

        // ANIMATED SPEAKER
        TranslateAnimation animation1s = new TranslateAnimation(1500, 0, 0, 0);
        animation1s.setDuration(3500);
        animation1s.setRepeatCount(0);
        animation1s.setFillAfter(false);

        ImageView imageView1s = (ImageView) findViewById(R.id.speaker);
        imageView1s.startAnimation(animation1s);
        //ANIMATED SPEAKER

        // ANIMATED INFO
        TranslateAnimation animation1info = new TranslateAnimation(1500, 0, 0, 0);
        animation1info.setDuration(4000);
        animation1info.setRepeatCount(0);
        animation1info.setFillAfter(false);

        ImageView imageView1info = (ImageView) findViewById(R.id.btninfo);
        imageView1info.startAnimation(animation1info);
        //ANIMATED INFO

        //************ info
        ImageView infobtn = (ImageView) findViewById(R.id.btninfo);
        infobtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(soundOn == 1)
                {
                    mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    if (mediaPlayer.isPlaying())
                    {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    }
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }

                // A new dialog with a fixed rules and version text is built on every tap and
                // discarded on dismiss.
                final Dialog dialog = new Dialog(startup.this);
                dialog.setContentView(R.layout.msginfo);
                TextView txtmsg = (TextView) dialog.findViewById(R.id.txtmsg);
                ImageButton okeybtn = (ImageButton) dialog.findViewById(R.id.okeybtn);
                TextView txtheader = (TextView) dialog.findViewById(R.id.txtheader);
                TextView txtlate = (TextView) dialog.findViewById(R.id.txtlate);
                // This dialog uses a different font asset from the rating dialog; txtlate gets the
                // font but keeps its layout color.
                Typeface typeface = Typeface.createFromAsset(startup.this.getAssets(), "fonts/khaled.ttf");
                txtheader.setTextColor(Color.parseColor("#FFFFFF"));
                txtmsg.setTextColor(Color.parseColor("#FFFFFF"));
                txtheader.setTypeface(typeface);
                txtmsg.setTypeface(typeface);
                txtlate.setTypeface(typeface);

                txtmsg.setText(
                        "** لعبة رفيق التحدي ** " + "\n"
                      + " - في حالة اللعب لوحدك: (30 ثا لكل سؤال) لكل إجابة صح تأخد العلامة = الوقت المتبقي تقسيم 2. " + "\n"
                      + " - في حالة تحدي صديق: (10 ثا لكل سؤال) لكل إجابة صح تأخد العلامة = الوقت المتبقي ضرب 2." + "\n" + "\n"
                      + " " +" - رقم الإصدار: 12"
                      + "\n"
                      + "Sami Benali");

                okeybtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(soundOn == 1)
                        {
                            mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                            if (mediaPlayer.isPlaying())
                            {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                            }
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });//**********info

        //********playbutton
        final ImageView button = (ImageView) findViewById(R.id.btnstartplay);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Disabled so repeated taps do not open several game screens; onResume turns it
                // back on.
                button.setClickable(false);
                if(soundOn == 1)
                {
                    mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    if (mediaPlayer.isPlaying())
                    {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    }
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }


                // Unlike the signed-in challenge button, no connectivity check comes before this
                // launch.
                Intent startIntent = new Intent(getBaseContext(), ActivitySinglestyle.class);
                startActivity(startIntent);
            }
        });// ********playbutton

        //********installed
        ImageView installedbtn = (ImageView) findViewById(R.id.myapps);
        installedbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(soundOn == 1)
                {
                    mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    if (mediaPlayer.isPlaying())
                    {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    }
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }

                Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=Sami+Benali");
                // Opens the developer's store listing through ACTION_VIEW, with no connectivity
                // check first.
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });//*********installed

        // sound on/off
        SharedPreferences mng2 = getSharedPreferences("soundrafiq",MODE_PRIVATE);
        // Read after the listeners above are attached; they use soundOn only when clicked, so they
        // see this value and any later toggles.
        soundOn = mng2.getInt("soundrafiqyesno",1);

        if(soundOn == 1)
        {
            mediaPlayer = MediaPlayer.create(this, R.raw.intro);
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.intro);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }

        final ImageView speaker = (ImageView)findViewById(R.id.speaker);
        // Only 0 shows the off icon; any other stored value shows the on icon.
        if(soundOn == 0)
        { speaker.setImageResource(R.drawable.speakoff);
        } else {
            speaker.setImageResource(R.drawable.speakon);
        }


        speaker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SharedPreferences mng3 = getSharedPreferences("soundrafiq",MODE_PRIVATE);
                // The stored value is re-read before toggling, so the toggle starts from the
                // preference rather than from the field.
                soundOn = mng3.getInt("soundrafiqyesno",1);
                SharedPreferences.Editor editor = getSharedPreferences("soundrafiq",MODE_PRIVATE).edit();

                // Turning sound off still plays one tap sound, created here without the soundOn
                // check; turning it on is silent.
                if(soundOn == 1)
                {
                    editor.putInt("soundrafiqyesno",0);
                    soundOn = 0;
                    speaker.setImageResource(R.drawable.speakoff);
                    mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    if (mediaPlayer.isPlaying())
                    {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(startup.this, R.raw.tap1);
                    }
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                } else {
                    editor.putInt("soundrafiqyesno",1);
                    soundOn = 1;
                    speaker.setImageResource(R.drawable.speakon);
                }
                // apply writes in the background; the field is already updated, so later taps on
                // this screen see the new state at once.
                editor.apply();
            }
        });//******speaker


        // Builds sign-in options that request an ID token for the web client id and the user's
        // email; the client returned by getClient is not stored.
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gso.requestIdToken(getString(R.string.default_web_client_id));
        gso.requestEmail();
        GoogleSignIn.getClient(this, gso.build());

        // Has to be set here, because onStart runs after onCreate and reads the current user from
        // it.
        auth = FirebaseAuth.getInstance();
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A sound still playing is let go with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Runs each time this screen comes back to the front, re-enabling the two buttons that disable
     * themselves on tap.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        ImageView challengfriendbtn = (ImageView) findViewById(R.id.challengefriend);
        challengfriendbtn.setClickable(true);

        ImageView startgamebtn = (ImageView) findViewById(R.id.btnstartplay);
        startgamebtn.setClickable(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Check if user is signed in (non-null) and update UI accordingly.
        FirebaseUser currentUser = auth.getCurrentUser();
        updateChallengeButton(currentUser);

    }
}
