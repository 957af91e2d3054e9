/*
 * Holds one risk-tracking entry for a customer as a plain serializable bean: when and for which
 * loan type it was recorded, the related institution, user, customer and field-check report, a set
 * of financial figures and ratios, the credit reports and PDF as fastjson objects, the field-check
 * images, and a message count. Each getter returns its field and each setter replaces it, with no
 * checks or conversion. Fields can be filled in any order, and any reference field may stay null.
 */
package com.altanex.dao.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title: RiskCustomerProgress</p>
 * <p>Description: 风控跟踪表</p>
*/
public class RiskCustomerProgress implements Serializable{
	/**
	 * Fixed so that serialized copies keep matching this class; changing it makes earlier
	 * serialized data fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identifier and date are both plain strings; nothing here checks their format.
	 */
	private String id; // id
	private String checkDate; // 时间
	private String loanType; // 融资类型
	/**
	 * These related objects are held by reference, so serializing this bean also needs them to be
	 * serializable.
	 */
	private Bank bank; // 机构
	private BankUser bankUser; // 用户
	private BankCustomer bankCustomer; // 客户
	/**
	 * Field-check report attached to this entry; it is a separate object, not a copy of its data.
	 */
	private RiskCustomer checkReport; // 风险实地考察
	
	/**
	 * The balances and ratios are boxed Doubles, so null means "not given"; unboxing a null one
	 * into a double throws NullPointerException.
	 */
	private Double accountsReceivableTurnoverRate; // 应收账款周转率
	private Double assetLiabilityRate; // 资产负债率
	private Double assetsAccountsReceivable; // 应收账款
	private Double assetsStock;	// 库存
	private Double debtAccountPayable;	// 应付账款
	private Double debtBankLoan; // 银行贷款
	private Double debtExternalGuarantee; // 对外担保

	/**
	 * Each ratio is stored as supplied; none is computed here from the balance fields above, so a
	 * ratio and the amounts it is based on can disagree.
	 */
	private Double inventoryTurnoverRate; // 存货收转率
	private Double liquidityRate; // 流动比率
	private Double profitLossEnergy; // 营业利润
	private Double profitLossProfit; // 利润总额
	private Double profitLossSalesRevenue; // 主营业务收入
	private Double salesProfitRate; // 销售利润率
	
	/**
	 * Raw fastjson objects; their keys are not checked here.
	 */
	private JSONObject bankCreditReport; // 银行信和报告
	private JSONObject socialCreditReport; // 社会信和报告
	private JSONObject checkPdf; // 风控pdf
	/**
	 * The same list instance is stored and returned, so changes made through a getter's result are
	 * seen by every holder of this entry.
	 */
	private List<FyjfFile> checkImages; // 实地考察图片
	
	/**
	 * A primitive int, so it reads 0 until set, never null.
	 */
	private int msgCount; // 本条风控跟踪的消息数
	
	public Double getAccountsReceivableTurnoverRate() {
		return accountsReceivableTurnoverRate;
	}
	public Double getAssetLiabilityRate() {
		return assetLiabilityRate;
	}
	public Double getAssetsAccountsReceivable() {
		return assetsAccountsReceivable;
	}
	public Double getAssetsStock() {
		return assetsStock;
	}
	public Bank getBank() {
		return bank;
	}
	public JSONObject getBankCreditReport() {
		return bankCreditReport;
	}
	public BankCustomer getBankCustomer() {
		return bankCustomer;
	}
	public BankUser getBankUser() {
		return bankUser;
	}
	public String getCheckDate() {
		return checkDate;
	}
	/**
	 * Returns the stored list itself, not a copy, and may return null.
	 */
	public List<FyjfFile> getCheckImages() {
		return checkImages;
	}
	public JSONObject getCheckPdf() {
		return checkPdf;
	}
	public RiskCustomer getCheckReport() {
		return checkReport;
	}
	public Double getDebtAccountPayable() {
		return debtAccountPayable;
	}
	public Double getDebtBankLoan() {
		return debtBankLoan;
	}
	public Double getDebtExternalGuarantee() {
		return debtExternalGuarantee;
	}
	public String getId() {
		return id;
	}
	public Double getInventoryTurnoverRate() {
		return inventoryTurnoverRate;
	}
	public Double getLiquidityRate() {
		return liquidityRate;
	}
	public String getLoanType() {
		return loanType;
	}
	public int getMsgCount() {
		return msgCount;
	}
	
	public Double getProfitLossEnergy() {
		return profitLossEnergy;
	}
	public Double getProfitLossProfit() {
		return profitLossProfit;
	}
	public Double getProfitLossSalesRevenue() {
		return profitLossSalesRevenue;
	}
	public Double getSalesProfitRate() {
		return salesProfitRate;
	}
	public JSONObject getSocialCreditReport() {
		return socialCreditReport;
	}
	/**
	 * Takes the value as given; null and negative numbers are both accepted.
	 */
	public void setAccountsReceivableTurnoverRate(
			Double accountsReceivableTurnoverRate) {
		this.accountsReceivableTurnoverRate = accountsReceivableTurnoverRate;
	}
	public void setAssetLiabilityRate(Double assetLiabilityRate) {
		this.assetLiabilityRate = assetLiabilityRate;
	}
	public void setAssetsAccountsReceivable(Double assetsAccountsReceivable) {
		this.assetsAccountsReceivable = assetsAccountsReceivable;
	}
	public void setAssetsStock(Double assetsStock) {
		this.assetsStock = assetsStock;
	}
	public void setBank(Bank bank) {
		this.bank = bank;
	}
	public void setBankCreditReport(JSONObject bankCreditReport) {
		this.bankCreditReport = bankCreditReport;
	}
	public void setBankCustomer(BankCustomer bankCustomer) {
		this.bankCustomer = bankCustomer;
	}
	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
	}
	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}
	public void setCheckImages(List<FyjfFile> checkImages) {
		this.checkImages = checkImages;
	}
	public void setCheckPdf(JSONObject checkPdf) {
		this.checkPdf = checkPdf;
	}
	public void setCheckReport(RiskCustomer checkReport) {
		this.checkReport = checkReport;
	}
	public void setDebtAccountPayable(Double debtAccountPayable) {
		this.debtAccountPayable = debtAccountPayable;
	}
	public void setDebtBankLoan(Double debtBankLoan) {
		this.debtBankLoan = debtBankLoan;
	}
	public void setDebtExternalGuarantee(Double debtExternalGuarantee) {
		this.debtExternalGuarantee = debtExternalGuarantee;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInventoryTurnoverRate(Double inventoryTurnoverRate) {
		this.inventoryTurnoverRate = inventoryTurnoverRate;
	}
	public void setLiquidityRate(Double liquidityRate) {
		this.liquidityRate = liquidityRate;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	/**
	 * Overwrites the count; nothing increments it here.
	 */
	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}
	
	public void setProfitLossEnergy(Double profitLossEnergy) {
		this.profitLossEnergy = profitLossEnergy;
	}
	public void setProfitLossProfit(Double profitLossProfit) {
		this.profitLossProfit = profitLossProfit;
	}
	public void setProfitLossSalesRevenue(Double profitLossSalesRevenue) {
		this.profitLossSalesRevenue = profitLossSalesRevenue;
	}
	public void setSalesProfitRate(Double salesProfitRate) {
		this.salesProfitRate = salesProfitRate;
	}
	public void setSocialCreditReport(JSONObject socialCreditReport) {
		this.socialCreditReport = socialCreditReport;
	}
}
