/*
 * Request parameters for a position lookup, carrying the job number and two int flags with the
 * same names as fields on PositionDetail.
 */
package com.zendenor.ihr.userInfo.positionDetail.model;

public class PositionDetailParams {
   int isissue;
   int isjobonsite;
   /**
    * source starts at 1, not 0, so it reads as 1 unless setSource changes it.
    */
   int source = 1;
   String jobnumber;

    public int getIsissue() {
        return isissue;
    }

    public void setIsissue(int isissue) {
        this.isissue = isissue;
    }

    public int getIsjobonsite() {
        return isjobonsite;
    }

    public void setIsjobonsite(int isjobonsite) {
        this.isjobonsite = isjobonsite;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }
}
