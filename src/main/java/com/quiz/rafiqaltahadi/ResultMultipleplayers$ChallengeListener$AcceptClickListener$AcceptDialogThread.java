/*
 * Background thread started by the accept button; it posts the real work to the UI thread and then
 * dismisses the invitation dialog.
 */
package com.quiz.rafiqaltahadi;

class ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread extends Thread {
    final ResultMultipleplayers$ChallengeListener$AcceptClickListener clickListener;

    ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread(ResultMultipleplayers$ChallengeListener$AcceptClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void run() {
        // runOnUiThread only queues the runnable from this thread, so the dismiss below can run
        // before the sound and the writes start.
        clickListener.challenge.outer.runOnUiThread(new ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable(this));
        clickListener.dialog.dismiss();
    }
}
