/*
 * Runs on the UI thread when the invited player taps accept: it plays a click sound if sound is
 * on, then resets the user's gameid to "0" and hands control to the write-completion chain that
 * ends on the next screen.
 */
package com.quiz.rafiqaltahadi;

import android.media.MediaPlayer;

class ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable implements Runnable {
    final ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread thread;

    ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable(ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread thread) {
        this.thread=thread;
    }

    @Override
    public void run() {
        // A new player is created for each click and stored in the shared mediaPlayer field,
        // replacing the earlier reference; each lets itself go once it has played.
        if(thread.clickListener.challenge.outer.soundEnabled==1){
            thread.clickListener.challenge.outer.mediaPlayer=MediaPlayer.create(thread.clickListener.challenge.outer,R.raw.key_click2);
            if(thread.clickListener.challenge.outer.mediaPlayer.isPlaying()){
                thread.clickListener.challenge.outer.mediaPlayer.stop();
                thread.clickListener.challenge.outer.mediaPlayer.release();
                thread.clickListener.challenge.outer.mediaPlayer=MediaPlayer.create(thread.clickListener.challenge.outer,R.raw.key_click2);
            }
            thread.clickListener.challenge.outer.mediaPlayer.start();
            thread.clickListener.challenge.outer.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }
        // Starts the accept chain: first gameid, then statusplagain, then navigation, with each
        // step waiting for the previous write to complete.
        thread.clickListener.challenge.outer.usersRef.child(thread.clickListener.challenge.user.getUid()).child("gameid").setValue("0").addOnCompleteListener(new ResultMultipleplayers$ChallengeListener$AcceptClickListener$AcceptDialogThread$AcceptUiRunnable$AcceptGameIdCallback(this));
    }
}
