package com.altanex.all.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altanex.all.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * BaseFragment whose subclasses refer to the host as context and set a photo: takePhoto or
 * pickPhoto, and the photo's local file path reaches onImageSelected.
 */
public abstract class BaseFragment2 extends BaseFragment {
    private static final String STATE_CAMERA_FILE = "base_fragment2_camera_file";

    protected Context context;
    private String cameraFilePath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, cameraFilePath);
    }

    protected void takePhoto() {
        try {
            File file = PhotoFiles.newPhotoFile(context);
            cameraFilePath = file.getAbsolutePath();
            startActivityForResult(PhotoFiles.cameraIntent(context, file), PhotoFiles.REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            ToastUtils.show(context, "无法保存照片");
        }
    }

    protected void pickPhoto() {
        startActivityForResult(PhotoFiles.pickIntent(false), PhotoFiles.REQUEST_PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        try {
            for (String path : PhotoFiles.resultPaths(context, requestCode, data, cameraFilePath)) {
                onImageSelected(path);
            }
        } catch (IOException e) {
            ToastUtils.show(context, "无法读取照片");
        }
        if (requestCode == PhotoFiles.REQUEST_TAKE_PHOTO) {
            cameraFilePath = null;
        }
    }

    protected abstract void onImageSelected(String path);
}
