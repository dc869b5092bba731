/*
 * Single-shot query handler for the replay button. For each user record whose id equals the
 * signed-in uid, it resets our gameid to "0" and writes our uid into the opponent's playagain,
 * which starts the chain that sets challege and then lastcreate.
 */
package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

class ResultMultipleplayers$GameListener implements ValueEventListener {
    final ResultMultipleplayers outer;
    final FirebaseUser user;
    ResultMultipleplayers$GameListener(ResultMultipleplayers multipleplayers, FirebaseUser user) {
        this.outer=multipleplayers;
        this.user=user;
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // If no record matches, nothing is written and the spinner shown by the tap stays visible.
        if (dataSnapshot.exists()) {
            for (DataSnapshot cad : dataSnapshot.getChildren()) {
                String key = cad.getKey();
                System.out.println("key" + key);

                // The gameid reset and the playagain write are started together; the empty
                // callback means nothing waits on the reset.
                outer.usersRef.child(user.getUid()).child("gameid").setValue("0").addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {


                    }
                });
                outer.database.getReference("users").child(outer.opponentId).child("playagain").setValue(user.getUid()).addOnCompleteListener(new ResultMultipleplayers$GameListener$ChallengeWriteCallback(this));


            }
        }
    }
}
