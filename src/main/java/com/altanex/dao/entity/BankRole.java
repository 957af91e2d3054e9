/*
 * Holds one role record with flag and scope fields kept as strings. Identity rests on id alone,
 * since equals and hashCode read only id.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class BankRole implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are single-digit codes "0" to "5", so comparing them as text orders them the same way
	 * as comparing them as numbers.
	 */
	public static final String DATA_SCOPE_DETAIL = "0";
	public static final String DATA_SCOPE_SELF = "1";
	public static final String DATA_SCOPE_OFFICE = "2";
	public static final String DATA_SCOPE_COMPANY = "3";
	public static final String DATA_SCOPE_OFFICE_AND_CHILD = "4";
	public static final String DATA_SCOPE_COMPANY_AND_CHILD = "5";

	private String id;
	private String name;
	private String dataScope;
	private String enname;
	private String roleType;
	private String useable;
	private String isSys;

	public BankRole() {
		super();
	}

	/**
	 * Precondition: id is set and obj is a BankRole, because the cast and id.equals run unchecked.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		BankRole role = (BankRole) obj;
		return id.equals(role.id);
	}

	public String getDataScope() {
		return dataScope;
	}

	public String getEnname() {
		return enname;
	}

	public String getId() {
		return id;
	}

	public String getIsSys() {
		return isSys;
	}

	public String getName() {
		return name;
	}

	public String getRoleType() {
		return roleType;
	}

	public String getUseable() {
		return useable;
	}

	/**
	 * Hashes only id so that it agrees with equals; set id before using a role as a hash key.
	 */
	@Override
	public int hashCode() {
		return id.hashCode();
	}

	public void setDataScope(String dataScope) {
		this.dataScope = dataScope;
	}

	public void setEnname(String enname) {
		this.enname = enname;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsSys(String isSys) {
		this.isSys = isSys;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public void setUseable(String useable) {
		this.useable = useable;
	}

	/**
	 * Returns name, which is null while unset.
	 */
	@Override
	public String toString() {
		return name;
	}

}
