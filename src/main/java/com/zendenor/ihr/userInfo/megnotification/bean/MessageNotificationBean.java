/*
 * Serializable model of a single message notification, with the same item fields as
 * MessageBean.DataBean: id, raw time, display timeStr and dateStr, type, int status, sender and
 * recipient, relateid, titleMsg and a structured Title. Its nested Title class is also the type
 * MessageBean.DataBean uses for its title field, so editing Title's fields affects both models.
 * Every member is a plain accessor; nothing is computed or validated.
 */
package com.zendenor.ihr.userInfo.megnotification.bean;

import java.io.Serializable;

public class MessageNotificationBean implements Serializable {

    private int id;
    /**
     * time is kept as a raw long, and timeStr and dateStr are independent strings that are not
     * derived from it here.
     */
    private long time;
    private String timeStr;
    /**
     * Holds a Title reference that stays null until setTitle is called; getTitle returns the
     * stored object itself.
     */
    private Title title;
    private String type;
    private String dateStr;
    /**
     * Notification status as an int; the nested Title carries its own String status and a separate
     * String state.
     */
    private int status;
    private String fromuser;
    private String touser;
    private String relateid;
    private String titleMsg;

    public String getTitleMsg() {
        return titleMsg;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getRelateid() {
        return relateid;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    public String getFromuser() {
        return fromuser;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Structured title payload shared by this class and MessageBean.DataBean; as a static nested
     * class it can be built without an enclosing MessageNotificationBean.
     */
    public static class Title {

        /**
         * RootId, UserName, JTitle and ResumeNumber keep capitalised names, and their accessors
         * use the same spelling after get and set.
         */
        private String RootId;
        private String status;
        private String UserName;
        private String JTitle;
        /**
         * gIdS is an int here, while TitleBean stores it as a String; getgIdS/setgIdS and
         * getGIdS/setGIdS both reach this field.
         */
        private int gIdS;
        private String userphoto;
        /**
         * inviteType is an int here and a long in TitleBean.
         */
        private int inviteType;
        private String cName;
        private long cuserid;
        private String cusername;
        private long staffid;
        private long rootcompanyid;
        /**
         * totalRealPrice and alreadydebt are doubles defaulting to 0.0.
         */
        private double totalRealPrice;
        private double alreadydebt;
        /**
         * reward is an int, whereas TitleBean holds the same name as a long.
         */
        private int reward;
        private String ResumeNumber;
        /**
         * resumeId and gId are boxed Long values that start as null, unlike the primitive long ids
         * here that start at 0; unboxing either without a null check throws NullPointerException.
         */
        private Long resumeId;
        private String positionNumber;
        private Long gId;
        private long ylid;
        /**
         * state and refusalreason are plain Strings; nothing in this class checks them against
         * status.
         */
        private String state;
        private String refusalreason;
        private String resufeContent;

        public Long getgId() {
            return gId;
        }

        public void setgId(Long gId) {
            this.gId = gId;
        }

        public Long getResumeId() {
            return resumeId;
        }

        public void setResumeId(Long resumeId) {
            this.resumeId = resumeId;
        }

        public String getcName() {
            return cName;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        public long getCuserid() {
            return cuserid;
        }

        public void setCuserid(long cuserid) {
            this.cuserid = cuserid;
        }

        public String getCusername() {
            return cusername;
        }

        public void setCusername(String cusername) {
            this.cusername = cusername;
        }

        public long getStaffid() {
            return staffid;
        }

        public void setStaffid(long staffid) {
            this.staffid = staffid;
        }

        public double getTotalRealPrice() {
            return totalRealPrice;
        }

        public void setTotalRealPrice(double totalRealPrice) {
            this.totalRealPrice = totalRealPrice;
        }

        public double getAlreadydebt() {
            return alreadydebt;
        }

        public void setAlreadydebt(double alreadydebt) {
            this.alreadydebt = alreadydebt;
        }

        public int getInviteType() {
            return inviteType;
        }

        public void setInviteType(int inviteType) {
            this.inviteType = inviteType;
        }

        public long getYlid() {
            return ylid;
        }

        public void setYlid(long ylid) {
            this.ylid = ylid;
        }

        public long getRootcompanyid() {
            return rootcompanyid;
        }

        public void setRootcompanyid(long rootcompanyid) {
            this.rootcompanyid = rootcompanyid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRefusalreason() {
            return refusalreason;
        }

        public void setRefusalreason(String refusalreason) {
            this.refusalreason = refusalreason;
        }

        public int getgIdS() {
            return gIdS;
        }

        public void setgIdS(int gIdS) {
            this.gIdS = gIdS;
        }

        public String getRootId() {
            return RootId;
        }

        public void setRootId(String RootId) {
            this.RootId = RootId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getJTitle() {
            return JTitle;
        }

        public void setJTitle(String JTitle) {
            this.JTitle = JTitle;
        }

        /**
         * Second accessor pair for the same gIdS field as getgIdS and setgIdS above.
         */
        public int getGIdS() {
            return gIdS;
        }

        public void setGIdS(int gIdS) {
            this.gIdS = gIdS;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }

        public String getPositionNumber() {
            return positionNumber;
        }

        public void setPositionNumber(String positionNumber) {
            this.positionNumber = positionNumber;
        }

        public String getResumeNumber() {
            return ResumeNumber;
        }

        public void setResumeNumber(String ResumeNumber) {
            this.ResumeNumber = ResumeNumber;
        }

        public String getResufeContent() {
            return resufeContent;
        }

        public void setResufeContent(String resufeContent) {
            this.resufeContent = resufeContent;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }
    }
}
