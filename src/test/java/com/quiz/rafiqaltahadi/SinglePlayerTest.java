/*
 * Drives a single-player quiz round under Robolectric, using Host to tap options and move the
 * clock so that answer delays, the per-question timer and the end-of-round dialog fire. The tests
 * read the activity's own fields (correctOption, questionCount, solvedCount, answers, player) to
 * choose the right option or a wrong one and to check the counts. One test follows the saved
 * answers into the review list. Another checks how DatabaseHelper copies its question store and
 * replaces it only when the stored version is older.
 */
package com.quiz.rafiqaltahadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {

    /**
     * Kept so a test can drive the later lifecycle steps (pause, stop, destroy) and then check
     * that sound players were released.
     */
    private ActivityController<ActivitySinglestyle> controller;
    private ActivitySinglestyle round;

    @Before
    public void setUp() {
        Host.start();
        controller = Robolectric.buildActivity(ActivitySinglestyle.class).setup();
        round = controller.get();
        Host.idle();
    }

    /**
     * Maps the 1-based option numbers that correctOption uses onto the four option images. A 0 or
     * a 5 throws ArrayIndexOutOfBoundsException.
     */
    private ImageView option(int number) {
        return new ImageView[] {round.optionOneImage, round.optionTwoImage, round.optionThreeImage, round.optionFourImage}[number - 1];
    }

    /**
     * The running score is shown in textView3 as a plain number.
     */
    private String score() {
        return ((TextView) round.findViewById(R.id.textView3)).getText().toString();
    }

    @Test
    public void roundScoresCountsAndEndsInTheResultsAfterTwoMisses() {
        // 11.4 s gone leaves 19 s, which scores 9.
        MediaPlayer shown = round.player;
        round.timerBar.setProgress(11.4f);
        Host.tap(option(round.correctOption));
        assertEquals("9", score());
        Host.idleFor(1500);
        // The player captured before the first tap reaches END once the 1.5 s delay has run, so
        // each answer's sound is released rather than left open.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(shown).getState());
        // correctOption % 4 + 1 is always another option in 1..4: 4 becomes 1 and 2 becomes 3. The
        // miss adds nothing, so the score stays at 9.
        Host.tap(option(round.correctOption % 4 + 1));
        assertEquals("9", score());
        Host.idleFor(1500);
        // Two answered questions have each advanced the count once, so the third question is now
        // showing.
        assertEquals(3, round.questionCount);

        // The third question times out: it locks, and that second miss ends the round.
        Host.idleFor(100);
        Host.idleFor(30000);
        // After the full 30 s the question is locked: the options stop taking taps and the help
        // layout is gone.
        assertFalse(round.optionOneButton.isClickable());
        assertEquals(View.GONE, round.helpLayout.getVisibility());
        // The name dialog appears only after a further delay, so the clock is moved on before the
        // dialog is fetched.
        Host.idleFor(2500);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        assertTrue(nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(R.id.edityourname)).setText("سامي");
        nameDialog.findViewById(R.id.okeybtn).performClick();

        // The results carry the whole round: 1 solved, the 9 points from the first answer alone,
        // and 3 questions asked.
        Intent results = shadowOf(round).getNextStartedActivity();
        assertEquals(resulta.class.getName(), results.getComponent().getClassName());
        assertEquals(1, results.getIntExtra("nbqsolved", -1));
        assertEquals(9, results.getIntExtra("nbpointgold", -1));
        assertEquals(3, results.getIntExtra("nbquestion", -1));
        assertEquals("سامي", results.getStringExtra("playname"));
        SharedPreferences saved = round.getSharedPreferences("player_sessionmlplayer_name", Context.MODE_PRIVATE);
        // The round's 9 points are stored as the high score under the key high_scorem.
        assertEquals(9, saved.getInt("high_scorem", -1));
        // Starting the results closes the round, so a back press cannot return to it.
        assertTrue(round.isFinishing());
    }

    @Test
    public void eachLifelineWorksOnce() {
        // The correct-answer lifeline answers for the player. From a score of 0 it gives 15 points
        // and one solved question.
        round.correctButton.performClick();
        assertEquals("15", score());
        assertEquals(1, round.solvedCount);
        // A second press is ignored: the button stops taking clicks and the solved count stays at
        // 1.
        round.correctButton.performClick();
        assertFalse(round.correctButton.isClickable());
        assertEquals(1, round.solvedCount);
        Host.idleFor(1500);

        // A skip counts as solved (2) but adds no points, so the score stays at 15.
        round.skipButton.performClick();
        assertEquals("15", score());
        assertEquals(2, round.solvedCount);
        Host.idleFor(1500);
        assertEquals(3, round.questionCount);

        // The two-options lifeline hides two of the four option buttons, never the one that holds
        // the correct answer.
        round.twoOptionsButton.performClick();
        int hidden = 0;
        for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            hidden += round.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(2, hidden);
        // Each option image sits inside its button, so the parent's visibility is the button's.
        assertEquals(View.VISIBLE, ((View) option(round.correctOption).getParent()).getVisibility());
        assertFalse(round.twoOptionsButton.isClickable());
        // The lifeline's sound, still playing, is let go when the round closes.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(round.player).getState());
    }

    @Test
    public void levelsCycleTwoQuestionsEach() {
        // Two questions a level, 1 to 3 and round again; the store holds ids 1-4, 5-8, 9-12 by level.
        List<Integer> levels = new ArrayList<>();
        // A question id gives its level: ids 1-4 give 1, 5-8 give 2 and 9-12 give 3. For example,
        // id 6 gives (6 - 1) / 4 + 1 = 2.
        levels.add((round.questionId - 1) / 4 + 1);
        for (int i = 0; i < 6; i++) {
            round.showNextQuestion();
            levels.add((round.questionId - 1) / 4 + 1);
        }
        // The opening question is level 1. After it, levels 2 and 3 each hold for two questions,
        // then the cycle wraps to level 1.
        assertEquals(List.of(1, 2, 2, 3, 3, 1, 1), levels);
    }

    @Test
    public void reviewListsTheSavedAnswersAndStrikesTheWrongChoice() {
        Host.tap(option(round.correctOption));
        Host.idleFor(1500);
        // This is the same wrong-option rule as above, kept in a variable so the struck-through
        // row can be compared with the choice.
        int wrong = round.correctOption % 4 + 1;
        Host.tap(option(wrong));
        // Saving the answers list is what gives the review screen rows to show. Both answers are
        // in it: the right one first, the wrong one second.
        round.saveAnswers(round.answers);

        PreviousListquest review = Robolectric.buildActivity(PreviousListquest.class).setup().get();
        RecyclerView list = review.findViewById(R.id.listquest);
        // The list is measured and laid out at a fixed size so the RecyclerView creates and binds
        // its rows. Otherwise getChildCount would report none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.wrongans);
        TextView second = list.getChildAt(1).findViewById(R.id.wrongans);
        // Row numbers are zero-padded to two digits after a leading space, so the second row reads
        // 02.
        assertEquals(" السؤال 02", ((TextView) list.getChildAt(1).findViewById(R.id.questnb)).getText().toString());
        // A row for a right answer leaves the wrong-choice label empty.
        assertEquals("", first.getText().toString());
        assertEquals(round.answers.get(1).get("youchoice"), second.getText().toString());
        // The wrong choice is shown in the player's own words and drawn struck through.
        assertTrue((second.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // That row, reused for a right answer, shows no wrong choice.
        ((QuestionAdapter) list.getAdapter()).onBindViewHolder((QuestionAdapter.QuestionViewHolder) list.getChildViewHolder(list.getChildAt(1)), 0);
        // The rebind clears both the text and the strike-through flag, so a recycled row keeps
        // nothing of the wrong answer it showed.
        assertEquals("", second.getText().toString());
        assertEquals(0, second.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void storeIsCopiedOnceAndReplacedOnlyWhenOlder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getDir("store", Context.MODE_PRIVATE);
        // Points the helper at a private directory, so the copied store lands in dir as data.db.
        DatabaseHelper store = new DatabaseHelper(context, dir.getPath());
        store.ensureDatabase();
        QuestionInfo question = store.getQuestionsByLevel(3).get(0);
        String[] choices = {question.getChoiceOne(), question.getChoiceTwo(), question.getChoiceThree(), question.getChoiceFour()};
        // correctOption is 1-based into the four choices, and the choice it names must equal the
        // answer text.
        assertEquals(question.getAnswer(), choices[question.getCorrectOption() - 1]);

        SQLiteDatabase file = SQLiteDatabase.openDatabase(new File(dir, "data.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The copy is edited directly to tell a recopy apart from a kept file: if ensureDatabase
        // copied again, level 2 would come back.
        file.execSQL("DELETE FROM questionquiz WHERE level = 2");
        file.close();
        // The version is unchanged, so ensureDatabase keeps the edited copy and level 2 stays
        // empty.
        store.ensureDatabase();
        assertTrue(store.getQuestionsByLevel(2).isEmpty());

        file = SQLiteDatabase.openDatabase(new File(dir, "data.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Version 0 makes the copy older than the store, so the next ensureDatabase replaces it
        // and level 2 comes back with its one question.
        file.execSQL("UPDATE dbversion SET version = 0");
        file.close();
        store.ensureDatabase();
        assertEquals(1, store.getQuestionsByLevel(2).size());
    }
}
