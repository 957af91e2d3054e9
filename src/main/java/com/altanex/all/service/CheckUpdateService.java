/*
 * onStartCommand sends a version request. The answer arrives in respVersion or errorVersion,
 * matched by the names passed to request, and both paths end in stopSelf. No binding is offered,
 * so the service is only used through startService.
 */
package com.altanex.all.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.altanex.all.update.activity.UpdateActivity;
import com.altanex.all.vo.system.AppVersionCheckJzyVO;
import com.altanex.dao.entity.AppVersion;
import com.altanex.utils.JSONUtil;

import org.json.JSONObject;

/**
 * Asks the server for the latest app version once; a version code above the installed one opens
 * UpdateActivity with that version. Stops itself after the answer.
 */
public class CheckUpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new AppVersionCheckJzyVO().request(this, "respVersion", "errorVersion");
        // Not sticky, so the system does not restart the service to repeat the check if it is
        // killed.
        return START_NOT_STICKY;
    }

    @ResponseSuccess(name = "respVersion")
    void respVersion(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0 && !jsonObject.isNull("data")) {
                AppVersion version = JSONUtil.toBean(jsonObject.getJSONObject("data"), AppVersion.class);
                // The server's version code is a string parsed as an integer: "12" against an
                // installed 11 opens the update screen, while 11 or lower does nothing. A
                // non-numeric code or a failed package lookup throws into the catch, which skips
                // the update.
                if (version != null && version.getVersionCode() != null
                        && Integer.parseInt(version.getVersionCode()) > currentVersionCode()) {
                    Intent intent = new Intent(this, UpdateActivity.class);
                    intent.putExtra(UpdateActivity.EXTRA_UPDATE, version);
                    // Needed because a service has no task of its own to start an activity into.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the service stops whether or not parsing succeeded.
        stopSelf();
    }

    @ResponseError(name = "errorVersion")
    void errorVersion(VolleyError error) {
        stopSelf();
    }

    private int currentVersionCode() throws PackageManager.NameNotFoundException {
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    }
}
