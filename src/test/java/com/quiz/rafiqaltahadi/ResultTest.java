/*
 * Checks the results screen under Robolectric. A round's counts arrive as intent extras and fill
 * the labels, and each of the three buttons must start its own next activity.
 */
package com.quiz.rafiqaltahadi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Reads a label's text as a plain string. The cast fails if the id names a view that is not a
     * TextView.
     */
    private String text(resulta screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void resultsShowTheCountsAndTheirButtonsLeadOn() {
        Intent round = new Intent().putExtra("nbqsolved", 5).putExtra("nbpointgold", 40)
                .putExtra("nbquestion", 7).putExtra("playname", "سامي");
        resulta screen = Robolectric.buildActivity(resulta.class, round).setup().get();
        assertEquals("سامي", text(screen, R.id.playername));
        assertEquals("عدد النقاط: 40", text(screen, R.id.nbscore));
        // No wrong count is passed in, so the screen derives it from the other extras: 7 questions
        // minus 5 solved gives 2.
        assertEquals("الإجابات الخاطئة: 2", text(screen, R.id.quwrong));
        assertEquals("الإجابات الصحيحة: 5", text(screen, R.id.qusolved));
        assertEquals("عدد الأسئلة: 7", text(screen, R.id.nballquest));

        // next[i] is the activity that buttons[i] must start. getNextStartedActivity takes each
        // intent off the queue, so each check sees only the click just made.
        Class<?>[] next = {ActivitySinglestyle.class, startup.class, PreviousListquest.class};
        int[] buttons = {R.id.btnch1, R.id.btnch2, R.id.btnch3};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(next[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
