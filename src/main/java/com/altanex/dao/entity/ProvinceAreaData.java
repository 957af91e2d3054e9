package com.altanex.dao.entity;

import java.util.Objects;

/**
 * One province, city, district or industry area item of the area picker.
 */
public class ProvinceAreaData {

    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // The picker drops repeated rows with distinct(), which compares the items this way.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProvinceAreaData)) {
            return false;
        }
        ProvinceAreaData other = (ProvinceAreaData) o;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
