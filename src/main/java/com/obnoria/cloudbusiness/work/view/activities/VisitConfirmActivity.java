/*
 * Screen that only sets activity_visit_confirm as its layout. It loads no data, uses no model or
 * presenter, and its loading and message callbacks do nothing.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.module_core.base.BaseModel;

public class VisitConfirmActivity extends AppActivity {

    @Override
    protected int initView() {
        return R.layout.activity_visit_confirm;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected BaseModel createModel() {
        // No model backs this screen.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

}
