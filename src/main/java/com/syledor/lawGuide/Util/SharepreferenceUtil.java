/*
 * Persists two app-wide values, an int under "count" and a boolean under "should_rate", in the
 * private preferences file "number". The save overloads write with commit(), which blocks until
 * the write finishes. The getters read the same file, returning 0 or true when nothing was saved.
 */
package com.syledor.lawGuide.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharepreferenceUtil {
	 Context context;
	public SharepreferenceUtil(Context context) {
		this.context = context;
	}
	
	/**
	 * 保存数据
	 * @param count
	 */  
	 public void  save(int count){    
	           
	         //获取SharedPreferences对象   
	    	
	         SharedPreferences sp = context.getSharedPreferences("number",    
	         Context.MODE_PRIVATE);    
	         //存入数据   
	         SharedPreferences.Editor editor = sp.edit();    
	         editor.putInt("count", count);   
	         //提交当前数据   
	         editor.commit();    
	   
	     }   
	 
	
	 /**
	  * Writes to the same "number" file as the count overload, so both values live side by side
	  * and neither save clears the other.
	  */
	 public void  save(boolean bool){    
         
	         //获取SharedPreferences对象   
	    	
	         SharedPreferences sp = context.getSharedPreferences("number",    
	         Context.MODE_PRIVATE);    
	         //存入数据   
	         SharedPreferences.Editor editor = sp.edit();    
	         editor.putBoolean("should_rate", bool);   
	         //提交当前数据   
	         editor.commit();    
	   
	     }   
	 
	
	/**
	 * 获取数据
	 */
	public int getData(){
		//获取SharedPreferences对象   
	   
	    SharedPreferences sp = context.getSharedPreferences("number",    
	    Context.MODE_PRIVATE);    
	    //读取数据   
	    return sp.getInt("count",0);
		
	}
	
	
	/**
	 * Defaults to true, so before the first save(boolean) callers see "should rate".
	 */
	public boolean getBooleanData(){
		//获取SharedPreferences对象   
	   
	    SharedPreferences sp = context.getSharedPreferences("number",    
	    Context.MODE_PRIVATE);    
	    //读取数据   
	    return sp.getBoolean("should_rate",true);
		
	}

}
