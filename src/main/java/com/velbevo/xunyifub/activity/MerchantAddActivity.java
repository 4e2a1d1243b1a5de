/*
 * Looks up a merchant by the number typed into the search box and shows its details above a list
 * of entries. A search starts from the keyboard's search action, the search button, or an
 * onReload() callback from AddAdapter. Each path goes through requestData, which posts the trimmed
 * number, the stored "user" value and a fixed "android" tag. On success it fills the header views
 * from the first response entry and gives the whole list to a new AddAdapter. The first two paths
 * reject blank input; onReload() resends whatever the box holds. A tip dialog is shown before each
 * request, dismissed on success and passed to showErr on failure.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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

public class MerchantAddActivity extends BaseActivity implements AddAdapter.ReloadData {
    /**
     * These fields are set by MerchantAddActivity_ViewBinding inside ButterKnife.bind and are null
     * before binding and after unbind.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_add);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户增机");
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a query. Returning false lets the editor's default
                // handling go on for every action.
                if (i==EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext,"商户编号不能为空");
                    } else {
                        try {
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
    public void requestData(int requestCode, String... args) throws IOException {
        getTipDialog().show();
        // The merchant number is trimmed, so " 123 " is sent as "123". If nothing is stored under
        // "user", agentNum falls back to the default given here.
        PostRequest post = OkGo.post(URLManager.findMercInfoByMercNum).params("mercNum", mEtSearch.getText().toString().trim()).params("agentNum", BaseApplication.get("user", "")).params("telephone", "android");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                Log.d(TAG, "onSuccess:  " + s);
                // If checkCode fails, an alert is shown and nothing else runs. The "0000" test on
                // the parsed bean below is a second check that has its own dialog.
                if (!JsonUtil.checkCode(s)) {
                    ErrorDialogUtil.showAlertDialog(mContext, JsonUtil.getMsg(s));
                    return;
                }
                // The layout manager is reset on every accepted response, before the body is
                // parsed.
                mAddList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mAddList.setNestedScrollingEnabled(false);
                Gson gson = new Gson();
                AddBean bean = gson.fromJson(s, AddBean.class);
                if (bean.getCode().equals("0000")) {
                    // With no entries the whole content block is hidden, so an earlier merchant's
                    // details do not stay on screen.
                    if (bean.getResponse1() == null || bean.getResponse1().isEmpty()) {
                        mLlContent.setVisibility(View.GONE);
                        return;
                    }
                    mLlContent.setVisibility(View.VISIBLE);
                    mAddList.setVisibility(View.VISIBLE);
                    // The header views show only the first entry. The adapter below gets the full
                    // list, including that entry.
                    AddBean.Response1Bean oneBean = bean.getResponse1().get(0);
                    mMercname.setText(oneBean.getMercName());
                    mBunissNum.setText(oneBean.getMercNum());
                    mAgentNum.setText(oneBean.getAgentNum());
                    mSettleName.setText(HideNumberUtil.hideCardNo(1, 0, oneBean.getCorporationName()));
                    // If decoding the phone throws, only mPhone is cleared and the rest of
                    // the page still loads.
                    try {
                        // The phone value is run through Des3Util.decode before hideCardNo masks
                        // it. The name above is masked directly, with different arguments.
                        mPhone.setText(HideNumberUtil.hideCardNo(3, 4, Des3Util.decode(oneBean.getCorporationPhone())));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mPhone.setText("");
                    }

                    List<AddBean.Response1Bean> response1 = bean.getResponse1();
                    // A new adapter is built on each search. The activity registers as its
                    // ReloadData so the adapter can call onReload().
                    AddAdapter adapter = new AddAdapter(mContext,response1);
                    adapter.setReloadData(MerchantAddActivity.this);
                    mAddList.setAdapter(adapter);
                } else {
                    ErrorDialogUtil.showDialog(mContext, bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showErr(getTipDialog());
                // On failure the content block is hidden, so old results are not shown beside the
                // error.
                mLlContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This override from BaseActivity does nothing here, because this screen handles responses
     * inside the OkGo callbacks in requestData.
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

    @Override
    public void onReload() {
        try {
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Target of the three click listeners set by MerchantAddActivity_ViewBinding. It tells them
     * apart by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_search:
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext,"商户编号不能为空");
                } else {
                    try {
                        requestData(0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which hides this delete icon again.
                mEtSearch.setText("");
                break;
        }
    }


}
