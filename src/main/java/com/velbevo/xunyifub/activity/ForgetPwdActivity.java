/*
 * Resets an agent's password after looking up the phone bound to the agent number. initView reads
 * the agent number from the intent extra "agentnum", and getInfo fetches the phone into
 * mAgent_phone. The code button then starts a 60-second countdown and requests an SMS. The submit
 * button runs filter before sending the captcha plus the Des3Util-encoded phone and new password.
 * Both requests go through requestData(int), which reuses the url and paramsData fields and hands
 * each reply to handleData.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码页面
 */
public class ForgetPwdActivity extends BaseActivity {
    @ViewInject(R.id.top_title)
    TextView topTitle;
    @ViewInject(R.id.phone_text)
    TextView phone;
    @ViewInject(R.id.captcha)
    EditText captcha;
    @ViewInject(R.id.et_new_pass)
    EditText et_new_pass;
    @ViewInject(R.id.et_new_pass_confirm)
    EditText et_new_pass_confirm;
    /**
     * Holds the agent number taken from the intent; filter and the submit body read it back from
     * this view.
     */
    @ViewInject(R.id.et_agent_num)
    TextView mAgent_num;
    @ViewInject(R.id.yanzhengma)
    TextView yanzhengma;
    //设置定时器
    private TimeCount timer;
    /**
     * mAgent_phone holds the unmasked phone from getInfo. It is null until that reply arrives, and
     * it is sent as the mobile parameter of both requests.
     */
    private String mUsername, mAgent_phone;
    private String jsondata;
    private String TAG = getClass().getSimpleName();
    /**
     * url and paramsData persist between calls of requestData(int), which reassigns them only for
     * the request kind it handles.
     */
    private String url;
    private String jsonParamsString;
    private String paramsData;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ViewUtils.inject(this);
        initView();
    }

    @Override
    public void initView() {
        topTitle.setText("忘记密码");
        mUsername = getIntent().getStringExtra("agentnum");
        mAgent_num.setText(mUsername);
        getInfo();
    }

    /**
     * 获取手机号
     */
    private void getInfo() {
        getTipDialog().show();
        String url = URLManager.findPhoneByName;
        Forget_Bean bean = new Forget_Bean();
        BaseRequestBean baseRequestBean = new BaseRequestBean(bean);
        bean.setUsername(mUsername);
        //Gson 封装请求对象
        jsonParamsString = new Gson().toJson(baseRequestBean);
        //xUtils 创建RequestParams
        RequestParams params = new RequestParams();
        //xUtils 为RequestParams添加参数
        params.addBodyParameter("requestData", jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        //开始网络请求
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d(responseInfo.result);
                try {
                    JSONObject dataJson = new JSONObject(responseInfo.result);

                    String code = (String) dataJson.get("code");
                    // msg carries the phone on success and an error text otherwise. It is stored
                    // in mAgent_phone in both cases, before the code is checked.
                    mAgent_phone = (String) dataJson.get("msg");

                    if (code.equals("0000")) {
                        // Only the masked form from HideNumberUtil is displayed; the full number
                        // stays in mAgent_phone for the requests.
                        phone.setText(HideNumberUtil.hideCardNo(3, 4, mAgent_phone));
                    } else {
                        ToastUtil.ToastShort(ForgetPwdActivity.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                }
            }

            //请求错误时的处理方式
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                AppLog.i(TAG, arg1);
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Request kinds shared by requestData(int) and handleData: 0 asks for an SMS code, 1 submits
     * the reset.
     */
    private int GET_VER_CODE = 0, SUBMIT_REGISTER = 1;

    /**
     * Overloads the empty requestData(int, String...) from BaseActivity. A call with a single int
     * picks this method, because a fixed-arity match wins over varargs. The reply is parsed here
     * and its outcome is left to handleData with the same kind.
     */
    private void requestData(int what) {
        getTipDialog().show();
        RequestParams params = new RequestParams();
        if (what == GET_VER_CODE) {
            url = URLManager.sendSms;
        }
        if (what == SUBMIT_REGISTER) {
            url = URLManager.forgetPassword;
            ForgetPwdDTO forgetPwdDTO = new ForgetPwdDTO();
            forgetPwdDTO.setCaptcha(captcha.getText().toString().trim());
            try {
                // The phone and new password are sent only in Des3Util-encoded form. If encoding
                // throws, the exception is printed and that DTO field is left unset.
                forgetPwdDTO.setMobile(Des3Util.encode(mAgent_phone));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                forgetPwdDTO.setNewPassWord(Des3Util.encode(et_new_pass.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            forgetPwdDTO.setUsername(mAgent_num.getText().toString().trim());
            BaseRequestBean<ForgetPwdDTO> forget_requesBean = new BaseRequestBean<>(null, forgetPwdDTO);
            paramsData = FastJsonUtils.toJson(forget_requesBean);
        }
        params.addBodyParameter("requestData", paramsData);
        //注意此处的参数是手机号，当获取短信和提交注册时参数一样
        params.addBodyParameter("mobile", mAgent_phone);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // A null or empty body is ignored without a toast, and the dialog has already been
                // dismissed.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject dataJson = new JSONObject(responseInfo.result);
                        handleData(dataJson, what);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(ForgetPwdActivity.this, "服务连接异常，请稍候再试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(ForgetPwdActivity.this, "服务连接异常，请稍候再试");
            }
        });
    }

    /**
     * Shows the server's msg for every reply. Only a "0000" code on a SUBMIT_REGISTER request
     * closes the screen, so after a code is sent the user stays here to type it.
     */
    public void handleData(JSONObject json, int which) throws JSONException {
        if (!json.getString("code").equals("0000")) {
            ToastUtil.ToastShort(this, json.getString("msg"));
        } else {
            ToastUtil.ToastShort(this, json.getString("msg"));
            if (which == SUBMIT_REGISTER) {
                finish();
            }
        }
    }

    @OnClick(R.id.top_back_tv)
    public void onclick(View view) {
        finish();
    }

    @OnClick(R.id.bt_login)
    public void ButtonOnclick(View view) {
        // filter shows its own toast and returns false on the first failed check, so nothing is
        // sent until every field passes.
        if (filter()) {
            requestData(SUBMIT_REGISTER);
        }
    }

    @Override
    public boolean filter() {
        if (mAgent_num.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入代理号");
            return false;
        }
        if (phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "手机号不能为空");
            return false;
        }
        if (captcha.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入验证码");
            return false;
        }
        if (et_new_pass.getText().toString().trim().equals("")) {
            ToastUtil.ToastShort(this, "请输入新密码");
            return false;
        }
        if (et_new_pass_confirm.getText().toString().trim().equals("")) {
            ToastUtil.ToastShort(this, "请确认新密码");
            return false;
        }
        if (!et_new_pass.getText().toString().trim().equals(et_new_pass_confirm.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "密码不一致");
            return false;
        }
        if (et_new_pass.getText().toString().trim().equals("123456")) {
            ToastUtil.ToastShort(mContext, "密码不能为123456");
            return false;
        }
        return true;
    }

    @OnClick(R.id.yanzhengma)
    public void yanzhengOnclick(View view) {
        // The phone view stays empty until getInfo succeeds, so no code can be requested before
        // the lookup.
        if (phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "手机号不能为空");
            return;
        }
        // One TimeCount is created on first use and reused. onTick makes the button unclickable
        // while it runs, so a new start follows a finished count.
        if (timer == null) {
            timer = new TimeCount(60000, 1000);
        }
        // The countdown starts before the request is sent and runs whatever the reply turns out to
        // be.
        timer.start();
        requestData(GET_VER_CODE);
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            //参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button's label, clickability and background once the count reaches
            // zero.
            yanzhengma.setText("重新获取");
            yanzhengma.setClickable(true);
            yanzhengma.setBackgroundResource(R.drawable.get_ver_code_btn_bg);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds left, rounded down, so 59400 ms displays as 59秒. Each tick also
            // disables the button and swaps its background.
            yanzhengma.setText(millisUntilFinished / 1000 + "秒");
            yanzhengma.setClickable(false);
            yanzhengma.setBackgroundResource(R.drawable.register_get_ver_code_bg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch this
        // screen's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Removes this screen from BaseApplication.activityList so the shared list no longer holds
        // it.
        BaseApplication.activityList.remove(this);
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity mActivity, JSONObject jsonObjectRoot, int METHOD_TYPE_VOLLEY, String... msgId) throws IOException, JSONException {

    }

    @Override
    public void requestData(int what, String... args) throws IOException {

    }

}
