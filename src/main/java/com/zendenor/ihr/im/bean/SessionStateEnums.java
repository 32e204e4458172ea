/*
 * Maps server session-state codes to enum constants with toast tips, and answers whether chatting
 * is allowed or a recharge is needed. valueOf(int) maps an unknown code to can_talk_40 instead of
 * null, so an unrecognised server code is treated as chat-enabled.
 */
package com.zendenor.ihr.im.bean;

import com.common.cmmutil.MyUtil;

//获取用户会话
public enum SessionStateEnums {
    invited_10(10, "已发送邀请"),
    b_refuse_11(11, "您已标记不合适"),
    c_refused_20(20, "求职者拒绝了您的邀请"),//明确拒绝
    /**
     * 快捷面试.拒绝理由1：有更适合的职位，拒绝理由2:继续等待，拒绝理由3：我想要做的是...，拒绝理由4：我还未决定，再看看
     */
    c_polite_refuse_21(21, "求职者婉拒了您的邀请"),//委婉的拒绝
    black_25(25, "会话已拉黑"),
    receive_30_stop(30, "20 接受会话_不能聊"),//接受会话，停止往下沟通
    recharge_35_stop(35, "请充值"),
    can_talk_40(40, "40可以聊"),
    ;

    public int key;
    public String tips;

    SessionStateEnums(int key, String tips) {
        this.key = key;
        this.tips = tips;
    }

    public static SessionStateEnums valueOf(int state) {
        SessionStateEnums result = null;
        // For example, 30 yields receive_30_stop, while 99 or 0 falls to the default and yields
        // can_talk_40.
        switch (state) {
            case 10:
                result = invited_10;
                break;
            case 11:
                result = b_refuse_11;
                break;
            case 20:
                result = c_refused_20;
                break;
            case 21:
                result = c_polite_refuse_21;
                break;
            case 25:
                result = black_25;
                break;
            case 30:
                result = receive_30_stop;
                break;
            case 35:
                result = recharge_35_stop;
                break;
            case 40:
                result = can_talk_40;
                break;
            default:
                result = can_talk_40;
                break;
        }

        return result;
    }
    public static boolean canTalk(SessionStateEnums sessionStateEnums){
        // The blocked states are 11, 20, 30 and 35; states 10, 21, 25 and 40 allow chatting. A
        // null argument throws NullPointerException when its key is read.
        return sessionStateEnums.key!=(SessionStateEnums.b_refuse_11.key)
                && sessionStateEnums != SessionStateEnums.c_refused_20
                && sessionStateEnums != SessionStateEnums.receive_30_stop
                && sessionStateEnums != SessionStateEnums.recharge_35_stop;
    }
    //请充值
    public static boolean shouldRecharge(SessionStateEnums sessionStateEnums){
        // True only for 30 and 35, so those two states both block talking and prompt a recharge.
        return sessionStateEnums.key==SessionStateEnums.receive_30_stop.key
                ||sessionStateEnums.key==SessionStateEnums.recharge_35_stop.key;
    }

    public static void onEvent(SessionStateEnums sessionStateEnums) {

        // Shows the state's tip text as a toast.
        MyUtil.showToast(sessionStateEnums.tips);
    }
}
