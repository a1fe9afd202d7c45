package com.obnoria.cloudbusiness;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.app.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Each test gets the server stand-in, freshly seeded, on a free local port, and the app pointed at it.
 * Network calls run on the calling thread; their answers reach the screen through the main looper, after what is
 * already queued, as on a phone. Phone's tap, type and back settle the screen, so the answer shows when they return.
 */
@RunWith(RobolectricTestRunner.class)
// A tall, wide screen, so that lists lay out all their rows.
@Config(qualifiers = "w600dp-h2400dp")
public abstract class JobTest {
    protected StubServer server;
    protected Phone phone;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(Store.seeded()).start(0);
        Constants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        // The app's statics start as a new process has them.
        Constants.projectId = null;
        Constants.projectInfoId = null;
        Constants.projectName = null;
        Constants.sCompanyInfoBean = null;
        Constants.sAuthorityEntity = null;
        Constants.reportAuthorityEntity = null;
        Constants.REPORTSTRING = null;
        Constants.sCommonConfigEntity = null;
        Constants.sBasicConfigEntity = null;
        Constants.shopBaseConfig = new ArrayList<>();
        Constants.companies = null;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // An exception that nothing catches (an answer's handler that throws) ends the app on a phone, and the test here.
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        });
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** The program from its start: past the guide, logged in as the seeded user, on the home screen. */
    protected Phone home() {
        return login("13800000000");
    }

    /** The program from its start, logged in with this seeded account (password 123456). */
    protected Phone login(String account) {
        phone = new Phone().launch()
                .tap("tv_guide_skip")
                .type("et_username", account)
                .type("et_pwd", "123456")
                .tap("cb_user_agreement")
                .tap("bt_login");
        return phone;
    }

    /** The row the server stored last in this table. */
    protected JsonObject last(String table) {
        List<JsonObject> rows = server.store.table(table);
        return rows.get(rows.size() - 1);
    }

    @After
    public void stopServer() {
        if (phone != null) {
            phone.finish();
        }
        server.stop();
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

}
