/*
 * Builds the property maps for specific events and hands them to Statistic.getDefault().onEvent.
 * Nested values are first serialized with fastjson, so they travel as JSON strings inside the flat
 * property map. These include cntsrn (an item key mapped to its list position) and selected (the
 * search filters). The download and page-open reports share setResumeDetailIDs, which adds one id
 * field chosen by where the resume came from.
 */
package com.common.statistic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.enums.RzmResourceString;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;
import com.zendenor.ihr.biglibrarysearch.model.SearchConditionModel;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.RecommendDto;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticUtil {

	/**
	 * set the job on top
	 */
	public static void setPositionTop(Statistic.IBasicParams _iBasicParams, String jobId) {
		Map<String, String> widgetProper = new HashMap<>();
		widgetProper.put("jobid", jobId);
		// CLICK is sent with the fixed widget id A1-1 and the job id as its only property.
		Statistic.getDefault().onEvent(_iBasicParams, Statistic.EventType.CLICK, "A1-1", widgetProper);
	}

	
	/**
	 * 智能人才推荐，页面结果可见时上报一次
	 */
	public static void resumeRzmExpose(Statistic.IBasicParams basicParams, List rzmDetailIds, int exppageId, String queryurl) {
		// Nothing is reported for a null or empty list; later lines read element 0.
		if (rzmDetailIds == null || rzmDetailIds.size() <= 0)
			return;

		String cntsrnStr;
		Map<String, String> cntsrnp = new HashMap<>();
		for (int i = 0; i < rzmDetailIds.size(); i++) {
			// The raw list must hold only RecommendDto objects; any other element makes this cast
			// throw ClassCastException.
			RecommendDto dto = (RecommendDto) rzmDetailIds.get(i);
			String id = dto.getId();
			if (id != null) {
				// Keeps the id only up to its first underscore, so 123_abc becomes 123. Ids
				// without an underscore pass through unchanged, and a null id becomes the text
				// null in the key.
				if (id.contains("_"))
					id = id.substring(0, id.indexOf("_"));
			}
			// The key is trimmedId_jobNumber and the value is absolutePosition_resumeGrade.
			// Entries with the same key collapse, so cntsrn can hold fewer entries than rsltnum.
			cntsrnp.put(id + "_" + dto.getJobNumber(), dto.getAbsolutePosition() + "_" + dto.getResumeGrade());
		}
		cntsrnStr = JSON.toJSONString(cntsrnp);
		Map<String, String> widgetProper = new HashMap<>();
		widgetProper.put("cntsrn", cntsrnStr);
		widgetProper.put("exppageid", "" + exppageId);
		// The recommendation and algorithm ids are taken from the first element only.
		RecommendDto first = (RecommendDto) rzmDetailIds.get(0);
		widgetProper.put("rcmid", first.getRcmId());
		widgetProper.put("rcmalgoid", first.getRcmalgoId());
		widgetProper.put("rsltnum", "" + rzmDetailIds.size());
		widgetProper.put("queryurl", queryurl);
		Statistic.getDefault().onEvent(basicParams, Statistic.EventType.EXPOSE, widgetProper);
	}

	/**
	 * 查看资料-点击下载按钮记录
	 *
	 * @param basicParams         页面基本信息
	 * @param detailReq      详情请求信息
	 * @param serverData     服务器返回的简历基本信息
	 * @param resumeFrom     简历来源
	 */
	public static void resumeDetailDownload(Statistic.IBasicParams basicParams, RzmDetailReqInterface detailReq, ResumeDetailBean serverData, ResumeFrom resumeFrom, String queryUrl) {
		Map<String, String> properMap = new HashMap<>(3);
		Map<String, String> cntsrnMap = new HashMap<>(1);
		// One entry mapping the resume number to the position it had in its list.
		cntsrnMap.put(serverData.getResumeNo4Statistic(), "" + detailReq.getAbsolutePosition());
		properMap.put("cntsrn", JSON.toJSONString(cntsrnMap));
		properMap.put("jobid", serverData.getJobNo());
		setResumeDetailIDs(basicParams, detailReq, resumeFrom, properMap);
		Statistic.getDefault().onEvent(basicParams, Statistic.EventType.DOWNLOAD, properMap);
	}

	/**
	 * 根据简历来源设置rcmid、srchid或exposeid，作为参数
	 */
	private static void setResumeDetailIDs(Statistic.IBasicParams basicParams, RzmDetailReqInterface detailReq, ResumeFrom resumeFrom, Map<String, String> properMap) {
		// A null source is handled like any source other than recommendation or search.
		if (resumeFrom != null) {
			if (resumeFrom.equals(ResumeFrom.FROM_RCM)) {// 来自于recommend
				properMap.put("rcmid", detailReq.getRcmId());
			} else if (resumeFrom.equals(ResumeFrom.FROM_SEARCH)) {// 来自于search
				// The search id is read from getRcmId, the same getter used for rcmid.
				properMap.put("srchid", detailReq.getRcmId());
			} else {// 其它情况，传expose页面的pagecode
				properMap.put("exposeid", basicParams.getCurrentpageCode());
			}
		} else {// 其它情况，传expose页面的pagecode
			properMap.put("exposeid", basicParams.getCurrentpageCode());
		}
	}

	public static void resumeDetailPageOpen(Statistic.IBasicParams basicParams, RzmDetailReqInterface detailReq, ResumeDetailBean serverData, ResumeFrom resumeFrom){
		Map<String, String> properMap = new HashMap<>(4);
		Map<String, String> cntsrnMap = new HashMap<>(1);
		cntsrnMap.put(serverData.getResumeNo4Statistic(), "" + detailReq.getAbsolutePosition());
		properMap.put("cntsrn", JSON.toJSONString(cntsrnMap));
		properMap.put("jobid", serverData.getJobNo());
		// rsmsrc is 2 when the source equals downLoad, 1 when RzmResourceString.isTouDiResume
		// accepts it, and 0 otherwise, including an empty or null source.
		int resumeSrc = 0;
		String source = serverData.getResumeSource();
		if (!TextUtils.isEmpty(source)) {
			if (source.equals("downLoad"))
				resumeSrc = 2;
			else if (RzmResourceString.isTouDiResume(source))
				resumeSrc = 1;
			else
				resumeSrc = 0;
		}
		properMap.put("rsmsrc", "" + resumeSrc);

		setResumeDetailIDs(basicParams, detailReq, resumeFrom, properMap);
		Statistic.getDefault().onEvent(basicParams, Statistic.EventType.PAGEOPEN, properMap);

	}
	/* ---------------------------------------------------------------------------------- */
	/* 							关于简历检索界面的统计的相关统计方法 							  */
	/* ---------------------------------------------------------------------------------- */
	public static void SearchRecord(Statistic.IBasicParams basicParams, SearchConditionModel searchConditionModel, String widgetId) {
		Map<String, String> map = new HashMap<>();
		// area is always put, even when null; the other filters are added only when non-empty, so
		// selected lists just the filters that are set.
		map.put("area", searchConditionModel.getCityName());
		if (!TextUtils.isEmpty(searchConditionModel.getHopeWorkCityDistrictName()))
			map.put("district", searchConditionModel.getHopeWorkCityDistrictName());
		if (!TextUtils.isEmpty(searchConditionModel.getExperienceName()))
			map.put("jobexperience", searchConditionModel.getExperienceName());
		if (!TextUtils.isEmpty(searchConditionModel.getEducationName()))
			map.put("education", searchConditionModel.getEducationName());
		if (!TextUtils.isEmpty(searchConditionModel.getAgeName()))
			map.put("age", searchConditionModel.getAgeName());
		Map<String, String> widgetProper = new HashMap<>();
		widgetProper.put("srchkey", searchConditionModel.getKeyword());
		widgetProper.put("selected", JSON.toJSONString(map));

		Statistic.getDefault().onEvent(basicParams, Statistic.EventType.SEARCH, widgetId, widgetProper);
	}

	/**
	 * 检索列表曝光上报
	 *
	 * @param resumeBeens 检索列表简历
	 * @param scene       上报的status，为1时附带简历位置和结果数
	 */
	public static void SearchListExpose(Statistic.IBasicParams basicParams, List<SearchLibraryBean.ListBean> resumeBeens, String queryurl, SearchConditionModel searchConditionModel, String cgt, int scene) {
		//获取页号
		int exppageid = searchConditionModel.getStartNum() == 0 ? 1 : searchConditionModel.getStartNum() / 20 + 1;
		// exppageid above treats a page as 20 results: startNum 0 gives 1, 20 gives 2, and 45
		// gives 3.
		Map<String, String> cntsrn = new HashMap<>();
		Map<String, String> widgetProper = new HashMap<>();
		//status有数据
		if (scene == 1 && resumeBeens != null && resumeBeens.size() > 0) {
			for (int i = 0; i < resumeBeens.size(); i++) {
				SearchLibraryBean.ListBean mItem = resumeBeens.get(i);
				String number = mItem.getNumber();
				// Each number must contain an underscore, and the key is the part before it;
				// without one, indexOf returns -1 and substring throws
				// StringIndexOutOfBoundsException.
				cntsrn.put(number.substring(0, number.indexOf("_")), "" + mItem.getAbsolutePosition());
			}
			widgetProper.put("rsltnum", "" + resumeBeens.size());
		}

		Map<String, String> map = new HashMap<>();
		map.put("area", searchConditionModel.getCityName());
		if (!TextUtils.isEmpty(searchConditionModel.getHopeWorkCityDistrictName()))
			map.put("district", searchConditionModel.getHopeWorkCityDistrictName());
		if (!TextUtils.isEmpty(searchConditionModel.getExperienceName()))
			map.put("jobexperience", searchConditionModel.getExperienceName());
		if (!TextUtils.isEmpty(searchConditionModel.getEducationName()))
			map.put("education", searchConditionModel.getEducationName());
		if (!TextUtils.isEmpty(searchConditionModel.getAgeName()))
			map.put("age", searchConditionModel.getAgeName());
		// With a scene other than 1, or no results, cntsrn is sent as an empty JSON object and
		// rsltnum is left out.
		widgetProper.put("cntsrn", "" + JSON.toJSONString(cntsrn));
		widgetProper.put("exppageid", "" + exppageid);
		widgetProper.put("srchid", searchConditionModel.getSrchId());
		// Prefixing with an empty string turns a null cgt or keyword into the text null instead of
		// a null value.
		widgetProper.put("srchalgoid", "" + cgt);
		widgetProper.put("srchkey", "" + searchConditionModel.getKeyword());
		widgetProper.put("selected", JSON.toJSONString(map));
		widgetProper.put("status", "" + scene);
		widgetProper.put("queryurl", queryurl);
		Statistic.getDefault().onEvent(basicParams, Statistic.EventType.EXPOSE, widgetProper);
	}

	/**
	 * 检索列表点击简历进入详情时上报
	 *
	 * @param basicParams        基本参数
	 * @param searchLibraryBean  检索列表简历实体类
	 * @param jobBean            岗位实体类
	 */
	public static void SearchListDownload(Statistic.IBasicParams basicParams, SearchLibraryBean.ListBean searchLibraryBean, SearchConditionModel searchConditionModel, JobMiniBean jobBean) {
		Map<String, String> cntsrn = new HashMap<>();
		String number = searchLibraryBean.getNumber();
		// Same key rule as the list report: the part of number before the first underscore, which
		// must be present.
		cntsrn.put(number.substring(0, number.indexOf("_")), "" + searchLibraryBean.getAbsolutePosition());

		Map<String, String> widgetProper = new HashMap<>();
		widgetProper.put("cntsrn", "" + JSON.toJSONString(cntsrn));
		widgetProper.put("jobid", "" + jobBean.getJobNumber());
		widgetProper.put("srchid", "" + searchConditionModel.getSrchId());
		// Unlike resumeDetailDownload, no rcmid, srchid or exposeid choice is made here; srchid
		// comes straight from the search conditions.
		Statistic.getDefault().onEvent(basicParams, Statistic.EventType.DOWNLOAD, widgetProper);
	}

}
