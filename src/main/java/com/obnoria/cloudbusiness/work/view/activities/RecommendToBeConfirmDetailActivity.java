/*
 * Shows a confirmation-detail screen: it sets a fixed title and a back button and reads an int
 * "type" extra, while the presenter, model, loading and message callbacks take no action.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.module_core.base.BaseModel;

public class RecommendToBeConfirmDetailActivity extends AppActivity {

    private int mType;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("待确认详情");
        setToobarHasBack(true);

        // Defaults to 0 when the intent has no "type" extra, a value that matches none of the
        // switch's cases.
        mType = getIntent().getIntExtra("type", 0);
        switch (mType){
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.activity_recommend_to_be_confirm_detail;
    }

    @Override
    protected void createPresenter() {

    }


    /**
     * The loading and message callbacks do nothing, so any caller of them on this screen shows no
     * feedback.
     */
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
