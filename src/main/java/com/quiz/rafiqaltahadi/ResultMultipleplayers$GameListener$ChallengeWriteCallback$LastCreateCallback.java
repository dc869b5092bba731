/*
 * Ends the challenge chain by stamping the challenger's lastcreate with the server's time; nothing
 * further is chained after this write.
 */
package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

import com.google.firebase.database.ServerValue;

/**
 * Last step of a replay challenge. It stores ServerValue.TIMESTAMP under our lastcreate.
 */
class ResultMultipleplayers$GameListener$ChallengeWriteCallback$LastCreateCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final ResultMultipleplayers$GameListener$ChallengeWriteCallback writeCallback;

    ResultMultipleplayers$GameListener$ChallengeWriteCallback$LastCreateCallback(ResultMultipleplayers$GameListener$ChallengeWriteCallback writeCallback) {
            this.writeCallback=writeCallback;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
        // ServerValue.TIMESTAMP is replaced on the database server with its own clock in
        // milliseconds since the epoch, so the stored value does not depend on the device clock.
        writeCallback.gameListener.outer.usersRef.child(writeCallback.gameListener.user.getUid()).child("lastcreate").setValue(ServerValue.TIMESTAMP);
    }
}
