/*
 * A full-screen translucent dialog fragment that lists the rows of the base JSON data's
 * getWrongword table, one name per list row. onCreateView inflates the layout and keeps its root
 * in the view field. onActivityCreated then reads its child views from that root, so it depends on
 * onCreateView having run first. It builds the adapter from getChannelItem and sets up dismissal:
 * the close icon and taps on the root view close the dialog, while taps on the content container
 * are absorbed.
 */
package com.zendenor.ihr.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.common.cmmutil.BaseDataUtil;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.holder.PositionDescriptionItemHolder;

import java.util.ArrayList;
import java.util.List;

public class PositionDescriptionDialog extends DialogFragment implements
        OnClickListener {

    private ListView discriminateLv;

    private View view;
    TextView titleName;
    ImageView closeView;
    private LinearLayout viewLly;
    /**
     * getChannelItem replaces this list on every call, so this starting empty list is never shown.
     */
    private ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
    MyBaseAdapter<ChannelItem> adapter;


    /**
     * Context for the adapter. It is null when the no-argument constructor was used, and
     * onActivityCreated then falls back to getActivity().
     */
    Activity mFragmentActivity;
    public PositionDescriptionDialog(Activity mFragmentActivity) {
        this.mFragmentActivity = mFragmentActivity;
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    /**
     * Android needs a public no-argument constructor to recreate fragments. On that path
     * mFragmentActivity stays null until onActivityCreated fills it in.
     */
    public PositionDescriptionDialog() {
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is kept in a field because onActivityCreated looks up every child view through
        // it.
        view = inflater.inflate(R.layout.position_description_dialog, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleName = (TextView) view.findViewById(R.id.titleName);
        discriminateLv = (ListView) view.findViewById(R.id.discriminateLv);
        closeView = (ImageView) view.findViewById(R.id.closeView);

        titleName.setText("职位性别歧视词语");

        viewLly = (LinearLayout) view.findViewById(R.id.viewLly);
        if (mFragmentActivity == null) {
            mFragmentActivity = getActivity();
        }
        adapter = new  MyBaseAdapter<ChannelItem>(mFragmentActivity, getChannelItem()) {

            @Override
            protected AbsBaseViewHolder getViewHolder() {
                return new PositionDescriptionItemHolder();
            }
        };
        discriminateLv.setAdapter(adapter);


        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Swallow clicks on the content so they don't reach the dismissing root view
        viewLly.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // The root fills the screen around the content, so a tap outside viewLly closes the
        // dialog.
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }


    public ArrayList<ChannelItem> getChannelItem()
    {
        // Each row must hold at least three strings. Entry 2 goes to the first ChannelItem
        // argument, entry 0 to the second and entry 1 to the third, so the row ["a","b","c"]
        // becomes ChannelItem("c","a","b").
        userChannelList = new ArrayList<ChannelItem>();
        for(List<String> item:BaseDataUtil.getmBaseJsonData().getWrongword()){
            ChannelItem mChannelItem = new ChannelItem(item.get(2),item.get(0),item.get(1));
            userChannelList.add(mChannelItem);
        }
        return userChannelList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Empty because every click in this dialog goes to the anonymous listeners set in
     * onActivityCreated.
     */
    @Override
    public void onClick(View v) {

    }



}
