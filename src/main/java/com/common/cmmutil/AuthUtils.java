/*
 * Turns a user's company and personal verification codes into a verified yes/no check and into a
 * short HTML-styled prompt. Both methods read getState() as the company code and
 * getPersonalState() as the personal code from the same bean, and the prompt is chosen by the
 * company code first, then by the personal code.
 */
package com.common.cmmutil;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;

import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

/**
 * 认证工具类
 */

public class AuthUtils {

    /**
     * Company codes are compared against getState() and the personal codes below against
     * getPersonalState(), so equal numbers such as 30 in both groups do not mix.
     */
    private static final int COMPANY_UN_UPLOAD = 10;//未上传
    private static final int COMPANY_AUTH_FAIL = 30;//认证失败
    private static final int COMPANY_WATTING_AUTH = 20;//待审核
    private static final int COMPANY_AUTH_SUCCESS = 40;//认证通过
    private static final int PERSONAL_AUTH_SUCCESS = 20;//个人认证状态-认证通过
    private static final int PERSONAL_UNUPLOAD = 10;//个人认证状态-未上传
    private static final int PERSONAL_UNUPLOAD_QUALIFICATION = 15;//个人认证状态-未上传证书
    private static final int PERSONAL_WATTING_AUTH = 16;//个人认证状态-审核中
    private static final int PERSONAL_WATTING_AUTH_2 = 17;//个人认证状态-审核中
    private static final int PERSONAL_WATTING_AUTH_3 = 18;//个人认证状态-审核中
    private static final int PERSONAL_AUTH_FAIL = 30;//个人认证状态-认证失败
    private static final int PERSONAL_AUTH_FAIL_2 = 32;//个人认证状态-认证失败

    /**
     * @param bean 用户当前认证状态
     * @return 是否认证成功
     */
    public static boolean isAuthSuccess(@NonNull UserCurrentStateBean bean) {
        // True only when both codes show success, company 40 and personal 20; company 40 with
        // personal 16 gives false.
        return (bean.getState() == COMPANY_AUTH_SUCCESS && bean.getPersonalState() == PERSONAL_AUTH_SUCCESS);
    }

    /**
     * Returns white text, with a red underlined action where the user can act, or null when no
     * case matches, for example company 40 with personal 20, company 20 with personal 20, or any
     * unlisted company code.
     */
    public static Spanned getAuthFailReasion(@NonNull UserCurrentStateBean bean) {
        Spanned spanned = null;
        switch (bean.getState()) {
            case COMPANY_UN_UPLOAD:
                spanned = Html.fromHtml("<font color=#ffffff >认证后才可以正常使用招聘功能哦，</font>" + "<u><font color=#ff5959>立即认证</font></u>");
                break;
            case COMPANY_WATTING_AUTH:
                // Under a pending company review the prompt follows the personal code: 10 or 15
                // asks to verify, 16 to 18 says the review is running, 30 or 32 asks to verify
                // again.
                switch (bean.getPersonalState()) {
                    case PERSONAL_UNUPLOAD:
                    case PERSONAL_UNUPLOAD_QUALIFICATION:
                        spanned = Html.fromHtml("<font color=#ffffff >认证后才可以正常使用招聘功能哦，</font>" + "<u><font color=#ff5959>立即认证</font></u>");
                        break;
                    case PERSONAL_WATTING_AUTH:
                    case PERSONAL_WATTING_AUTH_2:
                    case PERSONAL_WATTING_AUTH_3:
                        spanned = Html.fromHtml("<font color=#ffffff >您的认证正在审核，请耐心等待</font>");
                        break;
                    case PERSONAL_AUTH_FAIL:
                    case PERSONAL_AUTH_FAIL_2:
                        spanned = Html.fromHtml("<font color=#ffffff >对不起，您的认证审核失败，</font>" + "<u><font color=#ff5959>重新认证</font></u>");
                        break;
                }
                break;
            case COMPANY_AUTH_FAIL:
                spanned = Html.fromHtml("<font color=#ffffff >对不起，您的认证审核失败，</font>" + "<u><font color=#ff5959>重新认证</font></u>");
                break;
            case COMPANY_AUTH_SUCCESS:
                // Same personal-code mapping as the pending branch, so a verified company with
                // personal 16 still shows the in-review message.
                switch (bean.getPersonalState()) {
                    case PERSONAL_UNUPLOAD:
                    case PERSONAL_UNUPLOAD_QUALIFICATION:
                        spanned = Html.fromHtml("<font color=#ffffff >认证后才可以正常使用招聘功能哦，</font>" + "<u><font color=#ff5959>立即认证</font></u>");
                        break;
                    case PERSONAL_WATTING_AUTH:
                    case PERSONAL_WATTING_AUTH_2:
                    case PERSONAL_WATTING_AUTH_3:
                        spanned = Html.fromHtml("<font color=#ffffff >您的认证正在审核，请耐心等待</font>");
                        break;
                    case PERSONAL_AUTH_FAIL:
                    case PERSONAL_AUTH_FAIL_2:
                        spanned = Html.fromHtml("<font color=#ffffff >对不起，您的认证审核失败，</font>" + "<u><font color=#ff5959>重新认证</font></u>");
                        break;
                }
                break;
        }
        return spanned;
    }

}
