/*
 * Ties presenter, model and view together for a home screen. The presenter refreshes a banner and
 * manager data, and the model turns an RdManagerCount into a list of RdHomeBean items. The view
 * can remove the banner, add it from a BannerBean list, or show the home items.
 */
package com.zendenor.ihr.resume.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RdHomeBean;

import java.util.List;

public interface RdUserHomeContract {

    interface IPresenter extends IBasePresenter {

        void refreshBanner();

        void refreshRDManagerData(boolean isFirst);

        void checkWhenViewActive();
    }


    interface IModel {

        List<RdHomeBean> getRdHomeBeans(RdManagerCount rdManagerCount);
    }

    interface IView extends IBaseView {

        void removeBannerView();

        void addBannerView(List<BannerBean> bannerList);

        void showRdHomeData(List<RdHomeBean> dataList);
    }



}
