/*
 * Gives photo-adding screens one entry point, openPhotoPicker, which asks for a source and then
 * launches the camera or gallery through PhotoFiles. selectPhoto, selectPhotoWithCamera and
 * showPhotoPicker all lead there with the same flag. The camera file's path is kept in
 * cameraFilePath and in the saved state, so a screen recreated behind the camera still gets its
 * photo. Each result path goes to onPhotoSelected, whose default passes it to the empty
 * onPhotoPicked, so a subclass overrides one of the two.
 */
package com.altanex.all.app;

import android.content.Intent;
import android.os.Bundle;

import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * Screens that add photos: the picker asks whether to take a photo or choose from the gallery, and
 * each chosen photo reaches onPhotoSelected (or onPhotoPicked) as a local file path.
 * getContentId/getContainerId/getPhotoContainerId let a subclass name the view that holds its
 * photos; the picker here is a dialog plus the system camera or gallery, so it needs none of them.
 */
public abstract class SelectPhotoBaseActivity extends BaseActivity {
    private static final String STATE_CAMERA_FILE = "select_photo_camera_file";

    private String cameraFilePath;

    /**
     * Subclasses call this first; it restores the file a camera started before recreation writes to.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // A subclass that skips super here loses the restored path, and resultPaths then returns
        // nothing for the camera result of a recreated screen.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, cameraFilePath);
    }

    protected int getContentId() {
        // android.R.id.content is the root frame of every activity, so the default fits any
        // layout.
        return android.R.id.content;
    }

    protected int getContainerId() {
        return getContentId();
    }

    protected int getPhotoContainerId() {
        return getContainerId();
    }

    /**
     * @param multiple let the gallery return several photos; each is delivered on its own
     */
    protected void openPhotoPicker(final boolean multiple) {
        // multiple is final so the dialog callback can pass it on to pickPhoto.
        DialogUtils.showPhotoSourceDialog(mContext, new DialogUtils.PhotoSourceListener() {
            @Override
            public void onTakePhoto() {
                takePhoto();
            }

            @Override
            public void onSelectPhoto() {
                pickPhoto(multiple);
            }
        });
    }

    protected void selectPhoto(boolean multiple) {
        openPhotoPicker(multiple);
    }

    protected void selectPhotoWithCamera(boolean multiple) {
        openPhotoPicker(multiple);
    }

    protected void showPhotoPicker(boolean multiple) {
        openPhotoPicker(multiple);
    }

    private void takePhoto() {
        try {
            File file = PhotoFiles.newPhotoFile(this);
            cameraFilePath = file.getAbsolutePath();
            startActivityForResult(PhotoFiles.cameraIntent(this, file), PhotoFiles.REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            ToastUtils.show(mContext, "无法保存照片");
        }
    }

    private void pickPhoto(boolean multiple) {
        startActivityForResult(PhotoFiles.pickIntent(multiple), PhotoFiles.REQUEST_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves cameraFilePath as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            for (String path : PhotoFiles.resultPaths(this, requestCode, data, cameraFilePath)) {
                onPhotoSelected(path);
            }
        } catch (IOException e) {
            ToastUtils.show(this, "无法读取照片");
        }
        // Cleared once the camera photo has been handed on, so a later result cannot reuse it.
        if (requestCode == PhotoFiles.REQUEST_TAKE_PHOTO) {
            cameraFilePath = null;
        }
    }

    protected void onPhotoSelected(String path) {
        onPhotoPicked(path);
    }

    /**
     * Empty by default, so a screen that overrides neither method ignores the photos.
     */
    protected void onPhotoPicked(String path) {
    }
}
