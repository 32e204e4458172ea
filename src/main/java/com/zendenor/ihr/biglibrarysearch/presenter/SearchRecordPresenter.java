/*
 * Gives the search-record screen its starting city, using the same lookup order as
 * SearchListPresenter.
 */
package com.zendenor.ihr.biglibrarysearch.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.file.Profile;
import com.zendenor.ihr.biglibrarysearch.contract.SearchContract;

public class SearchRecordPresenter extends BasePresenter<SearchContract.IRecordView> implements SearchContract.IRecordPresenter {


    public SearchRecordPresenter(SearchContract.IRecordView view) {
        super(view);
    }

    /**
     * Tries the saved city-list entry, then the map-location city, each only with a non-empty
     * name, and otherwise uses "全国" with "489". An exception also gives that default when the view
     * is non-null.
     */
    @Override
    public void setCityData() {
        try {
            if (Profile.get().getCityListData() != null
                    &&Profile.get().getCityListData().getName()!=null
                    &&!Profile.get().getCityListData().getName().isEmpty()) {
                view.setCity(Profile.get().getCityListData().getName(), Profile.get().getCityListData().getCode());
            }else if (Profile.get().getMapLocation() != null
                    &&Profile.get().getMapLocation().getCityName()!=null
                    &&!Profile.get().getMapLocation().getCityName().isEmpty()) {
                view.setCity(Profile.get().getMapLocation().getCityName(), Profile.get().getMapLocation().getCityCode());
            }else{
                view.setCity("全国", "489");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(view!=null)
                view.setCity("全国", "489");
        }
    }

    }
