/*
 * Serializable record of one stored file: its original name, a separate uuid name, a URL, a size,
 * its category id and name, the bank, office and uploading user it belongs to, and a creation
 * date. All values come in through setters. None is derived from another, so the caller must keep
 * pairs such as category id and name consistent.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 银行文件仓库实体
 */
public class BankFileRepertory implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String fileName;// 文件原始名
    /**
     * Distinct from fileName; the two are set separately, so the same original name can map to
     * different stored names.
     */
    private String uuidName;// 文件uuid名
    private String fileUrl;
    /**
     * Long wrapper: null when unset, so unboxing to long without a check throws
     * NullPointerException; no unit is fixed here.
     */
    private Long fileSize;

    private String fileCategoryId;// 文档分类id
    /**
     * Category name copied in beside the id, not looked up from fileCategoryId.
     */
    private String fileCategoryName;
    private String bankId;// 所属银行id
    private String bankUserId;// 文档上传人id
    private String bankOfficeId;// 文件上传支行
    /**
     * Protected, so subclasses and same-package classes can set it without the setter; kept as a
     * String with no format check.
     */
    protected String createDate;

    public String getBankId() {
        return bankId;
    }

    public String getBankOfficeId() {
        return bankOfficeId;
    }

    public String getBankUserId() {
        return bankUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFileCategoryId() {
        return fileCategoryId;
    }

    public String getFileCategoryName() {
        return fileCategoryName;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getUuidName() {
        return uuidName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankOfficeId(String bankOfficeId) {
        this.bankOfficeId = bankOfficeId;
    }

    public void setBankUserId(String bankUserId) {
        this.bankUserId = bankUserId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFileCategoryId(String fileCategoryId) {
        this.fileCategoryId = fileCategoryId;
    }

    public void setFileCategoryName(String fileCategoryName) {
        this.fileCategoryName = fileCategoryName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUuidName(String uuidName) {
        this.uuidName = uuidName;
    }

}
