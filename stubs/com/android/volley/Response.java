/*
 * Stand-in for the app's Volley variant (Response): holds the upload progress listener type that
 * Volley.uploadFile takes as its third argument.
 */
package com.android.volley;

public class Response {

    public interface LoadingListener {
        void onLoading(long total, long current);
    }
}
