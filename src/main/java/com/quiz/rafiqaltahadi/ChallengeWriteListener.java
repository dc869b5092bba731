package com.quiz.rafiqaltahadi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Second step. It runs when the previous write completes, success or failure alike since the task
 * is not checked, then continues with the challege child.
 */
class ChallengeWriteListener implements OnCompleteListener<Void> {

    final CodeLookupListener l;
    final String id;

    ChallengeWriteListener(CodeLookupListener l,String id) {
        this.l = l;
        this.id = id;
    }

    @Override
    public void onComplete(Task<Void> task) {

        l.activity.usersRef.child(this.l.user.getUid()).child("challege").setValue(id)
                .addOnCompleteListener(new SearchingFlagListener(ChallengeWriteListener.this));

    }
}
