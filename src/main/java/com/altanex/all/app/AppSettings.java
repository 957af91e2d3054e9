/*
 * Wraps one SharedPreferences file, named after the app's package and private to it, as a static
 * key-value store. init must run before any other method, since every getter and setter reads the
 * static preferences field it sets. Strings, ints and booleans are stored directly, while objects
 * and lists are written as fastjson text and read back with a class supplied by the caller. The
 * key constants, their aliases and the account-prefixed helpers all address this same file, and
 * every write commits synchronously.
 */
package com.altanex.all.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class AppSettings {
    /**
     * Null until init runs; any get or put before that throws a NullPointerException.
     */
    private static SharedPreferences preferences;

    /**
     * These key fields are not final, but the aliases below copy their values once at class
     * initialization, so reassigning one later would not change its aliases.
     */
    public static String bankDictKey="bankDict";
    public static String bankCustomerFilterParamKey="bankCustomerFilterParam";
    public static String bankCustomerFilterParamStatisticsKey="bankCustomerFilterParamStatistics";
    public static String bankVisitTypesKey="bankVisitTypes";
    public static String bankLoanTypesKey="bankLoanTypes";
    public static String bankUserScriptTagsKey="bankUserScriptTags";
    public static String bankUserBusinessCardKey="bankUserBusinessCard";

    /**
     * Each string is the stored key itself, so changing one leaves values saved under the old name
     * unreachable through it.
     */
    public static final String userNameKey = "userName";
    public static final String accountKey = "account";
    public static final String passwordKey = "password";
    public static final String dataScopeKey = "dataScope";
    public static final String officeNameKey = "officeName";
    public static final String userKey = "user";

    public static final String userIdKey = "userId";
    public static String userHeaderKey="userHeader";
    public static String positionIdKey="positionId";
    public static String positionNameKey="positionName";
    public static String positionDataScopeKey="positionDataScope";
    public static String scoreEnableKey="scoreEnable";
    public static String bankContractValidKey="bankContractValid";
    public static String customerTypesKey="customerTypes";
    public static String customerTypeTagsKey="customerTypeTags";
    public static String manageStateKey="manageState";
    public static String userScoreRankKey="userScoreRank";
    public static String systemConfigsKey="systemConfigs";
    public static String userStoreCartKey="user_store_cart";
    public static String userStoreAddressKey="user_store_address";
    public static String userCustomerQueryFilterParamKey="UserCustomerQueryFilterParam";


    public static String accessTokenKey = "accessToken";
    public static String tokenTypeKey = "tokenType";
    public static String refreshTokenKey = "refreshToken";
    public static String accessTokenDataKey="accessTokenData";
    public static String tokenExpiredInDateKey="tokenExpiredInDate";

    // Names the callers use for the keys above; each points at the same stored value.
    public static final String KEY_ACCESS_TOKEN = accessTokenKey;
    public static final String KEY_TOKEN_TYPE = tokenTypeKey;
    public static final String KEY_REFRESH_TOKEN = refreshTokenKey;
    public static final String KEY_EXPIRES_DATE = tokenExpiredInDateKey;
    public static final String BANK_DICT_KEY = bankDictKey;
    public static final String BANK_DICTS = bankDictKey;
    public static final String KEY_CUSTOMER_FILTER_PARAM = bankCustomerFilterParamKey;
    public static final String KEY_CUSTOMER_FILTER = bankCustomerFilterParamKey;
    public static final String VISIT_TYPES_KEY = bankVisitTypesKey;
    public static final String KEY_VISIT_TYPES = bankVisitTypesKey;
    public static final String LOAN_TYPES_KEY = bankLoanTypesKey;
    public static final String KEY_LOAN_TYPES = bankLoanTypesKey;
    public static final String TYPE_LOAN_LIST = bankLoanTypesKey;
    public static final String USER_SCRIPT_TAGS_KEY = bankUserScriptTagsKey;
    public static final String KEY_SCRIPT_TAGS = bankUserScriptTagsKey;
    public static final String BUSINESS_CARD_KEY = bankUserBusinessCardKey;
    public static final String KEY_BUSINESS_CARD = bankUserBusinessCardKey;
    public static final String HEADER_KEY = userHeaderKey;
    public static final String USER_HEADER = userHeaderKey;
    public static final String KEY_HEADER_URL = userHeaderKey;
    public static final String POSITION_ID_KEY = positionIdKey;
    public static final String POSITION_NAME_KEY = positionNameKey;
    public static final String POSITION_DATA_SCOPE_KEY = positionDataScopeKey;
    public static final String SCORE_ENABLE_KEY = scoreEnableKey;
    public static final String BANK_CONTRACT_VALID_KEY = bankContractValidKey;
    public static final String CUSTOMER_TYPES_KEY = customerTypesKey;
    public static final String KEY_BANK_CUSTOMER_TYPES = customerTypesKey;
    public static final String CUSTOMER_TYPE_TAGS_KEY = customerTypeTagsKey;
    public static final String MANAGE_STATE_TYPES_KEY = manageStateKey;
    public static final String USER_SCORE_RANK = userScoreRankKey;
    public static final String KEY_USER_RANK = userScoreRankKey;
    public static final String USER_RANK = userScoreRankKey;
    public static final String SYSTEM_CONFIG_KEY = systemConfigsKey;
    public static final String CART_ITEMS = userStoreCartKey;
    public static final String CART_KEY = userStoreCartKey;
    public static final String LOGISTICS_KEY = userStoreAddressKey;
    // true shows contact values in full, false masks them.
    public static final String FULL_CONTACT_KEY = "fullContact";

    public static void init(Context context){
        // The file name is the package name, so every caller in the app shares one file, and
        // MODE_PRIVATE keeps it to this app.
        preferences=context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key yields the empty string instead of null; a key stored as another type
        // makes SharedPreferences throw ClassCastException.
        return preferences.getString(key,"");
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor=AppSettings.preferences.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread before returning; its boolean result is not
        // read here.
        editor.commit();
    }

    public static void putAccountValue(String key,String value){
        SharedPreferences.Editor editor=AppSettings.preferences.edit();
        // The stored account value is prepended to the key with no separator: with account u01 and
        // key cart the entry is named u01cart, which gives each account its own entries.
        editor.putString(AppSettings.getString(AppSettings.accountKey)+key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        // Ints share the key space with the string entries, so writing an int under a key that
        // held a string replaces it, and a later getString on that key throws ClassCastException.
        SharedPreferences.Editor editor=AppSettings.preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key,boolean defaultValue){
        return preferences.getBoolean(key,defaultValue);
    }

    public static void putBoolean(String key,boolean value){
        SharedPreferences.Editor editor=AppSettings.preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static <T>  T getObject(String key, Class<T> clazz){
        // Reads the same empty-string default as getString and hands it to fastjson, which maps
        // the JSON text onto clazz; the value must have been written by putObject or be matching
        // JSON.
        String json= preferences.getString(key,"");
        return JSON.parseObject(json,clazz);
    }

    public static <T> List<T> getList(String key,Class<T> clazz){
        String json= preferences.getString(key,"");
        // Expects a JSON array such as one written by putList; each element is converted to clazz.
        return JSON.parseArray(json,clazz);
    }

    public static void putObject(String key,Object object){
        SharedPreferences.Editor editor=AppSettings.preferences.edit();
        // The fastjson text is stored as a plain string, so getString on the same key returns the
        // raw JSON.
        editor.putString(key,JSON.toJSONString(object));
        editor.commit();
    }

    public static void putList(String key,List list){
        SharedPreferences.Editor editor=AppSettings.preferences.edit();
        // The raw List is written as a JSON array without element types, so getList needs the
        // class passed back in.
        editor.putString(key,JSON.toJSONString(list));
        editor.commit();
    }

    public static int getInt(String key,int defaultValue){
        return preferences.getInt(key,defaultValue);
    }

    public static String getAccountValue(String key){
        // Mirrors putAccountValue: the account value is read fresh on each call, so after the
        // stored account changes, the same key reads a different entry.
        return preferences.getString(AppSettings.getString(accountKey)+key,"");
    }

    // Other names the callers use for getString/putString, on the same file.
    public static String get(String key) {
        return getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static String getCache(String key) {
        return getString(key);
    }

    public static String getCachedString(String key) {
        return getString(key);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putCache(String key, String value) {
        putString(key, value);
    }

    public static void putCachedString(String key, String value) {
        putString(key, value);
    }
}
