/*
 * Registers tabs with a TabHost and records each one as a TabInfo so the pager's count follows the
 * tabs added. addTab builds each tab's indicator with ThemeUtil.prepareTabView, labelled with the
 * spec's tag. It appends the TabInfo, adds the spec to the host and notifies the pager.
 * instantiateItem returns the stored TabInfo and adds no view. isViewFromObject answers false for
 * every pair, and saveState keeps nothing.
 */
package com.syledor.lawGuide.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import com.syledor.lawGuide.Util.ThemeUtil;

import java.util.ArrayList;

public class TabViewPageAdapter extends PagerAdapter  {
	
	private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
	private Activity mContext;
	private TabHost mTabHost;
	/**
	 * Holds only the most recently added tab's TabInfo; each addTab overwrites it.
	 */
	TabInfo info;
	public TabViewPageAdapter(Activity c, TabHost host) {
		mContext = c;
		mTabHost = host;
	}


	@Override
	public int getCount() {
		return mTabs.size();
	}
	
	
	public void addTab(TabHost.TabSpec tabSpec, Bundle args) {
		String tag;
		View tabView;
		
		// The indicator must be set before mTabHost.addTab, because the host builds the tab from
		// the spec's indicator when it is added.
		tabView	 = ThemeUtil.prepareTabView(tabSpec.getTag(), mContext);
	     tabSpec.setIndicator(tabView);   
	    
		 tag = tabSpec.getTag();
		 info = new TabInfo(tag, args);

		 mTabs.add(info);
		 mTabHost.addTab(tabSpec);
		 // Tells the pager that getCount has grown by one.
		 notifyDataSetChanged();
		

	}

	@Override
	public Object instantiateItem(View container, int position) {
		return mTabs.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return false;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		  // instantiateItem hands out a TabInfo and adds no view, so only a view is removed.
		  if (object instanceof View)
			  ((ViewPager)container).removeView((View)object);
		
		}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}

	@Override
    public void finishUpdate(View container) {}
	
	/**
	 * Pairs a tab's tag with the Bundle passed to addTab; args is stored but not read in this
	 * class.
	 */
	final class TabInfo  {
        public final String tag;
        private final Bundle args;
        

        TabInfo(String _tag, Bundle _args) {
            tag = _tag;
            args = _args;
        }

	}

	
}
