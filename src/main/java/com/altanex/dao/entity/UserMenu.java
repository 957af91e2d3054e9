/*
 * Describes one menu entry by display name, an int resource and a menuType code. The constants
 * list the menuType codes.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
* <p>Title: UserMenu</p>
* <p>Description: 用户菜单</p>
*/
public class UserMenu implements Serializable {

	/**
	 * menuType holds one of these strings as plain text; nothing stops other values.
	 */
	public static final String menuType_visit_plan = "visit_plan";// 我的计划
	public static final String menuType_sms = "sms";// 消息短信
	public static final String menuType_sea_customer = "sea_customer";// 公海客户
	public static final String menuType_score = "score";// 我的考核
	public static final String menuType_score_statistics = "score_statistics";// 考核总览
	public static final String menuType_work_log = "work_log";// 我的日志
	public static final String menuType_mine_recommend = "mine_recommend";// 我的推荐
	public static final String menuType_mine_settings = "mine_settings";// 个人设置
	public static final String menuType_store = "store";// 平台商城
	public static final String menuType_docs= "docs";// 产品资料
	public static final String menuType_statistics_analysis= "statistics_analysis";// 统计分析
	
	/**
	 * A primitive int, so it is 0 unless the constructor or setter supplies another value.
	 */
	private int resource; // 资源
	private String name; // 名称
	private String menuType; // 英文菜单类型
	
	/**
	 * The parameter order is name, resource, menuType, which differs from the order the fields are
	 * declared in, so check the order when calling.
	 */
	public UserMenu(String name, int resource, String menuType) {
		this.name = name;
		this.resource = resource;
		this.menuType = menuType;
	}
	public String getMenuType() {
		return menuType;
	}
	public String getName() {
		return name;
	}
	public int getResource() {
		return resource;
	}
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setResource(int resource) {
		this.resource = resource;
	}
}
