/*
 * View callbacks for a paged job list. The presenter pushes a page, an error or a no-position
 * state, and reads back the paging info and the current item count.
 */
package com.zendenor.ihr.userInfo.posmagpublish.contract;

import com.common.base.IBaseView;
import com.common.bean.ListData;
import com.common.bean.Pager;
import com.zendenor.ihr.job.bean.JobDtoBean;

public interface JobManagerView extends IBaseView {



    void showJobList(ListData<JobDtoBean> data);

    void showError();

    void showErrorNoposition();

    Pager getPagermsg();

    int getDataSize();


}
