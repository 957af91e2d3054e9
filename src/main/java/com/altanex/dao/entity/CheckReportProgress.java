/*
 * Carries one check report record as a serializable bean: identity and counters, links to
 * customer, bank, bank user and risk customer objects, attached files, and a set of financial
 * figures. Each field is reached through a matching getter and setter that read or write it
 * directly, with no validation, defaulting or derived values, so any consistency between fields
 * must be kept by the caller.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.util.List;

public class CheckReportProgress implements Serializable {

    /**
     * Stays null until setId is called; nothing in this class generates it.
     */
    private String id;

    /**
     * 信息条数
     */
    private int msgCount;

    /**
     * 检查日期
     */
    private String checkDate;

    /**
     * 客户
     */
    private BankCustomer bankCustomer;

    /**
     * Held alongside bank and bankCustomer with no link enforced between them; setting one never
     * updates the others.
     */
    private BankUser bankUser;

    /**
     * 银行
     */
    private Bank bank;

    /**
     * Null until set; nothing in this class ties it to bankCustomer.
     */
    private RiskCustomer riskCustomer;

    /**
     * pdf
     */
    private FyjfFile checkPdf;

    /**
     * 图片列表
     */
    private List<FyjfFile> checkImages;

    /**
     * 人民银行征信
     */
    private FyjfFile bankCreditReport;

    /**
     * A single file reference kept next to bankCreditReport; either one may be null on its own.
     */
    private FyjfFile socialCreditReport;

    /**
     * 贷款类型
     */
    private String loanType;

    /**
     * 存货
     */
    private double assetsStock;

    /**
     * 应收账款
     */
    private double assetsAccountsReceivable;

    /**
     * 存货周转率
     */
    private double inventoryTurnoverRate;

    /**
     * 应收账款周转率
     */
    private double accountsReceivableTurnoverRate;

    /**
     * 流动比率
     */
    private double liquidityRate;

    /**
     * 资产负债率
     */
    private double assetLiabilityRate;

    /**
     * 销售利润率
     */
    private double salesProfitRate;

    /**
     * The three profitLoss figures are primitive doubles, so an unset one reads as 0.0 and cannot
     * be told apart from a real zero; the same holds for every double field above.
     */
    private double profitLossSalesRevenue;

    /**
     * Stored independently of profitLossSalesRevenue and salesProfitRate; no ratio is computed
     * from them here, so a caller that changes one must update any related figure itself.
     */
    private double profitLossProfit;

    /**
     * Defaults to 0.0 like the other doubles; no unit or range is checked.
     */
    private double profitLossEnergy;

    /**
     * 应付账款
     */
    private double debtAccountPayable;

    /**
     * 银行借款
     */
    private double debtBankLoan;

    /**
     * 对外担保
     */
    private double debtExternalGuarantee;

    public String getId() {
        return id;
    }

    /**
     * Returns 0 for a fresh instance because the field is a primitive int.
     */
    public int getMsgCount() {
        return msgCount;
    }

    /**
     * Returns the date exactly as stored; the class neither parses nor formats it.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public BankCustomer getBankCustomer() {
        return bankCustomer;
    }

    public BankUser getBankUser() {
        return bankUser;
    }

    public Bank getBank() {
        return bank;
    }

    public RiskCustomer getRiskCustomer() {
        return riskCustomer;
    }

    public FyjfFile getCheckPdf() {
        return checkPdf;
    }

    /**
     * Returns the same list object that was passed to setCheckImages, so changes made through it
     * show up in this record; null until set.
     */
    public List<FyjfFile> getCheckImages() {
        return checkImages;
    }

    public FyjfFile getBankCreditReport() {
        return bankCreditReport;
    }

    public FyjfFile getSocialCreditReport() {
        return socialCreditReport;
    }

    public String getLoanType() {
        return loanType;
    }

    public double getAssetsStock() {
        return assetsStock;
    }

    public double getAssetsAccountsReceivable() {
        return assetsAccountsReceivable;
    }

    public double getInventoryTurnoverRate() {
        return inventoryTurnoverRate;
    }

    public double getAccountsReceivableTurnoverRate() {
        return accountsReceivableTurnoverRate;
    }

    public double getLiquidityRate() {
        return liquidityRate;
    }

    public double getAssetLiabilityRate() {
        return assetLiabilityRate;
    }

    public double getSalesProfitRate() {
        return salesProfitRate;
    }

    public double getProfitLossSalesRevenue() {
        return profitLossSalesRevenue;
    }

    public double getProfitLossProfit() {
        return profitLossProfit;
    }

    public double getProfitLossEnergy() {
        return profitLossEnergy;
    }

    public double getDebtAccountPayable() {
        return debtAccountPayable;
    }

    public double getDebtBankLoan() {
        return debtBankLoan;
    }

    public double getDebtExternalGuarantee() {
        return debtExternalGuarantee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setBankCustomer(BankCustomer bankCustomer) {
        this.bankCustomer = bankCustomer;
    }

    public void setBankUser(BankUser bankUser) {
        this.bankUser = bankUser;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public void setRiskCustomer(RiskCustomer riskCustomer) {
        this.riskCustomer = riskCustomer;
    }

    public void setCheckPdf(FyjfFile checkPdf) {
        this.checkPdf = checkPdf;
    }

    /**
     * Stores the caller's list reference as it is, not a copy.
     */
    public void setCheckImages(List<FyjfFile> checkImages) {
        this.checkImages = checkImages;
    }

    public void setBankCreditReport(FyjfFile bankCreditReport) {
        this.bankCreditReport = bankCreditReport;
    }

    public void setSocialCreditReport(FyjfFile socialCreditReport) {
        this.socialCreditReport = socialCreditReport;
    }

    /**
     * Any string is accepted; no fixed set of loan types is enforced here.
     */
    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setAssetsStock(double assetsStock) {
        this.assetsStock = assetsStock;
    }

    public void setAssetsAccountsReceivable(double assetsAccountsReceivable) {
        this.assetsAccountsReceivable = assetsAccountsReceivable;
    }

    public void setInventoryTurnoverRate(double inventoryTurnoverRate) {
        this.inventoryTurnoverRate = inventoryTurnoverRate;
    }

    public void setAccountsReceivableTurnoverRate(double accountsReceivableTurnoverRate) {
        this.accountsReceivableTurnoverRate = accountsReceivableTurnoverRate;
    }

    /**
     * Accepts any double, including negative values, NaN or infinity; no range check is made.
     */
    public void setLiquidityRate(double liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public void setAssetLiabilityRate(double assetLiabilityRate) {
        this.assetLiabilityRate = assetLiabilityRate;
    }

    public void setSalesProfitRate(double salesProfitRate) {
        this.salesProfitRate = salesProfitRate;
    }

    public void setProfitLossSalesRevenue(double profitLossSalesRevenue) {
        this.profitLossSalesRevenue = profitLossSalesRevenue;
    }

    public void setProfitLossProfit(double profitLossProfit) {
        this.profitLossProfit = profitLossProfit;
    }

    public void setProfitLossEnergy(double profitLossEnergy) {
        this.profitLossEnergy = profitLossEnergy;
    }

    public void setDebtAccountPayable(double debtAccountPayable) {
        this.debtAccountPayable = debtAccountPayable;
    }

    public void setDebtBankLoan(double debtBankLoan) {
        this.debtBankLoan = debtBankLoan;
    }

    public void setDebtExternalGuarantee(double debtExternalGuarantee) {
        this.debtExternalGuarantee = debtExternalGuarantee;
    }
}
