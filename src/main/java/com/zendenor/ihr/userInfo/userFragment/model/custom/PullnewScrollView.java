/*
 * Gives a ScrollView a pull-down stretch in which only the first child moves. When the content is
 * at the top and the finger drags down, the content is laid out lower by a fraction of the drag,
 * while a separately supplied header is laid out at the edges it had on the press. A listener
 * hears a scaled pull height. The press is recorded in onInterceptTouchEvent, and each move goes
 * through doTouchEvent into doActionMove, which updates the State and the shared geometry fields.
 * On release, the view either reports a refresh past a dimension limit or runs rollBackAnimation;
 * setHeader must be called before the first touch.
 */
package com.zendenor.ihr.userInfo.userFragment.model.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.common.cmmutil.LogUtils;
import com.zendenor.ihr.R;

/**
 * 下拉回弹效果
 */
public class PullnewScrollView extends ScrollView {
    
    private static final int TURN_DISTANCE = 100;
    /**
     * This is the fraction of the drag applied to the content view; the listener gets half of
     * that. Example: a 200 px drag moves the content 72 px and reports 36 px.
     */
    private static final float SCROLL_RATIO = 0.36f;// 下拉位移系数
    
    /**
     * Holds the last scaled pull height sent to onPull. MoveAnim shrinks it toward zero during
     * rollback.
     */
    private float lastMoveHeaderHeight;// 当前header的高度
    /**
     * Holds the rest bounds of the content view, captured on the first frame of a pull. While it
     * is empty, nothing is displaced and no rollback is due.
     */
    private Rect mContentRect = new Rect();// mContentView rect
    private float interpolatedTime;// 动画时间百分比
    /**
     * While true, onTouchEvent consumes the event instead of letting the ScrollView scroll. It is
     * set once a downward pull starts at the top.
     */
    private boolean mEnableTouch = false;
    private View mHeader;  // 头部视图
    private View mContentView;

    /** 当前pull高度 */
    private float pullHeaderHeight;
    /** 按下时的y坐标 */
    private float mTouchDownY;
    private int mHeaderHeight;// header 初始高度
    /**
     * Read from the layout attributes. The content may move down only while its new top stays at
     * or above the header's bottom minus this value.
     */
    private int mHeaderVisibleHeight;// header 可见高度
    private boolean isMoving = false;// 位移
    /**
     * Set whenever the scroll offset reaches 0. doActionMove consumes it to restart the drag
     * origin at the current finger position.
     */
    private boolean isTop = false;// 滚动监听: 顶部

    private int mScaledTouchSlop;
    /** "初始"top位置(动画用) */
    private int mInitTop;
    /**
     * mInit* hold the header edges captured on each press. mCurrent* are set back to them on every
     * move, so the header never shifts.
     */
    private int mInitBottom;
    private int mCurrentTop;
    private int mCurrentBottom;
    
    /**
     * At scroll offset 0, each move restarts from NORMAL and picks UP or DOWN by direction.
     * REFRESH wins whenever the scaled pull exceeds jellyball_pullmax. Away from the top, the
     * earlier state is kept.
     */
    public enum State {
        UP, DOWN, NORMAL, REFRESH
    }
    
    private State mState = State.NORMAL;
    private OnTurnListener mOnTurnListener;
    
    public void setHeader(View header) {
        mHeader = header;
    }
    
    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.mOnTurnListener = onTurnListener;
    }
    
    public interface OnTurnListener {
        //下拉
        void onPull(float dis);
        //松开
        void onUp(float dis);
        //下拉到最大
        void onRefresh();
    }
    
    public PullnewScrollView(Context context) {
        super(context);
        init(context, null);
    }
    
    public PullnewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public PullnewScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    /**
     * Reads the header height and the visible height from attribute indexes 1 and 2 of the
     * PullScrollView styleable, with -1 when they are absent. It also turns off the platform
     * over-scroll effect.
     */
    private void init(Context context, AttributeSet attrs) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullScrollView);
            if (a != null) {
              mHeaderHeight=(int)a.getDimension(1,-1);
              mHeaderVisibleHeight=(int)a.getDimension(2,-1);
              a.recycle();
            }
        }
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    @Override
    protected void onFinishInflate() {
        // Only the first child is tracked. With no child, onTouchEvent skips the pull logic
        // entirely.
        if (getChildCount() > 0){
            mContentView = getChildAt(0);
            LogUtils.i("mContentView  "+mContentView.getClass().getSimpleName());
        }
        super.onFinishInflate();
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getScrollY() == 0){
            isTop = true;
        }
        
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point and header edges are recorded here, before the ScrollView may intercept
        // later events. They are the baseline for every following move.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            //记录按下时的坐标
            mTouchDownY = ev.getY();
            mCurrentTop=mInitTop=mHeader.getTop();
            mCurrentBottom=mInitBottom=mHeader.getBottom();
        }
        return super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContentView != null) {  
            doTouchEvent(ev);
        }
        // Returning true while a downward pull is active keeps the event from scrolling the
        // content.
        return mEnableTouch || super.onTouchEvent(ev);
    }
    
    /**
     * 根据下拉距离更新状态, 并移动内容视图(头部保持原位)
     */
    private void doActionMove(MotionEvent ev) {
        
        if (getScrollY() == 0) {
            mState = State.NORMAL;
            // 解决拉至顶部时 小范围上下滑动被视为 下拉操作
            // Y轴滚动像素为0时, 按下时记录的值没改变, 使手势断开,
            // 在走一遍流程,就会拿到新位置(相当于重置)
            if(isTop){
                isTop = false;
                mTouchDownY = ev.getY();
            }
        }
        // pullDownY表示移动距离
        float pullDownY = ev.getY() - mTouchDownY;
        // Example: a 200 px drag gives a scaleY of 36 px. If that exceeds jellyball_pullmax, the
        // gesture becomes REFRESH whatever its direction.
        float scaleY = pullDownY * 0.5f * SCROLL_RATIO;
        if(scaleY>getResources().getDimension(R.dimen.jellyball_pullmax)){
            mState=State.REFRESH;
        }else if(pullDownY < 0 && mState == State.NORMAL){
            mState = State.UP;
        }else if(pullDownY > 0 && mState == State.NORMAL){
            mState = State.DOWN;
        }
        // An upward drag never moves the views. The distance is clamped to at most 0, which stays
        // under the touch slop, so isMoving ends false.
        if(mState == State.UP){
            pullDownY = pullDownY < 0 ? pullDownY : 0;
            mEnableTouch = false;
            isMoving = false;
        }
        else if (mState == State.DOWN){
            // The view takes over the touch only once the drag distance is at least the current
            // scroll offset.
            if (getScrollY() <= pullDownY) {
                mEnableTouch = true;
                isMoving = true;
            }
            pullDownY = pullDownY < 0 ? 0 : pullDownY;
        }
        if (pullDownY >= mScaledTouchSlop) {//存在目测误差,要大于Scroll才可以
            isMoving = true;
        } else {
            isMoving = false;
        }
        if (isMoving) {
            // Captured once per pull, so later frames offset from the rest position rather than
            // from the already moved layout.
            if(mContentRect.isEmpty()){
                mContentRect.set(mContentView.getLeft(), mContentView.getTop(),
                        mContentView.getRight(), mContentView.getBottom());
            }
            lastMoveHeaderHeight=pullDownY*0.5f*SCROLL_RATIO;
            pullHeaderHeight=lastMoveHeaderHeight;
            if( mOnTurnListener!=null) mOnTurnListener.onPull(pullHeaderHeight);//回调
            // The header stays at its pressed edges, so the limit below depends only on the
            // header's fixed bottom.
            mCurrentTop=mInitTop;
            mCurrentBottom=mInitBottom;
            
            int bottomAreaHeight = mCurrentBottom - mHeaderVisibleHeight;
            //判不判断下拉区域不一样,不判断就后面的部分有粘性
            if ((int)(mContentRect.top + pullDownY * SCROLL_RATIO) <= bottomAreaHeight) {
                mContentView.layout(mContentRect.left,
                        (int)(mContentRect.top + pullDownY * SCROLL_RATIO),
                        mContentRect.right,
                        (int)(mContentRect.bottom + pullDownY * SCROLL_RATIO));
                mHeader.layout(
                        mHeader.getLeft(), 
                        mCurrentTop,
                        mHeader.getRight(), 
                        mCurrentBottom
                        );
            }
        }
    }



    /**
     * Release in the REFRESH state does no rollback and leaves isMoving as it was. A later call
     * here therefore animates the content back when a rest rect is held.
     */
    public void stopRefresh() {
        if(isNeedAnimation()){
            rollBackAnimation();
        }
        if (getScrollY() == 0)
        {
           mState = State.NORMAL;
        }
    }
    
    /**
     * 隐藏刷新容器
     */
    private void rollBackAnimation() {
        AnimationSet set = new AnimationSet(true);
        MoveAnim mMoveAnim = new MoveAnim();
        // Because mCurrentTop equals mInitTop here, this translation covers 0 px. The set still
        // runs MoveAnim, which drives the onUp callbacks.
        TranslateAnimation mTranslateY = new TranslateAnimation(0, 0, Math.abs(mInitTop-mCurrentTop), 0);
        set.addAnimation(mMoveAnim);
        set.addAnimation(mTranslateY);
        set.setDuration(ANIM_TIME);
        mHeader.startAnimation(set);
        mHeader.layout(
                mHeader.getLeft(), 
                mInitTop,
                mHeader.getRight(),
                mInitBottom
                );
        // The content slides from its current offset back to the stored rest top. Its layout is
        // restored at once and the rect cleared, so isNeedAnimation is false until the next pull.
        TranslateAnimation animation = new TranslateAnimation(0, 0, mContentView.getTop() - mContentRect.top, 0);
        animation.setDuration(ANIM_TIME);
        mContentView.startAnimation(animation);
        mContentView.layout(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.bottom);
        mContentRect.setEmpty();
    }
    /**
     * Rollback duration in milliseconds for both the header set and the content animation.
     */
    private final static int ANIM_TIME = 200;
    
    /**
     * 刷新容器隐藏时根据当前拉下的距离生成的动画
     */
    private class MoveAnim extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            PullnewScrollView.this.interpolatedTime = interpolatedTime;
            // Example: with 36 px last reported, onUp gets 36 at the start, 18 halfway and 0 at
            // the end.
            pullHeaderHeight = lastMoveHeaderHeight * (1.0f - PullnewScrollView.this.interpolatedTime);
            if( mOnTurnListener!=null) mOnTurnListener.onUp(pullHeaderHeight);//回调
        }
    }

    private void doTouchEvent(MotionEvent ev) {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                doActionMove(ev);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("mstate "+ mState);
                // A release past the limit only notifies the listener, and the content stays
                // pulled until stopRefresh.
                if(mState == State.REFRESH){
                    if (mOnTurnListener != null){
                        mOnTurnListener.onRefresh();
                    }
                }else {
                    if(isNeedAnimation()){
                        rollBackAnimation();
                    }
                    if (getScrollY() == 0)
                    {
                        mState = State.NORMAL;
                    }
                    isMoving = false;
                    mEnableTouch = false;
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Rollback needs both a captured rest rect and isMoving still set by the last move, that is, a
     * last move that passed the touch slop.
     */
    private boolean isNeedAnimation() {
        return !mContentRect.isEmpty() && isMoving;
    }
}
