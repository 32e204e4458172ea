/*
 * Lets the user type an email address or a contact name, offers earlier entries stored through
 * SPUtil, and returns the accepted text to the caller. invoke starts it for a result with the
 * chosen type under the "type" extra. initView binds emailEt before initByType runs, because
 * initByType sets its hint. Tapping a history row copies that entry into the field. The right
 * title button validates the text, adds it to the stored history and finishes with RESULT_OK and
 * the text under "value".
 */
package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.common.base.AbsBaseActivity;
import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.Validator;
import com.common.file.SPUtil;
import com.zendenor.ihr.R;
import com.zendenor.ihr.resume.holder.EmailItemHolder;

import java.util.ArrayList;
import java.util.List;

public class HistorySelectActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener{
    private EditText emailEt ;
    private List<String> searchHistory ;
    /**
     * These type values also serve as the SPUtil keys, so email and contact-name histories are
     * stored separately.
     */
    public static String TYPE_EMAIL = "emailhistory" ;
    public static String TYPE_NAME = "namehistory" ;
    private String selectType = "" ;
    public static void invoke(Activity activity , String selectType , int requestCode){
        Intent intent = new Intent(activity , HistorySelectActivity.class);
        intent.putExtra("type" , selectType) ;
        activity.startActivityForResult(intent , requestCode);
    }
    @Override
    protected int setMvpView() {
        return R.layout.activity_select_email;
    }

    @Override
    protected String initTitle() {
        return "输入选择" ;
    }
    @Override
    public void initView() {
        setRightTv("确定", R.color.white);
        emailEt = getView(R.id.emailEt) ;
        initByType();
    }

    private void initByType(){
        selectType = getIntent().getStringExtra("type") ;
        // Only TYPE_EMAIL gets the email wording; every other type value falls through to the
        // contact-name labels.
        setTitleName(selectType.equals(TYPE_EMAIL)?"邮箱" : "联系人") ;
        emailEt.setHint(selectType.equals(TYPE_EMAIL)?"请输入邮箱" : "请输入联系人") ;
        ((TextView)getView(R.id.historyTag)).setText(selectType.equals(TYPE_EMAIL)?"历史邮箱" : "历史联系人") ;
        searchHistory = SPUtil.getData(selectType , new TypeReference<List<String>>(){}) ;
        // The history header is hidden when nothing has been stored for this type yet, but the
        // list is still given an adapter.
        if(null == searchHistory || searchHistory.isEmpty() ) getView(R.id.historyTag).setVisibility(View.GONE);
        ListView historyListView = getView(R.id.historyEmailLv) ;
        historyListView.setOnItemClickListener(this);
        historyListView.setAdapter(new MyBaseAdapter<String>(this , searchHistory) {
            @Override
            protected AbsBaseViewHolder getViewHolder() {
                return new EmailItemHolder();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Returns early when DClickUtil.doubleClick reports true, so a rapid second tap does not
        // save and finish twice.
        if(DClickUtil.doubleClick()) return ;
        String content = emailEt.getText().toString() ;
        if(content.isEmpty()) showToast("请输入内容");
        else if(selectType.equals(TYPE_EMAIL) && !Validator.match(content ,
                "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")) showToast("邮箱格式错误");
        else{
            // History is written before the result is set, so the value is stored even though the
            // activity finishes right after.
            cacheHistory(content);
            Intent intent = new Intent() ;
            intent.putExtra("value" , content) ;
            setResult(RESULT_OK , intent);
            finish();
        }
    }

    private void cacheHistory(String content){
        try{
            // Creates the list on first use when nothing was stored under this type.
            if(null == searchHistory) searchHistory = new ArrayList<>() ;
            boolean has = false ;
            // Skips duplicates, so re-entering an existing value leaves the list unchanged; new
            // values go at the end.
            for(String _value : searchHistory) if(_value.equals(content)) has = true ;
            if(!has) searchHistory.add(content);
            // Rewrites the whole list under the selectType key; any failure is only printed, and
            // the result is still returned.
            SPUtil.putObject(selectType , searchHistory);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{
            // The row id is used as the index into searchHistory; an exception such as an
            // out-of-range index is printed and leaves the field unchanged.
            emailEt.setText(searchHistory.get((int)id));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void start() {

    }
}
