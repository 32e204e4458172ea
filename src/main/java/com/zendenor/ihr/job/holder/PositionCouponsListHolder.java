/*
 * Fills one coupon row from a CouponCodejsonBean. A check image appears only when the coupon's
 * code equals the code given to the constructor. The row shows the validity period, a usage label
 * chosen from the product enum, and a type-specific name, amount and colour. Views are found once
 * in inflateContentView, and onBindData rewrites them for each bound item.
 */
package com.zendenor.ihr.job.holder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;

public class PositionCouponsListHolder extends AbsBaseViewHolder<CouponCodejsonBean> {
    TextView couponsTypeName, couponsTypeNumber, couponsTypeVlan, couponsTypeTime;
    ImageView imageViewCicle, pitchUpImage;
    CouponCodejsonBean mCouponCodeBean;
    SimpleCallBack<CouponCodejsonBean> CouponCodeListener;
    /**
     * The coupon code currently chosen. Every bound row compares its own code against it to decide
     * whether the check image shows.
     */
    String mCoupons;
    public PositionCouponsListHolder(String coupons) {
        this.mCoupons = coupons;
    }

    public PositionCouponsListHolder(String couponCode, SimpleCallBack<CouponCodejsonBean> CouponCodeListener) {
        this.CouponCodeListener = CouponCodeListener;
        mCoupons = couponCode;
    }
    @Override
    public int getLayoutId() {
        return R.layout.position_coupons_list;
    }

    @Override
    public void inflateContentView() {
        imageViewCicle = (ImageView) getView(R.id.imageViewCicle);
        couponsTypeNumber = (TextView) getView(R.id.couponsTypeNumber);
        couponsTypeName = (TextView) getView(R.id.couponsTypeName);
        couponsTypeVlan = (TextView) getView(R.id.couponsTypeVlan);
        couponsTypeTime = (TextView) getView(R.id.couponsTypeTime);
        pitchUpImage = (ImageView) getView(R.id.pitchUpImage);
    }

    @Override
    public void onBindData(int position, CouponCodejsonBean mCouponCode) {
        mCouponCodeBean = mCouponCode;
        // If mCoupons is null, equals throws. The catch only prints the trace and leaves
        // pitchUpImage at whatever visibility it already had.
        try {
            if (mCoupons.equals(mCouponCodeBean.getCouponCode())) {
                pitchUpImage.setVisibility(View.VISIBLE);
            } else {
                pitchUpImage.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        couponsTypeTime.setText("有效期：" + mCouponCodeBean.getStartTime() + " 至 " + mCouponCodeBean.getEndTime());

        // A Java switch on a String throws NullPointerException when getProductEnu returns null.
        // Any value not listed gets the same label as "Any".
        switch (mCouponCodeBean.getProductEnu()) {
            case "GLZ":
                couponsTypeVlan.setText("橄榄枝专用");
                break;
            case "Refresh":
                couponsTypeVlan.setText("职位刷新专用");
                break;
            case "Publish":  //职位发布
                couponsTypeVlan.setText("职位发布专用");
                break;
            case "ResumeDown":  //简历下载
                couponsTypeVlan.setText("简历下载专用");
                break;
            case "JobTop": //职位置顶
                couponsTypeVlan.setText("职位置顶专用");
                break;
            case "SmartRefresh" :  //智能刷新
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

        // Each branch sets the name, amount, text colour and circle background together. A type
        // other than these three leaves those views exactly as they were before this bind.
        if (mCouponCodeBean.getTypeEnu().equals("discount")) {   //折扣券
            couponsTypeName.setText("折扣券");
            // The value is treated as a fraction and multiplied by 100 before MyUtil.BigDecimal
            // formats it, so 0.5 becomes 50.0. The three nested big tags draw the number larger
            // than the unit that follows it.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#d28915\">" +
                    MyUtil.BigDecimal(mCouponCodeBean.getValue() * 100.0, 1) + "</font></big></big></big><font color=\"#d28915\">折</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.c_yellow));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_yellow1_10dp);
        } else if (mCouponCodeBean.getTypeEnu().equals("reduce")) {  //满减券
            couponsTypeName.setText("满减券");
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#d28915\">" +
                    (int) mCouponCodeBean.getValue() + "</font></big></big></big><font color=\"#d28915\">币</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_red_10dp);
        } else if (mCouponCodeBean.getTypeEnu().equals("offset")) { //抵消券
            couponsTypeName.setText("抵消券");
            // Uses the same truncation as the reduce case, with green in place of red.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#59c46f\">" +
                    (int) mCouponCodeBean.getValue() + "</font></big></big></big><font color=\"#59c46f\">币</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.c_green));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_green_10dp);
        }
    }
}
