/*
 * Stand-in for the game's server, which runs beside the real database and cannot be had here. It
 * pairs two players: when a user under "users" is searching ("yes") and challenges ("challege")
 * another user, it makes a new record under "games" with the challenged user as player1, points
 * both users' gameid at it, resets their search, and last sets the challenged user's codinvitation
 * to -1.
 */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

class GameServer implements ValueEventListener {

    private final FirebaseDatabase database;
    private final DatabaseReference users;
    private int games;

    GameServer(FirebaseDatabase database) {
        this.database = database;
        this.users = database.getReference("users");
    }

    void start() {
        users.addValueEventListener(this);
    }

    @Override
    public void onDataChange(DataSnapshot ignored) {
        // The live data, not the snapshot: a pair made since that change is not made again.
        DataSnapshot all = users.snapshot();
        for (DataSnapshot user : all.getChildren()) {
            Object challenged = user.child("challege").getValue();
            if ("yes".equals(user.child("searching").getValue()) && challenged != null
                    && !challenged.equals(user.getKey()) && all.child(challenged.toString()).exists()) {
                pair(challenged.toString(), user.getKey());
            }
        }
    }

    private void pair(String challenged, String searching) {
        String key = "game" + (++games);
        Map<String, Object> game = new HashMap<>();
        game.put("player1", challenged);
        game.put("player2", searching);
        game.put("p1score", "0");
        game.put("p2score", "0");
        database.getReference("games").child(key).setValue(game);
        for (String uid : new String[] {challenged, searching}) {
            users.child(uid).child("gameid").setValue(key);
            users.child(uid).child("searching").setValue("no");
            for (String field : new String[] {"challege", "playagain", "statusplagain"}) {
                users.child(uid).child(field).setValue("non");
            }
        }
        users.child(challenged).child("codinvitation").setValue(-1);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
