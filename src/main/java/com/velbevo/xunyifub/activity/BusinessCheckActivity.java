/*
 * Lists business items awaiting review for the logged-in agent. initView shows a tip dialog and
 * calls getData, which posts the agent number as JSON encoded with Des3Util. It then decodes the
 * reply and, on code "0000", shows either the empty view or a fresh BusinessCheckAdapter in the
 * RecyclerView. The adapter calls back onRefreshData, which runs getData again to reload the whole
 * list. Network errors and parse failures are handed to showErr together with the tip dialog.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BusinessCheckAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BusinessCheckBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCheckActivity extends BaseActivity implements BusinessCheckAdapter.RefreshData {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    private BusinessCheckAdapter mBusinessCheckAdapter;
    private List<BusinessCheckBean.ResponseBean> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_check);
        ButterKnife.bind(this);
        // Set before any adapter is attached, so the list lays out vertically from the first load.
        mRlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("业务审核");
        // The dialog stays visible until onSuccess dismisses it or onError hands it to showErr.
        getTipDialog().show();
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The agent number is read from BaseApplication's "user" entry, with an empty string as
        // the default.
        map.put("agentNum", BaseApplication.get("user", ""));
        Gson gson = new Gson();
        String json = gson.toJson(map);

        try {
            // The encoded JSON, a single-key object keyed agentNum, is sent as one form field
            // named requestData.
            OkGo.<String>post(URLManager.mercposAuditingList)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply wraps the encrypted payload in "responseData". A
                                // missing field or a failed decode lands in the catch below, which
                                // shows an error, and the views stay unchanged.
                                String responseData = jsonObject.getString("responseData");
                                //解密返回数据
                                String data = Des3Util.decode(responseData);
                                LogUtils.d(data);

                                // Any code other than "0000" shows msg as a short toast and leaves
                                // the current views as they were. A null code throws here and is
                                // handled by the catch below.
                                BusinessCheckBean businessCheckBean = new Gson().fromJson(data, BusinessCheckBean.class);
                                if (businessCheckBean.getCode().equals("0000")) {
                                    List<BusinessCheckBean.ResponseBean> response1 = businessCheckBean.getResponse();
                                    // An empty list hides the list and its title and shows the
                                    // ll_none view instead.
                                    if (response1.size() == 0) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mRlList.setVisibility(View.GONE);
                                        mTitle.setVisibility(View.GONE);
                                    } else {
                                        mTitle.setVisibility(View.VISIBLE);
                                        mLlNone.setVisibility(View.GONE);
                                        mRlList.setVisibility(View.VISIBLE);
                                        // A new adapter is built on every load, so a refresh
                                        // replaces the list rather than appending to it.
                                        mBusinessCheckAdapter = new BusinessCheckAdapter(mContext);
                                        mBusinessCheckAdapter.setData(response1);
                                        // Registers this activity so the adapter can trigger
                                        // onRefreshData.
                                        mBusinessCheckAdapter.setRefreshData(BusinessCheckActivity.this);
                                        mRlList.setAdapter(mBusinessCheckAdapter);
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, businessCheckBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErr(getTipDialog());
                            }
                        }

                        // Transport failures and error HTTP responses arrive here, and the reply
                        // body is never read.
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
    public void processBusinessWork(Activity mActivity, JSONObject resultData, int flag, String... type) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestFlag, String... type) throws Exception {

    }

    @Override
    public boolean filter() {
        return false;
    }


    /**
     * Both back views finish the activity.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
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
        return null;
    }

    /**
     * Reloads through getData without showing the tip dialog, unlike initView. onSuccess still
     * calls dismiss on that dialog.
     */
    @Override
    public void onRefreshData() {
        //刷新全部数据，重新查询接口
        LogUtils.d("刷新数据");
        getData();
    }
}
