/*
 * Stand-in for Volley (VolleyError): the failure handed to @ResponseError methods and to
 * ResponseListener.onErrorResponse; callers read getMessage().
 */
package com.android.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
