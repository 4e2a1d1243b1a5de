/*
 * Shows one agent's or merchant's transaction breakdown for a date range read from the launching
 * Intent, with a search box that filters the rows on screen. onCreate binds the layout, initView
 * copies the Intent extras into fields and installs the search watcher, and requestData then posts
 * those fields to the server. A successful reply fills mList and the two server totals, which the
 * watcher later uses as its unfiltered source and as the totals to show when every row matches.
 * The watcher does nothing until an adapter exists, which happens only after a successful load
 * with at least one row.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.TransDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.TransDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易明细
 */

public class TransDetailActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    TextView mBusinessLicNameTag;
    TextView mEtBusinessRegName;
    TextView mBusinessLicNumTag;
    TextView mEtBusinessRegNumber;
    EditText mEtSearch;
    TextView mTopCount;
    TextView mTvMoney;
    LinearLayout mTv_empty;
    LinearLayout mSearchTop;
    RecyclerView mDetailList;
    ImageView mIvDelete;
    /**
     * Full row list from the last successful reply; the search filter reads from this and never
     * changes it, passing subsets to the adapter instead.
     */
    private List<TransDetailBean.ResponseBean.ListBean> mList;
    private TransDetailAdapter mTransDetailAdapter;
    /**
     * This and mSumAmount cache the server totals for the filter to show when the search matches
     * every row; both are set only when the reply has at least one row.
     */
    private String mTransSumCount;

    /**
     * Request parameters copied from the Intent in initView and sent unchanged by requestData;
     * mNum is sent as selAgentNum and mPay_type as mercFeeType.
     */
    private String mNum;
    private String mStart;
    private String mEnd;
    private String mType;
    private String mCardType;
    private String mSumAmount;
    private String mPay_type;
    private String mWitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_detail);
        // Binding must follow setContentView so the views exist, and initView must run before
        // requestData because the request reads the fields initView fills from the Intent.
        ButterKnife.bind(this);
        initView();
        try {
            requestData(0, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mNum = intent.getStringExtra("num");
        mStart = intent.getStringExtra("start");
        mEnd = intent.getStringExtra("end");
        mType = intent.getStringExtra("type");
        // Only the exact value "agent" selects the agent title and hint; any other type gets the
        // merchant ones.
        if (mType.equals("agent")) {
            mTopTitle.setText("代理交易明细");
            mEtSearch.setHint("请输入代理编号/代理名称");
        } else {
            mEtSearch.setHint("请输入商户编号/商户名称");
            mTopTitle.setText("商户交易明细");
        }
        mCardType = intent.getStringExtra("cardType");
        mPay_type = intent.getStringExtra("pay_type");
        mWitType = intent.getStringExtra("witType");
        mEtBusinessRegName.setText(name);
        mEtBusinessRegNumber.setText(mNum);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the box holds text, so clearing it through
                // iv_delete also hides the icon.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                // Null until requestData has loaded at least one row, so typing before then
                // changes only the icon.
                if (mTransDetailAdapter != null) {
                    List<TransDetailBean.ResponseBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        String n = mList.get(i).getName();
                        String nu = mList.get(i).getNum();
                        // Case-sensitive substring match on either name or number, and empty text
                        // matches every row; for example, typing 12 keeps rows named A12 or
                        // numbered 3120.
                        if (n.contains(s) || nu.contains(s)) {
                            list.add(mList.get(i));
                        }
                    }
                    // When every row matches, as with empty text, the cached server totals are
                    // shown rather than a recomputed sum.
                    if (list.size() == mList.size()) {
                        mTvMoney.setText("总交易额  " + mSumAmount + "元");
                        mTopCount.setText("总交易笔数：" + mTransSumCount + "笔");
                    } else if (list.size() != 0) {
                        // Sums only the matched rows: amounts 10.5 and 2 with counts 3 and 1 show
                        // 12.50 and 4. A row whose amount or count fails to parse is left out of
                        // that total only, and the other rows still count.
                        double sum = 0;
                        int count = 0;
                        try {
                            for (TransDetailBean.ResponseBean.ListBean listBean : list) {
                                try {
                                    sum = sum + Double.parseDouble(listBean.getTransAmount());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    count = count + Integer.parseInt(listBean.getTransCount());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            DecimalFormat df = new DecimalFormat("0.00");
                            mTvMoney.setText("总交易额  " + df.format(sum) + "元");
                            mTopCount.setText("总交易笔数：" + count + "笔");
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvMoney.setText("总交易额  " + list.get(0).getTransAmount() + "元");
                            mTopCount.setText("总交易笔数：" + list.size() + "笔");
                        }
                    } else {
                        mTvMoney.setText("总交易额  0.00元");
                        mTopCount.setText("总交易笔数：0笔");
                    }
                    // The adapter receives a new list each time, so mList keeps the full set for
                    // the next keystroke.
                    mTransDetailAdapter.setList(list);
                    mTransDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Receives clicks for both bound buttons; clearing the search text fires afterTextChanged,
     * which restores the full list and totals.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
        }
    }

    /**
     * Does nothing; this screen handles its reply inside the StringCallback built in requestData.
     */
    @Override
    public void processBusinessWork(Activity mActivity, JSONObject jsonObj, int requestFlag, String... params) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestFlag, String... params) throws IOException {
        // The tip dialog stays up until onSuccess dismisses it or onError hands it to showErr.
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        // agentNum comes from the stored "user" value, defaulting to an empty string.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("selAgentNum", mNum);
        map.put("startTime", mStart);
        map.put("type", mType);
        map.put("endTime", mEnd);
        map.put("cardType", mCardType);
        map.put("mercFeeType", mPay_type);
        map.put("witType", mWitType);
        final Gson gson = new Gson();
        final String json = gson.toJson(map);
        LogUtils.d(json);

        try {
            // The whole parameter map travels as one JSON string, passed through Des3Util.encode
            // and sent as the single form field requestData.
            OkGo.<String>post(URLManager.transListDetails)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // The reply wraps its payload in a responseData field that must go
                                // through Des3Util.decode before Gson can parse it into
                                // TransDetailBean.
                                String data = jsonObject.getString("responseData");
                                String responseData = "";
                                responseData = Des3Util.decode(data);
                                Log.d(TAG, "onSuccess: " + responseData);
                                TransDetailBean transDetailBean = gson.fromJson(responseData, TransDetailBean.class);
                                // Only code "0000" leads to the list and totals being shown; any
                                // other code shows the reply's msg as a short toast and leaves the
                                // screen as it was.
                                if (transDetailBean.getCode().equals("0000")) {
                                    mList = transDetailBean.getResponse().getList();
                                    mTvMoney.setText("总交易额：" + transDetailBean.getResponse().getTransSumAmount() + "元");
                                    mTopCount.setText("总交易笔数：" + transDetailBean.getResponse().getTransSumCount() + "笔");
                                    // An empty list shows the empty view and skips creating the
                                    // adapter, so the search filter stays inactive.
                                    if (mList.size() == 0) {
                                        mDetailList.setVisibility(View.GONE);
                                        mTv_empty.setVisibility(View.VISIBLE);
                                    } else {
                                        mTv_empty.setVisibility(View.GONE);
                                        mDetailList.setVisibility(View.VISIBLE);
                                        mSumAmount = transDetailBean.getResponse().getTransSumAmount();
                                        mTransSumCount = transDetailBean.getResponse().getTransSumCount();
                                        // Each successful load builds a new layout manager and
                                        // adapter, replacing any from an earlier load.
                                        mDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                        mTransDetailAdapter = new TransDetailAdapter(mContext);
                                        mTransDetailAdapter.setList(mList);
                                        mDetailList.setAdapter(mTransDetailAdapter);
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, transDetailBean.getMsg());
                                }

                            } catch (Exception e) {
                                // Any parse or decode failure is only printed; the dialog was
                                // already dismissed above, so the screen keeps its current state.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The list hides and the empty view shows after an error.
                            showErr(getTipDialog());
                            mDetailList.setVisibility(View.GONE);
                            mTv_empty.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
