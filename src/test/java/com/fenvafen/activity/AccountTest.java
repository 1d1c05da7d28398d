/*
 * Drives the sign-up, sign-in, password and sign-out screens under Robolectric against the backend
 * held by AppTest, and checks both what the screens show and what the backend and SpUtils store
 * afterwards. Each test builds its first activity, types into fields and clicks views by id
 * through TestSupport, then follows each screen that a click opens with next or awaitNext.
 * Accounts that a test does not create through the UI are put straight into the backend with
 * TestSupport.register, and TestSupport.signIn takes the place of logging in. signedInId reads the
 * stored id back, so null there means nobody is signed in.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.awaitNext;
import static com.fenvafen.TestSupport.awaitToast;
import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.pumpUntil;
import static com.fenvafen.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

public class AccountTest extends AppTest {

    private static final String PHONE = "13912345678";

    /**
     * The user id that sign-in stores through SpUtils; the tests read null as signed out.
     */
    private String signedInId() {
        return SpUtils.getManId(RuntimeEnvironment.getApplication());
    }

    /**
     * For a signed-out user the home screen's send button leads to the login screen, which makes
     * this the shared way into the login tests.
     */
    private LoginActivity loginFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.btn_post_send);
        return next(home, LoginActivity.class);
    }

    @Test
    public void registerFromHomeSignsTheNewUserIn() {
        LoginActivity login = loginFromHome();
        click(login, R.id.btn_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_user, PHONE);
        // The code typed is whatever smsCode yields for this phone on this screen, so the server's
        // check of the code passes.
        type(register, R.id.et_verification, smsCode(register, PHONE));
        type(register, R.id.et_password, "secret1");
        click(register, R.id.ll_male);
        click(register, R.id.cb_agree);
        click(register, R.id.btn_register);

        awaitNext(register, HomeActivity.class);
        assertEquals(PHONE, SpUtils.getPhoneNum(register));
        // Clicking ll_male is what leaves gender 0 on the new backend user.
        assertEquals(0, backend.users.get(signedInId()).gender);
    }

    @Test
    public void registerChecksEachFieldAndTheServerRefusesAWrongCodeOrAKnownPhone() throws Exception {
        // A second, already registered phone, used further down for the refused-request case.
        TestSupport.register(backend, "13900000000", "secret1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each click stops at the first check that fails, so the fields are filled in the order of
        // those checks: phone format, code present, 6-16 character password, terms accepted, code
        // requested.
        type(register, R.id.et_user, "139");
        click(register, R.id.btn_register);
        assertTrue(awaitToast("手机号格式有误"));
        type(register, R.id.et_user, PHONE);
        click(register, R.id.btn_register);
        assertTrue(awaitToast("请输入验证码"));
        type(register, R.id.et_verification, "0000");
        // Five characters is one below the 6-16 range.
        type(register, R.id.et_password, "12345");
        click(register, R.id.btn_register);
        assertTrue(awaitToast("请输入6-16位数字，字母"));
        type(register, R.id.et_password, "secret1");
        click(register, R.id.btn_register);
        assertTrue(awaitToast("请阅读并同意注册条款"));
        click(register, R.id.cb_agree);
        click(register, R.id.btn_register);
        // A typed code is still refused until a code has been requested for this phone.
        assertTrue(awaitToast("请获取验证码"));

        String code = smsCode(register, PHONE);
        // Picks a code that cannot match: if the real code is "0000" it types "1111", otherwise
        // "0000".
        type(register, R.id.et_verification, code.equals("0000") ? "1111" : "0000");
        click(register, R.id.btn_register);
        assertTrue(awaitToast("验证码错误"));

        type(register, R.id.et_user, "13900000000");
        // Requesting a code for a known phone is refused, and nobody ends up signed in.
        click(register, R.id.tv_verification);
        assertTrue(awaitToast("该手机号已注册"));
        assertNull(signedInId());

        click(register, R.id.tv_rules);
        WebActivity web = next(register, WebActivity.class);
        assertEquals("注册协议", web.getIntent().getStringExtra("type"));
        String url = shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // A Scanner split on \A returns the whole response as one token, so the loaded terms page
        // can be searched for its title.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("<title>注册服务条款</title>"));
    }

    @Test
    public void loginByPasswordAndBySmsCode() {
        String id = TestSupport.register(backend, PHONE, "secret1");
        LoginActivity login = loginFromHome();
        type(login, R.id.et_user, PHONE);
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        assertTrue(awaitToast("密码错误"));
        // A wrong password signs nobody in.
        assertNull(signedInId());

        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        awaitNext(login, HomeActivity.class);
        assertEquals(id, signedInId());
        PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // A freshly registered user has no real name, so the field shows empty text.
        assertEquals("", ((TextView) personal.findViewById(R.id.tv_real_name)).getText().toString());

        // Clearing SpUtils signs out without leaving the login screen; tv_message then switches it
        // to code mode, in which the password field takes the SMS code.
        SpUtils.clear(login);
        click(login, R.id.tv_message);
        click(login, R.id.btn_login);
        assertTrue(awaitToast("请获取验证码"));
        type(login, R.id.et_password, smsCode(login, PHONE));
        click(login, R.id.btn_login);
        awaitNext(login, HomeActivity.class);
        assertEquals(id, signedInId());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        TestSupport.register(backend, PHONE, "secret1");
        LoginActivity login = loginFromHome();
        click(login, R.id.tv_forget_pwd);
        ModifyPasswordActivity modify = next(login, ModifyPasswordActivity.class);
        type(modify, R.id.et_phone, PHONE);
        type(modify, R.id.et_verification, smsCode(modify, PHONE));
        type(modify, R.id.et_pwd_new, "newpass1");
        type(modify, R.id.et_pwd_sure, "newpass2");
        click(modify, R.id.btn_sure);
        assertTrue(awaitToast("两次输入的密码不一致"));
        type(modify, R.id.et_pwd_sure, "newpass1");
        click(modify, R.id.btn_sure);
        // The reset screen closes itself on success, and the login screen underneath then accepts
        // only the new password.
        assertTrue(pumpUntil(modify::isFinishing, 10000));

        type(login, R.id.et_user, PHONE);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        assertTrue(awaitToast("密码错误"));
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.btn_login);
        awaitNext(login, HomeActivity.class);
    }

    @Test
    public void changePasswordFromSettingsThenSignInAgain() {
        String id = TestSupport.register(backend, PHONE, "secret1");
        TestSupport.signIn(id, PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rl_setting);
        SettingActivity settings = next(home, SettingActivity.class);
        click(settings, R.id.rl_safely);
        AccountSafeActivity safe = next(settings, AccountSafeActivity.class);
        // The account-safety screen shows the signed-in phone.
        assertEquals(PHONE, ((TextView) safe.findViewById(R.id.tv_user)).getText().toString());

        type(safe, R.id.et_pwd_old, "wrong1");
        type(safe, R.id.et_pwd_new, "newpass1");
        type(safe, R.id.et_pwd_sure, "newpass1");
        click(safe, R.id.btn_sure);
        assertTrue(awaitToast("原密码错误"));

        // After tv_forget_pwd the old-password field takes an SMS code instead, and
        // tv_verification appears so that a code can be requested.
        click(safe, R.id.tv_forget_pwd);
        assertEquals(View.VISIBLE, safe.findViewById(R.id.tv_verification).getVisibility());
        type(safe, R.id.et_pwd_old, smsCode(safe, PHONE));
        click(safe, R.id.btn_sure);
        // A successful change shows an AlertDialog; confirming it signs out, finishes the home
        // screen and opens login, and the backend holds the new password.
        assertTrue(pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        TestSupport.confirmDialog();
        assertNull(signedInId());
        assertTrue(home.isFinishing());
        next(safe, LoginActivity.class);
        assertEquals("newpass1", backend.users.get(id).password);
    }

    @Test
    public void signOutFromSettingsAndFromPersonalDetails() {
        String id = TestSupport.register(backend, PHONE, "secret1");
        TestSupport.signIn(id, PHONE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.btn_exit);
        // Sign-out from settings waits for a confirmed dialog; from personal details the sign-out
        // is checked without confirming any dialog.
        TestSupport.confirmDialog();
        assertNull(signedInId());
        next(settings, LoginActivity.class);

        TestSupport.signIn(id, PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.myCircleImageView);
        PersonalCenterActivity personal = next(home, PersonalCenterActivity.class);
        assertEquals(PHONE, ((TextView) personal.findViewById(R.id.tv_phone)).getText().toString());
        click(personal, R.id.btn_exit);
        assertNull(signedInId());
        assertTrue(home.isFinishing());
        next(personal, LoginActivity.class);
    }
}
