/*
 * Serializable holder for an employment section: display text, a display_en typed as Object that
 * callers must check or cast, and an array of RecomnendBeanEmploymentItems that getItems returns
 * without copying.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RecommendBeanEmployment implements Serializable {
    private static final long serialVersionUID = 4224499294742536199L;
    // 企业性质部分
    private String display;
    private Object display_en;
    private RecomnendBeanEmploymentItems[] items;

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

    public RecomnendBeanEmploymentItems[] getItems() {
        return items;
    }

    public void setItems(RecomnendBeanEmploymentItems[] items) {
        this.items = items;
    }

}
