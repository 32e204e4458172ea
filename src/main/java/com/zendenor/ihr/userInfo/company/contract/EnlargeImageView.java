/*
 * Image-enlarging screen callback that adds one string-taking method to IBaseView.
 */
package com.zendenor.ihr.userInfo.company.contract;

import com.common.base.IBaseView;

public interface EnlargeImageView extends IBaseView {

    void getCertificateInfo(String str);


}
