/*
 * Carries the values needed to send an interview notice: job-resume id, job and resume numbers,
 * the candidate's name and phone, phone type, interview time, address, resume source and a mark.
 * Its package-private fields are reached through getters and setters that do no checking. Numeric
 * fields default to 0 when unset, so an unset interview time reads as 0 rather than as missing.
 */
package com.zendenor.ihr.resume.bean;

public class SendInterViewReq {
	/**
	 * A long id, whereas RzmMgrItemBean keeps its ids as strings, so values taken from there need
	 * parsing.
	 */
	long jobresumeid;
	String jobnumber;
	String resumenumber;
	//姓名
	String name;
	//电话
	String phone;
	//电话类型
	int phonetype;
	//面试时间  
	long interviewtime;
	String address;
	/**
	 * An int here, while RzmMgrItemBean holds the resume source as a String it compares with "1",
	 * so a value carried across needs converting.
	 */
	int resumesourcce;
	String mark;
	public long getJobresumeid() {
		return jobresumeid;
	}
	public void setJobresumeid(long jobresumeid) {
		this.jobresumeid = jobresumeid;
	}
	public String getJobnumber() {
		return jobnumber;
	}
	public void setJobnumber(String jobnumber) {
		this.jobnumber = jobnumber;
	}
	public String getResumenumber() {
		return resumenumber;
	}
	public void setResumenumber(String resumenumber) {
		this.resumenumber = resumenumber;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public int getPhonetype() {
		return phonetype;
	}
	public void setPhonetype(int phonetype) {
		this.phonetype = phonetype;
	}
	public long getInterviewtime() {
		return interviewtime;
	}
	public void setInterviewtime(long interviewtime) {
		this.interviewtime = interviewtime;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getResumesourcce() {
		return resumesourcce;
	}
	public void setResumesourcce(int resumesourcce) {
		this.resumesourcce = resumesourcce;
	}
	public String getMark() {
		return mark;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
}
