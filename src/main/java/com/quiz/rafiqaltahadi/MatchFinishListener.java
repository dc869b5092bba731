package com.quiz.rafiqaltahadi;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Last step. The two friendslist writes are not waited on. Each user's entry is keyed by the other
 * user's id.
 */
class MatchFinishListener implements OnCompleteListener<Void> {

    final SearchingFlagListener w2;

    MatchFinishListener(SearchingFlagListener w2) {
        this.w2 = w2;
    }

    @Override
    public void onComplete(Task<Void> task) {

        w2.w.l.activity.usersRef.child(this.w2.w.l.user.getUid())
                .child("friendslist").child(this.w2.w.id)
                .child("id").setValue(w2.w.id);

        w2.w.l.activity.usersRef.child(this.w2.w.id)
                .child("friendslist").child(this.w2.w.l.user.getUid())
                .child("id").setValue(w2.w.l.user.getUid());

        // Finishing code_invitation runs its onDestroy, which handles the lookup listener.
        Intent intent = new Intent(this.w2.w.l.activity.getBaseContext(), findcompetitor.class);
        this.w2.w.l.activity.startActivity(intent);
        this.w2.w.l.activity.finish();

    }
}
