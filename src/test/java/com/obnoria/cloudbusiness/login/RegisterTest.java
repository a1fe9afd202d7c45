/*
 * Robolectric tests of registration, password reset and password change. All three flows share one
 * form of phone number, captcha and two password fields submitted with `tv_commit`. A captcha is
 * obtained in two steps: first the picture code drawn by `IdentifyingCode` is entered in a dialog,
 * then the code the stub server stored in its "captchas" table is read back and typed in. Results
 * are checked against the server's "users" table and the screen the form returns to.
 */
package com.obnoria.cloudbusiness.login;

import android.view.View;

import com.obnoria.cloudbusiness.JobTest;
import com.obnoria.cloudbusiness.Phone;
import com.obnoria.cloudbusiness.utils.widget.IdentifyingCode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends JobTest {

    private String screen() {
        return phone.top().getClass().getSimpleName();
    }

    /** Asks for a captcha for tel: the picture code (as drawn) in the dialog, then the code the server "texted". */
    private String captcha(String tel) {
        phone.type("edt_tel", tel).tap("tv_get_auth_code")
                .type("edt_auth", IdentifyingCode.getInstance().getCode()).tap("pop_enter");
        // Returns the captcha of the first stored entry whose "tel" matches, so each test should
        // request codes for only one number.
        return server.store.where("captchas", c -> c.get("tel").getAsString().equals(tel)).get(0).get("captcha").getAsString();
    }

    private void passwords(String pwd, String again) {
        // Empty strings leave a field blank, which tests the missing-password messages.
        phone.type("edt_pwd", pwd).type("edt_pwd_again", again).tap("tv_commit");
    }

    private void logIn(String account, String pwd) {
        // Ticks the agreement on every call, since login is refused without it.
        phone.type("et_username", account).type("et_pwd", pwd).tap("cb_user_agreement").tap("bt_login");
    }

    /** Register with a captcha from the login, then log in with the new account. */
    @Test
    public void registerWithCaptchaThenLogIn() {
        phone = new Phone().launch().tap("tv_guide_skip").tap("tv_register");
        assertEquals("注册", phone.text("toolbar_title"));
        // The same form serves the password change, where the old-password field is shown;
        // registration hides it.
        assertEquals(View.GONE, phone.view("edt_old_pwd").getVisibility());
        phone.type("et_auth_code", captcha("13900000009"));
        passwords("654321", "654321");
        assertEquals("LoginActivity", screen());
        // The stub store keeps the password as sent, so the new one is compared directly.
        assertEquals("654321", server.store.find("users", "account", "13900000009").get("password").getAsString());

        logIn("13900000009", "654321");
        assertEquals("HomeActivity", screen());
    }

    /** The picture code, the phone number, the captcha and the passwords are each checked. */
    @Test
    public void registerRefusesWrongCodesAndIncompleteForms() {
        phone = new Phone().launch().tap("tv_guide_skip").tap("tv_register").tap("tv_get_auth_code");
        assertEquals("请输入手机号", phone.toast());
        // Ten digits are rejected as a malformed number before any picture code is asked for.
        phone.type("edt_tel", "1390000000").tap("tv_get_auth_code");
        assertEquals("手机号码格式错误", phone.toast());
        phone.type("edt_tel", "13900000009").tap("tv_get_auth_code").type("edt_auth", "????").tap("pop_enter");
        assertEquals("图形验证码错误", phone.toast());
        // A wrong picture code stops the request, so no captcha is stored for the number.
        assertTrue(server.store.table("captchas").isEmpty());
        phone.back().tap("tv_commit");
        assertEquals("请输入验证码", phone.toast());

        String code = captcha("13900000009");
        phone.type("et_auth_code", code);
        passwords("", "");
        assertEquals("请输入密码", phone.toast());
        // Five characters are too short; the minimum is six.
        passwords("12345", "12345");
        assertEquals("密码长度过短（至少六位）", phone.toast());
        passwords("654321", "");
        assertEquals("请输入确认密码", phone.toast());
        passwords("654321", "654322");
        assertEquals("两次输入的密码不同", phone.toast());

        // Picks a six-digit code that always differs from the real one, e.g. "111111" when the
        // real code is "000000".
        phone.type("et_auth_code", code.equals("000000") ? "111111" : "000000");
        passwords("654321", "654321");
        assertEquals("验证码错误", phone.toast());
        assertEquals("RegisterActivity", screen());
        // A refused submit creates no user.
        assertNull(server.store.find("users", "account", "13900000009"));
    }

    /** A forgotten password is reset with a captcha; the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithCaptcha() {
        phone = new Phone().launch().tap("tv_guide_skip").tap("tv_forget");
        assertEquals("忘记密码", phone.text("toolbar_title"));
        phone.type("et_auth_code", captcha("13800000000"));
        passwords("654321", "654321");
        assertEquals("LoginActivity", screen());

        logIn("13800000000", "654321");
        assertEquals("HomeActivity", screen());
    }

    /** The password is changed from the user tab; the old one must be right and the new ones match. */
    @Test
    public void passwordIsChangedFromTheUserTab() {
        home().tap("我的").tap("civ_password");
        assertEquals("修改密码", phone.text("toolbar_title"));
        phone.tap("tv_commit");
        assertEquals("请输入原始密码", phone.toast());
        phone.type("edt_old_pwd", "123456");
        passwords("abcde", "abcde");
        // The change form has its own length message but still rejects five characters.
        assertEquals("新密码至少六位数字", phone.toast());
        passwords("abcdef", "abcdeg");
        assertEquals("两次输入的密码不同", phone.toast());
        phone.type("edt_old_pwd", "111111");
        passwords("abcdef", "abcdef");
        // The old password is checked only after the new ones pass the local checks.
        assertEquals("原密码错误", phone.toast());

        phone.type("edt_old_pwd", "123456");
        passwords("abcdef", "abcdef");
        assertEquals("HomeActivity", screen());
        assertEquals("abcdef", server.store.find("users", "id", 1).get("password").getAsString());
    }
}
