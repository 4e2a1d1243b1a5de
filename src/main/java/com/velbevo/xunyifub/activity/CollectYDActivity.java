/*
 * Lets the user pick three fee rates, one per payment product, and keeps them in static fields.
 * initView fills the three rows from alipayFee, wechatFee and thunderFee. Tapping a row sets
 * productType, and getFee posts an encoded request, decodes the reply and opens a FeeDialog. The
 * chosen fee is written into the row for the current productType. Submit requires all three rows
 * to be non-empty, copies them into the statics, sets isADD and finishes, so the values outlive
 * this activity in those fields.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velbevo.xunyifub.entity.CollectYDBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.FeeDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectYDActivity extends BaseActivity {
    /**
     * These are static, so the values survive this activity and are shared with any code that
     * reads them. They start empty, which leaves the rows blank on first open.
     */
    public static String alipayFee = "";
    public static String wechatFee = "";
    public static String thunderFee = "";
    /**
     * Set to true only on a successful submit; nothing in this class resets it.
     */
    public static boolean isADD = false;
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mAlipay;
    TextView mWechat;
    TextView mThunderpay;
    Button mBtSubmit;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    /**
     * Product code of the row last tapped. It is sent with the fee request and read again when a
     * fee is chosen.
     */
    String productType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_yd);
        ButterKnife.bind(this);
        initView();
    }

    @Override

    public void initView() {
        mTopTitle.setText("移动支付");
        // Prefilling from the statics shows the rates from the last successful submit when the
        // screen is reopened.
        mAlipay.setText(alipayFee);
        mThunderpay.setText(thunderFee);
        mWechat.setText(wechatFee);


    }

    @Override
    public void requestData(int entrance, String... objects) throws Exception {
    }

    @Override
    public void processBusinessWork(Activity mActivity, JSONObject result, int entrance, String... objects) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row sets its product code before fetching, because getFee reads productType
            // rather than taking it as an argument.
            case R.id.alipay:
                productType = "zfb_pay";
                getFee();
                break;
            case R.id.wechat:
                productType = "wx_pay";
                getFee();
                break;
            case R.id.thunderpay:
                productType = "yun_pay";
                getFee();
                break;
            case R.id.bt_submit:
                // The checks run in row order and stop at the first empty row, so only one toast
                // shows. The statics change only when all three rows are filled.
                if (TextUtils.isEmpty(mAlipay.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请选择支付宝费率");
                    return;
                }
                if (TextUtils.isEmpty(mWechat.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请选择微信费率");
                    return;
                }
                if (TextUtils.isEmpty(mThunderpay.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请选择云闪付费率");
                    return;
                }
                alipayFee = mAlipay.getText().toString();
                wechatFee = mWechat.getText().toString();
                thunderFee = mThunderpay.getText().toString();
                // isADD and the three statics are written only on this path, just before finish.
                isADD = true;
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    private void getFee() {
        // The tip dialog stays up until onSuccess dismisses it or the error path hands it to
        // showErr.
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        // The request body is a two-key JSON object holding agentNum, from the stored num value,
        // and productType. It is encoded as a whole with Des3Util and sent as the single
        // requestData form field.
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("productType",productType);
        String s = new Gson().toJson(map);
        LogUtils.d(s);
        try {
            OkGo.post(URLManager.getAgentMovePayfeeList)
                    .params("requestData", Des3Util.encode(s))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject object = new JSONObject(s);
                                // The reply wraps its payload in responseData, which is decoded
                                // with Des3Util before Gson parses it into CollectYDBean.
                                String data = Des3Util.decode(object.getString("responseData"));
                                LogUtils.d(data);
                                CollectYDBean bean = new Gson().fromJson(data, CollectYDBean.class);
                                // Any code other than 0000 shows the server's msg and opens no
                                // dialog.
                                if (!bean.getCode().equals("0000")) {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                } else {
                                  CollectYDBean.ResponseBean bean1 =   bean.getResponse();
                                    FeeDialog dialog = new FeeDialog(mContext);
                                    dialog.setTitle("费率");
                                    // A null or empty fee list shows a toast instead of an empty
                                    // dialog.
                                    if (bean1.getMovePayFee() != null && bean1.getMovePayFee().size() != 0) {
                                        dialog.setData(bean1.getMovePayFee());
                                        dialog.show();
                                        dialog.setMessageListener(new FeeDialog.MessageListener() {
                                            @Override
                                            public void Yes(String fee, int pos) {
                                                // Reads productType at the moment a fee is chosen,
                                                // so the fee goes into the row that was tapped last.
                                                switch (productType) {
                                                    case "zfb_pay":
                                                        mAlipay.setText(fee);
                                                        break;
                                                    case "yun_pay":
                                                        mThunderpay.setText(fee);
                                                        break;
                                                    case "wx_pay":
                                                        mWechat.setText(fee);
                                                        break;

                                                }
                                            }

                                            @Override
                                            public void No() {

                                            }
                                        });
                                    } else {
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                        return;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErr(getTipDialog());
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
}
