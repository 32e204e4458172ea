/*
 * A screen for viewing and editing the user's company profile, built on an MVP base activity whose
 * CompanyPresenter does the loading and saving. initView picks a mode: for an RD user it fetches
 * company info straight away and the screen stays read-only; for everyone else it first fetches
 * the user's current state (setUserComInfo), then the company info. setCompanyInfo fills the
 * fields through refreshUserState, which also decides which fields are editable and whether the
 * bottom button reads 保存 or 下一步. Picker screens and dialogs report back through onActivityResult
 * and onDataCallback, and each change re-runs isonClickBut to enable or disable the button. Saving
 * copies the fields into CompanyEditInfoParms through getSaveData and hands them to the presenter.
 */
package com.zendenor.ihr.userInfo.company.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.callback.DialogViewCallback;
import com.common.callback.DragDialogCallback;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.ImageUtil;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.common.cmmutil.UserUtil;
import com.common.http.ServerHost;
import com.common.widget.dialog.ListDragGridDialog;
import com.common.widget.dialog.ViewUtilsDialog;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.commonwidget.activity.IndustryConditionActivity;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.bean.UserStatus;
import com.zendenor.ihr.userInfo.company.Presenter.CompanyPresenter;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyCommitParms;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyEditInfoParms;
import com.zendenor.ihr.userInfo.company.contract.CompanyView;
import com.zendenor.ihr.userInfo.company.module.BitmapUtils;
import com.zendenor.ihr.userInfo.company.module.UploaderBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.mapwidget.activity.HomeAddressSelectActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CompanyActivity extends MvpBaseActivity<CompanyPresenter> implements DragDialogCallback<ChannelItem>, CompanyView
{
    ImageView ivCompanyLogo;
    /**
     * Most fields come in pairs. The "1" view is the label, and its colour shows whether the
     * matching "2" view is still empty (see onSetColor); the "2" view holds the value that is
     * saved.
     */
    TextView tvCompanyLogo, mSave_null, mSaveBtn, tvCompanyName1, tvCompanyName2, tvShortName1, tvCompanyAddress1, tvCompanyAddress2, tvCompanyScale1, tvCompanyScale2, tvCompanyNature1, tvCompanyNature2, tvCompanyDirection1, tvCompanyDirection2,
            tvCompanyIntroduce1, tvCompanyIntroduce2, tvCompanyAddress3, tvCompanyAddress4;
    RelativeLayout rlCompanyLogo, rl_msave;
    Bitmap bmp;
    static final int CAMERA = 2001;
    static final int PICTURE = 2002;
    TextView title;
    EditText tvShortName2;
    UserStatus userStatus;
    ListDragGridDialog dialogs;
    Dialog createBackDialog;
    /**
     * Request code passed to ImageUtil.pickPhotoWithPermission and matched in onActivityResult to
     * start the logo upload.
     */
    private static final int PICK_PHOTO = 1001;
    CompanyEditInfoParms companyEditInfoParms = new CompanyEditInfoParms();
    CompanyCommitParms companyCommitParms = new CompanyCommitParms();
    /**
     * setCompanylogourl holds the URL of a logo uploaded on this screen. getCompanylogoInfourl
     * holds the logo URL the server already had. While both still hold these starting values, the
     * company counts as having no logo: the logo label turns red and the button stays disabled.
     */
    String setCompanylogourl = "b";
    String getCompanylogoInfourl = "c";
    String detailAddress = "";
    /**
     * Snapshot of all field values joined with "*", taken in setCompanyInfo once the views are
     * filled. onBackPressed builds the same string to find out whether anything was edited.
     */
    String cache;
    /**
     * Coordinates from the address picker. getSaveData sends a longitude and latitude only once
     * this has been set.
     */
    LatLonPoint latLonPoint;
    /**
     * Integer forms of the scale and nature codes, parsed on save and passed to
     * CompanyEditInfoParms.
     */
    int mCompanyScalecode1, mCompanyNaturecode1;
    String mCompanyDirection;
    String mCompanyScale;
    String mCompanyNature;
    String mCityAddress;
    String mCompanyDirectioncode;
    String mCompanyScalecode;
    String mCompanyNaturecode;
    public static int COMPANY_INTRODUCE_FLAGS = 1010;
    public final int COMPANY_INTRODUCE_FLAGS_int = 1010;
    String mCompanyIntroduce;
    File file1, filecamera, filepicture;
    private UserCurrentStateBean userCurrentStateBean;
    private String mCompanyDirectionrd;
    /**
     * Company data last received in setCompanyInfo. getSaveData reads the city id from it, so a
     * save needs setCompanyInfo to have run first.
     */
    CompanyInfoBean companyInfodata;
    /**
     * Selection handed to the industry picker. It is built lazily on the first click and replaced
     * by whatever the picker returns.
     */
    ConditionData conditionData = null;

    /**
     * Starts the screen without waiting for a result. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it. With no extras, initView reads _Flags and tag as 0.
     */
    public static void invoke(Context context)
    {
        Intent intent = new Intent(context, CompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    int mFlags = 0;
    int tag = 0;

    /**
     * mFlags is both the request code and the _Flags extra. In 下一步 mode the same value goes to
     * companyEditSave, and onsetResult may later return it to this caller.
     */
    public static void invoke(FragmentActivity context, int mFlags, int cationtag)
    {
        Intent intent = new Intent(context, CompanyActivity.class);
        intent.putExtra("_Flags", mFlags);
        intent.putExtra("tag", cationtag);
        context.startActivityForResult(intent, mFlags);
    }

    @Override
    public CompanyPresenter initPresenter()
    {
        return new CompanyPresenter(this);
    }

    /**
     * Page-start and page-end reports to UmHelper are paired under the same page key in onResume
     * and onPause.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        UmHelper.onPageStartResume(this, "APP100_mine_008");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        UmHelper.onPageEndPause(this, "APP100_mine_008");
    }

    /**
     * Leaves without asking when nothing changed or when the device is offline. Otherwise it shows
     * a confirm dialog. The snapshot must list the same values in the same order as the cache
     * built in setCompanyInfo, or an unchanged form would count as edited. If setCompanyInfo never
     * ran, cache is null and equals returns false, so an online back press always shows the
     * dialog.
     */
    @Override
    public void onBackPressed()
    {
        onUMEvent("APP100_back_UnitHomepage_001");
        MyUtil.hideSoftKeyBoard(this);
        String s = setCompanylogourl + "*" + getCompanylogoInfourl + "*" + tvCompanyName2.getText().toString() + "*" + tvCompanyAddress2.getText().toString() + "*" + tvShortName2.getText().toString() + "*" + tvCompanyAddress4.getText().toString() + "*" + tvCompanyDirection2.getText().toString() + "*" + tvCompanyIntroduce2.getText().toString() + "*" + tvCompanyScale2.getText().toString() + "*" + tvCompanyNature2.getText().toString();
        if (s.equals(cache))
        {
            super.onBackPressed();
        }
        else
        {
            if (!NetworkUtil.isNetAvailable(this))
            {
                super.onBackPressed();
            }
            else
            {
                try
                {
                    // On confirm the activity finishes directly instead of calling
                    // super.onBackPressed; on close it only dismisses the dialog and the user
                    // stays on the screen.
                    createBackDialog = ViewUtilsDialog.createBackDialog(this, "确认要放弃编辑吗？", 0, new DialogViewCallback()
                    {
                        @Override
                        public void onConfirm()
                        {
                            createBackDialog.dismiss();
                            MyUtil.hideSoftKeyBoard(CompanyActivity.this);
                            finish();
                        }

                        @Override
                        public void onClose()
                        {
                            createBackDialog.dismiss();
                        }
                    });
                    if (createBackDialog != null)
                        createBackDialog.dismiss();
                    if (createBackDialog != null)
                        createBackDialog.show();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int setMvpView()
    {
        return R.layout.activity_mycompany;
    }

    @Override
    protected String initTitle()
    {
        return "我的单位";
    }

    /**
     * Reading the extras sits in a try block, so a bad intent leaves tag and mFlags at 0. Only the
     * non-RD branch registers click handlers and the name watcher, so for an RD user none of the
     * fields respond to taps.
     */
    @Override
    public void initView()
    {
        try
        {
            tag = getIntent().getIntExtra("tag", 0);
            mFlags = getIntent().getIntExtra("_Flags", 0);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        ivCompanyLogo = (ImageView) findViewById(R.id.ivCompanyLogo);
        rl_msave = (RelativeLayout) findViewById(R.id.rl_msave);
        tvCompanyLogo = (TextView) findViewById(R.id.tvCompanyLogo);
        tvCompanyName1 = (TextView) findViewById(R.id.tvCompanyName1);
        mSave_null = (TextView) findViewById(R.id.mSave_null);
        mSaveBtn = (TextView) findViewById(R.id.mSaveBtn);
        tvCompanyName2 = (TextView) findViewById(R.id.tvCompanyName2);
        tvShortName1 = (TextView) findViewById(R.id.tvShortName1);
        tvShortName2 = (EditText) findViewById(R.id.tvShortName2);
        tvCompanyAddress2 = (TextView) findViewById(R.id.tvCompanyAddress2);
        tvCompanyAddress4 = (TextView) findViewById(R.id.tvCompanyAddress4);
        tvCompanyAddress1 = (TextView) findViewById(R.id.tvCompanyAddress1);
        tvCompanyAddress3 = (TextView) findViewById(R.id.tvCompanyAddress3);
        tvCompanyScale1 = (TextView) findViewById(R.id.tvCompanyScale1);
        tvCompanyScale2 = (TextView) findViewById(R.id.tvCompanyScale2);
        tvCompanyNature1 = (TextView) findViewById(R.id.tvCompanyNature1);
        tvCompanyNature2 = (TextView) findViewById(R.id.tvCompanyNature2);
        tvCompanyDirection1 = (TextView) findViewById(R.id.tvCompanyDirection1);
        tvCompanyDirection2 = (TextView) findViewById(R.id.tvCompanyDirection2);
        tvCompanyIntroduce1 = (TextView) findViewById(R.id.tvCompanyIntroduce1);
        tvCompanyIntroduce2 = (TextView) findViewById(R.id.tvCompanyIntroduce2);
        title = (TextView) findViewById(R.id.title);
        rlCompanyLogo = (RelativeLayout) findViewById(R.id.rlCompanyLogo);
        // RD users skip the user-state request. Everyone else must get setUserComInfo first,
        // because refreshUserState reads userCurrentStateBean in the non-RD branch.
        if (MyUtil.isRDUser() == true)
        {
            rl_msave.setVisibility(View.GONE);
            presenter.getCompanyInfo();
        }
        else
        {
            rl_msave.setVisibility(View.VISIBLE);
            presenter.getUserComInfo();

            setClick(new View[]{ivCompanyLogo, tvCompanyName2, tvShortName2, tvCompanyAddress2, tvCompanyScale2, tvCompanyNature2, tvCompanyDirection2, tvCompanyIntroduce2, tvCompanyAddress4, mSaveBtn, rlCompanyLogo});
            tvShortName2.addTextChangedListener(newaddTextName);
        }
        // The request has already been issued when the device is offline; showError covers the
        // screen with a retry prompt.
        if (!NetworkUtil.isNetAvailable(this))
        {
            showError();
        }
    }

    /**
     * Colours the label red when its value view is empty and gray otherwise, so the user can see
     * which required fields are missing.
     */
    private void onSetColor(TextView textView1, TextView textView2)
    {
        if (textView2.getText().toString().isEmpty())
        {
            textView1.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
        }
        else
        {
            textView1.setTextColor(MyApp.context.getResources().getColor(R.color.c_88));
        }
    }

    /**
     * Refreshes every label colour. The logo label is red only while both logo URLs still hold
     * their "b"/"c" starting values.
     */
    public void onClickStatus()
    {
        if ("b".equals(setCompanylogourl) && "c".equals(getCompanylogoInfourl))
        {
            tvCompanyLogo.setTextColor(Color.parseColor("#ff5959"));
        }
        else
        {
            tvCompanyLogo.setTextColor(Color.parseColor("#888888"));
        }
        onSetColor(tvCompanyName1, tvCompanyName2);
        onSetColor(tvShortName1, tvShortName2);
        onSetColor(tvCompanyAddress1, tvCompanyAddress2);
        onSetColor(tvCompanyAddress3, tvCompanyAddress4);
        onSetColor(tvCompanyDirection1, tvCompanyDirection2);
        onSetColor(tvCompanyIntroduce1, tvCompanyIntroduce2);
        onSetColor(tvCompanyScale1, tvCompanyScale2);
        onSetColor(tvCompanyNature1, tvCompanyNature2);
    }

    /**
     * Each case ends with isonClickBut. For picker cases the new value arrives later, so
     * onActivityResult and setDataListCallback refresh the button again once it comes back.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rlCompanyLogo:
            case R.id.ivCompanyLogo:
                pickPhoto();
                isonClickBut();
                break;
            case R.id.tvCompanyAddress4:// 这里编辑
                Intent intent = new Intent(this, HomeAddressSelectActivity.class);
                intent.putExtra("geo_address", tvCompanyAddress4.getText().toString());
                intent.putExtra("city_address", tvCompanyAddress2.getText().toString());
                startActivityForResult(intent, 101);
                isonClickBut();
                break;
            case R.id.tvCompanyScale2:
                MyUtil.hideSoftKeyBoard(this);
                // Dialog types 50 and 60 come back through onDataCallback, and setDataListCallback
                // uses them to pick the view to fill. The current text is passed in as the
                // dialog's data.
                companyGridDialog(tvCompanyScale2.getText().toString(), "单位规模", 50);
                isonClickBut();
                break;
            case R.id.tvCompanyNature2:
                MyUtil.hideSoftKeyBoard(this);
                companyGridDialog(tvCompanyNature2.getText().toString(), "单位性质", 60);
                isonClickBut();
                break;
            case R.id.tvCompanyDirection2:// 跳转到选择我要找的行业
                // The seed is built only once. Its code comes from the server's industry id, which
                // may be a comma-separated list, and its name from the shown text; later opens
                // reuse the picker's last result.
                if (null == conditionData)
                {
                    conditionData = new ConditionData();
                    if (companyInfodata != null && companyInfodata.getIndustryid() != null)
                    {
                        conditionData.setCode(companyInfodata.getIndustryid());
                    }
                    else
                    {
                        conditionData.setCode("");
                    }

                    if (tvCompanyDirection2 != null && tvCompanyDirection2.getText() != null)
                    {
                        conditionData.setName(tvCompanyDirection2.getText().toString());
                    }
                    else
                    {
                        conditionData.setName("");
                    }
                }

                Intent intent1 = new Intent(this, IndustryConditionActivity.class);
                intent1.putExtra("limitNumber", 1);
                intent1.putExtra("conditionData", conditionData);
                intent1.putExtra("whichCondition", 3);
                intent1.putExtra("whereFrom", 3);
                intent1.putExtra("caller", 11);
                // Request code 3 is matched in onActivityResult, which also requires result code 3
                // before it reads the choice.
                this.startActivityForResult(intent1, 3);
                isonClickBut();
                break;
            case R.id.tvCompanyIntroduce2:// 这里编辑
                // COMPANY_INTRODUCE_FLAGS is the request code. onActivityResult matches
                // COMPANY_INTRODUCE_FLAGS_int, so the two must stay equal.
                CompanyIntroduceActivity.invoke(CompanyActivity.this, tvCompanyIntroduce2.getText().toString(), COMPANY_INTRODUCE_FLAGS);
                isonClickBut();
                break;
            // Display texts are turned back into codes with BaseDataUtil.getCode. Scale and nature
            // then go through Integer.parseInt, so their texts must map to numeric codes. The
            // button's current label chooses the save: 保存 passes 1 to companyEditSave, 下一步 passes
            // mFlags from the launching intent, and any other label sends nothing.
            case R.id.mSaveBtn:
                mCompanyDirectioncode = BaseDataUtil.getCode(BaseDataUtil.Type.industry, tvCompanyDirection2.getText().toString());
                mCompanyScalecode = BaseDataUtil.getCode(BaseDataUtil.Type.companySize, tvCompanyScale2.getText().toString());
                mCompanyNaturecode = BaseDataUtil.getCode(BaseDataUtil.Type.companyType, tvCompanyNature2.getText().toString());
                // These ints must be set before getSaveData, which copies them into the request.
                mCompanyScalecode1 = Integer.parseInt(mCompanyScalecode);
                mCompanyNaturecode1 = Integer.parseInt(mCompanyNaturecode);
                if (mSave_null.getText().toString().equals("保存"))
                {
                    onUMEvent("APP100_save_mycompany_001");
                    getSaveData();
                    presenter.companyEditSave(companyEditInfoParms, 1);
                }
                else if (mSave_null.getText().toString().equals("下一步"))
                {
                    onUMEvent("APP100_submit_mycompany_001");
                    getSaveData();
                    presenter.companyEditSave(companyEditInfoParms, mFlags);
                }
                break;
        }
    }

    private void pickPhoto()
    {
        // Result comes back in onActivityResult under PICK_PHOTO.
        ImageUtil.pickPhotoWithPermission(this, 1, PICK_PHOTO);
    }

    /**
     * Catches any exception from UmHelper, so a failed analytics call cannot interrupt back
     * navigation or saving.
     */
    public void onUMEvent(String s)
    {
        try
        {
            UmHelper.onEvent(s);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The activity registers itself as the DragDialogCallback, so the choice returns through
     * onDataCallback with the same type value.
     */
    public void companyGridDialog(String data, String title, int type)
    {
        dialogs = new ListDragGridDialog(this, title, type, this, data);
        dialogs.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * The company name comes from the short-name field, tvShortName2, not from tvCompanyName2. The
     * city id comes from companyInfodata because the city view cannot be edited. The logo uses the
     * uploaded URL when there is one ("b" means none) and otherwise the server's.
     * companyEditInfoParms is reused, so while latLonPoint is null it keeps whatever coordinates
     * it already held.
     */
    private void getSaveData()
    {
        companyEditInfoParms.setCompanyname(tvShortName2.getText().toString());
        companyEditInfoParms.setCityid(companyInfodata.getCityid());
        companyEditInfoParms.setCompanyAddress(tvCompanyAddress4.getText().toString());
        companyEditInfoParms.setIndustryId(mCompanyDirectioncode);
        companyEditInfoParms.setOrgdescription(tvCompanyIntroduce2.getText().toString());
        companyEditInfoParms.setCompanysize(mCompanyScalecode1);
        companyEditInfoParms.setCompanyType(mCompanyNaturecode1);
        if (latLonPoint != null)
        {
            companyEditInfoParms.setLongitude(latLonPoint.getLongitude() + "");
            companyEditInfoParms.setLatitude(latLonPoint.getLatitude() + "");
        }

        if ("b".equals(setCompanylogourl))
        {
            companyEditInfoParms.setLogoUrl(getCompanylogoInfourl);
        }
        else
        {
            companyEditInfoParms.setLogoUrl(setCompanylogourl);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDataCallback(ChannelItem channelItem, int type, int tag)
    {
        setDataListCallback(type, channelItem, tag);
    }

    /**
     * A null item changes nothing and does not refresh the button. Any other type refreshes the
     * button without changing a view.
     */
    public void setDataListCallback(int type, ChannelItem channelItem, int tag)
    {
        if (null != channelItem)
        {
            switch (type)
            {
                case 50:
                    tvCompanyScale2.setText(channelItem.getName());
                    break;
                case 60:
                    tvCompanyNature2.setText(channelItem.getName());
                    break;
            }
            isonClickBut();
        }
    }

    @Override
    public void onCloseCallback()
    {
    }

    /**
     * Ids are turned into display strings with BaseDataUtil.getString; adding "" turns non-string
     * ids into keys. mCompanyDirection uses the full industry id for the editable view, and
     * mCompanyDirectionrd its first entry for the read-only view. If the industry id is null, the
     * try block leaves mCompanyDirectionrd unset.
     */
    @Override
    public void setCompanyInfo(CompanyInfoBean companydata)
    {
        onHide();
        this.companyInfodata = companydata;
        mCompanyDirection = BaseDataUtil.getString(BaseDataUtil.Type.industry, companydata.getIndustryid() + "");
        try
        {
            // The industry id can be a comma-separated list. Only the first entry is used for the
            // read-only view, e.g. "100,200" gives "100". With no comma the whole id is used.
            int index = companydata.getIndustryid().indexOf(",");
            if (index < 0) index = companydata.getIndustryid().length();
            mCompanyDirectionrd = BaseDataUtil.getString(BaseDataUtil.Type.industry, companydata.getIndustryid().substring(0, index) + "");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        mCompanyScale = BaseDataUtil.getString(BaseDataUtil.Type.companySize, companydata.getCompanysize() + "");
        mCompanyNature = BaseDataUtil.getString(BaseDataUtil.Type.companyType, companydata.getCompanytype() + "");
        mCityAddress = BaseDataUtil.getString(BaseDataUtil.Type.city, companydata.getCityid() + "");
        // The cache is taken only after refreshUserState fills the views, so the snapshot matches
        // the loaded data and an unchanged back press exits silently.
        refreshUserState(companydata);
        cache = setCompanylogourl + "*" + getCompanylogoInfourl + "*" + tvCompanyName2.getText().toString() + "*" + tvCompanyAddress2.getText().toString() + "*" + tvShortName2.getText().toString() + "*" + tvCompanyAddress4.getText().toString() + "*" + tvCompanyDirection2.getText().toString() + "*" + tvCompanyIntroduce2.getText().toString() + "*" + tvCompanyScale2.getText().toString() + "*" + tvCompanyNature2.getText().toString();
        isonClickBut();
    }

    public void setCertificateInfo(String val)
    {
    }

    @Override
    public void setCompanylogoInfo(String val)
    {
    }

    /**
     * Splits at the last '/' and joins the two parts again, so head + odd equals val and the
     * result is the fixed prefix plus val. For "/img/a.png", head is "/img/" and odd is "a.png".
     * With no '/', index is -1, head is "" and odd is the whole string. A null val would throw on
     * lastIndexOf.
     */
    @Override
    public void setCompanylogo(String val)
    {
        onHide();
        int index = val.lastIndexOf("/");
        String head = val.substring(0, index + 1);
        String odd = val.substring(index + 1);
        setCompanylogourl = "https://files.example" + head + odd;
        // Displays the logo through ServerHost.rewrite, and the button is re-checked because the
        // logo now counts as set.
        Glide.with(this).load(ServerHost.rewrite(setCompanylogourl)).placeholder(R.mipmap.certificateplaceholdersm).into(ivCompanyLogo);
        isonClickBut();
    }

    @Override
    public Map getpublishSaveData()
    {
        return null;
    }

    @Override
    public void setCompanylogoca()
    {
    }

    @Override
    public void setCompanylogopi()
    {
    }

    /**
     * The retry checks the network again. Online, it re-requests user state through
     * getUserComInfo; offline, it shows a toast and puts the error prompt back up.
     */
    @Override
    public void showError()
    {
        onHide();
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (NetworkUtil.isNetAvailable(CompanyActivity.this))
                {
                    presenter.getUserComInfo();
                }
                else
                {
                    showToast("您的网络开小差啦~");
                    showError();
                }
            }
        });
    }

    @Override
    public void setUserInfo(UserInfoBean data)
    {

    }

    /**
     * Passes the given result code with obj="ok" back to the activity that started this one for a
     * result, then closes the screen.
     */
    @Override
    public void onsetResult(int result)
    {
        Intent mIntent = new Intent();
        mIntent.putExtra("obj", "ok");
        setResult(result, mIntent);
        finish();
    }

    /**
     * The state must be stored before getCompanyInfo, because the company-info response reaches
     * refreshUserState, which branches on it.
     */
    @Override
    public void setUserComInfo(UserCurrentStateBean userCurrentStateBean)
    {
        this.userCurrentStateBean = userCurrentStateBean;
        presenter.getCompanyInfo();
    }

    /**
     * UserStatus.valueOf needs the stored state string to match an enum constant name exactly;
     * only checkPass returns true.
     */
    public boolean checkUserState()
    {
        userStatus = UserStatus.valueOf(UserUtil.getUserState());
        if (userStatus != UserStatus.checkPass)
        {
            return false;
        }
        return true;
    }

    /**
     * Keeps the company name in both parameter objects in step with every edit and re-checks the
     * button. It is registered in initView, before any data arrives, so the setText calls in
     * refreshUserState fire it as well.
     */
    TextWatcher newaddTextName = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            companyCommitParms.setCompanyname(s.toString());
            companyEditInfoParms.setCompanyname(s.toString());
            isonClickBut();
        }
    };

    /**
     * For RD users every field is filled read-only and grayed out. For other users two separate
     * checks run, and both can apply; if both match, the second runs last, so its title,
     * editability and 下一步 label win. If neither matches, the value views stay empty and the button
     * keeps its layout text.
     */
    private void refreshUserState(CompanyInfoBean companydata)
    {
        if (MyUtil.isRDUser() == true)
        {
            title.setText("我的单位");
            MyUtil.isTextViewEmpty(companydata.getBusinesslicenceurlname(), tvCompanyName2);
            if (TextUtils.isEmpty(companydata.getOrgname()))
            {
                tvShortName2.setText(companydata.getBusinesslicenceurlname());
            }
            else
            {
                tvShortName2.setText(companydata.getOrgname());
            }
            MyUtil.isTextViewEmpty(mCityAddress, tvCompanyAddress2);
            MyUtil.isTextViewEmpty(companydata.getCompanyaddress(), tvCompanyAddress4);
            MyUtil.isTextViewEmpty(mCompanyDirectionrd, tvCompanyDirection2);
            try
            {
                if (TextUtils.isEmpty(companydata.getOrgdescription()))
                {
                    tvCompanyIntroduce2.setText("_ _");
                }
                else
                {
                    String mString = companydata.getOrgdescription();
                    // Only text that holds escaped entities goes through Html.fromHtml, after the
                    // entities are turned back into tags. For example "&lt;p&gt;hi&lt;/p&gt;"
                    // becomes "<p>hi</p>" and then renders as a paragraph; plain text goes through
                    // MyUtil.formatString instead.
                    if (mString.contains("&gt;") || mString.contains("&lt;") || mString.contains("&nbsp;"))
                    {
// "&nbsp;",str(空格),"\n",str(换行)，p标签之间隔一行即有两个p标签写在一起
                        mString = mString.replaceAll("&gt;", ">").replaceAll("&lt;", "<").replaceAll("&nbsp;", " ").replaceAll("\n", "<br/>").replaceAll("<p></p><p></p>", "<p></p>");
                        tvCompanyIntroduce2.setText(Html.fromHtml(mString));
                    }
                    else
                    {
                        tvCompanyIntroduce2.setText(MyUtil.formatString(mString));
                    }
                }
                LogUtils.e("companydata.getOrgdescription()" + companydata.getOrgdescription());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            MyUtil.isTextViewEmpty(mCompanyScale, tvCompanyScale2);
            MyUtil.isTextViewEmpty(mCompanyNature, tvCompanyNature2);
            // The compound drawables are cleared from the read-only value views.
            tvCompanyAddress4.setCompoundDrawables(null, null, null, null);
            tvCompanyDirection2.setCompoundDrawables(null, null, null, null);
            tvCompanyIntroduce2.setCompoundDrawables(null, null, null, null);
            tvCompanyNature2.setCompoundDrawables(null, null, null, null);
            tvCompanyScale2.setCompoundDrawables(null, null, null, null);
            // Index 0 of getCompoundDrawables is the left drawable; the logo label keeps only that
            // one and drops the rest.
            tvCompanyLogo.setCompoundDrawables(tvCompanyLogo.getCompoundDrawables()[0], null, null, null);
            ivCompanyLogo.setClickable(false);
            tvCompanyName2.setClickable(false);
            tvShortName2.setFocusable(false);
            tvShortName2.setFocusableInTouchMode(false);
            tvCompanyAddress2.setClickable(false);
            tvCompanyAddress4.setClickable(false);
            tvCompanyDirection2.setClickable(false);
            tvCompanyIntroduce2.setClickable(false);
            tvCompanyNature2.setClickable(false);
            tvCompanyScale2.setClickable(false);
            tvCompanyName2.setTextColor(Color.parseColor("#cccccc"));
            tvShortName2.setTextColor(Color.parseColor("#cccccc"));
            tvCompanyAddress2.setTextColor(Color.parseColor("#cccccc"));
            tvCompanyAddress4.setTextColor(Color.parseColor("#cccccc"));
            tvCompanyDirection2.setTextColor(Color.parseColor("#cccccc"));
            tvCompanyIntroduce2.setTextColor(Color.parseColor("#cccccc"));
            tvCompanyNature2.setTextColor(Color.parseColor("#cccccc"));
            tvCompanyScale2.setTextColor(Color.parseColor("#cccccc"));
            // Storing the server logo URL moves getCompanylogoInfourl off its "c" starting value,
            // so the logo counts as present.
            getCompanylogoInfourl = companydata.getLogourl();
            Glide.with(this).load(ServerHost.rewrite(getCompanylogoInfourl)).placeholder(R.mipmap.certificateplaceholdersm).into(ivCompanyLogo);
        }
        else
        {
            // With personal state 20 and state 40, names and the city are locked while address,
            // industry, introduction, nature, scale and logo stay tappable; the button then reads
            // 保存.
            if (userCurrentStateBean.getPersonalState() == 20 && userCurrentStateBean.getState() == 40)
            {
                title.setText("我的单位");
                tvCompanyName2.setText(MyUtil.isEmpty(companydata.getBusinesslicenceurlname()));
                tvShortName2.setText(MyUtil.isEmpty(companydata.getOrgname()));
                tvCompanyAddress2.setText(mCityAddress);

                if (TextUtils.isEmpty(companydata.getCompanyaddress()))
                {
                    tvCompanyAddress4.setText("");
                }
                else
                {
                    tvCompanyAddress4.setText(companydata.getCompanyaddress());
                }
                tvCompanyDirection2.setText(mCompanyDirection);
                tvCompanyIntroduce2.setText(MyUtil.formatString(MyUtil.isEmpty(companydata.getOrgdescription())));
                tvCompanyScale2.setText(mCompanyScale);
                tvCompanyNature2.setText(mCompanyNature);
                ivCompanyLogo.setClickable(true);
                tvCompanyName2.setClickable(false);
                tvShortName2.setFocusable(false);
                tvShortName2.setFocusableInTouchMode(false);
                tvCompanyAddress2.setClickable(false);
                tvCompanyAddress4.setClickable(true);
                tvCompanyDirection2.setClickable(true);
                tvCompanyIntroduce2.setClickable(true);
                tvCompanyNature2.setClickable(true);
                tvCompanyScale2.setClickable(true);
                tvCompanyName2.setTextColor(Color.parseColor("#cccccc"));
                tvShortName2.setTextColor(Color.parseColor("#cccccc"));
                tvCompanyAddress2.setTextColor(Color.parseColor("#cccccc"));
                tvCompanyAddress4.setTextColor(Color.parseColor("#505050"));
                tvCompanyDirection2.setTextColor(Color.parseColor("#505050"));
                tvCompanyIntroduce2.setTextColor(Color.parseColor("#505050"));
                tvCompanyNature2.setTextColor(Color.parseColor("#505050"));
                tvCompanyScale2.setTextColor(Color.parseColor("#505050"));

                getCompanylogoInfourl = companydata.getLogourl();
                Glide.with(this).load(ServerHost.rewrite(getCompanylogoInfourl)).placeholder(R.mipmap.certificateplaceholdersm).into(ivCompanyLogo);
                isonClickSuccessButUi();
            }
            // Redirect type 1 leaves the short name editable. This branch fills only names, city
            // and address, and the button reads 下一步.
            if (userCurrentStateBean.getRedirectType() == 1)
            {
                title.setText("单位信息");
                tvCompanyName2.setText(MyUtil.isEmpty(companydata.getBusinesslicenceurlname()));
                tvShortName2.setText(MyUtil.isEmpty(companydata.getOrgname()));
                tvCompanyAddress2.setText(mCityAddress);
                if (TextUtils.isEmpty(companydata.getCompanyaddress()))
                {
                    tvCompanyAddress4.setText("");
                }
                else
                {
                    tvCompanyAddress4.setText(companydata.getCompanyaddress());
                }
                ivCompanyLogo.setClickable(true);
                tvCompanyName2.setClickable(false);
                tvShortName2.setFocusableInTouchMode(true);
                tvShortName2.setFocusable(true);
                // Focus is cleared after making the field focusable, so the keyboard does not come
                // up when the data loads.
                tvShortName2.clearFocus();

                tvCompanyAddress2.setClickable(false);
                tvCompanyAddress4.setClickable(true);
                tvCompanyDirection2.setClickable(true);
                tvCompanyIntroduce2.setClickable(true);
                tvCompanyNature2.setClickable(true);
                tvCompanyScale2.setClickable(true);
                tvCompanyName2.setTextColor(Color.parseColor("#cccccc"));
                tvShortName2.setTextColor(Color.parseColor("#505050"));
                tvCompanyAddress2.setTextColor(Color.parseColor("#cccccc"));
                tvCompanyAddress4.setTextColor(Color.parseColor("#505050"));
                tvCompanyDirection2.setTextColor(Color.parseColor("#505050"));
                tvCompanyIntroduce2.setTextColor(Color.parseColor("#505050"));
                tvCompanyNature2.setTextColor(Color.parseColor("#505050"));
                tvCompanyScale2.setTextColor(Color.parseColor("#505050"));
                isonClickButUi();
            }
        }
    }

    /**
     * Same completeness rule as isonClickBut: the button is enabled only when a logo exists and
     * all eight value views have text. This variant also sets the label to 下一步, which makes
     * onClick save with mFlags.
     */
    public void isonClickButUi()
    {
        onClickStatus();
        if ((("b".equals(setCompanylogourl) && "c".equals(getCompanylogoInfourl))) || tvCompanyName2.getText().toString().isEmpty() || tvCompanyAddress2.getText().toString().isEmpty() || tvShortName2.getText().toString().isEmpty() || tvCompanyAddress4.getText().toString().isEmpty() || tvCompanyDirection2.getText().toString().isEmpty() || tvCompanyIntroduce2.getText().toString().isEmpty() || tvCompanyScale2.getText().toString().isEmpty() || tvCompanyNature2.getText().toString().isEmpty())
        {
            mSave_null.setTextColor(getResources().getColor(R.color.color_gray));
            mSave_null.setText("下一步");
            mSaveBtn.setClickable(false);
        }
        else
        {
            mSave_null.setTextColor(getResources().getColor(R.color.white));
            mSave_null.setText("下一步");
            mSaveBtn.setClickable(true);
        }
    }

    /**
     * Same completeness rule, but it sets the label to 保存, which makes onClick save with the fixed
     * value 1.
     */
    public void isonClickSuccessButUi()
    {
        onClickStatus();
        if ((("b".equals(setCompanylogourl) && "c".equals(getCompanylogoInfourl))) || tvCompanyName2.getText().toString().isEmpty() || tvCompanyAddress2.getText().toString().isEmpty() || tvShortName2.getText().toString().isEmpty() || tvCompanyAddress4.getText().toString().isEmpty() || tvCompanyDirection2.getText().toString().isEmpty() || tvCompanyIntroduce2.getText().toString().isEmpty() || tvCompanyScale2.getText().toString().isEmpty() || tvCompanyNature2.getText().toString().isEmpty())
        {
            mSave_null.setTextColor(getResources().getColor(R.color.color_gray));
            mSave_null.setText("保存");
            mSaveBtn.setClickable(false);
        }
        else
        {
            mSave_null.setTextColor(getResources().getColor(R.color.white));
            mSave_null.setText("保存");
            mSaveBtn.setClickable(true);
        }
    }

    /**
     * Keeps whatever label refreshUserState chose and only updates the colour and whether the
     * button can be tapped. It is called after every edit.
     */
    public void isonClickBut()
    {
        onClickStatus();
        if ((("b".equals(setCompanylogourl) && "c".equals(getCompanylogoInfourl))) || tvCompanyName2.getText().toString().isEmpty() || tvCompanyAddress2.getText().toString().isEmpty() || tvShortName2.getText().toString().isEmpty() || tvCompanyAddress4.getText().toString().isEmpty() || tvCompanyDirection2.getText().toString().isEmpty() || tvCompanyIntroduce2.getText().toString().isEmpty() || tvCompanyScale2.getText().toString().isEmpty() || tvCompanyNature2.getText().toString().isEmpty())
        {
            mSave_null.setTextColor(getResources().getColor(R.color.color_gray));
            mSaveBtn.setClickable(false);
        }
        else
        {
            mSave_null.setTextColor(getResources().getColor(R.color.white));
            mSaveBtn.setClickable(true);
        }
    }

    /**
     * Nothing happens when data is null. The switch handles the photo and the introduction; the
     * industry and address results are checked afterwards by matching both request and result
     * codes. Every non-null result ends by re-checking the button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data)
        {
            switch (requestCode)
            {
                case PICK_PHOTO:
                    List<String> pathList = Matisse.obtainPathResult(data);
                    if (pathList != null && pathList.size() > 0)
                    {
                        // The picked image is compressed and scaled to 200×200, then saved under a
                        // random UUID name. If that save returns null, a toast is shown and the
                        // upload is skipped.
                        Bitmap bit = BitmapUtils.compressBitmap(pathList.get(0), 200, 200);
                        Bitmap bitMap = BitmapUtils.zoom(bit, 200, 200);
                        filepicture = MyUtil.onSaveImage(MyApp.getContext(), bitMap, UUID.randomUUID().toString());
                        if (filepicture == null) {
                            showToast("图片读取失败");
                            break;
                        }
                        UploaderBiz uploaderBiz = new UploaderBiz(filepicture, "https://api.example/ihrapi/company/uploadimg", "companyLogo");
                        // The activity is passed as both arguments to startUpLoad.
                        uploaderBiz.startUpLoad(this, this);
                    }
                    break;
                // This constant must equal COMPANY_INTRODUCE_FLAGS.
                case COMPANY_INTRODUCE_FLAGS_int:
                    mCompanyIntroduce = data.getStringExtra("obj");
                    tvCompanyIntroduce2.setText(mCompanyIntroduce);
                    break;
                default:
                    break;
            }
            if (requestCode == 3 && resultCode == 3)
            {
                String resultName = data.getStringExtra("result_value");
                // The list may be null or empty; the earlier selection is then kept, but the
                // returned name is still shown.
                List<ConditionData> list = (List<ConditionData>) data.getSerializableExtra("result_condition_data");
                if (null != list && list.size() > 0)
                {
                    conditionData = list.get(0);
                }
                tvCompanyDirection2.setText(resultName);
            }
            // Result 102 carries a PoiItem and result 103 a Tip. Both yield the coordinates kept
            // for getSaveData and the address text shown. The try blocks catch a missing extra,
            // which would otherwise throw on getLatLonPoint or getPoint.
            if (requestCode == 101 && resultCode == 102)
            {
                try
                {
                    PoiItem RouteSearchCity = data.getParcelableExtra("result_value");
                    detailAddress = data.getStringExtra("detail_address");
                    latLonPoint = RouteSearchCity.getLatLonPoint();
                    tvCompanyAddress4.setText(detailAddress);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else if (requestCode == 101 && resultCode == 103)
            {
                try
                {
                    Tip tip = data.getParcelableExtra("detail_address_tip");
                    latLonPoint = tip.getPoint();
                    detailAddress = data.getStringExtra("detail_address");
                    tvCompanyAddress4.setText(detailAddress);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            isonClickBut();
        }
    }

}
