/*
 * Shows the detail of one profit payout or advance record. initView reads externalId, title and
 * money from the launching Intent and posts an encoded request keyed by externalId and the stored
 * agent number. It then fills the text views and the POS list from the decoded reply. All of this
 * runs once from onCreate, after ButterKnife.bind, because the reply callback writes straight into
 * the bound views. The amount shown at the top comes from the Intent, not from the reply.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AdvanceDetailMoneyAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AdvanceDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.JsonUtil;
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
 * 分润发放，预支
 */
public class AdvanceDetailMoneyActivity extends BaseActivity {


    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call has run.
     */
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_money)
    TextView tvTopMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_request_time)
    TextView tvRequestTime;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_headbank)
    TextView tvHeadbank;
    @BindView(R.id.tv_headbranch)
    TextView tvHeadbranch;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_checkTime)
    TextView tvCheckTime;
    @BindView(R.id.rl_pos_list)
    RecyclerView rlPosList;
    /**
     * Title passed by the caller in the "title" extra; shown in the toolbar and handed on to the
     * list adapter.
     */
    private String mTitle;
    /**
     * Amount from the "money" extra, shown with a leading plus sign only when the request
     * succeeds, e.g. "12.50" is displayed as "+12.50".
     */
    private String mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_detail_money);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Left empty: this screen makes its single request directly in initView, not through the base
     * class's requestData path.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int tag, String... params) throws IOException, JSONException {

    }

    @Override
    public void requestData(int tag, String... params) throws Exception {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String externalId = intent.getStringExtra("externalId");
        mTitle = intent.getStringExtra("title");
        topTitle.setText(mTitle);
        // Vertical list with nested scrolling turned off, so it moves with its enclosing layout
        // instead of scrolling on its own.
        rlPosList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlPosList.setNestedScrollingEnabled(false);
        mMoney = intent.getStringExtra("money");
        // Loading dialog shown before the request; both onSuccess and onError dismiss it.
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("externalId", externalId);
        // agentNum is read from BaseApplication under the "user" key, with "" passed as the
        // default.
        map.put("agentNum", BaseApplication.get("user", ""));
        Gson gson = new Gson();
        // The map is serialized to a JSON object with externalId and agentNum keys and sent, after
        // Des3Util.encode, as the single requestData form field.
        String json = gson.toJson(map);
        try {
            OkGo.<String>post(URLManager.advanceDatils)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply wraps its payload in responseData, which must be
                                // decoded with Des3Util.decode before it can be parsed into
                                // AdvanceDetailBean.
                                String data = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(data);
                                JsonUtil.i("---", decode);
                                AdvanceDetailBean bean = new Gson().fromJson(decode, AdvanceDetailBean.class);
                                // Only code "0000" fills the screen; any other code shows the
                                // server's msg as a short toast and leaves the detail views as
                                // they were.
                                if (bean.getCode().equals("0000")) {
                                    AdvanceDetailBean.ResponseBean response1 = bean.getResponse();
                                    tvTopMoney.setText("+" + mMoney);
                                    tvStatus.setText(response1.getStatus());
                                    tvRequestTime.setText(response1.getCreateTime());
                                    tvCard.setText(response1.getAccountNo());
                                    tvName.setText(response1.getAccountName());
                                    tvHeadbank.setText(response1.getHeadBankname());
                                    tvHeadbranch.setText(response1.getBankName());
                                    AdvanceDetailMoneyAdapter adapter = new AdvanceDetailMoneyAdapter(mContext);
                                    final List<AdvanceDetailBean.ResponseBean.PosListBean> mlist = response1.getPosList();
                                    // An empty POS list hides the RecyclerView instead of
                                    // attaching an adapter with no rows; otherwise the adapter
                                    // gets the list and the title before it is attached.
                                    if (mlist.size() == 0) {
                                        rlPosList.setVisibility(View.GONE);
                                    } else {
                                        rlPosList.setVisibility(View.VISIBLE);
                                        adapter.setData(mlist);
                                        adapter.setTitle(mTitle);
                                        rlPosList.setAdapter(adapter);
                                    }


                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }

                        }

                        // Network or HTTP failure: dismisses the loading dialog and shows a
                        // server-error toast; the inner try keeps a failing dismiss from escaping
                        // the callback.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back container and its icon both close the screen.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
        }
    }
}
