package com.obnoria.cloudbusiness;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obnoria.cloudbusiness.app.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Each test gets the server stand-in, freshly seeded, on a free local port, and the app pointed at it.
 * Network calls run on the calling thread, so a tap has its answer on screen when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(Store.seeded()).start(0);
        Constants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
