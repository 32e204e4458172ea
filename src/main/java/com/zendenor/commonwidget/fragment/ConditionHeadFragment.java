/*
 * Shows the current selection for one condition as removable tags with a chosen/limit counter,
 * both read from DataUtil's choice list for whichCondition. newInstance packs the options into
 * arguments, and onActivityCreated unpacks them, fills the tags, finds the counter TextView in the
 * host activity's layout and wires the tag click. Tapping a tag removes matching entries from the
 * choice list, tells an IndustryConditionActivity or JobConditionActivity host which item went,
 * and posts message 1008 so the handler recounts and redraws afterwards. noticeHeadChanged is
 * public so the head can be refreshed after the selection changes elsewhere.
 */
package com.zendenor.commonwidget.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.activity.IndustryConditionActivity;
import com.zendenor.commonwidget.activity.JobConditionActivity;
import com.zendenor.commonwidget.constant.ParamKey;
import com.zendenor.commonwidget.listener.OnConditionTagClickListener;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.utils.DataUtil;
import com.zendenor.commonwidget.utils.UmentUtils;
import com.zendenor.commonwidget.widget.ConditionTagListView;
import com.zendenor.commonwidget.widget.ConditionTagView;

import java.util.ArrayList;
import java.util.List;

public class ConditionHeadFragment extends BaseFragment {
    private View view;
    private ConditionTagListView mTagListView;
    private TextView numView;
    private int whichCondition;
    private int limitNumber;
    private boolean isEnglish;
    private int whereFrom;

    /**
     * Handler on the thread that creates the fragment; 1008 is the only code it acts on, so the
     * head refresh runs after the tap handler returns rather than inside it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1008:
                    noticeHeadChanged();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Argument order here is whichCondition then limitNumber; IndustryFragment.newInstance takes
     * them the other way round.
     */
    public static ConditionHeadFragment newInstance(int whichCondition, int limitNumber, boolean isEnglish, int whereFrom) {
        ConditionHeadFragment fragment = new ConditionHeadFragment();
        Bundle args = new Bundle();
        args.putBoolean(ParamKey.isEnglish, isEnglish);
        args.putInt(ParamKey.whereFrom, whereFrom);
        args.putInt(ParamKey.whichCondition, whichCondition);
        args.putInt(ParamKey.limitNumber, limitNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public ConditionHeadFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.condition_tag_list_view, null);
        mTagListView = (ConditionTagListView) view.findViewById(R.id.tag_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // Arguments are read here rather than in onCreate, so the tag click and setHeadNumber rely
        // on this having run.
        whichCondition = args.getInt(ParamKey.whichCondition);
        limitNumber = args.getInt(ParamKey.limitNumber);
        isEnglish = args.getBoolean(ParamKey.isEnglish);
        whereFrom = args.getInt(ParamKey.whereFrom);

        List<ConditionData> conditions = DataUtil.getChoiceList(whichCondition);
        Set_IndustrySelectedShow(conditions);
        // Looked up in the activity's view, not this fragment's, so the host layout must contain
        // num_haschoiced for setHeadNumber to set its text.
        numView = (TextView) getActivity().findViewById(R.id.num_haschoiced);

        initListeners();
    }

    private void initListeners() {
        mTagListView.setmOnTagClickListener(new OnConditionTagClickListener() {
            ArrayList<ConditionData> choiceList;

            @Override
            public void onTagClick(ConditionTagView view, ConditionData data) {
                // Re-read on every tap so the loop works on the current selection, not one
                // captured when the listener was built.
                choiceList = DataUtil.getChoiceList(whichCondition);

                // 统计数据
                if (whereFrom == 3) {
                    UmentUtils.onEvent(getActivity(), "APP6_0_41");
                } else if (whereFrom == 2) {
                    UmentUtils.onEvent(getActivity(), "APP6_0_36");
                }

                //从头布局删除，其他地方跟着变
                for (int i = 0; i < choiceList.size(); i++) {
                    if (choiceList.get(i).getName().equals(data.getName())) {
                        choiceList.remove(i);
                    }
                }

                // Only these two host types are told which item was removed; under any other host
                // no activity method is called.
                if (getActivity() instanceof IndustryConditionActivity) {
                    ((IndustryConditionActivity) getActivity()).noticeListChanged(data);
                }

                if (getActivity() instanceof JobConditionActivity) {
                    ((JobConditionActivity) getActivity()).noticeListChanged(data);
                }

                handler.sendEmptyMessage(1008);
            }
        });
    }

    public void noticeHeadChanged() {

        setHeadNumber();
    }

    public void noticeHeadChanged(ArrayList<ConditionData> nodes) {

        setHeadNumber();
    }

    private void Set_IndustrySelectedShow(List<ConditionData> nodes) {

        if (nodes.size() > 0) {
            mTagListView.setTags(nodes, isEnglish);
        } else {
            mTagListView.setTags(nodes, isEnglish);
        }
    }

    private void setHeadNumber() {
        int number = 0;
        ArrayList<ConditionData> lists = DataUtil.getChoiceList(whichCondition);
        number = lists.size();

        StringBuilder sb = new StringBuilder();
        String limitString = "";
        // Example: 2 items chosen with limitNumber 5 renders the label, then (2/5) with both
        // numbers in #FF3300; limitNumber 999 shows Unlimited in English or 不限 otherwise.
        limitString = limitNumber == 999 ? (isEnglish ? "Unlimited" : "不限") : limitNumber + "";
        sb.append(getResources().getString(R.string.choose_number_text));
        sb.append("&nbsp;&nbsp;(<font color='#FF3300'>");
        sb.append(number);
        sb.append("</font>");
        sb.append("/<font color='#FF3300'>");
        sb.append(limitString);
        sb.append("</font>)");
        // Html.fromHtml turns the &nbsp; entities and font tags into styled text.
        numView.setText(Html.fromHtml(sb.toString()));

        if (lists != null) {
            // Tags are rebuilt from the same list just counted, so the counter and tags agree.
            Set_IndustrySelectedShow(lists);
        }
    }
}
