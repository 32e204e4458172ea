/*
 * Opens the interview-invite screen from the chat panel and removes the invite action from the
 * panel once that screen returns an OK result. Request code 1998 links the launch in onClick to
 * the check in onActivityResult.
 */
package com.zendenor.ihr.im.action;

import android.content.Intent;

import com.common.UM.UmHelper;
import com.common.cmmutil.LogUtils;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.input.ActionsPanel;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.resume.view.RzmInviteActivity;

public class InviteAction extends BaseAction {
    private ImSessionDetailResp mImSessionDetailResp;

    public InviteAction(ImSessionDetailResp mImSessionDetailResp) {
        super(R.drawable.ic_action_invite, R.string.action_invite);
        this.mImSessionDetailResp = mImSessionDetailResp;
    }

    @Override
    public void onClick() {
        ImSessionDetailResp data = this.mImSessionDetailResp;
        UmHelper.onEvent("APP100_interview_messagedrawer_001");
        // The analytics event above is reported even when session detail is missing; in that case
        // nothing is launched.
        if (data != null && data.getSessionDetail() != null) {

            Intent intent = RzmInviteActivity.invokeIntent(getActivity(),
                    new RzmInviteActivity.ParamsWrapper(data));
            getActivity().startActivityForResult(intent, 1998);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and results with any other code or request are ignored; errors
        // during removal are logged and not rethrown.
        if (resultCode == -1 && requestCode == 1998) {
            try {
                ActionsPanel.removeInviteAction();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("InviteAction", e.toString());
            }
        }
    }


}
