/*
 * Wraps a ResumeSignStateData in its data field, and getData returns null until setData is called.
 */
package com.zendenor.ihr.resume.bean.req;

public class SignstateReq {
    ResumeSignStateData data;

    public ResumeSignStateData getData() {
        return data;
    }

    public void setData(ResumeSignStateData data) {
        this.data = data;
    }

}
