/*
 * Fields are public, static and non-final so the tests and Start can point serverUrl and appType
 * elsewhere at run time; userLevel starts at the same constant as appType.
 */
package com.app.all;

import com.altanex.all.constants.AppConstants;

/**
 * Build-wide settings. appType picks the app variant (BANK_USER: bank staff, CUSTOMER_USER: business
 * customers) and userLevel the user branch in MainActivity; serverUrl is the one server
 * address every request is built on ("http://host:port", no trailing slash).
 */
public class AppConfig {
    public static int appType = AppConstants.BANK_USER;
    public static int userLevel = AppConstants.BANK_USER;
    public static String serverUrl = "http://127.0.0.1:8080";
}
