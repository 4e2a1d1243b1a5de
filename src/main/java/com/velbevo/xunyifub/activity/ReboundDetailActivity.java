/*
 * Shows a searchable list of unbind records for the current agent, loaded from a server endpoint.
 * onCreate inflates the layout, binds views, then calls initView, which sets up the list and
 * triggers the first load. getData sends agentNum plus the current posNum as Des3Util-encoded
 * JSON. It decodes the reply, and on success installs a fresh ReboundDetailAdapter. The search
 * field keeps posNum in step with its text, but a new request is sent only on the keyboard's
 * search action.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ReboundDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ReboundDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解绑记录
 */
public class ReboundDetailActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    RecyclerView mRlList;
    EditText mEtSearch;
    ImageView mIvDelete;

    /**
     * Mirror of the search box text, written on every edit and read by getData; it is empty for
     * the first load.
     */
    public String posNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife.bind, which looks views up from the decor view;
        // initView runs after binding because it uses the bound fields.
        setContentView(R.layout.activity_rebound_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("解绑记录");
        // The layout manager is set before getData so the adapter installed on success has a
        // manager to lay out with.
        mRlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // First load runs with posNum still empty.
        getData();

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a request; returning false leaves the editor's
                // own handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                }

                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only records the text; typing alone never sends a request.
                posNum = s.toString();
            }
        });

    }

    private void getData() {
        // The tip dialog stays up until onSuccess or onError dismisses or replaces it.
        getTipDialog().show();
        Map<String, Object> map = new HashMap<>();
        // agentNum comes from the application store under key "user", defaulting to empty when
        // unset.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("posNum", posNum);
        String json = new Gson().toJson(map);
        try {
            // The whole JSON body travels encrypted in a single "requestData" form parameter.
            OkGo.<String>post(URLManager.mercposRemoveList)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            // The dialog is dismissed before parsing, so a parse failure is
                            // reported through showErr afterwards.
                            getTipDialog().dismiss();
                            try {
                                JSONObject json = new JSONObject(response);
                                // The reply is JSON whose "responseData" string is itself
                                // Des3Util-encoded JSON.
                                String responseData = Des3Util.decode(json.getString("responseData"));
                                LogUtils.d(responseData);
                                ReboundDetailBean bean = new Gson().fromJson(responseData, ReboundDetailBean.class);
                                // Only code "0000" counts as success; a null code throws here and
                                // is reported through the catch below.
                                if (bean.getCode().equals("0000")) {
                                    List<ReboundDetailBean.ResponseBean> response2 = bean.getResponse();
                                    // Each successful search builds a new adapter, replacing the
                                    // previous list wholesale rather than appending.
                                    ReboundDetailAdapter adapter = new ReboundDetailAdapter(mContext, response2);
                                    mRlList.setAdapter(adapter);
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErr(getTipDialog());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network or HTTP failures share the same error path as parse
                            // failures.
                            showErr(getTipDialog());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The binding wires clicks only for top_back_tv and top_back_btn, and both close the screen;
     * any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public Dialog getDialog() {
        // Base-class hooks below are left inert; this screen does its networking in getData
        // instead.
        return null;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int requestCode, String... keys) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestCode, String... encryption) throws Exception {

    }

    @Override
    public boolean filter() {
        // Returns false for the base-class filter check.
        return false;
    }
}
