/*
 * Waits for the current user's game, then opens the versus screen with both players' details. A
 * persistent listener on the user's record, matched by its id field, reads gameid on each update
 * and watches games/<gameid>. Once that game exists, the opponent's user record is read once. Its
 * name, photo and id go into the intent together with both scores. Listeners are kept in fields so
 * that onDestroy and repeated starts can detach them.
 */
package com.quiz.rafiqaltahadi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

public class findcompetitor extends AppCompatActivity {

    boolean searching;
    private FirebaseAuth auth;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    final DatabaseReference usersRef = database.getReference("users");
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findcompetitor);

        getSupportActionBar().hide();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // The spinner shows from creation until a game record is found.
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Only FirebaseAuth is used afterwards. The GoogleSignIn client is created and not kept.
        GoogleSignIn.getClient(this, gso);
        auth = FirebaseAuth.getInstance();

    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Both listeners stay registered while the screen is in the background, and are detached
        // only here.
        if (listener != null) {
            usersRef.removeEventListener(listener);
        }
        // gameListener is the instance that was added to gameRef, so the pair is removed together.
        if (gameRef != null) {
            gameRef.removeEventListener(gameListener);
        }

    }
    /**
     * Called from every onStart. With a user, it registers the search again; without one, it
     * closes this screen and opens sign-in.
     */
    private void findOpponent(final FirebaseUser user) {


        if (user != null) {
            // A repeated start hands back the search of the one before.
            if (listener != null) {
                usersRef.removeEventListener(listener);
            }
            listener = new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {

                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Every update of the user record shows the spinner again.
                    progressBar.setVisibility(View.VISIBLE);
                    if (dataSnapshot.exists()) {

                        Iterable<DataSnapshot> data = dataSnapshot.getChildren();
                        // The query can return several records. Each one points the game watcher
                        // at its own gameid, so only the last match stays watched.
                        for (DataSnapshot child : data) {
                            final String key = child.getKey();
                            System.out.println("key" + key);
                            // Throws if a matched record has no gameid child. A gameid of "0", as
                            // written when an invitation is accepted, points at games/0.
                            final DatabaseReference dsg = database
                                    .getReference("games").child(child.child("gameid").getValue().toString());

                            // Only the game named by the latest update is watched.
                            if (gameRef != null) {
                                gameRef.removeEventListener(gameListener);
                            }
                            gameRef = dsg;
                            // addValueEventListener returns the listener it was given, so
                            // gameListener holds this anonymous instance for later removal.
                            gameListener = dsg.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onCancelled(DatabaseError error) {

                                }

                                @Override
                                public void onDataChange(DataSnapshot gameSnapshot) {

                                    if (gameSnapshot.exists()) {

                                        // Stops watching after the first snapshot that exists, so
                                        // the opponent lookup and screen switch run once for the
                                        // game found.
                                        dsg.removeEventListener(this);
                                        System.out.println("dsg.exists()dsg.exists()");

                                        searching = false;
                                        progressBar.setVisibility(View.GONE);

                                        // Throws if player1 or player2 is missing, so the game
                                        // must name both players.
                                        String player1 = gameSnapshot.child("player1").getValue().toString();


                                        final DatabaseReference dsgu;
                                        // The opponent is whichever slot does not hold this user's
                                        // uid; e.g. player1 == uid means the opponent is player2.
                                        if (player1.equals(user.getUid())) {
                                            dsgu = database.getReference("users").child(gameSnapshot.child("player2").getValue().toString());
                                        } else {
                                            dsgu = database.getReference("users").child(gameSnapshot.child("player1").getValue().toString());
                                        }

                                        dsgu.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onCancelled(DatabaseError error) {

                                            }

                                            @Override
                                            public void onDataChange(DataSnapshot opponentSnapshot) {
                                                if (opponentSnapshot.exists()) {

                                                    // The same address the sign-in screen stores for this account.
                                                    String photo = GoogleSignInActivity.photoUrl(user);
                                                    Intent intent = new Intent(findcompetitor.this.getBaseContext(), versus.class);
                                                    // Extras are filled by slot, not by who is local. As
                                                    // player 1 this user fills the p1 extras and the
                                                    // opponent the p2 extras, and as player 2 the roles
                                                    // swap. currentplayer tells versus which slot is
                                                    // local.
                                                    if (player1.equals(user.getUid())) {

                                                        intent.putExtra("currentplayer", "1");
                                                        intent.putExtra("urlimgp1", photo);
                                                        intent.putExtra("urlimgp2", opponentSnapshot.child("urlimg").getValue().toString());
                                                        intent.putExtra("namep1", user.getDisplayName());
                                                        intent.putExtra("namep2", opponentSnapshot.child("name").getValue().toString());
                                                        intent.putExtra("uidp1", user.getUid());
                                                        // The opponent's uid is taken from its id child, not
                                                        // from the record key.
                                                        intent.putExtra("uidp2", opponentSnapshot.child("id").getValue().toString());

                                                    } else {

                                                        intent.putExtra("currentplayer", "2");
                                                        intent.putExtra("urlimgp1", opponentSnapshot.child("urlimg").getValue().toString());
                                                        intent.putExtra("urlimgp2", photo);
                                                        intent.putExtra("namep1", opponentSnapshot.child("name").getValue().toString());
                                                        intent.putExtra("namep2", user.getDisplayName());
                                                        intent.putExtra("uidp1", opponentSnapshot.child("id").getValue().toString());
                                                        intent.putExtra("uidp2", user.getUid());

                                                    }

                                                    dsgu.removeEventListener(this);
                                                    // Scores are passed as strings taken from the game
                                                    // record, and a missing score child throws here.
                                                    intent.putExtra("p1score", gameSnapshot.child("p1score").getValue().toString());
                                                    intent.putExtra("p2score", gameSnapshot.child("p2score").getValue().toString());
                                                    // This screen finishes before versus starts, and
                                                    // NO_HISTORY keeps versus out of the back stack once
                                                    // the user leaves it.
                                                    finish();
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    } else {
                                        // When no game exists at that id, only a log line is
                                        // written, and the game is watched until it appears.
                                        System.out.println("not dsg.exists() not dsg.exists()");
                                    }
                                }
                            });
                        }
                    }
                }
            };

                // A persistent listener: it fires now and on every later change to the user
                // record, so a gameid written while waiting is picked up.
                usersRef.orderByChild("id").equalTo(user.getUid())
                        .addValueEventListener(listener);
        } else {
            // With no signed-in user, this screen closes and sign-in opens with NO_HISTORY, so the
            // sign-in screen is not kept once left.
            Intent intent = new Intent(findcompetitor.this, GoogleSignInActivity.class);
            finish();
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        }
    }
    /**
     * The search listener on the user query. It is replaced on each findOpponent call with a user
     * and detached in onDestroy.
     */
    ValueEventListener listener;
    /** The game that the latest update of the user record names, and its listener. */
    DatabaseReference gameRef;
    ValueEventListener gameListener;


    /**
     * Runs on every return to the foreground, so the search is torn down and registered again each
     * time.
     */
    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser currentUser = auth.getCurrentUser();
        findOpponent(currentUser);
    }
}
