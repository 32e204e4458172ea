/*
 * Presenter for the recruiter home screen: start() loads the banner and the manager counts, and
 * each result is pushed to the view from its observer callback. The constructor registers with
 * EventBus and onDestroy unregisters, so a job-list change event only sets a flag.
 * checkWhenViewActive later turns that flag into one reload of the counts.
 */
package com.zendenor.ihr.resume.presenter;

import android.view.View;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.SetUtil;
import com.common.events.MiniJobListChangedEvent;
import com.common.http.BizObserver;
import com.zendenor.ihr.R;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.rd.RdBiz;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RdHomeBean;
import com.zendenor.ihr.resume.contract.RdUserHomeContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RdUserHomePresenter extends BasePresenter<RdUserHomeContract.IView>
    implements RdUserHomeContract.IPresenter {

  private RdUserHomeContract.IModel mModel;
  /**
   * Set by each job-list change event and cleared only when checkWhenViewActive consumes it.
   */
  private boolean isJobChanged = false;
  /**
   * Set on both success and failure, so a job change can trigger a reload even after a failed
   * first load.
   */
  private boolean isLoadedOnce = false;

  public RdUserHomePresenter(RdUserHomeContract.IView view, RdUserHomeContract.IModel model) {
    super(view);
    mModel = model;
    // 向EventBus注册
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    // 向EventBus解注册
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe public void onJobChangedEvent(MiniJobListChangedEvent event) {
    isJobChanged = true;
  }

  @Override public void start() {
    refreshBanner();
    refreshRDManagerData(false);
  }

  @Override public void checkWhenViewActive() {
    // If the event arrives before the first count request returns, isLoadedOnce is still false and
    // the flag stays true, so the reload happens on the next activation after loading.
    if (isLoadedOnce && isJobChanged) {
      isJobChanged = false;
      refreshRDManagerData(false);
    }
  }

  @Override public void refreshBanner() {
    BasicBiz.getInstance().getBannerData(new BizObserver<List<BannerBean>>() {
      @Override public void onSuccess(HttpResult<List<BannerBean>> result) {
        List<BannerBean> bannerBeanList = result.getData();
        // An empty banner list removes the banner view instead of showing an empty one.
        if (SetUtil.isEmpty(bannerBeanList)) {
          view.removeBannerView();
        } else {
          view.addBannerView(bannerBeanList);
        }
      }

      // On failure the current banner view is left untouched.
      @Override public void onFailed(int code, String msg, List<BannerBean> list) {
      }

      @Override public int getViewTaskId() {
        return taskId;
      }
    });
  }

  @Override public void refreshRDManagerData(final boolean isByUser) {
    // When isByUser is true, no loading indicator is shown here or hidden on success.
    if (!isByUser) {
      view.onLoading(view.getContext().getString(R.string.loading));
    }
    RdBiz.getInstance().getRdManagerCount(new BizObserver<RdManagerCount>() {
      @Override public void onSuccess(HttpResult<RdManagerCount> result) {
        isLoadedOnce = true;
        if (!isByUser) {
          view.onHide();
        }
        // The model turns the raw counts into the list items the view displays.
        List<RdHomeBean> rdHomeBeens = mModel.getRdHomeBeans(result.getData());
        view.showRdHomeData(rdHomeBeens);
      }

      @Override public void onFailed(int code, String msg,RdManagerCount def) {
        isLoadedOnce = true;
        if (view != null) {
          if (isByUser) {
            // Only a user-triggered refresh clears the list data, by passing null, before the
            // error is shown.
            view.showRdHomeData(null);
          }
          view.onError(0, msg, "重试", new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Retry passes false so the loading indicator is shown again.
              refreshRDManagerData(false);
            }
          });
        }
      }

      @Override public int getViewTaskId() {
        return taskId;
      }
    });
  }
}
