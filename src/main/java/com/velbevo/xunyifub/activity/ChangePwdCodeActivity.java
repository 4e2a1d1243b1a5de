/*
 * Resets the password with an SMS code sent to the phone number on file for the stored user. On
 * creation, getInfo posts the username through XutilsHttp; a "0000" reply's msg field becomes
 * mAgent_phone and is shown masked. Tapping the code view sends an SMS request for that number
 * and, on "0000", starts a 60-second TimeCount that locks the view. Submit runs filter, then
 * requestData posts the code, the number and the new password, and handleData finishes the screen
 * on success. mAgent_phone is shared by all three requests, and the timer is cancelled in
 * onDestroy.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.MainActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.ForgetPwdDTO;
import com.velbevo.xunyifub.entity.Forget_Bean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdCodeActivity extends BaseActivity {

    TextView mTopTitle;
    EditText mNewPwb;
    EditText mConfirm;
    Button mBtSubmit;
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    TextView mPhoneText;
    TextView mYanzhengma;
    EditText mCaptcha;

    private String TAG = getClass().getSimpleName();
    /**
     * Holds the full, unmasked number; it is null until getInfo succeeds, and the SMS click
     * refuses to proceed while it is empty.
     */
    private String mAgent_phone;
    private String mUsername;
    /**
     * Created on the first SMS click and reused afterwards, so each later start restarts the same
     * 60-second countdown.
     */
    private TimeCount timer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_code);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        BaseApplication.activityList.add(this);
        mTopTitle.setText("修改密码");
        // Fetches the phone number as soon as the screen opens, because both the SMS request and
        // the reset request depend on it.
        getInfo();

    }

    @Override
    public void requestData(int eventCode, String... event) throws IOException {

        getTipDialog().show();
        String url = URLManager.forgetPassword;
        ForgetPwdDTO codeDTO = new ForgetPwdDTO();
        // The captcha and new password are trimmed before use, so surrounding spaces never reach
        // the server.
        codeDTO.setCaptcha(mCaptcha.getText().toString().trim());
        // A failing encode is only printed and leaves the mobile field unset; the request is still
        // sent.
        try {
            codeDTO.setMobile(Des3Util.encode(mAgent_phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            codeDTO.setNewPassWord(Des3Util.encode(mNewPwb.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike ChangePwdActivity, the username here comes from the stored "user" value.
        codeDTO.setUsername(BaseApplication.get("user", ""));

        // The DTO becomes the second argument of BaseRequestBean, with null as the first, and
        // FastJsonUtils serializes the wrapper into the "requestData" field.
        BaseRequestBean<ForgetPwdDTO> requestBean = new BaseRequestBean<>(null, codeDTO);
        String json = FastJsonUtils.toJson(requestBean);

        PostRequest okGoRequest = OkGo.post(url).isMultipart(true).params("requestData", json).headers("userToken", BaseApplication.getToken());
        okGoRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                System.out.println(s);
                try {
                    // Here a reply that cannot be parsed also shows the connection-error toast,
                    // after the dialog has been dismissed.
                    JSONObject jsonObject = new JSONObject(s);
                    handleData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChangePwdCodeActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTipDialog().dismiss();
                Toast.makeText(ChangePwdCodeActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Looks up the phone number for the stored "user". The result arrives asynchronously, so
     * mAgent_phone stays null until onSuccess sees code "0000".
     */
    private void getInfo() {
        getTipDialog().show();
        String api = URLManager.findPhoneByName;
        Forget_Bean forget_bean = new Forget_Bean();
        BaseRequestBean<Forget_Bean> baseRequestBean = new BaseRequestBean<>(forget_bean);
        forget_bean.setUsername(BaseApplication.get("user", ""));
        Gson gson = new Gson();
        String json1 = gson.toJson(baseRequestBean);

        // The JSON goes in the "requestData" body field and the session token in the "userToken"
        // header; XutilsHttp.post sends both to the lookup endpoint.
        RequestParams params = new RequestParams();
        System.out.println(json1);
        params.addBodyParameter("requestData", json1);
        params.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.post(params, api, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d(responseInfo.result);
                System.out.println(responseInfo.result);
                try {
                    JSONObject jsonobject = new JSONObject(responseInfo.result);
                    String code = (String) jsonobject.get("code");
                    if (code.equals("0000")) {
                         // On success the server returns the number in "msg". The full value is
                         // kept for later requests, and only the displayed text goes through
                         // HideNumberUtil.
                         mAgent_phone = (String) jsonobject.get("msg");
                         mPhoneText.setText(HideNumberUtil.hideCardNo(3, 4, mAgent_phone));
                    } else {
                         ToastUtil.ToastShort(mContext, jsonobject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                }
            }

            // A transport failure logs the message and leaves mAgent_phone unset, so later SMS
            // taps show "请重新获取手机号".
            @Override
            public void onFailure(HttpException error, String msg) {
                AppLog.i(TAG, msg);
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });


    }


    /**
     * Checks the trimmed captcha, new password and confirmation in order, stopping at the first
     * failure. The "123456" rule comes before the match check, so new "123456" with confirm
     * "654321" shows "密码不能为123456", not "密码不一致".
     */
    @Override
    public boolean filter() {
        String captcha=mCaptcha.getText().toString().trim();
        String newPwb=mNewPwb.getText().toString().trim();
        String confirm=mConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.ToastShort(mContext, "验证码不能为空");
            return false;
        } else if (TextUtils.isEmpty(newPwb)) {
            ToastUtil.ToastShort(mContext, "新密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(confirm)) {
            ToastUtil.ToastShort(mContext, "请确认密码");
            return false;
        } else if (newPwb.equals("123456")){
            ToastUtil.ToastShort(mContext, "密码不能为123456");
            return false;
        }else if (!confirm.equals(newPwb)){
            ToastUtil.ToastShort(mContext, "密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObjectData, int handler_api, String... data) throws IOException, JSONException {

    }

    /**
     * Code "0000" counts as success and closes the screen after the same state updates as
     * ChangePwdActivity; any other code only shows "msg".
     */
    public void handleData(JSONObject jsonobject) throws JSONException {
        String code = jsonobject.getString("code");
        if (!code.equals("0000")) {
            String msg = jsonobject.getString("msg");
            ToastUtil.ToastShort(mContext, msg);
        } else {
            ToastUtil.ToastShort(mContext, "修改成功");
            BaseApplication.set("isLogin", false);
            MainActivity.passwordChanged = true;
            finish();
        }

    }

    @Override
    public void initView() {

    }

    @OnClick(2131231717)
    public void onclick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
        // Cancelling the countdown stops onTick and onFinish from touching mYanzhengma once the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                if (filter()) {
                    try {
                        requestData(0, "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.top_back_btn:
                finish();
                break;
            // Sending a code needs the number found by getInfo. Without it, the tap only shows a
            // toast and returns before any request or timer work.
            case R.id.yanzhengma:
                if (TextUtils.isEmpty(mAgent_phone)) {
                    ToastUtil.ToastShort(mContext, "请重新获取手机号");
                    return;
                }
                if (timer == null) {
                    // A 60000 ms span with a 1000 ms interval gives about one tick per second,
                    // each showing the whole seconds left.
                    timer = new TimeCount(60000, 1000);
                }
                getTipDialog().show();
                String url = URLManager.sendSms;
                RequestParams params = new RequestParams();
                // The SMS endpoint gets an empty "requestData" and the number as a plain "mobile"
                // field, not passed through Des3Util.
                params.addBodyParameter("requestData", "");
                params.addBodyParameter("mobile", mAgent_phone);
                params.addHeader("userToken", BaseApplication.getToken());
                XutilsHttp.post(params, url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        getTipDialog().dismiss();
                        // A null or empty reply is ignored: no toast appears and the timer doesn't
                        // start.
                        if (responseInfo.result != null && !responseInfo.result.equals("")) {
                            try {
                                JSONObject jsonobject = new JSONObject(responseInfo.result);
                                String msg = (String) jsonobject.get("msg");
                                ToastUtil.ToastShort(mContext, msg);
                                String code = jsonobject.getString("code");
                                // The server's msg is shown for every parsed reply, but the
                                // countdown starts only on "0000", so a failed send leaves the
                                // view clickable.
                                if (code.equals("0000")) {
                                    timer.start();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(mContext, "服务连接异常，请稍候再试");
                    }
                });
                break;
            // Switches to CheckSelfActivity and closes this screen, so going back does not return
            // here.
            case R.id.tv_change:
                startActivity(new Intent(mContext, CheckSelfActivity.class));
                finish();
                break;
        }
    }

    /**
     * Locks the code view during the countdown: each tick shows the remaining seconds and disables
     * clicks, and onFinish restores the "重新获取" text, the clickable state and the normal
     * background.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {//计时完毕
            mYanzhengma.setText("重新获取");
            mYanzhengma.setClickable(true);
            mYanzhengma.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Integer division drops the remainder, so 59500 ms shows "59秒".
            mYanzhengma.setText(millisUntilFinished / 1000 + "秒");
            mYanzhengma.setClickable(false);
            mYanzhengma.setBackgroundResource(R.drawable.register_get_ver_code_bg);
        }
    }

}
