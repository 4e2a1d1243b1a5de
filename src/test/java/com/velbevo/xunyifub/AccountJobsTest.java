/*
 * Robolectric tests that drive the account screens through their views against a test server whose
 * data they edit through server.data. They check toasts, started activities, view text and the
 * stored server records. The reset and change flows end by proving the new password, either by
 * logging in with it again or by reading the agent record. The After hook resets
 * MainActivity.passwordChanged, a static flag the password tests set, so it cannot leak into later
 * tests.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velbevo.xunyifub.activity.*;
import com.velbevo.xunyifub.config.URLManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The jobs of passwords, the profile, notices and help. */
public class AccountJobsTest extends AppTest {

    @After
    public void forgetTheChangedPassword() {
        MainActivity.passwordChanged = false;
    }

    /** Opens the main screen, its "me" tab and one of its entries, and returns that screen. */
    private <T extends Activity> T fromMeTab(int entry, Class<T> screen) throws Exception {
        // Uses agent 8800001 with its stock password, then waits until the stored agent number
        // matches, so the entries opened afterwards see this agent.
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor("the agent profile", () -> BaseApplication.get("num", "").equals("8800001"));
        main.findViewById(R.id.ll_setting).performClick();
        // Advances the main looper by one second and runs the tasks due in that time, so the tab's
        // views are in place before the entry is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(entry).performClick();
        // started(screen) supplies the intent that the click launched, and the screen is opened
        // with it so it receives its extras.
        return open(screen, started(screen));
    }

    private String sentCode(String mobile) throws Exception {
        String[] code = new String[1];
        // The code is taken from the server's smsCodes record for that mobile once the record
        // exists, not from the device.
        waitFor("the code sent to " + mobile, () -> recordOrNull("smsCodes", "mobile", mobile) != null);
        return record("smsCodes", "mobile", mobile).get("captcha").getAsString();
    }

    private String password(String agentNum) {
        // Reads the password from the server's agents record, so a test proves that the change
        // reached the server and not only the UI.
        return record("agents", "agentNum", agentNum).get("password").getAsString();
    }

    private static void logsIn(String agentNum, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        type(login, R.id.agent_num, agentNum);
        type(login, R.id.password, password);
        tap(login, R.id.login);
        // The login counts as passed when MainActivity is started.
        started(MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // With no agent number, the tap only toasts; after one is typed, the same tap starts the
        // reset screen.
        tap(login, R.id.forget_pwd);
        assertEquals("请先输入代理号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.agent_num, "8800001");
        tap(login, R.id.forget_pwd);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, started(ForgetPwdActivity.class));
        // The phone number is shown masked, keeping the first three and last four digits:
        // 13800000001 appears as 138****0001.
        waitFor("the phone", () -> text(forget.getWindow().getDecorView(), R.id.phone_text).equals("138****0001"));

        tap(forget, R.id.yanzhengma);
        String code = sentCode("13800000001");
        // The code is sent with a success toast, and the reset screen stays open.
        toast("操作成功");
        assertFalse(forget.isFinishing());

        // Picks a captcha that is sure to differ from the sent one: 111111 if the code is 000000,
        // otherwise 000000.
        type(forget, R.id.captcha, "000000".equals(code) ? "111111" : "000000");
        type(forget, R.id.et_new_pass, "newpass1");
        type(forget, R.id.et_new_pass_confirm, "newpass2");
        tap(forget, R.id.bt_login);
        // The mismatch is refused locally, since its toast is read right after the tap without
        // waiting.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_new_pass_confirm, "newpass1");
        tap(forget, R.id.bt_login);
        // A wrong code is refused by the server, so its toast is awaited, and the screen stays
        // open.
        toast("验证码错误");
        assertFalse(forget.isFinishing());

        type(forget, R.id.captcha, code);
        tap(forget, R.id.bt_login);
        waitFor("the reset", forget::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Logging in with newpass1 shows the server stored the reset password.
        logsIn("8800001", "newpass1");
    }

    private static void changeFrom(ChangePwdActivity change, String old, String pwd, String confirm) {
        type(change, R.id.old_pwb, old);
        type(change, R.id.new_pwb, pwd);
        type(change, R.id.confirm, confirm);
        tap(change, R.id.bt_submit);
    }

    @Test
    public void initialPasswordIsChangedWithTheOldOneAndTheNewOneLogsIn() throws Exception {
        // Gives the first agent the password 123456, to which the main screen answers with the
        // change-initial-password prompt.
        server.data.getAsJsonArray("agents").get(0).getAsJsonObject().addProperty("password", "123456");
        loggedIn("8800001", "123456");
        open(MainActivity.class, new Intent());
        // Confirming the prompt starts ChangePwdActivity.
        click(dialogWith("为了您的账户安全，请修改初始密码！"), R.id.bt_confirm);
        ChangePwdActivity change = open(ChangePwdActivity.class, started(ChangePwdActivity.class));

        // Each row holds the old password, the new one, the confirmation and the expected toast;
        // every row is refused locally, since each toast is read right after the tap. The fifth
        // row shows that a trailing space in the new password is not trimmed, so it fails to
        // match; the last row refuses 123456 as a new password.
        String[][] refused = {{"", "newpass1", "newpass1", "原密码不能为空"}, {"123456", "", "newpass1", "新密码不能为空"},
                {"123456", "newpass1", "", "请确认密码"}, {"123456", "newpass1", "newpass2", "密码不一致"},
                {"123456", "newpass1 ", "newpass1", "密码不一致"},
                {"123456", "123456", "123456", "密码不能为123456"}};
        for (String[] fields : refused) {
            changeFrom(change, fields[0], fields[1], fields[2]);
            assertEquals(fields[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong old password passes the local checks and is refused by the server, so this toast
        // is awaited.
        changeFrom(change, "654321", "newpass1", "newpass1");
        toast("原密码错误");
        assertFalse(change.isFinishing());

        changeFrom(change, "123456", "newpass1", "newpass1");
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change clears the login flag and sets MainActivity.passwordChanged, and the
        // new password then logs in.
        assertFalse(BaseApplication.get("isLogin", true));
        assertTrue(MainActivity.passwordChanged);
        logsIn("8800001", "newpass1");
    }

    @Test
    public void passwordIsChangedBySmsCode() throws Exception {
        ChangePwdCodeActivity change = fromMeTab(R.id.ll_change_pwd, ChangePwdCodeActivity.class);
        waitFor("the phone", () -> text(change.getWindow().getDecorView(), R.id.phone_text).equals("138****0001"));
        tap(change, R.id.bt_submit);
        // An empty code is refused locally before anything is sent.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        tap(change, R.id.yanzhengma);
        String code = sentCode("13800000001");
        toast("操作成功");
        type(change, R.id.captcha, code);
        // New 123456 with confirmation 654321 yields the 123456 toast rather than the mismatch
        // one, so the 123456 rule is checked first.
        type(change, R.id.new_pwb, "123456");
        type(change, R.id.confirm, "654321");
        tap(change, R.id.bt_submit);
        assertEquals("密码不能为123456", ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_pwb, "newpass1");
        type(change, R.id.confirm, "newpass1");
        tap(change, R.id.bt_submit);
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.passwordChanged);
        assertEquals("newpass1", password("8800001"));
    }

    @Test
    public void passwordIsSetAfterTheIdentityCheck() throws Exception {
        ChangePwdCodeActivity change = fromMeTab(R.id.ll_change_pwd, ChangePwdCodeActivity.class);
        // tv_change finishes this screen and starts the identity check.
        tap(change, R.id.tv_change);
        assertTrue(change.isFinishing());
        CheckSelfActivity check = open(CheckSelfActivity.class, started(CheckSelfActivity.class));
        // The hints show this agent's stored name and ID number masked.
        assertEquals("张*", ((EditText) check.findViewById(R.id.et_name)).getHint().toString());
        assertEquals("1101**************", ((EditText) check.findViewById(R.id.et_id)).getHint().toString());
        tap(check, R.id.bt_next);
        // With both fields empty, the toast asks for the ID number.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());

        type(check, R.id.et_name, "张伟");
        type(check, R.id.et_id, "110101199003070000");
        tap(check, R.id.bt_next);
        // A mismatched identity is refused by the server and the ID field is cleared, so both
        // fields are retyped for the next try.
        toast("身份信息不符");
        assertEquals("", text(check.getWindow().getDecorView(), R.id.et_id));
        type(check, R.id.et_name, "张伟");
        type(check, R.id.et_id, "110101199003071234");
        tap(check, R.id.bt_next);
        CheckPasswordActivity set = open(CheckPasswordActivity.class, started(CheckPasswordActivity.class));
        // A matching identity starts the password screen and finishes the check screen.
        assertTrue(check.isFinishing());

        type(set, R.id.new_pwb, "newpass1");
        type(set, R.id.confirm, "newpass2");
        tap(set, R.id.bt_submit);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.confirm, "newpass1");
        tap(set, R.id.bt_submit);
        waitFor("the change", set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.passwordChanged);
        assertEquals("newpass1", password("8800001"));
    }

    @Test
    public void profileShowsTheAgentsDataWithTheNumbersDecodedAndMasked() throws Exception {
        PersonalInforActivity profile = fromMeTab(R.id.ll_person_info, PersonalInforActivity.class);
        View root = profile.getWindow().getDecorView();
        // Waits for the profile on the agent number field, then reads the other fields at once.
        waitFor("the profile", () -> text(root, R.id.et_business_reg_number).equals("8800001"));
        assertEquals("迅亿商务一部", text(root, R.id.et_business_reg_name));
        assertEquals("91110105MA01ABCD2X", text(root, R.id.et_business_registration_number));
        assertEquals("北京市朝阳区建国路88号", text(root, R.id.et_reg_addr));
        // Personal numbers arrive masked: the name keeps its first character, the ID and the card
        // their first six and last four digits, and the phone its last four.
        assertEquals("张*", text(root, R.id.et_legal_person));
        assertEquals("110101********1234", text(root, R.id.et_corporate_identification_number));
        assertEquals("*******0001", text(root, R.id.et_contact_number));
        assertEquals("622202*********3445", text(root, R.id.et_bank_card_number));
        assertEquals("中国工商银行", text(root, R.id.tv_head_bank));
        assertEquals("北京市北京市", text(root, R.id.bank_provinces_and_city));
    }

    @Test
    public void registrationHandsTheNameAndPasswordBackToTheLoginScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Starts registration for a result from the login screen, so the result can be handed back
        // below.
        login.startActivityForResult(new Intent(login, RegisterActivity.class), URLManager.REQUEST_FORM_REGISTER);
        RegisterActivity register = open(RegisterActivity.class, started(RegisterActivity.class));
        type(register, R.id.phone, "13900000009");
        tap(register, R.id.get_verify_code);
        toast("验证码已发送，请注意查收");
        type(register, R.id.pwd, "regpass1");
        type(register, R.id.verify_code, sentCode("13900000009"));
        type(register, R.id.invite_code, "8899999");
        tap(register, R.id.to_register);
        // An unknown invite code is refused by the server, and the code button shows its send
        // label again.
        toast("邀请码无效");
        assertEquals("发送验证码", text(register.getWindow().getDecorView(), R.id.get_verify_code));

        type(register, R.id.invite_code, "8800001");
        tap(register, R.id.to_register);
        waitFor("the registration", register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // receiveResult hands register's result intent to the login screen as if that screen had
        // returned, and login fills in the number and password from it.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("13900000009", text(login.getWindow().getDecorView(), R.id.agent_num));
        assertEquals("regpass1", text(login.getWindow().getDecorView(), R.id.password));
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        tap(login, R.id.login);
        started(MainActivity.class);
    }

    @Test
    public void noticesAreListedOrTheEmptyStateShown() throws Exception {
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.iv_message).performClick();
        MessageActivity messages = open(MessageActivity.class, started(MessageActivity.class));
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.message_list);
        waitFor("the notices", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("系统升级通知", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("11月分润已于12月10日发放，请注意查收。", text(list.getChildAt(1), R.id.tv_content));
        assertEquals("2026-12-10 10:30:00", text(list.getChildAt(1), R.id.tv_time));

        // Removes index 1 before index 0, so the second removal is not shifted.
        server.data.getAsJsonArray("notices").remove(1);
        server.data.getAsJsonArray("notices").remove(0);
        MessageActivity none = open(MessageActivity.class, new Intent());
        waitFor("the empty state", () -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.message_list).getVisibility());
    }

    @Test
    public void noticeCentreShowsTenNoticesAndTheNextPageAtTheEnd() throws Exception {
        // Adds ten notices, numbered 3 to 12, to the two already present, for 12 in all, so a
        // first page of ten leaves two for the second page.
        for (int i = 3; i <= 12; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "通知" + i);
            notice.addProperty("content", "内容" + i);
            notice.addProperty("createTime", "2026-12-01 09:00:00");
            server.data.getAsJsonArray("notices").add(notice);
        }
        SysMsgActivity centre = fromMeTab(R.id.ll_sys_msg, SysMsgActivity.class);
        ListView list = (ListView) centre.findViewById(R.id.listView);
        // The adapter count includes header and footer rows, so the test waits for more than 10
        // and then counts items net of those rows.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() > 10);
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("系统升级通知", text(first, R.id.title));
        assertEquals("2026-12-15 09:00:00", text(first, R.id.time));
        assertEquals("本周六凌晨2点至4点系统升级，期间暂停交易查询。", text(first, R.id.msg_content));

        // Scrolled to the last notice, with the footer after it in view.
        list.setSelection(9);
        // Lets the selection lay out before the scroll callback is fed in by hand.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Calls the activity's scroll listener directly with IDLE, as a real scroll coming to rest
        // at the end would.
        centre.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds the remaining two notices, for 12 in total.
        waitFor("the second page", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12);
    }

    @Test
    public void helpListsTheTutorialsAndOneOpensWithItsPages() throws Exception {
        HelpActivity help = fromMeTab(R.id.ll_help, HelpActivity.class);
        RecyclerView top = (RecyclerView) help.findViewById(R.id.top_list);
        RecyclerView content = (RecyclerView) help.findViewById(R.id.content_list);
        // Both lists show two tutorials.
        waitFor("the tutorials", () -> top.getChildCount() == 2 && content.getChildCount() == 2);
        assertEquals("如何登录", text(top.getChildAt(0), R.id.tv_title));
        assertEquals("终端入库与下发", text(content.getChildAt(0), R.id.tv_title));

        content.getChildAt(0).performClick();
        Intent detail = started(HelpDetailActivity.class);
        // The tapped tutorial's id travels to the detail screen as the id extra.
        assertEquals("T003", detail.getStringExtra("id"));
        HelpDetailActivity pages = open(HelpDetailActivity.class, detail);
        assertEquals("终端入库与下发", text(pages.getWindow().getDecorView(), R.id.top_title));
        waitFor("the pages", () -> ((LinearLayout) pages.findViewById(R.id.ll_detail)).getChildCount() == 2);
    }

    @Test
    public void helpScreensCloseTheirLoadingTipWhenTheServerIsDown() throws Exception {
        // With the server stopped, the requests fail, and the test checks that both screens still
        // close their loading tips.
        server.stop();
        HelpActivity help = open(HelpActivity.class, new Intent());
        HelpDetailActivity pages = open(HelpDetailActivity.class, new Intent().putExtra("id", "T003"));
        waitFor("the tips to close", () -> !help.getTipDialog().isShowing() && !pages.getTipDialog().isShowing());
    }

    @Test
    public void wechatPageCopiesTheAccountAndOpensWechatOrAsksToInstallIt() throws Exception {
        FocusWechatActivity wechat = fromMeTab(R.id.ll_wechat, FocusWechatActivity.class);
        tap(wechat, R.id.bt_yes);
        // The account name is copied to the clipboard before the app is opened.
        assertEquals("示例公众号", ((ClipboardManager) wechat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With the app resolvable, the tap starts its launcher activity by class name.
        assertEquals("com.tencent.mm.ui.LauncherUI", opened.getComponent().getClassName());

        // checkActivities(true) makes starting an unresolvable intent throw, and the page answers
        // that case with the download toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(wechat, R.id.bt_yes);
        assertEquals("请下载微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
