/*
 * Serializable response model for a message list: count, unreadcount and status sit beside a list
 * of DataBean items. Each item holds one message's id, raw long time, preformatted timeStr and
 * dateStr strings, type, status, sender and recipient, relateid, titleMsg and a structured title.
 * An item's title is typed as MessageNotificationBean.Title, so the field shape of that class's
 * nested Title governs what an item's title can hold, even though DataBean also declares its own
 * nested Title with the same fields. All members are plain getters and setters with no validation
 * or derived values.
 */
package com.zendenor.ihr.userInfo.megnotification.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    /**
     * List-level counters held as primitive ints, so an absent value reads as 0 rather than null.
     */
    private int count;
    private int unreadcount;
    private int status;
    /**
     * Stays null until setData is called, so a reader of getData can see null as well as an empty
     * list.
     */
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message entry in the list, declared as a static nested class so it can be created
     * without an enclosing MessageBean instance.
     */
    public static class DataBean {

        private int id;
        /**
         * time is a raw long while timeStr and dateStr are separate display strings; nothing here
         * derives one from the other, so each must be set on its own.
         */
        private long time;
        private String timeStr;
        private String dateStr;
        /**
         * Typed as MessageNotificationBean.Title rather than the nested Title below; both classes
         * carry the same field names, and switching the type changes every caller of getTitle and
         * setTitle.
         */
        private MessageNotificationBean.Title title;
        private String type;
        /**
         * Message status is an int here, whereas the title's status is a String.
         */
        private int status;
        private String touser;
        private String fromuser;
        private String relateid;
        /**
         * titleMsg is a separate plain-text field; nothing in this class links it to the
         * structured title object.
         */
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

        /**
         * Returns the stored Title reference itself, so changes made through it show up in this
         * item.
         */
        public MessageNotificationBean.Title getTitle() {
            return title;
        }

        public void setTitle(MessageNotificationBean.Title title) {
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
         * Structured title payload with the same field set as MessageNotificationBean.Title,
         * declared in a different order.
         */
        public static class Title {

            private int reward;
            private String RootId;
            /**
             * status and state are two distinct String fields with separate accessors.
             */
            private String status;
            private String UserName;
            private String JTitle;
            private int gIdS;
            private String userphoto;
            private int inviteType;
            private String cName;
            private long cuserid;
            private String cusername;
            /**
             * cuserid, staffid, rootcompanyid and ylid are primitive longs, so a missing value
             * reads as 0.
             */
            private long staffid;
            private long rootcompanyid;
            /**
             * Amounts are doubles and default to 0.0 when unset.
             */
            private double totalRealPrice;
            private double alreadydebt;
            private String ResumeNumber;
            /**
             * resumeId and gId are boxed Long and start as null, so readers must null-check before
             * unboxing them.
             */
            private Long resumeId;
            private String positionNumber;
            private long ylid;
            private String state;
            private String refusalreason;
            private Long gId;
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

            /**
             * getgIdS/setgIdS here and getGIdS/setGIdS below both read and write this one gIdS
             * field, so a value written through either pair is visible through the other.
             */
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

            /**
             * reward is a primitive int here, whereas TitleBean holds it as a long.
             */
            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }
        }


    }
}
