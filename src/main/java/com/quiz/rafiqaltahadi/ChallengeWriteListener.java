/*
 * Second step of the chain that accepts an invitation. Once the user's gameid reset has completed,
 * it writes the inviter's id under the user's "challege" field. It then hands itself to
 * SearchingFlagListener, which takes the next step.
 */
package com.quiz.rafiqaltahadi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ChallengeWriteListener implements OnCompleteListener<Void> {

    final CodeLookupListener lookupListener;
    final String id;

    ChallengeWriteListener(CodeLookupListener lookupListener,String id) {
        this.lookupListener = lookupListener;
        this.id = id;
    }

    @Override
    public void onComplete(Task<Void> task) {

        lookupListener.activity.usersRef.child(this.lookupListener.user.getUid()).child("challege").setValue(id)
                .addOnCompleteListener(new SearchingFlagListener(ChallengeWriteListener.this));

    }
}
