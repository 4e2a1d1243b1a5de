/*
 * Shows one merchant's details and a list of entries for the merchant number passed in by Intent
 * or typed into the search box. onCreate binds the views, then initView reads the number and calls
 * requestData, which posts it with the stored agent number and fills the header and RecyclerView
 * when the reply arrives. mMercNum is the only state shared between calls: a search replaces it,
 * and onReload, fired by AddAdapter through the ReloadData callback, re-posts it unchanged. Views
 * must be bound before any request runs, because the reply callback writes straight into the bound
 * fields.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AddAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AddBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户增机界面
 */
public class ManageAddActivity extends BaseActivity implements AddAdapter.ReloadData {
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    EditText mEtSearch;
    Button mBtSearch;
    TextView mMercname;
    TextView mBunissNum;
    TextView mSettleName;
    TextView mPhone;
    TextView mAgentNum;
    RecyclerView mAddList;
    LinearLayout mLlContent;
    ImageView mIvDelete;

    private String mMercNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_add);
        // Must follow setContentView, since binding looks the views up in the window's content;
        // initView then uses them.
        ButterKnife.bind(this);

        initView();
    }


    @Override
    public void initView() {
        mTopTitle.setText("商户增机");
        Intent intent = getIntent();
        // A missing "mercNum" extra leaves mMercNum null, and it is posted as-is. Later requests,
        // including reload, reuse this value until a search replaces it.
        mMercNum = intent.getStringExtra("mercNum");
        try {
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestData(int requestCode, String... url) throws IOException {
        // The tip dialog shown here is dismissed at the start of onSuccess and handed to showErr
        // on failure.
        getTipDialog().show();
        OkGo.post(URLManager.findMercInfoByMercNum)
                .params("mercNum", mMercNum)
                .params("agentNum", BaseApplication.get("user", ""))
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();

                        Log.d(TAG, "onSuccess:  " + s);
                        // Replies that fail JsonUtil.checkCode show an alert and stop here, so the
                        // previous header and list stay on screen.
                        boolean yes = JsonUtil.checkCode(s);
                        if (!yes) {
                            ErrorDialogUtil.showAlertDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        // The layout manager is set again on every accepted reply, before the
                        // empty check. Nested scrolling is turned off so the list does not scroll
                        // on its own inside a scrolling parent.
                        mAddList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        mAddList.setNestedScrollingEnabled(false);
                        Gson gson = new Gson();
                        AddBean addBean = gson.fromJson(s, AddBean.class);

                        // Any other code shows the reply's msg in ErrorDialogUtil.showDialog
                        // instead of filling the views.
                        if (addBean.getCode().equals("0000")) {
                            // A null or empty response1 hides both the header and the list, so a
                            // search with no match clears the earlier result.
                            if (addBean.getResponse1() == null || addBean.getResponse1().isEmpty()) {
                                mLlContent.setVisibility(View.GONE);
                                mAddList.setVisibility(View.GONE);
                                return;
                            }
                            mLlContent.setVisibility(View.VISIBLE);
                            mAddList.setVisibility(View.VISIBLE);


                            // The header is filled from the first entry.
                            AddBean.Response1Bean response1Bean = addBean.getResponse1().get(0);
                            mMercname.setText(response1Bean.getMercName());
                            mBunissNum.setText(response1Bean.getMercNum());
                            mAgentNum.setText(response1Bean.getAgentNum());
                            mSettleName.setText(HideNumberUtil.hideCardNo(1, 0, response1Bean.getCorporationName()));
                            // If decoding or masking the phone throws, the exception is only
                            // printed and mPhone keeps its earlier text; the list is still filled
                            // below.
                            try {
                                String phone = Des3Util.decode(response1Bean.getCorporationPhone());
                                mPhone.setText(HideNumberUtil.hideCardNo(3, 4, phone));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            List<AddBean.Response1Bean> lists = addBean.getResponse1();
                            // Each load builds a new adapter over the full list and registers this
                            // activity for reloads, replacing any earlier adapter.
                            AddAdapter addAdapter = new AddAdapter(mContext, lists);
                            addAdapter.setReloadData(ManageAddActivity.this);
                            mAddList.setAdapter(addAdapter);

                        } else {
                            ErrorDialogUtil.showDialog(mContext, addBean.getMsg());
                        }

                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                        // Only the header container is hidden here; the list's visibility is not
                        // changed.
                        mLlContent.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonResponse, int requestCode, String... url) throws IOException, JSONException {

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
     * Receives clicks from the back button, search button and delete icon, wired by the view
     * binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_search:
                // The input is trimmed before the check, so "  123 " searches for "123" and
                // all-space input shows the toast and leaves mMercNum unchanged.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    mMercNum = mEtSearch.getText().toString().trim();
                    try {
                        requestData(0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.ToastShort(mContext, "商户编号不能为空");

                }
                break;
            case R.id.iv_delete:
                // Clears only the text box; mMercNum and the shown results stay until the next
                // search.
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    public void onReload() {
        try {
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
