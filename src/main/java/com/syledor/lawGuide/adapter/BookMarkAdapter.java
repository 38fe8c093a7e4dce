/*
 * Binds bookmark titles to list rows for TabBookmarksFragment, which also receives every click and
 * touch on the rows and their delete buttons. set_data must be called before the list asks for its
 * count, since getCount reads _data directly.
 */
package com.syledor.lawGuide.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syledor.lawGuide.Fragment.TabBookmarksFragment;
import com.syledor.lawGuide.R;
import com.syledor.lawGuide.data.BookMarkData;

public class BookMarkAdapter extends BaseAdapter {
	private TabBookmarksFragment _context;
	private BookMarkData _data;

	public BookMarkAdapter(TabBookmarksFragment act) {
		_context = act;
	}

	public void set_data(BookMarkData _data) {
		this._data = _data;
	}

	@Override
	public int getCount() {
		return _data.getCount();
	}

	@Override
	public Object getItem(int position) {
		return _data.getWordTitle(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot use ids to tell bookmarks apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = _context.getActivity().getLayoutInflater()
					.inflate(R.layout.wordtitle, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.wordTitle);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(_data.getWordTitle(position));
		// The button is looked up on every bind, not held in the ViewHolder. Its tag is reset each
		// time so a recycled row's button carries the title of its current position. It starts
		// invisible, leaving the fragment to reveal it.
		ImageButton tib = (ImageButton) convertView.findViewById(R.id.ImageButtonDelete);
		tib.setVisibility(View.INVISIBLE);
		tib.setTag(_data.getWordTitle(position));
		tib.setOnClickListener(_context);
		// Listeners are set on every bind, which keeps recycled rows wired to the fragment.
		convertView.setOnClickListener(_context);
		
		convertView.setOnTouchListener(_context);
		
		return convertView;
	}

	static public class ViewHolder {

		public TextView textView;
	}

}
