/*
 * Plain request holder for a business source code, a business id, sender and receiver numbers, a
 * receiver user id and a reason. No field is checked, so unset int and long fields stay 0 and
 * unset strings stay null.
 */
package com.zendenor.ihr.resume.bean;

public class RzmSetUnFit {
	int businesssource;
	String fromnumber;
	String touserid;
	String tonumber;
	String reason;
	/**
	 * A long, unlike the string ids beside it, so a numeric id from a string source must be
	 * converted before it is set.
	 */
	long businessid;
	public int getBusinesssource() {
		return businesssource;
	}
	public void setBusinesssource(int businesssource) {
		this.businesssource = businesssource;
	}
	public String getFromnumber() {
		return fromnumber;
	}
	public void setFromnumber(String fromnumber) {
		this.fromnumber = fromnumber;
	}
	public String getTouserid() {
		return touserid;
	}
	public void setTouserid(String touserid) {
		this.touserid = touserid;
	}
	public String getTonumber() {
		return tonumber;
	}
	public void setTonumber(String tonumber) {
		this.tonumber = tonumber;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public long getBusinessid() {
		return businessid;
	}
	public void setBusinessid(long businessid) {
		this.businessid = businessid;
	}
}
