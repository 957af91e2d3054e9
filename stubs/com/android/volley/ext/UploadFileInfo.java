/*
 * Stand-in for the app's Volley variant (ext.UploadFileInfo): the address, form fields and files
 * of one multipart upload. A key may carry several files.
 */
package com.android.volley.ext;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadFileInfo {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();

    // method is Volley's Request.Method; every caller passes 1 (POST), which uploads always use.
    public UploadFileInfo(String url, int method) {
        this.url = url;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void putFile(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<Map.Entry<String, File>> getFiles() {
        return files;
    }
}
