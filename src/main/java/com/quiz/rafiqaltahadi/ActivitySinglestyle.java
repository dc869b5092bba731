/*
 * Runs a timed four-choice quiz screen. Each question is pulled from the shared question store by
 * a rotating level and shown with a 30-second countdown, and it closes by a tap on an option, a
 * help button or the timer running out. Option taps and the correct and skip help all disable the
 * options, add to the score kept as a view's text and append an answer record. They then go
 * through showCorrectOption, which 1.5 seconds later shows the next question or, once two
 * questions are unsolved, the name dialog. That dialog saves the answer list, the name and the
 * totals to shared preferences and opens the result screen. onCreate must bind the views and open
 * the store before the first showNextQuestion, and an adaptive banner loads once the ad container
 * has been laid out.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Activity holding one game's state in fields: the current question's text, choices and correct
 * number, the level rotation counters, the shown and solved counts, and the answer records that
 * the result dialog saves.
 */
public class ActivitySinglestyle extends AppCompatActivity {

    /**
     * These image fields and the option button fields below are bound to the same four view ids
     * (btnoption1 to btnoption4), so styling an image styles the very view that receives the
     * touches.
     */
    ImageView optionOneImage, optionTwoImage, optionThreeImage, optionFourImage;
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    /**
     * Both static fields are set together by getStore; the rest of the activity reads the question
     * store through store.
     */
    private static DatabaseHelper storeInstance;
    static DatabaseHelper store;
    Typeface arabicFont;
    TextView questionText, optionOneText, optionTwoText, optionThreeText, optionFourText, questionNumber, timerText;
    /**
     * Assigned in showNextQuestion rather than onCreate, so disableOptions depends on
     * showNextQuestion having run once; the help row stays hidden until then, which keeps that
     * order.
     */
    ImageView optionOneButton, optionTwoButton, optionThreeButton, optionFourButton;
    /**
     * Drive the level rotation in showNextQuestion; questionInLevel counts the questions taken so
     * far from the current level.
     */
    int level = 1, questionInLevel = 1;
    /**
     * questionCount rises once per question shown, and solvedCount once per correct tap or use of
     * the correct or skip help; their difference is the lost count checked in showCorrectOption.
     */
    int questionId, questionCount = 0, solvedCount = 0;
    String questionValue;
    String choiceOne, choiceTwo, choiceThree, choiceFour;
    String correctAnswer;
    int correctOption = 0; /*1-First Choice  ,2-Second Choice,3-Third Choice,4-Forth Choice */
    CircularProgressBar timerBar;
    ImageButton correctButton, skipButton, twoOptionsButton;
    MediaPlayer player;
    /**
     * Read from preferences in onCreate with 1 as the default; only the value 1 plays sounds.
     */
    int soundEnabled;
    LinearLayout helpLayout;
    /**
     * One map per answered question with keys idquest, quest, correct, youans, youchoice and
     * points, filled by recordAnswer and written as JSON by saveAnswers.
     */
    ArrayList<HashMap<String, String>> answers = new ArrayList<>();

    /**
     * Returns an anchored adaptive banner size for the current orientation at the container's
     * width in dp; loadAd calls it after layout, so the width is normally already measured.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }

        // This converts the container width from pixels to density-independent units. For example,
        // 1080 px at density 2.75 gives 392.
        int adWidthresult = (int) (adWidth / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthresult);
    }

    /**
     * Lazily creates one DatabaseHelper per process under the app's files directory; synchronized
     * so two callers cannot each create one. Later calls ignore their context and return the first
     * instance.
     */
    public static synchronized DatabaseHelper getStore(Context context) {
        if (storeInstance == null) {
            store = storeInstance = new DatabaseHelper(context, context.getFilesDir().getAbsolutePath());
        }
        return storeInstance;
    }

    /**
     * Replaces whatever the ad container holds with a fresh AdView and starts a request; onCreate
     * posts it so buildAdSize sees a measured container.
     */
    private void loadAd() {

        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set on the view before its loadAd call, so this step must stay between
        // adding the view and making the request.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();

        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Writes the final totals and name into their own preferences file with commit(), which writes
     * synchronously and returns whether it succeeded. The dialog passes this game's points as
     * highScore, so high_scorem holds the latest game's score.
     */
    public static boolean saveResults(Context context, int solvedCount, int highScore, int questionCount,String nameWinner) {

        SharedPreferences prefs = context.getSharedPreferences("player_sessionm" + "lplayer_name", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("solved_completed", solvedCount);
        editor.putInt("high_scorem", highScore);
        editor.putInt("allquestion", questionCount);
        editor.putString("nameofwinner", nameWinner);

        return editor.commit();
    }
    /**
     * Shows a modal name prompt prefilled with the last saved name; it cannot be cancelled, so its
     * OK button is the only way on to the result screen.
     */
    private void showResultDialog(Context context) {
        // التحقق من وجود الاسم المخزن في SharedPreferences
        String playername = getSharedPreferences("nameplyrafiq", Context.MODE_PRIVATE).getString("yourname", "الإسم");

        Dialog getnamedialog = new Dialog(this);
        getnamedialog.setContentView(R.layout.msgyourname);

        ImageButton okbtn = getnamedialog.findViewById(R.id.okeybtn);
        TextView txthead = getnamedialog.findViewById(R.id.txtheader);
        TextView lateEntry = getnamedialog.findViewById(R.id.txtlate);
        TextView edityourname = getnamedialog.findViewById(R.id.edityourname);

        // تعيين الاسم في عنصر واجهة المستخدم
        edityourname.setText(playername);
        txthead.setTextColor(Color.parseColor("#FFFFFF"));
        txthead.setTypeface(arabicFont);
        lateEntry.setTypeface(arabicFont);

        // On OK everything is persisted before leaving: the answer list, the typed name for the
        // next prompt, and the totals.
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    saveAnswers(answers);
                    String nameatxt = String.valueOf(edityourname.getText());
                    SharedPreferences settings = getSharedPreferences("nameplyrafiq", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("yourname", nameatxt);
                    editor.apply();

                    TextView tv = findViewById(R.id.textView3);
                    // The running score exists only as this view's text, so the text must still be
                    // a plain integer here or parseInt throws.
                    int thepoints = Integer.parseInt(String.valueOf(tv.getText()));

                    saveResults(ActivitySinglestyle.this, solvedCount, thepoints, questionCount, nameatxt);

                    Intent data = new Intent(ActivitySinglestyle.this, resulta.class);
                    data.putExtra("nbqsolved", solvedCount);
                    data.putExtra("nbpointgold", thepoints);
                    data.putExtra("nbquestion", questionCount);
                    data.putExtra("playname", nameatxt);
                    // finish() only marks the activity to close, so the result screen is still
                    // started below; NO_HISTORY keeps that screen out of the back stack once the
                    // user leaves it.
                    finish();

                    data.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(data);
                }
        });

        // إعداد خصائص الحوار
        Window window = getnamedialog.getWindow();
        // Removes the default dialog window background so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getnamedialog.setCancelable(false);
        getnamedialog.setCanceledOnTouchOutside(false);

        getnamedialog.show();
    }


    @SuppressLint("ClickableViewAccessibility")
    public void disableOptions() {
        optionOneButton.setClickable(false);
        optionTwoButton.setClickable(false);
        optionThreeButton.setClickable(false);
        optionFourButton.setClickable(false);
        optionOneButton.setOnTouchListener(null);
        optionTwoButton.setOnTouchListener(null);
        optionThreeButton.setOnTouchListener(null);
        optionFourButton.setOnTouchListener(null);
        helpLayout.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showNextQuestion() {
        questionCount++;

        // The previous question's listener is removed before the reset so the reset progress
        // cannot trigger its timeout branch.
        timerBar.setOnProgressChangeListener(null);
        timerBar.setProgress(0);
        timerBar.setProgressMax(30);
        // Animating from 0 up to a max of 30 over 30000 ms moves the progress one unit per second,
        // so 30 minus the progress is the seconds left.
        timerBar.setProgressWithAnimation(30, 30000L);
        timerBar.setProgressBarColorEnd(Color.GREEN);
        //-------------------------------------------------------------------------
        final RelativeLayout btn1 = findViewById(R.id.btn1);
        final RelativeLayout btn2 = findViewById(R.id.btn2);
        final RelativeLayout btn3 = findViewById(R.id.btn3);
        final RelativeLayout btn4 = findViewById(R.id.btn4);
        // Options hidden by the two-options help on the previous question are shown again here.
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn3.setVisibility(View.VISIBLE);
        btn4.setVisibility(View.VISIBLE);
        //-------------------------------------------------------------------------
        if (level == 1 && questionInLevel == 2) {
            level++;
            questionInLevel = 1;
        }
        else if(level == 2 && questionInLevel == 2) {
            level++;
            questionInLevel = 1;
        }
        else if (level == 3 && questionInLevel == 2) {
            level = 1;
            questionInLevel = 1;
        }
        else {
            questionInLevel++;
        }

        // Only the first entry returned for the level is used; which question that is, and whether
        // it changes between calls, depends on the store.
        QuestionInfo q = store.getQuestionsByLevel(level).get(0);
        questionId = q.getIndex();
        questionValue = q.getQuestion();
        // getCorrectOption gives the 1 to 4 number of the correct choice, which every handler
        // compares against.
        choiceOne = q.getChoiceOne();
        choiceTwo = q.getChoiceTwo();
        choiceThree = q.getChoiceThree();
        choiceFour = q.getChoiceFour();
        correctAnswer = q.getAnswer();
        correctOption = q.getCorrectOption();

        // Runs on every progress change and shows the seconds left. It returns kotlin.Unit because
        // the listener type comes from the Kotlin progress bar library, and this inside the lambda
        // is the activity.
        timerBar.setOnProgressChangeListener(progress -> {
            timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
            // Timeout branch: the listener detaches itself first so the resets below cannot
            // re-enter it. No answer is recorded and neither count changes here;
            // SinglestyleRefreshTask is posted on the main thread for one second later.
            if (30 - Math.round(timerBar.getProgress()) == 0) {
                timerBar.setOnProgressChangeListener(null);
                timerBar.setProgress(0);
                timerBar.setProgressWithAnimation(0, 30000L);
                timerBar.setProgressMax(0);
                timerText.setText(String.valueOf(Math.round(timerBar.getProgress())));
                disableOptions();
                if(soundEnabled==1){
                    player = MediaPlayer.create(this, R.raw.wronganswer2);
                    if(player.isPlaying()){
                        player.stop();
                        player.release();
                        player = MediaPlayer.create(this, R.raw.wronganswer2);
                    }
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }
                new Handler().postDelayed(new SinglestyleRefreshTask(this), 1000);
            }
            return kotlin.Unit.INSTANCE;
        });

        // Clears the green, red and blue marks that the previous question left on the options.
        optionOneText.setTextColor(Color.parseColor("#FFFFFF"));
        optionOneImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
        optionOneImage.setImageResource(0);
        optionTwoText.setTextColor(Color.parseColor("#FFFFFF"));
        optionTwoImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
        optionTwoImage.setImageResource(0);
        optionThreeText.setTextColor(Color.parseColor("#FFFFFF"));
        optionThreeImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
        optionThreeImage.setImageResource(0);
        optionFourText.setTextColor(Color.parseColor("#FFFFFF"));
        optionFourImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
        optionFourImage.setImageResource(0);

        // Rebound on every call; they resolve to the same views as the option image fields.
        optionOneButton = findViewById(R.id.btnoption1);
        optionTwoButton = findViewById(R.id.btnoption2);
        optionThreeButton = findViewById(R.id.btnoption3);
        optionFourButton = findViewById(R.id.btnoption4);

        optionOneButton.setClickable(true);
        optionTwoButton.setClickable(true);
        optionThreeButton.setClickable(true);
        optionFourButton.setClickable(true);
        // Showing the help row here first makes the help buttons reachable, after the option
        // fields above are bound.
        helpLayout.setVisibility(View.VISIBLE);

        questionText.setText(questionValue);
        optionOneText.setText(choiceOne);
        optionTwoText.setText(choiceTwo);
        optionThreeText.setText(choiceThree);
        optionFourText.setText(choiceFour);

        // Each sound creates a new MediaPlayer that releases itself when playback completes; the
        // player field keeps only the latest one.
        if(soundEnabled==1){
            player = MediaPlayer.create(this, R.raw.showqimg);
            if(player.isPlaying()){
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.showqimg);
            }
            player.start();
            player.setOnCompletionListener(MediaPlayer::release);
        }

        // Each option handler returns true on ACTION_DOWN so the same listener receives the
        // ACTION_UP. DOWN only highlights the option blue; UP decides the answer.
        optionOneButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    optionOneText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionOneImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
                    optionOneImage.setImageResource(R.drawable.optionblueempty);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Removing all four touch listeners means no later event can answer this
                    // question again.
                    disableOptions();
                    // Points are half the seconds left, by integer division: 20 seconds left gives
                    // 10 points, 19 gives 9, and 0 gives 0.
                    int round = Math.round((30 - Math.round(timerBar.getProgress()))/2);
                    // Removing the listener before freezing the bar keeps the countdown text and
                    // the timeout branch from running after the answer.
                    timerBar.setOnProgressChangeListener(null);
                    timerBar.setProgressWithAnimation(timerBar.getProgress());
                    // With the listener gone, the seconds-left text is set one last time at the
                    // moment of the answer.
                    timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
                    if (correctOption == 1) {
                        if(soundEnabled==1){
                            player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            if(player.isPlaying()){
                                player.stop();
                                player.release();
                                player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            }
                            player.start();
                            player.setOnCompletionListener(MediaPlayer::release);
                        }
                        solvedCount++;
                        showCorrectOption(correctOption);
                        TextView tv = findViewById(R.id.textView3);
                        // Adds the earned points to the total kept as the score view's text.
                        int olds = Integer.parseInt(String.valueOf(tv.getText()));
                        int news = round + olds;
                        tv.setText(String.valueOf(news));
                        // The points field receives the points just earned.
                        recordAnswer("true", choiceOne, String.valueOf(round));
                    } else {
                        // A wrong tap records 0 points, marks the tapped option red and the
                        // correct one green; solvedCount does not rise, so this question counts as
                        // lost.
                        recordAnswer("false", choiceOne, "0");
                        showWrongOption(1);
                        showCorrectOption(correctOption);
                    }
                    return true;
                }
                return false;
            }
        });
        // Same flow as the first option with choice number 2, except that points are read and the
        // bar frozen before disableOptions runs.
        optionTwoButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    optionTwoText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionTwoImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
                    optionTwoImage.setImageResource(R.drawable.optionblueempty);

                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int round = Math.round((30 - Math.round(timerBar.getProgress()))/2);
                    timerBar.setOnProgressChangeListener(null);
                    timerBar.setProgressWithAnimation(timerBar.getProgress());
                    timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
                    disableOptions();

                    if (correctOption == 2) {
                        if(soundEnabled==1){
                            player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            if(player.isPlaying()){
                                player.stop();
                                player.release();
                                player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            }
                            player.start();
                            player.setOnCompletionListener(MediaPlayer::release);
                        }

                        solvedCount++;
                        showCorrectOption(correctOption);
                        TextView tv = findViewById(R.id.textView3);
                        int olds = Integer.parseInt(String.valueOf(tv.getText()));
                        int news = round + olds;
                        tv.setText(String.valueOf(news));
                        recordAnswer("true", choiceTwo, String.valueOf(round));
                    } else {
                        recordAnswer("false", choiceTwo, "0");
                        showWrongOption(2);
                        showCorrectOption(correctOption);
                    }
                    return true;
                }

                return false;
            }
        });
        // Same flow for choice number 3.
        optionThreeButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    optionThreeText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionThreeImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
                    optionThreeImage.setImageResource(R.drawable.optionblueempty);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int round = Math.round((30 - Math.round(timerBar.getProgress()))/2);
                    timerBar.setOnProgressChangeListener(null);
                    timerBar.setProgressWithAnimation(timerBar.getProgress());
                    timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
                    disableOptions();
                    if (correctOption == 3) {
                        if(soundEnabled==1){
                            player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            if(player.isPlaying()){
                                player.stop();
                                player.release();
                                player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            }
                            player.start();
                            player.setOnCompletionListener(MediaPlayer::release);
                        }

                        solvedCount++;
                        showCorrectOption(correctOption);
                        TextView tv = findViewById(R.id.textView3);
                        int olds = Integer.parseInt(String.valueOf(tv.getText()));
                        int news = round + olds;
                        tv.setText(String.valueOf(news));
                        recordAnswer("true", choiceThree, String.valueOf(round));
                    } else {
                        recordAnswer("false", choiceThree, "0");
                        showWrongOption(3);
                        showCorrectOption(correctOption);
                    }
                    return true;
                }
                return false;
            }

        });
        // Same flow for choice number 4.
        optionFourButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    optionFourText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionFourImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
                    optionFourImage.setImageResource(R.drawable.optionblueempty);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int round = Math.round((30 - Math.round(timerBar.getProgress()))/2);
                    timerBar.setOnProgressChangeListener(null);
                    timerBar.setProgressWithAnimation(timerBar.getProgress());
                    timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
                    disableOptions();
                    if (correctOption == 4) {
                        if(soundEnabled==1){
                            player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            if(player.isPlaying()){
                                player.stop();
                                player.release();
                                player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.correctanswer2);
                            }
                            player.start();
                            player.setOnCompletionListener(MediaPlayer::release);
                        }

                        solvedCount++;
                        showCorrectOption(correctOption);
                        TextView tv = findViewById(R.id.textView3);
                        int olds = Integer.parseInt(String.valueOf(tv.getText()));
                        int news = round + olds;
                        tv.setText(String.valueOf(news));
                        recordAnswer("true", choiceFour, String.valueOf(round));
                    } else {
                        recordAnswer("false", choiceFour, "0");
                        showWrongOption(4);
                        showCorrectOption(correctOption);
                    }
                    return true;
                }

                return false;
            }
        });
    }
    /**
     * Serializes the activity's answers field with Gson and stores the JSON under key arraylist in
     * the default preferences; apply() writes asynchronously.
     */
    public void saveAnswers(ArrayList<HashMap<String, String>> answers) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = new Gson().toJson(this.answers);
        editor.putString("arraylist", json);
        editor.apply();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void showCorrectOption(int answer) {
        if (answer == 1) {
            optionOneText.setTextColor(Color.parseColor("#FFFFFF"));
            optionOneImage.setBackground(getResources().getDrawable(R.drawable.optionsp1p2));
            optionOneImage.setImageResource(R.drawable.optiongreenempty);
        } else if (answer == 2) {
            optionTwoText.setTextColor(Color.parseColor("#FFFFFF"));
            optionTwoImage.setBackground(getResources().getDrawable(R.drawable.optionsp1p2));
            optionTwoImage.setImageResource(R.drawable.optiongreenempty);
        } else if (answer == 3) {
            optionThreeText.setTextColor(Color.parseColor("#FFFFFF"));
            optionThreeImage.setBackground(getResources().getDrawable(R.drawable.optionsp1p2));
            optionThreeImage.setImageResource(R.drawable.optiongreenempty);
        } else if (answer == 4) {
            optionFourText.setTextColor(Color.parseColor("#FFFFFF"));
            optionFourImage.setBackground(getResources().getDrawable(R.drawable.optionsp1p2));
            optionFourImage.setImageResource(R.drawable.optiongreenempty);
        }

        // Zero-pads counts up to 9: 7 shows as 07, while 12 stays 12.
        String qnew = String.valueOf(questionCount);
        String finalQnew = questionCount <= 9 ?  "0"+qnew : qnew;
        questionNumber.setText(" السؤال " + finalQnew);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Lost questions are those shown but not solved. For example, 5 shown and 3 solved
                // gives 2, which opens the result dialog. The correct and skip help raise
                // solvedCount, so those questions are not lost.
                int LostAnswers = questionCount - solvedCount;
                if(LostAnswers>=2){
                    showResultDialog(ActivitySinglestyle.this);
                }
                else {
                    showNextQuestion();
                }
            }

        }, 1500);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void showWrongOption(int answer) {
        if(soundEnabled==1){
            player = MediaPlayer.create(this, R.raw.wronganswer2);
            if(player.isPlaying()){
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.wronganswer2);
            }
            player.start();
            player.setOnCompletionListener(MediaPlayer::release);
        }
        // Mark the chosen option as wrong
        if (answer == 1) {
            optionOneText.setTextColor(Color.parseColor("#D50000"));
            optionOneImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
            optionOneImage.setImageResource(R.drawable.optionredempty);
        } else if (answer == 2) {
            optionTwoText.setTextColor(Color.parseColor("#D50000"));
            optionTwoImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
            optionTwoImage.setImageResource(R.drawable.optionredempty);
        } else if (answer == 3) {
            optionThreeText.setTextColor(Color.parseColor("#D50000"));
            optionThreeImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
            optionThreeImage.setImageResource(R.drawable.optionredempty);
        } else if (answer == 4) {
            optionFourText.setTextColor(Color.parseColor("#D50000"));
            optionFourImage.setBackground(getResources().getDrawable(R.drawable.optionsimple));
            optionFourImage.setImageResource(R.drawable.optionredempty);

        }
    }

    /**
     * Appends one record for the current question. It reads questionId, questionValue and
     * correctAnswer, so it must run before showNextQuestion replaces them, which the 1500 ms delay
     * in showCorrectOption allows. All values are strings, with userAnswer being true or false.
     */
    public void recordAnswer(String userAnswer, String userOption, String points) {
        HashMap<String, String> items = new HashMap<String, String>();
        items.put("idquest", String.valueOf(questionId));
        items.put("quest", questionValue);
        items.put("correct", correctAnswer);
        items.put("youans", userAnswer);
        items.put("youchoice", userOption);
        items.put("points", points);
        answers.add(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Hides the navigation bar in sticky immersive mode; the same flags are set again below
        // under a version check.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
        }

        setContentView(R.layout.activity_singlestyle);

        // Starts the Mobile Ads SDK with a completion callback that does nothing; the banner
        // request is made separately once the container is laid out.
        MobileAds.initialize(this,                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });


        // Registers the listed test device id for every later ad request.
        RequestConfiguration.Builder builders = new RequestConfiguration.Builder();
        builders.setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        RequestConfiguration configurations = builders.build();
        MobileAds.setRequestConfiguration(configurations);

        adContainer = findViewById(R.id.ad_view_container);
        // Posted so loadAd runs after the first layout pass, when the container has a width for
        // buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        helpLayout =  findViewById(R.id.btnshelp);
        // Hidden until showNextQuestion, so the help buttons cannot be used before the option
        // fields they rely on are bound.
        helpLayout.setVisibility(View.GONE);
        arabicFont = Typeface.createFromAsset(getAssets(), "fonts/khaled.ttf");

        questionText = findViewById(R.id.qtxt);
        optionOneText = findViewById(R.id.txtoptionone);
        optionTwoText = findViewById(R.id.txtoptiontwo);
        optionThreeText = findViewById(R.id.txtoptionthree);
        optionFourText = findViewById(R.id.txtoptionfour);

        // The image fields take the option button ids, the same views showNextQuestion later binds
        // as buttons.
        optionOneImage = findViewById(R.id.btnoption1);
        optionTwoImage = findViewById(R.id.btnoption2);
        optionThreeImage = findViewById(R.id.btnoption3);
        optionFourImage = findViewById(R.id.btnoption4);

        questionText.setTypeface(arabicFont);
        questionText.setTextColor(Color.parseColor("#0f3356"));
        optionOneText.setTypeface(arabicFont);
        optionOneText.setTextColor(Color.parseColor("#FFFFFF"));
        optionTwoText.setTypeface(arabicFont);
        optionTwoText.setTextColor(Color.parseColor("#FFFFFF"));
        optionThreeText.setTypeface(arabicFont);
        optionThreeText.setTextColor(Color.parseColor("#FFFFFF"));
        optionFourText.setTypeface(arabicFont);
        optionFourText.setTextColor(Color.parseColor("#FFFFFF"));

        questionNumber = findViewById(R.id.textView4);
        questionNumber.setTypeface(arabicFont);
        questionNumber.setTextColor(Color.parseColor("#FFFFFF"));

        // Emptied so each game starts with no answer records.
        answers.clear();
        // Creates or fetches the shared store, which also sets the static store field read by
        // showNextQuestion; ensureDatabase runs before the first question is read.
        getStore(this);
        try {
            store.ensureDatabase();
        } catch (IOException e) {
        }

        timerText = findViewById(R.id.sectxt);

        SharedPreferences prefs = getSharedPreferences("soundrafiq", Context.MODE_PRIVATE);
        // With 1 as the default, sound is on unless the preference holds another value.
        soundEnabled = prefs.getInt("soundrafiqyesno", 1);

        timerBar = findViewById(R.id.circularProgressBar);

        correctButton =  findViewById(R.id.correct);
        // Correct-answer help: counts the question as solved with the normal time-based points and
        // records the correct answer as the choice.
        correctButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            public void onClick(final View view) {
                if(soundEnabled==1){
                    player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.unlock_level);
                    if(player.isPlaying()){
                        player.stop();
                        player.release();
                        player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.unlock_level);
                    }
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }
                // Same half-the-seconds-left rule as an option tap, read before the bar is frozen.
                int round = Math.round((30 - Math.round(timerBar.getProgress()))/2);
                solvedCount++;
                disableOptions();
                timerBar.setOnProgressChangeListener(null);
                timerBar.setProgressWithAnimation(timerBar.getProgress());
                timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
                // Green-marks the correct option and schedules the next question or the result
                // dialog, as a correct tap would.
                showCorrectOption(correctOption);
                TextView tv = findViewById(R.id.textView3);
                int olds = Integer.parseInt(String.valueOf(tv.getText()));
                int news = round + olds;
                tv.setText(String.valueOf(news));
                recordAnswer("true", correctAnswer, String.valueOf(round));
                // Usable once per game: the listener is removed and the icon greyed out, and
                // showNextQuestion does not restore it.
                correctButton.setOnClickListener(null);
                Glide.with(ActivitySinglestyle.this).load(R.drawable.correctgrey).circleCrop().into(correctButton);
                correctButton.setClickable(false);
            }
        });
        skipButton = findViewById(R.id.skip);
        // Skip help: counts the question as solved so it is not lost, but records 0 points and
        // leaves the score view unchanged; it is also usable once per game.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            public void onClick(final View view) {
                if(soundEnabled==1){
                    player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.unlock_level);
                    if(player.isPlaying()){
                        player.stop();
                        player.release();
                        player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.unlock_level);
                    }
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }
                solvedCount++;
                int round = Math.round((30 - Math.round(timerBar.getProgress()))/2);
                disableOptions();
                timerBar.setOnProgressChangeListener(null);
                timerBar.setProgressWithAnimation(timerBar.getProgress());
                timerText.setText(String.valueOf(30 - Math.round(timerBar.getProgress())));
                recordAnswer("true", correctAnswer, "0");
                skipButton.setOnClickListener(null);
                Glide.with(ActivitySinglestyle.this).load(R.drawable.skipgrey).circleCrop().into(skipButton);
                skipButton.setClickable(false);
                showCorrectOption(correctOption);
            }
        });
        twoOptionsButton =  findViewById(R.id.twodel);
        // Two-options help: hides two randomly chosen wrong options for the current question, once
        // per game; showNextQuestion makes all four visible again.
        twoOptionsButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            public void onClick(final View view) {
                if(soundEnabled==1){
                    player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.unlock_level);
                    if(player.isPlaying()){
                        player.stop();
                        player.release();
                        player = MediaPlayer.create(ActivitySinglestyle.this, R.raw.unlock_level);
                    }
                    player.start();
                    player.setOnCompletionListener(MediaPlayer::release);
                }
                RelativeLayout btn1 = findViewById(R.id.btn1);
                RelativeLayout btn2 = findViewById(R.id.btn2);
                RelativeLayout btn3 = findViewById(R.id.btn3);
                RelativeLayout btn4 = findViewById(R.id.btn4);
                Random rand = new Random();
                ArrayList<Integer> objects = new ArrayList<>();
                objects.add(1);
                objects.add(2);
                objects.add(3);
                objects.add(4);

                // Remove the correct option so it is never hidden
                int answer =correctOption;
                // remove is given an int, so it removes by index; index correctOption - 1 holds
                // the correct number, which requires correctOption to be 1 to 4. For example,
                // correct option 3 leaves [1, 2, 4], which is then shuffled.
                objects.remove(answer -1 );
                Collections.shuffle(objects);

                // The first two of the three shuffled wrong numbers have their rows hidden; the
                // third stays visible beside the correct one.
                for (int i = 0 ; i < 2 ; i++){
                    if (objects.get(i) ==1){
                        btn1.setVisibility(View.INVISIBLE);
                    }
                    if (objects.get(i) ==2){
                        btn2.setVisibility(View.INVISIBLE);
                    }
                    if (objects.get(i) ==3){
                        btn3.setVisibility(View.INVISIBLE);
                    }
                    if (objects.get(i) ==4){
                        btn4.setVisibility(View.INVISIBLE);
                    }
                }
                twoOptionsButton.setOnClickListener(null);
                Glide.with(ActivitySinglestyle.this).load(R.drawable.twoptiongrey).circleCrop().into(twoOptionsButton);
                twoOptionsButton.setClickable(false);
            }
        });
        // The first question is shown only after the views, the store, the sound setting and the
        // help handlers above are in place.
        showNextQuestion();



    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // A sound still playing is let go with the screen.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
