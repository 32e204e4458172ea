package com.common.enums;

import java.util.Arrays;
import java.util.List;

/**
 * 简历状态（resumeStatus）的判断
 */
public class RzmStateString {
    /**
     * 已发出面试邀请之后的状态
     */
    private static final List<String> INVITED = Arrays.asList(
            "InterviewConfirmation", "InterviewOut", "InterviewIn", "InterviewAccept", "InterviewRefuse");

    /**
     * 可以显示真实姓名的状态：双方已建立联系
     */
    public static boolean isShowFullName(String resumeStatus) {
        return "Contact".equals(resumeStatus)
                || RzmStatesEnum.YLCConfirm.name().equals(resumeStatus)
                || RzmStatesEnum.YLBPay.name().equals(resumeStatus)
                || "InterviewInvitation".equals(resumeStatus)
                || isInvited(resumeStatus);
    }

    /**
     * 是否已邀请面试
     */
    public static boolean isInvited(String resumeStatus) {
        return resumeStatus != null && INVITED.contains(resumeStatus);
    }

    /**
     * 集团用户可以发出面试邀请的状态
     */
    public static boolean isCanBeInvited4RD(String resumeStatus) {
        return "Contact".equals(resumeStatus) || "InterviewInvitation".equals(resumeStatus);
    }
}
