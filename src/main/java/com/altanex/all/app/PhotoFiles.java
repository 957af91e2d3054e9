/*
 * Holds the steps the photo base classes share: creating a new file for the camera to write,
 * building the camera and gallery intents, and turning an OK result into local paths. The request
 * code tells resultPaths which kind of result it has: for the camera it returns the path the
 * caller saved, for the gallery it reads the returned URIs. Every member is static and keeps no
 * state, so callers hold the camera path themselves.
 */
package com.altanex.all.app;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Camera and gallery intents for the photo-taking base classes, and the local files their results
 * end up in. Photos live in files/photos, shared with the camera app through the FileProvider
 * "<package>.fileprovider".
 */
class PhotoFiles {
    /**
     * Both base classes check for these codes in onActivityResult, so a subclass request using the
     * same numbers would be handled as a photo result.
     */
    static final int REQUEST_TAKE_PHOTO = 9001;
    static final int REQUEST_PICK_PHOTO = 9002;

    static File newPhotoFile(Context context) throws IOException {
        File dir = new File(context.getFilesDir(), "photos");
        // The result of mkdirs is ignored. If the directory still does not exist, createTempFile
        // throws IOException and callers show a toast.
        dir.mkdirs();
        // createTempFile puts a generated part between prefix and suffix, so each call gets a file
        // that did not exist before.
        return File.createTempFile("IMG_", ".jpg", dir);
    }

    static Intent cameraIntent(Context context, File output) {
        // getUriForFile throws unless this authority is the one declared for the app and the file
        // lies under a path it exposes.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write into the app's private file through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    static Intent pickIntent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    /**
     * Local paths of the photos a camera or gallery result brings; empty for other requests.
     */
    static List<String> resultPaths(Context context, int requestCode, Intent data, String cameraFilePath) throws IOException {
        // For the camera, the path saved before launch is the result and data is not read.
        if (requestCode == REQUEST_TAKE_PHOTO && cameraFilePath != null) {
            return Collections.singletonList(cameraFilePath);
        }
        if (requestCode == REQUEST_PICK_PHOTO && data != null) {
            return pickedPaths(context, data);
        }
        return Collections.emptyList();
    }

    /**
     * Paths of the images a gallery result names; content the app can't read as a file is copied
     * into files/photos first.
     */
    private static List<String> pickedPaths(Context context, Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Several picks arrive as ClipData, while a single pick may come only through getData, so
        // ClipData is read first and getData is the fallback.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // A file URI already names a readable path and is used as is. Any other scheme, such
            // as content, is copied into a new photo file.
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            File file = newPhotoFile(context);
            // Both streams close whether the copy ends or fails. An IOException ends the whole
            // call, so paths already collected are not returned.
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies 8192 bytes at a time, and read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }
}
