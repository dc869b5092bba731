/*
 * Stand-in for Firebase Auth, which cannot be had here. Nobody is signed in until
 * signInWithCredential succeeds with a credential made from the Google Sign-In stand-in's token;
 * the user then has the id, name and picture that the token carries.
 */
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseAuth {

    private static final Map<Application, FirebaseAuth> instances = new WeakHashMap<>();

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        return instances.computeIfAbsent(ActivityThread.currentApplication(), application -> new FirebaseAuth());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        Uri token = Uri.parse("?" + credential.idToken);
        String uid = token.getQueryParameter("sub");
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The credential carries no account"));
        }
        String picture = token.getQueryParameter("picture");
        FirebaseUser user = new FirebaseUser(uid, token.getQueryParameter("name"), picture == null ? null : Uri.parse(picture));
        currentUser = user;
        // This task is already complete; Firebase Auth completes its task later, after a network
        // round trip.
        return Tasks.forResult(() -> user);
    }
}
