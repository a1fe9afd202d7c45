/*
 * Fetches an installer package over HTTP with OkHttp and stores it under a fixed name in a per-app
 * download folder. downloadFile resolves a relative URL against the server base and queues the
 * request asynchronously; the callback then streams the body into a ".part" file and renames it to
 * the final name, so a half-written download never sits under the real name. The folder path is
 * fixed once, when the class loads. Downloads running at the same time would write to the same
 * ".part" and target files.
 */
package com.obnoria.cloudbusiness.utils;

import android.content.Context;
import android.os.Environment;

import com.obnoria.cloudbusiness.app.AppApplication;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.service.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载安装包：把 url 的内容写到 PATH_CHALLENGE/cloudsales.apk。
 * The listener is called on the download thread: onStart once, onProgress with a percentage
 * (0-100) each time it grows, then onFinish with the file path or onFailure.
 */
public class DownloadUtil {

    /**
     * Directory the package is saved in: the app's external files directory "download" (no
     * storage permission needed), or its internal files directory when there is no external one.
     */
    public static final String PATH_CHALLENGE = downloadDir();

    /**
     * A fixed name, so each finished download replaces the previous package.
     */
    private static final String FILE_NAME = "cloudsales.apk";

    private final OkHttpClient mClient = new OkHttpClient();

    /**
     * Runs during static initialisation; shared external storage is used only when
     * AppApplication.getInstance() returns null.
     */
    private static String downloadDir() {
        Context context = AppApplication.getInstance();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir("download");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
        }
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "cloudsales");
        }
        return dir.getAbsolutePath();
    }

    /**
     * Downloads url (a path relative to the server is resolved against Constants.BASE_URL).
     */
    public void downloadFile(String url, final DownloadListener listener) {
        // A blank or null URL fails on the caller's thread, and onStart is never called.
        if (url == null || url.trim().isEmpty()) {
            listener.onFailure();
            return;
        }
        String fullUrl = url.trim();
        if (!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")) {
            String base = Constants.BASE_URL;
            if (base.endsWith("/") && fullUrl.startsWith("/")) {
                fullUrl = fullUrl.substring(1);
            }
            fullUrl = base + fullUrl;
        }
        Request request;
        try {
            // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse, so that
            // case is reported as a plain failure.
            request = new Request.Builder().url(fullUrl).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure();
            return;
        }
        listener.onStart();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(PATH_CHALLENGE);
                File target = new File(dir, FILE_NAME);
                File part = new File(dir, FILE_NAME + ".part");
                ResponseBody body = response.body();
                InputStream in = null;
                OutputStream out = null;
                try {
                    // A non-2xx status or a missing body is thrown here so that the catch below
                    // cleans up and reports it.
                    if (!response.isSuccessful() || body == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new java.io.IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length; progress then stays
                    // silent until the final 100.
                    long total = body.contentLength();
                    in = body.byteStream();
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Example: with total 2,000,000 and done 8,192 this is 0; reporting
                            // only on change caps the calls at 101.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                listener.onProgress(percent);
                            }
                        }
                    }
                    out.flush();
                    out.close();
                    out = null;
                    // The old package is deleted first, since File.renameTo can fail when the
                    // target already exists.
                    if (target.exists() && !target.delete()) {
                        throw new java.io.IOException("cannot replace " + target);
                    }
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot write " + target);
                    }
                    // Guarantees a final 100 even when the length was unknown or rounding never
                    // reached it.
                    if (lastPercent != 100) {
                        listener.onProgress(100);
                    }
                    listener.onFinish(target.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Drops the partial file; if the rename failed, the old package may already
                    // have been deleted.
                    part.delete();
                    listener.onFailure();
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    // Closing the response in every path releases its connection.
                    response.close();
                }
            }
        });
    }

    /**
     * Close errors are ignored; after a successful write out is already null here.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
