/*
 * Gives subclasses a title bar with a left back button, a right action button and a title text,
 * bound in onCreate. Subclasses must call setContentView before super.onCreate, with a layout
 * holding the ids leftButton, rightButton and Title_TextView. They override onRightButtonClick to
 * give the right button its action.
 */
package com.zendenor.mapwidget.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.mapwidget.R;
import com.zendenor.mapwidget.utils.Utils;

public class BaseActivity_DuedTitlebar extends BaseActivity {

    protected ImageView leftButton;// 左边的返回按钮（左上角）
    public View rightButton;// 右边的按钮（右上角）
    protected TextView titleTextView;

    @Override
    public void onBackPressed() {
        // Routes the system back key through onLeftButtonClick, so an override there changes both
        // the key and the title-bar button.
        onLeftButtonClick();
    }

    protected void onLeftButtonClick() {
        Utils.hideSoftKeyBoard(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content view set by the subclass is already in place.
        setTitlebarviews();
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    private void setTitlebarviews() {
        leftButton = (ImageView) findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        titleTextView = (TextView) findViewById(R.id.Title_TextView);
        intListeners();
    }

    private void intListeners() {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClick();
            }
        });
    }

    /**
     * 配置右侧按钮
     *
     * @param text 右侧按钮上显示的文字
     */
    protected void setRightButtonText(String text) {
        // Text is applied only when the view is a Button; any other view type ignores the call.
        if (rightButton instanceof Button) {
            ((Button) rightButton).setText(text);
        }
    }

    /**
     * 配置右侧按钮的图片
     *
     * @param image 右侧按钮上显示的图片
     */
    @SuppressLint("NewApi")
    protected void setRightButtonImage(Drawable image) {
        if (rightButton instanceof Button) {
            ((Button) rightButton).setBackgroundDrawable(image);
        }
    }

    /**
     * 右侧按钮点击事件
     */
    protected void onRightButtonClick() {
        // 由子类实现
    }

    /**
     * INVISIBLE keeps the button's space in the layout, whereas hideRightBtn2 uses GONE and frees
     * it.
     */
    public void hideRightBtn() {
        rightButton.setVisibility(View.INVISIBLE);
    }

    public void hideRightBtn2() {
        rightButton.setVisibility(View.GONE);
    }

    public void showRightBtn() {
        rightButton.setVisibility(View.VISIBLE);
    }

    public void hideLeftBtn() {
        leftButton.setVisibility(View.INVISIBLE);
    }

    public void showLeftBtn() {
        leftButton.setVisibility(View.VISIBLE);
    }

}
