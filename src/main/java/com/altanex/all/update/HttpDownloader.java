/*
 * Wraps HttpURLConnection for one fixed URL, returning either the response body stream or the
 * declared body length. Each call opens and connects its own connection, so asking for the length
 * and then the stream sends two separate requests.
 */
package com.altanex.all.update;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http文件下载
 */
public class HttpDownloader {
    private String url;

    public HttpDownloader(String url) {
        this.url = url;
    }

    private HttpURLConnection openConnection2() throws IOException {
        URL url = new URL(this.url);
        HttpURLConnection con = (HttpURLConnection)url.openConnection();
        // Waits up to 8 seconds to connect and 5 seconds between reads before throwing.
        con.setConnectTimeout(8000);
        con.setReadTimeout(5000);
        return con;
    }

    public InputStream openStream() {
        InputStream in = null;
        try {
            HttpURLConnection conn = openConnection2();
            conn.connect();
            // Any status other than 200 leaves in null, the same result a thrown error gives.
            if (conn.getResponseCode() == 200) {
                in = conn.getInputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return in;
    }

    public int getContentLength() {
        int length = 0;
        try {
            HttpURLConnection conn = openConnection2();
            conn.connect();
            if (conn.getResponseCode() == 200) {
                // HttpURLConnection reports -1 when the length header is absent; failures give 0.
                length = conn.getContentLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return length;
    }
}
