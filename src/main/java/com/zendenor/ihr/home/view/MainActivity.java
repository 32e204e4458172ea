package com.zendenor.ihr.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.AbsBaseActivity;
import com.common.callback.ReqFocusObserver;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.MyUtil;
import com.common.events.ImUnreadEvent;
import com.common.events.PositionManagerEvent;
import com.common.events.RdRzmEvent;
import com.common.events.RestartMainEvent;
import com.common.events.RzmRcmEvent;
import com.common.events.RzmUnreadEvent;
import com.zendenor.ihr.R;
import com.zendenor.ihr.giftpacksdia.GiftPacksDiaManager;
import com.zendenor.ihr.home.bean.TabEvent;
import com.zendenor.ihr.home.holder.TabHelper;
import com.zendenor.ihr.im.view.MessageListFragment;
import com.zendenor.ihr.resume.model.ResumeMgrModel;
import com.zendenor.ihr.resume.view.RdUserHomeFragment;
import com.zendenor.ihr.resume.view.ResumeMgrFragment;
import com.zendenor.ihr.resume.view.ResumeRcmFragment;
import com.zendenor.ihr.update.UpdateImpl;
import com.zendenor.ihr.userInfo.posmagpublish.view.PositionManagerFragment;
import com.zendenor.ihr.userInfo.userFragment.view.UserFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a tab bar (home, resumes, positions, messages, me) over one fragment container.
 * It alone switches tabs on the EventBus events, checks for updates and offers the login gift pack.
 */
public class MainActivity extends AbsBaseActivity implements TabHelper.OnTabSelectListener {
    private TabHelper tabHelper;
    private UpdateImpl updateImpl;
    private GiftPacksDiaManager giftPacks;

    public static void invoke(Context context, int tag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_main;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message tab is made with the screen (hidden), so its unread count shows on the tab.
        Fragment messages = tabFragment(R.id.act_main_msg);
        if (!messages.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.act_main_content, messages,
                    String.valueOf(R.id.act_main_msg)).hide(messages).commitNowAllowingStateLoss();
        }
        int rid = savedInstanceState == null ? R.id.act_main_home
                : savedInstanceState.getInt(TabHelper.EXTRA_SELECT_RID, R.id.act_main_home);
        tabHelper.showFragmentByRid(rid);
    }

    @Override
    public void initView() {
        tabHelper = new TabHelper((ViewGroup) findViewById(R.id.act_main_tabs), this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        updateImpl = new UpdateImpl(this, new SimpleCallBack<Boolean>() {
            @Override
            public boolean onCallback(Boolean finished) {
                // The gift pack comes after the update check, so the two dialogs don't stack.
                giftPacks = GiftPacksDiaManager.onStart(MainActivity.this);
                return true;
            }
        });
        updateImpl.checkNewVersion();
    }

    @Override
    public void onTabSelected(int rid) {
        Fragment fragment = tabFragment(rid);
        if (fragment == null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment shown : manager.getFragments()) {
            if (shown != fragment) {
                transaction.hide(shown);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.act_main_content, fragment, String.valueOf(rid));
        }
        transaction.commitNowAllowingStateLoss();
        if (fragment instanceof ReqFocusObserver) {
            ((ReqFocusObserver) fragment).onFocus();
        }
        if (rid == R.id.act_main_home) {
            updateImpl.setIsTurn2FirstTab(true);
        }
    }

    /**
     * The fragment of a tab, the one already added when there is one.
     */
    private Fragment tabFragment(int rid) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(rid));
        if (fragment != null) {
            return fragment;
        }
        if (rid == R.id.act_main_home) {
            return MyUtil.isRDUser() ? new RdUserHomeFragment() : new ResumeRcmFragment();
        } else if (rid == R.id.act_main_mgr) {
            return new ResumeMgrFragment();
        } else if (rid == R.id.act_main_job) {
            return new PositionManagerFragment();
        } else if (rid == R.id.act_main_msg) {
            return new MessageListFragment();
        } else if (rid == R.id.act_main_me) {
            return new UserFragment();
        }
        return null;
    }

    @Override
    public void onTip(int rid) {
        if (rid == R.id.act_main_home) {
            EventBus.getDefault().post(new ResumeRcmFragment.ScrollTopEvent());
        } else if (rid == R.id.act_main_job) {
            EventBus.getDefault().post(new PositionManagerFragment.ScrollTopEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImUnreadEvent event) {
        tabHelper.showImTag(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RzmUnreadEvent event) {
        tabHelper.showMgrTag(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        if (event.switchTab == TabEvent.TAB.TAB_JOB_MGR) {
            tabHelper.showFragmentByRid(R.id.act_main_job);
        }
    }

    /**
     * After the filter helpers (lower priority), so the tab shown reads the filters of the event;
     * a resume-management tab not made yet gets them handed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onEvent(RdRzmEvent event) {
        ResumeMgrModel.FilterParamsChangerHelper.getInstance().onFilterChanged(event);
        tabHelper.showFragmentByRid(R.id.act_main_mgr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onEvent(RzmRcmEvent event) {
        tabHelper.showFragmentByRid(R.id.act_main_home);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionManagerEvent event) {
        if (event.getMtype() == 11) {
            tabHelper.showFragmentByRid(R.id.act_main_job);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestartMainEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (giftPacks != null) {
            giftPacks.onShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (giftPacks != null) {
            giftPacks.onSleep();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tabHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        updateImpl.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
