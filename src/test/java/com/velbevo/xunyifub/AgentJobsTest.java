/*
 * Drives the agent-management screens under Robolectric as the main agent 8800001. It checks what
 * those screens show and what the test server's records hold afterwards. Every path starts at
 * agentManage, which logs in, opens MainActivity and follows the agent-manage entry. detail builds
 * on it by searching one agent number at all depths and opening that agent's row. Changes are
 * typed into the detail's EditTexts and into the first row of its fee tables, and are submitted
 * with the title bar's right button. Results are then read back from a freshly reopened detail and
 * from the records returned by record.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velbevo.xunyifub.activity.AgentManageActivity;
import com.velbevo.xunyifub.activity.AgentMinusProfitActivity;
import com.velbevo.xunyifub.activity.ManageAgentDetailActivity;
import com.velbevo.xunyifub.activity.ManageAgentUploadPicActivity;
import com.velbevo.xunyifub.activity.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Agent management: finding sub-agents, changing a direct sub-agent's settlement data and fees. */
public class AgentJobsTest extends AppTest {

    /** The agent list as the home entry opens it for the main agent. */
    private AgentManageActivity agentManage() throws Exception {
        // Logging in first lets MainActivity load the agent's profile. The wait needs both the
        // stored "num" to be 8800001 and the entry view to exist, so the tap below never lands
        // before the home screen is ready.
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor("the agent profile", () -> BaseApplication.get("num", "").equals("8800001") && main.findViewById(R.id.ll_agent_manage) != null);
        tap(main.findViewById(R.id.ll_agent_manage));
        // The screen is built from the intent that the tap started, so the test drives the
        // instance the app asked for, along with its extras.
        return open(AgentManageActivity.class, started(AgentManageActivity.class));
    }
    /**
     * Measures the list at exactly 1080 pixels wide and at most 4000 tall, then lays it out, so
     * the RecyclerView binds view holders. Without this layout pass,
     * findViewHolderForAdapterPosition finds no holder for the position. A row that falls below
     * the 4000 pixel limit would not be bound either.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins the agent number of every row, each without its label prefix, with one space between
     * them. For example, rows for 8800002 and 8800004 give "8800002 8800004". A hidden list, or
     * one with no adapter yet, gives "". This lets the waits compare one exact string for the
     * whole result.
     */
    private static String rows(RecyclerView list) {
        StringBuilder nums = new StringBuilder();
        // Visibility is part of the loop condition so that an empty state, where the list is GONE,
        // counts as no rows even if the adapter still holds old items.
        for (int i = 0; list.getVisibility() == View.VISIBLE && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            nums.append(text(row(list, i), R.id.tv_agent_num).replace("代理商编号：", "")).append(' ');
        }
        return nums.toString().trim();
    }

    /**
     * The confirm button applies whatever filters are set in the search panel at that moment.
     */
    private static void search(AgentManageActivity screen) {
        tap(screen.findViewById(R.id.tv_confirm));
    }

    @Test
    public void subAgentsAreFoundByDatesRelationNumberAndNameAndARowOpensTheAgent() throws Exception {
        AgentManageActivity screen = agentManage();
        RecyclerView list = screen.findViewById(R.id.agent_manage_list);
        // With no filter, the first load lists only the direct sub-agents of 8800001, in this
        // order.
        waitFor("the direct sub-agents", () -> "8800002 8800004".equals(rows(list)));

        // The title bar's right button shows the search panel, which must be visible before its
        // fields can be set.
        tap(screen.findViewById(R.id.top_right_btn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_search).getVisibility());
        // Picking this option in the relation dialog widens the search beyond direct sub-agents,
        // which is why 8800003 can appear after the next search.
        tap(screen.findViewById(R.id.agent_belong));
        clickText(dialogWith("所属代理"), "所属代理");
        // pickDate takes the month as 1-based, as the assertion below shows: 2026, 5, 1 reads
        // "2026-05-01".
        pickDate(screen.findViewById(R.id.tv_data), 2026, 5, 1);
        pickDate(screen.findViewById(R.id.tv_endtime), 2026, 6, 30);
        assertEquals("2026-05-01", text(screen.getWindow().getDecorView(), R.id.tv_data));
        search(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search).getVisibility());
        // Confirming closes the panel. Only 8800003 was filed between May 1 and June 30 2026 at
        // any depth.
        waitFor("the sub-agents of the period at any depth", () -> "8800003".equals(rows(list)));

        ((EditText) screen.findViewById(R.id.tv_agent)).setText("天津");
        search(screen);
        waitFor("the empty state", () -> screen.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Reset clears the date and the relation text, so the next search starts again from the
        // default relation.
        tap(screen.findViewById(R.id.tv_reset));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.tv_data));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.agent_belong));
        // An end date alone finds the agents filed by then, and none of those filed with no date.
        tap(screen.findViewById(R.id.agent_belong));
        clickText(dialogWith("所属代理"), "所属代理");
        pickDate(screen.findViewById(R.id.tv_endtime), 2026, 6, 30);
        search(screen);
        // With only an end date, 8800002 and 8800003 are found and 8800004 is not, per the comment
        // above.
        waitFor("the sub-agents filed by the end date", () -> "8800002 8800003".equals(rows(list)));
        tap(screen.findViewById(R.id.tv_reset));
        ((EditText) screen.findViewById(R.id.busiType)).setText("8800004");
        search(screen);
        waitFor("the direct sub-agent of that number", () -> "8800004".equals(rows(list)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_none).getVisibility());
        assertEquals("代理商名称：迅亿天津服务站", text(row(list, 0), R.id.tv_agent_name));

        // A row click starts the detail with the row's number as agentNum and the logged-in agent
        // as parentNum.
        row(list, 0).performClick();
        Intent detail = started(ManageAgentDetailActivity.class);
        assertEquals("8800004", detail.getStringExtra("agentNum"));
        assertEquals("8800001", detail.getStringExtra("parentNum"));
    }

    /** The detail of an agent as a row of the agent list opens it (searched by its number, all depths). */
    private ManageAgentDetailActivity detail(String agentNum) throws Exception {
        AgentManageActivity screen = agentManage();
        RecyclerView list = screen.findViewById(R.id.agent_manage_list);
        // The relation option is chosen so that indirect agents such as 8800003 are also found by
        // number.
        tap(screen.findViewById(R.id.agent_belong));
        clickText(dialogWith("所属代理"), "所属代理");
        ((EditText) screen.findViewById(R.id.busiType)).setText(agentNum);
        search(screen);
        waitFor("the agent's row", () -> agentNum.equals(rows(list)));
        row(list, 0).performClick();
        ManageAgentDetailActivity detail = open(ManageAgentDetailActivity.class, started(ManageAgentDetailActivity.class));
        // The number label only reads the searched agent once its data has arrived, so the fields
        // read after this wait are loaded.
        waitFor("the agent's data", () -> text(detail.getWindow().getDecorView(), R.id.agent_num).equals("代理商编号：" + agentNum));
        return detail;
    }

    private static void edit(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** A fee of the first row of one of the detail's fee tables. */
    private static void editFee(ManageAgentDetailActivity detail, int list, int id, String value) {
        // Goes through row so the fee table is laid out and its first holder is bound before the
        // field is edited.
        edit(row((RecyclerView) detail.findViewById(list), 0), id, value);
    }

    private static void submit(ManageAgentDetailActivity detail) {
        tap(detail.findViewById(R.id.top_right_btn));
    }
    private JsonObject fee(String id) {
        // Looks up the agentFees record whose id matches, as the server holds it after a submit.
        return record("agentFees", "id", id);
    }

    @Test
    public void aDirectSubAgentsSettlementDataAndFeesAreChangedAndShownWhenOpenedAgain() throws Exception {
        ManageAgentDetailActivity detail = detail("8800002");
        View root = detail.getWindow().getDecorView();
        // The stored phone is shown with all but its last four digits replaced: 11 characters in
        // all, 7 asterisks plus "0002".
        assertEquals("*******0002", text(root, R.id.business_phone));
        assertEquals("0.30", text(root, R.id.wechat_fee));
        edit(root, R.id.business_phone, "13900000022");
        edit(root, R.id.card_number, "6217000010009998887");
        edit(root, R.id.wechat_fee, "0.32");
        editFee(detail, R.id.oneyard_list, R.id.fee_djk, "0.54");
        submit(detail);
        // A saved change closes the detail and shows the success toast checked next.
        waitFor("the change to be saved", detail::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // The detail is reopened through the full search path, so the values below come back from
        // the server, not from the old screen.
        root = detail("8800002").getWindow().getDecorView();
        assertEquals("*******0022", text(root, R.id.business_phone));
        // A 19-digit card is shown with its first six and last four digits, and nine asterisks in
        // between.
        assertEquals("621700*********8887", text(root, R.id.card_number));
        assertEquals("0.32", text(root, R.id.wechat_fee));
        assertEquals("0.54", text(row((RecyclerView) root.findViewById(R.id.oneyard_list), 0), R.id.fee_djk));
        // The fee entered as a percent is stored as a fraction: 0.32 / 100 = 0.0032.
        assertEquals("0.0032", fee("MP-8800002-1").get("agentT1Fee").getAsString());
    }

    @Test
    public void aChangeThatLeavesNegativeProfitIsRefusedAndShowsTheAgentsAndMerchants() throws Exception {
        ManageAgentDetailActivity detail = detail("8800002");
        // 0.62 is above the fees of the accounts below this agent, 0.55% and 0.60% on the pages
        // checked below, so the change would leave them with negative profit.
        editFee(detail, R.id.oneyard_list, R.id.fee_djk, "0.62");
        submit(detail);
        // Confirming the refusal dialog opens the screen that lists the affected accounts.
        click(dialogWith("您修改后的账户存在负利润，提交变更失败！"), R.id.bt_positive);
        AgentMinusProfitActivity minus = open(AgentMinusProfitActivity.class, started(AgentMinusProfitActivity.class));
        // The refused change leaves the stored fee at its old value.
        assertEquals("0.53", fee("PF-8800002-1").get("t1CreditCardFee").getAsString());

        // Idling the main looper lets the ViewPager create its fragments before they are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) minus.findViewById(R.id.minus_list)).getAdapter().getCount());
        String[][] pages = {{"迅亿浦东服务站 (8800003)", "0.55%"}, {"黄浦便利店 (M310100200001)", "0.60%"}};
        int page = 0;
        // Fragments are taken in fragment-manager order and matched to pages in the same order;
        // the final count of 2 proves both were visited.
        for (Fragment fragment : minus.getSupportFragmentManager().getFragments()) {
            RecyclerView list = fragment.getView().findViewById(R.id.minus_list);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("收单费率", text(row(list, 0), R.id.minus_title));
            assertEquals(pages[page][0], text(row(list, 0), R.id.minus_shop));
            assertEquals(pages[page++][1], text(row(list, 0), R.id.t1_d));
        }
        assertEquals(2, page);
    }

    @Test
    public void feesOutOfBoundsOrAnEmptyPhoneStopTheChangeBeforeItIsSent() throws Exception {
        ManageAgentDetailActivity detail = detail("8800002");
        View root = detail.getWindow().getDecorView();
        // Each case is a field id, a value that breaks one rule, and the toast naming that rule.
        Object[][] cases = {{R.id.business_phone, "", "手机号不能为空"}, {R.id.wechat_fee, "0.40", "微信费率不能高于0.38%"},
                {R.id.double_profit, "101", "双免分润比例不能高于100%"}};
        for (Object[] c : cases) {
            // The old text is kept and put back after the case, so each case breaks only one rule
            // and later cases get past the earlier checks.
            String before = text(root, (Integer) c[0]);
            edit(root, (Integer) c[0], (String) c[1]);
            submit(detail);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            edit(root, (Integer) c[0], before);
        }
        // A profit share of 0 is outside the allowed 1 to 100 range.
        editFee(detail, R.id.stand_list, R.id.fee_profit, "0");
        submit(detail);
        assertEquals("分润比例1~100%", ShadowToast.getTextOfLatestToast());
        // A valid share is restored so that the next check reached is the debit-card fee ceiling
        // of 0.7%.
        editFee(detail, R.id.stand_list, R.id.fee_profit, "80");
        editFee(detail, R.id.stand_list, R.id.fee_jjk, "0.71");
        submit(detail);
        assertEquals("借记卡费率不能高于0.7%", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the detail stays open and the stored phone keeps its old value.
        assertFalse(detail.isFinishing());
        assertEquals("13800000002", record("agents", "agentNum", "8800002").get("personPhone").getAsString());
    }

    @Test
    public void anIndirectAgentOrOneUnderReviewCannotBeChanged() throws Exception {
        // Opening an indirect agent shows the refusal toast at once and disables the fields.
        ManageAgentDetailActivity detail = detail("8800003");
        assertEquals("非直属代理无法变更信息!", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.business_phone).isEnabled());
        // The toasts are reset so that the next assertion proves submit shows the toast again by
        // itself.
        ShadowToast.reset();
        submit(detail);
        assertEquals("非直属代理无法变更信息!", ShadowToast.getTextOfLatestToast());

        detail = detail("8800004");
        // An agent under review shows a dialog on opening instead of a toast, and submit is
        // refused with its own toast.
        dialogWith("信息正在审核，无法变更！");
        assertFalse(detail.findViewById(R.id.card_number).isEnabled());
        submit(detail);
        assertEquals("变更信息审核中!", ShadowToast.getTextOfLatestToast());
    }

    /** Picks a photo from the gallery for one slot of the attachment screen: the sheet's item, then the gallery's answer. */
    private static void pickPhoto(ManageAgentUploadPicActivity pics, int slot, File photo) throws Exception {
        // Writes a small 64 by 40 PNG to the given file, so the picked photo is a real image file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A provider registered under the media authority answers any query with one row whose
        // DATA column is the file's path. This lets the screen turn the returned content URI into
        // that file.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{photo.getPath()});
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        tap(pics.findViewById(slot));
        clickText(dialogWith("从图库选取"), "从图库选取");
        // The gallery request the screen started for a result is answered with RESULT_OK and a
        // media URI. The provider ignores the URI's number and returns the same row for every
        // query.
        Intent gallery = shadowOf(pics).peekNextStartedActivityForResult().intent;
        shadowOf(pics).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Idling lets the screen handle the result before the caller taps confirm.
        ShadowLooper.idleMainLooper();
    }

    /** The settlement-card photo page as the detail's card_set opens it. */
    private static ActivityController<ManageAgentUploadPicActivity> cardPhotos(ManageAgentDetailActivity detail) throws Exception {
        // The card_set tap starts the attachment screen, which is then built from that intent.
        tap(detail.findViewById(R.id.card_set));
        // setClass points the intent at this activity under the application context. Building it
        // through Robolectric gives a controller, so the test can pause, stop and destroy each
        // instance before opening the next.
        return Robolectric.buildActivity(ManageAgentUploadPicActivity.class,
                started(ManageAgentUploadPicActivity.class).setClass(RuntimeEnvironment.getApplication(), ManageAgentUploadPicActivity.class)).setup();
    }

    @Test
    public void settlementCardPhotosShowTheStoredOnesAndOnlyNewOnesAreSentWithTheChange() throws Exception {
        ManageAgentDetailActivity detail = detail("8800002");
        ActivityController<ManageAgentUploadPicActivity> controller = cardPhotos(detail);
        ManageAgentUploadPicActivity pics = controller.get();
        assertEquals("结算设置附件", text(pics.getWindow().getDecorView(), R.id.top_title));
        tap(pics.findViewById(R.id.iv_image_two));
        // Tapping a stored photo opens the viewer with that photo's stored URL.
        assertEquals("http://img.example/agent/8800002/jsyhk_f.png", started(PhotoActivity.class).getStringExtra("url"));
        // The stored photos shown are enough to confirm; a deleted one is missing until a new one is picked.
        tap(pics.findViewById(R.id.iv_confirm));
        assertTrue(pics.isFinishing());
        // The first instance is torn down so the second open starts from the stored photos again.
        controller.pause().stop().destroy();
        controller = cardPhotos(detail);
        pics = controller.get();
        tap(pics.findViewById(R.id.iv_delete_one));
        click(dialogWith("确定要删除结算卡正面照片吗？"), R.id.bt_positive);
        tap(pics.findViewById(R.id.iv_confirm));
        assertEquals("请上传结算卡正面照片！", ShadowToast.getTextOfLatestToast());
        assertFalse(pics.isFinishing());

        pickPhoto(pics, R.id.iv_add_one, new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png"));
        tap(pics.findViewById(R.id.iv_confirm));
        assertTrue(pics.isFinishing());
        controller.pause().stop().destroy();
        submit(detail);
        waitFor("the change to be saved", detail::isFinishing);
        JsonObject agent = record("agents", "agentNum", "8800002");
        // After the change, the front photo field holds a non-empty value that does not start with
        // http, so the new pick was sent. The back and ID photos keep their stored URLs.
        assertFalse(agent.get("jsyhk_z").getAsString().isEmpty() || agent.get("jsyhk_z").getAsString().startsWith("http"));
        assertEquals("http://img.example/agent/8800002/jsyhk_f.png", agent.get("jsyhk_f").getAsString());
        assertEquals("http://img.example/agent/8800002/frsfz_z.png", agent.get("frsfz_z").getAsString());
    }
}
