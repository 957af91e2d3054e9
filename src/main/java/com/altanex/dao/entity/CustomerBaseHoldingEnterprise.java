/*
 * Names one holding enterprise of a customer together with the share it holds.
 */
package com.altanex.dao.entity;

/**
 * 控股企业; investmentRatio is a fraction (0.5 = 50%).
 */
public class CustomerBaseHoldingEnterprise {

    private String nameOfHoldingCompany;
    /**
     * Boxed, so a missing ratio stays null rather than 0; to show a percent, multiply by 100, e.g.
     * 0.25 gives 25.
     */
    private Double investmentRatio;

    public String getNameOfHoldingCompany() {
        return nameOfHoldingCompany;
    }

    public void setNameOfHoldingCompany(String nameOfHoldingCompany) {
        this.nameOfHoldingCompany = nameOfHoldingCompany;
    }

    public Double getInvestmentRatio() {
        return investmentRatio;
    }

    public void setInvestmentRatio(Double investmentRatio) {
        this.investmentRatio = investmentRatio;
    }
}
