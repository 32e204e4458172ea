package com.zendenor.ihr.job.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.cmmutil.MyUtil;
import com.common.widget.draggridview.ChannelItem;
import com.common.widget.flowlayoutview.FlowLayout;
import com.common.widget.flowlayoutview.TagAdapter;
import com.common.widget.flowlayoutview.TagFlowLayout;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.Presenter.PositionSocialBenefitsPresenter;
import com.zendenor.ihr.job.iview.PositionSocialBenefitsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Lets the user pick welfare tags and returns the chosen codes to the caller. The result code is
 * the same number the caller passed as its request code.
 */
public class PositionSocialBenefitsActivity extends MvpBaseActivity<PositionSocialBenefitsPresenter> implements PositionSocialBenefitsView {

    TagFlowLayout tagfLowLayoutList;


    TextView publishBenefitsBtn;

    int mFlags = 0;


    String SocialBeneName = "";


    TagAdapter mTagAdapter;
    LayoutInflater mInflater;

    //整理好的标签数据
    private ArrayList<ChannelItem> userChannelList = new ArrayList<>();
    //已选择数据
    private ArrayList<ChannelItem> userChannelListSelected = new ArrayList<>();


    @Override
    public PositionSocialBenefitsPresenter initPresenter() {
        return new PositionSocialBenefitsPresenter(this);
    }

    /**
     * 启动页面
     *
     * @param activity          用于返回
     * @param obj               已选标签的编码，逗号隔开
     * @param mBenefitsDataList 整理的标签
     * @param _Flags            请求码，也作为返回结果码
     */
    public static void invoke(Activity activity, String obj, ArrayList<ChannelItem> mBenefitsDataList, int _Flags) {
        // _Flags goes in twice: as the request code and as an extra. The extra is read back into
        // mFlags, which becomes the result code.
        Intent intent = new Intent(activity, PositionSocialBenefitsActivity.class);
        intent.putExtra("SocialBeneName", obj);
        intent.putExtra("userChannelList", mBenefitsDataList);
        intent.putExtra("_Flags", _Flags);
        activity.startActivityForResult(intent, _Flags);
    }


    @Override
    protected void onRightClick() {
        Intent mIntent = new Intent();
        // Every selected code is followed by a comma, so codes 1 and 5 give "1,5,". Nothing
        // selected gives "".
        mIntent.putExtra("obj", "" + ((Nametags).toString()));
        setResult(mFlags, mIntent);  //返回页面 ，mFlags  主要页面的标识
        MyUtil.hideSoftKeyBoard(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        MyUtil.hideSoftKeyBoard(this);
        finish();
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_social_benefits;
    }


    @Override
    protected String initTitle() {
        return "福利待遇";
    }

    @Override
    public void initView() {
        tagfLowLayoutList = (TagFlowLayout) getView(R.id.tagfLowLayoutList);
        publishBenefitsBtn = (TextView) getView(R.id.publishBenefitsBtn);
        setRightTvClickable("保存", true);
        mInflater = LayoutInflater.from(this);
        try {
            userChannelList = (ArrayList<ChannelItem>) getIntent().getSerializableExtra("userChannelList");
            // If the extra is absent, mFlags stays 0.
            mFlags = getIntent().getIntExtra("_Flags", mFlags);
            SocialBeneName = getIntent().getStringExtra("SocialBeneName");//已经选中的数据

        } catch (Exception e) {
            e.printStackTrace();
        }


        /***
         * 初始化设置标签历史
         */
        onSetData();


        // The adapter reads each item's isIsfocous flag, so onSetData must run first for the
        // preselected tags to be highlighted on the first draw.
        mTagAdapter = new TagAdapter(userChannelList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.position_flowlayout_benefits,
                        tagfLowLayoutList, false);

                tv.setText(userChannelList.get(position).getName());

                if (userChannelList.get(position).isIsfocous()) {
                    tv.setBackgroundResource(R.drawable.searchview_bg_blue_item);
                    tv.setTextColor(MyApp.context.getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_flowlayout_item);
                    tv.setTextColor(MyApp.context.getResources().getColor(R.color.c_88));
                }

                return tv;
            }
        };


        //设置adapter
        tagfLowLayoutList.setAdapter(mTagAdapter);


        //标签点击事件
        tagfLowLayoutList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {


            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // A deselection is applied before the limit check. It still takes effect when more
                // than 8 tags were preselected, and the toast is shown as well.
                boolean isCancel = false;
                //被选中对于未被选中
                if (userChannelList.get(position).isIsfocous()) {
                    userChannelList.get(position).setIsfocous(false);
                    userChannelListSelected.remove(userChannelList.get(position));
                    mTagAdapter.notifyDataChanged();

                    isCancel = true;
                }

                // Once the selected list holds 8 items, tapping an unselected tag only shows the
                // toast. A tap that just deselected always passes here unless the count is still 8
                // or more.
                if (userChannelListSelected.size() >= 8) {//特殊判断，8个标签
                    MyUtil.showToast("最多可选8个标签");
                    getNametags();
                } else {
                    if (!isCancel) {
                        if (!userChannelList.get(position).isIsfocous()) {
                            userChannelList.get(position).setIsfocous(true);
                            userChannelListSelected.add(userChannelList.get(position));//保存
                        }
                    }

                    mTagAdapter.notifyDataChanged();
                    getNametags();
                }

                return true;
            }
        });
        // Selection is tracked in the ChannelItem flags and userChannelListSelected, not in the
        // layout's own set.
        tagfLowLayoutList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        mTagAdapter.notifyDataChanged();
    }

    //标签历史 字符
    String Nametags = "";


    //取标签ID
    private void getNametags() {

        // Rebuilt from scratch on every call. Codes appear in the order they were selected, not
        // list order.
        Nametags = "";
        for (int i = 0; i < userChannelListSelected.size(); i++) {
            if (userChannelListSelected.get(i).isIsfocous()) {
                Nametags += userChannelListSelected.get(i).getCode() + ",";//全字符
            }
        }
    }

    /**
     * 数据对比
     */
    private void onSetData() {
        try {
            // A null extra throws here and is caught, which leaves nothing preselected.
            List<String> items = Arrays.asList(SocialBeneName.split(","));
            //标签匹配，匹配上字段写入
            for (int i = 0; i < items.size(); i++) {
                for (int k = 0; k < userChannelList.size(); k++) {
                    // If the same code appears twice in the incoming string, the item is added
                    // twice. It then counts twice toward the limit of 8 and is emitted twice.
                    if (items.get(i).equals(userChannelList.get(k).getCode())) {
                        userChannelList.get(k).setIsfocous(true);
                        userChannelListSelected.add(userChannelList.get(k));
                    }
                }
            }

            getNametags();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {

    }
}
