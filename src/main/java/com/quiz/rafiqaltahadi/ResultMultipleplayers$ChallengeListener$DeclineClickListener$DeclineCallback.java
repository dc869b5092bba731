package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

/**
 * Runs when the decline write completes. The dialog is usually already closed by then.
 */
class ResultMultipleplayers$ChallengeListener$DeclineClickListener$DeclineCallback implements d.a.b.a.f.d_2<Void> {
    final ResultMultipleplayers$ChallengeListener$DeclineClickListener declineClickListener;

    ResultMultipleplayers$ChallengeListener$DeclineClickListener$DeclineCallback(ResultMultipleplayers$ChallengeListener$DeclineClickListener declineClickListener) {
        this.declineClickListener=declineClickListener;
    }

    @Override
    public void a(@NonNull d.a.b.a.f.h<Void> task) {
        // On a dialog that is no longer showing, cancel and dismiss have no further effect.
        declineClickListener.dialog.cancel();
        declineClickListener.dialog.dismiss();
    }
}
