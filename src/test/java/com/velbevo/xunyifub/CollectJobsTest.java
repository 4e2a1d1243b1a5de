/*
 * Drives the aggregated-payment merchant screens end to end under Robolectric. Each test logs an
 * agent in, walks the screens by tapping views, picking rows in dialogs and feeding back photo
 * results, then checks toasts, view texts and the StubServer's merchant records. Robolectric does
 * not switch activities by itself, so each screen the app starts is built by hand with next or
 * open, and results are passed back with result and back. Join screens and the search fragment
 * keep state in statics, which the @After step resets. Within one test, the searchScreen and
 * detailScreen fields let the test leave a detail screen and open another merchant from the same
 * search screen.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevo.xunyifub.activity.*;
import com.velbevo.xunyifub.fragment.AllSearchFragmet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The aggregated-payment merchant jobs: join one, find one, and read, change and resubmit a rejected one. */
public class CollectJobsTest extends AppTest {
    /**
     * Content authority of the TestMediaStore provider registered before each test; photo builds
     * its gallery result URI from this authority followed by the image file's path.
     */
    private static final String GALLERY = "gallery.test";

    @Before
    public void grantAndRegisterGallery() {
        // With camera and storage granted up front, the next activity started for result after a
        // photo tap is the camera or gallery request that photo reads, not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same provider class is registered under the gallery authority and the MediaStore
        // authority, so content URIs for either authority reach it.
        Robolectric.buildContentProvider(TestMediaStore.class).create(GALLERY);
        Robolectric.buildContentProvider(TestMediaStore.class).create(MediaStore.AUTHORITY);
    }

    /** The join screens keep their input in statics; the join screen's own clean-up clears them. */
    @After
    public void clearJoinScreens() {
        // Lets work posted by the test's last tap run before the clean-up screen is created; this
        // runs before AppTest's own @After, which stops the server.
        ShadowLooper.idleMainLooper();
        // Built without an intent, and only create and destroy run, so the screen never resumes or
        // loads anything.
        Robolectric.buildActivity(CollectJoinActivity.class).create().destroy();
        // A resubmit sets this flag (one test asserts it), and it would otherwise carry over into
        // the next test's search screen.
        AllSearchFragmet.isLoad = false;
    }

    /**
     * The decor view covers the whole window, so ids are found in the content and in any fragment
     * page it holds.
     */
    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * Searches from a view rather than an activity, so the same helper serves activity forms and
     * fragment pages; it idles once for ButterKnife's one-tap-per-frame rule.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Submits the form, expects the message of the first missing field, then fills that field. */
    private static void missing(View form, int submit, String message, int field, String value) throws Exception {
        // The submit must come first: the toast then shows that this field is the first one the
        // form finds missing.
        tap(form, submit);
        toast(message);
        // Filling the field after its toast lets the next submit reach the following check, so a
        // chain of calls follows the form's check order.
        type(form, field, value);
    }

    /** Picks a row of the list in the latest dialog once it holds rows. */
    private static void pick(int listId, int position) throws Exception {
        // One-slot array so the lambda can hand out the list it found; local variables captured by
        // a lambda must be effectively final.
        ListView[] list = new ListView[1];
        waitFor("a list to pick from", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Rows may arrive after the dialog shows, so the wait holds until the adapter has more
            // rows than the position. For example, position 1 needs at least 2 rows.
            return dialog != null && dialog.isShowing() && (list[0] = dialog.findViewById(listId)) != null
                    && list[0].getAdapter() != null && list[0].getAdapter().getCount() > position;
        });
        // The row view comes from the adapter's getView, and the position doubles as the row id,
        // since the click needs a view, a position and an id.
        list[0].performItemClick(list[0].getAdapter().getView(position, null, list[0]), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The activity picker's list once its dialog shows it. */
    private static ExpandableListView eventPicker() throws Exception {
        ExpandableListView[] list = new ExpandableListView[1];
        waitFor("the activity types", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The instanceof test also fails on null, so the wait goes on until the dialog's
            // fee_list is an expandable list.
            return dialog != null && dialog.isShowing() && (list[0] = dialog.findViewById(R.id.fee_list)) instanceof ExpandableListView;
        });
        return list[0];
    }

    /** Picks a child of the first group of the activity picker. */
    private static void pickEvent(int child) throws Exception {
        ExpandableListView list = eventPicker();
        // Group 0 must be expanded first, or its children have no flat positions to click.
        list.expandGroup(0);
        // The group header takes flat position 0, so child n sits at n + 1. For example,
        // pickEvent(1) clicks flat position 2, the second child.
        list.performItemClick(null, child + 1, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Unlike AppTest.clickText, this taps the first view that holds the text without looking for
     * an exact match.
     */
    private static void sheetItem(String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        dialogWith(text).getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Takes a photo with the camera, or picks one from the gallery, for the frame. */
    private static void photo(Activity screen, int frame, boolean camera) throws Exception {
        // Tapping the frame opens the sheet, and the chosen item starts the request that the next
        // line reads back.
        tap(root(screen), frame);
        sheetItem(camera ? "拍照" : "从图库选取");
        // Fails with a null request if no activity was started for result after the sheet item.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // For the camera, the image goes where the request's EXTRA_OUTPUT URI points. For the
        // gallery, a file in the cache dir is used.
        File image = camera ? new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        // The camera output's directory may not exist yet, and FileOutputStream does not create
        // it.
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A small 64 by 48 JPEG gives the screen a real image to decode.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent data = camera ? null : new Intent().setData(Uri.parse("content://" + GALLERY + image.getPath()));
        // Passing back the request's own intent lets the shadow match it to its request code, so
        // onActivityResult sees the code the screen asked with.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the first province and city of the account, then its bank and branch at these rows. */
    private static void bankAndBranch(View form, int bank, int branch) throws Exception {
        // Each tap opens a dialog whose listView the pick waits on, taken in the order province,
        // city, bank, branch.
        tap(form, R.id.rl_province);
        pick(R.id.listView, 0);
        tap(form, R.id.city);
        pick(R.id.listView, 0);
        tap(form, R.id.bank_select);
        pick(R.id.listView, bank);
        tap(form, R.id.branch_select);
        pick(R.id.listView, branch);
    }

    /** Back on a screen after the one it started has finished. */
    private static <T extends Activity> void back(ActivityController<T> screen) {
        // Drives the resumed screen through the lifecycle calls of a return, so onRestart and
        // onResume run as on a device.
        screen.pause().stop().restart().resume();
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> screen) throws Exception {
        // Checks the started screen's class and then builds that screen with the app's own intent,
        // extras included; setup runs it through to resumed.
        Intent intent = started(screen);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Hands the result of a finished screen to the screen that started it. */
    private static void result(Activity from, Activity to, Intent request) {
        // Uses the code and intent that the finished screen recorded with setResult, and the
        // request intent picks out the request code.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private ActivityController<CollectJoinActivity> join() throws Exception {
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        // loggedIn sets neither of these values, so the wait holds until the opened main screen
        // has put them in BaseApplication.
        waitFor("the agent profile", () -> BaseApplication.get("num", "").equals("8800001") && BaseApplication.get("isOpenAggregation", "").equals("open"));
        // The entry to the join flow sits on the MainFragment page, not in the activity's own
        // layout.
        tap(page(main, com.velbevo.xunyifub.fragment.MainFragment.class), R.id.ll_jhrw);
        return next(CollectJoinActivity.class);
    }

    @Test
    public void anEnterpriseWithACorporateAccountJoinsAfterEveryCheckPasses() throws Exception {
        // Each submit below is tapped with one field still missing, so the toasts show the checks
        // the join form makes and their order.
        ActivityController<CollectJoinActivity> joinScreen = join();
        CollectJoinActivity join = joinScreen.get();
        View form = root(join);
        missing(form, R.id.submit, "请填写商户联系人", R.id.et_linkman, "钱多多");
        missing(form, R.id.submit, "请填写商户联系人电话", R.id.et_linkphone, "13700000001");
        tap(form, R.id.submit);
        toast("请选择经营区域");
        tap(form, R.id.select_business_area);
        // The business area takes two screens: the province list starts the city list, and a
        // district is then picked in a dialog on the city screen.
        Intent provinceRequest = started(ProvinceListActivity.class);
        ProvinceListActivity province = open(ProvinceListActivity.class, provinceRequest);
        pickRow(province, 0);
        Intent cityRequest = started(CityListActivity.class);
        CityListActivity city = open(CityListActivity.class, cityRequest);
        pickRow(city, 0);
        pick(R.id.listView, 0);
        // Results go back in the reverse order of the starts: city to province, then province to
        // join.
        result(city, province, cityRequest);
        result(province, join, provinceRequest);
        // The label joins province, city and district with hyphens.
        assertEquals("北京市-北京市-朝阳区", text(form, R.id.select_business_area));

        missing(form, R.id.submit, "请填写商户简称", R.id.et_short_name, "多多超市");
        missing(form, R.id.submit, "请填写详细地址", R.id.et_area_detail, "望京西路1号");
        tap(form, R.id.submit);
        toast("请上传身份证正面照!");
        // The front photo comes from the camera and the back from the gallery, so both result
        // paths are covered.
        photo(join, R.id.fl_id_front, true);
        tap(form, R.id.submit);
        toast("请上传身份证反面照!");
        photo(join, R.id.fl_id_back, false);
        missing(form, R.id.submit, "请输入身份证号", R.id.et_id_number, "110105199505055555");
        missing(form, R.id.submit, "请输入姓名", R.id.et_name, "钱多多");
        tap(form, R.id.submit);
        toast("请选择身份证有效期开始日期");
        // Months are 1-based here; pickDate subtracts one for DatePicker.
        pickDate(form.findViewById(R.id.valid_kaishi), 2020, 1, 1);
        tap(form, R.id.submit);
        toast("请选择身份证有效期结束日期");
        pickDate(form.findViewById(R.id.valid_jieshu), 2040, 1, 1);
        // The chosen end date comes out as year, month and day joined by dots, with two-digit
        // month and day.
        assertEquals("2040.01.01", text(form, R.id.valid_jieshu));

        tap(form, R.id.submit);
        toast("请选择商户种类");
        tap(form, R.id.rl_business_type);
        // Row 1 of the merchant-type dialog leads to the enterprise screen. Row 0 leads to
        // CollectPersonActivity in the sole-trader test.
        pick(R.id.fee_list, 1);
        ActivityController<CollectBusinessActivity> businessScreen = next(CollectBusinessActivity.class);
        CollectBusinessActivity business = businessScreen.get();
        type(root(business), R.id.et_business_reg_name, "多多超市有限公司");
        type(root(business), R.id.et_business_reg_number, "91110105MA0000001X");
        for (int frame : new int[]{R.id.fl_yyzz, R.id.fl_syt, R.id.fl_dpz, R.id.rl_mtz}) photo(business, frame, true);
        tap(root(business), R.id.submit);
        toast("请选择结算账户类型");
        tap(root(business), R.id.rl_type);
        // Row 0 of the account-type dialog leads to the corporate-account screen. Row 1 leads to
        // BusinessPersonActivity in another test.
        pick(R.id.fee_list, 0);
        ActivityController<BusinessPublicActivity> publicScreen = next(BusinessPublicActivity.class);
        BusinessPublicActivity account = publicScreen.get();
        View card = root(account);
        // The settlement name arrives already filled with the registered name typed on the
        // business screen.
        assertEquals("多多超市有限公司", text(card, R.id.et_settlementname));
        type(card, R.id.et_bank_card_number, "6222020200119999999");
        type(card, R.id.et_phone, "13700000001");
        bankAndBranch(card, 0, 0);
        tap(card, R.id.bt_submit);
        toast("请选择开户许可证照片");
        photo(account, R.id.fl_img, false);
        tap(card, R.id.bt_submit);
        // No result() is passed on here; the labels asserted after each back are what the resumed
        // screens show.
        assertTrue(account.isFinishing());
        back(businessScreen);
        assertEquals("对公账户", text(root(business), R.id.tv_type));
        tap(root(business), R.id.submit);
        assertTrue(business.isFinishing());
        back(joinScreen);
        assertEquals("企业", text(form, R.id.tv_business_type));

        tap(form, R.id.submit);
        toast("请选择收单支付");
        tap(form, R.id.rl_sd);
        ActivityController<CollectSDActivity> cardFeeScreen = next(CollectSDActivity.class);
        View fees = root(cardFeeScreen.get());
        tap(fees, R.id.rl_qingsuan);
        pick(R.id.fee_list, 1);
        tap(fees, R.id.rela_industry_number);
        pick(R.id.listView, 1);
        tap(fees, R.id.rela_b_type);
        // Picks the second child of the first activity group; the join record below gets
        // childEventNum EV0102 for it.
        pickEvent(1);
        assertEquals("扫码立减(返现99元)", text(fees, R.id.rela_huodong_type));
        // Each fee view opens a picker in fee_list, and row 0 is taken for all four in this order.
        int[] chain = {R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_djk, R.id.et_double_daijika};
        for (int fee : chain) {
            tap(fees, fee);
            pick(R.id.fee_list, 0);
        }
        // The 0.05 shown here is the same value the server record holds as t0Fee below.
        assertEquals("0.05", text(fees, R.id.double_use_cost));
        tap(fees, R.id.bt_submit);
        back(joinScreen);

        tap(form, R.id.submit);
        toast("请选择移动支付");
        tap(form, R.id.rl_yd);
        ActivityController<CollectYDActivity> scanFeeScreen = next(CollectYDActivity.class);
        View scan = root(scanFeeScreen.get());
        // Pairs of a fee view and the row to pick in its dialog. Alipay takes row 1, which the
        // record below holds as a mercT1Fee of 0.45.
        int[][] rows = {{R.id.alipay, 1}, {R.id.wechat, 0}, {R.id.thunderpay, 0}};
        for (int[] row : rows) {
            tap(scan, row[0]);
            pick(R.id.fee_list, row[1]);
        }
        tap(scan, R.id.bt_submit);
        back(joinScreen);

        tap(form, R.id.submit);
        // The method reference serves as the Callable<Boolean> that waitFor polls.
        waitFor("the join to finish", join::isFinishing);
        JsonObject merc = record("merchants", "mercName", "多多超市有限公司");
        assertEquals("8800001", merc.get("agentNum").getAsString());
        // A completed join is stored with auditStatus 1.
        assertEquals("1", merc.get("auditStatus").getAsString());
        assertEquals("qy", merc.get("customertype").getAsString());
        assertEquals("1", merc.get("cardType").getAsString());
        assertEquals("北京市北京市", merc.get("businessPro").getAsString());
        assertEquals("朝阳区", merc.get("businessArea").getAsString());
        assertEquals("11-1100-110105", merc.get("provinceCity").getAsString());
        assertEquals("2020.01.01", merc.get("cardStartdate").getAsString());
        assertEquals("中国工商银行北京望京支行", merc.get("bankname").getAsString());
        assertEquals("102100000011", merc.get("banksysnumber").getAsString());
        assertEquals("11-1100", merc.get("bankProvinceCity").getAsString());
        assertEquals("T0", merc.get("naturebusiness").getAsString());
        assertEquals("餐馆", merc.get("mccName").getAsString());
        assertEquals("EV0102", merc.get("childEventNum").getAsString());
        JsonObject cardFees = merc.getAsJsonArray("posFees").get(0).getAsJsonObject();
        // The T0 fee the server offered for the chosen activity is the one submitted.
        assertEquals("0.05", cardFees.get("t0Fee").getAsString());
        assertEquals("0.52", cardFees.get("t1DebitCardFee").getAsString());
        assertEquals("22", cardFees.get("t1DebitCardFixed").getAsString());
        assertEquals("0.65", cardFees.get("t1CreditCardFee").getAsString());
        assertEquals("0.4", merc.getAsJsonArray("posFees").get(1).getAsJsonObject().get("t1CreditCardFee").getAsString());
        assertEquals("0.45", merc.getAsJsonArray("movePay").get(0).getAsJsonObject().get("mercT1Fee").getAsString());
        // Seven images: ID front and back on the join form, four frames on the business screen,
        // and the permit on the account screen.
        assertEquals(7, merc.getAsJsonArray("images").size());
    }

    @Test
    public void aSoleTraderGivesItsLicenceShopPhotosAndSettlementAccount() throws Exception {
        // Row 0 of the merchant type leads to the sole-trader screen, which holds the licence,
        // shop photos and settlement account on one form.
        ActivityController<CollectJoinActivity> joinScreen = join();
        tap(root(joinScreen.get()), R.id.rl_business_type);
        pick(R.id.fee_list, 0);
        CollectPersonActivity person = next(CollectPersonActivity.class).get();
        View form = root(person);
        type(form, R.id.et_business_reg_name, "钱记小吃");
        type(form, R.id.et_business_reg_number, "92110105MA0000002Y");
        for (int frame : new int[]{R.id.fl_yyzz, R.id.fl_syt, R.id.fl_dpz, R.id.rl_mtz}) photo(person, frame, true);
        type(form, R.id.et_settlementname, "钱多多");
        type(form, R.id.et_bank_card_number, "6217000010008888888");
        type(form, R.id.et_phone, "13700000001");
        // Takes the second bank and its second branch; the branch label shows the result.
        bankAndBranch(form, 1, 1);
        assertEquals("中国建设银行北京朝阳支行", text(form, R.id.tv_branch_bank));
        // These five come from the gallery. The submit then asks for the one photo left, which is
        // taken with the camera.
        for (int frame : new int[]{R.id.fl_jsk, R.id.rl_wts, R.id.fl_wtr_front, R.id.fl_wtr_back, R.id.fl_wtr_sc}) photo(person, frame, false);
        tap(form, R.id.submit);
        toast("请选择对私结算授权书照片");
        photo(person, R.id.fl_sqs, true);
        tap(form, R.id.submit);
        assertTrue(person.isFinishing());
        // The chosen bank region and code stay in CollectPersonActivity's public statics after it
        // finishes.
        assertEquals("11-1100", CollectPersonActivity.bank_province_city);
        assertEquals("105100000055", CollectPersonActivity.banksysnumber);
        back(joinScreen);
        assertEquals("个体工商户", text(root(joinScreen.get()), R.id.tv_business_type));
    }

    @Test
    public void aChosenPrivateAccountIsTheOneMarkedWhenTheAccountTypeIsPickedAgain() throws Exception {
        tap(root(join().get()), R.id.rl_business_type);
        pick(R.id.fee_list, 1);
        ActivityController<CollectBusinessActivity> businessScreen = next(CollectBusinessActivity.class);
        View business = root(businessScreen.get());
        tap(business, R.id.rl_type);
        pick(R.id.fee_list, 1);
        BusinessPersonActivity account = next(BusinessPersonActivity.class).get();
        View card = root(account);
        // With nothing filled in, the submit stops at the first check, the settlement name.
        tap(card, R.id.bt_submit);
        toast("请输入结算账户名");
        type(card, R.id.et_settlementname, "钱多多");
        type(card, R.id.et_bank_card_number, "6217000010008888888");
        type(card, R.id.et_phone, "13700000001");
        bankAndBranch(card, 0, 0);
        for (int frame : new int[]{R.id.fl_jsk, R.id.rl_wts, R.id.fl_wtr_front, R.id.fl_wtr_back, R.id.fl_wtr_sc, R.id.fl_sqs}) photo(account, frame, true);
        tap(card, R.id.bt_submit);
        assertTrue(account.isFinishing());
        assertEquals("102100000011", BusinessPersonActivity.banksysnumber);
        back(businessScreen);
        assertEquals("对私账户", text(business, R.id.tv_type));

        // Reopens the account-type dialog after the private account was chosen.
        tap(business, R.id.rl_type);
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.fee_list);
        int marked = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.login_button);
        // getView with no old view builds a fresh row, so its colour is the one the adapter sets
        // now.
        assertEquals("对私账户", ((TextView) rows.getAdapter().getView(1, null, rows)).getText().toString());
        assertEquals(marked, ((TextView) rows.getAdapter().getView(1, null, rows)).getCurrentTextColor());
        // Only the chosen row takes the marked colour.
        assertTrue(marked != ((TextView) rows.getAdapter().getView(0, null, rows)).getCurrentTextColor());
    }

    @Test
    public void aCancelledActivityPickLeavesNoActivityForTheJoin() throws Exception {
        View join = root(join().get());
        tap(join, R.id.rl_sd);
        View fees = root(next(CollectSDActivity.class).get());
        tap(fees, R.id.rela_b_type);
        // Picks child 0 first, so the cancel below must clear an activity that was set.
        pickEvent(0);
        tap(fees, R.id.rela_b_type);
        eventPicker();
        // Cancelling, not picking, is what the test checks: the earlier choice must not survive
        // it.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        // Concatenation is empty only when both statics are empty strings; a null would add the
        // text "null" and fail.
        assertEquals("", CollectSDActivity.mEventNum + CollectSDActivity.mChildEventNum);
        // Leaves the fee screen by its back button and reopens it, so the label below comes from a
        // new screen.
        tap(fees, R.id.top_back_btn);
        tap(join, R.id.rl_sd);
        assertEquals("", text(root(next(CollectSDActivity.class).get()), R.id.rela_huodong_type));
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Creates a holder of view type 0 and binds the position, so the row's views and its click
        // listener exist without a layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /** The list of one tab of the search screen once it has the number of rows. */
    private static RecyclerView tab(CollectSearchActivity search, int index, int rows) throws Exception {
        ViewPager pager = search.findViewById(R.id.stock_pager);
        // Switching the page and idling lets the pager attach that tab's fragment, so its view
        // exists.
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.all_list);
        // Waits for an exact row count, so tab(..., 0) waits for a tab to become empty.
        waitFor(rows + " rows in tab " + index, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The search screen as the host starts it, for the logged-in agent. */
    private static ActivityController<CollectSearchActivity> search() {
        loggedIn("8800001", "xyf2026");
        // loggedIn does not set num, and the search screen is opened here without the main screen
        // that sets it.
        BaseApplication.set("num", "8800001");
        // A resubmit marks the rejected tab for a reload that its screen's return consumes; an
        // earlier test's screen never returns, and a new screen would load that tab twice.
        com.velbevo.xunyifub.fragment.AllSearchFragmet.isLoad = false;
        return Robolectric.buildActivity(CollectSearchActivity.class, new Intent()).setup();
    }

    @Test
    public void theSearchListsEachReviewStateFindsByNameAndOpensARejectedMerchant() throws Exception {
        // Tabs 0, 2 and 1 hold one merchant each in the seeded data.
        CollectSearchActivity search = search().get();
        assertEquals("望京咖啡馆", text(row(tab(search, 0, 1), 0).itemView, R.id.tv_merc_name));
        assertEquals("国贸文具店", text(row(tab(search, 2, 1), 0).itemView, R.id.tv_merc_name));
        RecyclerView rejected = tab(search, 1, 1);
        View page = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) search.findViewById(R.id.stock_pager)).getAdapter()).getItem(1).getView();
        EditText searchBox = page.findViewById(R.id.et_search);
        searchBox.setText("鞋");
        // Sending the search editor action starts the search, as the keyboard's search key would.
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the tab shows its empty view rather than an empty list.
        waitFor("no shoe shop of this agent", () -> page.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
        searchBox.setText("花店");
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the flower shop", () -> rejected.getAdapter().getItemCount() == 1);
        // The click on the bound row starts the detail screen with the merchant's extras.
        row(rejected, 0).itemView.performClick();
        Intent detail = started(CollectBusinessDetailActivity.class);
        // Type 2 is the extra the rejected tab sends; the id and number name the merchant clicked.
        assertEquals(2, detail.getIntExtra("type", 0));
        assertEquals(9002L, detail.getLongExtra("mercId", 0));
        assertEquals("M860010000002", detail.getStringExtra("mercNum"));
    }

    /**
     * Kept so a test can return to the search screen after a detail screen finishes and open
     * another merchant from it.
     */
    private ActivityController<CollectSearchActivity> searchScreen;
    /**
     * Kept so a test can destroy the first detail screen before it opens the next one.
     */
    private ActivityController<CollectBusinessDetailActivity> detailScreen;

    /** The detail screen of the rejected merchant, opened from the search (the one this test has come back to) and with its pages filled. */
    private CollectBusinessDetailActivity rejected() throws Exception {
        // The first call builds the search screen. Later calls pause and resume the same screen
        // instead of building a second one.
        searchScreen = searchScreen == null ? search() : searchScreen.pause().resume();
        row(tab(searchScreen.get(), 1, 1), 0).itemView.performClick();
        detailScreen = next(CollectBusinessDetailActivity.class);
        CollectBusinessDetailActivity detail = detailScreen.get();
        // The fee page is the last of the three pages; once it exists, the pages can be read.
        waitFor("the merchant's pages", () -> page(detail, 2) != null);
        return detail;
    }

    /** Page 0, 1 or 2 of the detail screen: info, photos, fees. */
    private static View page(CollectBusinessDetailActivity detail, int index) {
        // Index 0, 1 and 2 pick the info, photo and fee fragment classes in that order.
        Class<?>[] pages = {com.velbevo.xunyifub.fragment.BusinessDetailInfoFragmet.class,
                com.velbevo.xunyifub.fragment.BusinessDetailPhotoFragmet.class, com.velbevo.xunyifub.fragment.BusinessDetailFeeFragmet.class};
        for (android.support.v4.app.Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (pages[index].isInstance(page)) return page.getView();
        }
        // Returns null rather than throwing, unlike AppTest.page, so waitFor can poll until the
        // page exists.
        return null;
    }

    @Test
    public void anApprovedMerchantOpensReadOnlyAndItsClosedProductCannotBeOpenedAlone() throws Exception {
        // Tab 2 holds the approved merchant.
        row(tab(search().get(), 2, 1), 0).itemView.performClick();
        CollectBusinessDetailActivity detail = open(CollectBusinessDetailActivity.class, started(CollectBusinessDetailActivity.class));
        waitFor("the merchant's pages", () -> page(detail, 2) != null);
        // The submit bar is hidden for this merchant.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_submit).getVisibility());
        assertEquals("国贸文具", text(page(detail, 0), R.id.et_short_name));
        // The short name is shown but cannot be edited.
        assertTrue(!page(detail, 0).findViewById(R.id.et_short_name).isEnabled());
        tap(page(detail, 2), R.id.iv_wechat);
        // Read without waiting, since the toast is expected straight from the tap.
        assertEquals("抱歉，系统暂不支持单独开通产品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRejectedMerchantShowsItsReasonAndIsResubmittedAsItWasLoaded() throws Exception {
        CollectBusinessDetailActivity detail = rejected();
        View info = page(detail, 0);
        assertEquals("赵敏", text(info, R.id.et_contect_people));
        assertEquals("中国建设银行北京三里屯支行", text(info, R.id.tv_branch_bank));
        assertEquals("扫码立减(返现99元)", text(page(detail, 2), R.id.tv_hdlx));
        // The top-right button shows the rejection reason in a dialog, which is dismissed once
        // found.
        tap(root(detail), R.id.top_right_btn);
        dialogWith("门头照不清晰，请重新上传").dismiss();

        // The resubmit sends everything unchanged, so the record below must match what the screen
        // loaded.
        tap(root(detail), R.id.ll_submit);
        toast("成功");
        waitFor("the resubmit to finish", detail::isFinishing);
        // The resubmit marks the rejected tab for a reload when the search screen returns.
        assertTrue(AllSearchFragmet.isLoad);
        JsonObject merc = record("merchants", "mercNum", "M860010000002");
        // A resubmit sets the status back to 1, the same status a new join gets.
        assertEquals("1", merc.get("auditStatus").getAsString());
        assertEquals("中国建设银行北京三里屯支行", merc.get("bankname").getAsString());
        assertEquals("EV0102", merc.get("childEventNum").getAsString());
        JsonObject cardFees = merc.getAsJsonArray("posFees").get(0).getAsJsonObject();
        assertEquals("0.03", cardFees.get("t0Fee").getAsString());
        assertEquals("0.6", cardFees.get("t1CreditCardFee").getAsString());
        assertEquals("0.38", merc.getAsJsonArray("movePay").get(2).getAsJsonObject().get("mercT1Fee").getAsString());
        // On return, the rejected tab reloads and must end with no rows now that the merchant is
        // under review.
        back(searchScreen);
        tab(searchScreen.get(), 1, 0);
    }

    @Test
    public void aRejectedMerchantsSectionsAreSavedOneAtATime() throws Exception {
        CollectBusinessDetailActivity detail = rejected();
        View info = page(detail, 0);
        type(info, R.id.et_contect_people, "赵小敏");
        // Saves only the info section, and the toast shows it was saved.
        tap(info, R.id.iv_upload_business);
        toast("成功");
        assertEquals("赵小敏", record("merchants", "mercNum", "M860010000002").get("linkMan").getAsString());
        View fees = page(detail, 2);
        tap(fees, R.id.tv_alipay);
        pick(R.id.fee_list, 1);
        // Saves only the Alipay fee, so the new fee from row 1 goes out without a full resubmit.
        tap(fees, R.id.iv_alipay);
        // No toast is awaited for this save, so the test polls the server record until the fee
        // lands.
        waitFor("the new Alipay fee", () -> "0.45".equals(record("merchants", "mercNum", "M860010000002").getAsJsonArray("movePay").get(0).getAsJsonObject().get("mercT1Fee").getAsString()));
        // Saving single sections leaves the merchant rejected, with status 2.
        assertEquals("2", record("merchants", "mercNum", "M860010000002").get("auditStatus").getAsString());
    }

    @Test
    public void aResubmitChecksItsFieldsInOrderAndACancelledActivityIsDropped() throws Exception {
        CollectBusinessDetailActivity detail = rejected();
        View info = page(detail, 0);
        // Each entry is a one-element row, in the order the resubmit checks them; messages holds
        // the toast for each at the same index.
        int[][] fields = {{R.id.et_contect_people}, {R.id.et_contect_phone}, {R.id.et_short_name}, {R.id.et_area_detail},
                {R.id.et_id_number}, {R.id.et_name}, {R.id.bank_card_name}, {R.id.et_bank_card_number}, {R.id.et_phone}};
        String[] messages = {"请填写商户联系人", "请填写商户联系人电话", "请填写商户简称", "请填写详细地址", "请输入身份证号", "请输入姓名",
                "请输入结算户名", "请输入结算卡号", "请输入手机号"};
        for (int i = 0; i < fields.length; i++) {
            // The value is kept so it can be put back, letting the next submit move on to the next
            // field.
            String kept = text(info, fields[i][0]);
            type(info, fields[i][0], "");
            tap(root(detail), R.id.ll_submit);
            toast(messages[i]);
            type(info, fields[i][0], kept);
        }
        View fees = page(detail, 2);
        tap(fees, R.id.tv_hdlx);
        eventPicker();
        // Cancelling the activity picker drops the loaded activity.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        tap(root(detail), R.id.ll_submit);
        // After the cancel, the next submit stops at a fee check, so the three fee pickers are
        // filled from row 1 before submitting again.
        toast("请选择贷记卡费率");
        for (int fee : new int[]{R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_djk}) {
            tap(fees, fee);
            pick(R.id.fee_list, 1);
        }
        tap(root(detail), R.id.ll_submit);
        waitFor("the resubmit to finish", detail::isFinishing);
        JsonObject merc = record("merchants", "mercNum", "M860010000002");
        // Both activity numbers go out empty, not as the values that were loaded.
        assertEquals("", merc.get("eventNum").getAsString());
        assertEquals("", merc.get("childEventNum").getAsString());
        assertEquals("0.55", merc.getAsJsonArray("posFees").get(0).getAsJsonObject().get("t1DebitCardFee").getAsString());
    }

    @Test
    public void anActivityPickedForAMerchantLoadedWithNoneGoesWithTheResubmit() throws Exception {
        // The rejected merchant here is the coffee shop, which has no activity.
        record("merchants", "mercNum", "M860010000002").addProperty("auditStatus", "3");
        // Marks the flower shop as under review and the coffee shop as rejected, so the rejected
        // tab's one row is the coffee shop.
        record("merchants", "mercNum", "M860010000001").addProperty("auditStatus", "2");
        CollectBusinessDetailActivity detail = rejected();
        View fees = page(detail, 2);
        // The merchant was loaded with no activity, so the label starts empty.
        assertEquals("", text(fees, R.id.tv_hdlx));
        tap(fees, R.id.tv_hdlx);
        // Child 0 of the first group gives EV0101, where child 1 gave EV0102 in the join test.
        pickEvent(0);
        for (int fee : new int[]{R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_djk}) {
            tap(fees, fee);
            pick(R.id.fee_list, 0);
        }
        tap(root(detail), R.id.ll_submit);
        waitFor("the resubmit to finish", detail::isFinishing);
        assertEquals("EV0101", record("merchants", "mercNum", "M860010000001").get("childEventNum").getAsString());
    }

    @Test
    public void aBranchPickedForOneMerchantIsNotSentForTheNext() throws Exception {
        CollectBusinessDetailActivity detail = rejected();
        View info = page(detail, 0);
        // Province, city and head bank each take row 0, and the branch list then takes row 1.
        for (int field : new int[]{R.id.tv_province, R.id.tv_city, R.id.tv_head_bank}) {
            tap(info, field);
            pick(R.id.listView, 0);
        }
        tap(info, R.id.tv_branch_bank);
        pick(R.id.listView, 1);
        tap(root(detail), R.id.ll_submit);
        waitFor("the resubmit to finish", detail::isFinishing);
        // The second branch's code is the one that was sent.
        assertEquals("102100000030", record("merchants", "mercNum", "M860010000002").get("banksysnumber").getAsString());
        // Tears the first detail screen down fully before the same search screen opens the second
        // merchant.
        detailScreen.pause().stop().destroy();

        // The coffee shop, rejected too, resubmitted unchanged does not get the flower shop's branch code.
        record("merchants", "mercNum", "M860010000001").addProperty("auditStatus", "2");
        detail = rejected();
        tap(root(detail), R.id.ll_submit);
        waitFor("the resubmit to finish", detail::isFinishing);
        JsonObject merc = record("merchants", "mercNum", "M860010000001");
        assertEquals("中国工商银行北京望京支行", merc.get("bankname").getAsString());
        // The coffee shop's record must not get the code that was picked for the flower shop.
        assertTrue(!merc.get("banksysnumber").getAsString().equals("102100000030"));
    }

    @Test
    public void aMerchantThatCannotBeLoadedCannotBeSubmitted() throws Exception {
        loggedIn("8800001", "xyf2026");
        // The stored agent number differs from the logged-in agent, so loading the merchant fails
        // with the not-found toast.
        BaseApplication.set("num", "8800002");
        // The detail screen is opened directly with the extras the rejected tab would send.
        Intent intent = new Intent().putExtra("type", 2).putExtra("mercId", 9002L).putExtra("mercNum", "M860010000002");
        CollectBusinessDetailActivity detail = open(CollectBusinessDetailActivity.class, intent);
        toast("商户不存在");
        tap(root(detail), R.id.ll_submit);
        // A submit after the failed load is refused with the error toast, read right after the
        // tap.
        assertEquals("信息错误，请重新获取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedPhotoLeavesAnEmptySlotAfterTheReload() throws Exception {
        CollectBusinessDetailActivity detail = rejected();
        ((ViewPager) detail.findViewById(R.id.stock_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        GridView grid = page(detail, 1).findViewById(R.id.grid_view);
        // Slot 1 is the photo whose name label is checked before it is deleted.
        assertEquals("门头照", text(grid.getAdapter().getView(1, null, grid), R.id.name));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_delete).performClick();
        // The delete asks for confirmation first; the positive button sends it.
        click(dialogWith("确定要删除当前照片吗？"), R.id.bt_positive);
        toast("成功");
        // After the reload, slot 1 shows its add icon in place of a photo.
        waitFor("the reloaded photos", () -> grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);
        // The server keeps the slot but clears its path, so the image list keeps its length.
        assertEquals("", record("merchants", "mercNum", "M860010000002").getAsJsonArray("images").get(1).getAsJsonObject().get("path").getAsString());
        // Slot 0 still has its photo, so only the deleted slot was emptied.
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_add).getVisibility());
    }

    private static void pickRow(Activity screen, int position) throws Exception {
        // The province and city screens hold their list in the activity itself, not in a dialog,
        // so this searches the screen.
        ListView list = screen.findViewById(R.id.listView);
        // Rows load after the screen is set up, so the wait holds until the position exists in the
        // adapter.
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }
}
