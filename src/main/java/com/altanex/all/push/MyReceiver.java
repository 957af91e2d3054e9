/*
 * Receives JPush broadcasts and acts on two of them. A custom message first posts its raw extra
 * JSON on EventBus, then stores it in AppSettings by message type, and for most types posts a
 * system notification. That notification's tap intent is a broadcast back to this receiver with
 * the notification opened action, which onReceive turns into starting MainActivity with the same
 * extras. Other actions are read without further effect, and exceptions are caught in both entry
 * points.
 */
package com.altanex.all.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.main.MainActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";


    /**
     * Builds a text dump of a push bundle, one line per key. Notification ids are read as int,
     * connection changes as boolean, and other values as strings. Each top-level key of the extra
     * JSON gets a line of its own.
     */
    private static String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra adds no line. Malformed extra JSON is ignored, so the dump
                // continues with the remaining keys.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception is caught here, such as a null bundle on one of the actions, so a bad
        // broadcast does not crash the receiver.
        try {
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                showNotification(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Opens MainActivity with the notification's extras. NEW_TASK is needed when
                // starting an activity from a receiver context, and CLEAR_TOP brings an existing
                // MainActivity forward by removing activities above it.
                Intent i = new Intent(context, MainActivity.class);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            }
        } catch (Exception e) {

        }
    }


    private void showNotification(Context context, Bundle bundle) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        // A missing message or title falls back to fixed default text.
        if (TextUtils.isEmpty(message)) {
            message = "您有新消息，请注意查收";
        }

        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "示例应用";
        }

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

        // With no extra payload, nothing is posted, saved or shown.
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        // The event is posted before parsing, so subscribers get the raw JSON even when it lacks
        // msgType. In that case getString throws, and the catch skips both saving and the
        // notification.
        try {
            //通过EventBus通知订阅者
            EventBus.getDefault().post(new ExtraJsonEvent(extra));
            String delId = "";

            JSONObject json = new JSONObject(extra);

            //取出消息类型和报告id
            String msgType = json.getString("msgType");

            if (json.has("reportId")) {
                delId = json.getString("reportId");

            } else {
                delId = "";
            }

            if (!TextUtils.isEmpty(msgType)) {
                //客户拜访以外的消息都保存下来
                if (!"BANKCUSOMERVISIT".equals(msgType)) {
                    // For example, msgType REPORT with reportId 12 stores the extra under REPORT
                    // and 12 under REPORT12. The literal BANKCUSOMERVISIT equals
                    // MessageType.BANK_CUSTOMER_VISIT.
                    AppSettings.save(msgType, extra);
                    AppSettings.save(msgType + delId, delId);
                }

                //逾期进展不弹出通知
                if (!("OVERDUEPROGRESS".equals(msgType))) {
                    // A tap broadcasts back to this receiver as a notification opened action
                    // carrying the same bundle. The literal OVERDUEPROGRESS above equals
                    // MessageType.OVERDUE_PROGRESS.
                    Intent i = new Intent(context, MyReceiver.class);
                    i.putExtras(bundle);
                    i.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
                    // Request code 0 with UPDATE_CURRENT reuses a single pending intent and
                    // refreshes its extras. FLAG_IMMUTABLE satisfies the mutability flag that
                    // newer Android versions require.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // From Android O onward, a notification needs a channel. Creating the push
                    // channel again when it exists does not reset it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "push");
                    builder.setContentText(message)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentIntent(pendingIntent)
                            .setDefaults(Notification.DEFAULT_SOUND);
                    Notification notification = builder.build();
                    // The notification dismisses itself when tapped.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Id 0 is fixed, so each new push replaces the previously shown notification.
                    notificationManager.notify(0, notification);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
