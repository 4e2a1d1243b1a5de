/*
 * Shows a transaction overview for the logged-in agent and a search panel that filters
 * transactions by date range, card type, pay type, a yes/no/all flag, and either one agent picked
 * from a tree or a merchant number, name or serial. loadData fetches today's and the month's
 * totals. getSearch sends the filters as Gson JSON encrypted with Des3Util and renders the decoded
 * reply either as a merchant list or as an agent summary, depending on whether tvAgent holds text.
 * The agent tree is fetched once, cached, flattened into Node records with sequential ids, and a
 * tapped node comes back through setAgent. Text watchers keep the agent field and the three
 * merchant fields mutually exclusive. The filter choices live in string fields that feed both the
 * search request and the extras passed to TransDetailActivity.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.TransDetailActivity;
import com.velbevo.xunyifub.adapter.SimpleTreeRecyclerAdapter;
import com.velbevo.xunyifub.adapter.TransListBusinessAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AllAgentBean;
import com.velbevo.xunyifub.entity.PayTypeBean;
import com.velbevo.xunyifub.entity.TransAgentBean;
import com.velbevo.xunyifub.entity.TransListBusinessBean;
import com.velbevo.xunyifub.treelist.Node;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TransFragment extends Fragment implements View.OnClickListener,
        SimpleTreeRecyclerAdapter.AgentTextListener {

    private View mInflate;
    private OnDismissListener mOnDismissListener;
    /**
     * Start date as yyyy-MM-dd, set by the start-date picker and empty until a date is picked;
     * sent as startTime and passed as the "start" extra.
     */
    private String mSenddate = "";
    /**
     * End date as yyyy-MM-dd from the end-date picker; sent as endTime and passed as the "end"
     * extra.
     */
    private String mEndTime = "";
    /**
     * Card type code from the card dialog: "00" to "03" for the first four options, or empty for
     * the last ("all") option.
     */
    private String mCardType = "";
    /**
     * Set true in onActivityCreated and cleared on the first visible hint after that, so
     * setUserVisibleHint starts loadData once and only when the bound views exist.
     */
    public boolean isViewCreated = false;
    /**
     * Pay-type key chosen in the pay-type dialog and sent as mercFeeType; it always holds the same
     * value as mPayType.
     */
    private String mercFeeType = "";
    /**
     * Same pay-type key as mercFeeType, passed to TransDetailActivity as the "pay_type" extra.
     */
    private String mPayType = "";
    /**
     * Guards loadData against overlapping requests. It is set before the post and cleared in both
     * onSuccess and onError.
     */
    private boolean isLoad = false;
    /**
     * "1" for a merchant transaction list, "2" for an agent summary. getSearch writes it before
     * posting and its callback reads it to pick which bean to parse.
     */
    private String type = "1";
    /**
     * Recreated for each non-empty merchant result, so no list state carries over between
     * searches.
     */
    private TransListBusinessAdapter mTransListBusinessAdapter;
    /**
     * Flat node list for the agent tree, rebuilt from mAllAgentBean each time the tree is shown.
     */
    private List<Node> mDatas;
    /**
     * Cached agent tree reply. It stays null until a tv_agent tap gets a reply that passes
     * JsonUtil.checkCode, and later taps reuse it without a network call.
     */
    private AllAgentBean mAllAgentBean;
    /**
     * Flag from the smart_select dialog: "1" for yes, "0" for no, empty for all. It is sent as
     * witType and also passed as an extra.
     */
    private String witType = "";
    /**
     * Tree adapter, with this fragment registered as its AgentTextListener so that tapping a node
     * calls setAgent.
     */
    private SimpleTreeRecyclerAdapter mAdapter;
    /**
     * One loading dialog, created lazily by getDialog and shared by every request in this
     * fragment.
     */
    private QMUITipDialog tipDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflate = View.inflate(getContext(), R.layout.trans_fragment, null);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mInflate);
        mTopTitle.setText("交易总览");
        return mInflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onActivityCreated, isViewCreated is still false and nothing
        // loads. The load then waits for a later visible hint.
        if (isVisibleToUser && isViewCreated) {
            // Clearing the flag before loading means later visibility changes do not refetch; only
            // the refresh button reloads after that.
            isViewCreated = false;
            loadData();

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off the list's own nested scrolling, so it does not consume nested scroll
        // gestures.
        mTrans_list.setNestedScrollingEnabled(false);
        // Views are bound and listeners are about to be attached, so the next visible hint may
        // load data.
        isViewCreated = true;
        // Typing a merchant number clears the agent field. Empty text is ignored, so deleting the
        // number does not bring the agent back.
        et_business_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvAgent.setText("");
                }
            }
        });

        // Same rule for the serial field: any non-empty serial clears the agent choice.
        etOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvAgent.setText("");
                }
            }
        });
        // Same rule for the merchant name field.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvAgent.setText("");
                }
            }
        });
        // When an agent is set, all three merchant inputs are cleared. Their watchers then see
        // empty text and do nothing, so the watchers never loop.
        tvAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    etName.setText("");
                    et_business_num.setText("");
                    etOrder.setText("");

                }
            }
        });
        // Manual reload of the overview. While a request is still pending, the isLoad guard in
        // loadData ignores the tap.
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * Posts the stored user number, with telephone "android", to loginByUser. On code "0000" it
     * fills today's amount, today's count and the month amount from the "response" object; any
     * other code shows the server's msg in an error dialog.
     */
    public void loadData() {
        // A second call while a request is in flight returns immediately, so only one overview
        // request runs at a time.
        if (isLoad) {
            return;
        } else isLoad = true;
        getDialog().show();
        String url = URLManager.loginByUser;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("agentNum", BaseApplication.get("user", ""));
        paramsMap.put("telephone", "android");
        OkGo.<String>post(url).params(paramsMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                getDialog().dismiss();
                isLoad = false;
                // A null view means the fragment's view was destroyed before the reply. The dialog
                // and flag are already reset, so returning here just skips the view updates.
                if (getView() == null) {
                    return;
                }
                // A missing key or malformed body only prints the exception; the three labels keep
                // their previous text.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("0000")) {
                        JSONObject json = jsonObject.getJSONObject("response");

                        mToday_money.setText(json.getString("todayAmount"));
                        mToday_num.setText(json.getString("todayNumber"));
                        mMonth_num.setText(json.getString("monthAmount"));

                    } else {
                        ErrorDialogUtil.showDialog(getContext(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isLoad = false;
                getDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "查询交易出错");
            }
        });
    }

    /**
     * 树状图
     */
    private void showTreeView() {
        // Acts only when the cached reply carries code "0000"; any other code leaves the tree as
        // it is.
        if (mAllAgentBean.getCode().equals("0000")) {
            // The tree's visibility is the toggle state: GONE builds and shows the tree, any other
            // state hides it.
            int mLlTree = treeList.getVisibility();
            if (mLlTree == View.GONE) {
                List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();
                // An empty response list leaves the tree hidden and mDatas untouched.
                if (response.size() == 0) {
                    return;
                }
                mDatas = new ArrayList<>();
                // The root gets id 1 and parent -1. Every label is agentName-agentNum, and
                // setAgent reads the number after the last hyphen.
                mDatas.add(new Node(1, -1, response.get(0).getAgentName() + "-" + response.get(0).getAgentNum()));
                // mIndext holds the highest node id issued so far, starting from the root's 1.
                int mIndext = 1;
                // Only the first element of response is read; it becomes the single root.
                List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> childrenXXX = response.get(0).getChildren();
                if (childrenXXX != null) {
                    for (int i = 0; i < childrenXXX.size(); i++) {
                        // 节点编号按添加顺序递增，子节点记录父节点编号
                        int parentId = mIndext + 1;
                        mDatas.add(new Node(parentId, 1, childrenXXX.get(i).getAgentName() + "-" + childrenXXX.get(i).getAgentNum()));
                        mIndext = parentId;
                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> childrenXXXE = childrenXXX.get(i).getChildren();
                        // A child with no grandchildren just keeps its id; mIndext already equals
                        // it.
                        if (childrenXXXE == null||childrenXXXE.size() == 0) {
                            continue;
                        }
                        for (int j = 0; j < childrenXXXE.size(); j++) {
                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX item = childrenXXXE.get(j);
                            // Each grandchild takes the next id after every node issued so far,
                            // including the descendants of earlier grandchildren.
                            mIndext++;
                            mDatas.add(new Node(mIndext, parentId, item.getAgentName() + "-" + item.getAgentNum()));
                            List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> list = item.getChildren();
                            if (list != null && list.size() != 0) {
                                // Level-four ids continue from the grandchild's id, and each
                                // level-four node points at that grandchild as its parent.
                                int newId = mIndext;
                                for (int k = 0; k < list.size(); k++) {
                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX bean = list.get(k);
                                    newId++;
                                    mDatas.add(new Node(newId, mIndext, bean.getAgentName() + "-" + bean.getAgentNum()));
                                    List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> list1 = bean.getChildren();
                                    if (list1 == null || list1.size() == 0) {
                                        continue;
                                    }
                                    // Captures the level-four node's id before its children
                                    // advance newId, so every level-five node points at it.
                                    int old = newId;
                                    for (int l = 0; l < list1.size(); l++) {
                                        AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX beanX = list1.get(l);
                                        newId++;
                                        mDatas.add(new Node(newId, old, beanX.getAgentName() + "-" + beanX.getAgentNum()));
                                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childrenBeans = beanX.getChildren();
                                        if (childrenBeans == null || childrenBeans.size() == 0) {
                                            continue;
                                        }
                                        // Captures the level-five node's id for its level-six
                                        // children, which is the deepest level read.
                                        int parent = newId;
                                        for (int m = 0; m < childrenBeans.size(); m++) {
                                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = childrenBeans.get(m);
                                            newId++;
                                            mDatas.add(new Node(newId, parent, childrenBean.getAgentName() + "-" + childrenBean.getAgentNum()));
                                        }


                                    }
                                }
                                // Moves mIndext past all descendants. Example: grandchild 3 with
                                // child 4, which has children 5 and 6, so the next grandchild gets
                                // 7.
                                mIndext = newId;
                            }
                        }
                    }

                }


                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                treeList.setLayoutManager(layoutManager);
                // The adapter is built from the freshly built mDatas list on every show, so it
                // reflects the cached reply.
                mAdapter = new SimpleTreeRecyclerAdapter(treeList, getContext(), mDatas, 10, R.drawable.tree_ex,
                        R.drawable.tree_ec);
                treeList.setAdapter(mAdapter);
                // Registered after the adapter is created, so node taps reach setAgent.
                mAdapter.setAgentTextListener(this);

                treeList.setVisibility(View.VISIBLE);
            } else {
                // Hiding keeps mAllAgentBean cached; the next tap rebuilds the tree from it
                // without a request.
                treeList.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields must not be used. The overview and agent-tree
        // callbacks check getView for this reason.
        unbinder.unbind();//解除绑定
    }

    /**
     * Single dispatcher for the panel's clickable views, keyed by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data:
                //时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mTv_data.setText(time);
                        mSenddate = time;
                    }


                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                // Resets the picker to today on every open instead of reusing the last choice.
                pvTime.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
                pvTime.show();
                pvTime.setOnDismissListener(mOnDismissListener);

                break;
            case R.id.tv_endtime:
                // End-date picker, built the same way as the start-date picker but writing to
                // mTv_endtime and mEndTime.
                TimePickerView pvEndTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mTv_endtime.setText(time);
                        mEndTime = time;
                    }


                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();

                pvEndTime.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
                pvEndTime.show();
                pvEndTime.setOnDismissListener(mOnDismissListener);

                break;
            case R.id.tv_type:
                // The order of the options must match the switch positions below. Position 4
                // ("all") sends an empty cardType.
                List<String> list = new ArrayList<>();
                list.add("借记卡");
                list.add("贷记卡");
                list.add("准贷记卡");
                list.add("预付费卡");
                list.add("全部");
                StytledDialog.showIosSingleChoose(getContext(), list, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        mTv_type.setText(text);
                        switch (position) {
                            case 0:
                                mCardType = "00";
                                break;
                            case 1:
                                mCardType = "01";
                                break;
                            case 2:
                                mCardType = "02";
                                break;
                            case 3:
                                mCardType = "03";
                                break;
                            case 4:
                                mCardType = "";
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
                break;
            // Search needs both dates plus at least one of: agent, merchant number, merchant name
            // or serial.
            case R.id.bt_search:
                if (TextUtils.isEmpty(mTv_data.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mTv_endtime.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "结束时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvAgent.getText().toString()) &&
                        TextUtils.isEmpty(et_business_num.getText().toString()) &&
                        TextUtils.isEmpty(etName.getText().toString()) && TextUtils.isEmpty(etOrder.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择合作机构或者输入商户编号、名称、流水号");
                    return;
                }
                // Switches from the search panel to the result area before the reply arrives.
                llSearch.setVisibility(View.GONE);
                llTopInfo.setVisibility(View.VISIBLE);
                llTopContent.setVisibility(View.VISIBLE);
                getSearch();

                break;
            // Closes the search panel and shows the previous results again, without starting a new
            // search.
            case R.id.iv_cha:
                llSearch.setVisibility(View.GONE);
                llTopInfo.setVisibility(View.VISIBLE);
                mTrans_list.setVisibility(View.VISIBLE);
                llTopContent.setVisibility(View.VISIBLE);

                break;
            // Opens the detail screen with the current filters and type "merc". The "name" and
            // "num" extras both take the agent field's text.
            case R.id.rl_merc:
                Intent mercIntent = new Intent();
                mercIntent.putExtra("start", mSenddate);
                mercIntent.putExtra("end", mEndTime);
                mercIntent.putExtra("name", tvAgent.getText().toString());
                mercIntent.putExtra("type", "merc");
                mercIntent.putExtra("num", tvAgent.getText().toString());
                mercIntent.putExtra("cardType", mCardType);
                mercIntent.putExtra("pay_type", mPayType);
                mercIntent.putExtra("witType", witType);
                mercIntent.setClass(getContext(), TransDetailActivity.class);
                getContext().startActivity(mercIntent);
                break;
            // Same extras as rl_merc, but with type "agent".
            case R.id.rl_agent:
                Intent agentIntent = new Intent();
                agentIntent.putExtra("start", mSenddate);
                agentIntent.putExtra("end", mEndTime);
                agentIntent.putExtra("name", tvAgent.getText().toString());
                agentIntent.putExtra("num", tvAgent.getText().toString());
                agentIntent.putExtra("cardType", mCardType);
                agentIntent.putExtra("type", "agent");
                agentIntent.putExtra("pay_type", mPayType);
                agentIntent.putExtra("witType", witType);
                agentIntent.setClass(getContext(), TransDetailActivity.class);
                getContext().startActivity(agentIntent);
                break;
            // Toggles between the search panel and the result views. Opening the panel also hides
            // the empty-state text and the agent block.
            case R.id.iv_select:
                if (llSearch.getVisibility() == View.VISIBLE) {
                    llSearch.setVisibility(View.GONE);
                    llTopContent.setVisibility(View.VISIBLE);
                    llTopInfo.setVisibility(View.VISIBLE);
                    llAgentInfo.setVisibility(View.VISIBLE);
                    mTrans_list.setVisibility(View.VISIBLE);
                } else {
                    llTopInfo.setVisibility(View.GONE);
                    llTopContent.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    tv_notrans.setVisibility(View.GONE);
                    llAgentInfo.setVisibility(View.GONE);
                    mTrans_list.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_pay_type:
                // The pay-type options are fetched from the server on every tap, not cached.
                getDialog().show();
                OkGo.<String>post(URLManager.payType).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getDialog().dismiss();
                        String responseData;
                        try {
                            JSONObject json = new JSONObject(s);
                            responseData = json.getString("responseData");
                            // The reply's "responseData" string is Des3-decoded before it is
                            // parsed into PayTypeBean.
                            String result = Des3Util.decode(responseData);
                            Gson gson = new Gson();
                            PayTypeBean payTypeBean = gson.fromJson(result, PayTypeBean.class);
                            // For a code other than "0000", no dialog is shown and no message
                            // appears; only the decoded text is logged.
                            if (payTypeBean.getCode().equals("0000")) {
                                List<PayTypeBean.ResponseBean> response1 = payTypeBean.getResponse();

                                // Appends an "all" entry with an empty key as the last option, so
                                // choosing it clears the pay-type filter.
                                PayTypeBean.ResponseBean responseBean = new PayTypeBean.ResponseBean();
                                responseBean.setValue("全部");
                                responseBean.setKey("");
                                response1.add(responseBean);
                                List<String> list = new ArrayList<>();
                                for (PayTypeBean.ResponseBean bean : response1
                                        ) {
                                    list.add(bean.getValue());
                                }
                                StytledDialog.showIosSingleChoose(getContext(), list, true, true, new MyItemDialogListener() {
                                    @Override
                                    public void onItemClick(String text, int position) {
                                        // Position indexes response1 directly. This works because
                                        // list was built from response1 in the same order,
                                        // including the appended entry.
                                        mPayType = response1.get(position).getKey();
                                        mercFeeType = response1.get(position).getKey();
                                        tvPayType.setText(response1.get(position).getValue());
                                    }

                                    @Override
                                    public void onBottomBtnClick() {

                                    }
                                }).show();
                            }
                            LogUtils.d(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(getContext(), "数据异常");
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getDialog().dismiss();
                        ToastUtil.ToastShort(getContext(), "请求失败");

                    }
                });


                break;
            case R.id.smart_select:
                List<String> list1 = new ArrayList<>();
                list1.add("是");
                list1.add("否");
                list1.add("全部");
                // The yes/no/all choice maps to witType "1", "0" or empty, and the label is set to
                // the matching text.
                StytledDialog.showIosSingleChoose(getContext(), list1, true, true, new MyItemDialogListener() {


                    @Override
                    public void onItemClick(String text, int position) {
                        smartSelect.setText(text);
                        switch (position) {
                            case 0:
                                smartSelect.setText("是");
                                witType = "1";
                                break;
                            case 1:
                                smartSelect.setText("否");
                                witType = "0";
                                break;
                            case 2:
                                smartSelect.setText("全部");
                                witType = "";
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
                break;
            case R.id.tv_agent:
                // The first tap fetches the tree; later taps only toggle it from the cache.
                if (mAllAgentBean == null) {
                    getDialog().show();
                    String findAgents = URLManager.findAgents;
                    OkGo.<String>post(findAgents).params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.d(s);
                            getDialog().dismiss();
                            if (getView() == null) {
                                return;
                            }
                            // On a failed check the cache stays null, so the next tap requests the
                            // tree again.
                            if (!JsonUtil.checkCode(s)) {
                                String msg = JsonUtil.getMsg(s);
                                ErrorDialogUtil.showDialog(getContext(), msg);
                                return;
                            }
                            Gson gson = new Gson();
                            // The cache is filled before showTreeView, which requires a non-null
                            // mAllAgentBean.
                            mAllAgentBean = gson.fromJson(s, AllAgentBean.class);
                            showTreeView();


                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "获取失败");
                        }
                    });
                } else {
                    showTreeView();
                }
                break;
        }
    }

    private String getTime(Date date) {
        // Formats a date as yyyy-MM-dd, with month and day zero-padded to two digits. A new
        // formatter is created on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 检索数据
     */
    private void getSearch() {
        // Builds the filter map, serialises it with Gson, encrypts it with Des3Util and posts it
        // as the single parameter requestData.
        getDialog().show();
        String url = URLManager.transData;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("agentNum", BaseApplication.get("user", ""));
        paramsMap.put("startTime", mSenddate);
        paramsMap.put("endTime", mEndTime);
        paramsMap.put("cardType", mCardType);
        paramsMap.put("mercFeeType", mercFeeType);
        paramsMap.put("witType", witType);
        // The search type is fixed here, before the request, and the callback reads it. The
        // watchers clear tvAgent whenever a merchant field has text, so type "2" means an
        // agent-only search.
        if (tvAgent.getText().toString().isEmpty()) {
            type = "1";//商户交易列表
        } else type = "2";//合作机构交易汇总
        //如果输入商户号则传商户号 查询交易信息

        if (!TextUtils.isEmpty(et_business_num.getText().toString())) {
            paramsMap.put("selAgentNum", "");
            paramsMap.put("mercNum", et_business_num.getText().toString().trim());
        } else {
            //如果选择合作机构则传 合作机构
            paramsMap.put("selAgentNum", tvAgent.getText().toString().trim());
        }
        //商户流水号
        if (!etOrder.getText().toString().trim().isEmpty()) {
            // mercSysNo is always present, empty when no serial is given. mercNum and mercName are
            // added only when entered.
            paramsMap.put("selAgentNum", "");
            paramsMap.put("mercSysNo", etOrder.getText().toString().trim());
        } else paramsMap.put("mercSysNo", "");
        //商户名称
        if (!etName.getText().toString().trim().isEmpty()) {
            // Example: with only a name entered, selAgentNum is first set to the empty agent text
            // and then to "" here, and mercName carries the trimmed name.
            paramsMap.put("selAgentNum", "");
            paramsMap.put("mercName", etName.getText().toString().trim());
        }


        Gson gson = new Gson();
        // The map is a HashMap, so the order of keys in the JSON is not fixed.
        String object = gson.toJson(paramsMap);
        LogUtils.d(object);
        try {
            String json = Des3Util.encode(object);
            OkGo.<String>post(url).params("requestData", json).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getDialog().dismiss();
                    try {
                        JSONObject json = new JSONObject(s);
                        // The reply wraps an encrypted "responseData" string. It is decoded before
                        // JsonUtil checks the code.
                        String result = Des3Util.decode(json.getString("responseData"));
                        LogUtils.d(result);
                        if (!JsonUtil.checkCode(result)) {
                            String msg = JsonUtil.getMsg(result);
                            ErrorDialogUtil.showDialog(getContext(), msg);
                            return;
                        }
                        // The type chosen before the request decides the parse: "1" reads a
                        // merchant list, otherwise an agent summary.
                        if (type.equals("1")) {
                            llAgentInfo.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            TransListBusinessBean transListBusinessBean = gson.fromJson(result, TransListBusinessBean.class);
                            if (transListBusinessBean.getCode().equals("0000")) {

                                // The layout manager is reset on each merchant result, together
                                // with a new adapter below.
                                mTrans_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                List<TransListBusinessBean.ResponseBean.ListBean> list = transListBusinessBean.getResponse().getList();

                                try {
                                    // An empty list shows zero totals and the empty-state text
                                    // instead of the list. Exceptions in this block are only
                                    // printed, without the outer toast.
                                    if (list.size() == 0) {
                                        tvMoney.setText("0.00");
                                        tvCount.setText("0");
                                        tv_notrans.setVisibility(View.VISIBLE);
                                        mTrans_list.setVisibility(View.GONE);
                                    } else {
                                        tvMoney.setText(transListBusinessBean.getResponse().getTransSumAmount());
                                        tvCount.setText(transListBusinessBean.getResponse().getTransSumCount());
                                        tv_notrans.setVisibility(View.GONE);
                                        mTrans_list.setVisibility(View.VISIBLE);
                                        mTransListBusinessAdapter = new TransListBusinessAdapter(getContext());
                                        mTransListBusinessAdapter.setData(list);
                                        mTrans_list.setAdapter(mTransListBusinessAdapter);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {

                                // A non-"0000" code shows the server's msg and hides both the list
                                // and the empty-state text.
                                ToastUtil.ToastShort(getContext(), transListBusinessBean.getMsg());
                                mTrans_list.setVisibility(View.GONE);
                                tv_notrans.setVisibility(View.GONE);


                            }
                        } else {

                            llAgentInfo.setVisibility(View.VISIBLE);
                            Gson gson1 = new Gson();
                            TransAgentBean transAgentBean = gson1.fromJson(result, TransAgentBean.class);
                            // The totals are written before the code check, so they show even when
                            // the agent block is then hidden.
                            tvMoney.setText(transAgentBean.getResponse().getTransSumAmount());
                            tvCount.setText(transAgentBean.getResponse().getTransCount());
                            if (transAgentBean.getCode().equals("0000")) {
                                TransAgentBean.ResponseBean response1 = transAgentBean.getResponse();
                                tvAgentCount.setText(response1.getAgentTransCount());
                                // Agent and merchant amounts are shown with a leading "+".
                                tvAgentMoney.setText("+" + response1.getAgentTransAmount());
                                tvMercCount.setText(response1.getMercTransCount());
                                tvMercMoney.setText("+" + response1.getMercTransAmount());
                            } else {
                                llAgentInfo.setVisibility(View.GONE);
                                ToastUtil.ToastShort(getContext(), transAgentBean.getMsg());

                            }
                        }

                    } catch (Exception e) {
                        // Decode or parse failures end here with a generic data-error toast.
                        e.printStackTrace();
                        ToastUtil.ToastShort(getContext(), "数据异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A network failure shows a server-error toast and closes the loading dialog.
                    ToastUtil.ToastShort(getActivity(), "服务器异常");
                    getDialog().dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the loading dialog once. It cannot be cancelled by the back key or an outside touch,
     * so it stays up until a callback dismisses it.
     */
    private QMUITipDialog getDialog() {
        if (tipDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            builder.setTipWord("正在加载...");
            tipDialog = builder.create();
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
        return tipDialog;
    }

    /**
     * Receives tree labels in the form agentName-agentNum. The text after the last hyphen is the
     * agentNum. Setting tvAgent fires its watcher, which also clears the merchant fields, and then
     * the tree is hidden.
     */
    @Override
    public void setAgent(String agent) {
        //监听树状列表点击事件
        tvAgent.setText(agent.substring(agent.lastIndexOf("-") + 1));
        // When the extracted number is empty, the tvAgent watcher skips its clearing, and this
        // line alone clears the merchant number.
        et_business_num.setText("");
        // Hiding the tree lets the next tv_agent tap reach the GONE branch of showTreeView and
        // rebuild it from the cache.
        treeList.setVisibility(View.GONE);
    }

    /**
     * Required by View.OnClickListener; it has no body, and clicks are handled in onViewClicked.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Total amount and count from the latest search; both search types write them.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Agent-part and merchant-part amounts of an agent summary, written with a "+" prefix.
     */
    @BindView(R.id.tv_agent_money)
    TextView tvAgentMoney;
    @BindView(R.id.tv_merc_money)
    TextView tvMercMoney;
    /**
     * Merchant transaction list; it gets a new adapter on each non-empty merchant result.
     */
    @BindView(R.id.mTrans_list)
    RecyclerView mTrans_list;
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_today)
    TextView mTransToday;
    /**
     * Today's amount from loadData; the two fields below hold today's count and the month amount.
     */
    @BindView(R.id.today_money)
    TextView mToday_money;
    @BindView(R.id.today_num)
    TextView mToday_num;
    @BindView(R.id.month_num)
    TextView mMonth_num;
    @BindView(R.id.yesterday_money)
    TextView mYesterday_money;
    /**
     * Start and end date labels. The search checks that both are non-empty after trimming.
     */
    @BindView(R.id.tv_data)
    TextView mTv_data;
    @BindView(R.id.tv_endtime)
    TextView mTv_endtime;
    @BindView(R.id.tv_type)
    TextView mTv_type;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_cha)
    ImageView ivCha;
    /**
     * Merchant number input. Any text in it clears tvAgent and adds mercNum to the search.
     */
    @BindView(R.id.et_business_num)
    EditText et_business_num;
    @BindView(R.id.et_order_num)
    EditText etOrder;
    /**
     * Holds the agent number taken from a tree label. Whether it is empty decides the search type.
     */
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.ll_tree)
    LinearLayout mLl_tree;
    @BindView(R.id.tv_agent_count)
    TextView tvAgentCount;
    @BindView(R.id.tv_merc_count)
    TextView tvMercCount;
    @BindView(R.id.ll_agent_info)
    LinearLayout llAgentInfo;
    /**
     * Shown when a merchant search returns an empty list.
     */
    @BindView(R.id.tv_notrans)
    TextView tv_notrans;
    @BindView(R.id.iv_refresh)
    ImageView mRefresh;
    @BindView(R.id.ll_topContent)
    LinearLayout llTopContent;
    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;
    @BindView(R.id.rl_merc)
    RelativeLayout rlMerc;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.smart_select)
    TextView smartSelect;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * Agent tree. Its visibility is the toggle state that showTreeView reads.
     */
    @BindView(R.id.treelist)
    RecyclerView treeList;
    /**
     * Merchant name input. Any text in it clears tvAgent and adds mercName to the search.
     */
    @BindView(R.id.et_businessname)
    EditText etName;
}
