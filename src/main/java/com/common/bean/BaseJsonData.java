/*
 * Serializable bean that carries a set of lookup tables, each stored as a list of rows where every
 * row is a list of strings, plus one CityByHeadChar value. It has 29 fields, and each has exactly
 * one getter and one setter that read or replace the field with no processing. No code here fills
 * the tables, checks them or ties one table to another. Every field is null until its setter runs,
 * for example after deserialization of data that left it out.
 */
package com.common.bean;

import java.io.Serializable;
import java.util.List;

public class BaseJsonData implements Serializable {

    /**
     * Fields have no access modifier, so outside this package they are reachable only through the
     * accessors below.
     */
    List<List<String>> age;
    List<List<String>> degree;
    List<List<String>> language;
    List<List<String>> province;
    List<List<String>> city;
    List<List<String>> district;
    List<List<String>> scholarshipLevel;
    List<List<String>> awardLevel;
    List<List<String>> scholarshipName;
    List<List<String>> companyType;
    List<List<String>> companySize;
    List<List<String>> salary;
    List<List<String>> benefit;
    List<List<String>> industry;
    List<List<String>> subJobType;
    List<List<String>> jobType;
    List<List<String>> certificate;
    List<List<String>> skill;
    List<List<String>> jobdegree;
    List<List<String>> jobsalary;
    List<List<String>> jobtime;
    List<List<String>> jobworkyears;
    List<List<String>> positionnature;
    List<List<String>> wrongword;
    List<List<String>> hotCity;


    /**
     * This is the only field that is not a list of string lists. Java serialization of this object
     * needs the CityByHeadChar value, when not null, to be serializable as well.
     */
    CityByHeadChar cityByHeadChar;
    List<List<String>> careerStatus;

    List<List<String>> maritalStatus;

    List<List<String>> gender;

    /**
     * Returns the stored reference itself; before setAge runs it is null, so getAge().get(0) would
     * throw NullPointerException there.
     */
    public List<List<String>> getAge() {
        return age;
    }

    /**
     * Stores the caller's list as given and accepts null, so later changes to that list show
     * through here. The same holds for every setter in this class.
     */
    public void setAge(List<List<String>> age) {
        this.age = age;
    }


    public List<List<String>> getWrongword() {
        return wrongword;
    }

    public void setWrongword(List<List<String>> wrongword) {
        this.wrongword = wrongword;
    }

    public List<List<String>> getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(List<List<String>> maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public List<List<String>> getBenefit() {
        return benefit;
    }

    public void setBenefit(List<List<String>> benefit) {
        this.benefit = benefit;
    }


    public List<List<String>> getJobdegree() {
        return jobdegree;
    }

    public void setJobdegree(List<List<String>> jobdegree) {
        this.jobdegree = jobdegree;
    }

    public List<List<String>> getJobsalary() {
        return jobsalary;
    }

    public void setJobsalary(List<List<String>> jobsalary) {
        this.jobsalary = jobsalary;
    }

    public List<List<String>> getJobtime() {
        return jobtime;
    }

    public void setJobtime(List<List<String>> jobtime) {
        this.jobtime = jobtime;
    }

    public List<List<String>> getJobworkyears() {
        return jobworkyears;
    }

    public void setJobworkyears(List<List<String>> jobworkyears) {
        this.jobworkyears = jobworkyears;
    }

    public List<List<String>> getPositionnature() {
        return positionnature;
    }

    public void setPositionnature(List<List<String>> positionnature) {
        this.positionnature = positionnature;
    }

    /**
     * Province, city and district are three independent tables; nothing in this class links a city
     * row to its province row.
     */
    public List<List<String>> getProvince() {
        return province;
    }

    public void setProvince(List<List<String>> province) {
        this.province = province;
    }

    public List<List<String>> getCity() {
        return city;
    }

    public void setCity(List<List<String>> city) {
        this.city = city;
    }

    public List<List<String>> getDistrict() {
        return district;
    }

    public void setDistrict(List<List<String>> district) {
        this.district = district;
    }

    public List<List<String>> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<List<String>> hotCity) {
        this.hotCity = hotCity;
    }


    /**
     * jobType and subJobType are separate tables, and no code here relates a sub-type row to its
     * parent type.
     */
    public List<List<String>> getJobType() {
        return jobType;
    }

    public void setJobType(List<List<String>> jobType) {
        this.jobType = jobType;
    }

    public List<List<String>> getSubJobType() {
        return subJobType;
    }

    public void setSubJobType(List<List<String>> subJobType) {
        this.subJobType = subJobType;
    }

    public List<List<String>> getIndustry() {
        return industry;
    }

    public void setIndustry(List<List<String>> industry) {
        this.industry = industry;
    }


    public List<List<String>> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<List<String>> certificate) {
        this.certificate = certificate;
    }


    public List<List<String>> getSkill() {
        return skill;
    }

    public void setSkill(List<List<String>> skill) {
        this.skill = skill;
    }


    public List<List<String>> getSalary() {
        return salary;
    }

    public void setSalary(List<List<String>> salary) {
        this.salary = salary;
    }


    public List<List<String>> getCompanySize() {
        return companySize;
    }

    public void setCompanySize(List<List<String>> companySize) {
        this.companySize = companySize;
    }


    public List<List<String>> getCompanyType() {
        return companyType;
    }

    public void setCompanyType(List<List<String>> companyType) {
        this.companyType = companyType;
    }

    public List<List<String>> getDegree() {
        return degree;
    }

    public void setDegree(List<List<String>> degree) {
        this.degree = degree;
    }


    public List<List<String>> getLanguage() {
        return language;
    }

    public void setLanguage(List<List<String>> language) {
        this.language = language;
    }

    /**
     * gender, careerStatus and maritalStatus follow the same row-of-strings shape, and no code
     * here fixes how many strings a row holds.
     */
    public List<List<String>> getGender() {
        return gender;
    }

    public void setGender(List<List<String>> gender) {
        this.gender = gender;
    }

    public List<List<String>> getCareerStatus() {
        return careerStatus;
    }

    public void setCareerStatus(List<List<String>> careerStatus) {
        this.careerStatus = careerStatus;
    }

    /**
     * Returns the single CityByHeadChar object rather than a table, null until setCityByHeadChar
     * is called.
     */
    public CityByHeadChar getCityByHeadChar() {
        return cityByHeadChar;
    }

    public void setCityByHeadChar(CityByHeadChar cityByHeadChar) {
        this.cityByHeadChar = cityByHeadChar;
    }

    /**
     * The scholarship level, scholarship name and award level tables are each replaced as a whole
     * through their setters, never merged.
     */
    public List<List<String>> getScholarshipLevel() {
        return scholarshipLevel;
    }

    public void setScholarshipLevel(List<List<String>> scholarshipLevel) {
        this.scholarshipLevel = scholarshipLevel;
    }

    public List<List<String>> getScholarshipName() {
        return scholarshipName;
    }

    public void setScholarshipName(List<List<String>> scholarshipName) {
        this.scholarshipName = scholarshipName;
    }

    public List<List<String>> getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(List<List<String>> awardLevel) {
        this.awardLevel = awardLevel;
    }
}
