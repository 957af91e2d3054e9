/*
 * Bundles what a client needs to view a live device stream: a brand package name, two preview URLs
 * of different quality and an access token. The two public constants are fixed package strings to
 * compare brandPackage against. setBrandPackage itself accepts any string.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 获取在线设备地址
 */
@SuppressWarnings("serial")
public class DeviceOnlineAddress implements Serializable {
	/**
	 * 亿晟包名
	 */
	public static final String package_ys = "com.hk.ys";
	
	/**
	 * 长驰品牌包
	 */
	public static final String package_yc = "com.lt.yc";
	
	/**
	 * 品牌包包名
	 */
	private String brandPackage;
	
	/**
	 * 预览地址(清晰，有延迟),手机端App专用
	 */
	private String previewHdUrl;

	/**
	 * 预览地址(模糊，流畅)
	 */
	private String previewFluentUrl;

	/**
	 * 访问令牌
	 */
	private String accessToken;

	public String getAccessToken() {
		return accessToken;
	}

	public String getBrandPackage() {
		return brandPackage;
	}
	
	public String getPreviewFluentUrl() {
		return previewFluentUrl;
	}

	public String getPreviewHdUrl() {
		return previewHdUrl;
	}

	/**
	 * The token is kept as plain text in a Serializable object, so serializing an instance carries
	 * it along.
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setBrandPackage(String brandPackage) {
		this.brandPackage = brandPackage;
	}
	
	
	public void setPreviewFluentUrl(String previewFluentUrl) {
		this.previewFluentUrl = previewFluentUrl;
	}

	public void setPreviewHdUrl(String previewHdUrl) {
		this.previewHdUrl = previewHdUrl;
	}

}
