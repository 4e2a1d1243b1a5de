/*
 * Drives the merchant screens under Robolectric: each test logs in, opens a screen directly or
 * through a home entry, types and clicks as a user would, then checks toasts, dialogs, list rows
 * and the records the server holds. The private helpers share one pattern. Every click is followed
 * by idling the main looper so that posted work runs. List and row lookups poll with waitFor,
 * because the adapters fill in only after network replies. Some tests change the server's records
 * mid-test through record(...) or server.data to force a branch.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.activity.BusinessCheckActivity;
import com.velbevo.xunyifub.activity.CityListActivity;
import com.velbevo.xunyifub.activity.ManageAddActivity;
import com.velbevo.xunyifub.activity.ManageBusinessDetailActivity;
import com.velbevo.xunyifub.activity.MerchantAddActivity;
import com.velbevo.xunyifub.activity.NewMerchantsJoinActivity;
import com.velbevo.xunyifub.activity.ProvinceListActivity;
import com.velbevo.xunyifub.activity.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Merchant onboarding, machines added to a merchant, sales-slip sync and the review of re-submitted terminals. */
public class MerchantJoinJobsTest extends AppTest {

    /**
     * Logs in as agent 8800001 and opens the main screen, which must show its announcement dialog
     * first. Every test that starts from a home entry goes through this.
     */
    private MainActivity main() throws Exception {
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        dialogWith("您有2条公告");
        return main;
    }

    /** Opens the screen that a home entry starts. */
    private <T extends Activity> T fromHome(int entry, Class<T> screen) throws Exception {
        // The click only asks the app to start the screen. Idling lets the click handler's work
        // finish before started(screen) looks for the intent, and open builds the screen from that
        // same intent so its extras reach it.
        main().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
        return open(screen, started(screen));
    }

    /**
     * Works under any root, whether an activity's decor view or a dialog. Idling after the click
     * means a dialog or toast it causes already exists when the caller asserts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for an exact item count, not a minimum. Callers can therefore use it both for the
     * first load and for a row added or removed, for example 2 rows and then 3 after a machine is
     * added.
     */
    private static RecyclerView list(Activity screen, int id, int rows) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** A row of the list, scrolled into sight as a user would. */
    private static View row(RecyclerView list, int position) throws Exception {
        // A RecyclerView has view holders only for laid-out positions. The position must be
        // scrolled to, and the holder polled for, because findViewHolderForAdapterPosition returns
        // null until layout reaches it.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void merchantJoinChecksItsFieldsTakesItsAreaFromTheMerchantProvinceListAndAddsTheMerchant() throws Exception {
        NewMerchantsJoinActivity join = fromHome(R.id.ll_shrw, NewMerchantsJoinActivity.class);
        // An empty form stops at the first check, the short name. With the four text fields
        // filled, the next missing field is the business area.
        click(join.getWindow().getDecorView(), R.id.submit);
        assertEquals("请填写商户简称", ShadowToast.getTextOfLatestToast());
        type(join, R.id.et_short_name, "望京花店");
        type(join, R.id.et_name, "陈静");
        type(join, R.id.et_id_number, "110105199201011234");
        type(join, R.id.et_phone, "13900000099");
        click(join.getWindow().getDecorView(), R.id.submit);
        assertEquals("请选择经营区域", ShadowToast.getTextOfLatestToast());

        // The area picker is the province list opened with isMerc set to 1. Choosing the first of
        // its two provinces starts the city list with that province's code, 11.
        click(join.getWindow().getDecorView(), R.id.select_business_area);
        Intent pick = started(ProvinceListActivity.class);
        assertEquals(1, pick.getIntExtra("isMerc", 0));
        ProvinceListActivity provinces = open(ProvinceListActivity.class, pick);
        ListView listView = (ListView) provinces.findViewById(R.id.listView);
        waitFor("the merchant-join provinces", () -> listView.getAdapter() != null && listView.getAdapter().getCount() == 2);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        Intent city = started(CityListActivity.class);
        assertEquals("11", city.getStringExtra("proCode"));
        // The city list's result is fed back by hand. The province screen then finishes and passes
        // on a result that the join screen shows as two names joined by a dash. The stored record
        // keeps the codes instead: 11 and 110100 give 11-110100.
        shadowOf(provinces).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("city", "北京市").putExtra("cityID", "110100"));
        assertTrue(provinces.isFinishing());
        shadowOf(join).receiveResult(pick, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        assertEquals("北京市-北京市", text(join.getWindow().getDecorView(), R.id.select_business_area));

        type(join, R.id.et_area_detail, "望京街10号");
        click(join.getWindow().getDecorView(), R.id.submit);
        // Finishing is the join's sign of success, so the test waits for it before reading the
        // toast and the stored merchant.
        waitFor("the join to finish", join::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        JsonObject merchant = record("merchants", "shortName", "望京花店");
        assertEquals("11-110100", merchant.get("province_city").getAsString());
        assertEquals("陈静", merchant.get("corporationName").getAsString());
        // createTime is compared with today's date in the same yyyy-MM-dd form, so the record must
        // be stamped on the day the test runs.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), merchant.get("createTime").getAsString());

        // The merchant number the server assigned finds the new merchant on the add-machine
        // screen, which reports through a dialog that it has no terminal yet.
        MerchantAddActivity add = open(MerchantAddActivity.class, new Intent());
        type(add, R.id.et_search, merchant.get("mercNum").getAsString());
        click(add.getWindow().getDecorView(), R.id.bt_search);
        dialogWith("该商户暂无终端");
    }

    @Test
    public void addingAMachineByMerchantNumberAddsTheAgentsNextFreeTerminal() throws Exception {
        MerchantAddActivity add = fromHome(R.id.ll_shzj, MerchantAddActivity.class);
        // An empty number is refused locally with a toast. An unknown number goes to the server,
        // whose refusal shows as a dialog.
        click(add.getWindow().getDecorView(), R.id.bt_search);
        assertEquals("商户编号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_search, "M100200300004");
        click(add.getWindow().getDecorView(), R.id.bt_search);
        dialogWith("商户不存在");

        type(add, R.id.et_search, "M100200300001");
        click(add.getWindow().getDecorView(), R.id.bt_search);
        // Merchant M100200300001 has two terminals here, and only the last row carries a visible
        // add button.
        RecyclerView list = list(add, R.id.add_list, 2);
        assertEquals("朝阳便利店", text(add.getWindow().getDecorView(), R.id.mercname));
        assertEquals("20000/笔", text(row(list, 0), R.id.bi));
        View last = row(list, 1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.bt_add).getVisibility());

        // Confirming gives the merchant the agent's next terminal that has no merchant. The list
        // grows to 3, and the server record of that terminal now names the merchant.
        last.findViewById(R.id.bt_add).performClick();
        click(dialogWith("确定要增机吗?"), R.id.bt_positive);
        list = list(add, R.id.add_list, 3);
        assertEquals("SN8800000109", text(row(list, 2), R.id.number));
        assertEquals("M100200300001", record("terminals", "posNum", "SN8800000109").get("mercNum").getAsString());

        // The agent's other stock is handed out: no free terminal is left.
        server.data.getAsJsonArray("terminals").asList().removeIf(pos -> !pos.getAsJsonObject().has("mercNum"));
        // With every terminal lacking a mercNum removed, the second add finds none: the toast says
        // so and the list stays at 3 rows.
        row(list, 2).findViewById(R.id.bt_add).performClick();
        click(dialogWith("确定要增机吗?"), R.id.bt_positive);
        toast("暂无可增机的终端");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecycledRowHidesTheAddButtonOfTheLastRow() throws Exception {
        MerchantAddActivity add = fromHome(R.id.ll_shzj, MerchantAddActivity.class);
        type(add, R.id.et_search, "M100200300001");
        click(add.getWindow().getDecorView(), R.id.bt_search);
        RecyclerView list = list(add, R.id.add_list, 2);
        // Rebinding the last row's holder to position 0 acts out recycling. The add button and the
        // info view must go back to GONE, so binding has to reset them rather than only showing
        // them on the last row.
        RecyclerView.ViewHolder lastRow = list.getChildViewHolder(row(list, 1));
        list.getAdapter().bindViewHolder(lastRow, 0);
        assertEquals(View.GONE, lastRow.itemView.findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, lastRow.itemView.findViewById(R.id.info).getVisibility());
    }

    @Test
    public void theMerchantDetailAddsAMachineToItsMerchant() throws Exception {
        loggedIn("8800001", "xyf2026");
        // The detail screen takes the merchant number, id, root type and business type as extras.
        // The test moves the pager to page 1 before pressing the top-right button, which starts
        // the add screen for this merchant.
        ManageBusinessDetailActivity detail = open(ManageBusinessDetailActivity.class, new Intent().putExtra("mercNum", "M100200300002")
                .putExtra("mercId", "300002").putExtra("rootType", "0").putExtra("businessType", "直属商户"));
        ((ViewPager) detail.findViewById(R.id.detail_pager)).setCurrentItem(1);
        click(detail.getWindow().getDecorView(), R.id.top_right_btn);
        Intent intent = started(ManageAddActivity.class);
        assertEquals("M100200300002", intent.getStringExtra("mercNum"));
        ManageAddActivity add = open(ManageAddActivity.class, intent);
        // The add screen loads the merchant that was passed in: one terminal and a phone number
        // shown masked.
        RecyclerView list = list(add, R.id.add_list, 1);
        assertEquals("139****0012", text(add.getWindow().getDecorView(), R.id.phone));
        row(list, 0).findViewById(R.id.bt_add).performClick();
        click(dialogWith("确定要增机吗?"), R.id.bt_positive);
        // After the confirmed add the list holds 2 rows.
        list(add, R.id.add_list, 2);
        // The search looks up the merchant typed in.
        type(add, R.id.et_search, "M100200300001");
        // Searching another number on the same screen replaces the merchant shown. The number
        // field is polled because the reply arrives later.
        click(add.getWindow().getDecorView(), R.id.bt_search);
        waitFor("the merchant searched for", () -> text(add.getWindow().getDecorView(), R.id.buniss_num).equals("M100200300001"));
    }

    @Test
    public void salesSlipLooksUpTheOpeningFieldsAndEachTerminalsSwitchSetsItsFieldsAfterOpening() throws Exception {
        SignActivity sign = fromHome(R.id.ll_tbqgd, SignActivity.class);
        click(sign.getWindow().getDecorView(), R.id.bt_search);
        assertEquals("商户号不能为空", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.et_search, "M100200300001");
        click(sign.getWindow().getDecorView(), R.id.bt_search);
        // Merchant M100200300001 has two terminals, and the header shows its agent's name.
        RecyclerView list = list(sign, R.id.sign_list, 2);
        assertEquals("迅亿商务一部", text(sign.getWindow().getDecorView(), R.id.agent_name));
        // A row shows its terminal and switch, and no limits that nothing fills.
        assertEquals(null, row(list, 0).findViewById(R.id.bi));
        // The switches start from each terminal's signStatus in the server data: the first is on
        // and the second is off.
        assertTrue(slipSync(list, 0).isChecked());
        assertFalse(slipSync(list, 1).isChecked());

        // Turning the second switch on writes signStatus 1 for SN8800000102 on the server, and the
        // switch then shows the result of the reply.
        slipSync(list, 1).performClick();
        waitFor("the slip sync to be on", () -> "1".equals(record("terminals", "posNum", "SN8800000102").get("signStatus").getAsString()));
        waitFor("the switch to show it", () -> slipSync(list, 1).isChecked());

        // A terminal that has left the merchant is refused, and its switch goes back.
        record("terminals", "posNum", "SN8800000101").remove("mercNum");
        // Once the first terminal has no merchant, switching it off is refused: the error dialog
        // appears, the switch returns to on, and the stored status stays 1.
        slipSync(list, 0).performClick();
        dialogWith("终端不存在");
        waitFor("the switch to go back", () -> slipSync(list, 0).isChecked());
        assertEquals("1", record("terminals", "posNum", "SN8800000101").get("signStatus").getAsString());
    }

    /**
     * The sales-slip switch of a row, read after that row is scrolled into view.
     */
    private static FSwitchButton slipSync(RecyclerView list, int position) throws Exception {
        return (FSwitchButton) row(list, position).findViewById(R.id.fswitch);
    }

    @Test
    public void reviewsPassAndRejectWithAReasonAndTheHomeBadgeFollows() throws Exception {
        BusinessCheckActivity check = fromHome(R.id.ll_ywsh, BusinessCheckActivity.class);
        // Three terminals wait for review. Passing the first needs the confirm dialog and drops
        // the list to 2.
        RecyclerView list = list(check, R.id.rl_list, 3);
        assertEquals("SN8800000201", text(row(list, 0), R.id.tv_sn));
        click(row(list, 0), R.id.bt_pass);
        click(dialogWith("确定要通过吗？"), R.id.bt_positive);
        list = list(check, R.id.rl_list, 2);
        toast("成功");

        // Rejecting opens a reason dialog. It refuses an empty reason with a toast and stays open.
        // Given a reason, it stores auditingStatus false with the reason as auditingDescribe,
        // leaving 1 row.
        click(row(list, 0), R.id.bt_reject);
        Dialog reason = dialogWith("请填写驳回原因");
        click(reason, R.id.bt_confirm);
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.tv_content)).setText("资料不全");
        click(reason, R.id.bt_confirm);
        list(check, R.id.rl_list, 1);
        JsonObject rejected = record("auditings", "posNum", "SN8800000202");
        assertEquals("false", rejected.get("auditingStatus").getAsString());
        assertEquals("资料不全", rejected.get("auditingDescribe").getAsString());

        // A freshly opened main screen recounts pending reviews, so its grid cell at position 10
        // must show the 1 review left.
        GridView grid = (GridView) main().findViewById(R.id.gv_main);
        waitFor("the review badge", () -> "1".equals(text(grid.getAdapter().getView(10, null, grid), R.id.mess_num)));
    }
}
