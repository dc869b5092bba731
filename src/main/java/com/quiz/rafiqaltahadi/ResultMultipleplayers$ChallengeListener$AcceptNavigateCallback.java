/*
 * Runs on the challenger's side once its searching flag has been set to "yes" after the opponent
 * accepted. It opens findcompetitor, detaches the challenge listener from the opponent's record
 * and finishes the result screen. The task is not inspected, so it proceeds even if the write
 * failed.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;

import androidx.annotation.NonNull;

class ResultMultipleplayers$ChallengeListener$AcceptNavigateCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final ResultMultipleplayers$ChallengeListener challenge;

    ResultMultipleplayers$ChallengeListener$AcceptNavigateCallback(ResultMultipleplayers$ChallengeListener challenge) {
        this.challenge=challenge;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
        Intent i2 = new Intent(challenge.outer.getBaseContext(), findcompetitor.class);
        challenge.outer.startActivity(i2);
        challenge.outer.opponentRef.removeEventListener(challenge.outer.challengeListener);
        challenge.outer.finish();
    }
}
