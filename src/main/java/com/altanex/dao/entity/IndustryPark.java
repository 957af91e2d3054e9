/*
 * Describes one industrial park as a serializable bean. It holds the park's name and address, its
 * province, city and district names, a district value, its area, and its latitude and longitude.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 工业园区
 */
public class IndustryPark implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String address;
    private String provinceName;
    private String cityName;
    /**
     * Held apart from districtName, and nothing ties the two together, so both must be set.
     */
    private String district;
    private String districtName;
    /**
     * Boxed, so an unknown area stays null; no unit is fixed here.
     */
    private Double area;
    /**
     * A point is only usable when both lat and lon are non-null; note that the fields here list
     * lat first, while LocationBean's constructor takes lon first.
     */
    private Double lat;
    private Double lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
