/*
 * Holds one training entry of a resume as eight string properties with plain getters and setters
 * and no validation.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonTraining {
	/**
	 * CertificateName and CityName are free text; no lookup or normalisation happens in the
	 * setters.
	 */
	private String CertificateName;
	private String CityName;
	/**
	 * Both dates are raw strings, so their format and order are left to whoever sets them.
	 */
	private String DateEnd;
	private String DateStart;
	private String Machinery;
	private String SubRowId;
	private String TrainingDescription;
	private String TrainingName;

	public String getCertificateName() {
		return CertificateName;
	}

	public void setCertificateName(String certificateName) {
		CertificateName = certificateName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getDateEnd() {
		return DateEnd;
	}

	public void setDateEnd(String dateEnd) {
		DateEnd = dateEnd;
	}

	public String getDateStart() {
		return DateStart;
	}

	public void setDateStart(String dateStart) {
		DateStart = dateStart;
	}

	public String getMachinery() {
		return Machinery;
	}

	public void setMachinery(String machinery) {
		Machinery = machinery;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getTrainingDescription() {
		return TrainingDescription;
	}

	public void setTrainingDescription(String trainingDescription) {
		TrainingDescription = trainingDescription;
	}

	public String getTrainingName() {
		return TrainingName;
	}

	/**
	 * Like every setter here, it overwrites the previous value without comparison, so setting null
	 * clears the name.
	 */
	public void setTrainingName(String trainingName) {
		TrainingName = trainingName;
	}

}
