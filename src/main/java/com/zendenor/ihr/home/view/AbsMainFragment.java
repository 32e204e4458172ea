package com.zendenor.ihr.home.view;

import com.common.base.mvpbase.IBasePresenter;
import com.common.base.mvpbase.MvpContractFragment;
import com.common.callback.ReqFocusObserver;

/**
 * 主页内容一级Tab Fragment
 */
public abstract class AbsMainFragment<P extends IBasePresenter> extends MvpContractFragment<P> implements ReqFocusObserver {

}
