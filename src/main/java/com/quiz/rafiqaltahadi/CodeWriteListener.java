/*
 * Runs once the invitation code write under the user completes. The task's result is not read, so
 * these steps run the same either way. It resets the user's two play-again fields, swaps the
 * progress indicator and wait text for the code, the invitation text and the share button, and
 * then starts watching the stored code with a CodeStatusListener.
 */
package com.quiz.rafiqaltahadi;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class CodeWriteListener implements OnCompleteListener<Void> {

        final InvitationListener listener;

    CodeWriteListener(InvitationListener invitationListener) {
            this.listener = invitationListener;
        }

        @Override
        public void onComplete(Task<Void> task) {

                // Both play-again fields are set to "non" before waiting begins; these writes are
                // not awaited.
                listener.activity.usersRef.child(listener.user.getUid()).child("playagain").setValue("non");
                listener.activity.usersRef.child(listener.user.getUid()).child("statusplagain").setValue("non");

                TextView codegenerated = listener.activity.findViewById(R.id.codegenerated);
                // code is an int, so a drawn "004217" shows as 4217, without its leading zeros.
                codegenerated.setText(String.valueOf(listener.activity.code));

                ProgressBar progressBar = listener.activity.findViewById(R.id.progressBar3);
                progressBar.setVisibility(View.GONE);
                TextView waittxt = listener.activity.findViewById(R.id.waittxt);
                waittxt.setVisibility(View.GONE);
                TextView txtinvit = listener.activity.findViewById(R.id.txtinvit);
                txtinvit.setVisibility(View.VISIBLE);
                ImageView sendInvitation = listener.activity.findViewById(R.id.sendinvitation);
                // The share handler is attached only here, so the button cannot share a code
                // before the write has finished.
                sendInvitation.setOnClickListener(new ShareClickListener(this));
                sendInvitation.setVisibility(View.VISIBLE);

                // codeRef and codeListener are kept on the activity so its onDestroy can detach
                // this persistent listener. Firebase calls a value listener once at once with the
                // current value, which is the code just written, not -1.
                listener.activity.codeRef = listener.activity.usersRef.child(listener.user.getUid()).child("codinvitation");
                listener.activity.codeListener = listener.activity.codeRef.addValueEventListener(new CodeStatusListener(this));
                }
        }
