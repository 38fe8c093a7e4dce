/*
 * The main dictionary screen: it lists word titles, filters them as the user types in the action
 * bar SearchView, opens a word page, and lets the user bookmark or copy that word. As in the
 * bookmarks tab, onCreateView returns an empty ViewSwitcher and onActivityCreated adds the word
 * list at index 0 and the word view at index 1. Both data managers get their helper from the
 * activity before the first query. Filtering replaces the list adapter on each query change, and a
 * row click loads that word into _data and shows the word view. Many touch and click handlers hide
 * the keyboard and clear the SearchView's focus.
 */
package com.syledor.lawGuide.Fragment;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SearchView.OnCloseListener;
import android.widget.SearchView.OnQueryTextListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;
import com.syledor.lawGuide.adapter.SearchAdapter;
import com.syledor.lawGuide.data.BookmarkManager;
import com.syledor.lawGuide.data.SearchData;
import com.syledor.lawGuide.data.WordData;
import com.syledor.lawGuide.data.WordsManager;
import com.syledor.lawGuide.slidingmenu.WordView;

public class TabDictionaryFragment extends Fragment implements OnItemClickListener,OnTouchListener,TextWatcher,OnClickListener,OnQueryTextListener,OnCloseListener {
	
	private ListView listView;
	private WordsManager _wordsManager;
	private InputMethodManager inputMethodManager;
	
	public SearchAdapter _searchViewAdapter;
	/**
	 * Static, so it is shared across instances; onClick sets it to true on every bookmark press,
	 * whether or not the add succeeds, and nothing here resets it.
	 */
	public static boolean bookmarksChanged = false;
	private LinearLayout wordLayout;
	private LinearLayout wordLayout2;
	private LinearLayout layout;
	/**
	 * Holds the data of the last opened word; the bookmark button reads its title, so it must be
	 * set by onItemClick before the button is pressed.
	 */
	private WordData _data;
	private SearchData data;
	private WordView _wordView;
	private Button addBookmarks;
	private BookmarkManager _bookmarkManager;
	private ActionBar bar;
	/**
	 * Kept so the home handler can rebuild the same menu when returning from the word view.
	 */
	public Menu new_menu;
	private SlidingMenuActivity mActivity;
	private TextView textView;
    public ViewSwitcher switcher;
    public SearchView searchView = null;
	
	public TabDictionaryFragment() {
		
	}
	
	public static TabDictionaryFragment newInstance() {
		return new TabDictionaryFragment();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	public void setHasOptionsMenu(boolean hasMenu) {
		super.setHasOptionsMenu(hasMenu);
	}
	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity = (SlidingMenuActivity) getActivity();
		bar = getActivity().getActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setDisplayShowHomeEnabled(true); 
		bar.setDisplayShowTitleEnabled(true); 
		_wordsManager = WordsManager.getInstance();
		// createHelper is called on both managers before getNewSearchData2 and any later lookups
		// use them.
		_wordsManager.createHelper(getActivity());
		_bookmarkManager = BookmarkManager.getInstance();
		_bookmarkManager.createHelper(getActivity());
		// time1 to time2 measures, in milliseconds, how long the initial title list takes to load,
		// and the result is logged under the "search" tag.
		long time1 = System.currentTimeMillis();
		data = _wordsManager.getNewSearchData2();
		long time2 = System.currentTimeMillis();
		Log.v("search", ""+(time2-time1));
		_searchViewAdapter = new SearchAdapter(getActivity());
		_searchViewAdapter.set_data(data);
		
		layout = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.tab_dictionary_view,null);
		wordLayout = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.word,null);
		_wordView = new WordView(wordLayout);
		listView = (ListView) layout.findViewById(R.id.listView);
		// The bookmark button and content text live in the single word layout, which is reused for
		// every word opened.
		addBookmarks = (Button) wordLayout.findViewById(R.id.ImageButtonBookMark);
		textView = (TextView) wordLayout.findViewById(R.id.WordTextView);
		
		addBookmarks.setOnClickListener(this);
		switcher.addView(layout);
		switcher.addView(_wordView.getView());
		listView.setOnTouchListener(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(_searchViewAdapter);
		
		inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		wordLayout2 = (LinearLayout) wordLayout.findViewById(R.id.word_linearlayout);
		wordLayout2.setOnTouchListener(this);
		
		// A long press on the content asks whether to copy it; yes puts the title, a blank line
		// and the content text on the clipboard.
		textView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		    	alert.setMessage(R.string.copycontent);
		        alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	ClipboardManager copy = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));  
		            	copy.setText(_wordView.wordTitle.getText().toString() + "\n\n" + textView.getText().toString());
		            }
	    	});
	    	alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton){}
	    	});
	    	alert.show();
		// Returning false leaves the long press unconsumed, so the click listener below can still
		// fire on release.
		return false;
			}
		});
		
        textView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				hideSoftInput();
			}
		});
        
        textView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				hideSoftInput();
				return false;
			}
		});
        
        wordLayout2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideSoftInput();
			}
		});
        
        // time2 to time3 is the time spent on the rest of the view setup.
        long time3 = System.currentTimeMillis();
        Log.v("search", "time 44="+(time3-time2));
	}
	
	private void hideSoftInput() {
		Log.v("search", "hideSoftInput");
		if (inputMethodManager != null) {
			View v = mActivity.getCurrentFocus();
			if (v != null) {
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// Clearing the SearchView's focus keeps it from taking the focus back and
				// reopening the keyboard; this only happens when some view had focus.
				if (searchView != null) {
					searchView.clearFocus();
				}
			}
		}
	}
	
	/**
	 * Ungrouped items are cleared before inflating; the home handler calls this again with the
	 * stored menu to restore the search item and its listener.
	 */
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		new_menu = menu;
		menu.removeGroup(0);
		inflater.inflate(R.menu.lawguide_main_layout, menu);
		MenuItem search = menu.findItem(R.id.search);
		// The SearchView comes from the search item's action view, and its query callbacks come
		// back to onQueryTextChange and onQueryTextSubmit here.
		searchView = (SearchView) search.getActionView();
		searchView.requestFocus();
		searchView.setOnQueryTextListener(this);
	}
	
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		switcher = new ViewSwitcher(getActivity());
		return switcher;
	}
	
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	public void onResume() {
		super.onResume();
    }
	
	@Override
	public void onClick(View v) {
		hideSoftInput();
		bookmarksChanged = true;
		// The boolean from addData picks the toast: true shows the added message, false the
		// already-added one.
		boolean result = BookmarkManager.getInstance().addData(_data.get_title());
		if(result){
			Toast.makeText(getActivity(), "This word has been added to your bookmarks", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "This word has already been added to your bookmarks", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		hideSoftInput();
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only String items trigger a lookup; for any other item, _data keeps the previously
		// opened word's data.
		if (_searchViewAdapter.getItem(position) != null && _searchViewAdapter.getItem(position) instanceof String){
			_data = WordsManager.getInstance().getWordData((String) _searchViewAdapter.getItem(position),getActivity());
		}
		_wordView.setWordTitle((String) _searchViewAdapter.getItem(position));
		_wordView.setWordContent(_data);   
		switcher.setDisplayedChild(1);
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Back from the word view: rebuild the menu and show the list again
			if (switcher.getDisplayedChild() != 0) {
				onCreateOptionsMenu(new_menu,mActivity.getMenuInflater());
				switcher.setDisplayedChild(0);
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filtering runs only while the SearchView is expanded; each change queries matching
		// titles and swaps in a new adapter. Typing while a word is open switches back to the
		// list, so the results are visible.
		if (!searchView.isIconified()) {
			SearchData data = _wordsManager.getWordTitle(newText,mActivity);
			SearchAdapter adapter = new SearchAdapter(getActivity());
			_searchViewAdapter = adapter;
			_searchViewAdapter.set_data(data);
			listView.setAdapter(adapter);
			listView.invalidate();
			_searchViewAdapter.notifyDataSetChanged();
			// onClose returns true, which tells the SearchView to skip its default clearing and
			// collapsing when closed.
			searchView.setOnCloseListener(this);
			if (switcher.getDisplayedChild() == 1)
				switcher.setDisplayedChild(0);
		}
		// Returning false lets the SearchView carry out its own default handling of the text
		// change.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		hideSoftInput();
		if (switcher.getDisplayedChild() == 1)
			switcher.setDisplayedChild(0);
		// Returning true marks the submit as handled, so the SearchView does not start its own
		// search action.
		return true;
	}

	@Override
	public boolean onClose() {
		return true;
	}	
	
}
