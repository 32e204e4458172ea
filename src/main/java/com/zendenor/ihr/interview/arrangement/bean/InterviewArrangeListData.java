package com.zendenor.ihr.interview.arrangement.bean;

import java.util.List;

/**
 * 面试安排列表（resume/interviewlist）的一页：list 为本页条目，end 表示没有下一页。
 */
public class InterviewArrangeListData<T> {
    private List<T> list;
    private boolean end;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
