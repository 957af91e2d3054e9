/*
 * Holds one bank customer record as a mutable, serializable bean. It covers company identity,
 * contacts, the assigned salesman, blacklist, recycling and recommendation flags, a summary of
 * visit logs, location, and financial figures. Every method is a plain getter or setter with no
 * validation, so callers may fill and read fields in any order, and no method keeps one field in
 * step with another. Dates are held as free-form Strings, most amounts as primitive doubles that
 * default to 0.0, and yes/no flags as Boolean wrappers that stay null until set.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

public class BankCustomer implements Serializable {

	/**
	 * A fixed ID keeps the serialized form stable when fields are added: an instance written
	 * before a new field existed still deserializes, and the new field comes back as null or 0.0.
	 * Changing the type of an existing field still breaks reading old data.
	 */
	private static final long serialVersionUID = 333333333333L;
	/**
	 * Plain String set by the caller; nothing here generates it or checks that it is unique.
	 */
	private String id;
	/**
	 * bankSalesmanId, bankSalesman and bankSalesmanDbId are three independent fields, so setting
	 * one leaves the other two unchanged.
	 */
	private String bankSalesmanId;
	private String bankSalesman;
	private String name;
	private String uniformCreditCode;// 统一社会信用代码
	private String abbreviation;

	private String contacts;
	private String contacts2;// 联系人2
	private String telphone;
	private String telphone2;
	private String mobilePhone;
	private String email;
	private String address;
	private String manageRemarks;// 经营备注
	private String otherTelphones;// 其它联系方式：微信、QQ、代理人等
	/**
	 * These three flags are Boolean wrappers, so each has three states: null, true and false.
	 * Auto-unboxing a flag that was never set, as in if (c.getHasMobilePhone()), throws
	 * NullPointerException.
	 */
	private Boolean hasMobilePhone;// 是否可连上手机
	private Boolean hasTelphone;// 是否连上固定电话
	private Boolean hasPhoneContact;// 接通联系方式
	/**
	 * Primitive double, so a customer that was never scored reads 0.0, the same as one scored
	 * zero.
	 */
	private double score;// 综合评分
	/**
	 * The four blacklist fields are set independently: setBlack(false) leaves blackReason,
	 * blackDate and blackUserId as they were.
	 */
	private Boolean black;// 信黑名单
	private String blackReason;// 黑名单原因
	private String blackDate;// 黑名单日期
	private String blackUserId;
	/**
	 * Nullable Integer with no range check, so values other than the listed ones are stored
	 * unchanged. It is a separate field from type below, even though both comments say 来源.
	 */
	private Integer source;//来源 1：册子 2：录入、导入
	/**
	 * district, city and province are held as three separate Area references, and districtName is
	 * a separate String; none is derived from another.
	 */
	private Area district;

	private Boolean preferentialPayment;// 优惠资金
	/**
	 * Stays null until set, not an empty list, so iterating over it before it is set throws.
	 */
	private List<CustomerBaseContactInformation> contactInformations;// 联系方式
	private String visitTypeId;
	private String visitTypeName;
	private String nextStepPlan;// 下一步计划
	private String industry;
	private String industryMin;
	private String industryMiddle;
	private String industryArea;
	private Boolean creditCard;// 信用卡
	private Boolean monitor;
	private String monitorDate;
	private Boolean recommend;
	/**
	 * Starts as false, while recommend starts as null. setAiRecommend(null) can still make it
	 * null.
	 */
	private Boolean aiRecommend =false;
	private String recommendDate;
	private String recycledReason;// 回收原因
	private String recycledDate;// 回收时间
	private String customeIcon2;
	private String customeIcon;
	private String legalRepresentative;// 法人
	private String regStatus;// 企业注册状态
	@Deprecated
	private String taxRating;// 已失效
	private String taxGrade;
	private String businessScope;// 经营范围
	private String establishTime;// 成立时间
	/**
	 * Double, so an unknown registered capital can be null, unlike annualIncome below, which is a
	 * primitive and defaults to 0.0.
	 */
	private Double registeredCapital;// 注册资本：万元
	private double annualIncome;//年收入(万)
	private String contactAddress;//联系地址
	/**
	 * Nullable Integer with no range check; it is independent of source above.
	 */
	private Integer type;//来源: 1-线上 2-线下


	private String anyOther;
	private String bankSalesmanDbId;
	/**
	 * Primitive double; an unset credit amount reads 0.0.
	 */
	private  double creditAmount;
	private String bankId;
	/**
	 * Protected, so subclasses and classes in this package can read and write these four fields
	 * directly without the accessors. delFlag is a free String with no values enforced here.
	 */
	protected String delFlag;
	protected String createDate;
	protected String updateDate;
	protected String remarks;
	/**
	 * Public, so code can assign these two fields directly; that has the same effect as the
	 * setters because the setters do nothing more.
	 */
	public String lastUpdateRemarks;
	public String lastUpdateDate;

	/**
	 * Set separately from district; setDistrict does not fill it in.
	 */
	private String districtName;
	private String typeTagName;
	/**
	 * All these metrics are primitive doubles, so each defaults to 0.0 and an unknown value can't
	 * be told apart from a real zero. Units are not stored; only some comments mark a value as 万.
	 */
	private  double loanAmount;//贷款总金额(万)
	private double disburse;//	资金用途分散度
	private double loanRequireAmount;//贷款需求总金额
	private double taxAmount;//	纳税金额
	private double bankDebt;//	银行负债
	private double salesVolume;//	销量
	private double deposit;//	保证金
	private double financialTransaction;//	往来流水金额
	private double electricityExpenditure;//	电费支出
	private double wages;//	工资额
	private double totalAssets;//	总资产
	private double netProfit;//净利润
	private double insurance;//	五险
	private double bill;//	账单金额
	private String collateralSituation;// 抵押情况
	private String loanProducts;// 贷款产品
	private String loanDueDate;// 到期日期
	private String loanDate;// 贷款日期

	private Area city;//市
	private Area province;//省

	/**
	 * These ids, dates and the content String summarize visit logs, but nothing here loads them or
	 * keeps them consistent with bankCustomerVisitLogLatest.
	 */
	private String firstVisitLogId;//初次回访记录ID
	private String firstVisitDate;//初次回访记录时间
	private String latestVisitLogId;//最近回访记录ID
	private String latestVisitLogDate;//最近回访记录时间
	private String latestVisitLogContent;// 最新回访内容
	private String visitingTimeRemind;//回访时间提醒，最近一次的拜访时间
	private String visitingTime;//拜访时间
	private String visitor; //拜访人
	private String visitorAccount;//拜访人账号
	private String visitRemarks1;//拜访记录1
	private  String  visitRemarks2;//拜访记录2
	/**
	 * Boolean wrapper, so it is null until set; the 0/1 mapping in its comment is applied by
	 * whatever converts it, not by this class.
	 */
	private Boolean selected;//勾选或者移除  0 false 1 true
	/**
	 * lon, lat and distance are nullable Doubles; distance is not computed from lon and lat here,
	 * so it holds whatever the caller stored.
	 */
	private Double lon;
	private Double lat;
	private Double distance;
	private String customerType;//客户类型
	private  String customerTypeId;//客户类型id
	private String idNumber;//身份证
	private  Boolean relationWx;//是否关注本人微信




	/**
	 * Serializing a customer also serializes this object and the Area and contact-list objects it
	 * references. Each of those types must therefore be serializable, or writing throws
	 * NotSerializableException.
	 */
	private BankCustomerVisitLog  bankCustomerVisitLogLatest;//最新拜访记录


	public Area getDistrict() {
		return district;
	}

	public void setDistrict(Area district) {
		this.district = district;
	}

	public String getUniformCreditCode() {
		return uniformCreditCode;
	}

	public void setUniformCreditCode(String uniformCreditCode) {
		this.uniformCreditCode = uniformCreditCode;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public double getAnnualIncome() {
		return annualIncome;
	}

	public void setAnnualIncome(double annualIncome) {
		this.annualIncome = annualIncome;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getAnyOther() {
		return anyOther;
	}

	public void setAnyOther(String anyOther) {
		this.anyOther = anyOther;
	}

	public Boolean getRelationWx() {
		return relationWx;
	}

	public void setRelationWx(Boolean relationWx) {
		this.relationWx = relationWx;
	}

	public String getCustomeIcon2() {
		return customeIcon2;
	}

	public void setCustomeIcon2(String customeIcon2) {
		this.customeIcon2 = customeIcon2;
	}

	public String getCustomeIcon() {
		return customeIcon;
	}

	public void setCustomeIcon(String customeIcon) {
		this.customeIcon = customeIcon;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getCustomerTypeId() {
		return customerTypeId;
	}

	public void setCustomerTypeId(String customerTypeId) {
		this.customerTypeId = customerTypeId;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public Double getLon() {
		return lon;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public BankCustomerVisitLog getBankCustomerVisitLogLatest() {
		return bankCustomerVisitLogLatest;
	}

	public void setBankCustomerVisitLogLatest(BankCustomerVisitLog bankCustomerVisitLogLatest) {
		this.bankCustomerVisitLogLatest = bankCustomerVisitLogLatest;
	}

	public String getVisitorAccount() {
		return visitorAccount;
	}

	public void setVisitorAccount(String visitorAccount) {
		this.visitorAccount = visitorAccount;
	}

	public String getVisitingTime() {
		return visitingTime;
	}

	public void setVisitingTime(String visitingTime) {
		this.visitingTime = visitingTime;
	}

	public String getVisitor() {
		return visitor;
	}

	public void setVisitor(String visitor) {
		this.visitor = visitor;
	}

	public String getVisitRemarks1() {
		return visitRemarks1;
	}

	public void setVisitRemarks1(String visitRemarks1) {
		this.visitRemarks1 = visitRemarks1;
	}

	public String getVisitRemarks2() {
		return visitRemarks2;
	}

	public void setVisitRemarks2(String visitRemarks2) {
		this.visitRemarks2 = visitRemarks2;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public String getVisitingTimeRemind() {
		return visitingTimeRemind;
	}

	public void setVisitingTimeRemind(String visitingTimeRemind) {
		this.visitingTimeRemind = visitingTimeRemind;
	}

	public String getCollateralSituation() {
		return collateralSituation;
	}

	public void setCollateralSituation(String collateralSituation) {
		this.collateralSituation = collateralSituation;
	}

	public String getLoanProducts() {
		return loanProducts;
	}

	public void setLoanProducts(String loanProducts) {
		this.loanProducts = loanProducts;
	}

	public String getLoanDueDate() {
		return loanDueDate;
	}

	public void setLoanDueDate(String loanDueDate) {
		this.loanDueDate = loanDueDate;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public Area getCity() {
		return city;
	}

	public void setCity(Area city) {
		this.city = city;
	}

	public Area getProvince() {
		return province;
	}

	public void setProvince(Area province) {
		this.province = province;
	}
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public double getDisburse() {
		return disburse;
	}

	public void setDisburse(double disburse) {
		this.disburse = disburse;
	}

	public double getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(double loanAmount) {
		this.loanAmount = loanAmount;
	}

	public double getLoanRequireAmount() {
		return loanRequireAmount;
	}

	public void setLoanRequireAmount(double loanRequireAmount) {
		this.loanRequireAmount = loanRequireAmount;
	}

	public String getFirstVisitLogId() {
		return firstVisitLogId;
	}

	public void setFirstVisitLogId(String firstVisitLogId) {
		this.firstVisitLogId = firstVisitLogId;
	}

	public String getFirstVisitDate() {
		return firstVisitDate;
	}

	public void setFirstVisitDate(String firstVisitDate) {
		this.firstVisitDate = firstVisitDate;
	}

	public String getLatestVisitLogId() {
		return latestVisitLogId;
	}

	public void setLatestVisitLogId(String latestVisitLogId) {
		this.latestVisitLogId = latestVisitLogId;
	}

	public String getLatestVisitLogDate() {
		return latestVisitLogDate;
	}

	public void setLatestVisitLogDate(String latestVisitLogDate) {
		this.latestVisitLogDate = latestVisitLogDate;
	}

	public String getLatestVisitLogContent() {
		return latestVisitLogContent;
	}

	public void setLatestVisitLogContent(String latestVisitLogContent) {
		this.latestVisitLogContent = latestVisitLogContent;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public double getBankDebt() {
		return bankDebt;
	}

	public void setBankDebt(double bankDebt) {
		this.bankDebt = bankDebt;
	}



	public double getSalesVolume() {
		return salesVolume;
	}

	public void setSalesVolume(double salesVolume) {
		this.salesVolume = salesVolume;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	public double getFinancialTransaction() {
		return financialTransaction;
	}

	public void setFinancialTransaction(double financialTransaction) {
		this.financialTransaction = financialTransaction;
	}

	public double getElectricityExpenditure() {
		return electricityExpenditure;
	}

	public void setElectricityExpenditure(double electricityExpenditure) {
		this.electricityExpenditure = electricityExpenditure;
	}

	public double getWages() {
		return wages;
	}

	public void setWages(double wages) {
		this.wages = wages;
	}

	public double getTotalAssets() {
		return totalAssets;
	}

	public void setTotalAssets(double totalAssets) {
		this.totalAssets = totalAssets;
	}

	public double getNetProfit() {
		return netProfit;
	}

	public void setNetProfit(double netProfit) {
		this.netProfit = netProfit;
	}

	public double getInsurance() {
		return insurance;
	}

	public void setInsurance(double insurance) {
		this.insurance = insurance;
	}

	public double getBill() {
		return bill;
	}

	public void setBill(double bill) {
		this.bill = bill;
	}

	public String getLegalRepresentative() {
		return legalRepresentative;
	}

	public void setLegalRepresentative(String legalRepresentative) {
		this.legalRepresentative = legalRepresentative;
	}

	public String getRegStatus() {
		return regStatus;
	}

	public void setRegStatus(String regStatus) {
		this.regStatus = regStatus;
	}

	public String getTaxRating() {
		return taxRating;
	}

	public void setTaxRating(String taxRating) {
		this.taxRating = taxRating;
	}

	public String getTaxGrade() {
		return taxGrade;
	}

	public void setTaxGrade(String taxGrade) {
		this.taxGrade = taxGrade;
	}

	public String getBusinessScope() {
		return businessScope;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}

	public String getEstablishTime() {
		return establishTime;
	}

	public void setEstablishTime(String establishTime) {
		this.establishTime = establishTime;
	}

	/**
	 * Can return null; unboxing the result into a double without a null check throws
	 * NullPointerException.
	 */
	public Double getRegisteredCapital() {
		return registeredCapital;
	}

	public void setRegisteredCapital(Double registeredCapital) {
		this.registeredCapital = registeredCapital;
	}

	public String getRecycledReason() {
		return recycledReason;
	}

	public void setRecycledReason(String recycledReason) {
		this.recycledReason = recycledReason;
	}

	public String getRecycledDate() {
		return recycledDate;
	}

	public void setRecycledDate(String recycledDate) {
		this.recycledDate = recycledDate;
	}

	/**
	 * Returns false for a new instance, but returns null after setAiRecommend(null).
	 */
	public Boolean getAiRecommend() {
		return aiRecommend;
	}

	public void setAiRecommend(Boolean aiRecommend) {
		this.aiRecommend = aiRecommend;
	}

	public String getRecommendDate() {
		return recommendDate;
	}

	public void setRecommendDate(String recommendDate) {
		this.recommendDate = recommendDate;
	}

	public Boolean getRecommend() {
		return recommend;
	}

	public void setRecommend(Boolean recommend) {
		this.recommend = recommend;
	}

	public String getIndustryMiddle() {
		return industryMiddle;
	}

	public void setIndustryMiddle(String industryMiddle) {
		this.industryMiddle = industryMiddle;
	}

	public String getIndustryMin() {
		return industryMin;
	}

	public void setIndustryMin(String industryMin) {
		this.industryMin = industryMin;
	}

	public String getIndustryArea() {
		return industryArea;
	}

	public void setIndustryArea(String industryArea) {
		this.industryArea = industryArea;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public Boolean getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(Boolean creditCard) {
		this.creditCard = creditCard;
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

	public String getNextStepPlan() {
		return nextStepPlan;
	}

	public void setNextStepPlan(String nextStepPlan) {
		this.nextStepPlan = nextStepPlan;
	}
	/**
	 * Returns the stored list itself, so changes the caller makes to it also change this
	 * customer's contacts.
	 */
	public List<CustomerBaseContactInformation> getContactInformations() {
		return contactInformations;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show up here.
	 */
	public void setContactInformations(List<CustomerBaseContactInformation> contactInformations) {
		this.contactInformations = contactInformations;
	}

	public Boolean getPreferentialPayment() {
		return preferentialPayment;
	}

	public void setPreferentialPayment(Boolean preferentialPayment) {
		this.preferentialPayment = preferentialPayment;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public String getManageRemarks() {
		return manageRemarks;
	}

	public void setManageRemarks(String manageRemarks) {
		this.manageRemarks = manageRemarks;
	}


	public String getTypeTagName() {
		return typeTagName;
	}

	public void setTypeTagName(String typeTagName) {
		this.typeTagName = typeTagName;
	}

	public Boolean getMonitor() {
		return monitor;
	}

	public void setMonitor(Boolean monitor) {
		this.monitor = monitor;
	}

	public String getMonitorDate() {
		return monitorDate;
	}

	public void setMonitorDate(String monitorDate) {
		this.monitorDate = monitorDate;
	}

	/**
	 * Returns null for a customer whose blacklist state was never set, not false.
	 */
	public Boolean getBlack() {
		return black;
	}

	public void setBlack(Boolean black) {
		this.black = black;
	}

	public String getBlackReason() {
		return blackReason;
	}

	public void setBlackReason(String blackReason) {
		this.blackReason = blackReason;
	}

	public String getBlackDate() {
		return blackDate;
	}

	public void setBlackDate(String blackDate) {
		this.blackDate = blackDate;
	}

	public String getBlackUserId() {
		return blackUserId;
	}

	public void setBlackUserId(String blackUserId) {
		this.blackUserId = blackUserId;
	}

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	public String getOtherTelphones() {
		return otherTelphones;
	}

	public void setOtherTelphones(String otherTelphones) {
		this.otherTelphones = otherTelphones;
	}

	public Boolean getHasMobilePhone() {
		return hasMobilePhone;
	}

	public void setHasMobilePhone(Boolean hasMobilePhone) {
		this.hasMobilePhone = hasMobilePhone;
	}

	public Boolean getHasTelphone() {
		return hasTelphone;
	}

	public void setHasTelphone(Boolean hasTelphone) {
		this.hasTelphone = hasTelphone;
	}

	public Boolean getHasPhoneContact() {
		return hasPhoneContact;
	}

	public void setHasPhoneContact(Boolean hasPhoneContact) {
		this.hasPhoneContact = hasPhoneContact;
	}

	/**
	 * Returns 0.0 when no score has been set.
	 */
	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}
	public String getBankSalesman() {
		return bankSalesman;
	}

	public void setBankSalesman(String bankSalesman) {
		this.bankSalesman = bankSalesman;
	}

	public String getContacts2() {
		return contacts2;
	}

	public void setContacts2(String contacts2) {
		this.contacts2 = contacts2;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getTelphone2() {
		return telphone2;
	}

	public void setTelphone2(String telphone2) {
		this.telphone2 = telphone2;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	public String getBankSalesmanDbId() {
		return bankSalesmanDbId;
	}

	public void setBankSalesmanDbId(String bankSalesmanDbId) {
		this.bankSalesmanDbId = bankSalesmanDbId;
	}

	public String getBankSalesmanId() {
		return bankSalesmanId;
	}

	public void setBankSalesmanId(String bankSalesmanId) {
		this.bankSalesmanId = bankSalesmanId;
	}

	public String getLastUpdateRemarks() {
		return lastUpdateRemarks;
	}

	public void setLastUpdateRemarks(String lastUpdateRemarks) {
		this.lastUpdateRemarks = lastUpdateRemarks;
	}
	
	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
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

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns whatever String was set, or null; this class does not interpret the flag.
	 */
	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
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

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * Returns 0.0 when no credit amount has been set.
	 */
	public double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}


}
