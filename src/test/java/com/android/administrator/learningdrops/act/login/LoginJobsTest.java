/*
 * Robolectric tests that drive the login screens as a user would, against a Backend started fresh
 * for each test. Each test opens LoginActivity (or a setup page), moves between its fragments by
 * clicking views and typing into EditTexts, then checks three things: the toast shown, the
 * activity started next, and what reached UserPrefs and the backend's state. Waiting is done with
 * MainLooper.idleUntil on a condition rather than fixed delays. The one exception is the
 * code-button countdown, which advances the main looper's clock explicitly. setUp and tearDown
 * reset Debounce and the LocalBroadcastManager singleton so that no test inherits clicks or
 * registered receivers from an earlier one.
 */
package com.android.administrator.learningdrops.act.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.index.IndexActivity;
import com.android.administrator.learningdrops.act.login.frg.BandingFragment;
import com.android.administrator.learningdrops.act.login.frg.ForgetPwFirstFragment;
import com.android.administrator.learningdrops.act.login.frg.ForgetPwSecondFragment;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.login.frg.RegisterFragment;
import com.android.administrator.learningdrops.act.setup.PersonDataActivity;
import com.android.administrator.learningdrops.act.setup.SetUpActivity;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseFragmentActivity;
import com.android.administrator.learningdrops.wxapi.WXEntryActivity;
import com.android.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Holds the per-test server; tests read the SMS codes it sent, its user rows and its token map
     * through state().
     */
    private Backend backend;
    /**
     * JUnit makes a new instance for every test, so this picks up the application Robolectric
     * builds for that test, and its preferences start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before each test so every test sees only the seed data plus its own changes;
        // tearDown stops it.
        backend = Backend.start();
        Debounce.reset();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
        // the login pages stay registered for WeChat's answer in the broadcast singleton: drop them
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /** The login page as BaseActivity.onRightClick opens it: LoginFragment named by the action, isOut set. */
    private LoginActivity openLogin() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", true);
        // Key 1 carries the class name of the fragment to show and key 0 carries the argument
        // bundle, matching what the sign-out intent is checked for in the last test.
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra(BundleKeys.getKeyName(1), LoginFragment.class.getName())
                .putExtra(BundleKeys.getKeyName(0), bundle);
        // setup() takes the activity through create, start and resume, but the fragment may appear
        // only after queued work runs, hence the wait in shown.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Waits until the activity shows a fragment of the class and answers it. */
    private static Fragment shown(final BaseFragmentActivity activity, final Class<?> cls) throws Exception {
        // Polls with the main looper running, so fragment transactions posted by the activity get
        // executed before the check.
        MainLooper.idleUntil(() -> cls.isInstance(activity.getVisibleFragment()));
        return activity.getVisibleFragment();
    }

    private static void type(Fragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    /** Clicks as a user does: the next click comes after the main looper has run. */
    private static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        // Running queued tasks here lets a click's posted work, such as a fragment switch or a
        // synchronous toast, finish before the test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(final String text) throws Exception {
        MainLooper.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on a new login page and answers the activity it opens (null when it opens none). */
    private Intent logIn(String phone, String password) throws Exception {
        LoginActivity activity = openLogin();
        return logIn(activity, shown(activity, LoginFragment.class), phone, password);
    }

    private static Intent logIn(final LoginActivity activity, Fragment login, String phone, String password) throws Exception {
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, password);
        // Clears earlier toasts so the wait below is not satisfied by a message from a previous
        // attempt.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        // Ends on either outcome: a started activity means success, and a toast means a local or
        // server refusal, so failures don't have to wait for a timeout.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        // getNextStartedActivity consumes the intent, so a second logIn on the same activity sees
        // only its own result, and it returns null when the login only toasted.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensIndex(Intent next) {
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        assertOpensIndex(logIn(TestUsers.SEED_PHONE, "123456"));

        // The expected id comes from the backend's user row; the stored token must then map back
        // to that same id on the server.
        long userId = backend.state().userByPhone(TestUsers.SEED_PHONE).get("userId").getAsLong();
        assertEquals(Long.valueOf(userId), UserPrefs.getUserId(app));
        assertEquals(TestUsers.SEED_PHONE, UserPrefs.getUserName(app));
        assertEquals(Long.valueOf(userId), backend.state().userIdOf(UserPrefs.getToken(app)));
    }

    @Test
    public void loginRefusesABadPhoneAndShowsTheServersMessageForAWrongPassword() throws Exception {
        // The seven-digit number is refused before any request is made, so no activity starts and
        // the helper returns null.
        assertNull(logIn("1380000", "123456"));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        assertNull(logIn(TestUsers.SEED_PHONE, "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The wrong password stored nothing, and preferences were empty at the start of the test.
        assertNull(UserPrefs.getUserId(app));
    }

    @Test
    public void registersWithTheSmsCodeAndTheNewUserCanLogIn() throws Exception {
        final LoginActivity activity = openLogin();
        click(shown(activity, LoginFragment.class), R.id.txv_login_register);
        Fragment register = shown(activity, RegisterFragment.class);
        type(register, R.id.edt_register_phone, "13900000001");
        click(register, R.id.txv_register_get_verification);
        awaitToast("验证码已发送");
        TextView codeButton = register.getView().findViewById(R.id.txv_register_get_verification);
        assertFalse(codeButton.isEnabled());
        // Right after the code is sent, the button is disabled and shows the 60-second countdown
        // text.
        assertEquals("60秒后可再次获取", codeButton.getText().toString());

        // Reads the code the backend recorded for this phone, as the user would read it from the
        // SMS.
        type(register, R.id.edt_register_code, backend.state().lastSmsCode("13900000001"));
        type(register, R.id.edt_register_password, "abc123");
        click(register, R.id.btn_register);
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpensIndex(shadowOf(activity).getNextStartedActivity());

        assertOpensIndex(logIn("13900000001", "abc123"));
        assertEquals(backend.state().userByPhone("13900000001").get("userId").getAsLong(), (long) UserPrefs.getUserId(app));
    }

    @Test
    public void registerKeepsTheCodeButtonCountingAndRefusesAWrongCode() throws Exception {
        LoginActivity activity = openLogin();
        click(shown(activity, LoginFragment.class), R.id.txv_login_register);
        Fragment register = shown(activity, RegisterFragment.class);
        type(register, R.id.edt_register_phone, "13900000002");
        click(register, R.id.txv_register_get_verification);
        awaitToast("验证码已发送");

        String sent = backend.state().lastSmsCode("13900000002");
        // Changes only the sixth character to a different digit, so the code is surely wrong; for
        // example, 123450 becomes 123451 and 123456 becomes 123450.
        type(register, R.id.edt_register_code, sent.substring(0, 5) + (sent.charAt(5) == '0' ? '1' : '0'));
        type(register, R.id.edt_register_password, "abc123");
        click(register, R.id.btn_register);
        awaitToast("验证码错误");
        assertNull(backend.state().userByPhone("13900000002"));

        TextView codeButton = register.getView().findViewById(R.id.txv_register_get_verification);
        // After 30 of the 60 seconds the button must still be disabled; another 31 seconds (61 in
        // total) must re-enable it with its initial label. This shows the failed register did not
        // stop the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(codeButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void agreementOpensThePactPage() throws Exception {
        LoginActivity activity = openLogin();
        click(shown(activity, LoginFragment.class), R.id.txv_login_register);
        click(shown(activity, RegisterFragment.class), R.id.txv_agreement);

        // The agreement link opens its page directly, so the intent is already recorded without
        // any waiting.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), next.getComponent().getClassName());
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, next).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        // The page URL is built on the backend's host, so the check also shows the app is pointed
        // at the test server.
        assertEquals(backend.host() + "/m/register-pact.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity activity = openLogin();
        click(shown(activity, LoginFragment.class), R.id.txv_forget_password);
        Fragment first = shown(activity, ForgetPwFirstFragment.class);
        type(first, R.id.edt_register_phone, TestUsers.SEED_PHONE);
        click(first, R.id.txv_register_get_verification);
        awaitToast("验证码已发送");
        type(first, R.id.edt_register_verification, backend.state().lastSmsCode(TestUsers.SEED_PHONE));
        click(first, R.id.btn_forget_password_second);

        Fragment second = shown(activity, ForgetPwSecondFragment.class);
        type(second, R.id.edt_enter_password, "newpass1");
        type(second, R.id.edt_enter_password_again, "newpass2");
        click(second, R.id.btn_complete);
        // Checked straight after the click with no wait, since the mismatch is caught on the
        // device before any request is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(second, R.id.edt_enter_password_again, "newpass1");
        click(second, R.id.btn_complete);
        awaitToast("密码已重置");

        // Back on the login page: the old password fails, the new one logs in.
        final Fragment login = activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        MainLooper.idleUntil(() -> login.isVisible());
        // Reuses this activity and fragment rather than opening a new login page, so it exercises
        // the page the reset flow returned to.
        assertNull(logIn(activity, login, TestUsers.SEED_PHONE, "123456"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertOpensIndex(logIn(activity, login, TestUsers.SEED_PHONE, "newpass1"));
    }

    @Test
    public void forgottenPasswordNeedsTheRightCode() throws Exception {
        LoginActivity activity = openLogin();
        click(shown(activity, LoginFragment.class), R.id.txv_forget_password);
        Fragment first = shown(activity, ForgetPwFirstFragment.class);
        type(first, R.id.edt_register_phone, TestUsers.SEED_PHONE);
        // Pressing next with an empty code field is refused locally, before any request.
        click(first, R.id.btn_forget_password_second);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        type(first, R.id.edt_register_verification, "12345");
        click(first, R.id.btn_forget_password_second);
        awaitToast("验证码错误");
        // A wrong code keeps the user on the first step.
        assertTrue(activity.getVisibleFragment() instanceof ForgetPwFirstFragment);
    }

    @Test
    public void weChatLoginSaysWhenWeChatIsMissingAndBindsAPhoneForAnAuthCode() throws Exception {
        LoginActivity activity = openLogin();
        Fragment login = shown(activity, LoginFragment.class);
        click(login, R.id.rel_wx_login);
        // The test device has no WeChat installed, so the login button only toasts.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat hands the auth code to the app's WXEntryActivity as the SDK's channel sends it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "auth-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Along with the response fields, the bundle carries the token key that the SDK's channel
        // adds.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts an activity in the target package; shadowOf(app) records it instead of
        // launching anything.
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        // Running WXEntryActivity delivers the auth code, and the login activity answers by
        // showing the binding page.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();

        Fragment banding = shown(activity, BandingFragment.class);
        type(banding, R.id.edt_banding_account, TestUsers.SEED_PHONE);
        type(banding, R.id.edt_banding_password, "123456");
        click(banding, R.id.btn_banding);
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpensIndex(shadowOf(activity).getNextStartedActivity());
        JsonObject user = backend.state().userByPhone(TestUsers.SEED_PHONE);
        // The backend stores an openId it derives from the auth code, which shows the code sent
        // above reached the server along with the binding.
        assertEquals("wx-auth-code-1", user.get("openId").getAsString());
        assertEquals(user.get("userId").getAsLong(), (long) UserPrefs.getUserId(app));
    }

    @Test
    public void logOutForgetsTheUserAndUserPagesAskForALogin() throws Exception {
        // Puts a signed-in seed user into place so sign-out has a user to forget.
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.btn_sign_out).performClick();

        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginFragment.class.getName(), next.getStringExtra(BundleKeys.getKeyName(1)));
        assertNull(UserPrefs.getUserId(app));

        final PersonDataActivity personal = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // The personal-data page must open the login dialog, found by its class-name tag, once it
        // sees there is no user.
        MainLooper.idleUntil(() -> personal.getSupportFragmentManager().findFragmentByTag(NeedLoginDialog.class.getName()) != null);
    }
}
