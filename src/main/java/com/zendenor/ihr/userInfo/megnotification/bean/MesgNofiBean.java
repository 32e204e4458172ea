package com.zendenor.ihr.userInfo.megnotification.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 通知列表 (message/feedbacklist)
 */
public class MesgNofiBean implements Serializable {

    private int count;// 总条数
    private int unreadcount;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnreadcount() {
        return unreadcount;
    }

    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String dateStr;// yyyy-MM-dd
        private String timeStr;// HH:mm:ss
        private String title;// TitleBean 的 JSON 文本
        private String type;// 5 接受面试 6 拒绝面试 52 约聊上限 53 扣除智联币

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * title 解析成的 TitleBean
         */
        @JSONField(serialize = false, deserialize = false)
        public TitleBean getTitleBean() {
            return JSON.parseObject(title, TitleBean.class);
        }
    }
}
