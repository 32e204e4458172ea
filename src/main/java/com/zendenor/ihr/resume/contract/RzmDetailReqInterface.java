/*
 * Serializable descriptor of one resume-detail request, exposing job, resume, recommendation and
 * mark values. Of these, only the mark string and the absolute position have setters.
 */
package com.zendenor.ihr.resume.contract;

import java.io.Serializable;

public interface RzmDetailReqInterface extends Serializable {
    String getJobNumber();
    String getId();
    String getResumeJobId();

    String getRcmId();

    String getJobName();

    String getResumeNo();

    String getMarkString();

    void setMarkString(String s);

    int getAbsolutePosition();

    void setAbsolutePosition(int absolutePosition);

    int getViewId();

    String getResumeSource();

    String getKValue();

    String getTValue();

    String getRcmalgoId();
}
