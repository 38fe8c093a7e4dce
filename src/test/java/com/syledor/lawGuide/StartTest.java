/*
 * Checks what a start leaves behind, read from files and from the log. The tests look for the
 * bundled database copied to the app's database path and the dictionary as the first section. They
 * also look for the tracker's page view and session stop and for the ad unit that matches the
 * orientation. logged searches one tag's ShadowLog entries for a substring.
 */
package com.syledor.lawGuide;

import android.content.Context;

import com.syledor.lawGuide.Fragment.DictionaryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startCopiesDatabaseShowsDictionaryTracksAndShowsInterstitial() {
        start();
        assertTrue(activity.getDatabasePath("the_law_0804.db").length() > 0);
        assertTrue(activity.currentFragment instanceof DictionaryFragment);
        assertEquals(" Dictionary", activity.getActionBar().getTitle());
        // The tracker logs page views only when dispatch runs, so this line also shows that
        // dispatch was called.
        assertTrue(logged("GoogleAnalyticsTracker", "page view /DictionaryActivityApplicationHomeScreen"));
        assertTrue(logged("InterstitialAd", "show YOUR_INTERSTITIAL_UNIT_ID_PORTRAIT"));

        // onStop is called directly, and it must end the tracker session, which logs "session
        // stopped".
        activity.onStop();
        assertTrue(logged("GoogleAnalyticsTracker", "session stopped"));
    }

    @Test
    public void aPartialDatabaseCopyIsReplaced() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File db = context.getDatabasePath("the_law_0804.db");
        db.getParentFile().mkdirs();
        // Writes only the bytes of the first read, at most 1024, as a copy cut short; start must
        // replace it with a file at least as long as the whole asset.
        byte[] part = new byte[1024];
        try (InputStream in = context.getAssets().open("databases/the_law.mp3"); FileOutputStream out = new FileOutputStream(db)) {
            out.write(part, 0, in.read(part));
        }
        start();
        // openFd works only for an asset stored uncompressed and throws for a compressed one.
        assertTrue(db.length() >= context.getAssets().openFd("databases/the_law.mp3").getLength());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeScreenLoadsTheLandscapeUnit() {
        start();
        assertTrue(logged("InterstitialAd", "show YOUR_INTERSTITIAL_UNIT_ID_LANDSCAPE"));
    }
}
