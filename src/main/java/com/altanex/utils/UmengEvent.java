/*
 * Holds string constants that name screens and user actions, grouped by screen: main pages, home,
 * risk monitoring, overdue customers, the personal area, customer detail and work logs. Each value
 * is the same text as its field name, so the name seen in code is the exact id a caller passes on.
 * The class has no methods or state. Its fields are compile-time constants, which Java copies into
 * the classes that use them, so changing a value takes effect only after those classes are
 * recompiled.
 */
package com.altanex.utils;

/**
 * Only static final fields are declared, and nothing here needs an instance.
 */
public class UmengEvent {

	// ==主界面（共FragmentActivity）===========
	public static final String fragment_home = "fragment_home";
	/**
	 * The fragment_ group names the main screen's pages. All six values differ, so no two pages
	 * share one id.
	 */
	public static final String fragment_radar = "fragment_radar";
	public static final String fragment_monitor_risk = "fragment_monitor_risk";
	public static final String fragment_overdue = "fragment_overdue";
	public static final String fragment_mine = "fragment_mine";
	public static final String fragment_message = "fragment_message";
	
	// ==主页==============================================
	public static final String home_search = "home_search";// 搜索框
	/**
	 * Home actions get one id each for the search box, the filter button and sorting, so each
	 * control is counted on its own.
	 */
	public static final String home_filter = "home_filter";// 筛选按钮 
	public static final String home_sort = "home_sort";// 排序
	
	// ==风险监控==========================================
	public static final String risk_monitor_list = "risk_monitor_list";// 风险列表
	/**
	 * Risk ids share the risk_ prefix. The list, dynamic list and dynamic detail are separate
	 * values, so each screen is recorded apart.
	 */
	public static final String risk_dynamic_list = "risk_dynamic_list";// 风险动态列表
	public static final String risk_dynamic_detail = "risk_dynamic_detail";// 风险动态详情
	public static final String risk_monitor_inspection = "risk_monitor_inspection";// 停贷监控点检
	public static final String risk_monitor_add = "risk_monitor_add";// 风险监控添加
	public static final String risk_monitor_progress = "risk_monitor_progress";// 风险监控进度反馈
	/**
	 * The three progress ids differ only by suffix (_progress, _progress_msg, _progress_add). Pick
	 * the one that matches the action, because a wrong suffix still compiles when it names another
	 * field.
	 */
	public static final String risk_monitor_progress_msg = "risk_monitor_progress_msg";// 风险监控进度信息
	public static final String risk_monitor_progress_add = "risk_monitor_progress_add";// 风险监控进度反馈添加
	public static final String risk_monitor_quantified = "risk_monitor_quantified";// 我的量化考核表

	// ==逾期客户===========================================
	public static final String overdue_detail = "overdue_detail";// 催收详情
	/**
	 * The overdue section has only two actions: viewing a collection's detail and adding one.
	 */
	public static final String overdue_add = "overdue_add";// 催收添加

	// ==我的=============================================
	public static final String mine_header = "mine_header";
	/**
	 * mine_header has no note of its own. The remaining mine_ values cover the work and
	 * common-tool entries of the personal area.
	 */
	public static final String mine_settings = "mine_settings";// 设置
	public static final String mine_visit_plan = "mine_visit_plan";// 工作-客户计划回访
	public static final String mine_work_log = "mine_work_log";// 工作-工作日志
	public static final String mine_sea_customer = "mine_sea_customer";// 工作-公海客户
	public static final String mine_statistics_analysis = "mine_statistics_analysis";// 工作-统计分析
	public static final String mine_statistics_score = "mine_statistics_score";// 工作-积分数据
	public static final String mine_recommend = "mine_recommend";// 我的推荐军团
	public static final String mine_docs = "mine_docs";// 常用-文档材料
	public static final String mine_add_wx = "mine_add_wx";// 常用-顾问微信
	public static final String mine_store = "mine_store";// 常用-附近门店
	public static final String mine_sms = "mine_sms";// 常用-短信
	/**
	 * The value repeats the field name character for character. Editing the string changes the id
	 * that is sent, while renaming only the field leaves it as it was.
	 */
	public static final String mine_visitsocre = "mine_visitsocre";// 常用-放款考核

	// ==客户详情（共Activity）======================================
	public static final String customer_detail_data = "customer_detail_data";
	/**
	 * Every customer detail action shares the customer_detail_ prefix, including the overdue
	 * reminder ids at the end of the group.
	 */
	public static final String customer_detail_share = "customer_detail_share";// 客户详情——分享
	public static final String customer_detail_transfer = "customer_detail_transfer";// 客户详情——转让
	public static final String customer_detail_follow = "customer_detail_follow";// 客户详情——关注
	public static final String customer_detail_send_sms = "customer_detail_send_sms";// 客户详情——发短信
	public static final String customer_detail_tel_call = "customer_detail_tel_call";// 客户详情——打电话
	public static final String customer_detail_add_contact = "customer_detail_add_contact";// 客户详情——通话录音添加
	public static final String customer_detail_edit_contact = "customer_detail_edit_contact";// 客户详情——通话录音编辑
	public static final String customer_detail_visit_log = "customer_detail_visit_log";// 客户详情——拜访日志
	public static final String customer_detail_visit_log_msg = "customer_detail_visit_log_msg";// 客户信息-访问日志信息
	public static final String customer_detail_visit_log_detail = "customer_detail_visit_log_detail";// 客户信息-访问日志
	public static final String customer_detail_visit_plan = "customer_detail_visit_plan";// 客户详情——客户计划回访
	public static final String customer_detail_nearby_customer = "customer_detail_nearby_customer";// 客户详情——附近客户
	public static final String customer_detail_send_email = "customer_detail_send_email";// 客户详情——发送邮件
    public static final String customer_detail_add_to_phone = "customer_detail_add_to_phone";// 客户详情——添加到电话库
    public static final String customer_detail_address_nav = "customer_detail_address_nav";// 客户详情——地址导航
	public static final String customer_detail_customer_type = "customer_detail_customer_type";// 客户详情——客户类型修改
	/**
	 * These two ids split one action by whether the customer is overdue, so the caller has to
	 * choose between them from the customer's state.
	 */
	public static final String customer_detail_message = "customer_detail_message";// 客户详情——信息变动  非逾期
	public static final String customer_detail_message_overdue = "customer_detail_message_overdue";// 客户详情——信息变动  逾期
	public static final String customer_detail_overdue_notice = "customer_detail_overdue_notice";// 逾期提醒——通知
	public static final String customer_detail_overdue_state = "customer_detail_overdue_state";// 逾期提醒——表态
	public static final String customer_detail_overdue_add = "customer_detail_overdue_add";// 逾期提醒——逾期添加
	// ==我的日志(共Activity)============================================
	public static final String work_daily = "work_daily";// 我的日志-日报
	/**
	 * Work log ids cover the daily report, the weekly report and visit history.
	 */
	public static final String work_week = "work_week";// 我的日志-周报
	public static final String work_visit_log_history = "work_visit_log_history";// 我的日志-拜访历史

	

}
