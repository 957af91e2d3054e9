/*
 * Pairs a name with an Integer orderBy value and prints as just the name.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class Sort implements Serializable{

	/**
	 * Declaring this constructor removes the implicit no-argument one, so both values must be
	 * passed when the object is created, though either may be null.
	 */
	public Sort(String name, Integer orderBy) {
		this.name = name;
		this.orderBy = orderBy;
	}
	
	private String name;
	private Integer orderBy;
	
	
	public String getName() {
		return name;
	}
	public Integer getOrderBy() {
		return orderBy;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderBy(Integer orderBy) {
		this.orderBy = orderBy;
	}
	
	/**
	 * Only the name is printed; the orderBy value does not appear in the text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
