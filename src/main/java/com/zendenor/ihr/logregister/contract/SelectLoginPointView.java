/*
 * Callbacks for the point-selection screen: show the departments to choose from, report an error,
 * report that there are none, or move on to the main screen.
 */
package com.zendenor.ihr.logregister.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.logregister.bean.RdDepartments;

import java.util.List;

public interface SelectLoginPointView extends IBaseView {

    void showSelectPoint(List<RdDepartments> data);

    void showError();

    void noPoint();

    void toMain();
}
