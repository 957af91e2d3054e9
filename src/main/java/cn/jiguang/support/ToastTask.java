/*
 * Shows message from context as a short toast when run.
 */
package cn.jiguang.support;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast信息提示
 */
final class ToastTask implements Runnable {

    final Context context;
    final String message;

    ToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        // Toast needs a thread with a Looper, usually the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
