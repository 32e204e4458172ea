// Stand-in for the NetEase IM UI kit (not served): names of IM users: the alias given to a friend,
// else the name from the app's UserInfoProvider, else the account.
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();
    private final Map<String, String> aliases = new HashMap<>();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public synchronized String getAlias(String account) {
        return aliases.get(account);
    }

    public List<NimUserInfo> getAllUsersOfMyFriend() {
        return FriendDataCache.getInstance().getFriends();
    }

    public String getUserDisplayName(String account) {
        String alias = getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        UserInfoProvider provider = NimUIKit.getUserInfoProvider();
        UserInfoProvider.UserInfo info = provider == null ? null : provider.getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }

    public synchronized void clear() {
        aliases.clear();
    }
}
