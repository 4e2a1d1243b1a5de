/*
 * Lets the user pick an agent and then shows that agent's activity figures for the event number
 * passed in the intent's "type" extra. On create it loads the agent list for the logged-in user
 * into a RecyclerView. Typing in the search box filters that list by agent number and slides it
 * up. Picking an item fills the box, hides the keyboard and the list, and fetches the figures. The
 * figures request posts JSON encoded by Des3Util and decodes the encoded reply before parsing,
 * while the list request sends plain parameters and parses the reply directly. The list's
 * visibility decides whether back closes the list or the screen.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AgentListAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentAllBean;
import com.velbevo.xunyifub.entity.NewAgentShowBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.SoftKeyBoardListener;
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

//新代理活动展示界面
public class NewAgentShowActivity extends BaseActivity implements AgentListAdapter.ItemClickListener {
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    EditText mEtSearch;
    ImageView mIvDelete;
    Button mBtSearch;
    RecyclerView mAgentList;
    TextView mTvRkslTai;
    TextView mTvJhslTai;
    TextView mTvRate;
    TextView mTvYzYuan;
    TextView mTvTjYuan;
    ImageView mImageView;
    TextView mTv3m;
    TextView mTv12m;
    TextView mTv16m;
    LinearLayout mLlItem;
    RelativeLayout mRlThree;
    RelativeLayout mRlTwelve;
    RelativeLayout mRlSixteen;
    /**
     * Event number read from the launching intent's "type" extra and sent as eventNum in the
     * figures request; null when the extra is absent.
     */
    private String type;
    /**
     * Logged-in agent number read in initView from BaseApplication under key "user", with "" as
     * default; getData sends it as agentNum.
     */
    private String mUser;
    private String mOrderBy = "desc";
    private String mColumnName = "storaged";
    private LinearInterpolator linearInterpolator;
    /**
     * Full agent list from the last successful load; each keystroke builds a new filtered list
     * from it and leaves this list whole.
     */
    private List<AgentAllBean.ResponseBean> mList;
    /**
     * Created only on the first successful, non-empty list load; while it is null the search
     * watcher returns before filtering.
     */
    private AgentListAdapter mAgentListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_agent_show);
        ButterKnife.bind(this);
        // initView runs before getData so that the listeners and the type extra are in place
        // before any reply arrives.
        initView();
        getData();
    }

    @Override
    public void onClick(int position, List<AgentAllBean.ResponseBean> mList) {
        String agentNum = mList.get(position).getAgentNum();
        // Setting the text fires the search watcher, which filters the list to matches; the list
        // is visible at this moment, so the watcher does not slide it in again, and endAnim below
        // then hides it.
        mEtSearch.setText(agentNum);
        try {
            hideSoftWare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            endAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The figures request takes its agent number from the search box, which now holds the
        // picked agent's number.
        getAgentData();
    }

    private void getAgentData() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        // The box text is sent exactly as typed or picked, with no check against the loaded list.
        map.put("agentNum", mEtSearch.getText().toString());
        map.put("eventNum", type);
        Gson gson = new Gson();
        // The map becomes a JSON object with agentNum and eventNum keys, which Des3Util encodes
        // and posts below as the single requestData parameter.
        String data = gson.toJson(map);
        LogUtils.d(data);
        mAgentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        try {
            OkGo.<String>post(URLManager.agentActivityShow)
                    .params("requestData", Des3Util.encode(data))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The tip dialog is dismissed before parsing, so it closes on both the
                            // success and failure paths of this callback.
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply is JSON whose responseData field holds the encoded
                                // payload; Des3Util has to decode it before Gson can map it to
                                // NewAgentShowBean.
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                NewAgentShowBean newAgentShowBean = gson.fromJson(decode, NewAgentShowBean.class);
                                String code = newAgentShowBean.getCode();
                                // Only code "0000" counts as success. Any other code hides the
                                // figures panel and toasts the server's msg.
                                if (code.equals("0000")) {
                                    //请求成功
                                    mLlItem.setVisibility(View.VISIBLE);
                                    NewAgentShowBean.ResponseBean response1 = newAgentShowBean.getResponse();
                                    String storaged = response1.getStoraged();
                                    //入库总数
                                    mTvRkslTai.setText(storaged);
                                    //激活数量
                                    String activation = response1.getActivation();
                                    mTvJhslTai.setText(activation);
                                    //激活率
                                    mTvRate.setText(response1.getRate() + "%");
                                    String totalMon = response1.getTotalMon();
                                    mTvYzYuan.setText(totalMon);
                                    String monAverage = response1.getMonAverage();
                                    mTvTjYuan.setText(monAverage);
                                    String triMercStandarded = response1.getTriMercStandarded();
                                    // Each of the three month rows is hidden when its value is
                                    // null or empty, so only the rows the server filled appear.
                                    if (TextUtils.isEmpty(triMercStandarded)) {
                                        mRlThree.setVisibility(View.GONE);
                                    } else {
                                        mRlThree.setVisibility(View.VISIBLE);
                                        //3个月
                                        mTv3m.setText(triMercStandarded);
                                    }
                                    String twelveMercStandarded = response1.getTwelveMercStandarded();
                                    if (TextUtils.isEmpty(twelveMercStandarded)) {
                                        mRlTwelve.setVisibility(View.GONE);
                                    } else {
                                        mRlTwelve.setVisibility(View.VISIBLE);
                                        //12个月
                                        mTv12m.setText(twelveMercStandarded);
                                    }
                                    String sixteenMercStandarded = response1.getSixteenMercStandarded();
                                    if (TextUtils.isEmpty(sixteenMercStandarded)) {
                                        mRlSixteen.setVisibility(View.GONE);
                                    } else {
                                        mRlSixteen.setVisibility(View.VISIBLE);
                                        //16个月
                                        mTv16m.setText(sixteenMercStandarded);
                                    }

                                } else {
                                    //没有数据
                                    mLlItem.setVisibility(View.GONE);
                                    ToastUtil.ToastShort(mContext, newAgentShowBean.getMsg());
                                }
                            } catch (Exception e) {
                                // Any parse failure, such as a missing responseData or a null
                                // code, hides the figures and shows the error.
                                e.printStackTrace();
                                mLlItem.setVisibility(View.GONE);
                                showErr(getTipDialog());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Transport failures also go to showErr, passing the tip dialog that
                            // was shown when the request started.
                            showErr(getTipDialog());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the list from its place down by one parent height over 500 ms, with nothing kept
     * after the animation ends.
     */
    private void endAnim() {
        //从上到下消失
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
        animation.setFillAfter(false);
        // The view is set to GONE before the animation starts; a parent still draws a child that
        // has an animation running, so the slide stays visible until it ends.
        mAgentList.setVisibility(View.GONE);
        animation.setDuration(500L);
        mAgentList.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaching the finished animation lets the GONE view stop being drawn.
                mAgentList.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Does the reverse of endAnim: the list becomes visible and slides up from one parent height
     * below into its place over 500 ms.
     */
    private void startAnim() {
        //从下到上弹出
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setFillAfter(false);
        mAgentList.setVisibility(View.VISIBLE);
        animation.setDuration(500L);
        mAgentList.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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

    @Override
    public void initView() {
        mUser = BaseApplication.get("user", "");
        // Every time the keyboard opens, the list slides up again, even if it is already showing;
        // closing the keyboard changes nothing.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                startAnim();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        mTopTitle.setText("代理活动展示");
        type = getIntent().getStringExtra("type");
        mAgentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //拖动的时候隐藏软键盘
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
                // Empty text hides the clear icon. Non-empty text shows the icon and slides the
                // list in only if the list is currently gone.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    if (mAgentList.getVisibility() == View.GONE) {
                        startAnim();
                    }
                }
                //列表为空时不会创建适配器
                if (mList == null || mAgentListAdapter == null) {
                    return;
                }
                // The filter is a substring match on agent number, e.g. typing "12" keeps "A1203"
                // and "8812"; empty text matches every entry and so brings back the full list.
                List<AgentAllBean.ResponseBean> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getAgentNum().contains(s.toString())) {
                        list.add(mList.get(i));
                    }
                }
                // The filtered copy replaces the adapter's data, and the full mList stays as the
                // source for the next keystroke.
                mAgentListAdapter.setData(list);
                mAgentListAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Closes the keyboard attached to the search box's window; any exception is printed and
     * otherwise ignored.
     */
    private void hideSoftWare() {
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open list; only when the list is already gone does back leave the
        // screen.
        if (mAgentList.getVisibility() == View.VISIBLE) {
            endAnim();
        } else {
            super.onBackPressed();
        }
    }

    private void getData() {
        getTipDialog().show();
        mAgentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        OkGo.<String>post(URLManager.selAgentInfo)
                .params("agentNum", mUser)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        // JsonUtil.checkCode screens the raw reply first; on failure an error
                        // dialog shows the server message and no list is set.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        System.out.println(s);
                        Gson gson = new Gson();
                        AgentAllBean agentAllBean = gson.fromJson(s, AgentAllBean.class);
                        if (agentAllBean.getCode().equals("0000")) {
                            mList = agentAllBean.getResponse();
                            //获取数据成功
                            if (mList.size() != 0) {
                                if (mAgentListAdapter == null) {
                                    mAgentListAdapter = new AgentListAdapter(mContext);
                                    //列表项的点击事件
                                    mAgentListAdapter.setItemClickListener(NewAgentShowActivity.this);
                                    mAgentListAdapter.setData(mList);
                                    mAgentList.setAdapter(mAgentListAdapter);
                                } else {
                                    mAgentListAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            //获取数据失败
                            AgentListAdapter agentListAdapter = new AgentListAdapter(mContext);
                            List<AgentAllBean.ResponseBean> list = new ArrayList<>();
                            AgentAllBean.ResponseBean responseBean = new AgentAllBean.ResponseBean();
                            responseBean.setAgentName("");
                            responseBean.setAgentNum(agentAllBean.getMsg());
                            list.add(responseBean);
                            agentListAdapter.setData(list);
                            mAgentList.setAdapter(agentListAdapter);
                            ToastUtil.ToastShort(mContext, agentAllBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failures here also reach showErr with the tip dialog shown at the start
                        // of the load.
                        showErr(getTipDialog());
                    }
                });
    }

    /**
     * The request and response hooks required by BaseActivity are left empty here; filter returns
     * false and getDialog returns null.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int requestCode, String... strings) throws IOException, JSONException {

    }

    /**
     * Handles the back button and the clear icon by id. Clearing the box fires the search watcher,
     * which hides the icon and, once an adapter exists, restores the full list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestData(int requestCode, String... strings) throws IOException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
