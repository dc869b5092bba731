package com.quiz.rafiqaltahadi;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * When the snapshot check is true, the code is taken: this makes a new code and passes
 * activity.listener to the query for it. Otherwise it writes activity.code under the user and
 * continues in CodeWriteListener.
 */
class InvitationListener implements ValueEventListener {

    final gencodeinvitation activity;
    final FirebaseUser user;

    InvitationListener(gencodeinvitation activity, FirebaseUser currentUser) {
        this.activity = activity;
        this.user = currentUser;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        if (snapshot.exists()) {
                    activity.code = Integer.parseInt(gencodeinvitation.generateCode());
                    activity.usersRef.orderByChild("codinvitation").equalTo(activity.code).addListenerForSingleValueEvent(activity.listener);
                }
                else {
                    // Store the code for the current user
                    activity.usersRef.child(user.getUid()).child("codinvitation").setValue(activity.code)
                            .addOnCompleteListener(new CodeWriteListener(this));
                }
            }

    @Override
    public void onCancelled(DatabaseError error) {

    }

}
