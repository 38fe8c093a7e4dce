/*
 * Wraps an inflated view and fills its title and content TextViews, looking each one up by id on
 * every call.
 */
package com.syledor.lawGuide.slidingmenu;

import android.view.View;
import android.widget.TextView;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.data.WordData;

public class WordView {

	public TextView wordTitle;
	private View _view;

	public WordView(View v) {
		_view = v;
	}

	public View getView() {
		return _view;
	}

	public void setWordContent(WordData data) {

		TextView tv = (TextView) _view.findViewById(R.id.WordTextView);
		String content = data.get_content();
		// The regex matches a literal backslash followed by n, not a newline, so stored text
		// "a\nb" becomes two lines.
		content = content.replaceAll("\\\\n", "\n");
		// A literal backslash-r pair becomes a space rather than a line break.
		content = content.replaceAll("\\\\r", " ");
		tv.setText(content);
	}

	public void setWordTitle(String title) {
		wordTitle = (TextView) _view.findViewById(R.id.TitleTextView);
		wordTitle.setText(title.toCharArray(), 0, title.length());
	}

}
