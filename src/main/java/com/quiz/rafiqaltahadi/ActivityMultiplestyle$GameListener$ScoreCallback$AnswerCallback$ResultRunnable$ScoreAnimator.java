/*
 * Drives the per-question countdown on the activity's timer bar. start resets the bar to 0 of 10
 * and animates it to 10, and each progress change reaches updateScore, which shows the seconds
 * left and recolours the bar. At zero, updateScore handles the timeout through the activity's
 * disableOptions and showCorrectOption, the same ending a tapped answer takes.
 */
package com.quiz.rafiqaltahadi;

import android.graphics.Color;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

/**
 * Runs each question's 10-second countdown on the round's timer bar, with a ScoreUpdateFunction as
 * the bar's progress listener. When time is up the question is locked and counts as a miss, and
 * the score as it stands is written into the game.
 */
public final class ActivityMultiplestyle$GameListener$ScoreCallback$AnswerCallback$ResultRunnable$ScoreAnimator {
    final ActivityMultiplestyle activity;

    ActivityMultiplestyle$GameListener$ScoreCallback$AnswerCallback$ResultRunnable$ScoreAnimator(ActivityMultiplestyle activity) {
        this.activity = activity;
    }

    void start() {
        // The old listener is cleared before the reset, so setting progress to 0 cannot reach the
        // previous question's listener.
        activity.timerBar.setOnProgressChangeListener(null);
        activity.timerBar.setProgress(0);
        activity.timerBar.setProgressMax(10);
        // The score is turned into text here, once per question, so a timeout writes the total as
        // it stood when the question began; answer clears this listener before it changes the
        // score.
        activity.timerBar.setOnProgressChangeListener(new ScoreUpdateFunction(this, activity.timerText,
                String.valueOf(activity.score), new int[] {Color.GREEN, Color.RED}, activity.game, activity.scoreKey));
        // 10 units over 10000 ms makes one unit a second, which updateScore reads as seconds gone.
        activity.timerBar.setProgressWithAnimation(10, 10000L);
    }

    /** Progress is the seconds gone; the bar turns from the first colour to the second at 3 s left. */
    public Object updateScore(TextView secondsText, String score, int[] colors, DataSnapshot game, String key, Float progress) {
        // Progress is rounded, so 6.6 s gone gives 10 - 7 = 3 left, which already takes the second
        // colour.
        int left = 10 - Math.round(progress);
        secondsText.setText(String.valueOf(left));
        activity.timerBar.setProgressBarColor(left > 3 ? colors[0] : colors[1]);
        if (left == 0) {
            // Dropping the listener first keeps any further callbacks at zero from writing the
            // score and showing the answer a second time.
            activity.timerBar.setOnProgressChangeListener(null);
            activity.disableOptions();
            activity.database.getReference("games").child(game.getKey()).child(key).setValue(score);
            activity.showCorrectOption();
        }
        return kotlin.Unit.INSTANCE;
    }
}
