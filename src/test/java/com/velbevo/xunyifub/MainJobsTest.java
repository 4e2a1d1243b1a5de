/*
 * Drives the main screen under Robolectric against a test server whose data a test may edit before
 * start-up. Agent 8800001 with password xyf2026 sees the full start-up chain: the notices dialog,
 * then the negative-profit prompt, then the ad pager. Agent 8800002 with 123456 hits the
 * video-check prompt and has aggregation closed. Other tests switch tabs, click every home entry
 * and grid cell, filter and save share posters, and use the me tab. Each test reaches its state
 * only through the dialogs and clicks it performs in order.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import com.velbevo.xunyifub.activity.*;
import com.velbevo.xunyifub.liveness.XyfLivenessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the main screen: its start-up chain, its tabs, the home and the "me" tab. */
public class MainJobsTest extends AppTest {

    /**
     * The agent is logged in before MainActivity opens with an empty intent, so the screen starts
     * signed in; each call opens a fresh activity and restarts the start-up chain.
     */
    private MainActivity main(String agentNum, String password) {
        loggedIn(agentNum, password);
        return open(MainActivity.class, new Intent());
    }

    @Test
    public void startUpChainGoesFromNoticesToNegativeProfitToAdsAndAnAdOpensItsPage() throws Exception {
        main("8800001", "xyf2026");
        // The empty-string default means this only passes once the app has stored "1" for this
        // agent's video check.
        assertEquals("1", BaseApplication.get("videocheck", ""));
        // The negative button dismisses the notices and moves the chain on, whereas the positive
        // button opens MessageActivity.
        click(dialogWith("您有2条公告"), R.id.bt_negative);
        click(dialogWith("您的账户存在负利润，是否直接前往处理？"), R.id.bt_negative);
        // Requiring the latest dialog to be both showing and holding a ViewPager stops an earlier
        // chain dialog from satisfying the wait.
        waitFor("the ad pages", () -> ShadowDialog.getLatestDialog().isShowing() && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class) != null);
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        // The single ad page is child 0, and clicking it must start WebPageActivity carrying that
        // ad's title and url as extras.
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent web = started(WebPageActivity.class);
        assertEquals("年终冲量活动", web.getStringExtra("title"));
        assertEquals("http://www.example/activity/year-end.html", web.getStringExtra("url"));
    }

    @Test
    public void noticeDetailsAndNegativeProfitLeadToTheirScreens() throws Exception {
        main("8800001", "xyf2026");
        click(dialogWith("您有2条公告"), R.id.bt_positive);
        started(MessageActivity.class);

        // A second main call opens a new MainActivity, so the notices dialog appears again and the
        // other branch of the chain can be tested.
        main("8800001", "xyf2026");
        click(dialogWith("您有2条公告"), R.id.bt_negative);
        click(dialogWith("负利润"), R.id.bt_positive);
        started(MinusProfitActivity.class);
    }

    @Test
    public void anAgentWithoutVideoCheckIsSentToLivenessOrLoggedOut() throws Exception {
        // The camera permission is granted before opening, so confirming the prompt is tested with
        // the camera already available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main("8800002", "123456");
        click(dialogWith("您还没有视频认证，请先视频认证！"), R.id.bt_positive);
        Intent liveness = started(XyfLivenessActivity.class);
        // The liveness screen receives agent 8800002's corporation name and ID number as extras.
        assertEquals("李娜", liveness.getStringExtra("corporationName"));
        assertEquals("310101198805052345", liveness.getStringExtra("corIdNo"));

        // The activity is kept so that after declining it can be checked as finishing, beside the
        // LoginActivity start and the cleared login flag.
        MainActivity main = main("8800002", "123456");
        click(dialogWith("您还没有视频认证，请先视频认证！"), R.id.bt_negative);
        started(LoginActivity.class);
        // The default of true means only a stored false makes this pass.
        assertFalse(BaseApplication.get("isLogin", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndTheInitialPasswordMustBeChanged() throws Exception {
        // Raising the server's versionCode to 2 makes the app offer an update, and giving the
        // first agent the password 123456 triggers the change-initial-password prompt after the
        // update dialog.
        server.data.getAsJsonObject("app").addProperty("versionCode", 2);
        server.data.getAsJsonArray("agents").get(0).getAsJsonObject().addProperty("password", "123456");
        main("8800001", "123456");
        AlertDialog update = (AlertDialog) dialogWith("发现新版本 v1.0.0");
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is run so the work the declined update dialog posts can open the
        // password dialog.
        ShadowLooper.idleMainLooper();
        click(dialogWith("为了您的账户安全，请修改初始密码！"), R.id.bt_confirm);
        started(ChangePwdActivity.class);
    }

    /**
     * Checks the pager page and that exactly one of the three radios is checked. For example, page
     * 2 with radio_setting expects radio_setting checked and radio_home and radio_trans unchecked.
     */
    private static void assertTab(MainActivity main, int page, int radio) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        for (int id : new int[]{R.id.radio_home, R.id.radio_trans, R.id.radio_setting}) {
            assertEquals(id == radio, ((RadioButton) main.findViewById(id)).isChecked());
        }
    }

    @Test
    public void tabsAndSwipesShowTheirPageAndHighlightTheirTab() throws Exception {
        MainActivity main = main("8800001", "xyf2026");
        // Clicking ll_setting, ll_trans and ll_home must select pages 2, 1 and 0. The looper is
        // idled after each click so the pager and radios can update.
        main.findViewById(R.id.ll_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertTab(main, 2, R.id.radio_setting);
        main.findViewById(R.id.ll_trans).performClick();
        ShadowLooper.idleMainLooper();
        assertTab(main, 1, R.id.radio_trans);
        main.findViewById(R.id.ll_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTab(main, 0, R.id.radio_home);
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertTab(main, 2, R.id.radio_setting);
    }

    @Test
    public void homeShowsNoticePostersAndBadgeAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = main("8800001", "xyf2026");
        View home = page(main, com.velbevo.xunyifub.fragment.MainFragment.class);
        waitFor("the first notice", () -> text(home, R.id.tv_top).equals("本周六凌晨2点至4点系统升级，期间暂停交易查询。"));
        RecyclerView posters = (RecyclerView) home.findViewById(R.id.rl_main_business);
        waitFor("the posters", () -> posters.getAdapter() != null && posters.getAdapter().getItemCount() == 2);
        GridView grid = (GridView) home.findViewById(R.id.gv_main);
        // Grid cell 10 is built fresh with getView, and its mess_num badge must read "3" once the
        // review count arrives.
        waitFor("the review badge", () -> "3".equals(text(grid.getAdapter().getView(10, null, grid), R.id.mess_num)));

        // Pairs each home view id with the activity its click is expected to start.
        Object[][] entries = {
                {R.id.iv_message, MessageActivity.class}, {R.id.ll_ywsh, BusinessCheckActivity.class},
                {R.id.ll_shzj, MerchantAddActivity.class}, {R.id.ll_business_manage, BusinessManageActivity.class},
                {R.id.ll_dzjhd, NewOrderActivity.class}, {R.id.ll_agent_manage, AgentManageActivity.class},
                {R.id.ll_ddcx, SearchOrderActivity.class}, {R.id.ll_profit_manage, SearchProfitActivity.class},
                {R.id.ll_terminal_manage, TerminalManageActivity.class}, {R.id.ll_video, VideoAuthenticationActivity.class},
                {R.id.tv_more, ShareActivity.class}, {R.id.ll_zdfb, ReboundActivity.class},
                {R.id.ll_zdxz, AgentOutActivity.class}, {R.id.ll_shrw, NewMerchantsJoinActivity.class},
                {R.id.ll_dlrw, NewAgentJoinActivity.class}, {R.id.ll_jhrw, CollectJoinActivity.class},
                {R.id.ll_tbqgd, SignActivity.class}, {R.id.ll_frtx, MinusProfitActivity.class}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            ShadowLooper.idleMainLooper();
            started((Class<? extends Activity>) entry[1]);
        }
        // Pairs grid positions 0 to 10 with the activity a click on that freshly built cell must
        // start.
        Object[][] cells = {{0, NewMerchantsJoinActivity.class}, {1, AgentJoinActivity.class}, {2, AgentInActivity.class},
                {3, AgentOutActivity.class}, {4, SearchProfitActivity.class}, {5, NewOrderActivity.class}, {6, VideoAuthenticationActivity.class}, {7, PayFailedActivity.class},
                {8, SignActivity.class}, {9, MerchantAddActivity.class}, {10, SearchOrderActivity.class}};
        for (Object[] cell : cells) {
            grid.getAdapter().getView((Integer) cell[0], null, grid).performClick();
            started((Class<? extends Activity>) cell[1]);
        }
        // SearchOrderActivity is opened directly to check the title it shows.
        assertEquals("查询调单", text(open(SearchOrderActivity.class, new Intent()).getWindow().getDecorView(), R.id.top_title));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the saved picture
    public void promotionImagesFilterByTheirOwnOptionsAndAPosterIsSavedToTheGallery() throws Exception {
        MainActivity main = main("8800001", "xyf2026");
        tap(page(main, com.velbevo.xunyifub.fragment.MainFragment.class).findViewById(R.id.tv_more));
        // ShareActivity is opened with the intent the tap produced, so it receives the same
        // extras.
        ShareActivity share = open(ShareActivity.class, started(ShareActivity.class));
        GridView posters = (GridView) share.findViewById(R.id.share_gv);
        RecyclerView subjects = (RecyclerView) share.findViewById(R.id.one_list);
        RecyclerView colors = (RecyclerView) share.findViewById(R.id.three_list);
        // Only the poster and colour adapters are awaited. The subject list is read after
        // ll_select is tapped.
        waitFor("the posters and the options", () -> posters.getAdapter() != null && colors.getAdapter() != null);
        assertEquals(2, posters.getAdapter().getCount());
        assertEquals(2, colors.getAdapter().getItemCount());
        tap(share, R.id.ll_select);
        // Child 1 of the laid-out subject list is the scan option. Ticking it and confirming must
        // narrow the posters from 2 to 1.
        View scan = laidOut(subjects).getChildAt(1);
        assertEquals("扫码", text(scan, R.id.cb_item));
        tap(scan.findViewById(R.id.cb_item));
        tap(share, R.id.tv_confirm);
        waitFor("the scan poster alone", () -> posters.getAdapter().getCount() == 1);
        View poster = posters.getAdapter().getView(0, null, posters);
        assertEquals("扫码支付海报", text(poster, R.id.tv_title));

        tap(poster.findViewById(R.id.rl_share));
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.ll_file);
        // The save click sits inside the condition, so every check clicks save again until the
        // latest toast reports the picture saved to the gallery.
        waitFor("the poster to be saved", () -> {
            save.performClick();
            return "已保存到图库".equals(ShadowToast.getTextOfLatestToast());
        });
        // The saved poster must be the only file in the Boohee folder on external storage, and it
        // must not be empty.
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Boohee").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void aggregationEntryIsClosedWhileTheAgentHasItClosed() throws Exception {
        MainActivity main = main("8800002", "123456");
        // The test waits until the profile has stored "close" for isOpenAggregation, because the
        // ll_jhrw click is judged against that value.
        waitFor("the agent profile", () -> BaseApplication.get("isOpenAggregation", "").equals("close"));
        page(main, com.velbevo.xunyifub.fragment.MainFragment.class).findViewById(R.id.ll_jhrw).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该功能维护中", ShadowToast.getTextOfLatestToast());
        // No activity may start, only the maintenance toast.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void meTabShowsTheAgentOpensItsScreensAndLogsOut() throws Exception {
        MainActivity main = main("8800001", "xyf2026");
        waitFor("the agent profile", () -> BaseApplication.get("name", "").equals("迅亿商务一部"));
        main.findViewById(R.id.ll_setting).performClick();
        // Running the main looper one second ahead lets tasks posted by the tab switch run before
        // the me page is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View me = page(main, com.velbevo.xunyifub.fragment.PersonFragment.class);
        waitFor("the agent's name", () -> text(me, R.id.tv_name).equals("迅亿商务一部"));
        // tv_num shows a fixed label followed by the agent number.
        assertEquals("代理商编号：8800001", text(me, R.id.tv_num));
        Object[][] entries = {{R.id.ll_person_info, PersonalInforActivity.class}, {R.id.ll_change_pwd, ChangePwdCodeActivity.class},
                {R.id.ll_help, HelpActivity.class}, {R.id.ll_sys_msg, SysMsgActivity.class}, {R.id.ll_wechat, FocusWechatActivity.class}};
        for (Object[] entry : entries) {
            me.findViewById((Integer) entry[0]).performClick();
            started((Class<? extends Activity>) entry[1]);
        }
        // Logging out must give the same result as declining video check: LoginActivity starts,
        // isLogin is false and MainActivity finishes.
        me.findViewById(R.id.btn_logout).performClick();
        started(LoginActivity.class);
        assertFalse(BaseApplication.get("isLogin", true));
        assertTrue(main.isFinishing());
    }
}
