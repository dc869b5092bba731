package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

import com.google.firebase.database.n;

/**
 * Last step of a replay challenge. It stores n.a under our lastcreate.
 */
class ResultMultipleplayers$GameListener$ChallengeWriteCallback$LastCreateCallback implements d.a.b.a.f.d_2<Void> {
    final ResultMultipleplayers$GameListener$ChallengeWriteCallback writeCallback;

    ResultMultipleplayers$GameListener$ChallengeWriteCallback$LastCreateCallback(ResultMultipleplayers$GameListener$ChallengeWriteCallback writeCallback) {
            this.writeCallback=writeCallback;
    }

    @Override
    public void a(@NonNull d.a.b.a.f.h<Void> task) {
        // No callback is attached, so nothing follows this write.
        writeCallback.gameListener.outer.usersRef.y(writeCallback.gameListener.user.r0()).y("lastcreate").B(n.a);
    }
}
