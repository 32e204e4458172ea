/*
 * Holds resume self-evaluation text in one public field that also has a getter and setter.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonSelfEvaluate {

	public String CommentContent;

	public String getCommentContent() {
		return CommentContent;
	}

	public void setCommentContent(String commentContent) {
		CommentContent = commentContent;
	}

}
