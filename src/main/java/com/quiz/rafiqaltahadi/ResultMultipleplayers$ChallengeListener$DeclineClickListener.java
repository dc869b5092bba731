/*
 * Click handler for the decline button: it plays a click sound when sound is on, writes
 * statusplagain "false" to the user's own record and closes the dialog.
 */
package com.quiz.rafiqaltahadi;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

class ResultMultipleplayers$ChallengeListener$DeclineClickListener implements View.OnClickListener {
    final ResultMultipleplayers$ChallengeListener challenge;
    final Dialog dialog;

    ResultMultipleplayers$ChallengeListener$DeclineClickListener(ResultMultipleplayers$ChallengeListener challenge, Dialog dialog) {
        this.challenge=challenge;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if(challenge.outer.soundEnabled==1){
            challenge.outer.mediaPlayer=MediaPlayer.create(challenge.outer,R.raw.key_click2);
            if(challenge.outer.mediaPlayer.isPlaying()){
                challenge.outer.mediaPlayer.stop();
                challenge.outer.mediaPlayer.release();
                challenge.outer.mediaPlayer=MediaPlayer.create(challenge.outer,R.raw.key_click2);
            }
            challenge.outer.mediaPlayer.start();
            challenge.outer.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }
        // The challenger watches this record, and its playagain already holds the challenger's
        // uid, so "false" here sends the challenger into the refused branch of its listener.
        challenge.outer.usersRef.child(challenge.user.getUid()).child("statusplagain").setValue("false").addOnCompleteListener(new ResultMultipleplayers$ChallengeListener$DeclineClickListener$DeclineCallback(this));
        // Dismisses at once without waiting for the write; the completion callback closes the
        // dialog again afterwards.
        dialog.dismiss();

    }
}
