/*
 * Shows the standard-withdrawal summary for one event type and lets the user withdraw the
 * available amount. The type string, set through setType or restored from saved state, keys every
 * request. The fee lookup sends it with "-2" appended. getData and the withdraw call send it as
 * eventNum inside a JSON map encoded with Des3Util. getData fills the count and money views and
 * stores mWithdrawal, which sets the button colour and decides whether the confirm dialog opens.
 * Loading starts in onActivityCreated and again from setUserVisibleHint once isViewCreated is set;
 * a successful withdrawal calls getData again.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Price2Fragment extends Fragment {
    /**
     * The framework recreates fragments through this no-argument constructor, so after recreation
     * type is only available again through the bundle read in onCreate.
     */
    public Price2Fragment() {
    }

    /**
     * Set true in onActivityCreated and cleared the first time setUserVisibleHint(true) loads, so
     * repeated visible hints do not refetch until onActivityCreated runs again.
     */
    public boolean isViewCreated = false;

    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.moneyed)
    TextView mMoneyed;
    @BindView(R.id.counted)
    TextView mCounted;
    @BindView(R.id.moneyti)
    TextView mMoneyti;
    @BindView(R.id.tv_itle)
    TextView tv_itle;
    @BindView(R.id.countti)
    TextView mCountti;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.bt_out)
    Button mBtOut;
    @BindView(R.id.ll_bg)
    RelativeLayout mLlBg;
    /**
     * Filled by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls
     * every bound view field.
     */
    Unbinder unbinder;
    /**
     * Event key sent in every request and passed to the detail screen; setBg recognises "cusComm",
     * "elecSign" and "event".
     */
    private String type;
    private QMUITipDialog tipDialog;
    /**
     * Starts as "0", so tapping bt_out before getData succeeds only shows the no-amount toast. The
     * check is a text comparison, so only the exact string "0" counts as nothing to withdraw.
     */
    private String mWithdrawal = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container arguments are not used; the layout is inflated with no
        // parent.
        View view = View.inflate(getContext(), R.layout.layout_price1, null);

        // Binding has to happen here, because onActivityCreated runs later and writes to tv_itle
        // and mTvDetail.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Should be called before the fragment reaches onActivityCreated, since getData sends type as
     * eventNum there.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the current value when the bundle has no "type" key.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so type survives recreation through the empty
        // constructor.
        outState.putString("type", type);
    }

    //懒加载处理
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the fragment becomes visible after onActivityCreated has set
        // isViewCreated. The flag is cleared before the requests are sent, so they go out at most
        // once per view creation.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;

            getFee();//获取手续费
            getData();//获取提现信息
        }
    }

    private void getFee() {
        // Sent as plain form parameters with no Des3Util encoding. msgType is type plus "-2", so
        // "event" becomes "event-2".
        PostRequest stringPostRequest = OkGo.post(URLManager.agentFeeShow).params("msgType", type + "-2")
                .params("msgFrom", "app_hxagent")
                .params("telephone", "android");
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A code of "0000" means success, and the response field is shown as
                            // the fee text.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Guarded for the same reason: tv_fee may already be null when the error arrives.
                try {
                    tv_fee.setText("获取失败");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks matching drawables for the background and the button from type; any other value leaves
     * both backgrounds as they were.
     */
    private void setBg() {
        switch (type) {
            case "cusComm":
                mLlBg.setBackgroundResource(R.drawable.order2_bg);
                mBtOut.setBackgroundResource(R.drawable.bt_order2_bg);
                break;
            case "elecSign":
                mLlBg.setBackgroundResource(R.drawable.order3_bg);
                mBtOut.setBackgroundResource(R.drawable.bt_order3_bg);
                break;
            case "event":
                mLlBg.setBackgroundResource(R.drawable.order1_bg);
                mBtOut.setBackgroundResource(R.drawable.bt_order1_bg);
                break;
        }
    }

    /**
     * Shows the loading dialog, posts the Des3Util-encoded JSON as requestData, then decodes the
     * reply's responseData with Des3Util.decode before parsing it.
     */
    private void getData() {
        getTipDialog().show();
        //第一步 创建HashMap 对象
        HashMap<String, String> map = new HashMap<String, String>();

        //  1. 编写代理号等必有参数
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("eventNum", type);
        map.put("withdrawType", "standard");

        //JSON字符串
        String jsonResult = new Gson().toJson(map);
        LogUtils.d(jsonResult);
        // 2. 编写URL
        try {
            PostRequest stringPostRequest = OkGo.post(URLManager.selectActivationward)
                    .params("requestData", Des3Util.encode(jsonResult));
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    System.out.println(s);
                    // Dismissed before any check, so the dialog closes on every success path,
                    // including the early returns.
                    getTipDialog().dismiss();
                    try {
                        String info = new JSONObject(s).getString("responseData");
                        String decode = Des3Util.decode(info);
                        LogUtils.d(decode);

                        // If JsonUtil.checkCode rejects the decoded reply, an error dialog shows
                        // JsonUtil.getMsg and the button turns grey; mWithdrawal keeps its
                        // previous value.
                        if (!JsonUtil.checkCode(decode)) {
                            ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(decode));
                            mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                            return;
                        }
                        PriceBean priceBean = new Gson().fromJson(decode, PriceBean.class);
                        // A second check, on the code of the Gson-parsed bean; any other code
                        // greys the button and toasts the server message.
                        if (priceBean.getCode().equals("0000")) {
                            try {
                                PriceBean.ResponseBean response1 = priceBean.getResponse();
                                mCount.setText(response1.getActivateTotal());
                                mMoney.setText(response1.getCashStandard());
                                // For example, a cashBackM of "12.5" is shown as "¥ 12.5 元".
                                mMoneyed.setText("¥ " + response1.getCashBackM() + " 元");
                                mCounted.setText(response1.getCashBackT() + " 台");
                                // Stored before the colour choice, and later read by the click
                                // handler and sent as money by the withdraw request.
                                mWithdrawal = response1.getWithdrawal();
                                if (mWithdrawal.equals("0")) {
                                    mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                } else {
                                    mBtOut.setBackgroundResource(R.drawable.round_blue_bg);
                                }
                                mMoneyti.setText("¥ " + mWithdrawal + " 元");
                                mCountti.setText(response1.getWithdrawalT() + " 台");
                            } catch (Exception e) {
                                e.printStackTrace();
                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                            }
                        } else {
                            mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                            ToastUtil.ToastShort(getContext(), priceBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(getContext(), "获取失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On a network error only the toast and the dismissal happen; the views and
                    // mWithdrawal are left as they were.
                    ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    getTipDialog().dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These labels are set in code, overriding whatever text layout_price1 holds.
        tv_itle.setText("达标总数量");
        mTvDetail.setText("达标明细");
        // Set before the visibility check, so a later setUserVisibleHint(true) can trigger
        // loading.
        isViewCreated = true;
        // The fee is fetched here only if the fragment is already visible, while getData below
        // runs either way.
        if (getUserVisibleHint()) {
            getFee();//获取手续费
        }
        getData();
    }

    /**
     * Builds one loading dialog on first use and reuses it for getData and the withdrawal.
     * getContext must be non-null at that first call.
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

        //解绑
        unbinder.unbind();
    }


    @OnClick({R.id.bt_out, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                // Same exact "0" text test as in getData; any other value opens the confirmation
                // dialog.
                if (mWithdrawal.equals("0")) {
                    ToastUtil.ToastShort(getContext(), "没有可提现金额");
                } else {
                    final com.velbevo.xunyifub.view.colordialog.ColorDialog dialog = new
                            com.velbevo.xunyifub.view.colordialog.ColorDialog(getContext());
                    dialog.setTitle("提现");
                    dialog.setContentText("确定要提现吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(getContext(), R.color.white))
                            .setCancelable(true);

                    dialog.setPositiveListener("确定", new com.velbevo.xunyifub.view.colordialog.ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(final com.velbevo.xunyifub.view.colordialog.ColorDialog dialog1) {
                            // The confirmation dialog is closed before the loading dialog appears.
                            dialog1.dismiss();
                            getTipDialog().show();
                            //第一步 创建HashMap 对象
                            HashMap<String, String> map = new HashMap<String, String>();

                            //  1. 编写代理号等必有参数
                            map.put("agentNum", BaseApplication.get("user", ""));
                            map.put("eventNum", type);
                            map.put("withdrawType", "standard");
                            // Sends the amount from the last successful getData, as text.
                            map.put("money", mWithdrawal);

                            //JSON字符串
                            String jsonResult = new Gson().toJson(map);
                            LogUtils.d(jsonResult);
                            // 2. 编写URL
                            try {

                                PostRequest stringPostRequest = OkGo.post(URLManager.withdraw)
                                        .params("requestData", Des3Util.encode(jsonResult));
                                stringPostRequest.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        getTipDialog().dismiss();
                                        try {
                                            String info = new JSONObject(s).getString("responseData");
                                            String decode = Des3Util.decode(info);
                                            LogUtils.d(decode);
                                            JSONObject jsonObject = new JSONObject(decode);
                                            // The server's msg is toasted whatever the code is.
                                            // Only on "0000" is the button greyed and getData run
                                            // again, which reshows the loading dialog and
                                            // refreshes mWithdrawal.
                                            ToastUtil.ToastShort(getContext(), jsonObject.getString("msg"));
                                            if (jsonObject.getString("code").equals("0000")) {
                                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                                getData();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            getTipDialog().dismiss();
                                            ToastUtil.ToastShort(getContext(), "操作失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        getTipDialog().dismiss();
                                        ToastUtil.ToastShort(getContext(), "服务器异常");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeListener("取消", new com.velbevo.xunyifub.view.colordialog.ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(com.velbevo.xunyifub.view.colordialog.ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }


                break;
            case R.id.tv_detail:
                // The detail screen gets type under both "type" and "eventNum", along with posi
                // "1" and withdrawType "standard", matching what getData sends.
                Intent intent = new Intent(getContext(), PriceDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("posi", "1");
                intent.putExtra("eventNum", type);
                intent.putExtra("withdrawType", "standard");
                startActivity(intent);
                break;
        }
    }
}
