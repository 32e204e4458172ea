/*
 * Binds one GiftPacksList entry into a coupon row, with the layout chosen by getLayoutId and the
 * six views looked up once in inflateContentView. onBindData then fills those views from the
 * bean's item. It shows the validity period and the product name, then picks a label, value text,
 * text color and circle background by the item's type code. The optional SimpleCallBack given to
 * the second constructor is kept in a field.
 */
package com.zendenor.ihr.zlb.holder;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.zlb.bean.GiftPacksList;

public class GiftPacksListHolder extends AbsBaseViewHolder<GiftPacksList> {

    ImageView imageViewCicle;
    TextView couponsTypeNumber;
    TextView couponsTypeName;
    TextView couponsTypeVlan;
    TextView couponsTypeTime;
    ImageView pitchUpImage;


    /**
     * Replaced on every onBindData call, so it always refers to the entry most recently bound to
     * this row.
     */
    GiftPacksList mCouponCodeBean;
    String mCoupons;
    SimpleCallBack<GiftPacksList> CouponCodeListener;

    public GiftPacksListHolder(String coupons) {
        mCoupons = coupons;
    }


    /**
     * Same as the one-argument constructor, but also keeps a callback typed to the bound bean.
     */
    public GiftPacksListHolder(String coupons, SimpleCallBack<GiftPacksList> CouponCodeListener) {
        this.CouponCodeListener = CouponCodeListener;
        mCoupons = coupons;
    }

    @Override
    public int getLayoutId() {
        return R.layout.position_coupons_list;
    }

    @Override
    public void inflateContentView() {
        // The view fields stay null until this runs, so onBindData relies on it having been called
        // first.
        imageViewCicle = (ImageView) getView(R.id.imageViewCicle);
        couponsTypeNumber = (TextView) getView(R.id.couponsTypeNumber);
        couponsTypeName = (TextView) getView(R.id.couponsTypeName);
        couponsTypeVlan = (TextView) getView(R.id.couponsTypeVlan);
        couponsTypeTime = (TextView) getView(R.id.couponsTypeTime);
        pitchUpImage = (ImageView) getView(R.id.pitchUpImage);
    }

    @Override
    public void onBindData(int pos, final GiftPacksList bean) {
        mCouponCodeBean = bean;
        // Both the start and end times go through MyUtil.formatDate, and getItem() must not be
        // null here or binding throws before any text is set.
        couponsTypeTime.setText("有效期至：" + (MyUtil.formatDate(mCouponCodeBean.getItem().getStartTime()))
                + " 至 " + (MyUtil.formatDate(mCouponCodeBean.getItem().getEndTime())));
        // Concatenating with an empty string means a null product name is shown as the literal
        // text "null" rather than throwing.
        couponsTypeVlan.setText("" + mCouponCodeBean.getItem().getProductName());

        // Only type codes 0, 1 and 2 are handled; any other code leaves the label, value and
        // circle background as they were from this view's previous bind.
        if (mCouponCodeBean.getItem().getType() == 0) {
            couponsTypeName.setText("折扣券");
            // The discount value is scaled by 100 before MyUtil.BigDecimal formats it with
            // argument 1, so a value of 0.5 is passed in as 50.0.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#d28915\">" + MyUtil.BigDecimal(mCouponCodeBean.getItem().getValue() * 100, 1) + "</font></big></big></big><font color=\"#d28915\">折</font>"));
            // The HTML font tags already color both spans, so this base color only affects text
            // outside them.
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.c_yellow));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_yellow1_10dp);

        } else if (mCouponCodeBean.getItem().getType() == 1) {
            couponsTypeName.setText("满减券");
            // The cast to int truncates the value, so 12.9 is shown as 12.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#d28915\">" + ((int) mCouponCodeBean.getItem().getValue()) + "</font></big></big></big><font color=\"#d28915\">币</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_red_10dp);

        } else if (mCouponCodeBean.getItem().getType() == 2) {
            couponsTypeName.setText("抵消券");
            // Same truncating cast as type 1, but with the green color set.
            couponsTypeNumber.setText(Html.fromHtml("<big><big><big><font color=\"#59c46f\">" + ((int) mCouponCodeBean.getItem().getValue()) + "</font></big></big></big><font color=\"#59c46f\">币</font>"));
            couponsTypeNumber.setTextColor(MyApp.context.getResources().getColor(R.color.c_green));
            imageViewCicle.setBackgroundResource(R.drawable.bg_circle_green_10dp);

        }


    }


}
