/*
 * Flat input form of a risk-tracking entry, holding the same financial figures as
 * RiskCustomerProgress. The user is given by id string instead of an object, and the images are a
 * fastjson JSONArray instead of a typed list. It has no bank, customer, report, credit-report, PDF
 * or message-count fields. Every accessor only reads or replaces its field.
 */
package com.altanex.dao.entity;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

/**
 * <p>Title: RiskCustomerProgressModel</p>
 * <p>Description: 风控跟踪常用模型表</p>
*/
public class RiskCustomerProgressModel implements Serializable{

	private String id; // id
	private String loanType; // 融资类型
	private String checkDate; // 时间
	/**
	 * Holds the user only as an id string, so nothing here checks that the id refers to an
	 * existing user.
	 */
	private String checkBankUserId; // 跟踪人（用户）
	
	/**
	 * Boxed Doubles, so null marks a figure that was not given; reading one into a primitive
	 * double when null throws.
	 */
	private Double accountsReceivableTurnoverRate; // 应收账款周转率
	private Double assetLiabilityRate; // 资产负债率
	private Double assetsAccountsReceivable; // 应收账款
	private Double assetsStock;	// 库存
	private Double debtAccountPayable;	// 应付账款
	private Double debtBankLoan; // 银行贷款
	private Double debtExternalGuarantee; // 对外担保

	/**
	 * Stored as given; nothing derives it from the stock or revenue figures.
	 */
	private Double inventoryTurnoverRate; // 存货收转率
	private Double liquidityRate; // 流动比率
	private Double profitLossEnergy; // 营业利润
	private Double profitLossProfit; // 利润总额
	private Double profitLossSalesRevenue; // 主营业务收入
	private Double salesProfitRate; // 销售利润率
	
	/**
	 * Untyped JSON array; the shape of its elements is not checked here, unlike the FyjfFile list
	 * in RiskCustomerProgress.
	 */
	private JSONArray checkImages; // 实地考察图片
	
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
	public String getCheckBankUserId() {
		return checkBankUserId;
	}
	public String getCheckDate() {
		return checkDate;
	}
	/**
	 * Returns the stored array itself, so edits made through it change this model.
	 */
	public JSONArray getCheckImages() {
		return checkImages;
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
	public void setCheckBankUserId(String checkBankUserId) {
		this.checkBankUserId = checkBankUserId;
	}
	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}
	/**
	 * Replaces the whole array reference.
	 */
	public void setCheckImages(JSONArray checkImages) {
		this.checkImages = checkImages;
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
}
