/*
 * Only binds a CompanyIntroduceView to BasePresenter and adds no requests or methods of its own.
 */
package com.zendenor.ihr.userInfo.company.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.userInfo.company.contract.CompanyIntroduceView;

public class CompanyIntroducePresenter  extends BasePresenter<CompanyIntroduceView> {
    public CompanyIntroducePresenter(CompanyIntroduceView view) {
        super(view);
    }
}
