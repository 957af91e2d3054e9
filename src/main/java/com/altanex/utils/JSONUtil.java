/*
 * Converts fastjson arrays and objects, org.json arrays and objects, or JSON text into beans; the
 * org.json cases go through text. The static block registers a global fastjson deserializer for
 * org.json.JSONObject fields once, when the class loads. Bean fields of that type therefore parse
 * only after JSONUtil has been first used.
 */
package com.altanex.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns JSON (fastjson or org.json values, or text) into beans with fastjson. Empty text gives
 * null, as JSON.parseArray and JSON.parseObject do.
 */
public class JSONUtil {

    static {
        // beans keep some nested objects as org.json objects (BankCustomerMonitorDynamic.monitorTarget)
        ParserConfig.getGlobalInstance().putDeserializer(org.json.JSONObject.class, new ObjectDeserializer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
                // Reads the next whole value with fastjson, then turns it back into text for
                // org.json; a JSON null gives a null field.
                Object value = parser.parse();
                try {
                    return value == null ? null : (T) new org.json.JSONObject(JSON.toJSONString(value));
                } catch (org.json.JSONException e) {
                    // Rethrown as fastjson's exception so the failure surfaces from the parse
                    // call, e.g. when the field holds an array, which org.json rejects as an
                    // object.
                    throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
                }
            }

            @Override
            public int getFastMatchToken() {
                return JSONToken.LBRACE;
            }
        });
    }


    public static <T> List<T> toBeans(JSONArray array, Class<T> clazz) {
        return array.toJavaList(clazz);
    }

    public static <T> ArrayList<T> toBeans(org.json.JSONArray array, Class<T> clazz) {
        // Round-trips through toString so fastjson parses it as ordinary text, then copies the
        // result into an ArrayList to match the return type.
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
