/*
 * Collects HttpLoggingInterceptor lines into one buffer and prints the whole exchange to standard
 * output when a line starting with "<-- END HTTP" arrives, then starts a new buffer.
 */
package com.altanex.all.vo.utils;

import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpLogger implements HttpLoggingInterceptor.Logger {

    private static final String TAG = "OkHttp";
    private StringBuilder sb = new StringBuilder("\n");

    @Override
    public void log(String message) {
        sb.append(message).append("\n");
        if (message.startsWith("<-- END HTTP")) {
            System.out.println(sb.toString());
            sb = new StringBuilder("");
        }
    }
}
