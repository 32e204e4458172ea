/*
 * Empty view and presenter interfaces for the city picker's MVP pairing.
 */
package com.zendenor.ihr.citypicker.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;

public interface CityPickerContract {
    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {

    }
}
