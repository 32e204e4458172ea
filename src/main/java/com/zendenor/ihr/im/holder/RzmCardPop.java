/*
 * Popup card that shows a candidate's resume summary and the related job name for an IM session,
 * filled from an ImSessionDetailResp. The constructor stores the page origin and the data. init
 * then inflates im_card_rzm, configures the window, looks up the views and fills them. A tap on
 * the resume area either opens ResumeActivity, when the origin is FROM_MSG_LIST, or dismisses the
 * popup and finishes the host Activity. A tap on the job name opens PositionPreviewActivity, and
 * any touch reaching the root view dismisses the popup.
 */
package com.zendenor.ihr.im.holder;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.cmmutil.BaseDataUtil;
import com.common.widget.MyImageView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.im.bean.PageFrom;
import com.zendenor.ihr.im.bean.SessionDetail;
import com.zendenor.ihr.im.bean.SessionUser;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.view.ResumeActivity;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class RzmCardPop extends PopupWindow {
    Activity context;
    View rootView;
    TextView jobNameTv;
    View rzmBaseLy;
    private TextView nameTv;
    private TextView descTv;
    private TextView workYearTv;
    private TextView eduTv;
    private TextView locTv;
    private MyImageView avatar;
    private ImageView sexImg;
    private TextView desireSalaryTv;
    private TextView jobTag;
    private PageFrom mFromState;
    private ImSessionDetailResp mImSessionDetailResp;
    private ImageView callImg;

    public RzmCardPop(Activity activity, PageFrom fromState, ImSessionDetailResp rzmCardData) {
        // The window is built on the activity's base context, while the Activity itself is kept
        // for starting screens and for finish.
        super(activity.getBaseContext());
        mFromState = fromState;
        mImSessionDetailResp = rzmCardData;
        init(activity);
    }

    private void init(Activity activity) {
        this.context = activity;
        // Inflated with no parent, so the root layout params are not applied; width and height are
        // set on the window below instead.
        rootView = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.im_card_rzm, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets setOutsideTouchable dismiss the popup on touches
        // outside it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        // Order matters here: bindView fills the view fields that bindContentView writes to, and
        // both need rootView to be set first.
        bindView();
        bindContentView();
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false after dismissing, so the touch is not consumed.
                dismiss();
                return false;
            }
        });
    }

    private void bindView() {
        nameTv = findViewById(R.id.nameTv);
        descTv = findViewById(R.id.descTv);
        workYearTv = findViewById(R.id.workYearTv);
        eduTv = findViewById(R.id.eduTv);
        locTv = findViewById(R.id.locTv);
        avatar = findViewById(R.id.avatar);
        sexImg = findViewById(R.id.sexImg);
        desireSalaryTv = findViewById(R.id.desireSalaryTv);
        jobTag = findViewById(R.id.jobTag);
        jobNameTv = findViewById(R.id.jobNameTv);
        rzmBaseLy = findViewById(R.id.rzmBaseLy);
        rzmBaseLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmHelper.onEvent("APP100_resume_messageCommunication_001");
                // Only the FROM_MSG_LIST origin opens the resume. Any other origin dismisses the
                // popup and finishes the host Activity instead.
                if (mFromState.equals(PageFrom.FROM_MSG_LIST)) {
                    SessionDetail sessionDetail = mImSessionDetailResp.getSessionDetail();
                    if (sessionDetail.isCanJumpResumeAct()) {
                        List<RzmDetailReqInterface> rzmList = new ArrayList<>();
                        // ResumeActivity gets a list with one entry and start index 0, so the
                        // session detail is item 0.
                        rzmList.add(sessionDetail);
                        ResumeActivity.invoke(context, 0, rzmList, ResumeFrom.FROM_IM);
                    }
                } else {
                    RzmCardPop.this.dismiss();
                    RzmCardPop.this.context.finish();
                }
            }
        });
        jobNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmHelper.onEvent("APP100_position_messageCommunication_001");
                PositionPreviewActivity.invoke(context, 0, mImSessionDetailResp.getSessionDetail().fromnumber,null);
            }
        });
    }

    /**
     * Generic cast helper: the target type of the assignment picks T, so a mismatch with the real
     * view class throws ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int id) {
        return (T) (rootView.findViewById(id));
    }

    private void bindContentView() {
        // Any null in the response or the profile stops binding here, and the remaining views keep
        // their layout defaults.
        try {
            SessionUser userProfile = mImSessionDetailResp.getUserProfile();
            String jobName = mImSessionDetailResp.getSessionDetail().fromname;

            jobNameTv.setText("" + jobName);
            nameTv.setText("" + userProfile.name);
            // A null or empty company name shows the placeholder 暂无公司 instead.
            String desc = TextUtils.isEmpty(userProfile.companyname) ? "暂无公司" : userProfile.companyname;
            descTv.setText(desc);
            workYearTv.setText("" + userProfile.workyear);
            eduTv.setText("" + userProfile.edudegree);
            locTv.setText("" + userProfile.city);
            String modelJobSalaryStr = userProfile.salary;
            desireSalaryTv.setText(BaseDataUtil.salaryJobSalaryStr(modelJobSalaryStr));
            // Gender 1 shows the male tag; any other value, including 0, shows the female tag.
            sexImg.setImageResource(userProfile.gender == 1 ? R.mipmap.ic_tag_male : R.mipmap.ic_tag_female);
            avatar.loadListAvatar(userProfile.avatar, "" + userProfile.gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
