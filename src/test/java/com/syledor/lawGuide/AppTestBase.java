/*
 * Base for the Robolectric tests. resetStatics runs before each test, then the test calls start,
 * which sets activity and drains posted work with idle. dictionary and rows read the shown
 * fragment and a list's items. idle and dictionary dereference activity, so they need start to
 * have run first.
 */
package com.syledor.lawGuide;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.syledor.lawGuide.Fragment.DictionaryFragment;
import com.syledor.lawGuide.Fragment.TabDictionaryFragment;
import com.syledor.lawGuide.data.WordsManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does. Robolectric keeps static state between tests, so the
 * statics that the app's own start does not set are reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SlidingMenuActivity activity;

    @Before
    public void resetStatics() throws Exception {
        SlidingMenuActivity.defaultMenuId = 0;
        TabDictionaryFragment.bookmarksChanged = false;
        // The singleton field is private, so it is cleared through reflection; no manager built in
        // an earlier test stays reachable through it.
        Field words = WordsManager.class.getDeclaredField("_instance");
        words.setAccessible(true);
        words.set(null, null);
    }

    protected SlidingMenuActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.syledor.lawGuide", SlidingMenuActivity.class.getName());
        activity = Robolectric.buildActivity(SlidingMenuActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, and the frames that move the drawer, for half a second. */
    protected void idle() {
        // Thirty 16 ms steps run about 480 ms. computeScroll moves the drawer one animation step
        // each time, so an open or close finishes inside the loop. Calling idle before start
        // throws NullPointerException, because activity is still null.
        for (int i = 0; i < 30; i++) {
            if (activity.mDrawerLayout != null) {
                activity.mDrawerLayout.computeScroll();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    protected DictionaryFragment dictionary() {
        return (DictionaryFragment) activity.currentFragment;
    }

    protected static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        // Reads the adapter rather than the child views, so rows scrolled out of sight are counted
        // too; each row is its item's toString.
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).toString());
        }
        return rows;
    }
}
