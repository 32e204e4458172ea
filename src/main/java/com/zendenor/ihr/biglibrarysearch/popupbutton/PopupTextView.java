/*
 * A text button that opens a full-width drop-down under itself and switches between a normal and a
 * pressed look taken from styled attributes. Construction reads the background and icon resources,
 * remembers the padding and screen size, and applies the normal look. setPopupView wraps caller
 * content in a dimmed container, sizes it, applies the pressed look, notifies the listener and
 * shows the window below this view. Any dismissal of the window, whether from hidePopup, a tap on
 * the dim area, an outside touch or the back key, reaches onDismiss, which restores the normal
 * look and reports onHide.
 */
package com.zendenor.ihr.biglibrarysearch.popupbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.R;

@SuppressLint("AppCompatCustomView")
public class PopupTextView extends TextView implements PopupWindow.OnDismissListener{

    private Context context;

    /**
     * Display size, read once at construction and used to size the popup window and its content.
     */
    private int screenWidth;

    private int screenHeight;

    private PopupWindow popupWindow;

    /**
     * Resource ids read from attributes; -1 means the attribute was absent, and that look is then
     * not applied.
     */
    private int normalBg;

    private int pressBg;

    private int normalIcon;

    private int pressIcon;

    /**
     * Padding from the layout, written back after each background change.
     */
    private int paddingTop;

    private int paddingLeft;

    private int paddingBottom;

    private int paddingRight;

    /**
     * Optional; when null, show and hide happen without notification.
     */
    private PopupTextListener listener;

    public PopupTextView(Context context) {
        super(context);
        this.context = context;
        this.initAttrs(context, null);
        this.initBtn(context);
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initAttrs(context, attrs);
        this.initBtn(context);
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initAttrs(context, attrs);
        this.initBtn(context);
    }

    /**
     * 初始化所有的属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.popupbtn);
        // Indexes 0 to 3 follow the order of the popupbtn styleable, and a missing attribute
        // yields -1.
        this.normalBg = typedArray.getResourceId(0, -1);       // 未点击时的背景
        this.pressBg = typedArray.getResourceId(1, -1);       // 点击时的背景
        this.normalIcon = typedArray.getResourceId(2, -1);       // 未点击时的icon
        this.pressIcon = typedArray.getResourceId(3, -1);       // 点击时的icon
        typedArray.recycle();

    }

    /**
     * 初始化按钮属性
     */
    private void initBtn(Context context) {
        // Padding is captured before setNormal, because setBackgroundResource can replace it with
        // the drawable's own padding.
        this.paddingTop = this.getPaddingTop();
        this.paddingLeft = this.getPaddingLeft();
        this.paddingRight = this.getPaddingRight();
        this.paddingBottom = this.getPaddingBottom();
        this.setNormal();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        this.screenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    public void hidePopup() {
        // Does nothing if no popup is showing; clearing the field records that none is open.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            this.popupWindow = null;
        }
    }
    public void setListener(PopupTextListener listener){
        this.listener = listener;
    }
    public void setPopupView(View contentView, View parentView,int top) {
        //1.初始化activityContainer
        LinearLayout activityContainer = new LinearLayout(this.context);
        // With top 0 the content takes 80% of the screen height, e.g. 2000 px gives 1600.
        // Otherwise it fills what is left below top plus 50 dp; if that dp value came to 150 px
        // and top were 200, the height would be 2000 - 350 = 1650.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top==0?(int)(screenHeight*0.8)  : (screenHeight- (MyUtil.dip2px(50)+top))));

        activityContainer.addView(contentView);
        // Alpha 60 of 255 gives a light black dim over the area the content does not cover.
        activityContainer.setBackgroundColor(Color.argb(60, 0, 0, 0));

        //2.初始化popupWindow
        this.popupWindow = new PopupWindow(activityContainer, this.screenWidth, this.screenHeight);
        this.popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets an outside touch, or the back
        // key on this focusable window, dismiss it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            parentView.getGlobalVisibleRect(visibleFrame);
            // The height runs from the anchor's bottom edge to the display bottom, e.g. 2000 px
            // with a visible bottom of 300 gives 1700.
            int height = parentView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            this.popupWindow.setHeight(height);
        }
        this.popupWindow.setOnDismissListener(this);
        // Taps on the dim area outside the content close the popup.
        activityContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
        if(listener!=null){
            listener.onShow();
        }
        // The pressed look is applied before the window appears and lasts until onDismiss restores
        // the normal one.
        setPress();

        this.popupWindow.showAsDropDown(this);
    }

    /**
     * Mirrors setNormal with the pressed resources; the icon goes on the right, bounded by its
     * minimum size.
     */
    private void setPress(){
        if (pressBg != -1) {
            this.setBackgroundResource(pressBg);
            this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        if (pressIcon != -1) {
            Drawable drawable = this.getResources().getDrawable(pressIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.setCompoundDrawables(null, null, drawable, null);
            this.setCompoundDrawablePadding(5);
        }
        // This runs last, so the icon gap ends at 10 whether or not an icon was set.
        this.setCompoundDrawablePadding(10);
    }

    /**
     * Applies the resting look; called at construction and on every dismissal.
     */
    private void setNormal(){
        if (normalBg != -1) {
            this.setBackgroundResource(normalBg);
            this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        if (normalIcon != -1) {
            Drawable drawable = this.getResources().getDrawable(normalIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.setCompoundDrawables(null, null, drawable, null);
            this.setCompoundDrawablePadding(5);
        }
        this.setCompoundDrawablePadding(10);
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, so the pressed look never outlasts the window.
        setNormal();
        hidePopup();
        if(listener!=null){
            listener.onHide();
        }
    }
}
