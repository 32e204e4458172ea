/*
 * Lets the user pick one greeting from a server-supplied list and save it. initView disables the
 * confirm button, attaches the check listener and starts the fetch. showList then fills the
 * RadioGroup with one button per item and checks the item flagged default, and onCheckedChanged
 * keeps checkid in step with the selection. The confirm click sends checkid to the server and
 * closes the page on success.
 */
package com.zendenor.ihr.im.view;

import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.model.ImBiz;

import java.util.List;

/**
 * 打招呼语设置
 */
public class ImHelloActivity extends AbsBaseActivity
    implements RadioGroup.OnCheckedChangeListener {

  RadioGroup radioGroup;
  Button confirmBtn;
  /**
   * Starts at -1. If no item is marked "default", showList checks nothing and the button stays off.
   */
  int checkid = -1;

  /**
   * Loading shows in onStart and is hidden after the list is drawn; a failure replaces the page
   * with an error state whose retry simply calls this method again.
   */
  private void getGreeting() {
    ImBiz.getIns().getImHello(new BizObserver<List<JSONObject>>() {
      @Override
      public void onSuccess(HttpResult<List<JSONObject>> result) {
        showList(result.getData());
        onHide();
      }

      @Override
      public void onStart() {
        super.onStart();
        onLoading("加载中");
      }

      @Override public void onFinish() {

      }

      @Override public void onFailed(int errorCode, String errorMsg, List<JSONObject> msg) {
        ImHelloActivity.this.onError(0, errorMsg, "点击重试", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getGreeting();
          }
        });
      }

      @Override public int getViewTaskId() {
        return 0;
      }
    });
  }

  @Override protected int setMvpView() {
    return R.layout.activity_im_hello;
  }

  @Override protected String initTitle() {
    return "设置打招呼语";
  }

  @Override public void start() {

  }

  @Override public void initView() {
    onLoading("加载中");
    radioGroup = (RadioGroup) getView(R.id.radioGroup);
    confirmBtn = (Button) getView(R.id.confirmBtn);
    confirmBtn.setEnabled(false);
    setClick(confirmBtn);
    radioGroup.setOnCheckedChangeListener(this);
    getGreeting();
  }

  /**
   * Each button's id and tag are the item's id, so the checked id the group reports is the value
   * later sent to setImHello.
   */
  private void showList(List<JSONObject> list) {
    LayoutInflater inflater = LayoutInflater.from(this);
    for (JSONObject obj : list) {
      RadioButton radioButton =
          (RadioButton) inflater.inflate(R.layout.item_im_hello, null);
      String str = null;
      try {
        str = obj.getString("text") + "";
        // Placeholders in the template text are swapped for readable labels, so {jobTitle} shows
        // as （职位名称）.
        str = str.replace("{companyName}", "（公司名称）");
        str = str.replace("{jobTitle}", "（职位名称）");
        str = str.replace("{userName}", "（候选人姓名）");
      } catch (Exception e) {
        e.printStackTrace();
      }
      radioButton.setText(str);
      radioButton.setTag(obj.getInteger("id"));
      radioButton.setId(obj.getInteger("id"));
      radioGroup.addView(radioButton);
      radioGroup.addView(inflater.inflate(R.layout.abs_divider_horizontal, null));
      // When more than one item is flagged default, the last one wins, since checkid is
      // overwritten on each match.
      if (obj.getBoolean("default")) {
        checkid = radioButton.getId();
        LogUtils.e("default:" + checkid);
      }
    }
    if (checkid != -1) {
      // Because the listener is already attached, this check also runs onCheckedChanged with the
      // same id.
      radioGroup.check(checkid);
      confirmBtn.setEnabled(true);
    }
  }

  @Override public void onClick(View v) {
    if (confirmBtn.getId() == v.getId()) {
      ImBiz.getIns().setImHello(checkid, new BizObserver<String>() {
        @Override public void onSuccess(HttpResult<String> result) {
          MyUtil.showToast("设置成功！");
          finish();
        }

        // On failure the page stays open with the current selection, so the user can press confirm
        // again.
        @Override public void onFailed(int errorCode, String errorMsg, String msg) {
          MyUtil.showToast("设置失败");
        }

        @Override public int getViewTaskId() {
          return 0;
        }
      });
    }
  }

  @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    LogUtils.e(checkedId + "");
    checkid = checkedId;
    confirmBtn.setEnabled(true);
  }
}
