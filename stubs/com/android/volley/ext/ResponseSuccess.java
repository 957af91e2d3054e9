/*
 * Stand-in for the app's Volley variant (ext.ResponseSuccess): marks the method, taking the answer
 * body as a String, that a request calls by name on success. Read at run time.
 */
package com.android.volley.ext;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ResponseSuccess {
    String name();
}
