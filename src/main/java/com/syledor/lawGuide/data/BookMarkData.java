/*
 * Holds bookmark titles in order; getWordTitle returns null for a position outside the list rather
 * than throwing.
 */
package com.syledor.lawGuide.data;

import java.util.ArrayList;

public class BookMarkData {
	private ArrayList<String> _data = new ArrayList<String>();
	public int getCount()
	{
		return _data.size();
	}
	public String getWordTitle(int pos)
	{
		if (pos>=0 && pos<_data.size())
		{
			return _data.get(pos);
		}
		return null;
	}
	public void set_data(ArrayList<String> _data) {
		this._data = _data;
	}
	
}
