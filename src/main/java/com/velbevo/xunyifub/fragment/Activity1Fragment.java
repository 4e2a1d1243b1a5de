/*
 * Shows the "event" figures once the host activity is created. onActivityCreated shows a loading
 * dialog, posts the stored user value as agentNum to selectActivate, and writes four values from
 * the reply into bound text views. Every onResume separately asks actWithIdCheck whether the price
 * row should be visible. Each of the three rows opens a detail screen and passes the same "event"
 * type string. ButterKnife binds the views in onCreateView and releases them in onDestroyView, so
 * a callback that lands after that finds null view fields.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.AgentPriceActivity;
import com.velbevo.xunyifub.activity.AgentShowActivity;
import com.velbevo.xunyifub.activity.BusinessShowActivity;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.OrderTopBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity1Fragment extends Fragment {
    @BindView(R.id.today_num)
    TextView mTodayNum;
    @BindView(R.id.done_buniss)
    TextView mDoneBuniss;
    @BindView(R.id.yesterday_money)
    TextView mYesterdayMoney;
    @BindView(R.id.month_num)
    TextView mMonthNum;
    @BindView(R.id.img)
    ImageView mImg;
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, which clears
     * the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_agent_show)
    RelativeLayout mRlAgentShow;
    @BindView(R.id.rl_price_show)
    RelativeLayout mRlPriceShow;
    @BindView(R.id.rl_buniss_show)
    RelativeLayout mRlBunissShow;
    private RecyclerView mAgent_lv;
    private TextView mTv_empty;
    /**
     * Created lazily by getTipDialog and reused for every show and dismiss in this fragment
     * instance.
     */
    private QMUITipDialog tipDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        View view = View.inflate(getContext(), R.layout.layout_activity1, null);
        // Binding happens before the view is returned, so the @BindView fields and the @OnClick
        // handler are ready before any request callback touches them.
        unbinder = ButterKnife.bind(this, view);

        //initViews
        mAgent_lv = (RecyclerView) view.findViewById(R.id.agent_lv);
        mTv_empty = (TextView) view.findViewById(R.id.tv_empty);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both onSuccess and onError dismiss the dialog, so it stays up only while this request is
        // pending.
        getTipDialog().show();
        // Runs once per onActivityCreated, not on every resume. The "event" type value is the same
        // string passed as the type extra in onViewClicked.
        OkGo.post(URLManager.BASE_URL + "PosActivation/selectActivate.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .params("type", "event")
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        LogUtils.d(s);
                        // JsonUtil.checkCode screens the raw string before Gson sees it. On
                        // failure its message goes to an error dialog and nothing is parsed.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                            return;
                        }
                        OrderTopBean orderTopBean = new Gson().fromJson(s, OrderTopBean.class);
                        // The parsed code is checked again. Only "0000" fills the figures; any
                        // other code shows the reply's msg in an error dialog.
                        if (orderTopBean.getCode().equals("0000")) {

                            // Catches failures such as a missing response or activate object, or
                            // view fields already cleared by unbind. The previous text then stays
                            // in place.
                            try {
                                OrderTopBean.ResponseBean.ActivateBean activate = orderTopBean.getResponse().getActivate();

                                // The getters map to the views as storaged to mTodayNum,
                                // standarded to mDoneBuniss, activation to mYesterdayMoney and
                                // rate to mMonthNum.
                                mTodayNum.setText(activate.getStoraged());
                                mDoneBuniss.setText(activate.getStandarded());
                                mYesterdayMoney.setText(activate.getActivation());
                                mMonthNum.setText(activate.getRate());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ErrorDialogUtil.showDialog(getContext(), orderTopBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        // Any transport or HTTP failure ends in the same fixed server-error toast,
                        // with the dialog already dismissed.
                        ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from a detail screen re-checks
        // the price row.
        getState();
    }

    /**
     * Decides whether the price row is shown, sending only agentNum and type. Code "0000" with
     * response "1" shows it, and "0000" with any other response hides it. A different code leaves
     * the visibility as it was. Unparseable JSON, a missing key or a network error hides it.
     */
    private void getState() {
        OkGo.post(URLManager.BASE_URL + "advance/actWithIdCheck.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .params("type", "event")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("活动1" + s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.getString("code").equals("0000")) {
                                if (obj.getString("response").equals("1")) {
                                    // Each setVisibility is wrapped because the reply can arrive
                                    // after onDestroyView has unbound the view fields.
                                    try {
                                        mRlPriceShow.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        mRlPriceShow.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                mRlPriceShow.setVisibility(View.GONE);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            mRlPriceShow.setVisibility(View.GONE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. OkGo callbacks still pending run afterwards, which is why they
        // guard their view access.
        unbinder.unbind();
    }

    /**
     * Each of the three bound ids has a case, so the intent always has a target class before
     * startActivity.
     */
    @OnClick({R.id.rl_agent_show, R.id.rl_buniss_show, R.id.rl_price_show})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_agent_show:
                intent.putExtra("type", "event");
                intent.setClass(getContext(), AgentShowActivity.class);
                break;
            case R.id.rl_buniss_show:
                intent.putExtra("type", "event");
                intent.setClass(getContext(), BusinessShowActivity.class);
                break;
            case R.id.rl_price_show:
                intent.putExtra("type", "event");
                intent.setClass(getContext(), AgentPriceActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Built on first use with getContext(), so the first call must come while the fragment is
     * attached. Later calls return the same dialog.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null)
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        return tipDialog;
    }
}
