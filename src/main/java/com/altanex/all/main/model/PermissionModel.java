/*
 * Holds a serializable name and value pair, such as a permission name and its value. toString
 * returns only the name, so anything that prints the object through toString shows the name and
 * not the value.
 */
package com.altanex.all.main.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PermissionModel implements Serializable {
	private String name;
	private String value;

	public PermissionModel(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	@Override
	@NonNull
	public String toString() {
		return getName();
	}

	public String getValue() {
		return value;
	}
}
