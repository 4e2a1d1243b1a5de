/*
 * Shows activation or qualification totals, with per-agent detail rows in an expandable list.
 * onCreate binds the views with ButterKnife, runs initView and then calls requestData. That order
 * matters: initView reads the "type", "posi" and "withdrawType" intent extras, and requestData
 * puts those values into the request. The request map is turned into JSON, encoded with Des3Util
 * and posted through OkGo. The callback decodes responseData, checks the code, then either fills
 * the total and a PriceDetailAdapter or switches to the empty layout.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.PriceDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.PriceDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    LinearLayout mTopBackBtn;
    ImageView mTopBackTv;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    LinearLayout mLlDetailBg;
    TextView mTotal;
    TextView tv_title;
    ExpandableListView mPriceList;
    LinearLayout mLlContent,mLlempty;
    Unbinder unbinder;
    /**
     * Both values come from intent extras in initView; they are sent with the request and passed
     * to the adapter.
     */
    private String mType;
    private String withdrawType;
    private ArrayList<Fragment> mList;
    private ArrayList<String> mTitle = new ArrayList<String>();
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        // Binding must come before initView, which writes to mTopTitle, tv_title and mPriceList.
        ButterKnife.bind(this);
        initView();
        try {
            // The request is built from mType and withdrawType, so it has to run after initView
            // has set them.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra("type");
        try {
            // A "posi" of "0" picks the activation titles, and any other value picks the
            // qualification titles. If the extra is missing, equals throws a NullPointerException;
            // it is caught and both titles stay as laid out.
            if(getIntent().getStringExtra("posi").equals("0")){
                mTopTitle.setText("激活明细");
                tv_title.setText("激活总数量(台)");
            }else{
                mTopTitle.setText("达标明细");
                tv_title.setText("达标总数量(台)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        withdrawType = getIntent().getStringExtra("withdrawType");
        // Passing null removes the default expand/collapse indicator from the groups.
        mPriceList.setGroupIndicator(null);
        mPriceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // the first group does not collapse on click
                if(i==0){
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    /**
     * Picks the header background by type. "event", "cusComm" and "elecSign" each map to a
     * drawable, and any other type leaves the background unchanged. A null mType throws in the
     * String switch.
     */
    private void setBg() {
        switch (mType) {
            case "event":
                mLlDetailBg.setBackgroundResource(R.drawable.order1_bg);
                break;
            case "cusComm":
                mLlDetailBg.setBackgroundResource(R.drawable.order2_bg);
                break;
            case "elecSign":
                mLlDetailBg.setBackgroundResource(R.drawable.order3_bg);
                break;
        }
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int type, String... args) throws IOException {
        getTipDialog().show();
        // agentNum comes from the stored "user" value and eventNum from the "type" extra, plus
        // withdrawType and the fixed value "android" under "telephone".
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("eventNum", mType);
        params.put("withdrawType", withdrawType);
        params.put("telephone", "android");

        // The whole JSON string is encoded with Des3Util and sent as the single form parameter
        // "requestData".
        String s = new Gson().toJson(params);
        com.lidroid.xutils.util.LogUtils.d(s);
        try {
            OkGo.<String>post(URLManager.selectActivateDetail)
                    .params("requestData", Des3Util.encode(s))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            // The content layout is made visible before parsing; the branches
                            // below switch to the empty layout where needed.
                            mLlContent.setVisibility(View.VISIBLE);
                            try {
                                // The outer try covers the envelope. A body without responseData,
                                // or one that fails to decode, shows the empty layout and a toast.
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String respData = Des3Util.decode(responseData);

                                LogUtils.d(respData);

                                // When JsonUtil.checkCode rejects the reply, the server message
                                // appears in an error dialog and visibility stays as set above.
                                if (!JsonUtil.checkCode(respData)) {
                                    ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(respData));
                                    return;
                                }
                                try {
                                    PriceDetailBean bean = new Gson().fromJson(respData, PriceDetailBean.class);
                                    // Only code "0000" fills the screen. Any other code shows the
                                    // empty layout and the server's msg as a toast.
                                    if (bean.getCode().equals("0000")) {
                                        mLlContent.setVisibility(View.VISIBLE);
                                        mLlempty.setVisibility(View.GONE);
                                        PriceDetailBean.ResponseBean response1 = bean.getResponse();
                                        mTotal.setText(response1.getActivateTotal());//激活或达标总数量

                                        List<PriceDetailBean.ResponseBean.ListBean> list = response1.getList();

                                        // A null list leaves the adapter unset. An empty list gets
                                        // one placeholder row whose agentNum reads "暂无下级代理明细", so
                                        // the list still shows a row.
                                        if (list!=null){
                                            if (list.size() == 0){
                                                PriceDetailBean.ResponseBean.ListBean listBean = new PriceDetailBean.ResponseBean.ListBean();
                                                listBean.setAgentNum("暂无下级代理明细");
                                                list.add(listBean);
                                            }
                                            // Besides the rows, the adapter gets mercAc and
                                            // listSize from the response and the type and
                                            // withdrawType extras.
                                            PriceDetailAdapter adapter = new PriceDetailAdapter(mContext, list, response1.getMercAc(), mType, withdrawType, response1.getListSize());
                                            mPriceList.setAdapter(adapter);
                                            // Group 1 starts out expanded as soon as the adapter
                                            // is set.
                                            mPriceList.expandGroup(1);
                                        }

                                    } else {
                                        mLlempty.setVisibility(View.VISIBLE);
                                        mLlContent.setVisibility(View.GONE);
                                        ToastUtil.ToastShort(mContext, bean.getMsg());
                                    }
                                } catch (Exception e){
                                    // Inner failures, such as a bean without a code, only show a
                                    // toast and keep the content layout visible.
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(mContext, "数据异常，请稍后再试！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mLlContent.setVisibility(View.GONE);
                                mLlempty.setVisibility(View.VISIBLE);
                                ToastUtil.ToastShort(mContext, "数据异常，请稍后再试！");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);

                            // Network or HTTP errors dismiss the dialog and swap in the empty
                            // layout.
                            getTipDialog().dismiss();
                            mLlContent.setVisibility(View.GONE);
                            mLlempty.setVisibility(View.VISIBLE);
                            ToastUtil.ToastShort(mContext, "服务器异常，请稍后再试！");

                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while building or starting the request, including ones
            // from Des3Util.encode.
            e.printStackTrace();
        }
    }


    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int requestCode, String... args) throws IOException, JSONException {
    }

    /**
     * Back-button handler connected by the binding class; it closes the activity.
     */
    public void onViewClicked() {
        finish();
    }

}
