/*
 * Pairs one store product with a quantity as a serializable cart line.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
* <p>Title: StoreProductCart</p>
* <p>Description: 产品购物车</p>
*/
public class StoreProductCart implements Serializable{

	private BankStoreProduct storeProductBank;// 产品
	/**
	 * Boxed Integer with no range check, so null, 0 or negative values are kept as given.
	 */
	private Integer count;// 数量
	
	public Integer getCount() {
		return count;
	}
	public BankStoreProduct getStoreProductBank() {
		return storeProductBank;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public void setStoreProductBank(BankStoreProduct storeProductBank) {
		this.storeProductBank = storeProductBank;
	}
}
