/*
 * Payment screen for publishing a new position or revising an existing one, paid with an optional
 * coupon. invoke packs a JobPositionManager, mtype, murlType and a province code into the Intent,
 * and initView reads them back before requesting the price and the coupon summary. The getters
 * build request parameter maps from mJobManager, _mJobType and mCoupons, and the setView*Ui
 * callbacks write the results into the views and the shared fields. A coupon picked in
 * PositionCouponsListActivity returns through onActivityResult, which stores its code in mCoupons
 * and asks for the price again. The pay button either submits through the presenter or opens the
 * top-up page, depending on the label setViewAssetcountUi gave it, and any PositionManagerEvent
 * finishes the screen.
 */
package com.zendenor.ihr.job.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.callback.DialogViewCallback;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.MyUtil;
import com.common.events.PositionManagerEvent;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.Presenter.PositionCouponsPresenter;
import com.zendenor.ihr.job.iview.PositionCouponsView;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PositionCouponsActivity extends MvpBaseActivity<PositionCouponsPresenter> implements PositionCouponsView {
    TextView positionCouponsZPb, positionCouponsNumber, positionCouponsType, countTV, redBottTv, payTv;
    RelativeLayout positionCouponsMs;
    /**
     * Filled by getJobType; index 1 and index 0 feed jobTypeMain and subJobTypeMain in every
     * submission map, so it stays null if getJobType fails.
     */
    List<String> _mJobType;
    /**
     * Starts as a fresh bean rather than null, so setViewAssetcountUi can compare against it
     * before a price result arrives; setViewConsumeZlcionsUi replaces it.
     */
    ConsumeZlcionsBean  mConsumeZlcions = new ConsumeZlcionsBean();
    /**
     * Last coupon list received; it is handed to the list screen as is, so it is still null if the
     * user opens the list before the summary arrives.
     */
    List<CouponCodejsonBean> mCouponCodeBean;
    ZlbAssetCountBean mAssetCountBean = new ZlbAssetCountBean();
    CouponCodejsonBean mCouponCodeBeanitem;
    Dialog createIknowDialog;
    JobPositionManager mJobManager;
    /**
     * Forwarded unchanged to presenter.getJobAddData on the publish path.
     */
    int mtype=0;
    /**
     * Only the value 1 selects the revise path, both for payment and for the event posted from the
     * dialog.
     */
    int murlType=0;
    /**
     * An empty mCoupons means no coupon is chosen. mProvinceCode must be non-null whenever a map
     * getter runs, because each getter calls isEmpty on it.
     */
    String mCoupons = "",mProvinceCode="";
    @Override
    public PositionCouponsPresenter initPresenter() {
        return new PositionCouponsPresenter(this);
    }

    /**
     * Request code checked in onActivityResult; the list screen receives it together with
     * OSITION_COUPONS_PAGE.
     */
    public final int OSITION_COUPONS_FLAGS = 1004;//返回筛选
    public final int OSITION_COUPONS_PAGE = 1006;//下一页
    /**
     * The JobPositionManager is read back in initView with getSerializableExtra, so it travels as
     * a Serializable extra.
     */
    public static void invoke(Context context, JobPositionManager mJobManager, int mtype,int urltype,String mProvinceCode) {
        Intent mHomeIntent = new Intent(context, PositionCouponsActivity.class);
        mHomeIntent.putExtra("mJobManager", mJobManager);
        mHomeIntent.putExtra("mtype", mtype);
        mHomeIntent.putExtra("murlType", urltype);
        mHomeIntent.putExtra("mProvinceCode", mProvinceCode);
        context.startActivity(mHomeIntent);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_coupons;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe
    public void onPositionManagerEvent(PositionManagerEvent event) {
        // Every branch, the default included, calls finish, so any PositionManagerEvent closes
        // this screen, including codes 11 and 15 posted by this class's own dialog.
        try {
            switch (event.getMtype()) {
                case 11:finish();break;
                case 13:finish();break;
                case 14:finish();break;
                case 15:finish();break;
                case 16:finish();break;
                default:finish();break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void initView() {
        positionCouponsZPb = getView(R.id.positionCouponsZPb);
        positionCouponsNumber = getView(R.id.positionCouponsNumber);
        positionCouponsType = getView(R.id.positionCouponsType);
        countTV = getView(R.id.countTV);
        redBottTv = getView(R.id.redBottTv);
        payTv = getView(R.id.payTv);
        positionCouponsMs = getView(R.id.positionCouponsMs);
        // If reading the extras throws, the fields keep their defaults (0, 0 and an empty province
        // code) and mJobManager may stay null.
        try {
            mJobManager = (JobPositionManager) getIntent().getSerializableExtra("mJobManager");
            mtype = getIntent().getIntExtra("mtype",0);
            murlType = getIntent().getIntExtra("murlType",0);
            mProvinceCode = getIntent().getStringExtra("mProvinceCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getJobType must run after the extras are read, because it uses mJobManager.getJobType.
        getJobType();
        getDataRe();
        positionCouponsMs.setOnClickListener(this);
        setClick(payTv);
        // Registered last, so events posted before initView finishes are not delivered here.
        EventBus.getDefault().register(this);
    }

    /**
     * Also serves as the retry action in setViewErrorUi; each call re-requests both the price and
     * the coupon summary.
     */
    public void getDataRe() {
        presenter.getConsumeZlcions();
        presenter.getValidCouponsUmmary();
    }

    public void getJobType() {
        try {
            // On any exception _mJobType stays null and the map getters that index it will throw.
            _mJobType = BaseDataUtil.getJobTypeItem(BaseDataUtil.Type.subJobType, mJobManager.getJobType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UM统计
     */
    public void onUMEvent(String string) {
        try {
            UmHelper.onEvent(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {//点击返回时响应事件
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when the list screen closes without a result, keeps the
        // previous coupon and price.
        if (data == null) return;
        switch (requestCode) {
            case OSITION_COUPONS_FLAGS://返回筛选
                mCouponCodeBeanitem = (CouponCodejsonBean)data.getSerializableExtra("obj");
                if (mCouponCodeBeanitem!=null){
                    positionCouponsNumber.setVisibility(View.GONE);
                    String Strdiscount;
                    // The label depends on the coupon type. A discount shows value times 100.0
                    // formatted by MyUtil.BigDecimal with 1, so 0.8 is formatted from 80.0. The
                    // other two types show the raw value. An unknown type leaves the label text
                    // untouched, but its code is still stored below.
                    switch (mCouponCodeBeanitem.getTypeEnu()) {
                        case "discount":
                            Strdiscount="<font color=#ff5959>1张</font><font color=#888888>(折扣券 "
                                    +MyUtil.BigDecimal(mCouponCodeBeanitem.getValue()*100.0, 1)+"折）</font>";
                            positionCouponsType.setText(Html.fromHtml(Strdiscount));
                            break;
                        case "reduce":
                            Strdiscount="<font color=#ff5959>1张</font><font color=#888888>(满减券 "
                                    +mCouponCodeBeanitem.getValue()+"币）</font>";
                            positionCouponsType.setText(Html.fromHtml(Strdiscount));
                            break;
                        case "psi_off_line_15":
                            Strdiscount="<font color=#ff5959>1张</font><font color=#888888>(抵消券 "
                                    +mCouponCodeBeanitem.getValue()+"币）</font>";
                            positionCouponsType.setText(Html.fromHtml(Strdiscount));
                            break;
                        default:
                            break;
                    }
                    // String concatenation turns a null coupon code into the text "null" rather
                    // than leaving mCoupons empty.
                    mCoupons=""+mCouponCodeBeanitem.getCouponCode();
                    // The price is fetched again with the new code in getConsumeZlcions, and the
                    // result replaces mConsumeZlcions through setViewConsumeZlcionsUi.
                    presenter.getConsumeZlcions();
                }
                break;
        }
    }

    @Override
    public Map getTemplateData() {
        Map<String, Object> map = new HashMap<>();
        map.put("jobtitle", "" + mJobManager.getJobTitle());//职位名称
        map.put("jobTypeMain", "" + _mJobType.get(1));//二级职位类型
        map.put("subJobTypeMain", "" + _mJobType.get(0));//三级职位类型
        map.put("positionnature", "" + mJobManager.getJobAture());//兼职/全职
        map.put("monthsalary", "" + mJobManager.getSalaryName());//薪资
        // getJobAddress must be non-null here, because isEmpty is called on it directly.
        if (!mJobManager.getJobAddress().isEmpty()){
            map.put("workplace", "" + mJobManager.getJobAddress());//详细地址
        }else {
            map.put("workplace", "0");//详细地址
        }
        if (!mProvinceCode.isEmpty()){
            map.put("provinceid", mProvinceCode);//省
        }else{
            map.put("provinceid", "489");//省
        }

        if (mJobManager.getCity()!=0){
            map.put("cityid", "" + mJobManager.getCity());//市
        }else {
            map.put("cityid",  "0");
        }
        if (mJobManager.getCqId()!=0){
            map.put("cqid", "" + mJobManager.getCqId());//县
        }else{
            map.put("cqid", "0");
        }
        map.put("quantity", "" + mJobManager.getQuantity());//招聘人
        map.put("mineducationlevel", "" + mJobManager.getMinEducation());//最低学历
        map.put("minyears", "" + mJobManager.getMinYear());//最低工作年限
        map.put("jobdescription", mJobManager.getJobDescription());//详细描述
        map.put("benefit", mJobManager.getBenefit());//职位福利
        map.put("enddate", "" + mJobManager.getJobtime());//招聘时限
        return map;
    }

    @Override
    public Map getJobAddData() {
        Map<String, Object> map = new HashMap<>();
        /**支付配置信息*/
        map.put("type", "1");
        map.put("platsource", "1");
        map.put("platpublishsource", "1");
        map.put("contactor", "");

        // A null or empty job number is sent as an empty string, so a new position never sends
        // null here.
        if (mJobManager.getJobnumber() != null
                && !mJobManager.getJobnumber().isEmpty()) {
            map.put("jobpostionnumber", mJobManager.getJobnumber());//职位编号
        } else {
            map.put("jobpostionnumber", "");//职位编号
        }
        /**职位信息*/
        map.put("enddate", "" + mJobManager.getJobtime());//招聘时限
        map.put("quantity", "" + mJobManager.getQuantity());//招聘人
        map.put("monthsalary", "" + mJobManager.getSalaryName());//薪资
        map.put("minyears", "" + mJobManager.getMinYear());//最低工作年限
        map.put("mineducationlevel", "" + mJobManager.getMinEducation());//最低学历
        map.put("jobtitle", "" + mJobManager.getJobTitle());//职位名称
        if (mJobManager.getCqId()!=0){
            if (mJobManager.getCity()!=0){
                map.put("cqid", "" + mJobManager.getCity());
            }else {
                map.put("cqid", "0");
            }

            map.put("cityid", "" + mJobManager.getCqId());
        }else {
            map.put("cqid", "0");//县
            if (mJobManager.getCity()!=0){
                map.put("cityid", "" + mJobManager.getCity());//市
            }else {
                map.put("cityid", "0");//市
            }
        }


        map.put("longitude", "" + mJobManager.getLongitude());//地址经度
        map.put("latitude", "" + mJobManager.getLatitude());//地址纬度
        if (!mJobManager.getJobAddress().isEmpty()){
            map.put("workplace", "" + mJobManager.getJobAddress());//详细地址
        }else {
            map.put("workplace","" );//详细地址
        }
        map.put("jobTypeMain", "" + _mJobType.get(1));//二级职位类型
        map.put("subJobTypeMain", "" + _mJobType.get(0));//三级职位类型
        if (!mProvinceCode.isEmpty()){
            map.put("provinceid", mProvinceCode);//省
        }else{
            map.put("provinceid", "489");//省
        }

        map.put("jobdescription", mJobManager.getJobDescription());//详细描述
        map.put("benefit", mJobManager.getBenefit());//职位福利
        map.put("positionnature", "" + mJobManager.getJobAture());//兼职/全职
        // The coupon code is empty when no coupon was picked, and otherwise it is the code stored
        // by onActivityResult.
        map.put("coupon", "" + mCoupons);//优惠券
        map.put("jobfocus", "");//备注
        return map;
    }

    @Override
    public Map getAlterData() {
        Map<String, Object> map = new HashMap<>();
        /**支付配置信息*/
        map.put("type", "1");
        map.put("jobpostionnumber", mJobManager.getJobnumber());//职位编号
        /**职位信息*/
        map.put("enddate", "" + mJobManager.getJobtime());//招聘时限
        map.put("quantity", "" + mJobManager.getQuantity());//招聘人
        map.put("monthsalary", "" + mJobManager.getSalaryName());//薪资
        map.put("minyears", "" + mJobManager.getMinYear());//最低工作年限
        map.put("mineducationlevel", "" + mJobManager.getMinEducation());//最低学历
        map.put("jobtitle", "" + mJobManager.getJobTitle());//职位名称
        map.put("jobTypeMain", "" + _mJobType.get(1));//二级职位类型
        map.put("subJobTypeMain", "" + _mJobType.get(0));//三级职位类型
        if (!mProvinceCode.isEmpty()){
            map.put("provinceid", mProvinceCode);//省
        }else{
            map.put("provinceid", "489");//省
        }

        if (mJobManager.getCqId()!=0){
            if (mJobManager.getCity()!=0){
                map.put("cqid", "" + mJobManager.getCity());
            }else {
                map.put("cqid", "0");
            }

            map.put("cityid", "" + mJobManager.getCqId());
        }else {
            map.put("cqid", "0");//县
            if (mJobManager.getCity()!=0){
                map.put("cityid", "" + mJobManager.getCity());//市
            }else {
                map.put("cityid", "0");//市
            }
        }
        map.put("longitude", "" + mJobManager.getLongitude());//地址经度
        map.put("latitude", "" + mJobManager.getLatitude());//地址纬度
        if (!mJobManager.getJobAddress().isEmpty()){
            map.put("workplace", "" + mJobManager.getJobAddress());//详细地址
        }else {
            map.put("workplace", "");//详细地址
        }
        map.put("contactor","");//hr 联系人
        map.put("jobdescription", mJobManager.getJobDescription());//详细描述
        map.put("benefit", mJobManager.getBenefit());//职位福利
        map.put("positionnature", "" + mJobManager.getJobAture());//兼职/全职
        map.put("coupon", "" + mCoupons);//优惠券
        map.put("jobfocus", "");//备注
        return map;
    }

    @Override
    protected String initTitle() {
        return "支付";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positionCouponsMs://优惠券

                onUMEvent("APP100_coupon_payzhilianbi_001");
                // Passes the current list, the current coupon code and both request codes, and the
                // choice comes back through onActivityResult with OSITION_COUPONS_FLAGS.
                PositionCouponsListActivity.invoke(this, mCouponCodeBean, OSITION_COUPONS_FLAGS, mCoupons, OSITION_COUPONS_PAGE);
                break;
            case R.id.payTv:
                // The action depends on the button text that setViewAssetcountUi set. If the text
                // matches neither label, a click does nothing.
                if (payTv.getText().toString().equals("立即支付")) {
                    // murlType 1 takes the revise path; any other value publishes a new position
                    // using mtype. The amount sent is the total after the coupon truncated to int, or 0
                    // when no price bean is held.
                    if (murlType == 1) {
                        if (mConsumeZlcions != null) {
                            presenter.PositionReviseAlter((int) mConsumeZlcions.getTotalRealPrice());
                        }else {
                            presenter.PositionReviseAlter(0);
                        }

                    } else {
                        if (mConsumeZlcions != null) {
                            presenter.getJobAddData(mtype, (int) mConsumeZlcions.getTotalRealPrice());
                        }else {
                            presenter.getJobAddData(mtype,0);
                        }
                    }
                    onUMEvent("APP100_pay_payzhilianbi_001");
                } else if (payTv.getText().toString().equals("立即充值")){
                    onUMEvent("APP100_topup_payzhilianbi_001");
                    PayH5PageActivity.invoke(this);
                }
                break;
        }
    }

    @Override
    public Map getValidCouponsUmmary() {
        Map<String, Object> map = new HashMap<>();
        map.put("cityid", ""+mJobManager.getCity());
        map.put("industryslave", "45");
        map.put("times", "0");
        map.put("jobtimeday", ""+mJobManager.getJobtime());
        map.put("jobtopday", "0");
        map.put("refreshday", "0");
        map.put("type", "2");
        if (mJobManager.getJobnumber() != null) {
            map.put("jobNumber", "" + mJobManager.getJobnumber());//职位编号
        }else {
            map.put("jobNumber", "");//职位编号
        }
        return map;
    }

    @Override
    public Map getConsumeZlcions() {
        // Price request that includes mCoupons, so the total it returns reflects the chosen
        // coupon.
        Map<String, Object> map = new HashMap<>();
        map.put("cityid", "530");
        map.put("industryslave", ""+mJobManager.getJobType());
        map.put("times", "0");
        map.put("jobtimeday", ""+mJobManager.getJobtime());
        map.put("jobtopday", "0");
        map.put("refreshday", "0");
        map.put("type", "2");
        if (mJobManager.getJobnumber() != null) {
            map.put("jobNumber", "" + mJobManager.getJobnumber());//职位编号
        }else {
            map.put("jobNumber", "");//职位编号
        }
        map.put("coupons",mCoupons );//优惠券
        return map;
    }

    @Override
    public Map getAssetcount() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        return map;
    }

    @Override
    public void setViewValidCouponsUmmaryUi(List<CouponCodejsonBean> mCouponCodeBean) {
        try {
            this.mCouponCodeBean = mCouponCodeBean;
            if (mCouponCodeBean == null) {//没有优惠券
                positionCouponsNumber.setVisibility(View.GONE);
                positionCouponsType.setText("暂无优惠券");
            } else {
                if (mCouponCodeBean.size() == 0) {
                    positionCouponsNumber.setVisibility(View.GONE);
                    positionCouponsType.setText("暂无优惠券");
                } else {
                    positionCouponsNumber.setVisibility(View.VISIBLE);
                    positionCouponsNumber.setText(mCouponCodeBean.size() + "张可用");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            positionCouponsNumber.setVisibility(View.GONE);
            positionCouponsType.setText("暂无优惠券");
        }
    }

    @Override
    public void setViewConsumeZlcionsUi(ConsumeZlcionsBean mConsumeZlcions) {
        // A null bean would throw at the next line. Both prices are truncated by the int cast, so
        // 99.9 is shown as 99.
        this.mConsumeZlcions = mConsumeZlcions;
        positionCouponsZPb.setText((int)mConsumeZlcions.getTotalPrice() + "智联币");
        String Str = "<font color=#505050>共计：</font>" + "<font color=#ff5959>" +
                (int)mConsumeZlcions.getTotalRealPrice() + "</font>" + "<font color=#505050>智联币</font>";
        countTV.setText(Html.fromHtml(Str));
    }

    @Override
    public void setViewAssetcountUi(ZlbAssetCountBean mAssetCountBean) {
        this.mAssetCountBean = mAssetCountBean;
        // Truncated balance minus truncated total decides the button. A balance of 120.7 against
        // 120.3 gives 120 - 120 = 0 and the pay label; 119.9 against 120 gives -1, which shows the
        // red hint and the top-up label.
        if ((int) mAssetCountBean.getBalanceMoney() - (int) mConsumeZlcions.getTotalRealPrice() >= 0) {
            redBottTv.setVisibility(View.GONE);
            payTv.setText("立即支付");
        } else {
            redBottTv.setVisibility(View.VISIBLE);
            payTv.setText("立即充值");
        }
    }

    @Override
    public void IknowDialogMsg(String msg) {//生产一个确定
        try {
            // Any dialog still showing is dismissed before a new one replaces the field.
            if (createIknowDialog != null && createIknowDialog.isShowing()) {
                createIknowDialog.dismiss();
            }
            createIknowDialog = ViewUtilsDialog.createIknowDialog(this, msg,
                    "知道了", new DialogViewCallback() {
                        @Override
                        public void onConfirm() {
                            // Both codes make onPositionManagerEvent finish this screen; 11 is
                            // posted on the revise path and 15 on the publish path.
                            if (murlType == 1) {
                                EventBus.getDefault().post(new PositionManagerEvent(11));
                            }else{
                                EventBus.getDefault().post(new PositionManagerEvent(15));
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    });
            if (createIknowDialog != null) {
                createIknowDialog.dismiss();
            }
            if (createIknowDialog != null) createIknowDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setViewErrorUi(String msg) {
        // The error view's retry button reruns getDataRe, requesting the price and the coupon list
        // again.
        onError(0, msg, "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataRe();
            }
        });
    }
}
