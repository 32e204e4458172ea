/*
 * Search-result variant of the resume detail presenter: both contact buttons log an analytics
 * event and open a position-selection dialog instead of acting at once. The chosen position is
 * stored in the model, and the parent's original handler then runs with it.
 */
package com.zendenor.ihr.resume.presenter;

import com.common.UM.UmHelper;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.contract.ResumeDetailContract;
import com.zendenor.ihr.resume.enums.OperateType;

/**
 * 搜索简历详情 Presenter
 */
public class ResumeDetail4SearchPresenter extends ResumeDetailPresenter {

  public ResumeDetail4SearchPresenter(ResumeDetailContract.IView view,
      ResumeDetailContract.IModel model) {
    super(view, model);
  }

  @Override public void onContactTaByImClick() {
    UmHelper.onEvent("APP130_chatup_Searchdetails_001");
    // The operate type travels through the dialog back to onPositionSelect to pick the action.
    view.showPositionSelectionDialog(OperateType.CONTACT_IM);
  }

  @Override public void onDownLoadAndContactTaBtnClick() {
    UmHelper.onEvent("APP130_download_Searchdetails_001");
    view.showPositionSelectionDialog(OperateType.DOWNLOAD);
  }

  @Override public void onPositionSelect(JobMiniBean miniBean, OperateType operateType) {
    // A null type ignores the selection and leaves the model unchanged.
    if (operateType != null) {
      // The position is stored before the parent handler runs, so that action uses it.
      mModel.updatePositionParams(miniBean);
      switch (operateType) {
        case DOWNLOAD:
          UmHelper.onEvent("APP130_download_Searchdetails_002");
          // Calls super, because calling this class's override would open the dialog again.
          super.onDownLoadAndContactTaBtnClick();
          break;
        case CONTACT_IM:
          UmHelper.onEvent("APP130_chatup_Searchdetails_002");
          super.onContactTaByImClick();
          break;
      }
    }
  }
}
