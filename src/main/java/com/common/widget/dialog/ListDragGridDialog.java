/*
 * Shows a full-screen translucent dialog holding a DragGrid of ChannelItem choices for one type
 * code, and hands the tapped choice back to the caller. The argument constructor supplies the
 * activity, title, type code, callback and item name. onCreateView inflates the layout;
 * onActivityCreated then finds the views in it, builds the list with getChannelItem and wires the
 * listeners, so it relies on view already being set. A tap on a grid item goes to mCallback with
 * the type code and the dialog closes; the close icon and the area around the content close it
 * without any callback.
 */
package com.common.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.callback.DragDialogCallback;
import com.common.cmmutil.BaseDataUtil;
import com.common.widget.draggridview.ChannelItem;
import com.common.widget.draggridview.DragAdapter;
import com.common.widget.draggridview.DragGrid;
import com.zendenor.ihr.R;

import java.util.ArrayList;
import java.util.List;

public class ListDragGridDialog extends DialogFragment {

	protected DragGrid mTagListView; 
	DragAdapter userAdapter;
	Activity mFragmentActivity;
	private View view;

	/**
	 * Backs the grid. getChannelItem replaces it with a new list, and the item click listener
	 * reads positions from it, so it has to be the very list the adapter was given.
	 */
	private ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
	int mType;

    RelativeLayout relative_View;
    TextView  titleName;
    ImageView  closeView;
    private String mTitleName="";
    private String mItemName="";

	DragDialogCallback<ChannelItem> mCallback;

	/**
	 * The framework recreates the dialog with this constructor, e.g. on rotation; the caller's
	 * callback is lost then, so the recreated dialog closes.
	 */
	public ListDragGridDialog() {
	}

	/**
	 * Stores the arguments in plain fields and sets a frameless translucent style here, before the
	 * fragment creates its dialog window, so the style takes effect.
	 */
	public ListDragGridDialog(Activity mFragmentActivity,
							  String mTitleName, int type, DragDialogCallback<ChannelItem> mCallback  , String mItemName)
	{
		this.mFragmentActivity = mFragmentActivity;
		this.mType = type;
		this.mTitleName=mTitleName;
		this.mCallback = mCallback ;
		this.mItemName=mItemName;
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with no parent, so the root view's own layout parameters from the XML are not
		// applied; the lint warning for that is suppressed above.
		view = inflater.inflate(R.layout.dialoglist_draggrid_view, null);
		return view;
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mCallback == null) {
			dismiss();
			return;
		}
		mTagListView = (DragGrid) view.findViewById(R.id.views_FlowLayout);
		// position nature (type 10) is laid out in four columns, the rest in three
		if(mType==10){
			mTagListView.setNumColumns(4);
		}else{
			mTagListView.setNumColumns(3);
		}

		// getChannelItem also resets userChannelList to the list handed to the adapter, which
		// keeps click positions in step with the displayed cells.
		userAdapter = new DragAdapter(mFragmentActivity , getChannelItem(mType),mItemName);
		relative_View = (RelativeLayout) view.findViewById(R.id.relative_View);
		titleName = (TextView) view.findViewById(R.id.titleName);
		closeView = (ImageView) view.findViewById(R.id.closeView);

		mTagListView.setAdapter(userAdapter);
		mTagListView.setOnItemClickListener(TagonItem );


		titleName.setText(mTitleName);

		// The empty listener makes the content panel consume its own taps, so they do not fall
		// through to the root view's listener below, which dismisses.
		relative_View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});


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
	}



	AdapterView.OnItemClickListener TagonItem = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Reports the tapped item with the dialog's type code and a fixed 0 as the third
			// argument; unlike PublishTimeLongDialog, which reports 1 or 2, this grid keeps no
			// selected state.
			mCallback.onDataCallback(userChannelList.get(position),mType ,0 );
			userAdapter.notifyDataSetChanged();
			dismiss();
		}
	};
	/**
	 * Maps a type code (10 through 80 in steps of 10) to one list from the shared base JSON data.
	 * Any other code leaves cList null and returns an empty list, so the grid is empty. For an
	 * entry [a, b, c] the item is built as ChannelItem(c, a, b), so those entries need at least
	 * three strings.
	 */
	public ArrayList<ChannelItem> getChannelItem(int type) {
		userChannelList = new ArrayList<>();
		List<List<String>> cList=null;
		switch (type){
		case 10:
            cList=BaseDataUtil.getmBaseJsonData().getPositionnature();
			break;
		case 20:
            cList=BaseDataUtil.getmBaseJsonData().getJobsalary();
			break;
		case 30:
            cList=BaseDataUtil.getmBaseJsonData().getJobdegree();
			break;
		case 40:
            cList=BaseDataUtil.getmBaseJsonData().getJobworkyears();
			break;
		case 50:
            cList=BaseDataUtil.getmBaseJsonData().getCompanySize();
			break;
		case 60:
            cList=BaseDataUtil.getmBaseJsonData().getCompanyType();
			break;
		case 70:
            cList=BaseDataUtil.getmBaseJsonData().getAge();
			break;
		case 80:
            cList=BaseDataUtil.getmBaseJsonData().getDegree();
			break;
		}

        if(cList!=null){
            for (List<String> s : cList) {
                ChannelItem item;
                // Salary entries use only their first two strings, and the first constructor
                // argument comes from salaryJobSalaryStr applied to the first one: for [a, b] the
                // item is ChannelItem(salaryJobSalaryStr(a), a, b).
                if(type==20){
                    item=new ChannelItem(BaseDataUtil.salaryJobSalaryStr(s.get(0)), s.get(0),s.get(1));
                }else{
                    item=new ChannelItem(s.get(2), s.get(0),s.get(1));
                }
                userChannelList.add(item);
            }
        }

		return userChannelList;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
