/*
 * Static helpers for the widget library: a single reusable centered toast, a loading dialog and a
 * two-button confirm dialog built from library layouts, keyboard hiding, and functions that join
 * ConditionData names or codes into strings or search maps of key to ConditionData lists. The map
 * helpers scan every key and every list in turn and expect no null lists. The toast helper keeps
 * the last toast in a static field so each call replaces the previous one.
 */
package com.zendenor.commonwidget.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.listener.ZSC_IViewCallback;
import com.zendenor.commonwidget.model.ConditionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CommonUtil {

    /**
     * Last toast shown; kept so the next show call can cancel it before showing a new one, instead
     * of queueing toasts.
     */
    private static Toast toast;
    public static void show(Context context, String content) {
        if(context==null)
            return;

        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        // The default toast view is replaced by the empty_toast layout, so the text must be set on
        // its content_TV explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_toast, null);
        toast.setView(view);
        ((TextView)view.findViewById(R.id.content_TV)).setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * 获取LoadingDialog
     * @param cx
     * @param message
     * @return
     * @throws Exception
     */
    public static Dialog getLoadingDialog(Context cx,String message) throws Exception {

        // Stays null when cx is null, so callers get null rather than an exception for a missing
        // context.
        Dialog loadingDialog = null;
        if(cx!=null)
        {
            // 找到布局
            LayoutInflater inflater = LayoutInflater.from(cx);
            View mainView = inflater.inflate(R.layout.baseloadingview, null);
            loadingDialog = new Dialog(cx, R.style.loading_dialog);
            // 弹出对话框提示信息
            TextView tipTextView=((TextView)mainView.findViewById(R.id.loadingtips));
            // message must be non-null; an empty message keeps whatever text the layout defines.
            if(message.length()>0)
                tipTextView.setText(message);
            // The back key dismisses the dialog, but touching outside it does not.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(mainView);
        }
        return loadingDialog;
    }

    /**
     * 添加黑名单弹框
     * @param cx 上下文
     * @param mStrTitle 标题
     * @param ZSC_callback 回调函数
     * @return
     * @throws Exception
     */
    public static Dialog zSC_newDialog(final Context cx, String mStrTitle,
                                                  final ZSC_IViewCallback ZSC_callback) throws Exception {
        Dialog resultDialog = null;
        if(cx!=null){
            // 找到布局
            LayoutInflater inflater = LayoutInflater.from(cx);
            View zscDialogView = inflater.inflate(R.layout.zsc_dialog_blacklist_left, null);
            TextView zsc_title_dialog = (TextView)zscDialogView.findViewById(R.id.zsc_title_dialog);
            TextView zsc_sure_BTN = (TextView)zscDialogView.findViewById(R.id.zsc_sure_BTN);
            TextView zsc_cancel_BTN = (TextView)zscDialogView.findViewById(R.id.zsc_cancel_BTN);
            final Dialog zsc_mainDialog = new Dialog(cx, R.style.loading_dialog);
            zsc_title_dialog.setText(mStrTitle);
            // Each button dismisses the dialog before invoking its callback; the callback is
            // called without a null check, so ZSC_callback must be non-null once a button can be
            // clicked.
            zsc_sure_BTN.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v)
                {
                    zsc_mainDialog.dismiss();
                    ZSC_callback.OnGetBackCallback();
                }
            });
            // Cancel maps to OnGetBackOutOfBandCallback, confirm to OnGetBackCallback.
            zsc_cancel_BTN.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    zsc_mainDialog.dismiss();
                    ZSC_callback.OnGetBackOutOfBandCallback();
                }
            });
            zsc_mainDialog.setCancelable(true);
            zsc_mainDialog.setCanceledOnTouchOutside(false);
            zsc_mainDialog.setContentView(zscDialogView);
            resultDialog = zsc_mainDialog;
        }
        return resultDialog;
    }

    /**
     * Joins names with commas and no trailing separator: the loop appends the first size-1 names,
     * each followed by a comma, then appends the last one alone. So [A, B, C] gives A,B,C and a
     * single item gives just its name. Null or empty input returns an empty string; a null name is
     * appended as the text null.
     */
    public static String basicListNames2String2(ArrayList<ConditionData> basicList)
    {
        String namesString = "";
        if(basicList==null || basicList.size()==0)
            return namesString;
        int i = 0;
        // 遍历
        int forSize = basicList.size()-1;
        StringBuilder sBuilder = new StringBuilder(basicList.size() * 16);
        while(i < forSize)
        {
            sBuilder.append(basicList.get(i).getName()).append(",");
            i++;
        }
        sBuilder.append(basicList.get(i).getName());

        namesString = sBuilder.toString();

        return namesString;
    }

    /**
     * Same joining as basicListNames2String2 but over codes and with semicolons, so codes 1 and 2
     * give 1;2.
     */
    public static String basicListIds2String2(ArrayList<ConditionData> basicList)
    {
        String idsString = "";

        if(basicList==null || basicList.size()==0)
            return idsString;
        int i = 0 ;
        // 遍历
        int forSize = basicList.size()-1;
        StringBuilder sBuilder = new StringBuilder(basicList.size() * 16);
        while(i < forSize)
        {
            sBuilder.append(basicList.get(i).getCode()).append(";");
            i++;
        }
        sBuilder.append(basicList.get(i).getCode());

        idsString = sBuilder.toString();

        return idsString;
    }




    /**
     * Hides the keyboard only when the activity has a focused view, whose window token the input
     * method manager needs.
     */
    public static void hideSoftKeyBoardActivity(Activity activity) {

        if(activity!=null && activity.getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns the key of the list that holds an item equal to value under ConditionData.equals, or
     * null if none. The scan never stops early, so if several lists match, the last one in HashMap
     * iteration order wins.
     */
    public static String getKeyByValue(
            HashMap<String, ArrayList<ConditionData>> map,
            ConditionData value) {
        String keyResult = null;
        for (String key : map.keySet()) {
            ArrayList<ConditionData> list = map.get(key);
            for (ConditionData conListBean : list) {
                if (conListBean.equals(value)) {
                    keyResult = key;
                }
            }
        }
        return keyResult;
    }

    public static String getKeyByValueCode(
            HashMap<String, ArrayList<ConditionData>> map,
            ConditionData value) {
        // value must be non-null; the lookup uses its code.
        return getKeyByValueCode(map, value.getCode());
    }

    /**
     * True when some key equals code, found by scanning every key rather than by a hash lookup.
     */
    public static boolean isKeyCodeInMap(
            HashMap<String, ArrayList<ConditionData>> map,
            String code) {
        boolean keyResult = false;
        for (String key : map.keySet()) {
            if (key.equals(code)) {
                keyResult = true;
            }
        }
        return keyResult;
    }

    /**
     * Like getKeyByValue but compares codes; each listed item needs a non-null code, since
     * getCode().equals is called on it.
     */
    public static String getKeyByValueCode(
            HashMap<String, ArrayList<ConditionData>> map,
            String code) {
        String keyResult = null;
        for (String key : map.keySet()) {
            ArrayList<ConditionData> list = map.get(key);
            for (ConditionData conListBean : list) {
                if (conListBean.getCode().equals(code)) {
                    keyResult = key;
                }
            }
        }
        return keyResult;
    }

    /**
     * Flattens all lists into one new list, ordered by HashMap iteration and so not by insertion.
     */
    public static ArrayList<ConditionData> getAllConditionDataList(HashMap<String, ArrayList<ConditionData>> map) {
        ArrayList<ConditionData> list = new ArrayList<ConditionData>();

        Iterator<ArrayList<ConditionData>> iter = map.values().iterator();
        while (iter.hasNext()) {
            ArrayList<ConditionData> values = iter.next();
            list.addAll(values);
        }
        return list;
    }

    /**
     * Same comma join as basicListNames2String2, written with a for loop; a null list yields an
     * empty string.
     */
    public static String convertListToString(List<ConditionData> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getName());
                if (i < list.size() - 1)
                    sb.append(",");
            }
        }
        return sb.toString();
    }
}
