/*
 * Presenter for the social benefits screen; it only binds the given PositionSocialBenefitsView
 * through BasePresenter's constructor and adds no behaviour.
 */
package com.zendenor.ihr.job.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.job.iview.PositionSocialBenefitsView;

/************************************************
 * 社保福利
 ************************************************/
public class PositionSocialBenefitsPresenter extends BasePresenter<PositionSocialBenefitsView> {
    public PositionSocialBenefitsPresenter(PositionSocialBenefitsView mView) {
        super(mView);
    }
}
