/*
 * Holds a session row for the chat list that also serves as NIM user info: the account is touserid
 * as a string, the name is username and the avatar is userimgurl. newIns copies a subset of
 * SessionDetail fields and returns null for null input. Pinning is stored as the topdate string,
 * which setTopDate writes and getTopTime and isTop read.
 */
package com.zendenor.ihr.im.bean;

import com.common.cmmutil.TimeUtil;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * 返回字段\数据实体类相同，但是字段请求类型不同 如touserid
 */
public class SessionItem implements UserInfoProvider.UserInfo {
    public long sessionid;
    public long userid;
    public long touserid;
    // 面试ID
    public long businessid;
    public String relationid; // 网聘的岗位id
    public String userimgurl;
    public String topdate; //topdate不为空 则为置顶
    public String createdtime;
    public String updatetime;
    public int state; //当前会话的状态
    public String fromname; //简历姓名
    public String fromnumber;
    public String tonumber;
    public String partnertoken; //imservice给会话生成的token
    public String username; //网聘对私密信息进行加密后的内容
    public int businesstype;
    public int channeltype;//ImClientEnums 的key
    public int businesssource;//业务来源：1：职位邀请；2：扫一扫 ;4 个人二维码 ;10：快捷面试


    public static SessionItem newIns(SessionDetail data) {
        if (data == null) {
            return null;
        }
        SessionItem that = new SessionItem();
        that.sessionid = data.sessionid;
        that.topdate = data.topdate;
        that.updatetime = data.updatetime;
        that.businessid = data.businessid;
        that.businesssource = data.businesssource;
        that.fromname = data.fromname;
        that.fromnumber = data.fromnumber;
        that.touserid = data.touserid;
        that.tonumber = data.tonumber;
        that.relationid = data.relationid;
        that.userimgurl = data.userimgurl;
        that.createdtime = data.createdtime;
        that.state = data.state;
        that.businesstype = data.businesstype;
        that.partnertoken = data.partnertoken;
        that.channeltype = data.channeltype;
        that.username = data.username;
        that.userid = data.userid;

        return that;
    }

    @Override
    public String getAccount() {
        return touserid + "";
    }
    public long getToUsrId() {
        return touserid;
    }

    public void setAccount(String account) {
        // Long.valueOf throws NumberFormatException for a non-numeric or null account string.
        this.touserid = Long.valueOf(account);
    }

    public long getTopTime() {
        // A null or empty topdate means the session is not pinned and yields 0, matching what
        // setTopDate(0) stores.
        if (topdate == null || topdate.isEmpty()) {
            return 0;
        }
        return TimeUtil.getTime(topdate);
    }

    public boolean isTop() {
        return topdate != null && !topdate.isEmpty();
    }

    @Override
    public String getName() {
        return username;
    }

    public void setName(String name) {
        this.username = name;
    }

    @Override
    public String getAvatar() {
        // 相对路径补全为完整地址
        if (userimgurl != null && !userimgurl.contains("zhaopin.c")) {
            // The prefixed URL is written back into userimgurl, not just returned; a null URL
            // passes through unchanged.
            userimgurl="https://my.zendenor.com" + userimgurl;
        }
        return userimgurl;
    }

    public void setAccount(Long account) {
        this.touserid = account;
    }

    public void setTopDate(long time) {
        // A value of 0 clears pinning by setting topdate to null; any other time is formatted as
        // yyyy-MM-dd HH:mm:ss through TimeUtil.
        if (time == 0) {
            topdate = null;
        } else {
            topdate = TimeUtil.getDateTimeString(time, "yyyy-MM-dd HH:mm:ss");
        }
    }

}
