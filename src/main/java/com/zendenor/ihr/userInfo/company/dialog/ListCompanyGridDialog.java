/*
 * Shows a frameless, translucent dialog with a titled grid of choices read from BaseDataUtil's
 * base data, with the list picked by a type code of 10, 20, 30 or 40. The constructor stores the
 * activity, title, type, callback and item name. onActivityCreated then builds the rows through
 * getChannelItem, which also stores them in userChannelList, and hands that same list to a
 * DragAdapter. A tap toggles that row's focus flag, clears the others, reports the row and type to
 * the callback, refreshes the grid and closes the dialog. The close icon dismisses the dialog
 * without any callback.
 */
package com.zendenor.ihr.userInfo.company.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.callback.DragDialogCallback;
import com.common.cmmutil.BaseDataUtil;
import com.common.widget.draggridview.ChannelItem;
import com.common.widget.draggridview.DragAdapter;
import com.common.widget.draggridview.DragGrid;
import com.zendenor.ihr.R;

import java.util.ArrayList;
import java.util.List;

public class ListCompanyGridDialog extends DialogFragment {

    /**
     * 用户显示的TAB列表
     */
    private ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
    /**
     * tab列表
     */
    private DragGrid mTagListView;
    /**
     * Built in onActivityCreated over the same list object as userChannelList, so focus changes
     * made by the click listener appear after notifyDataSetChanged.
     */
    DragAdapter userAdapter;
    private View view;

    private String mTitleName = "";
    private String mItemName = "";
    TextView titleName;
    ImageView closeView;
    DragDialogCallback<ChannelItem> mCallback;
    Activity mFragmentActivity;
    /**
     * Type code from the constructor: it selects the data list, gives four columns when it is 10
     * and three otherwise, and is passed back to the callback.
     */
    int mType;

    /**
     * Tag item 的点击监听器
     */
    AdapterView.OnItemClickListener TagonItem = new AdapterView.OnItemClickListener() {

        /**
         * @param parent
         *            The AbsListView where the click happened 被点击的AbsListView
         * @param view
         *            The view within the AbsListView that was clicked 在AbsListView里被点击的view
         * @param position
         *            The position of the view in the list 这个View在list里的位置
         * @param id
         *            The row id of the item that was clicked 被点击的item的行id
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Calls back once, with the tapped item: code 1 when it becomes focused, 2 otherwise;
            // every other item loses focus.
            for (int i = 0; i < userChannelList.size(); i++) {
                if (position == i) {
                    if(userChannelList.get(i).isIsfocous()){
                        userChannelList.get(i).setIsfocous(false);
                        mCallback.onDataCallback(userChannelList.get(position), mType, 2);
                    }else {
                        userChannelList.get(i).setIsfocous(true);
                        mCallback.onDataCallback(userChannelList.get(position), mType, 1);
                    }
                }else {
                    userChannelList.get(i).setIsfocous(false);
                }
            }

            // Redraws the grid from the updated focus flags, then closes the dialog on every tap.
            userAdapter.notifyDataSetChanged();
            dismiss();
        }
    };

    /**
     * The framework recreates the dialog with this constructor, e.g. on rotation; the caller's
     * callback is lost then, so the recreated dialog closes.
     */
    public ListCompanyGridDialog() {
    }

    public ListCompanyGridDialog(Activity mFragmentActivity, String mTitleName,int type, DragDialogCallback<ChannelItem> callback, String itemName) {
        this.mFragmentActivity = mFragmentActivity;
        this.mType = type;
        this.mTitleName = mTitleName;
        this.mCallback = callback;
        this.mItemName = itemName;
        // Frameless style with the platform translucent theme, set in the constructor so it is in
        // place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and kept in a field, so onActivityCreated can look up the
        // grid, title and close icon.
        view = inflater.inflate(R.layout.dialoglist_draggrid_view, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning here leaves the grid unbound, so the listener that calls mCallback is never
        // attached.
        if (mCallback == null) {
            dismiss();
            return;
        }
        mTagListView = (DragGrid) view.findViewById(R.id.views_FlowLayout);

        if(mType==10){
            mTagListView.setNumColumns(4);
        }else {
            mTagListView.setNumColumns(3);
        }

        // getChannelItem also replaces userChannelList, so the adapter and the click listener
        // share one list and tap positions index the right row.
        userAdapter = new DragAdapter(mFragmentActivity, getChannelItem(mType), mItemName);
        titleName = (TextView) view.findViewById(R.id.titleName);
        closeView = (ImageView) view.findViewById(R.id.closeView);
        mTagListView.setAdapter(userAdapter);
        mTagListView.setOnItemClickListener(TagonItem);
        titleName.setText(mTitleName);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public ArrayList<ChannelItem> getChannelItem(int type){
        // Only 10 (positionnature), 20 (jobsalary), 30 (jobdegree) and 40 (jobworkyears) assign
        // data; the loop below needs one of them, because data otherwise stays null.
        List<List<String>> data = null;
        userChannelList = new ArrayList<ChannelItem>();
        switch (type){
            case 10:
                data = BaseDataUtil.getmBaseJsonData().getPositionnature();
                break;
            case 20:
                data = BaseDataUtil.getmBaseJsonData().getJobsalary();
                break;
            case 30:
                data = BaseDataUtil.getmBaseJsonData().getJobdegree();
                break;
            case 40:
                data = BaseDataUtil.getmBaseJsonData().getJobworkyears();
                break;
        }

        for (List<String> result :data){
            ChannelItem ch = null;
            // A salary row gets salaryJobSalaryStr(row[0]) as its first ChannelItem argument,
            // while other rows use row[2]. Both then pass row[0] and row[1], so rows need two
            // columns for type 20 and three otherwise.
            if(type==20){
                ch = new ChannelItem(BaseDataUtil.salaryJobSalaryStr(result.get(0)), result.get(0), result.get(1));
            }else {
                ch = new ChannelItem(result.get(2), result.get(0), result.get(1));
            }
            userChannelList.add(ch);
        }

        return userChannelList;
    }

    /**
     * Only delegates to the superclass; view and userAdapter keep their references after the view
     * is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
