/*
 * Checks the agent's identity before a password change. The user types a name and an ID number,
 * and the screen shows the stored values, run through HideNumberUtil.hideCardNo, as hints. On
 * submit, the agent number and both inputs are encoded with Des3Util and posted to
 * URLManager.checkUserInfo through OkGo. The decoded reply's msg is shown as a toast; a code of
 * "0000" replaces this screen with CheckPasswordActivity, and any other code clears both fields.
 * ButterKnife.bind injects the views, and one onViewClicked method handles both back and next.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckSelfActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    EditText mEtName;
    EditText mEtId;
    Button mBtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_self);
        // Binding has to come before the setText and setHint calls below, which use the injected
        // fields.
        ButterKnife.bind(this);
        this.mTopTitle.setText("身份验证");
        // The hint is the stored corporatname passed through hideCardNo; "" is used when nothing
        // is stored.
        this.mEtName.setHint(HideNumberUtil.hideCardNo(1, 0, BaseApplication.get("corporatname", "")));
        try {
            // The stored id is kept encoded and goes through Des3Util.decode first. If decoding or
            // hideCardNo throws, the exception is only logged and the ID field keeps whatever hint
            // the layout gave it.
            this.mEtId.setHint(HideNumberUtil.hideCardNo(4, 0, Des3Util.decode(BaseApplication.get("id", ""))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity act, JSONObject jsonObject, int requestType, String... strings) throws IOException, JSONException {

    }

    @Override
    public void requestData(int whichRequest, String... strings) throws Exception {

    }

    /**
     * Back arrow and back bar just finish. Next checks the ID first and then the name, stopping at
     * the first toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_next:
                // Emptiness is tested on untrimmed text, but the values are sent trimmed, so an
                // input of only spaces passes here and is sent as an empty string.
                if (TextUtils.isEmpty(this.mEtId.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(this.mEtName.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入姓名");
                    return;
                }

                getTipDialog().show();

                Map<String, String> param = new HashMap<>();
                param.put("agentNum", BaseApplication.get("num", ""));
                // The typed name and ID go to the server as corporationName and crpIdNo; this
                // screen does no local comparison against the stored values.
                param.put("corporationName", this.mEtName.getText().toString().trim());
                param.put("crpIdNo", this.mEtId.getText().toString().trim());

                Gson gson = new Gson();
                String jsonData = gson.toJson(param);
                try {
                    OkGo.post(URLManager.checkUserInfo)
                            .params("requestData", Des3Util.encode(jsonData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);
                                        JSONObject jsonData = new JSONObject(data);
                                        ToastUtil.ToastShort(mContext, jsonData.getString("msg"));
                                        if (jsonData.getString("code").equals("0000")) {
                                            // finish runs before startActivity, so this check is
                                            // no longer on the back stack, and leaving the
                                            // password screen does not return here.
                                            finish();
                                            startActivity(new Intent(mContext, CheckPasswordActivity.class));
                                        } else {
                                            // A rejected check empties both inputs, so the user
                                            // must re-enter them, and the hints set in onCreate
                                            // show again.
                                            mEtId.setText("");
                                            mEtName.setText("");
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
                                        // showErr receives the tip dialog shown before the
                                        // request; the try keeps a failure in it from escaping the
                                        // callback.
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
