/*
 * Shows one agent's activation or qualification records between two chosen days, with a count of
 * the records. initView picks the labels from the "position" extra, stores the agent and type
 * extras, and fills the end day with today. The date pickers drive loading: confirming a start day
 * or an end day calls getData. getData encrypts the filter map, posts it, decrypts the reply, and
 * then either fills the RecyclerView through ActiveDetailAdapter or shows the empty view. The
 * start day must be chosen before the end day, and nothing loads until it is.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ActiveDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ActiveDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;

    @BindView(R.id.profit_all)
    TextView mProfitAll;
    @BindView(R.id.profit_detail_list)
    RecyclerView mProfitDetailList;

    /**
     * Intent extra "type". getData sends it as activityMode and eventNum, and with a "merc-"
     * prefix as type.
     */
    private String mType;
    /**
     * Intent extra "agentNum", sent unchanged as agentNum.
     */
    private String mAgentNum;
    /**
     * Intent extra "position". The value "reward" selects the activation labels and any other
     * value selects the qualification labels. getData sends it as both systemType and
     * withdrawType.
     */
    private String mActivationbackType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Empty-state view. It replaces the list when the reply has no records, the reply cannot be
     * parsed, or the request fails.
     */
    @BindView(R.id.iv_empty)
    LinearLayout mIvEmpty;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // If the "position" extra is missing, equals throws and the catch swallows it. The three
        // labels keep the text they already had, and mActivationbackType stays null.
        try {
            mActivationbackType = intent.getStringExtra("position");
            if (mActivationbackType.equals("reward")) {
                // The top title, the count heading and the left column header switch together. The
                // top title is later passed to the adapter, so the rows use the same wording.
                mTopTitle.setText("激活明细");
                mTvTitle.setText("激活总数量");
                mTvLeft.setText("激活时间");
            } else {
                mTopTitle.setText("达标明细");
                mTvTitle.setText("达标总数量");
                mTvLeft.setText("达标时间");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStartTime.setTextSize(14);
        mEndTime.setTextSize(14);
        // The end day defaults to today, so only the start day has to be picked before the first
        // load. The start field stays empty until then.
        Date date = new Date();
        String time = getTime(date);
        mEndTime.setText(time);
        mAgentNum = intent.getStringExtra("agentNum");
        mType = intent.getStringExtra("type");
    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                // The picker shows only year, month and day columns and opens on the current date.
                // It writes the chosen day into the start field in getTime's format.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mStartTime.setText(time);
                        // The end field is filled in initView, so this check normally passes and
                        // the list loads at once. Exceptions from getData are only printed.
                        if (!TextUtils.isEmpty(mEndTime.getText().toString())) {
                            try {
                                getData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();

                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.end_time:
                // The end picker stays blocked with a toast until a start day exists, so getData
                // never runs with an empty startData.
                if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择开始时间");
                    return;
                }
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mEndTime.setText(time);
                        // Every confirmed end day reloads the list. The start day is known to be
                        // set because of the guard above.
                        try {
                            getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();

                Calendar calendar1 = Calendar.getInstance();
                pvTime1.setDate(calendar1);
                pvTime1.show();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    /**
     * Posts the current filters and rebuilds the list and count. The tip dialog is shown first; it
     * is dismissed on success, or passed to showErr on a network error.
     */
    private void getData() throws Exception {
        getTipDialog().show();

        HashMap<String, String> map = new HashMap<>();
        map.put("activityMode", mType);
        map.put("agentNum", mAgentNum);
        map.put("eventNum",mType);
        map.put("startData", mStartTime.getText().toString());
        map.put("endData", mEndTime.getText().toString());
        map.put("type","merc-"+mType);
        map.put("systemType", mActivationbackType);
        map.put("withdrawType", mActivationbackType);

        String json = new Gson().toJson(map);
        LogUtils.d(json);
        // The JSON map is encrypted with Des3Util, and spaces are stripped from the result before
        // it is sent as the single form field requestData.
        String encode = Des3Util.encode(json).replaceAll(" ", "");
        OkGo.post(URLManager.subordinateAgentActivityPos)
                .params("requestData", encode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        Log.d(TAG, "onSuccess: " + s);
                        try {
                            // The reply's responseData field holds the encrypted payload. After
                            // decryption, JsonUtil.checkCode decides between an error dialog with
                            // the server message and mapping into ActiveDetailBean.
                            JSONObject jsonObject = new JSONObject(s);
                            String json = jsonObject.getString("responseData");
                            String decode = Des3Util.decode(json);
                            LogUtils.d("解密数据-----" + decode);
                            if (!JsonUtil.checkCode(decode)) {
                                ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(decode));
                                return;
                            }
                            Gson gson = new Gson();
                            ActiveDetailBean activeDetailBean = gson.fromJson(decode, ActiveDetailBean.class);
                            String code = activeDetailBean.getCode();
                            // The count shown is the number of returned records, not a server
                            // total: three records give "3台".
                            if (code.equals("0000")) {
                                int size = activeDetailBean.getResponse().size();
                                String str = size + "";
                                mProfitAll.setText(str + "台");
                                if (size == 0) {
                                    mIvEmpty.setVisibility(View.VISIBLE);
                                    mProfitDetailList.setVisibility(View.GONE);
                                } else {
                                    mIvEmpty.setVisibility(View.GONE);
                                    mProfitDetailList.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter are set on every load, so
                                    // each result replaces the previous one instead of being
                                    // appended to it.
                                    mProfitDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                    mProfitDetailList.setItemViewCacheSize(200);
                                    ActiveDetailAdapter activeDetailAdapter = new ActiveDetailAdapter(mContext, mTopTitle.getText().toString());
                                    activeDetailAdapter.setData(activeDetailBean.getResponse());
                                    mProfitDetailList.setAdapter(activeDetailAdapter);
                                }
                            } else {
                                // For a code other than "0000", the list and empty view are left
                                // as they were and only the server message is shown.
                                ToastUtil.ToastShort(mContext, activeDetailBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            try {
                                mIvEmpty.setVisibility(View.VISIBLE);
                                mProfitDetailList.setVisibility(View.GONE);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error the list is swapped for the empty view, so rows from
                        // an earlier load are hidden.
                        showErr(getTipDialog());
                        mIvEmpty.setVisibility(View.VISIBLE);
                        mProfitDetailList.setVisibility(View.GONE);
                    }
                });
    }

    @NonNull
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int request_action, String... params) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject json, int request_action, String... params) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

}
