/*
 * Drives the merchant side of the agent app under Robolectric and checks both the screens and the
 * records the test server keeps in its JSON stores. The screens covered are the merchant list with
 * its filter panel and agent tree, a merchant's detail screen with its rate pickers, photo pages
 * and terminal page, and the negative-profit screen. The helpers chain together: home signs in and
 * opens the main screen, merchantScreen trims the merchants store and taps through to the list,
 * and detailScreen resets the filters and taps a row to build the detail screen. Each tap is
 * followed by idling the main looper so that posted work has run before an assertion. waitFor
 * covers work that finishes later, such as server replies, and the tests change server.data as
 * they go.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.activity.*;
import com.velbevo.xunyifub.fragment.MainFragment;
import com.velbevo.xunyifub.fragment.ManageTerminalFragment;
import com.velbevo.xunyifub.fragment.MinusFragmet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;

/** Merchant management (list, filters, detail, changes, photos, terminals) and negative profit. */
public class MerchantJobsTest extends AppTest {

    /** The home page of the main screen, with the agent profile loaded. */
    private View home() throws Exception {
        // Signs in as agent 8800001, the number the wait below expects BaseApplication to hold
        // under "num".
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        // The profile arrives after the screen opens, so the home fragment is only returned once
        // its data is in.
        waitFor("the agent profile", () -> BaseApplication.get("num", "").equals("8800001"));
        return fragment(main, MainFragment.class).getView();
    }

    /**
     * Returns the first attached fragment of the given type in the support manager's order; when
     * none is attached it fails the test instead of returning null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Idling after the click lets handlers posted by it, such as dialogs, toasts and started
     * activities, run before the caller asserts; a missing id ends in a NullPointerException.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searching from the window's decor view also reaches views outside the content frame, such as
     * the title bar buttons.
     */
    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private BusinessManageActivity merchantScreen() throws Exception {
        // The figures are those of this area's graded merchants: the other jobs' records carry no grade.
        server.data.getAsJsonArray("merchants").asList().removeIf(merc -> !merc.getAsJsonObject().has("grade"));
        // The list screen is built from the intent the home page's merchant entry started, not
        // launched directly.
        click(home(), R.id.ll_business_manage);
        BusinessManageActivity screen = open(BusinessManageActivity.class, started(BusinessManageActivity.class));
        // Three is the number of graded merchants kept above, so the totals are known to be
        // loaded.
        waitFor("the totals", () -> text(screen, R.id.tv_total).equals("3"));
        return screen;
    }

    /** Opens a group as a tap on its row does and waits for its merchants. */
    private static ExpandableListView openGroup(BusinessManageActivity screen, int group, int count) throws Exception {
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.business_list);
        // The group header is clicked at its flat position, so the list's own group-click path
        // expands it and loads it, rather than expandGroup being called directly.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        // A group's merchants come in after the tap, so the wait is on the adapter's child count
        // for that group.
        waitFor(count + " merchants", () -> list.getExpandableListAdapter().getChildrenCount(group) == count);
        return list;
    }

    private static View row(ExpandableListView list, int group, int child) {
        // Builds a fresh child view from the adapter without a convertView, so the row reflects
        // adapter data and carries its listeners even when it is not laid out on screen.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    /** Picks a word of the open single-choice list. */
    private static void choose(String word) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the word, ignoring case, so the
        // first such view in the dialog is the one clicked; no match throws
        // IndexOutOfBoundsException.
        dialogWith(word).getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the open fee or event list, checking its text. */
    private static void pick(String title, int position, String value) throws Exception {
        Dialog dialog = dialogWith(title);
        ListView list = (ListView) dialog.findViewById(R.id.fee_list);
        // The row is drawn from the adapter rather than read from the screen, so positions past
        // the visible rows can still be picked.
        View item = list.getAdapter().getView(position, null, list);
        ArrayList<View> found = new ArrayList<>();
        item.findViewsWithText(found, value, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match proves the row at that position shows the expected value before it is
        // clicked.
        assertEquals(1, found.size());
        // The position also serves as the id, which is enough for the list's item-click listener
        // to pick the row.
        list.performItemClick(item, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void merchantsShowTotalsAndGroupsAndARowCallsOrOpensItsMerchant() throws Exception {
        BusinessManageActivity screen = merchantScreen();
        assertEquals("3", text(screen, R.id.tv_total));
        assertEquals("其他商户：1户", text(screen, R.id.tv_other));
        assertEquals("聚合商户：1户", text(screen, R.id.tv_collect));
        assertEquals("普通商户：1户", text(screen, R.id.tv_common));

        // Group 1 holds one merchant, and its header reads "优质商户".
        ExpandableListView list = openGroup(screen, 1, 1);
        assertEquals("优质商户", text(list.getExpandableListAdapter().getGroupView(1, true, null, list), R.id.title));
        View row = row(list, 1, 0);
        assertEquals("M100200316001", text(row, R.id.merc_num));
        assertEquals("共计：1户", text(row, R.id.tv_all));
        // A valid phone number sends an ACTION_DIAL intent with a tel: URI instead of calling.
        row.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001601", dial.getDataString());

        openGroup(screen, 2, 1);
        row(list, 2, 0).findViewById(R.id.ll_phone).performClick();
        // The merchant of group 2 has a phone number the row rejects, so its phone tap shows the
        // "号码有误" toast.
        assertEquals("号码有误", ShadowToast.getTextOfLatestToast());

        openGroup(screen, 3, 1);
        // The merchant of group 3 counts zero in its own total line.
        assertEquals("共计：0户", text(row(list, 3, 0), R.id.tv_all));

        // Scrolled into a group's rows, its header stays docked on top; a tap on it closes the group.
        openGroup(screen, 0, 2);
        // Passing true makes the list expand and scroll into group 0's rows, which docks that
        // group's header at the top.
        list.setSelectedChild(0, 1, true);
        ShadowLooper.idleMainLooper();
        // A down and an up at y = 2 make a tap on the docked header, which lies at the top edge of
        // the list.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 2, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(!list.isGroupExpanded(0));
        // The header tap only closes the group: no merchant detail is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTappedRowOpensItsOwnMerchantWithItsOwnType() throws Exception {
        BusinessManageActivity screen = merchantScreen();
        // Opening the filter panel, resetting and confirming shows every merchant in group 0, all
        // three of them.
        click(screen, R.id.top_right_btn);
        click(screen, R.id.tv_reset);
        click(screen, R.id.tv_confirm);
        ExpandableListView list = openGroup(screen, 0, 3);
        View direct = row(list, 0, 0);
        // The third row is merchant 003, so the extras checked below belong to the first row that
        // was tapped and not to the last row drawn.
        assertEquals("M100200316003", text(row(list, 0, 2), R.id.merc_num));
        direct.findViewById(R.id.rl_item).performClick();
        Intent detail = started(ManageBusinessDetailActivity.class);
        assertEquals("M100200316001", detail.getStringExtra("mercNum"));
        assertEquals("16001", detail.getStringExtra("mercId"));
        // The row passes its own root type and its own business type, here "直属商户", to the detail
        // screen.
        assertEquals("prefer", detail.getStringExtra("rootType"));
        assertEquals("直属商户", detail.getStringExtra("businessType"));
    }

    @Test
    public void filtersAndTheAgentTreeNarrowTheTotalsAndGroups() throws Exception {
        BusinessManageActivity screen = merchantScreen();
        click(screen, R.id.top_right_btn);
        click(screen, R.id.busi_type);
        choose("聚合商户");
        click(screen, R.id.tv_confirm);
        // Filtering on "聚合商户" leaves one merchant, and the total drops from 3 to 1.
        waitFor("the filtered totals", () -> text(screen, R.id.tv_total).equals("1"));
        assertEquals("聚合商户：1户", text(screen, R.id.tv_collect));
        assertEquals("M100200316002", text(row(openGroup(screen, 0, 1), 0, 0), R.id.merc_num));

        click(screen, R.id.top_right_btn);
        click(screen, R.id.tv_reset);
        click(screen, R.id.tv_agent);
        RecyclerView tree = (RecyclerView) screen.findViewById(R.id.tree_list);
        waitFor("the agent tree", () -> tree.getVisibility() == View.VISIBLE);
        // The agent tree lists eight nodes; the chain picks six of them, each nested under the one
        // before it.
        assertEquals(8, tree.getAdapter().getItemCount());
        int[] chain = {0, 1, 3, 4, 5, 6};
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[chain.length];
        for (int i = 0; i < chain.length; i++) {
            // View type 0 is the only one used; each holder is bound to a node of the chain.
            rows[i] = tree.getAdapter().createViewHolder(tree, 0);
            tree.getAdapter().bindViewHolder(rows[i], chain[i]);
            // Each node of the chain has a larger left padding than its parent, which is how the
            // tree shows depth.
            assertTrue(i == 0 || rows[i].itemView.getPaddingLeft() > rows[i - 1].itemView.getPaddingLeft());
        }
        assertEquals("迅亿漕河泾服务点-8816006", text(rows[5].itemView, R.id.tree_name));
        // Tapping the second node of the chain puts its agent number into the agent field of the
        // filter.
        rows[1].itemView.performClick();
        assertEquals("8800002", text(screen, R.id.tv_agent));
        click(screen, R.id.tv_confirm);
        // Under agent 8800002 one "other" merchant remains; the wait is on that line because the
        // total alone could still read an older value.
        waitFor("the sub-agent's totals", () -> text(screen, R.id.tv_other).equals("其他商户：1户"));
        assertEquals("1", text(screen, R.id.tv_total));
        assertEquals("聚合商户：0户", text(screen, R.id.tv_collect));
        // A reset drops the picked agent with its field: all the merchants come back.
        click(screen, R.id.top_right_btn);
        click(screen, R.id.tv_reset);
        click(screen, R.id.tv_confirm);
        waitFor("all the totals", () -> text(screen, R.id.tv_total).equals("3"));
    }

    /** The detail screen of a merchant, opened from its row among all the merchants of the list. */
    private ActivityController<ManageBusinessDetailActivity> detailScreen(String mercNum) throws Exception {
        BusinessManageActivity merchants = merchantScreen();
        click(merchants, R.id.top_right_btn);
        click(merchants, R.id.tv_reset);
        click(merchants, R.id.tv_confirm);
        ExpandableListView list = openGroup(merchants, 0, 3);
        // All three rows are checked, and only the row whose number matches is tapped.
        for (int i = 0; i < 3; i++) {
            View row = row(list, 0, i);
            if (text(row, R.id.merc_num).equals(mercNum)) row.findViewById(R.id.rl_item).performClick();
        }
        // setup() runs create, start, resume and visible, and returning the controller lets a
        // caller drive pause, resume and destroy later.
        ActivityController<ManageBusinessDetailActivity> controller =
                Robolectric.buildActivity(ManageBusinessDetailActivity.class, started(ManageBusinessDetailActivity.class)).setup();
        waitFor("the merchant", () -> text(controller.get(), R.id.business_number).equals(mercNum));
        return controller;
    }

    private ManageBusinessDetailActivity detail(String mercNum) throws Exception {
        return detailScreen(mercNum).get();
    }

    @Test
    public void aMerchantsDataIsShownAndItsChangesGoForReview() throws Exception {
        ManageBusinessDetailActivity screen = detail("M100200316001");
        assertEquals("望京便利店", text(screen, R.id.business_name));
        assertEquals("中国工商银行北京望京支行", text(screen, R.id.tv_branch_bank));
        assertEquals("激活返现(满5万返199)", text(screen, R.id.rela_huodong_type));
        assertEquals("0.5", text(screen, R.id.tv_jjk));
        assertEquals("0.38", text(screen, R.id.double_cards_fees));

        ((EditText) screen.findViewById(R.id.business_name)).setText("望京便利店二号");
        // A credit rate cannot be picked before a debit rate; the tap shows a toast instead of the
        // list.
        click(screen, R.id.tv_djk);
        assertEquals("请先选择借记卡费率", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_jjk);
        // The debit rate, then the cap, then the credit rate are picked in the order the screen
        // requires.
        pick("借记卡费率", 1, "0.55");
        click(screen, R.id.tv_jjk_top);
        pick("借记卡封顶", 1, "25");
        click(screen, R.id.tv_djk);
        pick("贷记卡费率", 1, "0.63");
        // A new debit rate clears the cap and the credit rate, on screen and in the upload.
        click(screen, R.id.tv_jjk);
        // Picking a new debit rate clears the cap and credit rate already chosen.
        pick("借记卡费率", 2, "0.6");
        assertEquals("", text(screen, R.id.tv_djk));
        click(screen, R.id.tv_djk);
        // With the cap cleared, the credit picker now asks for the cap first.
        assertEquals("请先选择借记卡封顶", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.top_right_btn);
        // A successful upload closes the detail screen, so its finishing marks the upload's end.
        waitFor("the upload", () -> screen.isFinishing());
        JsonObject change = server.data.getAsJsonArray("mercChanges").get(0).getAsJsonObject();
        assertEquals("M100200316001", change.get("mercNum").getAsString());
        assertEquals("望京便利店二号", change.get("shortName").getAsString());
        // The rate shown as a percent is stored as a fraction: 0.6 / 100 = 0.006.
        assertEquals("0.006", change.get("debitCardFee").getAsString());
        assertEquals("", change.get("debitCardFixed").getAsString());
        assertEquals("", change.get("creditCardFee").getAsString());
    }

    @Test
    public void noChangeIsTakenWhileUnderReviewOrForAnIndirectMerchant() throws Exception {
        // A pending change record seeded for merchant 001 puts that merchant under review before
        // its screen opens.
        JsonObject change = new JsonObject();
        change.addProperty("mercNum", "M100200316001");
        change.addProperty("status", "pending");
        server.data.getAsJsonArray("mercChanges").add(change);
        ManageBusinessDetailActivity screen = detail("M100200316001");
        // The detail screen opens with a dialog telling that the merchant is under review.
        dialogWith("信息正在审核，无法变更！");
        assertTrue(!screen.findViewById(R.id.tv_jjk).isEnabled());
        click(screen, R.id.top_right_btn);
        // Saving is refused with the same message as a toast.
        assertEquals("信息正在审核，无法变更！", ShadowToast.getTextOfLatestToast());

        // Merchant 003 is indirect: its fields are disabled and its save button is hidden.
        ManageBusinessDetailActivity indirect = detail("M100200316003");
        assertTrue(!indirect.findViewById(R.id.business_name).isEnabled());
        assertEquals(View.INVISIBLE, indirect.findViewById(R.id.top_right_btn).getVisibility());
        // Only the seeded record is in the store, so neither screen uploaded a change.
        assertEquals(1, server.data.getAsJsonArray("mercChanges").size());
    }

    @Test
    public void photoPagesPreviewTheirOwnPicturesAndClose() throws Exception {
        // Both permissions are granted up front, so the photo pages can open the camera and write
        // the picture files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ManageBusinessDetailActivity screen = detail("M100200316001");
        click(screen, R.id.card_set);
        Intent card = started(ManageUploadPicActivity.class);
        // Each photo entry opens the same upload page, told apart by its "type" extra.
        assertEquals("card", card.getStringExtra("type"));
        ManageUploadPicActivity photos = open(ManageUploadPicActivity.class, card);
        click(photos, R.id.iv_image_one);
        // Each picture slot previews its own stored picture in PhotoActivity, passed by its "url"
        // extra.
        assertEquals("http://img.example/merc/16001/card-front.png", started(PhotoActivity.class).getStringExtra("url"));
        click(photos, R.id.iv_image_two);
        assertEquals("http://img.example/merc/16001/card-back.png", started(PhotoActivity.class).getStringExtra("url"));
        click(photos, R.id.iv_confirm);
        assertTrue(photos.isFinishing());

        click(screen, R.id.mobile_set);
        ManageUploadPicActivity mobile = open(ManageUploadPicActivity.class, started(ManageUploadPicActivity.class));
        click(mobile, R.id.iv_confirm);
        assertTrue(mobile.isFinishing());

        // The attachment form left unfilled holds back the mobile page's confirm, by its name.
        click(screen, R.id.sd_set);
        // The attachment form page is left by back press with no picture taken.
        open(ManageUploadPicActivity.class, started(ManageUploadPicActivity.class)).onBackPressed();
        click(screen, R.id.mobile_set);
        ManageUploadPicActivity again = open(ManageUploadPicActivity.class, started(ManageUploadPicActivity.class));
        click(again, R.id.iv_confirm);
        assertEquals("请上传变更申请表", ShadowToast.getTextOfLatestToast());
    }

    /** Takes a picture with the sheet's first item, as the camera leaves it in the app's file. */
    private static void takePhoto(Activity screen, View add) throws Exception {
        // Tapping the add view opens a sheet dialog of choices.
        add.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is the first child of the dialog's content frame; the item at index 1 is the
        // one tapped.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(1).performClick();
        // The camera intent is started for a result and carries an EXTRA_OUTPUT file URI.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // A real 60 by 40 PNG is written at that path, so the page finds an image file there
            // as it would after the camera.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK comes with null data, as a camera returns when it has written to EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newCardAndFormPhotosGoWithTheUpload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // TestMediaStore answers the MediaStore authority, so the pages' media queries and inserts
        // reach it.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        ActivityController<ManageBusinessDetailActivity> controller = detailScreen("M100200316001");
        ManageBusinessDetailActivity screen = controller.get();

        click(screen, R.id.card_set);
        ManageUploadPicActivity card = open(ManageUploadPicActivity.class, started(ManageUploadPicActivity.class));
        takePhoto(card, card.findViewById(R.id.iv_add_one));
        click(card, R.id.iv_image_one);
        String front = started(PhotoActivity.class).getStringExtra("url");
        // A newly taken picture previews from a local path, not from an http address.
        assertTrue(front.length() > 10 && !front.startsWith("http"));
        click(card, R.id.iv_confirm);
        assertTrue(card.isFinishing());

        click(screen, R.id.sd_set);
        ManageUploadPicActivity forms = open(ManageUploadPicActivity.class, started(ManageUploadPicActivity.class));
        GridView grid = (GridView) forms.findViewById(R.id.gridView);
        // The form grid offers two cells.
        assertEquals(2, grid.getAdapter().getCount());
        click(forms, R.id.iv_confirm);
        // Confirming with no form picture keeps the page open.
        assertTrue(!forms.isFinishing());
        takePhoto(forms, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_add));
        click(forms, R.id.iv_confirm);
        assertTrue(forms.isFinishing());

        // Pausing and resuming runs the detail screen's lifecycle as returning from the photo
        // pages would.
        controller.pause().resume();
        JsonObject merchant = server.data.getAsJsonArray("merchants").get(0).getAsJsonObject();
        // Giving the merchant another agent makes the save refuse it as not direct; the agent
        // number is put back before saving again.
        merchant.addProperty("agentNum", "8800002");
        click(screen, R.id.top_right_btn);
        waitFor("the refusal", () -> "非直属商户无法变更信息".equals(ShadowToast.getTextOfLatestToast()));
        merchant.addProperty("agentNum", "8800001");
        click(screen, R.id.top_right_btn);
        waitFor("the upload", () -> screen.isFinishing());
        JsonArray images = server.data.getAsJsonArray("mercChanges").get(0).getAsJsonObject().getAsJsonArray("imageList");
        // Two images go with the upload: the new card front, typed "jsyhk_z", under its local
        // path, and the form, typed "qt".
        assertEquals(2, images.size());
        assertEquals("jsyhk_z", images.get(0).getAsJsonObject().get("mercImgType").getAsString());
        assertEquals(front, images.get(0).getAsJsonObject().get("path").getAsString());
        assertEquals("qt", images.get(1).getAsJsonObject().get("mercImgType").getAsString());
        // The controller is torn down here because this test built the detail screen itself.
        controller.pause().stop().destroy();
    }

    /** The rows of the merchant's terminal page, drawn by its adapter. */
    private static View terminal(RecyclerView list, int position) {
        // Binds a fresh holder of view type 0 at the given position, so rows can be read or
        // clicked whether or not they are on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aTerminalIsUnboundOrResubmittedWithTheChosenEvent() throws Exception {
        ManageBusinessDetailActivity screen = detail("M100200316001");
        ((ViewPager) screen.findViewById(R.id.detail_pager)).setCurrentItem(1);
        View page = fragment(screen, ManageTerminalFragment.class).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.agent_list);
        // The adapter is absent until the terminals load, hence both checks in the wait.
        waitFor("the terminals", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View activated = terminal(list, 0);
        assertEquals("SN16000001", text(activated, R.id.tv_sn));
        assertEquals("已激活", text(activated, R.id.tv_status));
        View plain = terminal(list, 1);
        // A terminal that is not activated hides its event row.
        assertEquals(View.GONE, plain.findViewById(R.id.rl_huodong).getVisibility());

        // Submitting that terminal asks for confirmation; once confirmed, the terminal leaves the
        // list and its server record loses its mercNum.
        click(plain, R.id.bt_submit);
        click(dialogWith("确定要提交吗？"), R.id.bt_positive);
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(!record("terminals", "posNum", "SN16000002").has("mercNum"));

        click(terminal(list, 0), R.id.bt_submit);
        // The activated terminal first asks for an event, here "年终激活" at position 1, and is then
        // confirmed the same way.
        pick("活动类型", 1, "年终激活");
        click(dialogWith("确定要提交吗？"), R.id.bt_positive);
        // With no terminal left, the page shows its empty view.
        waitFor("no terminal left", () -> page.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
        JsonObject pos = record("terminals", "posNum", "SN16000001");
        assertTrue(!pos.has("mercNum"));
        // The chosen event is stored on the terminal as E1603 when it is unbound.
        assertEquals("E1603", pos.get("eventNum").getAsString());
    }

    @Test
    public void negativeProfitListsAgentsAndMerchantsAndEachRowOpensItsDetail() throws Exception {
        // The home page's negative-profit entry starts MinusProfitActivity, which is built from
        // that intent.
        click(home(), R.id.ll_frtx);
        MinusProfitActivity screen = open(MinusProfitActivity.class, started(MinusProfitActivity.class));
        RecyclerView[] lists = new RecyclerView[2];
        int i = 0;
        // The lists are collected in the fragment manager's order: agents first, then merchants; a
        // third MinusFragmet would overrun the array.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinusFragmet) lists[i++] = (RecyclerView) f.getView().findViewById(R.id.minus_list);
        }
        // Both adapters are set only after their data loads.
        waitFor("both lists", () -> lists[0].getAdapter() != null && lists[1].getAdapter() != null);
        assertEquals(1, lists[0].getAdapter().getItemCount());
        assertEquals(2, lists[1].getAdapter().getItemCount());

        View agent = terminal(lists[0], 0);
        assertEquals("迅亿商务二部 (8800002)", text(agent, R.id.minus_shop));
        // The agent row shows its rate and its cap joined by a dash.
        assertEquals("0.48%—18", text(agent, R.id.t1_j));
        click(agent, R.id.iv_change);
        Intent agentDetail = started(ManageAgentDetailActivity.class);
        assertEquals("8800002", agentDetail.getStringExtra("agentNum"));
        // The agent detail gets the signed-in agent as the parent of the row's agent.
        assertEquals("8800001", agentDetail.getStringExtra("parentNum"));

        click(terminal(lists[1], 1), R.id.iv_change);
        // The second merchant row opens its detail with the type "所属商户".
        assertEquals("所属商户", started(ManageBusinessDetailActivity.class).getStringExtra("businessType"));
        click(terminal(lists[1], 0), R.id.iv_change);
        ManageBusinessDetailActivity detail = open(ManageBusinessDetailActivity.class, started(ManageBusinessDetailActivity.class));
        waitFor("the merchant", () -> text(detail, R.id.business_number).equals("M100200316001"));
        // The first merchant row opens merchant 001, whose save button is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.top_right_btn).getVisibility());
    }
}
