/*
 * Holds paired in and out String fields (reason, deciding org and date) for a customer, plus an
 * id, each with a direct getter and setter and no logic between them.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class CustomerBusinessRiskAbnormalManagement implements Serializable {
    private String id;

    /**
     * Unlike its sibling entities, this class has no customerName field, so customerId alone ties
     * a record to a customer.
     */
    private String customerId;

    private String abnormalInReason;

    private String decisionInOrg;

    private String abnormalInDate;

    /**
     * The out fields are independent of the in fields: a record with only the in values set has
     * null out values, and nothing checks that abnormalOutDate comes after abnormalInDate.
     */
    private String abnormalOutReason;

    private String decisionOutOrg;

    private String abnormalOutDate;

    public String getAbnormalInDate() {
        return abnormalInDate;
    }

    public String getAbnormalInReason() {
        return abnormalInReason;
    }

    public String getAbnormalOutDate() {
        return abnormalOutDate;
    }

    public String getAbnormalOutReason() {
        return abnormalOutReason;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDecisionInOrg() {
        return decisionInOrg;
    }

    public String getDecisionOutOrg() {
        return decisionOutOrg;
    }

    public String getId() {
        return id;
    }

    public void setAbnormalInDate(String abnormalInDate) {
        this.abnormalInDate = abnormalInDate;
    }

    public void setAbnormalInReason(String abnormalInReason) {
        this.abnormalInReason = abnormalInReason;
    }

    public void setAbnormalOutDate(String abnormalOutDate) {
        this.abnormalOutDate = abnormalOutDate;
    }

    public void setAbnormalOutReason(String abnormalOutReason) {
        this.abnormalOutReason = abnormalOutReason;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDecisionInOrg(String decisionInOrg) {
        this.decisionInOrg = decisionInOrg;
    }

    public void setDecisionOutOrg(String decisionOutOrg) {
        this.decisionOutOrg = decisionOutOrg;
    }

    public void setId(String id) {
        this.id = id;
    }
}
