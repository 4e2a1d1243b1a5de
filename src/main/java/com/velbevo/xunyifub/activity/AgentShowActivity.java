/*
 * Shows activity figures for agents. On creation it posts the logged-in user's agent number and
 * shows the returned agents in a RecyclerView. Tapping a row posts that row's agent number, with
 * the intent's type, and fills six text views with the figures that come back. The search field
 * filters the cached list by agent-number substring and controls when the list is shown: opening
 * the keyboard or typing slides the list in, and choosing a row or pressing back slides it out.
 * mList and mAgentListAdapter are shared by the first request's callback and the text watcher.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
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
import com.velbevo.xunyifub.adapter.AgentListAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentAllBean;
import com.velbevo.xunyifub.entity.AgentDataBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.SoftKeyBoardListener;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's item-click listener, so tapping a row triggers the per-agent figures
 * request.
 */
public class AgentShowActivity extends BaseActivity implements AgentListAdapter.ItemClickListener {


    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    ImageView mImageView;
    EditText mEtSearch;
    ImageView mIvDelete;
    Button mBtSearch;
    TextView mAgentIn;
    TextView mAgentActived;
    TextView mAgentRate;
    TextView mAgentDone;
    TextView mAgentTrans;
    TextView mAgentTai;
    RecyclerView mAgentList;
    private String mOrderBy = "desc";
    private String mColumnName = "storaged";
    /**
     * Agent number of the logged-in user, read in initView and posted by getData, so initView must
     * run before getData.
     */
    private String mUser;
    /**
     * Type extra from the launching intent, sent unchanged with the figures request; it is null
     * when the intent carries no such extra.
     */
    private String mType;
    private LinearInterpolator linearInterpolator;
    private AgentListAdapter mAgentListAdapter;
    /**
     * Unfiltered list from the first request, kept intact so that each keystroke filters the
     * complete set rather than the previous result.
     */
    private List<AgentAllBean.ResponseBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_show);
        // ButterKnife assigns the view fields here, and both initView and getData dereference
        // them, so binding must come first.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    @Override
    public void onClick(int pos, List<AgentAllBean.ResponseBean> data) {
        // Setting the text fires the text watcher while the list is still visible, so the watcher
        // re-filters without restarting the slide-in. If endAnim ran first, the watcher would see
        // the list GONE and slide it back in.
        String agentNum = data.get(pos).getAgentNum();
        mEtSearch.setText(agentNum);
        hideSoftWare();
        endAnim();
        // Runs after the field holds the tapped number, because the request reads its agentNum
        // from the field.
        getAgentData();

    }

    /**
     * Posts the field's trimmed agent number and mType, then writes the six statistics into their
     * text views. The tip dialog is dismissed on the success path and handed to showErr on the
     * error path.
     */
    private void getAgentData() {
        getTipDialog().show();
        mAgentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        OkGo.<String>post(URLManager.BASE_URL + "PosActivation/agentActivityShow.action").
                params("agentNum", mEtSearch.getText().toString().trim()).
                params("type", mType).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        // A reply that fails JsonUtil's code check shows an error dialog and is
                        // not parsed. A reply that passes is still checked against code 0000
                        // below.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        System.out.println(s);
                        AgentDataBean agentDataBean = new Gson().fromJson(s, AgentDataBean.class);
                        if (agentDataBean.getCode().equals("0000")) {
                            AgentDataBean.ResponseBean response1 = agentDataBean.getResponse();

                            // Concatenating with an empty string turns each field into text
                            // whatever its type.
                            mAgentRate.setText("" + response1.getRate());
                            mAgentDone.setText("" + response1.getStandarded());
                            mAgentActived.setText("" + response1.getActivation());
                            mAgentIn.setText("" + response1.getStoraged());
                            mAgentTai.setText("" + response1.getMonAverage());
                            mAgentTrans.setText("" + response1.getTotalMon());

                        } else {
                            String msg = agentDataBean.getMsg();
                            // If the server returns no message, a generic server-error toast is
                            // shown instead of an empty one.
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtil.ToastShort(mContext, "服务器异常,请稍后再试!");
                            } else {
                                ToastUtil.ToastShort(mContext, msg);
                            }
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
     * Slides the list downward by its own full height (Y from 0 to 1.0 of itself) over 500 ms.
     * Visibility is set to GONE before the animation starts, so back presses and the text watcher
     * already treat the list as hidden. fillAfter is false, so no offset is kept afterwards.
     */
    private void endAnim() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        translateAnimation.setFillAfter(false);
        mAgentList.setVisibility(View.GONE);
        translateAnimation.setDuration(500);
        mAgentList.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the finished animation leaves no transform on the view before the next
                // slide.
                mAgentList.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reverse of endAnim: the list becomes VISIBLE and moves from one height below its place (Y
     * 1.0) up to its resting position (Y 0) in 500 ms.
     */
    private void startAnim() {
        //位移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setFillAfter(false);
        mAgentList.setVisibility(View.VISIBLE);
        translateAnimation.setDuration(500);
        mAgentList.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAgentList.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Reads the stored user and the intent type and installs the keyboard, scroll and text
     * listeners. It needs the bound views and must finish before getData uses mUser.
     */
    @Override
    public void initView() {
        mUser = BaseApplication.get("user", "");
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                startAnim();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        mTopTitle.setText("代理活动查询");
        mType = getIntent().getStringExtra("type");
        mAgentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a finger drag closes the keyboard; settling and idle states
                // leave it open, so the rows are not covered while the user scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftWare();
                }

            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the delete icon but does not hide the list.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);

                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    // Slides in only from the hidden state, so typing further characters does not
                    // restart the animation.
                    if (mAgentList.getVisibility() == View.GONE) {
                        startAnim();
                    }

                }
                List<AgentAllBean.ResponseBean> fitler = new ArrayList<>();
                // the adapter is only created once a non-empty list has arrived
                if (mList != null && mAgentListAdapter != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        // A case-sensitive substring test. Typing 12 keeps 0123 and 1200 but drops
                        // 1300. Empty text matches every entry, so clearing the field restores the
                        // full list.
                        if (mList.get(i).getAgentNum().contains(s.toString())) {
                            fitler.add(mList.get(i));
                        }
                    }
                    // The adapter receives a new list on each change, which leaves mList untouched
                    // for later filtering.
                    mAgentListAdapter.setData(fitler);
                    mAgentListAdapter.notifyDataSetChanged();
                }

            }


        });
    }

    /**
     * Hides the keyboard using the search field's window token. Any exception is printed and
     * swallowed, so callers carry on regardless.
     */
    private void hideSoftWare() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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


    /**
     * While the list is showing, back only slides it away; the next back press reaches the
     * superclass and leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mAgentList.getVisibility() == View.VISIBLE) {
            endAnim();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the binding's click listeners for the back button and the delete icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the field fires the text watcher, which hides the delete icon and
                // resets the filter to the full list.
                mEtSearch.setText("");
                break;
        }
    }

    /**
     * Fetches the agents under the logged-in user's number; it is called once, from onCreate.
     */
    private void getData() {
        getTipDialog().show();
        mAgentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        OkGo.<String>post(URLManager.BASE_URL + "PosActivation/selAgentInfo.action")
                .params("agentNum", mUser)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        System.out.println(s);

                        AgentAllBean agentAllBean = new Gson().fromJson(s, AgentAllBean.class);
                        // Only code 0000 fills mList; other codes leave it as it was.
                        if (agentAllBean.getCode().equals("0000")) {
                            mList = agentAllBean.getResponse();
                            if (mList.size() == 0) {
                                return;
                            }
                            if (mAgentListAdapter == null) {
                                mAgentListAdapter = new AgentListAdapter(mContext);
                                mAgentListAdapter.setItemClickListener(AgentShowActivity.this);
                                mAgentListAdapter.setData(mList);
                                mAgentList.setAdapter(mAgentListAdapter);
                            } else {
                                mAgentListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // For any other code, the server message becomes a single row with an
                            // empty name and the message in the agent-number slot. That row uses a
                            // separate adapter that is not stored in mAgentListAdapter, so the
                            // text watcher never filters it.
                            AgentListAdapter a = new AgentListAdapter(mContext);
                            List<AgentAllBean.ResponseBean> list = new ArrayList<>();
                            AgentAllBean.ResponseBean responseBean = new AgentAllBean.ResponseBean();
                            responseBean.setAgentName("");
                            responseBean.setAgentNum(agentAllBean.getMsg());
                            list.add(responseBean);
                            a.setData(list);
                            mAgentList.setAdapter(a);
                            ToastUtil.ToastShort(mContext, agentAllBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // The tip dialog is handed to showErr here instead of being dismissed
                        // directly as on the success path.
                        showErr(getTipDialog());
                    }
                });
    }
}
