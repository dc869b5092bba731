/*
 * Static helpers the tests call in place of device behaviour. start sets the shadows every test
 * needs, idle and idleFor move the main looper's clock, await polls a condition for work done on
 * other threads, and signIn drives GoogleSignInActivity through a made-up picker result. tap sends
 * a raw touch pair for views that react to touches.
 */
package com.quiz.rafiqaltahadi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests need of the host: media that plays, frames on demand, time, taps and a picker. */
final class Host {

    static void start() {
        // Every data source gets empty media info, so a MediaPlayer can be prepared without a real
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // With the choreographer paused, frames run only as the looper clock moves, which idle
        // relies on.
        ShadowChoreographer.setPaused(true);
        online(true);
    }

    /** A device names its networks; Robolectric's own leave the name out. */
    static void online(boolean connected) {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        String[] names = {"MOBILE", "WIFI"};
        // The loop relies on TYPE_MOBILE being 0 and TYPE_WIFI 1, which also index names.
        for (int type = ConnectivityManager.TYPE_MOBILE; type <= ConnectivityManager.TYPE_WIFI; type++) {
            // Online means WIFI connected; MOBILE is always reported disconnected.
            boolean on = connected && type == ConnectivityManager.TYPE_WIFI;
            NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            // newInstance takes no name argument, so the field is set directly.
            ReflectionHelpers.setField(info, "mTypeName", names[type]);
            network.setNetworkInfo(type, info);
        }
    }

    /**
     * Runs what is due over a few frames: each frame lifts the barrier that a window's traversal
     * puts on the queue, and a chain of callbacks may need several.
     */
    static void idle() {
        // Ten steps of 20 ms, 200 ms of clock in all.
        for (int i = 0; i < 10; i++) {
            idleFor(20);
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** For work that a screen hands to a thread of its own. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of a 10 ms sleep and an idle; when time runs out it returns quietly
        // and leaves the failing to the test's asserts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void tap(View view) {
        // Down then up at 0,0 with no time between make a click through the touch path rather than
        // performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Plays the account picker for a sign-in screen; with no uid the pick is cancelled. */
    static GoogleSignInActivity signIn(String uid, String name) {
        GoogleSignInActivity signIn = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        // The sign-in screen starts the picker for a result in onCreate; its intent is taken back
        // so it can be answered.
        Intent picker = shadowOf(signIn).getNextStartedActivityForResult().intent;
        Intent account = uid == null ? null : new Intent().putExtra("id", uid).putExtra("displayName", name)
                .putExtra("email", uid + "@example.com").putExtra("photoUrl", "https://example.com/" + uid + ".png");
        // Takes the same intent off the plain started queue, so later started() checks see only
        // what came after.
        shadowOf(signIn).getNextStartedActivity();
        // A null account with RESULT_CANCELED sends the screen down its failed path, and no one is
        // signed in.
        shadowOf(signIn).receiveResult(picker, uid == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
        // Lets the Firebase sign-in and the record writes complete before the caller goes on.
        idle();
        return signIn;
    }
}
