package com.zendenor.ihr.citypicker.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.citypicker.contract.CityPickerContract;

/**
 * 城市选择：数据来自本地基础数据，无网络请求
 */
public class CityPickerPresenter extends BasePresenter<CityPickerContract.IView> implements CityPickerContract.IPresenter {

    public CityPickerPresenter(CityPickerContract.IView view) {
        super(view);
    }
}
