/*
 * Lays out one CheckedTextView per adapter position in wrapping rows and tracks which positions
 * the user has tapped as selected. setAdapter registers the box as the adapter's change listener
 * and builds the children; each later onChange rebuilds them and wipes the selection. A tap
 * toggles its position in the selected set and forwards to the adapter's onSelect or onUnSelect.
 * Selected positions and the checkable flag are saved as a pipe-joined string inside a Bundle, and
 * restoring reapplies them through the adapter.
 */
package com.common.widget.flexlayout;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FlexBox<T extends FlexAdapter> extends FlexboxLayout implements OnAdapterDataChanged{

    private T mAdapter;

    private static final String KEY_DEFAULT = "key_default";
    private static final String KEY_CHOOSE_POS = "key_choose_pos";
    private static final String KEY_CHECKABLE = "key_checkable";

    private boolean mCheckable = true;
    /**
     * Positions currently selected; because children are added in position order, each one also
     * indexes its child through getChildAt.
     */
    private Set<Integer> mSelectedItem = new HashSet<>();
    /**
     * Positions merged into the selection on the next size change and consulted during restore.
     */
    private Set<Integer> mPreSelectedItem = new HashSet<>();

    public FlexBox(Context context) {
        super(context);
        init();
    }

    public FlexBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlexBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // row direction, wrapping onto new lines
        setFlexDirection(0);
        setFlexWrap(1);
    }

    /**
     * When false, taps are ignored but the existing selection is kept.
     */
    public void setCheckable(boolean checkable){
        this.mCheckable = checkable;
    }

    public void setAdapter(T adapter){
        this.mAdapter = adapter;
        adapterChanged();
    }

    private void clearForDataChanged(){
        removeAllViews();
        mSelectedItem.clear();
    }

    private void adapterChanged(){
        if (mAdapter == null){
            clearForDataChanged();
        }else {
            // Registering before building lets later onChange calls from the adapter rebuild the
            // box.
            mAdapter.setOnAdapterDataChanged(this);
            dataChanged();
        }
    }

    private void dataChanged(){
        // Old views and selected positions are dropped together so no position refers to an item
        // of the previous data.
        clearForDataChanged();

        if (mAdapter != null){
            int size = mAdapter.getCount();
            for (int i = 0; i < size; i++) {
                CheckedTextView item = mAdapter.getView(this, i);
                addView(item);
                viewClickableSet(item, i);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPreSelectedItem.size() > 0){
            mSelectedItem.addAll(mPreSelectedItem);
            mPreSelectedItem.clear();
        }
    }

    private void viewClickableSet(View item, final int position){
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doCustomSelect(v, position);
            }
        });
    }

    private void doCustomSelect(View item, int position) {
        Log.i("", "doCustomSelect: ");
        if (!mCheckable){
            return;
        }
        // FlexBox only records positions; any change of look is left to the adapter callbacks.
        // Tapping position 2 twice adds 2, then removes it.
        if (mSelectedItem.contains(position)){
            mSelectedItem.remove(position);
            mAdapter.onUnSelect(this, item, position);
        }else{
            mSelectedItem.add(position);
            mAdapter.onSelect(this, item, position);
        }
    }

    /**
     * Returns the live set, so changes made by the caller alter the box's selection.
     */
    public Set<Integer> getClickItems(){
        return mSelectedItem;
    }

    @Override
    public void onChange() {
        dataChanged();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DEFAULT, super.onSaveInstanceState());

        // Selection {1, 4} is joined as "1|4"; with no selection the join is skipped and an empty
        // string is stored, which restore ignores.
        String selectPos = "";
        if (mSelectedItem.size() > 0){
            Iterator<Integer> iterator = mSelectedItem.iterator();

            while (iterator.hasNext()) {
                selectPos += iterator.next() + "|";
            }

            // 移除字符串最后字符
            selectPos = selectPos.substring(0, selectPos.length() - 1);
        }
        bundle.putString(KEY_CHOOSE_POS, selectPos);
        bundle.putBoolean(KEY_CHECKABLE, mCheckable);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Without an adapter there are no children to reselect, so only the wrapped superclass
        // state is handed on.
        if (mAdapter == null){
            super.onRestoreInstanceState(parcelable instanceof Bundle
                    ? ((Bundle) parcelable).getParcelable(KEY_DEFAULT) : parcelable);
            return;
        }

        if (parcelable instanceof Bundle){
            Bundle bundle = (Bundle) parcelable;

            // 选中的位置
            String pos = bundle.getString(KEY_CHOOSE_POS);
            // Falls back to true, the field's initial value, when the key is absent.
            mCheckable = bundle.getBoolean(KEY_CHECKABLE, true);

            if (!TextUtils.isEmpty(pos)){
                String[] posArray = pos.split("\\|");

                for (String p : posArray){
                    // Parsed positions are added to whatever is already selected rather than
                    // replacing it.
                    int index = Integer.parseInt(p);
                    mSelectedItem.add(index);
                }

                if (mSelectedItem.size() > 0){
                    if (!mCheckable){
                        // 保存之前选中的，设置为未选中
                        for (int selectedPos : mPreSelectedItem){
                            mAdapter.onUnSelect(this, getChildAt(selectedPos), selectedPos);
                        }
                    }
                    // 清空预选的位置
                    mPreSelectedItem.clear();
                }else{
                    // 恢复之前的选中状态
                    mSelectedItem.addAll(mPreSelectedItem);
                    mPreSelectedItem.clear();
                }

                if (mCheckable){
                    for (int selectedPos : mSelectedItem){
                        // getChildAt returns null for a position with no child, so the adapter
                        // receives null if a restored position exceeds the current item count.
                        mAdapter.onSelect(this, getChildAt(selectedPos), selectedPos);
                    }
                }
            }

            // The superclass gets back exactly the state it saved, unwrapped from the Bundle.
            super.onRestoreInstanceState(bundle.getParcelable(KEY_DEFAULT));
        }else{
            super.onRestoreInstanceState(parcelable);
        }
    }
}
