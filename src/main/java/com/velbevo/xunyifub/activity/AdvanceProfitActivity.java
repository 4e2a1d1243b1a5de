/*
 * Runs one of two flows, chosen by the "title" extra. With "分润发放" it loads the agent's grantable
 * balance and lets the agent pay all of it out. With any other title it shows the advance limit
 * from the "money" extra and checks the entered amount before an advance is submitted. onCreate
 * calls initView first, because every later branch tests mTitle, and then fetches the fee-rate
 * text into mRate for the help sheet. Each submission goes through a confirmation dialog, then a
 * result tip that shows for 1.5 seconds, and the screen closes on code "0000".
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.StringTools;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分润预支，分润发放
 */
public class AdvanceProfitActivity extends BaseActivity {


    /**
     * Views bound by ButterKnife.bind in onCreate; every method below that touches them runs after
     * that call.
     */
    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.title_product)
    TextView mTitleProduct;
    /**
     * Holds the amount for both flows: the loaded balance in the payout flow, and the limit from
     * the Intent or the edited value in the advance flow. Submissions read it back as trimmed
     * text.
     */
    @BindView(R.id.et_money)
    TextView mEtMoney;
    @BindView(R.id.symble)
    TextView mSymble;
    /**
     * Confirm button; its caption is set per flow in initView, and the payout flow greys it out
     * and disables it when the balance cannot be loaded.
     */
    @BindView(R.id.bt_advance)
    Button mBtAdvance;
    /**
     * Value of the "title" extra: "分润发放" selects the payout flow, any other value the advance
     * flow. initView must set it before onCreate's later steps and before any click, since all of
     * them branch on it.
     */
    private String mTitle;
    /**
     * Advance limit from the "money" extra, set only in the advance flow; it is the upper bound
     * checked before an advance is submitted.
     */
    private String mAdcanceMoney;
    /**
     * Fee-rate text from agentFeeShow, or "获取失败" after any failure; it stays null until that
     * request returns or fails.
     */
    private String mRate;
    /**
     * Grantable balance returned by selectPrefitGrantMoney; it is sent unchanged as the payout
     * amount, so a payout always requests the whole balance that was loaded.
     */
    private String mPut_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_profit);
        ButterKnife.bind(this);
        // initView runs first because it sets mTitle, which the branch below reads.
        initView();
        String type;
        // msgType is "1" in the payout flow and "2" otherwise; the payout flow also starts loading
        // its balance here, in parallel with the rate request.
        try {
            if (mTitle.equals("分润发放")) {
                type = "1";
                //分润发放查询可发放余额
                requestData(0, "");
            } else {
                type = "2";
            }
            //查询分润预支费率、预支分润发放费率
            OkGo.<String>post(URLManager.agentFeeShow)
                    .params("msgType", type)
                    .params("msgFrom", "app_agent")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.d(s);
                            // An empty body, a non-"0000" code or a parse failure each leave the
                            // placeholder "获取失败" in mRate, and onError does the same, so any
                            // finished request leaves mRate with text.
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String code = jsonObject.getString("code");
                                    if (code.equals("0000")) {
                                        mRate = jsonObject.getString("response");
                                    } else {
                                        mRate = "获取失败";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mRate = "获取失败";
                                }
                            } else {
                                mRate = "获取失败";
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mRate = "获取失败";
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Sets up the screen for each flow: the payout flow shows the details button, relabels the
     * amount caption and sets a payout button text, while the advance flow copies the limit from
     * the Intent into the money field and keeps it in mAdcanceMoney.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        if (mTitle.equals("分润发放")) {
            top_right_btn.setVisibility(View.VISIBLE);
            mTitleProduct.setText("本月剩余分润金额(元)");
            mTitleProduct.setTextSize(14);
            mBtAdvance.setText("确认发放");
        } else {
            mAdcanceMoney = intent.getStringExtra("money");
            mEtMoney.setText(mAdcanceMoney);
            mBtAdvance.setText("确认预支");
        }
        mTopTitle.setText(mTitle);
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Empty: replies are handled inline in the OkGo callbacks instead of through this base-class
     * hook.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int tag, String... params) throws IOException, JSONException {

    }

    /**
     * Called only from onCreate in the payout flow; it posts the agent number to
     * selectPrefitGrantMoney and dismisses the loading dialog once the reply arrives.
     */
    @Override
    public void requestData(int tag, String... params) throws IOException {
        getTipDialog().show();
        if (mTitle.equals("分润发放")) {
            OkGo.<String>post(URLManager.selectPrefitGrantMoney)
                    .params("agentNum", BaseApplication.get("user", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            Log.d(TAG, "onSuccess: " + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                // On "0000" the response string is both displayed and kept in
                                // mPut_money as the amount a later payout will send.
                                if (code.equals("0000")) {
                                    mPut_money = jsonObject.getString("response");
                                    mEtMoney.setText(mPut_money);
                                } else {
                                    // A failed lookup shows " -1", greys out and disables the
                                    // confirm button, and shows the server msg in an error dialog,
                                    // so no payout can be sent after it.
                                    mEtMoney.setText(" -1");
                                    mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                                    mBtAdvance.setEnabled(false);
                                    ErrorDialogUtil.showDialog(mContext,jsonObject.getString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                                mBtAdvance.setEnabled(false);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network failure: showErr gets the loading dialog, and the button is
                            // disabled as in the failure branch.
                            showErr(getTipDialog());
                            mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                            mBtAdvance.setEnabled(false);
                        }
                    });
        }
    }

    @OnClick({R.id.top_back_btn, R.id.bt_advance, R.id.top_right_tv, R.id.top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_advance:
                // Payout flow: a confirmation dialog comes before anything is sent, and no amount
                // check is made because the amount is the loaded balance.
                if (mTitle.equals("分润发放")) {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
                    builder.setTitle("分润发放");
                    builder.setMessage("确定要发放分润吗？");
                    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            getTipDialog().show();
                            // Sends mPut_money, the whole loaded balance, to commitWithdrawCash
                            // with the stored agent number.
                            OkGo.<String>post(URLManager.commitWithdrawCash)
                                    .params("agentNum", BaseApplication.get("user", ""))
                                    .params("money", mPut_money)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            getTipDialog().dismiss();
                                            Log.d(TAG, "onSuccess: " + s);
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                String code = jsonObject.getString("code");
                                                QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(mContext);
                                                // "0000" zeroes the field and stores put_type "0";
                                                // any other code stores "1". The parse-failure and
                                                // network-error paths also store "1", so put_type
                                                // records whether the last payout attempt succeeded.
                                                if (code.equals("0000")) {
                                                    mEtMoney.setText("0.00");
                                                    builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                                                    BaseApplication.set("put_type", "0");
                                                } else {
                                                    BaseApplication.set("put_type", "1");
                                                    builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
                                                }
                                                builder1.setTipWord(jsonObject.getString("msg"));
                                                final QMUITipDialog qmuiTipDialog = builder1.create();
                                                qmuiTipDialog.show();
                                                // The result tip stays up for 1500 ms; after that
                                                // the screen closes only on success, so after a
                                                // failure the button is still available for another
                                                // try.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        qmuiTipDialog.dismiss();
                                                        if (code.equals("0000")) {
                                                            finish();
                                                        }
                                                    }
                                                }, 1500);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                ToastUtil.ToastShort(mContext, "操作失败");
                                                BaseApplication.set("put_type", "1");
                                            }

                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            BaseApplication.set("put_type", "1");
                                            showErr(getTipDialog());
                                        }
                                    });
                        }
                    }).show();
                } else {
                    //预支金额不能小于10元
                    if (TextUtils.isEmpty(mEtMoney.getText().toString().trim()) || !StringTools.isNumber(mEtMoney.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "请输入金额");
                    } else if (Double.parseDouble(mEtMoney.getText().toString().trim()) < 10) {
                        ToastUtil.ToastShort(mContext, "预支金额不能低于10元");
                    } else if (Double.parseDouble(mEtMoney.getText().toString().trim()) > Double.parseDouble(mAdcanceMoney)) {
                        ToastUtil.ToastShort(mContext, "金额不能大于可预支金额");
                    } else {
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
                        builder.setTitle("分润预支");
                        builder.setMessage("确定要预支分润吗？");
                        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                getTipDialog().show();
                                // Submits the trimmed text of the money field to withAdvance;
                                // unlike the payout flow, this path never writes put_type.
                                OkGo.<String>post(URLManager.withAdvance)
                                        .params("agentNum", BaseApplication.get("user", ""))
                                        .params("money", mEtMoney.getText().toString().trim())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                getTipDialog().dismiss();
                                                Log.d(TAG, "onSuccess: " + s);
                                                try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    String code = jsonObject.getString("code");
                                                    QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(mContext);
                                                    // Same result handling as the payout: "0000" zeroes
                                                    // the field and shows a success icon, any other code
                                                    // a failure icon, each with the server msg.
                                                    if (code.equals("0000")) {
                                                        mEtMoney.setText("0.00");
                                                        builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                                                    } else {
                                                        builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
                                                    }
                                                    builder1.setTipWord(jsonObject.getString("msg"));
                                                    final QMUITipDialog qmuiTipDialog = builder1.create();
                                                    qmuiTipDialog.show();
                                                    // After 1500 ms the tip closes, and the screen
                                                    // finishes only when the code was "0000".
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            qmuiTipDialog.dismiss();
                                                            if (code.equals("0000")) {
                                                                finish();
                                                            }
                                                        }
                                                    }, 1500);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    ToastUtil.ToastShort(mContext, "操作失败");
                                                }

                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                showErr(getTipDialog());
                                            }
                                        });
                            }
                        }).show();

                    }
                }
                break;
            // Builds a bottom sheet whose header is a help layout chosen by flow, with mRate
            // placed after a fixed "4." prefix and followed by "；", e.g. a rate text "x" is shown
            // as "4.x；". Tapping any sheet item closes the sheet.
            case R.id.top_right_tv:
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                if (mTitle.equals("分润发放")) {
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.profit_put, null, false);
                    TextView tv_rate = view1.findViewById(R.id.tv_rate);
                    tv_rate.setText("4." + mRate + "；");
                    builder.addHeaderView(view1);
                } else {
                    View view2 = LayoutInflater.from(mContext).inflate(R.layout.profit_mation, null, false);
                    TextView tv_rate1 = view2.findViewById(R.id.tv_rate);
                    tv_rate1.setText("4." + mRate + "；");
                    builder.addHeaderView(view2);
                }
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();

                    }

                }).build().show();

                break;
            // Opens ProfitDetailActivity with title and flag extras that match the flow: "发放明细"
            // and "profit" for the payout flow, "预支明细" and "advance" otherwise.
            case R.id.top_right_btn:
                Intent intent = new Intent(mContext, ProfitDetailActivity.class);
                if (mTitle.equals("分润发放")) {
                    intent.putExtra("title", "发放明细");
                    intent.putExtra("flag", "profit");
                } else {
                    intent.putExtra("title", "预支明细");
                    intent.putExtra("flag", "advance");
                }
                startActivity(intent);
                break;
        }
    }
}
