/*
 * Holds a candidate's city as display text, English display text and an array of city items.
 * getItems and setItems hand over the same array reference, so changes through one are seen by the
 * other.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

/**
 * 城市
 *
 */
public class RzmMgritemCity implements Serializable{
	private static final long serialVersionUID = -5882361190068193804L;
	private String display_en;
	private String display;
	private RzmMgritemCityItems[] items;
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
	public RzmMgritemCityItems[] getItems() {
		return items;
	}
	public void setItems(RzmMgritemCityItems[] items) {
		this.items = items;
	}
}
