/*
 * Robolectric tests that walk the friend challenge end to end: sign-in, the invitation code, code
 * entry, the search for a competitor, the versus screen, the two-player round, the result screen
 * and its replay request. Each test begins with Host.start, and every database read goes through
 * value, which waits on the main looper with Host.idle. Users sign in through Host.signIn, and
 * whoever signed in last is the current user, so the helpers sign in in a set order. Assertions
 * check both what the screens show and what lands in the records under users and games.
 */
package com.quiz.rafiqaltahadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quiz.rafiqaltahadi.java.GoogleSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /**
     * The same default instance the app gets, so writes made here reach the screens' listeners.
     */
    private final FirebaseDatabase database = FirebaseDatabase.getInstance();

    @Before
    public void setUp() {
        // Must run before any screen is built: it pauses frames, gives media players data and puts
        // the device online.
        Host.start();
    }

    /** The value at a place of the database, as text, or null. */
    private String value(String path) {
        // The array lets the anonymous listener hand the snapshot out; if the callback has not run
        // by the time idle returns, it is still null and the read throws.
        DataSnapshot[] seen = new DataSnapshot[1];
        database.getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                seen[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Host.idle();
        // An absent node gives null, so assertNull checks that something was never written.
        return seen[0].exists() ? seen[0].getValue().toString() : null;
    }

    private static String started(android.app.Activity screen) {
        // getNextStartedActivity removes the intent it returns, so a second call gives null unless
        // another screen was started; tests use this to check a screen opened exactly once.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Inviter and invited: each signs in, the inviter's screen stores a code. */
    private gencodeinvitation invite() {
        Host.signIn("uid-x", "خالد");
        gencodeinvitation inviting = Robolectric.buildActivity(gencodeinvitation.class).setup().get();
        Host.idle();
        // The inviter's screen was built as uid-x; signing in uid-y afterwards makes the caller
        // act as the invited user.
        Host.signIn("uid-y", "ياسين");
        return inviting;
    }

    /**
     * current picks the side the screen plays; both starting scores are passed as given.
     */
    private Intent players(String current, String p1score, String p2score) {
        return new Intent().putExtra("currentplayer", current).putExtra("namep1", "خالد").putExtra("namep2", "ياسين")
                .putExtra("urlimgp1", "https://example.com/x.png").putExtra("urlimgp2", "https://example.com/y.png")
                .putExtra("uidp1", "uid-x").putExtra("uidp2", "uid-y").putExtra("p1score", p1score).putExtra("p2score", p2score);
    }

    @Test
    public void signInWritesTheRecordAndACancelledPickSignsNobodyIn() {
        // A null uid makes Host.signIn cancel the picker.
        GoogleSignInActivity cancelled = Host.signIn(null, null);
        assertTrue(cancelled.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        assertTrue(Host.signIn("uid-a", "أمينة").isFinishing());
        assertEquals("uid-a", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("uid-a", value("users/uid-a/id"));
        assertEquals("أمينة", value("users/uid-a/name"));
        // The address is the one Host.signIn puts on its account.
        assertEquals("https://example.com/uid-a.png", value("users/uid-a/urlimg"));
        assertEquals("0", value("users/uid-a/gameid"));
        assertEquals("non", value("users/uid-a/challege"));
    }

    @Test
    public void invitationStoresShowsAndSharesTheCodeThenMovesOnWhenAccepted() {
        Host.signIn("uid-x", "خالد");
        // A code that another user holds is not given out again.
        database.getReference("users/uid-z/codinvitation").setValue(424242);
        ActivityController<gencodeinvitation> controller = Robolectric.buildActivity(gencodeinvitation.class);
        gencodeinvitation inviting = controller.get();
        // Set before setup, so onCreate starts from the code uid-z already holds and has to pick
        // another.
        inviting.code = 424242;
        controller.setup();
        assertNotEquals(424242, inviting.code);
        Host.idle();
        String code = String.valueOf(inviting.code);
        assertEquals(code, value("users/uid-x/codinvitation"));
        assertEquals(code, ((TextView) inviting.findViewById(R.id.codegenerated)).getText().toString());
        assertEquals(View.GONE, inviting.findViewById(R.id.progressBar3).getVisibility());

        inviting.findViewById(R.id.sendinvitation).performClick();
        // The share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(inviting).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" " + code + " "));
        // Back from sharing, the shared code still stands.
        controller.pause().stop().restart().start().resume();
        Host.idle();
        assertEquals(code, value("users/uid-x/codinvitation"));
        assertEquals(code, ((TextView) inviting.findViewById(R.id.codegenerated)).getText().toString());

        // -1 in codinvitation is what the screen takes as the invitation accepted.
        database.getReference("users/uid-x/codinvitation").setValue(-1);
        Host.idle();
        assertEquals(findcompetitor.class.getName(), started(inviting));
        assertTrue(inviting.isFinishing());
        // Once closed, the screen no longer follows the code.
        controller.pause().stop().destroy();
        database.getReference("users/uid-x/codinvitation").setValue(5);
        // 5 then -1 would open findcompetitor a second time if the destroyed screen still
        // listened.
        database.getReference("users/uid-x/codinvitation").setValue(-1);
        Host.idle();
        assertNull(started(inviting));
    }

    @Test
    public void codeEntryIgnoresAnEmptyCodeRejectsAWrongOneAndPairsOnTheRightOne() {
        gencodeinvitation inviting = invite();
        code_invitation invited = Robolectric.buildActivity(code_invitation.class).setup().get();
        View accept = invited.findViewById(R.id.acceptcode);
        // With the field empty, a tap does nothing, not even show the progress bar.
        accept.performClick();
        assertEquals(View.GONE, invited.findViewById(R.id.progressBar3).getVisibility());
        ((EditText) invited.findViewById(R.id.codeinput)).setText("12345678901");
        accept.performClick();
        assertEquals("كود خاطئ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, invited.findViewById(R.id.progressBar3).getVisibility());

        ((EditText) invited.findViewById(R.id.codeinput)).setText(String.valueOf(inviting.code + 1));
        accept.performClick();
        Host.idle();
        assertEquals("كود خاطئ", ShadowToast.getTextOfLatestToast());

        ((EditText) invited.findViewById(R.id.codeinput)).setText(String.valueOf(inviting.code));
        accept.performClick();
        Host.idle();
        assertEquals(findcompetitor.class.getName(), started(invited));
        assertEquals("uid-x", value("users/uid-y/friendslist/uid-x/id"));
        assertEquals("uid-x", value("games/game1/player1"));
        assertEquals("uid-y", value("games/game1/player2"));
        assertEquals("game1", value("users/uid-x/gameid"));
        assertEquals("game1", value("users/uid-y/gameid"));
        assertEquals(findcompetitor.class.getName(), started(inviting));
    }

    @Test
    public void findCompetitorOpensVersusOnceTheServerMakesTheGame() {
        Host.signIn("uid-x", "خالد");
        Host.signIn("uid-y", "ياسين");
        ActivityController<findcompetitor> controller = Robolectric.buildActivity(findcompetitor.class).setup();
        findcompetitor searching = controller.get();
        Host.idle();
        assertNull(started(searching));
        // Back from the home screen, the search goes on, and opens versus once.
        controller.pause().stop().restart().start().resume();

        // The pairing is written here by hand: challege names the inviter and searching is yes.
        database.getReference("users/uid-y/challege").setValue("uid-x");
        database.getReference("users/uid-y/searching").setValue("yes");
        Host.idle();
        Intent versus = shadowOf(searching).getNextStartedActivity();
        // A second started intent here would mean versus opened twice.
        assertNull(started(searching));
        assertEquals(com.quiz.rafiqaltahadi.versus.class.getName(), versus.getComponent().getClassName());
        // The signed-in uid-y is player 2, and the player 1 extras describe the inviter.
        assertEquals("2", versus.getStringExtra("currentplayer"));
        assertEquals("خالد", versus.getStringExtra("namep1"));
        assertEquals("uid-x", versus.getStringExtra("uidp1"));
        assertEquals("https://example.com/uid-y.png", versus.getStringExtra("urlimgp2"));
        assertEquals("0", versus.getStringExtra("p1score"));

        // The next game goes to the next screen alone, here for an account without a photo.
        controller.pause().stop().destroy();
        // gameid back to 0 lets a new search begin.
        database.getReference("users/uid-y/gameid").setValue("0");
        // Clearing the shadowed user's photo field gives an account without a photo, for which
        // urlimgp2 must come out empty.
        ReflectionHelpers.setField(FirebaseAuth.getInstance().getCurrentUser(), "photoUrl", null);
        findcompetitor next = Robolectric.buildActivity(findcompetitor.class).setup().get();
        database.getReference("users/uid-y/challege").setValue("uid-x");
        database.getReference("users/uid-y/searching").setValue("yes");
        Host.idle();
        assertEquals("", shadowOf(next).getNextStartedActivity().getStringExtra("urlimgp2"));
        assertNull(started(next));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void versusForwardsEveryExtraToTheRound() {
        Intent players = players("2", "0", "0");
        versus screen = Robolectric.buildActivity(versus.class, players).setup().get();
        // 4000 ms, then up to 100 frames of 16 ms, give the versus screen time to start the round.
        Host.idleFor(4000);
        for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Host.idleFor(16);
        }
        Intent round = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityMultiplestyle.class.getName(), round.getComponent().getClassName());
        // Every extra given to versus must reach the round unchanged.
        for (String key : players.getExtras().keySet()) {
            assertEquals(players.getStringExtra(key), round.getStringExtra(key));
        }
    }

    @Test
    public void twoPlayerRoundScoresWritesItsScoresAndEndsInTheResults() {
        Host.signIn("uid-x", "خالد");
        Host.signIn("uid-y", "ياسين");
        // Pairing first, so the round finds games/game1 through the user's gameid.
        database.getReference("users/uid-y/challege").setValue("uid-x");
        database.getReference("users/uid-y/searching").setValue("yes");
        Host.idle();

        ActivityMultiplestyle round = Robolectric.buildActivity(ActivityMultiplestyle.class, players("1", "0", "0")).setup().get();
        Host.idle();
        // The question reads dark on its white box, as in the single-player round.
        assertEquals(Color.parseColor("#0f3356"), round.questionText.getCurrentTextColor());
        // The question's colour must differ from its box's background colour, or the text would
        // not show.
        assertNotEquals(((ColorDrawable) round.questionText.getBackground()).getColor(), round.questionText.getCurrentTextColor());
        // 3.2 s gone: (10 - 3) * 2 = 14 points.
        round.timerBar.setProgress(3.2f);
        round.optionImages[round.question.getCorrectOption() - 1].performClick();
        Host.idle();
        // The 14 is in the game record and also back on the score view, through the game listener.
        assertEquals("14", value("games/game1/p1score"));
        assertEquals("14", ((TextView) round.findViewById(R.id.scorep1)).getText().toString());

        Host.idleFor(1500);
        // correctOption % 4 is the index of the option after the right one, wrapping 4 round to
        // index 0, so this tap is always wrong.
        round.optionImages[round.question.getCorrectOption() % 4].performClick();
        Host.idleFor(1500);
        assertEquals("14", value("games/game1/p1score"));
        // After one right and one wrong answer, the third question is showing.
        assertEquals(3, round.questionCount);

        // The third question times out: locked, a miss, and that second miss ends the round.
        Host.idleFor(10000);
        // 10000 ms run the countdown out; 200 more let the last progress callback land.
        Host.idleFor(200);
        assertFalse(round.optionImages[0].isClickable());
        Host.idleFor(1500);
        assertEquals("yes", value("games/game1/p1end"));
        // Only p1end is set, so the round stays open.
        assertNull(started(round));

        database.getReference("games/game1/p2score").setValue("6");
        // With the other side's score and end flag both in, the listener opens the results.
        database.getReference("games/game1/p2end").setValue("yes");
        Host.idle();
        Intent results = shadowOf(round).getNextStartedActivity();
        assertEquals(ResultMultipleplayers.class.getName(), results.getComponent().getClassName());
        assertEquals("14", results.getStringExtra("p1score"));
        assertEquals("6", results.getStringExtra("p2score"));
        assertEquals("uid-y", results.getStringExtra("uidp2"));
        assertEquals("1", results.getStringExtra("currentplayer"));
    }

    @Test
    public void resultsShowWinDrawAndLossFromEitherSide() {
        // Each case is currentplayer, p1score, p2score and the expected text; the outcome is
        // judged from the current player's side, so player 2 at 20 to 10 loses.
        String[][] cases = {{"1", "20", "10", "مبروك لقد فزت"}, {"2", "10", "10", "تعادل"}, {"2", "20", "10", "حظ أوفر"}};
        for (String[] c : cases) {
            ResultMultipleplayers screen = Robolectric.buildActivity(ResultMultipleplayers.class, players(c[0], c[1], c[2])).setup().get();
            assertEquals(c[3], ((TextView) screen.findViewById(R.id.winorlose)).getText().toString());
        }
    }

    /** Both players on their result screens, each signed in when theirs opened. */
    private ResultMultipleplayers[] replayScreens() {
        // uid-y signs in first so its record exists; then uid-x opens the first screen and uid-y
        // the second, so each screen belongs to its own player.
        Host.signIn("uid-y", "ياسين");
        Host.signIn("uid-x", "خالد");
        ResultMultipleplayers first = Robolectric.buildActivity(ResultMultipleplayers.class, players("1", "14", "6")).setup().get();
        Host.signIn("uid-y", "ياسين");
        ActivityController<ResultMultipleplayers> second = Robolectric.buildActivity(ResultMultipleplayers.class, players("2", "14", "6")).setup();
        // Back from the answers review, the screen still answers a request once.
        second.pause().stop().restart().start().resume();
        Host.idle();
        // btnch1 on player 1's screen sends the replay request, and exactly one dialog must come
        // up.
        first.findViewById(R.id.btnch1).performClick();
        Host.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        return new ResultMultipleplayers[] {first, second.get()};
    }

    @Test
    public void replayRequestAcceptedPairsBothPlayersAgain() throws Exception {
        ResultMultipleplayers[] screens = replayScreens();
        // The request is stored in the invited user's playagain as the inviter's uid.
        assertEquals("uid-x", value("users/uid-y/playagain"));
        Dialog invitation = ShadowDialog.getLatestDialog();
        assertEquals("خالد", ((TextView) invitation.findViewById(R.id.nameadv)).getText().toString());

        invitation.findViewById(R.id.yesbtn).performClick();
        // Accepting finishes both screens off the main looper's plain flow, so the test polls with
        // Host.await.
        Host.await(() -> screens[0].isFinishing() && screens[1].isFinishing());
        assertEquals(findcompetitor.class.getName(), started(screens[1]));
        assertEquals(findcompetitor.class.getName(), started(screens[0]));
        // The replay game swaps the seats: the accepting uid-y becomes player1.
        assertEquals("uid-y", value("games/game1/player1"));
        assertEquals("uid-x", value("games/game1/player2"));
    }

    @Test
    public void replayRequestDeclinedHidesTheReplayButton() {
        ResultMultipleplayers[] screens = replayScreens();
        ShadowDialog.getLatestDialog().findViewById(R.id.nobtn).performClick();
        Host.idle();
        // The decline reaches player 1 as a toast and hides btn1 there, and no game is made.
        assertEquals("تم رفض طلبك", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, screens[0].findViewById(R.id.btn1).getVisibility());
        assertFalse(screens[0].isFinishing());
        assertNull(value("games/game1/player1"));
    }
}
