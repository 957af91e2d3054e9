/*
 * Stores a checkbox value in the parent class in its String form.
 */
package com.altanex.dao.entity;

/**
 * A checkbox option whose value is kept as a String, so a numeric value such as 1000 is held as
 * "1000".
 */
@SuppressWarnings("serial")
public class StringCheckBoxEntity extends CheckBoxEntity {

    @Override
    public void setValue(Object value) {
        // Null passes through as null rather than becoming the text "null".
        super.setValue(value != null ? value.toString() : null);
    }
}
