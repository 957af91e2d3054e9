/*
 * Declares a class with no fields or methods.
 */
package com.altanex.all.push;

public class PushPlaceholder {
}
