/*
 * Drives the transaction, order, failed-payout and event screens through Robolectric, logged in as
 * agent 8800001, and checks the figures they show from the test server's data. Most tests tap a
 * home entry, open the started intent, press search once for each required field to check its
 * toast, fill that field, and then wait for the loaded totals or rows. events() is the shared way
 * into the event list for two tests. Records that must fall on today are edited in server.data
 * before MainActivity opens.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.velbevo.xunyifub.activity.ActiveDetailActivity;
import com.velbevo.xunyifub.activity.AdvanceDetailActivity;
import com.velbevo.xunyifub.activity.AgentPriceActivity;
import com.velbevo.xunyifub.activity.AgentShowActivity;
import com.velbevo.xunyifub.activity.BusinessShowActivity;
import com.velbevo.xunyifub.activity.NewAgentShowActivity;
import com.velbevo.xunyifub.activity.NewBusinessShowActivity;
import com.velbevo.xunyifub.activity.NewOrderActivity;
import com.velbevo.xunyifub.activity.OrderActivity;
import com.velbevo.xunyifub.activity.PayFailedActivity;
import com.velbevo.xunyifub.activity.PriceDetailActivity;
import com.velbevo.xunyifub.activity.SearchOrderActivity;
import com.velbevo.xunyifub.activity.TransBusinessDetailActivity;
import com.velbevo.xunyifub.activity.TransDetailActivity;
import com.velbevo.xunyifub.fragment.Activity1Fragment;
import com.velbevo.xunyifub.fragment.Activity2Fragment;
import com.velbevo.xunyifub.fragment.MainFragment;
import com.velbevo.xunyifub.fragment.Price1Fragment;
import com.velbevo.xunyifub.fragment.TransFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Transactions, orders and chargebacks, failed payouts. */
public class TransJobsTest extends AppTest {

    private MainActivity main() {
        // Logs in, then opens MainActivity with an empty intent.
        loggedIn("8800001", "xyf2026");
        return open(MainActivity.class, new Intent());
    }

    @Test
    public void transactionsTabTotalsTodayAndFindsAMerchantsTransactionsAndOpensOne() throws Exception {
        // Gives transactions 0 and 3 today's date at 09:30:00. For example, "20261210" plus
        // "093000" gives "20261210093000". Today's figures then cover exactly these two
        // transactions.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i : new int[]{0, 3}) {
            server.data.getAsJsonArray("transactions").get(i).getAsJsonObject().addProperty("sendDate", today + "093000");
        }
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_trans));
        View trans = page(main, TransFragment.class);
        waitFor("today's totals", () -> text(trans, R.id.today_monry).equals("3200.00"));
        assertEquals("2", text(trans, R.id.today_num));

        tap(trans.findViewById(R.id.iv_select));
        // Each press of search is refused with the next toast in this order. The start date is
        // filled after the first refusal and the end date after the second. The third refusal
        // needs a merchant or an institution.
        String[] checks = {"开始时间不能为空", "结束时间不能为空", "请选择合作机构或者输入商户编号、名称、流水号"};
        for (int i = 0; i < checks.length; i++) {
            tap(trans.findViewById(R.id.bt_search));
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) pickDate(trans.findViewById(R.id.tv_data), 2026, 12, 1);
            // An end date of 2099-12-31 keeps every record from the start date onwards in range.
            if (i == 1) pickDate(trans.findViewById(R.id.tv_endtime), 2099, 12, 31);
        }
        ((TextView) trans.findViewById(R.id.et_business_num)).setText("M100200300001");
        // Filtering on the merchant gives 2 transactions totalling 1288.00. The first row opens
        // its detail.
        tap(trans.findViewById(R.id.bt_search));
        waitFor("the merchant's total", () -> text(trans, R.id.tv_money).equals("1288.00"));
        assertEquals("2", text(trans, R.id.tv_count));
        laidOut((RecyclerView) trans.findViewById(R.id.trans_list)).getChildAt(0).performClick();
        TransBusinessDetailActivity detail = open(TransBusinessDetailActivity.class, started(TransBusinessDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        waitFor("the transaction", () -> text(root, R.id.merc_name).equals("朝阳便利店"));
        assertEquals("SN20260001", text(root, R.id.agent_sn));
        assertEquals("622202*********0123", text(root, R.id.card_number));
        // The time line is the date as yyyy-MM-dd, two spaces, then the 09:30:00 set in sendDate
        // above.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "  09:30:00", text(root, R.id.time));
    }

    @Test
    public void aFailedDetailQueryShowsTheEmptyViewInsteadOfTheList() throws Exception {
        loggedIn("8800001", "xyf2026");
        // Stopping the server before the screen opens makes its query fail. The screen then shows
        // tv_empty and hides the list.
        server.stop();
        TransDetailActivity detail = open(TransDetailActivity.class, new Intent().putExtra("type", "agent").putExtra("num", "8800001")
                .putExtra("name", "8800001").putExtra("start", "2026-12-01").putExtra("end", "2026-12-31"));
        waitFor("the empty view", () -> detail.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.detail_list).getVisibility());
    }

    @Test
    public void ordersAndChargebacksShowTheirBatches() throws Exception {
        MainActivity main = main();
        tap(page(main, MainFragment.class).findViewById(R.id.ll_ddcx));
        SearchOrderActivity orders = open(SearchOrderActivity.class, started(SearchOrderActivity.class));
        View root = orders.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The two labels differ: one uses a space, the other a full-width colon. Each must be
        // found exactly once.
        for (String batch : new String[]{"批次号 B20261205", "批次号：B20261201"}) {
            waitFor(batch, () -> {
                // found is reused across polls and both labels, so it is cleared before each
                // search.
                found.clear();
                root.findViewsWithText(found, batch, View.FIND_VIEWS_WITH_TEXT);
                return found.size() == 1;
            });
        }
        // After the loop, found holds the view of the second label. The expandable list above that
        // view's parent holds 2 batches.
        assertEquals(2, find((View) found.get(0).getParent(), ExpandableListView.class).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void failedPayoutsAreCheckedAndListedByMerchantAndDate() throws Exception {
        MainActivity main = main();
        GridView grid = (GridView) page(main, MainFragment.class).findViewById(R.id.gv_main);
        // The failed-payout entry is position 7 in the home grid.
        grid.getAdapter().getView(7, null, grid).performClick();
        PayFailedActivity failed = open(PayFailedActivity.class, started(PayFailedActivity.class));
        tap(failed.findViewById(R.id.bt_search));
        // The date is checked first, then the merchant number, and each has its own toast.
        assertEquals("查询日期不可为空", ShadowToast.getTextOfLatestToast());
        pickDate(failed.findViewById(R.id.tv_data), 2026, 12, 10);
        tap(failed.findViewById(R.id.bt_search));
        assertEquals("商户号不可为空", ShadowToast.getTextOfLatestToast());
        ((TextView) failed.findViewById(R.id.tv_type)).setText("M100200300001");
        tap(failed.findViewById(R.id.bt_search));
        View root = failed.getWindow().getDecorView();
        // The merchant's failed payouts total 238.00 over 2 entries, and they fall into 2 groups.
        waitFor("the failed payouts", () -> text(root, R.id.top_account).equals("总金额：238.00"));
        assertEquals("总笔数：2", text(root, R.id.top_num));
        assertEquals(2, ((ExpandableListView) failed.findViewById(R.id.trans_list)).getExpandableListAdapter().getGroupCount());
    }

    /** 定制机活动 as the home entry opens it, with its events laid out. */
    private NewOrderActivity events() throws Exception {
        MainActivity main = main();
        // Only requires a non-empty agent number, not a particular one, before tapping the entry.
        waitFor("the agent number", () -> !BaseApplication.get("num", "").isEmpty());
        tap(page(main, MainFragment.class).findViewById(R.id.ll_dzjhd));
        NewOrderActivity events = open(NewOrderActivity.class, started(NewOrderActivity.class));
        RecyclerView list = (RecyclerView) events.findViewById(R.id.rl_list);
        waitFor("the events", () -> list.getAdapter() != null);
        // The list is laid out so that getChildAt returns rows in the callers.
        laidOut(list);
        return events;
    }

    @Test
    public void anEventShowsItsAgentsFiguresAndItsMerchantsTerminals() throws Exception {
        View event = ((RecyclerView) events().findViewById(R.id.rl_list)).getChildAt(0);
        assertEquals("冬季激活返现活动", text(event, R.id.tv_title));
        // The first event shows 4 terminals stocked in and 3 activated.
        assertEquals("4", text(event, R.id.tv_rkzd));
        assertEquals("3", text(event, R.id.tv_jhzd));

        tap(event.findViewById(R.id.rl_agent_show));
        Intent intent = started(NewAgentShowActivity.class);
        // The event's code travels to the agent screen in the "type" extra.
        assertEquals("EV202612", intent.getStringExtra("type"));
        NewAgentShowActivity agents = open(NewAgentShowActivity.class, intent);
        RecyclerView agentList = (RecyclerView) agents.findViewById(R.id.agent_list);
        waitFor("the agents", () -> agentList.getAdapter() != null && agentList.getAdapter().getItemCount() > 1);
        // Clicking the second row fills the search with agent 8800002 and shows its figures: 1
        // stocked terminal and a rate of 100.00%.
        laidOut(agentList).getChildAt(1).performClick();
        waitFor("the agent's figures", () -> agents.findViewById(R.id.ll_item).getVisibility() == View.VISIBLE);
        View root = agents.getWindow().getDecorView();
        assertEquals("8800002", text(root, R.id.et_search));
        assertEquals("1", text(root, R.id.tv_rksl_tai));
        assertEquals("100.00%", text(root, R.id.tv_rate));
        tap(agents.findViewById(R.id.iv_delete));
        assertEquals("", text(root, R.id.et_search));

        tap(event.findViewById(R.id.rl_buniss_show));
        NewBusinessShowActivity merchants = open(NewBusinessShowActivity.class, started(NewBusinessShowActivity.class));
        TextView search = (TextView) merchants.findViewById(R.id.et_search);
        // An empty search is refused with a toast. The merchant number is then typed and the
        // search sent again.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("商户号不能为空", ShadowToast.getTextOfLatestToast());
        search.setText("M100200300001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View shown = merchants.getWindow().getDecorView();
        waitFor("the merchant's terminal", () -> text(shown, R.id.tv_sn).equals("SN30000001"));
        assertEquals("已激活", text(shown, R.id.tv_status));
    }

    @Test
    public void anEventsRewardIsWithdrawnAndShowsInTheDetails() throws Exception {
        View event = ((RecyclerView) events().findViewById(R.id.rl_list)).getChildAt(0);
        tap(event.findViewById(R.id.rl_price_show));
        AgentPriceActivity rewards = open(AgentPriceActivity.class, started(AgentPriceActivity.class));
        View activation = page(rewards, Price1Fragment.class);
        // 2 terminals can be withdrawn. After the confirmed withdrawal they read 0, and a second
        // attempt is refused with a toast.
        waitFor("the withdrawable reward", () -> text(activation, R.id.countti).equals("2 台"));
        tap(activation.findViewById(R.id.bt_out));
        clickText(dialogWith("确定要提现吗？"), "确定");
        waitFor("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reward to be drawn", () -> text(activation, R.id.countti).equals("0 台"));
        tap(activation.findViewById(R.id.bt_out));
        assertEquals("没有可提现金额", ShadowToast.getTextOfLatestToast());

        tap(rewards.findViewById(R.id.detail));
        AdvanceDetailActivity withdrawals = open(AdvanceDetailActivity.class, started(AdvanceDetailActivity.class));
        // The withdrawal appears in the records as 100.00.
        waitFor("the withdrawal record", () -> text(withdrawals.getWindow().getDecorView(), R.id.profit_all).equals("100.00"));

        tap(activation.findViewById(R.id.tv_detail));
        PriceDetailActivity detail = open(PriceDetailActivity.class, started(PriceDetailActivity.class));
        waitFor("the activations", () -> text(detail.getWindow().getDecorView(), R.id.total).equals("3"));
        ExpandableListView groups = find(detail.getWindow().getDecorView(), ExpandableListView.class);
        // Clicking the first group opens the activated terminals. After a start date is picked,
        // two rows are listed.
        groups.getExpandableListAdapter().getGroupView(0, false, null, groups).performClick();
        ActiveDetailActivity terminals = open(ActiveDetailActivity.class, started(ActiveDetailActivity.class));
        pickDate(terminals.findViewById(R.id.start_time), 2026, 12, 1);
        RecyclerView rows = (RecyclerView) terminals.findViewById(R.id.profit_detail_list);
        waitFor("the activated terminals", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aRecycledStandardRowListsItsRewardsOnce() throws Exception {
        loggedIn("8800001", "xyf2026");
        ActiveDetailActivity terminals = open(ActiveDetailActivity.class, new Intent().putExtra("type", "EV202612")
                .putExtra("position", "standard").putExtra("agentNum", "8800001"));
        pickDate(terminals.findViewById(R.id.start_time), 2026, 12, 1);
        RecyclerView rows = (RecyclerView) terminals.findViewById(R.id.profit_detail_list);
        waitFor("the standard rewards", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        // The same holder is bound twice to the same position, as happens when a row is recycled.
        // The test fails if the second bind adds reward views without clearing those from the
        // first.
        rows.getAdapter().bindViewHolder(row, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals(1, ((ViewGroup) row.itemView.findViewById(R.id.ll_standard)).getChildCount());
    }

    @Test
    public void olderActivitySummaryShowsEachTypesFiguresAndFindsAnAgentsAndAMerchantsActivity() throws Exception {
        loggedIn("8800001", "xyf2026");
        OrderActivity order = open(OrderActivity.class, new Intent());
        View event = page(order, Activity1Fragment.class);
        waitFor("the figures of the event type", () -> text(event, R.id.today_num).equals("4"));
        assertEquals("1", text(event, R.id.done_buniss));
        assertEquals("3", text(event, R.id.yesterday_money));
        // The 75.00 equals 3 out of 4 as a percentage.
        assertEquals("75.00", text(event, R.id.month_num));
        ((ViewPager) order.findViewById(R.id.order_pager)).setCurrentItem(1);
        View other = page(order, Activity2Fragment.class);
        // The second event type has no terminals; its reward entry is hidden and its count reads
        // "0". The first type keeps its entry visible.
        waitFor("no reward entry for a type without terminals", () -> other.findViewById(R.id.rl_price_show).getVisibility() == View.GONE);
        assertEquals("0", text(other, R.id.today_num));
        assertEquals(View.VISIBLE, event.findViewById(R.id.rl_price_show).getVisibility());

        tap(event.findViewById(R.id.rl_agent_show));
        AgentShowActivity agents = open(AgentShowActivity.class, started(AgentShowActivity.class));
        RecyclerView list = (RecyclerView) agents.findViewById(R.id.agent_list);
        waitFor("the agents", () -> list.getAdapter() != null);
        // Typing the agent number narrows the list to that agent.
        type(agents, R.id.et_search, "8800002");
        assertEquals(1, list.getAdapter().getItemCount());
        laidOut(list).getChildAt(0).performClick();
        View figures = agents.getWindow().getDecorView();
        waitFor("the agent's figures", () -> text(figures, R.id.agent_in).equals("1"));
        // The agent's figures are 1 stocked terminal, a rate of 100.00 and a transaction total of
        // 12000.00.
        assertEquals("100.00", text(figures, R.id.agent_rate));
        assertEquals("12000.00", text(figures, R.id.agent_trans));

        tap(event.findViewById(R.id.rl_buniss_show));
        BusinessShowActivity merchants = open(BusinessShowActivity.class, started(BusinessShowActivity.class));
        tap(merchants, R.id.bt_search);
        // An empty merchant number is refused before any query.
        assertEquals("商户号不能为空", ShadowToast.getTextOfLatestToast());
        type(merchants, R.id.et_search, "M100200300001");
        tap(merchants, R.id.bt_search);
        RecyclerView rows = (RecyclerView) merchants.findViewById(R.id.buniss_list);
        waitFor("the merchant's activity", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).getChildAt(0);
        // The row's name is the event name followed by its period. Its status reads as reached,
        // with an amount of 31250.00.
        assertEquals("冬季激活返现活动 3个月达标", text(row, R.id.name));
        assertEquals("已达标", text(row, R.id.status));
        assertEquals("31250.00元", text(row, R.id.money));
    }
}
