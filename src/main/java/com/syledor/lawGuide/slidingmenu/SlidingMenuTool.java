/*
 * Maps a sliding-menu tab index to its screen. For indices 0 to 3, showFragment creates the
 * matching fragment, stores it in the activity's fragmentMap, and brings it forward through
 * showToFront. It then sets the action bar title from that tab's string resource. All state it
 * touches (fragmentMap, actionBar, showToFront) belongs to the passed SlidingMenuActivity, so that
 * activity must already have them set up.
 */
package com.syledor.lawGuide.slidingmenu;

import com.syledor.lawGuide.Fragment.AboutFragment;
import com.syledor.lawGuide.Fragment.AdviceFragment;
import com.syledor.lawGuide.Fragment.DictionaryFragment;
import com.syledor.lawGuide.Fragment.ResourceFragment;
import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;

public class SlidingMenuTool {
	/**
	 * These indices are both the switch cases and the fragmentMap keys, so a tab's key always
	 * equals its menu position.
	 */
	public static final int DICTIONARY_TAB = 0;
	public static final int ADVICE_TAB = 1;
	public static final int RESOURCES_TAB = 2;
	public static final int ABOUT_TAB = 3;
	
	/**
	 * Builds a new fragment on every call and overwrites that tab's fragmentMap entry, so any
	 * earlier instance under the same key is replaced. An itemId outside 0 to 3 reaches default
	 * and changes nothing.
	 */
	public static void showFragment(SlidingMenuActivity mActivity,
			int itemId) {

		switch (itemId) {
		case DICTIONARY_TAB:

			DictionaryFragment dictionaryFragment = DictionaryFragment
					.newInstance();
			mActivity.fragmentMap.put(DICTIONARY_TAB, dictionaryFragment);
			mActivity.showToFront(dictionaryFragment, true);
			// The title is the resource text with one leading space, e.g. " " + "About" gives "
			// About".
			mActivity.actionBar.setTitle(" "
					+ mActivity.getString(R.string.menu_tab_dictionary));
			break;

		case ADVICE_TAB:

			AdviceFragment adviceFragment = AdviceFragment.newInstance();
			mActivity.fragmentMap.put(ADVICE_TAB, adviceFragment);
			mActivity.showToFront(adviceFragment, true);
			mActivity.actionBar.setTitle(" "
					+ mActivity.getString(R.string.menu_tab_advice));
			break;

		case RESOURCES_TAB:

			ResourceFragment resourceFragment = ResourceFragment.newInstance();
			mActivity.fragmentMap.put(RESOURCES_TAB, resourceFragment);
			mActivity.showToFront(resourceFragment, true);
			mActivity.actionBar.setTitle(" "
					+ mActivity.getString(R.string.menu_tab_resources));
			break;

		case ABOUT_TAB:

			AboutFragment aboutFragment = AboutFragment.newInstance();
			mActivity.fragmentMap.put(ABOUT_TAB, aboutFragment);
			mActivity.showToFront(aboutFragment, true);
			mActivity.actionBar.setTitle(" "
					+ mActivity.getString(R.string.menu_tab_about));
			break;

		default:
			break;
		}

	}

}
