/*
 * Carries one overdue-loan record for a bank customer: identifiers, loan amounts, repayment and
 * collection dates, law-firm and litigation links, tags and display counters, each a private field
 * behind a getter and setter pair. No method computes, validates or converts anything. A setter
 * stores its argument as given, and a getter returns the stored value, which is null until set.
 * Dates are held as String and amounts as Double, so any parsing, formatting or rounding belongs
 * to the code that fills or reads the record. The three static int constants are separate from
 * instance state.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives the stream
 * identifier from the class shape. Adding, removing or retyping a field changes that identifier,
 * and bytes written under the old shape then fail to deserialize with InvalidClassException.
 */
public class Overdue implements Serializable{
    /**
     * These three are compile-time int constants, so javac copies their values into every class
     * that reads them; changing 10, 100 or 120 here reaches callers only once those callers are
     * recompiled. Being static, they are not part of serialized instance data.
     */
    public static final int Overduestate_start = 10;
    public static final int Overduestate_end = 100;
    public static final int Overduestate_cancel = 120;
    private String collateral; // 担保方式
    /**
     * A null collateralValue means never set, which is distinct from 0.0. A caller that unboxes it
     * to double gets NullPointerException in the null case.
     */
    private Double collateralValue; // 抵押物净值
    private String customerAddress; // 企业地址
    /**
     * loanAmount, loanBalance, overdueMoney, latestOverdueMoney and the per-period amounts each
     * have their own setter and no cross-check. For example, loanAmount 100000.0 with loanBalance
     * 120000.0 is stored exactly as given.
     */
    private Double loanAmount; // 贷款总额
    private String customerId; // 企业ID
    private String bankOfficeId; // 所属支行ID
    private String bankUserId; // 信贷经理用户ID
    /**
     * Every date field in this class is a String that is not parsed here. Comparing two of them
     * with compareTo matches time order only if both follow one fixed-width, year-first pattern;
     * with mixed patterns, string order and time order can differ.
     */
    private String lawFirmDate; // 指定律所日期
    private String overdueDoneDate; // 逾期结清日期
    private String regStatus; // 企业注册状态
    /**
     * receiptLoanNo and contractNo are free strings whose uniqueness and format are not checked
     * here.
     */
    private String receiptLoanNo; // 借据号
    private String bankCustomerId; // 银行客户ID
    private String remindDate; // 提醒日期
    private String partnerName; // 所属合作企业
    private String abbreviation; // 银行简称
    private String bankId; // 银行ID
    private String contractNo; // 合同编号
    private Double loanBalance; // 贷款余额
    private Double currentPeriodPrincipal; // 当期应还本金数
    private String loanStartDate; // 放款日期
    private String loanTypeId; // 借款类型ID
    private String districtName; // 区域名称
    private String loanTypeItemName; // 业务品种名称
    private String industryArea; // 行业领域
    private String auditRemarks;
    private String fiveClassification; // 五级分类
    private String bankUserName; // 信贷经理
    /**
     * Boolean flags here have three states: true, false, and null when unset. Writing if
     * (record.getRelationWx()) unboxes and throws NullPointerException for null, while
     * Boolean.TRUE.equals(record.getRelationWx()) treats null as false.
     */
    private Boolean relationWx; // 是否关联微信客户
    private String auditState;
    private String customerIcon;
    private String lawFirmName; // 律所名称
    private String paymentAccount; // 还款账户
    private String overdueWriteOffDate; // 逾期核销日期
    private String taxGrade; // 纳税等级
    private String loanTypeItemId; // 业务品种ID
    private Double moneyWithdraw; // 提现金额
    private String loanUsage; // 贷款用途
    private Double latestOverdueMoney; // 最新逾期金额
    private String loanEndDate; // 贷款到期日（借据期限）
    private Double currentPeriodInterest; // 当期应还利息
    private String manageRemarks; // 逾期原因
    private Double overdueMoney; // 实时逾期金额
    /**
     * overdueDays, overdueTimes and overdueDate are set independently, and nothing here derives
     * the day count from the date. After updating one, a caller must update the others itself to
     * keep them consistent.
     */
    private Integer overdueDays; // 逾期天数
    private String collateralType; // 抵押物类型
    /**
     * setMsgCount accepts negative numbers and null. A caller applying the display rule must
     * handle null first, since a plain msgCount <= 0 test on a null Integer throws
     * NullPointerException.
     */
    private Integer msgCount; // 消息数量 小于等于0 不显示
    private String latestOverdueProgressId; // 最新逾期进展ID
    /**
     * overdueWriteOff and overdueWriteOffDate are stored separately, so one can be set while the
     * other stays null. No value range is checked for the Integer.
     */
    private Integer overdueWriteOff;
    private String lawFirmOfficeId;
    private Integer overdueTimes; // 累计逾期次数
    private String nextPeriodPayDate; // 下期还款日期
    private String lawFirmOfficeUserId;
    private String typeTagName; // 关注 重点关注 标签
    private String industry; // 所属行业
    private String overdueDate; // 逾期时间

    /**
     * The customer name, phone and identity number are not transient, so default Java
     * serialization writes them out with the rest of the record. No masking or format check
     * happens here.
     */
    private String customerName;
    private String customerPhone;
    private String customerIdNo;
    private Boolean hasMobilePhone; // 是否注册手机
    private Boolean hasPhoneContact; // 是否有手机通讯录
    private Boolean black;
    private String latestOverdueProgressDate;
    /**
     * Any Integer, including null, can be stored; this class does not limit overdueState to the
     * values of the constants above.
     */
    private Integer overdueState;
    /**
     * setOverdueDone does not restrict the value, so 2 or -1 is stored just like 0 or 1.
     */
    private Integer overdueDone; // 0-未结清 1-结清
    /**
     * The previous-period amount and date are separate fields, so one may be set without the
     * other.
     */
    private Double prePeriodPayAmount; // 上期还款金额
    private Integer type;
    private String lawFirmId;
    /**
     * Overdue does not override equals or hashCode, so two instances carrying the same id are
     * different keys in a HashMap or HashSet. Deduplicating by id needs an explicit comparison of
     * getId().
     */
    private String id;
    private String prePeriodPayDate; // 上期还款日期
    /**
     * Held as a plain String rather than an object reference. Nothing here loads or checks the
     * record it names, and it may be null.
     */
    private String latestLitigationId;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getAuditRemarks() {
        return auditRemarks;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankOfficeId() {
        return bankOfficeId;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    /**
     * Named get rather than is because the type is the Boolean wrapper. java.beans introspection
     * recognises the is prefix only for primitive boolean, so renaming this to isBlack would drop
     * the property for bean-based tools.
     */
    public Boolean getBlack() {
        return black;
    }

    public String getCollateral() {
        return collateral;
    }

    public String getCollateralType() {
        return collateralType;
    }

    public Double getCollateralValue() {
        return collateralValue;
    }

    public String getContractNo() {
        return contractNo;
    }

    public Double getCurrentPeriodInterest() {
        return currentPeriodInterest;
    }

    public Double getCurrentPeriodPrincipal() {
        return currentPeriodPrincipal;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdNo() {
        return customerIdNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getFiveClassification() {
        return fiveClassification;
    }

    public Boolean getHasMobilePhone() {
        return hasMobilePhone;
    }

    public Boolean getHasPhoneContact() {
        return hasPhoneContact;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryArea() {
        return industryArea;
    }

    public String getLatestLitigationId() {
        return latestLitigationId;
    }

    public Double getLatestOverdueMoney() {
        return latestOverdueMoney;
    }

    public String getLatestOverdueProgressDate() {
        return latestOverdueProgressDate;
    }

    public String getLatestOverdueProgressId() {
        return latestOverdueProgressId;
    }

    public String getLawFirmDate() {
        return lawFirmDate;
    }

    public String getLawFirmId() {
        return lawFirmId;
    }

    public String getLawFirmName() {
        return lawFirmName;
    }

    public String getLawFirmOfficeId() {
        return lawFirmOfficeId;
    }

    public String getLawFirmOfficeUserId() {
        return lawFirmOfficeUserId;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public Double getLoanBalance() {
        return loanBalance;
    }

    public String getLoanEndDate() {
        return loanEndDate;
    }

    public String getLoanStartDate() {
        return loanStartDate;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getLoanTypeItemId() {
        return loanTypeItemId;
    }

    public String getLoanTypeItemName() {
        return loanTypeItemName;
    }

    public String getLoanUsage() {
        return loanUsage;
    }

    public String getManageRemarks() {
        return manageRemarks;
    }

    public Double getMoneyWithdraw() {
        return moneyWithdraw;
    }

    public Integer getMsgCount() {
        return msgCount;
    }

    public String getNextPeriodPayDate() {
        return nextPeriodPayDate;
    }

    public String getOverdueDate() {
        return overdueDate;
    }

    /**
     * Returns the wrapper as stored. Assigning it to an int, as in int days = getOverdueDays(),
     * throws NullPointerException when the field was never set.
     */
    public Integer getOverdueDays() {
        return overdueDays;
    }

    /**
     * Compare two of these results with equals, not ==. On two Integer objects, == compares
     * references; that happens to work for small autoboxed values such as 0 and 1 from the Integer
     * cache, but not in general.
     */
    public Integer getOverdueDone() {
        return overdueDone;
    }

    public String getOverdueDoneDate() {
        return overdueDoneDate;
    }

    public Double getOverdueMoney() {
        return overdueMoney;
    }

    /**
     * Comparing the result with an int, for example getOverdueState() == Overduestate_cancel,
     * unboxes the Integer and compares numbers. A stored 120 matches, but a null state throws
     * NullPointerException.
     */
    public Integer getOverdueState() {
        return overdueState;
    }

    public Integer getOverdueTimes() {
        return overdueTimes;
    }

    public Integer getOverdueWriteOff() {
        return overdueWriteOff;
    }

    public String getOverdueWriteOffDate() {
        return overdueWriteOffDate;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public Double getPrePeriodPayAmount() {
        return prePeriodPayAmount;
    }

    public String getPrePeriodPayDate() {
        return prePeriodPayDate;
    }

    public String getReceiptLoanNo() {
        return receiptLoanNo;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public Boolean getRelationWx() {
        return relationWx;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public String getTaxGrade() {
        return taxGrade;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeTagName() {
        return typeTagName;
    }

    /**
     * Setters return void, not this, so calls cannot be chained. Each one overwrites only its own
     * field.
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setAuditRemarks(String auditRemarks) {
        this.auditRemarks = auditRemarks;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankOfficeId(String bankOfficeId) {
        this.bankOfficeId = bankOfficeId;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setBlack(Boolean black) {
        this.black = black;
    }

    public void setCollateral(String collateral) {
        this.collateral = collateral;
    }

    public void setCollateralType(String collateralType) {
        this.collateralType = collateralType;
    }

    public void setCollateralValue(Double collateralValue) {
        this.collateralValue = collateralValue;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCurrentPeriodInterest(Double currentPeriodInterest) {
        this.currentPeriodInterest = currentPeriodInterest;
    }

    public void setCurrentPeriodPrincipal(Double currentPeriodPrincipal) {
        this.currentPeriodPrincipal = currentPeriodPrincipal;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdNo(String customerIdNo) {
        this.customerIdNo = customerIdNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFiveClassification(String fiveClassification) {
        this.fiveClassification = fiveClassification;
    }

    public void setHasMobilePhone(Boolean hasMobilePhone) {
        this.hasMobilePhone = hasMobilePhone;
    }

    public void setHasPhoneContact(Boolean hasPhoneContact) {
        this.hasPhoneContact = hasPhoneContact;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryArea(String industryArea) {
        this.industryArea = industryArea;
    }

    public void setLatestLitigationId(String latestLitigationId) {
        this.latestLitigationId = latestLitigationId;
    }

    public void setLatestOverdueMoney(Double latestOverdueMoney) {
        this.latestOverdueMoney = latestOverdueMoney;
    }

    public void setLatestOverdueProgressDate(String latestOverdueProgressDate) {
        this.latestOverdueProgressDate = latestOverdueProgressDate;
    }

    public void setLatestOverdueProgressId(String latestOverdueProgressId) {
        this.latestOverdueProgressId = latestOverdueProgressId;
    }

    public void setLawFirmDate(String lawFirmDate) {
        this.lawFirmDate = lawFirmDate;
    }

    public void setLawFirmId(String lawFirmId) {
        this.lawFirmId = lawFirmId;
    }

    public void setLawFirmName(String lawFirmName) {
        this.lawFirmName = lawFirmName;
    }

    public void setLawFirmOfficeId(String lawFirmOfficeId) {
        this.lawFirmOfficeId = lawFirmOfficeId;
    }

    public void setLawFirmOfficeUserId(String lawFirmOfficeUserId) {
        this.lawFirmOfficeUserId = lawFirmOfficeUserId;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanBalance(Double loanBalance) {
        this.loanBalance = loanBalance;
    }

    public void setLoanEndDate(String loanEndDate) {
        this.loanEndDate = loanEndDate;
    }

    public void setLoanStartDate(String loanStartDate) {
        this.loanStartDate = loanStartDate;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setLoanTypeItemId(String loanTypeItemId) {
        this.loanTypeItemId = loanTypeItemId;
    }

    public void setLoanTypeItemName(String loanTypeItemName) {
        this.loanTypeItemName = loanTypeItemName;
    }

    public void setLoanUsage(String loanUsage) {
        this.loanUsage = loanUsage;
    }

    public void setManageRemarks(String manageRemarks) {
        this.manageRemarks = manageRemarks;
    }

    public void setMoneyWithdraw(Double moneyWithdraw) {
        this.moneyWithdraw = moneyWithdraw;
    }

    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
    }

    public void setNextPeriodPayDate(String nextPeriodPayDate) {
        this.nextPeriodPayDate = nextPeriodPayDate;
    }

    public void setOverdueDate(String overdueDate) {
        this.overdueDate = overdueDate;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setOverdueDone(Integer overdueDone) {
        this.overdueDone = overdueDone;
    }

    public void setOverdueDoneDate(String overdueDoneDate) {
        this.overdueDoneDate = overdueDoneDate;
    }

    public void setOverdueMoney(Double overdueMoney) {
        this.overdueMoney = overdueMoney;
    }

    /**
     * Nothing here records when the state changed or what it was before; the previous value is
     * simply overwritten.
     */
    public void setOverdueState(Integer overdueState) {
        this.overdueState = overdueState;
    }

    public void setOverdueTimes(Integer overdueTimes) {
        this.overdueTimes = overdueTimes;
    }

    public void setOverdueWriteOff(Integer overdueWriteOff) {
        this.overdueWriteOff = overdueWriteOff;
    }

    public void setOverdueWriteOffDate(String overdueWriteOffDate) {
        this.overdueWriteOffDate = overdueWriteOffDate;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPrePeriodPayAmount(Double prePeriodPayAmount) {
        this.prePeriodPayAmount = prePeriodPayAmount;
    }

    public void setPrePeriodPayDate(String prePeriodPayDate) {
        this.prePeriodPayDate = prePeriodPayDate;
    }

    public void setReceiptLoanNo(String receiptLoanNo) {
        this.receiptLoanNo = receiptLoanNo;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public void setRelationWx(Boolean relationWx) {
        this.relationWx = relationWx;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setTaxGrade(String taxGrade) {
        this.taxGrade = taxGrade;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The tag text is kept exactly as passed, with no trimming, so an empty string and null remain
     * two different stored values.
     */
    public void setTypeTagName(String typeTagName) {
        this.typeTagName = typeTagName;
    }
}
