/*
 * Looks up a POS terminal by its SN for the logged-in agent, shows its details, and submits an
 * unbind request for it. The SN comes either from the search box or from the intent extras "type"
 * = "2" and "sn". requestData then queries getRepeatedBindingList and keeps the first record in
 * mResponseBean. The user may pick an event (searchEvent request, MinDialog) and a yes/no join
 * choice. The submit button then asks for confirmation in a ColorDialog and posts to commitPos,
 * built from mResponseBean, isJoinEvent and mEventNum. Every request sends a Gson JSON map through
 * Des3Util.encode as the form field "requestData", and every reply's "responseData" string goes
 * back through Des3Util.decode.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.EventListBean;
import com.velbevo.xunyifub.entity.ReboundBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.MinDialog;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：终端解绑
 */

public class ReboundActivity extends BaseActivity {
    /**
     * Search box for the SN. Its text, trimmed and with every space removed, is copied into posNum
     * on each edit. The keyboard search action starts the query.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Hidden when the caller supplies the SN with type "2". Shown in every other case, including
     * when no type extra is given.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_xh)
    TextView mTvXh;
    @BindView(R.id.rl_xh)
    RelativeLayout mRlXh;
    @BindView(R.id.tv_huodong)
    TextView mTvHuodong;
    @BindView(R.id.tv_hdlx)
    TextView mTvHdlx;
    @BindView(R.id.rl_hd)
    RelativeLayout mRlHd;
    @BindView(R.id.tv_jhzt)
    TextView mTvJhzt;
    @BindView(R.id.rl_status)
    RelativeLayout mRlStatus;
    @BindView(R.id.tv_cs)
    TextView mTvCs;
    @BindView(R.id.rl_cs)
    RelativeLayout mRlCs;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.iv_no)
    ImageView mIvNo;
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.tv_yes)
    TextView mTvYes;
    @BindView(R.id.iv_yes)
    ImageView mIvYes;
    @BindView(R.id.ll_yes)
    LinearLayout mLlYes;
    /**
     * Row holding the yes/no join options. Whether it is visible when submit is confirmed decides
     * if isJoinEvent and mEventNum are sent at all.
     */
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.tv_sb)
    TextView mTvSblx;
    @BindView(R.id.rl_sb)
    RelativeLayout mRlSb;
    @BindView(R.id.tv_jg)
    TextView mTvJg;
    @BindView(R.id.rl_zh)
    RelativeLayout mRlZh;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.rl_sn)
    RelativeLayout mRlSn;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    /**
     * Detail panel. It is shown only after a query returns at least one record. It is hidden again
     * on an empty result, a non-"0000" code, a parse failure, or a successful submit.
     */
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    /**
     * SN used by requestData. The text watcher or the "sn" extra fills it. It starts empty, so the
     * search action refuses to query until some text has been typed.
     */
    public String posNum = "";
    /**
     * Set only by the ll_no and ll_yes clicks. When the join row is hidden at submit time, "no" is
     * sent instead of this value.
     */
    public String isJoinEvent = "no";//是否参加活动  yes,no

    /**
     * First record of the last successful query. The submit listener reads its fields directly, so
     * it must already be filled. The submit button is made visible only on the path that sets it.
     */
    private ReboundBean.ResponseBean mResponseBean;
    /**
     * Raw "type" extra. "2" means the SN was passed in, so the search box is skipped and the
     * activity finishes after a successful submit.
     */
    private String mInType;
    /**
     * Event number picked in the event dialog. It stays null until a pick is made and is sent as
     * joinEventNum only while the join row is visible.
     */
    private String mEventNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebound);
        // Binding must happen before initView, because initView touches the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mTopRightBtn.setBackgroundResource(R.drawable.detail);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopTitle.setText("终端解绑");
        // Only the keyboard search action triggers a query. Returning false reports the action as
        // not consumed.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String merNum = mEtSearch.getText().toString().trim();
                    // Both checks read the same box: merNum is the trimmed text and posNum the
                    // space-stripped copy. For example, input "  " gives an empty merNum, so the
                    // merchant-number toast appears and no request is made.
                    if (TextUtils.isEmpty(merNum)) {
                        ToastUtil.ToastShort(mContext, "商户编号不能为空");
                    } else {
                        try {
                            if (TextUtils.isEmpty(posNum)) {
                                ToastUtil.ToastShort(mContext, "请输入SN号码");
                            } else {
                                // requestData does not read the type or params arguments, so 0 and
                                // "" only satisfy the signature.
                                requestData(0, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return false;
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
                //sn
                posNum = s.toString().trim().replaceAll(" ", "");
            }
        });
        // For type "2" the search row is hidden and the query runs at once with the passed-in SN.
        // Any other value, or no value, shows the search row and waits for input.
        mInType = getIntent().getStringExtra("type");
        if (mInType != null) {
            if (mInType.equals("2")) {//SN 由调用方传入，直接查询
                llSearch.setVisibility(View.GONE);
                posNum = getIntent().getStringExtra("sn");
                try {
                    // Called from initView, so for type "2" the tip dialog and the request start
                    // while the activity is still being created.
                    requestData(0, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                llSearch.setVisibility(View.VISIBLE);
            }
        } else {
            llSearch.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int type, String... params) throws Exception {
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("posNum", posNum);
        String json = new Gson().toJson(map);
        LogUtils.d(json);
        try {
            // The whole JSON map is encoded and sent as a single form parameter named
            // "requestData".
            PostRequest request = OkGo.post(URLManager.getRepeatedBindingList)
                    .params("requestData", Des3Util.encode(json));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        // The outer reply is plain JSON whose "responseData" string is decoded and
                        // then mapped by Gson onto ReboundBean.
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        ReboundBean bean = new Gson().fromJson(Des3Util.decode(responseData), ReboundBean.class);
                        System.out.println(Des3Util.decode(responseData));
                        // "0000" is the success code. Any other code hides the panel and button
                        // and toasts the server's msg.
                        if (bean.getCode().equals("0000")) {
                            if (bean.getResponse().size() != 0) {
                                // Only the first record is used, even when the list holds several.
                                mResponseBean = bean.getResponse().get(0);
                                mLlItem.setVisibility(View.VISIBLE);
                                mBtSubmit.setVisibility(View.VISIBLE);
                                String posOrigin = mResponseBean.getPosOrigin();
                                // Terminals whose origin is "自投活动机" show the event, time, join and
                                // status rows; all other origins hide them. The status check below
                                // can still hide the join and time rows again.
                                if (posOrigin.equals("自投活动机")) {
                                    mRlHd.setVisibility(View.VISIBLE);
                                    mRlHd.setVisibility(View.VISIBLE);
                                    mRlTime.setVisibility(View.VISIBLE);

                                    mLlJoin.setVisibility(View.VISIBLE);
                                    mRlStatus.setVisibility(View.VISIBLE);
                                } else {
                                    mRlHd.setVisibility(View.GONE);
                                    mRlStatus.setVisibility(View.GONE);
                                    mRlHd.setVisibility(View.GONE);
                                    mRlTime.setVisibility(View.GONE);
                                    mLlJoin.setVisibility(View.GONE);
                                }
                                // Each field is set in its own try, so a failing getter leaves
                                // that one view unchanged and the remaining fields still load.
                                try {
                                    mTvCs.setText(mResponseBean.getPosVendorName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mTvXh.setText(mResponseBean.getPosModel());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mTvSn.setText(mResponseBean.getPosNum());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Builds "event(child event)". For example, "A" and "B" give
                                    // "A(B)". A null part is printed as the text "null" by string
                                    // concatenation.
                                    mTvHdlx.setText(mResponseBean.getEventName() + "(" + mResponseBean.getChildEventName() + ")");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mTvSblx.setText(posOrigin);
                                // Status "false" shows 未激活 and hides the join and time rows, even
                                // for "自投活动机". Any other value shows 已激活, with join and time
                                // restored only for that origin. A null status throws here and
                                // lands in the outer catch, which hides the panel.
                                if (mResponseBean.getStatus().equals("false")) {
                                    mTvJhzt.setText("未激活");
                                    mLlJoin.setVisibility(View.GONE);
                                    mRlTime.setVisibility(View.GONE);
                                } else if (posOrigin.equals("自投活动机")) {
                                    mRlTime.setVisibility(View.VISIBLE);
                                    mLlJoin.setVisibility(View.VISIBLE);
                                    mTvJhzt.setText("已激活");
                                } else {
                                    mTvJhzt.setText("已激活");
                                }
                                try {
                                    mTvTime.setText(mResponseBean.getEndTime());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mTvJg.setText(mResponseBean.getAgentName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A "0000" reply with an empty list also hides the panel and the
                                // submit button.
                                mLlItem.setVisibility(View.GONE);
                                mBtSubmit.setVisibility(View.GONE);
                                ToastUtil.ToastShort(mContext, "未查询到数据");
                            }
                        } else {
                            mLlItem.setVisibility(View.GONE);
                            mBtSubmit.setVisibility(View.GONE);
                            ToastUtil.ToastShort(mContext, bean.getMsg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mLlItem.setVisibility(View.GONE);
                        mBtSubmit.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mLlItem.setVisibility(View.GONE);
                        mBtSubmit.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On a network error the tip dialog is passed to the base class's showErr
                    // rather than dismissed here.
                    showErr(getTipDialog());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject responseData, int type, String... params) throws IOException, JSONException {

    }


    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.top_right_btn, R.id.tv_huodong, R.id.ll_no, R.id.ll_yes, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_right_btn: {
                // Opens ReboundDetailActivity without extras.
                startActivity(new Intent(mContext, ReboundDetailActivity.class));
            }
            break;
            case R.id.tv_huodong:
                // Requests the event list with type "2" for the current agent, then lets the user
                // pick one in a MinDialog.
                getTipDialog().show();
                HashMap<String, String> map = new HashMap<>();
                map.put("agentNum", BaseApplication.get("user", ""));
                map.put("type", "2");
                String json = new Gson().toJson(map);
                LogUtils.d(json);
                try {
                    PostRequest request = OkGo.post(URLManager.searchEvent)
                            .params("requestData", Des3Util.encode(json));
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                JSONObject resp = new JSONObject(decode);
                                EventListBean eventListBean = new Gson().fromJson(decode, EventListBean.class);
                                if (eventListBean.getCode().equals("0000")) {
                                    final List<EventListBean.ResponseBean> list = eventListBean.getResponse();
                                    // A null or empty list shows a toast and returns before any
                                    // dialog or arrow change.
                                    if (list == null || list.size() == 0) {
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                        return;
                                    }
                                    try {
                                        // The arrow on tv_huodong switches to arrow_bottom_space
                                        // while the dialog is open. Both the pick and the dismiss
                                        // callbacks set it back to arrow_right.
                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_bottom_space);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        mTvHuodong.setCompoundDrawables(null, null, drawable, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MinDialog endDialog = new MinDialog(mContext);
                                    endDialog.setTitle("活动类型");
                                    List<String> dataList = new ArrayList<>();
                                    // dataList keeps the same order as list, so the index passed
                                    // to Yes maps straight back to the matching record.
                                    for (int i = 0; i < list.size(); i++) {
                                        dataList.add(list.get(i).getEventName());
                                    }
                                    endDialog.setData(dataList);
                                    endDialog.setMessageListener(new MinDialog.MessageListener() {
                                        @Override
                                        public void No() {

                                        }

                                        @Override
                                        public void Yes(String str, int index) {
                                            try {
                                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                mTvHuodong.setCompoundDrawables(null, null, drawable, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            mTvHuodong.setText(str);
                                            // The chosen name is shown, and the event number from
                                            // the same index becomes the joinEventNum for submit.
                                            mEventNum = list.get(index).getEventNum();
                                        }
                                    });
                                    // Runs on every dismissal, picked or not, so the arrow is
                                    // always restored.
                                    endDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            try {
                                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                mTvHuodong.setCompoundDrawables(null, null, drawable, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    endDialog.show();
                                } else {
                                    // A non-"0000" code only toasts msg. mEventNum and the label
                                    // keep their earlier values.
                                    ToastUtil.ToastShort(mContext, eventListBean.getMsg());
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_no:
                // ll_no and ll_yes act as a two-way radio: the chosen side gets the title color
                // and the blue check, and the other side turns grey and unchecked.
                mTvNo.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                isJoinEvent = "no";
                mIvNo.setImageResource(R.drawable.checked_blue);
                mTvYes.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                mIvYes.setImageResource(R.drawable.iv_uncheck);
                break;
            case R.id.ll_yes:
                isJoinEvent = "yes";
                mTvYes.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                mIvYes.setImageResource(R.drawable.checked_blue);
                mTvNo.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                mIvNo.setImageResource(R.drawable.iv_uncheck);
                break;
            case R.id.bt_submit: {
                // Submit asks for confirmation first. Only the positive button sends the request.
                ColorDialog colorDialog = new ColorDialog(mContext);
                colorDialog.setTitle("终端解绑");
                colorDialog.setContentText("确定要提交吗？")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(this, R.color.white))
                        .setCancelable(true);
                colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog colorDialog) {
                        colorDialog.dismiss();
                        getTipDialog().show();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("agentNum", BaseApplication.get("user", ""));
                        // All terminal fields come from mResponseBean, so a successful query must
                        // have run before this button is usable.
                        map.put("posNum", mResponseBean.getPosNum());
                        map.put("mercNum", mResponseBean.getMercNum());
                        map.put("posbNum", mResponseBean.getPosbNum());
                        map.put("posOrigin", mResponseBean.getPosOrigin());
                        // The join row is hidden for non-"自投活动机" origins and for inactive
                        // terminals. In those cases "no" and a null joinEventNum are put into the
                        // map, whatever was chosen earlier.
                        boolean joinShown = mLlJoin.getVisibility() == View.VISIBLE;
                        map.put("isJoinEvent", joinShown ? isJoinEvent : "no");
                        map.put("joinEventNum", joinShown ? mEventNum : null);
                        map.put("eventNum", mResponseBean.getEventNum());
                        map.put("posMold", mResponseBean.getPosMold());
                        try {
                            // Normalizes status: "false" stays "false" and any other value becomes
                            // "true". For example, "1" is sent as "true". A thrown exception, such
                            // as from a null status, sends "false".
                            String status = mResponseBean.getStatus();
                            if (status.equals("false")){
                                map.put("status",status);
                            }else {
                                map.put("status","true");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            map.put("status","false");
                        }

                        String json = new Gson().toJson(map);
                        LogUtils.d(json);
                        try {
                            PostRequest request = OkGo.post(URLManager.commitPos)
                                    .params("requestData", Des3Util.encode(json));
                            request.execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String decode = Des3Util.decode(responseData);
                                        LogUtils.d(decode);
                                        JSONObject resp = new JSONObject(decode);
                                        // On "0000" the server msg is toasted and the screen is
                                        // reset. For type "2" the activity also closes, since its
                                        // SN came from the caller.
                                        if (resp.getString("code").equals("0000")) {
                                            ToastUtil.ToastShort(mContext, resp.getString("msg"));
                                            // Clearing the box fires the text watcher, which
                                            // resets posNum to "".
                                            mEtSearch.setText("");
                                            mLlItem.setVisibility(View.GONE);
                                            mBtSubmit.setVisibility(View.GONE);
                                            try {
                                                if (mInType != null) {
                                                    if (mInType.equals("2")) {
                                                        finish();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            // Any other code shows the server msg in an alert
                                            // dialog, and the panel stays on screen so the user
                                            // can retry.
                                            ErrorDialogUtil.showAlertDialog(mContext, resp.getString("msg"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    showErr(getTipDialog());
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog colorDialog) {
                        // Cancel only closes the confirmation. Nothing is sent and no state
                        // changes.
                        colorDialog.dismiss();
                    }
                }).show();
            }
            break;
        }
    }
}
