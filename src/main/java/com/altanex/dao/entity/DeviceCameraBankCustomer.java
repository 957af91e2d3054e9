/*
 * Records one camera device's registration and its binding to a bank and a customer, with the
 * registration status held as a string code. The three status constants give the codes: "0" while
 * registering, "10" on failure and "20" on success. The numeric order of these codes therefore
 * differs from their declaration order. The status and all links are plain strings set through
 * unchecked setters.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 摄像头注册到萤石云，并关联Bank,Customer表，关联结果表
 */
@SuppressWarnings("serial")
public class DeviceCameraBankCustomer implements Serializable {
	// 注册状态
	public static String RegisteStateInRegisting = "0";//注册中
	/**
	 * Compare registeStatus to these constants with equals, not ==, because a value read back from
	 * storage need not be the same String instance.
	 */
	public static String RegisteStateOk = "20";//注册成功
	public static String RegisteStateError = "10";//注册失败

	// 萤石云Id
	private String bankCustomerId;

	// 萤石云银-客关联Name
	private String bankCustomerName;

	// Bank
	private String bankId;

	// Customer customNo+过程
	private String customName;

	// Customer
	private String customNo;

	// 最终抓拍人脸
	private String deviceCaptureImage;

	// Device
	private String deviceId;

	// 设备序列号
	private String deviceSerial;

	// 摄像头注册到萤石云后的的id，唯一编码,char(32)，双向绑定的唯一标识
	private String id;

	// 注册状态
	private String registeStatus;

	// 备注信息
	private String remarks;

	/**
	 * Getters return stored values unchanged. registeStatus is not checked against the three
	 * codes, so any string, or null, comes back exactly as it was set.
	 */
	public String getBankCustomerId() {
		return bankCustomerId;
	}

	public String getBankCustomerName() {
		return bankCustomerName;
	}

	public String getBankId() {
		return bankId;
	}

	public String getCustomName() {
		return customName;
	}

	public String getCustomNo() {
		return customNo;
	}

	public String getDeviceCaptureImage() {
		return deviceCaptureImage;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public String getId() {
		return id;
	}

	public String getRegisteStatus() {
		return registeStatus;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setBankCustomerId(String bankCustomerId) {
		this.bankCustomerId = bankCustomerId;
	}

	public void setBankCustomerName(String bankCustomerName) {
		this.bankCustomerName = bankCustomerName;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNo(String customNo) {
		this.customNo = customNo;
	}

	public void setDeviceCaptureImage(String deviceCaptureImage) {
		this.deviceCaptureImage = deviceCaptureImage;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRegisteStatus(String registeStatus) {
		this.registeStatus = registeStatus;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
