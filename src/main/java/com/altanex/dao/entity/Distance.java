/*
 * Pairs a title with a boxed distance value. toString returns only the title, so printing an
 * instance shows the title alone. There is no no-argument constructor.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class Distance implements Serializable{
	private String title;
	private Double distance;
	public Distance(String title, Double distance) {
		super();
		this.title = title;
		this.distance = distance;
	}
	public Double getDistance() {
		return distance;
	}
	public String getTitle() {
		return title;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		return title;
	}
	
	
}
