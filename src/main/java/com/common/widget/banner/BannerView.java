package com.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter2.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：数据由 BannerWrapper 提供布局并绑定；多于一页时每隔几秒自动翻页，最后一页后回到第一页
 */
public class BannerView extends ViewPager {
    private static final long LOOP_INTERVAL = 4000;
    private final BannerAdapter adapter = new BannerAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountChangeListener countChangeListener;
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, LOOP_INTERVAL);
            } else {
                looping = false;
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setAdapter(adapter);
    }

    @Override
    public BannerAdapter getAdapter() {
        return adapter;
    }

    public void setCountChangeListener(CountChangeListener listener) {
        this.countChangeListener = listener;
        if (listener != null) {
            listener.onCountChanged(adapter.getCount());
        }
    }

    private void startLoop() {
        stopLoop();
        if (adapter.getCount() > 1 && isAttachedToWindow()) {
            looping = true;
            handler.postDelayed(loopTask, LOOP_INTERVAL);
        }
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动翻页，松开后继续
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 页数变化的监听（指示器）
     */
    public interface CountChangeListener {
        void onCountChanged(int count);
    }

    public class BannerAdapter extends PagerAdapter {
        private final List<BannerWrapper> data = new ArrayList<>();

        /**
         * 替换数据，回到第一页并开始轮播
         */
        public void addDataAndLoop(List<? extends BannerWrapper> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
            setCurrentItem(0, false);
            if (countChangeListener != null) {
                countChangeListener.onCountChanged(data.size());
            }
            startLoop();
        }

        public List<BannerWrapper> getData() {
            return data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BannerWrapper wrapper = data.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(wrapper.getLayoutRes(), container, false);
            BannerHolder holder = new BannerHolder(view);
            wrapper.bindView(container, holder, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 一页轮播的数据与视图绑定
     */
    public static abstract class BannerWrapper<T> {
        protected T bean;

        public BannerWrapper(T bean) {
            this.bean = bean;
        }

        @LayoutRes
        public abstract int getLayoutRes();

        public abstract void bindView(ViewGroup parent, BannerHolder holder, int position);
    }

    public static class BannerHolder extends BaseRecyclerHolder<Object> {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
