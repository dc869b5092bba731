/*
 * Stand-in for Google Sign-In, a sign-in service that is not rebuilt here. The account picker is
 * whoever answers the client's sign-in intent (a run, a test): its result carries the chosen
 * account's "id", "displayName", "email" and "photoUrl" as extras. A result with no account fails.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            // Fails with IllegalStateException here; Google Sign-In fails with an ApiException.
            return Tasks.forException(new IllegalStateException("No account was chosen"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data));
    }
}
