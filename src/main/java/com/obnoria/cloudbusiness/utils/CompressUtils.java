/*
 * Shrinks an image file for upload. compress hands the file to one background thread, where
 * compressSync decodes, scales and rotates it and writes a JPEG into the app cache's "compress"
 * folder; the result or the error then goes back to the listener through a main-thread handler.
 * The singleton owns a single executor, so requests run one at a time in the order they arrive. An
 * image that is small, already fits and is upright comes back as the very same File, not a copy.
 */
package com.obnoria.cloudbusiness.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩：缩小到长边不超过 MAX_SIDE 像素并按 JPEG 质量 QUALITY 写入缓存目录。
 * onStart, onSuccess and onError are all called on the main thread; the work runs on a
 * background thread.
 */
public class CompressUtils {

    /**
     * Files at or below this size are passed through unchanged.
     */
    private static final long IGNORE_SIZE = 100 * 1024;
    /**
     * Upper bound, in pixels, for the longer side of the written JPEG.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static final CompressUtils sInstance = new CompressUtils();

    /**
     * Jobs queue here and run one after another, so a large image delays every later request.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private CompressUtils() {
    }

    public static CompressUtils getInstance() {
        return sInstance;
    }

    public void compress(Context context, final File file, final OnCompressListener listener) {
        final File outDir = new File(context.getApplicationContext().getCacheDir(), "compress");
        // On the main thread onStart runs at once, before the job is queued; from any other thread
        // it is posted and may run after work has begun.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onStart();
        } else {
            mMainHandler.post(() -> listener.onStart());
        }
        // Catching Throwable also routes an OutOfMemoryError from decoding to onError instead of
        // losing the result on the worker thread.
        mExecutor.execute(() -> {
            try {
                final File result = compressSync(file, outDir);
                mMainHandler.post(() -> listener.onSuccess(result));
            } catch (final Throwable e) {
                mMainHandler.post(() -> listener.onError(e));
            }
        });
    }

    private File compressSync(File file, File outDir) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("图片不存在");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法识别的图片");
        }
        int degrees = readRotation(file);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        // All three tests must hold: a 90 KB, 1000x800 upright photo is returned as is, but the
        // same photo with a 90-degree EXIF tag is re-encoded.
        if (file.length() <= IGNORE_SIZE && longSide <= MAX_SIDE && degrees == 0) {
            return file;
        }

        // Power-of-two subsampling first, to keep the decoded bitmap small; then an exact scale
        // down to MAX_SIDE.
        int sample = 1;
        // Example: a long side of 5000 gives sample 2, since 5000/2 = 2500 is at least 1280 but
        // 5000/4 = 1250 is not; the decoded side is about 2500 and is then scaled by 1280/2500.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        Matrix matrix = new Matrix();
        // Measured on the decoded bitmap, because subsampling can round the size.
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            float scale = MAX_SIDE / (float) decodedLong;
            matrix.postScale(scale, scale);
        }
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same bitmap; recycling it then would destroy the
            // image still being written.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        if (!outDir.exists() && !outDir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("无法创建目录 " + outDir);
        }
        // The time plus a random number from 0 to 999 gives successive results their own files
        // instead of overwriting earlier ones.
        File out = new File(outDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(out));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("图片压缩失败");
            }
            stream.flush();
        } finally {
            // The bitmap is released on success and on failure; a close error is ignored because
            // the data was already flushed.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored orientations, a missing tag and
     * unreadable metadata all give 0, leaving the image unrotated.
     */
    private static int readRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
