package com.zendenor.ihr.im.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.cmmutil.TimeUtil;
import com.common.widget.MyImageView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.view.AbsMainFragment;
import com.zendenor.ihr.im.bean.NotificationBean;
import com.zendenor.ihr.im.bean.RecentContactPlus;
import com.zendenor.ihr.im.contract.MessageListContract;
import com.zendenor.ihr.im.model.MessageListModel;
import com.zendenor.ihr.im.parser.AbsCardAtt;
import com.zendenor.ihr.im.presenter.MessageListPresenter;
import com.zendenor.ihr.interview.arrangement.bean.InterviewCountBean;

import java.util.List;

/**
 * 主页"消息"tab：通知、面试安排和与候选人的会话。随主页一起创建（隐藏时也加载），未读数才能显示在tab上。
 */
public class MessageListFragment extends AbsMainFragment<MessageListContract.IPresenter>
        implements MessageListContract.IView {

    private MultiListAdapter mAdapter;

    @Override
    protected MessageListContract.IPresenter getPresenter() {
        return new MessageListPresenter(this, new MessageListModel());
    }

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_message_list;
    }

    @NonNull
    @Override
    protected String pageName() {
        return "消息";
    }

    /**
     * 根布局只建一次：列表与加载也只做一次
     */
    @Override
    public void initView() {
        if (mAdapter != null) {
            return;
        }
        ListView listView = getView(R.id.fg_msg_list_lv);
        mAdapter = new MultiListAdapter(3);
        mAdapter.setMatch(NotificationBean.class, new FixedRowDelegate<NotificationBean>("通知消息", 0xFFF5A623) {
            @Override
            int unread(NotificationBean bean) {
                return bean.unReadCount;
            }
        });
        mAdapter.setMatch(InterviewCountBean.class, new FixedRowDelegate<InterviewCountBean>("面试安排", 0xFF2BB673) {
            @Override
            int unread(InterviewCountBean bean) {
                return bean.unReadCount;
            }
        });
        mAdapter.setMatch(RecentContactPlus.class, new SessionDelegate());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = mAdapter.getItem(position);
                if (row instanceof NotificationBean) {
                    presenter.onClearNotificationUnReadCount();
                    presenter.onNotificationItemClicked();
                } else if (row instanceof InterviewCountBean) {
                    presenter.onClearInteviewUnReadCount();
                    presenter.onInterviewArrangeItemClicked();
                } else {
                    presenter.onSessionItemClicked((RecentContactPlus) row);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = mAdapter.getItem(position);
                if (row instanceof RecentContactPlus) {
                    showSessionItemLongClickDialog((RecentContactPlus) row);
                    return true;
                }
                return false;
            }
        });
        presenter.start();
    }

    /**
     * 每次回到这个tab：重新取会话与通知未读数
     */
    @Override
    public void activeView() {
        presenter.requestSessionList();
        presenter.requestNotification();
    }

    @Override
    public void sleepView() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onFocus() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void notifyDataSetChanged(List datas) {
        mAdapter.replaceData(datas);
    }

    @Override
    public void notifyItemChanged(Object object) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSessionItemLongClickDialog(final RecentContactPlus contact) {
        final boolean top = contact.zpData.isTop();
        new AlertDialog.Builder(getActivityContext())
                .setItems(new String[]{top ? "取消置顶" : "置顶聊天", "删除该聊天"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            presenter.requestSetTop4Session(contact, !top);
                        } else {
                            presenter.deleteSession(contact);
                        }
                    }
                })
                .show();
    }

    private static void showUnread(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /** 固定行：图标色块、标题、未读数 */
    private abstract static class FixedRowDelegate<T> extends HolderDelegate<T> {
        private final String title;
        private final int iconColor;

        FixedRowDelegate(String title, int iconColor) {
            this.title = title;
            this.iconColor = iconColor;
        }

        abstract int unread(T bean);

        @Override
        public int getLayoutId() {
            return R.layout.item_msg_fixed;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, T bean, int position) {
            holder.findView(R.id.item_msg_icon).setBackgroundColor(iconColor);
            ((TextView) holder.findView(R.id.item_msg_title)).setText(title);
            showUnread((TextView) holder.findView(R.id.item_msg_unread), unread(bean));
        }
    }

    /** 会话行：置顶的行底色不同 */
    private static class SessionDelegate extends HolderDelegate<RecentContactPlus> {

        @Override
        public int getLayoutId() {
            return R.layout.item_msg_session;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, RecentContactPlus bean, int position) {
            holder.itemView.setBackgroundColor(bean.zpData.isTop() ? 0xFFEEF3FB : 0xFFFFFFFF);
            ((MyImageView) holder.findView(R.id.item_msg_avatar)).load(bean.zpData.getAvatar(), 88, 88);
            ((TextView) holder.findView(R.id.item_msg_name)).setText(bean.zpData.username);
            ((TextView) holder.findView(R.id.item_msg_job)).setText(bean.zpData.fromname);
            String content = bean.netData.getContent();
            if (TextUtils.isEmpty(content) && bean.netData.getAttachment() instanceof AbsCardAtt) {
                content = ((AbsCardAtt) bean.netData.getAttachment()).getContent();
            }
            ((TextView) holder.findView(R.id.item_msg_content)).setText(content);
            ((TextView) holder.findView(R.id.item_msg_time)).setText(TimeUtil.getDateTimeString(bean.netData.getTime(), "MM-dd HH:mm"));
            showUnread((TextView) holder.findView(R.id.item_msg_unread), bean.netData.getUnreadCount());
        }
    }
}
