/*
 * Binds one search result bean into a row of item_library_list and routes its taps to a
 * SearchHolderCallback. Binding fills each text view from the bean and substitutes fixed
 * placeholder text when a value is null or empty. It hides the update time and city views when
 * they have nothing to show, and greys the name when the result counts as read. Read state comes
 * from checking the ids in ReadPositionSQl against the bean's number, and is then stored on the
 * bean itself. Row taps and download taps both end in onItemClick, which passes the callback code
 * 1 or 2.
 */
package com.zendenor.ihr.biglibrarysearch.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.callback.SearchHolderCallback;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.TimeUtil;
import com.common.sqlite.ReadPositionSQl;
import com.common.widget.MyImageView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;

public class SearchHolderDelegate extends HolderDelegate<SearchLibraryBean.ListBean> {

    private Context mContext;
    private SearchHolderCallback mCallBack;
    private ReadPositionSQl mReadPositionSQl;

    public SearchHolderDelegate(Context mContext,
                                ReadPositionSQl mReadPositionSQl,
                                SearchHolderCallback mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        this.mReadPositionSQl = mReadPositionSQl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_library_list;
    }

    @Override
    public void onBindData(BaseRecyclerHolder holder, SearchLibraryBean.ListBean data, int position) {

        TextView nameTv = (TextView) holder.findView(R.id.nameTv);
        TextView workYearTv = (TextView) holder.findView(R.id.workYearTv);
        TextView eduTv = (TextView) holder.findView(R.id.eduTv);
        TextView locTv = (TextView) holder.findView(R.id.locTv);
        TextView descTv = (TextView) holder.findView(R.id.descTv);
        TextView dirJobTv = (TextView) holder.findView(R.id.dirJob);
        MyImageView avatarView = (MyImageView) holder.findView(R.id.avatar);
        ImageView sexImg = (ImageView) holder.findView(R.id.sexImg);
        ImageView downloadTv = (ImageView) holder.findView(R.id.downloadTv);
        FrameLayout downloadButt = (FrameLayout) holder.findView(R.id.downloadButt);
        TextView updateTimeTv = (TextView) holder.findView(R.id.item_library_resume_update_time_tv);


        String updateTime = TimeUtil.getLastUpdateTimeStr(data.getModifyDate());
        // Visibility is set in both branches, so a recycled row never keeps the state of an
        // earlier item.
        updateTimeTv.setVisibility(TextUtils.isEmpty(updateTime) ? View.GONE : View.VISIBLE);
        updateTimeTv.setText(updateTime);
        // A gender of 1 picks the male tag; every other value, including 0, shows the female tag.
        sexImg.setBackgroundResource(data.getGender() == 1 ? R.mipmap.ic_tag_male : R.mipmap.ic_tag_female);

        try {
            nameTv.setText(data.getUserName());
        } catch (Exception e) {
            e.printStackTrace();

        }

        // A null company and an empty company fall back to the same placeholder text.
        if (data.getLastWorkCompany() != null) {
            descTv.setText(data.getLastWorkCompany().isEmpty() ?
                    "暂无公司" :
                    data.getLastWorkCompany());
        } else {
            descTv.setText("暂无公司");
        }

        String workYearsName = data.getWorkYearsName();
        workYearTv.setText(
                TextUtils.isEmpty(workYearsName) ?
                        "无工作经验" :
                        workYearsName);

        eduTv.setText(TextUtils.isEmpty(data.getEduName()) ?
                "学历不限" :
                data.getEduName());

        String cityName = data.getCityName();
        if (cityName == null || cityName.isEmpty()) {
            locTv.setVisibility(View.GONE);
        } else {
            // recycled holders may still be hidden from a previous item
            locTv.setVisibility(View.VISIBLE);
            locTv.setText(cityName);
        }

        if (data.getLastJob() != null) {
            String lastJob = data.getLastJob();
            dirJobTv.setText(lastJob.isEmpty() ?
                    "暂无" : lastJob);
        } else {
            dirJobTv.setText("暂无");
        }


        //检查是阅读标识
        boolean isRead = MyUtil.getIsReadEdMap(mReadPositionSQl.getAllReadId(),
                data.getNumber());
        // The flag is only ever raised here and never cleared, so a bean once marked read stays
        // grey even if its id later leaves the table.
        if (isRead) {
            data.setRead(true);
        }

        // Branches on the bean's own flag rather than on isRead, so a flag set earlier on the same
        // bean still greys the name.
        if (data.isRead()) {

            nameTv.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.black_realy));
        }
        //加载头像
        avatarView.loadListAvatar(data.getImage(),
                "" + data.getGender());

        holder.itemView.setOnClickListener(holder);
        downloadTv.setOnClickListener(holder);
        // This replaces the holder set as listener just above, because a View keeps a single click
        // listener. A tap on the icon is replayed with performClick on downloadButt and so reaches
        // onItemClick under the downloadButt id.
        downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadButt.performClick();
            }
        });
        downloadButt.setOnClickListener(holder);
    }

    @Override
    public void onItemClick(View view, BaseRecyclerHolder<SearchLibraryBean.ListBean> holder, SearchLibraryBean.ListBean data) {
        // Clicks from views with any other id fall through without calling the callback.
        switch (view.getId()) {

            //正常点击
            case R.id.item_library_layout:
                mCallBack.onItemClick(1, holder, data);
                break;
            case R.id.downloadButt:
                mCallBack.onItemClick(2, holder, data);
                break;
        }
    }

}
