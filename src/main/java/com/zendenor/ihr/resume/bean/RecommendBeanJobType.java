/*
 * Serializable holder for a job-type section: display text, a display_en typed as Object that
 * callers must check or cast, and an array of RecommendBeanJobTypeItems that getItems returns
 * without copying.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RecommendBeanJobType implements Serializable {
    private static final long serialVersionUID = -8675277139329599329L;
    // 行业部分
    private String display;
    private Object display_en;
    private RecommendBeanJobTypeItems[] items;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Object getDisplay_en() {
        return display_en;
    }

    public void setDisplay_en(Object display_en) {
        this.display_en = display_en;
    }

    public RecommendBeanJobTypeItems[] getItems() {
        return items;
    }

    public void setItems(RecommendBeanJobTypeItems[] items) {
        this.items = items;
    }

}
