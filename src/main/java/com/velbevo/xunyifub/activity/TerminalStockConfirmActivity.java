/*
 * Shows one terminal's details, which arrive as Intent extras, and lets the user move that
 * terminal to another agent. Tapping the agent field fetches the agent list from selectOutLibAgent
 * while no list has been loaded yet. That fills the display strings and the parallel mResponse1
 * list, then toggles the drop-down. Picking a row stores that agent's number in toAgentNum. The
 * submit button then asks for confirmation in a ColorDialog. It posts the current user's value,
 * toAgentNum and a one-element serial list to stackOut, and closes the page on code 0000. Both
 * requests send and receive their payload in a requestData field that passes through Des3Util.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.StockComfirmBean;
import com.velbevo.xunyifub.entity.StockConfirmBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端出库 确认出库页
 */

public class TerminalStockConfirmActivity extends BaseActivity {
    /**
     * The view fields from here down to rlActive are assigned by the generated binding when
     * ButterKnife.bind runs in onCreate, and its unbind sets them back to null.
     */
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    TextView mTvAgent;
    Button mBtSubmit;
    ListView mAgentList;
    ImageView mIvArrow;
    TextView tvTime;
    TextView tvTerminalChang;
    TextView tvTerminalType;
    TextView tvTerminalSn;
    TextView tvActiveType;
    RelativeLayout rlActive;
    /**
     * Holds the agent list from the last successful lookup and stays null until then; that null is
     * what makes a tap on the agent field start the request. Row positions in mAgentList match
     * indexes here because mData is filled from this list in the same order.
     */
    private List<StockConfirmBean.ResponseBean> mResponse1;//代理商列表接口返回的信息
    private ArrayAdapter<String> mAdapter;
    /**
     * These are the display strings backing mAdapter. The adapter reads this same list object, so
     * appending to it and calling notifyDataSetChanged updates what is shown.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * These are the flags for requestData. COMMIT is never matched by name: any flag other than
     * INFO falls into the submit branch.
     */
    private static final int INFO = 0;//获取代理商信息
    private static final int COMMIT = 1;//提交确认库存信息
    /**
     * Stays null until the user picks a row, and submit stops with a toast while it is empty.
     */
    private String toAgentNum;//选中的账户的代理商编号
    private String mType;
    /**
     * The terminal serial from the Intent. It is shown on screen and sent as the single entry of
     * posNumList on submit.
     */
    private String mSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_stock_confirm);
        // Binding has to come before initView, which writes to the bound views; before it runs,
        // those fields are null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("确认出库");
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String chang = intent.getStringExtra("chang");
        String type = intent.getStringExtra("type");
        mSn = intent.getStringExtra("sn");
        String active = intent.getStringExtra("active");
        tvTime.setText(time);
        tvTerminalChang.setText(chang);
        tvTerminalType.setText(type);
        tvTerminalSn.setText(mSn);
        // The activity row is hidden when the "active" extra is missing (null) or empty, and shown
        // with its text otherwise.
        if (active == null || active.isEmpty()) {
            rlActive.setVisibility(View.GONE);
        } else {
            rlActive.setVisibility(View.VISIBLE);
            tvActiveType.setText(active);
        }
        // Choosing a row closes the list and flips the arrow back. It copies both the name and the
        // number from mResponse1 at the same position; the combined text in mData is never read
        // back.
        mAgentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAgentList.setVisibility(View.GONE);
                mIvArrow.setImageResource(R.drawable.arrow_drop_top);
                mTvAgent.setText(mResponse1.get(position).getAgentName());
                toAgentNum = mResponse1.get(position).getAgentNum();
            }
        });
    }

    @Override
    public void requestData(int flag, String... args) throws Exception {
        switch (flag) {
            case INFO:
                getTipDialog().show();
                // The request body is a JSON object with one agentNum entry, taken from the value
                // stored under "num". It is serialized with Gson and encoded before posting.
                Map<String, String> map = new HashMap<String, String>();
                map.put("agentNum", BaseApplication.get("num", ""));
                Gson gson = new Gson();
                String reqJson = gson.toJson(map);
                OkGo.<String>post(URLManager.selectOutLibAgent)
                        .params("requestData", Des3Util.encode(reqJson))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                getTipDialog().dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String responseData = jsonObject.getString("responseData");
                                    responseData = Des3Util.decode(responseData);
                                    LogUtils.d(responseData);
                                    Gson gson = new Gson();
                                    StockConfirmBean bean = gson.fromJson(responseData, StockConfirmBean.class);
                                    // Only code 0000 fills the list. Any other code shows the
                                    // server message as a toast and leaves mResponse1 null, so the
                                    // next tap on the agent field asks again.
                                    if (bean.getCode().equals("0000")) {
                                        mResponse1 = bean.getResponse();
                                        // Each agent adds one line of name and number joined by a
                                        // dash; for example, name A with number 7 becomes "A-7".
                                        for (StockConfirmBean.ResponseBean response1 : mResponse1) {
                                            mData.add(response1.getAgentName() + "-" + response1.getAgentNum());
                                        }
                                        // setList flips the list's current visibility, so a
                                        // freshly loaded list appears if it was hidden.
                                        setList();
                                    } else {
                                        ToastUtil.ToastShort(mContext, bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(mContext, "数据解析失败");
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
                //点击确认 提交信息
                if (TextUtils.isEmpty(toAgentNum)) {
                    ToastUtil.ToastShort(mContext, "请先选择代理");
                    return;
                } else {
                    // Nothing is posted until the positive button of this dialog is pressed; the
                    // negative button only closes it.
                    ColorDialog dialog = new ColorDialog(this);
                    dialog.setTitle("终端出库");
                    dialog.setContentText("确定要终端出库吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(this, R.color.white))
                            .setCancelable(false);
                    dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            getTipDialog().show();
                            // The body carries the sender (the value under "num"), the chosen
                            // target agent and the terminal serial wrapped in a list of one, and
                            // is logged before it is encoded.
                            StockComfirmBean bean = new StockComfirmBean();
                            bean.setAgentNum(BaseApplication.get("num", ""));
                            bean.setToAgentNum(toAgentNum);
                            ArrayList<String> list = new ArrayList<>();
                            list.add(mSn);
                            bean.setPosNumList(list);
                            Gson gson = new Gson();
                            String s = gson.toJson(bean);
                            LogUtils.d(s);
                            //调用库存确认接口 传入信息；
                            try {
                                OkGo.<String>post(URLManager.stackOut)
                                        .params("requestData", Des3Util.encode(s))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                getTipDialog().dismiss();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    String responseData = jsonObject.getString("responseData");
                                                    responseData = Des3Util.decode(responseData);
                                                    JSONObject jsonObject1 = new JSONObject(responseData);
                                                    LogUtils.d(responseData);
                                                    // On code 0000 the server message is shown as a
                                                    // toast and the page closes. Other codes keep the
                                                    // page open and show the message in an alert.
                                                    if (jsonObject1.getString("code").equals("0000")) {
                                                        ToastUtil.ToastShort(mContext, jsonObject1.getString("msg"));
                                                        finish();
                                                    } else {
                                                        ErrorDialogUtil.showAlertDialog(mContext, jsonObject1.getString("msg"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    ToastUtil.ToastShort(mContext, "数据解析失败");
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
                    }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
        }
    }

    /**
     * Toggles the drop-down and its arrow, then creates the adapter over mData on first use or
     * refreshes it afterwards. The arrow is arrow_drop_down while the list is open and
     * arrow_drop_top while it is closed, matching onItemClick and onBackPressed.
     */
    private void setList() {
        if (mAgentList.getVisibility() == View.VISIBLE) {
            mAgentList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_top);
        } else {
            mAgentList.setVisibility(View.VISIBLE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_down);
        }
        if (mAdapter == null) {
            mAdapter = new ArrayAdapter<String>(mContext, R.layout.simple_list_item_custom, mData);
            mAgentList.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This is the click target for all three views wired in the binding, and it dispatches on the
     * view id. The agent field requests the list only while mResponse1 is null; otherwise it just
     * toggles the list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_agent:
                //选择代理商，获取代理商列表信息。
                if (mResponse1 == null) {
                    try {
                        requestData(INFO, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setList();
                }
                break;
            case R.id.bt_submit:
                try {
                    requestData(COMMIT, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Back first closes an open agent list. Only a press made while the list is hidden leaves the
     * page.
     */
    @Override
    public void onBackPressed() {
        if (mAgentList.getVisibility() == View.VISIBLE) {
            mAgentList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_top);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Left empty; both replies are handled inside the callbacks built in requestData.
     */
    @Override
    public void processBusinessWork(Activity aty, JSONObject object, int flag, String... args) throws IOException, JSONException {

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
