/*
 * Shows the terminals stocked in for the logged-in agent and lets the user narrow the list by
 * stock-in day. onCreate binds the views and then calls initData. initData posts the agent number
 * encoded with Des3Util, decodes the reply and hands it to parseAgent. parseAgent keeps the full
 * list in mResponse and feeds AgentAdapter. Picking a day writes it into mSearch, whose
 * TextWatcher builds a separate filtered list from mResponse without changing mResponse, so
 * clearing the text brings back every entry. onRestart repeats the load whenever the static
 * isRefresh flag is set.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.DialogUtils;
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

public class AgentInActivity extends BaseActivity {

    @ViewInject(R.id.top_title)
    TextView topTitle;
    @ViewInject(R.id.bt_in)
    Button bt_in;
    private QMUITipDialog tipDialog;
    private Dialog dialog;
    @ViewInject(R.id.lv_agent)
    ListView lv_agent;
    @ViewInject(R.id.top_right_tv)
    ImageView top_right_tv;
    private TextView mAgent_num;
    /**
     * Holds the full, unfiltered list from the last successful load; it stays null until then, so
     * typing in the search box before data arrives yields an empty result.
     */
    private List<AgentBean.ResponseBean> mResponse;
    /**
     * Created on the first non-empty load and reused afterwards; the search watcher leaves the
     * list alone while this is still null.
     */
    private AgentAdapter mAdapter;

    /**
     * Static, so its value outlives this instance; onRestart reads it and resets it to false.
     */
    public static boolean isRefresh;
    @BindView(R.id.rl_in_time)
    RelativeLayout mRlInTime;
    @BindView(R.id.search)
    TextView mSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_in);
        // Must run before initView, because initView attaches the watcher to mSearch, which only
        // exists once ButterKnife has bound it.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        // Fills the @ViewInject fields; top_right_tv is used on the next line and would be null if
        // this call came later.
        ViewUtils.inject(this);
        BaseApplication.activityList.add(this);
        top_right_tv.setVisibility(View.VISIBLE);
        topTitle.setText("终端入库");
        mAgent_num = ((TextView) findViewById(R.id.agent_num));

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while there is search text to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.INVISIBLE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }

                // A new list is built on every change, so mResponse always keeps every loaded
                // entry for the next search.
                ArrayList<AgentBean.ResponseBean> responseBeans = new ArrayList<>();
                if (mResponse != null) {
                    for (int i = 0; i < mResponse.size(); i++) {
                        //判断时间中是否包含这些字符
                        if (mResponse.get(i).getIndate().contains(s.toString())) {
                            responseBeans.add(mResponse.get(i));
                        }
                    }
                }

                // The toast only warns; the adapter still receives the empty list, so the list
                // shows no rows.
                if (responseBeans.size() == 0) {
                    ToastUtil.ToastShort(mContext, "无数据");
                }
                // Resets the list's scroll offset so the new result set is shown from the top.
                lv_agent.scrollTo(0, 0);
                if (mAdapter != null) {
                    mAdapter.setData(responseBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        // The agent number is read from BaseApplication under the key "user", with an empty string
        // as the fallback; it is serialized as {"agentNum": ...} before encoding.
        params.put("agentNum", BaseApplication.get("user", ""));
        Gson gson = new Gson();
        String toJson = gson.toJson(params);
        try {
            // The JSON is passed through Des3Util.encode and sent as the single form parameter
            // requestData; any exception thrown while building the request is only printed.
            OkGo.<String>post(URLManager.posinfoData)
                    .params("requestData", Des3Util.encode(toJson))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The dialog is dismissed before parsing, so it closes whether parsing
                            // succeeds or fails.
                            getTipDialog().dismiss();
                            try {
                                JSONObject result = new JSONObject(s);
                                String occurData = result.getString("responseData");
                                String json = Des3Util.decode(occurData);
                                LogUtils.d(json);
                                parseAgent(json);

                            } catch (Exception e) {
                                // Any failure while reading responseData, decoding it or running
                                // parseAgent lands here and hides both the list and the count.
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentInActivity.this, "获取终端失败");
                                lv_agent.setVisibility(View.GONE);
                                mAgent_num.setVisibility(View.GONE);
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
    }

    private void parseAgent(String json) {
        Gson gson = new Gson();
        AgentBean agentBean = gson.fromJson(json, AgentBean.class);
        // "0000" is treated as success; any other code shows the server's msg and leaves the list
        // and mResponse unchanged.
        if (agentBean.getCode().equals("0000")) {
            mResponse = agentBean.getResponse();
            // For example, three entries show the list and the text "终端数量为 3", while zero entries
            // show mLlNone and hide the list.
            if (mResponse.size() != 0) {
                lv_agent.setVisibility(View.VISIBLE);
                mAgent_num.setVisibility(View.VISIBLE);
                mLlNone.setVisibility(View.GONE);
                // The adapter is attached to the ListView only once; later loads just swap its
                // data and notify it.
                if (mAdapter == null) {
                    mAdapter = new AgentAdapter();
                    mAdapter.setData(mResponse);
                    lv_agent.setAdapter(mAdapter);
                } else {
                    mAdapter.setData(mResponse);
                    mAdapter.notifyDataSetChanged();
                }
                mAgent_num.setText("终端数量为 " + mResponse.size());
                LogUtils.d("数量" + mResponse.size());
            } else {
                mLlNone.setVisibility(View.VISIBLE);
                lv_agent.setVisibility(View.GONE);
                mAgent_num.setText("终端数量为 0");
            }


        } else {
            ToastUtil.ToastShort(AgentInActivity.this, agentBean.getMsg());
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int businessCode, String... params) throws IOException, JSONException {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before the reload, so one setting triggers exactly one reload on the
        // next restart.
        if (isRefresh) {
            isRefresh = false;
            initData();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestData(int businessCode, String... params) throws IOException {

    }


    @Override
    public Dialog getDialog() {
        // Built lazily once and reused; it cannot be dismissed by tapping outside or by pressing
        // back.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        return dialog;
    }

    private class AgentAdapter extends BaseAdapter {
        /**
         * setData keeps the caller's list itself, which is either mResponse or the search
         * watcher's filtered copy.
         */
        private List<AgentBean.ResponseBean> data;

        @Override
        public int getCount() {
            return data.size();
        }

        public void setData(List<AgentBean.ResponseBean> data) {
            this.data = data;
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A row layout is inflated only when no recycled view is offered; the holder stored in
            // the view's tag saves repeating the six findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(AgentInActivity.this, R.layout.agent_item, null);
                holder = new Holder();
                holder.picihao = ((TextView) convertView.findViewById(R.id.picihao));
                holder.agent_chang = ((TextView) convertView.findViewById(R.id.agent_chang));
                holder.agent_type = ((TextView) convertView.findViewById(R.id.agent_type));
                holder.agent_sn = ((TextView) convertView.findViewById(R.id.agent_sn));
                holder.in_time = ((TextView) convertView.findViewById(R.id.in_time));
                holder.agent_belong = ((TextView) convertView.findViewById(R.id.agent_belong));
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            AgentBean.ResponseBean responseBean = data.get(position);
            // Each field is set inside its own try block, so an exception from one getter is
            // printed and the remaining fields are still filled.
            try {
                holder.picihao.setText(responseBean.getPosSingleNum() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.agent_chang.setText(responseBean.getVendorName() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.agent_type.setText(responseBean.getPosModel());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.agent_sn.setText(responseBean.getPosNum() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.agent_belong.setText(responseBean.getPosMold());
            try {
                holder.in_time.setText("入库时间 " + responseBean.getIndate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        class Holder {
            TextView picihao;
            TextView agent_chang;
            TextView agent_type;
            TextView agent_sn;
            TextView in_time;
            TextView agent_belong;
        }
    }

    /**
     * Reached through the binding's debouncing click listeners for these four ids.
     */
    @OnClick({R.id.search, R.id.iv_delete, R.id.top_back_tv, R.id.top_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // The picker shows only the year, month and day columns and starts at the current
                // time; the chosen date is formatted by getTime and written to mSearch, which
                // fires the filter.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mSearch.setText(time);

                    }

                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher with empty input, which restores the full
                // list.
                mSearch.setText("");
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_right_tv:
                // Opens InDialogActivity with request code 0.
                startActivityForResult(new Intent(this, InDialogActivity.class), 0);

                break;
        }
    }

    private String getTime(Date date) {
        // Produces a value in the form the search matches against indate; a new formatter is
        // created on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
