/*
 * Shows an agent's activation reward totals for one event type and lets the agent withdraw the
 * amount that is available. Once the activity is created, two POST requests run: one fills the fee
 * text from agentFeeShow, and the other sends an encoded JSON body to selectActivationward and
 * fills the count and money views. The second request also stores the withdrawable amount in
 * mWithdrawal. The withdraw button reads mWithdrawal, and after the agent confirms, it posts that
 * amount to the withdraw URL and reloads the data when the reply code is "0000". The type string,
 * set through setType or restored from saved state, keys every request and the detail page.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.PriceDetailActivity;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.PriceBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Price1Fragment extends Fragment {


    public boolean isViewCreated = false;

    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_itle)
    TextView tv_itle;
    @BindView(R.id.moneyed)
    TextView mMoneyed;
    @BindView(R.id.counted)
    TextView mCounted;
    @BindView(R.id.moneyti)
    TextView mMoneyti;
    @BindView(R.id.countti)
    TextView mCountti;
    @BindView(R.id.bt_out)
    Button mBtOut;
    @BindView(R.id.ll_bg)
    RelativeLayout mLlBg;

    /**
     * Withdrawable amount as text, taken from the last successful data load; it stays "0" until
     * then, and the withdraw click stops with a toast while it equals "0".
     */
    private String mWithdrawal = "0";

    /**
     * Loading dialog built lazily by getTipDialog and shared by the data load and the withdraw
     * request, so at most one instance exists per fragment.
     */
    private QMUITipDialog tipDialog;


    Unbinder unbinder;
    /**
     * Event key sent as eventNum, used as the msgType prefix and passed to the detail page; it has
     * no default here, so it must be set by setType or restored in onCreate before
     * onActivityCreated sends requests.
     */
    public String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds the fields and click listeners to this
        // view, and the returned Unbinder is kept for onDestroyView.
        View view = View.inflate(getContext(), R.layout.layout_price1, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument keeps any value already set by setType when the restored bundle has
        // no "type" entry.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving type lets requests made after the fragment is recreated still target the same
        // event.
        outState.putString("type", type);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bound views exist by now because onCreateView runs before onActivityCreated, so both
        // requests can safely write to them from here.
        tv_itle.setText("激活总数量");

        mTvDetail.setText("激活明细");
        getFee();
        getData();
    }

    private void getFee() {
        // msgType is type plus "-1", so type "event" sends "event-1"; unlike getData, the reply is
        // read as plain JSON with no decoding step.
        OkGo.<String>post(URLManager.agentFeeShow)
                .params("msgType", type + "-1")
                .params("msgFrom", "app_hxagent")
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // The reply can arrive after onDestroyView has unbound and nulled the
                        // views, so the callback returns early rather than touching a detached
                        // view.
                        if (tv_fee == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("code").equals("0000")) {
                                    tv_fee.setText(jsonObject.getString("response"));
                                } else {
                                    tv_fee.setText(jsonObject.getString("获取失败"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tv_fee.setText("获取失败");
                            }
                        } else {
                            tv_fee.setText("获取失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same guard as in onSuccess, because an error can also arrive after the
                        // views are unbound.
                        if (tv_fee != null) {
                            tv_fee.setText("获取失败");
                        }
                    }
                });

    }

    /**
     * Maps type to drawable sets: "event", "cusComm" and "elecSign" pick the 1, 2 and 3
     * backgrounds for the layout and button, and any other value leaves them unchanged. The catch
     * also covers a null type, because a switch on a null String throws NullPointerException.
     */
    private void setBg() {
        try {
            switch (type) {
                case "event":
                    mLlBg.setBackgroundResource(R.drawable.order1_bg);
                    mBtOut.setBackgroundResource(R.drawable.bt_order1_bg);
                    break;
                case "cusComm":
                    mLlBg.setBackgroundResource(R.drawable.order2_bg);
                    mBtOut.setBackgroundResource(R.drawable.bt_order2_bg);
                    break;
                case "elecSign":
                    mLlBg.setBackgroundResource(R.drawable.order3_bg);
                    mBtOut.setBackgroundResource(R.drawable.bt_order3_bg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求获取数据设置到界面
     */
    private void getData() {
        // Shown before the request is sent, and dismissed in both the success and the error
        // callback.
        getTipDialog().show();
        // The request body holds the agent number stored under the "user" key, the event type and
        // withdrawType "reward"; Gson serialises it and the result is encoded into the requestData
        // parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("eventNum", type);
        map.put("withdrawType", "reward");
        String toJson = new Gson().toJson(map);
        LogUtils.d(toJson);
        // The outer try catches exceptions raised while Des3Util.encode builds the request
        // parameter.
        try {
            OkGo.<String>post(URLManager.selectActivationward)
                    .params("requestData", Des3Util.encode(toJson))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.d(s);
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply wraps an encoded responseData field, which is decoded
                                // to JSON before any code check.
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                // JsonUtil.checkCode decides whether the decoded text is parsed
                                // into PriceBean; otherwise the message from JsonUtil.getMsg is
                                // shown and the button is greyed.
                                if (JsonUtil.checkCode(decode)) {
                                    //获取数据成功
                                    PriceBean priceBean = new Gson().fromJson(decode, PriceBean.class);
                                    if (priceBean.getCode().equals("0000")) {
                                        //更改数据
                                        try {
                                            PriceBean.ResponseBean responseBean = priceBean.getResponse();
                                            mCount.setText(responseBean.getActivateTotal());
                                            mMoney.setText(responseBean.getCashStandard());
                                            mMoneyed.setText("¥ " + responseBean.getCashBackM() + " 元");
                                            mCounted.setText(responseBean.getCashBackT() + " 台");
                                            // This value drives both the button colour and the
                                            // click handler. For example, "0" gives a grey button,
                                            // while "12.5" gives a blue button and the label "¥
                                            // 12.5 元".
                                            mWithdrawal = responseBean.getWithdrawal();
                                            if (mWithdrawal.equals("0")) {
                                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                            } else {
                                                mBtOut.setBackgroundResource(R.drawable.round_blue_bg);
                                            }
                                            mMoneyti.setText("¥ " + mWithdrawal + " 元");
                                            mCountti.setText(responseBean.getWithdrawalT() + " 台");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                        }
                                    } else {
                                        mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                        ErrorDialogUtil.showDialog(getContext(), priceBean.getMsg());
                                    }
                                } else {
                                    ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(decode));
                                    mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mBtOut != null) {
                                    mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                    ToastUtil.ToastShort(getContext(), "获取失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            // A network failure only shows a toast, leaving mWithdrawal and the
                            // backgrounds as they were.
                            ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog from getContext() on first use, so the first call must happen while the
     * fragment is attached; later calls return the same instance.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view and removes the click listeners; the null checks in the network
        // callbacks depend on this nulling.
        unbinder.unbind();
    }

    /**
     * The detail text opens PriceDetailActivity, passing type as both "type" and "eventNum", posi
     * "0" and withdrawType "reward"; the button asks for confirmation, then posts a withdrawal.
     */
    @OnClick({R.id.tv_detail, R.id.bt_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                //明细页 传的参数
                Intent intent = new Intent(getContext(), PriceDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("posi", "0");
                intent.putExtra("eventNum", type);
                intent.putExtra("withdrawType", "reward");
                startActivity(intent);
                break;
            case R.id.bt_out:
                // Exact string comparison: only the text "0" counts as nothing to withdraw, so a
                // value such as "0.00" would continue to the confirmation dialog.
                if (mWithdrawal.equals("0")) {
                    ToastUtil.ToastShort(getContext(), "没有可提现金额");
                } else {
                    ColorDialog colorDialog = new ColorDialog(getContext());
                    colorDialog.setTitle("提现");
                    colorDialog.setContentText("确定要提现吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(getContext(), R.color.white))
                            .setCancelable(true);
                    colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                                @Override
                                public void onClick(ColorDialog dialog) {
                                    dialog.dismiss();
                                    getTipDialog().show();
                                    // Same body as getData, plus money set to the current
                                    // mWithdrawal, so the amount sent is the one shown by the last
                                    // load.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("agentNum", BaseApplication.get("user", ""));
                                    map.put("eventNum", type);
                                    map.put("withdrawType", "reward");
                                    map.put("money", mWithdrawal);
                                    String toJson = new Gson().toJson(map);
                                    try {
                                        LogUtils.d(Des3Util.encode(toJson));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        OkGo.<String>post(URLManager.withdraw)
                                                .params("requestData", Des3Util.encode(toJson))
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        getTipDialog().dismiss();
                                                        try {
                                                            JSONObject jsonObject1 = new JSONObject(s);
                                                            String decode = Des3Util.decode(jsonObject1.getString("responseData"));
                                                            LogUtils.d(decode);
                                                            JSONObject jsonObject = new JSONObject(decode);
                                                            // The server's msg is shown whatever the code, so
                                                            // both success and failure messages reach the user.
                                                            ToastUtil.ToastShort(getContext(), jsonObject.getString("msg"));
                                                            // On "0000" the button is greyed at once, and
                                                            // getData then reloads the totals, resets
                                                            // mWithdrawal and recolours the button from the new
                                                            // value.
                                                            if (jsonObject.getString("code").equals("0000")) {
                                                                //提现成功
                                                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                                                getData();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            // The dialog was already dismissed at the top of
                                                            // onSuccess; this repeat only covers the failure
                                                            // path.
                                                            getTipDialog().dismiss();
                                                            ToastUtil.ToastShort(getContext(), "操作失败");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Call call, Response response, Exception e) {
                                                        super.onError(call, response, e);
                                                        getTipDialog().dismiss();
                                                        // A network failure leaves mWithdrawal unchanged, so
                                                        // the agent can try the withdrawal again.
                                                        ToastUtil.ToastShort(getContext(), "服务器异常");
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                @Override
                                public void onClick(ColorDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
        }
    }
}
