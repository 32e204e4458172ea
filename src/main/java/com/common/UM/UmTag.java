/*
 * Holds the string tags that the program's code refers to by name, as String constants in an
 * interface with no methods and no state of its own. Every value spells its own field name, so the
 * names are unique and a tag string seen at runtime leads back to exactly one field here. Nothing
 * needs to be set up, and callers can read the constants in any order. The first entries each
 * carry a doc comment naming the screen or action they label. The final block has no doc comments
 * and is kept sorted.
 */
package com.common.UM;

/**
 * This interface declares only constants. Interface fields are implicitly public, static and
 * final, so each entry is read as UmTag.NAME, and a class that implements the interface can use
 * the bare name. Each literal is a compile-time constant that javac copies into every class using
 * it, so after a value changes those classes must be rebuilt or they keep the old string. Renaming
 * a field leaves its literal as it was, so the literal has to be edited by hand to keep name and
 * value equal.
 */
public interface UmTag {
	/**
	 * 梯度登录页
	 */
	String APP100_switchTag_login_001 = "APP100_switchTag_login_001";
    /**
     * 登录
     */
    String APP100_register_login_001 = "APP100_register_login_001";
	/**
	 * 服务协议登录
	 */
	String APP100_services_login_001 = "APP100_services_login_001";
	/**
	 * 忘记密码登录
	 */
	String APP100_forgetpassword_login_001 = "APP100_forgetpassword_login_001";
	/**
	 * 注册登录
	 */
	String APP100_register_gerenziliao_001 = "APP100_register_gerenziliao_001";
	/**
	 * 优质牛人信息页
	 */
	String APP100_candidate_001 = "APP100_candidate_001";
	/**
	 * 优质牛人信息页-投递人数
	 */
	String APP130_Deliverynumber_Recommend_001 = "APP130_Deliverynumber_Recommend_001";
	/**
	 * 优质牛人信息页-未开通提示
	 */
	String APP150_tel_Interviewlist_001 = "APP150_tel_Interviewlist_001";
	/**
	 * 优质牛人信息页-查看简历提示
	 */
	String APP150_Viewresume_Interviewlist_001 = "APP150_Viewresume_Interviewlist_001";
	/**
	 * 智联币详情优质牛人信息页
	 */
	String APP100_candidate_002 = "APP100_candidate_002";
	/**
	 * 筛选
	 */
	String APP100_filter_candidate_001 = "APP100_filter_candidate_001";
	/**
	 * 筛选-工作经验
	 */
	String APP130_experience_Searchlist_001 = "APP130_experience_Searchlist_001";
	/**
	 * 普通筛选
	 */
	String APP100_filter_candidate_002 = "APP100_filter_candidate_002";
	/**
	 * 较为匹配的人
	 */
	String APP100_allposts_candidate_001 = "APP100_allposts_candidate_001";
	/**
	 * 待沟通人员
	 */
	String APP100_waitCommunication_candidate_001 = "APP100_waitCommunication_candidate_001";
	/**
	 * 待筛选人员
	 */
	String APP100_waitFiltrate_candidate_001 = "APP100_waitFiltrate_candidate_001";
	/**
	 * 已邀请
	 */
	String APP100_alreadyInvite_candidate_001 = "APP100_alreadyInvite_candidate_001";
	/**
	 * 已放弃
	 */
	String APP100_drop_candidate_001 = "APP100_drop_candidate_001";
	/**
	 * 下载简历
	 */
	String APP100_download_candidate_001 = "APP100_download_candidate_001";
	/**
	 * 投递人数
	 */
	String APP100_Deliverynumber_RDhp_001 = "APP100_Deliverynumber_RDhp_001";
	/**
	 * 关闭职位
	 */
	String APP100_Offline_recruiting_001 = "APP100_Offline_recruiting_001";
	/**
	 * 删除职位-确定
	 */
	String APP100_Confirmdelete_unreleased_001 = "APP100_Confirmdelete_unreleased_001";
	/**
	 * 下线职位-确定
	 */
	String APP100_Confirmoffline_recruiting_001 = "APP100_Confirmoffline_recruiting_001";
	/**
	 * 推荐直接下载
	 */
	String APP100_download_Recommendeddetails_001 = "APP100_download_Recommendeddetails_001";
	/**
	 * 推荐智联币下载
	 */
	String APP100_download_Recommendeddetails_002 = "APP100_download_Recommendeddetails_002";
	/**
	 * 推荐-智联币充值
	 */
	String APP100_topup_Recommendeddetails_003 = "APP100_topup_Recommendeddetails_003";
	/**
	 * 推荐-电话
	 */
	String APP100_tel_Recommendeddetails_001 = "APP100_tel_Recommendeddetails_001";
	/**
	 * 阅读-功能指南
	 */
	String APP100_back_readme_001 = "APP100_back_readme_001";
	/**
	 * 智联币充值标记
	 */
	String APP100_topup_zhilianbi_001 = "APP100_topup_zhilianbi_001";
	/**
	 * 支付页标记
	 */
	String APP100_pay_payzhilianbi_001 = "APP100_pay_payzhilianbi_001";
	/**
	 * 信息交流页
	 */
	String APP100_message_001 = "APP100_message_001";
	/**
	 * 信息交流-面试邀请标记
	 */
	String APP150_Interview_message_001 = "APP150_Interview_message_001";
	/**
	 * 信息交流页-快捷聊天
	 */
	String APP100_chatup_im_001 = "APP100_chatup_im_001";
	/**
	 * 信息交流页-发布职位
	 */
	String APP100_postrelease_im_001 = "APP100_postrelease_im_001";
	/**
	 * 信息交流页-添加交换联系方式
	 */
	String APP100_im_emptypage_001 = "APP100_im_emptypage_001";
	/**
	 * 信息交流页-不合适推荐职位
	 */
	String APP100_allposts_im_001 = "APP100_allposts_im_001";
	/**
	 * 信息交流-更多联系方式
	 */
	String APP100_more_messageCommunication_001 = "APP100_more_messageCommunication_001";
	/**
	 * 职位沟通点击头像
	 */
	String APP100_resumeicon_messageCommunication_001 = "APP100_resumeicon_messageCommunication_001";
	/**
	 * 智联币充值标记
	 */
	String APP100_topup_messageCommunication_001 = "APP100_topup_messageCommunication_001";
	/**
	 * 职位
	 */
	String APP100_position_messageCommunication_001 = "APP100_position_messageCommunication_001";
	/**
	 * 修改合适状态
	 */
	String APP100_chatupback_im_001 = "APP100_chatupback_im_001";
	/**
	 * 修改合适
	 */
	String APP100_goback_im_001 = "APP100_goback_im_001";
	/**
	 * 立即充值
	 */
	String APP100_topup_mine_001 = "APP100_topup_mine_001";
	/**
	 * 老板私聊-推荐职位
	 */
	String APP100_postrelease_emptypage_001 = "APP100_postrelease_emptypage_001";
	/**
	 * 老板私聊-推荐已发布职位
	 */
	String APP100_postrelease_im_002 = "APP100_postrelease_im_002";
	/**
	 * 老板私聊-推荐下架职位
	 */
	String APP100_postrelease_im_003 = "APP100_postrelease_im_003";
	/**
	 * 充值
	 */
	String APP100_topup_im_001 = "APP100_topup_im_001";
	/**
	 * 信息交流-未读消息提示
	 */
	String APP100_message_002 = "APP100_message_002";
	/**
	 * 信息交流搜索
	 */
	String APP140_search_managepositions_001 = "APP140_search_managepositions_001";
	/**
	 * 信息交流-全部展开
	 */
	String APP100_message_003 = "APP100_message_003";
	/**
	 * 信息交流-删除聊天记录
	 */
	String APP100_del_message_001 = "APP100_del_message_001";
	/**
	 * 信息交流页的抽屉
	 */
	String APP100_open_mbAPP100__001 = "APP100_open_mbAPP100__001";
	/**
	 * 系统消息标记
	 */
	String APP100_notice_message_001 = "APP100_notice_message_001";
	/**
	 * 消息置顶标记
	 */
	String APP100_topping_message_001 = "APP100_topping_message_001";
	/**
	 * 取消消息置顶标记
	 */
	String APP100_canceltopping_message_001 = "APP100_canceltopping_message_001";
	/**
	 * 新状态为待沟通邀请面试标记
	 */
	String APP100_send_interview_001 = "APP100_send_interview_001";
	/**
	 * 新状态为待面试邀请面试标记
	 */
	String APP100_send_interview_002 = "APP100_send_interview_002";
	/**
	 * 新状态为待面试面试时间到了提醒面试标记
	 */
	String APP100_send_interview_003 = "APP100_send_interview_003";
	/**
	 * 新状态为面试失败重新面试标记
	 */
	String APP100_send_interview_004 = "APP100_send_interview_004";
	/**
	 * 确定邀请面试标记
	 */
	String APP100_ok_interview_001 = "APP100_ok_interview_001";
	/**
	 * 确定重新面试标记
	 */
	String APP100_ok_interview_002 = "APP100_ok_interview_002";
	/**
	 * 取消邀请面试标记
	 */
	String APP100_cancel_interview_001 = "APP100_cancel_interview_001";
	/**
	 * 取消重新面试标记
	 */
	String APP100_cancel_interview_002 = "APP100_cancel_interview_002";
	/**
	 * 拨通电话
	 */
	String APP100_resume_messageCommunication_001 = "APP100_resume_messageCommunication_001";
	/**
	 * 抽屉评价标记
	 */
	String APP100_improper_messagedrawer_001 = "APP100_improper_messagedrawer_001";
	/**
	 * 预约面试
	 */
	String APP100_interview_messagedrawer_001 = "APP100_interview_messagedrawer_001";
	/**
	 * 拨打电话
	 */
	String APP100_tel_messagedrawer_001 = "APP100_tel_messagedrawer_001";
	/**
	 * 电话
	 */
	String APP100_gerenziliao_messageCommunication_001 = "APP100_gerenziliao_messageCommunication_001";
	/**
	 * 确定改为不合适标记
	 */
	String APP100_ok_improper_001 = "APP100_ok_improper_001";
	/**
	 * 取消改为不合适标记
	 */
	String APP100_cancel_improper_001 = "APP100_cancel_improper_001";
	/**
	 * 确定立即充值标记
	 */
	String APP100_topup_recruiting_001 = "APP100_topup_recruiting_001";
	/**
	 * 确定发布职位标记
	 */
	String APP100_release_unreleased_001 = "APP100_release_unreleased_001";
	/**
	 * 置顶标记
	 */
	String APP100_top_recruiting_001 = "APP100_top_recruiting_001";
	/**
	 * 是否立即支付置顶
	 */
	String APP100_toppayment_recruiting_001 = "APP100_toppayment_recruiting_001";
	/**
	 * 是否立即充值标记
	 */
	String APP100_toppayment_recruiting_002 = "APP100_toppayment_recruiting_002";
	/**
	 * 确定支付标记
	 */
	String APP100_toppayment_recruiting_003 = "APP100_toppayment_recruiting_003";
	/**
	 * 刷新标记
	 */
	String APP100_Refresh_recruiting_001 = "APP100_Refresh_recruiting_001";
	/**
	 * 是否立即充值标记
	 */
	String APP100_Refresh_recruiting_002 = "APP100_Refresh_recruiting_002";
	/**
	 * 确定立即支付标记
	 */
	String APP100_Refresh_recruiting_003 = "APP100_Refresh_recruiting_003";
	/**
	 * 刷新券-重新刷新
	 */
	String APP150_Confirmrefresh_recruiting_003 = "APP150_Confirmrefresh_recruiting_003";
	/**
	 * 重新刷新-取消
	 */
	String APP150_Confirmrefresh_recruiting_004 = "APP150_Confirmrefresh_recruiting_004";
	/**
	 * 刷新券-刷新
	 */
	String APP150_Refresh_recruiting_004 = "APP150_Refresh_recruiting_004";
	/**
	 * 使用刷新券
	 */
	String APP150_Refresh_recruiting_005 = "APP150_Refresh_recruiting_005";
	/**
	 * 聊天刷新
	 */
	String APP100_Confirmrefresh_recruiting_001 = "APP100_Confirmrefresh_recruiting_001";
	/**
	 * 聊天刷新-取消
	 */
	String APP100_Confirmrefresh_recruiting_002 = "APP100_Confirmrefresh_recruiting_002";
	/**
	 * 停止招聘标记
	 */
	String APP100_save_recruiting_001 = "APP100_save_recruiting_001";
	/**
	 * 确定下线职位
	 */
	String APP100_postshare_recruiting_001 = "APP100_postshare_recruiting_001";
	/**
	 * 点击地区
	 */
	String APP140_region_Searchlist_001 = "APP140_region_Searchlist_001";
	/**
	 * 点击上拉下拉操作
	 */
	String APP130_Pulldownoperation_Searchlist_001 = "APP130_Pulldownoperation_Searchlist_001";
	/**
	 * 选择年龄
	 */
	String APP130_Age_Searchlist_001 = "APP130_Age_Searchlist_001";
	/**
	 * 学历要求
	 */
	String APP130_Education_Searchlist_001 = "APP130_Education_Searchlist_001";
	/**
	 * 搜索标记
	 */
	String APP130_search_Searchlist_001 = "APP130_search_Searchlist_001";
	/**
	 * 历史搜索
	 */
	String APP130_search_Recommend_001 = "APP130_search_Recommend_001";
	/**
	 * 历史搜索
	 */
	String APP130_Searchhistory_Searchlist_001 = "APP130_Searchhistory_Searchlist_001";
	/**
	 * 选择城市
	 */
	String APP130_Choosecity_Searchlist_001 = "APP130_Choosecity_Searchlist_001";
	/**
	 * 搜索职位投递数
	 */
	String APP130_chatup_Searchlist_001 = "APP130_chatup_Searchlist_001";
	/**
	 * 搜索职位发布数
	 */
	String APP130_chatup_Searchlist_002 = "APP130_chatup_Searchlist_002";
	/**
	 * 搜索职位投递数电话
	 */
	String APP130_chatup_Searchdetails_001 = "APP130_chatup_Searchdetails_001";
	/**
	 * 搜索职位发布数电话
	 */
	String APP130_chatup_Searchdetails_002 = "APP130_chatup_Searchdetails_002";
	/**
	 * 搜索职位投递数智联币
	 */
	String APP130_download_Searchlist_001 = "APP130_download_Searchlist_001";
	/**
	 * 搜索职位发布数智联币
	 */
	String APP130_download_Searchlist_002 = "APP130_download_Searchlist_002";
	/**
	 * 兼职搜索智联币
	 */
	String APP130_download_Searchlist_003 = "APP130_download_Searchlist_003";
	/**
	 * 搜索限制
	 */
	String APP130_download_Searchdetails_001 = "APP130_download_Searchdetails_001";
	/**
	 * 下载简历
	 */
	String APP130_download_Searchdetails_002 = "APP130_download_Searchdetails_002";
	/**
	 * 兼职简历页下载简历
	 */
	String APP130_download_Searchdetails_003 = "APP130_download_Searchdetails_003";
	/**
	 * 职位推荐职位投递数智联币
	 */
	String APP130_download_RDRecommendeddetails_001 = "APP130_download_RDRecommendeddetails_001";
	/**
	 * 推荐简历停留
	 */
	String APP130_download_RDRecommendeddetails_002 = "APP130_download_RDRecommendeddetails_002";
	/**
	 * 点击电话
	 */
	String APP130_topup_Searchlist_001 = "APP130_topup_Searchlist_001";
	/**
	 * 充值
	 */
	String APP130_topup_Searchdetails_001 = "APP130_topup_Searchdetails_001";
	/**
	 * 点击职位管理
	 */
	String APP140_managepositions_navi_001 = "APP140_managepositions_navi_001";
	/**
	 * 搜索历史
	 */
	String APP150_search_001 = "APP150_search_001";
	/**
	 * 热门推荐
	 */
	String APP150_search_002 = "APP150_search_002";
	/**
	 * 搜索推荐
	 */
	String APP150_search_003 = "APP150_search_003";
	/**
	 * 面试今天
	 */
	String APP150_today_Interviewlist_001 = "APP150_today_Interviewlist_001";
	/**
	 * 面试今天-其他
	 */
	String APP150_Aftertoday_Interviewlist_001 = "APP150_Aftertoday_Interviewlist_001";
	/**
	 * 没开通点击电话
	 */
	String APP150_Clickavatar_Resumedetails_001 = "APP150_Clickavatar_Resumedetails_001";
	/**
	 * 职位管理-暂停招聘
	 */
	String APP150_managepositions_001 = "APP150_managepositions_001";
	/**
	 * 职位管理-恢复招聘
	 */
	String APP150_managepositions_002 = "APP150_managepositions_002";
	/**
	 * 职位管理-取消
	 */
	String APP150_managepositions_003 = "APP150_managepositions_003";
	/**
	 * 智选服务
	 */
	String APP150_message_004 = "APP150_message_004";
	/**
	 * 注册(信息完善)
	 */
	String APP150_register_gerenziliao_002 = "APP150_register_gerenziliao_002";
	/**
	 * 注册(我更新了简历)
	 */
	String APP150_register_gerenziliao_003 = "APP150_register_gerenziliao_003";
	/*
	 * 微信
	 */
	String APP100_WeChat_share_001 = "APP100_WeChat_share_001";
	/*
	 * 朋友圈
	 */
	String APP100_Friend_share_001 = "APP100_Friend_share_001";
	/*
	 * QQ
	 */
	String APP100_QQ_share_001 = "APP100_QQ_share_001";
	/*
	 * QQ空间
	 */
	String APP100_QQZone_share_001 = "APP100_QQZone_share_001";
	/*
	 * 微博分享
	 */
	String APP100_microblog_share_002 = "APP100_microblog_share_002";
	/*
	 * 邮箱分享
	 */
	String APP100_mail_share_001 = "APP100_mail_share_001";
	/*
	 * 热门标记
	 */
	String APP100_hompage_ad_001 = "APP100_hompage_ad_001";
	/*
	 * 底部导航标记
	 */
	String APP100_candidate_navi_001 = "APP100_candidate_navi_001";
	/*
	 * 底部导航标记
	 */
	String APP100_message_navi_001 = "APP100_message_navi_001";
	/*
	 * 底部导航标记
	 */
	String APP100_im_navi_001 = "APP100_im_navi_001";
	/*
	 * 底部导航标记
	 */
	String APP100_mine_navi_001 = "APP100_mine_navi_001";
	/*
	 * 我的职位
	 */
	String APP100_managepositions_mine_001 = "APP100_managepositions_mine_001";
	/*
	 * 下拉刷新
	 */
	String APP100_flooding_readme_001 = "APP100_flooding_readme_001";
	/*
	 * 轻触(进入在线简历)
	 */
	String APP100_readme_candidate_001 = "APP100_readme_candidate_001";
	/*
	 * 微信分享
	 */
	String APP100_mine_002 = "APP100_mine_002";
	/*
	 * 朋友圈分享
	 */
	String APP100_mine_003 = "APP100_mine_003";
	/*
	 * QQ分享
	 */
	String APP100_mine_004 = "APP100_mine_004";
	/*
	 * QQ空间分享
	 */
	String APP100_mine_005 = "APP100_mine_005";
	/*
	 * 分享到微博
	 */
	String APP100_mine_006 = "APP100_mine_006";
	/*
	 * 推荐个人标记
	 */
	String APP100_mine_001 = "APP100_mine_001";
	/*
	 * 账号与安全
	 */
	String APP100_setting_mine_001 = "APP100_setting_mine_001";
	/*
	 * 切换身份
	 */
	String APP100_switch_mine_001 = "APP100_switch_mine_001";
	/*
	 * 左滑-下载简历
	 */
	String APP100_postupdata_grayscale_001 = "APP100_postupdata_grayscale_001";
	/*
	 * 左滑-不合适
	 */
	String APP100_postupdata_grayscale_002 = "APP100_postupdata_grayscale_002";
	/*
	 * 有工作啦
	 */
	String APP100_havejob_readme_001 = "APP100_havejob_readme_001";
	/*
	 * 薪资不感兴趣
	 */
	String APP100_salarynointerest_readme_001 = "APP100_salarynointerest_readme_001";
	/*
	 * 电话未接通
	 */
	String APP100_telnoanswer_readme_001 = "APP100_telnoanswer_readme_001";
	/*
	 * 编辑信息
	 */
	String APP100_updatareadme_resumedata_001 = "APP100_updatareadme_resumedata_001";
	/*
	 * 更新信息
	 */
	String APP100_addreadme_resumedata_001 = "APP100_addreadme_resumedata_001";
	/*
	 * 保存切换
	 */
	String APP100_back_mycompany_001 = "APP100_back_mycompany_001";
	/*
	 * 提交切换
	 */
	String APP100_submit_mycompany_001 = "APP100_submit_mycompany_001";
	/*
	 * 切换标记-推荐兼职
	 */
	String APP100_zhilianbi_mine_001 = "APP100_zhilianbi_mine_001";
	/*
	 * 切换标记-购买充值券
	 */
	String APP100_coupon_mine_001 = "APP100_coupon_mine_001";
	/*
	 * 切换充值支付
	 */
	String APP100_coupon_payzhilianbi_001 = "APP100_coupon_payzhilianbi_001";
	/*
	 * 切换充值支付返回
	 */
	String APP100_back_payzhilianbi_001 = "APP100_back_payzhilianbi_001";
	/*
	 * 切换充值支付返回智联币
	 */
	String APP100_back_zhilianbi_001 = "APP100_back_zhilianbi_001";
	/*
	 * 选择优惠券支付
	 */
	String APP100_topup_payzhilianbi_001 = "APP100_topup_payzhilianbi_001";
	/*
	 * 继续充值
	 */
	String APP100_continuetopup_h5topupfinish_001 = "APP100_continuetopup_h5topupfinish_001";
	/*
	 * 返回切换支付
	 */
	String APP100_payagain_h5topuplose_001 = "APP100_payagain_h5topuplose_001";
	/*
	 * 返回智联币
	 */
	String APP100_payfinish_h5topuplose_002 = "APP100_payfinish_h5topuplose_002";
	/*
	 * 切换充值失败
	 */
	String APP100_payfinish_h5topuplose_001 = "APP100_payfinish_h5topuplose_001";
	/*
	 * 充值失败
	 */
	String APP100_payfinish_h5topupfinish_002 = "APP100_payfinish_h5topupfinish_002";
	/*
	 * 直接关闭支付
	 */
	String APP100_close_h5topup_001 = "APP100_close_h5topup_001";
	/*
	 * 关闭取消支付
	 */
	String APP100_payfinish_h5topupfinish_001 = "APP100_payfinish_h5topupfinish_001";
	/*
	 * 立即发布
	 */
	String APP100_release_unreleased_002 = "APP100_release_unreleased_002";
	/*
	 * 保存地址修改
	 */
	String APP100_save_mycompany_001 = "APP100_save_mycompany_001";
	/*
	 * 验证码登陆
	 */
	String APP100_verificationcode_register_001 = "APP100_verificationcode_register_001";
	/*
	 * 注册(验证码)
	 */
	String APP100_verificationcode_forgetpassword_001 = "APP100_verificationcode_forgetpassword_001";
	/*
	 * 更换优惠券
	 */
	String APP100_save_unreleased_002 = "APP100_save_unreleased_002";
	/*
	 * 稍后联系
	 */
	String APP100_cancel_messagenopaynote_001 = "APP100_cancel_messagenopaynote_001";
	/*
	 * 联系客服
	 */
	String APP100_topup_messagenopaynote_001 = "APP100_topup_messagenopaynote_001";
	/*
	 * 充值系统消息标记
	 */
	String APP100_topup_messagenotice_001 = "APP100_topup_messagenotice_001";
	/*
	 * 立即开通
	 */
	String APP100_big_package_001 = "APP100_big_package_001";
	/*
	 * 微信登录
	 */
	String APP100_Login_Scancode_001 = "APP100_Login_Scancode_001";
	/*
	 * 微信登录
	 */
	String APP100_Cancellogin_Scancode_001 = "APP100_Cancellogin_Scancode_001";
	/*
	 * 帐号切换
	 */
	String APP100_OpenAPP_Scancode_001 = "APP100_OpenAPP_Scancode_001";
	/*
	 *认证须知
	 */
	String APP100_Authentication_mine_001 = "APP100_Authentication_mine_001";
	/*
	 *ID认证
	 */
	String APP100_ID_Authentication_001 = "APP100_ID_Authentication_001";
	/*
	 *ID认证上传图片
	 */
	String APP100_Uploadpictures_IDauthentication_001 = "APP100_Uploadpictures_IDauthentication_001";
	/*
	 *ID认证上传图片
	 */
	String APP100_Uploadpictures_IDauthentication_002 = "APP100_Uploadpictures_IDauthentication_002";
	/*
	 *ID认证取消
	 */
	String APP100_Submit_IDauthentication_001 = "APP100_Submit_IDauthentication_001";
	/*
	 * 去认证
	 */
	String APP100_Nextstep_Unitauthentication_001 = "APP100_Nextstep_Unitauthentication_001";
	/*
	 *单位认证添加图片
	 */
	String APP100_Addpictures_Unitauthentication_001 = "APP100_Addpictures_Unitauthentication_001";
	/*
	 *单位认证取消
	 */
	String APP100_Submit_Unitauthentication_001 = "APP100_Submit_Unitauthentication_001";
	/*
	 *我知道啦
	 */
	String APP100_Successful_Unitauthentication_001 = "APP100_Successful_Unitauthentication_001";
	/*
	 *我知道啦
	 */
	String APP100_Successful_Unitauthentication_002 = "APP100_Successful_Unitauthentication_002";
	/*
	 *查看示例(单位核实)
	 */
	String APP100_Viewsample_Unitauthentication_001 = "APP100_Viewsample_Unitauthentication_001";
	/*
	 * 去修改
	 */
	String APP100_back_UnitHomepage_001 = "APP100_back_UnitHomepage_001";
	/*
	 *单位认证
	 */
	String APP100_Unit_Authentication_001 = "APP100_Unit_Authentication_001";
	/*
	 *授权芝麻认证
	 */
	String APP100_sesame_Authentication_001 = "APP100_sesame_Authentication_001";
	/*
	 *下一步芝麻
	 */
	String APP100_Nextstep_sesameauthentication_001 = "APP100_Nextstep_sesameauthentication_001";
	/*
	 *确定芝麻
	 */
	String APP100_Successful_sesameauthentication_001 = "APP100_Successful_sesameauthentication_001";
	/*
	 * 快捷回复标记
	 */
	String APP100_fastmessage_messagedrawer_001 = "APP100_fastmessage_messagedrawer_001";
	/*
	 * 快捷回复1
	 */
	String APP100_fastone_fastmessage_001 = "APP100_fastone_fastmessage_001";
	/*
	 * 快捷回复2
	 */
	String APP100_fasttwo_fastmessage_001 = "APP100_fasttwo_fastmessage_001";
	/*
	 * 快捷回复3
	 */
	String APP100_fastthree_fastmessage_001 = "APP100_fastthree_fastmessage_001";
	/*
	 * 快捷回复4
	 */
	String APP100_fastfour_fastmessage_001 = "APP100_fastfour_fastmessage_001";
	/*
	 * 快捷回复5
	 */
	String APP100_fastfive_fastmessage_001 = "APP100_fastfive_fastmessage_001";

	/**
	 * From here to the end, no entry has a doc comment, and the entries are sorted by plain
	 * character code, with capitals before lower case. For example, APP100_Scancode_mine_001 sorts
	 * before APP100_all_candidate_001, and every APP100 name sorts before the single APP130 name
	 * at the end. Place new entries by the same rule. An entry's meaning here can only be read
	 * from the code that passes it.
	 */
	String APP100_AllStates_candidate_001 = "APP100_AllStates_candidate_001";
	/**
	 * The trailing recruiting segment is shared with documented tags such as
	 * APP100_top_recruiting_001 and APP100_Refresh_recruiting_001. The Moreactions, checkpost,
	 * postrelease and postupdata entries below share it too.
	 */
	String APP100_Candidate_recruiting_001 = "APP100_Candidate_recruiting_001";
	/**
	 * This differs from the next entry only in its last word segment, message versus
	 * messagenotice. Both values must stay distinct strings, because a tag string is the only
	 * thing that tells them apart once passed on.
	 */
	String APP100_Communication_message_001 = "APP100_Communication_message_001";
	/**
	 * The messagenotice segment is also used by the documented APP100_topup_messagenotice_001, so
	 * a search for that segment finds both.
	 */
	String APP100_Communication_messagenotice_001 = "APP100_Communication_messagenotice_001";
	/**
	 * This entry and APP100_Online_unreleased_001 further down mirror the documented
	 * APP100_Offline_recruiting_001 and APP100_Confirmoffline_recruiting_001. Each pair is an
	 * action tag plus a Confirm-prefixed tag for the same page segment.
	 */
	String APP100_Confirmonline_unreleased_001 = "APP100_Confirmonline_unreleased_001";
	/**
	 * This joins the Authentication group, with APP100_ID_Authentication_001,
	 * APP100_Unit_Authentication_001, APP100_sesame_Authentication_001 and
	 * APP100_Authentication_mine_001.
	 */
	String APP100_Contact_Authentication_001 = "APP100_Contact_Authentication_001";
	/**
	 * This goes with APP100_MemberCenter_mine_001 and _002 below. All three share the MemberCenter
	 * word, one as a page segment and two as an action.
	 */
	String APP100_Contact_MemberCenter_001 = "APP100_Contact_MemberCenter_001";
	/**
	 * This is the first of the entries ending in postrelease. The others are Hotrecommended,
	 * custom, draft, matching, preview, release and save, all further down in sorted order.
	 */
	String APP100_Create_postrelease_001 = "APP100_Create_postrelease_001";
	/**
	 * This pairs with APP100_Interviewquantity_mine_001 three lines down. Both share the mine page
	 * segment with the documented APP100_topup_mine_001 and APP100_setting_mine_001.
	 */
	String APP100_Deliveryquantity_mine_001 = "APP100_Deliveryquantity_mine_001";
	String APP100_Hotrecommended_postrelease_001 = "APP100_Hotrecommended_postrelease_001";
	/**
	 * The RDhp segment is shared with APP100_Positionnumber_RDhp_001 below and with the documented
	 * APP100_Deliverynumber_RDhp_001, giving three RDhp tags in all.
	 */
	String APP100_Interviewnumber_RDhp_001 = "APP100_Interviewnumber_RDhp_001";
	String APP100_Interviewquantity_mine_001 = "APP100_Interviewquantity_mine_001";
	String APP100_MemberCenter_mine_001 = "APP100_MemberCenter_mine_001";
	String APP100_MemberCenter_mine_002 = "APP100_MemberCenter_mine_002";
	/**
	 * This belongs to the recruiting page-segment family started at
	 * APP100_Candidate_recruiting_001.
	 */
	String APP100_Moreactions_recruiting_001 = "APP100_Moreactions_recruiting_001";
	String APP100_Online_unreleased_001 = "APP100_Online_unreleased_001";
	String APP100_Positionnumber_RDhp_001 = "APP100_Positionnumber_RDhp_001";
	/**
	 * The three Recommendation entries differ only in their three-digit counter. A new sibling
	 * takes the next counter, _004, and its literal must match the name.
	 */
	String APP100_Recommendation_001 = "APP100_Recommendation_001";
	String APP100_Recommendation_002 = "APP100_Recommendation_002";
	String APP100_Recommendation_003 = "APP100_Recommendation_003";
	/**
	 * The Scancode word also appears in the documented APP100_Login_Scancode_001,
	 * APP100_Cancellogin_Scancode_001 and APP100_OpenAPP_Scancode_001, though here it is the
	 * action segment rather than the page segment.
	 */
	String APP100_Scancode_mine_001 = "APP100_Scancode_mine_001";
	/**
	 * This uses candidate as its page segment, like the documented list tags
	 * APP100_waitCommunication_candidate_001, APP100_waitFiltrate_candidate_001,
	 * APP100_alreadyInvite_candidate_001 and APP100_drop_candidate_001.
	 */
	String APP100_all_candidate_001 = "APP100_all_candidate_001";
	/**
	 * This pairs with APP100_finish_forgetpassword_001 below. Both share the page segment of the
	 * documented APP100_verificationcode_forgetpassword_001.
	 */
	String APP100_back_forgetpassword_001 = "APP100_back_forgetpassword_001";
	/**
	 * This shares the h5topup page segment with the documented APP100_close_h5topup_001.
	 */
	String APP100_back_h5topup_001 = "APP100_back_h5topup_001";
	/**
	 * This and the _002 entry on the next line share the interview page segment with the
	 * documented send, ok and cancel interview tags.
	 */
	String APP100_back_interview_001 = "APP100_back_interview_001";
	String APP100_back_interview_002 = "APP100_back_interview_002";
	/**
	 * This is one of four managepositions entries here, with recruiting, releasepost 001 and 002,
	 * and unreleased. They sit alongside APP140_managepositions_navi_001 and the
	 * APP150_managepositions tags above.
	 */
	String APP100_back_managepositions_001 = "APP100_back_managepositions_001";
	/**
	 * The messageCommunication segment here is shared with the cancel, resume _002 and tel entries
	 * below and with several documented tags, such as APP100_more_messageCommunication_001.
	 */
	String APP100_back_messageCommunication_001 = "APP100_back_messageCommunication_001";
	/**
	 * This is the first of the resumedata entries. The others are chatup, contact, improper,
	 * interview, share and tel 001 and 002, alongside the documented
	 * APP100_updatareadme_resumedata_001 and APP100_addreadme_resumedata_001.
	 */
	String APP100_back_resumedata_001 = "APP100_back_resumedata_001";
	/**
	 * This shares the login page segment with documented tags such as APP100_register_login_001
	 * and APP100_forgetpassword_login_001.
	 */
	String APP100_businessin_login_002 = "APP100_businessin_login_002";
	/**
	 * This forms a cancel/ok pair with APP100_ok_cancelnvoice_001 below. It follows the same shape
	 * as the documented APP100_ok_improper_001 and APP100_cancel_improper_001.
	 */
	String APP100_cancel_cancelnvoice_001 = "APP100_cancel_cancelnvoice_001";
	/**
	 * This is one of three im entries in this block, with chatup _002 and checkresume. They share
	 * the segment with documented tags such as APP100_chatup_im_001.
	 */
	String APP100_cancel_im_001 = "APP100_cancel_im_001";
	String APP100_cancel_messageCommunication_001 = "APP100_cancel_messageCommunication_001";
	/**
	 * The counter _002 follows the documented APP100_chatup_im_001. The two values differ only in
	 * the counter.
	 */
	String APP100_chatup_im_002 = "APP100_chatup_im_002";
	String APP100_chatup_resumedata_001 = "APP100_chatup_resumedata_001";
	/**
	 * The messageinterview page segment is used only by this entry.
	 */
	String APP100_check_messageinterview_001 = "APP100_check_messageinterview_001";
	/**
	 * The checkpost action appears twice, here and on the next line, differing only in page
	 * segment: recruiting versus unreleased.
	 */
	String APP100_checkpost_recruiting_001 = "APP100_checkpost_recruiting_001";
	String APP100_checkpost_unreleased_001 = "APP100_checkpost_unreleased_001";
	/**
	 * This starts eleven checkresume entries. Each middle segment joins a prefix (all, download or
	 * drop) with a state word reused from the candidate tags (AllStates, alreadyInvite,
	 * waitCommunication or waitFiltrate). There are four all entries, three download entries and
	 * four drop entries.
	 */
	String APP100_checkresume_allAllStates_001 = "APP100_checkresume_allAllStates_001";
	String APP100_checkresume_allalreadyInvite_001 = "APP100_checkresume_allalreadyInvite_001";
	String APP100_checkresume_allwaitCommunication_001 = "APP100_checkresume_allwaitCommunication_001";
	String APP100_checkresume_allwaitFiltrate_001 = "APP100_checkresume_allwaitFiltrate_001";
	/**
	 * The download prefix has three entries here, ending at downloadwaitCommunication.
	 */
	String APP100_checkresume_downloadAllStates_001 = "APP100_checkresume_downloadAllStates_001";
	String APP100_checkresume_downloadalreadyInvite_001 = "APP100_checkresume_downloadalreadyInvite_001";
	String APP100_checkresume_downloadwaitCommunication_001 = "APP100_checkresume_downloadwaitCommunication_001";
	/**
	 * The drop prefix takes all four state words, as the all prefix does.
	 */
	String APP100_checkresume_dropAllStates_001 = "APP100_checkresume_dropAllStates_001";
	String APP100_checkresume_dropalreadyInvite_001 = "APP100_checkresume_dropalreadyInvite_001";
	String APP100_checkresume_dropwaitCommunication_001 = "APP100_checkresume_dropwaitCommunication_001";
	String APP100_checkresume_dropwaitFiltrate_001 = "APP100_checkresume_dropwaitFiltrate_001";
	/**
	 * Unlike the eleven entries above it, this one has checkresume as its action and im as its
	 * page.
	 */
	String APP100_checkresume_im_001 = "APP100_checkresume_im_001";
	/**
	 * This pairs with the documented APP100_big_package_001 through the shared package segment.
	 */
	String APP100_close_package_001 = "APP100_close_package_001";
	String APP100_contact_resumedata_001 = "APP100_contact_resumedata_001";
	String APP100_custom_postrelease_001 = "APP100_custom_postrelease_001";
	/**
	 * This is one of the unreleased entries, with checkpost, postrelease _002, save and updata.
	 * They sit alongside the documented APP100_Confirmdelete_unreleased_001 and
	 * APP100_release_unreleased_001.
	 */
	String APP100_del_unreleased_001 = "APP100_del_unreleased_001";
	String APP100_draft_postrelease_001 = "APP100_draft_postrelease_001";
	/**
	 * The mine page segment here is shared with invitefriends, mycompany, newtactics and
	 * MemberCenter entries in this block.
	 */
	String APP100_feedback_mine_001 = "APP100_feedback_mine_001";
	String APP100_finish_forgetpassword_001 = "APP100_finish_forgetpassword_001";
	String APP100_improper_resumedata_001 = "APP100_improper_resumedata_001";
	String APP100_interview_resumedata_001 = "APP100_interview_resumedata_001";
	String APP100_invitefriends_mine_001 = "APP100_invitefriends_mine_001";
	String APP100_matching_postrelease_001 = "APP100_matching_postrelease_001";
	/**
	 * These continue the counter of the documented APP100_mine_001 to _006, running on to _009
	 * over the next lines.
	 */
	String APP100_mine_007 = "APP100_mine_007";
	String APP100_mine_008 = "APP100_mine_008";
	String APP100_mine_009 = "APP100_mine_009";
	String APP100_mycompany_mine_001 = "APP100_mycompany_mine_001";
	String APP100_newtactics_mine_001 = "APP100_newtactics_mine_001";
	/**
	 * The nopaynote word reappears in the documented APP100_cancel_messagenopaynote_001 and
	 * APP100_topup_messagenopaynote_001, where it is joined into the messagenopaynote page
	 * segment.
	 */
	String APP100_nopaynote_message_001 = "APP100_nopaynote_message_001";
	String APP100_ok_cancelnvoice_001 = "APP100_ok_cancelnvoice_001";
	/**
	 * The counter _002 follows the documented APP100_ok_improper_001, so the two differ only in
	 * the counter.
	 */
	String APP100_ok_improper_002 = "APP100_ok_improper_002";
	/**
	 * This shares the messagedrawer segment with documented tags such as
	 * APP100_tel_messagedrawer_001 and APP100_fastmessage_messagedrawer_001.
	 */
	String APP100_open_messagedrawer_001 = "APP100_open_messagedrawer_001";
	String APP100_postrelease_recruiting_001 = "APP100_postrelease_recruiting_001";
	String APP100_postrelease_unreleased_002 = "APP100_postrelease_unreleased_002";
	String APP100_postupdata_recruiting_001 = "APP100_postupdata_recruiting_001";
	String APP100_preview_postrelease_001 = "APP100_preview_postrelease_001";
	/**
	 * This entry and the next run parallel to the documented APP100_postupdata_grayscale_001 and
	 * _002, with the same grayscale page and counters 001 and 002.
	 */
	String APP100_quit_grayscale_001 = "APP100_quit_grayscale_001";
	String APP100_quit_grayscale_002 = "APP100_quit_grayscale_002";
	String APP100_recruiting_managepositions_001 = "APP100_recruiting_managepositions_001";
	String APP100_release_postrelease_001 = "APP100_release_postrelease_001";
	String APP100_releasepost_managepositions_001 = "APP100_releasepost_managepositions_001";
	String APP100_releasepost_managepositions_002 = "APP100_releasepost_managepositions_002";
	/**
	 * The counter _002 follows the documented APP100_resume_messageCommunication_001.
	 */
	String APP100_resume_messageCommunication_002 = "APP100_resume_messageCommunication_002";
	String APP100_save_postrelease_001 = "APP100_save_postrelease_001";
	/**
	 * This shares the readme page segment with documented tags such as APP100_back_readme_001 and
	 * APP100_havejob_readme_001.
	 */
	String APP100_save_readme_001 = "APP100_save_readme_001";
	/**
	 * The counter _001 complements the documented APP100_save_unreleased_002, so the pair runs 001
	 * and 002.
	 */
	String APP100_save_unreleased_001 = "APP100_save_unreleased_001";
	/**
	 * The counter _002 follows the documented APP100_services_login_001.
	 */
	String APP100_services_login_002 = "APP100_services_login_002";
	String APP100_share_resumedata_001 = "APP100_share_resumedata_001";
	String APP100_tel_messageCommunication_001 = "APP100_tel_messageCommunication_001";
	String APP100_tel_resumedata_001 = "APP100_tel_resumedata_001";
	String APP100_tel_resumedata_002 = "APP100_tel_resumedata_002";
	/**
	 * This entry and the next continue the documented APP100_topup_recruiting_001 as counters 002
	 * and 003.
	 */
	String APP100_topup_recruiting_002 = "APP100_topup_recruiting_002";
	String APP100_topup_recruiting_003 = "APP100_topup_recruiting_003";
	/**
	 * This shares the zhilianbi page segment with the documented APP100_topup_zhilianbi_001 and
	 * APP100_back_zhilianbi_001.
	 */
	String APP100_topuprecord_zhilianbi_001 = "APP100_topuprecord_zhilianbi_001";
	String APP100_unreleased_managepositions_001 = "APP100_unreleased_managepositions_001";
	String APP100_updata_unreleased_001 = "APP100_updata_unreleased_001";
	/**
	 * This is the only APP130 entry in the block, so it sorts last. It shares its Recommend
	 * segment with the documented APP130_Deliverynumber_Recommend_001 and
	 * APP130_search_Recommend_001.
	 */
	String APP130_Positionnumber_Recommend_001 = "APP130_Positionnumber_Recommend_001";

}
