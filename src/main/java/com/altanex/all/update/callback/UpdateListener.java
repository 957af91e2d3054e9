/*
 * Callbacks for an update check: start, percent progress, new version, finish and failure.
 */
package com.altanex.all.update.callback;

import com.altanex.dao.entity.AppVersion;

public interface UpdateListener {
    void onStart();

    void onProgress(int precent);

    void onNewVersion(AppVersion appVersion);

    void onFinish();

    void onError();

}
