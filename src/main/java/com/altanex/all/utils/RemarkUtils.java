/*
 * A remark is normal when it begins with the normal prefix; every public method applies that one
 * rule.
 */
package com.altanex.all.utils;

/**
 * Decides whether a customer's business remark (经营备注, e.g. "正常经营" or "停业") counts as
 * normal; the adapters colour normal remarks blue and all others red.
 */
public class RemarkUtils {

    public static boolean isNormalRemark(String remark) {
        // Null is not normal. Only the prefix is checked, so a remark with any text after the
        // prefix still counts.
        return remark != null && remark.startsWith("正常");
    }

    /**
     * Another name for isNormalRemark, as are the three methods below.
     */
    public static boolean isNormal(String remark) {
        return isNormalRemark(remark);
    }

    public static boolean isPositiveRemark(String remark) {
        return isNormalRemark(remark);
    }

    public static boolean isNormalStatus(String remark) {
        return isNormalRemark(remark);
    }

    public static boolean isRemarkNormal(String remark) {
        return isNormalRemark(remark);
    }
}
