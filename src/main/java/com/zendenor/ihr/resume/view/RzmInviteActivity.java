/*
 * An Android screen that collects an interview invitation (time, address, contact name, mobile or
 * landline phone, optional remark) and posts it for one resume and job through RzmDetailBiz. The
 * target is carried in a ParamsWrapper built either from a resume detail or from an IM session,
 * passed as a Serializable extra and kept across saved state. initView pre-fills the fields from
 * the request cached by the last send, or else from the user and company profile. Text watchers
 * keep the nameEdit and phoneEdit flags current, and notifySendTv enables sending only when both
 * are true. getInviteContent validates the fields and builds the request; postInvite caches it,
 * sends it and finishes the screen with RESULT_OK on success.
 */
package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.TimePickerView;
import com.common.UM.UmHelper;
import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.callback.DialogViewCallback;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.common.enums.RzmResourceEnum;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.common.widget.dialog.ViewUtilsDialog;
import com.netease.nim.uikit.session.module.input.ActionsPanel;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.logregister.module.OnSoftKeyBoardListener;
import com.zendenor.ihr.logregister.module.ViewUtil;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.SendInterViewReq;
import com.zendenor.ihr.resume.model.RzmDetailBiz;
import com.zendenor.mapwidget.activity.HomeAddressSelectActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 简历发送面试邀请页面
 */
public class RzmInviteActivity extends AbsBaseActivity {

    public static final int REQ_CODE = 1998;
    private static final String EXTRA_PARAMS = "EXTRA_PARAMS";
    static String USER_NAME = "username";
    static String resumeNo = "resumeNum";
    /**
     * SPUtil key under which the last request built for sending is stored by cacheInputData and
     * read back in initView to pre-fill the form.
     */
    private final String INVITE_HISTORY = "inviteHistory";
    /**
     * Request code for the remark screen; onActivityResult reads the returned text from the
     * "value" extra.
     */
    private final int REQ_MARK = 1001;
    private TimePickerView pickerTime;
    /**
     * After initView, calendarResult refers to this same object, so a time chosen in the picker
     * also changes calendarDisplay.
     */
    private Calendar calendarDisplay = Calendar.getInstance();
    private Calendar calendarResult = Calendar.getInstance();
    /**
     * Set when the screen is created; it is the earliest time the picker offers and the bound for
     * rejecting past selections.
     */
    private Calendar calendarStart = Calendar.getInstance();
    private Dialog phoneSelectPop;//电话类型选择框
    private RadioGroup mRadioGroup;
    /**
     * True for mobile mode (sent as phonetype 1), false for landline mode (phonetype 2) with area
     * code, number and extension fields.
     */
    private boolean isTelNumMobile = true;
    private LatLonPoint latLonPoint = null;
    private EditText mobileTv;
    private Button interviewBtn;
    /**
     * Both must be true before notifySendTv enables the send button and highlights the right-hand
     * menu text.
     */
    private boolean nameEdit = false, phoneEdit = false;
    private EditText linkManTv;
    private EditText telephoneI;
    private EditText telephoneII;
    private Date startDate = new Date();
    /**
     * Landline progress flags set by the watchers: the area code has more than 2 characters and
     * the number has more than 5.
     */
    private boolean tel1 = false, tel2 = false;
    /**
     * Set by getContent(id, true) when a required field is empty; while it is set, later required
     * reads return null at once, so one failure stops the whole validation pass.
     */
    private boolean verifyFalse = false;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private View mRootLayout;//根View
    private View mContentLayout;//内容区域根View

    private ParamsWrapper mParams;

    /**
     * Packs the wrapper as a Serializable extra; onCreate reads it back under the same key.
     */
    public static Intent invokeIntent(Context context, ParamsWrapper mParams) {
        Intent intent = new Intent(context, RzmInviteActivity.class);
        intent.putExtra(EXTRA_PARAMS, mParams);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is checked first so the wrapper survives recreation. It is set before
        // super.onCreate runs, so it is already in place for the base class setup.
        if (savedInstanceState != null)
            mParams = (ParamsWrapper) savedInstanceState.getSerializable(EXTRA_PARAMS);
        else
            mParams = (ParamsWrapper) getIntent().getSerializableExtra(EXTRA_PARAMS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Defensive guard; the framework normally passes a non-null bundle here.
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putSerializable(EXTRA_PARAMS, mParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_invite;
    }

    @Override
    protected String initTitle() {
        return "面试邀请";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 equals Activity.RESULT_OK; the remark screen returns its text in the "value" extra.
        if (requestCode == REQ_MARK && -1 == resultCode) {
            showTv(R.id.markTv, data.getStringExtra("value"));
        }
        // Request 101 is the address picker started from onClick. Result 102 carries a PoiItem and
        // 103 a search Tip; both carry the display text in "detail_address". Each stores a
        // coordinate in latLonPoint that is passed back the next time the picker opens.
        if (requestCode == 101 && resultCode == 102) {
            try {
                PoiItem poiItem = data.getParcelableExtra("result_value");
                String add = data.getStringExtra("detail_address");
                latLonPoint = poiItem.getLatLonPoint();
                showTv(R.id.locTv, "" + add);
                // This log call runs after the text and coordinate are stored, so a missing POI
                // extension only throws into the catch below and does not lose the address.
                LogUtils.e(poiItem.getAdName() + poiItem.getTitle() + poiItem.getBusinessArea() + poiItem.getCityName() + poiItem.getProvinceName() + poiItem.describeContents() + poiItem.getPoiExtension().describeContents() + poiItem.getSnippet());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == 103) {
            try {
                Tip poiItem = data.getParcelableExtra("detail_address_tip");
                String add = data.getStringExtra("detail_address");
                latLonPoint = poiItem.getPoint();
                showTv(R.id.locTv, "" + add);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void initView() {

        mRootLayout = getView(R.id.act_rzm_invite);
        mContentLayout = getView(R.id.act_rzm_invite_content);
        // When the keyboard opens or closes, the content view is scrolled so the inputs stay
        // visible.
        mOnGlobalLayoutListener = ViewUtil.doMonitorSoftKeyboard(mRootLayout, new OnSoftKeyBoardListener() {
            @Override
            public void hasShow(boolean open) {
                scrollToMatchWindow4KeyBoard(open);
            }
        });

        // Taps on these ids are routed to onClick, which filters out double clicks.
        setClick(new int[]{R.id.interviewBtn, R.id.timeLy, R.id.locLy, R.id.linkManLy, R.id.mobileLy, R.id.markLy, R.id.phoneTagTv});
        setRightTv("发送", R.color.c_cc);
        showTv(R.id.toUserTv, mParams.userName + ",您好");
        // Default interview time is tomorrow at 10:00. Seconds and milliseconds keep their current
        // values. Called at 15:20 on the 5th, this gives the 6th at 10:00.
        calendarDisplay = Calendar.getInstance();
        calendarDisplay.add(Calendar.DAY_OF_YEAR, 1);
        calendarDisplay.set(Calendar.HOUR_OF_DAY, 10);
        calendarDisplay.set(Calendar.MINUTE, 0);

        // Aliases the two calendars; from here on they are the same object.
        calendarResult = calendarDisplay;
        mobileTv = (EditText) getView(R.id.mobileTv);
        linkManTv = (EditText) getView(R.id.linkManTv);
        interviewBtn = (Button) getView(R.id.interviewBtn);
        telephoneI = (EditText) getView(R.id.telephoneI);
        telephoneII = (EditText) getView(R.id.telephoneII);
        mobileTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mobile is counted as ready at exactly 11 characters. onTypeMobile recomputes the
                // flag with Validator.isPhoneNumber instead.
                phoneEdit = s.length() == 11;
                notifySendTv();
            }

        });

        telephoneI.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Area code counts only above 2 characters: "010" passes, "01" does not.
                tel1 = s.toString().length() > 2;
                phoneEdit = tel1 && tel2;
                notifySendTv();
            }
        });
        telephoneII.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The landline number counts only above 5 characters. phoneEdit needs both
                // landline flags.
                tel2 = s.toString().length() > 5;
                phoneEdit = (tel1 && tel2);
                notifySendTv();
            }
        });
        linkManTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty contact name makes the name part ready.
                nameEdit = !(isEmpty(s.toString()));
                notifySendTv();
            }
        });
        try {
            // Shows the default time as a 12-hour clock with the locale's AM/PM marker; a time
            // chosen in the picker is later shown in 24-hour form.
            showTv(R.id.timeTv, new SimpleDateFormat("MM-dd ahh:mm", Locale.getDefault()).format(calendarDisplay.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-null only after a previous send on this device, since cacheInputData stores the
        // request just before it is posted.
        SendInterViewReq data = SPUtil.getData(INVITE_HISTORY, new TypeReference<SendInterViewReq>() {
        });//读取缓存

        if (data != null) {//发送时会缓存信息,此处为读取
            try {
                // Both flags start true for cached data. The onTypeMobile or setTelPhone call
                // below then recomputes phoneEdit from the field contents.
                nameEdit = true;
                phoneEdit = true;
                //地址,
                String str = data.getAddress();
                setTextView(R.id.locTv, str);
                //联系人
                str = data.getName();
                setTextView(R.id.linkManTv, str);
                //电话
                str = data.getPhone();
                // Phone type 1 means mobile; any other value is treated as a landline and split
                // into its fields.
                isTelNumMobile = (data.getPhonetype() == 1);

                if (isTelNumMobile) {//手机
                    isTelNumMobile = true;
                    setTextView(R.id.mobileTv, str);
                    onTypeMobile();
                } else {//座机
                    setTelPhone(str);
                }
                str = data.getMark();
                setTextView(R.id.markTv, str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//无缓存则加载默认信息
            if (Profile.get().getUserDetail() != null) {
                showTv(R.id.linkManTv, Profile.get().getUserDetail().getNickName());
                String phoneStr = Profile.get().getUserDetail().getPhone();
                if (!TextUtils.isEmpty(phoneStr)) {
                    // startRight checks that the profile phone begins with a digit; matcher checks
                    // the 11-digit mobile pattern. "13812345678" goes to the mobile field, while
                    // "010-12345678" fails the pattern and is split into landline fields.
                    boolean startRight = Pattern.compile("^(\\d+)(.*)").matcher(phoneStr).matches();
                    boolean matcher = Validator.match(phoneStr, "^1[3|4|5|7|8][0-9]\\d{8}$");
                    if (startRight) {//数字开头
                        if (matcher) {//符合手机号码
                            showTv(R.id.mobileTv, phoneStr);
                            onTypeMobile();
                        } else {// 固定电话
                            setTelPhone(phoneStr);
                        }
                    } else {
                        // A phone that does not start with a digit is dropped and the form stays
                        // in mobile mode with an empty field.
                        showTv(R.id.mobileTv, "");
                        onTypeMobile();
                    }
                } else {
                    showTv(R.id.mobileTv, "");
                    onTypeMobile();
                }
            }
            if (Profile.get().getComDetail() != null) {//公司地址
                // Company address is the default location. Its coordinates are used only when both
                // strings are present; unparsable values leave latLonPoint null.
                showTv(R.id.locTv, Profile.get().getComDetail() == null ? "" : Profile.get().getComDetail().getCompanyaddress());
                if (!TextUtils.isEmpty(Profile.get().getComDetail().getLatitude()) && !TextUtils.isEmpty(Profile.get().getComDetail().getLongitude())) {//转成经纬度
                    try {
                        latLonPoint = new LatLonPoint(Double.valueOf(Profile.get().getComDetail().getLatitude()), Double.valueOf(Profile.get().getComDetail().getLongitude()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Applies the final button state after all pre-filling.
        notifySendTv();
        // Registered here and removed in onDestroy with the same listener instance.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /** 当键盘弹出时, 滑动区域;
     * @param isLayoutChange 键盘是否弹出
     * */
    private void scrollToMatchWindow4KeyBoard(boolean isLayoutChange) {
        // Scrolls up by the avatar_default_60 dimension while the keyboard is shown and back to 0
        // when it hides. The post runs the scroll after the current layout callback returns.
        final int move2Heigth = isLayoutChange ? (int) getResources().getDimension(R.dimen.avatar_default_60) : 0;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mContentLayout.scrollTo(0, move2Heigth);
            }
        });
    }

    /**
     * 按"-"拆分座机号码并填入对应输入框
     */
    private void setTelPhone(String str) {
        try {
            // "010-12345678-123" fills all three fields; "010-12345678" fills two. Parts after the
            // third are ignored. A null string throws into the catch and skips the switch to
            // landline mode.
            String[] split = str.split("-");
            /**分开赋值*/
            int count = 0;
            for (String s : split) {
                if (count == 0)
                    setTextView(R.id.telephoneI, s);
                else if (count == 1)
                    setTextView(R.id.telephoneII, s);
                else if (count == 2)
                    setTextView(R.id.telephoneIII, s);
                count++;
            }
            onTypeTelPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 尝试发送,缓存信息
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Ignores a rapid second tap so the invite is not posted twice.
        if (DClickUtil.doubleClick()) {
            return;
        }
        UmHelper.onEvent("APP100_send_interview_001");
        // When either flag is false the tap does nothing and shows no message.
        if (phoneEdit && nameEdit)//数据符合
            postInvite();
    }

    /**
     * 提交面试邀请
     */
    private void postInvite() {
        // Null means validation failed and a dialog may already be showing.
        SendInterViewReq content = getInviteContent();//提交内容
        if (content != null) {
            showRequestLoading("");
            // Cached before the response arrives, so the next visit is pre-filled even if this
            // send fails.
            cacheInputData(content);
            RzmDetailBiz.getInstance().sendInterView(content, new BizObserver<String>() {
                @Override
                public void onSuccess(HttpResult<String> baseResponse) {
                    hideRequestLoading();
                    showToast("发送成功");
                    setResult(Activity.RESULT_OK);
                    try {//发送成功移除IM中面试邀请
                        // Only invitations opened from IM post InviteSuccessEvent and remove the
                        // invite action from the chat input panel.
                        if (mParams.form == Form.FORM_IM) {
                            EventBus.getDefault().post(new InviteSuccessEvent());
                            ActionsPanel.removeInviteAction();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }

                @Override
                public int getViewTaskId() {
                    return 0;
                }

                @Override
                public void onFailed(int code, String message, String response) {
                    showToast(message);
                    hideRequestLoading();
                }
            });
        }
    }

    /**
     * 验证面试邀请数据
     *
     * @return 符合条件返回面试邀请数据
     */
    private SendInterViewReq getInviteContent() {
        // Reset on each attempt so a failure from an earlier tap does not block this one.
        verifyFalse = false;
        // Address and name are required. Once one is empty, every later required read returns
        // null.
        String address = getContent(R.id.locTv, true);
        String name = getContent(R.id.linkManTv, true);

        String mobile = "";
        String tel1 = "";
        String tel2 = "";
        String tel3 = "";
        if (isTelNumMobile) {//使用手机号码
            mobile = getContent(R.id.mobileTv, true);
            // An empty mobile has already set verifyFalse inside getContent, so the method returns
            // null below without this dialog.
            if (!isEmpty(mobile)) {
                // A non-empty mobile that fails the pattern shows this dialog and makes the method
                // return null.
                verifyFalse = !Validator.match(mobile, "^1[3|4|5|7|8][0-9]\\d{8}$");
                if (verifyFalse) {
                    tel1 = "";
                    tel2 = "";
                    mobile = "";
                    ViewUtilsDialog.createIknowDialog(this, "手机号码格式不正确\n目前仅支持11位有效中国大陆号码", "知道了", new DialogViewCallback() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onClose() {
                        }
                    }).show();
                }
            }
        } else {//座机号码
            // Area code and number are required. If the number is empty, verifyFalse is set and
            // the "-" prefix is never sent, because the method returns null.
            tel1 = getContent(R.id.telephoneI, true);
            tel2 = "-" + getContent(R.id.telephoneII, true);
            // This dialog shows whenever verifyFalse is set by this point, which includes an empty
            // address or name as well as an empty landline field.
            if (verifyFalse)
                ViewUtilsDialog.createIknowDialog(this, "您的座机号码格式不正确", "知道了", new DialogViewCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onClose() {
                    }
                }).show();
            // The extension is optional. "010", "12345678" and "123" give "010-12345678-123"; an
            // empty extension gives "010-12345678".
            tel3 = getContent(R.id.telephoneIII, false);
            if (!TextUtils.isEmpty(tel3)) {
                tel3 = "-" + tel3;
                mobile = "";
            } else
                tel3 = "";
        }
        if (verifyFalse)
            return null;
        // Remark is optional; the one-argument getContent returns an empty string rather than
        // null.
        String mark = getContent(R.id.markTv);//备注可以不是必定的

        SendInterViewReq inReq = new SendInterViewReq();
        inReq.setResumenumber(mParams.resumeNum);
        inReq.setJobnumber(mParams.jobNum);
        try {
            // A non-numeric resumeJobId throws here, which also skips setting the resume source
            // because both calls share this try.
            inReq.setJobresumeid(Long.valueOf(mParams.resumeJobId));
            inReq.setResumesourcce(mParams.businessSource);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        inReq.setName(name);
        inReq.setAddress(address);
        // Without a picker selection this is the default of tomorrow at 10:00.
        inReq.setInterviewtime(calendarResult.getTimeInMillis());
        inReq.setMark(mark);

        // Uses the same 1/2 coding that initView reads from the cache.
        inReq.setPhonetype(isTelNumMobile ? 1 : 2);
        inReq.setPhone(isTelNumMobile ? mobile : tel1 + tel2 + tel3);
        return inReq;
    }

    /**
     * 获取文本数据
     *
     * @param tvId 文本对应控件
     * @return 文本内容
     */
    private String getContent(@IdRes int tvId) {
        String content = "";
        try {
            TextView textView = (TextView) getView(tvId);
            content = textView.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取文本数据
     *
     * @param tvId 控件id
     * @param must 是否不能为空
     * @return
     */
    private String getContent(@IdRes int tvId, boolean must) {
        // Returns null at once after an earlier required field has failed, so only the first
        // failure is reported.
        String content = null;
        if (must && verifyFalse)//优化逻辑,1,确保同时条件下,只有一个showtoast;2.在must不检查的条件下,verify为true的情景下使用
            return null;
        TextView textView = (TextView) getView(tvId);
        content = textView.getText().toString();
        // An empty required field sets the shared flag and yields null; optional reads return the
        // text, even if empty.
        if (must && content.isEmpty()) {
            verifyFalse = true;
            return null;
        }
        return content;
    }

    /**
     * 缓存面试邀请
     *
     * @param content
     */
    private void cacheInputData(SendInterViewReq content) {
        SPUtil.putObject(INVITE_HISTORY, content);
    }

    /**
     * Shows the time picker.
     */
    public void showTimerPicker() {

        try {
            // Hides the keyboard before the picker opens over the form.
            MyUtil.hideSoftKeyBoardActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picker is built once and reused. Its range runs from screen creation to the same
        // date in year 2088.
        if (pickerTime == null) {
            // Earlier selections are rejected with a toast and calendarResult is left unchanged.
            startDate.setTime(calendarStart.getTimeInMillis());
            Calendar endCa = Calendar.getInstance();
            endCa.set(Calendar.YEAR, 2088);
            //时间选择器
            pickerTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (date.before(startDate)) {
                        MyUtil.showToast("面试时间应大于当前时间");
                        return;
                    }
                    int minute = 30;
                    // Minutes round down to the half hour: 10:17 becomes 10:00 and 10:45 becomes
                    // 10:30.
                    date.setMinutes(date.getMinutes() < minute ? 0 : minute);//分钟取整到0或30
                    calendarResult.setTime(date);
                    showTv(R.id.timeTv, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(calendarResult.getTimeInMillis()));
                    // Reopening the picker starts from the accepted, rounded time.
                    pickerTime.setDate(calendarResult);
                }
            })
                    .setRangDate(calendarStart, endCa)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .build();
            // The initial picker date is calendarDisplay, which is the same object as
            // calendarResult.
            pickerTime.setDate(calendarDisplay);
        }
        pickerTime.show();
    }

    //选择电话类型
    public void showPhoneSelector() {
        // The dialog is built once. Choosing an option switches the phone mode and closes the
        // dialog.
        if (phoneSelectPop == null) {
            //加载pop布局
            View mPopView = View.inflate(this, R.layout.pop_phone_select, null);
            mRadioGroup = (RadioGroup) mPopView.findViewById(R.id.radioGroup);
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (checkedId == R.id.radioBtn1) {
                        onTypeMobile();
                    } else if (checkedId == R.id.radioBtn2) {
                        onTypeTelPhone();
                    }
                    phoneSelectPop.dismiss();
                }
            });
            phoneSelectPop = new Dialog(this, R.style.fullScreenDialog);
            phoneSelectPop.setCancelable(true);
            phoneSelectPop.setCanceledOnTouchOutside(false);
            phoneSelectPop.setContentView(mPopView);
        }
        // RadioGroup.check fires the listener when the selection changes. That re-applies the
        // current mode and dismisses the dialog before it is shown.
        if (isTelNumMobile) {
            mRadioGroup.check(R.id.radioBtn1);
        } else {
            mRadioGroup.check(R.id.radioBtn2);
        }
        phoneSelectPop.show();

    }

    /**
     * Switches to mobile mode. phoneEdit is re-derived with Validator.isPhoneNumber, not the
     * 11-character rule used by the watcher.
     */
    public void onTypeMobile() {
        isTelNumMobile = true;
        getView(R.id.mobileTv).setVisibility(View.VISIBLE);
        getView(R.id.telephoneLy).setVisibility(View.GONE);
        showTv(R.id.phoneTagTv, "手机");
        phoneEdit = Validator.isPhoneNumber(mobileTv.getText().toString());
        notifySendTv();
    }

    /**
     * Keeps the right-hand "发送" text colour and the button's enabled state in step with both
     * readiness flags.
     */
    private void notifySendTv() {
        try {
            setRightTv("发送", (phoneEdit && nameEdit) ? R.color.white : R.color.c_cc);
            interviewBtn.setEnabled(phoneEdit && nameEdit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to landline mode. phoneEdit is rebuilt from the flags kept by the landline
     * watchers.
     */
    public void onTypeTelPhone() {
        getView(R.id.mobileTv).setVisibility(View.GONE);
        getView(R.id.telephoneLy).setVisibility(View.VISIBLE);
        isTelNumMobile = false;
        showTv(R.id.phoneTagTv, "座机");
        phoneEdit = (tel1 && tel2);
        notifySendTv();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; the screen finishes only when the user confirms. Each
        // outcome logs its own analytics event.
        UmHelper.onEvent(Invite_act.action.backId);
        ViewUtilsDialog.createBackDialog(this, "确定放弃发送面试邀请？", 0, new DialogViewCallback() {
            @Override
            public void onConfirm() {
                finish();
                UmHelper.onEvent(Invite_act.action.okId);
            }

            @Override
            public void onClose() {
                UmHelper.onEvent(Invite_act.action.cancelId);
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the keyboard listener added in initView.
        mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        super.onDestroy();
    }

    @Override
    public String getCurrentpageCode() {
        // Fixed page code returned to the base class for this screen.
        return "5032";
    }

    @Override
    public void onClick(View v) {

        // Ignores a second tap that arrives too soon after the first.
        if (DClickUtil.doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.phoneTagTv:
                showPhoneSelector();
                break;
            case R.id.timeLy:
                showTimerPicker();
                break;
            case R.id.locLy:
                // The address picker gets the company address and, if known, the last chosen
                // coordinate. Its result comes back under request 101.
                Intent intent = new Intent(RzmInviteActivity.this, HomeAddressSelectActivity.class);
                if (Profile.get().getComDetail() != null)
                    intent.putExtra("geo_address", Profile.get().getComDetail().getCompanyaddress());
                else
                    intent.putExtra("geo_address", "");
                if (latLonPoint != null)
                    intent.putExtra("geo_coordinate", latLonPoint);
                startActivityForResult(intent, 101);
                break;

            case R.id.markLy:
                String partContent = getContent(R.id.markTv);
                // Opens the remark screen with the current text; the result returns under
                // REQ_MARK.
                RzmRemarkActivity.invoke(this, RzmRemarkActivity.TYPE_INTERVIEW, REQ_MARK, partContent);
                break;
            case R.id.interviewBtn:
                UmHelper.onEvent("APP100_send_interview_002");
                // Does not check the flags itself; notifySendTv keeps this button disabled until
                // both are true.
                postInvite();
                break;
            case R.id.linkManLy:
                break;
            case R.id.mobileLy:
                break;
            default:
                break;
        }

    }

    /**
     * Records where the wrapper came from; only FORM_IM triggers the IM cleanup after a successful
     * send.
     */
    private enum Form {FORM_RESUME, FORM_IM}

    /**
     * Analytics event ids for the back, send and dialog actions. The constructor takes backId
     * first, which differs from the order the fields are declared in.
     */
    enum Invite_act {
        action("APP100_back_interview_001", "APP100_send_interview_001", "APP100_send_interview_002", "APP100_ok_interview_001", "APP100_cancel_interview_001"),
        detail("APP100_back_interview_002", "APP100_send_interview_003", "APP100_send_interview_004", "APP100_ok_interview_002", "APP100_cancel_interview_002");

        String sendMenuId;
        String sendBtnId;
        String okId;
        String cancelId;
        String backId;

        Invite_act(String backId,
                   String sendMenuActId, String sendBtnActId, String okId, String cancelId) {
            this.backId = backId;
            this.sendMenuId = sendMenuActId;
            this.sendBtnId = sendBtnActId;
            this.okId = okId;
            this.cancelId = cancelId;
        }
    }

    /**
     * Posted on the default EventBus after a successful send from IM.
     */
    public static final class InviteSuccessEvent {
    }

    /**
     * Target of the invitation. It is Serializable so it can travel in the intent and the saved
     * state.
     */
    public static class ParamsWrapper implements Serializable {
        String userName;
        long toUserId;
        String resumeJobId;
        String resumeNum;
        String jobNum;
        int businessSource;
        Form form;
        long sessionId;

        /**
         * Built from a resume detail. A non-numeric master user id throws from Long.valueOf.
         */
        public ParamsWrapper(ResumeDetailBean detail) {
            form = Form.FORM_RESUME;
            userName = detail.getUserDetials().getUserName();
            toUserId = Long.valueOf(detail.getUserDetials().getUserMasterId());

            resumeJobId = detail.getResumeJobId();
            resumeNum = detail.getResumeNo();
            jobNum = detail.getJobNo();
            RzmResourceEnum resourceEnum = RzmResourceEnum.valueOf(detail.getResumeSource());
            // For an RD user, source value 3 maps to businessSource 2 and every other value maps
            // to 3; for other users it is always 3.
            if (MyUtil.isRDUser()) {
                switch (resourceEnum.getValue()) {
                    case 0:
                    case 1:
                        businessSource = 3;
                        break;
                    case 2:
                        businessSource = 3;
                        break;
                    case 3:
                        businessSource = 2;
                        break;
                    default:
                        businessSource = 3;
                        break;
                }
            } else {
                businessSource = 3;
            }
        }

        /**
         * Built from an IM session. The name comes from the profile when present, else from the
         * session. Numeric ids are turned into strings and the business source is used as given.
         */
        public ParamsWrapper(ImSessionDetailResp sessionDetailResp) {
            form = Form.FORM_IM;

            userName = sessionDetailResp.getUserProfile() != null ? sessionDetailResp.getUserProfile().name : sessionDetailResp.getSessionDetail().username;
            toUserId = sessionDetailResp.getSessionDetail().touserid;

            resumeJobId = sessionDetailResp.getSessionDetail().businessid + "";
            resumeNum = sessionDetailResp.getSessionDetail().tonumber + "";

            jobNum = sessionDetailResp.getSessionDetail().fromnumber + "";
            businessSource = sessionDetailResp.getSessionDetail().businesssource;
            sessionId = sessionDetailResp.getSessionDetail().sessionid;
        }
    }
}
