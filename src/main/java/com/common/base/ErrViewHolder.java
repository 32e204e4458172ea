/*
 * Drives an overlay inside a page layout with three states: loading (spinner and text), error
 * (image, text and an optional retry button) and hidden. The constructor looks up the child views
 * and starts in the loading state. If the layout is null or construction throws, ERROR is set and
 * every later call does nothing. The retry button switches back to loading before it invokes the
 * listener last passed to onError.
 */
package com.common.base;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendenor.ihr.R;

public class ErrViewHolder {
    protected View errLayout;
    protected ImageView errImg;
    protected TextView errBtn;
    protected TextView errTv;
    protected ProgressBar loadingView;

    protected View.OnClickListener onErrClick;
    boolean ERROR = false;

    public ErrViewHolder(View errLayout) {
        try{
            this.errLayout = errLayout;
            ERROR = errLayout == null;
            inflateErrorStub();
        } catch (Exception e) {
            e.printStackTrace();
            ERROR = true;
        }
    }

    private void inflateErrorStub() {
        if(!ERROR){
            try {
                // findViewById also matches the view itself, so when the passed view already
                // carries R.id.errLayout this returns that same view.
                errLayout = getView(R.id.errLayout);
                errImg = (ImageView) getView(R.id.errImg);
                errBtn = (TextView) getView(R.id.errBtn);
                errTv = (TextView) getView(R.id.errTv);
                loadingView = (ProgressBar) getView(R.id.loading);
                errImg.setVisibility(View.GONE);
                errBtn.setVisibility(View.GONE);
                errLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                errBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoading("加载中...");
                        if (onErrClick != null) onErrClick.onClick(v);
                    }
                });
            }catch (Exception e){e.printStackTrace();}


        }
    }

    protected <T extends View> T getView(int id) {
        return (T) this.errLayout.findViewById(id);
    }

    /**
     * The text goes into the same errTv that onError uses for error messages.
     */
    public void onLoading(String text) {
        if(!ERROR){
            try {
                errLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                errImg.setVisibility(View.GONE);
                errBtn.setVisibility(View.GONE);
                errTv.setText(text);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void onHide() {
        if(!ERROR){
            try{
                loadingView.setVisibility(View.GONE);
                errLayout.setVisibility(View.GONE);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero errImgRes keeps the previous background image. A null or empty btnText hides the
     * button and leaves the previously stored listener unchanged.
     */
    public void onError(@DrawableRes int errImgRes, String errText, String btnText, View.OnClickListener onErrClick) {
        if(!ERROR){
            errLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            errImg.setVisibility(View.VISIBLE);
            if(errImgRes != 0){
                errImg.setBackgroundResource(errImgRes);
            }
            errTv.setText(errText);
            if (btnText != null && !btnText.isEmpty()) {
                errBtn.setVisibility(View.VISIBLE);
                errBtn.setText(btnText);
                this.onErrClick = onErrClick;
            } else {
                errBtn.setVisibility(View.GONE);
            }
        }
    }

}
