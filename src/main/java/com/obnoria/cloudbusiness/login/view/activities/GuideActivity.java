/*
 * Shows the first-launch guide as three full-screen local images in a BGABanner. Both the enter
 * button and the skip text open LoginActivity and close the guide. onCreate runs layout and
 * binding first, then the enter/skip listener, then the images and page listener. That order
 * matters because the banner field stays null until ButterKnife binds it. Opening the guide marks
 * the first launch as done, so isFirst returns false on later starts even if the user leaves
 * early.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.login.UserManager;

public class GuideActivity extends Activity {

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;
    private static final String TAG = "GuideActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        processLogic();
    }

    @SuppressLint("AutoDispose")
    private void initView() {
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Cleared on open rather than on enter, so any exit from the guide counts as having seen
        // it.
        UserManager.getInstance().setIsFirst(false);
    }

    private void setListener() {
        /**
         * 设置进入按钮和跳过按钮id，以及点击事件监听者
         */
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing removes the guide from the back stack, so Back from the login screen
                // does not return here.
                finish();
            }
        });
    }

    private void processLogic() {
        /**
         * 本地图片尺寸，
         * 第一个参数：本地图片的宽
         * 第二个参数：本地图片的高
         * 第三个参数：宽高单位dp的宽
         * 第四个参数：宽高单位dp的高
         */
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320f, 640f);
        /**
         * 显示引导页图片
         * 第一个参数：localImageSize：本地图片的宽和高
         * 第二个参数：ImageView的scaleType
         * 其余参数：图片资源
         */
        mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.guide1, R.drawable.guide2, R.drawable.guide3);

        /**
         * 设置页面切换监听者
         */
        mBackgroundBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Logs the current page index at error level on every scroll callback.
                Log.e(TAG, "onPageScrolled: " + i);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, including the first one after onCreate.
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

}
