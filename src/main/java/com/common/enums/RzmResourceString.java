package com.common.enums;

/**
 * 简历来源的判断
 */
public class RzmResourceString {

    /**
     * 是否为投递来的简历（投递反馈、委托投递）
     */
    public static boolean isTouDiResume(String resumeSource) {
        return RzmResourceEnum.feedBack.name().equals(resumeSource)
                || RzmResourceEnum.entrust.name().equals(resumeSource);
    }
}
