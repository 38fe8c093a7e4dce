/*
 * Feeds a side-menu ListView with one row per TabItem, showing its name and icon. A selected item
 * gets a highlighted background and pressed text colour. For the four known tab names, it also
 * gets a selected-state icon. The list passed to the constructor is kept by reference, so the
 * caller's later edits show after notifyDataSetChanged.
 */
package com.syledor.lawGuide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syledor.lawGuide.Fragment.BackListFragment;
import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;
import com.syledor.lawGuide.data.TabItem;

import java.util.ArrayList;

public class BackListAdapter extends BaseAdapter {
	
     /**
      * Replaced by the constructor argument, so this initial empty list is only the value before
      * construction completes.
      */
     public  ArrayList<TabItem> tabItemList = new ArrayList<TabItem>();
     private  SlidingMenuActivity mActivity;
     private BackListFragment	base;
     	
	public BackListAdapter(SlidingMenuActivity mContext,BackListFragment mBase,ArrayList<TabItem> mDatas) {
		mActivity = mContext;
		base = mBase;
		tabItemList = mDatas;
	}
	@Override
	public int getCount() {
		return tabItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return tabItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TabItem current = (TabItem)getItem(position);
		// convertView is ignored and a fresh row is inflated for every position, so no stale
		// colours or icons from another item can carry over.
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.tabitem_view, null);
		TextView textView =  (TextView) layout.findViewById(R.id.tab_name);
		ImageView imageView = (ImageView) layout.findViewById(R.id.tab_image);
		textView.setText(current.getTabName());
		imageView.setImageResource(current.getImageRes());
		if(current.isSelect()){
			layout.setBackgroundColor(mActivity.getResources().getColor(R.color.tab_select));
			textView.setTextColor(mActivity.getResources().getColor(R.color.tab_name_press));
			// Names are matched exactly and case-sensitively. A selected item with any other name
			// keeps the icon from getImageRes.
			if(current.getTabName().equals("Dictionary")){
				imageView.setImageResource(R.drawable.dictionaryicon_select_xh);
			}
			if(current.getTabName().equals("Resources")){
				imageView.setImageResource(R.drawable.resourcesicon_select_xh);
			}
			if(current.getTabName().equals("Advice")){
				imageView.setImageResource(R.drawable.adviceicon_select_xh);
			}
			if(current.getTabName().equals("About")){
				imageView.setImageResource(R.drawable.abouticon_select_xh);
			}
		}
		return layout;
	}

}
