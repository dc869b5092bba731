/*
 * Click handler for the accept button of the invitation dialog. It holds the challenge listener
 * that built it and the dialog, so later steps can reach the activity and dismiss the dialog.
 */
package com.quiz.rafiqaltahadi;

import android.app.Dialog;
import android.view.View;

class ResultMultipleplayers$ChallengeListener$AcceptClickListener implements View.OnClickListener {
    final ResultMultipleplayers$ChallengeListener challenge;
    final Dialog dialog;

    ResultMultipleplayers$ChallengeListener$AcceptClickListener(ResultMultipleplayers$ChallengeListener challenge, Dialog dialog) {
        this.challenge=challenge;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        new ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread(this).start();
    }
}
