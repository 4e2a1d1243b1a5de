/*
 * Lets the user choose a receiving agent and submit the list of terminal numbers passed in through
 * the intent as a stock-out. A tap on the agent field calls requestData(0) once; the encrypted
 * reply is parsed into StockConfirmBean and fills a drop-down list. Picking a row sets toAgentNum.
 * The submit button calls requestData(1), which checks the input, asks for confirmation, then
 * posts an encrypted StockComfirmBean. On success it sets a static reload flag on one of four
 * stock fragments, chosen by the "type" extra, and closes the screen.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.velbevo.xunyifub.fragment.StockPutFragmet;
import com.velbevo.xunyifub.fragment.StockSaleFragmet;
import com.velbevo.xunyifub.fragment.StockSelfFragmet;
import com.velbevo.xunyifub.fragment.StockSelfTwoFragmet;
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

public class StockConfirmActivity extends BaseActivity {

    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.agent_list)
    ListView mAgentList;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    /**
     * Null until the agent list loads, and onViewClicked uses that null as its load-once guard;
     * its order matches mData, so a list position indexes both.
     */
    private List<StockConfirmBean.ResponseBean> mResponse1;
    /**
     * Display rows built as name, dash, number; for example an agent named A with number 1001
     * shows as "A-1001"; the adapter is backed by this same list.
     */
    private List<String> mData = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Stays empty until a row is picked, and submit is refused while it is empty.
     */
    private String toAgentNum;
    /**
     * Terminal numbers from the "data" extra; their count is shown in mTvNum and the whole list is
     * sent as the position number list.
     */
    private ArrayList<String> mPosList;
    /**
     * Value of the "type" extra; after a successful submit it decides which fragment's reload flag
     * is set.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_confirm);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Returns no dialog; this screen shows progress through getTipDialog() instead.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void initView() {
        mTopTitle.setText("确认出库");
        mType = getIntent().getStringExtra("type");
        // Picking a row closes the drop-down, resets the arrow and copies that agent's name and
        // number from mResponse1 at the same position.
        mAgentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAgentList.setVisibility(View.GONE);
                mIvArrow.setImageResource(R.drawable.arrow_drop_top);
                mTvAgent.setText(mResponse1.get(position).getAgentName());
                toAgentNum = mResponse1.get(position).getAgentNum();
            }
        });
        // Without the extra, the count keeps its layout text and submit is blocked later by the
        // empty-list check.
        mPosList = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (mPosList != null) {
            mTvNum.setText(mPosList.size() + "");
        }
    }

    /**
     * Flag 0 loads the agent list and any other flag runs the submit path; the which arguments are
     * not read.
     */
    @Override
    public void requestData(int flag, String... which) throws Exception {
        if (flag == 0) {
            getTipDialog().show();
            Map<String, String> map = new HashMap<>();
            // The request names the signed-in agent by the number stored under "num".
            map.put("agentNum", BaseApplication.get("num", ""));
            String requestData = new Gson().toJson(map);
            // The JSON is Des3-encoded into the single form field "requestData", and the reply is
            // expected to carry an encoded "responseData" field.
            OkGo.<String>post(URLManager.selectOutLibAgent)
                    .params("requestData", Des3Util.encode(requestData))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = Des3Util.decode(jsonObject.getString("responseData"));
                                LogUtils.d(responseData);
                                StockConfirmBean bean = new Gson().fromJson(responseData, StockConfirmBean.class);
                                // Only code "0000" fills the list; any other code shows the
                                // server's message and leaves mResponse1 null, so the next tap on
                                // the field tries again.
                                if (bean.getCode().equals("0000")) {
                                    mResponse1 = bean.getResponse();
                                    for (StockConfirmBean.ResponseBean itemBean : mResponse1) {
                                        mData.add(itemBean.getAgentName() + "-" + itemBean.getAgentNum());
                                    }
                                    // setList toggles visibility, so with the list still hidden
                                    // this opens it.
                                    setList();
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                // Bad JSON, a decode failure or a null field all end here with a
                                // short toast.
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "代理列表加载失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Passes the progress dialog to the base class error handling.
                            showErr(getTipDialog());
                        }
                    });
        } else {
            // Checks run in order: agent first, then a non-empty terminal list; nothing is sent
            // unless both pass.
            if (TextUtils.isEmpty(toAgentNum)) {
                ToastUtil.ToastShort(mContext, "请先选择代理");
                return;
            }
            if (mPosList == null || mPosList.size() == 0) {
                ToastUtil.ToastShort(mContext, "数量不能为空");
                return;
            }
            // Nothing is posted until the user confirms; the cancel button only closes the dialog.
            final ColorDialog dialog = new ColorDialog(this);
            dialog.setTitle("终端出库");
            dialog.setContentText("确定要终端出库吗？")
                    .setAnimationEnable(true)
                    .setColor(ContextCompat.getColor(this, R.color.white))
                    .setCancelable(false);
            dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialoga) {
                    // The confirmation is closed before the progress dialog opens.
                    dialoga.dismiss();
                    getTipDialog().show();
                    // The body names both sides of the transfer (the signed-in agent and the
                    // chosen one) plus every terminal number.
                    StockComfirmBean comfirmBean = new StockComfirmBean();
                    comfirmBean.setAgentNum(BaseApplication.get("num", ""));
                    comfirmBean.setToAgentNum(toAgentNum);
                    comfirmBean.setPosNumList(mPosList);
                    String requestData = new Gson().toJson(comfirmBean);
                    LogUtils.d(requestData);
                    try {
                        OkGo.<String>post(URLManager.stackOut)
                                .params("requestData", Des3Util.encode(requestData))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        getTipDialog().dismiss();
                                        try {
                                            System.out.println((String) null);
                                            JSONObject jsonObject = new JSONObject(s);
                                            // The decoded responseData is read as a JSON object
                                            // directly for its code and msg fields.
                                            JSONObject decodeObject = new JSONObject(Des3Util.decode(jsonObject.getString("responseData")));
                                            if (decodeObject.getString("code").equals("0000")) {
                                                ToastUtil.ToastShort(mContext, decodeObject.getString("msg"));
                                                // Flags the fragment that opened this screen so it
                                                // reloads; for example type "2" marks
                                                // StockPutFragmet. Other values set no flag, but the
                                                // screen still closes.
                                                switch (mType) {
                                                    case "0":
                                                        StockSelfTwoFragmet.isReloadData = true;
                                                        break;
                                                    case "1":
                                                        StockSelfFragmet.isReloadData = true;
                                                        break;
                                                    case "2":
                                                        StockPutFragmet.isReloadData = true;
                                                        break;
                                                    case "3":
                                                        StockSaleFragmet.isReloadData = true;
                                                        break;
                                                }
                                                finish();
                                            } else {
                                                ErrorDialogUtil.showAlertDialog(mContext, decodeObject.getString("msg"));
                                            }
                                        } catch (Exception e) {
                                            // Any failure while reading the reply shows an alert
                                            // saying the result is unknown, because the server may
                                            // have done the stock-out even though its reply could
                                            // not be read.
                                            e.printStackTrace();
                                            ErrorDialogUtil.showAlertDialog(mContext, "出库结果未知，请刷新库存确认");
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        showErr(getTipDialog());
                                    }
                                });
                    } catch (Exception e) {
                        // An encoding failure is only logged here.
                        e.printStackTrace();
                    }
                }
            })
                    .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();

        }
    }

    /**
     * Toggles the drop-down and its arrow. The adapter is created once over mData, so later rows
     * appear after notifyDataSetChanged.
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

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity act, JSONObject succJsonObject, int method, String... msg) throws IOException, JSONException {

    }

    @OnClick({R.id.top_back_btn, R.id.tv_agent, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                try {
                    requestData(1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_agent:
                // The agent list is fetched only on the first tap, or again after a failed load.
                // Later taps just open or close it.
                if (mResponse1 == null) {
                    try {
                        requestData(0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setList();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first; only a second press leaves the screen.
        if (mAgentList.getVisibility() == View.VISIBLE) {
            mAgentList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_top);
        } else {
            super.onBackPressed();
        }
    }
}
