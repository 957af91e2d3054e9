/*
 * Turns a laid-out view into an image and writes images as JPEG files to the shared Pictures
 * folder; the two calls can be chained to store a snapshot of a view.
 */
package com.altanex.all.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Draws the view at its current size onto a bitmap filled first with the view's drawing-cache
     * background colour.
     */
    public static Bitmap viewToBitmap(View view) {
        // Uses the view's current width and height, so the view must already be laid out; a zero
        // size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting the background first gives see-through parts a solid colour, which JPEG needs
        // because it has no alpha.
        canvas.drawColor(view.getDrawingCacheBackgroundColor());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0-100) into the public Pictures folder under
     * fileName, replacing a file of the same name.
     */
    public static void saveBitmapToAlbum(Bitmap bitmap, String fileName, int quality) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored; if the folder can't be made, opening the stream below fails and
        // lands in the catch.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            // Failures are only printed, and the caller gets no sign that nothing was written.
            e.printStackTrace();
        }
    }
}
