/*
 * Handles the one-time query that code_invitation runs for the typed code, and starts the chain of
 * writes that links the current user with the inviting player. Each matching user record starts
 * its own chain: gameid reset, challenger write, searching flag, then the friends entries and the
 * switch to findcompetitor. With no match it hides the spinner and shows an error toast.
 */
package com.quiz.rafiqaltahadi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class CodeLookupListener implements ValueEventListener {

    final code_invitation activity;
    final FirebaseUser user;

    CodeLookupListener(code_invitation activity, FirebaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        if (dataSnapshot.exists()) {

            Iterable<DataSnapshot> data = dataSnapshot.getChildren();
            for (DataSnapshot user : data) {
                final String key = user.getKey();
                System.out.println("key" + key);
                // Throws if the matched record has no id child.
                final String id = user.child("id").getValue().toString();
                // Reset the own game id, then register the inviting player as challenger
                activity.usersRef.child(this.user.getUid()).child("gameid").setValue("0")
                        .addOnCompleteListener(new ChallengeWriteListener(CodeLookupListener.this,id));

            }
        }else{
            // Hides the spinner that the accept button showed, so the user can try another code.
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar3);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this.activity.getApplicationContext(), "كود خاطئ", Toast.LENGTH_SHORT).show();
        }
    }
}
