/*
 * Provides a button that counts down once per second after a click, showing the remaining seconds
 * with a suffix, and becomes clickable again at zero. callOnClick posts the first message to the
 * inner MyHandler, and each handled message decrements seconds and posts the next one until
 * seconds reaches 0. At zero the handler restores the tip text and resets seconds to basicTime,
 * ready for the next run.
 */
package com.zendenor.ihr.login.passwordretrieve;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.common.cmmutil.LogUtils;
import com.zendenor.ihr.R;

import java.lang.ref.WeakReference;

public class TimerButton extends AppCompatButton{

    private boolean isTiming = false;
    private int seconds= 60;
    private String suffix;
    private String tipText;
    /**
     * Holds the starting count so that seconds can be reset after each run; the constructors set
     * it to 60.
     */
    int basicTime = -1;
    MyHandler myHandler;

    public TimerButton(Context context) {
        super(context);
        basicTime = seconds;
        myHandler = new MyHandler(this);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerButton, defStyleAttr, 0);
        seconds = 60;
        suffix = a.getString(2);
        a.recycle();
        tipText = "后可重新获取";
        basicTime = seconds;
        myHandler = new MyHandler(this);
        // The button starts not clickable, so callOnClick begins no countdown until something else
        // makes it clickable.
        setClickable(false);
    }

    @Override
    public boolean callOnClick() {
        LogUtils.i("invoke timer()");
        boolean consumed = true;
        if (isClickable()) {
            // 在这里启动倒计时
            myHandler.sendEmptyMessageDelayed(-1, 200);
            setClickable(false);
            isTiming = true;
        } else {
            consumed = super.callOnClick();
        }
        return consumed;
    }

    @Override
    public void setClickable(boolean clickable) {
        LogUtils.i("setClickable:" + clickable);
        super.setClickable(clickable);
    }
    public class MyHandler extends Handler {
        WeakReference<TimerButton> weakReference;

        MyHandler(TimerButton myButton) {
            // Holds the button only weakly, so queued messages do not keep it from being garbage
            // collected.
            weakReference = new WeakReference(myButton);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                // With seconds at 60, sixty ticks show 59 down to 0, one second apart; the tick
                // after that finds 0 and restores the button.
                if (weakReference.get().seconds == 0) {
                    // 在这里设置恢复按钮默认状态
                    weakReference.get().isTiming = false;
                    weakReference.get().setClickable(true);
                    weakReference.get().setText(weakReference.get().tipText);
                    weakReference.get().seconds = weakReference.get().basicTime;
                } else {
                    if (weakReference.get().seconds > 0) {
                        weakReference.get().setClickable(false);
                        // MyHandler is an inner class, so this decrements the enclosing button's
                        // counter, the same object the weak reference points to.
                        seconds--;
                        weakReference.get().setText(weakReference.get().seconds + weakReference.get().suffix);
                        weakReference.get().myHandler.sendEmptyMessageDelayed(-1, 1000);
                    }
                }
            }
        }
    }
}
