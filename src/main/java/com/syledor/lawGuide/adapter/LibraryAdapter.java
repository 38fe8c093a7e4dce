/*
 * Shows LibraryData entries as single-text rows, reusing inflated rows through a ViewHolder stored
 * in each view's tag. setData must be called before the list queries the adapter, as getCount and
 * getView read _data without a check.
 */
package com.syledor.lawGuide.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.data.LibraryData;

public class LibraryAdapter extends BaseAdapter {

	private LibraryData _data;

	private Activity _context;

	public LibraryAdapter(Activity activity) {

		_context = activity;
	}

	public void setData(LibraryData data) {
		_data = data;
	}

	@Override
	public int getCount() {
		return _data.getSize();
	}

	@Override
	public Object getItem(int position) {
		return _data.getItem(position);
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
					R.layout.library_item, null);
			holder = new ViewHolder();
			holder._content = (TextView) convertView
					.findViewById(R.id.TextViewLibrary);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Set on both fresh and recycled rows, so a reused view never shows an earlier position's
		// text.
		holder._content.setText(_data.getItem(position));

		return convertView;
	}

	private static class ViewHolder {
		public TextView _content;
	}

}
