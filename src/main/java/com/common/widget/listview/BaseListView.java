/*
 * A ListView with a pull-to-refresh header above the first row and a load-more footer below the
 * last. Touch events feed a header state machine in calculateRefreshState and changeHeadState,
 * which moves the header by changing its top padding. Scroll callbacks record the position, and an
 * idle stop at the bottom starts doLoading. Refresh and load both notify the BaseListListener and
 * post a delayed AsyncHandler message that ends them after 10 s unless a newer request has
 * replaced them. The owner normally ends both through onFinish, and the header then slides closed
 * through Scroller and computeScroll.
 */
package com.common.widget.listview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.callback.SimpleCallBack;
import com.zendenor.ihr.R;

import java.lang.ref.WeakReference;

public class BaseListView extends ListView implements
        AbsListView.OnScrollListener {

    /**
     * Footer states; a new load starts only from NORMAL, so LOADING and END both block auto
     * loading.
     */
    private final class FOOT {
        final static int NORMAL = 0;
        final static int LOADING = 1;
        final static int END = 2;
    }

    /**
     * NORMAL and FINISH_REFRESHING share the value 0, so a finished header counts as normal and
     * can be pulled again, and onRefreshFinish does nothing when called in the normal state.
     */
    private final class HEAD {
        final static int NORMAL = 0;
        final static int FINISH_REFRESHING = 0;
        final static int RELEASE_To_REFRESH = 1;
        final static int PULL_To_REFRESH = 2;
        final static int REFRESHING = 3;
    }

    private Context context;
    private BaseListListener mListener;

    /**
     * OPEN_REFRESH_MODE is changed through setRefreshable and is folded into isRefreshable on each
     * onScroll.
     */
    private boolean OPEN_LOAD_MODE = true;
    private boolean OPEN_REFRESH_MODE = true;

    private String TAG = "SCROLL";

    // 需要动画就要基于此拉伸
    private int headerContentHeight;
    private int footState, headState;// 正常状态
    private View footView;
    private TextView loadMoreTv;
    private LayoutInflater inflater;
    /**
     * Decides whether touch events reach the header state machine; initHead starts it false, and
     * onScroll and computeScroll recompute it.
     */
    private boolean isRefreshable = true;

    private Scroller scrollerShow;
    private LinearLayout headView;
    /**
     * isRecord tells whether startY is set for the current gesture; isBack is set on reaching the
     * release state and cleared on falling back to the pull state.
     */
    private boolean isRecord, isBack;
    /**
     * lastItem is the position just past the last visible row; for first 10, visible 5 and total
     * 15 it is 15, which equals totalItemCount, so the list is at the end.
     */
    private int startY, lastItem, totalItemCount;
    /**
     * These counters are stamped into each timeout message as arg1, so only the timeout of the
     * latest load or refresh can end it.
     */
    private int lastLoadTime = 0;
    private int lastRefreshTime = 0;
    final int AUTO_FINISH_TIME = 10000;

    private String onNoMoreTip = "已经到底啦～";
    private SimpleCallBack<Integer> scrollListener;
    final int AUTO_LOAD_FINISH = 1002;
    final int AUTO_REFRESH_FINISH = 1001;
    /**
     * Finger travel is divided by 3, so a 60 px header needs a 180 px drag before release would
     * refresh.
     */
    final int RATIO = 3;
    private AsyncHandler mAsyncHandler;

    public BaseListView(Context context) {
        super(context);
        init(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The handler is created before any scroll callback can start a load, and the header is added
     * before the footer.
     */
    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mAsyncHandler=new AsyncHandler(this);
        setOnScrollListener(this);
        initHead();
        initFoot();
        //去除默认背景
        setSelector(new ColorDrawable(0x00000000));
        scrollerShow = new Scroller(context);
    }

    private void initHead() {
        setCacheColorHint(context.getResources().getColor(R.color.nullcolor_trs));
        // The header is inflated without a parent, so it must be measured by hand to learn its
        // height before layout.
        headView = (LinearLayout) inflater.inflate(R.layout.ly_list_head, null);
        measureView(headView);
        headerContentHeight = headView.getMeasuredHeight();
        // A negative top padding equal to the height hides the header above the list; a 60 px
        // header gets -60.
        headView.setPadding(0, -1 * headerContentHeight, 0, 0);
        headView.invalidate();
        addHeaderView(headView, null, false);
        headState = HEAD.NORMAL;
        isRefreshable = false;
    }

    /**
     * Measures a parentless view: the width spec is built against a parent size of 0, and the
     * height is exact only for a fixed positive layout height, otherwise unspecified so the view
     * reports its natural height.
     */
    private void measureView(View child) {

        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void initFoot() {
        // The null check stops a second footer being added when load mode is switched on again;
        // removeFoot clears footView so a fresh one is built.
        if (null==footView) {
            footView = LayoutInflater.from(getContext()).inflate(R.layout.lv_foot_load_more, null);
            loadMoreTv=(TextView)footView.findViewById(R.id.loadMoreTv);
            loadMoreTv.setText("");
            addFooterView(footView);
        }
    }

    public void addScrollListener(SimpleCallBack<Integer> scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Runs the close animation started in onRefreshFinish: currY climbs from 0 to height + 10, so
     * the padding ends 10 px past fully hidden, e.g. -70 for a 60 px header.
     */
    @Override
    public void computeScroll() {
        // 重写computeScroll方法
        if (scrollerShow.computeScrollOffset()) {
            int currY = scrollerShow.getCurrY();
            headView.setPadding(0, -1 * currY, 0, 0);
            isRefreshable = currY >= headerContentHeight && getFirstVisiblePosition() == 0;
            postInvalidate();
        }
    }

    public boolean isLoadMode() {
        return OPEN_LOAD_MODE;
    }

    /**
     * footer if mode is true then display footer view else hide footer view.
     *
     * @param OPEN_LOAD_MODE
     */
    public void setLoadMode(boolean OPEN_LOAD_MODE) {
        this.OPEN_LOAD_MODE = OPEN_LOAD_MODE;
        if (OPEN_LOAD_MODE)
            initFoot();
        else
            removeFoot();
    }

    public boolean isRefreshMode() {
        return OPEN_REFRESH_MODE;
    }



    /**
     * The owner calls this once data arrives; each finisher checks its own state and does nothing
     * when its side is already idle.
     */
    public void onFinish() {
        onRefreshFinish();
        onLoadFinish();
    }

    private void onRefreshFinish() {
        if (headState != HEAD.FINISH_REFRESHING) {
            headState = HEAD.FINISH_REFRESHING;
            int finalY = headerContentHeight;
            // Starts at 0 because REFRESHING pins the header at padding 0, and scrolls by height +
            // 10 over 600 ms.
            scrollerShow.startScroll(0, 0, 0, finalY + 10, 600);
            postInvalidate();
        }
    }

    private void onLoadFinish() {
        if (footState != FOOT.NORMAL) {
            changeFootState(FOOT.NORMAL);
        }
    }

    /**
     * footState is set even when there is no footer view, so load gating keeps working after
     * removeFoot.
     */
    private void changeFootState(int state) {
        this.footState = state;
        if (footView != null) {
            switch (state) {
                case FOOT.NORMAL:
                    loadMoreTv.setText(context.getResources().getString(R.string.footer_text_normal));
                    break;
                case FOOT.LOADING:
                    // Only LOADING forces the footer visible.
                    footView.setVisibility(View.VISIBLE);
                    loadMoreTv.setText(context.getResources().getString(R.string.footer_text_loading));
                    break;
                case FOOT.END:
                    loadMoreTv.setText(onNoMoreTip);
                    break;
                default:
                    footState = FOOT.NORMAL;
                    loadMoreTv.setText(context.getResources().getString(R.string.footer_text_normal));
            }
        }
    }

    /**
     * END blocks auto loading until onLoadFinish through onFinish, or a new refresh, puts the
     * footer back to NORMAL.
     */
    public void onNoMore() {
        changeFootState(FOOT.END);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onCallback(scrollState);
        }
        // 滑动停止且已到达列表底部时加载更多
        if (scrollState == SCROLL_STATE_IDLE) {
            Log.i(TAG, "footState: " + footState);
            // Loads only when the list has rows, no refresh is running, the footer is NORMAL and
            // the last row is visible.
            if (OPEN_LOAD_MODE && totalItemCount > 0 && headState != HEAD.REFRESHING
                    && footState == FOOT.NORMAL && lastItem == totalItemCount) {
                Log.i(TAG, "doLoading: ");
                doLoading();
            }
        }
    }

    /**
     * The counter is bumped and the timeout posted before the listener runs, so a listener that
     * finishes at once still leaves a stale timeout that is later ignored.
     */
    private void doLoading() {
        changeFootState(FOOT.LOADING);
        ++lastLoadTime;
        Message m=mAsyncHandler.obtainMessage(AUTO_LOAD_FINISH,lastLoadTime,0);
        mAsyncHandler.sendMessageDelayed(m,AUTO_FINISH_TIME);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibileItem,
                         int visibleItemCount, int totalItemCount) {
        // Pulling counts only while the first row is visible and no refresh is running.
        isRefreshable = OPEN_REFRESH_MODE && firstVisibileItem == 0 && headState != HEAD.REFRESHING;
        this.lastItem = firstVisibileItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // A new gesture always clears isRecord, even when the touch does not reach the state
        // machine.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isRecord = false;
        }
        if (isRefreshable) {
            calculateRefreshState(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Pull-to-refresh state machine; startY is set on DOWN, or on the first MOVE when pulling
     * became possible mid-gesture and no DOWN was seen.
     */
    private void calculateRefreshState(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isRecord) {
                    isRecord = true;
                    startY = (int) ev.getY();// 手指按下时记录当前位置
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release a short pull snaps back to NORMAL and a pull past the threshold
                // starts a refresh; nothing changes while loading or refreshing.
                if (headState != HEAD.REFRESHING && footState != FOOT.LOADING) {
                    if (headState == HEAD.PULL_To_REFRESH) {
                        headState = HEAD.NORMAL;
                        changeHeadState(headState);
                    }
                    if (headState == HEAD.RELEASE_To_REFRESH) {
                        headState = HEAD.REFRESHING;
                        changeHeadState(headState);
                        doRefreshing();
                    }
                }
                isRecord = false;
                isBack = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int tempY = (int) ev.getY();
                if (!isRecord)  {
                    isRecord = true;
                    startY = tempY;
                }
                if (headState != HEAD.REFRESHING && footState != FOOT.LOADING) {
                    // 当前位置与按下位置之间 距离/3 小于拉伸高度 并且大于0
                    if (headState == HEAD.RELEASE_To_REFRESH) {
                        setSelection(0);
                        if (((tempY - startY) / RATIO < headerContentHeight)
                                && (tempY - startY) > 0) {
                            headState = HEAD.PULL_To_REFRESH;
                            changeHeadState(headState);
                        }  else if (tempY - startY <= 0) {
                            headState = HEAD.NORMAL;
                            changeHeadState(headState);
                        }
                    }
                    if (headState == HEAD.PULL_To_REFRESH) {
                        setSelection(0);
                        // With a 60 px header and a 180 px drag, 180 / 3 = 60 reaches the
                        // threshold and switches to release.
                        if ((tempY - startY) / RATIO >= headerContentHeight) {
                            headState = HEAD.RELEASE_To_REFRESH;
                            isBack = true;
                            changeHeadState(headState);
                        } else if (tempY - startY <= 0) {
                            headState = HEAD.NORMAL;
                            changeHeadState(headState);
                        }
                    }
                    if (headState == HEAD.NORMAL) {
                        if ((tempY - startY) > 0) {
                            headState = HEAD.PULL_To_REFRESH;
                            changeHeadState(headState);
                        }
                    }
                    if (headState == HEAD.PULL_To_REFRESH) {
                        // With a 60 px header and a 90 px drag the padding is -60 + 30 = -30,
                        // showing half the header.
                        int topPadding = (-1 * headerContentHeight + (tempY - startY)
                                / RATIO);
                        headView.setPadding(0, topPadding, 0, 0);
                    }
                    if (headState == HEAD.RELEASE_To_REFRESH) {
                        int topPadding = ((tempY - startY) / RATIO - headerContentHeight);
                        headView.setPadding(0, topPadding, 0, 0);
                    }
                }
                break;
        }

    }

    /**
     * Only NORMAL and REFRESHING set padding: NORMAL hides the header and REFRESHING shows it
     * fully at 0; the pull states leave padding to calculateRefreshState.
     */
    private void changeHeadState(int currState) {
        headState = currState;
        switch (currState) {
            case HEAD.NORMAL:
                headView.setPadding(0, -1 * headerContentHeight, 0, 0);
                break;
            case HEAD.PULL_To_REFRESH:
                if (isBack) {
                    isBack = false;
                }
                break;
            case HEAD.RELEASE_To_REFRESH:

                break;
            case HEAD.REFRESHING:
                headView.setPadding(0, 0, 0, 0);
                break;
            default:
                headView.setPadding(0, -1 * headerContentHeight, 0, 0);
                break;

        }
    }

    /**
     * Resets the footer to NORMAL so a list marked END can load more after refreshing.
     */
    private void doRefreshing() {
        ++lastRefreshTime;
        footState = FOOT.NORMAL;
        Message m=mAsyncHandler.obtainMessage(AUTO_REFRESH_FINISH,lastRefreshTime,0);
        mAsyncHandler.sendMessageDelayed(m,AUTO_FINISH_TIME);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * The footer is shrunk to zero height before removal, and footView is cleared so initFoot will
     * build a new one.
     */
    public void removeFoot() {
        if (footView != null) {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            removeFooterView(footView);
            footView = null;
        }
    }

    /**
     * 设置刷新监听器
     *
     * @param mListener
     */
    public void setListListener(BaseListListener mListener) {
        this.mListener = mListener;
    }

    public void setOnNoMoreText(String noMoreText) {
        this.onNoMoreTip = noMoreText;
    }

    /**
     * Changes only the mode flag; it takes effect on the next onScroll, which recomputes
     * isRefreshable.
     */
    public void setRefreshable(boolean isRefreshable) {
        this.OPEN_REFRESH_MODE = isRefreshable;
    }

    /**
     * Receives the 10 s timeout messages and reaches the list through a weak reference, dropping
     * the message once that reference is cleared.
     */
    class AsyncHandler extends Handler
    {
        WeakReference<BaseListView> mWeakReference;
        public AsyncHandler(BaseListView view)
        {
            mWeakReference=new WeakReference<BaseListView>(view);
        }
        @Override
        public void handleMessage(Message msg) {
            if(mWeakReference==null||mWeakReference.get()==null)
            {
                return;
            }
            final BaseListView mListView=mWeakReference.get();
            switch (msg.what)
            {
                case AUTO_LOAD_FINISH:
                    // A timeout from an older load is ignored: with lastLoadTime at 2, a message
                    // with arg1 1 does nothing.
                    if(msg.arg1==mListView.lastLoadTime && mListView.footState==FOOT.LOADING)
                    {
                        mListView.onLoadFinish();
                    }
                    break;
                case AUTO_REFRESH_FINISH:
                    // Only the counter is checked here, since onRefreshFinish itself skips a
                    // header that has already finished.
                    if(msg.arg1==mListView.lastRefreshTime)
                    {
                        mListView.onRefreshFinish();
                    }

                    break;
            }
        }
    }
}
