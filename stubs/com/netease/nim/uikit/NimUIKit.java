// Stand-in for the NetEase IM UI kit (not served): start-up, the account shown as "me", the user and
// contact providers, and which view holder draws which kind of message.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NimUIKit {
    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static String account = "";
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipHolder;

    /**
     * The stand-in shows no contact list (contactProvider is not kept) and builds no image cache
     * (preloadAvatars changes nothing).
     */
    public static void init(Context context, UserInfoProvider userInfoProvider, ContactProvider contactProvider,
                            boolean preloadAvatars) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.userInfoProvider = userInfoProvider;
    }

    /** The application context, or null before init. */
    public static Context getContext() {
        return context;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static synchronized void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static synchronized String getAccount() {
        return account;
    }

    public static void clearCache() {
        NimUserInfoCache.getInstance().clear();
        FriendDataCache.getInstance().clear();
        ImageLoaderKit.clear();
    }

    public static synchronized void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                              Class<? extends MsgViewHolderBase> viewHolder) {
        holders.put(attach, viewHolder);
    }

    public static synchronized void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipHolder = viewHolder;
    }

    /** Every holder class a message may need: the text holder first. */
    public static synchronized List<Class<? extends MsgViewHolderBase>> getViewHolders() {
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>();
        list.add(MsgViewHolderText.class);
        if (tipHolder != null) {
            list.add(tipHolder);
        }
        for (Class<? extends MsgViewHolderBase> holder : holders.values()) {
            if (!list.contains(holder)) {
                list.add(holder);
            }
        }
        return list;
    }

    /** The holder of a message: tip holder for tips, the registered one for cards, else text. */
    public static synchronized Class<? extends MsgViewHolderBase> getViewHolder(IMMessage message) {
        Class<? extends MsgViewHolderBase> holder = null;
        if (message.getMsgType() == MsgTypeEnum.tip) {
            holder = tipHolder;
        } else if (message.getAttachment() != null) {
            holder = holders.get(message.getAttachment().getClass());
        }
        return holder == null ? MsgViewHolderText.class : holder;
    }
}
