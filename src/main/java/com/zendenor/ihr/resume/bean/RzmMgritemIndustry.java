/*
 * Holds an industry as display text, English display text and an array of industry items. The item
 * array is stored and returned by reference, so a caller editing it changes this object.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

/**
 * 所属行业
 *
 */
public class RzmMgritemIndustry implements Serializable{
	private static final long serialVersionUID = -8134038307659573125L;
	private String display_en;
	private String display;
	private RzmMgritemIndustryItems[] items;
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public String getDisplay_en() {
		return display_en;
	}
	public void setDisplay_en(String display_en) {
		this.display_en = display_en;
	}
	public RzmMgritemIndustryItems[] getItems() {
		return items;
	}
	public void setItems(RzmMgritemIndustryItems[] items) {
		this.items = items;
	}
	
}
