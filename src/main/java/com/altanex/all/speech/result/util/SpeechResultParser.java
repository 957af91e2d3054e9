/*
 * Builds plain text from one speech recognition result in JSON by concatenating the first
 * candidate word of each ws entry in order. parse does the work; parseResult and parseText only
 * forward to it.
 */
package com.altanex.all.speech.result.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the text out of one speech recognition result given as JSON (result_type "json"): the
 * words are ws[i].cw[0].w, joined in order, e.g.
 * {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"拜访"}]}]} gives "今天拜访".
 */
public class SpeechResultParser {

    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        // A missing ws array leaves the builder empty, so the result is an empty string.
        JSONArray words = JSON.parseObject(json).getJSONArray("ws");
        if (words != null) {
            for (int i = 0; i < words.size(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Entries with no cw candidates add nothing; only the first candidate, index 0, is
                // used.
                if (candidates != null && !candidates.isEmpty()) {
                    JSONObject best = candidates.getJSONObject(0);
                    text.append(best.getString("w"));
                }
            }
        }
        return text.toString();
    }

    public static String parseResult(String json) {
        return parse(json);
    }

    public static String parseText(String json) {
        return parse(json);
    }
}
