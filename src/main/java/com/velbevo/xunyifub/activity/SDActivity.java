/*
 * Acquiring-fee settings screen. On open it restores earlier input from static fields, then posts
 * the agent number, encoded by Des3Util, to selAgentProTypeAndWFee. The decoded reply supplies
 * limits, which are kept in mResponse1 and shown as hints, and one clickable row per fee type,
 * each opening ExbandFeeActivity. Submit checks the two inputs against mResponse1, saves them into
 * the static fields and finishes; it sends nothing to the server. ButterKnife.bind connects the
 * views and routes the back and submit clicks to onViewClicked.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velbevo.xunyifub.entity.SDBean;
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

public class SDActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    EditText mEtWr;
    EditText mEtProfit;
    Button mBtSubmit;
    TextView mColdProfit;
    EditText mColdFee;
    /**
     * Limits from the last successful load; null until then, which submit checks before any
     * numeric comparison.
     */
    private SDBean.ResponseBean mResponse1;
    /**
     * Static, so values outlive this activity and pre-fill the next instance. wrFee and profitFee
     * are written only by a submit that passes its checks, coldFee and coldProfitFee by each
     * successful load.
     */
    public static String wrFee = "";
    public static String profitFee = "";
    public static String coldFee = "";
    public static String coldProfitFee = "";
    LinearLayout mLlType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd);
        ButterKnife.bind(this);
        mTopTitle.setText("收单费率");
        initView();
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        // Only non-empty saved values are written, so otherwise the layout hints stay visible.
        // Pre-fill runs before the request, so the cold fee field shows the value from the
        // previous load.
        if (!TextUtils.isEmpty(wrFee)) {
            mEtWr.setText(wrFee);
        }
        if (!TextUtils.isEmpty(profitFee)) {
            mEtProfit.setText(profitFee);
        }
        if (!TextUtils.isEmpty(coldFee)) {
            mColdFee.setText(coldFee);
        }
        getTipDialog().show();
        HashMap<String, Object> params = new HashMap<>();
        // Agent number comes from BaseApplication with an empty default; the dialog shown above is
        // closed in both callbacks.
        params.put("agentNum", BaseApplication.get("num", ""));
        String s = new Gson().toJson(params);
        LogUtils.d(s);
        try {
            OkGo.post(URLManager.selAgentProTypeAndWFee)
                    .params("requestData", Des3Util.encode(s))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String str, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                LogUtils.d(str);
                                JSONObject jsonObject = new JSONObject(str);
                                // The reply is a JSON wrapper whose responseData string must be
                                // decoded before Gson can parse it into SDBean; any failure while
                                // decoding or parsing goes to the catch below.
                                String s1 = Des3Util.decode(jsonObject.getString("responseData"));
                                SDBean sdBean = new Gson().fromJson(s1, SDBean.class);
                                if (sdBean.getCode().equals("0000")) {
                                    mResponse1 = sdBean.getResponse();
                                    String wrntFee = mResponse1.getWrntFee();
                                    // The fee minimum and profit-ratio maximum shown here are the
                                    // bounds that submit later checks.
                                    mEtWr.setHint("≥" + wrntFee);
                                    mEtProfit.setHint("≤" + mResponse1.getWrntProfitRatio()+"且为正数");
                                    mColdFee.setHint("≥"+mResponse1.getWitFee()+"且≤0.05");
                                    coldFee = mResponse1.getWitFee();
                                    mColdProfit.setText(mResponse1.getWitProfitRatio());
                                    coldProfitFee = mResponse1.getWitProfitRatio();
                                    List<SDBean.ResponseBean.FeeTypeListBean> feeTypeList = mResponse1.getFeeTypeList();
                                    // Each fee type appends one inflated row to mLlType. The click
                                    // listener captures the loop variable, so each row opens
                                    // ExbandFeeActivity with its own title and key.
                                    for (SDBean.ResponseBean.FeeTypeListBean feeTypeListBean : feeTypeList) {
                                        View view = View.inflate(mContext, R.layout.sd_fee_item, null);
                                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                        tvName.setText(feeTypeListBean.getProTypeValue());
                                        // The click target is the row's first child, so
                                        // sd_fee_item needs a LinearLayout root whose first child
                                        // is a RelativeLayout.
                                        RelativeLayout child = (RelativeLayout) ((LinearLayout) view).getChildAt(0);
                                        child.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mContext, ExbandFeeActivity.class);
                                                intent.putExtra("title", feeTypeListBean.getProTypeValue());
                                                intent.putExtra("key", feeTypeListBean.getProTypeKey());
                                                startActivity(intent);
                                            }
                                        });
                                        mLlType.addView(view);
                                    }

                                } else {
                                    // A code other than "0000" shows the server message and leaves
                                    // mResponse1 as it was, so submit stays blocked after a failed
                                    // first load.
                                    ToastUtil.ToastShort(mContext, sdBean.getMsg());
                                }
                                LogUtils.d(s1);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showErr(getTipDialog());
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
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int flag, String... str) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject obj, int flag, String... str) throws IOException, JSONException {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                // Checks run in order: both fields non-empty, limits loaded, then each value
                // numeric and within its bound. For example, with a minimum fee of 0.38, entering
                // 0.35 stops at the fee check; with a maximum ratio of 80, entering 85 stops at
                // the ratio check.
                if (TextUtils.isEmpty(mEtWr.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "双免费率不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtProfit.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "分润比例不能为空");
                    return;
                }
                if (mResponse1 == null) {
                    ToastUtil.ToastShort(mContext, "费率信息未加载，请稍后重试");
                    return;
                }
                String s = mEtWr.getText().toString().trim();
                if (!StringTools.isNumber(s)) {
                    ToastUtil.ToastShort(mContext, "双免费率格式不正确");
                    return;
                }
                if (Double.parseDouble(s) < Double.parseDouble(mResponse1.getWrntFee())) {
                    ToastUtil.ToastShort(mContext, "双免费率不能低于" + mResponse1.getWrntFee() + "%");
                    return;
                }
                String s1 = mEtProfit.getText().toString().trim();
                if (!StringTools.isNumber(s1)) {
                    ToastUtil.ToastShort(mContext, "分润比例格式不正确");
                    return;
                }
                if (Double.parseDouble(s1) > Double.parseDouble(mResponse1.getWrntProfitRatio())) {
                    ToastUtil.ToastShort(mContext, "分润比例不能高于" + mResponse1.getWrntProfitRatio() + "%");
                    return;
                }
                // Values that pass are only stored in the static fields before the screen closes;
                // the next instance pre-fills from them.
                wrFee = s;
                profitFee = s1;
                finish();
                break;
        }
    }
}
