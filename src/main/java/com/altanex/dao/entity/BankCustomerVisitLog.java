/*
 * Serializable record of one visit to a bank customer, flattened so the customer's details travel
 * with the log itself. Those details are name, short name, icon, star score, type and tag names,
 * industry, registration status and several flags. They sit next to the manager link, the visitor
 * fields, the visit type, the text content and attached images. The customer facts are copies set
 * by the caller, not read back from a customer object, so they keep whatever values they had when
 * the bean was filled. The bankUser link and the visitor id and name fields are likewise set
 * independently of each other.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 客户拜访日志实体
 */
public class BankCustomerVisitLog implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id, createDate and updateDate are protected, so subclasses and classes in the same package
     * can write them directly, bypassing the setters.
     */
    protected String id;
    private String bankId;// 银行ID

    private String bankCustomerIcon;//客户图标
    private String bankCustomerId;// 客户ID
    private String bankCustomerName;//客户名称
    private String bankCustomerAbbreviation;//客户简称
    /**
     * Primitive double: an unset score reads as 0.0, whereas the String and Boolean fields read as
     * null.
     */
    private double bankCustomerScore;//客户星级
    private String bankCustomerTypeName;
    /**
     * Display names of the customer type and type tag, stored as text rather than looked up from
     * ids.
     */
    private String bankCustomerTypeTageName;
    /**
     * The Boolean flags are three-state: null means not set, and unboxing a null flag into a
     * boolean throws NullPointerException.
     */
    private Boolean hasMobilePhone;//是否有手机号
    private String bankCustomerRegStatus;//客户注册状态
    private String bankCustomerIndustry;//客户行业
    /**
     * Remarks string copied from the customer; it is not parsed here.
     */
    private String bankCustomerManageRemarks;//客户管理标签
    private Boolean relationWx;//是否关联了微信联系人
    private Boolean hasPhoneContact;//是否关联了电话联系人
    private Boolean black; //黑名单

    /**
     * Object link to the manager, held apart from the visitor id and name below; nothing here ties
     * the two together.
     */
    private BankUser bankUser;// 客户经理

    /**
     * A third visitor field next to the id and name, set on its own.
     */
    private String bankCustomerVisitor;
    private String bankCustomerVisitorId;// 拜访人ID
    private String bankCustomerVisitorName;//拜访人名称


    /**
     * Type id and display name are set separately; the name is not looked up from the id.
     */
    private String visitTypeId;//拜访类型
    private String visitTypeName;

    private String content;//拜访内容
    /**
     * The setter stores the list reference as given, so changes to that list afterwards show
     * through getVisitImages.
     */
    private List<FyjfFile> visitImages;//拜访现场图片
    /**
     * Dates are Strings with no format enforced, so sorting them as text follows time order only
     * if every writer uses the same fixed-width format.
     */
    protected String createDate;
    protected String updateDate;

    public String getBankCustomerIcon() {
        return bankCustomerIcon;
    }

    public void setBankCustomerIcon(String bankCustomerIcon) {
        this.bankCustomerIcon = bankCustomerIcon;
    }

    public String getBankCustomerName() {
        return bankCustomerName;
    }

    public void setBankCustomerName(String bankCustomerName) {
        this.bankCustomerName = bankCustomerName;
    }

    public String getBankCustomerAbbreviation() {
        return bankCustomerAbbreviation;
    }

    public void setBankCustomerAbbreviation(String bankCustomerAbbreviation) {
        this.bankCustomerAbbreviation = bankCustomerAbbreviation;
    }

    /**
     * Returns 0.0 when the score was never set, which cannot be told apart from a real zero score.
     */
    public double getBankCustomerScore() {
        return bankCustomerScore;
    }

    public void setBankCustomerScore(double bankCustomerScore) {
        this.bankCustomerScore = bankCustomerScore;
    }

    public String getBankCustomerTypeName() {
        return bankCustomerTypeName;
    }

    public void setBankCustomerTypeName(String bankCustomerTypeName) {
        this.bankCustomerTypeName = bankCustomerTypeName;
    }


    public String getBankCustomerTypeTageName() {
        return bankCustomerTypeTageName;
    }

    public void setBankCustomerTypeTageName(String bankCustomerTypeTageName) {
        this.bankCustomerTypeTageName = bankCustomerTypeTageName;
    }

    public BankUser getBankUser() {
        return bankUser;
    }

    public void setBankUser(BankUser bankUser) {
        this.bankUser = bankUser;
    }

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FyjfFile> getVisitImages() {
        return visitImages;
    }

    public void setVisitImages(List<FyjfFile> visitImages) {
        this.visitImages = visitImages;
    }

    public Boolean getBlack() {
        return black;
    }

    public void setBlack(Boolean black) {
        this.black = black;
    }

    public String getBankCustomerVisitorName() {
        return bankCustomerVisitorName;
    }

    public void setBankCustomerVisitorName(String bankCustomerVisitorName) {
        this.bankCustomerVisitorName = bankCustomerVisitorName;
    }

    public String getBankCustomerVisitor() {
        return bankCustomerVisitor;
    }

    public void setBankCustomerVisitor(String bankCustomerVisitor) {
        this.bankCustomerVisitor = bankCustomerVisitor;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    public String getBankCustomerVisitorId() {
        return bankCustomerVisitorId;
    }

    public void setBankCustomerVisitorId(String bankCustomerVisitorId) {
        this.bankCustomerVisitorId = bankCustomerVisitorId;
    }

    /**
     * May return null; see the note on the flag fields.
     */
    public Boolean getHasMobilePhone() {
        return hasMobilePhone;
    }

    public void setHasMobilePhone(Boolean hasMobilePhone) {
        this.hasMobilePhone = hasMobilePhone;
    }


    public String getBankCustomerRegStatus() {
        return bankCustomerRegStatus;
    }

    public void setBankCustomerRegStatus(String bankCustomerRegStatus) {
        this.bankCustomerRegStatus = bankCustomerRegStatus;
    }

    public String getBankCustomerIndustry() {
        return bankCustomerIndustry;
    }

    public void setBankCustomerIndustry(String bankCustomerIndustry) {
        this.bankCustomerIndustry = bankCustomerIndustry;
    }

    public Boolean getRelationWx() {
        return relationWx;
    }

    public void setRelationWx(Boolean relationWx) {
        this.relationWx = relationWx;
    }

    public Boolean getHasPhoneContact() {
        return hasPhoneContact;
    }

    public void setHasPhoneContact(Boolean hasPhoneContact) {
        this.hasPhoneContact = hasPhoneContact;
    }

    public String getBankCustomerManageRemarks() {
        return bankCustomerManageRemarks;
    }

    public void setBankCustomerManageRemarks(String bankCustomerManageRemarks) {
        this.bankCustomerManageRemarks = bankCustomerManageRemarks;
    }

    public String getVisitTypeId() {
        return visitTypeId;
    }

    public void setVisitTypeId(String visitTypeId) {
        this.visitTypeId = visitTypeId;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }

    public void setVisitTypeName(String visitTypeName) {
        this.visitTypeName = visitTypeName;
    }
}
