/*
 * Shows a list of agent entries fetched from the server for one merchant number, switching between
 * a RecyclerView and an empty-state layout depending on the result. The host must call setInfo
 * before the first load, because mercNum and businessType are read only when the request is built
 * and when the adapter is created. A load starts once, the first time the fragment becomes visible
 * after onActivityCreated, and again whenever the adapter reports a change through onFresh.
 * Requests and responses pass through Des3Util, one lazily built loading dialog is shown at the
 * start of each request, and each load that returns a non-empty list replaces the adapter.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ManageAgentAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ManageAgentBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ManageTerminalFragment extends Fragment implements ManageAgentAdapter.onRefreshData{
    Unbinder unbinder;
    RecyclerView mAgentList;
    private String mercNum,businessType;
    private QMUITipDialog tipDialog;
    LinearLayout mLlNone;

    /**
     * Set once the RecyclerView has its layout manager, and cleared by setUserVisibleHint when it
     * starts a load, so later visibility changes don't reload. If the fragment becomes visible
     * before onActivityCreated, nothing loads until a later call with true.
     */
    private boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_terminal_agent,null);
        // Fills mAgentList and mLlNone through ManageTerminalFragment_ViewBinding; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAgentList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            viewCreated = false;
            getAgentInfo();
        }
    }

    /**
     * 获取代理商信息列表
     */
    private void getAgentInfo() {
        getTipDialog().show();
        Map<String,Object> map = new HashMap<>();
        // agentNum comes from the value stored under "user", falling back to an empty string.
        // mercNum is whatever setInfo last set.
        map.put("agentNum", BaseApplication.get("user",""));
        map.put("mercNum",mercNum);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtils.d(json);

        try {
            // The JSON map is encoded with Des3Util and sent as the single form field requestData
            // to URLManager.mercPosUntying. The outer try only catches exceptions raised while
            // building and queuing the request, such as from the encoding, and just prints them.
            OkGo.post(URLManager.mercPosUntying).params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The dialog is dismissed before parsing, so a parse failure does not leave it
                    // on screen. Such failures show the empty view and a message.
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The reply is JSON whose responseData string holds the encoded payload,
                        // which is decoded and then parsed into ManageAgentBean. A missing field
                        // or a bad payload throws and lands in the catch below.
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        LogUtils.d(decode);
                        Gson gson1 = new Gson();
                        ManageAgentBean manageAgentBean = gson1.fromJson(decode, ManageAgentBean.class);
                        // Only the code "0000" takes the list path. Any other code shows the empty
                        // view and the server's msg as a toast, and an empty list also shows the
                        // empty view but without a toast.
                        if (manageAgentBean.getCode().equals("0000")){
                            if (manageAgentBean.getResponse().size() == 0){
                                mLlNone.setVisibility(View.VISIBLE);
                                mAgentList.setVisibility(View.GONE);
                            }else {
                                mLlNone.setVisibility(View.GONE);
                                mAgentList.setVisibility(View.VISIBLE);
                                // A new adapter is built on each non-empty result with this
                                // fragment as its refresh listener, so onFresh from the adapter
                                // reloads and replaces it.
                                ManageAgentAdapter manageAgentAdapter = new ManageAgentAdapter(getContext(),manageAgentBean.getResponse(),businessType);
                                manageAgentAdapter.setonRefreshData(ManageTerminalFragment.this);
                                mAgentList.setAdapter(manageAgentAdapter);
                            }
                        }else {
                            mLlNone.setVisibility(View.VISIBLE);
                            mAgentList.setVisibility(View.GONE);
                            ToastUtil.ToastShort(getContext(),manageAgentBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // mLlNone is null once the view has been unbound, so a failing reply that
                        // arrives after onDestroyView shows nothing.
                        if (mLlNone != null) {
                            mLlNone.setVisibility(View.VISIBLE);
                            mAgentList.setVisibility(View.GONE);
                            ToastUtil.ToastShort(getContext(),"服务器异常");
                        }
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(getContext(),"服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on first use and reused for every request, so the instance that is shown is the same
     * one later dismissed. It can't be cancelled by an outside touch or the back key, so only a
     * reply or an error closes it.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }

        return tipDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the values without loading; the next load picks them up.
     */
    public void setInfo(String mercNum, String businessType) {
        this.mercNum = mercNum;
        this.businessType = businessType;
    }

    @Override
    public void onFresh() {
        getAgentInfo();
    }
}
