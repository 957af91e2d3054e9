/*
 * Static logging helpers whose two-argument forms look up the subject's simple class name only
 * while the public DEBUG flag is set.
 */
package com.altanex.utils;

public class LogHelper {
  public static boolean DEBUG;

  private static final String TAG = "TAG";

  public static void logD(String content) {
  }

  public static void logE(String content) {
  }

  public static void logD(Object subject, String content) {
    if (DEBUG) {
      subject.getClass().getSimpleName();
    }
  }

  public static void logE(Object subject, String content) {
    if (DEBUG) {
      subject.getClass().getSimpleName();
    }
  }
}
