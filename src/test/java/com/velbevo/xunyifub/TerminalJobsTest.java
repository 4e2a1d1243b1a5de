/*
 * Drives the terminal screens through Robolectric against the test server's "terminals" records
 * and checks both what the screens show and how those records change. The private helpers open the
 * home page as agent 8800001, reach a screen by clicking a tile and opening the intent it started,
 * pick dialog entries by their text, expand overview groups and read their SN rows. Each test
 * chains them: it opens a screen, sets filters or fills a form, confirms a dialog, then reads the
 * changed record through terminal(). Tests that alter a record, such as copying one or giving it a
 * merchant, do so before opening the screen that loads it.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevo.xunyifub.activity.*;
import com.velbevo.xunyifub.fragment.MainFragment;
import com.velbevo.xunyifub.fragment.StockPutFragmet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The terminal jobs: overview, stock in and out, their cancels, hand-out and unbind. */
public class TerminalJobsTest extends AppTest {

    /** The home screen of the main agent, once MainActivity has stored its number. */
    private View home() throws Exception {
        // Only the stock records count here: the merchants' added machines, which carry no type, are left out.
        server.data.getAsJsonArray("terminals").asList().removeIf(pos -> !pos.getAsJsonObject().has("posmold"));
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        // The wait is on BaseApplication's stored "num" rather than on anything drawn, so a test
        // that uses the returned home view only starts after that value equals the logged-in
        // agent.
        waitFor("the agent number", () -> BaseApplication.get("num", "").equals("8800001"));
        return page(main, MainFragment.class);
    }

    /**
     * Clicks the view with this id under root, then opens the screen class with the intent that
     * started(screen) gives back for that click.
     */
    private <T extends Activity> T from(View root, int id, Class<T> screen) throws Exception {
        root.findViewById(id).performClick();
        // Runs the queued main-thread work so that the click's handler, and the activity start it
        // makes, have happened before started() is asked for the intent.
        ShadowLooper.idleMainLooper();
        return open(screen, started(screen));
    }

    /**
     * Every test that uses the overview starts from a total of "5". This holds even in the
     * agent-tree test, where a copied record is added before this call.
     */
    private TerminalManageActivity terminalManage() throws Exception {
        TerminalManageActivity screen = from(home(), R.id.ll_terminal_manage, TerminalManageActivity.class);
        waitTotal(screen, "5");
        return screen;
    }

    /**
     * Compares the whole text of tv_total, so waiting for "5" is not satisfied by a reading of
     * "15".
     */
    private static void waitTotal(Activity screen, String total) throws Exception {
        waitFor("the total " + total, () -> text(screen.getWindow().getDecorView(), R.id.tv_total).equals(total));
    }

    /**
     * Fires IME_ACTION_SEARCH on the field, as the keyboard's search key does, so no button is
     * involved. The idle afterwards lets the screen's handler and any toast run before the caller
     * asserts. Passing "" triggers the empty-SN check.
     */
    private static void search(Activity screen, String text) {
        EditText field = (EditText) screen.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** Whether the dialog that shows the first text also shows the other. */
    private static boolean alsoOffers(String shown, String other) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, Android matches any view whose text contains the given text,
        // ignoring case. So this is true as soon as some view in the dialog shows the other text
        // anywhere in it.
        dialogWith(shown).getWindow().getDecorView().findViewsWithText(found, other, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Picks the entry with this text in the dialog that shows it: a list row or a plain item. */
    private static void pick(String text) throws Exception {
        View root = dialogWith(text).getWindow().getDecorView();
        // The first pass works on a list, if the dialog has one. It asks the adapter for a fresh
        // view of each position (convert view null), rather than reading the list's children, so
        // that rows that were never laid out are still found.
        AdapterView<?> list = find(root, AdapterView.class);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // The row's position is passed as both the position and the id. The adapter's own
                // ids are not consulted.
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // This is the fallback when the dialog has no list, or no row contains the text. It
        // searches the whole dialog instead.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only an exact match is clicked, because findViewsWithText also returns views that
            // merely contain the text, such as "HF-80" when picking "HF-8". The cast holds because
            // FIND_VIEWS_WITH_TEXT only collects TextViews.
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached when neither a list row nor a plain view carries the text, so a misspelt or
        // missing entry fails the test here.
        fail("no entry " + text);
    }

    private static void confirm(String question) throws Exception {
        // Clicks bt_positive in whichever dialog shows the question, so the question text also
        // selects which dialog is confirmed.
        click(dialogWith(question), R.id.bt_positive);
    }

    /** Opens a group of the overview as a tap on it does, and returns its rows once loaded. */
    private static List<View> group(TerminalManageActivity screen, int group, int rows) throws Exception {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.business_list);
        // performItemClick needs a flat position, which shifts as earlier groups open. For
        // example, with group 0 expanded over 3 rows, group 0 sits at flat 0, its rows at 1 to 3,
        // and group 1 at flat 4.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getExpandableListAdapter().getGroupView(group, false, null, list), position, 0);
        ShadowLooper.idleMainLooper();
        // The rows come from a load after the tap, so the wait needs both the expected child count
        // and a filled merc_num on the first row. Counting alone would pass on rows that are not
        // yet bound.
        waitFor("the rows of group " + group, () -> list.getExpandableListAdapter().getChildrenCount(group) == rows
                && !text(list.getExpandableListAdapter().getChildView(group, 0, false, null, list), R.id.merc_num).isEmpty());
        List<View> views = new ArrayList<>();
        // Builds each child with a null convert view, so every returned view is a separate object
        // and not a reused one.
        for (int i = 0; i < rows; i++) views.add(list.getExpandableListAdapter().getChildView(group, i, false, null, list));
        return views;
    }

    private static List<String> sns(List<View> rows) {
        List<String> sns = new ArrayList<>();
        // Each text keeps the row's "sn号：" prefix, as the assertions on these lists show.
        for (View row : rows) sns.add(text(row, R.id.merc_num));
        return sns;
    }

    private JsonObject terminal(String posNum) {
        // Returns null when no record has this posNum. The stock-in cancel test relies on that to
        // detect a deleted record.
        return recordOrNull("terminals", "posNum", posNum);
    }

    private static String field(JsonObject json, String key) {
        // An absent key reads as "", so assertions of "" accept both a missing field and an empty
        // one. An example is eventNum after a self-owned stock-in.
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    @Test
    public void overviewCountsGroupsAndFiltersTheAgentsTerminalsAndResetClearsEveryFilter() throws Exception {
        TerminalManageActivity screen = terminalManage();
        View root = screen.getWindow().getDecorView();
        // The three type counts, 2 + 1 + 2, add up to the total of 5 that terminalManage waited
        // for.
        assertEquals("自备机：2台", text(root, R.id.tv_other));
        assertEquals("售卖机：1台", text(root, R.id.tv_collect));
        assertEquals("活动机：2台", text(root, R.id.tv_common));
        // Group 0 holds three unbound rows in record order. The second row's type line carries
        // both the machine type and its event.
        List<View> unbound = group(screen, 0, 3);
        assertEquals(List.of("sn号：XL00000001", "sn号：XL00000002", "sn号：HF00000003"), sns(unbound));
        assertEquals("自投活动机 (激活返现活动)", text(unbound.get(1), R.id.tv_type));
        assertEquals(List.of("sn号：XL00000004", "sn号：HF00000005"), sns(group(screen, 1, 2)));
        assertEquals("激活日(2026-12-10)", text(group(screen, 2, 1).get(0), R.id.tv_status));

        // top_right_btn opens the filter panel. Each block below resets first, so that filters
        // from the block before don't stack with the new ones.
        tap(screen, R.id.top_right_btn);
        tap(screen, R.id.busi_type);
        pick("华付电子");
        tap(screen, R.id.agent_type);
        pick("HF-8");
        tap(screen, R.id.tv_confirm);
        waitTotal(screen, "2");

        tap(screen, R.id.tv_reset);
        // A start date of 2026-12-05 combined with the self-investment type leaves a single
        // terminal.
        pickDate(screen.findViewById(R.id.tv_in_start), 2026, 12, 5);
        tap(screen, R.id.terminal_type);
        pick("自投活动机");
        tap(screen, R.id.tv_confirm);
        waitTotal(screen, "1");

        tap(screen, R.id.tv_reset);
        tap(screen, R.id.smart_select);
        pick("所属终端");
        tap(screen, R.id.tv_confirm);
        waitTotal(screen, "2");

        tap(screen, R.id.tv_reset);
        tap(screen, R.id.active_type);
        // The event-type dialog lists only the cash-back event, not the target-reward one. Picking
        // it together with the activated status leaves 1 terminal.
        assertFalse(alsoOffers("激活返现活动", "达标奖励活动"));
        pick("激活返现活动");
        tap(screen, R.id.terminal_status);
        pick("已激活");
        tap(screen, R.id.tv_confirm);
        waitTotal(screen, "1");
        // The type counts follow the filter as well: the activity-machine count drops from 2 to 1.
        assertEquals("活动机：1台", text(root, R.id.tv_common));

        tap(screen, R.id.tv_reset);
        // Confirming with nothing set brings the total back to 5. This is how the test shows that
        // reset cleared every filter it had set.
        tap(screen, R.id.tv_confirm);
        waitTotal(screen, "5");
    }

    @Test
    public void theAgentTreeReachesItsSixthLevelAndFiltersByThePickedAgent() throws Exception {
        // deepCopy leaves the HF00000007 record untouched. The copy gets its own SN and an agent
        // at the sixth level of the tree.
        JsonObject deep = terminal("HF00000007").deepCopy();
        deep.addProperty("posNum", "HF00000077");
        deep.addProperty("agentNum", "8816006");
        server.data.getAsJsonArray("terminals").add(deep);
        TerminalManageActivity screen = terminalManage();
        tap(screen, R.id.top_right_btn);
        tap(screen, R.id.tv_agent);
        RecyclerView tree = (RecyclerView) screen.findViewById(R.id.tree_list);
        waitFor("the agent tree", () -> tree.getVisibility() == View.VISIBLE);
        // The tree shows 8 agents once the copied terminal's agent is included.
        assertEquals(8, tree.getAdapter().getItemCount());
        // Builds a view holder and binds it straight to position 6, so the check doesn't depend on
        // which rows the RecyclerView laid out.
        RecyclerView.ViewHolder sixth = tree.getAdapter().createViewHolder(tree, 0);
        tree.getAdapter().bindViewHolder(sixth, 6);
        assertEquals("迅亿漕河泾服务点-8816006", text(sixth.itemView, R.id.tree_name));
        // The sixth level is indented 5 steps of 20 dp each, converted to pixels with the screen
        // density, with a tolerance of 1 pixel. At density 1.5, for example, that is 5 × 20 × 1.5
        // = 150 px.
        assertEquals(5 * 20 * screen.getResources().getDisplayMetrics().density, sixth.itemView.getPaddingLeft(), 1);
        sixth.itemView.performClick();
        // Clicking the node puts the agent number into tv_agent, and only the copied terminal
        // matches that agent.
        assertEquals("8816006", text(screen.getWindow().getDecorView(), R.id.tv_agent));
        tap(screen, R.id.tv_confirm);
        waitTotal(screen, "1");
    }

    @Test
    public void stockInTerminalsThenCancelAStockInBySn() throws Exception {
        TerminalManageActivity manage = terminalManage();
        manage.findViewById(R.id.rl_zdrk).performClick();
        // Built through a controller instead of open() so the test can later run the screen
        // through pause, stop, restart and resume. setClass points the started intent at the
        // application context.
        ActivityController<AgentInActivity> in = Robolectric.buildActivity(AgentInActivity.class,
                started(AgentInActivity.class).setClass(RuntimeEnvironment.getApplication(), AgentInActivity.class)).setup();
        View list = in.get().getWindow().getDecorView();
        waitFor("the stocked terminals", () -> text(list, R.id.agent_num).equals("终端数量为 6"));
        ListView rows = (ListView) in.get().findViewById(R.id.lv_agent);
        // Picking a date on the search view narrows the 6 rows to 1. iv_delete clears the date and
        // the 6 rows return.
        pickDate(in.get().findViewById(R.id.search), 2026, 12, 5);
        assertEquals(1, rows.getAdapter().getCount());
        tap(in.get(), R.id.iv_delete);
        assertEquals(6, rows.getAdapter().getCount());

        tap(in.get(), R.id.top_right_tv);
        InDialogActivity form = open(InDialogActivity.class, started(InDialogActivity.class));
        tap(form, R.id.agent_chang);
        pick("迅联科技");
        tap(form, R.id.agent_type);
        pick("XL-200");
        tap(form, R.id.tv_zdss);
        pick("自投活动机");
        tap(form, R.id.rl_hdlx);
        pick("达标奖励活动");
        ((EditText) form.findViewById(R.id.agent_sn)).setText("XL00000100");
        ((EditText) form.findViewById(R.id.agent_num)).setText("2");
        // A count of 2 from XL00000100 stocks in XL00000100 and XL00000101. The second of these is
        // then read back from the server.
        tap(form, R.id.bt_yes);
        waitFor("the stock-in", () -> form.isFinishing());
        JsonObject second = terminal("XL00000101");
        // The creator is the logged-in agent. The picked type and event are stored as the codes
        // "zthdj" and "E02".
        assertEquals("8800001", field(second, "creationName"));
        assertEquals("zthdj", field(second, "posmold"));
        assertEquals("E02", field(second, "eventNum"));
        // Cycling the screen's lifecycle makes it load the list again. It then shows 6 + 2 = 8
        // terminals.
        in.pause().stop().restart().start().resume();
        waitFor("the new terminals in the list", () -> text(list, R.id.agent_num).equals("终端数量为 8"));

        AgentCancelActivity cancel = from(manage.getWindow().getDecorView(), R.id.rl_rkcx, AgentCancelActivity.class);
        // An empty SN is refused with a toast before any query.
        search(cancel, "");
        assertEquals("SN号不能为空", ShadowToast.getTextOfLatestToast());
        search(cancel, "XL00000100");
        waitFor("the terminal", () -> text(cancel.getWindow().getDecorView(), R.id.tv_sn).equals("XL00000100"));
        assertEquals("未绑定", text(cancel.getWindow().getDecorView(), R.id.tv_status));
        tap(cancel, R.id.bt_submit);
        confirm("确定要入库撤销吗？");
        // A cancelled stock-in removes the record, so terminal() returns null. After that, the
        // screen hides its result.
        waitFor("the cancelled stock-in", () -> terminal("XL00000100") == null);
        waitFor("the cleared search", () -> cancel.findViewById(R.id.ll_content).getVisibility() == View.GONE);
    }

    @Test
    public void stockInCancelIsRefusedForABoundTerminalOrAnotherAgentsStockIn() throws Exception {
        TerminalManageActivity manage = terminalManage();
        AgentCancelActivity cancel = from(manage.getWindow().getDecorView(), R.id.rl_rkcx, AgentCancelActivity.class);
        View root = cancel.getWindow().getDecorView();
        search(cancel, "XL00000004");
        // Two different refusals follow. A bound terminal and one stocked in under another agent
        // each get their own hint, and submit stays disabled in both cases.
        waitFor("the bound terminal", () -> text(root, R.id.tv_hint).equals("该终端已绑定，请先解绑后再进行入库撤销。"));
        assertFalse(cancel.findViewById(R.id.bt_submit).isEnabled());
        search(cancel, "HF00000007");
        waitFor("the sub-agent's terminal", () -> text(root, R.id.tv_hint).equals("入库账号与当前账号不一致，请先切换到入库账号再进行入库撤销。"));
        assertFalse(cancel.findViewById(R.id.bt_submit).isEnabled());
        search(cancel, "XL99999999");
        // The unknown SN is answered by the server, so the test waits for the toast instead of
        // asserting right away. The result area stays hidden.
        waitFor("no terminal", () -> "没有查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, cancel.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void selfOwnedStockInNeedsNoEventAndCountsAreBounded() throws Exception {
        // Opens the stock-in form directly with an empty intent instead of going through the
        // overview.
        loggedIn("8800001", "xyf2026");
        InDialogActivity form = open(InDialogActivity.class, new Intent());
        tap(form, R.id.agent_chang);
        pick("华付电子");
        tap(form, R.id.agent_type);
        pick("HF-8");
        tap(form, R.id.tv_zdss);
        pick("自备机");
        // The self-owned type hides the event row, so this stock-in is made without choosing an
        // event.
        assertEquals(View.GONE, form.findViewById(R.id.rl_hdlx).getVisibility());
        ((EditText) form.findViewById(R.id.agent_sn)).setText("HF00000200");
        ((EditText) form.findViewById(R.id.agent_num)).setText("101");
        tap(form, R.id.bt_yes);
        assertEquals("终端数量不能大于100", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.agent_num)).setText("1");
        tap(form, R.id.bt_yes);
        waitFor("the stock-in", () -> form.isFinishing());
        // Self-owned stock is stored as "zbj", with no event number.
        assertEquals("zbj", field(terminal("HF00000200"), "posmold"));
        assertEquals("", field(terminal("HF00000200"), "eventNum"));
    }

    @Test
    public void stockOutInABatchOrOneTerminalThenCancelAStockOut() throws Exception {
        TerminalManageActivity manage = terminalManage();
        AgentStockActivity stock = from(manage.getWindow().getDecorView(), R.id.rl_zdck, AgentStockActivity.class);
        ((ViewPager) stock.findViewById(R.id.stock_pager)).setCurrentItem(1);
        // The idle lets the pager create the second page's fragment before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        View put = null;
        for (Fragment f : stock.getSupportFragmentManager().getFragments()) {
            if (f instanceof StockPutFragmet) put = f.getView();
        }
        RecyclerView rows = (RecyclerView) put.findViewById(R.id.stock_list);
        // Two activity machines are listed. The first row shows XL00000002 with the cash-back
        // event.
        waitFor("the activity machines", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals("XL00000002", text(row.itemView, R.id.tv_sn));
        assertEquals("激活返现活动", text(row.itemView, R.id.tv_active));
        put.findViewById(R.id.tv_select_all).performClick();
        ShadowLooper.idleMainLooper();
        // After select-all, the selected count reads "1".
        assertEquals("1", text(put, R.id.tv_select_num));
        put.findViewById(R.id.rl_confirm).performClick();
        Intent confirmIntent = started(StockConfirmActivity.class);
        // The confirm screen receives the selected SNs in the "data" extra, as a list.
        assertEquals(List.of("XL00000002"), confirmIntent.getSerializableExtra("data"));
        StockConfirmActivity batch = open(StockConfirmActivity.class, confirmIntent);
        tap(batch, R.id.bt_submit);
        // Submitting before an agent is chosen is refused with a toast.
        assertEquals("请先选择代理", ShadowToast.getTextOfLatestToast());
        tap(batch, R.id.tv_agent);
        ListView agents = (ListView) batch.findViewById(R.id.agent_list);
        waitFor("the sub-agents", () -> agents.getAdapter() != null && agents.getAdapter().getCount() == 2);
        assertEquals("迅亿商务二部-8800002", agents.getAdapter().getItem(0));
        // Clicks position 0 with no view. The first sub-agent's label is its name followed by its
        // number.
        agents.performItemClick(null, 0, 0);
        tap(batch, R.id.bt_submit);
        confirm("确定要终端出库吗？");
        waitFor("the batch stock-out", () -> batch.isFinishing());
        assertEquals("8800002", field(terminal("XL00000002"), "agentNum"));
        // After the batch, the static flag StockPutFragmet.isReloadData is set to true.
        assertTrue(StockPutFragmet.isReloadData);

        // Group 0 had three rows. With XL00000002 handed to the sub-agent, it now has two,
        // starting with XL00000001.
        View first = group(manage, 0, 2).get(0);
        assertEquals("sn号：XL00000001", text(first, R.id.merc_num));
        first.findViewById(R.id.tv_ck).performClick();
        TerminalStockConfirmActivity one = open(TerminalStockConfirmActivity.class, started(TerminalStockConfirmActivity.class));
        tap(one, R.id.tv_agent);
        ListView oneAgents = (ListView) one.findViewById(R.id.agent_list);
        waitFor("the sub-agents", () -> oneAgents.getAdapter() != null && oneAgents.getAdapter().getCount() == 2);
        oneAgents.performItemClick(null, 0, 0);
        tap(one, R.id.bt_submit);
        confirm("确定要终端出库吗？");
        waitFor("the stock-out", () -> one.isFinishing());

        tap(manage, R.id.top_right_btn);
        tap(manage, R.id.smart_select);
        pick("所属终端");
        tap(manage, R.id.tv_confirm);
        // In the overview test this filter gave 2. After the two stock-outs made here it gives 4.
        waitTotal(manage, "4");

        StockCancelActivity cancel = from(manage.getWindow().getDecorView(), R.id.rl_cxcx, StockCancelActivity.class);
        search(cancel, "XL00000002");
        // The stocked-out terminal shows the sub-agent and an unused status. Cancelling it returns
        // agentNum to 8800001.
        waitFor("the stocked-out terminal", () -> text(cancel.getWindow().getDecorView(), R.id.tv_agent).equals("迅亿商务二部"));
        assertEquals("未使用", text(cancel.getWindow().getDecorView(), R.id.tv_status));
        tap(cancel, R.id.bt_submit);
        confirm("确定要出库撤销吗？");
        waitFor("the cancelled stock-out", () -> field(terminal("XL00000002"), "agentNum").equals("8800001"));
    }

    @Test
    public void aStockOutThatTheSubAgentHasUsedCannotBeCancelled() throws Exception {
        // The merchant number is set before the screen loads, so the sub-agent's terminal counts
        // as used.
        terminal("XL00000006").addProperty("mercNum", "M300400500003");
        TerminalManageActivity manage = terminalManage();
        StockCancelActivity cancel = from(manage.getWindow().getDecorView(), R.id.rl_cxcx, StockCancelActivity.class);
        search(cancel, "");
        assertEquals("SN号不能为空", ShadowToast.getTextOfLatestToast());
        search(cancel, "XL00000006");
        waitFor("the used terminal", () -> text(cancel.getWindow().getDecorView(), R.id.tv_hint).equals("该终端已使用，无法进行出库撤销。"));
        // A used terminal gets a hint, a submit that can't be clicked and a disabled check box.
        assertFalse(cancel.findViewById(R.id.bt_submit).isClickable());
        assertFalse(cancel.findViewById(R.id.stock_check).isEnabled());
        search(cancel, "XL00000001");
        // XL00000001 was never stocked out, so the lookup ends in a dialog with this message.
        dialogWith("未查询到该终端的出库记录");
    }

    @Test
    public void handOutATerminalFromARequestOrFromTheTerminalList() throws Exception {
        View home = home();
        home.findViewById(R.id.ll_zdxz).performClick();
        ShadowLooper.idleMainLooper();
        // A controller again, so that the request list can be reloaded after the hand-out.
        ActivityController<AgentOutActivity> requests = Robolectric.buildActivity(AgentOutActivity.class,
                started(AgentOutActivity.class).setClass(RuntimeEnvironment.getApplication(), AgentOutActivity.class)).setup();
        ListView list = (ListView) requests.get().findViewById(R.id.lv_agent_out);
        waitFor("the requests", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, requests.get().findViewById(R.id.tv_bank).getVisibility());
        View request = list.getAdapter().getView(0, null, list);
        assertEquals("建国路花店", text(request, R.id.out_name));
        request.performClick();
        AgentOutDetailActivity detail = open(AgentOutDetailActivity.class, started(AgentOutDetailActivity.class));
        // The detail screen is loaded once it shows the request's merchant number. The brand,
        // model and SN are then picked in that order.
        waitFor("the request", () -> text(detail.getWindow().getDecorView(), R.id.agent_num).equals("M300400500002"));
        tap(detail, R.id.agent_firm);
        pick("迅联科技");
        tap(detail, R.id.agent_type);
        pick("XL-100");
        tap(detail, R.id.agent_sn);
        pick("XL00000001");
        // The scan switch appears only after an SN has been picked.
        waitFor("the scan switch", () -> detail.findViewById(R.id.rl_switch).getVisibility() == View.VISIBLE);
        tap(detail, R.id.bt_submit);
        waitFor("the hand-out", () -> detail.isFinishing());
        assertEquals("M300400500002", field(terminal("XL00000001"), "mercNum"));
        requests.pause().stop().restart().start().resume();
        // With the only request served, the list shows its empty view. tv_bank stays hidden.
        waitFor("no open request", () -> requests.get().findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, requests.get().findViewById(R.id.tv_bank).getVisibility());

        TerminalManageActivity manage = from(home, R.id.ll_terminal_manage, TerminalManageActivity.class);
        // XL00000001 went to a merchant above, so group 0 is down to two rows, starting with
        // XL00000002.
        View row = group(manage, 0, 2).get(0);
        assertEquals("sn号：XL00000002", text(row, R.id.merc_num));
        row.findViewById(R.id.tv_xz).performClick();
        AgentOutConfirmActivity out = open(AgentOutConfirmActivity.class, started(AgentOutConfirmActivity.class));
        // Handing out from a row fills in that row's SN. Submitting without a merchant is refused
        // with a toast.
        assertEquals("XL00000002", text(out.getWindow().getDecorView(), R.id.agent_sn));
        tap(out, R.id.bt_submit);
        assertEquals("商户名称不能为空！", ShadowToast.getTextOfLatestToast());
        tap(out, R.id.tv_merc_num);
        // The merchant picker does not offer M300400500002, the merchant that received XL00000001
        // above.
        assertFalse(alsoOffers("M300400500001", "M300400500002"));
        pick("M300400500001");
        waitFor("the merchant", () -> text(out.getWindow().getDecorView(), R.id.tv_merc_name).equals("朝阳书店"));
        tap(out, R.id.bt_submit);
        confirm("确定要下装吗？");
        waitFor("the hand-out", () -> out.isFinishing());
        assertEquals("M300400500001", field(terminal("XL00000002"), "mercNum"));
    }

    @Test
    public void unbindATerminalJoiningTheChosenEventAndSeeTheRecords() throws Exception {
        View home = home();
        ReboundActivity rebound = from(home, R.id.ll_zdfb, ReboundActivity.class);
        search(rebound, "XL00000004");
        View root = rebound.getWindow().getDecorView();
        waitFor("the bound terminal", () -> text(root, R.id.tv_sn).equals("XL00000004"));
        assertEquals("已激活", text(root, R.id.tv_jhzt));
        // An activated terminal shows the row for joining an event. The test opts in and picks an
        // event before submitting.
        assertEquals(View.VISIBLE, rebound.findViewById(R.id.ll_join).getVisibility());
        tap(rebound, R.id.ll_yes);
        tap(rebound, R.id.tv_huodong);
        pick("冲量返现");
        tap(rebound, R.id.bt_submit);
        confirm("确定要提交吗？");
        waitFor("the unbind", () -> rebound.findViewById(R.id.ll_item).getVisibility() == View.GONE);
        // Unbinding clears the merchant number and stores the picked event's code.
        assertEquals("", field(terminal("XL00000004"), "mercNum"));
        assertEquals("E1602", field(terminal("XL00000004"), "eventNum"));

        ReboundDetailActivity records = from(root, R.id.top_right_btn, ReboundDetailActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rl_list);
        // The records list has two entries. The one at position 1 is bound directly and shows the
        // terminal just unbound, with the merchant it had.
        waitFor("the unbind records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder last = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(last, 1);
        assertEquals("终端号：XL00000004", text(last.itemView, R.id.tv_sn));
        assertEquals("商户号：M300400500001", text(last.itemView, R.id.tv_merc_num));

        TerminalManageActivity manage = from(home, R.id.ll_terminal_manage, TerminalManageActivity.class);
        // XL00000004 has left group 1, so that group has one row, HF00000005.
        View bound = group(manage, 1, 1).get(0);
        assertEquals("sn号：HF00000005", text(bound, R.id.merc_num));
        bound.findViewById(R.id.tv_jb).performClick();
        ReboundActivity fromRow = open(ReboundActivity.class, started(ReboundActivity.class));
        // Opened from a row, the unbind screen hides its search and loads that row's terminal
        // itself.
        assertEquals(View.GONE, fromRow.findViewById(R.id.ll_search).getVisibility());
        waitFor("the row's terminal", () -> text(fromRow.getWindow().getDecorView(), R.id.tv_sn).equals("HF00000005"));
        tap(fromRow, R.id.bt_submit);
        confirm("确定要提交吗？");
        waitFor("the unbind", () -> fromRow.isFinishing());
        assertEquals("", field(terminal("HF00000005"), "mercNum"));
    }
}
