/*
 * Stand-in for the app's Volley variant (toolbox.ResponseListener): receives an answer body or a
 * failure, on the main thread.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

public interface ResponseListener {
    void onResponse(String response);

    void onErrorResponse(VolleyError error);
}
