/*
 * Shows the position-management page: a two-tab ViewPager with recruiting and unpublished position
 * lists, plus a banner that sends users whose authentication is incomplete to the authentication
 * page. initView builds the tabs and registers the fragment on EventBus. Tab reselection,
 * PositionManagerEvent and TabEvent messages then switch or scroll pages through the shared
 * fragments array. activeView sets banner, search and right-button visibility from the RD flag and
 * the cached user state, and asks PositionMagPresenter for fresh state when authentication is not
 * confirmed; the answer returns through setUserComInfo.
 */
package com.zendenor.ihr.userInfo.posmagpublish.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseFragment;
import com.common.base.mvpbase.MvpContractFragment;
import com.common.cmmutil.AuthUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.events.PositionManagerEvent;
import com.common.file.Profile;
import com.common.file.PubLicData;
import com.zendenor.ihr.R;
import com.zendenor.ihr.biglibrarysearch.view.SearchRecordActivty;
import com.zendenor.ihr.home.bean.TabEvent;
import com.zendenor.ihr.home.bean.UserStatus;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;
import com.zendenor.ihr.userInfo.posmagpublish.contract.PositionManagerContract;
import com.zendenor.ihr.userInfo.posmagpublish.presenter.PositionMagPresenter;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PositionManagerFragment extends MvpContractFragment<PositionManagerContract.IPresenter>
        implements PositionManagerContract.IView {

    private String TAG = "FragmentPageLifeCicle -->" + getClass().getSimpleName();
    @BindView(R.id.rightTv)
    TextView tvRight;
    @BindView(R.id.rightLy)
    LinearLayout llRight;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_uncheck)
    TextView tvUncheck;
    @BindView(R.id.ll_uncheck)
    LinearLayout llUncheck;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Pages keyed by tab index. The array is filled once in initFragments and read by the adapter
     * and by the page-switch and scroll handlers.
     */
    private SparseArray<AbsBaseFragment> fragments;

    /**
     * These indices must match the order of the adapter's titles array and the casts in
     * changeToFragment and onEvent(ScrollTopEvent): index 0 is cast to RecruitmentFragment and any
     * other index to UnpublishedFragment.
     */
    private static final int RECRUITMENT_POSITION = 0;
    private static final int UNPUBLISHED_POSITION = 1;

    @OnClick(R.id.ll_uncheck)
    void go2Auth() {
        startActivity(new Intent(getActivity(), AuthenticationActivity.class));
    }

    @OnClick(R.id.rightLy)
    void clickRight() {

        UmHelper.onEvent("APP100_releasepost_managepositions_001");

        // When PubLicData holds a stored position-manager value, the manager activity is opened;
        // otherwise the publish page is started directly.
        if (PubLicData.getSpJobPositionManager() != null) {
            MyUtil.onInToManagerActivity(getActivity(), 4, "", "");
        } else {
            startActivity(new Intent(getActivity(), PositionPublishActivity.class));
        }

    }

    @OnClick(R.id.iv_search)
    void go2Search() {

        UmHelper.onEvent("APP140_search_managepositions_001");

        startActivity(new Intent(getActivity(), SearchRecordActivty.class));
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initView() {
        tvTitle.setText("职位管理");
        // Keeps a long authentication message on one line and lets the text view take focus.
        tvUncheck.setHorizontallyScrolling(true);
        tvUncheck.setFocusableInTouchMode(true);
        tvUncheck.setFocusable(true);
        initFragments();
        // Registered here and released in onDestroy, so the three @Subscribe handlers receive
        // events only between those two points.
        EventBus.getDefault().register(this);
    }

    private void initFragments() {
        fragments = new SparseArray<>();
        // Both pages are created once and kept for the life of this fragment, and the adapter
        // returns these same instances.
        fragments.put(RECRUITMENT_POSITION, new RecruitmentFragment());
        fragments.put(UNPUBLISHED_POSITION, new UnpublishedFragment());


        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 logs the recruiting analytics event, and any other position logs the
                // unreleased one.
                if (tab.getPosition() == 0) {
                    UmHelper.onEvent("APP100_recruiting_managepositions_001");
                } else {
                    UmHelper.onEvent("APP100_unreleased_managepositions_001");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab posts a ScrollTopEvent, which this fragment's own
                // main-thread handler turns into a scroll to the top of that page.
                EventBus.getDefault().post(new ScrollTopEvent());
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            String[] titles = {"招聘中", "未发布"};

            @Override
            public int getCount() {
                // The page count comes from the fragments array, while titles has a fixed length
                // of 2. Adding a page therefore needs a matching title, or getPageTitle throws
                // ArrayIndexOutOfBoundsException.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        // The starting tab follows the stored user state: checkPass hides the banner and opens the
        // recruiting tab, and any other state shows the banner and opens the unpublished tab.
        if (UserStatus.valueOf(UserUtil.getUserState()) == UserStatus.checkPass) {
            llUncheck.setVisibility(View.GONE);
            viewPager.setCurrentItem(RECRUITMENT_POSITION);
        } else {
            llUncheck.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(UNPUBLISHED_POSITION);
        }


    }

    /**
     * Moves the pager to pos and then calls refresh on that page, even when it was already
     * selected.
     */
    private void changeToFragment(int pos) {
        viewPager.setCurrentItem(pos);
        AbsBaseFragment fragment = fragments.get(pos);
        if (pos == RECRUITMENT_POSITION)
            ((RecruitmentFragment) fragment).refresh();
        else
            ((UnpublishedFragment) fragment).refresh();
    }


    @Override
    protected PositionManagerContract.IPresenter getPresenter() {
        // Each call builds a new PositionMagPresenter bound to this fragment as its view.
        return new PositionMagPresenter(this);
    }

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_position_manager;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserInfo(UserInfoBean bean) {

    }

    @Override
    public void setUserComInfo(UserCurrentStateBean bean) {
        // A successful authentication hides the banner; otherwise the banner is shown with the
        // failure reason from AuthUtils as its text.
        if (AuthUtils.isAuthSuccess(bean))
            llUncheck.setVisibility(View.GONE);
        else {
            llUncheck.setVisibility(View.VISIBLE);
            tvUncheck.setText(AuthUtils.getAuthFailReasion(bean));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the register(this) call made in initView, on the same receiver.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NonNull
    protected String pageName() {
        return "";
    }

    @Override
    public void sleepView() {
    }

    @Override
    public void activeView() {
        // RD users get the search icon, with the banner and the right button hidden.
        if (MyUtil.isRDUser()) {
            llUncheck.setVisibility(View.GONE);
            ivSearch.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.GONE);
        } else {
            // Other users are judged by the cached state in Profile. If that state is missing or
            // not authenticated, search is hidden and the presenter is asked for fresh state,
            // whose result updates the banner in setUserComInfo.
            UserCurrentStateBean currentStateBean = Profile.get().getUserState();
            if (currentStateBean != null && AuthUtils.isAuthSuccess(currentStateBean)) {
                llUncheck.setVisibility(View.GONE);
                ivSearch.setVisibility(View.VISIBLE);
            } else {

                ivSearch.setVisibility(View.GONE);
                presenter.getUserComInfo();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollTopEvent event) {
        // Scrolls whichever page the pager currently shows.
        int curPos = viewPager.getCurrentItem();
        AbsBaseFragment fragment = fragments.get(curPos);
        if (curPos == RECRUITMENT_POSITION)
            ((RecruitmentFragment) fragment).scrollTop();
        else
            ((UnpublishedFragment) fragment).scrollTop();

    }

    @Subscribe
    public void onEvent(PositionManagerEvent event) {

        // Types 13 and 15 both open the unpublished tab, and 14 opens the recruiting tab; any
        // other type is ignored.
        switch (event.getMtype()) {
            case 13: //跳转未发布职位
                changeToFragment(UNPUBLISHED_POSITION);
                break;
            case 14://跳转 招聘中职位
                changeToFragment(RECRUITMENT_POSITION);
                break;
            case 15: //默认跳未发布界面
                changeToFragment(UNPUBLISHED_POSITION);
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onEvent(TabEvent event) {

        // Only a switch to the job-management tab has an effect: it opens and refreshes the
        // recruiting page.
        if (event.switchTab == TabEvent.TAB.TAB_JOB_MGR) {
            changeToFragment(RECRUITMENT_POSITION);
        }

    }


    /**
     * Empty marker event; its arrival alone triggers the scroll-to-top handler.
     */
    public static class ScrollTopEvent {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends with the same page name in onPause, so the two names
        // must stay equal.
        UmHelper.pageStart("APP150_message_004");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP150_message_004");
    }

    @Override
    public String getCurrentpageCode() {
        return "5026";
    }
}
