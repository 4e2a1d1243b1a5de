/*
 * Login screen. It checks the agreement box and both inputs, saves the entered name, the password
 * choice and the agreement flag to BaseApplication storage, then posts the username and
 * Des3Util-encoded password through OkGo. A response with code "0000" stores the agent number and
 * user token, hands the token to OkGo, marks the user as logged in, opens MainActivity and
 * finishes. initView restores the saved name and password into the fields and wires the delete
 * icon, the forgot-password link and the keyboard Go action. A version check compares the server's
 * versionCode with the installed one and shows an update dialog that can be cancelled only when
 * the server flag is 0.
 */
package com.velbevo.xunyifub.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.MainActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.LoginRequestPwdDTO;
import com.velbevo.xunyifub.entity.UpdateBean;
import com.velbevo.xunyifub.entity.UpdateVersion;
import com.velbevo.xunyifub.utils.ConfigManager;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.MyMd5;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    AppCompatCheckBox cbService;
    TextView tvService;
    @ViewInject(R.id.cb_check)
    CheckBox cb_check;
    private String TAG = getClass().getSimpleName();
    @ViewInject(R.id.agent_num)
    EditText mAgent_num;
    @ViewInject(R.id.password)
    EditText mPassword;
    @ViewInject(R.id.forget_pwd)
    TextView forget_pwd;

    /**
     * Clears both inputs; the text watcher on the agent number also clears the password whenever
     * that field becomes empty.
     */
    @OnClick(R.id.deletemm)
    public void delete(View view) {
        mAgent_num.setText("");
        mPassword.setText("");
    }

    @ViewInject(R.id.iv_delete)
    ImageView mIv_delete;
    @ViewInject(R.id.login)
    Button mLogin;

    private String versionName;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private UpdateVersion updateVersion;
    public boolean isShowing = true;//标记更新弹窗是否正在显示
    private String deviceID;
    private TelephonyManager tm;
    private String fileName;


    /**
     * 用户名
     */
    private String mUserNameStr;

    /**
     * 登录密码
     */
    private String mPasswordStr;
    private Dialog mDialog;


    @OnClick(R.id.service)

    public void service(View view) {
        // Opens the user agreement in WebPageActivity, passing its title and address as the
        // "title" and "url" extras.
        Intent intent = new Intent(mContext, WebPageActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "http://203.0.113.26:19023/app_agent/agreement.html");
        startActivity(intent);
    }

    @OnClick(R.id.login)
    public void onClick(View view) throws Exception {
        // Checks run in order: agreement, agent number, then password; the first one that fails
        // shows a toast and stops. The password is not trimmed here, so a spaces-only password
        // passes this check, while doLogin trims it.
        if (cb_check.isChecked() == false) {
            ToastUtil.ToastShort(this, "请勾选协议");
            return;
        }
        if (mAgent_num.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入代理号");
            return;
        }
        if (mPassword.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入密码");
            return;
        }
        mPasswordStr = mPassword.getText().toString();
        // The MD5 value is kept in mPasswordStr only; doLogin reads the password again from the
        // EditText.
        mPasswordStr = MyMd5.getMD5Code(mPasswordStr);
        // Preferences are saved before the request is sent, so the entered name is stored even
        // when the login then fails.
        saveLoginPreference();
        doLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both binding libraries run on the same activity, and initView must come after
        // ViewUtils.inject because it uses the injected fields.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        ViewUtils.inject(this);
        initView();
        // The "videoCheck" flag is reset to "0" each time this screen is created.
        BaseApplication.set("videoCheck", "0");
        // Registered after initView, so restoring the checked state from storage does not trigger
        // a permission request; only a later tick by the user does, and unticking does nothing.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkPermission();
                }
            }
        });


    }

    /**
     * 权限检测
     */
    private void checkPermission() {
        // Request code 0 must match the case handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // The length check covers an interrupted request, which delivers empty results; a
                // grant is silent, and only a denial shows the toast.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.ToastShort(mContext, "拒绝权限可能会导致更新异常，可到设置中重新授权!");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 重置 StrictMode 虚拟机策略
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initView() {
        // Sets the delete icon's first visibility. The setText calls further down also run the
        // watcher registered below, which then keeps the icon in step with the text.
        if (TextUtils.isEmpty(mAgent_num.getText().toString().trim())) {
            mIv_delete.setVisibility(View.GONE);
        } else {
            mIv_delete.setVisibility(View.VISIBLE);
        }
        forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password needs an agent number first and passes it, trimmed, as the
                // "agentnum" extra.
                if (TextUtils.isEmpty(mAgent_num.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先输入代理号");
                } else {
                    Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                    intent.putExtra("agentnum", mAgent_num.getText().toString().trim());
                    startActivity(intent);
                }

            }
        });
        mAgent_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the agent number also empties the password, so the two fields are never
                // left half-filled by an earlier entry.
                if (TextUtils.isEmpty(s.toString())) {
                    mPassword.setText("");
                    mIv_delete.setVisibility(View.GONE);
                } else {
                    mIv_delete.setVisibility(View.VISIBLE);
                }
            }
        });


        //通过工具类获取版本名称
        new ConfigManager(this);
        AppLog.e(TAG, "应用版本----" + ConfigManager.getVersionName());
        versionName = ConfigManager.getVersionName();
        mUserNameStr = BaseApplication.get("username", "");
        // The saved password is either "123456" or an empty string, following saveLoginPreference.
        mPasswordStr = BaseApplication.get("password", "");

        String service = BaseApplication.get("service", "false");
        // The flag is stored as the string "true" and defaults to "false", so the box starts
        // checked only after an earlier login attempt.
        if (service.equals("true")) {
            cb_check.setChecked(true);
        }
        //把记住的用户名和密码设置到EditText
        mAgent_num.setText(mUserNameStr);
        mPassword.setText(mPasswordStr);


        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The Go key reuses the login button's click, so the same validation runs;
                // returning false leaves the editor's default handling in place.
                if (i == EditorInfo.IME_ACTION_GO) {
                    mLogin.callOnClick();
                }
                return false;
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void updateApp() {
        Map map = new HashMap();
        // The request carries type "2"; a successful body goes to parseJson, and errors only reach
        // the base callback.
        map.put("type", "2");
        OkGo.<String>post(URLManager.appInfo)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        parseJson(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void parseJson(String json) {
        int versionCode;
        try {

            Gson gson = new Gson();
            UpdateBean updateBean = gson.fromJson(json, UpdateBean.class);
            LogUtils.d(json);
            // Example: server versionCode 12 against an installed 11 shows the dialog, while an
            // equal or lower code does nothing. Any exception, such as null response parts or an
            // empty local code that makes parseInt fail, is caught below and no dialog appears.
            int sercerCode = updateBean.getResponse().getApp().getVersionCode();

            String localCode = getVersionCode(this);
            versionCode = Integer.parseInt(localCode);
            LogUtils.d("versionCode" + localCode);
            LogUtils.d("sercerCode" + sercerCode);
            /*服务器版本号大于当前版本号*/
            if (sercerCode > versionCode) {
                showDownDialog(updateBean.getResponse().getApp());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示当前版本的提示内容
     *
     * @param app
     */
    private void showDownDialog(final UpdateBean.ResponseBean.AppBean app) {

        mBuilder = new AlertDialog.Builder(LoginActivity.this);
        mBuilder.setTitle("更新");
        // Back and outside touches cannot dismiss the dialog. When the flag is not "0", no cancel
        // button is added and the user can only choose update.
        mBuilder.setCancelable(false);
        mBuilder.setMessage("发现新版本 v" + app.getVersionName() + "\n\n*" + app.getContent());

        mBuilder.setPositiveButton("立即更新",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // The positive button opens a store page through ACTION_VIEW; app.getUrl
                        // is only logged, not opened.
                        isShowing = true;
                        LogUtils.d(app.getUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.velbevo.xunyifub");
                        intent.setData(content_url);
                        startActivity(intent);

                    }
                });

        // A non-numeric flag throws NumberFormatException here, which reaches parseJson's catch,
        // so no dialog is shown.
        if (Integer.parseInt(app.getFlag()) == 0) {
            mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    isShowing = false;
                }
            });
        }
        mAlertDialog = mBuilder.create();
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }

    }

    private String getVersionCode(LoginActivity context) {
        String versionCode = "";
        PackageManager manager = context.getPackageManager();
        // getPackageName()是当前应用的包名
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // On NameNotFoundException the method returns an empty string, which parseJson cannot
            // parse.
            versionCode = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from registration fills both fields from the "name" and "pwd"
        // extras.
        if (resultCode == RESULT_OK && requestCode == URLManager.REQUEST_FORM_REGISTER) {
            if (data != null) {
                mAgent_num.setText(data.getStringExtra("name"));
                mPassword.setText(data.getStringExtra("pwd"));
            }
        }
    }

    /**
     * These BaseActivity hooks are left empty; login handles its responses in its own OkGo
     * callbacks.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject dataObj, int totalPage, String... msgs) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestId, String... msgs) throws IOException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * 登录请求
     */

    private void doLogin() throws Exception {
        // The tip dialog opens before the request and is dismissed in both the success and the
        // error callbacks.
        getTipDialog().show();
        String url = URLManager.loginSysUser;
        LoginRequestPwdDTO loginDto = new LoginRequestPwdDTO();
        loginDto.setUsername(mAgent_num.getText().toString().trim());
        // The trimmed password is encoded by Des3Util, which may throw; that is why the method and
        // onClick declare Exception.
        loginDto.setPassword(Des3Util.encode(mPassword.getText().toString().trim()));
        // "user" is stored before the server answers, so it holds the last attempted name even
        // after a failed login.
        BaseApplication.set("user", mAgent_num.getText().toString().trim());
        BaseRequestBean<LoginRequestPwdDTO> requestBean = new BaseRequestBean<>(null, loginDto);
        String requestData = FastJsonUtils.toJson(requestBean);

        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", requestData);
        // Sent as a multipart form whose single field "requestData" carries the JSON built above.
        OkGo.<String>post(url)
                .params("requestData", requestData)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        // An empty or null body dismisses the dialog and shows nothing else.
                        if (s != null && !s.equals("")) {
                            try {
                                JSONObject json = new JSONObject(s);
                                handleLoginResponse(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext,"服务器异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtil.ToastShort(mContext, "服务器异常");
                        getTipDialog().dismiss();
                    }
                });

    }

    /**
     * 处理登录响应
     */
    public void handleLoginResponse(JSONObject json) throws JSONException {
        //判断返回的code
        String code = json.getString("code");
        // Any code other than "0000" shows the server's msg. A missing "code" key throws
        // JSONException, which reaches onSuccess's catch and shows the server error toast.
        if (!code.equals("0000")) {
            ToastUtil.ToastShort(LoginActivity.this, json.getString("msg"));
            return;
        }

        //如果登录成功
        try {
            // A JSONException while reading the response block is only logged; the code still goes
            // on to MainActivity.
            JSONObject response = json.getJSONObject("response");
            //把登录密钥存起来
            BaseApplication.set("sysnumber", response.getString("sysAgentNum"));
            LogUtils.d(response.getString("sysAgentNum"));
            BaseApplication.setToken("userToken", response.getString("userToken"));
            BaseApplication.initOkgoToken(response.getString("userToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finish takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        //保存登陆状态
        BaseApplication.set("isLogin", true);
        finish();
    }

    /**
     * 保存登录信息到本地
     */
    private void saveLoginPreference() {
        // The username is saved as typed, without trimming, unlike the value sent in doLogin.
        BaseApplication.set("username", mAgent_num.getText().toString());
        // Only the initial password is kept, so the start can still ask for it to be changed.
        BaseApplication.set("password", mPassword.getText().toString().equals("123456") ? "123456" : "");
        // Marks the agreement as accepted, so initView ticks the box on the next launch.
        BaseApplication.set("service", "true");
    }

}
