/*
 * Lets the user pick job categories from a three-level tree: the left list shows top-level
 * parents, and the right expandable list shows the highlighted parent's groups and each group's
 * leaf entries. The tree comes from ParseUtil maps keyed by parent code (to groups) and by group
 * code (to leaves). The saved selection is loaded in onCreate, and initParentGroupSelected derives
 * which groups and parents hold it before setListView builds both adapters from those stored
 * marks. Taps go through onGroupOrChildClickAction, which keeps three lists in step: selected
 * entries, marked groups and marked parents. noticeListChanged undoes one selection from outside,
 * and onPause stores nodesReturn back through DataUtil.
 */
package com.zendenor.commonwidget.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.activity.JobConditionActivity;
import com.zendenor.commonwidget.adapter.ConditionAdapter;
import com.zendenor.commonwidget.adapter.ConditionExpListAdapter;
import com.zendenor.commonwidget.listener.JobGroupClickCallback;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.utils.CommonUtil;
import com.zendenor.commonwidget.utils.DataUtil;
import com.zendenor.commonwidget.utils.ParseUtil;
import com.zendenor.commonwidget.utils.UmentUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JobFragment extends BaseFragment {

    private boolean isEnglish;
    private int whereFrom;
    private int whichCondition;
    /**
     * Caller code from the arguments. 11 restores the highlighted parent and replaces the
     * selection when it is full; 12 lets a group itself be selected and treats unmatched saved
     * entries as group codes.
     */
    private int currentCaller;
    private ListView listView;
    private ExpandableListView rightListView;
    /**
     * Maximum number of selected entries; a value of 1 also makes both lists single-choice.
     */
    private int limitNumber;

    private ConditionAdapter adapter;
    private ConditionExpListAdapter rightAdapter;
    private FragmentActivity activity;
    private JobConditionActivity conditionActivity;

    private HashMap<String, Boolean> expandStatus = new HashMap<String, Boolean>();

    private ArrayList<ConditionData> mConditionDataList = new ArrayList<ConditionData>();
    private ArrayList<ConditionData> mConditionDataSelectList = new ArrayList<ConditionData>();
    private ArrayList<ConditionData> mConditionDataGroupList = new ArrayList<ConditionData>();
    /**
     * Group code to leaf list, copied in full from ParseUtil; the click and removal paths look up
     * a group's leaves here to decide whether its mark stays.
     */
    private HashMap<String, ArrayList<ConditionData>> mConditionDataChildList = new HashMap<String, ArrayList<ConditionData>>();
    /**
     * Selected entries loaded in onCreate, handed to the right adapter as its selected data and
     * written back in onPause. Stays the initial empty list if loading throws.
     */
    private ArrayList<ConditionData> nodesReturn = new ArrayList<>();

    /**
     * Marked parents and marked groups. setListView rebuilds them from DataUtil keys 6 and 7, and
     * each tap reassigns them to the lists the adapters return, so afterwards they are the
     * adapters' lists rather than separate copies.
     */
    private List<ConditionData>conditionDataParentSelected = new ArrayList<ConditionData>();
    private List<ConditionData>conditionDataGroupSelected = new ArrayList<ConditionData>();

    public static String nameConditionArray = "";

    /**
     * Index in the parent list of the last parent matched by initParentGroupSelected; only caller
     * 11 uses it, to highlight that parent and show its groups.
     */
    private int mParentItemSelected = 0;


    /**
     * Starts analytics page timing; the matching end call is in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("职位条件列表页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("职位条件列表页");

        // Stores the current nodesReturn through DataUtil under key 3 each time the page is left.
        DataUtil.putCareerList(3, nodesReturn);
    }

    /**
     * The host is remembered only when it is a JobConditionActivity; otherwise onActivityCreated
     * builds nothing. A failure while loading the saved selection is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (activity instanceof JobConditionActivity){
            conditionActivity = (JobConditionActivity) activity;
        }

        try {
            nodesReturn = DataUtil.getChoiceList(2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Packs the five settings into the argument bundle; the keys must match the ones read back in
     * onActivityCreated.
     */
    public static JobFragment newInstance(int limit,int index,boolean isEnglish,int from,int caller) {
        JobFragment viewPagerFragment = new JobFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnglish", isEnglish);
        bundle.putInt("whereFrom", from);
        bundle.putInt("whichCondition", index);
        bundle.putInt("limitNumber", limit);
        bundle.putInt("caller",caller);
        viewPagerFragment.setArguments(bundle);
        return viewPagerFragment;
    }


    /**
     * Derives which groups and parents hold the saved entries and stores them through DataUtil,
     * groups under 7 and parents under 6, so setListView can show marks for earlier choices. It
     * needs currentCaller already read, because caller 12 changes the matching.
     */
    private void initParentGroupSelected(){

        if (nodesReturn != null && nodesReturn.size() > 0){
            List<ConditionData> conditionDataGroupSelected = new ArrayList<>();
            List<ConditionData> conditionDataParentSelected = new ArrayList<>();
            List<ConditionData> jobParentList = ParseUtil.getInstance().getJobParentList();
            HashMap<String, ArrayList<ConditionData>> jobPrarentGroupMap = ParseUtil.getInstance().getJobPrarentGroupMap();
            HashMap<String, ArrayList<ConditionData>> jobGroupChildMap = ParseUtil.getInstance().getJobGroupChildMap();
            ArrayList<ConditionData> temp = new ArrayList<>();
            temp.addAll(nodesReturn);
            List<String> groupCode = new ArrayList<>();
            int count = 0;
            // Compares every group's leaves with every saved entry by code. Each hit records the
            // group once and removes the entry from temp, so temp ends up holding the entries that
            // are no leaf of any group. Example: saved [A1, B2] with G1→[A1, A2] and G2→[B1, B2]
            // gives groupCode [G1, G2] and count 2, in HashMap iteration order.
            Iterator iterator = jobGroupChildMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry)iterator.next();
                ArrayList<ConditionData> temp1 = (ArrayList<ConditionData>)entry.getValue();
                for (int i = 0; i < temp1.size(); i++){
                    for (int j = 0; j < nodesReturn.size(); j++){
                        if (nodesReturn.get(j).getCode().equals(temp1.get(i).getCode())){
                            if (!groupCode.contains((String)entry.getKey())) {
                                groupCode.add((String)entry.getKey());
                            }
                            temp.remove(nodesReturn.get(j));
                            count++;
                        }
                    }
                }
            }

            // For caller 12, a saved entry that matched no leaf is taken to be a group chosen
            // directly, so its own code joins groupCode. count rises once per match, so a code
            // listed under two groups counts twice and can keep this check from running.
            if (currentCaller == 12 && nodesReturn.size() > count){
                for (int i = 0; i < temp.size(); i++){
                    if (!groupCode.contains(temp.get(i).getCode())) {
                        groupCode.add(temp.get(i).getCode());
                    }

                }
            }

            // Collects each parent whose group list contains any recorded group code, once per
            // parent. With G1 under P1 and G2 under P2, the result is [P1, P2].
            if (groupCode.size() > 0) {
                List<String> parentCode = new ArrayList<>();
                Iterator iterator1 = jobPrarentGroupMap.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator1.next();
                    ArrayList<ConditionData> temp1 = (ArrayList<ConditionData>) entry.getValue();
                    for (int i = 0; i < temp1.size(); i++) {
                        for (int j = 0; j < groupCode.size(); j++) {
                            if (groupCode.get(j).equals(temp1.get(i).getCode())) {
                                if (!parentCode.contains((String) entry.getKey())){
                                    parentCode.add((String) entry.getKey());
                                }
                            }
                        }
                    }
                }

                // Group marks are stored as new objects that carry only the code, not the tree's
                // own group entries.
                ArrayList<ConditionData> tempGroup = new ArrayList<>();
                for (int i = 0; i < groupCode.size(); i++) {
                    ConditionData conditionData = new ConditionData();
                    conditionData.setCode(groupCode.get(i));
                    tempGroup.add(conditionData);
                }
                DataUtil.putChoiceList(7, tempGroup);

                // Parent marks use the full entries from the parent list, in parentCode order.
                // mParentItemSelected ends at the index of the last match, so [P1, P2] against the
                // list [P0, P1, P2] gives 2.
                ArrayList<ConditionData> tempData = new ArrayList<>();
                for (int i = 0; i < parentCode.size(); i++) {
                    for (int j = 0; j < jobParentList.size(); j++) {
                        if (parentCode.get(i).equals(jobParentList.get(j).getCode())) {
                            tempData.add(jobParentList.get(j));
                            mParentItemSelected = j;
                        }
                    }
                }
                DataUtil.putChoiceList(6, tempData);
            }
        }else {
            // With no saved entries, the current field lists are stored instead; they are empty
            // unless a setter replaced them before this ran.
            DataUtil.putChoiceList(7, (ArrayList<ConditionData>) conditionDataGroupSelected);
            DataUtil.putChoiceList(6, (ArrayList<ConditionData>) conditionDataParentSelected);
        }
    }

    /**
     * Inflates the two-pane layout and keeps both lists. Adapters are attached later in
     * setListView, once the arguments have been read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_condition_layout_exp, null);
        listView = (ListView) view.findViewById(R.id.left_listview);
        rightListView = (ExpandableListView) view.findViewById(R.id.right_listview);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read and the lists built only when the host is a JobConditionActivity;
        // otherwise both adapters stay null and noticeListChanged returns without change.
        if (conditionActivity != null){
            Bundle bundle = getArguments();
            whichCondition = bundle.getInt("whichCondition");
            limitNumber = bundle.getInt("limitNumber");
            isEnglish = bundle.getBoolean("isEnglish");
            whereFrom = bundle.getInt("whereFrom");
            currentCaller = bundle.getInt("caller");
            // Must run before setListView, which reads the marks stored here under keys 6 and 7.
            this.initParentGroupSelected();
            setListView();
        }
    }
    /**
     * Builds the left parent adapter and the right group/leaf adapter from the ParseUtil tree and
     * the stored marks, then attaches the click listeners last.
     */
    @SuppressWarnings("all")
    @TargetApi(11)
    private void setListView() {

        adapter = new ConditionAdapter(getActivity());
        mConditionDataList.clear();
        mConditionDataList.addAll(ParseUtil.getInstance().getJobParentList());
        conditionDataParentSelected.clear();
        conditionDataParentSelected.addAll(DataUtil.getChoiceList(6));
        adapter.setConditionDataSelectList(conditionDataParentSelected);
        adapter.setData(mConditionDataList);
        // For caller 11, the left list highlights the parent found for the saved selection, the
        // same index used below to pick the groups shown on the right.
        if (currentCaller == 11){
            adapter.setCurrentPosition(mParentItemSelected);
        }
        listView.setAdapter(adapter);
        if (limitNumber == 1){
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        rightAdapter = new ConditionExpListAdapter(getActivity(),currentCaller);
        mConditionDataGroupList.clear();
        int currentPosition = 0;
        if (currentCaller == 11){
            currentPosition = mParentItemSelected;
        }
        // The bounds check keeps an empty parent list or an out-of-range saved index from throwing
        // before the right side is filled with that parent's groups.
        if (mConditionDataList.size()>0&&currentPosition<mConditionDataList.size()&&mConditionDataList.get(currentPosition)!=null){
            mConditionDataGroupList.addAll(ParseUtil.getInstance().getJobPrarentGroupMap().get(mConditionDataList.get(currentPosition).getCode()));
        }
        mConditionDataChildList.clear();
        // Copies every group's leaf list, not only those of the shown parent, so later lookups
        // work for any group.
        mConditionDataChildList.putAll(ParseUtil.getInstance().getJobGroupChildMap());

        conditionDataGroupSelected.clear();
        conditionDataGroupSelected.addAll(DataUtil.getChoiceList(7));
        rightAdapter.setGroupInfoList(mConditionDataGroupList);
        rightAdapter.setChildInfoList(this.mConditionDataChildList);
        rightAdapter.setGroupSelectedList(conditionDataGroupSelected);
        // The right adapter marks leaves from nodesReturn; taps then edit the list it returns from
        // getSelectedData.
        rightAdapter.setSelectedData(nodesReturn);

        // Only caller 12 registers the group callback, which routes a group row chosen as a
        // selection through onGroupOrChildClickAction.
        if (currentCaller == 12){
            rightAdapter.setOnGroupClickCallback(onGroupClickCallback);
        }
        rightListView.setAdapter(rightAdapter);

        if (limitNumber != 1){
            rightListView.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
        }else {
            rightListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        }
        listView.setOnItemClickListener(parentItemClickListener);
        rightListView.setOnGroupClickListener(groupItemClickListener);
        rightListView.setOnChildClickListener(childItemClickListener);
    }

    /**
     * 设置一级选中后的状态
     *
     * 根据一级的code获取二级的范围，并收回右侧所有展开的组
     */
    private AdapterView.OnItemClickListener parentItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Switching parents changes only the highlight and the groups shown. Marks and
            // selected entries are kept, so choices made under other parents remain.
            adapter.setCurrentPosition(position);

            adapter.notifyDataSetChanged();

            mConditionDataGroupList.clear();
            String parentCode = mConditionDataList.get(position).getCode();

            mConditionDataGroupList.addAll((Collection<? extends ConditionData>) ParseUtil.getInstance().getJobPrarentGroupMap().get(parentCode));

            mConditionDataChildList.clear();
            mConditionDataChildList.putAll(ParseUtil.getInstance().getJobGroupChildMap());

            rightAdapter.setGroupInfoList(mConditionDataGroupList);
            rightAdapter.setChildInfoList(mConditionDataChildList);

            //右侧收回其展开
            for (int i = 0; i < mConditionDataGroupList.size(); i++) {
                rightListView.collapseGroup(i);
            }
            rightAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only logs an analytics event; returning false leaves the list's own expand and collapse
     * handling in place.
     */
    private ExpandableListView.OnGroupClickListener groupItemClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            UmentUtils.onEvent(getActivity(),"APP6_0_30");
            return false;// true 不让展开，相当于点击disable
        }
    };

    /**
     * Fetches the tapped leaf and passes it, with its group position, to
     * onGroupOrChildClickAction. That result becomes the handled flag, which is true only when the
     * limit rejected the tap.
     */
    private ExpandableListView.OnChildClickListener childItemClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            UmentUtils.onEvent(getActivity(),"APP6_0_31");
            ConditionData group = (ConditionData) rightAdapter.getChild(groupPosition, childPosition);
            return onGroupOrChildClickAction(group, groupPosition);
        }
    };

    /**
     * Registered with the right adapter for caller 12. It sends a chosen group through the same
     * action as a leaf tap, with the group as the clicked item.
     */
    JobGroupClickCallback onGroupClickCallback = new JobGroupClickCallback() {
        @Override
        public boolean OnGroupClickCallback(ConditionData group, int groupPosition) {
            return onGroupOrChildClickAction(group,groupPosition);
        }
    };


    /**
     * Removes one selected entry at an outside request and drops the group and parent marks left
     * empty. Unlike a tap, it stores nothing through DataUtil and does not call back into the
     * activity.
     */
    public void noticeListChanged(ConditionData conditionData){
                if (conditionData != null){

                    ConditionData groupTemp = null;
                    ConditionData parentTemp = null;
                    HashMap<String, ArrayList<ConditionData>> parentGroupMap = null;
                    HashMap<String, ArrayList<ConditionData>> groupChildMap = null;
                    List<ConditionData> parentSelectedList = null;
                    boolean inGroup = false;

                    if (adapter != null && rightAdapter != null) {
                        parentGroupMap = ParseUtil.getInstance().getJobPrarentGroupMap();
                        groupChildMap = ParseUtil.getInstance().getJobGroupChildMap();
                        parentSelectedList = adapter.getConditionDataSelectList();
                        conditionDataGroupSelected = rightAdapter.getGroupSelectedList();

                        // If the entry is itself a marked group, meaning a group selected as an
                        // item, the marked parents' group lists are searched for its code to find
                        // its parent.
                        if (conditionDataGroupSelected.contains(conditionData)) {
                            for (int i = 0; i < parentSelectedList.size(); i++) {
                                if (parentSelectedList.get(i) != null) {
                                    ArrayList<ConditionData> tempList = parentGroupMap.get(parentSelectedList.get(i).getCode());
                                    for (int j = 0; j < tempList.size(); j++) {
                                        if (tempList.get(j) != null && tempList.get(j).getCode().equals(conditionData.getCode())) {
                                            inGroup = true;
                                            groupTemp = tempList.get(j);
                                            break;
                                        }
                                    }
                                    if (inGroup) {
                                        parentTemp = parentSelectedList.get(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Otherwise the entry is treated as a leaf. The marked groups' leaf
                            // lists are searched by code, groupTemp becomes the marked group that
                            // holds it, and the block below finds the marked parent containing
                            // that group.
                            for (int i = 0; i < conditionDataGroupSelected.size(); i++) {
                                if (conditionDataGroupSelected.get(i) != null) {
                                    ArrayList<ConditionData> tempList = groupChildMap.get(conditionDataGroupSelected.get(i).getCode());
                                    for (int j = 0; j < tempList.size(); j++) {
                                        if (tempList.get(j) != null && tempList.get(j).getCode().equals(conditionData.getCode())) {
                                            inGroup = true;
                                            groupTemp = conditionDataGroupSelected.get(i);
                                            break;
                                        }
                                    }
                                    if (inGroup) {
                                        break;
                                    }
                                }
                            }
                            // Guards the parent search, which is skipped when no marked group held
                            // the entry.
                            if (conditionDataGroupSelected.contains(groupTemp)) {
                                inGroup = false;
                                for (int i = 0; i < parentSelectedList.size(); i++) {
                                    if (parentSelectedList.get(i) != null) {
                                        ArrayList<ConditionData> tempList = parentGroupMap.get(parentSelectedList.get(i).getCode());
                                        for (int j = 0; j < tempList.size(); j++) {
                                            if (tempList.get(j) != null && tempList.get(j).getCode().equals(groupTemp.getCode())) {
                                                inGroup = true;
                                                break;
                                            }
                                        }
                                        if (inGroup) {
                                            parentTemp = parentSelectedList.get(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Repeats the adapter check, so a call made before setListView ends here with
                    // nothing changed.
                    if (adapter == null || rightAdapter == null) {
                        return;
                    }
                    List<ConditionData> groupSelectedData = rightAdapter.getSelectedData();
                    conditionDataGroupSelected = rightAdapter.getGroupSelectedList();
                    conditionDataParentSelected = adapter.getConditionDataSelectList();
                    if (groupSelectedData.contains(conditionData)){
                        groupSelectedData.remove(conditionData);
                    }
                    // An entry found under no marked group has no marks to drop, so only the right
                    // list is redrawn.
                    if (groupTemp == null) {
                        rightAdapter.notifyDataSetChanged();
                        return;
                    }
                    // groupTemp's leaves come from the full copied map, so the check works whether
                    // or not its parent is shown now.
                    ArrayList<ConditionData> tempList = mConditionDataChildList.get(groupTemp.getCode());
                    boolean groupInSelect = false;
                    int groupSelectedSize = groupSelectedData.size();
                    if (groupSelectedSize > 0){
                        for (int i = 0; i < groupSelectedSize; i++){
                            if (tempList.contains(groupSelectedData.get(i))){
                                groupInSelect = true;
                                break;
                            }
                        }
                    }
                    // The group mark stays while any remaining selected leaf is among its
                    // children. The parent mark stays while any selected group is among
                    // parentTemp's groups.
                    if (!groupInSelect){
                        conditionDataGroupSelected.remove(groupTemp);
                        // For caller 12, parentTemp can be null when no marked parent contained
                        // the group. tempGroupList is then null, inTemp stays false, and the
                        // removal looks for a null element.
                        if (currentCaller == 12) {
                            List<ConditionData> tempGroupList = parentTemp == null ? null : parentGroupMap.get(parentTemp.getCode());
                            boolean inTemp = false;
                            for (int i = 0; i < conditionDataGroupSelected.size(); i++) {
                                if (tempGroupList != null && tempGroupList.contains(conditionDataGroupSelected.get(i))) {
                                    inTemp = true;
                                    break;
                                }
                            }
                            if (!inTemp) {
                                conditionDataParentSelected.remove(parentTemp);
                            }
                        }else {
                            // Other callers apply the same rule through anySelectedIn, which reads
                            // the field just refreshed from the right adapter.
                            if (parentTemp != null && !anySelectedIn(parentGroupMap.get(parentTemp.getCode()))) {
                                conditionDataParentSelected.remove(parentTemp);
                            }
                        }
                    }
                    // Hands the edited lists back and redraws both sides so the group and parent
                    // marks match the remaining selection.
                    rightAdapter.setGroupSelectedList(conditionDataGroupSelected);
                    rightAdapter.setSelectedData(groupSelectedData);
                    rightAdapter.notifyDataSetChanged();
                    adapter.setConditionDataSelectList(conditionDataParentSelected);
                    adapter.notifyDataSetChanged();
                }
    }



    /**
     * @param group
     * @param groupPosition
     * @{# 逻辑：
     * 描述：
     * 1、判断是否选中改组
     * 2、处理选中与非选中状态
     */
    private boolean onGroupOrChildClickAction(ConditionData group, int groupPosition) {
        // allowClick stays false on every path that applies the tap; only the limit message
        // returns true, which tells the list the tap was consumed.
        boolean allowClick = false;
        List<ConditionData> groupSelectedData = rightAdapter.getSelectedData();
        ConditionData groupTemp = (ConditionData) rightAdapter.getGroup(groupPosition);
        conditionDataGroupSelected = rightAdapter.getGroupSelectedList();
        // The parent used for marking is the one highlighted on the left, because the right side
        // shows that parent's groups.
        ConditionData parentTemp = (ConditionData) adapter.getItem(adapter.getCurrentPosition());
        conditionDataParentSelected = adapter.getConditionDataSelectList();

        // Tapping an item that is already selected toggles it off; the group and parent marks are
        // then pruned by the same rules as in noticeListChanged.
        if (groupSelectedData.contains(group)) {
            groupSelectedData.remove(group);
            ArrayList<ConditionData> tempList = mConditionDataChildList.get(groupTemp.getCode());
            boolean groupInSelect = false;
            int groupSelectedSize = groupSelectedData.size();
            if (groupSelectedSize > 0){
                for (int i = 0; i < groupSelectedSize; i++){
                    if (tempList.contains(groupSelectedData.get(i))){
                        groupInSelect = true;
                        break;
                    }
                }
            }
            if (!groupInSelect){
                conditionDataGroupSelected.remove(groupTemp);
                // Both branches keep the parent mark while any marked group is among the groups
                // now shown on the right.
                if (currentCaller == 12) {
                    List<ConditionData> tempGroupList = rightAdapter.getGroupInfoList();
                    boolean inTemp = false;
                    for (int i = 0; i < conditionDataGroupSelected.size(); i++) {
                        if (tempGroupList != null && tempGroupList.contains(conditionDataGroupSelected.get(i))) {
                            inTemp = true;
                            break;
                        }
                    }
                    if (!inTemp) {
                        conditionDataParentSelected.remove(parentTemp);
                    }
                }else {
                    if (!anySelectedIn(rightAdapter.getGroupInfoList())) {
                        conditionDataParentSelected.remove(parentTemp);
                    }
                }
            }
        } else {
            // For caller 12, a group and its own leaves exclude each other: choosing a group drops
            // its selected leaves, and choosing a leaf drops its group. Example: with G1→[A1, A2]
            // and [A1, A2] selected, tapping G1 leaves [G1]; tapping A1 after that leaves [A1].
            if (currentCaller == 12) {
                List<ConditionData> tempGroupList = rightAdapter.getGroupInfoList();
                HashMap<String, ArrayList<ConditionData>> tempChildList = rightAdapter.getChildInfoList();
                if (tempGroupList.contains(group)) {
                    ArrayList<ConditionData> tempList = tempChildList.get(group.getCode());
                    // Iterates backwards so each removal does not shift elements that have not
                    // been checked yet.
                    for (int i = groupSelectedData.size() - 1; i >= 0; i--) {
                        if (tempList.contains(groupSelectedData.get(i))) {
                            groupSelectedData.remove(groupSelectedData.get(i));
                        }
                    }
                } else {
                    if (groupSelectedData.contains(groupTemp)) {
                        groupSelectedData.remove(groupTemp);
                    }
                }
            }
            // Below the limit, the item is added and its group and parent each gain a mark once.
            // Example: with limit 3 and two entries selected, the third is accepted.
            if (groupSelectedData.size() < limitNumber) {
                groupSelectedData.add(group);
                if (!conditionDataGroupSelected.contains(groupTemp)) {
                    conditionDataGroupSelected.add(groupTemp);
                }
                if (!conditionDataParentSelected.contains(parentTemp)) {
                    conditionDataParentSelected.add(parentTemp);
                }
            } else {
                // At the limit, caller 11 replaces the whole selection, marks included, with the
                // new item, so limit 1 acts as a single choice. Other callers show the maximum
                // count and return true before the lists are handed back or stored.
                if (currentCaller == 11){
                    groupSelectedData.clear();
                    groupSelectedData.add(group);
                    conditionDataGroupSelected.clear();
                    conditionDataGroupSelected.add(groupTemp);
                    conditionDataParentSelected.clear();
                    conditionDataParentSelected.add(parentTemp);
                }else {
                    CommonUtil.show(getActivity(), "最多可选" + limitNumber + "个");
                    return true;
                }
            }
        }

        rightAdapter.setGroupSelectedList(conditionDataGroupSelected);
        rightAdapter.setSelectedData(groupSelectedData);
        rightAdapter.notifyDataSetChanged();
        adapter.setConditionDataSelectList(conditionDataParentSelected);
        adapter.notifyDataSetChanged();
        // Stores the selection through DataUtil under key 2 after each accepted tap. The cast
        // needs getSelectedData to return an ArrayList at run time, or a ClassCastException is
        // thrown.
        DataUtil.putCareerList(2, (ArrayList<ConditionData>) groupSelectedData);

        // Tells the activity to refresh its header, and for caller 11 passes the new count for its
        // save button.
        if (getActivity() instanceof JobConditionActivity){
            ((JobConditionActivity) getActivity()).noticeHeadChanged();
            if (currentCaller == 11) {
                ((JobConditionActivity) getActivity()).noticeSaveButtonState(groupSelectedData.size());
            }
        }
        return allowClick;
    }

    /**
     * True when any marked group appears in groups; a null list gives false. It reads the field
     * conditionDataGroupSelected, so both callers assign that field from the right adapter first.
     */
    private boolean anySelectedIn(List<ConditionData> groups) {
        if (groups == null) {
            return false;
        }
        for (ConditionData selected : conditionDataGroupSelected) {
            if (groups.contains(selected)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; after any tap, this is the list the right adapter returns
     * from getGroupSelectedList.
     */
    public List<ConditionData> getConditionDataGroupSelected() {
        return conditionDataGroupSelected;
    }

    /**
     * Replaces the field only. A later tap or noticeListChanged reassigns it from the right
     * adapter. If set before initParentGroupSelected runs with no saved entries, it is the list
     * stored under key 7.
     */
    public void setConditionDataGroupSelected(List<ConditionData> conditionDataGroupSelected) {
        this.conditionDataGroupSelected = conditionDataGroupSelected;
    }

    /**
     * Returns the live list; after any tap, this is the left adapter's parent-mark list.
     */
    public List<ConditionData> getConditionDataParentSelected() {
        return conditionDataParentSelected;
    }

    /**
     * Replaces the field only. A tap or noticeListChanged later reassigns it from the left
     * adapter. With no saved entries, initParentGroupSelected stores this list under key 6.
     */
    public void setConditionDataParentSelected(List<ConditionData> conditionDataParentSelected) {
        this.conditionDataParentSelected = conditionDataParentSelected;
    }
}
