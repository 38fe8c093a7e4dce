package com.syledor.lawGuide;

import com.syledor.lawGuide.Fragment.DictionaryFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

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
        assertTrue(logged("GoogleAnalyticsTracker", "page view /DictionaryActivityApplicationHomeScreen"));
        assertTrue(logged("InterstitialAd", "show YOUR_INTERSTITIAL_UNIT_ID_PORTRAIT"));

        activity.onStop();
        assertTrue(logged("GoogleAnalyticsTracker", "session stopped"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeScreenLoadsTheLandscapeUnit() {
        start();
        assertTrue(logged("InterstitialAd", "show YOUR_INTERSTITIAL_UNIT_ID_LANDSCAPE"));
    }
}
