/*
 * Shows a list of notifications fetched from URLManager.noticeList. onCreate binds the views, sets
 * the title and calls requestData at once, which posts with no parameters. If the response code is
 * "0000", the screen shows either the empty-state text and image or a RecyclerView filled by a
 * MessageAdapter. Any other code shows the server message as a toast. The tip dialog is shown
 * before the request, dismissed on success and passed to showErr on failure.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MessageAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.MessageBean;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    RecyclerView mMessageList;
    TextView mTvEmpty;
    ImageView mIvempty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
        // requestData's signature declares IOException. Here it is only logged, and the screen
        // keeps its initial views.
        try {
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mTopTitle.setText("用户通知");
    }

    @Override
    public void requestData(int requestCode, String... args) throws IOException {
        getTipDialog().show();
        OkGo.post(URLManager.noticeList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        Log.d(TAG, "onSuccess: " + s);
                        Gson gson = new Gson();
                        // The body is parsed without the JsonUtil.checkCode test; the parsed code
                        // field alone chooses the branch.
                        MessageBean messageBean = gson.fromJson(s, MessageBean.class);
                        if (messageBean.getCode().equals("0000")) {
                            List<MessageBean.ResponseBean> response1 = messageBean.getResponse();
                            // An empty list shows both empty-state views and hides the
                            // RecyclerView. The other branch reverses all three, so a later
                            // non-empty response restores the list.
                            if (response1.size()==0) {
                                mTvEmpty.setVisibility(View.VISIBLE);
                                mIvempty.setVisibility(View.VISIBLE);
                                mMessageList.setVisibility(View.GONE);
                            } else {
                                mIvempty.setVisibility(View.GONE);
                                mTvEmpty.setVisibility(View.GONE);
                                mMessageList.setVisibility(View.VISIBLE);
                                // A layout manager and a new adapter are set on every non-empty
                                // response, which replaces any earlier list.
                                mMessageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                MessageAdapter adapter = new MessageAdapter(mContext, response1);
                                mMessageList.setAdapter(adapter);
                            }
                        } else {
                            ToastUtil.ToastShort(mContext,messageBean.getMsg());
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
     * This override from BaseActivity does nothing here, because the response is handled inside
     * the OkGo callback in requestData.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int uniqueCode, String... str) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Bound by MessageActivity_ViewBinding to the back container only, so it takes no View
     * argument.
     */
    public void onViewClicked() {
        finish();
    }
}
