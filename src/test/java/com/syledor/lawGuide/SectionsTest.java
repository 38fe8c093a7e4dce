/*
 * Walks the drawer's four sections and their link views. pick opens the drawer with the home item
 * and taps a row. opened clicks a view and returns the link of the intent it starts, and sentMail
 * unwraps a chooser to check the support mail. getNextStartedActivity hands back and removes
 * started intents in order, so every click that starts one must be matched by exactly one read.
 */
package com.syledor.lawGuide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.syledor.lawGuide.Fragment.AboutFragment;
import com.syledor.lawGuide.Fragment.AdviceFragment;
import com.syledor.lawGuide.Fragment.ResourceFragment;
import com.syledor.lawGuide.Fragment.TabCustomFragment;
import com.syledor.lawGuide.adapter.TabViewPageAdapter;
import com.syledor.lawGuide.data.TabItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SectionsTest extends AppTestBase {

    private ListView drawerList() {
        return (ListView) activity.findViewById(R.id.menu_list);
    }

    private void pick(int row) {
        // Home on the dictionary list opens the drawer; each idle lets the drawer and the section
        // change finish moving.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        shadowOf(drawerList()).performItemClick(row);
        idle();
    }

    private boolean highlighted(int row) {
        // The highlight is read from the TabItem model behind the row, not from how the row looks.
        return ((TabItem) drawerList().getAdapter().getItem(row)).isSelect();
    }

    /** Clicks the view and answers the ACTION_VIEW it starts with its link. */
    private String opened(View view) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private Intent sentMail() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser's EXTRA_INTENT extra; its address and subject
        // are checked here for every sender.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@lawguide.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Law Guide feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    @Test
    public void drawerListsSectionsAndShowsThePickedOneHighlighted() {
        start();
        assertEquals(Arrays.asList("Dictionary", "Advice", "Resources", "About"),
                Arrays.asList(name(0), name(1), name(2), name(3)));
        assertTrue(highlighted(0));

        // A keyboard showing while the drawer list has focus must be hidden when a section is
        // picked.
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.findViewById(R.id.menu_list);
        keyboard.showSoftInput(focus, 0);
        shadowOf(activity).setCurrentFocus(focus);
        pick(1);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Picking row 1 closes the drawer, swaps in the Advice fragment, sets the title with a
        // leading space and moves the highlight from row 0 to row 1.
        assertFalse(activity.mDrawerLayout.isDrawerOpen(activity.mMenuLayout));
        assertTrue(activity.currentFragment instanceof AdviceFragment);
        assertEquals(" Advice", activity.getActionBar().getTitle());
        assertFalse(highlighted(0));
        assertTrue(highlighted(1));
    }

    private String name(int row) {
        return ((TabItem) drawerList().getAdapter().getItem(row)).getTabName();
    }

    @Test
    public void adviceButtonsOpenTheirPagesAndCallUsShowsThePhone() {
        start();
        pick(1);
        // Each button must start a view intent with its own link, read back in click order.
        assertEquals("http://www.portal.example/casereview/", opened(activity.findViewById(R.id.createFree_buttom)));
        assertEquals("http://www.portal.example/forums/askquestion.php", opened(activity.findViewById(R.id.question_buttom)));
        assertEquals("http://lawyers.portal.example", opened(activity.findViewById(R.id.lawyer_buttom)));
        assertEquals("http://forms.portal.example", opened(activity.findViewById(R.id.legalforms_buttom)));
        assertEquals("http://www.advisor.example", opened(activity.findViewById(R.id.Consejo_buttom)));

        // Call us starts no intent; it shows a dialog with the phone message and an OK negative
        // button.
        activity.findViewById(R.id.call_us).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.call_phone), shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void resourcesListTheRawTitlesAndOpenTheirLinks() {
        start();
        pick(2);
        assertTrue(activity.currentFragment instanceof ResourceFragment);
        assertEquals(" Resources", activity.getActionBar().getTitle());
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The rows are checked in the order the adapter gives them, and tapping row 1 must open
        // the second title's link.
        assertEquals(Arrays.asList("Courts and case law", "Statutes and codes", "Legal aid offices",
                "Bar associations", "Law Guide"), rows(list));
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.statutes.example", intent.getDataString());
    }

    @Test
    public void aboutShowsContactAndSocialTabsWhoseLinksOpen() {
        start();
        pick(3);
        assertTrue(activity.currentFragment instanceof AboutFragment);
        assertEquals(" About", activity.getActionBar().getTitle());
        // Both tab layouts stay in the TabHost's hierarchy, so views of the unselected tab can be
        // found; performClick fires their listeners whether or not they are shown.
        View contact = activity.findViewById(R.id.contact_layout);
        View social = activity.findViewById(R.id.social_layout);

        assertEquals("http://www.facebook.example/LawGuideFree", opened(contact.findViewById(R.id.facebook_free)));
        assertEquals("http://plus.google.example/lawguide", opened(contact.findViewById(R.id.google_b)));
        assertEquals("http://www.linkedin.example/company/lawguide", opened(contact.findViewById(R.id.linkedIn_c)));
        assertEquals("http://twitter.example/LawGuide", opened(contact.findViewById(R.id.twitter_t)));
        assertEquals("+1 555 0100", ((TextView) contact.findViewById(R.id.phonenumber)).getText().toString());
        contact.findViewById(R.id.supprot_email).performClick();
        sentMail();

        // For every social link, the link it opens must equal the text it shows.
        int[] links = {R.id.facebook_free, R.id.facebook_thelaw, R.id.google_b, R.id.google_m, R.id.linkedin,
                R.id.linkedIn_c, R.id.twitter, R.id.twitter_t, R.id.blog};
        for (int id : links) {
            TextView link = (TextView) social.findViewById(id);
            assertEquals(link.getText().toString(), opened(link));
        }
        // blog is also checked against a fixed link, since the loop only compares each link with
        // its own text.
        assertEquals("http://blog.lawguide.example", opened(social.findViewById(R.id.blog)));

        // Builds a second adapter on the About TabHost and runs instantiateItem and destroyItem
        // for position 0 on a new ViewPager; the test passes as long as neither throws.
        TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);
        TabViewPageAdapter pages = new TabViewPageAdapter(activity, host);
        pages.addTab(host.newTabSpec("Contact").setContent(R.id.contact_layout), null);
        ViewPager pager = new ViewPager(activity);
        pages.destroyItem(pager, 0, pages.instantiateItem(pager, 0));
    }

    @Test
    public void feedbackSendsTheMessageThroughAMailChooser() {
        start();
        // Tab 2 of the dictionary holds the feedback form.
        dictionary().mTabHost.setCurrentTab(2);
        idle();
        TabCustomFragment feedback = dictionary().tabCustomFragment;
        EditText message = (EditText) feedback.getView().findViewById(R.id.text);
        message.setText("Please add more words.");
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(message, 0);
        shadowOf(activity).setCurrentFocus(message);
        // A down event at x 5, y 400 on the form's root must hide the keyboard that was shown for
        // the text field.
        feedback.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 400, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        feedback.getView().findViewById(R.id.send_email).performClick();
        // Send must pass the typed text to the mail chooser as EXTRA_TEXT.
        assertEquals("Please add more words.", sentMail().getStringExtra(Intent.EXTRA_TEXT));
    }
}
