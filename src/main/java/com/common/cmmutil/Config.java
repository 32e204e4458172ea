/*
 * Holds app-wide constants as static fields: Chinese prompt, title and dialog texts, storage and
 * cache key names, numeric status, page-size, category and event codes, and hex color strings.
 * Nothing here runs, and other classes read the values directly. Two fields are not final,
 * POSITIONPUBLISH_TYPE and nextJobPositionManager, so they act as process-wide shared state that
 * any class can overwrite, and each reader sees the latest write. The import is needed only for
 * the type of nextJobPositionManager.
 */
package com.common.cmmutil;

import com.zendenor.ihr.job.module.bean.JobPositionManager;

import java.io.Serializable;

/**
 * DESC: 存放常量配置文件
 */

public class Config implements Serializable {
    public static final String CAHCE_KEY_PROFILE = "ihr_profile";
    public static final String CACHE_KEY_PUBLIC = "ihr";

    /**
     * 默认查询全部职位
     */
    public static final int DEFAULT_ALL_JOBS = 0;

    /**
     * Texts shown to users on screens, buttons and dialogs; editing one changes every place that
     * reads the constant.
     */
    public static final String KNOW = "知道了";
    public static final String ERROR = "亲，网络出错了，请点击重试";
    public static final String NO_NET = "您的网络开小差啦~";
    public static final String RETRY = "重试";
    public static final String REFUSE = "拒绝了";
    public static final String ACCEPT = "接受了";
    public static final String NOTIFICATION = "通知";
    public static final String LOGIN = "登录";
    public static final String LOGINGING = "登录...";
    /**
     * These two login codes are told apart only by value, 110 versus 111, so they must stay
     * distinct for comparisons against them to keep the two login cases apart.
     */
    public static final int LOGIN_IS_NEEDCHECKCODE = 110;
    public static final int LOGIN_NO_NEEDCHECKCODE = 111;
    /**
     * A String, not an int, so comparisons need equals or the string form "23".
     */
    public static final String businessSystem = "23";

    public static final String AUDITED = "已认证";
    public static final String AUDITINGG = "认证审核中";
    /**
     * AUDITINGLI, AUDIT_FAILLING and AFTER_AUDIT are sentence fragments, the last two ending in a
     * comma, so further text is expected to be joined after them.
     */
    public static final String AUDITINGLI = "您的认证正在审核，请耐心等待";
    public static final String AUDIT_FAIL = "认证审核失败";
    public static final String AUDIT_FAILL = "重新认证";
    public static final String AUDIT_FAILLING = "对不起，您的认证审核失败，";
    public static final String CLICK_AUDIT = "点击去认证";
    public static final String IMMID_AUDIT = "立即认证";

    public static final String FAST_REGISTER = "快速注册，马上招人";
    public static final String REGISTER = "注册";
    public static final String HAS_ACCOUNT = "已有账号，立即登录";
    /**
     * The embedded \n splits this message over two lines, as in PSD_LOGIN_SAME.
     */
    public static final String PHONE_FALSE = "手机号码格式不正确\n目前仅支持11位有效中国大陆号码";
    public static final String GET_CODE = "获取验证码";
    public static final String CONFIRM = "确认";
    /**
     * These strings only state limits (at least 8 characters, 6 digits, and 8 to 20 characters in
     * PASSWORD). Nothing here enforces them, so the text and any check must be changed together.
     */
    public static final String PSD_EIGHT = "密码不能少于8个字符！";
    public static final String VCODE_SIX = "验证码不能少于6位数！";
    public static final String VCODE_FALSE = "验证码有误，请重新输入";
    public static final String AFTER_AUDIT = "认证后才可以正常使用招聘功能哦，";
    public static final String REFUSE_INVITATION = "拒绝面试邀请";
    public static final String ACCEPT_INVITATION = "接受面试邀请";

    public static final String PASSWORD = "密码(8-20位数字或字母组合)";
    public static final String PSD_FALSE = "密码格式不正确，请重新输入";
    public static final String INPUT_PHONE = "请输入手机号(可作为登录账号)";
    public static final String INPUT_PHONE_ACCOUNT = "请输入用户名";
    public static final String PERSONAL_DATA = "个人资料";
    public static final String CONFIRM_DELETE = "确定要删除该职位信息吗？";

    /**
     * Key names for saved values; renaming one makes anything stored under the old name
     * unreachable through the constant.
     */
    public static final String USERNAME_SAVE_KEY = "username";
    public static final String USER_INFO_SAVE_KEY = "userinfo";

    /**
     * Package-private, like SELECT, so only classes in com.common.cmmutil can read it.
     */
    static final String CHANNEL = "ZHAOPIN_CHANNEL";
    public static final String MEMORY_MEMORY = "nextPositionManager";
    public static final String MEMORY_JOBMANAGER = "jobManager";

    public static final String SYSTEM_DEDUCTION = "系统扣除";
    public static final String HR_CHAT_LIMIT = "HR发送约聊次数已达上限";
    public static final String REPLAY_TO_YOURCHAT = "回复了你的约聊";
    public static final String ACCEPT_CHAT_INVITATION = "接受了你的约聊邀请，系统自动扣除";
    public static final String RECHARGE_TO_CHAT = "智联币余额不足，充值后才能开启聊天";

    public static final String UPLOAD_LICENSE = "上传营业执照";
    public static final String PROTOCOLCONTRACT = "我已阅读并同意服务协议";
    public static final String NEXT = "下一步";
    public static final String SAVE_FAIL = "保存失败";
    public static final String SAVE_SUCCESS = "保存成功";
    public static final String COMMIT_FAIL = "提交审核失败";
    public static final String COMMIT_SUCCESS = "提交审核成功";
    public static final String UPLOAD_SUCCESS = "上传成功";
    public static final String UPLOAD_FAIL = "上传失败";
    public static final String GIVEUP_EDITING = "确认要放弃编辑吗？";
    /**
     * Page numbers start at 1: the first request asks for page 1 and the next for page 2.
     */
    public static final int LIST_FIRST_PAGE = 1;

    /**
     * Not final: one mutable value shared by the whole process, starting at 0, that any class may
     * reassign.
     */
    public static int POSITIONPUBLISH_TYPE = 0;

    //资源状态
    public static final int STATUS_USER_REGISTER1 = 10;//进行认证（包括注册、个人认证失败、个人认证失败重新认证、权限后台重置）
    public static final int STATUS_USER_REGISTER2 = 15;//未进行注册（普通用户、权限点登录）
    public static final int STATUS_USER_AUDITING1 = 16;//审核中(HR升级未通过、HR升级升级未返回)
    public static final int STATUS_USER_AUDITING2 = 17;//审核中(企业注册认证、企业后天审核未通过、未选机构)
    public static final int STATUS_USER_AUDITING3 = 18;//审核中(企业部分No-pass:后进入sta=30)
    public static final int STATUS_USER_AUDITFAIL1 = 30;//审核失败(可编辑企业资料)
    public static final int STATUS_USER_AUDITFAIL2 = 32;//审核失败(企业资料全部NO-PASS)
    /**
     * STATUS_COM_REGISTER equals STATUS_USER_REGISTER1 (10), and STATUS_COM_AUDITFAIL equals
     * STATUS_USER_AUDITFAIL1 (30). A status value alone therefore doesn't say whether it is a user
     * or a company status, and one switch cannot use both names as case labels, because duplicate
     * case values don't compile.
     */
    public static final int STATUS_COM_REGISTER = 10;//企业进行注册
    public static final int STATUS_COM_AUDITING = 20;//企业资料审核中
    public static final int STATUS_COM_AUDITFAIL = 30;//企业资料审核失败(可编辑企业资料)
    public static final int STATUS_COM_SUCCESS = 40;//企业资料通过审核

    //页面类型
    public static final String MYCOMPANY = "我的单位";
    public static final String MYCOMPANYINFO = "单位信息";
    public static final String PICTURE = "图库";
    public static final String PUBLISH_POSITION = "发职位";
    public static final String MODIFY_POSITION = "修改职位";
    public static final String POSITION_DETAIL = "职位详情";
    public static final String POSITON_PREVIEW = "职位预览";
    public static final String COMPANY_NAME = "company_name";
    public static final String ABOUT_US = "关于我们";
    public static final String SETTING_DATA = "设置";
    public static final String SHARE = "分享";


    //AccessToken Key
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String USER_DETAILS = "user_details";

    //List配置参数（分页参数）
    public static final int LIST_PAGE_SIZE1 = 50;
    /**
     * Page sizes work with LIST_FIRST_PAGE. At size 20, page 3 covers items 41 to 60; at size 50,
     * page 3 covers items 101 to 150.
     */
    public static final int LIST_JOB_PAGE_SIZE = 50;
    public static final int LIST_PAGE_SIZE = 20;

    public static final int SMART_REFRESH_3 = 3;
    public static final int SMART_REFRESH_5 = 5;
    public static final int SMART_REFRESH_7 = 7;

    /**
     * Mutable shared reference, null until some class assigns it, so readers must check for null
     * and expect it to be replaced at any time.
     */
    public static JobPositionManager nextJobPositionManager;

    //职位单位性质code
    public static final int POSITION_NATURE = 10;
    /**
     * The category codes are 10, 20, 30, 40, 50, 60, 70, 80 and 100, all distinct, so each one can
     * key a lookup or act as a case label on its own.
     */
    public static final int POSITION_SALARY = 20;
    public static final int POSITION_EDUCATION = 30;
    public static final int POSITION_LIMIT = 40;
    public static final int POSITION_AGE = 70;
    public static final int POSITION_DISTRICT = 100;
    public static final int SEARCH_EDUCATION = 80;
    public static final int COMPANY_SIZE = 50;
    public static final int COMPANY_TYPE = 60;

    //登录统计
    public static final String APP_LOG_NAME = "loginName";
    public static final String SELECT_POINT = "切换登录点";
    public static final String NO_POINT = "暂无登录点";
    //首页通知
    public static final String NO_NOTIFICATION = "暂无通知";
    public static final String NO_INTERVIEW_ARRANGE = "暂无面试安排哦~";

    public static final String CANCEL = "取消";
    public static final String SAVE = "保存";
    public static final String COMPANY_INTRODUCE = "单位介绍";
    public static final String COMPANYSCALE = "单位规模";
    public static final String COMPANYTYPE = "单位性质";
    public static final String INPUT_ACCOUT = "请输入账号";
    public static final String INPUT_PSD = "请输入密码";
    public static final String ACCOUT_PSD_FALSE = "账号或密码有误，请重新输入";

    public static final String PSD_LOGIN_SAME = "密码不能与登录名称相同\n请重新输入";
    /**
     * Holds the string "true", not a boolean, so it must be compared with equals against a stored
     * string.
     */
    public static final String APP_FIRST_STARTED = "true";

    //登录user-status
    public static final String USER_STATUS = "userStatus";
    public static final String HTTP = "https://files.example";
    public static final String NO_CLEAN_KEY = "data";

    public static final int NORMAL_REFRESH_NEED_POINT = 1;

    /**
     * The five page-event codes 11, 13, 14, 15 and 16 are distinct, so a receiver can switch on
     * them in one statement.
     */
    public static final int PInTolistToPageEvent = 14;
    public static final int PNolistToPageEvent = 13;
    public static final int PPayNolistToPageEvent = 15;
    public static final int PManagementToPageEvent = 11;
    public static final int PManagementToMainPageEvent = 16;
    public static final String NON_PAYMENT = "未支付记录";
    public static final String RECHARGE_RECORD = "充值记录";
    public static final String NON_RECHARGE = "亲，您还没有充值哦~";
    public static final String NON_PAYMENTZN = "暂无未支付记录";
    public static final String ACCOUNT_ARREARS = "当前账户欠费";
    /**
     * Begins mid-sentence and reads correctly only after a number, e.g. "5" + BALANCE_ARREARS;
     * CHECK_CONTACT_DETAILS likewise continues text that comes before it.
     */
    public static final String BALANCE_ARREARS = "个智联币，您已欠费";
    public static final String CHECK_CONTACT_DETAILS = "智联币，详见消费明细。可以查看候选人联系方式和邮箱";
    public static final String BALANCE_INSUFFICIENT = "账户智联币余额不足";
    public static final String GOTO_RECHARGE = "去充值";
    public static final String RECHARGE_TO_PAY = "约聊订单支付后才能开启聊天";
    public static final String GOTO_PAY = "立即支付";
    static final String SELECT = "选择来源";
    public static final String CAMERA = "相机";
    public static final String JOBADDRESS = "上班地点：";
    public static final String APPLY_FOR = "应聘：";
    public static final String PUBLISH_POSITION_LONG = "亲，快发布职位，无数候选人正翘首以待~";
    public static final String PUBLISH_POSITION_MID = "发布职位";
    public static final String PUBLISH_MODIFY = "上线";

    public static final String OFFLINE_JOB = "确认要下线该职位吗？";

    public static final String ZLBASSET_COUNT_BEAN = "zlbasset_count_bean";
    public static final String ZLBCOUNTOF_DISCOUNT_BEAN = "zlbcountof_discount_bean";

    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String RESUME_GUIDE = "resumeGuide";

    //颜色配置
    public static final String COLOR_GREEN = "#59c46f";//绿色
    /**
     * Colors are #RRGGBB strings, not int color values, so they must be parsed before being
     * applied to a view.
     */
    public static final String COLOR_RED = "#ff5959";//红色
    public static final String COLOR_GRAY = "#888888";//灰色
    public static final String COLOR_LIGHT_GRAY = "#cccccc";//淡灰色
    public static final String COLOR_WHITE = "#ffffff";//白色
    public static final String COLOR_BLUE = "#58ACF5";//蓝色
    public static final String COLOR_BLACK = "#505050";//黑色
}
