/*
 * Full-screen viewer for one house image, closed by any tap. initData takes the url extra either
 * as a single string or, as HouseDetailActivity sends it, as a string list whose first item is
 * used. It then loads BASE_URL plus that path into the PhotoView with Glide.
 */
package com.obnoria.cloudbusiness.house.view.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.utils.widget.PhotoView.OnOutsidePhotoTapListener;
import com.obnoria.cloudbusiness.utils.widget.PhotoView.OnPhotoTapListener;
import com.obnoria.cloudbusiness.utils.widget.PhotoView.PhotoView;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;

public class PicActivity extends AppActivity {


    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    protected int initView() {
        return R.layout.activity_pic;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // getStringExtra returns null when the extra holds a list, which sends that case here; a
        // missing or empty list leaves url empty.
        if (url == null) {
            // 房源详情以图片地址列表传入，显示第一张
            ArrayList<String> urls = getIntent().getStringArrayListExtra("url");
            url = urls != null && !urls.isEmpty() ? urls.get(0) : "";
        }
        // An empty path loads nothing, leaving the view blank but still closable.
        if (!url.isEmpty()) {
            Glide.with(this).load(Constants.BASE_URL + url).into(photoView);
        }
        // Taps on the image and taps outside it both close the viewer.
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                finish();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
