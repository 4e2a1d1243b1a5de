/*
 * Shows the "elecSign" figures, deferring the load until the page is first visible to the user.
 * onActivityCreated raises isViewCreated, and the next setUserVisibleHint(true) consumes it. That
 * hint shows a loading dialog, fetches four values from selectActivate and runs getState for the
 * price row. After that, each onResume calls getState again on its own. The three rows open detail
 * screens with the "elecSign" type extra, matching the type sent in both requests.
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

public class Activity3Fragment extends Fragment {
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
    /**
     * Created in onCreateView and released in onDestroyView, which sets the bound view fields back
     * to null.
     */
    Unbinder unbinder;
    private RecyclerView mAgent_lv;
    private TextView mTv_empty;
    /**
     * One-shot flag for the deferred load. Example: onActivityCreated sets true, onResume skips
     * getState, then a visible hint runs both requests and sets false; every later onResume calls
     * getState. Recreating the view sets it true again, so the figures reload on the next visible
     * hint.
     */
    public boolean isViewCreated = false;
    /**
     * Built lazily by getTipDialog and shared by every show and dismiss in this fragment instance.
     */
    private QMUITipDialog tipDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the container's layout parameters are not applied to the inflated
        // root.
        View view = View.inflate(getContext(), R.layout.layout_activity3, null);
        // Bound before return so the @BindView fields and the @OnClick handler exist before any
        // lifecycle callback or reply uses them.
        unbinder = ButterKnife.bind(this, view);

        //initViews
        mAgent_lv = (RecyclerView) view.findViewById(R.id.agent_lv);
        mTv_empty = (TextView) view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires both a visible page and a created view. Clearing the flag right away makes this
        // branch run at most once per created view.
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;
            getTipDialog().show();
            // Same endpoint as the other activity fragments, with type "elecSign". The dialog
            // shown just before is dismissed in both callbacks.
            OkGo.post(URLManager.BASE_URL + "PosActivation/selectActivate.action")
                    .params("agentNum", BaseApplication.get("user", ""))
                    .params("type", "elecSign")
                    .params("telephone", "android")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            // A reply failing JsonUtil.checkCode shows its message in an error
                            // dialog and is not parsed.
                            if (!JsonUtil.checkCode(s)) {
                                ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                                return;
                            }
                            // One try covers Gson parsing, a missing response or activate object,
                            // and view fields cleared by unbind; all are only logged.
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
                                    // A non-"0000" parsed code is shown as a short toast with the
                                    // reply's msg.
                                    ToastUtil.ToastShort(getContext(), orderTopBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                        }
                    });
            // Started without waiting for the figures request. The replies can arrive in either
            // order since each changes different views.
            getState();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arms the deferred load. It is not started here, because the page may not be visible yet.
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the flag is still true, the first visible load has not happened, and it will call
        // getState itself. Skipping avoids a duplicate request.
        if (!isViewCreated) {
            try {
                getState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only "0000" with response "1" shows the price row, and "0000" with any other response hides
     * it. Another code leaves the visibility unchanged. A JSON error or a missing key hides it.
     */
    private void getState() {
        OkGo.post(URLManager.BASE_URL + "advance/actWithIdCheck.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .params("type", "elecSign")
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("活动3" + s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.getString("code").equals("0000")) {
                                if (obj.getString("response").equals("1")) {
                                    // Wrapped because the reply can arrive after onDestroyView has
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
                            // An unparseable reply, or one without code or response, counts as not
                            // allowed and hides the row.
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

                        // A null check guards the row here, since the error can arrive after the
                        // view was unbound.
                        if (mRlPriceShow != null) {
                            mRlPriceShow.setVisibility(View.GONE);
                        }
                        ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding. Replies still pending afterwards rely on their guards.
        unbinder.unbind();
    }

    /**
     * Each of the three bound ids sets the "elecSign" type and a target class, so startActivity
     * always gets a complete intent.
     */
    @OnClick({R.id.rl_agent_show, R.id.rl_buniss_show, R.id.rl_price_show})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_agent_show:
                intent.putExtra("type", "elecSign");
                intent.setClass(getContext(), AgentShowActivity.class);
                break;
            case R.id.rl_buniss_show:
                intent.putExtra("type", "elecSign");
                intent.setClass(getContext(), BusinessShowActivity.class);
                break;
            case R.id.rl_price_show:
                intent.putExtra("type", "elecSign");
                intent.setClass(getContext(), AgentPriceActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Needs an attached context on its first call. Afterwards it returns the same dialog, so show
     * and dismiss act on one instance.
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
