/*
 * Pairs a title with a typed list; only the list reference is final, not its contents.
 */
package com.zendenor.ihr.resume.bean.item;

import java.util.List;

public class ResumeSpec<T> {
	public String title;
	public final List<T> data;
	public ResumeSpec(String title, List<T> data) {
		super();
		this.title = title;
		this.data = data;
	}
 
}
