package com.quiz.rafiqaltahadi;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Runs after "searching" is set to "yes" on our own record. It opens the competitor search and
 * closes this screen.
 */
class ResultMultipleplayers$ChallengeListener$AcceptNavigateCallback implements d.a.b.a.f.d_2<Void> {
    final ResultMultipleplayers$ChallengeListener challenge;

    ResultMultipleplayers$ChallengeListener$AcceptNavigateCallback(ResultMultipleplayers$ChallengeListener challenge) {
        this.challenge=challenge;
    }

    @Override
    public void a(@NonNull d.a.b.a.f.h<Void> task) {
        // The task result is not checked, so navigation happens even if the write failed.
        Intent i2 = new Intent(challenge.outer.getBaseContext(), findcompetitor.class);
        challenge.outer.startActivity(i2);
        challenge.outer.opponentRef.n(challenge.outer.challengeListener);
        challenge.outer.finish();
    }
}
