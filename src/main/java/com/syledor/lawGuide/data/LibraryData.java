/*
 * Reads a raw resource as alternating lines, a title then its link, into two parallel lists that
 * share indexes.
 */
package com.syledor.lawGuide.data;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * LibraryData类
 * 从文本文件读取所需数据，并存放到
 * ArrayList<String> _srcItems中
 * ArrayList<String> _links中
 */

public class LibraryData {
	
	private Activity _context;
	private ArrayList<String> _srcItems; 
	private ArrayList<String> _links; 
	
	public LibraryData(Activity context,int srcId)
	{
		_context = context;
		_srcItems = new ArrayList<String>();//_srcItems为一个储存主标题的ArrayList<String>
		_links = new ArrayList<String>();//_links为一个储存超链接的ArrayList<String>
		
		InputStream is = _context.getResources().openRawResource(srcId);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		try 
		{
			String strItem = br.readLine();
			String strLink = br.readLine();
			// The loop stops at the first null title line; with an odd line count the last title
			// gets a null link.
			while (strItem != null) 
			{
				_srcItems.add(strItem);//读取主标题一行到_srcItems
				_links.add(strLink);//读取超链接一行到_links
				
				strItem = br.readLine();//读取下一行主标题到_srcItems
				strLink = br.readLine();//读取下一行超链接到_links
			}
			is.close();
		} catch (IOException e) {
			// On a read error the lists keep the pairs read before it.
			e.printStackTrace();
		}
	}
	
	public String getItem(int index) //_srcItems存放主标题的ArrayList<String>
	{
		return _srcItems.get(index);
	}

	public String getLink(int index) //_links存放超链接的ArrayList<String>
	{
		return _links.get(index);
	}
	
	/**
	 * Both lists grow together, so this count also bounds getLink.
	 */
	public int getSize() //_srcItems或_links的size
	{
		return _srcItems.size();
	}
}
