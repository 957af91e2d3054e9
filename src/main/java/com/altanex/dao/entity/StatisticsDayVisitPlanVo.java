/*
 * Holds the number of plans for one date plus a selection flag, as a plain object that is not
 * Serializable.
 */
package com.altanex.dao.entity;

/**
 * <p>Title: StatisticsDayVisitPlanVo</p>
 * <p>Description: 每日日程计划统计</p>
*/
public class StatisticsDayVisitPlanVo {

	private String planDate; // 计划日期
	/**
	 * Boxed Integer, so null differs from a count of 0.
	 */
	private Integer planCount;// 计划的日程数目
	/**
	 * Boxed Boolean with three states: true, false and null when never set.
	 */
	private Boolean seleted;// 是否被选中
	
	public Integer getPlanCount() {
		return planCount;
	}
	public String getPlanDate() {
		return planDate;
	}
	public Boolean getSeleted() {
		return seleted;
	}
	public void setPlanCount(Integer planCount) {
		this.planCount = planCount;
	}
	public void setPlanDate(String planDate) {
		this.planDate = planDate;
	}
	public void setSeleted(Boolean seleted) {
		this.seleted = seleted;
	}
}
