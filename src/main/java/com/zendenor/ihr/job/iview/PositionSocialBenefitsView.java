/*
 * Declares no methods of its own, so implementers carry only the IBaseView contract.
 */
package com.zendenor.ihr.job.iview;

import com.common.base.IBaseView;

public interface PositionSocialBenefitsView extends IBaseView{

}
