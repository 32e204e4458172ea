/*
 * Presenter for the position description screen; it binds its view through the base constructor
 * and adds nothing else.
 */
package com.zendenor.ihr.job.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.job.iview.PositionDescriptionView;

//职位描述
public class PositionDescriptionPresenter extends BasePresenter<PositionDescriptionView> {
    public PositionDescriptionPresenter(PositionDescriptionView view) {
        super(view);
    }
}
