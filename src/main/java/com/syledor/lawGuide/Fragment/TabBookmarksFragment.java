/*
 * Shows the saved bookmarks as a list and lets the user open one as a word page and remove it from
 * there. onCreateView only creates an empty ViewSwitcher, and onActivityCreated later adds its two
 * children: the bookmark list at index 0 and the word view at index 1. A click on a row's title
 * layout, whose tag carries the adapter's ViewHolder, loads that word's data, switches to the word
 * view, and points its button at deleting that title. Deleting switches back to the list and gives
 * it an adapter rebuilt from BookmarkManager.
 */
package com.syledor.lawGuide.Fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.adapter.BookMarkAdapter;
import com.syledor.lawGuide.data.BookMarkData;
import com.syledor.lawGuide.data.BookmarkManager;
import com.syledor.lawGuide.data.WordData;
import com.syledor.lawGuide.data.WordsManager;
import com.syledor.lawGuide.slidingmenu.WordView;

public class TabBookmarksFragment extends Fragment implements OnClickListener,OnItemClickListener,OnTouchListener{

	public BookMarkAdapter bmAdapter;
	/**
	 * Static, so every instance of this fragment shares one reference; each onActivityCreated
	 * replaces it with a fresh read of all bookmarks.
	 */
	private static BookMarkData bmData;
	private BookmarkManager _bookMarkManager;
	private WordsManager _wordsManager;
	private View wordLayout;
	private View _bookMarkView;
	private ListView listView;
	private WordView _wordView;
	private Button removeBookmarks;
	public ViewSwitcher switcher;
	public LinearLayout bookmarksLayout;
	public LinearLayout datasLayout;
    private String _currWord;
	private ActionBar bar;
	
	public TabBookmarksFragment() {
		
	}
	
	public static TabBookmarksFragment newInstance() {
		return new TabBookmarksFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bar = getActivity().getActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		_bookMarkManager = BookmarkManager.getInstance();
		_wordsManager = WordsManager.getInstance();
		bmData = _bookMarkManager.getAll();
		// The word layout is inflated once and reused for every opened bookmark; onClick looks up
		// its bookmark button in this same layout.
		wordLayout = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.word,null);
		_wordView = new WordView(wordLayout);
		
		_bookMarkView = getActivity().getLayoutInflater().inflate(R.layout.tab_bookmarks_view,null);
		listView = (ListView) _bookMarkView.findViewById(R.id.listView);
		
		// switcher exists only because onCreateView ran first; the order of these two calls fixes
		// child 0 as the list and child 1 as the word view.
		switcher.addView(_bookMarkView);
		switcher.addView(_wordView.getView());
		bmAdapter = new BookMarkAdapter(this);
		bmAdapter.set_data(bmData);
		listView.setAdapter(bmAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wordTitleLayout: 
			listView.setBackgroundResource(R.color.list_backgroud);
			// The clicked view's tag must be a BookMarkAdapter.ViewHolder, or the cast throws
			// ClassCastException; its text is the bookmarked title used as the lookup key.
			final BookMarkAdapter.ViewHolder vHolder = (BookMarkAdapter.ViewHolder) v.getTag();
			final String title = vHolder.textView.getText().toString();
			WordData _data = WordsManager.getInstance().getWordData(title,getActivity());
			_currWord = title;
			_wordView.setWordTitle(title);
			_wordView.setWordContent(_data);   
			switcher.setDisplayedChild(1);
			
		    removeBookmarks = (Button) wordLayout.findViewById(R.id.ImageButtonBookMark);
		    removeBookmarks.setText(getActivity().getResources().getString(R.string.remove_bookmarks));
		    // Each opened bookmark sets a new listener on the shared button and replaces the last
		    // one, so the button deletes the title captured by this click.
		    removeBookmarks.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					Toast.makeText(getActivity(), "This word has been removed from your bookmarks", Toast.LENGTH_SHORT).show();
					_bookMarkManager.deleteData(title);
					// The list is shown again before it is rebuilt, so the removal is visible as
					// soon as the user returns.
					switcher.setDisplayedChild(0);
					// These locals shadow the fields of the same names, so the list gets a new
					// adapter while the bmData and bmAdapter fields still hold the ones built in
					// onActivityCreated.
					BookMarkData bmData = _bookMarkManager.getAll();
					BookMarkAdapter bmAdapter = new BookMarkAdapter(TabBookmarksFragment.this);
					bmAdapter.set_data(bmData);
					listView.setAdapter(bmAdapter);
				}
			});
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The ViewSwitcher flips between the bookmark list and the word view
		switcher = new ViewSwitcher(getActivity());
		// Asks the activity to rebuild its options menu, so this fragment's onCreateOptionsMenu
		// runs against the current menu.
		getActivity().invalidateOptionsMenu();
		return switcher;
	}
	
	/**
	 * Every item, home included, falls through to the same break, and returning true reports it as
	 * handled without doing anything.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
		default:
			break;
		
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A plain item click only recolours the list; opening a word goes through onClick on the
		// row's title layout.
		parent.setBackgroundResource(R.color.button_color);
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Items added without a group carry group id 0, so this strips every ungrouped item the
		// activity put in the menu.
		menu.removeGroup(0);
	}

	public void setHasOptionsMenu(boolean hasMenu) {
		super.setHasOptionsMenu(hasMenu);
	}
	
}
