/*
 * Shows the details of one merchant transaction. onCreate binds the views and reads mercSysNo from
 * the Intent. It then posts mercSysNo, together with the value stored under "user", to
 * selectTransSingleDetails as plain form parameters. A successful reply is parsed into
 * TransBusinessBean and passed to setInfo, which fills each field in its own try block. Only the
 * card number is passed through Des3Util.decode before it is masked.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import com.velbevo.xunyifub.adapter.TransDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.TransBusinessBean;
import com.velbevo.xunyifub.entity.TransDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户交易明细
 */
public class TransBusinessDetailActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    TextView mMercName;
    TextView mMercNum;
    TextView mAgentSn;
    TextView mCardNumber;
    TextView mBankName;
    TextView mCardType;
    TextView mTvOrder;
    TextView mTime;
    TextView mTransMoney;
    TextView mTransStatus;
    TextView mPayStatus;
    private List<TransDetailBean.ResponseBean.ListBean> mList;
    private TransDetailAdapter mTransDetailAdapter;
    private String mNum;
    private String mStart;
    private String mEnd;
    private String mSumAmount;
    /**
     * The transaction key from the launching Intent. It is set in initView, which onCreate runs
     * before requestData, so the request carries it.
     */
    private String mercSysNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_business_detail);
        ButterKnife.bind(this);
        initView();
        try {
            // requestData ignores both its flag and its args, so this always loads the single
            // record named by mercSysNo.
            requestData(0, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户交易明细");
        Intent intent = getIntent();
        mercSysNo = intent.getStringExtra("mercSysNo");
    }

    @Override
    public void requestData(int flag, String... args) throws IOException {
        getTipDialog().show();
        Map<String, String> map = new HashMap<String, String>();
        // The two values are sent as unencoded form fields, and the agent value comes from the
        // "user" key.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("mercSysNo", mercSysNo);
        LogUtils.d(map.toString());
        OkGo.<String>post(URLManager.selectTransSingleDetails)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        Log.d(TAG, "onSuccess: " + s);
                        // JsonUtil checks the raw reply first; a failed check shows its message in
                        // a dialog and returns before Gson parsing. A reply that passes is still
                        // tested for code 0000, and any other code shows msg as a toast.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;

                        }
                        Gson gson = new Gson();
                        TransBusinessBean bean = gson.fromJson(s, TransBusinessBean.class);
                        if (bean.getCode().equals("0000")) {
                            TransBusinessBean.ResponseBean response1 = bean.getResponse();

                            setInfo(response1);
                        } else {
                            ToastUtil.ToastShort(mContext, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });
    }

    /**
     * Each field is set in its own try block, so a null or malformed value only skips that one
     * field and the rest still show.
     */
    private void setInfo(TransBusinessBean.ResponseBean response1) {
        try {
            mMercName.setText(response1.getMercName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mMercNum.setText(response1.getMercNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mAgentSn.setText(response1.getPosNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The card number is decoded, then passed to HideNumberUtil.hideCardNo with 6 and 4.
            // The "" + prefix turns a null value into the text "null" before decoding.
            mCardNumber.setText(HideNumberUtil.hideCardNo(6, 4, Des3Util.decode("" + response1.getCardNo())));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mBankName.setText("" + response1.getBnkNm());//银行名称
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Maps the card type code to a label: 00 debit, 01 credit, 02 quasi-credit, 03
            // prepaid. Any other code leaves the view's text unchanged. A null code throws and is
            // caught.
            switch (response1.getCrdTyp()) {
                case "00":
                    mCardType.setText("借记卡");
                    break;
                case "01":
                    mCardType.setText("贷记卡");
                    break;
                case "02":
                    mCardType.setText("准贷记卡");
                    break;
                case "03":
                    mCardType.setText("预付费卡");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mTvOrder.setText("" + response1.getMercSysNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each insert offset counts the characters already added. The result puts "-" after
            // the 4th and 6th original characters, spacing after the 8th, and ":" after the 10th
            // and 12th. This needs at least 12 characters; a null or shorter value throws, and the
            // catch shows the raw value instead.
            StringBuilder time = new StringBuilder(response1.getSendDate());
            mTime.setText(time.insert(4, "-").insert(7, "-").insert(10, " ").insert(11, " ").insert(14, ":").insert(17, ":"));
        } catch (Exception e) {
            e.printStackTrace();
            mTime.setText(response1.getSendDate());
        }
        try {
            // The amount is shown as received, between a "RMB " prefix and a 元 suffix, with no
            // number formatting.
            mTransMoney.setText("RMB " + response1.getTransAmount() + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mTransStatus.setText(response1.getSyserrcode());//交易状态
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mPayStatus.setText(response1.getPayforanthor());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void processBusinessWork(Activity aty, JSONObject object, int flag, String... args) throws IOException, JSONException {

    }

    /**
     * Only the back button is handled; clicks on any other view id do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_back_btn) {
            finish();
        }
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
