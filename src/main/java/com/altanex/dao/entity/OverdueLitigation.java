/*
 * Records one litigation case tied to an overdue record by overdueId, with bank and customer ids,
 * filing, judgement and enforcement dates, file references, two fee amounts each with its own
 * state string, and a message counter. Every member is a plain getter or setter, so no step order
 * or fee arithmetic is enforced here.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 逾期诉讼 存储逾期诉讼过程中的文件、日期、费用信息
 */

public class OverdueLitigation implements Serializable {
    private String id;  // ID
    private String sueDate;    // 起诉日期
    /**
     * File fields are single Strings; whatever list or encoding they hold is neither parsed nor
     * checked here.
     */
    private String sueFiles;    // 起诉文件
    /**
     * Each fee amount and its state string are set separately, so a state can be recorded while
     * the amount stays null, and the reverse.
     */
    private Double sueCost; // 起诉费金额
    private String sueCostState;    //   起诉费状态
    private String overdueId;   // 逾期ID
    private String bankId;  //   银行ID
    private String customerId;  // 企业ID
    private Double preservationFee; //   财产保全费
    private String preservationFeeState;    // 财产保全费状态
    /**
     * The stored dates are not checked against each other, so judgeDate may be earlier than
     * sueDate.
     */
    private String judgeDate;  // 法院判决日期
    private String judgeFiles;  //   法院判决文件
    private String enforceDate; // 执行立案日期
    /**
     * enforceLimitation is an Integer whose unit is not fixed by this class. Null means unset, and
     * unboxing it then throws NullPointerException.
     */
    private Integer enforceLimitation;  //  执行时效
    private String executeFiles; // 执行结果文件
    /**
     * As in Overdue, the setter accepts negative values and null; null needs its own handling
     * before a <= 0 display test.
     */
    private Integer msgCount;   // 消息数量 小于等于0 不显示

    public String getBankId() {
        return bankId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEnforceDate() {
        return enforceDate;
    }

    public Integer getEnforceLimitation() {
        return enforceLimitation;
    }

    public String getExecuteFiles() {
        return executeFiles;
    }

    public String getId() {
        return id;
    }

    public String getJudgeDate() {
        return judgeDate;
    }

    public String getJudgeFiles() {
        return judgeFiles;
    }

    public Integer getMsgCount() {
        return msgCount;
    }

    public String getOverdueId() {
        return overdueId;
    }

    public Double getPreservationFee() {
        return preservationFee;
    }

    public String getPreservationFeeState() {
        return preservationFeeState;
    }

    public Double getSueCost() {
        return sueCost;
    }

    public String getSueCostState() {
        return sueCostState;
    }

    public String getSueDate() {
        return sueDate;
    }

    public String getSueFiles() {
        return sueFiles;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEnforceDate(String enforceDate) {
        this.enforceDate = enforceDate;
    }

    public void setEnforceLimitation(Integer enforceLimitation) {
        this.enforceLimitation = enforceLimitation;
    }

    public void setExecuteFiles(String executeFiles) {
        this.executeFiles = executeFiles;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJudgeDate(String judgeDate) {
        this.judgeDate = judgeDate;
    }

    public void setJudgeFiles(String judgeFiles) {
        this.judgeFiles = judgeFiles;
    }

    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
    }

    public void setOverdueId(String overdueId) {
        this.overdueId = overdueId;
    }

    public void setPreservationFee(Double preservationFee) {
        this.preservationFee = preservationFee;
    }

    public void setPreservationFeeState(String preservationFeeState) {
        this.preservationFeeState = preservationFeeState;
    }

    public void setSueCost(Double sueCost) {
        this.sueCost = sueCost;
    }

    public void setSueCostState(String sueCostState) {
        this.sueCostState = sueCostState;
    }

    public void setSueDate(String sueDate) {
        this.sueDate = sueDate;
    }

    public void setSueFiles(String sueFiles) {
        this.sueFiles = sueFiles;
    }
}
