// Stand-in for the NetEase IM UI kit (not served): the own avatar picture (a drawable id) shown on
// the own messages of a chat.
package com.netease.nim.uikit;

public class MyHead {
    private static final MyHead instance = new MyHead();
    private int myHeadRid;

    public static MyHead getInstance() {
        return instance;
    }

    public int getMyHeadRid() {
        return myHeadRid;
    }

    public void setMyHeadRid(int myHeadRid) {
        this.myHeadRid = myHeadRid;
    }
}
