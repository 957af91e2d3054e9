/*
 * Holds fourteen fixed string constants, thirteen beginning with FRAGMENT_ and one for a bank
 * customer list search, with no behavior of its own.
 */
package com.altanex.all.app;

/**
 * Menu或者Fragment的Tag
 */
public class FragmentTags {
    /**
     * Each constant is matched by its literal value, so editing a string changes what every user
     * of that constant compares against; all fourteen values are distinct.
     */
    public static final String bankCustomerListSearchTag="BANK_CUSTOMER_LIST_SEARCH";

    public static final String customerFragmentTag="FRAGMENT_CUSTOME";
    public static final String radarFragmentTag="FRAGMENT_RADAR";
    public static final String homeFragmentTag="FRAGMENT_HOME";
    public static final String monitorRiskFragmentTag="FRAGMENT_MONITOR_RISK";
    public static final String monitorDynamicFragmentTag="FRAGMENT_MONITOR_DYNAMIC";
    public static final String monitorListFragmentTag="FRAGMENT_MONITOR_LIST";
    public static final String overdueFragmentTag="FRAGMENT_OVERDUE";
    public static final String messageFragmentTag="FRAGMENT_MESSAGE";
    public static final String mineFragmentTag="FRAGMENT_MINE";
    public static final String bankCustomerStatisticsFragmentTag="FRAGMENT_BANK_CUSTOMER_STATISTICS";
    public static final String bankUsersFragmentTag="FRAGMENT_BANK_USERS";
    public static final String parkCustomersFragmentTag="FRAGMENT_PARK_CUSTOMERS";
    public static final String parkStatisticsFragmentTag="FRAGMENT_PARK_STATISTICS";
}
