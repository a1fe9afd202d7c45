package com.obnoria.cloudbusiness.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain base for screens that bind their own views: onCreate sets getContentView() as the
 * content view and nothing more, so the subclass calls ButterKnife.bind after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
    }
}
