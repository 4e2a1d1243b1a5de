/*
 * Robolectric tests drive four screens against the test server from AppTest: the merchant lookup
 * on VideoAuthenticationActivity, the agent's liveness check on XyfLivenessActivity, the
 * ResultActivity refusal text and the PhotoActivity image viewer. Each liveness test goes through
 * liveness(), which points the JVM's HTTPS proxy and trust store at a VendorTls endpoint and opens
 * the screen the way MainActivity's video dialog starts it. stopVendor undoes those system
 * properties after every test and resets the static LFLivenessManager.nextResultCode, which the
 * failure test changes. The image viewer tests run a local HttpServer and fill the static
 * ManageAgentDetailActivity.imageList, and they clear both in a finally block.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.velbevo.xunyifub.activity.ManageAgentDetailActivity;
import com.velbevo.xunyifub.activity.ManageAgentUploadPicActivity;
import com.velbevo.xunyifub.activity.PhotoActivity;
import com.velbevo.xunyifub.activity.ResultActivity;
import com.velbevo.xunyifub.activity.VideoAuthenticationActivity;
import com.velbevo.xunyifub.config.AppHolder;
import com.velbevo.xunyifub.fragment.MainFragment;
import com.velbevo.xunyifub.liveness.XyfLivenessActivity;
import com.welvarex.ui.LFLivenessManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Base64;
import java.util.Collections;

import javax.imageio.ImageIO;

import stubserver.VendorTls;

/** Merchant video authentication, the agent's liveness video check and the full-screen image viewer. */
public class VideoJobsTest extends AppTest {
    /**
     * Set only by vendorCloud; stopVendor reads null as "nothing was started" and leaves the
     * system properties alone.
     */
    private VendorTls vendor;
    /**
     * Kept from liveness() so a test can hand the liveness result back to the same MainActivity.
     */
    private MainActivity main;
    /**
     * The exact intent MainActivity started; receiveResult needs it to match the result to the
     * original request.
     */
    private Intent livenessRequest;

    /** Lets the liveness screen reach the vendor's HTTPS cloud, which the stand-in server answers. */
    private void vendorCloud() throws Exception {
        // Only the host part of XyfLivenessActivity.HOST is passed, together with the test
        // server's port.
        vendor = new VendorTls(server.port(), URI.create(XyfLivenessActivity.HOST).getHost());
        // Sends the JVM's HTTPS proxy traffic to the vendor endpoint, so the liveness screen's
        // calls to the vendor host reach it.
        System.setProperty("https.proxyPort", String.valueOf(vendor.port()));
        // The vendor's PKCS12 trust store and password let the default SSL setup accept the vendor
        // endpoint's certificate.
        System.setProperty("javax.net.ssl.trustStore", vendor.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", VendorTls.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Granting both permissions up front keeps the liveness screen from stopping at a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs after every test, so the static result code is back to success even when a test never
     * opened the liveness screen.
     */
    @After
    public void stopVendor() throws Exception {
        LFLivenessManager.nextResultCode = LFLivenessManager.CODE_SUCCESS;
        if (vendor == null) return;
        vendor.stop();
        // The proxy port goes back to 9, and the trust-store properties are removed so later HTTPS
        // calls use the JVM's own trust.
        System.setProperty("https.proxyPort", "9");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    /**
     * Logs in as agent 8800001, taps the video entry in MainActivity's MainFragment and opens the
     * VideoAuthenticationActivity that the tap started.
     */
    private static VideoAuthenticationActivity videoScreen() throws Exception {
        loggedIn("8800001", "xyf2026");
        MainActivity main = open(MainActivity.class, new Intent());
        // Only the MainFragment among the attached fragments has the ll_video entry, so only that
        // one is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) f.getView().findViewById(R.id.ll_video).performClick();
        }
        return open(VideoAuthenticationActivity.class, started(VideoAuthenticationActivity.class));
    }

    /**
     * Types the merchant number into the field and taps search; the lookup result arrives
     * asynchronously.
     */
    private static void search(VideoAuthenticationActivity video, String mercNum) {
        ((EditText) video.findViewById(R.id.et_merchant_num)).setText(mercNum);
        video.findViewById(R.id.search).performClick();
    }

    @Test
    public void merchantLookupShowsTheMaskedMerchantAndTheUnlicensedFaceSdkStopsItsAuthentication() throws Exception {
        VideoAuthenticationActivity video = videoScreen();
        // The screen must appear exactly once in the app's activity list.
        assertEquals(1, Collections.frequency(BaseApplication.activityList, video));
        // Searching with an empty field only shows a toast.
        video.findViewById(R.id.search).performClick();
        assertEquals("请输入商户编号", ShadowToast.getTextOfLatestToast());

        search(video, "M100200300011");
        // The name is masked to its first character, so waiting for "王*" marks the end of the
        // lookup.
        waitFor("the merchant", () -> text(video.getWindow().getDecorView(), R.id.name).equals("王*"));
        View root = video.getWindow().getDecorView();
        assertEquals("139****0011", text(root, R.id.telephone));
        assertEquals("110105********4321", text(root, R.id.id_card));
        assertEquals("未认证", text(root, R.id.video_state));
        assertEquals("待认证", text(root, R.id.vidio_authentication));

        // The face SDK holds no licence, so the tap neither asks for the camera nor opens the capture.
        video.findViewById(R.id.vidio_authentication).performClick();
        ShadowLooper.idleMainLooper();
        // No activity is started, neither a permission screen nor the capture.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The merchant number is still stored in AppHolder even though no capture opens.
        assertEquals("M100200300011", AppHolder.getInstance().getMercNum());
    }

    @Test
    public void lookupShowsEachCertificationStateAndAnUnknownMerchantClearsThePanel() throws Exception {
        VideoAuthenticationActivity video = videoScreen();
        View root = video.getWindow().getDecorView();
        search(video, "M100200300012");
        waitFor("the refused merchant", () -> text(root, R.id.video_state).equals("认证未通过"));
        // A refused merchant can try again, so the authentication button stays enabled.
        assertTrue(video.findViewById(R.id.vidio_authentication).isEnabled());

        search(video, "M100200300013");
        waitFor("the certified merchant", () -> text(root, R.id.video_state).equals("已认证"));
        // A certified merchant cannot start another authentication.
        assertFalse(video.findViewById(R.id.vidio_authentication).isEnabled());

        // A merchant with no certification record is shown as not certified.
        search(video, "M100200300001");
        waitFor("the uncertified merchant", () -> text(root, R.id.video_state).equals("未认证"));
        assertEquals("王*", text(root, R.id.name));

        // Another agent's merchant is not found for this agent.
        search(video, "M100200300021");
        dialogWith("未查询到该商户");
        // A failed lookup hides the result panel and empties the name shown.
        assertEquals(View.GONE, video.findViewById(R.id.line1).getVisibility());
        assertEquals("", text(root, R.id.name));
    }

    @Test
    public void resultScreenShowsTheFaceSdkRefusal() {
        // What onNext opens; the face SDK without a licence never passes the body check.
        ResultActivity result = open(ResultActivity.class, new Intent().putExtra("video_check", true));
        assertEquals("活体检测未通过", text(result.getWindow().getDecorView(), R.id.result));
    }

    /** The liveness screen as MainActivity's video dialog opens it, once it holds its vendor token. */
    private XyfLivenessActivity liveness() throws Exception {
        // The vendor properties must be set before the liveness screen opens, or its HTTPS calls
        // would not reach the vendor endpoint.
        vendorCloud();
        loggedIn("8800002", "123456");
        main = open(MainActivity.class, new Intent());
        // Agent 8800002 has no video check yet, so MainActivity asks for one; the positive button
        // starts the liveness screen.
        click(dialogWith("您还没有视频认证，请先视频认证！"), R.id.bt_positive);
        livenessRequest = started(XyfLivenessActivity.class);
        XyfLivenessActivity liveness = open(XyfLivenessActivity.class, livenessRequest);
        // The screen is only usable once the server has handed out a liveness token.
        waitFor("the liveness token", () -> server.data.has("livenessTokens"));
        return liveness;
    }

    @Test
    public void livenessSuccessUploadsTheCheckAndMainActivityLetsTheAgentIn() throws Exception {
        XyfLivenessActivity liveness = liveness();
        // nextResultCode is still CODE_SUCCESS here, so the detection succeeds.
        liveness.findViewById(R.id.id_tv_main_start_detect).performClick();
        click(dialogWith("认证已通过！"), R.id.bt_positive);
        // Success sets videoCheck to "1" in the second entry of the server's agents array.
        assertEquals("1", server.data.getAsJsonArray("agents").get(1).getAsJsonObject().get("videoCheck").getAsString());
        assertTrue(liveness.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(liveness).getResultCode());

        // Returning RESULT_OK to MainActivity moves the agent on to the initial-password prompt
        // and stores videocheck "1".
        shadowOf(main).receiveResult(livenessRequest, Activity.RESULT_OK, null);
        dialogWith("为了您的账户安全，请修改初始密码！");
        assertEquals("1", BaseApplication.get("videocheck", ""));
    }

    @Test
    public void eachLivenessFailureShowsItsMessage() throws Exception {
        XyfLivenessActivity liveness = liveness();
        View start = liveness.findViewById(R.id.id_tv_main_start_detect);
        // Codes 1001 and 1010 end in a toast with the code and its message; 1010 falls back to
        // "未知错误".
        LFLivenessManager.nextResultCode = 1001;
        start.performClick();
        waitFor("the failure toast", () -> "errorCode=1001\nerrorMsg=检测失败".equals(ShadowToast.getTextOfLatestToast()));
        LFLivenessManager.nextResultCode = 1010;
        start.performClick();
        waitFor("the unknown-code toast", () -> "errorCode=1010\nerrorMsg=未知错误".equals(ShadowToast.getTextOfLatestToast()));

        // Each row holds a result code, the dialog title and an optional second text; an empty
        // third field means only the title is checked.
        String[][] dialogs = {{"1006", "检测中断", ""}, {"1007", "检测中断", "请保证只有一张人脸在画面中"},
                {"1008", "检测中断", "请保持人脸在画面中"}, {"1009", "检测超时", "请在光线充足的地方重试"}};
        for (String[] d : dialogs) {
            LFLivenessManager.nextResultCode = Integer.parseInt(d[0]);
            start.performClick();
            Dialog shown = dialogWith(d[1]);
            if (!d[2].isEmpty()) dialogWith(d[2]);
            // Dismissing each dialog keeps the next dialogWith lookup from finding the one before
            // it.
            shown.dismiss();
        }
        // None of the failures uploads anything, so videoCheck stays "0".
        assertEquals("0", server.data.getAsJsonArray("agents").get(1).getAsJsonObject().get("videoCheck").getAsString());
    }

    @Test
    public void aPersonTheRegistryDoesNotMatchIsRefusedAndNothingIsUploaded() throws Exception {
        // Removing the second identity leaves the registry without the record the liveness check
        // compares against.
        server.data.getAsJsonArray("identities").remove(1);
        XyfLivenessActivity liveness = liveness();
        liveness.findViewById(R.id.id_tv_main_start_detect).performClick();
        click(dialogWith("认证未通过！"), R.id.bt_positive);
        assertTrue(liveness.isFinishing());
        assertEquals("0", server.data.getAsJsonArray("agents").get(1).getAsJsonObject().get("videoCheck").getAsString());
    }

    /**
     * Encodes a blank RGB picture of the given size as PNG bytes.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Compares proportions without division: a 40x30 picture shown at 400x300 gives 40*300 =
     * 30*400 = 12000.
     */
    private static void assertShows(PhotoActivity photo, int width, int height) {
        Drawable shown = ((ImageView) photo.findViewById(R.id.iv)).getDrawable();
        // Glide fits the picture to the view, so only its proportions are kept.
        assertEquals(width * shown.getIntrinsicHeight(), height * shown.getIntrinsicWidth());
    }

    @Test
    public void imageViewerShowsAWebAddressAndABase64ImageAndClosesOnATap() throws Exception {
        // The picture host: the agent's ID card photo behind its web address.
        byte[] picture = png(40, 30);
        // Port 0 lets the system choose a free port; the handler serves the PNG only at this path.
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/agent/8800002/sfz_f.png", ex -> {
            ex.sendResponseHeaders(200, picture.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(picture);
            }
        });
        pictures.start();
        // HTTP proxy traffic goes to the local picture server, whose context matches the path of
        // the img.example address.
        System.setProperty("http.proxyPort", String.valueOf(pictures.getAddress().getPort()));
        // The "sfz_z" entry of the static image list holds a base64 20x10 PNG, which the first
        // image cell shows.
        ManageAgentDetailActivity.imageList.put("sfz_z", Base64.getEncoder().encodeToString(png(20, 10)));
        try {
            // Type "1" with a frsfz_f address makes the second cell open the viewer with that web
            // address.
            ManageAgentUploadPicActivity upload = open(ManageAgentUploadPicActivity.class, new Intent().putExtra("type", "1")
                    .putExtra("frsfz_f", "http://img.example/agent/8800002/sfz_f.png"));
            upload.findViewById(R.id.iv_image_one).performClick();
            PhotoActivity front = open(PhotoActivity.class, started(PhotoActivity.class));
            assertShows(front, 20, 10);

            upload.findViewById(R.id.iv_image_two).performClick();
            Intent web = started(PhotoActivity.class);
            assertEquals("http://img.example/agent/8800002/sfz_f.png", web.getStringExtra("url"));
            PhotoActivity back = open(PhotoActivity.class, web);
            // Glide loads the web picture asynchronously, so the drawable appears later.
            waitFor("the web picture", () -> ((ImageView) back.findViewById(R.id.iv)).getDrawable() != null);
            assertShows(back, 40, 30);
            back.findViewById(R.id.iv).performClick();
            assertTrue(back.isFinishing());
        } finally {
            // The image list is static and would otherwise carry into other tests.
            ManageAgentDetailActivity.imageList.clear();
            pictures.stop(0);
        }
    }

    @Test
    public void imageViewerWithoutAnAddressShowsNothingAndStillCloses() {
        // As the fee page's picture cells open it.
        PhotoActivity photo = open(PhotoActivity.class, new Intent());
        // With no address or image extra the viewer loads nothing.
        assertNull(((ImageView) photo.findViewById(R.id.iv)).getDrawable());
        photo.findViewById(R.id.iv).performClick();
        assertTrue(photo.isFinishing());
    }
}
