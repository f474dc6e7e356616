/*
 * Exercises the account screens end to end against a StandInServer. Each test opens a real
 * activity through StandIn, types into its fields and taps its buttons. It then checks the toast
 * shown, the next activity started and, where it matters, the server's own answer to a direct
 * login call. Every test uses its own account numbers, and the update tests put version 0.0.1 back
 * when they finish, so what one test leaves on the server does not change what the next one sees.
 * Helpers keep the steps short: open, type, toastAfter, code and login.
 */
package com.calvalix.dzonesign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.SystemErrorHandler;
import com.calvalix.dzonesign.util.PreferencesUtility;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** J02–J10: update, sign in, register, rules, forgotten and changed password, sign out, crash log. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    @Before
    public void tapsAllowed() {
        StandIn.clicksEnabled();
    }

    /**
     * Calls StandIn.server() before the activity starts, so the server is there before the screen
     * can make any request. The activity is built from an explicit Intent for the given class.
     */
    private static Activity open(Class<? extends Activity> type) throws Exception {
        StandIn.server();
        return StandIn.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the button and returns the toast text that StandIn.toastAfter reports, so each
     * validation message can be compared with the string resource it should come from.
     */
    private static String toastAfter(Activity activity, int button) throws Exception {
        return StandIn.toastAfter(activity.findViewById(button));
    }

    /**
     * Calls the server directly, bypassing the UI, and keeps only the reply's code. In these tests
     * a login code of 200 means the password works and 400 means it is refused.
     */
    private static int code(String path, String token, JSONObject body) throws Exception {
        return StandIn.call(path, token, body).getIntValue("code");
    }

    /**
     * The login body asks the server whether an account and password pair works right now,
     * independent of what any screen shows.
     */
    private static JSONObject login(String account, String password) {
        JSONObject body = new JSONObject();
        body.put("userAccount", account);
        body.put("userPassword", password);
        body.put("clientType", "android");
        return body;
    }

    @Test
    public void j02UpdateIsOfferedDownloadedAndInstalled() throws Exception {
        StandInServer server = StandIn.server();
        server.publishVersion("0.0.1", "old", false, new byte[1]);
        LoginRegisterActivity upToDate = (LoginRegisterActivity) open(LoginRegisterActivity.class);
        // Waiting until versionUpdate is set proves the version check has finished, so a null
        // updateDialog really means no update was offered for the old 0.0.1 version.
        StandIn.await(() -> upToDate.versionUpdate != null);
        assertTrue(upToDate.updateDialog == null);

        // Storage permissions and a mounted external storage are needed before the download can be
        // written to disk.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it resolved in an earlier test, whose storage dir is gone.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Every screen opened after this shows the update dialog with the published description;
        // the 200000-byte file gives the download real content to fetch.
        server.publishVersion("99.0.0", "New signing screens", false, new byte[200000]);
        LoginRegisterActivity cancelled = (LoginRegisterActivity) open(LoginRegisterActivity.class);
        StandIn.await(() -> cancelled.updateDialog != null && cancelled.updateDialog.isShowing());
        // Cancelling closes the dialog and never creates a download dialog.
        StandIn.tap(cancelled.updateDialog.tvCancelUpdate);
        assertTrue(cancelled.downloadDialog == null && !cancelled.updateDialog.isShowing());
        // A fresh screen is opened because the cancelled one no longer shows the update dialog.
        LoginRegisterActivity screen = (LoginRegisterActivity) open(LoginRegisterActivity.class);
        StandIn.await(() -> screen.updateDialog != null && screen.updateDialog.isShowing());
        assertEquals("New signing screens", screen.updateDialog.tvContentShow.getText().toString());

        // After starting the install the app ends its process; here System.exit is turned into an exception.
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission so that nothing else is blocked. It turns only
        // System.exit into a SecurityException whose message starts with "exit".
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        boolean exited = false;
        try {
            StandIn.tap(screen.updateDialog.btUpdateNow);
            assertTrue(screen.downloadDialog.isShowing());
            // The condition never holds, so the wait ends only when something throws; the expected
            // case is the exit after the install starts.
            StandIn.await(() -> false);
        } catch (SecurityException exit) {
            // Any other SecurityException is rethrown so that a real failure is not mistaken for
            // the app exiting.
            if (!String.valueOf(exit.getMessage()).startsWith("exit")) throw exit;
            exited = true;
        } finally {
            // Restored in finally so the later tests run under the original security manager even
            // if this one fails.
            System.setSecurityManager(before);
        }
        assertTrue(exited);
        // Progress at 100 shows the whole file was downloaded before the install was started.
        assertEquals(100, screen.downloadDialog.npbProgressShow.progress);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If no install activity was started, the assertion message is the latest toast, which
        // names the failure.
        assertNotNull(ShadowToast.getTextOfLatestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Puts the old version back so the later tests that open LoginRegisterActivity get no
        // update dialog.
        server.publishVersion("0.0.1", "old", false, new byte[1]);
    }

    @Test
    public void j02UpdateThatCannotBeSavedSaysInstallFailedAndStays() throws Exception {
        StandInServer server = StandIn.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A folder already holds the APK's name, so the file cannot be written.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "dzonesign/newVersion_98.0.0.apk").mkdirs());
        server.publishVersion("98.0.0", "New signing screens", false, new byte[200000]);
        LoginRegisterActivity screen = (LoginRegisterActivity) open(LoginRegisterActivity.class);
        StandIn.await(() -> screen.updateDialog != null && screen.updateDialog.isShowing());
        SecurityManager before = System.getSecurityManager();
        // The same exit trap as above, so an unexpected exit surfaces as an exception instead of
        // ending the run.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            StandIn.tap(screen.updateDialog.btUpdateNow);
            // The test waits for the exact install-failed toast text rather than a fixed delay.
            StandIn.await(() -> "安装失败！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setSecurityManager(before);
            server.publishVersion("0.0.1", "old", false, new byte[1]);
        }
        // After the failure the screen stays open, downloading is back to false, and no install
        // activity was started.
        assertFalse(screen.isFinishing() || screen.downloading);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void j03SignInRemembersThePasswordOrNot() throws Exception {
        StandIn.server();
        StandIn.registerPerson("13900000301", "Abc12345");
        SignInActivity signIn = (SignInActivity) open(SignInActivity.class);
        type(signIn, R.id.etPhoneInput, "13900000301");
        type(signIn, R.id.etPassInput, "Abc12345");
        // Ticking remember-password on the first sign-in makes the next opening of the screen fill
        // in the password.
        StandIn.tap(signIn.findViewById(R.id.cbRememberPass));
        StandIn.tap(signIn.findViewById(R.id.btSignIn));
        assertEquals(MainPageActivity.class, StandIn.next().getClass());
        assertEquals("13900000301", BaseApplication.getInstance().getUserData().getLoginAccount());

        signIn = (SignInActivity) open(SignInActivity.class);
        assertEquals("Abc12345", ((TextView) signIn.findViewById(R.id.etPassInput)).getText().toString());
        // This tap unticks the box before signing in again. On the third opening the account is
        // still filled in but the password field is empty.
        StandIn.tap(signIn.findViewById(R.id.cbRememberPass));
        StandIn.tap(signIn.findViewById(R.id.btSignIn));
        StandIn.next();
        signIn = (SignInActivity) open(SignInActivity.class);
        assertEquals("13900000301", ((TextView) signIn.findViewById(R.id.etPhoneInput)).getText().toString());
        assertEquals("", ((TextView) signIn.findViewById(R.id.etPassInput)).getText().toString());
    }

    @Test
    public void j03SignInRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        StandIn.registerPerson("13900000302", "Abc12345");
        SignInActivity signIn = (SignInActivity) open(SignInActivity.class);
        type(signIn, R.id.etPhoneInput, "");
        type(signIn, R.id.etPassInput, "Abc12345");
        // An empty account is refused on the device with the app's own string, before any request
        // is sent.
        assertEquals(signIn.getString(R.string.activity_sign_in_null_user), toastAfter(signIn, R.id.btSignIn));
        type(signIn, R.id.etPhoneInput, "13900000302");
        type(signIn, R.id.etPassInput, "");
        assertEquals(signIn.getString(R.string.activity_sign_in_null_pass), toastAfter(signIn, R.id.btSignIn));
        type(signIn, R.id.etPassInput, "Wrong999");
        // The expected text is the server's own msg for the same wrong login, so this checks that
        // the app shows the server's message unchanged.
        String refused = StandIn.call("eseal-usermanage/login", null, login("13900000302", "Wrong999")).getString("msg");
        assertEquals(refused, toastAfter(signIn, R.id.btSignIn));
        // After a refusal the sign-in button is enabled again and the screen stays open for
        // another try.
        assertTrue(signIn.findViewById(R.id.btSignIn).isEnabled());
        assertFalse(signIn.isFinishing());
    }

    /**
     * Optionally switches to company registration, then requests a code and waits until the code
     * button is disabled and a toast has appeared. It then fills in the code the server last
     * issued for that account and the same valid password twice (Abc12345: eight letters and
     * digits). The screen it returns is ready for btRegisterUser.
     */
    private RegisterUserActivity registerScreen(String account, boolean company) throws Exception {
        RegisterUserActivity register = (RegisterUserActivity) open(RegisterUserActivity.class);
        if (company) StandIn.tap(register.rbCompanyRegister);
        type(register, R.id.etPhoneInput, account);
        StandIn.tap(register.btGetCode);
        StandIn.await(() -> !register.btGetCode.isEnabled() && ShadowToast.getTextOfLatestToast() != null);
        type(register, R.id.etCodeInput, StandIn.server().lastCode(account));
        type(register, R.id.etPassInput, "Abc12345");
        type(register, R.id.etAgainInput, "Abc12345");
        return register;
    }

    @Test
    public void j04RegisterAPersonThenSignedIn() throws Exception {
        RegisterUserActivity register = registerScreen("13900000401", false);
        StandIn.tap(register.btRegisterUser);
        // Registration also signs the user in: the main page opens and BaseApplication holds the
        // new account.
        MainPageActivity main = (MainPageActivity) StandIn.next();
        assertEquals("13900000401", BaseApplication.getInstance().getUserData().getLoginAccount());
        assertNotNull(main);
        assertEquals(200, code("eseal-usermanage/login", null, login("13900000401", "Abc12345")));
    }

    @Test
    public void j05RegisterACompanyByEmailThenSignedIn() throws Exception {
        RegisterUserActivity register = registerScreen("firm405@example.com", true);
        StandIn.tap(register.btRegisterUser);
        assertEquals(MainPageActivity.class, StandIn.next().getClass());
        // Registering through the company option stores a userType of 1.
        assertEquals(1, BaseApplication.getInstance().getUserData().getUserType());
        assertEquals(200, code("eseal-usermanage/login", null, login("firm405@example.com", "Abc12345")));
    }

    @Test
    public void j04RegisterRefusesATakenAccountAWrongCodeAndUnequalPasswords() throws Exception {
        StandIn.registerPerson("13900000402", "Abc12345");
        RegisterUserActivity register = (RegisterUserActivity) open(RegisterUserActivity.class);
        type(register, R.id.etPhoneInput, "13900000402");
        // Asking for a code for an account that is already registered is refused with
        // activity_register_user_account.
        assertEquals(register.getString(R.string.activity_register_user_account), toastAfter(register, R.id.btGetCode));

        register = registerScreen("13900000403", false);
        // A confirmation that differs by one extra digit is caught by the compare check before
        // anything is sent.
        type(register, R.id.etAgainInput, "Abc123456");
        assertEquals(register.getString(R.string.activity_register_user_compare), toastAfter(register, R.id.btRegisterUser));
        type(register, R.id.etAgainInput, "Abc12345");
        String good = StandIn.server().lastCode("13900000403");
        // Picks a code that cannot match the issued one: 111111 if the real code happens to be
        // 000000, otherwise 000000.
        type(register, R.id.etCodeInput, good.equals("000000") ? "111111" : "000000");
        String toast = toastAfter(register, R.id.btRegisterUser);
        assertFalse(toast.equals(register.getString(R.string.activity_register_user_success)));
        assertFalse(register.isFinishing());
        // A login answer of 400 shows the refused registration created no account.
        assertEquals(400, code("eseal-usermanage/login", null, login("13900000403", "Abc12345")));
    }

    /** The page the stand-in serves at the address that WebRule loads. */
    private static String served(WebRuleActivity rule, String expectedUrl) throws Exception {
        // The WebView is shadowed and only records the address it was asked to load. The page
        // itself is therefore fetched directly with OkHttp to check what is served there.
        String url = shadowOf(rule.wvAllRule).getLastLoadedUrl();
        assertEquals(expectedUrl, url);
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void j06RulesOpenInWebRuleWithTheirTitles() throws Exception {
        RegisterUserActivity register = (RegisterUserActivity) open(RegisterUserActivity.class);
        // The rule pages sit on the same host as the API: the /v2/ segment of the base URL is
        // replaced, so a base ending in /v2/ becomes …/web/index.html#/userProtocol for the user
        // rule.
        String page = StandIn.server().baseUrl().replace("/v2/", "/web/index.html#/");
        StandIn.tap(register.tvUserRule);
        WebRuleActivity user = (WebRuleActivity) StandIn.next();
        assertEquals(user.getString(R.string.label_tvUserRule), user.tvTitleShow.getText().toString());
        assertTrue(served(user, page + "userProtocol").contains("<h2>User Agreement</h2>"));
        StandIn.tap(register.tvPrivacyRule);
        WebRuleActivity privacy = (WebRuleActivity) StandIn.next();
        assertEquals(privacy.getString(R.string.label_tvPrivacyRule), privacy.tvTitleShow.getText().toString());
        assertTrue(served(privacy, page + "privacyProtocol").contains("<h2>Privacy Policy</h2>"));
    }

    @Test
    public void j07ResetAForgottenPasswordThenSignIn() throws Exception {
        StandIn.registerPerson("13900000701", "Abc12345");
        SignInActivity signIn = (SignInActivity) open(SignInActivity.class);
        // The reset screen is reached through the sign-in screen's forgotten-password link, not
        // opened directly.
        StandIn.tap(signIn.tvForgetPass);
        ForgetPassActivity forget = (ForgetPassActivity) StandIn.next();
        type(forget, R.id.etPhoneInput, "13900000701");
        // The toast is ignored; this tap only makes the server issue a code, which is then read
        // back with lastCode.
        toastAfter(forget, R.id.btGetCode);
        type(forget, R.id.etCodeInput, StandIn.server().lastCode("13900000701"));
        type(forget, R.id.etPassInput, "Newpass77");
        type(forget, R.id.etAgainInput, "Newpass77");
        assertEquals(forget.getString(R.string.activity_forget_pass_success), toastAfter(forget, R.id.btRegisterUser));
        // A successful reset finishes the reset screen and opens sign-in, where the new password
        // must work.
        SignInActivity again = (SignInActivity) StandIn.next();
        assertTrue(forget.isFinishing());
        type(again, R.id.etPhoneInput, "13900000701");
        type(again, R.id.etPassInput, "Newpass77");
        StandIn.tap(again.btSignIn);
        assertEquals(MainPageActivity.class, StandIn.next().getClass());
    }

    @Test
    public void j07ResetRefusesAWrongCode() throws Exception {
        StandIn.registerPerson("13900000702", "Abc12345");
        ForgetPassActivity forget = (ForgetPassActivity) open(ForgetPassActivity.class);
        // A ten-digit number is refused as a phone number before any code is requested.
        type(forget, R.id.etPhoneInput, "1390000070");
        assertEquals(forget.getString(R.string.activity_forget_pass_phone_null), toastAfter(forget, R.id.btGetCode));
        type(forget, R.id.etPhoneInput, "13900000702");
        toastAfter(forget, R.id.btGetCode);
        String good = StandIn.server().lastCode("13900000702");
        type(forget, R.id.etCodeInput, good.equals("000000") ? "111111" : "000000");
        type(forget, R.id.etPassInput, "Newpass77");
        type(forget, R.id.etAgainInput, "Newpass77");
        assertFalse(toastAfter(forget, R.id.btRegisterUser).equals(forget.getString(R.string.activity_forget_pass_success)));
        // The old password still logs in, proving that the refused reset changed nothing on the
        // server.
        assertEquals(200, code("eseal-usermanage/login", null, login("13900000702", "Abc12345")));
    }

    @Test
    public void j08ChangeThePasswordWithTheOldOneChecked() throws Exception {
        StandIn.registerPerson("13900000801", "Abc12345");
        // ChangePass is opened as a signed-in user, since changing a password needs an existing
        // session.
        StandIn.signIn("13900000801", "Abc12345");
        ChangePassActivity change = (ChangePassActivity) open(ChangePassActivity.class);
        // An empty old password is refused on the device, before the server is asked.
        type(change, R.id.etBeforeInput, "");
        assertEquals(change.getString(R.string.activity_change_pass_before_null), toastAfter(change, R.id.btRegisterUser));
        type(change, R.id.etBeforeInput, "Wrong999");
        type(change, R.id.etPassInput, "Newpass88");
        type(change, R.id.etAgainInput, "Newpass88");
        // A wrong old password is refused by the server; the screen stays open so the user can
        // retry.
        assertFalse(toastAfter(change, R.id.btRegisterUser).equals(change.getString(R.string.activity_change_pass_success)));
        assertFalse(change.isFinishing());
        type(change, R.id.etBeforeInput, "Abc12345");
        // Only after the correct old password does the success toast appear and the screen finish,
        // and the server then accepts the new password.
        assertEquals(change.getString(R.string.activity_change_pass_success), toastAfter(change, R.id.btRegisterUser));
        assertTrue(change.isFinishing());
        assertEquals(200, code("eseal-usermanage/login", null, login("13900000801", "Newpass88")));
    }

    @Test
    public void j09SignOutFromTheDrawerAndAnExpiredSessionOpenSignIn() throws Exception {
        StandIn.registerPerson("13900000901", "Abc12345");
        MainPageActivity main = StandIn.signIn("13900000901", "Abc12345");
        // Tapping the exit entry in the drawer signs out and opens the sign-in screen.
        StandIn.tap(StandIn.drawer(main, R.id.llExitNow));
        assertEquals(SignInActivity.class, StandIn.next().getClass());

        main = StandIn.signIn("13900000901", "Abc12345");
        // Fetching another token for the same account leaves the open main page holding an older
        // session. Its next refresh is answered as expired and sends the user to sign in.
        StandIn.token("13900000901", "Abc12345");
        // Clearing the toasts first means the assertion below can only see a toast raised by this
        // refresh.
        ShadowToast.reset();
        main.refreshData();
        assertEquals(SignInActivity.class, StandIn.next().getClass());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j10ACrashLogIsSentAtTheNextStartAndCleared() throws Exception {
        StandInServer server = StandIn.server();
        SystemErrorHandler handler = SystemErrorHandler.getInstance();
        // A no-op previous handler lets the simulated crash be recorded without passing the
        // exception on to the runner or ending the process.
        handler.previousHandler = (thread, ex) -> { };
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash j10"));
        // The handler stores the crash text in preferences under errorLogKey, ready to be sent at
        // the next start.
        assertTrue(PreferencesUtility.getString(SystemErrorHandler.errorLogKey).contains("crash j10"));

        // Running the application's onCreate again acts as the next start. The stored log is
        // posted as feedback and the key is emptied, which the await waits for.
        RuntimeEnvironment.getApplication().onCreate();
        StandIn.await(() -> PreferencesUtility.getString(SystemErrorHandler.errorLogKey).isEmpty());
        // The latest feedback entry must carry type android and the crash text in its context
        // field.
        JSONObject sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals("android", sent.getString("type"));
        assertTrue(sent.getString("context").contains("crash j10"));
    }
}
