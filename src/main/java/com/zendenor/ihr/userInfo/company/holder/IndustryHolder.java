/*
 * Binds one JobRecommend into a list row that shows its template name, and highlights the row
 * whose position equals the one last given to changeSelected with a white background and red text,
 * while other rows get a translucent dark background and grey text. The selection lives only in
 * this holder's field, so changeSelected must run before onBindData for the highlight to follow
 * it.
 */
package com.zendenor.ihr.userInfo.company.holder;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.pubposition.bean.JobRecommend;

public class IndustryHolder extends AbsBaseViewHolder<JobRecommend>{
    TextView tv_title;
    LinearLayout ll_title;
    /**
     * Starts at 0, so position 0 is drawn as selected until changeSelected is called.
     */
    private int prePosition;
    @Override
    public int getLayoutId() {
        return R.layout.industry_item;
    }

    @Override
    public void inflateContentView() {
        tv_title=(TextView)getView(R.id.tv_title);
        ll_title=(LinearLayout)getView(R.id.ll_title);
    }

    @Override
    public void onBindData(int position, JobRecommend data) {
            showTv(tv_title,data.getTemplateName());
        if(prePosition==position){
            ll_title.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_title.setTextColor(Color.parseColor("#fd3f3f"));
        }else{
            ll_title.setBackgroundColor(Color.parseColor("#22000000"));
            tv_title.setTextColor(Color.parseColor("#323437"));
        }
    }

    public void changeSelected(int position){
        this.prePosition=position;
    }

}
