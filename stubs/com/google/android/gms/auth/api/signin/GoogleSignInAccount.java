/*
 * Stand-in for Google Sign-In's account (see GoogleSignIn). Its token carries the account's id,
 * name, e-mail and picture for the Firebase Auth stand-in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {

    private final Intent account;

    GoogleSignInAccount(Intent account) {
        this.account = account;
    }

    public String getIdToken() {
        Uri.Builder token = new Uri.Builder()
                .appendQueryParameter("sub", account.getStringExtra("id"))
                .appendQueryParameter("name", account.getStringExtra("displayName"))
                .appendQueryParameter("email", account.getStringExtra("email"));
        if (account.getStringExtra("photoUrl") != null) {
            token.appendQueryParameter("picture", account.getStringExtra("photoUrl"));
        }
        // Gives a query string, not the signed JWT that Google Sign-In returns.
        return token.build().getEncodedQuery();
    }
}
