package com.altanex.dao.entity;

/**
 * 软件著作权
 */
public class CustomerBaseIntellectualSoftware {

    private String name;
    private String introduction;
    /**
     * Free text; nothing here checks its form, so "1.0" and "V1.0" are different values.
     */
    private String version;
    private String type;
    private String industryType;
    /**
     * Bean-based JSON mapping, such as fastjson in JSONUtil, takes keys from getter and setter
     * names, so renaming the registe accessors would change which key fills these fields.
     */
    private String registeDate;
    private String registeCode;
    private String userName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getRegisteDate() {
        return registeDate;
    }

    public void setRegisteDate(String registeDate) {
        this.registeDate = registeDate;
    }

    public String getRegisteCode() {
        return registeCode;
    }

    public void setRegisteCode(String registeCode) {
        this.registeCode = registeCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
