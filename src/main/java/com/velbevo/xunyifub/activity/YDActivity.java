/*
 * Lets an agent enter fee rates for three mobile-payment channels (Alipay, WeChat and the yun_pay
 * channel held in mThunderpay), checked against per-channel minimums fetched from the server. On
 * creation the screen restores earlier accepted values from the static fee fields. initView then
 * posts an encoded agent-number request and turns the decoded reply into input hints and the
 * mResponse1 list. The submit handler depends on that list: it refuses to validate until the reply
 * has arrived, then checks each field in turn and, only when all pass, writes the statics and
 * closes.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.YDBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.StringTools;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YDActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.alipay)
    EditText mAlipay;
    @BindView(R.id.wechat)
    EditText mWechat;
    @BindView(R.id.thunderpay)
    EditText mThunderpay;
    /**
     * Static, so accepted rates outlive this activity instance within the process; onCreate copies
     * non-empty ones back into the fields, and a successful submit overwrites all three together.
     */
    public static String alipayFee = "", wechatFee = "", thunderFee = "";
    /**
     * Per-product fee rows from the last successful reply; it stays null until that reply arrives,
     * which is how the submit handler tells that the minimums are not loaded yet.
     */
    private List<YDBean.ResponseBean> mResponse1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        ButterKnife.bind(this);
        // Empty stored values are skipped, leaving the field blank so the minimum hint set by
        // initView can show.
        if (!TextUtils.isEmpty(alipayFee))
            mAlipay.setText(alipayFee);
        if (!TextUtils.isEmpty(wechatFee))
            mWechat.setText(wechatFee);
        if (!TextUtils.isEmpty(thunderFee))
            mThunderpay.setText(thunderFee);
        initView();
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int what, String... infoType) throws IOException, JSONException {

    }

    @Override
    public void initView() {
        mTopTitle.setText("移动费率");
        // The progress dialog is dismissed at the start of onSuccess, or handed to showErr in
        // onError.
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        // The request body is JSON such as {"agentNum":"..."} holding the stored agent number, or
        // an empty string if none is stored; it is encoded by Des3Util before being sent as the
        // requestData form field.
        map.put("agentNum", BaseApplication.get("num", ""));
        String s = new Gson().toJson(map);
        LogUtils.d(s);
        try {
            OkGo.<String>post(URLManager.selAgentMoveFee).params("requestData", Des3Util.encode(s)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d(s);
                    try {
                        JSONObject js = new JSONObject(s);
                        // The reply is an envelope whose responseData string must be decoded with
                        // Des3Util before it can be parsed as a YDBean.
                        String s1 = Des3Util.decode(js.getString("responseData"));
                        System.out.println(s1);
                        YDBean ydBean = new Gson().fromJson(s1, YDBean.class);
                        // Code "0000" is the success case; any other code shows the server's msg
                        // and leaves mResponse1 as it was.
                        if (ydBean.getCode().equals("0000")) {
                            mResponse1 = ydBean.getResponse();
                            // Each known product type sets the matching field's hint to its
                            // minimum, e.g. agentT1Fee 0.3 for wx_pay shows "≥0.3" in the WeChat
                            // field; other product types are ignored.
                            for (int i = 0; i < mResponse1.size(); i++) {
                                String productType = mResponse1.get(i).getProductType();
                                if (productType.equals("wx_pay")) {
                                    mWechat.setHint("≥" + mResponse1.get(i).getAgentT1Fee());
                                } else if (productType.equals("zfb_pay")) {
                                    mAlipay.setHint("≥" + mResponse1.get(i).getAgentT1Fee());
                                } else if (productType.equals("yun_pay")) {
                                    mThunderpay.setHint("≥" + mResponse1.get(i).getAgentT1Fee());
                                }
                            }
                        } else {
                            ToastUtil.ToastShort(mContext, ydBean.getMsg());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    showErr(getTipDialog());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(int what, String... infoType) throws Exception {

    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Both back views just close the screen without saving, so the static fee fields keep their
     * earlier values.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                // Every failed check shows one toast and breaks out of the switch, so validation
                // stops at the first problem; all three fields are checked for emptiness before
                // any number is parsed.
                if (TextUtils.isEmpty(mAlipay.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "支付宝费率不能为空");
                    break;
                } else if (TextUtils.isEmpty(mWechat.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "微信费率不能为空");
                    break;
                } else if (TextUtils.isEmpty(mThunderpay.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "云闪付费率不能为空");
                    break;
                } else {
                    if (mResponse1 == null) {
                        ToastUtil.ToastShort(mContext, "费率信息未获取，请稍后重试");
                        break;
                    }
                    // Minimum rates per channel, taken from mResponse1 by product type: zfb_pay
                    // for Alipay, wx_pay for WeChat, yun_pay for the third field.
                    String must58 = null, must6 = null, must1 = null;
                    for (int i = 0; i < mResponse1.size(); i++) {
                        YDBean.ResponseBean responseBean = mResponse1.get(i);
                        String productType = responseBean.getProductType();
                        if (productType.equals("zfb_pay")) {
                            must58 = responseBean.getAgentT1Fee();
                        } else if (productType.equals("wx_pay")) {
                            must6 = responseBean.getAgentT1Fee();
                        } else if (productType.equals("yun_pay")) {
                            must1 = responseBean.getAgentT1Fee();
                        }
                    }
                    //支付宝检验
                    String s2 = mAlipay.getText().toString().trim();
                    // Each channel must be numeric per StringTools.isNumber, at least its server
                    // minimum and at most 0.38; with a minimum of 0.3, input 0.35 passes, 0.25 is
                    // rejected as below 0.3% and 0.4 as above 0.38%.
                    if (!StringTools.isNumber(s2)) {
                        ToastUtil.ToastShort(mContext, "支付宝费率格式不正确");
                        break;
                    }
                    double parseDouble2 = Double.parseDouble(s2);
                    if (parseDouble2 < Double.parseDouble(must58)) {
                        ToastUtil.ToastShort(mContext, "支付宝费率不能低于" + must58 + "%");
                        break;
                    } else if (parseDouble2 > 0.38) {
                        ToastUtil.ToastShort(mContext, "支付宝费率不能高于0.38%");
                        break;
                    } else {
                        //微信检验
                        String s1 = mWechat.getText().toString().trim();
                        if (!StringTools.isNumber(s1)) {
                            ToastUtil.ToastShort(mContext, "微信费率格式不正确");
                            break;
                        }
                        double parseDouble1 = Double.parseDouble(s1);
                        if (parseDouble1 < Double.parseDouble(must6)) {
                            ToastUtil.ToastShort(mContext, "微信费率不能低于" + must6 + "%");
                            break;
                        } else if (parseDouble1 > 0.38) {
                            ToastUtil.ToastShort(mContext, "微信费率不能高于0.38%");
                            break;
                        } else {
                            //云闪付检验
                            String s = mThunderpay.getText().toString().trim();
                            if (!StringTools.isNumber(s)) {
                                ToastUtil.ToastShort(mContext, "云闪付费率格式不正确");
                                break;
                            }
                            double parseDouble = Double.parseDouble(s);
                            if (parseDouble < Double.parseDouble(must1)) {
                                ToastUtil.ToastShort(mContext, "云闪付费率不能低于" + must1 + "%");
                                break;
                            } else if (parseDouble > 0.38) {
                                ToastUtil.ToastShort(mContext, "云闪付费率不能高于0.38%");
                                break;
                            } else {
                                // Reached only when all three channels pass; the trimmed strings
                                // are stored as entered, not the parsed doubles.
                                alipayFee = s2;
                                wechatFee = s1;
                                thunderFee = s;
                                finish();
                            }
                        }
                    }
                }
        }
    }

}
