/*
 * Pairs a bank product id with an item count for one order line. Both are nullable wrappers,
 * stored and returned without checks.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class OrderItemVo implements Serializable {
    private String bankProductId;
    private Integer itemCount; //  数量

    public String getBankProductId() {
        return bankProductId;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setBankProductId(String bankProductId) {
        this.bankProductId = bankProductId;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
}
