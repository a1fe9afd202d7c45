package com.obnoria.cloudbusiness.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：基于 Glide，placeholder 同时用作加载失败时的图。
 */
public class ImageLoader {

    private static final ImageLoader sInstance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return sInstance;
    }

    /**
     * Loads url into imageView, showing placeholder while loading and on failure.
     */
    public void display(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Loads url cropped to a circle, showing placeholder while loading and placeholder cropped to
     * a circle on failure.
     */
    public void displayCircle(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().circleCrop().placeholder(placeholder))
                .error(Glide.with(imageView).load(placeholder).apply(RequestOptions.circleCropTransform()))
                .into(imageView);
    }

    /**
     * Shows a drawable resource cropped to a circle.
     */
    public void displayCircle(int resId, ImageView imageView) {
        Glide.with(imageView)
                .load(resId)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
