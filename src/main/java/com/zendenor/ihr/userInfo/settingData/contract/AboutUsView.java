package com.zendenor.ihr.userInfo.settingData.contract;

import com.common.base.IBaseView;

/**
 * 关于我们
 */

public interface AboutUsView extends IBaseView {
}
