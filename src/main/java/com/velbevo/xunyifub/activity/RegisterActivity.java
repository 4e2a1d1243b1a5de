/*
 * Registration screen: the get-code button posts a verification-code request and starts a
 * 60-second countdown, and the register button checks all four fields before posting the
 * registration. Both go through dataRequest, which serializes a bean to JSON, sends it as the
 * requestData form field and passes the reply to handleResponseData with the same type value. The
 * timer field drives the get-code button's text, clickability and background, so every path that
 * resets the button also cancels and clears it. A successful registration hands the phone and
 * password back to the caller as the activity result.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.GetVerCodeRequestBean;
import com.velbevo.xunyifub.entity.GetVerCodeRequestChildBean;
import com.velbevo.xunyifub.entity.RegisterParamsBean;
import com.velbevo.xunyifub.entity.RegisterRequestBean;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.XutilsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity{

    private String TAG = getClass().getSimpleName();

    @ViewInject(R.id.phone)
    EditText phone;
    @ViewInject(R.id.get_verify_code)
    TextView get_verify_code;
    @ViewInject(R.id.pwd)
    EditText pwd;
    @ViewInject(R.id.verify_code)
    EditText verify_code;
    @ViewInject(R.id.invite_code)
    EditText invite_code;
    /**
     * Created on the first get-code tap and reused on later taps; set back to null when a server
     * error, a successful registration or onDestroy cancels it, so the next tap builds a fresh
     * one.
     */
    private TimeCount timer;
    private Dialog dialog;

    /**
     * Request-type selectors for dataRequest, carried into the callback so handleResponseData
     * knows which reply it is reading.
     */
    private int GET_VER_CODE = 0;
    private int SUBMIT_REGISTER = 1;

    @OnClick(R.id.get_verify_code)
    private void getVerifyCode (View v){
        if(phone.getText().toString().equals("")){
            Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request, so the button is disabled from the first tick
        // and repeated taps do not send more code requests while a reply is pending.
        if(timer == null) {
            timer = new TimeCount(60 * 1000, 1000);
        }
        timer.start();
        dataRequest(GET_VER_CODE);
    }

    @OnClick(R.id.top_up)
    private void toUp (View v){
        finish();
    }

    @OnClick(R.id.to_register)
    private void toRegister (View v){
        if(!filter())return;
        dataRequest(SUBMIT_REGISTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ViewUtils.inject(this);
    }

    /**
     * Shows the shared loading dialog, builds the JSON body for the chosen type and posts it to
     * main.action. Both request kinds use the same URL and differ only in the bean and its code
     * field. The dialog is dismissed in both callbacks.
     */
    private void dataRequest(final int type){
        getDialog().show();
        String url = URLManager.BASE_URL+"main.action";
        RequestParams params = new RequestParams();
        String json = null;
        if(type == GET_VER_CODE){
            GetVerCodeRequestBean getVerCodeBean = new GetVerCodeRequestBean();
            getVerCodeBean.setCode("A0900");
            GetVerCodeRequestChildBean childBean = new GetVerCodeRequestChildBean();
            childBean.setMobile(phone.getText().toString());
            getVerCodeBean.setRequest(childBean);
            json = new Gson().toJson(getVerCodeBean);
         }else if(type == SUBMIT_REGISTER){
            RegisterRequestBean registerBean = new RegisterRequestBean();
            registerBean.setCode("A0300");
            RegisterParamsBean registerParamsBean = new RegisterParamsBean();
            registerParamsBean.setLoginName(phone.getText().toString());
            registerParamsBean.setPassWord(pwd.getText().toString());
            registerParamsBean.setCaptcha(verify_code.getText().toString());
            registerParamsBean.setInviteCode(invite_code.getText().toString());
            registerBean.setRequest(registerParamsBean);
            json = new Gson().toJson(registerBean);
         }
         params.addBodyParameter("requestData", json);
         // 注册请求含密码，不写入日志
         if(type != SUBMIT_REGISTER){
             AppLog.i(TAG,"params："+ json);
         }
         XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AppLog.i(TAG,"result："+ responseInfo.result);
                getDialog().dismiss();
                // An empty or missing body ends the handler silently once the dialog is closed,
                // and the countdown keeps running.
                if(responseInfo.result == null || responseInfo.result.equals(""))return;
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    handleResponseData(object,type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
                    if(timer != null){
                        timer.cancel();
                        timer = null;
                    }
                    get_verify_code.setText("发送验证码");
                    get_verify_code.setClickable(true);
                    get_verify_code.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
                }
             }
            @Override
            public void onFailure(HttpException error, String msg) {
                // Network failures only report the error and close the dialog; the countdown keeps
                // running and re-enables the button when it finishes.
                AppLog.i(TAG,msg);
                Toast.makeText(RegisterActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
                getDialog().dismiss();
            }
        });
    }

    /**
     * Any code other than "0000" shows the server's msg and resets the get-code button, whichever
     * request produced the reply. On "0000", a code request only confirms sending, while a
     * registration stops the countdown and finishes with RESULT_OK, passing the phone as name and
     * the password as pwd. A missing code or msg throws JSONException, which dataRequest turns
     * into the generic error toast and a button reset.
     */
    private void handleResponseData(JSONObject object,int type) throws JSONException {
        String code = object.getString("code");
        if(!code.equals("0000")){
            Toast.makeText(RegisterActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
            if(timer != null){
                timer.cancel();
                timer = null;
            }
            get_verify_code.setText("发送验证码");
            get_verify_code.setClickable(true);
            get_verify_code.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
            return;
        }
        if(type == GET_VER_CODE){
            Toast.makeText(RegisterActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
        }else if(type == SUBMIT_REGISTER){
            if(timer != null){
                timer.cancel();
                timer = null;
            }
            Toast.makeText(RegisterActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("name",phone.getText().toString());
            intent.putExtra("pwd",pwd.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one, so only one toast
     * appears. Text is not trimmed, so a field holding only spaces passes.
     */
    private boolean filter (){
        if(phone.getText().toString().equals("")){
            Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }else if(pwd.getText().toString().equals("")){
            Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }else if(verify_code.getText().toString().equals("")){
            Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }else if(invite_code.getText().toString().equals("")){
            Toast.makeText(RegisterActivity.this, "请输入代理商邀请码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // After the full minute the button is re-enabled with a retry label, which differs
            // from the initial label restored on errors.
            get_verify_code.setText("重新获取");
            get_verify_code.setClickable(true);
            get_verify_code.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds by integer division, e.g. 59,400 ms left gives "59秒", and keeps
            // the button disabled with the countdown background on every tick.
            get_verify_code.setText(millisUntilFinished/1000 + "秒");
            get_verify_code.setClickable(false);
            get_verify_code.setBackgroundResource(R.drawable.register_get_ver_code_bg);
         }
    }

    /**
     * Builds the loading dialog once and returns that same instance, so every show and dismiss in
     * dataRequest acts on one dialog.
     */
    private Dialog getDialog(){
        if(dialog == null){
            dialog = DialogUtils.loading(RegisterActivity.this);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cancelling the countdown stops its callbacks from touching this screen's views after
        // destruction, and a dialog that is still showing is dismissed so it is not left on a
        // finished window.
        super.onDestroy();
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
