/*
 * Lists SearchData titles in the shared word-title row layout with its delete button hidden. Rows
 * are recycled through a ViewHolder kept in each view's tag. The data and activity fields are
 * protected and exposed by get_data and set_data, so subclasses and callers can swap the result
 * set. set_data must come before the list asks for a count.
 */
package com.syledor.lawGuide.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.data.SearchData;

public class SearchAdapter extends BaseAdapter {

	protected SearchData _data;

	protected Activity _context;

	public SearchData get_data() {
		return _data;
	}

	public void set_data(SearchData _data) {
		this._data = _data;
	}

	public SearchAdapter(Activity activity) {
		_context = activity;
	}

	@Override
	public int getCount() {
		return _data.getCount();
	}

	@Override
	public Object getItem(int position) {
		return _data.getTitle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			convertView = _context.getLayoutInflater().inflate(
					R.layout.wordtitle, null);

			holder = new ViewHolder();
			holder._content = (TextView) convertView
					.findViewById(R.id.wordTitle);
			convertView.setTag(holder);
			ImageButton tib = (ImageButton) convertView
					.findViewById(R.id.ImageButtonDelete);
			// Hidden only when the row is first inflated. Recycled rows come from this adapter and
			// already have the button hidden.
			tib.setVisibility(View.INVISIBLE);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder._content.setText(_data.getTitle(position));
		return convertView;
	}

	private static class ViewHolder {
		public TextView _content;
	}

}
