/*
 * Stand-in for JPush/JCore internals (SDK kinds sharing the core): the names the core's own files
 * use as keys.
 */
package cn.jiguang.api;

public enum SdkType {
    JPUSH, JANALYTICS, JSHARE
}
