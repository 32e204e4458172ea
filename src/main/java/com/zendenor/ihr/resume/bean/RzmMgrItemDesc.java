/*
 * Holds the parsed form of RzmMgrItemBean's description JSON, an image string and the last work
 * entry, cached by getDescriptionbean.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RzmMgrItemDesc implements Serializable{
	private static final long serialVersionUID = 1908326299108070391L;
	private String Image;
	/**
	 * Null when the parsed JSON carries no last work entry.
	 */
	private RzmMgrItemLastwork Lastwork;
	
	public RzmMgrItemLastwork getLastwork() {
		return Lastwork;
	}

	public void setLastwork(RzmMgrItemLastwork lastwork) {
		Lastwork = lastwork;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}
}
