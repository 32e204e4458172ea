package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.AbsBaseActivity;
import com.zendenor.ihr.R;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.enums.RightBtnType;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情：左右滑动翻看一组简历，每页一个 ResumeDetailFragment。
 * 标题栏右侧按钮由当前页通过 OnRightBtnChangedCallBack 决定。
 */
public class ResumeActivity extends AbsBaseActivity implements ResumeDetailFragment.OnRightBtnChangedCallBack {
    private static final String EXTRA_INDEX = "EXTRA_INDEX";
    private static final String EXTRA_LIST = "EXTRA_LIST";
    private static final String EXTRA_FROM = "EXTRA_FROM";

    private ViewPager mPager;
    private ArrayList<RzmDetailReqInterface> mRzmList;
    private ResumeFrom mFrom;
    private RightBtnType mRightBtnType = RightBtnType.HIDE;

    /**
     * @param index 首先显示的简历在 list 中的位置
     * @param list  可翻看的简历（会被复制一份放进 Intent，调用方可传 subList）
     */
    public static void invoke(Context context, int index, List<? extends RzmDetailReqInterface> list, ResumeFrom from) {
        Intent intent = new Intent(context, ResumeActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_LIST, new ArrayList<RzmDetailReqInterface>(list));
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_resume;
    }

    @Override
    protected String initTitle() {
        return "简历详情";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        mRzmList = (ArrayList<RzmDetailReqInterface>) getIntent().getSerializableExtra(EXTRA_LIST);
        if (mRzmList == null) {
            mRzmList = new ArrayList<>();
        }
        mFrom = (ResumeFrom) getIntent().getSerializableExtra(EXTRA_FROM);
        if (mFrom == null) {
            mFrom = ResumeFrom.FROM_RCM;
        }
        mPager = getView(R.id.act_resume_pager);
        mPager.setAdapter(new ResumePagerAdapter());
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        mPager.setCurrentItem(index < 0 ? 0 : index, false);
    }

    @Override
    public void start() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRightBtnStyleChange(RightBtnType rightBtnType) {
        mRightBtnType = rightBtnType == null ? RightBtnType.HIDE : rightBtnType;
        switch (mRightBtnType) {
            case SHARE:
                setRightTv("分享", R.color.white);
                break;
            case SHARE_INVITE:
            case SHARE_YUE_LIAO:
                setRightTv("更多", R.color.white);
                break;
            case YUE_LIAO:
                setRightTv("约聊技巧", R.color.white);
                break;
            default:
                getView(R.id.rightLy).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onRightClick() {
        final ResumeDetailFragment page = getCurrentPage();
        if (page == null) {
            return;
        }
        switch (mRightBtnType) {
            case SHARE:
                page.showShareDialog();
                break;
            case YUE_LIAO:
                startActivity(new Intent(this, TalkTipsH5Activity.class));
                break;
            case SHARE_INVITE:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"邀请面试", "分享简历"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    page.invokeInviteAct();
                                } else {
                                    page.showShareDialog();
                                }
                            }
                        }).show();
                break;
            case SHARE_YUE_LIAO:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"分享简历", "约聊技巧"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    page.showShareDialog();
                                } else {
                                    startActivity(new Intent(ResumeActivity.this, TalkTipsH5Activity.class));
                                }
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    private ResumeDetailFragment getCurrentPage() {
        if (mPager == null || mPager.getAdapter() == null || mPager.getAdapter().getCount() == 0) {
            return null;
        }
        Object page = mPager.getAdapter().instantiateItem(mPager, mPager.getCurrentItem());
        return page instanceof ResumeDetailFragment ? (ResumeDetailFragment) page : null;
    }

    /**
     * 每页只把自己的按钮样式交给标题栏：翻页后前一页迟到的回调不会改掉当前页的按钮。
     */
    private final class PageCallBack implements ResumeDetailFragment.OnRightBtnChangedCallBack {
        private final int position;

        PageCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onRightBtnStyleChange(RightBtnType rightBtnType) {
            if (mPager.getCurrentItem() == position) {
                ResumeActivity.this.onRightBtnStyleChange(rightBtnType);
            }
        }
    }

    private final class ResumePagerAdapter extends FragmentStatePagerAdapter {

        ResumePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return ResumeDetailFragment.newInstance(mRzmList.get(position), mFrom, new PageCallBack(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = super.instantiateItem(container, position);
            // 系统重建后恢复的页面不带回调，这里重新设置
            if (page instanceof ResumeDetailFragment) {
                ((ResumeDetailFragment) page).setOnRightBtnStyleListener(new PageCallBack(position));
            }
            return page;
        }

        @Override
        public int getCount() {
            return mRzmList.size();
        }
    }
}
