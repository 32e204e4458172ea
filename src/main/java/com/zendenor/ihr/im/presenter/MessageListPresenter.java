package com.zendenor.ihr.im.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.events.ImUnreadEvent;
import com.common.events.imevent.OnTopEvent;
import com.common.http.BizObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zendenor.ihr.im.bean.ImSessionDetailReq;
import com.zendenor.ihr.im.bean.NotificationBean;
import com.zendenor.ihr.im.bean.PageFrom;
import com.zendenor.ihr.im.bean.RecentContactPlus;
import com.zendenor.ihr.im.bean.SessionItem;
import com.zendenor.ihr.im.bean.SessionTypeEnums;
import com.zendenor.ihr.im.callback.OnMultiListDataChangedListener;
import com.zendenor.ihr.im.callback.OnNotificationItemChangedListener;
import com.zendenor.ihr.im.callback.OnSessionChangedListener;
import com.zendenor.ihr.im.contract.MessageListContract;
import com.zendenor.ihr.im.helper.ImHelper;
import com.zendenor.ihr.im.model.ImBiz;
import com.zendenor.ihr.interview.arrangement.InteviewUtils;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeBean;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeListData;
import com.zendenor.ihr.interview.arrangement.bean.InterviewCountBean;
import com.zendenor.ihr.interview.arrangement.model.InterviewBiz;
import com.zendenor.ihr.interview.arrangement.view.InterviewArrangeActivity;
import com.zendenor.ihr.userInfo.megnotification.bean.GetUnreadBean;
import com.zendenor.ihr.userInfo.megnotification.bean.params.MessageUnreadTypeParams;
import com.zendenor.ihr.userInfo.megnotification.module.MessageNotificationBiz;
import com.zendenor.ihr.userInfo.megnotification.view.MessageNotificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 消息tab：通知、面试安排、会话列表（服务端会话 + 云信最近联系人），未读数汇总到主页tab
 */
public class MessageListPresenter extends BasePresenter<MessageListContract.IView>
        implements MessageListContract.IPresenter {

    private static final String TAG = "MessageListPresenter";
    private final MessageListContract.IModel model;

    // 最近联系人变化（新消息、未读数）
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            onUpdateSessions(contacts);
        }
    };

    // 消息状态变化（发送成功/失败）
    private final Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            model.onUpdateLocalMessageStatus(message, sessionChangedListener);
        }
    };

    private final OnSessionChangedListener sessionChangedListener = new OnSessionChangedListener() {
        @Override
        public void onSessionChanged(RecentContactPlus contact) {
            if (view != null) {
                view.notifyItemChanged(contact);
            }
        }
    };

    private final OnMultiListDataChangedListener listChangedListener = new OnMultiListDataChangedListener() {
        @Override
        public void onDataSetChanged(List list) {
            if (view != null) {
                view.notifyDataSetChanged(list);
                postUnReadCountEvent();
            }
        }
    };

    public MessageListPresenter(MessageListContract.IView view, MessageListContract.IModel model) {
        super(view);
        this.model = model;
    }

    /**
     * 先显示固定的两行，再注册观察者并加载会话与通知未读数
     */
    @Override
    public void start() {
        view.notifyDataSetChanged(model.obtainMultiList());
        registerIMObservers(true);
        requestSessionList();
        requestNotification();
    }

    @Override
    public void onDestroy() {
        registerIMObservers(false);
        super.onDestroy();
    }

    @Override
    public void registerIMObservers(boolean register) {
        MsgService service = NIMClient.getService(MsgService.class);
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(msgStatusObserver, register);
        if (register != EventBus.getDefault().isRegistered(this)) {
            if (register) {
                EventBus.getDefault().register(this);
            } else {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void requestSessionList() {
        ImBiz.getIns().getSessionList(null, SessionTypeEnums.ALL, new BizObserver<List<SessionItem>>() {
            @Override
            public void onSuccess(HttpResult<List<SessionItem>> result) {
                model.keepAndProcessSessionList(result.getData(), listChangedListener);
            }

            @Override
            public void onFailed(int code, String msg, List<SessionItem> data) {
                // 0：没有任何会话
                if (code == 0) {
                    clearSessions();
                } else if (view != null) {
                    view.showToast(msg);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 云信里出现的新联系人：向服务端取这一个会话，加入列表
     */
    @Override
    public void requestNewSession(final RecentContact contact) {
        ImBiz.getIns().getSessionList(contact.getContactId(), SessionTypeEnums.ALL, new BizObserver<List<SessionItem>>() {
            @Override
            public void onSuccess(HttpResult<List<SessionItem>> result) {
                // 请求期间已被加入（同一联系人的多次变化）时不再重复
                if (model.getSessionById(result.getData().get(0).sessionid) == null) {
                    RecentContactPlus session = new RecentContactPlus();
                    session.netData = contact;
                    session.zpData = result.getData().get(0);
                    model.addNewSession(session);
                }
                listChangedListener.onDataSetChanged(model.obtainMultiList());
            }

            @Override
            public void onFailed(int code, String msg, List<SessionItem> data) {
                LogUtils.e(TAG, "会话不存在：" + contact.getContactId() + " " + code + msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void onUpdateSessions(List<RecentContact> list) {
        List<RecentContact> unknown = model.onUpdateLocalAndFilterRecentContacts(list);
        for (RecentContact contact : unknown) {
            requestNewSession(contact);
        }
        listChangedListener.onDataSetChanged(model.obtainMultiList());
    }

    /**
     * 固定两行的未读数：通知，以及今天的面试安排（今天点开过面试安排后不再计）
     */
    @Override
    public void requestNotification() {
        requestInterviewCount();
        MessageNotificationBiz.getInstance().getUnreadCount(new MessageUnreadTypeParams(), new BizObserver<List<GetUnreadBean>>() {
            @Override
            public void onSuccess(HttpResult<List<GetUnreadBean>> result) {
                model.keepAndProcessNotification(result.getData(), new OnNotificationItemChangedListener() {
                    @Override
                    public void onNotificationBeanChanged(NotificationBean bean) {
                        if (view != null) {
                            view.notifyItemChanged(bean);
                            postUnReadCountEvent();
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg, List<GetUnreadBean> data) {
                LogUtils.e(TAG, "通知未读数获取失败：" + code + msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    private void requestInterviewCount() {
        if (MyUtil.isRDUser()) {
            return;
        }
        final long now = System.currentTimeMillis();
        InterviewBiz.getInstance().getInterviewList(1, now, now, new BizObserver<InterviewArrangeListData<InterviewArrangeBean>>() {
            @Override
            public void onSuccess(HttpResult<InterviewArrangeListData<InterviewArrangeBean>> result) {
                List<InterviewArrangeBean> list = result.getData().getList();
                InterviewCountBean bean = model.obtainInteviewCountBean();
                bean.unReadCount = list == null || InteviewUtils.isReddotRemoved(now) ? 0 : list.size();
                if (view != null) {
                    view.notifyItemChanged(bean);
                    postUnReadCountEvent();
                }
            }

            @Override
            public void onFailed(int code, String msg, InterviewArrangeListData<InterviewArrangeBean> data) {
                LogUtils.e(TAG, "面试安排获取失败：" + code + msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void postUnReadCountEvent() {
        EventBus.getDefault().post(new ImUnreadEvent(model.computeTotalUnReadCount()));
    }

    @Override
    public void onSessionItemClicked(RecentContactPlus session) {
        SessionItem item = session.zpData;
        ImSessionDetailReq req = new ImSessionDetailReq();
        req.touserid = item.touserid + "";
        req.jobnumber = item.fromnumber;
        req.resumenumber = item.tonumber;
        req.businessid = item.businessid;
        req.businesssource = item.businesssource;
        ImHelper.startConversation(view.getActivityContext(), req, ImHelper.ConversationEntry.LIST, PageFrom.FROM_MSG_LIST);
    }

    @Override
    public void requestSetTop4Session(final RecentContactPlus session, final boolean isSetTop) {
        ImBiz.getIns().topSession(session.zpData.sessionid, isSetTop, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                model.updateSessionTopStatus(session.zpData.sessionid, isSetTop);
                listChangedListener.onDataSetChanged(model.obtainSortedMultiList());
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                if (view != null) {
                    view.showToast("操作异常");
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 聊天设置里置顶/取消置顶后，列表跟着变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnTopEvent event) {
        model.updateSessionTopStatus(event.sessionId, event.isTop);
        listChangedListener.onDataSetChanged(model.obtainSortedMultiList());
    }

    @Override
    public void deleteSession(RecentContactPlus session) {
        NIMClient.getService(MsgService.class).deleteRecentContact(session.netData);
        model.deleteSession(session);
        listChangedListener.onDataSetChanged(model.obtainMultiList());
    }

    @Override
    public void clearSessions() {
        model.clearAllSessions();
        listChangedListener.onDataSetChanged(model.obtainMultiList());
    }

    /**
     * 拖动未读数气泡放开：delete 时清掉这一行的未读数
     */
    @Override
    public void onDropCompleted(Object row, boolean delete) {
        if (!delete) {
            return;
        }
        if (row instanceof RecentContactPlus) {
            NIMClient.getService(MsgService.class)
                    .clearUnreadCount(((RecentContactPlus) row).netData.getContactId(), SessionTypeEnum.P2P);
        } else if (row instanceof NotificationBean) {
            onClearNotificationUnReadCount();
        } else if (row instanceof InterviewCountBean) {
            onClearInteviewUnReadCount();
        }
    }

    @Override
    public void onNotificationItemClicked() {
        view.startActivity(MessageNotificationActivity.class);
    }

    @Override
    public void onClearNotificationUnReadCount() {
        model.clearNotificationUnReadCount();
        view.notifyItemChanged(model.obtainNotificationBean());
        postUnReadCountEvent();
    }

    @Override
    public void onInterviewArrangeItemClicked() {
        view.startActivity(InterviewArrangeActivity.class);
    }

    @Override
    public void onClearInteviewUnReadCount() {
        InterviewCountBean bean = model.obtainInteviewCountBean();
        bean.unReadCount = 0;
        InteviewUtils.markReddotRemoved(System.currentTimeMillis());
        view.notifyItemChanged(bean);
        postUnReadCountEvent();
    }
}
