/*
 * Robolectric tests of how a user gets from app start to the home screen: the guide shown on first
 * start, the login form's checks, and the agreement and privacy web pages. Each test drives the
 * inherited `phone` field by view ids or visible texts and checks the stub server's `store`
 * afterwards. A test starts its own launch, since the guide and the login screen are only reached
 * from a fresh start.
 */
package com.obnoria.cloudbusiness.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.Phone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobTest {

    /**
     * Compares screens by the activity's simple class name, so assertions read as plain names like
     * "LoginActivity".
     */
    private String screen() {
        return phone.top().getClass().getSimpleName();
    }

    /** The first start shows the guide, whose last page enters the login; later starts open the login. */
    @Test
    public void firstStartShowsTheGuideThenTheLogin() {
        // A new launch on a fresh install lands on the guide, with its enter button hidden until
        // the last page.
        phone = new Phone().launch();
        assertEquals("GuideActivity", screen());
        assertEquals(View.GONE, phone.view("btn_guide_enter").getVisibility());

        // Swipe to the last page: the enter button replaces skip.
        phone.swipe("banner_guide_background").swipe("banner_guide_background");
        assertEquals(View.GONE, phone.view("tv_guide_skip").getVisibility());
        phone.tap("btn_guide_enter");
        assertEquals("LoginActivity", screen());

        // The second launch within the same test skips the guide, which shows that the first pass
        // through it is remembered.
        phone = new Phone().launch();
        assertEquals("LoginActivity", screen());
    }

    /** Login is refused without the ticked agreement, an account or a password, and with a wrong password. */
    @Test
    public void loginRefusesUntilAgreementAccountAndPasswordAreRight() {
        // The checks run in a fixed order: agreement toast, then an empty account, then an empty
        // password as field errors, and only then the server's refusal.
        phone = new Phone().launch().tap("tv_guide_skip").tap("bt_login");
        assertEquals("请仔细阅读并勾选用户协议", phone.toast());

        phone.tap("cb_user_agreement").tap("bt_login");
        assertEquals("请输入手机号/云算号", ((EditText) phone.view("et_username")).getError().toString());

        phone.type("et_username", "13800000000").tap("bt_login");
        assertEquals("请输入密码", ((EditText) phone.view("et_pwd")).getError().toString());

        phone.type("et_pwd", "654321").tap("bt_login");
        assertEquals("账号或密码错误", phone.toast());
        assertEquals("LoginActivity", screen());

        phone.type("et_pwd", "123456").tap("bt_login");
        assertEquals("HomeActivity", screen());
        // A successful login leaves a token on user 1 in the stub store.
        assertNotNull(server.store.find("users", "id", 1).get("token"));
    }

    /** The agreement and privacy pages open from the login and from the user tab. */
    @Test
    public void agreementAndPrivacyPagesOpenFromLoginAndUserTab() {
        phone = new Phone().launch().tap("tv_guide_skip").tap("tv_user_agreement");
        assertPage("用户协议", "UserServiceTrade.html");
        phone.back().tap("tv_user_ysxy");
        assertPage("隐私政策", "protocol_trade_secret.html");
        phone.back();
        assertEquals("LoginActivity", screen());

        phone.type("et_username", "13800000000").type("et_pwd", "123456").tap("cb_user_agreement").tap("bt_login")
                .tap("我的").tap("civ_yhxy");
        assertPage("用户协议", "UserServiceTrade.html");
        phone.back().tap("civ_yinshi");
        assertPage("隐私政策", "protocol_trade_secret.html");
    }

    /**
     * The URL is passed as the failure message, so a wrong page shows where the web view actually
     * went.
     */
    private void assertPage(String title, String page) {
        assertEquals("WebActivity", screen());
        assertEquals(title, phone.text("toolbar_title"));
        String url = shadowOf((WebView) phone.view("web_view")).getLastLoadedUrl();
        assertTrue(url, url.endsWith(page));
    }
}
