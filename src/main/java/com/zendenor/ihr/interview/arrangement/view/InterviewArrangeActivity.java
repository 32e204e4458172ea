/*
 * Shows a screen of two swipeable tabs, each holding an InterviewArrangeFragment that lists
 * interview arrangements: one for today and one for later days. initView builds both fragments and
 * passes the day choice through each fragment's arguments. It then links the TabLayout to the
 * ViewPager and sets an adapter that serves the fragments from a SparseArray keyed by position.
 * Tab selection, resume and pause send analytics events through UmHelper.
 */
package com.zendenor.ihr.interview.arrangement.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseActivity;
import com.common.base.mvpbase.MvpContractFragment;
import com.zendenor.ihr.R;

public class InterviewArrangeActivity extends AbsBaseActivity {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Keyed by pager position, 0 and 1. The adapter reads pages straight from here, so keys must
     * stay contiguous from 0.
     */
    private SparseArray<MvpContractFragment> fragments;

    @Override
    protected int setMvpView() {
        return R.layout.activity_interview_arrangement;
    }

    @Override
    protected String initTitle() {
        return "最近面试安排";
    }

    @Override
    public void initView() {
        initFragments();
    }

    private void initFragments() {
        fragments = new SparseArray<>();
        InterviewArrangeFragment todayFragment = new InterviewArrangeFragment();
        Bundle todayBundle = new Bundle();
        // The fragment reads this key in getPresenter to choose its presenter's day range and the
        // row time format, so the key string must match there exactly.
        todayBundle.putBoolean("isCurrenDay", true);
        todayFragment.setArguments(todayBundle);
        fragments.put(0, todayFragment);
        InterviewArrangeFragment afterFragment = new InterviewArrangeFragment();
        Bundle afterBundle = new Bundle();
        afterBundle.putBoolean("isCurrenDay", false);
        afterFragment.setArguments(afterBundle);
        fragments.put(1, afterFragment);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab f) {

                // Position 0 is the today tab, and every other position logs the later-days event.
                if (f.getPosition() == 0) {
                    UmHelper.onEvent("APP150_today_Interviewlist_001");
                } else {
                    UmHelper.onEvent("APP150_Aftertoday_Interviewlist_001");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab f) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab f) {

            }
        });
        // Tabs are filled from the adapter's page titles once the adapter below is set, so tab
        // order follows page order.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            String[] titles = new String[]{"今日", "今日以后"};

            @Override
            public int getCount() {
                // The page count comes from the fragments map, so titles must hold at least as
                // many entries or getPageTitle throws ArrayIndexOutOfBoundsException.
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
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pageEnd in onPause under the same page id, so each visible period is timed
        // as one span.
        UmHelper.pageStart("APP150_message_004");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP150_message_004");
    }
}
