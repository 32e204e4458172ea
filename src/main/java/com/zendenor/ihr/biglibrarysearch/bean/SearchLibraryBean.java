package com.zendenor.ihr.biglibrarysearch.bean;

import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;

import java.util.List;

/**
 * 简历库检索结果（resume/resumesearch）。
 */
public class SearchLibraryBean {
    private int numFound;
    private String method;
    private List<ListBean> list;

    public int getNumFound() {
        return numFound;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 检索到的一份简历。read、seachId、absolutePosition 只在客户端使用。
     */
    public static class ListBean implements RzmDetailReqInterface {
        private String userName;
        private int gender;// 1 男
        private String modifyDate;
        private String lastWorkCompany;
        private String workYearsName;
        private String eduName;
        private String cityName;
        private String lastJob;
        private String number;
        private String image;
        private String liveCityId;
        private String resumeNo;
        private String userId;
        private String resumeName;
        private String resumeSource;
        private String t;
        private String k;
        private boolean read;
        private String seachId;
        private int absolutePosition;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getLastWorkCompany() {
            return lastWorkCompany;
        }

        public void setLastWorkCompany(String lastWorkCompany) {
            this.lastWorkCompany = lastWorkCompany;
        }

        public String getWorkYearsName() {
            return workYearsName;
        }

        public void setWorkYearsName(String workYearsName) {
            this.workYearsName = workYearsName;
        }

        public String getEduName() {
            return eduName;
        }

        public void setEduName(String eduName) {
            this.eduName = eduName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getLastJob() {
            return lastJob;
        }

        public void setLastJob(String lastJob) {
            this.lastJob = lastJob;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLiveCityId() {
            return liveCityId;
        }

        public void setLiveCityId(String liveCityId) {
            this.liveCityId = liveCityId;
        }

        public String getResumeNo() {
            return resumeNo;
        }

        public void setResumeNo(String resumeNo) {
            this.resumeNo = resumeNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getResumeName() {
            return resumeName;
        }

        public void setResumeName(String resumeName) {
            this.resumeName = resumeName;
        }

        public String getResumeSource() {
            return resumeSource;
        }

        public void setResumeSource(String resumeSource) {
            this.resumeSource = resumeSource;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public int getAbsolutePosition() {
            return absolutePosition;
        }

        public void setAbsolutePosition(int absolutePosition) {
            this.absolutePosition = absolutePosition;
        }

        public void setSeachId(String seachId) {
            this.seachId = seachId;
        }

        @Override
        public String getRcmId() {
            return seachId;
        }

        @Override
        public String getJobNumber() {
            return null;
        }

        @Override
        public String getId() {
            return number;
        }

        @Override
        public String getResumeJobId() {
            return null;
        }

        @Override
        public String getJobName() {
            return null;
        }

        @Override
        public String getMarkString() {
            return "";
        }

        @Override
        public void setMarkString(String s) {
        }

        @Override
        public int getViewId() {
            return -1;
        }

        @Override
        public String getKValue() {
            return k;
        }

        @Override
        public String getTValue() {
            return t;
        }

        @Override
        public String getRcmalgoId() {
            return null;
        }
    }
}
