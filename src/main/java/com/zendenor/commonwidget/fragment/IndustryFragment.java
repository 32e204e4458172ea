/*
 * Two-pane industry picker: the left list shows parent industries from ParseUtil, the right list
 * the children of the current parent, with picked children stored in DataUtil under key 3 and
 * highlighted parents under key 4. onCreate loads the earlier picks and derives the parent
 * highlights from them; onActivityCreated reads the arguments and builds both lists, but only
 * under an IndustryConditionActivity host. Tapping a parent swaps the right list; tapping a child
 * toggles it within limitNumber, updates both highlight sets, saves key 3 and asks the host to
 * refresh. noticeListChanged lets the host undo one pick, and onPause writes nodesReturn back to
 * key 3.
 */
package com.zendenor.commonwidget.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.activity.IndustryConditionActivity;
import com.zendenor.commonwidget.adapter.ConditionAdapter;
import com.zendenor.commonwidget.adapter.ConditionListAdapter;
import com.zendenor.commonwidget.constant.ParamKey;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.utils.CommonUtil;
import com.zendenor.commonwidget.utils.DataUtil;
import com.zendenor.commonwidget.utils.ParseUtil;
import com.zendenor.commonwidget.utils.UmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行业条件列表
 * ClassName: IndustryFragment
 */
public class IndustryFragment extends BaseFragment {
    private ListView listView;
    private ListView rightListView;
    private ConditionAdapter adapter;
    private ConditionListAdapter rightAdapter;
    private HashMap<String, Boolean> expandStatus = new HashMap<>();
    public static String nameConditionArray = "";
    /**
     * Parent industries shown on the left, refilled from ParseUtil in setListView.
     */
    private ArrayList<ConditionData> mConditionDataList = new ArrayList<>();
    /**
     * Children of the current parent; this same list is handed to the right adapter and refilled
     * in place on each parent tap.
     */
    private ArrayList<ConditionData> mConditionDataChildList = new ArrayList<>();
    //最终获取的所有末级节点数据
    private ArrayList<ConditionData> nodesReturn = new ArrayList<>();
    private int whichCondition;
    private int limitNumber;
    private boolean isEnglish;
    private int whereFrom;
    private int currentCaller;// 记录调用此页面的页面
    private FragmentActivity activity2;
    /**
     * Set only when the host is an IndustryConditionActivity; while null, onActivityCreated builds
     * no lists.
     */
    private IndustryConditionActivity conditionActivity;

    //进入时已选节点名称的拼接
    private String _OldnodesReStr1 = "";
    private String _OldnodesReStr2 = "";
    /**
     * Parents to highlight on the left; replaced by the adapter's list on child taps and in
     * noticeListChanged.
     */
    private List<ConditionData> conditionDataParentSelected = new ArrayList<>();//父节点列表
    /**
     * Index of the last parent found to own an earlier pick in initParentSelected; used as the
     * opening parent when currentCaller is 11.
     */
    private int mParentItemSelected = 0;//左侧父列表选中位置

    private AdapterView.OnItemClickListener parentItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The adapter records the tapped parent as current, and the child click reads it back
            // to know which parent to highlight.
            adapter.setCurrentPosition(position);
            adapter.notifyDataSetChanged();

            mConditionDataChildList.clear();

            // Children are looked up by the parent's code in ParseUtil's parent-to-child map.
            List<ConditionData> leafs = ParseUtil.getInstance().getIndustryPrarentChildMap().get(mConditionDataList.get(position).getCode());

            mConditionDataChildList.addAll(leafs);
            rightAdapter.setData(mConditionDataChildList);
            rightAdapter.notifyDataSetChanged();
        }
    };

    private AdapterView.OnItemClickListener childItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 统计数据
            UmentUtils.onEvent(getActivity(), "APP6_0_37");
            // leafsNow is the right list's current children, nodeSel the picks across all parents,
            // and parentConditionSelect the left item at the adapter's current position.
            List<ConditionData> leafsNow = rightAdapter.getData();
            List<ConditionData> nodeSel = rightAdapter.getSelectedData();
            ConditionData parentConditionSelect = (ConditionData) adapter.getItem(adapter.getCurrentPosition());
            // 高亮父节点的集合
            List<ConditionData> nodeSelList_Parent = adapter.getConditionDataSelectList();
            conditionDataParentSelected = nodeSelList_Parent;
            // Tapping a picked child unpicks it; tapping any other child picks it if room remains.
            if (nodeSel.contains(leafsNow.get(position))) {
                // 删除所选子节点
                nodeSel.remove(leafsNow.get(position));

                // The parent stays lit only while some remaining pick is among its children shown
                // on the right. Example: picks A1 and A2 under A; unpicking A1 leaves A2 in
                // leafsNow so A stays lit, and unpicking A2 then clears it.
                int jLength = nodeSel.size();
                boolean _HasC = false;
                if (jLength > 0) {
                    for (int j = 0; j < jLength; j++) {
                        ConditionData _Condition = nodeSel.get(j);
                        if (leafsNow.contains(_Condition)) {
                            _HasC = true;
                            break;
                        }
                    }
                }
                // remove is repeated until it returns false because the highlight list can hold
                // one parent more than once, as initParentSelected adds a parent once per matching
                // pick.
                if (!_HasC) {
                    // 同时取消掉对应的父节点高亮
                    while (nodeSelList_Parent.remove(parentConditionSelect)) ;
                }

            } else {
                // 未达上限时直接勾选
                if (nodeSel.size() < limitNumber) {
                    nodeSel.add(leafsNow.get(position));
                    // This contains check keeps this path from adding the same parent twice.
                    if (!nodeSelList_Parent.contains(parentConditionSelect)) {
                        nodeSelList_Parent.add(parentConditionSelect);
                    }

                } else {
                    // 由N改为1，则清空，再加(单选)
                    if (11 == currentCaller) {
                        // At the limit with caller 11 the new child replaces all picks and only
                        // its parent stays lit; with limitNumber 1 each tap becomes a swap.
                        nodeSel.clear();
                        nodeSel.add(leafsNow.get(position));
                        nodeSelList_Parent.clear();
                        nodeSelList_Parent.add(parentConditionSelect);
                    } else {
                        // Any other caller at the limit gets a toast, and the return skips every
                        // update and store below. Example: limit 3 with 3 picks shows 最多可选3个.
                        CommonUtil.show(getActivity(), "最多可选" + limitNumber + "个");
                        return;
                    }
                }
            }

            rightAdapter.setSelectedData(nodeSel);
            rightAdapter.notifyDataSetChanged();

            adapter.setConditionDataSelectList(nodeSelList_Parent);
            adapter.notifyDataSetChanged();

            // Key 3 is the same store onCreate reads and onPause writes.
            DataUtil.putChoiceList(3, (ArrayList) nodeSel);

            // The host is asked to refresh via noticeHeadChanged; under caller 11 it also gets the
            // pick count to set the save button.
            if (getActivity() instanceof IndustryConditionActivity) {
                ((IndustryConditionActivity) getActivity()).noticeHeadChanged();

                // 单选时更新保存按钮状态
                if (11 == currentCaller) {
                    ((IndustryConditionActivity) getActivity()).noticeSaveButtonState(nodeSel.size());
                }

            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page timing pairs onPageStart here with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("行业条件列表页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("行业条件列表页");
        // Writes nodesReturn back as the key 3 list whenever the page leaves the foreground.
        DataUtil.putChoiceList(3, nodesReturn);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached by onCreate, so the host type is checked once here.
        activity2 = getActivity();
        if (activity2 instanceof IndustryConditionActivity) {
            conditionActivity = (IndustryConditionActivity) activity2;
        }
        try {
            // Earlier picks; on an exception the trace is printed and nodesReturn keeps the empty
            // list it was created with.
            nodesReturn = DataUtil.getChoiceList(3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // 初始化父节点的选择集合
        initParentSelected();
        // Joins the picked names with no separator, so picks named X and Y give XY.
        try {
            StringBuilder parentBuilder = new StringBuilder();
            for (int i = 0; i < nodesReturn.size(); i++) {
                String parent = nodesReturn.get(i).getName();
                parentBuilder.append(parent);
            }
            _OldnodesReStr1 = parentBuilder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // 初始化父节点数据
    private void initParentSelected() {
        // 如果之前有选中值，则加入缓存集合,由叶节点递推父节点
        if (nodesReturn != null && nodesReturn.size() > 0) {
            // Every parent's every child is compared by code with every earlier pick; each match
            // adds the parent again and moves mParentItemSelected to that parent's index, so it
            // ends on the last matching parent. Example: picks under parents 2 and 5 give [p2, p5]
            // and index 5.
            ArrayList<ConditionData> nodesToParent = new ArrayList<>();
            List<ConditionData> parentConditions = ParseUtil.getInstance().getIndustryParentList();
            HashMap<String, ArrayList<ConditionData>> childParentMap = ParseUtil.getInstance().getIndustryPrarentChildMap();
            for (int i = 0; i < parentConditions.size(); i++) {
                ConditionData parent = parentConditions.get(i);
                ArrayList<ConditionData> childs = childParentMap.get(parent.getCode());
                for (int j = 0; j < childs.size(); j++) {
                    ConditionData child = childs.get(j);
                    for (int k = 0; k < nodesReturn.size(); k++) {
                        ConditionData selectedChild = nodesReturn.get(k);
                        // Null picks, picks without a code and null children are skipped.
                        if (null != selectedChild && null != selectedChild.getCode() && null != child) {
                            if (selectedChild.getCode().equals(child.getCode())) {
                                nodesToParent.add(parentConditions.get(i));
                                mParentItemSelected = i;
                            }
                        }
                    }
                }
            }

            // Key 4 holds the derived highlights for setListView to load.
            DataUtil.putChoiceList(4, nodesToParent);

        } else {
            // With no earlier picks, key 4 takes conditionDataParentSelected instead of derived
            // parents.
            DataUtil.putChoiceList(4, (ArrayList) conditionDataParentSelected);
        }

    }

    /**
     * Argument order is limitNumber then whichCondition, the reverse of
     * ConditionHeadFragment.newInstance; caller is stored too, and 11 turns on the at-limit swap
     * and save button updates.
     */
    public static IndustryFragment newInstance(int limitNumber, int whichCondition, boolean isEnglish,
                                               int whereFrom, int currentCaller) {
        IndustryFragment fragment = new IndustryFragment();
        Bundle args = new Bundle();
        args.putBoolean(ParamKey.isEnglish, isEnglish);
        args.putInt(ParamKey.whereFrom, whereFrom);
        args.putInt(ParamKey.whichCondition, whichCondition);
        args.putInt(ParamKey.limitNumber, limitNumber);
        args.putInt(ParamKey.caller, currentCaller);
        fragment.setArguments(args);
        return fragment;
    }

    public IndustryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_condition_layout, null);
        listView = (ListView) view.findViewById(R.id.left_listview);
        rightListView = (ListView) view.findViewById(R.id.right_listview);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an IndustryConditionActivity host, adapter and rightAdapter stay null.
        if (conditionActivity != null) {

            Bundle args = getArguments();
            whichCondition = args.getInt(ParamKey.whichCondition);
            limitNumber = args.getInt(ParamKey.limitNumber);
            isEnglish = args.getBoolean(ParamKey.isEnglish);
            whereFrom = args.getInt(ParamKey.whereFrom);
            currentCaller = args.getInt(ParamKey.caller);

            setListView();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setListView() {

        adapter = new ConditionAdapter(getActivity());

        mConditionDataList.clear();
        mConditionDataList.addAll(ParseUtil.getInstance().getIndustryParentList());

        // Parent highlights come from key 4, filled by initParentSelected during onCreate.
        conditionDataParentSelected.clear();
        conditionDataParentSelected.addAll(DataUtil.getChoiceList(4));

        adapter.setData(mConditionDataList);
        // 行业必须这样设置,设置父,子高亮
        adapter.setConditionDataSelectList(conditionDataParentSelected);
        // 借助currentPosition，控制父列表选中位置
        if (11 == currentCaller) {
            // Caller 11 opens on the parent of the last earlier pick; other callers start at
            // position 0.
            adapter.setCurrentPosition(mParentItemSelected);
        }

        listView.setAdapter(adapter);
        // limitNumber 1 gives single choice mode on both lists; any other value, 999 included,
        // gives multiple.
        if (limitNumber == 1) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        rightAdapter = new ConditionListAdapter(getActivity());
        mConditionDataChildList.clear();
        int currentPosition = 0;
        if (11 == currentCaller) {
            currentPosition = mParentItemSelected;
        }

        // Guards an empty parent list or an opening index beyond it, leaving the right list empty.
        if (mConditionDataList.size() > 0 && currentPosition < mConditionDataList.size() && mConditionDataList.get(currentPosition) != null) {
            mConditionDataChildList.addAll(ParseUtil.getInstance().getIndustryPrarentChildMap().get(mConditionDataList.get(currentPosition).getCode()));
        }

        rightAdapter.setData(mConditionDataChildList);
        // Earlier picks become the right list's selection, so children picked before show as
        // checked whichever parent is open.
        rightAdapter.setSelectedData(nodesReturn);
        rightListView.setAdapter(rightAdapter);
        if (limitNumber == 1) {
            rightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            rightListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        listView.setOnItemClickListener(parentItemClickListener);
        rightListView.setOnItemClickListener(childItemClickListener);
    }


    /**
     * Unpicks data made elsewhere: removes it from the right selection, then walks highlighted
     * parents whose children include data and drops the first one left with no picked child,
     * stopping there.
     */
    public void noticeListChanged(ConditionData data) {

        List<ConditionData> nodeSelList = rightAdapter.getSelectedData();
        if (rightAdapter != null) {
            if (nodeSelList.contains(data)) {
                nodeSelList.remove(data);
            }
            rightAdapter.setSelectedData(nodeSelList);
            rightAdapter.notifyDataSetChanged();
        }
        if (adapter != null) {

            //假如点击头布局的以条件删除的子节点时，需要判断该子节点对应的父节点高亮是否取消
            // 删除所选子节点,再判断用此父节点的其他子节点是否存在已选的
            conditionDataParentSelected = adapter.getConditionDataSelectList();
            HashMap<String, ArrayList<ConditionData>> childMap = ParseUtil.getInstance().getIndustryPrarentChildMap();
            int parentLength = conditionDataParentSelected.size();
            for (int i = 0; i < parentLength; i++) {
                ConditionData node = conditionDataParentSelected.get(i);
                ArrayList<ConditionData> parentCondition = childMap.get(node.getCode());
                if (parentCondition.contains(data)) {

                    List<ConditionData> nodeSel = rightAdapter.getSelectedData();

                    int jLength = nodeSel.size();
                    boolean _HasC = false;
                    if (parentLength > 0) {
                        for (int j = 0; j < jLength; j++) {
                            ConditionData _Condition = nodeSel.get(j);
                            if (parentCondition.contains(_Condition)) {
                                _HasC = true;
                                break;
                            }
                        }
                    }
                    // 同时取消掉对应的父节点高亮
                    if (!_HasC) {
                        conditionDataParentSelected.remove(node);
                        //把移除了父节点的集合设入左侧父列表适配器中
                        adapter.setConditionDataSelectList(conditionDataParentSelected);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    public List<ConditionData> getConditionDataParentSelected() {
        return conditionDataParentSelected;
    }

    public void setConditionDataParentSelected(List<ConditionData> conditionDataParentSelected) {
        this.conditionDataParentSelected = conditionDataParentSelected;
    }

    private void setTagListViewSelectedItem(List<ConditionData> nodesList) {
    }
}
