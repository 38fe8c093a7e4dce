/*
 * Hosts a three-tab screen (dictionary, bookmarks, custom) whose tabs are kept in step with a
 * ViewPager. onCreateView finds the TabHost and pager, and onActivityCreated must follow it
 * because it sets up that host and builds a TabsDictionaryAdapter. The adapter registers itself as
 * listener on both views, so pressing a tab moves the pager and swiping a page selects the tab. It
 * creates each tab fragment once and stores it in this fragment's public fields. onTabChanged
 * reads those fields, together with the static flag TabDictionaryFragment.bookmarksChanged, to
 * refresh the visible list after bookmarks change.
 */
package com.syledor.lawGuide.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;
import com.syledor.lawGuide.Util.ThemeUtil;

import java.util.ArrayList;

public class DictionaryFragment extends Fragment{

	public static final int SEARCH_MENU = 0;
	private String dictionary;
	private String bookmarks;
	private String custom;

	/**
	 * Set in onCreateView; the TabHost gets setup and its tabs in onActivityCreated.
	 */
	public TabHost mTabHost;
	private ViewPager mViewPager;
	private SlidingMenuActivity mActivity;
	/**
	 * Index of the current tab, taken from the TabHost in onTabChanged: 0 dictionary, 1 bookmarks,
	 * 2 custom, following addTab order.
	 */
	public int currentPosition;
	/**
	 * These three page fragments are filled lazily by getItem and reused, so each tab keeps a
	 * single instance.
	 */
	public TabDictionaryFragment tabDictionaryFragment;
	public TabBookmarksFragment tabBookmarksFragment ;
	public TabCustomFragment tabCustomFragment;
    private InputMethodManager inputMethodManager;

	public static DictionaryFragment newInstance(){
		return new DictionaryFragment();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		long time1 = System.currentTimeMillis();
        mActivity = (SlidingMenuActivity)getActivity();
        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// These strings serve both as each tab's tag and as its label, and setCurrentTabByTag
		// matches against the tag.
		dictionary = mActivity.getResources().getString(R.string.dictionary_tab_name);
		bookmarks = mActivity.getResources().getString(R.string.bookmarks_tab_name);
		custom = mActivity.getResources().getString(R.string.custom_tab_name);
		
		// The constructor attaches the adapter to the pager while it still has zero pages; each
		// addTab then grows the count.
		TabsDictionaryAdapter mTabsAdapter = new TabsDictionaryAdapter(getActivity(), mTabHost, mViewPager);
		// setup() must run before tabs are added to a TabHost that was found with findViewById.
		mTabHost.setup();
		
		mTabHost.getTabWidget().setDividerDrawable(null);

		// The text indicator set here is replaced inside addTab by a view from
		// ThemeUtil.prepareTabView.
		mTabsAdapter.addTab(mTabHost.newTabSpec(dictionary).setIndicator(dictionary),TabDictionaryFragment.class, null);
		mTabsAdapter.addTab(mTabHost.newTabSpec(bookmarks).setIndicator(bookmarks),TabBookmarksFragment.class, null);
		mTabsAdapter.addTab(mTabHost.newTabSpec(custom).setIndicator(custom),TabCustomFragment.class, null);

        // Restores the tab whose tag was saved under the "tab" key.
        if (savedInstanceState != null) {
		    mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
        
            // Logs how many milliseconds the whole setup took.
            long time2 = System.currentTimeMillis();
    		Log.v("search","DictionaryFragment_time="+(time2-time1));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_view, null);
        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
		
		mViewPager = (ViewPager) view.findViewById(R.id.pager);
         return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item); 
	}

	/**
	 * Uses the activity's support fragment manager, not a child manager, for the page fragments.
	 */
	public class TabsDictionaryAdapter extends FragmentStatePagerAdapter
		  implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener{
			private final Activity mContext;
			private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
			public final TabHost mTabHost;
			private final ViewPager mViewPager;
			/**
			 * Holds the TabInfo of the most recently added tab.
			 */
			public TabInfo info;

			final class TabInfo {
				public final String tag;
				private final Class<?> clss;
				private final Bundle args;

                TabInfo(String _tag, Class<?> _class, Bundle _args) {
                    tag = _tag;
                    clss = _class;
                    args = _args;
                }
			}

			// Supplies empty tab content; the pages live in the ViewPager
			class DummyTabFactory implements TabHost.TabContentFactory {

				private final Context mContext;

				public DummyTabFactory(Context context) {
					mContext = context;
				}

				@Override
				public View createTabContent(String tag) {
					// A zero-size blank view, so the TabHost's own content area takes no room and
					// the pager shows the pages.
					View v = new View(mContext);
					v.setMinimumWidth(0);
					v.setMinimumHeight(0);
					return v;
				}

			}

			public TabsDictionaryAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
				super(activity.getSupportFragmentManager());
				mContext = activity;
				mTabHost = tabHost;
				mViewPager = pager;
				mTabHost.setOnTabChangedListener(this);
				mViewPager.setAdapter(this);
				// With three pages and a limit of 2, every page stays within reach of the current
				// one (for example from page 0, pages 1 and 2), so no tab's view is destroyed on
				// switching.
				mViewPager.setOffscreenPageLimit(2);
				mViewPager.setOnPageChangeListener(this);
			}

			public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
				// TabHost needs content for every tab, so the dummy factory is set before the tab
				// is added.
				tabSpec.setContent(new DummyTabFactory(mContext));
				View tabView;
				tabView = ThemeUtil.prepareTabView(tabSpec.getTag(), mContext);
				tabSpec.setIndicator(tabView);
				String tag = tabSpec.getTag();
				info = new TabInfo(tag, clss, args);
				mTabs.add(info);
				mTabHost.addTab(tabSpec);
				// Notifies the pager that getCount grew by one.
				notifyDataSetChanged();
			}

			@Override
			public int getCount() {
				return mTabs.size();
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager treat every page as changed on
				// notifyDataSetChanged and ask getItem again; getItem returns the cached
				// fragments.
				return PagerAdapter.POSITION_NONE;
			}
			
			@Override
			public Fragment getItem(int position) {
			    Fragment f = null;
			    // Positions 0 to 2 match the order of the addTab calls. Any other position returns
			    // null.
			    switch (position) {
			    case 0:
			    	if (null == tabDictionaryFragment) {
			    		  tabDictionaryFragment = TabDictionaryFragment.newInstance();
			    	}

			    	f = tabDictionaryFragment;
			    	break;
			    case 1:
			    	if (null == tabBookmarksFragment) {
			    		tabBookmarksFragment = TabBookmarksFragment.newInstance();
					}
			    	f =  tabBookmarksFragment;
			    	break;
			    case 2:
			    	if (null == tabCustomFragment) {
			    		tabCustomFragment = TabCustomFragment.newInstance();
			    	}
			    	f = tabCustomFragment;
			    	break;
			    }

			    return f;
			}



			@Override
			public void onTabChanged(String tabId) {
				// Moves the pager to the tab's index. Then, if bookmarks changed, it refreshes the
				// pager and the visible tab's list adapter.
				currentPosition = mTabHost.getCurrentTab();
				mViewPager.setCurrentItem(currentPosition);
				if(TabDictionaryFragment.bookmarksChanged){
					notifyDataSetChanged();
					if(currentPosition == 0 && tabDictionaryFragment!= null){
						tabDictionaryFragment._searchViewAdapter.notifyDataSetChanged();
					}else if(currentPosition == 1 && tabBookmarksFragment != null){
						tabBookmarksFragment.bmAdapter.notifyDataSetChanged();
					}
					// The static flag is cleared after one refresh, so later tab changes skip this
					// work until it is set again.
					TabDictionaryFragment.bookmarksChanged = false;
				}
				hideSoftInput();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageSelected(int position) {
				try {
					TabWidget widget = mTabHost.getTabWidget();
					int oldFocusability = widget.getDescendantFocusability();
					// Descendant focus is blocked while the tab is changed so the tab widget does
					// not take focus from the pager. The previous setting is then restored.
					widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
					// This fires onTabChanged, which calls setCurrentItem with the page that is
					// already selected.
					mTabHost.setCurrentTab(position);
					widget.setDescendantFocusability(oldFocusability);
				} catch (Exception e) {
					// Any exception is only printed, and the page change stands.
					e.printStackTrace();
				}
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
			
		}

		
		/**
		 * Replaces whatever is in containerViewID with frag using the activity's fragment manager,
		 * optionally pushing onto the back stack. commit schedules the change rather than running
		 * it immediately.
		 */
		public void replaceTabView(int containerViewID, Fragment frag, String tag,
				boolean addToBackStack) {
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(containerViewID, frag, tag);
			if (addToBackStack)
				ft.addToBackStack(null);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.commit();
		}
	
	/**
	 * Same rule as the side menu: does nothing without an input manager or a focused view.
	 */
	private void hideSoftInput() {
		if (inputMethodManager != null) {
			View v1 = mActivity.getCurrentFocus();
			if (v1 != null) {
				  inputMethodManager.hideSoftInputFromWindow(v1.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
