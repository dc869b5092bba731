/*
 * After the decliner's statusplagain has been written as "false", it cancels and dismisses the
 * invitation dialog. The challenger's listener reacts to that value with its refused branch.
 */
package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

class ResultMultipleplayers$ChallengeListener$DeclineClickListener$DeclineCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final ResultMultipleplayers$ChallengeListener$DeclineClickListener declineClickListener;

    ResultMultipleplayers$ChallengeListener$DeclineClickListener$DeclineCallback(ResultMultipleplayers$ChallengeListener$DeclineClickListener declineClickListener) {
        this.declineClickListener=declineClickListener;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
        declineClickListener.dialog.cancel();
        declineClickListener.dialog.dismiss();
    }
}
