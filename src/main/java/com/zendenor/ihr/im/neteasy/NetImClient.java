/*
 * Wraps the NIM instant-messaging SDK and its UI kit behind the app's IM client contract as one
 * shared instance. initImClient must run first. It initializes the SDK with notification, storage
 * and thumbnail options. Then, only in the app's main process, it starts the UI kit with the
 * user-info and contact providers and registers the custom attachment parser and message view
 * holders. logInIm reads stored credentials from Profile and hands the logged-in account to the UI
 * kit, while logOutIm overwrites the stored account, logs out and empties the kit's and
 * UsrHelper's caches.
 */
package com.zendenor.ihr.im.neteasy;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.netease.nim.uikit.ImageLoaderKit;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.view.SplashActivity;
import com.zendenor.ihr.im.bean.ImAccountBean;
import com.zendenor.ihr.im.bean.SessionItem;
import com.zendenor.ihr.im.contract.ImClientContract;
import com.zendenor.ihr.im.helper.UsrHelper;
import com.zendenor.ihr.im.holder.BInterviewHolder;
import com.zendenor.ihr.im.holder.BInterviewHolderNew;
import com.zendenor.ihr.im.holder.BStartChatHolder;
import com.zendenor.ihr.im.holder.BUnSuitHolder;
import com.zendenor.ihr.im.holder.CRequestInviteHolder;
import com.zendenor.ihr.im.holder.CUnSuitHolder;
import com.zendenor.ihr.im.holder.TipViewHolder;
import com.zendenor.ihr.im.parser.AbsCardParser;
import com.zendenor.ihr.im.parser.BInterviewAtt;
import com.zendenor.ihr.im.parser.BInterviewNewAtt;
import com.zendenor.ihr.im.parser.BStartChatAtt;
import com.zendenor.ihr.im.parser.BUnSuitAtt;
import com.zendenor.ihr.im.parser.CRequestInviteAtt;
import com.zendenor.ihr.im.parser.CUnSuitAtt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetImClient implements ImClientContract.iImClient, Serializable {

    /**
     * Lazily created shared instance returned by getIns; the class keeps no instance fields, so
     * all its state lives in statics and in the SDK.
     */
    private static NetImClient ins;
    private static final String TAG = "IM";

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static NetImClient getIns() {
        if (ins == null)
            synchronized (NetImClient.class) {
                ins = new NetImClient();
            }
        return ins;
    }

    @Override
    public void initImClient(Context context) {
        // The SDK is initialized before the UI kit because registerParser, reached through
        // initUiKit, asks NIMClient for MsgService.
        initClient(context);
        initUiKit(context);

    }

    /** 云信登陆 */
    @Override
    public void logInIm() {
        // Nothing happens when no IM account is stored; partnerid and partnertoken become the
        // login account and token.
        ImAccountBean imAccount = Profile.get().getImAccount();
        if (imAccount != null) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(imAccount.partnerid, imAccount.partnertoken))
                    .setCallback(new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            // Records the logged-in account in the UI kit; the failure branch
                            // resets it to an empty string so no earlier account stays set.
                            NimUIKit.setAccount(param.getAccount());
                            LogUtils.e(TAG, "IM登陆成功" + param.getAccount());
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtils.e(TAG, "IM登陆失败" + code);
                            NimUIKit.setAccount("");
                        }

                        @Override
                        public void onException(Throwable exception) {
                            // An exception only shows a toast and leaves the UI kit's account as
                            // it was.
                            MyUtil.showToast("IM登陆失败");
                        }
                    });
        }

    }

    /** 云信登出 */
    @Override
    public void logOutIm() {
        // Overwrites the stored credentials before logging out, then clears the UI kit cache, its
        // account and UsrHelper's user data.
        Profile.get().setImAccount(new ImAccountBean());
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.clearCache();
        NimUIKit.setAccount("");
        UsrHelper.clear();

    }

    /**SDK初始化**/
    private static void initClient(Context context) {
        try {
            // Failures are only logged, so initImClient still goes on to the UI kit setup even if
            // this call threw.
            NIMClient.init(context.getApplicationContext(), null, getOptions());
        } catch (Exception e) {
            LogUtils.e(TAG, " NIMClient.init" + e.toString());
        }
    }

    /**
     * Builds the SDK options: status-bar notifications that open SplashActivity with app-name-only
     * titles, a green LED blinking 1000 ms on and 1500 ms off, custom notification texts, a
     * storage root, attachment thumbnail preloading and a thumbnail size.
     */
    private static SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();
        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SplashActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        config.titleOnlyShowAppName = true;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.notificationSound = "android.resource://com.zendenor.social/raw/msg"; // 通知提示音
        options.statusBarNotificationConfig = config;

        // 配置消息提醒自定义
        options.messageNotifierCustomization = new MessageNotifierCustomization() {
            @Override
            public String makeNotifyContent(String nick, IMMessage message) {
                // When the message has no text content, the notification shows a fixed text
                // meaning "sent you a new message".
                String content = message.getContent();
                if (content == null || content.isEmpty()) {
                    return "向你发了一条新消息";
                } else {
                    return content;
                }
            }

            @Override
            public String makeTicker(String nick, IMMessage message) {
                // The ticker uses the push content rather than the message content, with the same
                // fallback text.
                String sticker = message.getPushContent();
                if (sticker == null || sticker.isEmpty()) {
                    return "向你发了一条新消息";
                } else {
                    return sticker;
                }
            }
        };

        // 配置 APP 保存图片/语音/文件/log等数据的目录
        // sdk数据加密
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + MyApp.getContext().getPackageName() + "/nim";
        // For a package name p the root is the external storage directory followed by /p/nim.
        options.sdkStorageRootPath = sdkPath;
        options.databaseEncryptKey = "NETEASE";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        return options;
    }

    /**
     * UI相关
     * */
    private static void initUiKit(Context context) {
        // 初始化
        try {
            // The UI kit, parser and view holders are set up only in the main process; any other
            // process of the app logs and skips them.
            if (inMainProcess(context)) {
                NimUIKit.init(context.getApplicationContext(), infoProvider, contactProvider, false);
                // 注册自定义消息解析器
                registerParser();
                // 注册自定义消息的ViewHolder
                registerViewHolder();
            } else {
                LogUtils.e(TAG, " NimUIKit.init != inMainProcess");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, " NimUIKit.init" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 注册自定义消息解析器
     */
    private static void registerParser() {
        // 添加自定义解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new AbsCardParser());
    }

    // 如果返回值为null，则全部使用默认UserInfo
    private static final UserInfoProvider infoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            SessionItem info = null;

            try {
                // The logged-in user is answered from Profile by comparing the account string with
                // the decimal user id; an id of 0 skips this branch.
                if (Profile.get().getLogInData() != null && Profile.get().getLogInData().getUserId() != 0) {
                    if (("" + Profile.get().getLogInData().getUserId()).equals(account)) {
                        info = new SessionItem();
                        info.setAccount(Profile.get().getLogInData().getUserId());
                        info.setName("" + Profile.get().getLogInData().getName());
                        return info;
                    }
                }
            } catch (Exception e) {
                // Profile errors are logged, and the lookup then falls through to UsrHelper.
                LogUtils.e(TAG, e.toString());
                e.printStackTrace();
            }

            // Other accounts must be decimal numbers: Long.valueOf parses them outside the try
            // block, so a non-numeric account throws NumberFormatException to the caller.
            info = UsrHelper.getUserInfo(Long.valueOf(account));
            return info;
        }

        @Override
        public int getDefaultIconResId() {
            return R.mipmap.avatar_default;
        }

        @Override
        public Bitmap getTeamIcon(String teamId) {
            // No team icon is provided, so null is returned for every team.
            return null;
        }

        @Override
        public Bitmap getAvatarForMessageNotifier(String account) {
            /**
             * 注意：这里最好从缓存里拿，如果每次都从网络拿，当集体通知到来时会卡顿
             */
            UserInfo user = getUserInfo(account);
            // The avatar is read only from the image loader's notification cache, and null is
            // returned when the user lookup gives nothing.
            return (user != null) ? ImageLoaderKit.getNotificationBitmapFromCache(user.getAvatar()) : null;
        }

        @Override
        public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
            String nick = null;
            // Only P2P sessions look up an alias, so team sessions always fall through to null.
            if (sessionType == SessionTypeEnum.P2P) {
                nick = NimUserInfoCache.getInstance().getAlias(account);
            }
            // 返回null，交给sdk处理。如果对方有设置nick，sdk会显示nick
            if (!TextUtils.isEmpty(nick)) {
                return nick;
            }
            return null;
        }
    };

    // 通讯录好友信息提供者
    private static final ContactProvider contactProvider = new ContactProvider() {
        @Override
        public List<UserInfoProvider.UserInfo> getUserInfoOfMyFriends() {
            // Copies the cached friend users into a new list of the provider's element type; an
            // empty cache yields an empty list.
            List<NimUserInfo> nimUsers = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();
            List<UserInfoProvider.UserInfo> users = new ArrayList<>(nimUsers.size());
            if (!nimUsers.isEmpty()) {
                users.addAll(nimUsers);
            }

            return users;
        }

        @Override
        public int getMyFriendsCount() {
            // The count comes from FriendDataCache, not from the size of the list built above.
            return FriendDataCache.getInstance().getMyFriendCounts();
        }

        @Override
        public String getUserDisplayName(String account) {
            return NimUserInfoCache.getInstance().getUserDisplayName(account);
        }
    };

    /**
     * 注册自定义消息ViewHolder
     */
    private static void registerViewHolder() {
        // 使用自定义消息时可以注册样式 MsgViewHolderBase是自定义viewholder的基类
        NimUIKit.registerMsgItemViewHolder(BInterviewAtt.class, BInterviewHolder.class);
        // Each custom attachment class is bound to the holder that draws it; a holder is used only
        // for messages whose attachment the registered parser turns into that class.
        NimUIKit.registerMsgItemViewHolder(BInterviewNewAtt.class, BInterviewHolderNew.class);
        NimUIKit.registerMsgItemViewHolder(BStartChatAtt.class, BStartChatHolder.class);
        NimUIKit.registerMsgItemViewHolder(BUnSuitAtt.class, BUnSuitHolder.class);
        NimUIKit.registerMsgItemViewHolder(CRequestInviteAtt.class, CRequestInviteHolder.class);
        //求职者不合适模板
        NimUIKit.registerMsgItemViewHolder(CUnSuitAtt.class, CUnSuitHolder.class);
        //撤回消息自定义提示样式
        NimUIKit.registerTipMsgViewHolder(TipViewHolder.class);
    }

    // 判断当前是否为主进程
    private static boolean inMainProcess(Context context)
    {
        // 云信sdk相关业务初始化，需要放在主进程中
        return MyApp.getContext().getPackageName().equals(getProcessName(context));
    }

    /**
     * 获得当前进程的名字，未取到时每100毫秒重试
     *
     * @param context
     * @return 进程名
     */
    private static String getProcessName(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        // Has no retry limit and returns only a non-empty name, so the method never returns null
        // and the caller blocks until this pid shows up in the running process list.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    // Stops scanning at the first process whose pid matches the current one.
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interruption is only printed, and the loop keeps retrying.
                e.printStackTrace();
            }
        }

    }

}
