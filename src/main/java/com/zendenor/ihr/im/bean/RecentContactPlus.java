package com.zendenor.ihr.im.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 消息+SessionItem
 * 最近联系人实体类
 */
public class RecentContactPlus {
    //消息 网易云
    public RecentContact netData;

    //如果消息是zpData里的 则有值
    public SessionItem zpData;
}
