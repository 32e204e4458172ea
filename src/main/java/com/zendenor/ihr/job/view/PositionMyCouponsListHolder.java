/*
 * Binds one coupon row for the paged list in PositionCouponsListActivity. Each bind marks the row
 * as the current choice when mCoupons equals the coupon's code, writes the validity range, maps
 * the product enum string to a label, and styles the amount by coupon type. mCoupons is fixed at
 * construction, so every holder the adapter creates compares against the same code.
 */
package com.zendenor.ihr.job.view;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.module.bean.MyCouponCodeJsonBean;

/**
 * 我的优惠券
 */
public class PositionMyCouponsListHolder extends AbsBaseViewHolder<MyCouponCodeJsonBean.DataBean> {
    private ImageView imageViewCicle, pitchUpImage;
    private TextView couponsTypeNumber, couponsTypeName, couponsTypeVlan, couponsTypeTime;
    private String mCoupons;
    private MyCouponCodeJsonBean.DataBean mCouponCodeBean;

    /**
     * The code may be null; the bind step catches the resulting exception instead of failing.
     */
    public PositionMyCouponsListHolder(String mCoupons) {
        this.mCoupons = mCoupons;
    }

    @Override
    public int getLayoutId() {
        return R.layout.position_coupons_list;
    }

    @Override
    public void inflateContentView() {
        imageViewCicle = getView(R.id.imageViewCicle);
        couponsTypeNumber = getView(R.id.couponsTypeNumber);
        couponsTypeName = getView(R.id.couponsTypeName);
        couponsTypeVlan = getView(R.id.couponsTypeVlan);
        couponsTypeTime = getView(R.id.couponsTypeTime);
        pitchUpImage = getView(R.id.pitchUpImage);
    }

    @Override
    public void onBindData(int i, MyCouponCodeJsonBean.DataBean CouponCodeBean) {
        mCouponCodeBean = CouponCodeBean;
        try {
            // When mCoupons is null the call throws, the catch skips both branches, and the
            // marker's visibility is left as it was.
            if (mCoupons.equals(mCouponCodeBean.getCouponCode())) {
                pitchUpImage.setVisibility(View.VISIBLE);
            } else {
                pitchUpImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        couponsTypeTime.setText("有效期：" + mCouponCodeBean.getStartTime() + " 至 " + mCouponCodeBean.getEndTime());
        // Product strings not listed fall to default, which shows the same label as Any.
        switch (mCouponCodeBean.getProductEnu()) {
            case "GLZ":
                couponsTypeVlan.setText("橄榄枝专用");
                break;
            case "Refresh":
                couponsTypeVlan.setText("职位刷新专用");
                break;
            case "Publish":
                couponsTypeVlan.setText("职位发布专用");
                break;
            case "ResumeDown":
                couponsTypeVlan.setText("简历下载专用");
                break;
            case "JobTop":
                couponsTypeVlan.setText("职位置顶专用");
                break;
            case "SmartRefresh":
                couponsTypeVlan.setText("智能刷新专用,满10使用");
                break;
            case "Onsite":
                couponsTypeVlan.setText("保面试专用");
                break;
            case "TalkAboutFirst":
                couponsTypeVlan.setText("（约聊）可约");
                break;
            case "TalkAboutSecond":
                couponsTypeVlan.setText("（约聊）对我有意");
                break;
            case "EssenceResumeDownload":
                couponsTypeVlan.setText("精英简历下载");
                break;
            case "HighJobPublish":
                couponsTypeVlan.setText("高薪职位发布");
                break;
            case "Any":
                couponsTypeVlan.setText("平台任意产品");
                break;
            default:
                couponsTypeVlan.setText("平台任意产品");
                break;
        }
        // Comparing from the constant side keeps a null type from throwing. A type other than the
        // three handled below leaves the name, amount and circle as they were.
        if ("discount".equals(mCouponCodeBean.getTypeEnu())) {
            couponsTypeName.setText("折扣券");
            // The value is multiplied by 100 before it goes to MyUtil.BigDecimal with 1, so a
            // stored 0.85 is passed as 85.0 and shown before 折.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#d28915\">" + MyUtil.BigDecimal(mCouponCodeBean.getValue() * 100, 1) + "</font></big></big></big>" + "<font color=\"#d28915\">折</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.c_yellow));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_yellow1_10dp);
        } else if ("reduce".equals(mCouponCodeBean.getTypeEnu())) {
            couponsTypeName.setText("满减券");
            // The (int) cast truncates, so 9.9 shows as 9 followed by 币; the inline colour matches
            // the discount row, but setTextColor applies a different colour resource.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#d28915\">" + (int) mCouponCodeBean.getValue() + "</font></big></big></big>" + "<font color=\"#d28915\">币</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_red_10dp);
        } else if ("offset".equals(mCouponCodeBean.getTypeEnu())) {
            couponsTypeName.setText("抵消券");
            // Same truncation as the reduce case, shown in green with the green circle.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#59c46f\">" + (int) mCouponCodeBean.getValue() + "</font></big></big></big>" + "<font color=\"#59c46f\">币</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.c_green));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_green_10dp);
        }
    }
}
