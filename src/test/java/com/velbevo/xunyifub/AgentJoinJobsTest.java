/*
 * Drives the agent join screens under Robolectric: the older AgentJoinActivity reached from the
 * home grid; the newer NewAgentJoinActivity with its SDActivity, ExbandFeeActivity and YDActivity
 * fee forms; and the region picker shared with the merchant join screen. Input reaches the screens
 * as a user's would. Camera and gallery requests are answered with PNGs made by zxing that carry
 * text as a QR code. List dialogs are picked by row text. Child activities are opened from the
 * intents the screens start, and their results are handed back by hand. Results are checked
 * through toasts, field text, static state of the join and fee activities, and the server's
 * records.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velbevo.xunyifub.activity.*;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Agent onboarding on the older and the newer join screen, and the region picker of every join screen. */
public class AgentJoinJobsTest extends AppTest {
    /**
     * Licence text placed in the scanned picture. The test expects the registration number and the
     * company name to be read from its lines.
     */
    private static final String LICENCE = "营业执照\n注册号 440305000123456\n名称 深圳市王芳商贸有限公司\n类型 有限责任公司\n"
            + "住所 深圳市南山区科技园\n成立日期 2018-05-20\n营业期限 2018-05-20至2038-05-19";
    /**
     * ID-card text from which the name, the ID number and both ends of the validity period are
     * expected to be filled.
     */
    private static final String ID_CARD = "姓名 王芳\n公民身份号码 440305199203151230\n有效期限 2016.03.01-2036.03.01";
    /**
     * Bank-card text whose number is written with spaces; the filled field is expected without
     * them.
     */
    private static final String BANK_CARD = "中国工商银行\n6222 0204 0055 6677 880";

    @Before
    public void device() {
        // Granting both permissions up front keeps the screens from stopping at a request; the
        // camera-refusal test denies CAMERA again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // TestMediaStore serves the media authority, so the content URIs handed back by gallery
        // are resolved to the files registered in its PICTURES map.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** The main screen of agent 8800001 once its start-up dialog is up, so later dialogs are the job's own. */
    private MainActivity main() throws Exception {
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        // Waiting for the two-notice dialog first means any dialog found later by dialogWith
        // belongs to the job, not to start-up.
        dialogWith("您有2条公告");
        waitFor("the agent number", () -> BaseApplication.get("num", "").equals("8800001"));
        return main;
    }

    /** Writes a picture that carries the text as a QR code. */
    private static void picture(String text, File file) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The UTF-8 hint is needed because the texts contain Chinese characters, which zxing's
        // default QR character set cannot represent.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The matrix has one entry per pixel of the 360 by 360 picture, so it can be copied pixel
        // for pixel.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360, hints);
        BufferedImage image = new BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 360; x++) {
            // A set module becomes black (0) and every other pixel white.
            for (int y = 0; y < 360; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        // The output path supplied by the screen may point into a folder that does not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /** Takes the camera's photo for the screen: a picture of the text where the screen asked for it. */
    private static void photo(Activity screen, String text) throws Exception {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent from the application's queue, so intents started
        // before the camera request are consumed and dropped until a capture intent comes up.
        waitFor("the camera", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(next[0].getAction()));
        // The picture is written where EXTRA_OUTPUT asked, as a camera would, so the result
        // carries no data.
        picture(text, new File(((Uri) next[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(next[0], Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    /** Picks from the gallery the screen opened a picture of the text. */
    private static void gallery(Activity screen, String text) throws Exception {
        // Like photo, this skips earlier started intents. It accepts either a pick or a
        // get-content request.
        Intent[] next = new Intent[1];
        waitFor("the gallery", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (Intent.ACTION_PICK.equals(next[0].getAction()) || Intent.ACTION_GET_CONTENT.equals(next[0].getAction())));
        // The URI number is the map size plus one, and the file name uses the size. The first pick
        // gives media/1 and gallery0.png, so each pick gets a URI and file of its own.
        Uri uri = Uri.parse("content://media/external/images/media/" + (TestMediaStore.PICTURES.size() + 1));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + TestMediaStore.PICTURES.size() + ".png");
        picture(text, file);
        // Registering the URI lets the provider return this file's path when the screen queries
        // it.
        TestMediaStore.PICTURES.put(uri, file.getPath());
        shadowOf(screen).receiveResult(next[0], Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    private static View viewWith(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches parts of the text without regard to case, so the loop below
        // keeps only the view whose whole text equals the name. It returns null when none does.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) return view;
        }
        return null;
    }

    /** Clicks the item of the bottom sheet that is up. */
    private static void choose(String item) throws Exception {
        // The bottom sheet is found by the item's text and the exact view is clicked. Idling then
        // lets the chosen action start its intent.
        viewWith(dialogWith(item).getWindow().getDecorView(), item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row of the list that shows the name. */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so this works even
            // when the list was never laid out.
            View row = list.getAdapter().getView(i, null, list);
            if (viewWith(row, name) != null) {
                // The position and the id are both i, and the row built here is passed as the
                // clicked view.
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test when no row shows the name, instead of clicking nothing.
        fail("no row " + name);
    }

    /** Picks from the list dialog that is up once it shows the name. */
    private static void pickInDialog(String name) throws Exception {
        ListView[] list = new ListView[1];
        // The condition is checked again on each poll, because the dialog or its list may load
        // after the tap. It holds only once the latest showing dialog has a list with a row that
        // shows the name.
        waitFor("a list with " + name, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            list[0] = dialog == null || !dialog.isShowing() ? null : (ListView) dialog.findViewById(R.id.listView);
            if (list[0] == null || list[0].getAdapter() == null) return false;
            for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
                if (viewWith(list[0].getAdapter().getView(i, null, list[0]), name) != null) return true;
            }
            return false;
        });
        pick(list[0], name);
    }

    /** Picks a region on the province and city screens the screen opened, and hands the answer back to it. */
    private static ProvinceListActivity region(Activity screen, String province, String city, String county) throws Exception {
        // The intent that started the province screen is kept, so its result can be handed back to
        // the screen that asked.
        Intent toProvinces = started(ProvinceListActivity.class);
        ProvinceListActivity provinces = open(ProvinceListActivity.class, toProvinces);
        ListView provinceList = (ListView) provinces.findViewById(R.id.listView);
        waitFor("the provinces", () -> provinceList.getAdapter() != null);
        pick(provinceList, province);
        Intent toCities = started(CityListActivity.class);
        CityListActivity cities = open(CityListActivity.class, toCities);
        ListView cityList = (ListView) cities.findViewById(R.id.listView);
        waitFor("the cities", () -> cityList.getAdapter() != null);
        pick(cityList, city);
        // The county is picked from a dialog only when one is given; otherwise picking the city
        // has to end the pick on its own.
        if (county != null) pickInDialog(county);
        // The city screen finishing means it has set its result.
        waitFor("the city picker's answer", cities::isFinishing);
        // The city screen's result is handed to the province screen, which is expected to finish
        // and set its own result in turn. That result is then handed to the screen that opened the
        // picker.
        shadowOf(provinces).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(provinces.isFinishing());
        shadowOf(screen).receiveResult(toProvinces, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        return provinces;
    }

    private JsonObject agent(String agentNum) {
        return record("agents", "agentNum", agentNum);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Runs the older screen's certification and checks which field it asks for. */
    private static void check(AgentJoinActivity join, String toast) {
        // The toast names the first field that the certification still finds missing.
        tap(join, R.id.bt_check);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private AgentJoinActivity olderScreen() throws Exception {
        MainActivity main = main();
        GridView grid = (GridView) main.findViewById(R.id.gv_main);
        // The second home grid item, at position 1, opens the older join screen.
        grid.getAdapter().getView(1, null, grid).performClick();
        AgentJoinActivity join = open(AgentJoinActivity.class, started(AgentJoinActivity.class));
        LinearLayout feeTypes = (LinearLayout) join.findViewById(R.id.test_feilv);
        // Two fee-type rows are built once the superior's fee types have loaded; later steps click
        // them by index.
        waitFor("the fee types", () -> feeTypes.getChildCount() == 2);
        return join;
    }

    /** The older screen from the home grid, through the scans, pickers, checks and the certification, with one fee type set. */
    private AgentJoinActivity certifiedOnTheOlderScreen() throws Exception {
        AgentJoinActivity join = olderScreen();
        LinearLayout feeTypes = (LinearLayout) join.findViewById(R.id.test_feilv);
        // With nothing filled in, the ID-card front photo is the first thing asked for.
        check(join, "请上传身份证正面照!");

        tap(join, R.id.scan_business_lincense);
        Intent toScanner = started(CaptureActivity.class);
        File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        picture(LICENCE, licence);
        // The scanner opens with the licence picture's path as its "image" extra. Its result is
        // handed back to the join screen under the original intent.
        CaptureActivity scanner = open(CaptureActivity.class, new Intent(toScanner).putExtra("image", licence.getPath()));
        shadowOf(join).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("440305000123456", text(join, R.id.et_business_reg_number));
        assertEquals("深圳市王芳商贸有限公司", text(join, R.id.et_business_reg_name));
        // Three photos come from the camera and the card's back comes from the gallery, so both
        // ways of adding a photo are used.
        for (int id : new int[]{R.id.id_front, R.id.id_back, R.id.card_front}) {
            tap(join, id);
            choose("拍照");
            photo(join, "证件照片");
        }
        tap(join, R.id.card_back);
        choose("从图库选取");
        gallery(join, "证件照片");
        // With the photos done, the check moves on to the business region.
        check(join, "请选择营业区域");

        tap(join, R.id.select_business_area);
        region(join, "北京市", "北京市", "朝阳区");
        assertEquals("北京市-北京市-朝阳区", text(join, R.id.select_business_area));
        check(join, "请输入身份证号");

        tap(join, R.id.scan_id);
        choose("拍照");
        photo(join, ID_CARD);
        // The scan is handled off the click, so the test waits for the name before reading the
        // other filled fields.
        waitFor("the ID card's fields", () -> text(join, R.id.et_name).equals("王芳"));
        assertEquals("440305199203151230", text(join, R.id.et_id_number));
        assertEquals("2016.03.01", text(join, R.id.valid_kaishi));
        assertEquals("2036.03.01", text(join, R.id.valid_jieshu));
        check(join, "请输入银行预留手机号");
        type(join, R.id.et_phone, "13800000003");
        check(join, "请选择开户省份");

        // Scanning the bank card from the gallery fills the bank name and the number with its
        // spaces removed. It also leaves the account's province and city reading 北京市, checked
        // below.
        tap(join, R.id.scan_bank_card);
        choose("从图库选取");
        gallery(join, BANK_CARD);
        waitFor("the card's bank", () -> text(join, R.id.tv_head_bank).equals("中国工商银行"));
        assertEquals("6222020400556677880", text(join, R.id.et_bank_card_number));
        assertEquals("北京市", text(join, R.id.tv_province));
        assertEquals("北京市", text(join, R.id.tv_city));
        check(join, "请选择分行名称");

        // The account's region and bank by hand instead.
        tap(join, R.id.tv_province);
        pickInDialog("广东省");
        tap(join, R.id.tv_city);
        pickInDialog("深圳市");
        tap(join, R.id.bank_select);
        pickInDialog("招商银行");
        tap(join, R.id.branch_select);
        pickInDialog("招商银行深圳分行");
        assertEquals("招商银行深圳分行", text(join, R.id.tv_branch_bank));
        // Once every field is filled, certification passes, the button text changes, and the
        // fee-type section appears.
        tap(join, R.id.bt_check);
        waitFor("the certification", () -> text(join, R.id.bt_check).equals("认证通过"));
        assertEquals(View.VISIBLE, join.findViewById(R.id.ll_feilv).getVisibility());

        // Clicking the first fee type's name opens the fee form for the standard type.
        feeTypes.getChildAt(0).findViewById(R.id.head_name).performClick();
        FeeActivity fee = open(FeeActivity.class, started(FeeActivity.class));
        assertEquals("标准类", text(fee, R.id.top_title));
        type(fee, R.id.et_debit_card_fees, "0.6");
        type(fee, R.id.et_debit_card_caps, "20");
        type(fee, R.id.et_debit_cards_fees, "0.6");
        type(fee, R.id.et_fenrun_bili, "60");
        type(fee, R.id.et_use_cost, "0.02");
        type(fee, R.id.et_terminals_num, "3");
        // The first activity row of the form holds its switch as the second child. At least one
        // activity must be switched on for the form to be accepted.
        ViewGroup firstActivity = (ViewGroup) ((ViewGroup) ((LinearLayout) fee.findViewById(R.id.ll_active)).getChildAt(0)).getChildAt(0);
        ((FSwitchButton) firstActivity.getChildAt(1)).setChecked(true, false, true);
        // A valid form finishes and keeps the fee type for the join screen.
        tap(fee, R.id.add);
        assertTrue(fee.isFinishing());
        return join;
    }

    @Test
    public void olderScreenRegistersASubAgentFromScansPickersChecksAndAFeeType() throws Exception {
        AgentJoinActivity join = certifiedOnTheOlderScreen();
        tap(join, R.id.submit);
        // Submitting shows the new agent number and the default password in a dialog.
        dialogWith("您的代理号为8816007, 默认密码123456");
        JsonObject agent = agent("8816007");
        assertEquals("8800001", agent.get("parentNum").getAsString());
        assertEquals("王芳", agent.get("corporationName").getAsString());
        assertEquals("440305199203151230", agent.get("crpIdNo").getAsString());
        assertEquals("6222020400556677880", agent.get("clrMerc").getAsString());
        // The picked region is stored as codes joined by hyphens, one code per level: province,
        // city and county.
        assertEquals("11-1100-110105", agent.get("province_city").getAsString());
        JsonObject fees = agent.getAsJsonArray("feeTypes").get(0).getAsJsonObject();
        assertEquals("standard", fees.get("feeType").getAsString());
        // The fee entered as a percent is stored as a fraction: 0.6 / 100 = 0.006.
        assertEquals("0.006", fees.get("debitCardFee").getAsString());
        assertEquals("激活返现", fees.getAsJsonArray("activityList").get(0).getAsJsonObject().get("name").getAsString());
    }

    private static void confirmDate() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void olderScreenAsksForEachMissingFieldInTurnAndRefusesACardThatDoesNotMatch() throws Exception {
        AgentJoinActivity join = olderScreen();
        // The photos and asks line up by index: after photo i is added, the check asks for
        // asks[i].
        int[] photos = {R.id.id_front, R.id.id_back, R.id.card_front, R.id.card_back};
        String[] asks = {"请上传身份证反面照!", "请上传银行卡正面照!", "请上传银行卡反面照!", "请输入工商注册名"};
        for (int i = 0; i < photos.length; i++) {
            tap(join, photos[i]);
            choose("拍照");
            photo(join, "证件照片");
            check(join, asks[i]);
        }
        type(join, R.id.et_business_reg_name, "上海李四商行");
        check(join, "请输入工商注册号");
        type(join, R.id.et_business_reg_number, "310101000654321");
        tap(join, R.id.select_business_area);
        region(join, "上海市", "上海市", "黄浦区");
        type(join, R.id.et_id_number, "440305199203151230");
        // With the ID number typed, the check moves on to the name, then to each end of the
        // validity period.
        check(join, "请输入姓名");
        type(join, R.id.et_name, "王芳");
        check(join, "请选择身份证有效期限开始日期");
        tap(join, R.id.valid_kaishi);
        confirmDate();
        check(join, "请选择身份证有效期限结束日期");
        tap(join, R.id.valid_jieshu);
        confirmDate();
        // Accepting the end-date dialog unchanged writes today's date in the yyyy.MM.dd format.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date()), text(join, R.id.valid_jieshu));
        type(join, R.id.et_phone, "13800000003");
        // Picking the account's city before its province, or the branch before the city, is
        // refused with a toast that names the earlier step.
        tap(join, R.id.tv_city);
        assertEquals("请选择开户省份", ShadowToast.getTextOfLatestToast());
        tap(join, R.id.branch_select);
        assertEquals("请选择开户城市", ShadowToast.getTextOfLatestToast());
        tap(join, R.id.tv_province);
        pickInDialog("上海市");
        check(join, "请选择开户城市");
        tap(join, R.id.tv_city);
        pickInDialog("上海市");
        check(join, "请选择总行名称");
        // The branch picker also needs the head-office bank to be chosen first.
        tap(join, R.id.branch_select);
        assertEquals("请选择总行名称", ShadowToast.getTextOfLatestToast());
        tap(join, R.id.bank_select);
        pickInDialog("中国建设银行");
        tap(join, R.id.branch_select);
        pickInDialog("中国建设银行上海黄浦支行");

        // A card number typed by hand that does not match the other three verified details makes
        // the certification refuse.
        type(join, R.id.et_bank_card_number, "6217000010002233478");
        tap(join, R.id.bt_check);
        waitFor("the refusal", () -> "四要素验证不一致".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the fee section hidden, so no fee type can be set and submit asks for
        // at least one.
        assertEquals(View.GONE, join.findViewById(R.id.ll_feilv).getVisibility());
        tap(join, R.id.submit);
        assertEquals("至少选择一个入网类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderScreenKeepsTheFeesInPercentWhenTheServerRefusesTheAgent() throws Exception {
        AgentJoinActivity join = certifiedOnTheOlderScreen();
        // The server's record of 8800002 is given the same ID number, so the server refuses the
        // new agent.
        JsonObject registered = agent("8800002");
        registered.addProperty("crpIdNo", "440305199203151230");
        tap(join, R.id.submit);
        waitFor("the refusal", () -> "该身份证号已注册代理商".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the static fee type still holds the percent 0.6. That is why the
        // second submit below stores 0.006 and does not divide a second time.
        assertEquals("0.6", AgentJoinActivity.feeTypes.get(0).getDebitCardFee());

        // With the clash removed, the same screen submits without being set up again.
        registered.addProperty("crpIdNo", "310101198805052345");
        tap(join, R.id.submit);
        dialogWith("您的代理号为8816007");
        assertEquals("0.006", agent("8816007").getAsJsonArray("feeTypes").get(0).getAsJsonObject().get("debitCardFee").getAsString());
    }

    @Test
    public void olderScreenClosesOnSubmitWhileTheSuperiorHasNoFee() throws Exception {
        // Blanking the superior's debit-card fee in the server data makes the screen refuse to
        // register.
        server.data.getAsJsonArray("agentFeeTypes").get(0).getAsJsonObject().addProperty("debitCardFee", "");
        AgentJoinActivity join = olderScreen();
        tap(join, R.id.submit);
        // The negative button of the dialog closes the join screen.
        click(dialogWith("请设置上级代理费率"), R.id.negative);
        assertTrue(join.isFinishing());
    }

    @Test
    public void olderScreenPicksClearingTypeDebitCardAndIndustryFromASearch() throws Exception {
        AgentJoinActivity join = olderScreen();
        tap(join, R.id.rela_liquidation_type);
        // Choosing T0 shows the T0 row and fills in a use cost of 0.0002; choosing T1 hides the
        // row again.
        pickInDialog("T0");
        assertEquals(View.VISIBLE, join.findViewById(R.id.rela_TO).getVisibility());
        assertEquals("0.0002", text(join, R.id.et_use_cost));
        tap(join, R.id.rela_liquidation_type);
        pickInDialog("T1");
        assertEquals(View.GONE, join.findViewById(R.id.rela_TO).getVisibility());
        tap(join, R.id.rela_debit_card);
        pickInDialog("否");
        assertEquals("否", text(join, R.id.tv_debit_card));

        tap(join, R.id.rela_industry_number);
        pickInDialog("5411-超市");
        assertEquals("5411-超市", text(join, R.id.et_industry_number));
        tap(join, R.id.rela_industry_number);
        Dialog industries = dialogWith("5311-百货商店");
        ((EditText) industries.findViewById(R.id.station_key_words)).setText("餐");
        industries.findViewById(R.id.search).performClick();
        ListView list = (ListView) industries.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        pick(list, "5812-餐馆");
        assertEquals("5812-餐馆", text(join, R.id.et_industry_number));
    }

    @Test
    public void olderScreenClosesWhenTheCameraIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AgentJoinActivity join = olderScreen();
        // Idling 300 ms of the main looper lets the screen's delayed permission request run.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, shadowOf(join).getLastRequestedPermission().requestCode);
        // The refusal is delivered straight to the callback, with the request code 0 that the
        // screen used.
        join.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("请先授予相机权限", ShadowToast.getTextOfLatestToast());
        assertTrue(join.isFinishing());
    }

    private static void add(FeeActivity fee, String toast) {
        tap(fee, R.id.add);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeTypeIsCheckedAgainstTheSuperiorKeptAndDeleted() throws Exception {
        AgentJoinActivity join = olderScreen();
        View feeType = ((LinearLayout) join.findViewById(R.id.test_feilv)).getChildAt(0).findViewById(R.id.head_name);
        feeType.performClick();
        FeeActivity fee = open(FeeActivity.class, started(FeeActivity.class));
        // The hint shows the superior's floor for the debit-card fee, which the form checks
        // against below.
        assertEquals("不能低于0.5", String.valueOf(((EditText) fee.findViewById(R.id.et_debit_card_fees)).getHint()));
        // An activity type is required before any fee is checked.
        add(fee, "请选择任意一个活动类型");
        ViewGroup secondActivity = (ViewGroup) ((ViewGroup) ((LinearLayout) fee.findViewById(R.id.ll_active)).getChildAt(1)).getChildAt(0);
        ((FSwitchButton) secondActivity.getChildAt(1)).setChecked(true, false, true);
        add(fee, "t1借记卡费率不能为空");
        // ".6" has no leading digit and is refused as malformed.
        type(fee, R.id.et_debit_card_fees, ".6");
        add(fee, "t1借记卡费率格式不正确");
        type(fee, R.id.et_debit_card_fees, "0.4");
        type(fee, R.id.et_debit_card_caps, "20");
        type(fee, R.id.et_debit_cards_fees, "0.6");
        type(fee, R.id.et_fenrun_bili, "60");
        type(fee, R.id.et_use_cost, "0.02");
        type(fee, R.id.et_terminals_num, "3");
        // Each following step breaks one bound taken from the superior: debit fee at least 0.5%,
        // cap at least 20, credit fee at least 0.55%, profit share at most 80 and above 0, T0 use
        // cost at least 0.01%, and minimum charge at least 2.
        add(fee, "T1借记卡费率不能低于0.5%");
        type(fee, R.id.et_debit_card_fees, "0.6");
        type(fee, R.id.et_debit_card_caps, "10");
        add(fee, "t1借记卡封顶不能低于20");
        type(fee, R.id.et_debit_card_caps, "20");
        type(fee, R.id.et_debit_cards_fees, "0.5");
        add(fee, "t1贷记卡费率不能低于0.55%");
        type(fee, R.id.et_debit_cards_fees, "0.6");
        type(fee, R.id.et_fenrun_bili, "90");
        add(fee, "t1分润比例不能高于上级 80");
        type(fee, R.id.et_fenrun_bili, "0");
        add(fee, "t1分润比例不能小于0");
        type(fee, R.id.et_fenrun_bili, "60");
        type(fee, R.id.et_use_cost, "0.005");
        add(fee, "t0使用成本不能低于0.01%");
        type(fee, R.id.et_use_cost, "0.02");
        type(fee, R.id.et_terminals_num, "1");
        add(fee, "t0最低收费不能低于2");
        type(fee, R.id.et_terminals_num, "3");
        tap(fee, R.id.add);
        assertTrue(fee.isFinishing());
        // The saved fee type lands in AgentJoinActivity's static feeTypes with the chosen
        // activity. addBoolean marks the first type as set.
        assertEquals("达标奖励", AgentJoinActivity.feeTypes.get(0).getActivityList().get(0).getName());
        assertTrue(AgentJoinActivity.addBoolean.get(0));

        // Reopening the same type shows the saved values and the switched-on activity.
        feeType.performClick();
        fee = open(FeeActivity.class, started(FeeActivity.class));
        assertEquals("0.6", text(fee, R.id.et_debit_card_fees));
        secondActivity = (ViewGroup) ((ViewGroup) ((LinearLayout) fee.findViewById(R.id.ll_active)).getChildAt(1)).getChildAt(0);
        assertTrue(((FSwitchButton) secondActivity.getChildAt(1)).isChecked());
        tap(fee, R.id.top_right_btn);
        // Confirming the delete empties feeTypes and clears the first type's flag.
        viewWith(dialogWith("确定要删除费率吗？").getWindow().getDecorView(), "确定").performClick();
        assertTrue(fee.isFinishing());
        assertEquals(0, AgentJoinActivity.feeTypes.size());
        assertEquals(false, AgentJoinActivity.addBoolean.get(0));
    }

    private static void submit(Activity screen, int button, String toast) {
        tap(screen, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerScreensFeeFormsCheckTheirLimitsAndAnEventFeeCanBeDeleted() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ll_dlrw).performClick();
        NewAgentJoinActivity join = open(NewAgentJoinActivity.class, started(NewAgentJoinActivity.class));
        tap(join, R.id.rl_sd);
        SDActivity sd = open(SDActivity.class, started(SDActivity.class));
        LinearLayout feeTypes = (LinearLayout) sd.findViewById(R.id.ll_type);
        waitFor("the acquiring fee types", () -> feeTypes.getChildCount() == 2);
        // Clearing both fields shows the order of the checks: the double-free fee first, then the
        // profit share.
        type(sd, R.id.et_wr, "");
        type(sd, R.id.et_profit, "");
        submit(sd, R.id.bt_submit, "双免费率不能为空");
        type(sd, R.id.et_wr, "0.3");
        submit(sd, R.id.bt_submit, "分润比例不能为空");
        type(sd, R.id.et_profit, "70");
        // 0.3 is below the 0.38% floor; after that, 90 is above the 80% profit ceiling.
        submit(sd, R.id.bt_submit, "双免费率不能低于0.38%");
        type(sd, R.id.et_wr, "0.4");
        type(sd, R.id.et_profit, "90");
        submit(sd, R.id.bt_submit, "分润比例不能高于80%");

        ((ViewGroup) feeTypes.getChildAt(1)).getChildAt(0).performClick();
        ExbandFeeActivity events = open(ExbandFeeActivity.class, started(ExbandFeeActivity.class));
        assertEquals("优惠类", text(events, R.id.top_title));
        LinearLayout rows = (LinearLayout) events.findViewById(R.id.ll_exband);
        waitFor("the events", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // Each try fills these five fields in order. The sixth entry of the try is the toast
        // expected after submit.
        int[] fields = {R.id.jiejika_one, R.id.jiejika_two, R.id.et_djk, R.id.et_frbl, R.id.tv_t0};
        String[][] tries = {
                {"", "", "", "", "", "借记卡费率不能为空"},
                {"0.4", "18", "0.5", "60", "0.01", "借记卡费率不能低于0.45%"},
                {"0.8", "18", "0.5", "60", "0.01", "借记卡费率不能高于0.7%"},
                {"0.5", "10", "0.5", "60", "0.01", "借记卡封顶不能低于18元"},
                {"0.5", "18", "0.4", "60", "0.01", "贷记卡费率不能低于0.5%"},
                {"0.5", "18", "0.8", "60", "0.01", "贷记卡费率不能高于0.7%"},
                {"0.5", "18", "0.6", "75", "0.01", "分润比例不能高于70%"},
                {"0.5", "18", "0.6", "60", "0.03", "T0使用成本不能高于0.02%"},
                {"0.5", "18", "0.6", "60", "0.005", "T0使用成本不能低于上级代理0.01%"}};
        for (String[] values : tries) {
            for (int i = 0; i < fields.length; i++) ((EditText) row.findViewById(fields[i])).setText(values[i]);
            row.findViewById(R.id.bt_submit).performClick();
            assertEquals(values[5], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) row.findViewById(R.id.tv_t0)).setText("0.01");
        row.findViewById(R.id.bt_submit).performClick();
        assertEquals("0.5", ExbandFeeActivity.saveMap.get("prefer").get(0).getT1debitcardfee());
        // Deleting empties that list but leaves the row's fields as they were typed.
        row.findViewById(R.id.bt_delete).performClick();
        assertEquals(0, ExbandFeeActivity.saveMap.get("prefer").size());
        assertEquals("0.01", text(row, R.id.tv_t0));

        tap(join, R.id.rl_yd);
        YDActivity yd = open(YDActivity.class, started(YDActivity.class));
        // The wait on the hint shows that the superior's mobile fees have arrived.
        waitFor("the mobile fees", () -> "≥0.25".equals(String.valueOf(((EditText) yd.findViewById(R.id.thunderpay)).getHint())));
        type(yd, R.id.alipay, "");
        type(yd, R.id.wechat, "");
        type(yd, R.id.thunderpay, "");
        // Empty fields are reported in order: Alipay, WeChat, then the third fee.
        submit(yd, R.id.bt_submit, "支付宝费率不能为空");
        type(yd, R.id.alipay, "0.2");
        submit(yd, R.id.bt_submit, "微信费率不能为空");
        type(yd, R.id.wechat, "0.35");
        submit(yd, R.id.bt_submit, "云闪付费率不能为空");
        type(yd, R.id.thunderpay, "0.3");
        // 0.2 is refused by the lower bound before "." is refused as malformed; 0.4 then breaks
        // the 0.38% ceiling.
        submit(yd, R.id.bt_submit, "支付宝费率不能低于0.30%");
        type(yd, R.id.alipay, ".");
        submit(yd, R.id.bt_submit, "支付宝费率格式不正确");
        type(yd, R.id.alipay, "0.4");
        submit(yd, R.id.bt_submit, "支付宝费率不能高于0.38%");
        type(yd, R.id.alipay, "0.35");
        type(yd, R.id.wechat, "0.39");
        submit(yd, R.id.bt_submit, "微信费率不能高于0.38%");
        type(yd, R.id.wechat, "0.35");
        type(yd, R.id.thunderpay, "0.2");
        submit(yd, R.id.bt_submit, "云闪付费率不能低于0.25%");
    }

    @Test
    public void newerScreenRegistersASubAgentWithAcquiringEventAndMobileFees() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ll_dlrw).performClick();
        NewAgentJoinActivity join = open(NewAgentJoinActivity.class, started(NewAgentJoinActivity.class));
        type(join, R.id.et_agent_name, "深圳市王芳商贸有限公司");
        type(join, R.id.et_name, "王芳");
        type(join, R.id.et_id_number, "440305199203151230");
        type(join, R.id.et_phone, "13800000003");
        type(join, R.id.et_bank_card_number, "6222020400556677880");
        tap(join, R.id.select_business_area);
        // No county is given, so picking Shenzhen has to end the region pick on its own.
        region(join, "广东省", "深圳市", null);
        assertEquals("广东省-深圳市", text(join, R.id.select_business_area));
        tap(join, R.id.submit);
        // Submit asks for each fee section in turn, the acquiring fee first.
        assertEquals("请设置收单费率", ShadowToast.getTextOfLatestToast());

        tap(join, R.id.rl_sd);
        SDActivity sd = open(SDActivity.class, started(SDActivity.class));
        LinearLayout feeTypes = (LinearLayout) sd.findViewById(R.id.ll_type);
        waitFor("the acquiring fee types", () -> feeTypes.getChildCount() == 2);
        ((ViewGroup) feeTypes.getChildAt(0)).getChildAt(0).performClick();
        ExbandFeeActivity events = open(ExbandFeeActivity.class, started(ExbandFeeActivity.class));
        LinearLayout rows = (LinearLayout) events.findViewById(R.id.ll_exband);
        waitFor("the events", () -> rows.getChildCount() == 2);
        View row = rows.getChildAt(0);
        // Clicking the row's header opens its fields; a valid submit closes them again.
        row.findViewById(R.id.ll_parent).performClick();
        ((EditText) row.findViewById(R.id.jiejika_one)).setText("0.55");
        ((EditText) row.findViewById(R.id.jiejika_two)).setText("20");
        ((EditText) row.findViewById(R.id.et_djk)).setText("0.6");
        ((EditText) row.findViewById(R.id.et_frbl)).setText("70");
        ((EditText) row.findViewById(R.id.tv_t0)).setText("0.02");
        row.findViewById(R.id.bt_submit).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.ll_child).getVisibility());
        // With the event fee saved, valid double-free and profit values let the acquiring form
        // finish.
        type(sd, R.id.et_wr, "0.4");
        type(sd, R.id.et_profit, "70");
        tap(sd, R.id.bt_submit);
        assertTrue(sd.isFinishing());
        tap(join, R.id.submit);
        assertEquals("请设置移动费率", ShadowToast.getTextOfLatestToast());

        tap(join, R.id.rl_yd);
        YDActivity yd = open(YDActivity.class, started(YDActivity.class));
        waitFor("the mobile fees", () -> "≥0.30".equals(String.valueOf(((EditText) yd.findViewById(R.id.alipay)).getHint())));
        type(yd, R.id.alipay, "0.35");
        type(yd, R.id.wechat, "0.35");
        type(yd, R.id.thunderpay, "0.3");
        tap(yd, R.id.bt_submit);
        assertTrue(yd.isFinishing());

        tap(join, R.id.submit);
        dialogWith("您的代理号为8816007, 默认密码123456");
        JsonObject agent = agent("8816007");
        assertEquals("8800001", agent.get("parentNum").getAsString());
        assertEquals("深圳市王芳商贸有限公司", agent.get("agentName").getAsString());
        // This region is stored with two codes, province and city, because no county was picked.
        assertEquals("44-4403", agent.get("province_city").getAsString());
        // The creation date starts with today's date in yyyy-MM-dd form, followed by a space.
        assertTrue(agent.get("creationdate").getAsString().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date())));
        JsonObject sdPay = agent.getAsJsonObject("sdPay");
        // Percents are stored as fractions: 0.4 gives 0.004, 0.55 gives 0.0055, and 0.35 gives
        // 0.0035.
        assertEquals("0.004", sdPay.get("wrFee").getAsString());
        JsonObject event = null;
        // The fee list is searched for the entry of the standard merchant type.
        for (com.google.gson.JsonElement feeType : sdPay.getAsJsonArray("feeList")) {
            if (feeType.getAsJsonObject().get("mercType").getAsString().equals("standard")) event = feeType.getAsJsonObject();
        }
        JsonObject eventFee = event.getAsJsonArray("parentFeeList").get(0).getAsJsonObject();
        assertEquals("E001", eventFee.get("eventnum").getAsString());
        assertEquals("0.0055", eventFee.get("t1debitcardfee").getAsString());
        assertEquals("0.0035", agent.getAsJsonObject("ydPay").get("alipayFee").getAsString());

        // Logging in as the new agent with the default password loads its profile name.
        loggedIn("8816007", "123456");
        open(MainActivity.class, new Intent());
        waitFor("the new agent's profile", () -> BaseApplication.get("name", "").equals("深圳市王芳商贸有限公司"));
    }

    @Test
    public void merchantJoinPicksOnlyFromItsProvincesAndACityWithoutCountiesEndsThePick() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ll_shrw).performClick();
        NewMerchantsJoinActivity merc = open(NewMerchantsJoinActivity.class, started(NewMerchantsJoinActivity.class));
        tap(merc, R.id.select_business_area);
        ProvinceListActivity provinces = region(merc, "广东省", "深圳市", null);
        // The merchant path offers exactly two provinces.
        assertEquals(2, ((ListView) provinces.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("广东省-深圳市", text(merc, R.id.select_business_area));
    }
}
