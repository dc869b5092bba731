/*
 * Adapts the owner's updateScore to Kotlin's one-argument function type. It captures the text
 * view, text, colours, snapshot and key, and on each invoke casts the argument to Float and passes
 * it along with them, returning whatever updateScore returns.
 */
package com.quiz.rafiqaltahadi;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ScoreUpdateFunction implements Function1 {
    public final ActivityMultiplestyle$GameListener$ScoreCallback$AnswerCallback$ResultRunnable$ScoreAnimator owner;

    public final TextView textView;

    public final String text;

    public final int[] colors;

    public final com.google.firebase.database.DataSnapshot snapshot;

    public final String key;

    public ScoreUpdateFunction(ActivityMultiplestyle$GameListener$ScoreCallback$AnswerCallback$ResultRunnable$ScoreAnimator owner, TextView textView, String text, int[] colors, com.google.firebase.database.DataSnapshot snapshot, String key) {
        this.owner=owner;
        this.textView=textView;
        this.text=text;
        this.colors=colors;
        this.snapshot=snapshot;
        this.key=key;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Float argument makes the cast throw ClassCastException.
        return this.owner.updateScore(this.textView, this.text, this.colors, this.snapshot, this.key, (Float)value);
    }
}
