package com.altanex.all.push;

/**
 * 极光推送消息类型
 */
public class MessageType {
    /**
     * 报告
     */
    public static final String REPORT = "REPORT";

    /**
     * 报告预警
     */
    public static final String REPORT_WARING = "REPORTWARING";

    /**
     * 逾期
     */
    public static final String OVERDUE = "OVERDUE";

    /**
     * 逾期PDF
     */
    public static final String OVERDUE_PDF = "OVERDUEPDF";

    /**
     * 逾期进展
     */
    public static final String OVERDUE_PROGRESS = "OVERDUEPROGRESS";

    /**
     * 银行客户拜访
     */
    public static final String BANK_CUSTOMER_VISIT = "BANKCUSOMERVISIT";
}
