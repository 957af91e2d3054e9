/*
 * Flat serializable bean tying one device to a bank, a customer and a receiving user. All of them
 * are held as String ids and names, alongside two image references. Each id and name pair is
 * copied in by the caller. No field is derived from another, and nothing checks that they agree.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class BankCustomerUserDevice implements Serializable {
    /**
     * Every field is a String that stays null until its setter is called.
     */
    private String deviceId;  //设备ID
    private String deviceSerial;  //设备序列号
    private String bankId;  //银行id
    private String bankName;  //银行名称
    /**
     * Kept as a String, so any code treating it as a number must parse it and handle null or
     * non-numeric text.
     */
    private String deviceCustomerNo;   //限制客户数
    private String deviceCustomerName;   //企业名称
    /**
     * Image references stored as plain Strings; this bean neither loads nor checks them.
     */
    private String deviceCaptureImage;  //最新考勤图片
    private String devicePhoto; //设备图片
    /**
     * A customer-related identifier separate from bankCustomerId; the two are set independently.
     */
    private String deviceCameraBankCustomerId;   //rfid-21编码
    private String bankCustomerId;  //客户id
    private String bankCustomerName;  //客户名称
    private String bankCustomerUserId;  //接待人id
    private String bankCustomerUserName;   //接待人名称

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDeviceCustomerNo() {
        return deviceCustomerNo;
    }

    public void setDeviceCustomerNo(String deviceCustomerNo) {
        this.deviceCustomerNo = deviceCustomerNo;
    }

    public String getDeviceCustomerName() {
        return deviceCustomerName;
    }

    public void setDeviceCustomerName(String deviceCustomerName) {
        this.deviceCustomerName = deviceCustomerName;
    }

    public String getDeviceCaptureImage() {
        return deviceCaptureImage;
    }

    public void setDeviceCaptureImage(String deviceCaptureImage) {
        this.deviceCaptureImage = deviceCaptureImage;
    }

    public String getDevicePhoto() {
        return devicePhoto;
    }

    public void setDevicePhoto(String devicePhoto) {
        this.devicePhoto = devicePhoto;
    }

    public String getDeviceCameraBankCustomerId() {
        return deviceCameraBankCustomerId;
    }

    public void setDeviceCameraBankCustomerId(String deviceCameraBankCustomerId) {
        this.deviceCameraBankCustomerId = deviceCameraBankCustomerId;
    }

    public String getBankCustomerId() {
        return bankCustomerId;
    }

    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public String getBankCustomerName() {
        return bankCustomerName;
    }

    public void setBankCustomerName(String bankCustomerName) {
        this.bankCustomerName = bankCustomerName;
    }

    public String getBankCustomerUserId() {
        return bankCustomerUserId;
    }

    public void setBankCustomerUserId(String bankCustomerUserId) {
        this.bankCustomerUserId = bankCustomerUserId;
    }

    public String getBankCustomerUserName() {
        return bankCustomerUserName;
    }

    public void setBankCustomerUserName(String bankCustomerUserName) {
        this.bankCustomerUserName = bankCustomerUserName;
    }
}
