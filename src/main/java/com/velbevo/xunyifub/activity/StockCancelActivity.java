/*
 * Lets an agent look up a POS terminal by its SN and undo its stock-out. Pressing the keyboard
 * search action in mEtSearch calls requestData, which posts the agent number and the trimmed SN to
 * URLManager.cxPosSearch, decodes the reply, fills the detail panel and keeps the parsed result in
 * mStockCancelBean. The submit button reaches onViewClicked, which checks CAN_SUBMIT (kept in step
 * with the checkbox), asks for confirmation in a ColorDialog, then posts the agent number with the
 * stored posSingleNum and posNum to URLManager.cxPos. A search therefore has to succeed before
 * submit reads mStockCancelBean. Both requests share the tip dialog from getTipDialog: it is
 * dismissed on success and handed to showErr on error.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.StockCancelBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StockCancelActivity extends BaseActivity {

    /**
     * These view fields have no access modifier so StockCancelActivity_ViewBinding, in the same
     * package, can assign them when ButterKnife.bind runs in onCreate; until then they are null.
     */
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    EditText mEtSearch;
    ImageView mIvDelete;
    Button mBtSubmit;
    Toolbar mToolbar;
    TextView mTvInTime;
    TextView mTvFrim;
    TextView mTvModel;
    TextView mTvSn;
    TextView mTvType;
    TextView mTvActive;
    TextView mTvAgent;
    CheckBox mStockCheck;
    TextView mTvStatus;
    LinearLayout mLlContent;
    RelativeLayout mRlHuodong;
    TextView mTvHint;
    /**
     * Last search result that came back with code "0000". The submit step reads posSingleNum and
     * posNum from it.
     */
    private StockCancelBean mStockCancelBean;
    /**
     * Starts true and is changed only by the checkbox listener in initView; onViewClicked refuses
     * to submit with a toast while it is false.
     */
    private boolean CAN_SUBMIT = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_cancel);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // layout's ids, and must precede initView, which uses mTopTitle, mStockCheck and
        // mEtSearch.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("出库撤销");
        // Keeps CAN_SUBMIT and the button colour in step with the box; it also fires when code
        // calls setChecked and the state actually changes, as the search callback does.
        mStockCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CAN_SUBMIT = true;
                    mBtSubmit.setBackgroundResource(R.drawable.round_blue_bg);
                } else {
                    CAN_SUBMIT = false;
                    mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; a blank or all-space SN gets a toast and
                // sends nothing, and returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = mEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtil.ToastShort(mContext, "SN号不能为空");
                    } else {
                        try {
                            // The task id and empty argument are not read by requestData, which
                            // takes the SN straight from mEtSearch.
                            requestData(0, "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void requestData(int taskId, String... args) throws IOException {
        getTipDialog().show();
        Map<String, Object> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("posNum", mEtSearch.getText().toString().trim());
        Gson gson = new Gson();
        // The map becomes JSON such as {"agentNum":…,"posNum":…}, and the whole JSON string is
        // Des3-encoded and sent as the single form field requestData.
        String s = gson.toJson(map);
        try {
            PostRequest request = OkGo.post(URLManager.cxPosSearch)
                    .params("requestData", Des3Util.encode(s));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    // Dismissed before parsing, so the tip dialog closes even when parsing below
                    // fails.
                    getTipDialog().dismiss();
                    LogUtils.d(body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // The reply is a JSON wrapper whose responseData field holds the encoded
                        // payload; it is decoded and parsed a second time, and code and msg are
                        // read from that inner object.
                        String responseData = Des3Util.decode(jsonObject.getString("responseData"));
                        System.out.println(responseData);
                        JSONObject object = new JSONObject(responseData);
                        String code = object.getString("code");
                        if (code.equals("0000")) {
                            // Only a "0000" reply replaces mStockCancelBean; any other code leaves
                            // the previous result, and the panel showing it, in place.
                            mStockCancelBean = new Gson().fromJson(responseData, StockCancelBean.class);
                            if (mStockCancelBean.getCode().equals("0000")) {
                                mLlContent.setVisibility(View.VISIBLE);
                                StockCancelBean.ResponseBean response1 = mStockCancelBean.getResponse();
                                mTvInTime.setText(response1.getCxPosDate());
                                mTvFrim.setText(response1.getPosVendorName());
                                mTvModel.setText(response1.getPosModel());
                                mTvSn.setText(response1.getPosNum());
                                mTvAgent.setText(response1.getAGENTNAME());
                                String posMold = response1.getPosMold();
                                mTvType.setText(posMold);
                                // Exact string match: only this posMold value shows the event row
                                // with eventName; every other value hides it.
                                if (posMold.equals("自投活动机")) {
                                    mRlHuodong.setVisibility(View.VISIBLE);
                                    mTvActive.setText(response1.getEventName());
                                } else {
                                    mRlHuodong.setVisibility(View.GONE);
                                }
                                String useStatus = response1.getUseStatus();
                                // A used terminal cannot be cancelled, so the checkbox is locked
                                // and the button made unclickable. setChecked(true) on an
                                // unchecked box fires the listener, which paints the button blue,
                                // so the grey background has to be set after it.
                                if (useStatus.equals("已使用")) {
                                    mTvHint.setVisibility(View.VISIBLE);
                                    mTvHint.setText("该终端已使用，无法进行出库撤销。");
                                    mStockCheck.setChecked(true);
                                    mStockCheck.setEnabled(false);
                                    mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                                    mBtSubmit.setClickable(false);
                                } else {
                                    mTvHint.setVisibility(View.GONE);
                                    mStockCheck.setChecked(true);
                                    mStockCheck.setEnabled(true);
                                    mBtSubmit.setBackgroundResource(R.drawable.round_blue_bg);
                                    mBtSubmit.setClickable(true);
                                }
                                mTvStatus.setText(useStatus);
                            } else {
                                ToastUtil.ToastShort(mContext, mStockCancelBean.getMsg());
                                mLlContent.setVisibility(View.GONE);
                            }
                        } else {
                            ErrorDialogUtil.showAlertDialog(mContext, object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    try {
                        showErr(getTipDialog());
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
     * Reached through the click listeners that StockCancelActivity_ViewBinding sets on
     * top_back_tv, top_back_btn and bt_submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                // Only CAN_SUBMIT is checked here; a used terminal is blocked earlier because its
                // button was made unclickable.
                if (!CAN_SUBMIT) {
                    ToastUtil.ToastShort(mContext, "请勾选");
                    return;
                }
                // Cancelable confirmation: the positive button sends the cancel request, and the
                // negative button only closes the dialog.
                ColorDialog colorDialog = new ColorDialog(mContext);
                colorDialog.setTitle("出库撤销");
                colorDialog.setContentText("确定要出库撤销吗？").setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(this, R.color.white)).setCancelable(true);
                colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // The confirmation closes before the tip dialog opens, so only one dialog
                        // is on screen while the request runs.
                        dialog.dismiss();
                        getTipDialog().show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("agentNum", BaseApplication.get("num", ""));
                        // posSingleNum and posNum both come from the last search result, so they
                        // always describe the same terminal.
                        map.put("posSingleNum", mStockCancelBean.getResponse().getPosSingleNum());
                        map.put("posNum", mStockCancelBean.getResponse().getPosNum());
                        Gson gson = new Gson();
                        String s1 = gson.toJson(map);
                        System.out.println(s1);
                        try {
                            PostRequest request = OkGo.post(URLManager.cxPos)
                                    .params("requestData", Des3Util.encode(s1));
                            request.execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    LogUtils.d(body);
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        String responseData = Des3Util.decode(jsonObject.getString("responseData"));
                                        JSONObject object = new JSONObject(responseData);
                                        String code = object.getString("code");
                                        // On "0000" the SN field is cleared and the panel hidden;
                                        // the server's msg is shown as a toast whatever the code
                                        // is.
                                        if (code.equals("0000")) {
                                            mEtSearch.setText("");
                                            mLlContent.setVisibility(View.GONE);
                                        }
                                        ToastUtil.ToastShort(mContext, object.getString("msg"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "数据异常");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    try {
                                        showErr(getTipDialog());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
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
                break;
        }
    }

    @Override
    public Dialog getDialog() {
        // Replies on this screen are handled inside the StringCallbacks above, so this hook
        // returns null, filter returns false and processBusinessWork has no body.
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonResult, int taskId, String... args) throws IOException, JSONException {

    }
}
