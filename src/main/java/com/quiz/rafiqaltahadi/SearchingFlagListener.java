package com.quiz.rafiqaltahadi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Third step. It follows the challege step whatever its outcome, handles the searching child with
 * "yes", then hands over to MatchFinishListener.
 */
class SearchingFlagListener implements OnCompleteListener<Void> {

    final ChallengeWriteListener w;

    SearchingFlagListener(ChallengeWriteListener w) {
        this.w = w;
    }

    @Override
    public void onComplete(Task<Void> task) {

        w.l.activity.usersRef.child(this.w.l.user.getUid()).child("searching")
                .setValue("yes")
                .addOnCompleteListener(new MatchFinishListener(SearchingFlagListener.this));
    }
}
