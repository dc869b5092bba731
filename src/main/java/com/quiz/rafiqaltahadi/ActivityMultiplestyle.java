/*
 * One player's side of a two-player round. onCreate reads the player extras, wires the four
 * options to answer and looks up the game id; the GameListener then starts the loop with
 * showNextQuestion. Each question ends either in answer, on a tap, or in the animator's timeout,
 * and both paths meet in showCorrectOption, which after 1.5 s shows the next question or writes
 * the end flag. The game record holds both players' keys, but this side writes only those chosen
 * by currentplayer.
 */
package com.quiz.rafiqaltahadi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Two-player round of a friend challenge: 10 s per question, and a right answer scores the seconds
 * left times 2. Questions, level cycle and the two-miss end are those of ActivitySinglestyle. Each
 * new score goes into the game record under p1score or p2score, and the end of the round under
 * p1end or p2end; the result screen opens once both rounds have ended.
 */
public class ActivityMultiplestyle extends AppCompatActivity {

    final FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference gameRef;
    ValueEventListener gameListener;
    /** The game record as last seen; null until the game is found. */
    DataSnapshot game;
    /** p1score or p2score, and p1end or p2end, by the currentplayer extra. */
    String scoreKey, endKey;
    /**
     * With these start values the first question comes from level 1 and each later level gets two:
     * levels run 1, 2, 2, 3, 3, 1, 1 and so on.
     */
    int level = 1, questionInLevel = 1, questionCount = 0, solvedCount = 0, score = 0;
    DatabaseHelper store;
    QuestionInfo question;
    TextView questionText, timerText;
    /**
     * Index i holds choice i + 1, as in the correct option numbers.
     */
    final TextView[] optionTexts = new TextView[4];
    final ImageView[] optionImages = new ImageView[4];
    CircularProgressBar timerBar;
    final ActivityMultiplestyle$GameListener$ScoreCallback$AnswerCallback$ResultRunnable$ScoreAnimator animator =
            new ActivityMultiplestyle$GameListener$ScoreCallback$AnswerCallback$ResultRunnable$ScoreAnimator(this);
    /**
     * One map per tapped answer; a timeout adds nothing here.
     */
    final ArrayList<HashMap<String, String>> answers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplestyle);
        getSupportActionBar().hide();

        Bundle extras = getIntent().getExtras();
        // Any currentplayer other than "1" makes this the second player.
        boolean first = "1".equals(extras.getString("currentplayer"));
        scoreKey = first ? "p1score" : "p2score";
        endKey = first ? "p1end" : "p2end";
        Glide.with(this).load(extras.getString("urlimgp1")).circleCrop().into((ImageView) findViewById(R.id.picp1));
        Glide.with(this).load(extras.getString("urlimgp2")).circleCrop().into((ImageView) findViewById(R.id.picp2));
        ((TextView) findViewById(R.id.namep1)).setText(extras.getString("namep1"));
        ((TextView) findViewById(R.id.namep2)).setText(extras.getString("namep2"));
        ((TextView) findViewById(R.id.scorep1)).setText(extras.getString("p1score"));
        ((TextView) findViewById(R.id.scorep2)).setText(extras.getString("p2score"));

        questionText = findViewById(R.id.qtxt);
        questionText.setTextColor(Color.parseColor("#0f3356"));
        timerText = findViewById(R.id.sectxt);
        timerBar = findViewById(R.id.circularProgressBar);
        int[] buttons = {R.id.btnoption1, R.id.btnoption2, R.id.btnoption3, R.id.btnoption4};
        int[] texts = {R.id.txtoptionone, R.id.txtoptiontwo, R.id.txtoptionthree, R.id.txtoptionfour};
        for (int i = 0; i < 4; i++) {
            // A fresh final copy per pass, so each click listener passes its own choice from 1 to
            // 4.
            final int choice = i + 1;
            optionImages[i] = findViewById(buttons[i]);
            optionTexts[i] = findViewById(texts[i]);
            optionImages[i].setOnClickListener(view -> answer(choice));
        }

        // The question store comes from ActivitySinglestyle's getStore, so both kinds of round
        // draw on the same questions.
        store = ActivitySinglestyle.getStore(this);
        try {
            store.ensureDatabase();
        } catch (java.io.IOException e) {
        }

        // The player's game: users/<uid>/gameid, then games/<gameid>, watched until both rounds end.
        String uid = extras.getString(first ? "uidp1" : "uidp2");
        database.getReference("users").child(uid).child("gameid").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // gameRef is set only here; the questions start only from the game listener
                // attached below, so answer and showCorrectOption never run before it exists.
                gameRef = database.getReference("games").child(String.valueOf(snapshot.getValue()));
                // addValueEventListener returns the listener it was given, kept so onDestroy can
                // remove it.
                gameListener = gameRef.addValueEventListener(new ActivityMultiplestyle$GameListener(ActivityMultiplestyle.this));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    void showNextQuestion() {
        questionCount++;
        if (questionInLevel == 2) {
            // Level steps 1 to 2, 2 to 3 and 3 back to 1.
            level = level % 3 + 1;
            questionInLevel = 1;
        } else {
            questionInLevel++;
        }
        // Only the first question in the level's list is shown; which one that is depends on the
        // store.
        question = store.getQuestionsByLevel(level).get(0);
        questionText.setText(question.getQuestion());
        String[] choices = {question.getChoiceOne(), question.getChoiceTwo(), question.getChoiceThree(), question.getChoiceFour()};
        for (int i = 0; i < 4; i++) {
            optionTexts[i].setText(choices[i]);
            optionTexts[i].setTextColor(Color.WHITE);
            // Every option gets its plain look back and is made clickable again, undoing the last
            // question's colours and lock.
            optionImages[i].setBackground(getResources().getDrawable(R.drawable.optionsimple));
            optionImages[i].setImageResource(0);
            optionImages[i].setClickable(true);
        }
        animator.start();
    }

    void disableOptions() {
        for (ImageView option : optionImages) {
            option.setClickable(false);
        }
    }

    /** A right answer scores the seconds left times 2 and is written into the game at once. */
    void answer(int choice) {
        // Options are locked first, so a second tap cannot score the same question twice.
        disableOptions();
        timerBar.setOnProgressChangeListener(null);
        // With the listener dropped, re-aiming the animation at the current progress holds the bar
        // where the tap found it without triggering a timeout.
        timerBar.setProgressWithAnimation(timerBar.getProgress());
        String chosen = optionTexts[choice - 1].getText().toString();
        if (choice == question.getCorrectOption()) {
            // Worked: 3.2 s gone rounds to 3, so (10 - 3) * 2 = 14; from 9.5 s on the rounding
            // gives 10 and a right answer scores 0.
            int points = (10 - Math.round(timerBar.getProgress())) * 2;
            recordAnswer("true", chosen, String.valueOf(points));
            solvedCount++;
            score += points;
            // The running total, not this question's points, is written, as text.
            gameRef.child(scoreKey).setValue(String.valueOf(score));
        } else {
            recordAnswer("false", chosen, "0");
            optionTexts[choice - 1].setTextColor(Color.parseColor("#D50000"));
            optionImages[choice - 1].setImageResource(R.drawable.optionredempty);
        }
        showCorrectOption();
    }

    /** Marks the right choice, then after 1.5 s goes on, or ends the round at two misses. */
    @SuppressLint("UseCompatLoadingForDrawables")
    void showCorrectOption() {
        ImageView correct = optionImages[question.getCorrectOption() - 1];
        correct.setBackground(getResources().getDrawable(R.drawable.optionsp1p2));
        correct.setImageResource(R.drawable.optiongreenempty);
        new Handler().postDelayed(() -> {
            // questionCount - solvedCount counts the misses, wrong taps and timeouts alike, so the
            // round ends at the second one.
            if (questionCount - solvedCount >= 2) {
                // The answers go in as JSON under arraylist, where PreviousListquest reads them.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("arraylist", new Gson().toJson(answers)).apply();
                // Only this side's end flag is written; the move to the result screen waits for
                // GameListener to see both flags.
                gameRef.child(endKey).setValue("yes");
            } else {
                showNextQuestion();
            }
        }, 1500);
    }

    void recordAnswer(String userAnswer, String userOption, String points) {
        HashMap<String, String> items = new HashMap<>();
        // Every value is text, so the list turns into JSON objects of string pairs.
        items.put("idquest", String.valueOf(question.getIndex()));
        items.put("quest", question.getQuestion());
        items.put("correct", question.getAnswer());
        items.put("youans", userAnswer);
        items.put("youchoice", userOption);
        items.put("points", points);
        answers.add(items);
    }

    @Override
    protected void onDestroy() {
        // Clearing the timer listener keeps a running countdown from writing into the game after
        // the screen is gone; gameRef may still be null if the game id lookup never answered.
        timerBar.setOnProgressChangeListener(null);
        if (gameRef != null) {
            gameRef.removeEventListener(gameListener);
        }
        super.onDestroy();
    }
}
