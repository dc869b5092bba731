/*
 * Second step of accepting a replay: after the gameid reset has finished, it sets the accepting
 * user's statusplagain to "true" and chains the finish callback, so the two writes happen strictly
 * one after the other.
 */
package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

class ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable runnable;

    ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback(ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable runnable) {
        this.runnable=runnable;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
        // The write goes to the signed-in user's own record, which the challenger watches. task is
        // not inspected, so this runs even if the gameid write failed.
        runnable.thread.clickListener.challenge.outer.usersRef.child(runnable.thread.clickListener.challenge.user.getUid()).child("statusplagain").setValue("true").addOnCompleteListener(new ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback$AcceptFinishCallback(this));
    }
}
