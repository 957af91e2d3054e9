/*
 * Holds one job posting of a customer, each detail as a string. Salary wording or ranges are
 * therefore kept as given rather than reduced to a number.
 */
package com.altanex.dao.entity;

/**
 * 招聘信息
 */
public class CustomerBusinessRecruit {

    private String position;      //招聘职位
    /**
     * Text rather than a number, so sorting or arithmetic by amount needs parsing first.
     */
    private String salary;        //薪资
    private String education;     //学历要求
    private String experience;    //工作经验
    private String city;          //工作城市
    private String publishDate;   //发布日期

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
