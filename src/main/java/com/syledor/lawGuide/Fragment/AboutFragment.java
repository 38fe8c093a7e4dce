/*
 * Builds the About screen in two steps. onCreateView inflates the layout and keeps its TabHost.
 * onActivityCreated, which runs later, sets the host up, registers one tab per layout id and adds
 * a child fragment into each of those layouts. Asking for an options menu and invalidating it
 * makes onPrepareOptionsMenu run against the activity's menu.
 */
package com.syledor.lawGuide.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.adapter.TabViewPageAdapter;

/**
 * About section: the Contact and Social tabs, each one a child fragment shown by the TabHost.
 */
public class AboutFragment extends Fragment {

	private TabHost mTabHost;

	public static AboutFragment newInstance() {
		return new AboutFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the root's layout params from the XML are not applied; the fragment
		// manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.about_view, null);
		mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
		getActivity().invalidateOptionsMenu();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String contact = getString(R.string.contact_tab_name);
		String social = getString(R.string.social_tab_name);

		// setup() must run before any tab is added, since TabHost.addTab throws when setup has not
		// been called.
		mTabHost.setup();
		TabViewPageAdapter tabsAdapter = new TabViewPageAdapter(getActivity(), mTabHost);
		tabsAdapter.addTab(mTabHost.newTabSpec(contact).setContent(R.id.contact_layout), null);
		tabsAdapter.addTab(mTabHost.newTabSpec(social).setContent(R.id.social_layout), null);

		// Each tab's content id is also the container of one child fragment, so selecting a tab
		// shows the fragment added into that layout.
		getChildFragmentManager().beginTransaction()
				.add(R.id.contact_layout, TabContactFragment.newInstance())
				.add(R.id.social_layout, TabSocialFragment.newInstance())
				.commit();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Hides the dictionary's search item while this section is shown.
		menu.removeGroup(0);
	}
}
