/*
 * Shows a list of condition chips in a flow layout and reports chip clicks and check-state changes
 * to two optional listeners. setTags, setTagsView and addTagListTag keep the mTags list and the
 * child views in the same order, one chip per entry, each chip carrying its ConditionData as its
 * view tag. That tag lets onClick, getViewByTag and removeTag map a chip back to its data.
 */
package com.zendenor.commonwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.listener.OnConditionTagCheckedChangedListener;
import com.zendenor.commonwidget.listener.OnConditionTagClickListener;
import com.zendenor.commonwidget.model.ConditionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件展示/操作View
 * 功能介绍：
 *          1、展示全部的条件
 *          2、点击或切换选中某一条件时通知对应的监听器
 */
public class ConditionTagListView extends FlowLayout implements View.OnClickListener{

    /**
     * Holds one entry per chip added through addTagListTag, in the order the chips were added.
     */
    private final List<ConditionData> mTags = new ArrayList<>();

    /**
     * May stay null; each callback checks it before calling.
     */
    private OnConditionTagCheckedChangedListener mOnTagCheckedChangedListener;
    private OnConditionTagClickListener mOnTagClickListener;

    public ConditionTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnConditionTagCheckedChangedListener getmOnTagCheckedChangedListener() {
        return mOnTagCheckedChangedListener;
    }

    public void setmOnTagCheckedChangedListener(OnConditionTagCheckedChangedListener mOnTagCheckedChangedListener) {
        this.mOnTagCheckedChangedListener = mOnTagCheckedChangedListener;
    }

    public OnConditionTagClickListener getmOnTagClickListener() {
        return mOnTagClickListener;
    }

    public void setmOnTagClickListener(OnConditionTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only chips are handled; the view tag is the ConditionData stored by inflateTagView.
        if (v instanceof ConditionTagView) {
            ConditionData tag = (ConditionData) v.getTag();
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((ConditionTagView) v, tag);
            }
        }
    }

    private void init() {

    }

    /**
     * 当无选择条件时显示"请选择条件"作为提示
     */
    private void inflateTagViewNull() {
        // The hint chip gets a null tag, so findViewWithTag and removeTag never match it through a
        // data object.
        ConditionTagView tv = (ConditionTagView) View.inflate(getContext(), R.layout.condition_tag_view, null);
        tv.setText("尚未选择，请选择条件");
        tv.setTag(null);
        tv.setTextColor(getResources().getColor(R.color.blue_btn));
        tv.setTextSize(12);
        tv.setBackgroundResource(R.drawable.bg_lightblue_corners);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, getContext().getResources().getDisplayMetrics());
        tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(),
                tv.getPaddingBottom());
        addView(tv);
    }

    /**
     * 有选择条件时候渲染条件
     * @param tag 条件数据
     * @param isDance 为true时显示英文名
     */
    private void inflateTagView(final ConditionData tag, boolean isDance) {
        // Inflated with no parent; addView at the end attaches it to this layout.
        ConditionTagView tv = (ConditionTagView) View.inflate(getContext(), R.layout.condition_tag_view, null);
        // For example, with isDance true a chip shows getEnName(); otherwise it shows getName().
        if (isDance) {
            tv.setText(tag.getEnName());
        } else {
            tv.setText(tag.getName());
        }
        // Storing the data here is what lets onClick and getViewByTag map a chip back to its
        // ConditionData.
        tv.setTag(tag);
        tv.setTextColor(getResources().getColor(R.color.blue_btn));
        tv.setTextSize(12);
        tv.setBackgroundResource(R.drawable.bg_lightblue_corners);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, getContext().getResources().getDisplayMetrics());
        tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(),
                tv.getPaddingBottom());
        // Puts the close icon on the right side of the text.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_selected_close, 0);
        tv.setCompoundDrawablePadding(16);
        tv.setOnClickListener(this);
        // The anonymous listener captures the final tag parameter, so each callback reports the
        // data its own chip was built with.
        tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnTagCheckedChangedListener != null) {
                    mOnTagCheckedChangedListener.onTagCheckedChanged((ConditionTagView) buttonView, tag);
                }
            }
        });
        addView(tv);
    }

    /**
     * 设置条件view
     * @param tags 条件数据
     * @param isDance 为true时显示英文名
     */
    public void setTags(List<ConditionData> tags, boolean isDance) {
        // A null list throws on size(). An empty list clears views and data; any other list is
        // rebuilt by setTagsView, which also clears first.
        if (tags.size() == 0) {
            this.removeAllViews();
            mTags.clear();
        } else {
            setTagsView(tags, isDance);
        }
    }

    /**
     * Replaces everything. For example, tags [A, B] leave mTags as [A, B] and two chips in that
     * order.
     */
    public void setTagsView(List<? extends ConditionData> tags, boolean isDance) {
        this.removeAllViews();
        mTags.clear();
        int len = tags.size();
        for (int i = 0; i < len; i++) {
            addTagListTag(tags.get(i), isDance);
        }
    }

    /**
     * Appends without checking for duplicates, so adding the same tag twice gives two entries and
     * two chips.
     */
    public void addTagListTag(ConditionData tag, boolean isDance) {
        mTags.add(tag);
        inflateTagView(tag, isDance);
    }

    /**
     * Returns the live internal list; editing it does not add or remove chips.
     */
    public List<ConditionData> getTags() {
        return mTags;
    }

    public View getViewByTag(ConditionData tag) {
        // findViewWithTag compares with equals and returns the first match in the view tree, or
        // null.
        return findViewWithTag(tag);
    }

    public void removeTag(ConditionData tag) {
        // Both calls remove only the first match, so with duplicates one entry and one chip
        // remain.
        mTags.remove(tag);
        removeView(getViewByTag(tag));
    }
}
