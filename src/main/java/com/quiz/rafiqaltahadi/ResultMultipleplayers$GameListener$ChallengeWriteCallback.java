/*
 * Middle step of sending a replay request: once the opponent's playagain holds our uid, it writes
 * the opponent's id into our own challege field, which the opponent's listener watches, and then
 * chains the lastcreate stamp.
 */
package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

class ResultMultipleplayers$GameListener$ChallengeWriteCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final ResultMultipleplayers$GameListener gameListener;

    ResultMultipleplayers$GameListener$ChallengeWriteCallback(ResultMultipleplayers$GameListener gameListener) {
        this.gameListener=gameListener;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
        gameListener.outer.usersRef.child(gameListener.user.getUid()).child("challege").setValue(gameListener.outer.opponentId).addOnCompleteListener(new ResultMultipleplayers$GameListener$ChallengeWriteCallback$LastCreateCallback(this));
    }
}
