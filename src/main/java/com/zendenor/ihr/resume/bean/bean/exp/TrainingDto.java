/*
 * Holds one training entry: its name, description, city, start and end dates and a Machinery
 * string, all stored and returned unchanged through plain accessors.
 */
package com.zendenor.ihr.resume.bean.bean.exp;

public class TrainingDto {
	private String CityName;
	/**
	 * Dates are plain strings, and no ordering between DateStart and DateEnd is enforced.
	 */
	private String DateEnd;
	private String DateStart;
	private String Machinery;
	private String TrainingDescription;
	private String TrainingName;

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

	public String getTrainingDescription() {
		return TrainingDescription;
	}

	public void setTrainingDescription(String trainingDescription) {
		TrainingDescription = trainingDescription;
	}

	public String getTrainingName() {
		return TrainingName;
	}

	public void setTrainingName(String trainingName) {
		TrainingName = trainingName;
	}

	
}
