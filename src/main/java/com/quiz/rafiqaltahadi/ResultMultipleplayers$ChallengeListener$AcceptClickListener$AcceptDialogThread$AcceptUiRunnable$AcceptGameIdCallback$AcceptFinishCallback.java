/*
 * Final step after the invited player accepts a replay: once the statusplagain write has finished,
 * it opens the findcompetitor screen, detaches the activity's challenge listener and closes the
 * result screen. It reaches the activity only through the chain of enclosing objects, each held in
 * a final field, so every step of the accept flow works on the same activity instance.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;

import androidx.annotation.NonNull;

class ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback$AcceptFinishCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    /**
     * The callback whose statusplagain write this one waits for; it is kept only to walk back to
     * the activity.
     */
    final ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback gameIdCallback;

    ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback$AcceptFinishCallback(ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback gameIdCallback) {
        this.gameIdCallback=gameIdCallback;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
        // The challenge listener is handed to removeEventListener() before finish(), so nothing reacts to later
        // changes on the opponent's record after this screen has gone.
        Intent i2 = new Intent(gameIdCallback.runnable.thread.clickListener.challenge.outer.getBaseContext(), findcompetitor.class);
        gameIdCallback.runnable.thread.clickListener.challenge.outer.startActivity(i2);
        gameIdCallback.runnable.thread.clickListener.challenge.outer.opponentRef.removeEventListener(gameIdCallback.runnable.thread.clickListener.challenge.outer.challengeListener);
        gameIdCallback.runnable.thread.clickListener.challenge.outer.finish();
    }
}
