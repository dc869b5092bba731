/*
 * Listener that ActivityMultiplestyle attaches to games/<gameid>. It stores each snapshot in
 * activity.game, which the countdown reads for the game key, and mirrors both scores into the
 * score views. The first snapshot that exists begins the question loop, and the pair of end flags
 * hands over to the result screen.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches the game record of a two-player round. The first sight of it starts the round; each
 * change shows both scores; once p1end and p2end are both there it stops watching and opens
 * ResultMultipleplayers with the player extras and the final scores.
 */
class ActivityMultiplestyle$GameListener implements ValueEventListener {
    final ActivityMultiplestyle activity;

    ActivityMultiplestyle$GameListener(ActivityMultiplestyle activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot game) {
        if (!game.exists()) {
            return;
        }
        // Read before game is replaced: a null game means this is the first snapshot, so
        // showNextQuestion runs once, not on every change.
        boolean started = activity.game != null;
        activity.game = game;
        // Both score fields must be present, since getValue gives null for a missing child and
        // toString would then throw.
        String p1score = game.child("p1score").getValue().toString();
        String p2score = game.child("p2score").getValue().toString();
        ((TextView) activity.findViewById(R.id.scorep1)).setText(p1score);
        ((TextView) activity.findViewById(R.id.scorep2)).setText(p2score);
        if (!started) {
            activity.showNextQuestion();
        }
        if (game.child("p1end").exists() && game.child("p2end").exists()) {
            // Removing the listener first stops later snapshots from opening the result screen
            // again.
            activity.gameRef.removeEventListener(this);
            Intent intent = new Intent(activity, ResultMultipleplayers.class);
            // putExtras copies every extra of the round's intent, so names, uids, pictures and
            // currentplayer travel on; the two puts after it replace the starting scores with the
            // final ones.
            intent.putExtras(activity.getIntent());
            intent.putExtra("p1score", p1score);
            intent.putExtra("p2score", p2score);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
