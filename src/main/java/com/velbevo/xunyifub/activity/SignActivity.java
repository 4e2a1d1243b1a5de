/*
 * Looks up a merchant number the user types and shows its sign records. ButterKnife fills the
 * views in onCreate. initView then makes the delete icon visible only while the box has text, and
 * makes the keyboard's search action call requestData, as the search button does through
 * onViewClicked. requestData posts the number and the stored agent value to the server. On a good
 * reply it fills the header from the first record and lists every record in the RecyclerView; a
 * request error hides the content block.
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
import com.velbevo.xunyifub.adapter.SignAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.SignBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends BaseActivity {
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    EditText mEtSearch;
    Button mBtSearch;
    TextView mBunissNum;
    TextView mercname;
    TextView mAgentName;
    TextView mAgentNum;
    RecyclerView mSignList;
    LinearLayout mLlContent;
    ImageView mIvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Must run before the title is set and before initView, because both read fields that the
        // binding fills.
        ButterKnife.bind(this);

        mTopTitle.setText("同步签购单");
        initView();
    }



    @Override
    public void initView() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the delete icon's setText(""), so the icon
                // hides again once the box is empty.
                if(TextUtils.isEmpty(s.toString())){
                    mIvDelete.setVisibility(View.GONE);
                }else{
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        requestData(0,"");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's own handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    public void requestData(int requestType, String... strs) throws IOException {
        // Trimmed so that input made only of spaces counts as empty and is rejected before any
        // dialog or request.
        String j_uid = mEtSearch.getText().toString().trim();
        if(TextUtils.isEmpty(j_uid)){
            ToastUtil.ToastShort(mContext, "商户号不能为空");
            return;
        }
        // Shown here and dismissed in onSuccess; on a request error it is passed to showErr
        // instead.
        getTipDialog().show();
        // Sends three form params: the entered number, the stored "user" value (empty if unset)
        // and the fixed text "android".
        PostRequest post = OkGo.post(URLManager.openingFields).params("number", j_uid).params("agentNum", BaseApplication.get("user","")).params("telephone", "android");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d(TAG, "onSuccess: "+s);
                // Dismissed before parsing, so the dialog also closes when the reply leads to an
                // error dialog.
                getTipDialog().dismiss();
                // There are two gates: JsonUtil.checkCode decides whether to parse at all, and
                // then only code "0000" in the parsed bean shows data; any other code shows the
                // bean's msg.
                if (JsonUtil.checkCode(s)) {
                    SignBean signBean = new Gson().fromJson(s, SignBean.class);
                    if(signBean.getCode().equals("0000")){
                        // A missing or empty list hides the content block, so values from an
                        // earlier search are not left showing.
                        if (signBean.getResponse() == null || signBean.getResponse().isEmpty()) {
                            mLlContent.setVisibility(View.GONE);
                            return;
                        }
                        // Only the first record fills the header fields; a reply with three
                        // records, for example, shows record 0 at the top and all three as rows in
                        // the list.
                        SignBean.ResponseBean responseBean = signBean.getResponse().get(0);
                        mLlContent.setVisibility(View.VISIBLE);
                        mBunissNum.setText(responseBean.getMercNum());
                        mAgentNum.setText(responseBean.getAgent_num());
                        mAgentName.setText(responseBean.getAgent_name());
                        mercname.setText(responseBean.getMercName());
                        mSignList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        mSignList.setAdapter(new SignAdapter(mContext, signBean.getResponse()));
                        // Turned off so the list scrolls with the layout around it rather than on
                        // its own.
                        mSignList.setNestedScrollingEnabled(false);
                    }else{
                        ErrorDialogUtil.showDialog(mContext,signBean.getMsg());
                    }
                } else {
                    ErrorDialogUtil.showAlertDialog(mContext, JsonUtil.getMsg(s));
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showErr(getTipDialog());

                // Hidden so a failed search never leaves old results on screen.
                mLlContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The binding calls this for the back button, the search button and the delete icon; it
     * ignores any other id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_search:
                try {
                    requestData(0, "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_delete:
                // Clearing the text also hides this icon through the TextWatcher.
                mEtSearch.setText("");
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
    public void processBusinessWork(Activity activity, JSONObject bodyJson, int requestType, String... strs) throws IOException, JSONException {

    }
}
