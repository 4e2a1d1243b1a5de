/*
 * Follows the app from the splash screen to the main screen: the first-run service dialog and its
 * stored answer, the login checks and the kept login, the agreement page, and leaving main with
 * back presses. Each test reads the values stored in BaseApplication and the intents the screens
 * start to tell which way the app went.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velbevo.xunyifub.activity.LoginActivity;
import com.velbevo.xunyifub.activity.SplashActivity;
import com.velbevo.xunyifub.activity.WebPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The jobs from the launcher to the main screen. */
public class StartJobsTest extends AppTest {

    @Test
    public void firstStartShowsVersionThenServiceDialogAndLaterStartsSkipIt() throws Exception {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        // The splash screen shows the version name and code. After its 500 ms delay it shows the
        // service dialog, and agreeing stores service=1 and goes to login.
        assertEquals("版本名称：1.0.0", text(splash.getWindow().getDecorView(), R.id.now_version));
        assertEquals("版本号：1", text(splash.getWindow().getDecorView(), R.id.now_code));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        click(dialogWith("同意"), R.id.bt_confirm);
        assertEquals("1", BaseApplication.get("service", "0"));
        started(LoginActivity.class);

        // On a second start the latest dialog is still the first one, so no new dialog appeared,
        // and login starts directly.
        Dialog shown = ShadowDialog.getLatestDialog();
        open(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shown == ShadowDialog.getLatestDialog());
        started(LoginActivity.class);
    }

    @Test
    public void cancellingTheServiceDialogClosesTheApp() throws Exception {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Refusing finishes the splash screen, leaves service at 0 and starts nothing.
        click(dialogWith("不同意"), R.id.bt_cancel);
        assertTrue(splash.isFinishing());
        assertEquals("0", BaseApplication.get("service", "0"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Sets the agreement box and both fields, then clicks login and idles so that a check's toast
     * is already shown.
     */
    private static void login(LoginActivity login, boolean ticked, String agentNum, String password) {
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(ticked);
        ((EditText) login.findViewById(R.id.agent_num)).setText(agentNum);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loginChecksItsFieldsThenOpensMainAndIsKept() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The checks run in this order: agreement box, agent number, password.
        login(login, false, "8800001", "xyf2026");
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        login(login, true, "", "xyf2026");
        assertEquals("请输入代理号", ShadowToast.getTextOfLatestToast());
        login(login, true, "8800001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, true, "8800001", "xyf2026");
        // A valid login stores isLogin and a token, and a later splash start goes straight to
        // main.
        started(MainActivity.class);
        assertTrue(BaseApplication.get("isLogin", false));
        assertFalse(BaseApplication.getToken().isEmpty());

        open(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        started(MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheInitialPasswordGoesBackToLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // A wrong password shows the server's message and leaves the login screen open.
        login(login, true, "8800001", "wrong");
        waitFor("the server's message", () -> "代理号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Agent 8800002 logs in with its initial password, and the next splash start goes back to
        // login instead of main.
        login(login, true, "8800002", "123456");
        started(MainActivity.class);
        open(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        started(LoginActivity.class);
    }

    @Test
    public void agreementLinkOpensTheWebPageWithItsTitle() throws Exception {
        // The agreement link passes its title as an extra, and the web page shows it as its
        // heading.
        open(LoginActivity.class, new Intent()).findViewById(R.id.service).performClick();
        Intent web = started(WebPageActivity.class);
        assertEquals("用户协议", web.getStringExtra("title"));
        WebPageActivity page = open(WebPageActivity.class, web);
        assertEquals("用户协议", text(page.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        // The first back press is consumed without finishing. The second press in a row finishes
        // main.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(main.isFinishing());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.isFinishing());
    }
}
