/*
 * Static helpers that render numbers as display strings through DecimalFormat patterns and parse
 * text back into doubles. Several nullable overloads return an empty string for null.
 */
package com.altanex.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {

  public static String format(Double price) {
    DecimalFormat df = new DecimalFormat("0.00");
    return df.format(price);
  }

  public static String format(float price) {
    DecimalFormat df = new DecimalFormat("0.00");
    return df.format(price);
  }

  public static String badFormat(Double price) {
    if (price == null) {
      return "";
    }
    DecimalFormat df = new DecimalFormat("0.00");
    String ret = df.format(price);
    // Drops an all-zero fraction: 12.0 formats to "12.00" and returns "12", while 12.5 stays
    // "12.50".
    if (ret.endsWith(".00")) {
      return ret.replace(".00", "");
    }
    return ret;
  }

  public static String badFormat(double price) {
    DecimalFormat df = new DecimalFormat("0.00");
    String ret = df.format(price);
    if (ret.endsWith(".00")) {
      return ret.replace(".00", "");
    }
    return ret;
  }

  public static String formatOne(float price) {
    DecimalFormat df = new DecimalFormat("0.0");
    return df.format(price);
  }


  public static String formatToIntStr(Double i) {
    if (i == null) {
      return "";
    }
    DecimalFormat df = new DecimalFormat("0");
    return df.format(i);
  }

  public static String formatToIntStr(Float i) {
    if (i == null) {
      return "";
    }
    DecimalFormat df = new DecimalFormat("0");
    return df.format(i);
  }

  public static String formatToIntStr(float i) {
    DecimalFormat df = new DecimalFormat("0");
    return df.format(i);
  }

  public static String formatDoubleToStr(Double v) {
    if (v == null) {
      return "";
    }
    return v + "";
  }

  public static String getMoney(Double amount) {
    if (amount == null) {
      return "";
    }
    // The default pattern follows the current locale, so grouping may appear: 1234567.5 gives
    // "1,234,567.5" in an English locale.
    DecimalFormat df = new DecimalFormat();
    return df.format(amount);
  }

  public static String getPercentageText(Double percentage) {
    // Scales a fraction to percent, e.g. 0.25 gives "25.0". getTextPercentage reverses this by
    // dividing by 100.
    return percentage == null ? "0" : (percentage * 100) + "";
  }

  public static Double getTextPercentage(String per) {
    // Null or empty text gives 0. Non-numeric text makes parseDouble throw NumberFormatException.
    return TextUtils.isEmpty(per) ? 0D : Double.parseDouble(per) / 100;
  }

  public static Double getTextMoney(String money) {
    return TextUtils.isEmpty(money) ? 0D : Double.parseDouble(money);
  }

  public static String distance(Double distance) {
    if (distance == null) {
      return "";
    }
    // Values up to 1000 are truncated to whole metres. Larger values are shown in kilometres with
    // one decimal, e.g. 2340 gives "2.3 公里".
    if (distance <= 1000) {
      int dis = distance.intValue();
      return dis + " 米";
    }
    double d = distance / 1000;
    return new DecimalFormat(".0").format(d) + " 公里";
  }

  public static String getWanMoney(Double price) {
    return price == null ? "-" : new DecimalFormat().format(price) + " 万";
  }
}
