/*
 * Creates, edits and loads job postings, and shows how many more postings may be published today.
 * Each request method passes a request map taken from the view to a business singleton, and its
 * BizObserver callbacks drive the view's loading state, dialogs and toasts. They also post
 * EventBus events so that lists elsewhere refresh. The quota fetched by PositionGitvipinfo stays
 * in mGetVipInfo, and setDialogPost later reads it to word limit messages. Adding a posting may
 * chain into getJobAddTemplate, which then hides the loading indicator itself. Loading a posting
 * starts in PositionManagerCertification with a user-details fetch, branches to a server template,
 * stored info or local defaults, and ends in setJobPositionManager.
 */
package com.zendenor.ihr.job.Presenter;

import android.text.Html;
import android.text.Spanned;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.Config;
import com.common.cmmutil.MyUtil;
import com.common.events.MiniJobListChangedEvent;
import com.common.events.PositionManagerEvent;
import com.common.file.PubLicData;
import com.common.http.BizObserver;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.job.iview.PositionManagerView;
import com.zendenor.ihr.job.module.PositionManagerBiz;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.module.req.GetVipInfoData;
import com.zendenor.ihr.job.module.req.PublishNewResp;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.resume.model.PositionCacheHelper;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PositionManagerPresenter extends BasePresenter<PositionManagerView> {

    /**
     * Starts as an empty instance rather than null, so quota messages have an object to read
     * before the first fetch. A failed fetch replaces it with null, and the banner and
     * setDialogPost then show dashes.
     */
    GetVipInfoData mGetVipInfo = new GetVipInfoData();

    public PositionManagerPresenter(PositionManagerView view) {
        super(view);

    }

    /**
     * 获取vip信息
     */
    public void PositionGitvipinfo() {
        // Sends no request parameters. Both outcomes go through setGitVipInfoData, so the view's
        // quota banner is refreshed either way.
        PositionManagerBiz.getIns().getVipInfo(null, new BizObserver<GetVipInfoData>() {
            @Override
            public void onSuccess(HttpResult<GetVipInfoData> data) {
                setGitVipInfoData(data.getData());
            }

            @Override
            public void onFailed(int code, String msg, GetVipInfoData getVipInfoData) {
                setGitVipInfoData(null);
            }

            @Override
            public int getViewTaskId() {
                // Returns the taskId inherited from BasePresenter; every observer in this class
                // does the same.
                return taskId;
            }
        });
    }

    /**
     * Shows the smaller of the two remaining allowances, floored at zero. Example: an online limit
     * of 10 with 7 online gives info 3, and a daily limit of 5 with 1 published today gives
     * pubLoad 4; since 4 > 3 the banner shows 3. With pubLoad 2 it would show 2, and negative
     * results display as 0.
     */
    public void setGitVipInfoData(GetVipInfoData _mGetVipInfo) {
        mGetVipInfo = _mGetVipInfo;
        Spanned spanned;
        if (mGetVipInfo != null) {
            int info = mGetVipInfo.getOnlinepositioncountul() - mGetVipInfo.getOnlinepositioncount();
            int pubLoad = mGetVipInfo.getDailypubul() - mGetVipInfo.getTodaypubcount();
            // Each branch highlights its number in a different colour, so the colour shows which
            // limit is binding.
            if (pubLoad > info) {
                spanned = Html.fromHtml(" 今日还可以发布 <big><font color=\"#f2c209\">" + (info <= 0 ? 0 : info) + "</font></big> 个职位 ");
            } else {
                spanned = Html.fromHtml(" 今日还可以发布 <big><font color=\"#ffe584\">" + (pubLoad > 0 ? pubLoad : 0) + "</font></big> 个职位 ");
            }
        } else {
            // Null data means the fetch failed, so a dash placeholder replaces the count.
            spanned = Html.fromHtml(" 今日还可以发布 <font color=\"#ffe584\">---</font> 个职位 ");
        }
        view.setGitVipInfo(spanned);
    }

    public GetVipInfoData getGitVipInfoData() {
        return mGetVipInfo;
    }

    /**
     * Job number passed to the view with every result dialog. It is assigned only from a code-317
     * add response and otherwise keeps whatever it last held.
     */
    String jobId = "";

    //添加新职位
    public void PositionJobAddPost(final int _type) {
        if (_type == 1) {
            view.showRequestLoading("发布中...");
        } else {
            view.showRequestLoading("创建中...");
        }
        // Request data is read from the view at call time, so the form must be filled before this
        // runs.
        PositionManagerBiz.getIns().getPositionJobAddBiz(view.getJobAddData(), new BizObserver<PublishNewResp>() {
            @Override
            public void onSuccess(HttpResult<PublishNewResp> data) {
                //发布成功后需要刷新小职位列表
                EventBus.getDefault().post(new MiniJobListChangedEvent());
                // Saves the view's benefit selection into memory storage;
                // putNextJobPositionManager also clears Config.nextJobPositionManager.
                putNextJobPositionManager(view.setMemoryBenefits());
                //清除职位缓存
                PositionCacheHelper.getInstance().clearPositionCache();
                // With the checkbox ticked, the posting is also saved as a template;
                // getJobAddTemplate then hides the loading indicator and reports the outcome, so
                // nothing more is done here.
                if (view.getCheckbox()) {
                    getJobAddTemplate(data.getData(), _type);
                } else {
                    view.hideRequestLoading();
                    // A positive sensitive-word count shows an informational dialog instead of the
                    // success path.
                    if (data.getData().getBadwordscount() > 0) {
                        view.onIKnowDialogMsg("该职位包含敏感词，待审核后才能" + "\n" + "正常发布");
                    } else {
                        if (_type == 1) {
                            // Code 200 tells setDialogPost to build the success text around the
                            // expiry date.
                            setDialogPost(200, "" + data.getData().getEnddatestr());
                        } else {
                            MyUtil.showToast("创建成功");
                            EventBus.getDefault().post(new PositionManagerEvent(13));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg, PublishNewResp publishNewResp) {
                view.hideRequestLoading();
                String dataText = "";
                // Both limit codes go to setDialogPost, which words the message with the daily
                // limit for 20005 and the online limit for 20006.
                if (code == 20005 || code == 20006) {
                    setDialogPost(code, "");
                } else if (code == 6058) {
                    if (view.getCheckbox()) {
                        getJobAddTemplate(null, _type);
                    }
                    EventBus.getDefault().post(new MiniJobListChangedEvent());
                    if (_type == 1) {
                        MyUtil.showToast("发布成功");
                    } else {
                        MyUtil.showToast("创建成功");
                    }
                    EventBus.getDefault().post(new PositionManagerEvent(13));
                } else if (code == 317) {
                    // Joins the grey-word keys with the enumeration comma, so keys a and b give
                    // "a、b". This branch reads publishNewResp, so it expects the failure callback
                    // to supply a response object.
                    Iterator<Map.Entry<String, Integer>> iter = publishNewResp.getGreyWords().entrySet().iterator();
                    Map.Entry<String, Integer> entry;
                    while (iter.hasNext()) {
                        entry = iter.next();
                        if (dataText.equals("")) {
                            dataText = entry.getKey();
                        } else {
                            dataText += "、" + entry.getKey();
                        }
                    }
                    // Keeps the job number so the grey-word dialog can refer to the saved posting.
                    jobId = publishNewResp.getJobnumber();
                    setDialogPost(code, "" + dataText);
                } else {
                    MyUtil.showToast(msg);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }


    /**
     * Unlike the add flow, _type 1 here means saving and any other value means publishing.
     */
    public void PositionJobEditPost(final int _type) {
        if (_type == 1) {
            view.showRequestLoading("保存中...");
        } else {
            view.showRequestLoading("发布中...");
        }
        // Edit data comes from view.getAlterData rather than the add form.
        PositionManagerBiz.getIns().getPositionJobEditPost(view.getAlterData(), new BizObserver<PublishNewResp>() {
            @Override
            public void onSuccess(HttpResult<PublishNewResp> data) {
                view.hideRequestLoading();
                if (data.getData().getBadwordscount() > 0) {
                    view.onIKnowDialogMsg("该职位包含敏感词，待审核后才能" + "\n" + "正常发布");
                } else {
                    // Saving posts event 14 with a toast; publishing refreshes the mini job list
                    // and shows the expiry-date dialog.
                    if (_type == 1) {
                        EventBus.getDefault().post(new PositionManagerEvent(14));
                        MyUtil.showToast("保存成功");
                    } else {
                        EventBus.getDefault().post(new MiniJobListChangedEvent());
                        setDialogPost(200, "" + data.getData().getEnddatestr());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg, PublishNewResp publishNewResp) {
                view.hideRequestLoading();
                String dataText = "";
                // The two modes differ only in that publishing also checks the limit codes 20005
                // and 20006 and words the 6058 toast differently. Codes 6058, 317 and 314 are
                // otherwise handled the same way.
                if (_type == 1) {
                    if (code == 6058) {
                        MyUtil.showToast("保存成功");
                        EventBus.getDefault().post(new PositionManagerEvent(13));
                    } else if (code == 317) {
                        for (Map.Entry<String, Integer> entry : publishNewResp.getGreyWords().entrySet()) {
                            if (dataText.equals("")) {
                                dataText = entry.getKey();
                            } else {
                                dataText += "、" + entry.getKey();
                            }
                        }
                        setDialogPost(code, "" + dataText);
                    } else if (code == 314) {
                        MyUtil.showToast(msg);
                        EventBus.getDefault().post(new PositionManagerEvent(13));
                    } else {
                        MyUtil.showToast(msg);
                    }
                } else {
                    if (code == 20005 || code == 20006) {
                        setDialogPost(code, "");
                    } else if (code == 6058) {
                        MyUtil.showToast("发布成功");
                        EventBus.getDefault().post(new PositionManagerEvent(13));
                    } else if (code == 317) {
                        for (Map.Entry<String, Integer> entry : publishNewResp.getGreyWords().entrySet()) {
                            if (dataText.equals("")) {
                                dataText = entry.getKey();
                            } else {
                                dataText += "、" + entry.getKey();
                            }
                        }
                        setDialogPost(code, "" + dataText);
                    } else if (code == 314) {
                        MyUtil.showToast(msg);
                        EventBus.getDefault().post(new PositionManagerEvent(13));
                    }else{
                        MyUtil.showToast(msg);
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Builds the dialog text from the code. 20005 and 20006 insert the relevant quota limit, 200
     * wraps msg (the expiry date) in a success sentence, and 317 passes msg (the grey words)
     * through. Any other code sends an empty message.
     */
    private void setDialogPost(int code, String msg) {
        String dataText = "";
        // Any code other than 20005 reads the online-position limit, though only 20006 uses it;
        // without quota data the limit shows as dashes.
        if(getGitVipInfoData()!=null){
            if (code == 20005) {
                dataText = getGitVipInfoData().getDailypubul()  + "";
            } else{
                dataText = getGitVipInfoData().getOnlinepositioncountul()  + "";
            }
        }else{
            dataText = "---";
        }
        if (code == 20005) {
            msg = "您今日最多可发布" + dataText + "个免费在线职位，您可以联系招聘顾问升级会员等级后发布更多免费职位，当前发布职位已保存在职位管理_未发布中。";
        } else if (code == 20006) {
            msg = "您目前最多可发布" + dataText + "个免费在线职位，您可以下线招聘中职位或升级会员等级后，在职位管理_未发布页再发布新职位。";
        }else if (code == 200) {
            msg = "发布成功！" + "\n" + "该职位有效期截止日为： " + msg;
        } else if (code != 317) {
            msg = "";
        }
        view.onDialogPost(code, msg,jobId);
    }

    /**
     * Null input is ignored. Otherwise Config.nextJobPositionManager is cleared whether or not
     * storing succeeds, because the exception path clears it too.
     */
    public void putNextJobPositionManager(JobPositionManager manager) {
        if (manager != null) {
            try {
                PubLicData.putMemoryJobPManager(manager);
                Config.nextJobPositionManager = null;
            } catch (Exception e) {
                e.printStackTrace();
                Config.nextJobPositionManager = null;
            }
        }
    }

    /**
     * Saves the view's template data after an add. Success and failure run identical code, so the
     * template result never changes what the user sees. With null _data (the 6058 path) it only
     * hides loading. Otherwise it shows the sensitive-word dialog or a publish toast, then posts
     * event 14 for _type 1 and 13 for any other value.
     */
    public void getJobAddTemplate(final PublishNewResp _data, final int _type) {
        PositionManagerBiz.getIns().getJobAddTemplateBiz(view.setTemplateData(), new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> data) {
                view.hideRequestLoading();
                if (_data != null) {
                    if (_data.getBadwordscount() > 0) {
                        view.onIKnowDialogMsg("该职位包含敏感词，待审核后才能" + "\n" + "正常发布");
                    } else {
                        MyUtil.showToast("发布成功");
                        if (_type == 1) {
                            EventBus.getDefault().post(new PositionManagerEvent(14));
                        } else {
                            EventBus.getDefault().post(new PositionManagerEvent(13));
                        }
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg, String s) {
                view.hideRequestLoading();
                if (_data != null) {
                    if (_data.getBadwordscount() > 0) {
                        view.onIKnowDialogMsg("该职位包含敏感词，待审核后才能" + "\n" + "正常发布");
                    } else {
                        MyUtil.showToast("发布成功");
                        if (_type == 1) {
                            EventBus.getDefault().post(new PositionManagerEvent(14));
                        } else {
                            EventBus.getDefault().post(new PositionManagerEvent(13));
                        }
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 获取职位管理模板
     */
    public void PositionManagerTemplate() {
        // Template parameters come from the view. Success fills defaults and hides loading;
        // failure passes the message to setUpData.
        PositionManagerBiz.getIns().getPositionManagerTemplate(view.setManagerTemplateMap(), new BizObserver<JobPositionManager>() {
            @Override
            public void onSuccess(HttpResult<JobPositionManager> data) {
                setJobPositionManager(data.getData());
                view.onHide();
            }

            @Override
            public void onFailed(int code, String msg, JobPositionManager jobPositionManager) {
                view.setUpData(msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Handled the same way as PositionManagerTemplate, but requests stored posting details using
     * the view's data map.
     */
    public void getPositionManagerInfo() {
        PositionManagerBiz.getIns().getPositionManagerInfo(view.setPManagerDataMap(), new BizObserver<JobPositionManager>() {
            @Override
            public void onSuccess(HttpResult<JobPositionManager> data) {
                setJobPositionManager(data.getData());
                view.onHide();

            }

            @Override
            public void onFailed(int code, String msg, JobPositionManager jobPositionManager) {
                view.setUpData(msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 获取公司数据，结果不作处理
     */
    public void getCompanyInfo() {
        // Both outcomes call onSetDataUi, so the view refreshes whether or not the request
        // succeeds.
        CompanyBiz.getInstance().getCompanyInfo(new BizObserver<CompanyInfoBean>() {
            @Override
            public void onSuccess(HttpResult<CompanyInfoBean> data) {
                view.onSetDataUi();
            }

            @Override
            public void onFailed(int code, String msg, CompanyInfoBean companyInfoBean) {
                view.onSetDataUi();
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Fills fields left at 0 with codes looked up by label in base data. If any lookup is not
     * numeric, all three fields get fixed fallbacks, including ones that were already set. Null
     * data skips this step and is still passed to setViewDataUi.
     */
    public void setJobPositionManager(JobPositionManager _data) {
        if (_data != null) {
            try {
                if (_data.getMinEducation()==0) {
                    _data.setMinEducation(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.jobdegree, "学历不限")));
                }
                if (_data.getJobAture() == 0 ) {
                    _data.setJobAture(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.positionnature, "全职")));
                }
                if( _data.getJobtime() == 0 ){
                    _data.setJobtime(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.jobtime, "30天")));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                _data.setMinEducation(-1);
                _data.setJobAture(2);
                _data.setJobtime(30);
            }

        }
        view.setViewDataUi(_data);
    }

    /**
     * Builds a new posting from defaults under the given title. Every field is set
     * unconditionally, so _data must be non-null. The posting then goes through
     * setJobPositionManager so the view receives it, and loading is hidden.
     */
    public void onTemplateNull(JobPositionManager _data, String _text) {
        try {
            _data.setJobTitle(_text);
            _data.setJobAture(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.positionnature, "全职")));
            _data.setMinEducation(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.jobdegree, "学历不限")));
            _data.setQuantity(1);
            _data.setMinYear(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.jobworkyears, "经验不限")));
            _data.setJobtime(Integer.valueOf(BaseDataUtil.getCode(BaseDataUtil.Type.jobtime, "30天")));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            _data.setMinEducation(-1);
            _data.setJobAture(2);
            _data.setJobtime(30);
            _data.setQuantity(1);
            _data.setMinYear(-1);
        }
        setJobPositionManager(_data);
        view.onHide();
    }

    /**
     * User details must load first; _type then picks the source: 1 is stored posting info, 2 a
     * server template, 3 local defaults titled _mTemplateName, and 4 the given posting as is. Any
     * other value stops after setUserDetailInfo and leaves the loading state shown.
     */
    public void PositionManagerCertification(final int _type, final JobPositionManager _mJobPositionManager, final String _mTemplateName) {
        view.onLoading("拼命加载中...");
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> data) {
                view.setUserDetailInfo(data.getData());
                if (_type == 1) {
                    getPositionManagerInfo();
                } else if (_type == 2) {
                    PositionManagerTemplate();
                } else if (_type == 3) {
                    onTemplateNull(_mJobPositionManager, _mTemplateName);
                } else if (_type == 4) {
                    // Type 4 hides loading itself because setJobPositionManager does not.
                    view.onHide();
                    setJobPositionManager(_mJobPositionManager);
                }
            }

            @Override
            public void onFailed(int code, String msg, UserInfoBean userInfoBean) {
                view.setUpData(msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }


    /**
     * Each benefit entry must hold at least three strings. Element 2 is passed to ChannelItem
     * first, then elements 0 and 1.
     */
    public ArrayList<ChannelItem> getChannelItem() {
        ArrayList<ChannelItem> data = new ArrayList<>();
        List<List<String>> benefit = BaseDataUtil.getmBaseJsonData().getBenefit();
        for (List<String> _data : benefit) {
            data.add(new ChannelItem(_data.get(2), _data.get(0), _data.get(1)));
        }
        return data;
    }
}
