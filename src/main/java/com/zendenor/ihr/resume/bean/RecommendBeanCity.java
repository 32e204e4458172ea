/*
 * Serializable holder for one city section: display text, display_en typed as a String, and an
 * array of RecommendBeanCityItems. getItems returns the stored array itself rather than a copy, so
 * changes made through it alter this bean.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RecommendBeanCity implements Serializable {
    private static final long serialVersionUID = -3422162061739283354L;
    // 居住地部分
    private String display;
    private String display_en;
    private RecommendBeanCityItems[] items;


    public String getDisplay() {
        return display;
    }
    public void setDisplay(String display) {
        this.display = display;
    }
    public String getDisplay_en() {
        return display_en;
    }
    public void setDisplay_en(String display_en) {
        this.display_en = display_en;
    }
    public RecommendBeanCityItems[] getItems() {
        return items;
    }
    public void setItems(RecommendBeanCityItems[] items) {
        this.items = items;
    }

}
