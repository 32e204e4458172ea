/*
 * Stores the user's profile data as JSON strings in the "ihr_profile" SharedPreferences file
 * through SpCacheClient, and reads it back with fastjson. Each typed setter writes under a key,
 * and its getter parses the string under the same key. That key is mostly the fully qualified
 * class name of the bean, so a getter returns what the matching setter last wrote. All instances
 * share the static cache, and get() hands out one lazily created instance; the static cache and
 * clear methods work on the same store without needing it.
 */
package com.common.file;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.bean.ListData;
import com.common.bean.MapLocation;
import com.zendenor.ihr.citypicker.model.CityListData;
import com.zendenor.ihr.im.bean.ImAccountBean;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

/**
 * 用户信息
 */
public class Profile implements iProfile {
    static ICacheInterface cacheUtil = new SpCacheClient("ihr_profile");

    public static void cache(String key, String value) {
        // The value is JSON-encoded like every other entry, so a plain string is stored in quoted
        // form and must be read back through a JSON parse.
        cacheUtil.cache(key, value);
    }

    public static void clear() {
        // Removes every entry in the profile file, including the login data and the user id.
        cacheUtil.clear();
    }

    static Profile instance;

    public static Profile get() {
        if (null == instance) {
            instance = new Profile();
        }
        return instance;
    }

    private Profile() {

    }

    public void cache(Object object) {
        // Keys by the object's runtime class name, which pairs with get(Class) for the same class.
        cacheUtil.cache(object.getClass().getName(), object);
    }

    public <T> T get(Class<T> clazz) {
        return getData(clazz.getName(), clazz);
    }

    public <T> T getData(String key, Class<T> clazz) {
        // Returns whatever fastjson produces for the stored string; a missing key is read as an
        // empty string.
        return JSON.parseObject(cacheUtil.get(key), clazz);
    }

    public <T> T getData(String key, TypeReference<T> typeReference) {
        return JSON.parseObject(cacheUtil.get(key), typeReference);
    }

    @Override
    public ImAccountBean getImAccount() {
        return getData(ImAccountBean.class.getName(), new TypeReference<ImAccountBean>() {
        });
    }

    @Override
    public void setImAccount(ImAccountBean imAccount) {
        // The key is the argument's runtime class name, which matches getImAccount's lookup when a
        // plain ImAccountBean is passed.
        cacheUtil.cache(imAccount.getClass().getName(), imAccount);
    }

    @Override
    public CompanyInfoBean getComDetail() {
        return getData(CompanyInfoBean.class.getName(), new TypeReference<CompanyInfoBean>() {
        });
    }

    @Override
    public void setComDetail(CompanyInfoBean comDetail) {
        cacheUtil.cache(CompanyInfoBean.class.getName(), comDetail);
    }

    @Override
    public void setUserState(UserCurrentStateBean data) {
        cacheUtil.cache(UserCurrentStateBean.class.getName(), data);
    }

    @Override
    public UserCurrentStateBean getUserState() {
        return getData(UserCurrentStateBean.class.getName(), new TypeReference<UserCurrentStateBean>() {
        });
    }

    @Override
    public void setPublishlist(ListData<JobDtoBean> data) {
        // Published and unpublished job lists share the JobDtoBean class name as a key base and
        // differ only by suffix, so they never overwrite each other or a bare JobDtoBean entry.
        cacheUtil.cache(JobDtoBean.class.getName() + "Publish", data);
    }

    @Override
    public ListData<JobDtoBean> getPublishlist() {
        return getData(JobDtoBean.class.getName() + "Publish", new TypeReference<ListData<JobDtoBean>>() {
        });
    }

    @Override
    public void setUnPublishlist(ListData<JobDtoBean> data) {
        cacheUtil.cache(JobDtoBean.class.getName() + "unPublish", data);
    }

    @Override
    public ListData<JobDtoBean> getUnPublishlist() {
        return getData(JobDtoBean.class.getName() + "unPublish", new TypeReference<ListData<JobDtoBean>>() {
        });
    }

    @Override
    public void setLogInData(LogInAccount data) {
        cacheUtil.cache(data.getClass().getName(), data);
    }

    @Override
    public LogInAccount getLogInData() {
        return getData(LogInAccount.class.getName(), new TypeReference<LogInAccount>() {
        });
    }

    public void clearLogInData() {
        // Removes only the login entry and leaves the rest of the profile in place.
        cacheUtil.clear(LogInAccount.class.getName());
    }
    @Override
    public void setUserName() {

    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public void setSelectPointData(String data) {
        // Stored under a fixed key rather than a class name; the getter parses it back as a
        // String.
        cacheUtil.cache("SelectPointid", data);
    }

    @Override
    public String getSelectPointData() {
        return getData("SelectPointid", new TypeReference<String>() {
        });
    }

    @Override
    public MapLocation getMapLocation() {
        return getData(MapLocation.class.getName(), new TypeReference<MapLocation>() {
        });
    }

    @Override
    public void setMapLocation(MapLocation MapLocation) {
        cacheUtil.cache(MapLocation.getClass().getName(), MapLocation);
    }

    @Override
    public CityListData getCityListData() {
        return getData(CityListData.class.getName(), new TypeReference<CityListData>() {
        });
    }

    @Override
    public void setCityListData(CityListData cityListData) {
        // A null list is ignored, so the previously cached city list stays in place.
        if (cityListData!=null) {
            cacheUtil.cache(cityListData.getClass().getName(), cityListData);
        }
    }

    @Override
    public UserInfoBean getUserDetail() {
        return getData(UserInfoBean.class.getName(), new TypeReference<UserInfoBean>() {
        });
    }

    @Override
    public void setUserDetail(UserInfoBean userDetail) {
        cacheUtil.cache(userDetail.getClass().getName(), userDetail);
    }

    public String getUserId() {
        // The id is stored JSON-encoded by setUserId, so it is parsed back as a String.
        return getData("userId", String.class);
    }

    public void setUserId(String userId) {
        // Stored JSON-encoded under the fixed key "userId"; clearUserId removes only this key.
        cacheUtil.cache("userId", userId);
    }

    public void clearUserId() {
        cacheUtil.clear("userId");
    }

}
