/*
 * Shared app constants: a status flag and the allowed selection counts, where 999 means unlimited,
 * which ConditionHeadFragment's counter shows as Unlimited or 不限.
 */
package com.zendenor.commonwidget.constant;

/**
 * 公用变量
 * ClassName: Constants
 */
public interface Constants {

	 /**
     * 全局变量 C_APP_STATUS_FLAG
     */
    public static final boolean C_APP_STATUS_FLAG = false;

    /**
     * 选择信号数
     */
    public static final int CHOICE_NUMBER_UNLIMIT = 999;
    public static final int CHOICE_NUMBER_TEN = 10;
    public static final int CHOICE_NUMBER_FIVE = 5;
	public static final int CHOICE_NUMBER_THREE = 3;
	public static final int CHOICE_NUMBER_SIGNAL = 1;
}
