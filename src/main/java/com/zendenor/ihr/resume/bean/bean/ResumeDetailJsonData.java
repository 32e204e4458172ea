/*
 * Mirrors the resume detail JSON as a flat holder of scalar fields and twelve lists of section
 * objects, such as education, work, projects and skills. The fields are package-private and named
 * in upper camel case, while the accessors use the usual get and set names, so code in the same
 * package can read and write the fields without the accessors. Every getter returns the stored
 * value or list reference directly, and no method copies, validates or fills in defaults.
 */
package com.zendenor.ihr.resume.bean.bean;

import com.zendenor.ihr.resume.bean.bean.edu.AchieveAwardDto;
import com.zendenor.ihr.resume.bean.bean.edu.AchieveCertificateDto;
import com.zendenor.ihr.resume.bean.bean.edu.AchieveScholarshipDto;
import com.zendenor.ihr.resume.bean.bean.edu.EducationExperienceDto;
import com.zendenor.ihr.resume.bean.bean.edu.LanguageSkillDto;
import com.zendenor.ihr.resume.bean.bean.edu.ProfessionnalSkillDto;
import com.zendenor.ihr.resume.bean.bean.edu.SelfEvaluateDto;
import com.zendenor.ihr.resume.bean.bean.edu.StudyInformationDto;
import com.zendenor.ihr.resume.bean.bean.exp.ProjectExperienceDto;
import com.zendenor.ihr.resume.bean.bean.exp.TrainingDto;
import com.zendenor.ihr.resume.bean.bean.exp.WorkExperienceDto;
import com.zendenor.ihr.resume.bean.bean.job.DesiredPositionDto;

import java.util.List;

public class ResumeDetailJsonData {
    String VersionNumber;  //[简历]版本号
    String ResumeNumber; //[简历]简历编号
    /**
     * An int, so a missing year reads as 0 rather than null, and any age worked out from it needs
     * that case excluded.
     */
    int BirthYear;    //[简历]出生年份
    String DesiredCity;  //[简历]期望工作城市
    long DateLastReleased; //[简历]更新日期 DateLastReleased
    /**
     * String fields start as null, and int or long fields start as 0, until a setter runs. A 0
     * here can therefore mean either unset or an explicit zero.
     */
    String LanguageId;
    /**
     * Kept as a long id, not a count of years. This class does not define how an id maps to a
     * range.
     */
    long WorkYearsRangeId;
    /**
     * Gender and MaxEducationLevel are int codes with no meaning fixed in this class, and 0 is
     * also their value when unset.
     */
    int Gender;
    int MaxEducationLevel;
    /**
     * Kept as text and never parsed into numbers here.
     */
    String DesiredSalaryScope;
    String ResumeName;


    /**
     * Each section list is null until set and may also be empty, so code that loops over one must
     * check for null first.
     */
    List<AchieveAwardDto> AchieveAward;
    List<AchieveScholarshipDto> AchieveScholarship;
    List<AchieveCertificateDto> AchieveCertificate;
    List<DesiredPositionDto> DesiredPosition;
    List<LanguageSkillDto> LanguageSkill;
    List<EducationExperienceDto> EducationExperience;
    List<ProjectExperienceDto> ProjectExperience;
    List<SelfEvaluateDto> SelfEvaluate;
    List<StudyInformationDto> StudyInformation;
    List<TrainingDto> Training;
    List<WorkExperienceDto> WorkExperience;
    List<ProfessionnalSkillDto> ProfessionnalSkill;

    public String getLanguageId() {
        return LanguageId;
    }

    /**
     * No this prefix is needed, because the field starts with a capital letter and the parameter
     * does not, so they never shadow each other. Renaming the parameter to LanguageId would turn
     * the line into a self-assignment that leaves the field unchanged.
     */
    public void setLanguageId(String languageId) {
        LanguageId = languageId;
    }

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getResumeNumber() {
        return ResumeNumber;
    }

    public void setResumeNumber(String resumeNumber) {
        ResumeNumber = resumeNumber;
    }

    public int getBirthYear() {
        return BirthYear;
    }

    public void setBirthYear(int birthYear) {
        BirthYear = birthYear;
    }

    public String getDesiredCity() {
        return DesiredCity;
    }

    public void setDesiredCity(String desiredCity) {
        DesiredCity = desiredCity;
    }

    /**
     * Returns the raw long as stored, with no conversion to a date type.
     */
    public long getDateLastReleased() {
        return DateLastReleased;
    }

    public void setDateLastReleased(long dateLastReleased) {
        DateLastReleased = dateLastReleased;
    }

    public long getWorkYearsRangeId() {
        return WorkYearsRangeId;
    }

    public void setWorkYearsRangeId(long workYearsRangeId) {
        WorkYearsRangeId = workYearsRangeId;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getMaxEducationLevel() {
        return MaxEducationLevel;
    }

    public void setMaxEducationLevel(int maxEducationLevel) {
        MaxEducationLevel = maxEducationLevel;
    }

    public String getDesiredSalaryScope() {
        return DesiredSalaryScope;
    }

    public void setDesiredSalaryScope(String desiredSalaryScope) {
        DesiredSalaryScope = desiredSalaryScope;
    }

    public String getResumeName() {
        return ResumeName;
    }

    public void setResumeName(String resumeName) {
        ResumeName = resumeName;
    }

    /**
     * Returns the live list, so sorting it or adding to it changes this object's data.
     */
    public List<AchieveAwardDto> getAchieveAward() {
        return AchieveAward;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setAchieveAward(List<AchieveAwardDto> achieveAward) {
        AchieveAward = achieveAward;
    }

    public List<AchieveScholarshipDto> getAchieveScholarship() {
        return AchieveScholarship;
    }

    public void setAchieveScholarship(List<AchieveScholarshipDto> achieveScholarship) {
        AchieveScholarship = achieveScholarship;
    }

    public List<AchieveCertificateDto> getAchieveCertificate() {
        return AchieveCertificate;
    }

    public void setAchieveCertificate(List<AchieveCertificateDto> achieveCertificate) {
        AchieveCertificate = achieveCertificate;
    }

    public List<DesiredPositionDto> getDesiredPosition() {
        return DesiredPosition;
    }

    public void setDesiredPosition(List<DesiredPositionDto> desiredPosition) {
        DesiredPosition = desiredPosition;
    }

    public List<LanguageSkillDto> getLanguageSkill() {
        return LanguageSkill;
    }

    public void setLanguageSkill(List<LanguageSkillDto> languageSkill) {
        LanguageSkill = languageSkill;
    }

    public List<EducationExperienceDto> getEducationExperience() {
        return EducationExperience;
    }

    public void setEducationExperience(List<EducationExperienceDto> educationExperience) {
        EducationExperience = educationExperience;
    }

    public List<ProjectExperienceDto> getProjectExperience() {
        return ProjectExperience;
    }

    public void setProjectExperience(List<ProjectExperienceDto> projectExperience) {
        ProjectExperience = projectExperience;
    }

    public List<SelfEvaluateDto> getSelfEvaluate() {
        return SelfEvaluate;
    }

    public void setSelfEvaluate(List<SelfEvaluateDto> selfEvaluate) {
        SelfEvaluate = selfEvaluate;
    }

    public List<StudyInformationDto> getStudyInformation() {
        return StudyInformation;
    }

    public void setStudyInformation(List<StudyInformationDto> studyInformation) {
        StudyInformation = studyInformation;
    }

    public List<TrainingDto> getTraining() {
        return Training;
    }

    public void setTraining(List<TrainingDto> training) {
        Training = training;
    }

    public List<WorkExperienceDto> getWorkExperience() {
        return WorkExperience;
    }

    public void setWorkExperience(List<WorkExperienceDto> workExperience) {
        WorkExperience = workExperience;
    }

    public List<ProfessionnalSkillDto> getProfessionnalSkill() {
        return ProfessionnalSkill;
    }

    public void setProfessionnalSkill(List<ProfessionnalSkillDto> professionnalSkill) {
        ProfessionnalSkill = professionnalSkill;
    }
}
