/*
 * Shows the logged-in agent's profit summary and lets the user search profit records for one agent
 * over a date range. On creation, requestData starts three POSTs keyed by the stored "user" agent
 * number. One fills the profit figure, one sets mPUT_type and the stored "put_type" flag behind
 * the right-hand button, and getAdcanceStatus sets mStatus, mMoney and the stored "status" flag
 * behind the left-hand button. onViewClicked keeps each filter choice (dates, card type, witType,
 * pay type, and an agent picked from a tree) in a field, and the search button sends them together
 * in one request; the decoded reply fills the totals and the result list. onRestart restores the
 * right-button state from the stored flag and asks the server again for the advance status.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ProfitAdapter;
import com.velbevo.xunyifub.adapter.SimpleTreeRecyclerAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AllAgentBean;
import com.velbevo.xunyifub.entity.PayTypeBean;
import com.velbevo.xunyifub.entity.ProfitBean;
import com.velbevo.xunyifub.treelist.Node;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AgentTextListener so the tree adapter built in showTreeView can hand the tapped agent
 * label back through setAgent.
 */
public class SearchProfitActivity extends BaseActivity implements SimpleTreeRecyclerAdapter.AgentTextListener {

    /**
     * Header views. llTopContent and llTopInfo are shown or hidden together with mProfit_list,
     * always opposite to the search panel llSearch.
     */
    ImageView topBackBtn;
    TextView mTopTitle;
    LinearLayout mLlLeft;
    LinearLayout mLlRight;
    LinearLayout llTopContent;

    /**
     * mLlLeft and mLlRight are read through their first child, whose visibility reflects the
     * advance and payout flags respectively.
     */
    TextView mTvProfit;
    TextView mAdvanceProfit;
    TextView mPutProfit;
    ImageView ivSelect;
    RecyclerView mProfit_list;
    LinearLayout llTopInfo;


    /**
     * Search panel views. mTv_agent holds only the selected agent number, and mStartData/mEndtData
     * show the picked dates checked before a search.
     */
    RecyclerView mTreeList;
    TextView mTv_agent;
    TextView tvMoney;
    TextView tvCount;
    Button mBtSearch;
    TextView mStartData;
    TextView mEndtData;
    TextView mTvType;
    TextView mSmartSelect;
    LinearLayout llSearch;
    TextView tvPayType;


    /**
     * Raw response value from isItClickable, or "0" after any failure. ll_right refuses to open
     * the payout screen only while this equals "0".
     */
    private String mPUT_type = "0";
    /**
     * Rebuilt from mDatas each time the tree is opened, so expand state does not survive closing
     * the tree.
     */
    private SimpleTreeRecyclerAdapter mAdapter;
    private List<Node> mDatas;
    /**
     * Dates as yyyy-MM-dd strings, written by the pickers together with the matching TextViews;
     * they are null until a date is picked.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Cached agent tree response. It is fetched only while null, so later taps reuse it without a
     * new request.
     */
    private AllAgentBean mAllAgentBean;
    private OnDismissListener mOnDismissListener;
    private String smartSelect = "";
    /**
     * String "true"/"false" from advanceSelect. ll_left refuses while this is "false", which is
     * also its starting value.
     */
    private String mStatus = "false";
    /**
     * Advance amount from advanceSelect, passed on as the "money" extra when the left button opens
     * AdvanceProfitActivity.
     */
    private String mMoney = "";
    /**
     * Card type code chosen in the dialog. It stays null until a choice is made, and the last
     * choice "全部" stores the empty string.
     */
    private String mCardType;
    /**
     * The empty string comes from the "全部" choice and is sent unchanged as witType.
     */
    private String witType = "";// 是否智能下发 1 是 0 否
    /**
     * Key of the chosen pay type. The "全部" entry appended to the server list carries the empty
     * key.
     */
    private String mPayType = "";// 产品类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profit);
        ButterKnife.bind(this);
        initView();
        try {
            // The type and params arguments are not read by requestData; the call only starts the
            // summary requests.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes the search panel and restores the result views, the same four-view switch
     * as setInfoVisible. Only when the panel is already hidden does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (llSearch.getVisibility() == View.VISIBLE) {

            llSearch.setVisibility(View.GONE);
            mProfit_list.setVisibility(View.VISIBLE);
            llTopContent.setVisibility(View.VISIBLE);
            llTopInfo.setVisibility(View.VISIBLE);

        } else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks must hold before either first child is reshown. Otherwise the visibility set
        // by the network callbacks or by onRestart is left as is.
        if (mPUT_type.equals("0")) {
            if (mStatus.equals("false")) {
                mLlLeft.setVisibility(View.VISIBLE);
                mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);

                mLlRight.setVisibility(View.VISIBLE);
                mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // Totals start as zero with orange digits, the same text the search shows for an empty
        // result.
        mTopTitle.setText("分润管理");
        tvMoney.setText(setNumColor("0.00 元"));
        tvCount.setText(setNumColor("0.00 元"));
    }

    @Override
    public void requestData(int type, String... params) throws IOException {

        getTipDialog().show();
        OkGo.post(URLManager.moistureContent).params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                // A reply refused by JsonUtil.checkCode shows its message in an error dialog and
                // stops before any parsing.
                if (!JsonUtil.checkCode(s)) {
                    ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                    return;
                }
                Log.d(TAG, "onSuccess: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("0000")) {
                        // The "response" field is shown as-is as the profit figure, without
                        // setNumColor colouring.
                        mTvProfit.setText(jsonObject.getString("response"));
                    } else {
                        ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(mContext, "分润异常");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // showErr receives the tip dialog, so a failed request also deals with the loading
                // indicator shown above.
                showErr(getTipDialog());
            }
        });

        // No tip dialog and no checkCode here. Every outcome writes "put_type" to BaseApplication
        // so onRestart can restore the button without asking the server again.
        OkGo.post(URLManager.isItClickable).params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d(TAG, "分润发放: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("0000")) {
                        mPUT_type = jsonObject.getString("response");
                        // Only "1" hides the first child, with INVISIBLE so its space is kept. For
                        // example, a response of "1" stores "1", and ll_right then opens
                        // AdvanceProfitActivity titled 分润发放.
                        if (mPUT_type.equals("1")) {
                            BaseApplication.set("put_type", "1");
                            mLlRight.getChildAt(0).setVisibility(View.INVISIBLE);
                        } else {
                            BaseApplication.set("put_type", "0");
                            mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Any non-"0000" code falls back to the closed state, "0" both in the
                        // field and in storage.
                        mPUT_type = "0";
                        BaseApplication.set("put_type", "0");
                        mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPUT_type = "0";
                    ToastUtil.ToastShort(mContext, "分润异常");
                    mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                    BaseApplication.set("put_type", "0");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mPUT_type = "0";
                BaseApplication.set("put_type", "0");
                mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
            }
        });

        // Also called from onRestart, so the advance status is fetched again each time the
        // activity returns.
        getAdcanceStatus();
    }

    /**
     * On code "0000" it copies status and money from the nested response object. Any other code
     * leaves mStatus, mMoney and the views as they were.
     */
    private void getAdcanceStatus() {
        getTipDialog().show();
        OkGo.post(URLManager.advanceSelect).params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                Log.d(TAG, "分润预支: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("0000")) {
                        JSONObject object = jsonObject.getJSONObject("response");
                        mStatus = object.getString("status");
                        mMoney = object.getString("money");
                        // "true" hides the left first child with GONE, which removes its space,
                        // unlike the INVISIBLE used for the right child.
                        if (mStatus.equals("true")) {
                            BaseApplication.set("status", "true");
                            mLlLeft.getChildAt(0).setVisibility(View.GONE);
                        } else {
                            BaseApplication.set("status", "false");
                            mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure or network error resets the stored "status" flag and reshows
                    // the child, but does not itself change mStatus.
                    mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
                    BaseApplication.set("status", "false");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
                BaseApplication.set("status", "false");
                showErr(getTipDialog());
            }
        });
    }


    /**
     * 数字标橙
     */
    public static SpannableStringBuilder setNumColor(String sourceStr) {
        // One ForegroundColorSpan is set per matching character, so other characters keep the
        // view's own colour. For example, "12.50 元" gets spans on its first five characters, while
        // the space and 元 stay plain.
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceStr);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        for (int i = 0; i < sourceStr.length(); i++) {
            char index = sourceStr.charAt(i);
            if (index >= '0' && index <= '9') {
                // 橙色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C39")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The minus sign is coloured too, so a negative amount such as "-3.00" is orange from
            // its first character.
            if (index == '.' || index == '-') {
                //橙色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C39")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return builder;
    }


    /**
     * Date转换成String
     */
    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale and time zone. The output
        // is a four-digit year, then a two-digit month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Dispatches on the clicked view's id. Most branches only store a filter value in a field;
     * bt_search sends them all at once.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Checked in order: start date, end date, agent. The first empty one shows a toast
                // and returns before any view changes or request.
                if (mStartData.getText().toString().isEmpty()) {
                    ToastUtil.ToastShort(mContext, "请选择开始时间");
                    return;
                }
                if (mEndtData.getText().toString().isEmpty()) {
                    ToastUtil.ToastShort(mContext, "请选择结束时间");
                    return;
                }
                if (mTv_agent.getText().toString().isEmpty()) {
                    ToastUtil.ToastShort(mContext, "请先选择代理");
                    return;
                }
                // The results area is shown before the request starts, so the old totals and list
                // stay visible until the reply replaces them.
                setInfoVisible();
                getTipDialog().show();

                String url = URLManager.distributeData;
                Map<String, String> map = new HashMap<>();
                // mTv_agent carries only the number that setAgent cut from the tree label, so it
                // can be sent directly as selAgentNum.
                map.put("selAgentNum", mTv_agent.getText().toString().trim());
                map.put("agentNum", BaseApplication.get("user", ""));
                map.put("startTime", mStartTime);
                map.put("endTime", mEndTime);
                //卡类型00：借记卡，01：贷记卡，02：准贷记卡，03：预付费卡
                map.put("cardType", mCardType);
                map.put("mercFeeType", mPayType);
                map.put("witType", witType);
                // The whole filter map is serialized to one JSON string, passed through
                // Des3Util.encode, and sent as the single requestData parameter.
                String json = new Gson().toJson(map);
                LogUtils.d(json);
                try {
                    // The outer try catches failures from Des3Util.encode. In that case nothing is
                    // sent and the tip dialog shown above stays open.
                    OkGo.post(url).params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply wraps its payload in responseData, and it must be
                                // decoded before checkCode or Gson can read it.
                                String decode = Des3Util.decode(jsonObject.getString("responseData"));
                                LogUtils.d(decode);
                                if (!JsonUtil.checkCode(decode)) {
                                    ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(decode));
                                    return;
                                }
                                ProfitBean profitBean = new Gson().fromJson(decode, ProfitBean.class);
                                if (profitBean.getCode().equals("0000")) {
                                    ProfitBean.ResponseBean response1 = profitBean.getResponse();
                                    // A non-empty list fills both totals and the list. An empty
                                    // list takes the branch below instead.
                                    if (response1.getList().size() != 0) {

                                        // 显示分润总额
                                        try {
                                            // If colouring throws, the plain "amount 元" text is
                                            // used instead, so a total is always written.
                                            tvCount.setText(setNumColor(response1.getProfitSumAmount() + " 元"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            tvCount.setText(response1.getProfitSumAmount() + " 元");
                                        }
                                        // 显示交易总额
                                        try {
                                            tvMoney.setText(setNumColor(response1.getTransSumAmount() + " 元"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            tvMoney.setText(response1.getTransSumAmount() + " 元");
                                        }
                                        // Disabling nested scrolling lets an enclosing scroll
                                        // container drive the list. A new layout manager and
                                        // adapter replace any earlier results on each search.
                                        mProfit_list.setNestedScrollingEnabled(false);
                                        mProfit_list.setVisibility(View.VISIBLE);
                                        mProfit_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                        mProfit_list.setAdapter(new ProfitAdapter(mContext, response1.getList()));
                                    } else {
                                        // An empty result hides the list and resets both totals to
                                        // an orange "0.00 元".
                                        mProfit_list.setVisibility(View.GONE);
                                        ToastUtil.ToastShort(mContext, "未查询到交易");
                                        tvMoney.setText(setNumColor("0.00 元"));
                                        tvCount.setText(setNumColor("0.00 元"));
                                    }


                                } else {
                                    // A non-"0000" code hides the list and shows the message, but
                                    // leaves both totals at their previous values.
                                    mProfit_list.setVisibility(View.GONE);
                                    ToastUtil.ToastShort(mContext, profitBean.getMsg());
                                }
                            } catch (Exception e) {
                                // Any decode or parse failure lands here. The totals become plain
                                // "0.00" without the unit or colour.
                                mProfit_list.setVisibility(View.GONE);
                                e.printStackTrace();
                                tvMoney.setText("0.00");
                                tvCount.setText("0.00");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_cha:
                setInfoVisible();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            // Toggles between the search panel and the results views. The closing branch matches
            // setInfoVisible.
            case R.id.iv_select:
                if (llSearch.getVisibility() == View.VISIBLE) {
                    mProfit_list.setVisibility(View.VISIBLE);
                    llTopContent.setVisibility(View.VISIBLE);
                    llTopInfo.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);

                } else {
                    mProfit_list.setVisibility(View.GONE);
                    llTopContent.setVisibility(View.GONE);
                    llTopInfo.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.tv_agent:
                // If the request fails or checkCode refuses the reply, mAllAgentBean stays null,
                // so the next tap tries the request again.
                if (mAllAgentBean == null) {
                    getTipDialog().show();
                    OkGo.post(URLManager.findAgents).params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            System.out.println(s);
                            getTipDialog().dismiss();
                            if (!JsonUtil.checkCode(s)) {
                                ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                                return;
                            }
                            mAllAgentBean = new Gson().fromJson(s, AllAgentBean.class);
                            showTreeView();

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                        }
                    });
                    // Returning here is needed because showTreeView runs from the callback once
                    // the data arrives; calling it now would read a null bean.
                    return;

                }
                // With cached data, each tap toggles the tree: it is rebuilt when hidden and
                // hidden when shown.
                showTreeView();
                break;
            case R.id.tv_data:
                //时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调

                        String time = getTime(date);
                        mStartData.setText(time);
                        mStartTime = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.tv_endtime:
                //时间选择器
                TimePickerView pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调

                        String time = getTime(date);
                        mEndtData.setText(time);
                        mEndTime = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).build();
                pvTime2.setDate(Calendar.getInstance());
                pvTime2.show();

                // The dismiss listener is attached after show and applies only to the end-date
                // picker.
                pvTime2.setOnDismissListener(mOnDismissListener);
                break;
            case R.id.tv_card_type:
                ArrayList<String> strings2 = new ArrayList<>();
                strings2.add("借记卡");
                strings2.add("贷记卡");
                strings2.add("准贷记卡");
                strings2.add("预付费卡");
                strings2.add("全部");
                // The position of the chosen item maps to a code from the card type list above.
                // For example, 贷记卡 at position 1 gives "01", and 全部 at position 4 gives the empty
                // string.
                StytledDialog.showIosSingleChoose(mContext, strings2, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int which) {
                        mTvType.setText(text);
                        switch (which) {
                            case 0:
                                mCardType = "00";
                                break;
                            case 1:
                                mCardType = "01";
                                break;
                            case 2:
                                mCardType = "02";
                                break;
                            case 3:
                                mCardType = "03";
                                break;
                            case 4:
                                mCardType = "";
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();

                break;
            case R.id.smart_select:
                ArrayList<String> strings = new ArrayList<>();
                strings.add("是");
                strings.add("否");
                strings.add("全部");
                // Position 0 (是) sends witType "1", position 1 (否) sends "0", and position 2 (全部)
                // sends the empty string.
                StytledDialog.showIosSingleChoose(mContext, strings, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int which) {
                        mSmartSelect.setText(text);
                        switch (which) {

                            case 0:
                                mSmartSelect.setText("是");
                                witType = "1";
                                break;
                            case 1:
                                mSmartSelect.setText("否");
                                witType = "0";
                                break;

                            case 2:
                                mSmartSelect.setText("全部");
                                witType = "";
                                break;

                            default:
                                break;

                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();

                break;
            case R.id.ll_left:
                // The failure tip shows for 1200 ms and closes itself. The Handler is created on
                // the main thread during the click, so it runs dismiss there.
                if (mStatus.equals("false")) {
                    final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                            .setTipWord("分润预支暂未开放或已发放")
                            .create();
                    qmuiTipDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qmuiTipDialog.dismiss();
                        }
                    }, 1200);
                    return;
                }
                // The amount read by getAdcanceStatus goes along as the "money" extra with the
                // 分润预支 title.
                Intent intent = new Intent(mContext, AdvanceProfitActivity.class);
                intent.putExtra("title", "分润预支");
                intent.putExtra("money", mMoney);
                startActivity(intent);
                break;
            case R.id.ll_right:
                // Same tip pattern as ll_left, but gated on mPUT_type. The payout screen gets only
                // a title, no money extra.
                if (mPUT_type.equals("0")) {
                    final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                            .setTipWord("分润发放暂未开放或已发放")
                            .create();
                    qmuiTipDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qmuiTipDialog.dismiss();
                        }
                    }, 1200);

                } else {
                    Intent intent2 = new Intent(mContext, AdvanceProfitActivity.class);
                    intent2.putExtra("title", "分润发放");
                    startActivity(intent2);
                }
                break;

            case R.id.tv_pay_type:
                // Pay types are fetched on every tap and not cached, so the list always reflects
                // the server's current reply.
                getTipDialog().show();
                OkGo.post(URLManager.payType).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        getTipDialog().dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String decode = Des3Util.decode(jsonObject.getString("responseData"));
                            PayTypeBean bean = new Gson().fromJson(decode, PayTypeBean.class);
                            if (bean.getCode().equals("0000")) {
                                List<PayTypeBean.ResponseBean> response1 = bean.getResponse();
                                PayTypeBean.ResponseBean responseBean = new PayTypeBean.ResponseBean();
                                responseBean.setValue("全部");
                                responseBean.setKey("");
                                // The 全部 entry with an empty key is appended after the server
                                // entries. With two server types, positions 0 and 1 are server
                                // keys and position 2 clears mPayType to "".
                                response1.add(responseBean);


                                // The labels are built in the same order as response1, so the item
                                // position in onItemClick indexes straight back into it.
                                List<String> stringList = new ArrayList<>();
                                for (PayTypeBean.ResponseBean responseBean1 : response1) {
                                    stringList.add(responseBean1.getValue());
                                }
                                StytledDialog.showIosSingleChoose(mContext, stringList, true, true, new MyItemDialogListener() {
                                    @Override
                                    public void onItemClick(String text, int which) {
                                        // mPayType takes the key that is sent as mercFeeType,
                                        // while the label is only shown.
                                        mPayType = response1.get(which).getKey();
                                        tvPayType.setText(response1.get(which).getValue());

                                    }

                                    @Override
                                    public void onBottomBtnClick() {

                                    }
                                }).show();
                            }
                            // A non-"0000" code opens no dialog; the decoded reply is only logged.
                            LogUtils.d(decode);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(mContext, "数据异常");

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 显示结果区域，隐藏搜索栏
     */
    private void setInfoVisible() {
        // Results mode: the list and both header groups are shown and the search panel is hidden,
        // the same state onBackPressed and iv_select restore.
        mProfit_list.setVisibility(View.VISIBLE);
        llTopContent.setVisibility(View.VISIBLE);
        llTopInfo.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(final Activity context, JSONObject response, int tag, String... params) throws IOException, JSONException {

    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // The stored flag is read instead of asking isItClickable again. Any stored value other
        // than "0" is treated as "1", which also makes the whole right button visible.
        if (BaseApplication.get("put_type", "0").equals("0")) {
            mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
            mPUT_type = "0";
        } else {
            mLlRight.getChildAt(0).setVisibility(View.INVISIBLE);
            mPUT_type = "1";
            mLlRight.setVisibility(View.VISIBLE);
        }
        // Unlike the payout flag, the advance status is fetched from the server again here,
        // overwriting mStatus and mMoney on success.
        getAdcanceStatus();


    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * 弹出树形结构view
     */
    private void showTreeView() {
        // Nothing happens unless the cached reply code is "0000". A tree already showing is simply
        // hidden again.
        if (mAllAgentBean.getCode().equals("0000")) {
            if (mTreeList.getVisibility() == View.GONE) {

                List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();


                // An empty agent list returns with the tree still hidden, so the tap has no
                // visible effect.
                if (response.size() == 0) {
                    return;
                }
                mDatas = new ArrayList<>();

                // Only the first response entry becomes the root, with id 1 and parent -1. Any
                // further top-level entries are not shown.
                mDatas.add(new Node(1, -1, response.get(0).getAgentName() + "-" + response.get(0).getAgentNum()));

                List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> tempChild = response.get(0).getChildren();

                if (tempChild != null) {
                    //节点编号计数
                    int step = 1;
                    for (int j = 0; j < tempChild.size(); j++) {
                        step++;
                        mDatas.add(new Node(step, 1, tempChild.get(j).getAgentName() + "-" + tempChild.get(j).getAgentNum()));
                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> tempChild3 = tempChild.get(j).getChildren();
                        if (tempChild3 == null || tempChild3.size() == 0) {
                            continue;
                        }
                        int one = step;
                        for (int i = 0; i < tempChild3.size(); i++) {
                            step++;
                            mDatas.add(new Node(step, one, tempChild3.get(i).getAgentName() + "-" + tempChild3.get(i).getAgentNum()));
                            if (tempChild3.get(i).getChildren() == null || tempChild3.get(i).getChildren().size() == 0) {
                                continue;
                            }
                            //二级代理
                            int two = step;
                            for (int y = 0; y < tempChild3.get(i).getChildren().size(); y++) {
                                step++;
                                mDatas.add(new Node(step, two, tempChild3.get(i).getChildren().get(y).getAgentName() + "-" + tempChild3.get(i).getChildren().get(y).getAgentNum()));

                                if (tempChild3.get(i).getChildren().get(y).getChildren() == null || tempChild3.get(i).getChildren().get(y).getChildren().size() == 0) {
                                    continue;
                                }
                                //三级代理
                                int three = step;
                                for (int z = 0; z < tempChild3.get(i).getChildren().get(y).getChildren().size(); z++) {
                                    step++;
                                    mDatas.add(new Node(step, three, tempChild3.get(i).getChildren().get(y).getChildren().get(z).getAgentName() + "-" + tempChild3.get(i).getChildren().get(y).getChildren().get(z).getAgentNum()));

                                    if (tempChild3.get(i).getChildren().get(y).getChildren().get(z).getChildren() == null || tempChild3.get(i).getChildren().get(y).getChildren().get(z).getChildren().size() == 0) {
                                        continue;
                                    }
                                    //四级代理
                                    int four = step;
                                    // This is the deepest level read, giving six levels in all
                                    // counting the root. Children below it are not added to
                                    // mDatas.
                                    for (int k = 0; k < tempChild3.get(i).getChildren().get(y).getChildren().get(z).getChildren().size(); k++) {
                                        step++;
                                        mDatas.add(new Node(step, four, tempChild3.get(i).getChildren().get(y).getChildren().get(z).getChildren().get(k).getAgentName() + "-" + tempChild3.get(i).getChildren().get(y).getChildren().get(z).getChildren().get(k).getAgentNum()));
                                    }
                                }
                            }
                        }
                    }
                }
                mTreeList.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter receives the flat node list, and tree structure comes only from each
                // node's id and parent id.
                mAdapter = new SimpleTreeRecyclerAdapter(mTreeList, mContext, mDatas, 10, R.drawable.tree_ex, R.drawable.tree_ec);

                mTreeList.setAdapter(mAdapter);
                // Registering this activity means a tapped label reaches setAgent, which fills
                // mTv_agent and closes the tree.
                mAdapter.setAgentTextListener(this);
                mTreeList.setVisibility(View.VISIBLE);

            } else {
                mTreeList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAgent(String text) {
        // Tree labels are built as agentName + "-" + agentNum in showTreeView. The text after the
        // last hyphen is the agent number, and it becomes the selAgentNum sent by the search.
        String substring = text.substring(text.lastIndexOf("-") + 1);
        mTv_agent.setText(substring);
        // Hiding the tree means the next tv_agent tap rebuilds it from the cached bean rather than
        // closing it.
        mTreeList.setVisibility(View.GONE);
    }
}
