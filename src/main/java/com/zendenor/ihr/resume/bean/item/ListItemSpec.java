/*
 * Pairs a title with a list of items; the list reference is final, the title is not.
 */
package com.zendenor.ihr.resume.bean.item;

import java.util.List;

public class ListItemSpec<T> {
	public String title;
	public final List<T> data;

	public ListItemSpec(String title, List<T> data) {
		super();
		this.title = title;
		this.data = data;
	}

}
