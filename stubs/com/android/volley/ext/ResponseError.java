/*
 * Stand-in for the app's Volley variant (ext.ResponseError): marks the method, taking a
 * VolleyError, that a request calls by name on failure. Read at run time.
 */
package com.android.volley.ext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ResponseError {
    String name();
}
