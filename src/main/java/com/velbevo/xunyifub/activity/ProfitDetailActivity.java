/*
 * Shows profit records for a date range the user picks. initView reads the title, flag, type and
 * position extras from the launching intent, fills the end date with today, and sizes both date
 * labels by whether they hold text. Choosing dates in the year-month-day pickers of onViewClicked
 * calls getData, which posts the agent number, both dates, the type and the flag as one encoded
 * JSON field. Its success callback decodes the reply, writes the total into mProfitAll, and either
 * fills the RecyclerView or shows the empty panel; the failure paths also show the empty panel.
 * The end picker opens only after a start date has been chosen.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ProfitDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ProfitDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitDetailActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.profit_all)
    TextView mProfitAll;
    @BindView(R.id.profit_detail_list)
    RecyclerView mProfitDetailList;
    @BindView(R.id.ll_empty)
    LinearLayout mLvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_right_hint)
    TextView tvRightHint;
    /**
     * Title from the intent, shown in the toolbar and, with "明细" removed, used as the prefix of
     * the total's label.
     */
    private String mTitle;
    /**
     * Value of the "flag" extra, sent unchanged as withdrawType in every query.
     */
    private String mFlag;
    /**
     * Set from the "posi" extra in initView: "0" gives "reward" and any other value "standard"; it
     * stays empty when the extra is absent.
     */
    private String activationbackType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_detail);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // writes to them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Dialog getDialog() {
        // No dialog is offered to the base class; the loading indicator for queries comes from
        // getTipDialog instead.
        return null;
    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        mFlag = getIntent().getStringExtra("flag");
        try {
            // With a title of "收益明细" the label reads "收益总额(元)". A missing title extra leaves
            // mTitle null, and the catch lets the rest of setup continue.
            tvRightHint.setText(mTitle.replaceAll("明细","") + "总额(元)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String posi = getIntent().getStringExtra("posi");
            // A missing "posi" extra throws here and is caught, so activationbackType keeps its
            // empty value.
            if (posi.equals("0")) {
                activationbackType = "reward";
            } else {
                activationbackType = "standard";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mType = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }


        mTopTitle.setText(mTitle);
        // The watchers are attached only after this, so they never see the initial text; the size
        // is set by hand to match their non-empty case.
        mEndTime.setTextSize(14);
        mEndTime.setText(getTime(new Date()));
        // Empty date labels drop to size 12 and filled ones use 14, both here and for the end
        // label below.
        mStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mStartTime.setTextSize(12);
                } else {
                    mStartTime.setTextSize(14);
                }
            }
        });

        mEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mEndTime.setTextSize(12);
                } else {
                    mEndTime.setTextSize(14);
                }
            }
        });
    }

    private String getTime(Date date) {
        // A new formatter is built on each call because SimpleDateFormat instances hold mutable
        // state. The result is dash-separated year, month and day in the default time zone, and
        // that same text is shown in the labels and sent as beginDate or endDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestData(int type, String... params) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int type, String... params) throws IOException, JSONException {

    }

    @OnClick({R.id.top_back_btn, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.start_time:
                // The picker shows only the year, month and day columns and opens on the current
                // date.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String s = getTime(date);
                        mStartTime.setText(s);
                        // initView has already filled the end label with today's date, so picking
                        // a start date normally starts a query at once.
                        if (!TextUtils.isEmpty(mEndTime.getText().toString())) {
                            getData();
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false)
                        .build();
                Calendar calendar1 = Calendar.getInstance();
                pvTime.setDate(calendar1);
                pvTime.show();
                break;
            case R.id.end_time:
                // The end picker will not open until a start date exists, so each query started
                // from here carries both dates.
                if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择开始时间");
                    return;
                }
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String s = getTime(date);
                        mEndTime.setText(s);
                        getData();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false)
                        .build();
                Calendar calendar = Calendar.getInstance();
                pvTime1.setDate(calendar);
                pvTime1.show();
                break;
        }
    }

    /**
     * Value of the "type" extra, sent as eventNum; it is null when the extra is absent.
     */
    private String mType;

    private void getData() {
        // onSuccess dismisses the tip dialog first, and on failure the dialog is passed to
        // showErr.
        getTipDialog().show();
        Map<String, Object> map = new HashMap<>();
        // agentNum is read from BaseApplication under the key "user". Both dates are sent exactly
        // as the labels show them.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("beginDate", mStartTime.getText().toString());
        map.put("endDate", mEndTime.getText().toString());
        map.put("eventNum", mType);
        map.put("withdrawType", mFlag);
        Gson gson = new Gson();
        // The map is turned into JSON and logged, then passed through Des3Util.encode and posted
        // as the single parameter requestData.
        String json = gson.toJson(map);
        LogUtils.d(json);
        try {
            OkGo.<String>post(URLManager.selectadvance).params("requestData", Des3Util.encode(json)).execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Dismissed first so that any exception below, which the catch reports, still
                    // leaves the dialog closed.
                    getTipDialog().dismiss();
                    try {
                        JSONObject object = new JSONObject(s);
                        // The reply wraps its payload in responseData, which must be decoded
                        // before checkCode and the bean parse can read it.
                        String responseData = object.getString("responseData");
                        String responseJson = Des3Util.decode(responseData);
                        LogUtils.d(responseJson);
                        boolean checkCode = JsonUtil.checkCode(responseJson);
                        // When JsonUtil.checkCode rejects the reply, its message goes to an error
                        // dialog and the total and list keep their previous contents.
                        if (!checkCode) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(responseJson));
                            return;
                        }
                        Gson gson = new Gson();
                        ProfitDetailBean bean = gson.fromJson(responseJson, ProfitDetailBean.class);
                        // Only code "0000" counts as success. Any other code shows the empty panel
                        // and toasts the reply's msg, and the previous total stays on screen.
                        if (bean.getCode().equals("0000")) {
                            ProfitDetailBean.ResponseBean responseBean = bean.getResponse();
                            String moneySum = responseBean.getMoneySum();
                            mProfitAll.setText(moneySum);
                            List<ProfitDetailBean.ResponseBean.ListBean> list = responseBean.getList();
                            // A null list throws here and the catch reports it, clearing the
                            // total and showing the empty panel.
                            if (list.size() == 0) {
                                mLvEmpty.setVisibility(View.VISIBLE);
                                mProfitDetailList.setVisibility(View.GONE);
                                mIvEmpty.setImageResource(R.drawable.price_empty);
                                mTvEmpty.setText("未查询到数据");
                            } else {
                                mLvEmpty.setVisibility(View.GONE);
                                mProfitDetailList.setVisibility(View.VISIBLE);
                                // Each successful query installs a fresh layout manager and
                                // adapter, which replace the previous list.
                                mProfitDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                ProfitDetailAdapter adapter = new ProfitDetailAdapter(mContext);
                                adapter.setData(list);
                                mProfitDetailList.setAdapter(adapter);
                            }
                        } else {
                            mLvEmpty.setVisibility(View.VISIBLE);
                            mProfitDetailList.setVisibility(View.GONE);
                            ToastUtil.ToastShort(mContext, bean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decoding or parsing failures end here: the total is cleared and the
                        // empty panel replaces the list.
                        showErr(getTipDialog());
                        mProfitAll.setText("");
                        mProfitDetailList.setVisibility(View.GONE);
                        mLvEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A network error keeps the previous total but swaps the list for the empty
                    // panel.
                    showErr(getTipDialog());
                    try {
                        mProfitDetailList.setVisibility(View.GONE);
                        mLvEmpty.setVisibility(View.VISIBLE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from encoding or from starting the request are only logged here.
            e.printStackTrace();
        }
    }
}
