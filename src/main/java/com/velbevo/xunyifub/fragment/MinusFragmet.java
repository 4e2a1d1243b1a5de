/*
 * Shows one list of negative-profit records fetched from the server. onCreateView inflates the
 * layout and finds the list and the empty-state view; onActivityCreated sets a vertical layout
 * manager and starts getData. getData sends the stored agent number and type as JSON, encrypted
 * with Des3Util under requestData, and shows a loading dialog while waiting. On success it
 * decrypts responseData, parses MinusProfitBean and either fills a MinusAdapter or shows the empty
 * view. type comes from setType and is kept across recreation through the saved state bundle.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MinusAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.MinusProfitBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 负利润提醒: the agents (type 0) or merchants (type 1) of this agent with a negative profit.
 */
public class MinusFragmet extends Fragment {
    /**
     * Both views are set in onCreateView and nulled in onDestroyView; the response callback checks
     * mMinusList for null to tell whether the view still exists.
     */
    RecyclerView mMinusList;
    LinearLayout mLlNone;
    /**
     * Built lazily by getTipDialog and reused for every request.
     */
    private QMUITipDialog tipDialog;
    /**
     * Sent as the request's type and passed to MinusAdapter; it stays 0 unless setType or saved
     * state gives another value.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_minus, null);
        mMinusList = (RecyclerView) view.findViewById(R.id.minus_list);
        mLlNone = (LinearLayout) view.findViewById(R.id.ll_none);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager is set here, before getData, so it is in place when the callback
        // attaches the adapter.
        mMinusList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getData();
    }

    private void getData() {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        // The agent number is read from BaseApplication storage under "num"; if it is absent, an
        // empty string is sent.
        params.put("agentNum", BaseApplication.get("num", ""));
        // Sent as text, so type 1 becomes "1".
        params.put("type", "" + type);
        try {
            // The whole parameter map becomes one JSON string, is encrypted, and travels as the
            // single requestData form field; an exception from encoding is caught below and only
            // logged.
            OkGo.<String>post(URLManager.negativeProfitDetails)
                    .params("requestData", Des3Util.encode(new Gson().toJson(params)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            // The dialog is dismissed before the null check, so it closes even
                            // when the view was destroyed while waiting.
                            getTipDialog().dismiss();
                            // mMinusList is null after onDestroyView, so a late response is
                            // dropped without touching any view.
                            if (mMinusList == null) {
                                return;
                            }
                            try {
                                // The body is JSON whose responseData string is encrypted; it is
                                // decrypted before Gson parses the bean, and any parse or decrypt
                                // failure falls into the catch below with a generic toast.
                                String decode = Des3Util.decode(new JSONObject(body).getString("responseData"));
                                MinusProfitBean bean = new Gson().fromJson(decode, MinusProfitBean.class);
                                // "0000" is the only code treated as success; any other code shows
                                // the server's msg as a toast and leaves the views as they were.
                                if (bean.getCode().equals("0000")) {
                                    List<MinusProfitBean.ResponseBean> list = bean.getResponse();
                                    // A null list counts as empty, so the empty view is shown
                                    // instead of an adapter with no data.
                                    boolean empty = list == null || list.isEmpty();
                                    mLlNone.setVisibility(empty ? View.VISIBLE : View.GONE);
                                    mMinusList.setVisibility(empty ? View.GONE : View.VISIBLE);
                                    if (!empty) {
                                        // A fresh adapter is built for each response and given the
                                        // same type that was sent in the request.
                                        MinusAdapter adapter = new MinusAdapter(getContext(), type);
                                        adapter.setData(list);
                                        mMinusList.setAdapter(adapter);
                                    }
                                } else {
                                    ToastUtil.ToastShort(getContext(), bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(getContext(), "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On failure the dialog is closed and a toast shown; an exception from
                            // either step is only logged.
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(getContext(), "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the callback's null check detect a destroyed view.
        mMinusList = null;
        mLlNone = null;
    }

    /**
     * Built on first use with getContext(), so the first call needs the fragment to be attached.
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

    /**
     * Takes effect only if called before onActivityCreated, because getData reads type there.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored fragment takes type from the bundle; the current value is the fallback
            // when the key is missing.
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment recreated by the system requests the same type again.
        outState.putInt("type", type);
    }
}
