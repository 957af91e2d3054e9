/*
 * Describes one image for display, linking a file name, a FyjfFile record, a remote url, a local
 * URI and two ids. deleteable starts true for each new instance. toString returns imgId, so a list
 * that displays images shows that id.
 */
package com.altanex.dao.entity;

import java.io.Serializable;
import java.net.URI;

public class Image implements Serializable {

	/**
	 * 文件名
	 */
	private String fname;

	/**
	 * 文件表
	 */
	private FyjfFile fyjfFile;

	/**
	 * Defaults to true. A caller must call setDeleteable(false) to mark an image as not removable.
	 */
	private boolean deleteable = true;

	/**
	 * 非数据表字段，用户界面显示了用 ，显示后删除
	 */
	private String id;
	/**
	 * ID表示时间戳 重点GOOGLE Android 会有多张重复使用
	 */
	private String imgId;

	/**
	 * localPath is a java.net.URI, which is Serializable, while url is kept as a plain string.
	 */
	private URI localPath;
	private String url;

	public Image() {

	}

	public String getFname() {
		return fname;
	}

	public FyjfFile getFyjfFile() {
		return fyjfFile;
	}

	public String getId() {
		return id;
	}

	public String getImgId() {
		return imgId;
	}

	public URI getLocalPath() {
		return localPath;
	}

	public String getUrl() {
		return url;
	}

	public boolean isDeleteable() {
		return deleteable;
	}

	public void setDeleteable(boolean deleteable) {
		this.deleteable = deleteable;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setFyjfFile(FyjfFile fyjfFile) {
		this.fyjfFile = fyjfFile;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public void setLocalPath(URI localPath) {
		this.localPath = localPath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return imgId;
	}

}
