package com.quiz.rafiqaltahadi;

import androidx.annotation.NonNull;

import com.google.firebase.auth.x;
import com.google.firebase.database.a;
import com.google.firebase.database.q;

/**
 * Handles the query result for user records whose "id" matches ours. It starts a replay challenge
 * against opponentId.
 */
class ResultMultipleplayers$GameListener implements q {
    final ResultMultipleplayers outer;
    final x user;
    ResultMultipleplayers$GameListener(ResultMultipleplayers multipleplayers, x user) {
        this.outer=multipleplayers;
        this.user=user;
    }

    @Override
    public void a(com.google.firebase.database.b_2 error) {

    }

    @Override
    public void b(a dataSnapshot) {
        // An empty result makes no write.
        if (dataSnapshot.c()) {
            // The same writes run once for each matching child, with identical values each time.
            for (a cad : dataSnapshot.d()) {
                String key = cad.e();
                System.out.println("key" + key);

                outer.usersRef.y(user.r0()).y("gameid").B("0").c(new d.a.b.a.f.d_2<Void>() {
                    @Override
                    public void a(@NonNull d.a.b.a.f.h<Void> task) {


                    }
                });
                // Our id is written into the opponent's playagain. ChallengeListener reads that
                // field on the opponent's record to detect a reply to us.
                outer.database.e("users").y(outer.opponentId).y("playagain").B(user.r0()).c(new ResultMultipleplayers$GameListener$ChallengeWriteCallback(this));


            }
        }
    }
}
