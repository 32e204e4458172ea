/*
 * Shows a bottom sheet that lists caller-supplied strings, one row each, plus a cancel row.
 * Tapping a row dismisses the sheet and then passes that string to the listener. The strings go
 * through the fragment arguments and are saved again in onSaveInstanceState, so they survive
 * recreation. The listener lives only in a field and is not restored.
 */
package com.zendenor.ihr.userInfo.posmagpublish.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.cmmutil.SetUtil;
import com.zendenor.ihr.R;

import java.util.ArrayList;

public class MoreOperationBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String EXTRA_STRING = "EXTRA_STRING";
    /**
     * Filled once in onCreate and handed to the adapter as its data root in onViewCreated; it is
     * final, so recreation refills a fresh instance rather than reassigning.
     */
    private final ArrayList<String> mSelectStrings = new ArrayList<>();
    /**
     * Not stored in any bundle, so after the framework re-creates the fragment this is null and
     * item taps only dismiss.
     */
    private OnMoreOperationClickListener mItemClickListener;

    public static MoreOperationBottomDialogFragment newInstance(ArrayList<String> strings,
                                                                OnMoreOperationClickListener listener) {
        MoreOperationBottomDialogFragment fragment = new MoreOperationBottomDialogFragment();
        fragment.setItemClickListener(listener);
        Bundle bundle = new Bundle();
        // The list is stored as a Serializable under EXTRA_STRING, the same key
        // onSaveInstanceState uses, so onCreate can read either source the same way.
        bundle.putSerializable(EXTRA_STRING, strings);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setItemClickListener(OnMoreOperationClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ArrayList<String> strings;
        // Saved state is preferred when present, so after recreation the saved copy of the list is
        // used instead of the arguments.
        if (savedInstanceState == null) {
            strings = (ArrayList<String>) getArguments().getSerializable(EXTRA_STRING);
        } else {
            strings = (ArrayList<String>) savedInstanceState.getSerializable(EXTRA_STRING);
        }

        // Strings are copied before super.onCreate so the list is ready before any view is built.
        if (!SetUtil.isEmpty(strings)) {
            mSelectStrings.addAll(strings);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // The sheet's container background is cleared so only the inflated layout's own
            // background shows; this assumes the design_bottom_sheet view exists in the decor.
            View view = window.getDecorView().findViewById(R.id.design_bottom_sheet);
            view.setBackground(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_STRING, mSelectStrings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ListView listView = (ListView) getView().findViewById(R.id.fg_bottom_list_lv);
        TextView cancelTv = (TextView) getView().findViewById(R.id.item_bottom_list_tv);
        MultiListAdapter multiListAdapter = new MultiListAdapter(1);

        // Every String item is bound by SingleSelectDelegate, which renders it as a tappable row.
        multiListAdapter.setMatch(String.class, new SingleSelectDelegate());
        listView.setAdapter(multiListAdapter);

        multiListAdapter.setDataRoot(mSelectStrings);

        cancelTv.setText(getText(R.string.cancel_6));
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_bottom_list_tv:
                // Cancel only dismisses; the listener is not called.
                getDialog().dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class SingleSelectDelegate extends HolderDelegate<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_bottom_list;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, String item, int position) {
            ((TextView) holder.findView(R.id.item_bottom_list_tv)).setText(item);
            // The holder is the row's click listener, and onItemClick below handles the tap.
            holder.itemView.setOnClickListener(holder);
        }

        @Override
        public void onItemClick(View view, BaseRecyclerHolder<String> holder, String item) {
            // The sheet is dismissed before the listener runs, so the listener sees an
            // already-closing dialog.
            MoreOperationBottomDialogFragment.this.getDialog().dismiss();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(item);
            }
        }
    }
}
