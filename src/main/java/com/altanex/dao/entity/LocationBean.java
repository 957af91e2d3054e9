/*
 * Holds one map point with a title and content text, plus an address and a city, as a serializable
 * bean built through its constructor.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * A point on the map with its title and content (for a search result, the address or district).
 */
public class LocationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double lon;
    private Double lat;
    private String title;
    private String content;
    /**
     * The constructor sets neither address nor city; address has a setter, but city has none, so
     * the code shown never assigns it.
     */
    private String address;
    private String city;

    /**
     * Takes longitude before latitude; passing them the other way round raises no error but yields
     * a wrong point.
     */
    public LocationBean(Double lon, Double lat, String title, String content) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.content = content;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }
}
