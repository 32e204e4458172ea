/*
 * Shows the pin and blacklist switches for one chat session and forwards each user toggle to
 * ImSettingPresenter. The session response comes from the launch intent or the saved state.
 * initView reads its SessionDetail to set the switches before any listener is attached, so those
 * first setChecked calls send no request. Results come back through onTopSet and onBlackSet, which
 * update a switch with its listener removed.
 */
package com.zendenor.ihr.im.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseActivity;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.im.bean.SessionDetail;
import com.zendenor.ihr.im.contract.ImSettingContract;
import com.zendenor.ihr.im.presenter.ImSettingPresenter;

/**
 * 聊天设置页面
 */
public class ImSettingActivity extends AbsBaseActivity implements CompoundButton.OnCheckedChangeListener
        , ImSettingContract.iView {

  private static final String EXTRA_SESSION_RESP = "EXTRA_SESSION_RESP";
  ImSettingContract.iPresenter presenter;
  Switch topSwitch;
  Switch blackSwitch;
  private ImSessionDetailResp mImSessionResp;
  private SessionDetail sessionDetail;

  /**
   * The response travels as an intent extra and is read back with getSerializableExtra in
   * onCreate.
   */
  public static void invoke(Activity activity, ImSessionDetailResp response) {
    Intent intent = new Intent(activity, ImSettingActivity.class);
    intent.putExtra(EXTRA_SESSION_RESP, response);
    activity.startActivity(intent);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    outState.putSerializable(EXTRA_SESSION_RESP, mImSessionResp);
    super.onSaveInstanceState(outState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Saved state takes precedence over the intent so the session survives recreation; the field
    // is set before super.onCreate runs.
    if (null != savedInstanceState) {
      mImSessionResp = (ImSessionDetailResp) savedInstanceState.getSerializable(EXTRA_SESSION_RESP);
    } else {
      mImSessionResp = (ImSessionDetailResp) getIntent().getSerializableExtra(EXTRA_SESSION_RESP);
    }
    super.onCreate(savedInstanceState);
  }

  @Override protected int setMvpView() {
    return R.layout.activity_im_setting;
  }

  @Override protected String initTitle() {
    return "聊天设置";
  }

  @Override public void start() {

  }

  @Override public void initView() {
    presenter = new ImSettingPresenter(this);
    sessionDetail = mImSessionResp.getSessionDetail();
    topSwitch = (Switch) findViewById(R.id.topSwitch);
    blackSwitch = (Switch) findViewById(R.id.noticeSwitch);
    setClick(R.id.helloSettingTv);
    // Switch states are set before the listeners are added on the next lines; reversing this order
    // would send a server request for each initial value.
    initSessionState(sessionDetail.isTop(), sessionDetail.isdisturb());
    blackSwitch.setOnCheckedChangeListener(this);
    topSwitch.setOnCheckedChangeListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.helloSettingTv:
        startActivity(ImHelloActivity.class);
        break;
    }
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.topSwitch:
        presenter.changeSessionTopState(isChecked, sessionDetail);
        break;
      case R.id.noticeSwitch:
        presenter.changeSessionNotifyState(isChecked, sessionDetail);
        break;
    }
  }

  @Override protected void onDestroy() {
    // The presenter drops its view reference here, so callbacks that arrive after the page closes
    // do not touch it.
    presenter.onDestroy();
    presenter = null;
    super.onDestroy();
  }

  @Override public void initSessionState(boolean isTop, boolean isBlack) {
    topSwitch.setChecked(isTop);
    blackSwitch.setChecked(isBlack);
  }

  @Override public void onTopSet(boolean isTop) {
    // Removing the listener keeps this programmatic change, including a rollback after a failed
    // request, from calling the presenter again and starting a loop of requests.
    topSwitch.setOnCheckedChangeListener(null);
    topSwitch.setChecked(isTop);
    topSwitch.setOnCheckedChangeListener(this);
  }

  @Override public void onBlackSet(boolean isBlack) {
    blackSwitch.setOnCheckedChangeListener(null);
    blackSwitch.setChecked(isBlack);
    blackSwitch.setOnCheckedChangeListener(this);
  }

  @Override protected void onPause() {
    // Page end is reported on pause and page start on resume under the same page key.
    UmHelper.onPageEndPause(this, "APP100_message_003");
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    UmHelper.onPageStartResume(this, "APP100_message_003");
  }

}
