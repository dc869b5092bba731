package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

/**
 * Runs after the opponent's playagain write and records the challenge on our own side.
 */
class ResultMultipleplayers$GameListener$ChallengeWriteCallback implements d.a.b.a.f.d_2<Void> {
    final ResultMultipleplayers$GameListener gameListener;

    ResultMultipleplayers$GameListener$ChallengeWriteCallback(ResultMultipleplayers$GameListener gameListener) {
        this.gameListener=gameListener;
    }

    @Override
    public void a(@NonNull d.a.b.a.f.h<Void> task) {
        // The next write, lastcreate, is issued only after this one completes.
        gameListener.outer.usersRef.y(gameListener.user.r0()).y("challege").B(gameListener.outer.opponentId).c(new ResultMultipleplayers$GameListener$ChallengeWriteCallback$LastCreateCallback(this));
    }
}
