/*
 * Shows a four-page guide: a ViewPager of full-screen images with a row of dot indicators, and a
 * start button only on the last page. initView builds the dots and page views, then posts a
 * message that runs a login-token refresh 500 ms later on the main thread. The refresh records its
 * outcome in isReToken and intoToken. startMyJonor reads those flags to open MainActivity or the
 * login flow. The back key needs two presses within 2000 ms to leave.
 */
package com.zendenor.ihr.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.umeng.analytics.MobclickAgent;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.login.LogInBiz;

public class GalleryActivity extends AbsBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The length of this array sets the page count, the dot count and the last-page index used for
     * the start button.
     */
    private int[] imgIdArray = new int[]{R.mipmap.guide_page_bg1, R.mipmap.guide_page_bg2, R.mipmap.guide_page_bg3, R.mipmap.guide_page_bg4};
    ViewPager mViewPager;
    private ImageView[] mImageViews;
    ViewGroup group;
    // 记录小圆点
    private ImageView[] tips;
    private View startBtn;

    /**
     * Index of the page on which the dot row is hidden; with four images that is the last page.
     */
    int tag = 3;
    @Override
    protected int setMvpView() {
        return R.layout.activity_gallery;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void initView() {
        group = (ViewGroup) findViewById(R.id.viewGroup);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        startBtn = findViewById(R.id.startBtn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMyJonor();
            }
        });
        // Hidden until onPageSelected reaches the last page.
        startBtn.setVisibility(View.GONE);

        // 初始化小圆点
        tips = new ImageView[imgIdArray.length];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 18 by 18 pixels with 15-pixel margins on each side; the first dot starts
            // highlighted to match page 0.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(18, 18);
            imageView.setLayoutParams(lp);
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setBackgroundResource(R.mipmap.bule_guide);
            } else {
                tips[i].setBackgroundResource(R.mipmap.grey_guide);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    lp);
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
            group.addView(imageView, layoutParams);
        }

        mImageViews = new ImageView[imgIdArray.length];
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(imgIdArray[i]);
            mImageViews[i] = imageView;
        }

        mViewPager.setAdapter(new MyAdapter());
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);

        // 延迟刷新Token
        handler.sendEmptyMessageDelayed(Get_Refresh_Token, 500);
    }

    // 刷新Token
    boolean isReToken = false, intoToken = false, toGoSettingIntent = false;
    private void getRefreshToken() {
        try {
            // When not logged in, or when the call throws, the flags are set at once so the start
            // button can still lead to login.
            if (UserUtil.isAppLogIn()) {
                LogInBiz.getIns().refreshToken(new BizObserver<LogInAccount>() {
                    @Override
                    public int getViewTaskId() {
                        return 0;
                    }

                    @Override
                    public void onSuccess(HttpResult<LogInAccount> result) {
                        isReToken = true;
                        intoToken = true;
                    }

                    @Override
                    public void onFailed(int code, String msg, LogInAccount entity) {
                        isReToken = false;
                        intoToken = true;
                    }
                });
            } else {
                isReToken = false;
                intoToken = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isReToken = false;
            intoToken = true;
        }
    }

    public void startMyJonor() {
        // The config is saved on every tap, before checking whether navigation can happen yet.
        SPUtil.setConfig("true", MyUtil.getAppInfo_VersionName());
        // Logged in with a refreshed token goes to the main screen; a finished but failed or
        // skipped refresh goes to login. Before the refresh ends both tests fail and the tap does
        // nothing.
        if (UserUtil.isAppLogIn() && isReToken ) {
            start2Main();
        }else if (intoToken){
            MyApp.app.doLogIn();
            finish();
        }
    }

    public static final int Get_Refresh_Token = 2211;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored.
            switch (msg.what) {
                case Get_Refresh_Token:
                    getRefreshToken();
                    break;
            }
        }
    };

    /**
     * Starting at -1 makes the first back press always show the toast, since current time minus -1
     * is far above 2000.
     */
    long exitTime = -1;
    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a second press 1500 ms after the first falls into the exit branch; one
            // after 2500 ms shows the toast again and restarts the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                // The analytics agent is told the process is ending before the activity is
                // finished.
                MobclickAgent.onKillProcess(this);
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Returning true consumes back, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        if (arg0==tag){
            group.setVisibility(View.GONE);
        }else{
            group.setVisibility(View.VISIBLE);
        }
        // The modulo leaves the index unchanged here because the pager count equals the image
        // count.
        setImageBackground(arg0 % mImageViews.length);
        // Example: with four images only index 3 shows the button; indexes 0 to 2 hide it.
        startBtn.setVisibility(arg0 != (imgIdArray.length-1) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgIdArray.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page views are built once in initView and reused, so this method only attaches the
            // view; inserting at child index 0 puts it before the pager's existing children.
            container.addView(mImageViews[position % mImageViews.length], 0);
            return mImageViews[position % mImageViews.length];
        }
    }

    /**
     * 设置选中的tip的背景
     */
    private void setImageBackground(int selectItems) {
        // Exactly one dot, the one at selectItems, gets the highlighted image; all others are
        // reset to grey.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.mipmap.bule_guide);
            } else {
                tips[i].setBackgroundResource(R.mipmap.grey_guide);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void start2Main() {
        startActivity(new Intent(this, MainActivity.class));
        // No enter animation, and the splash animation plays as this activity leaves.
        overridePendingTransition(0, R.anim.splash);
        finish();
    }
}
