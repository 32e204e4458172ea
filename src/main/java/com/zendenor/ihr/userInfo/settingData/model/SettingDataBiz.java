/*
 * Fetches company detail from the server through one shared instance, caches the result in the
 * Profile store and reports it to a BizListener. getInstance creates the instance lazily, with a
 * null check before and after taking a lock, so concurrent first calls still end with a single
 * object. getCompanyInfo then issues an asynchronous GET without parameters and routes success or
 * error to the caller's listener.
 */
package com.zendenor.ihr.userInfo.settingData.model;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.file.Profile;
import com.common.okhttp.HttpClient;
import com.common.okhttp.i.HttpListener;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;

import java.io.Serializable;

public class SettingDataBiz implements Serializable {

    static SettingDataBiz instance;

    private SettingDataBiz() {
    }

    /**
     * @return 当前类的一个实例。
     */
    public static SettingDataBiz getInstance() {
        if (instance == null) {
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new SettingDataBiz();
                }
            }
        }
        return instance;
    }

    public void getCompanyInfo(final BizListener<CompanyInfoBean> bizListener) {
        String url = "https://api.example/ihrapi/company/detailinfo";
        // The TypeReference lets the parser decode the HttpResult wrapper with CompanyInfoBean as
        // its payload before onSuccess receives the bean.
        HttpClient.getAsync(url, null, new HttpListener<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean bean) {
                //保存公司详情
                try {
                    Profile.get().setComDetail(bean);
                } catch (Exception e) {
                    // A failed cache write is only printed, and the listener below still receives
                    // success.
                    e.printStackTrace();
                }
                //不管保存是否成功。都传递给UI成功。
                bizListener.onSuccess(bean);
            }

            @Override
            public void onErr(int taskId, String errMessage, CompanyInfoBean bean) {
                // Only the task id and message reach the listener; the error bean is dropped.
                bizListener.onFailed(taskId, errMessage);
            }
        }, new TypeReference<HttpResult<CompanyInfoBean>>() {
        });
    }
}
