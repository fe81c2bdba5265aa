/*
 * Serializable holder for one resume entry. Dates are kept as strings with no parsing or
 * validation, and each constructor fills a different subset of fields while the rest stay null
 * until set. AppointEditorUrlService.getResumeStr reads only the two date fields to decide whether
 * an entry is complete, and uses toString in its error messages.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields have package access, so classes in this package can change them without going through the
 * setters.
 */
public class Experience implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized class identity stable across recompiles.
     * Changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 8533935177361738861L;
    /**
     * 起始时间
     */
    String startDateTime;
    /**
     * 结束时间
     */
    String endDateTime;
    /**
     * 所在单位
     */
    String company;
    /**
     * 所在部门
     */
    String department;
    /**
     * 相关记录
     */
    String sinExperience;
    /**
     * 经历类型
     */
    String expType;
    /**
     * 条件类型
     */
    String conType;
    /**
     * 任免信息
     */
    Map<String, Map<String, String>> appointExp;
    /**
     * 拟到信息部分项目
     */
    LinkedHashMap<String, Map<String, String>> partAppointExp;

    /**
     * The setter stores the list reference and the getter returns it without copying, so callers
     * share one list with this object.
     */
    List<String> eduExp;

    /**
     * Set only by the seven-argument constructor or setAppEmpMap; otherwise it stays null.
     */
    Map<String, String> appEmpMap;

    /**
     * No constructor sets boId; only its setter does, and toString leaves it out.
     */
    String boId;
    /**
     * 审核人/监证人
     */
    String certifier;

    /**
     * Set only through setGraduation and left out of toString.
     */
    String graduation;

    /**
     * 数据来源
     */
    String dataSource;

    /**
     * 学历性质
     */
    String eduNature;

    /**
     * Leaves every field null, so all values must come from the setters.
     */
    public Experience() {
    }

    /**
     * Company-and-department form: conType, the maps, certifier and the remaining fields stay
     * null.
     */
    public Experience(String startDateTime, String endDateTime, String company, String department, String sinExperience, String expType) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.company = company;
        this.department = department;
        this.sinExperience = sinExperience;
        this.expType = expType;
    }

    /**
     * Same as the six-argument form without company and department, which stay null.
     */
    public Experience(String startDateTime, String endDateTime, String sinExperience, String expType) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.sinExperience = sinExperience;
        this.expType = expType;
    }

    /**
     * Adds certifier to the four-field form, and company and department stay null.
     */
    public Experience(String startDateTime, String endDateTime, String sinExperience, String expType, String certifier) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.sinExperience = sinExperience;
        this.expType = expType;
        this.certifier = certifier;
    }

    /**
     * The map is stored as given, not copied, so later changes by the caller show through
     * getAppEmpMap.
     */
    public Experience(String startDateTime, String endDateTime, String company, String department, String sinExperience, String expType, Map<String, String> appEmpMap) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.company = company;
        this.department = department;
        this.sinExperience = sinExperience;
        this.expType = expType;
        this.appEmpMap = appEmpMap;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    /**
     * Returned as stored. getResumeStr treats null and empty alike, so either makes an entry fail
     * its end-date check.
     */
    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getConType() {
        return conType;
    }

    public void setConType(String conType) {
        this.conType = conType;
    }

    public String getSinExperience() {
        return sinExperience;
    }

    public void setSinExperience(String sinExperience) {
        this.sinExperience = sinExperience;
    }

    public Map<String, Map<String, String>> getAppointExp() {
        return appointExp;
    }

    public void setAppointExp(Map<String, Map<String, String>> appointExp) {
        this.appointExp = appointExp;
    }

    public LinkedHashMap<String, Map<String, String>> getPartAppointExp() {
        return partAppointExp;
    }

    public void setPartAppointExp(LinkedHashMap<String, Map<String, String>> partAppointExp) {
        this.partAppointExp = partAppointExp;
    }

    public List<String> getEduExp() {
        return eduExp;
    }

    public void setEduExp(List<String> eduExp) {
        this.eduExp = eduExp;
    }

    public Map<String, String> getAppEmpMap() {
        return appEmpMap;
    }

    public String getBoId() {
        return boId;
    }

    public void setBoId(String boId) {
        this.boId = boId;
    }

    public String getCertifier() {
        return certifier;
    }

    public void setCertifier(String certifier) {
        this.certifier = certifier;
    }

    public void setAppEmpMap(Map<String, String> appEmpMap) {
        this.appEmpMap = appEmpMap;
    }

    public String getGraduation() {
        return graduation;
    }

    public void setGraduation(String graduation) {
        this.graduation = graduation;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getEduNature() {
        return eduNature;
    }

    public void setEduNature(String eduNature) {
        this.eduNature = eduNature;
    }

    @Override
    public String toString() {
        // Only five fields appear, so two entries that differ only in company, department,
        // certifier or the maps print alike. Null fields print as the word null inside the quotes.
        return "Experience{" +
                "startDateTime='" + startDateTime + '\'' +
                ", endDateTime='" + endDateTime + '\'' +
                ", sinExperience='" + sinExperience + '\'' +
                ", expType='" + expType + '\'' +
                ", conType='" + conType + '\'' +
                '}';
    }
}
