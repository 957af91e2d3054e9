/*
 * Each instance holds its own URL and parameter map, while all instances share one static OkHttp
 * client. Calls must come in order: the constructor runs setup, which sets url through setUrl;
 * parameters are added next; request then serialises them and sends asynchronously. Once the
 * answer arrives, deliver finds the annotated handler by reflection on the network thread and
 * posts only the invocation to the main thread.
 */
package com.altanex.all.vo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.app.AppSettings;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.AppConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One API call. Subclasses set their path in setup(); callers add parameters and call request,
 * which posts them as a JSON body with the stored token and hands the answer, on the main thread,
 * to the target's method annotated @ResponseSuccess(name = successName) (the body text) or
 * @ResponseError(name = errorName) (a VolleyError). A target without a method of that name is
 * not called.
 */
public abstract class BaseJzyVO {
    /**
     * JSON with UTF-8, the content type of every request body.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client shared by all instances, so connections and threads are pooled across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The full address, server base plus path; request needs it set by setup.
     */
    protected String url;
    /**
     * The parameters belong to the instance, so reusing one object resends earlier parameters
     * unless they are overwritten.
     */
    private final JSONObject parameters = new JSONObject();

    public BaseJzyVO() {
        // Runs before subclass field initialisers, so setup must rely only on setUrl and not on
        // subclass fields.
        setup();
    }

    protected abstract void setup();

    public void setUrl(String path) {
        // Plain concatenation; no separator is added between the base and the path.
        this.url = AppConfig.serverUrl + path;
    }

    /**
     * Reparsing an org.json value's text turns it into a nested fastjson value in the body. A
     * repeated key overwrites the earlier value.
     */
    public void addParameter(String key, Object value) {
        // callers also hand org.json arrays and objects (AddDailyWorkBaseActivity's pictures)
        parameters.put(key, value instanceof org.json.JSONArray || value instanceof org.json.JSONObject
                ? com.alibaba.fastjson.JSON.parse(value.toString()) : value);
    }

    public void request(final Object target, final String successName, final String errorName) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_TYPE, parameters.toJSONString()));
        // The header is added only with a non-empty token, as "<type> <token>". For example, type
        // Bearer and token abc give "Bearer abc"; an empty type leaves a leading space.
        String accessToken = AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN);
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("Authorization", AppSettings.getString(AppSettings.KEY_TOKEN_TYPE) + " " + accessToken);
        }
        // enqueue returns at once, and both callbacks run on OkHttp's background threads.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellations arrive here, wrapped as
                // VolleyError so that handlers see one error type.
                deliver(target, ResponseError.class, errorName, new VolleyError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body, which frees the connection even if deliver
                // throws.
                try (ResponseBody body = response.body()) {
                    // The body is read in full before the status is checked, so error bodies reach
                    // the error handler too.
                    String text = body.string();
                    // isSuccessful means codes 200 to 299; a 404 with body "x" reaches the error
                    // handler as "HTTP 404: x".
                    if (response.isSuccessful()) {
                        deliver(target, ResponseSuccess.class, successName, text);
                    } else {
                        deliver(target, ResponseError.class, errorName, new VolleyError("HTTP " + response.code() + ": " + text));
                    }
                }
            }
        });
    }

    /**
     * Runs on the OkHttp thread. The reflective lookup happens here, and only the invocation is
     * posted.
     */
    private static void deliver(final Object target, Class<? extends Annotation> type, String name, final Object argument) {
        final Method method = findMethod(target.getClass(), type, name);
        if (method == null) {
            return;
        }
        // A new main-Looper Handler for each delivery, so handlers run on the main thread and may
        // touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The handler must take exactly one parameter that accepts the argument: a
                    // String for success, a VolleyError for errors. Otherwise invoke throws
                    // IllegalArgumentException on the main thread.
                    method.invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwraps the handler's own exception so it surfaces unchanged on the main
                    // thread; checked exceptions are wrapped in RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static Method findMethod(Class<?> type, Class<? extends Annotation> annotation, String name) {
        // Walks up from the target's class, so handlers declared in superclasses are found too;
        // the first match wins, with subclasses searched before superclasses.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Annotation a = m.getAnnotation(annotation);
                if (a == null) {
                    continue;
                }
                // The cast relies on request passing only ResponseSuccess or ResponseError as the
                // annotation type.
                String annotated = a instanceof ResponseSuccess ? ((ResponseSuccess) a).name() : ((ResponseError) a).name();
                if (annotated.equals(name)) {
                    // Lets private handler methods be invoked.
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        // Null when no method in the hierarchy carries this annotation with this name; deliver
        // then drops the outcome.
        return null;
    }
}
