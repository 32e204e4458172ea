/*
 * Holds resume completion data as six string properties behind plain getters and setters, with no
 * computation between them.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonComPletionDegree {

	private String CompletionStatus;
	private String ItemsCompletion;
	private String ItemsScore;
	private String LanguageId;
	private String SubRowId;
	/**
	 * Stored as given rather than summed from ItemsScore; the class does no arithmetic, so a total
	 * and its item scores can disagree.
	 */
	private String TotasScore;

	public String getTotasScore() {
		return TotasScore;
	}

	public void setTotasScore(String totasScore) {
		TotasScore = totasScore;
	}

	public String getCompletionStatus() {
		return CompletionStatus;
	}

	public void setCompletionStatus(String completionStatus) {
		CompletionStatus = completionStatus;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getItemsCompletion() {
		return ItemsCompletion;
	}

	public void setItemsCompletion(String itemsCompletion) {
		ItemsCompletion = itemsCompletion;
	}

	public String getItemsScore() {
		return ItemsScore;
	}

	public void setItemsScore(String itemsScore) {
		ItemsScore = itemsScore;
	}

	public String getLanguageId() {
		return LanguageId;
	}

	/**
	 * Accepts any string, null included; nothing checks it against a list of languages.
	 */
	public void setLanguageId(String languageId) {
		LanguageId = languageId;
	}

}
