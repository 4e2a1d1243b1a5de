/*
 * Shows the "cusComm" figures, loading them when the page first becomes visible to the user rather
 * than when it is created. onActivityCreated raises isViewCreated. The next
 * setUserVisibleHint(true) consumes that flag, shows a loading dialog, fetches four values from
 * selectActivate and calls getState to set the price row's visibility. Once the flag is cleared,
 * each onResume calls getState alone. The three rows open detail screens with the same "cusComm"
 * type extra.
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

public class Activity2Fragment extends Fragment {
    @BindView(R.id.today_num)
    TextView mTodayNum;
    @BindView(R.id.done_buniss)
    TextView mDoneBuniss;
    @BindView(R.id.yesterday_money)
    TextView mYesterdayMoney;
    @BindView(R.id.month_num)
    TextView mMonthNum;
    @BindView(R.id.rl_agent_show)
    RelativeLayout mRlAgentShow;
    @BindView(R.id.rl_price_show)
    RelativeLayout mRlPriceShow;
    @BindView(R.id.rl_buniss_show)
    RelativeLayout mRlBunissShow;
    @BindView(R.id.img)
    ImageView mImg;
    Unbinder unbinder;
    /**
     * Set by onActivityCreated and cleared by the first visible hint after it. Example: view
     * created (true), onResume skips getState, then the user reaches this page (hint true); both
     * requests run and the flag becomes false. A later onResume then calls getState alone. A
     * visible hint that arrives before onActivityCreated loads nothing.
     */
    public boolean isViewCreated = false;
    private RecyclerView mAgent_lv;
    private TextView mTv_empty;
    private QMUITipDialog tipDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        View view = View.inflate(getContext(), R.layout.layout_activity2, null);
        //initViews
        mAgent_lv = (RecyclerView) view.findViewById(R.id.agent_lv);
        mTv_empty = (TextView) view.findViewById(R.id.tv_empty);

        // Binding before return makes the @BindView fields and the @OnClick handler ready before
        // any request callback uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewCreated ensures the view exists before requests that write to it. Clearing the
        // flag at once stops later visible hints from reloading the figures.
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;

            //请求网络
            getTipDialog().show();
            // The same endpoint and parameters as the other activity fragments; only the type
            // value "cusComm" differs.
            OkGo.post(URLManager.BASE_URL + "PosActivation/selectActivate.action")
                    .params("agentNum", BaseApplication.get("user", ""))
                    .params("type", "cusComm")
                    .params("telephone", "android")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            // A response failing JsonUtil.checkCode shows its message in an error
                            // dialog and skips parsing.
                            if (!JsonUtil.checkCode(s)) {
                                ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                                return;
                            }
                            // Parsing and view updates share one try, so a malformed body, a
                            // missing activate object or cleared view fields are only logged.
                            try {
                                System.out.println(s);
                                OrderTopBean orderTopBean = new Gson().fromJson(s, OrderTopBean.class);
                                if (orderTopBean.getCode().equals("0000")) {

                                    OrderTopBean.ResponseBean.ActivateBean activate = orderTopBean.getResponse().getActivate();

                                    // Mapping is storaged to mTodayNum, standarded to mDoneBuniss,
                                    // activation to mYesterdayMoney and rate to mMonthNum.
                                    mTodayNum.setText(activate.getStoraged());
                                    mDoneBuniss.setText(activate.getStandarded());
                                    mYesterdayMoney.setText(activate.getActivation());
                                    mMonthNum.setText(activate.getRate());
                                } else {
                                    // Here a non-"0000" parsed code is reported as a short toast,
                                    // while a checkCode failure above uses a dialog.
                                    ToastUtil.ToastShort(getContext(), orderTopBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                            getTipDialog().dismiss();
                        }
                    });
            // Starts right after the figures request without waiting for it. The two replies may
            // arrive in either order because they change different views.
            getState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A flag still true means the first visible load has not run yet, and that load calls
        // getState itself. Skipping here avoids a duplicate request. The try covers only the
        // synchronous request setup.
        if (!isViewCreated) {
            try {
                getState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code "0000" with response "1" shows the price row, and "0000" with any other response hides
     * it. Another code leaves it unchanged. Bad JSON, a missing key or a network error hides it.
     */
    private void getState() {
        OkGo.post(URLManager.BASE_URL + "advance/actWithIdCheck.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .params("type", "cusComm")
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println(s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.getString("code").equals("0000")) {
                                if (obj.getString("response").equals("1")) {
                                    // Guards against replies that arrive after onDestroyView has
                                    // unbound the view fields.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arms the one-shot load for the next visible hint. This runs again whenever the view is
        // recreated, so a recreated page reloads its figures when it becomes visible.
        isViewCreated = true;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Callbacks still in flight rely on their try blocks to avoid
        // failing on them.
        unbinder.unbind();
    }

    /**
     * All three bound ids have a case, so the intent always has a target class before
     * startActivity.
     */
    @OnClick({R.id.rl_agent_show, R.id.rl_buniss_show, R.id.rl_price_show})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_agent_show:
                intent.putExtra("type", "cusComm");
                intent.setClass(getContext(), AgentShowActivity.class);

                break;
            case R.id.rl_buniss_show:
                intent.putExtra("type", "cusComm");
                intent.setClass(getContext(), BusinessShowActivity.class);
                break;
            case R.id.rl_price_show:
                intent.putExtra("type", "cusComm");
                intent.setClass(getContext(), AgentPriceActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Created once per fragment instance on first use, which needs an attached context, then
     * reused by every show and dismiss.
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
