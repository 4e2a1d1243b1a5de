/*
 * Lets a signed-in agent set a new password. After the input checks, the agent number stored in
 * BaseApplication and the confirmed password go into a JSON map, which is encoded with Des3Util
 * and posted to URLManager.checkUserChangePassword through OkGo. The reply's responseData is
 * decoded the same way and parsed: its msg is shown as a toast, and a code of "0000" sets
 * MainActivity.passwordChanged and closes the screen. ButterKnife.bind fills the view fields in
 * onCreate, and one onViewClicked method handles both back and submit.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.MainActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPasswordActivity extends BaseActivity {

    TextView mTopTitle;
    EditText mNewPwb;
    EditText mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_password);
        // Must run before initView, which dereferences mTopTitle; without it that call would throw
        // a NullPointerException.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        this.mTopTitle.setText("修改密码");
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
     * Empty; this screen makes its only request directly inside onViewClicked.
     */
    @Override
    public void processBusinessWork(Activity act, JSONObject jsonObject, int requestType, String... strings) throws IOException, JSONException {

    }

    @Override
    public void requestData(int whichRequest, String... strings) throws Exception {

    }


    /**
     * Back arrow and back bar both just finish. Submit checks, in order, for an empty new
     * password, an empty confirmation, a mismatch, and then the literal 123456, showing one toast
     * and returning at the first failure. Comparisons use trimmed text, so "abc " and "abc" count
     * as equal, and "abc" is what gets sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                if (TextUtils.isEmpty(this.mNewPwb.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(this.mConfirm.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请确认密码");
                    return;
                }
                if (!this.mConfirm.getText().toString().trim().equals(this.mNewPwb.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "密码不一致");
                    return;
                }

                // The two fields already match at this point, so checking only the confirmation
                // also rejects 123456 as the new password, including when it is typed with
                // surrounding spaces.
                if (this.mConfirm.getText().toString().trim().equals("123456")) {
                    ToastUtil.ToastShort(mContext, "密码不能为123456");
                    return;
                }
                // Shown before the request; the success callback dismisses it and the error
                // callback hands it to showErr.
                getTipDialog().show();

                Map<String, String> param = new HashMap<>();
                // The agent number falls back to "" when nothing is stored, so a missing value is
                // sent as an empty string rather than left out.
                param.put("agentNum", BaseApplication.get("num", ""));
                param.put("newPassWord", this.mConfirm.getText().toString().trim());

                Gson gson = new Gson();
                String jsonData = gson.toJson(param);

                try {
                    // The whole JSON travels as a single form field named requestData after
                    // Des3Util.encode; an exception from encoding is caught below and only logged.
                    OkGo.post(URLManager.checkUserChangePassword)
                            .params("requestData", Des3Util.encode(jsonData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        // getString throws JSONException when responseData, msg or
                                        // code is missing; that lands in the catch, which shows a
                                        // generic data error toast.
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);
                                        JSONObject jsonData = new JSONObject(data);
                                        ToastUtil.ToastShort(mContext, jsonData.getString("msg"));
                                        // Any code other than "0000" leaves the screen open with
                                        // the server's msg already shown, so the user can try
                                        // again.
                                        if (jsonData.getString("code").equals("0000")) {
                                            // A static field, so the value outlives this activity
                                            // after finish.
                                            MainActivity.passwordChanged = true;
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "数据异常");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    try {
                                        // The try keeps a failure inside showErr from escaping the
                                        // network callback.
                                        showErr(getTipDialog());
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
