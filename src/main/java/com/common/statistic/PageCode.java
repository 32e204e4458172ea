/*
 * Holds page codes as string constants; interface fields are implicitly public static final, so
 * they can be read as PageCode.NAME, or unqualified in implementing classes.
 */
package com.common.statistic;

public interface PageCode {

    String RESUME_RECOMMEND = "5019";

    String RESUME_DETAIL = "5020";

    String RESUME_SEARCH = "5021";

    String RESUME_SEARCH_RESULT = "5022";

    String RESUME_CANDIDATE = "5023";

    String MESSAGE_LIST = "5024";

    String ONLINE_CHAT = "5025";

    String POSITION_MANAGER = "5026";

    String POSITION_SET_TOP = "5027";

    String LOGIN = "5028";

    String REGIST = "5029";

    String MINE = "5034";

    String INTEVIEW_INVENT = "5032";

    String INTEVIEW_UNSUIT = "5033";
}
