package com.obnoria.cloudbusiness;

import com.obnoria.cloudbusiness.app.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Each test gets the server stand-in, freshly seeded, on a free local port, and the app pointed at it.
 * Network calls run on the calling thread, so a tap has its answer on screen when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StubServer server;
    protected Phone phone;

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
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The program from its start: past the guide, logged in as the seeded user, on the home screen. */
    protected Phone home() {
        phone = new Phone().launch()
                .tap("tv_guide_skip")
                .type("et_username", "13800000000")
                .type("et_pwd", "123456")
                .tap("cb_user_agreement")
                .tap("bt_login");
        return phone;
    }

    @After
    public void stopServer() {
        if (phone != null) {
            phone.finish();
        }
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

}
