/*
 * Wraps a list of matching titles; _data is public and set_data stores the given list itself.
 */
package com.syledor.lawGuide.data;

import java.util.ArrayList;

public class SearchData {
	public ArrayList<String> _data = new ArrayList<String>();

	public void set_data(ArrayList<String> _data) {
		this._data = _data;
	}
	
	public int getCount()
	{
		return _data.size();
	}
	
	public String getTitle(int pos)
	{
		return _data.get(pos);
	}
}
