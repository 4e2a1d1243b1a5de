/*
 * Looks up a merchant's activity records by merchant number and shows one record at a time, along
 * with its milestone nodes. A search action on the keyboard builds a JSON map with Gson, encodes
 * it with Des3Util and posts it to URLManager.seleMercEvent; the reply's "responseData" is decoded
 * and parsed into NewBusinessShowBean. The record list mResponse1 feeds the serial-number dropdown
 * through mSnData and mSnArrayAdapter. The selected record's standard-info list feeds the node
 * dropdown through mData and mAdapter, and a tap in either dropdown refills the detail fields.
 * Both dropdowns look up their backing lists by tap position, so mSnData must stay parallel to
 * mResponse1 and mData parallel to mStandardInfoList.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.NewBusinessShowBean;
import com.velbevo.xunyifub.utils.Des3Util;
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

/**
 * 商户活动查询
 */
public class NewBusinessShowActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_huodong)
    TextView mTvHuodong;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_repay)
    TextView mTvRepay;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_dbzt)
    TextView mTvDbzt;
    @BindView(R.id.tv_target)
    TextView mTvTarget;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    @BindView(R.id.iv_arrow1)
    ImageView mStandardArrow;
    /**
     * Dropdown of POS numbers from the last search. Tapping mTvSn shows or hides it, and picking
     * an item switches the detail panel to that record.
     */
    @BindView(R.id.sn_list)
    ListView mSnList;
    /**
     * Read once in initView and sent as "eventNum" in every search. It is null when the intent has
     * no "type" extra.
     */
    private String mType;//活动类型
    /**
     * Wraps mData by reference. It is created on the first search that returns records and is only
     * notified after that.
     */
    private ArrayAdapter<String> mAdapter;
    /**
     * Node names for the node dropdown, in the same order as mStandardInfoList. It is cleared and
     * refilled in place because mAdapter holds this exact list object.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the annotated views up
        // in it. initView must run after binding because it uses those fields.
        setContentView(R.layout.activity_new_buniss_show);
        ButterKnife.bind(this);
        initView();

    }


    @Override
    public void initView() {
        mTopTitle.setText("商户活动查询");
        mType = getIntent().getStringExtra("type");
        // Node dropdown tap: collapses the list, resets the arrow and shows the details of the
        // chosen node.
        mStandardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStandardArrow.setImageResource(R.drawable.price_arrow_right);
                mStandardList.setVisibility(View.GONE);
                // The label is set from mData first, so it still changes when mStandardInfoList is
                // empty and the method returns before the detail fields.
                mTvStandard.setText(mData.get(position));
                if (mStandardInfoList == null || mStandardInfoList.size() == 0) {
                    return;
                }
                // The position indexes mStandardInfoList directly because mData was built from it
                // in the same order.
                NewBusinessShowBean.ResponseBean.StandardInfoListBean infoListBean = mStandardInfoList.get(position);
                mTvStandard.setText(infoListBean.getEventNodeName());//节点名称
                mTvStartTime.setText(infoListBean.getNodeStartTime());//开始时间
                mTvEndTime.setText(infoListBean.getNodeEndTime());//结束时间
                mTvDbzt.setText(infoListBean.getStatus());//达标状态
                // The value is joined with the yuan sign as text, so a condition value of 5000
                // shows as "5000元"; the same applies to the amount below.
                mTvTarget.setText(infoListBean.getConditionValue() + "元");//达标交易额
                mTvMoney.setText(infoListBean.getFactoAmount() + "元");//返款金额
            }
        });
        // Serial-number dropdown tap: collapses the list, shows the record at this position in
        // mResponse1 and rebuilds the node dropdown from that record's nodes.
        mSnList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    mIvArrow.setImageResource(R.drawable.price_arrow_right);
                }catch(Exception e){
                    e.printStackTrace();
                }
                mSnList.setVisibility(View.GONE);
                mTvSn.setText(mSnData.get(position));
                // mSnData received exactly one entry per record of mResponse1, in order, so the
                // same position selects the matching record.
                NewBusinessShowBean.ResponseBean bean = mResponse1.get(position);

                mTvSn.setText(bean.getPosNum());
                mTvHuodong.setText(bean.getEventName() + "(" + bean.getChildEventName() + ")");
                String status = bean.getStatus();
                try{
                    // If status is null, equals throws; the catch leaves the previous colour in
                    // place and setText below still runs.
                    if (status.equals("已激活")) {
                        mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    } else {
                        mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                mTvStatus.setText(status);

                // Same colouring rule as the status: red only for "是". A null value is handled by
                // the catch, as above.
                String isCashback = bean.getIsCashback();
                try{
                    if (isCashback.equals("是")) {
                        mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    } else {
                        mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                mTvRepay.setText(isCashback);

                // From here on, this record's node list is the one the node dropdown indexes into.
                mStandardInfoList = bean.getStandardInfoList();

                // With no nodes, the node panel is hidden and mData emptied, so a later tap on
                // tv_standard only shows the "no data" toast.
                if (mStandardInfoList == null || mStandardInfoList.size() == 0) {
                    mRlStardend.setVisibility(View.GONE);
                    mData.clear();
                } else {
                    mData.clear();
                    // The list is refilled in place, not replaced, so mAdapter sees the new names
                    // once notified.
                    for (int i = 0; i < mStandardInfoList.size(); i++) {
                        mData.add(mStandardInfoList.get(i).getEventNodeName());
                    }

                    // The first node is shown by default, matching what a fresh search displays.
                    NewBusinessShowBean.ResponseBean.StandardInfoListBean infoListBean = mStandardInfoList.get(0);
                    mRlStardend.setVisibility(View.VISIBLE);
                    mTvStandard.setText(infoListBean.getEventNodeName());//节点名称
                    mTvStartTime.setText(infoListBean.getNodeStartTime());//开始时间
                    mTvEndTime.setText(infoListBean.getNodeEndTime());//结束时间
                    mTvDbzt.setText(infoListBean.getStatus());//达标状态
                    mTvTarget.setText(infoListBean.getConditionValue() + "元");//达标交易额
                    mTvMoney.setText(infoListBean.getFactoAmount() + "元");//返款金额
                }
                // mAdapter is null until a search has returned records.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
        // Shows the clear icon only while the search box holds text.
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
        // Only IME_ACTION_SEARCH sends a request; any other editor action drops through to return
        // false.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input is trimmed before the check, so blank text such as "   " gets the
                    // toast and no request is sent.
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "商户号不能为空");
                        return false;
                    }
                    // Earlier results are emptied and the detail panel hidden before the request,
                    // so a failed search leaves no stale dropdown entries.
                    mData.clear();
                    mSnData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mSnArrayAdapter != null) {
                        mSnArrayAdapter.notifyDataSetChanged();
                    }
                    mLlItem.setVisibility(View.GONE);
                    // The tip dialog stays up until onSuccess dismisses it or an error path hands
                    // it to showErr.
                    getTipDialog().show();
                    Map<String, Object> params = new HashMap<>();
                    // Uses whatever BaseApplication returns for key "user", with "" passed as the
                    // fallback.
                    params.put("agentNum", BaseApplication.get("user", ""));//登录人的编号
                    params.put("eventNum", mType);//活动类型
                    params.put("mercNum", mEtSearch.getText().toString().trim());//商户号

                    // Example: merchant "123" becomes an object with keys agentNum, eventNum and
                    // mercNum and mercNum "123"; key order follows HashMap iteration and is not
                    // fixed.
                    String jsonString = new Gson().toJson(params);
                    LogUtils.d(jsonString);
                    try {
                        // The whole request body is the single form field "requestData" holding
                        // the encoded JSON.
                        OkGo.post(URLManager.seleMercEvent)
                                .params("requestData", Des3Util.encode(jsonString))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String response, Call call, okhttp3.Response response1) {
                                        getTipDialog().dismiss();
                                        try {
                                            // The reply is a JSON object whose "responseData"
                                            // string decodes to the JSON that maps onto
                                            // NewBusinessShowBean.
                                            String decode = Des3Util.decode(new JSONObject(response).getString("responseData"));
                                            LogUtils.d(decode);
                                            Gson gson = new Gson();
                                            NewBusinessShowBean newBusinessShowBean = gson.fromJson(decode, NewBusinessShowBean.class);
                                            // Only code "0000" is handled as a result; any other
                                            // code hides the panel and toasts the server's msg.
                                            if (newBusinessShowBean.getCode().equals("0000")) {
                                                mResponse1 = newBusinessShowBean.getResponse();
                                                // A null or empty record list counts as no result.
                                                if(mResponse1!=null && mResponse1.size()!=0){
                                                    mLlItem.setVisibility(View.VISIBLE);
                                                    // One entry per record, with "" for a missing POS
                                                    // number, so indexes stay parallel to mResponse1 for
                                                    // the dropdown tap handler.
                                                    for (int i = 0; i < mResponse1.size(); i++) {
                                                        String sn = mResponse1.get(i).getPosNum();
                                                        if(sn!=null){
                                                            mSnData.add(sn);
                                                        } else {
                                                            mSnData.add("");
                                                        }
                                                    }
                                                        // The adapter holds mSnData itself. Later searches
                                                        // clear and refill that same list and only call
                                                        // notify.
                                                        if (mSnArrayAdapter == null) {
                                                            mSnArrayAdapter = new ArrayAdapter<>(mContext, R.layout.standard_list_item_custom, mSnData);
                                                            mSnList.setAdapter(mSnArrayAdapter);
                                                        } else {
                                                            mSnArrayAdapter.notifyDataSetChanged();
                                                        }

                                                    //活动节点数据
                                                    List<NewBusinessShowBean.ResponseBean.StandardInfoListBean> standardInfoList = mResponse1.get(0).getStandardInfoList();
                                                    // The null check sits in the loop condition, so a
                                                    // null node list adds nothing and leaves mData
                                                    // empty.
                                                    for (int i = 0; standardInfoList != null && i < standardInfoList.size(); i++) {
                                                        mData.add(standardInfoList.get(i).getEventNodeName());
                                                    }
                                                    if (mAdapter == null) {
                                                        mAdapter = new ArrayAdapter<>(mContext, R.layout.standard_list_item_custom, mData);
                                                        mStandardList.setAdapter(mAdapter);
                                                    } else {
                                                        mAdapter.notifyDataSetChanged();
                                                    }

                                                    // The first record is shown by default, with the
                                                    // same field filling and colouring as a dropdown
                                                    // tap.
                                                    NewBusinessShowBean.ResponseBean bean = mResponse1.get(0);

                                                    mTvSn.setText(bean.getPosNum());
                                                    mTvHuodong.setText(bean.getEventName() + "(" + bean.getChildEventName() + ")");
                                                    String status = bean.getStatus();
                                                    mTvStatus.setText(status);
                                                    try{
                                                        if (status.equals("已激活")) {
                                                            mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                                        } else {
                                                            mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                                                        }
                                                    }catch(Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    String isCashback = bean.getIsCashback();
                                                    try{
                                                        if (isCashback.equals("是")) {
                                                            mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                                        } else {
                                                            mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                                                        }
                                                    }catch(Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    mTvRepay.setText(isCashback);

                                                    // The first record's node list becomes the list the
                                                    // node dropdown indexes into.
                                                    mStandardInfoList = mResponse1.get(0).getStandardInfoList();
                                                    if (mStandardInfoList == null || mStandardInfoList.size() == 0) {
                                                        mRlStardend.setVisibility(View.GONE);
                                                    } else {
                                                        mRlStardend.setVisibility(View.VISIBLE);
                                                        NewBusinessShowBean.ResponseBean.StandardInfoListBean infoListBean = mResponse1.get(0).getStandardInfoList().get(0);
                                                        mTvStandard.setText(infoListBean.getEventNodeName());//节点名称
                                                        mTvStartTime.setText(infoListBean.getNodeStartTime());//开始时间
                                                        mTvEndTime.setText(infoListBean.getNodeEndTime());//结束时间
                                                        mTvDbzt.setText(infoListBean.getStatus());//达标状态
                                                        mTvTarget.setText(infoListBean.getConditionValue() + "元");//达标交易额
                                                        mTvMoney.setText(infoListBean.getFactoAmount() + "元");//返款金额
                                                    }
                                                }else{
                                                    mLlItem.setVisibility(View.GONE);
                                                    ToastUtil.ToastShort(mContext, "未查询到数据");
                                                }
                                            } else {
                                                mLlItem.setVisibility(View.GONE);
                                                ToastUtil.ToastShort(mContext, newBusinessShowBean.getMsg());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mLlItem.setVisibility(View.GONE);
                                            showErr(getTipDialog());
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, okhttp3.Response response, Exception e) {
                                        super.onError(call, response, e);
                                        showErr(getTipDialog());
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false does not consume the action, so the editor's default handling of
                // it still runs.
                return false;
            }

        });

    }

    /**
     * Empty; this screen sends its request through OkGo in the search handler instead.
     */
    @Override
    public void processBusinessWork(Activity mContext, JSONObject mJsonObject, int tag, String... args) throws IOException, JSONException {

    }

    /**
     * Empty for the same reason; no request goes through this hook.
     */
    @Override
    public void requestData(int mTag, String... args) throws IOException {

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
     * One click handler shared by the delete icon, back button and both dropdown labels.
     */
    @OnClick({R.id.top_back_btn, R.id.tv_sn, R.id.tv_standard,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which hides this delete icon again.
                mEtSearch.setText("");
                break;
            case R.id.top_back_btn:
                finish();
                break;
            // Toggles the serial-number dropdown. It refuses with a toast while no search has
            // filled mSnData.
            case R.id.tv_sn:
                try{
                    if (mSnData.isEmpty()) {
                        ToastUtil.ToastShort(mContext, "未查询到数据");
                        return;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                // The arrow points down while the list is open and right while it is closed; an
                // item tap also closes it and resets the arrow.
                if (mSnList.getVisibility() == View.VISIBLE) {
                    mSnList.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.drawable.price_arrow_right);
                } else {
                    mSnList.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.drawable.arrow_bottom);
                }

                break;
            // Toggles the node dropdown, with the same empty check and arrow handling as the
            // serial-number dropdown.
            case R.id.tv_standard:
                try{
                    if (mData.isEmpty()) {
                        ToastUtil.ToastShort(mContext, "未查询到数据");
                        return;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                if (mStandardList.getVisibility() == View.VISIBLE) {
                    mStandardList.setVisibility(View.GONE);
                    mStandardArrow.setImageResource(R.drawable.price_arrow_right);
                } else {
                    mStandardList.setVisibility(View.VISIBLE);
                    mStandardArrow.setImageResource(R.drawable.arrow_bottom);
                }
                break;
        }
    }

    /**
     * Nodes of the record now shown, in the same order as mData. It is null until a record has
     * been shown.
     */
    private List<NewBusinessShowBean.ResponseBean.StandardInfoListBean> mStandardInfoList;
    @BindView(R.id.standard_list)
    ListView mStandardList;
    /**
     * Holds the node detail fields; it is hidden whenever the shown record has no nodes.
     */
    @BindView(R.id.rl_stardend)
    FrameLayout mRlStardend;
    /**
     * POS numbers, one per entry of mResponse1, with "" for a missing one; wrapped by
     * mSnArrayAdapter.
     */
    private List<String> mSnData = new ArrayList<>();
    private ArrayAdapter<String> mSnArrayAdapter;
    /**
     * Records from the last search whose code was "0000". Each such reply replaces the list.
     */
    private List<NewBusinessShowBean.ResponseBean> mResponse1;
}
