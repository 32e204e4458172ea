/*
 * Holds one free-text self-evaluation comment behind a plain getter and setter.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class SelfEvaluateDto {
	private String CommentContent;

	public String getCommentContent() {
		return this.CommentContent;
	}

	public void setCommentContent(String commentContent) {
		this.CommentContent = commentContent;
	}
}
