/*
 * Searches by merchant number, date and an optional amount, then shows totals and an expandable
 * result list. The search button checks the inputs and calls getSearch, which posts them with the
 * value stored under "user" as agentNum and parses the reply into FailBean. On code "0000" the
 * header shows the totals, and each result row becomes a FailBean group mapped to its original
 * ListBean for PayFailedAdapter. Any other code shows the server message and hides every result
 * area. The clear icon appears only while the merchant field has text, and one editor action on
 * that field presses the search button.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.PayFailedAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.FailBean;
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

public class PayFailedActivity extends BaseActivity {
    /**
     * Its trimmed text is sent as mercNum and must be non-empty before a search runs.
     */
    @BindView(R.id.tv_type)
    EditText mTvType;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.tv_data)
    TextView mTvData;
    /**
     * Its trimmed text is sent as TansAmount and is never validated, so an empty string is sent
     * as-is.
     */
    @BindView(R.id.tv_wav)
    EditText mTvWav;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.search_top)
    LinearLayout mSearchTop;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.trans_list)
    ExpandableListView mTransList;
    @BindView(R.id.top_account)
    TextView mTopAccount;
    @BindView(R.id.top_num)
    TextView mTopNum;
    @BindView(R.id.ll_list)
    LinearLayout mLl_list;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Both fields are overwritten from the views on every search, so a date picked in the dialog
     * reaches the request through mTvData's text.
     */
    private String mAmount = "";
    private String mStartTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void processBusinessWork(Activity act, JSONObject response, int tag, String... strings) throws IOException, JSONException {

    }

    @Override
    public void initView() {
        mTopTitle.setText("代付失败");
        // A null group indicator removes the default expand arrow from each group row.
        mTransList.setGroupIndicator(null);
        mTvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "1" shows the clear icon and deleting back to "" hides it; clicking the
                // icon sets the text to "", which runs this watcher again and hides the icon.
                if (TextUtils.isEmpty(s.toString())){
                    mIvDelete.setVisibility(View.GONE);
                }else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        mTvType.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 2 starts a search, and callOnClick runs the full bt_search
                // branch, including its validation. Returning false leaves the action unconsumed.
                if (actionId == 2){//点击搜索时进行的处理
                    mBtSearch.callOnClick();
                }
                return false;
            }
        });
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int tag, String... strings) throws IOException {

    }

    @OnClick({R.id.top_back_btn, R.id.bt_search, R.id.tv_data, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_search:
                // The amount is read here but not checked; only the date and the merchant number
                // are required.
                mAmount = mTvWav.getText().toString().trim();
                mStartTime = mTvData.getText().toString().trim();

                // The date is checked before the merchant number, so when both are empty only the
                // date toast appears.
                if (TextUtils.isEmpty(mStartTime)){
                    ToastUtil.ToastShort(PayFailedActivity.this,"查询日期不可为空");
                    return;
                }
                if (TextUtils.isEmpty(mTvType.getText().toString().trim())){
                    ToastUtil.ToastShort(PayFailedActivity.this,"商户号不可为空");
                    return;
                }
                getSearch();
                break;
            case R.id.iv_delete:
                mTvType.setText("");
                break;
            case R.id.tv_data://选择开始日期
                // The flags enable year, month and day and disable the three time columns, which
                // is why the last three labels are empty.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picked date goes into both the visible text and mStartTime, though a
                        // search reads it again from the text.
                        String startTime = getTime(date);
                        mTvData.setText(startTime);
                        mStartTime = startTime;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                // The picker opens on the current date each time, not on any date chosen earlier.
                Calendar instance = Calendar.getInstance();
                pvTime.setDate(instance);
                pvTime.show();

                break;
        }
    }

    private String getTime(Date date) {
        // Produces a zero-padded, hyphen-separated date; a day 7 in month 3 ends in "-03-07".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void getSearch() {
        // onSuccess dismisses the dialog as its first step; the error path hands the dialog to
        // showErr.
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        String user = BaseApplication.get("user", "");
        // Falls back to an empty string when nothing is stored under "user", and that value is
        // still sent.
        map.put("agentNum", user);
        map.put("TansAmount", mAmount);
        map.put("mercNum", mTvType.getText().toString().trim());
        map.put("sendDate", mStartTime);

        // The map values are sent as multipart form parts because of isMultipart(true).
        OkGo.post(URLManager.failureToPay)//请求方式和请求url
                .params(map)//请求参数
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        System.out.println(s);
                        // The body is parsed directly as FailBean JSON, with no decoding step.
                        FailBean failBean = new Gson().fromJson(s, FailBean.class);
                        String code = failBean.getCode();
                        if (code.equals("0000")) {
                            mSearchTop.setVisibility(View.VISIBLE);
                            FailBean.ResponseBean data = failBean.getResponse();
                            // A null total amount is shown as 0; the count is written as returned.
                            mTopAccount.setText("总金额：" + (data.getBalamtAmount() == null ? 0 : data.getBalamtAmount()));
                            mTopNum.setText("总笔数：" + failBean.getResponse().getBalamtCount());
                            List<FailBean.ResponseBean.ListBean> list1 = data.getList();
                            // With no rows the header with its totals stays visible and the empty
                            // view replaces the list.
                            if (list1.size() == 0) {
                                mEmpty.setVisibility(View.VISIBLE);
                                mLl_list.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.GONE);
                                mLl_list.setVisibility(View.VISIBLE);
                                // Each row becomes a new FailBean holding only a name and the
                                // balamt as text. list.get(i) is always the item just added,
                                // because the list grows by exactly one on each pass.
                                ArrayList<FailBean> list = new ArrayList<>();
                                HashMap<FailBean, FailBean.ResponseBean.ListBean> map = new HashMap<>();
                                for (int i = 0; i < list1.size(); i++) {
                                    FailBean failBean1 = new FailBean();
                                    failBean1.setMercName(failBean.getResponse().getList().get(i).getMercName());
                                    failBean1.setMoney(failBean.getResponse().getList().get(i).getBalamt()+"");
                                    list.add(failBean1);
                                    map.put(list.get(i), failBean.getResponse().getList().get(i));
                                }
                                PayFailedAdapter transAdapter = new PayFailedAdapter(PayFailedActivity.this, list, map);
                                mTransList.setAdapter(transAdapter);
                                mTransList.setBackgroundResource(R.drawable.ll_border_profit);
                                // Group 0 exists here because this branch runs only when list1 is
                                // non-empty.
                                mTransList.expandGroup(0);
                            }
                        } else {
                            // Hiding all three result areas keeps results from an earlier
                            // successful search from staying on screen after a failed one.
                            ToastUtil.ToastShort(PayFailedActivity.this, failBean.getMsg());
                            mSearchTop.setVisibility(View.GONE);
                            mLl_list.setVisibility(View.GONE);
                            mEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });
    }


}
