/*
 * Shows a filterable list of agents for the signed-in account. On creation, and whenever the
 * filter panel is confirmed, getAgentList gathers the filter fields (the isParent flag, the two
 * picked dates and the two search texts) and serializes them to JSON. It encodes that JSON with
 * Des3Util and posts it through OkGo, then decodes the reply and either fills the RecyclerView or
 * shows the empty view. The filter panel slides in from the top when the top-right button is
 * tapped, and slides out on confirm or back. While the panel is open, the list and that button are
 * disabled. Date pickers, the belonging chooser and the reset button only write the fields that
 * the next request reads.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.facefr.util.Log;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AgentManageAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentManageBean;
import com.velbevo.xunyifub.utils.Des3Util;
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

public class AgentManageActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.treeList)
    RecyclerView treeList;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.ll_fl_down)
    LinearLayout llFlDown;
    @BindView(R.id.agent_manage_list)
    RecyclerView agentManageList;
    @BindView(R.id.agent_belong)
    TextView mAgentBelong;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.busiType)
    EditText busiType;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.bottom_mong)
    View mBottomMong;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * Label of the chosen belonging option. It is set and cleared on this screen but is not put
     * into the request map.
     */
    private String mercBelongTo = "";
    /**
     * Sent as the string "true" or "false". It starts at "true" and reset returns it to "true",
     * which matches the first belonging option.
     */
    private String isParent = "true";// 代理商账户是否是直属代理商
    /**
     * End date from the end-date picker, formatted by getTime. It is null until a date is picked
     * and becomes an empty string after reset.
     */
    private String mEndTime;
    /**
     * Start date from the tv_data picker, sent as startTime. It has the same null and empty states
     * as mEndTime.
     */
    private String mSenddate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_manage);
        ButterKnife.bind(this);
        // initView must run first so the list has its layout manager before getAgentList can
        // attach an adapter. The first load uses the default filters.
        initView();
        getAgentList();
    }

    private void getAgentList() {
        // The progress dialog is dismissed in both onSuccess and onError.
        getTipDialog().show();
        Map<String, Object> params = new HashMap<>();
        // The account number is read from BaseApplication storage, with "" as the default.
        params.put("agentNum", BaseApplication.get("num", ""));
        params.put("isParent", isParent);
        params.put("endTime", mEndTime);
        params.put("startTime", mSenddate);
        // The search number comes from the EditText and the search name from tvAgent, both
        // trimmed. Reset sets both to empty.
        params.put("searchAgentNum", busiType.getText().toString().trim());
        params.put("searchAgentName", tvAgent.getText().toString().trim());
        // The whole map becomes one JSON string, which is encoded with Des3Util and posted as the
        // single form field requestData.
        String encrypt = new Gson().toJson(params);
        LogUtils.d(encrypt);
        try {
            OkGo.post(URLManager.agentManageSearch)
                    .params("requestData", Des3Util.encode(encrypt))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                // The reply is a JSON object whose responseData string holds the
                                // encoded payload. A missing field, a decode failure or bad JSON
                                // all end in the catch below with a "data error" toast.
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                AgentManageBean agentManageBean = new Gson().fromJson(decode, AgentManageBean.class);
                                // Only code "0000" counts as success. Any other code is logged and
                                // its msg is shown as a toast.
                                if (agentManageBean.getCode().equals("0000")) {
                                    List<AgentManageBean.ResponseBean> response1 = agentManageBean.getResponse();
                                    // An empty result hides the list and shows llNone instead.
                                    if (response1.size() == 0) {
                                        llNone.setVisibility(View.VISIBLE);
                                        agentManageList.setVisibility(View.GONE);
                                    } else {
                                        llNone.setVisibility(View.GONE);
                                        agentManageList.setVisibility(View.VISIBLE);
                                        // Each successful load builds a fresh adapter, so earlier
                                        // results are replaced, not appended to.
                                        AgentManageAdapter agentManageAdapter = new AgentManageAdapter(mContext);
                                        agentManageAdapter.setList(response1);
                                        agentManageList.setAdapter(agentManageAdapter);
                                    }
                                } else {
                                    Log.e(TAG, "错误码" + agentManageBean.getCode());
                                    ToastUtil.ToastShort(AgentManageActivity.this.mContext, agentManageBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentManageActivity.this.mContext, "数据异常");
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Network or HTTP failures land here. The dialog is closed and a
                            // "server error" toast is shown.
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(AgentManageActivity.this.mContext, "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures raised while encoding the parameters or starting the request.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        topTitle.setText("代理商管理");
        // The top-right button opens the filter panel.
        topRightBtn.setVisibility(View.VISIBLE);
        topRightBtn.setBackgroundResource(R.drawable.iv_select);
        // Vertical, non-reversed layout. The list needs this before an adapter is attached.
        agentManageList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

    }

    /**
     * Left empty because this screen loads its data through getAgentList, not through these
     * BaseActivity hooks.
     */
    @Override
    public void requestData(int action, String... args) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject content, int action, String... args) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.top_right_btn, R.id.tv_data, R.id.tv_endtime,
            R.id.tv_confirm, R.id.tv_reset, R.id.agent_belong})
    public void onViewClicked(View view) {
        // Dispatches clicks from the eight view ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_btn:
                // Slides the panel from one full own height above its place (Y factor -1.0
                // relative to itself) down to its laid-out position (0).
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                        , 0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(500);
                animation.setFillAfter(true);//设置为true，动画转化结束后被应用
                // The overlay and the panel are made visible before the animation starts, so the
                // animation plays on a shown view.
                mBottomMong.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                llSearch.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // While the panel is open, the list ignores input and the filter button is
                        // disabled and greyed, so the panel cannot be opened twice. exitAnim
                        // re-enables both.
                        agentManageList.setClickable(false);
                        agentManageList.setFocusable(false);
                        agentManageList.setEnabled(false);
                        topRightBtn.setEnabled(false);
                        topRightBtn.setBackgroundResource(R.drawable.iv_select_grey);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removes the finished animation. Because it ended at offset 0, the panel
                        // stays where layout placed it.
                        llSearch.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.tv_data:
                // Start-date picker that shows only year, month and day. The chosen date is shown
                // in tvData and stored in mSenddate for the next request.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        tvData.setText(time);
                        mSenddate = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the current time, not at the previously chosen date.
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_endtime:
                // End-date picker with the same setup. It writes tvEndtime and mEndTime.
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        tvEndtime.setText(time);
                        mEndTime = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar calendar1 = Calendar.getInstance();
                pvTime1.setDate(calendar1);
                pvTime1.show();
                break;
            case R.id.tv_confirm:
                // The request is sent with the current filter values, then the panel closes.
                getAgentList();
                exitAnim();
                break;
            case R.id.tv_reset:
                // Clears every filter back to its default but does not reload, so the list keeps
                // its old results until confirm. The dates become empty strings, not null.
                mAgentBelong.setText("");
                mEndTime = "";
                mSenddate = "";
                mercBelongTo = "";
                busiType.setText("");
                tvAgent.setText("");
                isParent = "true";
                tvEndtime.setText("");
                tvData.setText("");
                break;
            case R.id.agent_belong:
                List<String> list = new ArrayList<>();
                list.add("直属代理");
                list.add("所属代理");
                // iOS-style single choice with two options. Picking the first option sets isParent
                // to "true"; any other choice sets it to "false".
                Dialog dialog = StytledDialog.showIosSingleChoose(this, list, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        mAgentBelong.setText(s);
                        mercBelongTo = s;
                        if (s.equals("直属代理")) {
                            isParent = "true";
                        } else {
                            isParent = "false";
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                });
                dialog.show();
                break;
        }
    }

    private String getTime(Date date) {
        // Formats the date as a four-digit year, two-digit month and two-digit day joined by
        // hyphens, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel. Only when the panel is hidden does the activity
        // finish.
        if (llSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
        } else {
            super.onBackPressed();
        }
    }

    private void exitAnim() {
        // Slides the panel from its position (0) up by its own height (-1.0).
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
        // Visibility is set to GONE before the slide-out starts, so onBackPressed sees the panel
        // as closed at once.
        llSearch.setVisibility(View.GONE);
        mBottomMong.setVisibility(View.GONE);
        llSearch.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The filter button is enabled again with its normal icon as soon as the animation
                // starts. The list is re-enabled only when the animation ends.
                topRightBtn.setEnabled(true);
                topRightBtn.setBackgroundResource(R.drawable.iv_select);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation drops the fill-after transform left at offset -1.0.
                llSearch.clearAnimation();
                agentManageList.setClickable(true);
                agentManageList.setFocusable(true);
                agentManageList.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
