/*
 * Loads the tutorial screen. initView sets a light status bar and gives the two RecyclerViews
 * horizontal and vertical layouts, then posts to URLManager.agentTutorial with OkGo. The reply's
 * responseData string is decoded with Des3Util and parsed by Gson into a HelpBean, whose top and
 * bottom lists each feed their own HelpAdapter. The view fields and back-button clicks are wired
 * by HelpActivity_ViewBinding through ButterKnife.bind.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.HelpAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.HelpBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用帮助
 */
public class HelpActivity extends BaseActivity {

    /**
     * These fields are package-private so HelpActivity_ViewBinding can assign and clear them
     * directly.
     */
    ImageView topBackTv;
    LinearLayout topBackBtn;
    TextView topTitle;
    ImageView topRightBtn;
    TextView topRightTv;
    Toolbar toolbar;
    RecyclerView mTopList;
    RecyclerView mContentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come before initView, which reads topTitle and both lists.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // A status bar failure is printed and ignored so the rest of the screen still loads.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        topTitle.setText("使用教程");
        mTopList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mContentList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        getTipDialog().show();
        try {
            OkGo.post(URLManager.agentTutorial).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        //解密
                        JSONObject root = new JSONObject(s);
                        String response1 = root.getString("responseData");
                        String responseData = Des3Util.decode(response1);
                        //解密结果
                        Gson gson = new Gson();
                        HelpBean helpBean = gson.fromJson(responseData, HelpBean.class);

                        // Only code "0000" fills the lists. Any other code shows the server's msg
                        // and leaves both lists without adapters.
                        if (helpBean.getCode().equals("0000")) {
                            HelpBean.ResponseBean response2 = helpBean.getResponse();
                            List<HelpBean.ResponseBean.TopListBean> topList = response2.getTopList();

                            HelpAdapter topListAdapter = new HelpAdapter(mContext);
                            // Each HelpAdapter gets a type: 1 for the horizontal top list fed by
                            // setTopList, 2 for the vertical list fed by setContentList.
                            topListAdapter.setType(1);
                            topListAdapter.setTopList(topList);
                            mTopList.setAdapter(topListAdapter);

                            HelpAdapter contentListAdapter = new HelpAdapter(mContext);
                            contentListAdapter.setType(2);
                            contentListAdapter.setContentList(response2.getBottomList());
                            mContentList.setAdapter(contentListAdapter);
                        } else {
                            ToastUtil.ToastShort(mContext, helpBean.getMsg());
                        }
                        LogUtils.d(responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据加载失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On a network error only the dialog is closed; no message is shown.
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request itself, not those
            // raised inside the callbacks.
            e.printStackTrace();
        }
    }

    /**
     * Called by the bound click listeners for both back controls; either one closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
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

    @Override
    public void processBusinessWork(Activity mActivity, JSONObject jsonObjectRoot, int METHOD_TYPE_VOLLEY, String... msgId) throws IOException, JSONException {

    }

    @Override
    public void requestData(int what, String... args) throws Exception {

    }
}
