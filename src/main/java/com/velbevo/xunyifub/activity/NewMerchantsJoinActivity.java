/*
 * Collects a new merchant's short name, legal person's name, ID number, contact phone, business
 * area and street address, checks that none is blank, and posts them to the merchant-join
 * endpoint. The area comes back from ProvinceListActivity through onActivityResult and is kept in
 * province_city, the one submitted value not read straight from a view. A submit tap runs filter,
 * then requestData. requestData serialises the fields to JSON, disables the button and shows the
 * tip dialog while the request runs. processBusinessWork then acts on the decoded reply code and
 * closes the screen on success.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户入网: the merchant's name, legal person, phone and business area (from the merchant-join
 * province list), submitted Des3-encoded to mercJoin.
 */
public class NewMerchantsJoinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request type passed from onClick through requestData into processBusinessWork.
     */
    private static final int SUNMIT_CODE = 6;
    private TextView mTopTitle;
    private EditText mEtShortName, mEtName, mEtIdNumber, mEtPhone, mEtAreaDetail;
    private TextView mSelectBusinessArea;
    private Button mSubmit;
    /**
     * Area value sent as province_city. It starts empty, so filter blocks submission until an area
     * has been picked.
     */
    private String province_city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_merchants_join);
        // Views are looked up before initView, because initView attaches listeners to them.
        mTopTitle = (TextView) findViewById(R.id.top_title);
        mEtShortName = (EditText) findViewById(R.id.et_short_name);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtIdNumber = (EditText) findViewById(R.id.et_id_number);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mSelectBusinessArea = (TextView) findViewById(R.id.select_business_area);
        mEtAreaDetail = (EditText) findViewById(R.id.et_area_detail);
        mSubmit = (Button) findViewById(R.id.submit);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户入网");
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        mSelectBusinessArea.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.select_business_area:
                // Opens the province list with isMerc set to 1 and waits for its result under
                // REQUEST_FROM_PROVINCE; the chosen area arrives in onActivityResult.
                startActivityForResult(new Intent(this, ProvinceListActivity.class).putExtra("isMerc", 1), URLManager.REQUEST_FROM_PROVINCE);
                break;
            case R.id.submit:
                if (filter()) {
                    try {
                        // Runs only when filter passes; an exception thrown while building or
                        // sending the request is printed and nothing else is shown.
                        requestData(SUNMIT_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so backing out of the list keeps the
        // area picked earlier.
        if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == RESULT_OK) {
            // Index 0 is the text shown in the selector and index 1 is the value stored for the
            // request.
            String[] area = pickedArea(data);
            mSelectBusinessArea.setText(area[0]);
            province_city = area[1];
        }
    }

    @Override
    public boolean filter() {
        // Checks fields in screen order and stops at the first blank one, so only one toast
        // appears. Text is trimmed, so a field of spaces counts as blank. Example: short name
        // filled and name empty gives 请输入姓名, even if the phone is also empty.
        String msg = null;
        if (TextUtils.isEmpty(mEtShortName.getText().toString().trim())) {
            msg = "请填写商户简称";
        } else if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            msg = "请输入姓名";
        } else if (TextUtils.isEmpty(mEtIdNumber.getText().toString().trim())) {
            msg = "请输入身份证号";
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            msg = "请填写商户联系人电话";
        } else if (TextUtils.isEmpty(province_city)) {
            msg = "请选择经营区域";
        } else if (TextUtils.isEmpty(mEtAreaDetail.getText().toString().trim())) {
            msg = "请填写详细地址";
        }
        if (msg != null) {
            ToastUtil.ToastShort(mContext, msg);
            return false;
        }
        return true;
    }

    @Override
    public void requestData(int type, String... params) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // The agent number is read from BaseApplication under "user", with "" passed as the
        // fallback.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("shortName", mEtShortName.getText().toString().trim());
        map.put("corporation_name", mEtName.getText().toString().trim());
        map.put("crp_id_no", mEtIdNumber.getText().toString().trim());
        map.put("phone", mEtPhone.getText().toString().trim());
        map.put("province_city", province_city);
        map.put("busAddr", mEtAreaDetail.getText().toString().trim());
        // The map keys become the JSON field names the server reads; HashMap keeps no key order.
        String json = new Gson().toJson(map);
        LogUtils.d(json);
        // The button stays unclickable until onSuccess or onError re-enables it, which blocks a
        // second submission while one is in flight.
        mSubmit.setClickable(false);
        getTipDialog().show();
        // Sent and answered Des3-encoded, as CollectJoinActivity's merchant submission is.
        OkGo.post(URLManager.mercJoin)
                .params("requestData", Des3Util.encode(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        mSubmit.setClickable(true);
                        LogUtils.d(s);
                        try {
                            // The raw body is parsed as the outer object; a body that is not JSON
                            // is printed, with the dialog already dismissed and no message shown.
                            processBusinessWork(mContext, new JSONObject(s), type);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSubmit.setClickable(true);
                        // The tip dialog is handed to showErr rather than dismissed here.
                        showErr(getTipDialog());
                    }
                });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... params) throws IOException, JSONException {
        try {
            // The real answer is Des3-encoded under responseData; a missing key or a failed decode
            // falls into the catch below and is only printed.
            JSONObject reply = new JSONObject(Des3Util.decode(json.getString("responseData")));
            String code = reply.getString("code");
            // 0000 means accepted: its msg is toasted and the screen closes. A0798 hands over to
            // DialogUtils.sessionUnable. Any other code shows its msg in an alert and keeps the
            // form open.
            if ("0000".equals(code)) {
                ToastUtil.ToastShort(mContext, reply.getString("msg"));
                finish();
            } else if ("A0798".equals(code)) {
                DialogUtils.sessionUnable(activity);
            } else {
                ErrorDialogUtil.showAlertDialog(mContext, reply.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
