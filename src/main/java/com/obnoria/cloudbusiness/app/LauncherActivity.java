/*
 * Chooses the first screen from UserManager's first-start flag, either the guide or the login, and
 * opens it. It then finishes itself, so pressing back there never returns to this empty screen.
 */
package com.obnoria.cloudbusiness.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.view.activities.GuideActivity;
import com.obnoria.cloudbusiness.login.view.activities.LoginActivity;

/**
 * The program's start: the guide on the first start, the login otherwise.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UserManager.getInstance().isFirst() ? GuideActivity.class : LoginActivity.class));
        finish();
    }
}
