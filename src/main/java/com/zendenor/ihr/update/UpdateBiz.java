/*
 * Static helper that fetches update information with a GET request and hands the parsed UpdateInfo
 * to the given BizObserver through an HttpObserver wrapper.
 */
package com.zendenor.ihr.update;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.userInfo.userFragment.bean.UpdateInfo;

public class UpdateBiz {


    private UpdateBiz() {
    }

    /**
     * 请求更新信息
     */
    public static void requestUpdateInfo(BizObserver<UpdateInfo> observer) {

        new HTTP.Builder<UpdateInfo>("https://apiapp.recruit.example/settings/version.do", null)
                .addSubscribe(new HttpObserver<UpdateInfo>(observer) {
                                  // The anonymous TypeReference subclass keeps the generic type
                                  // HttpResult<UpdateInfo> at runtime, so fastjson can parse the
                                  // nested type.
                                  @Override public TypeReference<HttpResult<UpdateInfo>> getDataType() {
                                      return new TypeReference<HttpResult<UpdateInfo>>(){};
                                  }
                              }
                ).get();
    }

}
