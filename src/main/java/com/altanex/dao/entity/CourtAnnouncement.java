/*
 * Describes one court announcement as a serializable bean of plain strings: identifiers, case and
 * bulletin details, court and hearing data, parties and judge, and the related customer. Each
 * getter returns its field unchanged and each setter overwrites it, with no parsing, trimming or
 * cross-field checks, so dates, codes and names stay exactly as the caller supplied them.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CourtAnnouncement implements Serializable {

    /**
     * Equality is still object identity because no equals or hashCode is defined, so two instances
     * with the same id act as different keys in a set or map.
     */
    private String id;//主键id
    private String area;//地区
    private String announceId;//公告唯一识别Id
    private String caseNo;//案号
    private String bltnNo;//公告编号
    private String bltnType;//公告类型
    /**
     * Set separately from bltnType; changing the code never updates this name, so the two can
     * disagree.
     */
    private String bltnTypeName;//公告类型名称
    private String bltnState;//公告状态
    private String dealGrade;//未结案/已结案 状态Id
    /**
     * Paired with dealGrade only by convention; each setter changes one field alone.
     */
    private String dealGradeName;//未结案/已结案中文
    private String court;//法庭
    private String courtRoom;//法庭房间
    /**
     * Kept as text, so comparing or sorting hearing times needs parsing first; string order
     * matches time order only when every value uses one fixed-width format.
     */
    private String courtDate;//开庭时间
    private String publishDate;//发布时间
    private String publishPage;//版块
    /**
     * party1 and party2 are filled independently of caseDefendant and caseAppellant; this class
     * keeps no mapping between the two pairs.
     */
    private String party1;//当事人1
    private String party2;//当事人2
    private String undertakingDepartment;//承办部门
    private String judge;//法官/审判法庭
    private String judgePhone;//法官/审判法庭电话
    private String caseDefendant;//被告
    private String caseAppellant;//原告
    private String caseContent;//案件内容
    private String caseReason;//案由
    /**
     * Held as plain text rather than as a reference to a customer entity, so a renamed customer is
     * not reflected here unless this setter is called again.
     */
    private String customerName;//客户名称
    private String courtCode;//法庭代码

    public String getId() {
        return id;
    }

    public String getArea() {
        return area;
    }

    public String getAnnounceId() {
        return announceId;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getBltnNo() {
        return bltnNo;
    }

    public String getBltnType() {
        return bltnType;
    }

    public String getBltnTypeName() {
        return bltnTypeName;
    }

    public String getBltnState() {
        return bltnState;
    }

    public String getDealGrade() {
        return dealGrade;
    }

    public String getDealGradeName() {
        return dealGradeName;
    }

    public String getCourt() {
        return court;
    }

    public String getCourtRoom() {
        return courtRoom;
    }

    public String getCourtDate() {
        return courtDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishPage() {
        return publishPage;
    }

    public String getParty1() {
        return party1;
    }

    public String getParty2() {
        return party2;
    }

    public String getUndertakingDepartment() {
        return undertakingDepartment;
    }

    public String getJudge() {
        return judge;
    }

    public String getJudgePhone() {
        return judgePhone;
    }

    public String getCaseDefendant() {
        return caseDefendant;
    }

    public String getCaseAppellant() {
        return caseAppellant;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public String getCaseReason() {
        return caseReason;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Reads the province field declared further down; Java field order does not matter, so this
     * returns null until setProvince is called.
     */
    public String getProvince() {
        return province;
    }

    public String getCourtCode() {
        return courtCode;
    }

    /**
     * Declared among the methods rather than with the other fields, which changes nothing at
     * runtime; area and courtCode are kept independently of it.
     */
    private String province;

    public void setId(String id) {
        this.id = id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAnnounceId(String announceId) {
        this.announceId = announceId;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setBltnNo(String bltnNo) {
        this.bltnNo = bltnNo;
    }

    public void setBltnType(String bltnType) {
        this.bltnType = bltnType;
    }

    public void setBltnTypeName(String bltnTypeName) {
        this.bltnTypeName = bltnTypeName;
    }

    public void setBltnState(String bltnState) {
        this.bltnState = bltnState;
    }

    public void setDealGrade(String dealGrade) {
        this.dealGrade = dealGrade;
    }

    public void setDealGradeName(String dealGradeName) {
        this.dealGradeName = dealGradeName;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public void setCourtRoom(String courtRoom) {
        this.courtRoom = courtRoom;
    }

    public void setCourtDate(String courtDate) {
        this.courtDate = courtDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishPage(String publishPage) {
        this.publishPage = publishPage;
    }

    public void setParty1(String party1) {
        this.party1 = party1;
    }

    public void setParty2(String party2) {
        this.party2 = party2;
    }

    public void setUndertakingDepartment(String undertakingDepartment) {
        this.undertakingDepartment = undertakingDepartment;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setJudgePhone(String judgePhone) {
        this.judgePhone = judgePhone;
    }

    public void setCaseDefendant(String caseDefendant) {
        this.caseDefendant = caseDefendant;
    }

    public void setCaseAppellant(String caseAppellant) {
        this.caseAppellant = caseAppellant;
    }

    public void setCaseContent(String caseContent) {
        this.caseContent = caseContent;
    }

    public void setCaseReason(String caseReason) {
        this.caseReason = caseReason;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * The only way to fill province; area is not derived from it, nor it from area.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

}
