/*
 * Exercises the profit screens: the query panel with its field checks and totals, the advance and
 * payout flows, and the records reached from the payout screen. The left and right entries depend
 * on two states, status and put_type, kept in BaseApplication. profitScreen logs in, follows the
 * home tab's entry to get the intent it starts, and builds the screen through an
 * ActivityController so a test can cycle its lifecycle. It then waits until both states are
 * non-empty. Expected amounts come from the server data of the agent who logged in.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velbevo.xunyifub.activity.AdvanceDetailMoneyActivity;
import com.velbevo.xunyifub.activity.AdvanceProfitActivity;
import com.velbevo.xunyifub.activity.ProfitDetailActivity;
import com.velbevo.xunyifub.activity.SearchProfitActivity;
import com.velbevo.xunyifub.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Profit: the overview and its query, advance and payout, and their records. */
public class ProfitJobsTest extends AppTest {

    /** SearchProfitActivity as the home tab's 分润管理 entry opens it, with its header loaded. */
    private ActivityController<SearchProfitActivity> profitScreen(String agentNum, String password) throws Exception {
        loggedIn(agentNum, password);
        MainActivity main = open(MainActivity.class, new Intent());
        // page(...) reaches the home fragment inside the main screen. The click leaves a started
        // intent, which the test takes over to build the screen.
        page(main, MainFragment.class).findViewById(R.id.ll_profit_manage).performClick();
        Intent intent = started(SearchProfitActivity.class);
        ActivityController<SearchProfitActivity> screen = Robolectric.buildActivity(SearchProfitActivity.class, intent).setup();
        // Both values arrive from the server after setup. The tests tap the entries that read
        // them, so both must be loaded first.
        waitFor("the advance and payout states", () -> !BaseApplication.get("status", "").isEmpty() && !BaseApplication.get("put_type", "").isEmpty());
        return screen;
    }

    @Test
    public void profitOverviewChecksItsQueryAndSumsTheMatchingRecords() throws Exception {
        SearchProfitActivity screen = profitScreen("8800001", "xyf2026").get();
        // For agent 8800001, 3268.40 is the profit total in the header.
        assertEquals("3268.40", text(screen.getWindow().getDecorView(), R.id.tv_profit));
        // After the filter panel opens, each search stops at the next missing field in order:
        // start date, end date, then agent. The first two dates are picked after their toasts, so
        // the third attempt reaches the agent check.
        tap(screen.findViewById(R.id.iv_select));
        String[] checks = {"请选择开始时间", "请选择结束时间", "请先选择代理"};
        int[] fields = {R.id.tv_data, R.id.tv_endtime, 0};
        for (int i = 0; i < checks.length; i++) {
            tap(screen.findViewById(R.id.bt_search));
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            // A zero in fields marks the agent check, which no date pick can satisfy.
            if (fields[i] != 0) pickDate(screen.findViewById(fields[i]), 2026, 12, i == 0 ? 1 : 3);
        }
        tap(screen.findViewById(R.id.tv_agent));
        RecyclerView tree = (RecyclerView) screen.findViewById(R.id.tree_list);
        waitFor("the agent tree", () -> tree.getVisibility() == View.VISIBLE);
        // The tree is laid out so that its first child exists to be clicked. Choosing it writes
        // that agent's number into the agent field.
        laidOut(tree).getChildAt(0).performClick();
        assertEquals("8800001", text(screen.getWindow().getDecorView(), R.id.tv_agent));
        pick(screen.findViewById(R.id.tv_card_type), "贷记卡");
        pick(screen.findViewById(R.id.smart_select), "是");
        tap(screen.findViewById(R.id.tv_pay_type));
        clickText(dialogWith("双免"), "双免");
        // With card type, smart flag and pay type chosen, exactly one record matches. Its amount
        // and profit fill the two totals.
        tap(screen.findViewById(R.id.bt_search));
        waitFor("the totals", () -> text(screen.getWindow().getDecorView(), R.id.tv_count).equals("9.75 元"));
        assertEquals("6500.00 元", text(screen.getWindow().getDecorView(), R.id.tv_money));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.profit_list)).getAdapter().getItemCount());
    }

    @Test
    public void closedAdvanceAndPayoutShowTheirTipsAndOpenNothing() throws Exception {
        // Agent 8800002's states keep both entries closed, so each tap only shows a tip dialog.
        SearchProfitActivity screen = profitScreen("8800002", "123456").get();
        tap(screen.findViewById(R.id.ll_left));
        dialogWith("分润预支暂未开放或已发放");
        tap(screen.findViewById(R.id.ll_right));
        dialogWith("分润发放暂未开放或已发放");
        // Drains every started intent and checks that none names a component, meaning neither tap
        // opened a screen.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void anAdvanceIsCheckedConfirmedAndLowersTheAvailableAmount() throws Exception {
        ActivityController<SearchProfitActivity> controller = profitScreen("8800001", "xyf2026");
        tap(controller.get().findViewById(R.id.ll_left));
        Intent intent = started(AdvanceProfitActivity.class);
        // The entry passes the available amount, 500.00, as the money extra.
        assertEquals("500.00", intent.getStringExtra("money"));
        AdvanceProfitActivity advance = open(AdvanceProfitActivity.class, intent);
        TextView money = (TextView) advance.findViewById(R.id.et_money);
        // Each pair is an input and the toast it must raise. Empty input and a lone dot both count
        // as no amount, 9.99 is under the 10 minimum, and 500.01 is above the 500.00 available.
        String[][] checks = {{"", "请输入金额"}, {".", "请输入金额"}, {"9.99", "预支金额不能低于10元"}, {"500.01", "金额不能大于可预支金额"}};
        for (String[] check : checks) {
            money.setText(check[0]);
            tap(advance.findViewById(R.id.bt_advance));
            assertEquals(check[1], ShadowToast.getTextOfLatestToast());
        }
        money.setText("200");
        tap(advance.findViewById(R.id.bt_advance));
        clickText(dialogWith("确定要预支分润吗？"), "确定");
        dialogWith("预支成功");
        // After a successful advance the amount field reads 0.00.
        assertEquals("0.00", money.getText().toString());

        // Clearing status and cycling the screen from pause to resume makes it load the states
        // again. Waiting for true proves the reload, after which the entry offers 500.00 minus
        // 200, that is 300.00.
        BaseApplication.set("status", "");
        controller.pause().stop().restart().start().resume();
        waitFor("the advance state", () -> BaseApplication.get("status", "").equals("true"));
        tap(controller.get().findViewById(R.id.ll_left));
        assertEquals("300.00", started(AdvanceProfitActivity.class).getStringExtra("money"));
    }

    @Test
    public void aPayoutSendsTheWholeBalanceAndItsRecordsOpenWithTheirCardAndTerminals() throws Exception {
        SearchProfitActivity screen = profitScreen("8800001", "xyf2026").get();
        tap(screen.findViewById(R.id.ll_right));
        AdvanceProfitActivity payout = open(AdvanceProfitActivity.class, started(AdvanceProfitActivity.class));
        // The payout screen fills in the whole balance itself. Sending it sets put_type to 0.
        waitFor("the balance", () -> text(payout.getWindow().getDecorView(), R.id.et_money).equals("1268.40"));
        tap(payout.findViewById(R.id.bt_advance));
        clickText(dialogWith("确定要发放分润吗？"), "确定");
        dialogWith("分润发放成功");
        assertEquals("0", BaseApplication.get("put_type", ""));

        // The top-right button opens the records with flag set to profit.
        tap(payout.findViewById(R.id.top_right_btn));
        Intent intent = started(ProfitDetailActivity.class);
        assertEquals("profit", intent.getStringExtra("flag"));
        ProfitDetailActivity records = open(ProfitDetailActivity.class, intent);
        // Picking a start date reloads the records, whose total of 2468.40 spans two rows.
        pickDate(records.findViewById(R.id.start_time), 2026, 12, 1);
        waitFor("the payout total", () -> text(records.getWindow().getDecorView(), R.id.profit_all).equals("2468.40"));
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.profit_detail_list);
        // Measured and laid out by hand so that child 0 exists to be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        AdvanceDetailMoneyActivity detail = open(AdvanceDetailMoneyActivity.class, started(AdvanceDetailMoneyActivity.class));
        // The record opens with its card number, a signed amount and two terminals.
        waitFor("the record", () -> text(detail.getWindow().getDecorView(), R.id.tv_card).equals("6222020200112233445"));
        assertEquals("+1200.00", text(detail.getWindow().getDecorView(), R.id.tv_top_money));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rl_pos_list)).getAdapter().getItemCount());
    }
}
