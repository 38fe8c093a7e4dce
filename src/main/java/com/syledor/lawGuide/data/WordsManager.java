/*
 * Serves a law-term dictionary from a read-only SQLite database: sorted title lists, prefix
 * searches and single definitions. For fast searching it also keeps every title in memory,
 * bucketed by lowercase first character (digits and a to z), plus the full list in bucket order.
 * createHelper opens the database and, when no cache file exists, fills these from the database
 * and writes all titles, each followed by an underscore, to a private cache file;
 * getNewSearchData2 restores them from that file or rebuilds them. Database access goes through
 * the nested helper, which keeps its connection in the static _db field.
 */
package com.syledor.lawGuide.data;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syledor.lawGuide.Util.StreamHelper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据库操作类
 */

public class WordsManager {
	
	/**
	 * Columns of the dictionary table: the term and its definition text.
	 */
	private static final String WORD_TITLE = "word_title";
	private static final String WORD_DESC = "word_desc";
	
	private static final String TABLE_NAME = "dictionary";
	private static final String ORDER ="ASC";
	
	private WordsHelper _wordsHelper = null;//SQLite数据库,用于构建所有单词表,在createHelper()中创建
	private HashMap<Character, ArrayList> _titles = null; //以数字和26字母为key,相应key的ArrayList<String>的单词表为value的HashMap
	private SearchData _allData = null;//储存所有单词的单词表
	
	private static WordsManager _instance = null;
	/**
	 * Shared connection, assigned by WordsHelper when it opens, creates, upgrades or reopens the
	 * database; every query here goes through it.
	 */
	public static SQLiteDatabase _db;
	/**
	 * Set by createHelper; the cache file methods and the lazy rebuild in getSearchData depend on
	 * it, so createHelper must have run.
	 */
	private Activity _context;
	
	
	
	public static WordsManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new WordsManager();
		}
		
		return _instance;
	}
	public void createHelper(Activity context)
	{	
		_context=context;
		// Constructing the helper opens this file at version 2 right away; openDatabase later
		// reopens the same file read-only by path.
		_wordsHelper = new WordsHelper(context, "the_law_0804.db", null, 2);
		// _titles and _allData are built from the database when the cache file is absent. If the
		// file already exists, getNewSearchData2 reads them back from it.
		if(StreamHelper.checkFileExist("dictionary_0804.txt")){
			Log.v("search", "dictinaflge.txt");
		}else{
			createTitles2();	
		}
			
	}
	/**
	 * Returns every database title sorted ascending. If getWordData dropped the helper, it is
	 * rebuilt with the last stored context. The connection stays open afterwards.
	 */
	public SearchData getSearchData()
	{
		if(null==_wordsHelper){
			createHelper(_context);
		}
		_wordsHelper.openDatabase();
		String[] columns = {WORD_TITLE};
		//单词表
		Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, null, null, null, null, WORD_TITLE+" "+ORDER);
		cursor.moveToFirst();
		int rowNum = cursor.getCount();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i=0; i<rowNum; i++)
		{
			titles.add(cursor.getString(0));//将单词表依次读取并存到titles
			
			cursor.moveToNext();//读取下一个单词
		}
		SearchData searchData = new SearchData();
		searchData.set_data(titles);//准备储存单词表titles
		
		cursor.close();
		
		return searchData;
	}
//通过输入字符串对单词表进行筛选
	public SearchData getWordTitle(String title,Activity context)
	{
		// Same lazy rebuild as getSearchData, but with the caller's context, which createHelper
		// then stores.
		if(null==_wordsHelper){
				createHelper(context);
		}	
		_wordsHelper.openDatabase();
		String[] columns = {WORD_TITLE};
		// Quotes are doubled and the text becomes a LIKE prefix, e.g. ab gives word_title like
		// 'ab%'. SQLite LIKE ignores ASCII case by default, so ab also matches titles starting
		// with AB.
		title = title.replace("'", "''");
		Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, WORD_TITLE+" like '"+title+"%'", null, null, null, WORD_TITLE+" "+ORDER);
		//筛选出单词表中的前面部分是title的单词
		cursor.moveToFirst();
		int rowNum = cursor.getCount();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i=0; i<rowNum; i++)
		{
			titles.add(cursor.getString(0));
			
			cursor.moveToNext();
		}
		SearchData searchData = new SearchData();
		searchData.set_data(titles);
		
		cursor.close();
		
		return searchData;
	}
//通过输入字符串对单词表进行筛选
	public SearchData getSearchData(String title)
	{	
		
		// Needs _titles and _allData from createTitles2 or getNewSearchData2. For example, "  AB"
		// becomes "ab", only bucket 'a' is searched, and titles whose lowercase form starts with
		// "ab" are kept. A query whose first character is not 0-9 or a-z finds no bucket and
		// returns an empty result. An empty query returns _allData itself.
		SearchData searchData = null;
		title = title.toLowerCase().trim();
		if (title.length()==0)
		{
			// The shared _allData object is returned, so changes to its public list are seen by
			// later calls.
			searchData = _allData;
		}else{
			ArrayList<String> titles = new ArrayList<String>();
			ArrayList titleRefs = _titles.get(title.charAt(0));
			
			if (titleRefs!=null)
			{
				for (int i=0; i<titleRefs.size(); i++)
				{
					String titleData = (String)titleRefs.get(i);
					String lowerTitle = titleData.toLowerCase();
					if (lowerTitle.indexOf(title)==0)//筛选出符合title的字母顺序的词汇
					{
						titles.add((String)titleRefs.get(i));
					}
				}
			}
			searchData = new SearchData();
			searchData.set_data(titles);
		}
		
		return searchData;
	}
	/**
	 * Cached buckets are combined in this order: digits '0' through '9', then letters 'a' through
	 * 'z'.
	 */
	public SearchData getNewSearchData(String title)
	{	
		// The cache is reloaded on every call, before any filtering, so _titles and _allData
		// reflect the file at call time.
		getNewSearchData2();
		Log.v("end", String.valueOf(System.currentTimeMillis()));
		
		SearchData searchData = null;
		title = title.toLowerCase().trim();//将输入字符串转化为小写，并将前后的“ ”去掉
//根据输入字符串对单词表筛选操作：
		if (title.length()==0)//若输入字符串为空
		{
			ArrayList<String> tempData = new ArrayList<String>();
			//将_titles里的字符串按顺序添加到tempData
			for(int i=0;i<=9;i++)
			{
				// addAll needs all 36 keys present; getTitles and createTitles2 both fill them.
				// E.g. bucket '0' = [1A] and 'a' = [ABC, ADD] give [1A, ABC, ADD].
				tempData.addAll(_titles.get((char)('0'+i)));			
			}
			for(int i=0;i<26;i++)
			{
				tempData.addAll(_titles.get((char)('a'+i)));
			}
			//将tempData将所有单词按照顺序全部存入searchData
			_allData = new SearchData();
			_allData.set_data(tempData);
			
			searchData = _allData;
			
		}else{//若输入字符串不为空
			
			ArrayList<String> titles = new ArrayList<String>();//准备储存符合输入条件的单词表
			ArrayList titleRefs = _titles.get(title.charAt(0));
			
			if (titleRefs!=null)
			{
				for (int i=0; i<titleRefs.size(); i++)
				{
					String titleData = (String)titleRefs.get(i);
					String lowerTitle = titleData.toLowerCase();
					
					if (lowerTitle.indexOf(title)==0)//筛选出符合title的字母顺序的词汇
					{
						titles.add((String)titleRefs.get(i));
					}
				}
			}
			
			searchData = new SearchData();
			searchData.set_data(titles);
		}
		
		
		return searchData;
	}
//获取指定单词的定义(前台点开指定的单词)
	public WordData getWordData(String wordTitle,Activity context)
	{
		
		// Title and content are set only when exactly one row matches, so a missing title returns
		// a WordData whose setters were never called.
		WordData data = new WordData();
		if(null==_wordsHelper){
			 createHelper(context);
		}
		_wordsHelper.openDatabase();
		String[] columns = {WORD_TITLE, WORD_DESC};
		
		// The title ABATE skips the query and gets the literal text "null" as content; in that
		// branch the database stays open and the helper is kept.
		if (wordTitle.equals("ABATE"))
		{
			data.set_title(wordTitle);
			data.set_content("null");
		}
		else{
			Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, WORD_TITLE+" = ?", new String[]{wordTitle}, null, null, WORD_DESC);
			cursor.moveToFirst();
			
			if (1==cursor.getCount())
			{
				//将标题和内容放入data
				data.set_title(cursor.getString(0));
				data.set_content(cursor.getString(1));
			}
			
			cursor.close();
			_wordsHelper.closeDatabase();
			// Dropping the helper makes the next getSearchData, getWordTitle or getWordData call
			// createHelper again. That call rebuilds the title cache if its file is missing.
			_wordsHelper=null;
		}
		
		
		return data;
	}
	
	private WordsManager()
	{
		
	}
	
	/**
	 * Builds the same buckets and full title list as createTitles2, but writes the map's toString
	 * text to the cache file instead of underscore-joined titles.
	 */
	private void createTitles()
	{
		_wordsHelper.openDatabase();
	
		_allData = new SearchData();
		_titles = new HashMap<Character, ArrayList>();
		ArrayList<String> allTitles = new ArrayList<String>(); 
		
		for (int i=0; i<=9; i++)
		{
			String[] columns = {WORD_TITLE};
			
			// Digit buckets are queried without ORDER BY, so their order is whatever SQLite
			// returns; letter buckets below are sorted ascending.
			Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, WORD_TITLE+" like '"+String.format("%c",i+'0')+"%'", null, null, null, null);
			//为了筛选出从数字开头的所有字符串依次放入cursor
			cursor.moveToFirst();
			int rowNum = cursor.getCount();
			ArrayList<String> titles = new ArrayList<String>();
				
			for (int j=0; j<rowNum; j++)
			{
				titles.add(cursor.getString(0));
				allTitles.add(cursor.getString(0));
				
				cursor.moveToNext();
			}
			_titles.put((char)('0'+i),titles);//依次将从数字开头的单词串放入titles，以该数字作为key存入HashMap
			cursor.close();		
		}
		for (int i=0; i<26; i++)
		{
			String[] columns = {WORD_TITLE};
			
			Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, WORD_TITLE+" like '"+String.format("%c",i+'a')+"%'", null, null, null, WORD_TITLE+" "+ORDER);
			//为了筛选出从字母开头的所有字符串依次放入cursor
			cursor.moveToFirst();
			int rowNum = cursor.getCount();
			ArrayList<String> titles = new ArrayList<String>();
				
			for (int j=0; j<rowNum; j++)
			{
				titles.add(cursor.getString(0));
				allTitles.add(cursor.getString(0));
				
				cursor.moveToNext();
			}
			_titles.put((char)('a'+i),titles);//依次将该字母开头的单词串放入titles，以该字母作为key存入HashMap
			cursor.close();
		}
		
		createFile(_titles);//将HashMap的字符串形式写入文件
		_allData.set_data(allTitles);//将所有单词存入_allData
		
		_wordsHelper.closeDatabase();
		
	}
	
	/**
	 * Runs one LIKE query per digit and per letter; e.g. the 'a' query is word_title like 'a%',
	 * which also matches titles starting with A. Each title goes into its bucket, into allTitles
	 * in bucket order and into the buffer that is written to the cache file. Titles starting with
	 * any other character land in no bucket.
	 */
	private void createTitles2()
	{
		Log.v("search", "createTitles2");
		StringBuffer strBuffer = new StringBuffer();
		
		_wordsHelper.openDatabase();
	
		_allData = new SearchData();
		_titles = new HashMap<Character, ArrayList>();
		ArrayList<String> allTitles = new ArrayList<String>(); 
		
		for (int i=0; i<=9; i++)
		{
			String[] columns = {WORD_TITLE};
			
			Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, WORD_TITLE+" like '"+String.format("%c",i+'0')+"%'", null, null, null, null);
			//为了筛选出从数字开头的所有字符串依次放入cursor
			cursor.moveToFirst();
			int rowNum = cursor.getCount();
			ArrayList<String> titles = new ArrayList<String>();
				
			for (int j=0; j<rowNum; j++)
			{
				// Each title is followed by '_', the separator getNewSearchData2 splits on when
				// reading the file back.
				strBuffer.append(cursor.getString(0)+"_");
				
				titles.add(cursor.getString(0));
				allTitles.add(cursor.getString(0));
				
				cursor.moveToNext();
				
			}
			_titles.put((char)('0'+i),titles);//依次将从数字开头的单词串放入titles，以该数字作为key存入HashMap
			cursor.close();		
		}
		for (int i=0; i<26; i++)
		{
			String[] columns = {WORD_TITLE};
			
			Cursor cursor = _wordsHelper.query(TABLE_NAME, columns, WORD_TITLE+" like '"+String.format("%c",i+'a')+"%'", null, null, null, WORD_TITLE+" "+ORDER);
			//为了筛选出从字母开头的所有字符串依次放入cursor
			cursor.moveToFirst();
			int rowNum = cursor.getCount();
			ArrayList<String> titles = new ArrayList<String>();
				
			for (int j=0; j<rowNum; j++)
			{
				strBuffer.append(cursor.getString(0)+"_");
				
				titles.add(cursor.getString(0));
				allTitles.add(cursor.getString(0));
				
				cursor.moveToNext();
			}
			_titles.put((char)('a'+i),titles);//依次将该字母开头的单词串放入titles，以该字母作为key存入HashMap
			cursor.close();
		}
		
		createFile(strBuffer);//将以"_"分隔的所有单词写入文件
		
		_allData.set_data(allTitles);//将所有单词存入_allData
		// The connection is closed here, so later queries rely on openDatabase to reopen it.
		_wordsHelper.closeDatabase();
		
	}
	/**
	 * Puts the titles into the buckets that createTitles2 builds, keyed by the lowercase first
	 * character. As there, a title that starts with any other character is left out.
	 */
	private HashMap<Character, ArrayList> getTitles(ArrayList<String> allTitles)
	{
		HashMap<Character, ArrayList> titles = new HashMap<Character, ArrayList>();
		for (int i=0; i<=9; i++)
		{
			titles.put((char)('0'+i), new ArrayList<String>());
		}
		for (int i=0; i<26; i++)
		{
			titles.put((char)('a'+i), new ArrayList<String>());
		}
		// Titles keep their input order within each bucket, so bucket order follows the cache
		// file.
		for (String title : allTitles)
		{
			String key = title.toLowerCase();
			if (key.length() > 0 && titles.containsKey(key.charAt(0)))
			{
				titles.get(key.charAt(0)).add(title);
			}
		}
		return titles;
	}
	public Object getObjectFromInputStream() {
		Object obj = null;
        FileInputStream inputStream = null;
        try {
             inputStream = _context.openFileInput("dictionary_0804.txt");
             // Decoded with the platform default charset, the same charset createFile uses to
             // encode. Returns null if the file cannot be read.
             obj = StreamHelper.readDataFromInputStream(inputStream);

        } catch (Exception e) {
             e.printStackTrace();
        } finally{
             try {
                  // The stream is null when openFileInput threw, for example because the file is
                  // missing, so only an opened stream is closed.
                  if (inputStream != null) {
                       inputStream.close();
                  }
             } catch (IOException e) {
                  e.printStackTrace();
             }
        }
        return obj;
   }
	/**
	 * Writes object.toString() as bytes in the platform default charset, replacing any earlier
	 * cache content. Failures are only logged, all under the same tag and message, so callers
	 * learn of a missing cache on the next read.
	 */
	public void createFile(Object object)
	{
		Log.v("search", "createFile()");
		  FileOutputStream outputStream = null;
	        try {
	             outputStream = _context.openFileOutput("dictionary_0804.txt", Context.MODE_WORLD_READABLE);
	             //要将数据写到文件中，需要用getBytes()将String转换为byte[ ]
	             outputStream.write(object.toString().getBytes());

	        } catch (Exception e) {
	             Log.e("FileNotFoundException", "can't create FileOutputStream");
	        } finally{
	             try {
	                  if (outputStream != null) {
	                       outputStream.close();
	                  }
	             } catch (IOException e) {
	                  e.printStackTrace();
	             }
	        }
	}
	public Object getObjectFromInputStream2()
	{
		Log.v("search", "getObjectFromInputStream2()");
		
		Object obj = null;
		try {
			// Reads the copy bundled under assets, not the private file that createFile writes.
			obj = StreamHelper.readDataFromInputStream(_context.getAssets().open("databases/dictionary_0804.txt"));

		} catch (Exception e) {
			// Any failure to open or read the asset is printed and null is returned.
			e.printStackTrace();
		}
		return obj;
	}
	//对2方法的单词表进行处理
	public SearchData getNewSearchData2()
	{
		// split drops the trailing empty piece, so "A1_B2_" yields [A1, B2]. A cache that cannot
		// be read, or is empty, is built again from the database. Either way _allData and
		// _titles hold the titles afterwards.
		Log.v("search", "getNewSearchData2()");
		String strings = (String)getObjectFromInputStream();
		if (strings == null || strings.length() == 0)
		{
			createTitles2();
			return _allData;
		}
		
		String[] titleStrings = strings.split("_");
		ArrayList<String> list = new ArrayList<String>();
		for(int i = 0;i<titleStrings.length;i++){
			list.add(titleStrings[i]);
		}
		SearchData searchData = new SearchData();
		searchData.set_data(list);
		// _allData takes the file order, and _titles is rebuilt from the same list so both hold
		// the same strings.
		_allData = searchData;
		_titles = getTitles(list);
		
		return searchData;
	}
	
	/**
	 * Opens the dictionary database and keeps its connection in the outer static _db, so all
	 * WordsManager queries use the connection assigned last.
	 */
	private static class WordsHelper extends SQLiteOpenHelper
	{
		private Context _context;
		public WordsHelper(Context context, String name,
	             SQLiteDatabase.CursorFactory factory, int version)
		{
			super(context, name, factory, version);
			// Opening here runs onCreate or onUpgrade when needed, both of which also record the
			// connection; _context is stored after this call.
			_db = getReadableDatabase();
			_context = context;
		}
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// Creates no tables; queries rely on the dictionary table already being in the file.
			_db = db;
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			// Runs no migration; only the connection is recorded.
			_db = db;
		}
		
		public void execSQL(String sql)
		{
			_db.execSQL(sql);
		}
		
		public Cursor query(String table, String[] columns, String selection,
		                    String[] selectionArgs, String groupBy, String having, String orderBy)
		{
			return _db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		}
		
		public void openDatabase()
		{
			// Reopens read-only by full path only when closed, e.g. after getWordData or
			// createTitles2 closed it; an open connection is reused.
			if (!_db.isOpen())
			{
				
				_db = SQLiteDatabase.openDatabase(_context.getApplicationInfo().dataDir + 
						                  "/databases/the_law_0804.db", null,SQLiteDatabase.OPEN_READONLY);
				
			}
		}
		
		public void closeDatabase()
		{
			_db.close();
		}
	}
	
	
}
