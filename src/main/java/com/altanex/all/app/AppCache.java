/*
 * Maps the filter screen's cache names onto AppSettings keys and passes get and put straight to
 * AppSettings string storage, so either name reaches the same stored value.
 */
package com.altanex.all.app;

/**
 * Dictionaries MainActivity caches after login, read under the names the filter screen uses. Each
 * name is an AppSettings key, so a value is stored once, in the settings file.
 */
public class AppCache {
    public static final String CUSTOMER_TYPES = AppSettings.customerTypesKey;
    public static final String BUSINESS_STATUS_TYPES = AppSettings.manageStateKey;
    public static final String CUSTOMER_TYPE_TAGS = AppSettings.customerTypeTagsKey;
    public static final String VISIT_TYPES = AppSettings.bankVisitTypesKey;
    public static final String USER_DATA_PERMISSION = AppSettings.positionDataScopeKey;
    /**
     * The only name with its own literal key rather than an AppSettings constant.
     */
    public static final String LAST_FILTER_PARAM = "lastFilterParam";

    public static String get(String key) {
        return AppSettings.getString(key);
    }

    public static void put(String key, String value) {
        AppSettings.putString(key, value);
    }
}
