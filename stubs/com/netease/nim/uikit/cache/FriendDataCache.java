// Stand-in for the NetEase IM UI kit (not served): the IM friends of the logged-in account. The app
// adds no IM friends, so the list stays as the kit holds it (empty after clearCache).
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendDataCache {
    private static final FriendDataCache instance = new FriendDataCache();
    private final List<NimUserInfo> friends = new ArrayList<>();

    public static FriendDataCache getInstance() {
        return instance;
    }

    public synchronized int getMyFriendCounts() {
        return friends.size();
    }

    synchronized List<NimUserInfo> getFriends() {
        return new ArrayList<>(friends);
    }

    public synchronized void clear() {
        friends.clear();
    }
}
