/*
 * Records a picked location as a serializable bean. Province, city and district each have an id
 * and a name, and there is one industry area string.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * Province, city, district and industry area of a selection.
 */
public class ProvinceCityIndustryArea implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each id and name is set separately; nothing keeps a pair consistent, so both must be updated
     * when one changes.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * Nothing requires the lower levels, so the district fields may be null while the city is set.
     */
    private String districtId;
    private String districtName;
    /**
     * A single string with no id of its own, unlike the other three levels.
     */
    private String industryArea;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getIndustryArea() {
        return industryArea;
    }

    public void setIndustryArea(String industryArea) {
        this.industryArea = industryArea;
    }
}
