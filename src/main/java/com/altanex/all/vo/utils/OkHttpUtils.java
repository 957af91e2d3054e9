/*
 * Builds and runs a single OkHttp request through a fluent chain. init creates a fresh client
 * builder with 20 s connect and 40 s read timeouts plus a logging interceptor, and a fresh request
 * builder. url, header, get, jsonBodyPost or jsonBodyPut then shape the request, and exec or
 * execSync build the client and send the request. init must come first, since every other method
 * dereferences builders that are null until then. getInstance returns a new object each time, so
 * no state is shared between requests.
 */
package com.altanex.all.vo.utils;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.vo.RequestUrl;
import com.app.all.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

public class OkHttpUtils {
    private Request.Builder builder;
    private OkHttpClient.Builder clientBuilder;

    public static OkHttpUtils getInstance() {
        return new OkHttpUtils();
    }

    /**
     * Sample login call: posts account, password and grant type as JSON to the auth endpoint, with
     * a Basic header made from client id and secret joined by a colon and Base64-encoded.
     */
    public static void main(String[] args) {
        JSONObject tmp = new JSONObject();
        tmp.put("account", "10000000000");
        tmp.put("password", "your_password");
        tmp.put("grantType", "password");
        String authString = "Basic "
                + ByteString.encodeUtf8("client_id" + ":" + "client_secret").base64();
        OkHttpUtils.getInstance().init().url(AppConfig.serverUrl + RequestUrl.auth)
                .header("Authorization", authString).jsonBodyPost(tmp).execSync(new OnResopnse() {
            @Override
            public void onSuccess(Response response) {
                response.isSuccessful();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Adds to the client builder, so it takes effect only when called after init and before exec
     * or execSync.
     */
    public OkHttpUtils addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        return this;
    }

    /**
     * OkHttp consults the authenticator when a server answers 401.
     */
    public OkHttpUtils authenticator(Authenticator authenticator){
        clientBuilder.authenticator(authenticator);
        return this;
    }


    /**
     * Blocks the calling thread. An IOException is printed and reported through onError.
     */
    public void exec(OnResopnse resopnse) {
        // A new OkHttpClient, with its own connection pool, is built for every call.
        OkHttpClient client = clientBuilder.build();
        try {
            Call call = client.newCall(builder.build());
            Response response = call.execute();
            // A non-2xx response is closed here and reported as onError without its status; a 2xx
            // response is passed on still open, so onSuccess must read or close it.
            if (response.isSuccessful()) {
                resopnse.onSuccess(response);
            } else {
                response.close();
                resopnse.onError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            resopnse.onError();
        }
    }

    /**
     * Enqueues the call and returns at once; onSuccess and onError run later on an OkHttp
     * dispatcher thread, so any UI work done there has to be posted to the main thread.
     */
    public void execSync(OnResopnse onResopnse) {
        OkHttpClient client = clientBuilder.build();
        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped; the callback learns only that the call failed.
                onResopnse.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    onResopnse.onSuccess(response);
                } else {
                    response.close();
                    onResopnse.onError();
                }
            }
        });
    }

    /**
     * onError carries no cause, so network failures and non-2xx statuses look the same to the
     * caller.
     */
    public interface OnResopnse {
        void onSuccess(Response response);

        void onError();
    }

    public OkHttpUtils get() {
        builder.get();
        return this;
    }

    public OkHttpUtils header(String key, String value) {
        builder.header(key, value);
        return this;
    }

    public OkHttpUtils init() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        // Level NONE makes the interceptor pass traffic through without sending any lines to
        // OkHttpLogger.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);
        builder = new Request.Builder();
        return this;
    }

    /**
     * Serialises the JSON with fastjson and makes the request a POST; for example
     * {"grantType":"password"} is sent as that exact text with a UTF-8 JSON content type.
     */
    public OkHttpUtils jsonBodyPost(JSONObject query) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), query.toJSONString());
        builder.post(body);
        return this;
    }

    public OkHttpUtils jsonBodyPut(JSONObject query) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), query.toJSONString());
        // Same body as jsonBodyPost, but it sets the method to PUT.
        builder.put(body);
        return this;
    }

    public OkHttpUtils url(String url) {
        // A malformed or null URL makes Request.Builder throw; the exception is printed and
        // swallowed, so the chain continues without a URL and building the request later fails.
        try {
            builder.url(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
