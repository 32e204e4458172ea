package com.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.http.ServerHost;
import com.zendenor.ihr.R;

/**
 * 网络图片/头像：头像未加载出来或地址为空时按性别显示默认头像（"1" 男，其他 女）
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按指定宽高加载图片
     */
    public void load(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(R.mipmap.avatar_default);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(ServerHost.rewrite(url))
                .placeholder(R.mipmap.avatar_default)
                .error(R.mipmap.avatar_default)
                .override(width, height)
                .into(this);
    }

    /**
     * 列表中的头像
     */
    public void loadListAvatar(String url, String gender) {
        loadAvatar(url, gender);
    }

    /**
     * 简历详情的头像
     */
    public void loadRzmDetailAvatar(String url, String gender) {
        loadAvatar(url, gender);
    }

    private void loadAvatar(String url, String gender) {
        int defaultRes = "1".equals(gender) ? R.mipmap.avatar_male_hr : R.mipmap.avatart_female_hr;
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultRes);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(ServerHost.rewrite(url))
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(this);
    }
}
