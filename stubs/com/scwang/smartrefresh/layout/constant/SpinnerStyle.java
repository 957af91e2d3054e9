/*
 * Stand-in for SmartRefreshLayout 1.x (constant.SpinnerStyle): how a footer shows; the app uses
 * Scale only.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
