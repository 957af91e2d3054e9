/*
 * Holds one configuration entry as a type key, a value and a display name. The constants give the
 * known type keys.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class SystemConfig implements Serializable {
	/**
	 * Fixed version id, so serialized entries still load after fields are added to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * keyType is matched as an exact string, so use these constants rather than typing the text
	 * again.
	 */
	public static final String type_contacts_telphone = "contacts_telphone";// 联系电话
	public static final String type_contacts_address = "contacts_address";// 联系地址
	public static final String type_contacts_email = "contacts_email";// 联系邮箱
	public static final String type_app_helper = "type_app_helper";// 应用帮助
	
	private String id; // id
	
	/**
	 * Type key, expected to be one of the constants above; it is not checked.
	 */
	private String keyType; // 类型
	private String keyValue; // 键值
	private String name; // 名称
	
	public String getId() {
		return id;
	}
	public String getKeyType() {
		return keyType;
	}
	public String getKeyValue() {
		return keyValue;
	}
	public String getName() {
		return name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}
	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}
	public void setName(String name) {
		this.name = name;
	}
}
