/*
 * Carries one product as stocked for a bank: bank and product ids with their display names, SKU
 * and unit, image fields, three stock amounts, two prices, text descriptions and a state string.
 * It only stores values through getters and setters and computes or checks nothing, so any rule
 * linking stock, stockRemain and the prices lives in callers.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankStoreProduct implements Serializable {

	/**
	 * These are two-digit string codes, so compare them to a state string with equals, not ==.
	 */
	public static final String produce_mount="20";//可售
	public static final String produce_dismount="10";//下架
	
	private String id;//ID
	private String bankId;//银行ID
	private String bankName;//银行名称
	private String productId;//产品ID
	private String productName;//产品名称
	private String brandName;//品牌名称
	private String skuCode;//SKU
	private String unit;//计量单位
	private String url;//产品对外展示图片
	/**
	 * Boxed Double: an unset amount reads as null, not 0, so check for null before any arithmetic
	 * or unboxing.
	 */
	private Double stock;//库存
	/**
	 * The annotation only makes uses warn at compile time; the field is still read and written
	 * through its accessors below.
	 */
	@Deprecated
	private Double stockAllocated;//已分配数量
	private Double stockRemain;//锁定库存
	/**
	 * Double holds prices in binary floating point, so a sum such as 0.1 + 0.2 gives
	 * 0.30000000000000004; round before showing or comparing.
	 */
	private Double priceInput;//采购金额
	private Double priceActual;//实际销售金额
	private String introduction;//简介
	private String detail;//详述
	private String productState;//状态
	private String imgDisplay;
	
	public String getBankId() {
		return bankId;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBrandName() {
		return brandName;
	}
	public String getDetail() {
		return detail;
	}
	public String getId() {
		return id;
	}
	
	public String getImgDisplay() {
		return imgDisplay;
	}
	public String getIntroduction() {
		return introduction;
	}
	public Double getPriceActual() {
		return priceActual;
	}
	public Double getPriceInput() {
		return priceInput;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductState() {
		return productState;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public Double getStock() {
		return stock;
	}
	public Double getStockAllocated() {
		return stockAllocated;
	}
	public Double getStockRemain() {
		return stockRemain;
	}
	public String getUnit() {
		return unit;
	}
	public String getUrl() {
		return url;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public void setImgDisplay(String imgDisplay) {
		this.imgDisplay = imgDisplay;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setPriceActual(Double priceActual) {
		this.priceActual = priceActual;
	}
	public void setPriceInput(Double priceInput) {
		this.priceInput = priceInput;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductState(String productState) {
		this.productState = productState;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public void setStock(Double stock) {
		this.stock = stock;
	}
	public void setStockAllocated(Double stockAllocated) {
		this.stockAllocated = stockAllocated;
	}
	public void setStockRemain(Double stockRemain) {
		this.stockRemain = stockRemain;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
