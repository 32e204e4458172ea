package com.common.cmmutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.enums.UserTypeEnum;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.common.sqlite.ReadPositionSQl;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.job.view.PositionManagerActivity;
import com.zendenor.ihr.job.view.PositionModificationActivity;
import com.zendenor.ihr.login.LogInAccount;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 常用工具方法
 */
public class MyUtil {
    private static final String FILE_PROVIDER = "com.zendenor.ihr.fileprovider";
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static String deviceId;
    private static long lastClickTime = 0;

    /*----------------------------- toast -----------------------------*/

    public static void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg) || MyApp.context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.context, msg, duration).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApp.context, msg, duration).show();
                }
            });
        }
    }

    /*----------------------------- 登录 / 设备 -----------------------------*/

    public static String getAccessToken() {
        return isEmpty(SPUtil.getString("access_token"));
    }

    public static String getRefreshToken() {
        return isEmpty(SPUtil.getString("refresh_token"));
    }

    /**
     * 设备标识：由 ANDROID_ID 与（有权限时的）设备号、SIM 序列号组成的 UUID
     */
    public static synchronized String getDeviceID() {
        if (deviceId != null) {
            return deviceId;
        }
        Context context = MyApp.getContext();
        String androidId = "";
        String tmDevice = "";
        String tmSerial = "";
        try {
            androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            // 无权限或 Android 10 以上不可读取
            tmDevice = "";
            tmSerial = "";
        }
        deviceId = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode()).toString();
        return deviceId;
    }

    public static boolean isRDUser() {
        LogInAccount account = Profile.get().getLogInData();
        return account != null && account.getUserType() == UserTypeEnum.RD.getValue();
    }

    /*----------------------------- 版本 -----------------------------*/

    public static String getVersionName() {
        return NetParams.getAppVersionName(MyApp.getContext());
    }

    public static String getAppVersionName() {
        return getVersionName();
    }

    public static String getAppInfo_VersionName() {
        return getVersionName();
    }

    /*----------------------------- UI -----------------------------*/

    public static void hideSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyBoardActivity(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideSoftKeyBoard(activity);
        }
    }

    public static void showSoftKeyBoard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 全屏：隐藏状态栏和导航栏
     */
    public static void hideSystemUI(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 左右晃动提示输入有误
     */
    public static void shakeView(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, dip2px(6), 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public static int dip2px(float dpValue) {
        float scale = MyApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getMeasuredHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    public static boolean isMiUi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyMe() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.US).contains("flyme");
    }

    /**
     * 500ms 内的重复点击返回 true（拦截）
     */
    public static synchronized boolean isClickIntercept() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /*----------------------------- 文本 -----------------------------*/

    /**
     * null 转为 ""
     */
    public static String isEmpty(String str) {
        return str == null ? "" : str;
    }

    public static void isTextViewEmpty(String str, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    /**
     * 保留换行的文本
     */
    public static Spanned formatString(String str) {
        String text = TextUtils.htmlEncode(isEmpty(str)).replace("\r\n", "<br>").replace("\n", "<br>");
        return Html.fromHtml(text);
    }

    /**
     * 福利编号（逗号分隔）转为福利名称
     */
    public static CharSequence onSetBenefit(String benefitCodes) {
        if (TextUtils.isEmpty(benefitCodes)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String code : benefitCodes.split(",")) {
            String name = BaseDataUtil.getString(BaseDataUtil.Type.benefit, code.trim());
            if (!TextUtils.isEmpty(name)) {
                if (sb.length() > 0) {
                    sb.append("，");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * 把逗号、分号或空白分隔的文本拆为列表（邮箱列表）
     */
    public static List<String> getListStr(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String s : str.split("[,;，；\\s]+")) {
            if (s.trim().length() > 0) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * 按 scale 位小数四舍五入，去掉末尾的 0
     */
    public static String BigDecimal(double value, int scale) {
        java.math.BigDecimal b = new java.math.BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP);
        String s = b.stripTrailingZeros().toPlainString();
        return s;
    }

    /**
     * 汉字转拼音（小写，无空格）
     */
    public static String getPinYin(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            android.icu.text.Transliterator t = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            return t.transliterate(str).replace(" ", "");
        } catch (Throwable e) {
            e.printStackTrace();
            return str.toLowerCase(Locale.US);
        }
    }

    /**
     * 日期文本（毫秒数或 yyyy-MM-dd...）转为 yyyy-MM-dd
     */
    public static String formatDate(String date) {
        Date d = TimeUtil.parse(date);
        if (d == null) {
            return isEmpty(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /**
     * 1970 年起的分钟数转为 yyyy-MM-dd
     */
    public static String showformatDate70(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(minutes * 60000L));
    }

    /**
     * 今天起 days 天后的日期 yyyy-MM-dd
     */
    public static String getTimeago(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 刷新时间距当前时间多久
     */
    public static String getTime(String refreshDate, String currentDate) {
        Date refresh = TimeUtil.parse(refreshDate);
        Date current = TimeUtil.parse(currentDate);
        if (refresh == null || current == null) {
            return "";
        }
        long minutes = (current.getTime() - refresh.getTime()) / 60000L;
        if (minutes < 1) {
            return "刚刚刷新";
        } else if (minutes < 60) {
            return minutes + "分钟前刷新";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前刷新";
        } else {
            return minutes / (24 * 60) + "天前刷新";
        }
    }

    /**
     * 随机串
     *
     * @param numberFlag true 只含数字
     * @param length     长度
     */
    public static String createRandom(boolean numberFlag, int length) {
        String table = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(table.charAt(random.nextInt(table.length())));
        }
        return sb.toString();
    }

    public static String encUseBase64(String str) throws UnsupportedEncodingException {
        return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /*----------------------------- 跳转 -----------------------------*/

    /**
     * @param templateType 1 修改已有职位（templateId 为职位编号），2 模板，3 输入的职位名称，4 草稿
     */
    public static void onInToManagerActivity(Context context, int templateType, String templateName, String templateId) {
        if (templateType == 1) {
            PositionModificationActivity.invoke(context, templateId);
        } else {
            PositionManagerActivity.invoke(context, templateType, templateName, templateId);
        }
    }

    /*----------------------------- web -----------------------------*/

    public static void setWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 给页面写入用户 id 的 cookie
     */
    public static void setUidCookie(String url) {
        LogInAccount account = Profile.get().getLogInData();
        if (account == null) {
            return;
        }
        setCookies(url, "uid=" + account.getUserId(), "at=" + getAccessToken(), "rt=" + getRefreshToken());
    }

    /**
     * 给页面写入登录凭证的 cookie
     */
    public static void setSynCookies(String url, String accessToken) {
        setCookies(url, "at=" + isEmpty(accessToken), "rt=" + getRefreshToken());
    }

    private static void setCookies(String url, String... cookies) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*----------------------------- 文件 -----------------------------*/

    public static File onSaveImage(Context context, Bitmap bitmap, String name) {
        return onSaveImage(context, bitmap, name, 1);
    }

    /**
     * 保存图片到缓存目录
     *
     * @param type 1 JPEG，2 PNG
     */
    public static File onSaveImage(Context context, Bitmap bitmap, String name, int type) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + (type == 2 ? ".png" : ".jpg"));
        FileOutputStream out = null;
        boolean saved = false;
        try {
            out = new FileOutputStream(file);
            boolean ok = bitmap.compress(type == 2 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            saved = ok;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!saved) {
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * 安装 apk；Android 7.0 以上通过 FileProvider 授权
     */
    public static void installAPK(Uri uri) {
        Context context = MyApp.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri target = uri;
        if (Build.VERSION.SDK_INT >= 24 && "file".equals(uri.getScheme())) {
            target = FileProvider.getUriForFile(context, FILE_PROVIDER, new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(target, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /*----------------------------- 已读标记 -----------------------------*/

    public static void setReadPosition(String resumeNo) {
        if (TextUtils.isEmpty(resumeNo)) {
            return;
        }
        new ReadPositionSQl(MyApp.getContext()).insert(resumeNo);
    }

    public static boolean getIsReadEdMap(Map<String, Boolean> map, String number) {
        if (map == null || number == null) {
            return false;
        }
        Boolean read = map.get(number);
        return read != null && read;
    }
}
