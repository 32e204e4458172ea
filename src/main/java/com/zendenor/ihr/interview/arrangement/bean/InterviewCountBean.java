/*
 * Carries a single unread count in a public field that reads 0 until assigned.
 */
package com.zendenor.ihr.interview.arrangement.bean;

public class InterviewCountBean {
    public int unReadCount;
}
