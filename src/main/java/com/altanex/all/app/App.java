/*
 * Initialises, once per process and before any activity starts, the utility library, AppSettings,
 * FileDownloader and JPush, each bound to this Application.
 */
package com.altanex.all.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets up, before any screen, the settings file every screen reads, the downloader the update and
 * help screens use, and push, whose alias MainActivity sets and whose messages MyReceiver handles.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // AppSettings is ready before any screen or AppCache reads a setting.
        AppSettings.init(this);
        FileDownloader.setup(this);
        JPushInterface.init(this);
    }
}
