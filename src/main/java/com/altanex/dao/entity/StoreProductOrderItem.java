/*
 * Holds one line of a store order: links to the order and to the platform and institution
 * products, a copy of the product's text and image fields, the prices and quantity, and an item
 * state. Every accessor only reads or replaces its field.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
* <p>Title: StoreProductOrderItem</p>
* <p>Description: 商城产品订单明细</p>
*/
public class StoreProductOrderItem implements Serializable {

	/**
	 * These item codes reuse the strings "10" and "20", which StoreProductOrder also uses for
	 * different states, so only compare a value against the constants of its own class.
	 */
	public static final String State_OK = "10";// 正常
	public static final String State_DELETE = "20";// 已删除
	
	private String id;
	/**
	 * The order is referenced by both id and code, and nothing here keeps the two in step.
	 */
	private String orderId;// 订单ID
	private String orderCode;// 订单号
	private String productId;// 平台商品
	private String skuCode;// 平台商品SKU颜色编码
	
	/**
	 * A second product reference, separate from productId; both are kept.
	 */
	private String bankProductId;// 机构商品
	/**
	 * These display fields are copies held on the item, not read from the product when needed.
	 */
	private String productName;// 商品标题
	private String brandName;// 品牌
	private String unit;// 单位
	/**
	 * The original and actual prices are held separately; neither is computed from the other.
	 */
	private Double itemPrice;// 原始价格
	private Double priceActual;// 实际价格
	/**
	 * A Double, so fractional quantities such as 1.5 are accepted; no line total is computed here.
	 */
	private Double itemCount;// 数量
	/**
	 * Marking an item with State_DELETE only changes this string; the object itself stays in
	 * place.
	 */
	private String itemState;// 订单项状态(10:正常	20:已删除)
	private String introduction;// 描述
	private String detail;// 详细信息
	private String imgDisplay;// 展示图片,详细信息
	private String url;// 图片Url
	
	public String getBankProductId() {
		return bankProductId;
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
	public Double getItemCount() {
		return itemCount;
	}
	public Double getItemPrice() {
		return itemPrice;
	}
	public String getItemState() {
		return itemState;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public String getOrderId() {
		return orderId;
	}
	public Double getPriceActual() {
		return priceActual;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public String getUnit() {
		return unit;
	}
	public String getUrl() {
		return url;
	}
	public void setBankProductId(String bankProductId) {
		this.bankProductId = bankProductId;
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
	public void setItemCount(Double itemCount) {
		this.itemCount = itemCount;
	}
	public void setItemPrice(Double itemPrice) {
		this.itemPrice = itemPrice;
	}
	public void setItemState(String itemState) {
		this.itemState = itemState;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPriceActual(Double priceActual) {
		this.priceActual = priceActual;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
