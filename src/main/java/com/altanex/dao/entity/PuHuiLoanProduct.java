/*
 * Holds one loan product record as plain mutable state. Each field is written by its setter and
 * read back by its getter with no checks, conversions or defaults, except the selected flag.
 * Nothing ties paired bounds together, so a minimum above its maximum, or a null in either, is
 * kept exactly as given. Every field is a String, a boxed number or a boolean, all of which are
 * serializable, so an instance can go through Java serialization as it stands.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class PuHuiLoanProduct implements Serializable {

    /**
     * The two state constants are plain ints, while productState is a nullable Integer. A test
     * such as productState == STATE_ON_SHELF unboxes productState and throws NullPointerException
     * when it is null, so check for null first. A stored 10 matches STATE_ON_SHELF and a stored 20
     * matches STATE_OFF_SHELF.
     */
    public static final int STATE_ON_SHELF = 10;//上架
    public static final int STATE_OFF_SHELF = 20;//下架

    /**
     * This is the only primitive field, so it starts as false on every new object and can never be
     * null. The boxed fields below all start as null until set.
     */
    private boolean selected = false;

    private String id;
    private String bankId;
    private String bankPuHuiTypeId;
    private String bankName;
    private String bankPuHuiTypeName;
    private String productName;//产品名称
    private String productNameFull;//产品名称全称
    private String loanTypeId;
    private String loanTypeName;
    private String mortgageTypeId;
    private String mortgageTypeName;
    /**
     * The amount bounds are boxed Doubles that start null and are stored exactly as passed.
     * Readers must handle null and must not assume that loanMoneyMin is at or below loanMoneyMax.
     */
    private Double loanMoneyMax;//可贷额度最高
    private Double loanMoneyMin;//可贷额度最低
    /**
     * The duration bounds are nullable Integers, so unboxing either one into an int before it is
     * set throws NullPointerException.
     */
    private Integer loanDurationMax;//贷款期限最高
    private Integer loanDurationMin;//贷款期限最低
    /**
     * Each rate is an independent value. No method derives the max, min or ten-thousand figures
     * from the base rate, so the code that fills this object has to keep them consistent.
     */
    private Double annualizedRateBase;//年化利率基准
    private Double annualizedRateMax;//年化利率浮点上限
    private Double annualizedRateMin;//年化利率浮点下限
    private Double tenThousandDayRateMax;//万元起息日利率上限
    private Double tenThousandDayRateMin;//万元起息日利率下限
    private Double tenThousandDayRate;//万元起息日利率
    private Double tenThousandYearRateMax;//万元年利率上限
    private Double tenThousandYearRateMin;//万元年利率下限
    private Double tenThousandYearRate;//万元年利率
    /**
     * Accepts any Integer, including null and values other than the two state constants.
     */
    private Integer productState;//产品状态
    private Integer loanTermMax;//贷款期限上限
    private Integer loanTermMin;//贷款期限下限
    private String productImg;//产品图片
    private String applyCondition;//申请条件
    private Integer loanDuration;//贷款期限
    private String bankLogoBig;
    private String bankLogoSmall;
    private Integer consultantsNumber;


    public Double getAnnualizedRateBase() {
        return annualizedRateBase;
    }

    public Double getAnnualizedRateMax() {
        return annualizedRateMax;
    }

    public Double getAnnualizedRateMin() {
        return annualizedRateMin;
    }

    public String getApplyCondition() {
        return applyCondition;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankLogoBig() {
        return bankLogoBig;
    }

    public String getBankLogoSmall() {
        return bankLogoSmall;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPuHuiTypeId() {
        return bankPuHuiTypeId;
    }

    public String getBankPuHuiTypeName() {
        return bankPuHuiTypeName;
    }

    public Integer getConsultantsNumber() {
        return consultantsNumber;
    }

    public String getId() {
        return id;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public Integer getLoanDurationMax() {
        return loanDurationMax;
    }

    public Integer getLoanDurationMin() {
        return loanDurationMin;
    }

    public Double getLoanMoneyMax() {
        return loanMoneyMax;
    }

    public Double getLoanMoneyMin() {
        return loanMoneyMin;
    }

    public Integer getLoanTermMax() {
        return loanTermMax;
    }

    public Integer getLoanTermMin() {
        return loanTermMin;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getLoanTypeName() {
        return loanTypeName;
    }

    public String getMortgageTypeId() {
        return mortgageTypeId;
    }

    public String getMortgageTypeName() {
        return mortgageTypeName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNameFull() {
        return productNameFull;
    }

    public Integer getProductState() {
        return productState;
    }

    public Double getTenThousandDayRate() {
        return tenThousandDayRate;
    }

    public Double getTenThousandDayRateMax() {
        return tenThousandDayRateMax;
    }

    public Double getTenThousandDayRateMin() {
        return tenThousandDayRateMin;
    }

    public Double getTenThousandYearRate() {
        return tenThousandYearRate;
    }

    public Double getTenThousandYearRateMax() {
        return tenThousandYearRateMax;
    }

    public Double getTenThousandYearRateMin() {
        return tenThousandYearRateMin;
    }

    /**
     * Because the boolean getter uses the is prefix, bean-style tools see a property named
     * selected that reads and writes the primitive field.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setAnnualizedRateBase(Double annualizedRateBase) {
        this.annualizedRateBase = annualizedRateBase;
    }

    public void setAnnualizedRateMax(Double annualizedRateMax) {
        this.annualizedRateMax = annualizedRateMax;
    }

    public void setAnnualizedRateMin(Double annualizedRateMin) {
        this.annualizedRateMin = annualizedRateMin;
    }

    public void setApplyCondition(String applyCondition) {
        this.applyCondition = applyCondition;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLogoBig(String bankLogoBig) {
        this.bankLogoBig = bankLogoBig;
    }

    public void setBankLogoSmall(String bankLogoSmall) {
        this.bankLogoSmall = bankLogoSmall;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPuHuiTypeId(String bankPuHuiTypeId) {
        this.bankPuHuiTypeId = bankPuHuiTypeId;
    }

    public void setBankPuHuiTypeName(String bankPuHuiTypeName) {
        this.bankPuHuiTypeName = bankPuHuiTypeName;
    }

    public void setConsultantsNumber(Integer consultantsNumber) {
        this.consultantsNumber = consultantsNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    public void setLoanDurationMax(Integer loanDurationMax) {
        this.loanDurationMax = loanDurationMax;
    }

    public void setLoanDurationMin(Integer loanDurationMin) {
        this.loanDurationMin = loanDurationMin;
    }

    public void setLoanMoneyMax(Double loanMoneyMax) {
        this.loanMoneyMax = loanMoneyMax;
    }

    public void setLoanMoneyMin(Double loanMoneyMin) {
        this.loanMoneyMin = loanMoneyMin;
    }

    public void setLoanTermMax(Integer loanTermMax) {
        this.loanTermMax = loanTermMax;
    }

    public void setLoanTermMin(Integer loanTermMin) {
        this.loanTermMin = loanTermMin;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setLoanTypeName(String loanTypeName) {
        this.loanTypeName = loanTypeName;
    }

    public void setMortgageTypeId(String mortgageTypeId) {
        this.mortgageTypeId = mortgageTypeId;
    }

    public void setMortgageTypeName(String mortgageTypeName) {
        this.mortgageTypeName = mortgageTypeName;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    /**
     * The parameter names here use underscores, but the values go into productName and
     * productNameFull, so renaming a parameter leaves the field unchanged.
     */
    public void setProductName(String product_name) {
        this.productName = product_name;
    }

    public void setProductNameFull(String product_name_full) {
        this.productNameFull = product_name_full;
    }

    /**
     * No check limits the value to STATE_ON_SHELF or STATE_OFF_SHELF, so any Integer or null is
     * kept.
     */
    public void setProductState(Integer productState) {
        this.productState = productState;
    }

    /**
     * The parameter is a primitive, so a caller that passes a null Boolean gets a
     * NullPointerException from unboxing before this method runs.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTenThousandDayRate(Double tenThousandDayRate) {
        this.tenThousandDayRate = tenThousandDayRate;
    }

    public void setTenThousandDayRateMax(Double tenThousandDayRateMax) {
        this.tenThousandDayRateMax = tenThousandDayRateMax;
    }

    public void setTenThousandDayRateMin(Double tenThousandDayRateMin) {
        this.tenThousandDayRateMin = tenThousandDayRateMin;
    }

    public void setTenThousandYearRate(Double tenThousandYearRate) {
        this.tenThousandYearRate = tenThousandYearRate;
    }

    public void setTenThousandYearRateMax(Double tenThousandYearRateMax) {
        this.tenThousandYearRateMax = tenThousandYearRateMax;
    }

    public void setTenThousandYearRateMin(Double tenThousandYearRateMin) {
        this.tenThousandYearRateMin = tenThousandYearRateMin;
    }
}
