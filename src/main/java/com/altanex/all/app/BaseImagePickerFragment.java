/*
 * Starts the camera or gallery through PhotoFiles and turns an OK result into paths for
 * onImagePicked. The camera writes into a file created before launch. Its path is kept in
 * cameraFilePath and saved in the instance state, because the fragment can be recreated while the
 * camera app is in front and the result carries no path of its own.
 */
package com.altanex.all.app;

import android.content.Intent;
import android.os.Bundle;

import com.altanex.all.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * BaseFragment that sets one image: openCamera or openAlbum, and the image's local file path
 * reaches onImagePicked.
 */
public abstract class BaseImagePickerFragment extends BaseFragment {
    private static final String STATE_CAMERA_FILE = "image_picker_camera_file";

    private String cameraFilePath;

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

    protected void openCamera() {
        try {
            File file = PhotoFiles.newPhotoFile(mContext);
            // The path is recorded before launch so it is known when the result comes back.
            cameraFilePath = file.getAbsolutePath();
            startActivityForResult(PhotoFiles.cameraIntent(mContext, file), PhotoFiles.REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            ToastUtils.show(mContext, "无法保存照片");
        }
    }

    protected void openAlbum() {
        startActivityForResult(PhotoFiles.pickIntent(false), PhotoFiles.REQUEST_PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera keeps cameraFilePath, and the next openCamera replaces it.
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        try {
            for (String path : PhotoFiles.resultPaths(mContext, requestCode, data, cameraFilePath)) {
                onImagePicked(path);
            }
        } catch (IOException e) {
            ToastUtils.show(mContext, "无法读取照片");
        }
        if (requestCode == PhotoFiles.REQUEST_TAKE_PHOTO) {
            // Cleared after every OK camera result so a later result cannot reuse the old path.
            cameraFilePath = null;
        }
    }

    protected abstract void onImagePicked(String path);
}
