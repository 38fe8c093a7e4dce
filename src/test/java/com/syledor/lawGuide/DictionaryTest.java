/*
 * Drives the dictionary tab through its views. The word list sits in child 0 of the tab's switcher
 * and an opened word in the current child, so openWord taps a row by title and the tests then read
 * the switcher's current view. The tests cover the title cache file, prefix search, the definition
 * view, copying, bookmarks, and the back and home keys.
 */
package com.syledor.lawGuide;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.lawGuide.Fragment.TabBookmarksFragment;
import com.syledor.lawGuide.Fragment.TabDictionaryFragment;
import com.syledor.lawGuide.data.WordsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DictionaryTest extends AppTestBase {

    private TabDictionaryFragment words() {
        return dictionary().tabDictionaryFragment;
    }

    private ListView wordList() {
        return (ListView) words().switcher.getChildAt(0).findViewById(R.id.listView);
    }

    private void openWord(String title) {
        ListView list = wordList();
        // indexOf gives -1 for a title the list does not show, so callers must pass a title the
        // current rows hold.
        int position = rows(list).indexOf(title);
        // No row view is passed and the id equals the position, so the item listener has only the
        // position to go on.
        list.performItemClick(null, position, position);
        // Runs the work the click posted before the caller reads the switcher.
        idle();
    }

    private String shown(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void wordListHasEveryWordDigitsFirstThenAToZ() {
        start();
        List<String> rows = rows(wordList());
        // Expects 32 titles, ordered so that titles starting with digits come before A, as "1031
        // EXCHANGE" before "401(K) PLAN". The title cache file must exist after this first start.
        assertEquals(32, rows.size());
        assertEquals(Arrays.asList("1031 EXCHANGE", "401(K) PLAN", "ABANDONMENT", "ABSTRACT OF TITLE"), rows.subList(0, 4));
        assertEquals("WILL", rows.get(31));
        assertTrue(activity.getFileStreamPath("dictionary_0804.txt").exists());
    }

    @Test
    public void anExistingTitleCacheIsReadAndSearchedInsteadOfRebuilt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cache is written before start, so "ZETA_ALPHA_" is split at each underscore into
        // ZETA then ALPHA. These rows keep the file's order, and the trailing separator adds no
        // empty row.
        try (FileOutputStream out = context.openFileOutput("dictionary_0804.txt", Context.MODE_PRIVATE)) {
            out.write("ZETA_ALPHA_".getBytes());
        }
        start();
        assertEquals(Arrays.asList("ZETA", "ALPHA"), rows(wordList()));
        WordsManager manager = WordsManager.getInstance();
        // A leading space and letter case are ignored: " Al" matches only ALPHA.
        assertEquals(Arrays.asList("ALPHA"), manager.getSearchData(" Al")._data);
        // getNewSearchData returns titles in A-to-Z order rather than cache order, and an empty
        // query returns them all.
        assertEquals(Arrays.asList("ALPHA", "ZETA"), manager.getNewSearchData("")._data);
        assertEquals(Arrays.asList("ZETA"), manager.getNewSearchData("z")._data);
        // After BAIL is read from the database, the search data counts 32 rows, so the two cached
        // titles no longer decide the count.
        manager.getWordData("BAIL", activity);
        assertEquals(32, manager.getSearchData().getCount());
    }

    @Test
    public void anEmptyTitleCacheIsBuiltAgain() throws Exception {
        // A zero-length cache file is treated as absent, and the list still gets the 32 database
        // titles.
        assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("dictionary_0804.txt").createNewFile());
        start();
        assertEquals(32, rows(wordList()).size());
    }

    @Test
    public void anUnreadableTitleCacheGivesTheWordsOfTheDatabase() {
        // A directory standing where the cache file should be cannot be read as one, yet the list
        // still shows the 32 database titles.
        assertTrue(RuntimeEnvironment.getApplication().getFileStreamPath("dictionary_0804.txt").mkdirs());
        start();
        assertEquals(32, rows(wordList()).size());
    }

    @Test
    public void searchNarrowsByPrefixIgnoringCaseAndLeavesAnOpenWord() {
        start();
        openWord("BAIL");
        words().searchView.setIconified(false);
        words().searchView.setQuery("ab", false);
        // Typing "ab" narrows the rows to the two titles that begin with it. It also brings the
        // switcher back from the open word to the list at child 0.
        assertEquals(Arrays.asList("ABANDONMENT", "ABSTRACT OF TITLE"), rows(wordList()));
        assertEquals(0, words().switcher.getDisplayedChild());

        // The keyboard is shown and focus is put on the search view, so the check can see that
        // submitting "b" hides the soft input.
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(words().searchView, 0);
        shadowOf(activity).setCurrentFocus(words().searchView);
        words().searchView.setQuery("b", true);
        assertEquals(Arrays.asList("BAIL", "BANKRUPTCY", "BENEFICIARY", "BREACH OF CONTRACT"), rows(wordList()));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void tappingAWordShowsItsDefinitionWithLineBreaks() {
        start();
        openWord("BAIL");
        View word = words().switcher.getCurrentView();
        assertEquals("BAIL", shown((TextView) word.findViewById(R.id.TitleTextView)));
        // The expected definition has a newline between its two sentences, which the view must
        // show as a line break.
        assertEquals("Money or property given to a court so that an arrested person is let go until trial.\n"
                + "It is returned when the person comes back to court.", shown((TextView) word.findViewById(R.id.WordTextView)));
    }

    @Test
    public void longPressCopiesTitleAndDefinitionOnYesOnly() {
        start();
        openWord("LIEN");
        TextView definition = (TextView) words().switcher.getCurrentView().findViewById(R.id.WordTextView);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // The first long press is answered No and must leave the clipboard empty.
        definition.performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(clipboard.hasPrimaryClip());

        definition.performLongClick();
        // Answering Yes copies the title, two newlines, then the definition.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("LIEN\n\nA claim on property that secures the payment of a debt.", clipboard.getText().toString());
    }

    @Test
    public void bookmarkButtonAddsOnceThenSaysAlreadyAdded() {
        start();
        openWord("TORT");
        Button bookmark = (Button) words().switcher.getCurrentView().findViewById(R.id.ImageButtonBookMark);
        // The two toast texts tell the cases apart; a second tap on the same word must not add it
        // again.
        bookmark.performClick();
        assertEquals("This word has been added to your bookmarks", ShadowToast.getTextOfLatestToast());
        bookmark.performClick();
        assertEquals("This word has already been added to your bookmarks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksTabListsOpensAndRemovesBookmarkedWords() {
        start();
        // WILL is bookmarked before DEED, yet the bookmarks tab (tab 1) lists DEED first, so
        // bookmarks are shown in A-to-Z order.
        for (String title : new String[] {"WILL", "DEED"}) {
            openWord(title);
            words().switcher.getCurrentView().findViewById(R.id.ImageButtonBookMark).performClick();
        }
        dictionary().mTabHost.setCurrentTab(1);
        idle();
        TabBookmarksFragment bookmarks = dictionary().tabBookmarksFragment;
        ListView list = (ListView) bookmarks.switcher.getChildAt(0).findViewById(R.id.listView);
        assertEquals(Arrays.asList("DEED", "WILL"), rows(list));

        // Clicks the row's own view instead of the list, so this relies on a click listener set on
        // the row.
        list.getChildAt(0).performClick();
        View word = bookmarks.switcher.getCurrentView();
        assertEquals(1, bookmarks.switcher.getDisplayedChild());
        assertEquals("DEED", shown((TextView) word.findViewById(R.id.TitleTextView)));
        Button remove = (Button) word.findViewById(R.id.ImageButtonBookMark);
        // In the bookmarks tab the button reads remove; pressing it shows the removal toast,
        // returns to the list and drops DEED from the rows.
        assertEquals("remove", shown(remove));

        remove.performClick();
        assertEquals("This word has been removed from your bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bookmarks.switcher.getDisplayedChild());
        assertEquals(Arrays.asList("WILL"), rows(list));
    }

    @Test
    public void backAndHomeLeaveAWordThenBackFinishesAndHomeOpensTheDrawer() {
        start();
        openWord("TORT");
        // Back while a word is shown returns the switcher to the list without finishing the
        // activity.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(0, words().switcher.getDisplayedChild());
        openWord("TORT");
        // Home while a word is shown does the same, so this first home press does not open the
        // drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(0, words().switcher.getDisplayedChild());
        assertFalse(activity.isFinishing());

        // Home on the list opens the drawer; idle lets the opening animation finish before the
        // check.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(activity.mDrawerLayout.isDrawerOpen(activity.mMenuLayout));
        // Back first closes an open drawer; only the next back, with the list shown and the drawer
        // closed, finishes the activity.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(activity.mDrawerLayout.isDrawerOpen(activity.mMenuLayout));
        assertFalse(activity.isFinishing());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
