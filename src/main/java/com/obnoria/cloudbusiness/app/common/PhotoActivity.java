/*
 * Runs a single pick of a picture and then closes. The camera path asks for the CAMERA permission,
 * lets the camera app write into a FileProvider file under cache/photo, and returns that file once
 * it is non-empty. The album path opens a picker, copies the chosen content into the same folder
 * on a background thread, and returns the copy. mPhotoPath is the only state carried from starting
 * the camera to its result, so it is saved and restored when the screen is recreated.
 */
package com.obnoria.cloudbusiness.app.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.PermissionUtils;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;

/**
 * Lets the user take a photo or pick an image. The picture is returned as a file in the app's
 * cache: resultCode RESULT_IMAGES with an ArrayList of one TImage under "images". Any other way
 * out ends with RESULT_CANCELED and no data.
 */
public class PhotoActivity extends AppActivity {

    /**
     * Callers must match on this code. It is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so a
     * plain RESULT_OK check misses it.
     */
    public static final int RESULT_IMAGES = 1002;
    /**
     * Must equal the authority of the FileProvider declared for the app, and its paths must cover
     * cache/photo; otherwise getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.obnoria.cloudbusiness.fileprovider";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final String KEY_PHOTO_PATH = "photo_path";

    /**
     * Where the camera app is told to write; kept across a recreation of this screen.
     */
    private String mPhotoPath;

    @Override
    protected int initView() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Restores the camera target when the system recreated this screen while the camera app
        // was in front. Without it, onActivityResult would find mPhotoPath null and report a
        // failed shot.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_PATH, mPhotoPath);
    }

    @OnClick({R.id.tv_camera, R.id.tv_album, R.id.tv_cancel, R.id.ll_root})
    public void onViewClicked(View view) {
        // tv_cancel and ll_root both fall to default and close the screen with no result set.
        switch (view.getId()) {
            case R.id.tv_camera:
                PermissionUtils.request(this, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void getPermissionSuccess() {
                        openCamera();
                    }

                    @Override
                    public void getPermissionFail() {
                        showMessage("请赋予相机权限！");
                    }
                });
                break;
            case R.id.tv_album:
                openAlbum();
                break;
            default:
                finish();
                break;
        }
    }

    private void openCamera() {
        File dir = photoDir();
        if (dir == null) {
            showMessage("无法创建图片文件");
            return;
        }
        // The name carries the current time in milliseconds, so each tap gets a fresh file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write through the content URI, because it cannot
        // reach this app's cache directly.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The path is recorded before the start so that the result handler and the saved state can
        // find the file; it is cleared again when no camera app exists.
        mPhotoPath = file.getAbsolutePath();
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            mPhotoPath = null;
            showMessage("未找到相机");
        }
    }

    /**
     * The document picker first, the gallery when no app offers it.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            } catch (ActivityNotFoundException e2) {
                showMessage("未找到相册");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel on the album path only returns, and the screen stays open for another choice.
        if (resultCode != Activity.RESULT_OK) {
            // Backing out of the camera leaves an empty file behind.
            if (requestCode == REQUEST_CAMERA && mPhotoPath != null) {
                new File(mPhotoPath).delete();
            }
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            File file = mPhotoPath == null ? null : new File(mPhotoPath);
            // RESULT_OK alone is not enough: an absent or zero-length file counts as a failed
            // shot, and the screen stays open.
            if (file == null || !file.exists() || file.length() == 0) {
                showMessage("拍照失败");
                return;
            }
            returnImage(file.getAbsolutePath());
        } else if (requestCode == REQUEST_ALBUM) {
            if (data == null || data.getData() == null) {
                showMessage("选择图片失败");
                return;
            }
            copyPicked(data.getData());
        }
    }

    /**
     * Copies the picked image into the cache off the main thread. The copy keeps an extension
     * taken from the image's type, since the callers judge the file by it (".gif" is refused).
     */
    private void copyPicked(Uri uri) {
        // showLoading runs in onSubscribe, and doFinally hides the dialog after success, error or
        // disposal. AutoDispose drops the result once this screen's lifecycle scope ends, so
        // returnImage is not reached after that.
        Observable.fromCallable(() -> copyToCache(uri))
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String path) {
                        returnImage(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open. If the write itself failed, copyToCache has
                        // already deleted the partial file.
                        showMessage("选择图片失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String copyToCache(Uri uri) throws IOException {
        File dir = photoDir();
        if (dir == null) {
            throw new IOException("no cache dir");
        }
        String extension = null;
        // The extension comes from the MIME type, so image/png gives png; a missing or unknown
        // type falls back to jpg.
        String type = getContentResolver().getType(uri);
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        File target = new File(dir, "PICK_" + System.currentTimeMillis() + "." + extension);
        // openInputStream can return null, hence the check. The target file is created only after
        // this point.
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return target.getAbsolutePath();
    }

    private File photoDir() {
        File dir = new File(getCacheDir(), "photo");
        // mkdirs can fail. Callers turn null into a message or an IOException instead of writing
        // into a missing folder.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private void returnImage(String path) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(path));
        // The list goes in through putExtra's Serializable overload, so callers read it back with
        // getSerializableExtra.
        setResult(RESULT_IMAGES, new Intent().putExtra("images", images));
        finish();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }
}
