/*
 * Collects a new agent's basic data on one form, checks it and posts it to URLManager.addAgent.
 * The fee settings are not fields of this screen: requestData reads them from static fields of
 * SDActivity and YDActivity and from ExbandFeeActivity.saveMap, onResume shows whether they are
 * set, and onDestroy empties them. A tap on submit runs filter and then requestData. requestData
 * converts percent rates, encrypts three numbers, serialises the request with Gson and hands the
 * reply to processBusinessWork. The business area comes back from ProvinceListActivity through
 * onActivityResult.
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentRequestBean;
import com.velbevo.xunyifub.entity.NewAgentUpdateData;
import com.velbevo.xunyifub.utils.CopyUtils;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理入网: the new agent's basic data, the acquiring fees (SDActivity, with the per-event fees
 * that ExbandFeeActivity keeps in saveMap) and the mobile-pay fees (YDActivity), submitted to
 * addAgent in the form AgentJoinActivity uses.
 */
public class NewAgentJoinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request type passed to requestData and handed on to processBusinessWork with the reply.
     */
    private static final int SUNMIT_CODE = 6;
    private TextView mTopTitle;
    private EditText mEtAgentName, mEtName, mEtIdNumber, mEtPhone, mEtBankCardNumber;
    private TextView mSelectBusinessArea, mTvSd, mTvYd;
    private Button mSubmit;
    /**
     * Sent as province_city; it stays empty until a province result arrives, and filter refuses
     * submit while it is empty.
     */
    private String province_city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView and before initView, which uses mTopTitle,
        // mSelectBusinessArea and mSubmit.
        setContentView(R.layout.activity_new_agent_join);
        mTopTitle = (TextView) findViewById(R.id.top_title);
        mEtAgentName = (EditText) findViewById(R.id.et_agent_name);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtIdNumber = (EditText) findViewById(R.id.et_id_number);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtBankCardNumber = (EditText) findViewById(R.id.et_bank_card_number);
        mSelectBusinessArea = (TextView) findViewById(R.id.select_business_area);
        mTvSd = (TextView) findViewById(R.id.tv_sd);
        mTvYd = (TextView) findViewById(R.id.tv_yd);
        mSubmit = (Button) findViewById(R.id.submit);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("代理入网");
        // These three are only click targets, so they are fetched here without fields; all taps
        // land in onClick.
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.rl_sd).setOnClickListener(this);
        findViewById(R.id.rl_yd).setOnClickListener(this);
        mSelectBusinessArea.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // This runs again each time SDActivity or YDActivity closes, so the labels refresh without
        // a result code; wrFee and alipayFee alone mark each screen.
        super.onResume();
        // SDActivity and YDActivity keep only accepted values, so a set value means that step is done.
        mTvSd.setText(TextUtils.isEmpty(SDActivity.wrFee) ? "未设置" : "已设置");
        mTvYd.setText(TextUtils.isEmpty(YDActivity.alipayFee) ? "未设置" : "已设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.select_business_area:
                // The picked area arrives in onActivityResult under the same request code.
                startActivityForResult(new Intent(this, ProvinceListActivity.class), URLManager.REQUEST_FROM_PROVINCE);
                break;
            case R.id.rl_sd:
                startActivity(new Intent(this, SDActivity.class));
                break;
            case R.id.rl_yd:
                startActivity(new Intent(this, YDActivity.class));
                break;
            case R.id.submit:
                // filter shows its own toast and returns false on the first gap. An exception
                // while building the request, such as a non-numeric fee reaching Double.valueOf in
                // rate, is only printed; it happens before the button is made unclickable, so the
                // form stays usable.
                if (filter()) {
                    try {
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
        // A cancelled pick leaves the previous area in place; index 0 of pickedArea's result is
        // shown and index 1 is kept for sending.
        if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == RESULT_OK) {
            String[] area = pickedArea(data);
            mSelectBusinessArea.setText(area[0]);
            province_city = area[1];
        }
    }

    @Override
    public boolean filter() {
        // Checks run in form order and only the first gap is reported. With the name filled and
        // the ID number empty, the toast asks for the ID number and nothing after it is checked.
        // trim makes spaces-only input count as empty, and only wrFee and alipayFee are required
        // among the fees.
        String msg = null;
        if (TextUtils.isEmpty(mEtAgentName.getText().toString().trim())) {
            msg = "请输入工商注册名";
        } else if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            msg = "请输入姓名";
        } else if (TextUtils.isEmpty(mEtIdNumber.getText().toString().trim())) {
            msg = "请输入身份证号";
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            msg = "请输入银行预留手机号";
        } else if (TextUtils.isEmpty(mEtBankCardNumber.getText().toString().trim())) {
            msg = "结算卡号不能为空";
        } else if (TextUtils.isEmpty(province_city)) {
            msg = "请选择营业区域";
        } else if (TextUtils.isEmpty(SDActivity.wrFee)) {
            msg = "请设置收单费率";
        } else if (TextUtils.isEmpty(YDActivity.alipayFee)) {
            msg = "请设置移动费率";
        }
        if (msg != null) {
            ToastUtil.ToastShort(mContext, msg);
            return false;
        }
        return true;
    }

    /**
     * Percent rates go to the server as fractions, as AgentJoinActivity and CollectJoinActivity
     * send them; caps and profit ratios go as entered.
     */
    private static String rate(String percent) {
        if (TextUtils.isEmpty(percent)) {
            return "";
        }
        // Examples: "250" gives 2.5 and formats as "2.5"; "123.456789" gives 1.23456789, which the
        // pattern's five fraction digits round to "1.23457". A non-numeric string makes
        // Double.valueOf throw NumberFormatException out of requestData.
        return new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(percent) / 100));
    }

    @Override
    public void requestData(int type, String... params) throws Exception {
        // Only the ID number, phone and card number pass through Des3Util.encode; the names and
        // area go as typed, and AgentNum is whatever BaseApplication holds under "user", or "" if
        // none.
        NewAgentUpdateData data = new NewAgentUpdateData();
        data.setAgent_name(mEtAgentName.getText().toString().trim());
        data.setCorporation_name(mEtName.getText().toString().trim());
        data.setCrp_id_no(Des3Util.encode(mEtIdNumber.getText().toString().trim()));
        data.setCorporation_phone(Des3Util.encode(mEtPhone.getText().toString().trim()));
        data.setClr_merc(Des3Util.encode(mEtBankCardNumber.getText().toString().trim()));
        data.setProvince_city(province_city);
        data.setAgentNum(BaseApplication.get("user", ""));

        NewAgentUpdateData.SdPayBean sdPay = new NewAgentUpdateData.SdPayBean();
        sdPay.setWrFee(rate(SDActivity.wrFee));
        sdPay.setProfitFee(SDActivity.profitFee);
        sdPay.setColdFee(rate(SDActivity.coldFee));
        sdPay.setColdProfitFee(SDActivity.coldProfitFee);
        List<NewAgentUpdateData.SdPayBean.FeeListBean> feeList = new ArrayList<>();
        // Each saveMap key becomes one FeeListBean's mercType, and each saved entry is copied into
        // a fresh bean with its percents converted. Copying leaves the saved values in percent, so
        // a retry after a failed submit does not divide by 100 twice. An empty map sends an empty
        // feeList.
        for (Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> entry : ExbandFeeActivity.saveMap.entrySet()) {
            List<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> parents = new ArrayList<>();
            for (NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean saved : entry.getValue()) {
                NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean fee = new NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean();
                fee.setEventnum(saved.getEventnum());
                fee.setT1debitcardfee(rate(saved.getT1debitcardfee()));
                fee.setT1debitcardfixed(saved.getT1debitcardfixed());
                fee.setT1creditcardfee(rate(saved.getT1creditcardfee()));
                fee.setProfitratio(saved.getProfitratio());
                fee.setT0fee(rate(saved.getT0fee()));
                parents.add(fee);
            }
            NewAgentUpdateData.SdPayBean.FeeListBean feeType = new NewAgentUpdateData.SdPayBean.FeeListBean();
            feeType.setMercType(entry.getKey());
            feeType.setParentFeeList(parents);
            feeList.add(feeType);
        }
        sdPay.setFeeList(feeList);
        data.setSdPay(sdPay);

        NewAgentUpdateData.YdPayBean ydPay = new NewAgentUpdateData.YdPayBean();
        ydPay.setAlipayFee(rate(YDActivity.alipayFee));
        ydPay.setWechatFee(rate(YDActivity.wechatFee));
        ydPay.setThunderFee(rate(YDActivity.thunderFee));
        data.setYdPay(ydPay);

        // The whole request goes as one form field, requestData, holding the Gson JSON of
        // AgentRequestBean around data.
        String json = new Gson().toJson(new AgentRequestBean<>(data));
        LogUtils.d("提交" + json);
        // Submit stays unclickable until onSuccess or onError runs, which blocks a second post of
        // the same agent while the first is in flight.
        mSubmit.setClickable(false);
        getTipDialog().show();
        OkGo.post(URLManager.addAgent)
                .params("requestData", json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        mSubmit.setClickable(true);
                        LogUtils.d(s);
                        try {
                            // The dialog is already closed and the button clickable again, so a
                            // reply that is not JSON or lacks a key only prints a stack trace.
                            processBusinessWork(mContext, new JSONObject(s), type);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSubmit.setClickable(true);
                        // The button is made clickable again so the user can retry; showErr
                        // receives the tip dialog that was shown.
                        showErr(getTipDialog());
                    }
                });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... params) throws IOException, JSONException {
        String code = json.getString("code");
        // "A0798" is tested before the general check, so it gets the session dialog instead of the
        // server's msg.
        if ("A0798".equals(code)) {
            DialogUtils.sessionUnable(activity);
            return;
        }
        if (!"0000".equals(code)) {
            ErrorDialogUtil.showDialog(mContext, json.getString("msg"));
            return;
        }
        ToastUtil.ToastShort(mContext, json.getString("msg"));
        // setEnabled(false) outlasts the setClickable(true) done in onSuccess, so the same form
        // cannot be submitted again after success.
        mSubmit.setEnabled(false);
        // response holds the new agent number, which the dialog shows and the copy action puts on
        // the clipboard; both actions finish the screen, so onDestroy then resets the shared fee
        // state.
        final String agentNum = json.getString("response");
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("代理信息")
                .setMessage("您的代理号为" + agentNum + ", 默认密码123456 ")
                .addAction("返回", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(0, "复制", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        CopyUtils.setCopy(mContext, agentNum);
                        ToastUtil.ToastShort(mContext, "已复制到剪切板");
                        finish();
                    }
                })
                .show();
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Clearing runs on every destroy, whether after a successful join or a back press, so the
        // next join starts with both labels unset and an empty saveMap.
        super.onDestroy();
        // The fee screens keep their values for this join only.
        SDActivity.wrFee = "";
        SDActivity.profitFee = "";
        SDActivity.coldFee = "";
        SDActivity.coldProfitFee = "";
        YDActivity.alipayFee = "";
        YDActivity.wechatFee = "";
        YDActivity.thunderFee = "";
        ExbandFeeActivity.saveMap.clear();
    }
}
