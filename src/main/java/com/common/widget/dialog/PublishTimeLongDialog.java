/*
 * Shows a full-screen translucent dialog listing the job-time entries from the shared base JSON
 * data, and reports a tapped entry to the caller as selected or deselected. onCreateView inflates
 * the layout; onActivityCreated then finds the views, builds a MyBaseAdapter over getChannelItem's
 * list and wires the listeners. A choice can arrive through two paths: the row holder's own click
 * callback and the ListView's item click listener. Both flip the item's focus flag, call mCallback
 * with the type code and 1 or 2, and dismiss. The close icon and the area outside the content
 * dismiss without a callback.
 */
package com.common.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.common.callback.DragDialogCallback;
import com.common.cmmutil.BaseDataUtil;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.holder.PublishtimeItemHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishTimeLongDialog extends DialogFragment {
    Activity mFragmentActivity;
    private View view;
    private ListView publishTimeLv;
    /**
     * Rebuilt from scratch by each getChannelItem call; the adapter receives the list that call
     * returns.
     */
    private ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
    int mType;
    MyBaseAdapter<ChannelItem> adapter;
    public static final int POSITION_DURATION = 50;
    RelativeLayout relative_View;
    TextView titleName;
    ImageView closeView;
    private String mTitleName = "";
    private String mItemName = "";
    /**
     * Set only by the argument constructor; the null check in onActivityCreated depends on that.
     */
    DragDialogCallback<ChannelItem> mCallback;

    /**
     * The framework recreates the dialog with this constructor, e.g. on rotation; the caller's
     * callback is lost then, so the recreated dialog closes.
     */
    public PublishTimeLongDialog() {
    }

    /**
     * Keeps the arguments in fields only, not in the fragment's arguments bundle. It sets the
     * frameless translucent style before the dialog window is created.
     */
    public PublishTimeLongDialog(Activity mFragmentActivity,
                                 String mTitleName, int type, DragDialogCallback<ChannelItem> mCallback, String mItemName) {
        this.mFragmentActivity = mFragmentActivity;
        this.mType = type;
        this.mTitleName = mTitleName;
        this.mCallback = mCallback;
        this.mItemName = mItemName;
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialoglist_timelong_view, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stops before any view setup, since every choice listener below calls mCallback.
        if (mCallback == null) {
            dismiss();
            return;
        }
        relative_View = (RelativeLayout) view.findViewById(R.id.relative_View);
        titleName = (TextView) view.findViewById(R.id.titleName);
        publishTimeLv = (ListView) view.findViewById(R.id.publishTimeLv);
        closeView = (ImageView) view.findViewById(R.id.closeView);

        titleName.setText(mTitleName);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Consumes taps on the content panel so they don't reach the root view listener above,
        // which would dismiss.
        relative_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each row gets a PublishtimeItemHolder built with mItemName and a click callback. The
        // adapter is anonymous so that getViewHolder can capture mItemName, mCallback and mType
        // from this dialog.
        adapter = new MyBaseAdapter<ChannelItem>(mFragmentActivity, getChannelItem()) {
            @Override
            protected AbsBaseViewHolder getViewHolder() {
                return new PublishtimeItemHolder(mItemName, new PublishtimeItemHolder.PublishtimeItemClick<ChannelItem>() {
                    @Override
                    public void onPublishitemCallBack(ChannelItem item, int position) {
                        // toggle the focus state; 2 reports a deselection, 1 a selection
                        if (item.isIsfocous()) {
                            item.setIsfocous(false);
                            mCallback.onDataCallback(item, mType, 2);
                        } else {
                            item.setIsfocous(true);
                            mCallback.onDataCallback(item, mType, 1);
                        }
                        // One choice per opening: the dialog closes right after reporting,
                        // whichever state the item ended in.
                        dismiss();
                    }
                });
            }
        };
        publishTimeLv.setAdapter(adapter);
        //item监听
        publishTimeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the holder callback for taps the ListView itself receives. The item is
                // looked up through adapter.getItem at the clicked position each time rather than
                // held in a local.
                if (adapter.getItem(position).isIsfocous()) {
                    adapter.getItem(position).setIsfocous(false);
                    mCallback.onDataCallback(adapter.getItem(position), mType, 2);
                } else {
                    adapter.getItem(position).setIsfocous(true);
                    mCallback.onDataCallback(adapter.getItem(position), mType, 1);
                }
                dismiss();
            }
        });
    }


    /**
     * Builds one ChannelItem per job-time entry; for an entry [a, b, c] the item is ChannelItem(c,
     * a, b), so each entry needs at least three strings. The list is iterated without a null
     * check, so getJobtime has to return a list; an empty one gives an empty ListView.
     */
    public ArrayList<ChannelItem> getChannelItem() {
        userChannelList = new ArrayList<>();
        List<List<String>> cList = BaseDataUtil.getmBaseJsonData().getJobtime();
        for (List<String> s : cList) {
            ChannelItem item = new ChannelItem(s.get(2), s.get(0), s.get(1));
            userChannelList.add(item);
        }
        return userChannelList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
