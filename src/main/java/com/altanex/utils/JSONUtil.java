package com.altanex.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns JSON (fastjson or org.json values, or text) into beans with fastjson. Empty text gives
 * null, as JSON.parseArray and JSON.parseObject do.
 */
public class JSONUtil {

    public static <T> List<T> toBeans(JSONArray array, Class<T> clazz) {
        return array.toJavaList(clazz);
    }

    public static <T> ArrayList<T> toBeans(org.json.JSONArray array, Class<T> clazz) {
        return new ArrayList<>(JSON.parseArray(array.toString(), clazz));
    }

    public static <T> List<T> toBeans(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    public static <T> T toBean(JSONObject object, Class<T> clazz) {
        return object.toJavaObject(clazz);
    }

    public static <T> T toBean(org.json.JSONObject object, Class<T> clazz) {
        return JSON.parseObject(object.toString(), clazz);
    }
}
