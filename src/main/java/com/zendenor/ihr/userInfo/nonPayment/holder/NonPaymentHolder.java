/*
 * Binds one list row, with a round avatar, a name, a position line and a shortened time, from
 * either NoPaymentBean (the override) or NonPaymentBean (an overload). Both paths compare the
 * row's date with onPaymentdate, a reference date set through setdate, to choose how much of the
 * time string to show. The caller must therefore call setdate before any bind, and
 * inflateContentView must run before binding so the view fields are set. Clicks from the
 * NoPaymentBean path go to the SimpleCallBack passed to the constructor.
 */
package com.zendenor.ihr.userInfo.nonPayment.holder;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.callback.SimpleCallBack;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.nonPayment.bean.NoPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NonPaymentBean;

public class NonPaymentHolder extends AbsBaseViewHolder<NoPaymentBean> {

    private ImageView ivCuser;
    private LinearLayout llNonPayment;
    private TextView tvCusername;
    private TextView tvCuserposition;
    private TextView tvNonpaytime;
    private TextView tvInvite;
    private SimpleCallBack listener;
    /**
     * Reference date for the time display; it is null until setdate is called, so any bind before
     * then throws on substring.
     */
    String onPaymentdate;

    @Override
    public int getLayoutId() {
        return R.layout.item_non_payment;
    }

    /**
     * The listener may be null; clicks are then ignored, because onClick checks for null.
     */
    public NonPaymentHolder(SimpleCallBack listener) {
        this.listener = listener;
    }

    @Override
    public void inflateContentView() {
        // Looks up each child once by id and keeps it in a field, so that later binds can reuse
        // the views without searching again.
        ivCuser = ((ImageView) getView(R.id.iv_cuser));
        llNonPayment = ((LinearLayout) getView(R.id.ll_non_payment));
        tvCusername = ((TextView) getView(R.id.tv_cusername));
        tvCuserposition = ((TextView) getView(R.id.tv_cuserposition));
        tvNonpaytime = ((TextView) getView(R.id.tv_nonpaytime));
        tvInvite = ((TextView) getView(R.id.tv_invite));
    }

    @Override
    public void onBindData(final int position, final NoPaymentBean data) {
        showTv(tvCusername, data.getUsername());
        showTv(tvCuserposition, "应聘：" + data.getFromname());
        // Loads the image URL as a bitmap with a centre crop, and the custom target wraps it in a
        // circular drawable so the avatar always shows round.
        Glide.with(v.getContext())
                .load(data.getUserimgurl())
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(ivCuser) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(v.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivCuser.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // A new listener is set on every bind, so a recycled holder reports the bean it currently
        // shows rather than an earlier one.
        llNonPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(data);
                }
            }
        });
        // format: yyyy-MM-dd HH:mm:ss
        String updatetime = data.getUpdatetime();
        // upday, upmonth and updata hold the row's year, month and day, and the pay variables hold
        // the same parts of onPaymentdate; a short string throws StringIndexOutOfBoundsException
        // and non-digits throw NumberFormatException.
        int upday = Integer.parseInt(updatetime.substring(0, 4));
        int upmonth = Integer.parseInt(updatetime.substring(5, 7));
        int updata = Integer.parseInt(updatetime.substring(8, 10));
        int payday = Integer.parseInt(onPaymentdate.substring(0, 4));
        int paymonth = Integer.parseInt(onPaymentdate.substring(5, 7));
        int paydata = Integer.parseInt(onPaymentdate.substring(8, 10));
        // The two inner branches print the same text, so the rule is this: a different year shows
        // yyyy-MM-dd, the same year but another day shows MM-dd, and the same day shows only
        // HH:mm, for example 09:30.
        if (payday != upday){
            showTv(tvNonpaytime, updatetime.substring(0, 10));
        }else {
            if (paymonth != upmonth) {
                showTv(tvNonpaytime, updatetime.substring(5, 10));
            } else {
                if (paydata != updata) {
                    showTv(tvNonpaytime, updatetime.substring(5, 10));
                } else {
                    showTv(tvNonpaytime, updatetime.substring(11, 16));
                }
            }
        }

    }

    /**
     * An overload, not an override, because the base class is typed to NoPaymentBean, so only code
     * holding a NonPaymentBean calls it directly. Its click handler is empty, so a tap does
     * nothing and also replaces any listener set by an earlier bind.
     */
    public void onBindData(int position, final NonPaymentBean data) {
        showTv(tvCusername, data.getName());
        showTv(tvCuserposition, "应聘：" + data.getJobtitle());
        Glide.with(v.getContext())
                .load(data.getAvatar())
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(ivCuser) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(v.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivCuser.setImageDrawable(circularBitmapDrawable);
                    }
                });

        llNonPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // format: yyyy-MM-dd HH:mm
        String updatetime = data.getProcessdate();
        // Same date comparison as the other path, but the text kept runs to character 16: a
        // different year shows yyyy-MM-dd HH:mm, any other day shows MM-dd HH:mm, and the same day
        // shows HH:mm alone.
        int upday = Integer.parseInt(updatetime.substring(0, 4));
        int upmonth = Integer.parseInt(updatetime.substring(5, 7));
        int updata = Integer.parseInt(updatetime.substring(8, 10));
        int payday = Integer.parseInt(onPaymentdate.substring(0, 4));
        int paymonth = Integer.parseInt(onPaymentdate.substring(5, 7));
        int paydata = Integer.parseInt(onPaymentdate.substring(8, 10));
        if (payday != upday){
            showTv(tvNonpaytime, updatetime.substring(0, 16));
        }else {
            if (paymonth != upmonth){
                showTv(tvNonpaytime, updatetime.substring(5, 16));
            }else {
                if (paydata != updata) {
                    showTv(tvNonpaytime, updatetime.substring(5, 16));
                }else {
                    showTv(tvNonpaytime, updatetime.substring(11, 16));
                }
            }
        }

    }

    /**
     * Only the first 10 characters are read, as year, month and day, so the value must start in
     * yyyy-MM-dd form.
     */
    public void setdate(String date){
        onPaymentdate = date;
    }

    public void onUMEvent(String keyName) {
        // Any exception from the analytics call is caught and printed, so a failed event never
        // reaches the caller.
        try {
            UmHelper.onEvent(keyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
