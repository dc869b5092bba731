/*
 * Tests the start screen under Robolectric. It covers the speaker toggle and its stored setting,
 * the info dialog, the store link, and double-press back with a rating prompt driven by a stored
 * exit count. It also covers the challenge button, which needs the network and then a signed-in
 * user. Host stands between the tests and the outside world: it sets the network state, moves the
 * clock and completes a sign-in. A test that needs a fresh count or sign-in state builds a new
 * screen, because the screen reads that state when it starts.
 */
package com.quiz.rafiqaltahadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Kept so a test can run the screen's later lifecycle, both to release players on destroy and
     * to return to it after sign-in.
     */
    private ActivityController<startup> controller;
    private startup screen;

    @Before
    public void setUp() {
        Host.start();
        controller = Robolectric.buildActivity(startup.class).setup();
        screen = controller.get();
    }

    private SharedPreferences prefs(String name) {
        return screen.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Gives the resource id the image's current drawable was made from, through Robolectric's
     * drawable shadow, so icons can be compared by id.
     */
    private int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void speakerFlipsTheStoredSoundSettingAndItsIcon() {
        ImageView speaker = screen.findViewById(R.id.speaker);
        MediaPlayer intro = screen.mediaPlayer;
        // Sound starts on. One tap stores 0 under soundrafiqyesno and swaps in the speaker-off
        // icon.
        assertEquals(R.drawable.speakon, drawable(speaker));
        speaker.performClick();
        assertEquals(0, prefs("soundrafiq").getInt("soundrafiqyesno", -1));
        assertEquals(R.drawable.speakoff, drawable(speaker));
        // With sound off, a tap plays nothing; a sound that has played is let go.
        MediaPlayer click = screen.mediaPlayer;
        screen.findViewById(R.id.btninfo).performClick();
        // The same player object is still held, so with sound off the tap created no new one.
        assertSame(click, screen.mediaPlayer);
        Host.idleFor(1500);
        // The intro player, captured before the toggle, has been released once its time has
        // passed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(intro).getState());
        speaker.performClick();
        // A second tap stores 1 and restores the speaker-on icon.
        assertEquals(1, prefs("soundrafiq").getInt("soundrafiqyesno", -1));
        assertEquals(R.drawable.speakon, drawable(speaker));
        // One still playing is let go when the screen closes.
        screen.findViewById(R.id.myapps).performClick();
        controller.pause().stop().destroy();
        // screen.mediaPlayer is now the player the last tap started. Destroying the screen moves
        // it to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mediaPlayer).getState());
    }

    @Test
    public void infoDialogOpensAndCloses() {
        screen.findViewById(R.id.btninfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The message must mention the per-question time, so a change to the dialog's text is
        // caught here.
        assertTrue(((TextView) info.findViewById(R.id.txtmsg)).getText().toString().contains("30 ثا لكل سؤال"));
        info.findViewById(R.id.okeybtn).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void myAppsOpensTheStorePage() {
        screen.findViewById(R.id.myapps).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        // The apps button opens a VIEW intent on a store page rather than starting one of the
        // app's own activities.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sami+Benali", store.getDataString());
    }

    @Test
    public void backExitsOnADoublePressAndPromptsForARatingEveryOtherExit() throws Exception {
        screen.onBackPressed();
        // The first press only shows the press-again toast and keeps the screen open.
        assertEquals("قم بالضغط مرة أخرى للخروج", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Waiting 2.5 s lets the double-press window lapse, so the next press counts as a first
        // press again.
        Host.idleFor(2500);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // Two presses in quick succession finish the screen, and the exit raises nbexit from
        // nothing to 1.
        assertTrue(screen.isFinishing());
        assertEquals(1, prefs("likedorlater").getInt("nbexit", -1));

        // With nbexit at 2 the first press opens the rating prompt instead of the toast, as it
        // does again at 4 below.
        prefs("likedorlater").edit().putInt("nbexit", 2).commit();
        startup later = Robolectric.buildActivity(startup.class).setup().get();
        later.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.nobtn).performClick();
        // Declining still counts the exit (2 to 3) and closes the screen.
        assertEquals(3, prefs("likedorlater").getInt("nbexit", -1));
        assertTrue(later.isFinishing());

        prefs("likedorlater").edit().putInt("nbexit", 4).commit();
        startup rating = Robolectric.buildActivity(startup.class).setup().get();
        rating.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.yesbtn).performClick();
        // liked is polled instead of read once, so the yes handler may store it after the click
        // returns.
        Host.await(() -> prefs("likedorlater").getInt("liked", 0) == 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.quiz.rafiqaltahadi",
                shadowOf(rating).getNextStartedActivity().getDataString());
        assertEquals(1, prefs("likedorlater").getInt("liked", 0));
    }

    @Test
    public void challengeButtonNeedsTheNetworkThenASignedInUser() {
        Host.online(false);
        screen.findViewById(R.id.challengefriend).performClick();
        // Offline, the tap shows a connect-to-the-internet toast and starts nothing.
        assertEquals("إتصل بالأنترنت", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        Host.online(true);

        // A fresh screen is built after going back online, so the earlier offline tap leaves
        // nothing behind.
        screen = Robolectric.buildActivity(startup.class).setup().get();
        screen.findViewById(R.id.challengefriend).performClick();
        // With no signed-in user, the tap sends the player to sign in first.
        assertEquals(GoogleSignInActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Host completes a sign-in as uid-a, and the sign-in activity closes once it succeeds.
        assertTrue(Host.signIn("uid-a", "أمينة").isFinishing());
        // Restarting the first screen makes it resume with the signed-in user in place before it
        // is tapped.
        controller.pause().stop().restart().start().resume();
        screen = controller.get();
        // Offline, the tap opens nothing and leaves the button for the next one.
        Host.online(false);
        screen.findViewById(R.id.challengefriend).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // A failed offline tap leaves the button clickable, so the player can simply tap again.
        assertTrue(screen.findViewById(R.id.challengefriend).isClickable());
        Host.online(true);
        screen.findViewById(R.id.challengefriend).performClick();
        // Online and signed in, the same tap opens the challenge screen.
        assertEquals(challengefriend.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
