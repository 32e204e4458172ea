/*
 * Lists interview-invitation states with their tip texts. canSHowInterViewAction returns true for
 * any state above 0, such as 1 (sent) or 3 (refused), and false for 0 or negative values.
 */
package com.zendenor.ihr.im.bean;

//接受,接受会话之后
public enum SessionInterviewStateEnums {
    asDefault(0,"未发送"),
    asSent(1,"已发送"),
    asAccept(2,"已接受"),
    asRefuse(3,"已拒绝"),
    ;
    int state;
    String tip;

    SessionInterviewStateEnums(int state,String tip) {
        this.state = state;
        this.tip = tip;
    }

    public static boolean canSHowInterViewAction(int interviewstate) {
        return interviewstate > asDefault.state;
    }
}
