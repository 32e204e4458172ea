/*
 * Serializable holder for a desired-city section: display text, a display_en typed as Object that
 * callers must check or cast, and an array of RecommendBeanDesireCityItems that getItems returns
 * without copying.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RecommendBeanDesireCity implements Serializable {
    private static final long serialVersionUID = -3198208896386869488L;
    // 求职城市部分
    private String display;
    private Object display_en;
    private RecommendBeanDesireCityItems[] items;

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

    public RecommendBeanDesireCityItems[] getItems() {
        return items;
    }

    public void setItems(RecommendBeanDesireCityItems[] items) {
        this.items = items;
    }

}
