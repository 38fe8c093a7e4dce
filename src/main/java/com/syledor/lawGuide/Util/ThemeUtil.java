/*
 * Groups static helpers for the app's startup and UI. They copy the bundled database asset to
 * storage when needed, build tab indicator views and a pressed-state background, and open and
 * close a Google Analytics session. The tracker field is shared between onCreate and onStop, so
 * onCreate must run first in a lifecycle.
 */
package com.syledor.lawGuide.Util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.syledor.lawGuide.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ThemeUtil{
	
	 
	/**
	 * Name of the on-device copy; the asset under SRC_DB_FILE_NAME is written to this name inside
	 * the caller's path.
	 */
	public static final String DEST_DB_FILE_NAME_OLD = "the_law_0804.db";
	public final static String SRC_DB_FILE_NAME = "the_law.mp3";
	private static GoogleAnalyticsTracker tracker = null;
	
	/**
	 * 检查并拷贝数据库文件
	 * 
	 * @param mContext
	 * @param _strDBPath
	 * @throws Exception
	 */
	public static void checkAndCopyDatafiles(Context mContext,String _strDBPath) throws Exception{
		AssetFileDescriptor srcFile;
		
		//检查一下mp3文件大小是否一样
		// A copy smaller than the asset, as a broken copy leaves, is replaced.
		srcFile = mContext.getAssets().openFd("databases/"+SRC_DB_FILE_NAME);
		// _strDBPath is joined by plain concatenation, so it must end with a path separator.
		File destDBFile = new File(_strDBPath + DEST_DB_FILE_NAME_OLD);
		if (destDBFile.exists()
				&& destDBFile.length() >= srcFile.getLength()) {
			srcFile.close();
			return;
		}
		//建立目录
		File dirFileData = new File(mContext.getApplicationInfo().dataDir+"/databases");
		// This creates dataDir/databases, not _strDBPath itself. The FileOutputStream below opens
		// at _strDBPath, so that folder must already exist or be this one.
		dirFileData.mkdirs();
		
		//拷贝
		InputStream myInput = mContext.getAssets().open("databases/"+SRC_DB_FILE_NAME);
		
		String outFileName = _strDBPath + DEST_DB_FILE_NAME_OLD;

		FileOutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		try {
			while (true) {
				// read returns -1 at end of stream, which the <= 0 test treats as done. Each pass
				// copies at most 1024 bytes.
				int length = myInput.read(buffer, 0, 1024);
				if (length <= 0)
					break;
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		} finally {
			// All three handles are closed even when a read or write throws. The exception still
			// propagates to the caller.
			myOutput.close();
			myInput.close();
			srcFile.close();
		}

	}
	
	
	/**
	 * desc    : tab textview and imageview
	 * @param text
	 * @param mContext
	 * @return : view
	 */
	public static View prepareTabView(String text,Context mContext) {
		
		// The tab label comes from the caller and the icon background is always the tab_select
		// drawable.
		View view = LayoutInflater.from(mContext).inflate(R.layout.tabhost_view, null);   
		TextView tv = (TextView) view.findViewById(R.id.userDetailsActivityTabTextView);
		tv.setText(text);
		ImageView imageView=(ImageView) view.findViewById(R.id.iv);
		imageView.setBackgroundResource(R.drawable.tab_select);
		   return view;  
		}

	public StateListDrawable getTabIndicatorColor(Context mContext) {
			StateListDrawable states = new StateListDrawable();
	        ColorDrawable color_bg = null;
	        ColorDrawable color_selected = new ColorDrawable(Color.parseColor("#33000000"));
	        try{
	            // StateListDrawable uses the first state set that matches. A pressed or focused
	            // view gets 0x33000000 (black at about 20% alpha) even when it is also selected.
	            // The empty set matches anything and must stay last.
	            states.addState(new int[] {android.R.attr.state_pressed}, color_selected);
	            states.addState(new int[] {android.R.attr.state_focused}, color_selected);
	            states.addState(new int[] {android.R.attr.state_selected}, color_bg);
	            states.addState(new int[] {}, mContext.getResources().getDrawable(R.color.transparent));
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
	        return states;
	    } 
	 public static void onCreate(Activity mActivity){
		 Log.v("search", "themeutil.onCreate");
		 tracker = GoogleAnalyticsTracker.getInstance();
			// Start the tracker in manual dispatch mode...
			tracker.startNewSession("UA-XXXXXXXX-X", mActivity);
			tracker.trackPageView("/DictionaryActivityApplicationHomeScreen");
			tracker.dispatch();
			Log.v("search", "themeutil.onCreate--over");
	 }
	 
	 public static void onStop(Activity mActivity){
		 tracker.stopSession();
	 }
    
	 
	 
}
