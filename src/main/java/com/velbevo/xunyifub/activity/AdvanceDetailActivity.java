/*
 * Lists the signed-in agent's advance records with the total amount, filtered by device number and
 * by a date range entered in a slide-down search panel. initView reads the title, flag, posi and
 * type extras, sets font-size watchers on the date fields, and loads once with the filter fields
 * empty. tv_select opens the panel, tv_reset clears it, and tv_confirm closes it and calls getData
 * again. The back key closes the panel before it leaves the screen. getData encrypts the filters,
 * posts them, decrypts the reply, and fills the list through AdvanceDetailAdapter or shows the
 * empty view.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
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
import com.velbevo.xunyifub.adapter.AdvanceDetailAdapter;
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

public class AdvanceDetailActivity extends BaseActivity {

    /**
     * Device serial filter. Its trimmed text is sent as posNum.
     */
    @BindView(R.id.tv_sn)
    EditText tvSn;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Dim backdrop shown behind the search panel while the panel is open.
     */
    @BindView(R.id.view_bg)
    View viewMong;

    @BindView(R.id.profit_all)
    TextView mProfitAll;
    @BindView(R.id.profit_detail_list)
    RecyclerView mProfitDetailList;
    /**
     * Message inside the empty view. It is set to the no-data text only when a successful reply
     * has an empty list.
     */
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.lv_empty)
    LinearLayout mLvEmpty;

    /**
     * Intent extra "title". It is used for the top title, the total heading and the adapter.
     */
    private String mTitle;
    /**
     * Intent extra "type", sent as eventNum.
     */
    private String mType;
    @BindView(R.id.tv_right_hint)
    TextView tvRightHint;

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
    /**
     * Starts as an empty string, so a missing "posi" extra still sends withdrawType as an empty
     * string rather than null.
     */
    private String activationbackType="";
    /**
     * Intent extra "flag", sent unchanged as flag.
     */
    private String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_detail);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        mFlag = getIntent().getStringExtra("flag");
        try {
            // The total heading removes "明细" from the title and appends "总额(元)", so a title "X明细"
            // gives "X总额(元)". A missing title throws here, the catch swallows it, and the heading
            // keeps its text.
            tvRightHint.setText(mTitle.replaceAll("明细","")+"总额(元)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A posi of "0" maps to "reward" and any other value maps to "standard". A missing
            // extra throws on equals and keeps the empty default.
            String posi = getIntent().getStringExtra("posi");
            if (posi.equals("0"))
                activationbackType = "reward";
            else
                activationbackType = "standard";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mType = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTopTitle.setText(mTitle);
        // The watchers set an empty date field to 12sp and a filled one to 14sp. This means
        // tv_reset returns the fields to the small size when it clears them.
        mStartTime.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {

                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {
                                                  if (TextUtils.isEmpty(s.toString()))
                                                      mStartTime.setTextSize(12);
                                                  else
                                                      mStartTime.setTextSize(14);
                                              }
                                          }
        );
        mEndTime.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (TextUtils.isEmpty(s.toString()))
                                                    mEndTime.setTextSize(12);
                                                else
                                                    mEndTime.setTextSize(14);
                                            }
                                        }
        );
        // The first load runs before any filter is chosen, so beginDate, endDate and posNum are
        // sent as empty strings.
        getData();
    }
    @NonNull
    private String getTime(Date date) {
        // Formats the date with the default locale as a four-digit year, two-digit month and
        // two-digit day joined by hyphens. Both date filters are sent in this form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.tv_select, R.id.tv_reset, R.id.tv_confirm, R.id.end_time, R.id.start_time, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The end picker will not open until a start day is set. Neither picker reloads the
            // list; the range takes effect only when tv_confirm is pressed.
            case R.id.end_time:
                if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择开始时间");
                    return;
                }
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mEndTime.setText(time);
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
            case R.id.start_time:
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mStartTime.setText(time);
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
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_select:
                // Slides the panel from one of its own heights above down to its place over 500
                // ms. fillAfter holds the final frame, and onAnimationEnd clears the animation so
                // the view stays at its laid-out position.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(500);//设置动画持续时间
                animation.setFillAfter(true);
                viewMong.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                llSearch.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSearch.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.tv_reset:
                // Reset only clears the three filter fields. The list keeps its current result
                // until tv_confirm reloads it.
                tvSn.setText("");
                mStartTime.setText("");
                mEndTime.setText("");
                break;
            case R.id.tv_confirm:
                // Confirm closes the panel and reloads with whatever is currently in the filter
                // fields, including empty ones.
                exitAnim();
                getData();

                break;
        }
    }

    /**
     * Hides the search panel and backdrop and starts a 500 ms slide from the panel's place to one
     * of its own heights above. Both tv_confirm and the back key call it.
     */
    private void exitAnim() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f
        );
        animation.setDuration(500);//设置动画持续时间
        animation.setFillAfter(true);
        llSearch.setVisibility(View.GONE);

        viewMong.setVisibility(View.GONE);
        llSearch.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSearch.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the search panel is visible, the back key only closes it; a later press leaves the
        // screen.
        if (llSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the current filters and rebuilds the list and total. The tip dialog opened here is
     * dismissed on success, or passed to showErr on a network error.
     */
    private void getData() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        // The agent comes from the value stored under "user", with an empty string as the default,
        // not from an intent extra.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("beginDate", mStartTime.getText().toString());
        map.put("endDate", mEndTime.getText().toString());
        map.put("eventNum", mType);
        map.put("withdrawType", activationbackType);
        map.put("flag",mFlag);
        map.put("posNum", tvSn.getText().toString().trim());
        String json = new Gson().toJson(map);
        LogUtils.d(json);
        try {
            // The outer catch also covers a failure during encryption; in that case no request is
            // posted.
            String encode = Des3Util.encode(json);
            OkGo.post(URLManager.selectadvance)
                    .params("requestData", encode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                // responseData holds the encrypted payload. After decryption,
                                // JsonUtil.checkCode decides between an error dialog with the
                                // server message and mapping into ProfitDetailBean.
                                JSONObject jsonObject = new JSONObject(s);
                                String json = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(json);
                                LogUtils.d(decode);
                                if (!JsonUtil.checkCode(decode)) {
                                    ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(decode));
                                    return;
                                }
                                Gson gson = new Gson();
                                ProfitDetailBean bean = gson.fromJson(decode, ProfitDetailBean.class);
                                String code = bean.getCode();
                                if (code.equals("0000")) {
                                    ProfitDetailBean.ResponseBean response1 = bean.getResponse();
                                    // The total comes straight from the server's moneySum; it is
                                    // not computed by adding up the listed rows.
                                    String moneySum = response1.getMoneySum();
                                    mProfitAll.setText(moneySum);
                                    List<ProfitDetailBean.ResponseBean.ListBean> list = response1.getList();
                                    // An empty list shows the empty view with its no-data message.
                                    // Otherwise a new layout manager and adapter replace any
                                    // earlier result, and the adapter also receives the title.
                                    if (list.size() == 0) {
                                        mLvEmpty.setVisibility(View.VISIBLE);
                                        mProfitDetailList.setVisibility(View.GONE);
                                        mTvEmpty.setText("未查询到数据");
                                    } else {
                                        mLvEmpty.setVisibility(View.GONE);
                                        mProfitDetailList.setVisibility(View.VISIBLE);
                                        mProfitDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

                                        AdvanceDetailAdapter advanceDetailAdapter = new AdvanceDetailAdapter(mContext);
                                        advanceDetailAdapter.setData(list);
                                        advanceDetailAdapter.setTitle(mTitle);
                                        mProfitDetailList.setAdapter(advanceDetailAdapter);
                                    }
                                } else {
                                    // A code other than "0000" hides the list and shows the empty
                                    // view without changing its message, then shows the server
                                    // message in a toast.
                                    mLvEmpty.setVisibility(View.VISIBLE);
                                    mProfitDetailList.setVisibility(View.GONE);
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A network error hides the list and shows the empty view. The total
                            // keeps its previous value.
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
            e.printStackTrace();
        }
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
