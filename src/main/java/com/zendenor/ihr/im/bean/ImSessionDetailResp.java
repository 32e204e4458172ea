/*
 * Holds a serializable response that pairs the session detail with the other user's profile.
 * Either part may be null: InviteAction checks the detail and PhoneAction checks the profile
 * before using them.
 */
package com.zendenor.ihr.im.bean;

import java.io.Serializable;

public class ImSessionDetailResp implements Serializable {

    private SessionDetail sessionDetail;
    private SessionUser userProfile;


    public SessionDetail getSessionDetail() {
        return sessionDetail;
    }

    public void setSessionDetail(SessionDetail sessionDetail) {
        this.sessionDetail = sessionDetail;
    }

    public SessionUser getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(SessionUser userProfile) {
        this.userProfile = userProfile;
    }
}
