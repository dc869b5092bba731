/*
 * Runs the two-step sign-in without a layout of its own. onCreate builds Google options that ask
 * for an ID token for the web client and the email, and launches the account picker.
 * onActivityResult turns the picked account into a Firebase credential, signs in and writes the
 * user's starting fields one child at a time. Both failure points go through failed, which shows a
 * toast and finishes.
 */
package com.quiz.rafiqaltahadi.java;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quiz.rafiqaltahadi.R;

/**
 * Sign-in screen: a Google account, then Firebase with the account's token, then the user's record
 * under users/<uid>. It finishes either way, so the screen that opened it checks the user again in
 * its onStart.
 */
public class GoogleSignInActivity extends AppCompatActivity {

    /**
     * Ties the picker's result back to this screen; results with any other code are ignored, and
     * the screen then stays open.
     */
    private static final int RC_SIGN_IN = 9001;
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        auth = FirebaseAuth.getInstance();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        Task<GoogleSignInAccount> account = GoogleSignIn.getSignedInAccountFromIntent(data);
        // A cancelled or failed pick ends here, before any call to Firebase.
        if (!account.isSuccessful()) {
            failed();
            return;
        }
        // Only the ID token is passed; the access token argument is null.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getResult().getIdToken(), null))
                .addOnCompleteListener(this, (Task<AuthResult> task) -> {
                    if (!task.isSuccessful()) {
                        failed();
                        return;
                    }
                    // The fields the other screens read; "non" and "0" mean no challenge and no game.
                    FirebaseUser user = task.getResult().getUser();
                    DatabaseReference record = FirebaseDatabase.getInstance().getReference("users").child(user.getUid());
                    String[][] fields = {{"id", user.getUid()}, {"name", user.getDisplayName()}, {"urlimg", photoUrl(user)},
                            {"gameid", "0"}, {"playagain", "non"}, {"statusplagain", "non"}, {"challege", "non"}};
                    for (String[] field : fields) {
                        // Each field is its own setValue, not one update, and every sign-in resets
                        // gameid, playagain, statusplagain and challege to their starting values.
                        record.child(field[0]).setValue(field[1]);
                    }
                    // finish does not wait for the writes to complete.
                    finish();
                });
    }

    /** The picture address stored for a user: "" for an account without a photo. */
    public static String photoUrl(FirebaseUser user) {
        // An empty string keeps urlimg present, where setValue of null would remove the field.
        return user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
    }

    private void failed() {
        Toast.makeText(this, "فشل تسجيل الدخول", Toast.LENGTH_SHORT).show();
        finish();
    }
}
