/*
 * Runs a face liveness check for one person, then chains server calls that decide whether the
 * check passes. onResume fetches a session token, and the start button launches detection with
 * that token. A successful detection stores the path of the encrypted detection file in filePath
 * and sends the file to a hack-detection endpoint. A passing hack score leads to an identity
 * comparison using the name and ID number from the launching intent, and a passing identity score
 * leads to an encrypted upload that records the outcome under the key videoCheck. A loading dialog
 * is shown before each network step and dismissed in its callbacks.
 */
package com.velbevo.xunyifub.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.welvarex.sdk.detect.LivenessResult;
import com.welvarex.sdk.utils.LogDebug;
import com.welvarex.ui.LFLivenessBuilder;
import com.welvarex.ui.LFLivenessListener;
import com.welvarex.ui.LFLivenessManager;
import com.welvarex.ui.dialog.WelvarexDetectFailDialog;
import com.welvarex.ui.listener.LFNetworkCallback;
import com.welvarex.ui.util.net.LFHttpRequestUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each step's result in fields so later steps can read it: token from requestToken, filePath
 * from the detection result, and the person's name and ID number from onCreate.
 */
public class XyfLivenessActivity extends Activity {

    /**
     * Failure dialog for interrupted or timed-out detection, kept in a field so dialogShowing can
     * refuse to open a second one while it is visible.
     */
    private WelvarexDetectFailDialog mDetectFailDialog;
    /**
     * Created lazily by showLoading and reused; hideLoading dismisses it without a null check, so
     * showLoading must have run first.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Session token from get_token; it stays null until a response with code 0000 and a data
     * object arrives, and each later successful request on resume overwrites it.
     */
    private String token;
    public static final String TAG = XyfLivenessActivity.class.getSimpleName();
    /**
     * Path of the encrypted detection data; it is set before requestHack is called so requestCheck
     * can upload the same file later.
     */
    private String filePath;
    private String sequenceID = "YOUR_SEQUENCE_ID";
    /**
     * The app id and secret are joined with a millisecond timestamp and hashed with SHA-256 to
     * form the sign field of all three signed requests.
     */
    private static final String LF_APP_ID = "YOUR_LF_APP_ID";
    private static final String LF_APP_SECRET = "YOUR_LF_APP_SECRET";
    public static final String HOST = "https://cloudapi.welvarex.cn/";
    /**
     * Name and ID number read from the launching intent; requestCheck sends them as the name and
     * id_number form fields.
     */
    private String corporationName;
    private String corIdNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_start);

        corporationName = getIntent().getStringExtra("corporationName");
        corIdNo = getIntent().getStringExtra("corIdNo");

        TextView mBeginDetect = (TextView) findViewById(R.id.id_tv_main_start_detect);
        mBeginDetect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveness();
            }
        });
        // Runtime permissions are requested only on API 23 and above; both are asked for together
        // if either is missing, and startLiveness checks them again because the user may refuse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean write_permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean head_permission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!write_permission || !head_permission) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so a new token is fetched both at first start and when
        // returning from the detection screen.
        requestToken();
    }

    /**
     * 请求token
     */
    private void requestToken() {
        // One millisecond timestamp feeds both the timestamp field and the sign, so the server can
        // recompute the same hash.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // LinkedHashMap keeps the form fields in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sequence_id", sequenceID);
        params.put("api_id", LF_APP_ID);
        params.put("detection_type", "liveness");
        params.put("timestamp", timeStamp);
        // The sign input is id, secret and timestamp joined with no separator; for id A, secret B
        // and time 123 the hashed text is AB123.
        String content = LF_APP_ID + LF_APP_SECRET + timeStamp;
        String sign = SHA256Util.getSHA256Str(content);
        params.put("sign", sign);
        LFHttpRequestUtils.postSyn(HOST + "v2/sdk/get_token", params, new LFNetworkCallback() {

            @Override
            public void completed(String response) {
                // A null or empty response, a JSON error, a code other than 0000 or a missing data
                // object all leave token unchanged; only the full success path stores a new one.
                if (response != null) {
                    if (response.length() > 0) {
                        try {
                            JSONObject object = new JSONObject(response);
                            Log.e(TAG, "获取到的" + object.optString("code"));
                            String code = object.optString("code");
                            if (!"0000".equals(code)) {
                                return;
                            }

                            JSONObject obj = object.optJSONObject("data");
                            if (obj == null) {
                                return;
                            }
                            token = obj.optString("token");

                            Log.e(TAG, "获取token成功");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void failed(final int httpStatusCode, final String error) {
                // runOnUiThread makes sure the toast is shown on the main thread, whichever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String text = "网络错误" + " " + " [httpStatusCode" + httpStatusCode + "   error:" + error + "]";
                        Toast.makeText(XyfLivenessActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 检测入口
     */
    private void startLiveness() {
        // Storage is checked before camera, and the method stops at the first missing permission
        // with a toast, so detection never starts without both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean write_permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!write_permission) {
                Toast.makeText(this, "请同意读写权限", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean head_permission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!head_permission) {
                Toast.makeText(this, "请同意相机权限", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The loading shown here is dismissed at the top of onDetectFinish, before any branch,
        // including the null result.
        showLoading();
        //如果复用token,可以通过参数复用token
        LFLivenessBuilder settingBuilder = LivenessBuildUtils.getSettingBuilder(this, HOST + "v2/sdk/liveness_auth", token);
        LFLivenessManager.getInstance().startDetect(settingBuilder, new LFLivenessListener() {
            @Override
            public void onDetectFinish(LivenessResult livenessResult) {
                hideLoading();
                if (livenessResult == null) {
                    return;
                }
                // Only code 1000 goes on to the server checks; 1007, 1008, 1009 and 1006 open the
                // retry dialog with different texts, while 1001 and any unlisted code show the
                // code and message in a toast.
                switch (livenessResult.getErrorCode()) {
                    case 1000:
                        // Stored before requestHack because requestCheck later reads filePath
                        // instead of receiving the path as an argument.
                        filePath = livenessResult.getLivenessDataPath();
                        requestHack(livenessResult.getLivenessDataPath());
                        // Frames are written to a file right after the upload is enqueued; this
                        // does not wait for the requestHack response.
                        LiveResultUtils.writeResultToFile(livenessResult.getFrameArrayList());
                        break;
                    case 1001:
                        String content = "errorCode=" + livenessResult.getErrorCode() + "\n" + "errorMsg=" + livenessResult.getErrorMsg();
                        LogDebug.e(TAG, content);
                        Toast.makeText(XyfLivenessActivity.this, content, Toast.LENGTH_SHORT).show();
                        break;
                    case 1007:
                        showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), getStringById(R.string.dialog_detect_muli_face_tip));
                        break;
                    case 1008:
                        showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), getStringById(R.string.dialog_detect_face_lose_tip));
                        break;
                    case 1009:
                        showFailDialog(getStringById(R.string.dialog_title_detect_timeout), getStringById(R.string.dialog_light_enough));
                        break;
                    case 1006:
                        // Passing null content leaves the dialog with only the interrupt title.
                        showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), null);
                        break;
                    default:
                        Toast.makeText(XyfLivenessActivity.this, "errorCode=" + livenessResult.getErrorCode() + "\n" + "errorMsg=" + livenessResult.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Uploads the detection file as multipart form data, signed the same way as the token request,
     * and uses hack_score to decide whether to continue to requestCheck. The call is enqueued, so
     * the method returns at once and the result arrives in the callback.
     */
    public void requestHack(String liveness_path) {
        showLoading();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String url = HOST + "v2/sdk/hackness/liveness_hack_detect";
        File liveness_FIle = new File(liveness_path);

        OkHttpClient client = new OkHttpClient();


        // The encrypted file is sent as raw octet-stream under the form field
        // liveness_encrypt_data, keeping the file's own name.
        MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/octet-stream");

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_TEXT, liveness_FIle);
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sequence_id", sequenceID)
                .addFormDataPart("api_id", LF_APP_ID)
                .addFormDataPart("timestamp", timeStamp)
                .addFormDataPart("sign", SHA256Util.getSHA256Str(LF_APP_ID + LF_APP_SECRET + timeStamp))
                .addFormDataPart("liveness_encrypt_data", liveness_FIle.getName(), requestBody);

        RequestBody build = multipartBody.build();

        Request request = new Request.Builder().url(url).post(build).build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                String s = response.body().string();

                // An empty body is ignored without any message; a code other than 0000 shows the
                // raw body text as a toast.
                if (s.length() > 0) {
                    try {
                        JSONObject object = new JSONObject(s);
                        Log.e(TAG, " v2/sdk/hackness/liveness_hack_detect  response :  " + object);
                        String code = object.optString("code");
                        if ("0000".equals(code)) {
                            JSONObject obj = object.optJSONObject("data");
                            if (obj == null) {
                                return;
                            }

                            double hack_score = obj.optDouble("hack_score");

                            // A score of -1 or any score above 0.98 fails. For example, 0.5
                            // continues to requestCheck and 0.99 shows the failure toast.
                            if (hack_score == -1) {
                                Log.e(TAG, "认证失败");
                                showToast("认证失败");
                            } else if (hack_score > 0.98f) {
                                Log.e(TAG, "认证失败");
                                showToast("认证失败");
                            } else {
                                Log.e(TAG, "认证成功");
                                //认证成功之后再次请求服务器对比身份信息
                                requestCheck();
                            }

                        } else {
                            showToast(s);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });

    }


    //liveness_idnumber_verification
    public void requestCheck() {
        showLoading();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        //检测成功后保存在本地的加密检测数据
        File liveness_FIle = new File(filePath);


        OkHttpClient client = new OkHttpClient();

        String url = HOST + "v2/sdk/identity/liveness_idnumber_verification";

        MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/octet-stream");

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_TEXT, liveness_FIle);
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sequence_id", sequenceID)
                .addFormDataPart("api_id", LF_APP_ID)
                .addFormDataPart("timestamp", timeStamp)
                .addFormDataPart("name", corporationName)
                .addFormDataPart("id_number", corIdNo)
                .addFormDataPart("sign", SHA256Util.getSHA256Str(LF_APP_ID + LF_APP_SECRET + timeStamp))
                .addFormDataPart("liveness_encrypt_data", liveness_FIle.getName(), requestBody);

        RequestBody build = multipartBody.build();

        Request request = new Request.Builder().url(url).post(build).build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                String s = response.body().string();

                if (s.length() > 0) {
                    try {
                        JSONObject object = new JSONObject(s);
                        Log.e(TAG, " /identity/liveness_idnumber_verification  response :  " + object);
                        String code = object.optString("code");
                        // A score below 45 shows the failure dialog and 45 or above moves on to
                        // uploadData, so 44.9 fails and 45 passes.
                        if ("0000".equals(code)) {
                            JSONObject obj = object.optJSONObject("data");
                            if (obj == null) {
                                return;
                            }

                            double certificate_score = obj.optDouble("certificate_score");
                            //此分数小于45即认定不为本人
                            if (certificate_score < 45) {
                                Log.e(TAG, "不是一个人");
                                // The dialog and the upload are both posted with runOnUiThread
                                // because OkHttp delivers enqueue callbacks on a background
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ColorDialog colorDialog = new ColorDialog(XyfLivenessActivity.this);
                                        colorDialog.setTitle("提示");
                                        colorDialog.setContentText("认证未通过！").setAnimationEnable(true)
                                                .setColor(ContextCompat.getColor(XyfLivenessActivity.this, R.color.white)).setCancelable(false);
                                        colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(ColorDialog dialog) {
                                                dialog.dismiss();
                                                // Confirm sets RESULT_OK before going back, while
                                                // cancel goes back without setting a result, so the
                                                // caller can tell the two buttons apart.
                                                setResult(RESULT_OK);
                                                onBackPressed();
                                            }
                                        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                            @Override
                                            public void onClick(ColorDialog dialog) {
                                                dialog.dismiss();
                                                onBackPressed();
                                            }
                                        }).show();
                                    }
                                });

                            } else {
                                Log.e(TAG, "认证是本人");
                                //上传视频检测
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadData();
                                    }
                                });

                            }
                        } else {
                            showToast(s);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike requestHack, a parse error here also informs the user with a
                        // toast.
                        showToast("服务器异常");
                    }
                }
            }
        });
    }


    /**
     * 上传视频检测
     */
    private void uploadData() {
        showLoading();
        // The request body is a JSON object with the single key agentNum, holding the stored user
        // value or an empty string if none is stored; it is encrypted with Des3Util and sent as
        // the requestData form field.
        HashMap<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("agentNum", BaseApplication.get("user", ""));
        LogUtils.d(requestDataMap.toString());
        String requestData = new Gson().toJson(requestDataMap);
        try {
            OkGo.post(URLManager.agentVedioCheck)
                    .params("requestData", Des3Util.encode(requestData))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String res, Call call, Response response) {
                            hideLoading();
                            LogUtils.d(res);
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                // The reply carries its own encrypted payload in responseData,
                                // which is decrypted and parsed a second time before the code is
                                // read.
                                String requestData2 = jsonObject.getString("responseData");
                                String requestData3 = Des3Util.decode(requestData2);
                                LogUtils.d(requestData3);
                                JSONObject jSONObject = new JSONObject(requestData3);
                                // Code 0000 stores videoCheck as 1 and shows a dialog whose two
                                // buttons both set RESULT_OK and go back. Any other code stores 0,
                                // sets RESULT_OK and goes back at once without a message.
                                if (jSONObject.getString("code").equals("0000")) {
                                    BaseApplication.set("videoCheck", "1");
                                    ColorDialog colorDialog = new ColorDialog(XyfLivenessActivity.this);
                                    colorDialog.setTitle("提示");
                                    colorDialog.setContentText("认证已通过！").setAnimationEnable(true)
                                            .setColor(ContextCompat.getColor(XyfLivenessActivity.this, R.color.white)).setCancelable(false);
                                    colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(ColorDialog dialog) {
                                            dialog.dismiss();
                                            setResult(RESULT_OK);
                                            onBackPressed();
                                        }
                                    }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                        @Override
                                        public void onClick(ColorDialog dialog) {
                                            dialog.dismiss();
                                            setResult(RESULT_OK);
                                            onBackPressed();
                                        }
                                    }).show();

                                } else {
                                    setResult(RESULT_OK);
                                    BaseApplication.set("videoCheck", "0");
                                    onBackPressed();
                                }

                            } catch (Exception e) {
                                // Any parse or decrypt failure records videoCheck as 0 and shows a
                                // server error toast, but stays on this screen.
                                e.printStackTrace();
                                BaseApplication.set("videoCheck", "0");
                                ToastUtil.ToastShort(getApplicationContext(), "服务器异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            hideLoading();
                            // A failed request also records videoCheck as 0, so the stored flag
                            // follows the latest attempt.
                            BaseApplication.set("videoCheck", "0");
                            ToastUtil.ToastShort(getApplicationContext(), "服务器异常");
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while building or encrypting the request; they are only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Creates the dialog on first use and reuses the same instance afterwards.
     */
    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    private void hideLoading() {
        mLoadingDialog.dismiss();
    }

    /**
     * Both buttons dismiss the dialog, and the positive one starts detection again through
     * startLiveness, which re-checks permissions before showing the loading dialog.
     */
    private void showFailDialog(String title, String content) {
        //为了避免在onPause方法中dialog消失，这里利用Handle在onPause方法之后进行弹窗
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //防止用户点击多次按钮, dialog还在展示的时候，不会弹出新的dialog
                if (dialogShowing()) {
                    return;
                }
                mDetectFailDialog = new WelvarexDetectFailDialog(XyfLivenessActivity.this).builder()
                        .setNegativeButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDetectFailDialog.dismiss();
                            }
                        }).setPositiveButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDetectFailDialog.dismiss();
                                //重新检测
                                startLiveness();
                            }
                        });
                mDetectFailDialog.setContent(content);
                mDetectFailDialog.setTitle(title);
                mDetectFailDialog.show();
            }
        }, 300);

    }

    /**
     * Returns true when a fail dialog is already visible or the activity is finishing, so
     * showFailDialog never opens a dialog on a closing screen or a second one over the first.
     */
    private boolean dialogShowing() {
        if (mDetectFailDialog != null && mDetectFailDialog.isShowing()) {
            return true;
        }

        if (isFinishing()) {
            return true;
        }
        return false;
    }

    private String getStringById(int strId) {
        return getResources().getString(strId);
    }

    /**
     * Posts to the main looper so it can be called from the OkHttp callbacks, which do not run on
     * the main thread.
     */
    private void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(XyfLivenessActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
