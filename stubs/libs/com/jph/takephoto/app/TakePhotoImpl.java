// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app); TakePhoto is not served by any
// registry. The camera and the gallery are a device, which this stand-in does not drive: the picture
// "taken" or "picked" is the file named by the system property takephoto.picture, which the run
// provides (none: the user cancelled). After the caller's turn the picture is copied to the given
// output file, cropped to the crop ratio, made smaller as the compress settings say, and handed to the
// listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    /** The system property naming the picture file that the camera or gallery hands back. */
    private static final String PICTURE_PROPERTY = "takephoto.picture";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options);
    }

    @Override
    public void onPickFromGallery() {
        take(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Nothing is started in another activity, so no result comes back here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void take(final Uri outPutUri, final CropOptions crop) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String picture = System.getProperty(PICTURE_PROPERTY);
                if (picture == null || !new File(picture).isFile()) {
                    listener.takeCancel();
                    return;
                }
                TImage image = new TImage(picture);
                try {
                    File original = new File(picture);
                    if (outPutUri != null && outPutUri.getPath() != null) {
                        original = new File(outPutUri.getPath());
                        copy(new File(picture), original);
                        image = new TImage(original.getPath());
                    }
                    if (crop != null || compressConfig != null) {
                        image.setCompressPath(shrink(original, crop).getPath());
                    }
                    listener.takeSuccess(new TResult(image));
                } catch (IOException ex) {
                    listener.takeFail(new TResult(image), ex.getMessage());
                }
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** A JPEG copy of {@code file} cropped to the ratio and within the compress limits. */
    private File shrink(File file, CropOptions crop) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width * crop.getAspectY() > height * crop.getAspectX()) {
                width = height * crop.getAspectX() / crop.getAspectY();
            } else {
                height = width * crop.getAspectY() / crop.getAspectX();
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                    Math.max(width, 1), Math.max(height, 1));
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (compressConfig != null) {
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (compressConfig.getMaxPixel() > 0 && longer > compressConfig.getMaxPixel()) {
                float scale = (float) compressConfig.getMaxPixel() / longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = new File(activity.getCacheDir(), "takephoto/" + System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }
}
