/*
 * Screen contract adding one call that shows a message dialog.
 */
package com.zendenor.ihr.job.iview;

import com.common.base.IBaseView;

public interface PositionDescriptionView extends IBaseView{

    void IknowDialog(String msg);
}
