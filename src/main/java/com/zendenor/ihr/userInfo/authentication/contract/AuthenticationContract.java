/*
 * Pairs a view and a presenter for file upload: the presenter's startUpLoad takes the file, URL
 * and type, and the view receives the server's reply text through setPhoto.
 */
package com.zendenor.ihr.userInfo.authentication.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;

import java.io.File;

public interface AuthenticationContract {

    interface IView extends IBaseView {
        void setPhoto(String key);
    }

    interface IPresenter extends IBasePresenter {
        void startUpLoad(File file, String url, String UploadType);
    }


}
