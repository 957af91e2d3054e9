/*
 * Plain holder of a single area name, with a getter and a setter.
 */
package com.altanex.dao.entity;

/**
 * An area with its industry areas.
 */
public class AreaAndIndustryArea {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
