package com.altanex.all.constants;

public class AppConstants {

    public static final String PRIVACY_POLICY_URL = "https://www.app-site.example/隐私政策/";
    public static final String NO_PERMISSION_MSG = "没有权限";
    public static final String NETWORK_ERROR_MSG = "网络不给力哦";
    public static final String SERVICE_EXPIRED_MSG = "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！";
    /**
     * Customer types as a JSON array; only the first entry carries selected true, making it the
     * default choice.
     */
    public static final String CUSTOMER_TYPE_JSON = "[{\"name\":\"法人客户\",\"type\":1,\"selected\":true},{\"name\":\"个体工商户\",\"type\":2},{\"name\":\"农户\",\"type\":3}]";
    //生意状况
    public static final String OPERATION_STATUS_JSON = "[{\"name\":\"在业\"},{\"name\":\"续存\"},{\"name\":\"注销\"},{\"name\":\"吊销\"}]";

    /**
     * The app variants and user kinds (bank staff, business customers) are boxed Integers, not int
     * primitives.
     */
    public static final Integer BANK_USER = 10;

    public static final Integer CUSTOMER_USER = 20;

}
