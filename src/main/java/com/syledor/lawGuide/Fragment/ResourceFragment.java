/*
 * Shows a list of library links loaded from two raw resources and opens the tapped link through an
 * ACTION_VIEW intent. onActivityCreated parses both data sets, shows the first and sets _level to
 * 0. _level decides which data set the list shows in onResume and which one supplies links in
 * onItemClick. The home menu item returns from level 1 to level 0. Like the advice screen, the
 * fragment joins the options menu and removes group 0.
 */
package com.syledor.lawGuide.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;
import com.syledor.lawGuide.adapter.LibraryAdapter;
import com.syledor.lawGuide.data.LibraryData;

public class ResourceFragment extends Fragment implements AdapterView.OnItemClickListener{

	private ListView _itemsView;
	private LibraryData _firstLevelData;
	private LibraryData _secondLevelData;
	/**
	 * 0 shows the first data set and 1 the second. Any other value leaves onResume without setting
	 * an adapter and makes clicks do nothing.
	 */
	private int _level = 0;
	private SlidingMenuActivity mActivity;
	
	public static ResourceFragment newInstance(){
		return new ResourceFragment();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		mActivity = (SlidingMenuActivity)getActivity();
		
		// Both levels are parsed up front, so switching levels needs no reload.
		_firstLevelData = new LibraryData(mActivity, R.raw.resource);
		_secondLevelData = new LibraryData(mActivity, R.raw.lawguide);
		LibraryAdapter _libAdapter = new LibraryAdapter(mActivity);
		_libAdapter.setData(_firstLevelData);
		_itemsView.setAdapter(_libAdapter);
		_itemsView.setOnItemClickListener(this);
		_level = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.resource_view, null);
		_itemsView = (ListView) view.findViewById(R.id.list);
		 // Forces a menu rebuild so onPrepareOptionsMenu removes group 0 for this screen.
		 getActivity().invalidateOptionsMenu();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@Override
	public void setHasOptionsMenu(boolean hasMenu) {
		super.setHasOptionsMenu(hasMenu);
	}
	
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		menu.removeGroup(0);
	}
	
	public void onResume() {
		// onResume runs after onActivityCreated, so the data sets are loaded here. The adapter is
		// rebuilt from the data set of the current level.
		if(_level == 0){
			LibraryAdapter _libAdapter = new LibraryAdapter(mActivity);
			_libAdapter.setData(_firstLevelData);
			_itemsView.setAdapter(_libAdapter);
		}
		if (1 == _level) {
			LibraryAdapter _libAdapter = new LibraryAdapter(mActivity);
			_libAdapter.setData(_secondLevelData);
			_itemsView.setAdapter(_libAdapter);
		}
		
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(_level == 0){
			String strLink = _firstLevelData.getLink(position);
			Uri tUri = Uri.parse(strLink);
			Intent returnIt = new Intent(Intent.ACTION_VIEW, tUri);
			startActivity(returnIt);
		}
		else if(1 == _level){
			String strLink = _secondLevelData.getLink(position);
			Uri tUri = Uri.parse(strLink);
			Intent returnIt = new Intent(Intent.ACTION_VIEW, tUri);
			startActivity(returnIt);
		}
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			// At level 0 it returns false so the activity handles home itself; at level 1 it goes
			// back to the first list. Every other item also reaches return true and is reported as
			// handled.
			if (_level == 0) {
				return false;
			} else if (1 == _level) {
				// Go back from the second level to the first
				LibraryAdapter _libAdapter = new LibraryAdapter(mActivity);
				_libAdapter.setData(_firstLevelData);
				_itemsView.setAdapter(_libAdapter);
				_level = 0;
			}
		}
		return true;

	}
	
}
