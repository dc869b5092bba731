/*
 * Watches the opponent's user record and decides, on each change, how far the replay handshake has
 * got. If the opponent's playagain names this user, statusplagain "true" means our request was
 * accepted and "false" means it was refused. Otherwise, if the opponent's challege names this
 * user, the opponent is asking us, and an invitation dialog with accept and decline buttons is
 * shown. The sound flag, media player, progress bar and opponent details all live on the activity.
 */
package com.quiz.rafiqaltahadi;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

class ResultMultipleplayers$ChallengeListener implements ValueEventListener {
    /**
     * outer is the hosting activity; user is the signed-in user whose uid is compared against the
     * opponent's fields.
     */
    final ResultMultipleplayers outer; final FirebaseUser user;
    ResultMultipleplayers$ChallengeListener(ResultMultipleplayers multipleplayers, FirebaseUser user) {
        this.outer=multipleplayers;
        this.user=user;
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing opponent record is ignored. Otherwise the checks read children with
        // getValue().toString(), so playagain and statusplagain must exist, and challege too when
        // both first checks fail; getValue() returns null for an absent child.
        if (snapshot.exists()) {
            // Our replay request was accepted. This branch returns early, so the listener is
            // handed to removeEventListener() only after the "searching" write completes, in AcceptNavigateCallback.
            if (snapshot.child("playagain").getValue().toString().equals(user.getUid()) && snapshot.child("statusplagain").getValue().toString().equals("true")) {
                Toast.makeText(outer.getApplicationContext(), "تم قبول طلبك", Toast.LENGTH_SHORT).show();
                outer.progressBar.setVisibility(View.GONE);
                // Trace: we are A and the opponent is B. B accepted by writing its statusplagain
                // "true" while its playagain held A's uid, so A writes searching "yes" to its own
                // record and moves on.
                outer.usersRef.child(user.getUid()).child("searching").setValue("yes").addOnCompleteListener(new ResultMultipleplayers$ChallengeListener$AcceptNavigateCallback(this));
                return;
            } else if (snapshot.child("playagain").getValue().toString().equals(user.getUid()) &&
                    snapshot.child("statusplagain").getValue().toString().equals("false")){
                // Refusal: B's playagain still names A, but statusplagain is "false". The spinner
                // is hidden and the layout btn1 becomes invisible, though it still keeps its
                // space.
                Toast.makeText(outer.getApplicationContext(), "تم رفض طلبك", Toast.LENGTH_SHORT).show();
                outer.progressBar.setVisibility(View.GONE);

                RelativeLayout relativeLayout=outer.findViewById(R.id.btn1);
                relativeLayout.setVisibility(View.INVISIBLE);
            } else if (snapshot.child("challege").getValue().toString().equals(user.getUid())) {
                if(outer.soundEnabled==1){
                    outer.mediaPlayer=MediaPlayer.create(outer,R.raw.dialog_appear);
                    if(outer.mediaPlayer.isPlaying()){
                        outer.mediaPlayer.stop();
                        outer.mediaPlayer.release();
                        outer.mediaPlayer=MediaPlayer.create(outer,R.raw.dialog_appear);
                    }
                    outer.mediaPlayer.start();
                    outer.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }
                // The dialog can't be cancelled and ignores outside touches, so only the accept or
                // decline button ends it.
                final Dialog dialog = new Dialog(outer);
                dialog.setContentView(R.layout.msginvit);
                ImageButton btnYes = (ImageButton) dialog.findViewById(R.id.yesbtn);
                ImageButton btnNo = (ImageButton) dialog.findViewById(R.id.nobtn);

                TextView nameadv = (TextView) dialog.findViewById(R.id.nameadv);
                ImageView picadv = (ImageView) dialog.findViewById(R.id.picadv);
                TextView txtlike = (TextView) dialog.findViewById(R.id.txtlike);
                TextView txtlate = (TextView) dialog.findViewById(R.id.txtlate);
                ImageView imageView =
                        picadv;
                com.bumptech.glide.Glide.with(outer.getApplicationContext()).load(outer.opponentImageUrl).circleCrop().into(imageView);
                nameadv.setText(outer.opponentName);



                TextView txtheader = (TextView) dialog.findViewById(R.id.txtheader);
                Typeface typeface = Typeface.createFromAsset(outer.getAssets(), "fonts/AGOOGLE.ttf");
                txtheader.setTypeface(typeface);
                txtheader.setTextColor(Color.parseColor("#FFFFFF"));
                txtlate.setTypeface(typeface);
                txtlate.setTextColor(Color.parseColor("#FFFFFF"));
                txtlike.setTypeface(typeface);
                txtlike.setTextColor(Color.parseColor("#FFFFFF"));
                nameadv.setTypeface(typeface);
                nameadv.setTextColor(Color.parseColor("#FFFFFF"));
                // Both click handlers get this listener and the dialog, and from these they reach
                // the activity and the user.
                btnYes.setOnClickListener(new ResultMultipleplayers$ChallengeListener$AcceptClickListener(this,dialog));

                btnNo.setOnClickListener(new ResultMultipleplayers$ChallengeListener$DeclineClickListener(this,dialog));


                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                // Any other state logs and returns, keeping the listener attached for the next
                // change.
                Log.e("nothing","1");
                return;
            }
            // After a refusal or a shown dialog, the listener is handed to removeEventListener(), so each of those
            // events is handled only once.
            outer.opponentRef.removeEventListener(outer.challengeListener);
        }
    }
}
