/*
 * Declares a single no-argument callback, notifyChanged, for whoever must be told of a change.
 */
package com.altanex.all.customer.view;

public interface CustomerChangeCallback {
    void notifyChanged();
}
