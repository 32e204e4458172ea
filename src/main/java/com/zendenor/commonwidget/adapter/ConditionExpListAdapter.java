/*
 * Backs an ExpandableListView of filter conditions. Groups come from groupInfoList, and each
 * group's children come from childInfoList under that group's code. Two selection lists drive the
 * drawing: mConditionDataSelectList marks checked groups and children, and
 * mConditionDataGroupSelectList sets the final group name colour. Callers fill the data and lists
 * through the setters and setParams before binding, and the views read them on every bind. When
 * currentCaller is 12, group rows show a checkbox whose click is first offered to a
 * JobGroupClickCallback and otherwise flips that row's look without changing either list.
 */
package com.zendenor.commonwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.listener.JobGroupClickCallback;
import com.zendenor.commonwidget.model.ConditionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选条件适配器
 */
public class ConditionExpListAdapter extends BaseExpandableListAdapter {

    private int whichCondition;
    private Context mContext;

    private List<ConditionData> groupInfoList;
    private HashMap<String, ArrayList<ConditionData>> childInfoList;

    private List<ConditionData> mConditionDataSelectList;
    private List<ConditionData> mConditionDataGroupSelectList;

    private JobGroupClickCallback jobGroupClickCallback;

    private int colorSelected;

    private int colorDefault;
	
	private int limitNumber;

    /**
     * Chooses getEnName over getName for both group and child labels.
     */
    private boolean isEnglish;

    /**
     * Only the value 12 makes group rows show and wire the checkbox; the constructor overwrites
     * this default with its argument.
     */
    private int currentCaller = 12;

    /**
     * Starts with empty lists and map, so counts and contains checks work before any setter runs.
     */
    public ConditionExpListAdapter(Context context, int currentCaller) {
        this.mContext = context;
        groupInfoList = new ArrayList<ConditionData>();
        childInfoList = new HashMap<String, ArrayList<ConditionData>>();
        mConditionDataSelectList = new ArrayList<>();
        mConditionDataGroupSelectList = new ArrayList<>();

        colorSelected = mContext.getResources().getColor(R.color.blue_51a1ff);
        colorDefault = mContext.getResources().getColor(R.color.gray_888888);
        
        this.currentCaller = currentCaller;
    }

    public void setGroupInfoList(List<ConditionData> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }

    public List<ConditionData> getGroupInfoList() {
        return groupInfoList;
    }

    /**
     * The map needs an entry for every group code, because getChildrenCount and getChild call size
     * and get on the value looked up by code.
     */
    public void setChildInfoList(HashMap<String, ArrayList<ConditionData>> childInfoList) {
        this.childInfoList = childInfoList;
    }

    public HashMap<String, ArrayList<ConditionData>> getChildInfoList() {
        return childInfoList;
    }

    public void setParams(int whichCondition, int limitNumber, boolean isEnglish){
        this.whichCondition = whichCondition;
        this.limitNumber = limitNumber;
        this.isEnglish = isEnglish;
    }

    /**
     * Kept by reference; group and child views test membership in it with ConditionData.equals.
     */
    public void setSelectedData(List<ConditionData> mConditionDataList) {
        this.mConditionDataSelectList = mConditionDataList;
    }

    public List<ConditionData> getSelectedData(){
        return mConditionDataSelectList;
    }
    public List<ConditionData> getGroupSelectedList() {
        return mConditionDataGroupSelectList;
    }

    public void setGroupSelectedList(List<ConditionData> mConditionDataGroupSelectList) {
        this.mConditionDataGroupSelectList = mConditionDataGroupSelectList;
    }

    public void setOnGroupClickCallback(JobGroupClickCallback callback) {
        this.jobGroupClickCallback = callback;
    }


    @Override
    public int getGroupCount() {
        return groupInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Group i is resolved to its code, then to the child list under that code; a code mapped
        // to a list of three items gives 3.
        return childInfoList.get(groupInfoList.get(i).getCode()).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupInfoList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return childInfoList.get(groupInfoList.get(i).getCode()).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift when the lists change, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        ViewHolder_JobType holder;
        // Inflates and looks up the three views only for a fresh row; a recycled row reuses the
        // holder from its tag.
        if (view == null) {
            view = (LayoutInflater.from(mContext)).inflate(R.layout.condition_item_exp_group,
                    null);
            holder = new ViewHolder_JobType();
            holder.checkBox = (ImageView) view.findViewById(R.id.condition_checkbox);
            holder.nameTextView = (TextView) view.findViewById(R.id.condition_name);
            holder.icoView = (ImageView) view.findViewById(R.id.ico_arrow);
            view.setTag(holder);
        } else {
            holder = (ViewHolder_JobType) view.getTag();
        }

        final ConditionData conditionData = (ConditionData) getGroup(groupPosition);
        if (conditionData != null) {
            holder.nameTextView.setText(isEnglish?conditionData.getEnName():conditionData.getName());
            // Only caller 12 shows the checkbox and sets its checked state from
            // mConditionDataSelectList; other callers set it GONE, which also hides it on recycled
            // rows.
            if(currentCaller == 12){
                holder.checkBox.setVisibility(View.VISIBLE);
                if (mConditionDataSelectList.contains(conditionData)) {
                    holder.checkBox.setSelected(true);
                    holder.nameTextView.setTextColor(colorSelected);
                } else {
                    holder.checkBox.setSelected(false);
                    holder.nameTextView.setTextColor(colorDefault);
                }
            }else{
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        if (isExpanded) {
            holder.icoView.setImageResource(R.drawable.arrow_filter_up);
        } else {
            holder.icoView.setImageResource(R.drawable.arrow_filter_down);
        }

        // Runs after the checkbox branch and overrides its text colour, so the final name colour
        // depends only on mConditionDataGroupSelectList; e.g. a group in the select list but not
        // in the group-select list ends with colorDefault.
        if (mConditionDataGroupSelectList.contains(conditionData)) {
            holder.nameTextView.setTextColor(colorSelected);
        } else {
            holder.nameTextView.setTextColor(colorDefault);
        }

        // A new listener is set on each bind, replacing the one left from the row's earlier use,
        // so a click acts on this position's data.
        if(currentCaller == 12){
            // Final copy so the anonymous listener updates the views of the row it was bound with.
            final ViewHolder_JobType capturedHolder = holder;
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the callback returning true consumes the click
                    boolean canSelect = true;
                    // Without a callback the click always goes ahead to the visual toggle.
                    if (jobGroupClickCallback != null) {
                        canSelect = !jobGroupClickCallback.OnGroupClickCallback(conditionData, groupPosition);
                    }
                    if (canSelect) {
                        // The toggle is decided by membership at click time and only changes the
                        // views; neither list is modified here, so the next bind redraws from
                        // whatever the lists then hold.
                        if (!mConditionDataSelectList.contains(conditionData)) {
                            capturedHolder.checkBox.setSelected(true);
                            capturedHolder.nameTextView.setTextColor(colorSelected);
                        } else {
                            capturedHolder.checkBox.setSelected(false);
                            // When unchecking, the name keeps colorSelected if the group is in the
                            // group-select list, the same rule getGroupView applies.
                            if (mConditionDataGroupSelectList.contains(conditionData)) {
                                capturedHolder.nameTextView.setTextColor(colorSelected);
                            } else {
                                capturedHolder.nameTextView.setTextColor(colorDefault);
                            }
                        }
                    }
                }
            });
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ViewHolder_JobName holder;

        if (view == null) {
            view = (LayoutInflater.from(mContext)).inflate(R.layout.condition_item_exp_child,
                    null);
            holder = new ViewHolder_JobName();
            holder.checkBox = (ImageView) view.findViewById(R.id.condition_checkbox);
            holder.name = (TextView) view.findViewById(R.id.condition_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder_JobName) view.getTag();
        }

        // Child rows have no currentCaller check: their checked state and colour follow
        // mConditionDataSelectList for every caller.
        ConditionData childConditionData = (ConditionData) getChild(groupPosition, childPosition);
        if (childConditionData != null) {
            holder.name.setText(isEnglish?childConditionData.getEnName():childConditionData.getName());
            if (mConditionDataSelectList.contains(childConditionData)) {
                holder.checkBox.setSelected(true);
                holder.name.setTextColor(colorSelected);
            } else {
                holder.checkBox.setSelected(false);
                holder.name.setTextColor(colorDefault);
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the list's child click handling receive every child.
        return true;
    }

    // 用于存放岗位类别视图的container
    static class ViewHolder_JobType {
        ImageView checkBox;
        TextView nameTextView;
        ImageView icoView;
    }

    // 用于存放岗位名称视图的container
    static class ViewHolder_JobName {
        ImageView checkBox;
        TextView name;
    }
}
