/*
 * Places a phone call to the candidate of the current session, using the phone number from the
 * session response's user profile. When CALL_PHONE is not granted, it calls
 * PermissionsUtil.permissionPass with code 1 and does not dial on that tap. Once the permission is
 * granted, the call starts with ACTION_CALL, which dials directly instead of opening the dialer.
 */
package com.zendenor.ihr.im.action;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.cmmutil.PermissionsUtil;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;

public class PhoneAction extends BaseAction {
    private ImSessionDetailResp mImSessionDetailResp;

    public PhoneAction(ImSessionDetailResp mImSessionDetailResp) {
        super(R.drawable.ic_action_phone, R.string.action_phone);
        this.mImSessionDetailResp = mImSessionDetailResp;
    }

    @Override
    public void onClick() {
        ImSessionDetailResp imSessionDetailBean = this.mImSessionDetailResp;
        // Without a session response or its user profile a toast is shown and no analytics event is reported.
        if (imSessionDetailBean == null || imSessionDetailBean.getUserProfile() == null) {
            Toast.makeText(MyApp.getContext(), "获取手机号失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = imSessionDetailBean.getUserProfile().phone;
        UmHelper.onEvent("APP100_tel_messagedrawer_001");
        // Any exception from the permission check or the call intent is printed and swallowed, so
        // the user gets no message when dialing fails.
        try {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtil.permissionPass(getActivity(), 1);
            } else {
                Intent dialIntent =  new Intent(Intent.ACTION_CALL,  Uri.parse("tel:" +mobile));
                getActivity().startActivity(dialIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
