/*
 * Stand-in for the iFlytek speech SDK (dictation dialog): there is no microphone or speech engine
 * here. The recognized text is what the caller hands over with RecognizerDialog.setStandInText(text);
 * the next show() delivers it once, on the main thread, to the listener as the last RecognizerResult
 * in the cloud dictation JSON shape {"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":text}]}]}
 * and closes the dialog. With no text handed over it reports SpeechError 10118 (no speech) instead.
 * The dialog window holds a TextView tagged "textlink".
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private static String standInText;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public static void setStandInText(String text) {
        standInText = text;
    }

    /**
     * The initListener is ignored in this stub, so onInit is never called, unlike the iFlytek SDK,
     * which reports the engine's init code through it.
     */
    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView textLink = new TextView(context);
        textLink.setTag("textlink");
        layout.addView(textLink);
        setContentView(layout);
    }

    public void setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            // Stored parameters are never read in this stub, unlike the iFlytek SDK, which sets up
            // recognition from them.
            parameters.put(key, value);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        final String text = standInText;
        standInText = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (text == null || text.isEmpty()) {
                        listener.onError(new SpeechError(10118, "no speech was given to the stand-in"));
                    } else {
                        listener.onResult(new RecognizerResult(toResultJson(text)), true);
                    }
                }
                dismiss();
            }
        });
    }

    private static String toResultJson(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject segment = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
