package com.zendenor.ihr.userInfo.pubposition.bean;

import java.io.Serializable;

/**
 * 热门职位模板：id 为模板编号（发布页按模板加载时使用），templateName 为职位名称
 */
public class JobRecommend implements Serializable {

    private String id;
    private String templateName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
