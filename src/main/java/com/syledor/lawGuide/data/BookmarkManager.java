/*
 * Stores bookmarked titles in a local SQLite table, one row per title, behind a process-wide
 * singleton. createHelper must run first, since each data method asserts the helper exists. Each
 * of addData, deleteData and getAll opens the connection, runs its statement and closes it again,
 * so none stays open between calls.
 */
package com.syledor.lawGuide.data;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

import junit.framework.Assert;

public class BookmarkManager {
	private BookmarkHelper _helper = null;
	private static String BOOKMARK_DB_NAME_1113 = "book_mark_1113.db";
	private static String BOOKMARK_DB_NAME_OLD = "book_mark_1_1.db";
	private static final String WORD_TITLE = "wordTitle";
	private String TABLE_NAME = "bookmark";
	private static final String ORDER ="ASC";
	private static BookmarkManager _instance = null;
	public static BookmarkManager getInstance()
	{
		if (_instance ==null)
		{
			_instance = new BookmarkManager();
		}
		
		return _instance;
	}
	
	private BookmarkManager()
	{
		
	}
	
	public void createHelper(Activity context)
	{
		// The older file name is used whenever that file already exists in the databases
		// directory; otherwise the newer name is used and created on demand. Both open at version
		// 3.
		File file = new File(context.getApplicationInfo().dataDir + "/databases/" + BOOKMARK_DB_NAME_OLD);
		if(file.exists()){
			//老版本
			_helper = new BookmarkHelper(context, BOOKMARK_DB_NAME_OLD, null, 3);
		}else{
			_helper = new BookmarkHelper(context, BOOKMARK_DB_NAME_1113, null, 3);
		}
	}
	/**
	 * Returns false and writes nothing when the exact title is already stored; otherwise inserts
	 * it and returns true. Both statements bind the title as a parameter.
	 */
	public boolean addData(String title)
	{
		boolean result = true;
		Assert.assertNotNull(_helper);
		_helper.openDatabase();
		String sql = "select * from "+ TABLE_NAME+" where "+WORD_TITLE+"=?";
		Cursor c = _helper.rawQuery(sql, new String[]{title});
		
		if(c.getCount()==0)
		{
			//插入
			sql = "insert into "+ TABLE_NAME+"("+WORD_TITLE+") values (?)";
			_helper.save(sql, new String[]{title});
			c.close();
			_helper.closeDatabase();
		}else{
			result = false;
			c.close();
			_helper.closeDatabase();
		}		
		
		return result;
	}
	
	public void deleteData(String title)
	{
		Assert.assertNotNull(_helper);
		_helper.openDatabase();
		// Single quotes are doubled so the title fits inside the quoted literal, e.g. it's becomes
		// it''s; every row with an equal title is removed.
		title = title.replace("'", "''");
		String sql = "delete from " + TABLE_NAME + " where " + WORD_TITLE + " = '"+ title+"'";
		_helper.execSQL(sql);
		
		_helper.closeDatabase();
	}
	
	/**
	 * Returns all titles sorted ascending; an empty table gives an empty list, since the loop runs
	 * getCount times.
	 */
	public BookMarkData getAll()
	{
		Assert.assertNotNull(_helper);
		BookMarkData result = new BookMarkData();
		_helper.openDatabase();
		
		String[] columns = {WORD_TITLE};
		Cursor cursor = _helper.query(TABLE_NAME, columns, null, null, null, null, WORD_TITLE+" "+ORDER);
		cursor.moveToFirst();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i=0; i<cursor.getCount(); i++)
		{
			titles.add(cursor.getString(0));
			
			cursor.moveToNext();
		}
		result.set_data(titles);
		cursor.close();
		_helper.closeDatabase();
		return result;
	}
	
	private static class BookmarkHelper extends SQLiteOpenHelper
	{
		private SQLiteDatabase _db;
		private Activity _context;
		
		public BookmarkHelper(Activity context, String name,
				             SQLiteDatabase.CursorFactory factory, int version) 
		{
			// Opening once here lets the framework create the file and call onCreate when needed;
			// the connection is closed at once and reopened per operation by openDatabase.
			super(context, name, factory, version);
			_context = context;
			_db = getWritableDatabase();
			_db.close();
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// The title column has no unique constraint, so duplicates are kept out only by the
			// lookup in addData.
			db.execSQL("create table bookmark"+"(_id integer "+" primary key autoincrement, "+
			           WORD_TITLE+" varchar(255) not null)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
		
		public void execSQL(String sql)
		{
			_db.execSQL(sql);
		}
		
		public void save(String sql, String[] value){
			_db.execSQL(sql, value);
		}
		
		public Cursor query(String table, String[] columns, String selection,
		                    String[] selectionArgs, String groupBy, String having, String orderBy)
		{
			return _db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		}
		
		public Cursor rawQuery(String sql, String[] args)
		{
			return _db.rawQuery(sql, args);
		}
		
		public void openDatabase()
		{
			// Reopens read-write only when closed, choosing the file by the same existence check
			// as createHelper.
			if (!_db.isOpen())
			{
				File file = new File(_context.getApplicationInfo().dataDir + "/databases/" + BOOKMARK_DB_NAME_OLD);
				if(file.exists()){
					//老版本
					_db = SQLiteDatabase.openDatabase(_context.getApplicationInfo().dataDir + 
							"/databases/" + BOOKMARK_DB_NAME_OLD, null, SQLiteDatabase.OPEN_READWRITE);
				}else{
					_db = SQLiteDatabase.openDatabase(_context.getApplicationInfo().dataDir + 
							"/databases/" + BOOKMARK_DB_NAME_1113, null, SQLiteDatabase.OPEN_READWRITE);
				}

			}
		}
		
		public void closeDatabase()
		{
			_db.close();
		}
	}
}
