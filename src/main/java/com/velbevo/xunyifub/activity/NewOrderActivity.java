/*
 * Loads a list for the agent number saved in BaseApplication under "num" and shows it in a
 * RecyclerView through NewOrderAdapter. onCreate sets the layout, binds the views, and calls
 * initView, which installs the layout manager before it fires the request, so the adapter always
 * lands on a configured list. The request body is a one-key JSON map encoded with Des3Util. The
 * reply is read from its "responseData" string, decoded, and parsed into NewOrderBean. Only code
 * "0000" with a non-empty list sets the adapter; every other outcome shows a toast. Both back
 * views finish the screen.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.NewOrderAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.NewOrderBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        ButterKnife.bind(this);
        try {
            // A failure to switch the status bar mode is logged and ignored, so setup still
            // reaches initView.
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public void processBusinessWork(Activity act, JSONObject response, int tag, String... strings) throws IOException, JSONException {

    }

    @Override
    public void initView() {
        mTopTitle.setText("定制机活动");
        // Uses orientation 1 and reverseLayout false, so items appear in list order; this must be
        // set before the adapter arrives in the callback.
        mRlList.setLayoutManager(new LinearLayoutManager(mContext,1,false));
        try {
            // requestData ignores the tag 0 and the empty string; it reads only the stored agent
            // number.
            requestData(0,"");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int tag, String... strings) throws IOException {
        // The dialog is shown before the number check, so every exit path below dismisses it: the
        // early return, onSuccess and onError.
        getTipDialog().show();
        Map map = new HashMap<>();
        String agentNum = BaseApplication.get("num", "");
        // With no stored number the method toasts and stops before any network call is made.
        if (TextUtils.isEmpty(agentNum)){
            ToastUtil.ToastShort(mContext,"未获取到代理号，请重新登陆");
            getTipDialog().dismiss();
            return;
        }
        map.put("agentNum",agentNum);
        // For a stored number "A1" this produces {"agentNum":"A1"}, which is encoded and sent as
        // the single form parameter requestData.
        String json = new Gson().toJson(map);
        LogUtils.d(json);

        try{
        OkGo.post(URLManager.selectEventData)//请求方式和请求url
                .params("requestData", Des3Util.encode(json))//请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing, so the dialog closes even when the code below
                        // throws.
                        getTipDialog().dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws if the key is missing; the catch below turns that
                            // into the generic data-error toast.
                            String responseData = jsonObject.getString("responseData");
                            responseData = Des3Util.decode(responseData);
                            LogUtils.d(responseData);
                            NewOrderBean newOrderBean = new Gson().fromJson(responseData,NewOrderBean.class);
                            // Any code other than "0000" shows the server's own message instead of
                            // the list.
                            if (newOrderBean.getCode().equals("0000")){
                               List<NewOrderBean.ResponseBean> mlist = newOrderBean.getResponse();

                                // An empty list leaves any adapter already set in place and only
                                // shows a toast.
                                if (mlist.size() != 0){

                                    mRlList.setAdapter(new NewOrderAdapter(mContext,mlist));

                                }else {
                                    ToastUtil.ToastShort(mContext,"没有查询到定制机活动");
                                }

                            }else {
                                ToastUtil.ToastShort(mContext,newOrderBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Catches every failure in decoding or parsing, including a missing
                            // field that would make the code or list null, and shows one generic
                            // toast.
                            e.printStackTrace();
                            ToastUtil.ToastShort(mContext,"数据异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            // Dismissing and toasting are guarded so that an exception here does
                            // not escape the callback.
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext,"服务器异常");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

        }catch (Exception e){
            // Catches exceptions thrown while building the request, such as from Des3Util.encode,
            // so requestData never throws them to initView.
            e.printStackTrace();
        }

    }

    @OnClick({R.id.top_back_btn, R.id.top_back_tv})
    public void onViewClicked(View view) {
        // Both back views do the same thing; they are listed separately only to match the two ids
        // in the annotation.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
        }
    }
}
