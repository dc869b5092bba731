/*
 * Third step of the chain that accepts an invitation. Once the challenger write completes, it sets
 * the user's searching field to "yes" and passes itself to MatchFinishListener, which ends the
 * chain. It runs whatever the previous task's outcome was.
 */
package com.quiz.rafiqaltahadi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SearchingFlagListener implements OnCompleteListener<Void> {

    final ChallengeWriteListener writeListener;

    SearchingFlagListener(ChallengeWriteListener writeListener) {
        this.writeListener = writeListener;
    }

    @Override
    public void onComplete(Task<Void> task) {

        writeListener.lookupListener.activity.usersRef.child(this.writeListener.lookupListener.user.getUid()).child("searching")
                .setValue("yes")
                .addOnCompleteListener(new MatchFinishListener(SearchingFlagListener.this));
    }
}
