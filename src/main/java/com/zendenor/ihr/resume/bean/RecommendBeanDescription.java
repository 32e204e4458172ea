/*
 * Serializable holder for an image string, a student string and a lastwork string, whose fields
 * the two derived getters pick out.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RecommendBeanDescription implements Serializable {
    private String image;
    private String lastwork;
    private String student;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLastwork() {
        return lastwork;
    }

    /**
     * Strips every "^" from lastwork and writes the stripped text back, then splits on "#" and
     * takes field 4. For example, "a#b#Acme#d#Engineer" gives "Engineer", while fewer than five
     * parts or a null lastwork gives an empty string.
     */
    public String getLastPosition() {
        if (lastwork != null) {
            lastwork = lastwork.replace("^", "");
            String[] tempStrings = lastwork.split("#");
            return tempStrings.length > 4 ? tempStrings[4] : "";
        }
        return "";
    }

    /**
     * Uses the same parsing but takes field 2, so the example above gives "Acme". split drops
     * trailing empty fields, so "a#b##" also gives an empty string.
     */
    public String getLastConpany() {
        if (lastwork != null) {
            lastwork = lastwork.replace("^", "");
            String[] tempStrings = lastwork.split("#");
            return tempStrings.length > 2 ? tempStrings[2] : "";
        }
        return "";
    }

    public void setLastwork(String lastwork) {
        this.lastwork = lastwork;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

}
