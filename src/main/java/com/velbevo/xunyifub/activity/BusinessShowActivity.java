/*
 * Looks up a merchant's activity records. The user types a merchant number; the search button, or
 * the keyboard's search action, posts it with the stored user's agent number and the intent's
 * type, and the results are shown in a RecyclerView. The text watcher only toggles the delete
 * icon: this screen sends no request on creation and does no local filtering. onViewClicked
 * handles the back, delete and search ids, and each successful search replaces the list's adapter.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BunissShowAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BunissShowBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessShowActivity extends BaseActivity {


    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    EditText mEtSearch;
    ImageView mIvDelete;
    Button mBtSearch;
    RecyclerView mBunissList;
    /**
     * Type extra from the launching intent, sent with every search request.
     */
    private String mType;
    /**
     * Replaced on each successful search; it is never reused across searches.
     */
    private BunissShowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buniss_show);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户活动查询");
        mType = getIntent().getStringExtra("type");
        // The list does not pass its scrolling to an enclosing scrolling parent.
        mBunissList.setNestedScrollingEnabled(false);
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers the button's click listener. Returning false
                // lets the editor also run its default handling for that action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBtSearch.callOnClick();
                }
                return false;
            }
        });
    }



    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int type, String... params) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject data, int type, String... params) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
            case R.id.bt_search:
                // The text is trimmed first, so input made only of spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "商户号不能为空");
                    return;
                }

                getTipDialog().show();
                // The agent number is read from application storage on every search, not cached in
                // a field.
                OkGo.<String>post(URLManager.BASE_URL + "merController/findActivitySubByMercNum.action").
                        params("agentNum", BaseApplication.get("user", "")).
                        params("type", mType).
                        params("mercNum", mEtSearch.getText().toString().trim()).
                        execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                getTipDialog().dismiss();
                                Log.d(TAG, "onSuccess: "+s);
                                // Parsed directly, without the JsonUtil pre-check the agent screen
                                // uses. Any code other than 0000 shows the server message in an
                                // alert dialog and leaves the previous results in place.
                                BunissShowBean bunissShowBean = new Gson().fromJson(s, BunissShowBean.class);
                                if(bunissShowBean.getCode().equals("0000")){
                                    // A fresh layout manager and adapter are set on each success,
                                    // discarding the earlier results.
                                    mBunissList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                                    mAdapter = new BunissShowAdapter(mContext,bunissShowBean.getResponse1());
                                    mBunissList.setAdapter(mAdapter);
                                }else {
                                    ErrorDialogUtil.showAlertDialog(mContext,bunissShowBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // The tip dialog is handed to showErr here instead of being
                                // dismissed directly as on the success path.
                                showErr(getTipDialog());
                            }
                        });
                break;
        }
    }
}
