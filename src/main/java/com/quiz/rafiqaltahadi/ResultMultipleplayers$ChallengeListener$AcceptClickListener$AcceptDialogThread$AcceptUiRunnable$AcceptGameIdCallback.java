package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

/**
 * Second step of accepting. It runs after our gameid has been set to "0".
 */
class ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback implements d.a.b.a.f.d_2<Void> {
    final ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable runnable;

    ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback(ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable runnable) {
        this.runnable=runnable;
    }

    @Override
    public void a(@NonNull d.a.b.a.f.h<Void> task) {
        // The outcome of the gameid write is not inspected, so statusplagain is written even if
        // that write failed.
        runnable.thread.clickListener.challenge.outer.usersRef.y(runnable.thread.clickListener.challenge.user.r0()).y("statusplagain").B("true").c(new ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback$AcceptFinishCallback(this));
    }
}
