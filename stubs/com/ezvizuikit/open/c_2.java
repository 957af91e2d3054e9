/*
 * Stand-in for the EZVIZ UIKit SDK (play error, as the code names it: c_2): a() is the error text.
 */
package com.ezvizuikit.open;

public class c_2 {
    private final String errorString;

    c_2(String errorString) {
        this.errorString = errorString;
    }

    public String a() {
        return errorString;
    }
}
