/*
 * Runs a merchant-management screen with three parts: a header of merchant counts, an expandable
 * list of four fixed merchant groups whose rows load from the server only when a group is
 * expanded, and a slide-down search panel whose filters feed later requests. Each request is a
 * Gson-serialized map passed through Des3Util.encode and posted with OkGo as one "requestData"
 * parameter. The "responseData" field of the reply is passed through Des3Util.decode and parsed
 * into a bean, and a code of "0000" is treated as success. Filter fields are written by dialogs,
 * pickers, the agent tree and the confirm button, and getList reads them. The agent tree is
 * fetched into mAllAgentBean, flattened into parent-linked Node objects, and the picked agent
 * comes back through setAgent.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BusinessManageAdapter;
import com.velbevo.xunyifub.adapter.SimpleTreeRecyclerAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AllAgentBean;
import com.velbevo.xunyifub.entity.ManageListBean;
import com.velbevo.xunyifub.entity.ManageTotalBean;
import com.velbevo.xunyifub.treelist.Node;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.DockingExpandableListView;
import com.velbevo.xunyifub.view.IDockingHeaderUpdateListener;

import java.io.IOException;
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

/**
 * Implements AgentTextListener so the agent tree adapter can pass the tapped node's label back
 * through setAgent.
 */
public class BusinessManageActivity extends BaseActivity implements SimpleTreeRecyclerAdapter.AgentTextListener {

    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.busi_list)
    DockingExpandableListView mBusinessList;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_common)
    TextView mTvCommon;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.smart_select)
    TextView mSmartSelect;
    @BindView(R.id.busi_name)
    EditText mBusiName;
    @BindView(R.id.busi_type)
    TextView mBusiType;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.busi_num)
    EditText mBusiNum;
    @BindView(R.id.tv_endtime)
    TextView mTvEndtime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.bottom_mong)
    View mBottomMong;
    @BindView(R.id.view_mong)
    View mViewMong;
    @BindView(R.id.my_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tree_list)
    RecyclerView mTreeList;
    @BindView(R.id.ll_fl_down)
    LinearLayout mLlFlDown;
    /**
     * End date from the second picker as "yyyy-MM-dd"; it stays an empty string until a date is
     * picked or after reset, and getList sends it as endTime.
     */
    private String mEndTime = "";

    /**
     * Flat node list rebuilt each time showTreeView opens the tree; each node's parent is given by
     * id, not by nesting.
     */
    private List<Node> mDatas;
    /**
     * Start date from the first picker in "yyyy-MM-dd" form, sent as startTime; it is empty until
     * a date is picked.
     */
    private String mSenddate = "";
    /**
     * Agent number taken from the text after the last "-" of the tapped tree label, sent as
     * selAgentNum.
     */
    private String mSelAgentNum = "";
    /**
     * Holds the display label, not the request value: getList maps "直属商户" to "directly", "所属商户" to
     * "undirectly" and anything else, including "" after reset, to "". With this default, requests
     * sent before any filter change carry "directly".
     */
    private String mercBelongTo = "直属商户";

    /**
     * Request value chosen in the merchant-type dialog ("oneYard", "prefer", "other" or "" for
     * all), sent as routeType.
     */
    private String routeType = "";


    /**
     * Sent as flag by getList; it starts as "main" and the confirm button switches it to "select".
     */
    private String mFlag = "main";

    private BusinessManageAdapter mAdapter;
    /**
     * Rows of the currently expanded group. A successful getList replaces this reference with the
     * server's list, so later group clicks clear that new list.
     */
    private List<ManageListBean.ResponseBean> dataList;
    /**
     * Cached agent-tree response; it is set only when the agent request succeeds, so while it is
     * null each tap on the agent field requests the tree again.
     */
    private AllAgentBean mAllAgentBean;
    private SimpleTreeRecyclerAdapter mAgentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_manage);
        // Binding must happen before initView, because initView reads the ButterKnife-bound views.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        HashMap map = new HashMap();
        mTopTitle.setText("商户管理");
        top_right_btn.setVisibility(View.VISIBLE);
        top_right_btn.setBackgroundResource(R.drawable.iv_select);

        mBusinessList.setGroupIndicator(null); // 去掉默认带的箭头
        //去掉滑动边缘的阴影
        mBusinessList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter starts with an empty list and group 0, so the four group headers can show
        // before any rows are loaded.
        dataList = new ArrayList<>();
        mAdapter = new BusinessManageAdapter(mContext, mBusinessList);
        mAdapter.setList(dataList, 0);

        mBusinessList.setAdapter(mAdapter);

        // 点击分组时展开或收起，同一时间只展开一个分组
        mBusinessList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // On expand, the rows are cleared first so the previous group's rows don't show under
            // the new group while its request is pending. getList is asynchronous, so the group
            // expands empty and fills in when the reply arrives. Returning true consumes the
            // click, so the list's own toggle does not run as well and undo this manual collapse
            // or expand.
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    dataList.clear();
                    mAdapter.setList(dataList, groupPosition);
                    mAdapter.notifyDataSetChanged();

                    //当点击展开的时候加载服务器数据
                    getList(groupPosition);
                    parent.expandGroup(groupPosition);

                }

                // 当前分组展开时，收起其他分组
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        if (parent.isGroupExpanded(groupPosition)) {
                            parent.collapseGroup(i);
                        }
                    }
                }
                return true;
            }
        });


        //设置悬浮布局，并且设置悬浮时候的箭头问题以及标题和提醒信息的改变
        View headerView = getLayoutInflater().inflate(R.layout.manage_group_view_item, mBusinessList, false);
        // The arrow is looked up once on the inflated header and captured, so onUpdate only has to
        // swap its image on each update.
        final ImageView iv_arrow = (ImageView) headerView.findViewById(R.id.iv_arrow);
        mBusinessList.setDockingHeader(headerView, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View scrollHeader, int groupPosition, boolean expanded) {
                ImageView ivParent = (ImageView) scrollHeader.findViewById(R.id.manage_parent);
                TextView title = (TextView) scrollHeader.findViewById(R.id.title);
                TextView hint = (TextView) scrollHeader.findViewById(R.id.hint);

                // Positions 0 to 3 match the mercType mapping in getList. Any other position
                // leaves the icon and texts unchanged and updates only the arrow.
                switch (groupPosition) {
                    case 0:
                        ivParent.setImageResource(R.drawable.iv_manage_all);
                        title.setText("全部商户");
                        hint.setText("发展的所有商户");
                        break;
                    case 1:
                        ivParent.setImageResource(R.drawable.iv_manage_good);
                        title.setText("优质商户");
                        hint.setText("本月交易额≥50000元");
                        break;
                    case 2:
                        ivParent.setImageResource(R.drawable.iv_manage_active);
                        title.setText("活跃商户");
                        hint.setText("近30天交易笔数≥2笔，金额≥1000元");
                        break;
                    case 3:
                        ivParent.setImageResource(R.drawable.iv_manage_sleep);
                        title.setText("休眠商户");
                        hint.setText("入网＞30天，连续无交易≥30天");
                        break;
                }
                if (expanded) {
                    iv_arrow.setImageResource(R.drawable.arrow_bottom_blue);
                } else {
                    iv_arrow.setImageResource(R.drawable.arrow_right_blue);
                }
            }
        });


        // Counts are loaded once here with flag "main" and no filters. Only the confirm button
        // refreshes them afterwards.
        getData();


    }

    //获取对应的商户列表
    private void getList(final int pos) {
        getTipDialog().show();

        Map map = new HashMap();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("flag", mFlag);

        switch (pos) {
            case 0:
                map.put("mercType", "");
                break;
            case 1:
                map.put("mercType", "highQualityMerc");
                break;
            case 2:
                map.put("mercType", "activeMerc");
                break;
            case 3:
                map.put("mercType", "sleepMerc");
                break;
        }
        map.put("selAgentNum", mSelAgentNum);
        // For example, after "所属商户" is chosen in the dialog, the request carries mercBelongTo
        // "undirectly".
        if (mercBelongTo.equals("直属商户")) {
            map.put("mercBelongTo", "directly");
        } else if (mercBelongTo.equals("所属商户")) {
            map.put("mercBelongTo", "undirectly");
        } else {
            map.put("mercBelongTo", "");
        }
        map.put("mercNum", mBusiNum.getText().toString());
        map.put("mercName", mBusiName.getText().toString());
        map.put("shortName", mBusiName.getText().toString());
        map.put("startTime", mSenddate);
        map.put("endTime", mEndTime);
        map.put("routeType", routeType);

        // Gson writes the raw HashMap as a flat JSON object whose keys are the map keys.
        String json = new Gson().toJson(map);
        LogUtils.d(json);

        // Exceptions thrown while building or encoding the request are only printed. In that case
        // the tip dialog shown above is not dismissed by this method.
        try {
            OkGo.post(URLManager.getAllMerc)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // reply fails to parse.
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // getString throws if "responseData" is absent; the catch below
                                // turns that into the "服务器异常" toast.
                                String data = jsonObject.getString("responseData");
                                data = Des3Util.decode(data);
                                LogUtils.d(data);
                                Gson gson = new Gson();
                                ManageListBean manageBean = gson.fromJson(data, ManageListBean.class);
                                if (manageBean.getCode().equals("0000")) {
                                    dataList.clear();
                                    // The server's list becomes the shared dataList, so the same
                                    // object is handed to the adapter and cleared by the next
                                    // group click.
                                    dataList = manageBean.getResponse();

                                    if (dataList.size() == 0) {
                                        //当返回的数据是空的时候，自己创建一个对象，赋给 0000，这样可以显示通信中······的状态显示
                                        ManageListBean.ResponseBean responseBean = new ManageListBean.ResponseBean();
                                        responseBean.setMercNum("0000");
                                        dataList.add(responseBean);
                                    }
                                    mAdapter.setList(dataList, pos);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // On a non-success code the adapter gets a fresh empty list
                                    // and the group shows no rows, while dataList itself keeps its
                                    // previous contents.
                                    ArrayList<ManageListBean.ResponseBean> list = new ArrayList<>();
                                    mAdapter.setList(list, pos);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtil.ToastShort(mContext, manageBean.getMsg());
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                dataList = new ArrayList<>();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询全部商户的数量
     */
    private void getData() {
        getTipDialog().show();

        Map map = new HashMap();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("flag", "main");
        LogUtils.d(map.toString());

        String json = new Gson().toJson(map);
        try {
            OkGo.post(URLManager.mercManage)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String data = jsonObject.getString("responseData");
                                data = Des3Util.decode(data);
                                LogUtils.d(data);
                                Gson gson = new Gson();
                                ManageTotalBean bean = gson.fromJson(data, ManageTotalBean.class);
                                if (bean.getCode().equals("0000")) {
                                    ManageTotalBean.ResponseBean responseBean = bean.getResponse();
                                    mTvTotal.setText(responseBean.getTotalMerc());
                                    // The three count labels use the same words as the
                                    // merchant-type dialog: other is "其他商户", oneYard is "聚合商户" and
                                    // prefer is "普通商户".
                                    mTvOther.setText("其他商户：" + responseBean.getOther() + "户");
                                    mTvCollect.setText("聚合商户：" + responseBean.getOneYard() + "户");
                                    mTvCommon.setText("普通商户：" + responseBean.getPrefer() + "户");
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the search panel by sliding mLlSearch from its position up by its own full height (Y
     * from 0 to -1.0 of itself) over 500 ms. It undoes what the open branch of onViewClicked
     * disables: the filter button is re-enabled when the animation starts, and the list is
     * re-enabled when it ends.
     */
    public void exitAnim() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0 /* X轴方向上 原始位置到最终位置 */, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f /* Y轴方向上 原始位置到最终位置 */);
        translateAnimation.setDuration(500);
        // setFillAfter keeps the final offset applied until onAnimationEnd calls clearAnimation.
        translateAnimation.setFillAfter(true);
        mViewMong.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.GONE);
        mBottomMong.setVisibility(View.GONE);
        mLlSearch.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                top_right_btn.setEnabled(true);
                top_right_btn.setBackgroundResource(R.drawable.iv_select);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mLlSearch.clearAnimation();
                mBusinessList.setClickable(true);
                mBusinessList.setFocusable(true);
                mBusinessList.setEnabled(true);
            }
        });
    }


    /**
     * ButterKnife routes clicks on each listed view id into this one switch.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.top_right_btn, R.id.tv_agent, R.id.busi_type, R.id.tv_data, R
            .id.tv_endtime, R.id.tv_reset, R.id.tv_confirm, R.id.smart_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            // Opening the panel first collapses every group, then slides mLlSearch down from one
            // own-height above into place. The list and the filter button are disabled for as long
            // as the panel is open, and exitAnim turns them back on.
            case R.id.top_right_btn:

                //点击的时候把所有的groulist给收缩起来
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mBusinessList.collapseGroup(i);
                }

                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0 /* X轴方向上 原始位置到最终位置 */, Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0 /* Y轴方向上 原始位置到最终位置 */);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                mViewMong.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.VISIBLE);
                mBottomMong.setVisibility(View.VISIBLE);
                mLlSearch.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mBusinessList.setClickable(false);
                        mBusinessList.setFocusable(false);
                        mBusinessList.setEnabled(false);
                        top_right_btn.setEnabled(false);
                        top_right_btn.setBackgroundResource(R.drawable.iv_select_grey);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        mLlSearch.clearAnimation();
                        // mTopRightTv is made non-clickable here; onBackPressed restores it when
                        // the panel is closed with back.
                        mTopRightTv.setClickable(false);
                        mTopRightTv.setFocusable(false);
                    }
                });
                break;
            //查询上级代理
            case R.id.tv_agent:
                // Unlike the other requests, this one sends agentNum as a plain parameter and
                // parses the raw reply without Des3Util.decode.
                if (mAllAgentBean == null) {
                    getTipDialog().show();
                    OkGo.post(URLManager.findAgents)
                            .params("agentNum", BaseApplication.get("user", ""))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.d(s);
                                    getTipDialog().dismiss();
                                    if (JsonUtil.checkCode(s)) {
                                        Gson gson = new Gson();
                                        mAllAgentBean = gson.fromJson(s, AllAgentBean.class);
                                        // Called right after caching, so the first successful
                                        // fetch also opens the tree.
                                        showTreeView();
                                    } else {
                                        ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext, "获取失败");
                                }
                            });
                } else {
                    // With a cached response, each tap toggles the tree open or closed without a
                    // new request.
                    showTreeView();
                }
                break;
            // Maps the picked label to the request value. For example, "聚合商户" sets routeType to
            // "oneYard", and "全部商户" sets it to "", which sends an empty routeType.
            case R.id.busi_type:
                List<String> mdata1 = new ArrayList<>();
                mdata1.add("全部商户");
                mdata1.add("聚合商户");
                mdata1.add("普通商户");
                mdata1.add("其他商户");
                StytledDialog.showIosSingleChoose(this, mdata1, true, true, new
                        MyItemDialogListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                //按选择的商户类型设置 routeType
                                switch (text) {
                                    case "聚合商户":
                                        routeType = "oneYard";
                                        break;
                                    case "普通商户":
                                        routeType = "prefer";
                                        break;
                                    case "其他商户":
                                        routeType = "other";
                                        break;
                                    case "全部商户":
                                        routeType = "";
                                        break;
                                }
                                mBusiType.setText(text);
                            }

                            @Override
                            public void onBottomBtnClick() {
                            }
                        }).show();
                break;
            // The label is stored as it is; it becomes "directly", "undirectly" or "" only when
            // getList or the confirm button builds a request.
            case R.id.smart_select:
                List<String> mdata2 = new ArrayList<>();
                mdata2.add("直属商户");
                mdata2.add("所属商户");
                StytledDialog.showIosSingleChoose(this, mdata2, true, true, new
                        MyItemDialogListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                mSmartSelect.setText(text);
                                mercBelongTo = text;
                            }

                            @Override
                            public void onBottomBtnClick() {
                            }
                        }).show();
                break;
            //日期选择控件
            case R.id.tv_data:
                // 时间选择器
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener
                        () {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                        String time = getTime(date);
                        mTvData.setText(time);
                        mSenddate = time;
                    }
                }).setType(new boolean[]{true/*是否显示年*/, true /*是否显示月*/, true/*是否显示日*/, false/*是否显示时*/,
                        false/*是否显示分*/, false/*是否显示秒*/})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                        .build();

                pvTime1.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvTime1.show();//弹出时间选择器
                break;
            case R.id.tv_endtime:
                //日期选择控件
                // 时间选择器
                TimePickerView pvTime2 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener
                        () {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                        String time = getTime(date);
                        mTvEndtime.setText(time);
                        mEndTime = time;
                    }
                }).setType(new boolean[]{true/*是否显示年*/, true /*是否显示月*/, true/*是否显示日*/, false/*是否显示时*/,
                        false/*是否显示分*/, false/*是否显示秒*/})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                        .build();

                pvTime2.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvTime2.show();
                break;
            // Clears every filter value and its view but sends no request and leaves the panel
            // open. Because mercBelongTo becomes "", later list requests send an empty
            // mercBelongTo rather than the "directly" sent by default at start.
            case R.id.tv_reset:
                // mFlag is not cleared here, so the "select" flag still goes into later requests.
                mTvAgent.setText("");
                mSelAgentNum = "";
                mBusiName.setText("");
                mBusiType.setText("");
                mSenddate = "";
                mTvData.setText("");
                mBusiNum.setText("");
                mEndTime = "";
                mTvEndtime.setText("");
                mercBelongTo = "";
                routeType = "";
                mSmartSelect.setText("");
                break;
            // Posts the filters to the same endpoint as getData, so the reply only refreshes the
            // header counts. Group rows pick up the filters the next time a group is expanded,
            // through getList. mercBelongTo is taken from the dialog's displayed text and written
            // back, so the field and the view agree afterwards.
            case R.id.tv_confirm:
                mFlag = "select";

                getTipDialog().show();

                Map map = new HashMap();
                map.put("agentNum", BaseApplication.get("user", ""));
                map.put("flag", "select");
                map.put("selAgentNum", mSelAgentNum);
                if (mSmartSelect.getText().toString().equals("直属商户")) {
                    map.put("mercBelongTo", "directly");
                    mercBelongTo = "直属商户";
                } else if (mSmartSelect.getText().toString().equals("所属商户")) {
                    map.put("mercBelongTo", "undirectly");
                    mercBelongTo = "所属商户";
                } else {
                    map.put("mercBelongTo", "");
                    mercBelongTo = "";
                }
                map.put("mercNum", mBusiNum.getText().toString());
                map.put("shortName", mBusiName.getText().toString());
                map.put("startTime", mSenddate);
                map.put("endTime", mEndTime);
                map.put("routeType", routeType);


                String json = new Gson().toJson(map);
                LogUtils.d(json);
                try {
                    OkGo.post(URLManager.mercManage)
                            .params("requestData", Des3Util.encode(json))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    // The panel closes before parsing, so it closes on any
                                    // successful HTTP reply even when the code is not "0000". On
                                    // onError it stays open.
                                    exitAnim();

                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);
                                        Gson gson = new Gson();
                                        ManageTotalBean bean = gson.fromJson(data, ManageTotalBean.class);
                                        if (bean.getCode().equals("0000")) {
                                            ManageTotalBean.ResponseBean responseBean = bean.getResponse();
                                            mTvTotal.setText(responseBean.getTotalMerc());
                                            mTvOther.setText("其他商户：" + responseBean.getOther() + "户");
                                            mTvCollect.setText("聚合商户：" + responseBean.getOneYard() + "户");
                                            mTvCommon.setText("普通商户：" + responseBean.getPrefer() + "户");
                                        } else {
                                            ToastUtil.ToastShort(mContext, bean.getMsg());
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext, "服务器异常");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * A new SimpleDateFormat is made per call, with the default locale and time zone; for example,
     * a date in early March of any year comes out as that year followed by "-03-05" style month
     * and day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取上级代理的树状列表
     */
    private void showTreeView() {
        if (mAllAgentBean.getCode().equals("0000")) {
            if (mTreeList.getVisibility() == View.GONE) {
                List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();
                if (response.size() == 0) {
                    return;
                }
                mDatas = new ArrayList<>();

                // Ids are handed out in depth-first order by incrementing _id, so they are unique
                // and ascending. For example: root 1; its first child A is 2 with parent 1; A's
                // child B is 3 with parent 2; B's child C is 4 with parent 3; A's second child D
                // is 5 with parent 2.
                int _id = 1;
                int p_id = -1;
                mDatas.add(new Node(_id, -1, response.get(0).getAgentName() + "-" + response.get(0).getAgentNum()));

                List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> children = response.get(0).getChildren();
                if (children != null) {
                    for (int i = 0; i < children.size(); i++) {
                        // p_id keeps this second-level node's id so its children can point to it.
                        // The node itself takes the literal parent 1, which is the root's id.
                        p_id = ++_id;
                        mDatas.add(new Node(_id, 1, children.get(i).getAgentName() + "-" + children.get(i)
                                .getAgentNum()));
                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> children1 = children.get(i)
                                .getChildren();
                        if (children1 != null) {
                            if (children1.size() != 0) {
                                // pp_id is reassigned to the id of each third-level node right
                                // after that node is added, and before any of its children use it.
                                int pp_id =  _id;
                                for (int j = 0; j < children1.size(); j++) {

                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanXXX = children1.get(j);
                                    mDatas.add(new Node(++_id, p_id, childrenBeanXXX.getAgentName() + "-" + childrenBeanXXX.getAgentNum()));


                                    if (childrenBeanXXX.getChildren() != null) {

                                        if (childrenBeanXXX.getChildren().size() != 0) {
                                            pp_id = _id;
                                            //3级
                                            for (int k = 0; k < childrenBeanXXX.getChildren().size(); k++) {
                                                AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX
                                                        .ChildrenBeanXX childrenBeanXX = childrenBeanXXX
                                                        .getChildren().get(k);
                                                mDatas.add(new Node(++_id, pp_id, childrenBeanXX.getAgentName() + "-"
                                                        + childrenBeanXX.getAgentNum()));

                                                if (childrenBeanXX.getChildren() != null) {
                                                    if (childrenBeanXX.getChildren().size() != 0) {
                                                        //4级
                                                        int ppp_id = _id;
                                                        for (int l = 0; l < childrenBeanXX.getChildren().size();
                                                             l++) {
                                                            AllAgentBean.ResponseBean.ChildrenBeanXXXX
                                                                    .ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX
                                                                    childrenBeanX = childrenBeanXX.getChildren().get
                                                                    (l);

                                                            mDatas.add(new Node(++_id, ppp_id, childrenBeanX
                                                                    .getAgentName() + "-" + childrenBeanX
                                                                    .getAgentNum()));
                                                            if (childrenBeanX.getChildren() != null) {
                                                                if (childrenBeanX.getChildren().size() != 0) {
                                                                    //5级
                                                                    int pppp_id = _id;
                                                                    for (int m = 0;
                                                                         m < childrenBeanX.getChildren().size();
                                                                         m++) {
                                                                        AllAgentBean.ResponseBean.ChildrenBeanXXXX
                                                                                .ChildrenBeanXXX
                                                                                .ChildrenBeanXX
                                                                                .ChildrenBeanX
                                                                                .ChildrenBean childrenBean =
                                                                                childrenBeanX
                                                                                        .getChildren().get(m);
                                                                        mDatas.add(new Node(++_id, pppp_id,
                                                                                childrenBean.getAgentName() + "-" +
                                                                                        childrenBean.getAgentNum()));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The layout manager and adapter are recreated on each opening, so the tree always
                // starts from a freshly built mDatas.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                mTreeList.setLayoutManager(layoutManager);
                // The labels passed in are "name-number". setAgent takes the text after the last
                // "-" as the agent number.
                mAgentAdapter = new SimpleTreeRecyclerAdapter(mTreeList, mContext, mDatas, 10, R.drawable.tree_ex,
                        R.drawable.tree_ec);
                mTreeList.setAdapter(mAgentAdapter);
                // Registering this activity is what sends a tapped node's label back into
                // setAgent.
                mAgentAdapter.setAgentTextListener(this);
                mTreeList.setVisibility(View.VISIBLE);
                mLlFlDown.setVisibility(View.GONE);
            } else {
                mTreeList.setVisibility(View.GONE);
                mLlFlDown.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAgent(String agentn) {
        // For example, "Alpha-1001" gives "1001". A label without "-" gives lastIndexOf -1, so the
        // substring starts at 0 and the whole label is kept. An agent number that itself contains
        // "-" keeps only its last part.
        String substring = agentn.substring(agentn.lastIndexOf("-") + 1);
        mSelAgentNum = substring;
        mTvAgent.setText(substring);

        // Picking an agent closes the tree and shows mLlFlDown again, as the closing branch of
        // showTreeView does.
        mTreeList.setVisibility(View.GONE);
        mLlFlDown.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        if (mLlSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
            mTopRightTv.setClickable(true);
            mTopRightTv.setFocusable(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Empty; every request on this screen is made directly with OkGo in the methods above.
     */
    @Override
    public void requestData(int requestCode, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jObj, int eventCode, String... params) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
