/*
 * Last step of the chain that accepts an invitation, run once the searching flag write completes.
 * It adds each player to the other's friendslist, keyed by uid, then opens findcompetitor and
 * finishes code_invitation. The two friend writes are not awaited, so the screen change starts
 * while they may still be pending.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MatchFinishListener implements OnCompleteListener<Void> {

    final SearchingFlagListener flagListener;

    MatchFinishListener(SearchingFlagListener flagListener) {
        this.flagListener = flagListener;
    }

    @Override
    public void onComplete(Task<Void> task) {

        // The activity and the user are reached back through SearchingFlagListener,
        // ChallengeWriteListener and CodeLookupListener. The inviter's id comes from
        // ChallengeWriteListener.
        flagListener.writeListener.lookupListener.activity.usersRef.child(this.flagListener.writeListener.lookupListener.user.getUid())
                .child("friendslist").child(this.flagListener.writeListener.id)
                .child("id").setValue(flagListener.writeListener.id);

        flagListener.writeListener.lookupListener.activity.usersRef.child(this.flagListener.writeListener.id)
                .child("friendslist").child(this.flagListener.writeListener.lookupListener.user.getUid())
                .child("id").setValue(flagListener.writeListener.lookupListener.user.getUid());

        Intent intent = new Intent(this.flagListener.writeListener.lookupListener.activity.getBaseContext(), findcompetitor.class);
        this.flagListener.writeListener.lookupListener.activity.startActivity(intent);
        this.flagListener.writeListener.lookupListener.activity.finish();

    }
}
