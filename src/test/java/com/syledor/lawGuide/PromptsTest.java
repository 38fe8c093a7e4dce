/*
 * Checks the prompts shown at start by starting the activity several times within one test. The
 * review reminder depends on how many starts came before. The rating dialog depends on a start
 * count kept in the activity's preferences and on a saved should-rate flag. message gives a
 * dialog's text, or null when no dialog was shown.
 */
package com.syledor.lawGuide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.syledor.lawGuide.Util.SharepreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromptsTest extends AppTestBase {

    private static String message(AlertDialog dialog) {
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** byoRate's count lives in the activity's own preferences. */
    private static void startsSoFar(int count) {
        // commit() writes synchronously, so the count is stored before start reads it; a count of
        // 19 makes the next start the twentieth.
        RuntimeEnvironment.getApplication().getSharedPreferences("SlidingMenuActivity", Context.MODE_PRIVATE)
                .edit().putInt("start_count_for_rate", count).commit();
    }

    @Test
    public void reviewReminderShowsOnTheThirdAndFifthStart() {
        start();
        start();
        // No dialog appears after two starts, and the third start shows the reminder. reset clears
        // the latest dialog so the fourth start can be seen to show none and the fifth to show the
        // reminder again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("leaving a nice review"));
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("leaving a nice review"));
    }

    @Test
    public void twentiethStartAsksForARatingWhoseYesOpensTheStore() {
        startsSoFar(19);
        start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate_message_rebranding), message(rate));
        // Yes on the rating dialog must start a view intent for the app's store page.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.syledor.lawGuide&hl=zh_CN", store.getDataString());

        // The twenty-first start, after the rating was answered Yes, must show no dialog at all.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noRatingWhenShouldRateIsSavedFalse() {
        // Saving false for should-rate must keep the twentieth start's rating dialog from
        // appearing.
        new SharepreferenceUtil(RuntimeEnvironment.getApplication()).save(false);
        startsSoFar(19);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
