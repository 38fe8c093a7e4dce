/*
 * Serializable description of one tab: name, image resource id, divider flag, menu id and a
 * selection flag. The constructor sets all but the selection flag, which stays false until
 * setSelect is called.
 */
package com.syledor.lawGuide.data;

import java.io.Serializable;

public class TabItem implements Serializable{
	private int imageRes;
	private String tabName;
	private boolean isDiver;
	private int menuid;
	private boolean isSelect;
	
	/**
	 * Arguments come in the order name, image, divider, menu id, unlike the field order.
	 */
	public TabItem(String tabName,int imageRes,boolean isDiver,int menuid){
		this.setTabName(tabName) ;
		this.setDiver(isDiver);
		this.setMenuid(menuid);
		this.setImageRes(imageRes);
	}
	
	public int getImageRes() {
		return imageRes;
	}
	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public boolean isDiver() {
		return isDiver;
	}

	public void setDiver(boolean isDiver) {
		this.isDiver = isDiver;
	}

	public int getMenuid() {
		return menuid;
	}

	public void setMenuid(int menuid) {
		this.menuid = menuid;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	
}
