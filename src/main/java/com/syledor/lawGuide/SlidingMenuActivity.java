/*
 * Runs the main screen as a drawer layout, with a menu panel (menu_layout) holding a
 * BackListFragment and a content panel (fragment_layout) whose fragment is swapped by showToFront.
 * onCreate first copies the data files, then builds the action bar and drawer toggle and reopens
 * the menu stored in the static defaultMenuId. It then loads an interstitial ad chosen by screen
 * orientation and shows it as soon as it arrives, and it bumps two launch counters that drive a
 * review prompt and a rate prompt. The back key and the home button both go through the
 * DictionaryFragment check in onkeyBack or onkeyHomeBack. The back key finishes the activity when
 * the drawer is closed, while the home button only opens or closes the drawer.
 */
package com.syledor.lawGuide;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.syledor.lawGuide.Fragment.BackListFragment;
import com.syledor.lawGuide.Fragment.DictionaryFragment;
import com.syledor.lawGuide.Util.SharepreferenceUtil;
import com.syledor.lawGuide.Util.ThemeUtil;
import com.syledor.lawGuide.slidingmenu.SlidingMenuTool;

import java.util.HashMap;

public class SlidingMenuActivity extends FragmentActivity implements AdListener {

    public ActionBar actionBar = null;
    public DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    private Activity mActivity;
    public RelativeLayout mMenuLayout;

    public static final String VIEW_FROM_OUT_URL = "VIEW_FROM_OUT_URL";
    /**
     * Static, so it outlives a single activity instance within the process. showSelectView writes
     * it, and onCreate reads it to reopen the last menu. Because showView is just
     * showSelectView(0), both branches in onCreate end in showSelectView with the stored id.
     */
    public static int defaultMenuId = 0;

    /**
     * The content fragment now in fragment_layout. showToFront hides it when another fragment
     * comes forward, and the back handlers check its type.
     */
    public Fragment currentFragment = null;
    private String _strDBPath;

    private InterstitialAd interstitialAd;
    private static final String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID_LANDSCAPE";
    private static final String MY_INTERSTITIAL_UNIT_ID_PORTRAIT = "YOUR_INTERSTITIAL_UNIT_ID_PORTRAIT";
    private InputMethodManager inputMethodManager;
    /**
     * Not filled in this class; onDestroy empties it.
     */
    public HashMap<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();

    /**
     * The menu fragment in menu_layout, tagged with the string of its hashCode so it can be found
     * again in the fragment manager.
     */
    private Fragment mFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Runs before setContentView and before any fragment is shown, so the data files are in
        // place under dataDir/databases/ first.
        init();
        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(R.layout.lawguide_main_layout);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMenuLayout = (RelativeLayout) findViewById(R.id.menu_layout);

        actionBar = mActivity.getActionBar();
        // Together with setHomeButtonEnabled in setDrawerToggle, this makes a tap on the app icon
        // reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(mActivity.getResources().getString(R.string.app_name));
        actionBar.setIcon(R.drawable.appicon2);
        setDrawerToggle();

        if (defaultMenuId == 0) {
            showView();
        } else {
            showSelectView(defaultMenuId);
        }
        ThemeUtil.onCreate(this);

        // pick the interstitial unit matching the screen orientation
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int mWidth = display.getWidth();
        int mHeight = display.getHeight();
        // Height greater than width counts as portrait, so 720x1280 takes the portrait unit and
        // 1280x720 takes the landscape one. A square display also falls to the landscape unit. The
        // listener is this activity, whose onReceiveAd shows the ad.
        if (mHeight > mWidth) {
            interstitialAd = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID_PORTRAIT);
            AdRequest adRequest = new AdRequest();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(this);
        } else {
            interstitialAd = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID);
            AdRequest adRequest = new AdRequest();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(this);
        }
        // Both prompts run on every onCreate, and each one reads and then writes its own stored
        // counter.
        byoRate(this);
        countStartsForReview();
    }

    public void init() {
        // Any failure while copying is only printed, and startup carries on with whatever files
        // exist.
        _strDBPath = getApplicationInfo().dataDir + "/databases/";
        try {
            ThemeUtil.checkAndCopyDatafiles(this, _strDBPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDrawerToggle() {
        // The two 0 arguments are the open and close description resources. Each slide, close and
        // open calls invalidateOptionsMenu so the action bar items are rebuilt as the drawer
        // moves. lastOffset keeps the position: 0 when closed and 1 when open.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, 0, 0) {
            private float lastOffset = 0;

            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                invalidateOptionsMenu();
                lastOffset = slideOffset;
            }

            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
                lastOffset = 0;
            }

            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
                lastOffset = 1;
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Called here and again in onPostCreate so the drawer icon matches the drawer state after
        // the layout is restored.
        mDrawerToggle.syncState();
        getActionBar().setHomeButtonEnabled(true);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void showBackListFragment(int tempMenuId, boolean needNew,
                                     boolean needShowBehind

    ) {
        try {
            FragmentTransaction t =getSupportFragmentManager().beginTransaction();

            // The stored menu fragment is reused only when needNew is false and the manager still
            // finds it by its tag. showSelectView always passes true, so each menu switch builds a
            // new BackListFragment that replaces the old one.
            if (mFrag == null || needNew || getSupportFragmentManager().findFragmentByTag(String.valueOf(mFrag.hashCode())) == null) {
                mFrag = BackListFragment.newInstance(tempMenuId

                );
                t.replace(R.id.menu_layout, mFrag, String.valueOf(mFrag.hashCode()));
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                mDrawerToggle.setDrawerIndicatorEnabled(true);
            } else {
                t.show(mFrag);
            }
            // commitAllowingStateLoss does not throw when called after the state has been saved,
            // but the change may then be lost on recreation.
            t.commitAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    public void showFragment(int itemId) {
        // The content for itemId is shown through SlidingMenuTool. The options menu is rebuilt 500
        // ms later, which gives the content change time to take effect first.
        SlidingMenuTool.showFragment(this, itemId);
        Handler menuHandler = new Handler();
        menuHandler.postDelayed(new Runnable() {
            public void run() {
                invalidateOptionsMenu();
            }
        }, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThemeUtil.onStop(this);

    }

    /**
     * Used by the back key: it closes an open drawer, and otherwise finishes the activity.
     */
    public void toggle() {
        if (mDrawerLayout != null && mMenuLayout != null) {
            if (mDrawerLayout.isDrawerOpen(mMenuLayout)) {
                mDrawerLayout.closeDrawer(mMenuLayout);
            } else {
                finish();
            }
        }
    }

    /**
     * Used by the home button: it flips the drawer between open and closed and never finishes the
     * activity.
     */
    public void toggleBackHome() {
        if (mDrawerLayout != null && mMenuLayout != null) {
            if (mDrawerLayout.isDrawerOpen(mMenuLayout)) {
                mDrawerLayout.closeDrawer(mMenuLayout);
            } else {
                mDrawerLayout.openDrawer(mMenuLayout);
            }
        }
    }

    public void showSelectView(int menuId) {
        // Stored before any fragment work, so a recreated activity reopens this menu even if the
        // fragment steps fail.
        defaultMenuId = menuId;
        showBackListFragment(menuId, true, false);
        showFragment(menuId);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void showView() {
        showSelectView(0);
    }

    /**
     * Fragments are tagged with the string of their hashCode. If the tag is already in the
     * manager, the current fragment is hidden and this one shown, with no new instance added.
     * Otherwise replace removes whatever sits in fragment_layout and adds this fragment, and the
     * hide and show then apply. currentFragment is set before the commit, and any exception
     * finishes the activity.
     */
    public void showToFront(Fragment fragment, boolean isNew) {
        try {

            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();

            if (currentFragment == null) {
                ft.replace(R.id.fragment_layout, fragment,String.valueOf(fragment.hashCode()));
            } else {
                Fragment addedFragment =getSupportFragmentManager().findFragmentByTag(String.valueOf(fragment.hashCode()));
                if (addedFragment != null) {
                    ft.hide(currentFragment);
                    ft.show(fragment);
                } else {
                    ft.replace(R.id.fragment_layout, fragment,String.valueOf(fragment.hashCode()));
                    ft.hide(currentFragment);
                    ft.show(fragment);

                }
            }
            currentFragment = fragment;
            ft.commitAllowingStateLoss();
            invalidateOptionsMenu();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentMap.clear();
        System.gc();
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isFlag;
        // The back key is handled on key-up and always reported as consumed, so the default back
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onkeyBack();
            isFlag = true;
        } else {
            isFlag = super.onKeyUp(keyCode, event);
        }
        return isFlag;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onkeyHomeBack();
                break;
            default:
                break;
        }
        // Returns true for every item, including ones this switch ignores.
        return true;
    }

    /**
     * In the dictionary fragment, currentPosition 0 is the dictionary tab and 1 is the bookmarks
     * tab. When that tab's switcher already shows child 0, back falls through to toggle().
     * Otherwise it only returns the switcher to child 0. Any other position toggles.
     */
    public void onkeyBack() {
        if (currentFragment instanceof DictionaryFragment) {
            if (((DictionaryFragment) currentFragment).currentPosition == 0
                    && ((DictionaryFragment) currentFragment).tabDictionaryFragment.switcher
                    .getDisplayedChild() == 0) {
                toggle();
            } else if (((DictionaryFragment) currentFragment).currentPosition == 1
                    && ((DictionaryFragment) currentFragment).tabBookmarksFragment.switcher
                    .getDisplayedChild() == 0) {
                toggle();
            } else if (((DictionaryFragment) currentFragment).currentPosition == 0) {
                ((DictionaryFragment) currentFragment).tabDictionaryFragment.switcher.setDisplayedChild(0);
            } else if (((DictionaryFragment) currentFragment).currentPosition == 1) {
                ((DictionaryFragment) currentFragment).tabBookmarksFragment.switcher.setDisplayedChild(0);
            } else {
                toggle();
            }
        } else {
            toggle();
        }
    }

    /**
     * Same branches as onkeyBack, but every fall-through goes to toggleBackHome. So the home
     * button resets a tab's switcher to child 0 first, and opens or closes the drawer only when
     * that switcher already shows child 0.
     */
    public void onkeyHomeBack() {
        if (currentFragment instanceof DictionaryFragment) {
            if (((DictionaryFragment) currentFragment).currentPosition == 0
                    && ((DictionaryFragment) currentFragment).tabDictionaryFragment.switcher
                    .getDisplayedChild() == 0) {
                toggleBackHome();
            } else if (((DictionaryFragment) currentFragment).currentPosition == 1
                    && ((DictionaryFragment) currentFragment).tabBookmarksFragment.switcher
                    .getDisplayedChild() == 0) {
                toggleBackHome();
            } else if (((DictionaryFragment) currentFragment).currentPosition == 0) {
                ((DictionaryFragment) currentFragment).tabDictionaryFragment.switcher.setDisplayedChild(0);
            } else if (((DictionaryFragment) currentFragment).currentPosition == 1) {
                ((DictionaryFragment) currentFragment).tabBookmarksFragment.switcher.setDisplayedChild(0);
            } else {
                toggleBackHome();
            }
        } else {
            toggleBackHome();
        }
    }

    @Override
    public void onDismissScreen(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {

    }

    @Override
    public void onLeaveApplication(Ad ad) {

    }

    @Override
    public void onPresentScreen(Ad ad) {

    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Only this activity's own interstitial is shown, and it is shown the moment it finishes
        // loading.
        if (ad == interstitialAd) {
            interstitialAd.show();
        }

    }

    /**
     * Launch counter for the review prompt, stored through SharepreferenceUtil.
     */
    private int count;

    public void countStartsForReview() {
        SharepreferenceUtil sharepreferenceUtil = new SharepreferenceUtil(this);
        count = sharepreferenceUtil.getData();
        // Trace: a stored 2 shows the dialog and resets count to 0, and the increment then saves
        // 1. The next launch reads 1 and saves 2, and the one after that shows the dialog again.
        // From then on the prompt appears every second launch.
        if (count == 2) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage("Thank you for downloading Acme.example Law Guide & Dictionary. Please help us keep it free by showing us some love and leaving a nice review!");
            alert.setPositiveButton("remind me later",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }
                    });
            alert.setNegativeButton(" never remind me",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }

                    });
            alert.show();
            count = 0;
        }
        count++;
        sharepreferenceUtil.save(count);
    }

    /**
     * Keeps its own counter in the activity's private preferences, apart from the
     * SharepreferenceUtil counter, and increments it on every call.
     */
    public static void byoRate(final Activity context) {

        SharedPreferences byoPrefs = context.getPreferences(MODE_PRIVATE);
        SharepreferenceUtil sharepreferenceUtil = new SharepreferenceUtil(
                context);

        String key = "start_count_for_rate";

        SharedPreferences.Editor byoEditor = context.getPreferences(MODE_PRIVATE).edit();
        int rate_count = byoPrefs.getInt(key, 0);
        rate_count++;
        byoEditor.putInt(key, rate_count);
        // The incremented count is committed before the check, so each launch is counted even when
        // no dialog is shown.
        byoEditor.commit();

        // The equality test means the dialog can appear only on the 20th counted launch, and only
        // when getBooleanData returns true. Launch 21 and later never match, because the counter
        // keeps growing.
        if (rate_count == 20 && sharepreferenceUtil.getBooleanData()) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(
                            context.getApplicationContext().getString(
                                    R.string.rate_title))
                    .setMessage(
                            context.getApplicationContext().getString(
                                    R.string.rate_message_rebranding))
                    .setPositiveButton(R.string.rate_yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // startActivity throws when no app can handle the view intent.
                                    // The exception is caught so that tapping the button cannot
                                    // crash the activity.
                                    try {
                                        Intent intent = new Intent(
                                                Intent.ACTION_VIEW);
                                        intent.setData(Uri
                                                .parse("https://play.google.com/store/apps/details?id=com.syledor.lawGuide&hl=zh_CN"));
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                            })
                    .setNegativeButton(R.string.rate_no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {

                                }
                            }).create();
            dialog.show();
        }

    }
}
