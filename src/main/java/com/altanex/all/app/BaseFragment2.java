/*
 * Keeps a second reference to the host, set after the parent's mContext, and passes each picked
 * path straight on to onImageSelected, one call per image.
 */
package com.altanex.all.app;

import android.content.Context;

/**
 * BaseImagePickerFragment under the names its subclasses call: they refer to the host as context,
 * set a photo with takePhoto or pickPhoto, and the photo's local file path reaches onImageSelected.
 */
public abstract class BaseFragment2 extends BaseImagePickerFragment {

    /**
     * The same object as mContext once attached.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void takePhoto() {
        openCamera();
    }

    protected void pickPhoto() {
        openAlbum();
    }

    @Override
    protected void onImagePicked(String path) {
        onImageSelected(path);
    }

    protected abstract void onImageSelected(String path);
}
