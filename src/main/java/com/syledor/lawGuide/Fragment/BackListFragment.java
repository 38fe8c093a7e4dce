/*
 * Builds the sliding side menu as a four-entry list and switches the host activity's main content
 * when an entry is tapped. newInstance records which menu id to highlight. onCreateView finds the
 * list view. onActivityCreated then builds the tab items, wraps them in a BackListAdapter and
 * marks the matching entry as selected. A tap hides the keyboard, toggles the sliding menu and
 * posts a task that shows the chosen fragment and moves the selection mark.
 */
package com.syledor.lawGuide.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;
import com.syledor.lawGuide.adapter.BackListAdapter;
import com.syledor.lawGuide.data.TabItem;
import com.syledor.lawGuide.slidingmenu.SlidingMenuTool;

import java.util.ArrayList;

public class BackListFragment extends Fragment {

	/**
	 * With the default -1, no entry is highlighted unless newInstance is given an id equal to some
	 * tab's menu id.
	 */
	private int selectedMid = -1;
	private ListView listView;
	private BackListAdapter adapter;
	private SlidingMenuActivity mActivity;
	private InputMethodManager inputMethodManager;
	/**
	 * Filled by initTabMenu; the adapter is built over this same list and exposes it as
	 * tabItemList.
	 */
	private ArrayList<TabItem> tabLists = new ArrayList<TabItem>();
	
	  public static BackListFragment newInstance(int mid){
			BackListFragment fragment = new BackListFragment();
			fragment.selectedMid = mid;
			return fragment;
	  }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.backlist_layout,null);
		listView =(ListView)view.findViewById(R.id.menu_list);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		mActivity = (SlidingMenuActivity)getActivity();
		// May be null; hideSoftInput checks for that before using it.
		inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		initTabMenu();
		adapter = new BackListAdapter(mActivity,this,tabLists);
		listView.setAdapter(adapter);

		long time1 = System.currentTimeMillis();
		// Marks every entry whose menu id equals selectedMid. The elapsed milliseconds of this
		// loop are logged under the "search" tag.
		for (int i = 0;i < adapter.tabItemList.size();i++) {
			if (adapter.tabItemList.get(i).getMenuid() == selectedMid) {
				adapter.tabItemList.get(i).setSelect(true);
			}
		}
		long time2 = System.currentTimeMillis();
		Log.v("search","time2="+(time2-time1));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
					// Hides the keyboard before the menu closes, so it does not stay over the new
					// screen.
					hideSoftInput();
					mActivity.toggle();

				// Switch fragments after the menu toggle has been posted
				Handler mHandler = new Handler();
	            // The Handler is bound to the UI thread's looper, so run executes in a later
	            // message, after this click callback and the toggle call have returned.
	            mHandler.post(new Runnable() {
	
	                public void run() {
					mActivity.showFragment(adapter.tabItemList.get(position).getMenuid());
					// Clears every entry and then sets only the tapped one, so exactly one entry
					// is selected. notifyDataSetChanged then redraws the rows.
					for (int i = 0;i < adapter.tabItemList.size();i++) {
						adapter.tabItemList.get(i).setSelect(false);
					}
					adapter.tabItemList.get(position).setSelect(true);
					adapter.notifyDataSetChanged();
	                	
	                }});
			}
		});
		
	}
	
	/**
	 * Insertion order fixes list positions: dictionary 0, advice 1, resources 2, about 3. The last
	 * constructor argument is the menu id that showFragment receives.
	 */
	public void initTabMenu() {
		TabItem dictionary = new TabItem(mActivity.getString(R.string.menu_tab_dictionary),R.drawable.dictionary_selector,false,SlidingMenuTool.DICTIONARY_TAB);
		tabLists.add(dictionary);
		TabItem advice = new TabItem(mActivity.getString(R.string.menu_tab_advice),R.drawable.adviceicon_xh,false,SlidingMenuTool.ADVICE_TAB);
		tabLists.add(advice);
		TabItem resource = new TabItem(mActivity.getString(R.string.menu_tab_resources),R.drawable.resourcesicon_xh,false,SlidingMenuTool.RESOURCES_TAB);
		tabLists.add(resource);
		TabItem about = new TabItem(mActivity.getString(R.string.menu_tab_about),R.drawable.abouticon_xh,false,SlidingMenuTool.ABOUT_TAB);
		tabLists.add(about);
		
	}
	
	/**
	 * Does nothing when the input manager is missing or no view has focus. HIDE_NOT_ALWAYS leaves
	 * the keyboard up if the user opened it explicitly.
	 */
	private void hideSoftInput() {
		Log.v("search","hideSoftInput");
		if (inputMethodManager != null) {
			View v1 = mActivity.getCurrentFocus();
			if (v1 != null) {
				  inputMethodManager.hideSoftInputFromWindow(v1.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
