/*
 * Stand-in for the app's Volley variant (toolbox.Volley, uploads): uploadFile POSTs the info's
 * fields and files as multipart/form-data with okhttp3 to the info's address, with the header
 * "Authorization: <tokenType> <accessToken>" from AppSettings when a token is stored (as
 * BaseJzyVO does), and hands the answer body (or a VolleyError) to the listener on the main
 * thread. The optional loading listener hears the bytes sent so far.
 */
package com.android.volley.toolbox;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.altanex.all.app.AppSettings;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.ext.UploadFileInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class Volley {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void uploadFile(UploadFileInfo info, final ResponseListener listener,
                                  final Response.LoadingListener loadingListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : info.getParams().entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : info.getFiles()) {
            String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
            builder.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                    MediaType.parse(type != null ? type : "application/octet-stream"), file.getValue()));
        }
        RequestBody body = builder.build();
        if (loadingListener != null) {
            body = new CountingBody(body, loadingListener);
        }
        Request.Builder request = new Request.Builder().url(info.getUrl()).post(body);
        String accessToken = AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN);
        if (!TextUtils.isEmpty(accessToken)) {
            request.header("Authorization", AppSettings.getString(AppSettings.KEY_TOKEN_TYPE) + " " + accessToken);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new VolleyError(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    final String text = response.body().string();
                    if (!response.isSuccessful()) {
                        deliverError(listener, new VolleyError("HTTP " + response.code() + ": " + text));
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(text);
                        }
                    });
                } catch (IOException e) {
                    deliverError(listener, new VolleyError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final ResponseListener listener, final VolleyError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onErrorResponse(error);
            }
        });
    }

    private static class CountingBody extends RequestBody {
        private final RequestBody body;
        private final Response.LoadingListener listener;

        CountingBody(RequestBody body, Response.LoadingListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    final long current = sent;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoading(total, current);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
