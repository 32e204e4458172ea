/*
 * Reports an analytics event and, when a session response is present, opens the mark-as-unsuitable
 * screen for it with request code 1997. The event is sent even when the response is null.
 */
package com.zendenor.ihr.im.action;

import com.common.UM.UmHelper;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.resume.view.RzmUnSuitActivity;

public class UnSuiteAction extends BaseAction {
    private ImSessionDetailResp mImSessionDetailResp;

    public UnSuiteAction(ImSessionDetailResp mImSessionDetailResp) {
        super(R.drawable.ic_action_unsuite, R.string.action_un_suite);
        this.mImSessionDetailResp = mImSessionDetailResp;
    }

    @Override
    public void onClick() {
        UmHelper.onEvent("APP100_improper_messagedrawer_001");
        ImSessionDetailResp data = this.mImSessionDetailResp;
        if (data != null) {
            RzmUnSuitActivity.invokeForResult(getActivity(),
                    new RzmUnSuitActivity.UnSuitParamsWrapper(data),
                    1997);
        }
    }
}
