/*
 * Shows an agent's terminal inventory: a summary of counts at the top and an expandable list of
 * three terminal groups, filtered by a slide-down search panel. getData fills the counts from
 * posManage, and getList fills the list from getAllPos when a group is expanded. Both build their
 * request from the same set of filter fields, which the panel's pickers, dialogs and reset button
 * write to. Most requests turn a map into JSON with Gson, pass it through Des3Util.encode as the
 * "requestData" form field, and read the reply's "responseData" back through Des3Util.decode. The
 * agent picker is the exception: it posts agentNum directly and builds a tree from the cached
 * reply.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.SimpleTreeRecyclerAdapter;
import com.velbevo.xunyifub.adapter.TerminalManageAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ActiveListBean;
import com.velbevo.xunyifub.entity.AllAgentBean;
import com.velbevo.xunyifub.entity.ChangShangBean;
import com.velbevo.xunyifub.entity.EventListBean;
import com.velbevo.xunyifub.entity.TerminalManageListBean;
import com.velbevo.xunyifub.entity.TypeBean;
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
 * Implements AgentTextListener so that SimpleTreeRecyclerAdapter can hand a tapped agent label
 * back through setAgent.
 */
public class TerminalManageActivity extends BaseActivity implements SimpleTreeRecyclerAdapter.AgentTextListener {


    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * The four rows rl_zdrk, rl_rkcx, rl_zdck and rl_cxcx each open their own activity from
     * onViewClicked and share no state with this screen.
     */
    @BindView(R.id.rl_zdrk)
    RelativeLayout rlZdrk;
    @BindView(R.id.rl_rkcx)
    RelativeLayout rlRkcx;
    @BindView(R.id.rl_zdck)
    RelativeLayout rlZdck;
    @BindView(R.id.rl_cxcx)
    RelativeLayout rlCxcx;
    /**
     * mTvTotal and the three text views below it are filled only from getData's reply:
     * totalPosCount, zbj, ztsmj and zthdj.
     */
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_common)
    TextView mTvCommon;
    /**
     * Shows the date picked through tv_in_start; the matching value is kept in mSenddate, and
     * mTvEndtime does the same for mEndTime.
     */
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_endtime)
    TextView mTvEndtime;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Mask views shown with the search panel and hidden again by exitAnim.
     */
    @BindView(R.id.view_mong)
    View mViewMong;
    /**
     * Expandable list with three fixed groups (0 unbound, 1 bound, 2 activated) whose children are
     * loaded by getList on expand.
     */
    @BindView(R.id.business_list)
    DockingExpandableListView mBusinessList;
    /**
     * Search panel that slides down from top_right_btn; while it is visible, the back button
     * closes it instead of leaving the screen.
     */
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.view_bottom_mong)
    View mBottomMong;
    @BindView(R.id.tv_active_start)
    TextView tvActiveStart;
    @BindView(R.id.tv_active_end)
    TextView tvActiveEnd;
    @BindView(R.id.active_type)
    TextView mActiveType;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    /**
     * Its text, not a field, decides posStatus: both query builders switch on this label, so the
     * terminal_status dialog only needs to set the text.
     */
    @BindView(R.id.terminal_status)
    TextView mTerminalStatus;
    @BindView(R.id.busi_type)
    TextView busiType;        //商户 或 厂商
    @BindView(R.id.terminal_type)
    TextView terminalType;
    @BindView(R.id.agent_type)
    TextView agentType;
    /**
     * Shows the choice of "直属终端" or "所属终端"; the value the queries actually use is mirrored in
     * mercBelongTo.
     */
    @BindView(R.id.smart_select)
    TextView mSmartSelect;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    TextView tvSelf;
    /**
     * Free-text terminal number filter, sent trimmed as posNum in both queries.
     */
    @BindView(R.id.tv_sn)
    EditText mTvSn;
    /**
     * Filter rows that trade places with mTreeList: showTreeView and setAgent show one and hide
     * the other.
     */
    @BindView(R.id.ll_fl_down)
    LinearLayout mLlFlDown;
    /**
     * Agent tree list, built lazily by showTreeView from mAllAgentBean.
     */
    @BindView(R.id.tree_list)
    RecyclerView mTreeList;

    /**
     * Storage end date as yyyy-MM-dd, or empty when unset; sent both as endTime and as
     * endStorageTime.
     */
    private String mEndTime = "";
    /**
     * Storage start date as yyyy-MM-dd, or empty; sent both as startTime and as startStorageTime.
     */
    private String mSenddate = "";
    /**
     * Activation date range from tv_active_start and tv_active_end, sent as startActivateDate and
     * endActivateDate.
     */
    private String sActiveStart = "";
    private String sActiveEnd = "";
    /**
     * Agent number cut out of the tree label by setAgent.
     */
    private String mSelAgentNum = "";
    /**
     * Holds the displayed label, not a code; the queries send "directly" only when it equals
     * "直属终端" and "undirectly" for anything else.
     */
    private String mercBelongTo = "直属终端";
    /**
     * Sent as routeType in both queries; reset sets it back to empty.
     */
    private String routeType = "";
    /**
     * Sent as flag in both list and count queries and never changed on this screen.
     */
    private String mFlag = "main";
    /**
     * Vendor number picked in parseChang's dialog and sent as posVendorNum; it has no initializer,
     * so it is null until a vendor is picked, and reset sets it to an empty string.
     */
    private String posVendorNum;
    /**
     * Key of the chosen terminal model, sent as posmold; empty means the "全部" entry.
     */
    private String mTerminalType = "";
    /**
     * List reused by both parseChang and parseType to hold dialog item labels; each clears it
     * before refilling.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Event number of the chosen activity type, sent as eventNum; cleared when the terminal type
     * changes.
     */
    private String mEventNum;
    /**
     * Model chosen in parseType's dialog, sent as posModel; cleared whenever a new vendor is
     * picked, since the model list depends on the vendor.
     */
    private String mPosModel = "";
    private String mPosVendorNum = "";
    private SimpleTreeRecyclerAdapter mAgentAdapter;
    /**
     * Flat list of tree nodes, linked by id and parent id, built by showTreeView.
     */
    private List<Node> mDatas;
    /**
     * Cached agent tree reply; once loaded, later taps on tv_agent reuse it without another
     * request.
     */
    private AllAgentBean mAllAgentBean;
    /**
     * Scratch value shared by the query builders; each first holds the group code and then the
     * status code.
     */
    private String posType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView reads and configures the bound
        // views.
        setContentView(R.layout.activity_terminal_manage);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void requestData(int flag, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObjectBusiness, int business, String... param) throws IOException, JSONException {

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
    public void initView() {
        Map<String, String> maps = new HashMap<>();
        mTopTitle.setText("终端管理");
        top_right_btn.setVisibility(View.VISIBLE);
        top_right_btn.setBackgroundResource(R.drawable.iv_select);

        // The default group arrow is removed because the docking header and group rows draw their
        // own arrow images.
        mBusinessList.setGroupIndicator(null);
        mBusinessList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // dataList starts empty and is handed to the adapter with group 0, so the list shows its
        // three groups with no children until one is expanded.
        dataList = new ArrayList<>();
        mAdapter = new TerminalManageAdapter(mContext, mBusinessList);
        mAdapter.setList(dataList, 0);
        mBusinessList.setAdapter(mAdapter);
        // Expansion is handled manually so that only one group stays open and each expansion
        // fetches that group's terminals fresh.
        mBusinessList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A second tap on an open group just closes it, without a request.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // Empties the adapter's list for this group before the request runs, so rows
                    // from a group opened earlier are not shown under this one while waiting.
                    dataList.clear();
                    mAdapter.setList(dataList, groupPosition);
                    mAdapter.notifyDataSetChanged();
                    getList(groupPosition);
                    parent.expandGroup(groupPosition);
                }
                // Once the tapped group is expanded, every other group is collapsed; after a
                // collapse the condition is false and the other groups are left as they are.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i && parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(i);
                    }
                }
                // Returning true marks the click as handled, so the list does not also run its own
                // expand/collapse toggle on top of the calls above.
                return true;
            }
        });
        // Header drawn pinned at the top while a group's children scroll; its arrow view is looked
        // up once here and reused in each update.
        View headerView = getLayoutInflater().inflate(R.layout.manage_group_view_item, mBusinessList, false);
        final ImageView iv_arrow = (ImageView) headerView.findViewById(R.id.iv_arrow);
        //设置滑动到头部
        mBusinessList.setDockingHeader(headerView, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View headerView, int groupPosition, boolean isExpanded) {
                ImageView iv_parent = (ImageView) headerView.findViewById(R.id.manage_parent);
                TextView title = (TextView) headerView.findViewById(R.id.title);
                TextView hint = (TextView) headerView.findViewById(R.id.hint);
                // Group positions 0, 1 and 2 match the posType codes notBound, bound and activated
                // used by getList.
                switch (groupPosition) {
                    case 0:
                        iv_parent.setImageResource(R.drawable.iv_terminal_unband);
                        title.setText("未绑定");
                        hint.setText("未绑定商户的终端");
                        break;
                    case 1:
                        iv_parent.setImageResource(R.drawable.iv_terminal_band);
                        title.setText("已绑定");
                        hint.setText("已绑定商户的终端");
                        break;
                    case 2:
                        iv_parent.setImageResource(R.drawable.iv_terminal_active);
                        title.setText("已激活(活动机)");
                        hint.setText("已激活的活动机");
                        break;
                }
                // The arrow points down for an open group and right for a closed one.
                if (isExpanded) {
                    iv_arrow.setImageResource(R.drawable.arrow_bottom_blue);
                } else {
                    iv_arrow.setImageResource(R.drawable.arrow_right_blue);
                }
            }
        });
        // Loads the summary counts once on start, using the empty default filters.
        getData();
    }

    /**
     * Fetches the terminals of one group and hands them to the adapter under that group index.
     * type must be 0, 1 or 2; any other value leaves posType as it was.
     */
    private void getList(final int type) {
        // The tip dialog is dismissed in both onSuccess and onError, so each call to this method
        // shows and hides it once.
        getTipDialog().show();
        Map<String, String> parms = new HashMap<>();
        parms.put("agentNum", BaseApplication.get("user", ""));
        parms.put("flag", mFlag);
        // First maps the group index to posType, sent as posType; the status switch below may
        // overwrite the same variable for posStatus.
        switch (type) {
            case 0:
                posType = "notBound";
                break;
            case 1:
                posType = "bound";
                break;
            case 2:
                posType = "activated";
                break;
        }
        parms.put("posType", posType);
        // The storage date range is sent twice, as startTime/endTime and as
        // startStorageTime/endStorageTime.
        parms.put("startTime", mSenddate);
        parms.put("endTime", mEndTime);
        parms.put("routeType", routeType);
        parms.put("startActivateDate", sActiveStart);
        parms.put("endActivateDate", sActiveEnd);
        parms.put("startStorageTime", mSenddate);
        parms.put("endStorageTime", mEndTime);
        // posmold takes the model key from the terminal_type dialog, while posModel takes the
        // model name from the agent_type dialog.
        parms.put("posmold", mTerminalType);//终端型号key
        parms.put("posNum", mTvSn.getText().toString().trim());
        parms.put("posVendorNum", posVendorNum);
        parms.put("posModel",mPosModel);//pos型号value
        parms.put("eventNum", mEventNum);
        // With no default assignment, an unmatched status label, such as the empty text left by
        // reset, keeps the group code in posType. For example, expanding group 1 after reset sends
        // both posType and posStatus as "bound".
        switch (mTerminalStatus.getText().toString()) {
            case "全部":
                posType = "";
                break;
            case "未绑定":
                posType = "notBound";
                break;
            case "已绑定":
                posType = "bound";
                break;
            case "已激活":
                posType = "activated";
                break;
            default:
                break;
        }
        parms.put("posStatus", posType);
        //agentBelongTo:绑定代理商所属(directly:直属/undirectly:所属),
        if (mercBelongTo.equals("直属终端")) {
            parms.put("agentBelongTo", "directly");
        } else {
            parms.put("agentBelongTo", "undirectly");
        }
        // Sends the displayed agent text, which setAgent fills with only the number part of the
        // tree label.
        parms.put("selAgentNum", mTvAgent.getText().toString());


        // The whole map goes out as one JSON string under the "requestData" form field after
        // Des3Util.encode.
        Gson gson = new Gson();
        final String json = gson.toJson(parms);
        LogUtils.d(json);
        try {
            PostRequest params = OkGo.post(URLManager.getAllPos)
                    .params("requestData", Des3Util.encode(json));
            params.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject str = new JSONObject(s);
                        String str2 = null;
                        str2 = Des3Util.decode(str.getString("responseData"));
                        LogUtils.d(str2);
                        Gson js = new Gson();
                        JsonUtil.e("tag----------------", str2);
                        TerminalManageListBean bean = js.fromJson(str2, TerminalManageListBean.class);
                        // "0000" is the success code checked for every reply on this screen.
                        if (bean.getCode().equals("0000")) {
                            // Clears the old list object and then replaces the field with the
                            // reply's list, so later code works on the new list.
                            dataList.clear();
                            dataList = bean.getResponse().getPosDetails();
                            // An empty reply is replaced by one placeholder entry whose posNum is
                            // "0000", so the adapter never gets an empty list on success.
                            if (dataList.size() == 0) {
                                TerminalManageListBean.ResponseBean.PosDetailsBean posDetailsBean = new TerminalManageListBean.ResponseBean.PosDetailsBean();
                                posDetailsBean.setPosNum("0000");
                                dataList.add(posDetailsBean);
                            }
                            mAdapter.setList(dataList, type);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success code gives this group an empty list and shows the
                            // server message.
                            mAdapter.setList(new ArrayList(), type);
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.ToastShort(mContext, bean.getMsg());
                        }

                    } catch (Exception e) {
                        // Any parse or decode failure falls back to the same single "0000"
                        // placeholder as an empty reply, then shows a server error toast.
                        e.printStackTrace();
                        dataList = new ArrayList<>();
                        TerminalManageListBean.ResponseBean.PosDetailsBean posDetailsBean = new TerminalManageListBean.ResponseBean.PosDetailsBean();
                        posDetailsBean.setPosNum("0000");
                        dataList.add(posDetailsBean);
                        mAdapter.setList(dataList, type);
                        mAdapter.notifyDataSetChanged();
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
     * Fetches the summary counts for the current filters. It sends the same keys as getList except
     * posType, so the counts do not depend on which group is open.
     */
    private void getData() {
        getTipDialog().show();
        Map<String, String> parms = new HashMap<>();
        parms.put("agentNum", BaseApplication.get("user", ""));
        parms.put("flag", mFlag);
        parms.put("startTime", mSenddate);
        parms.put("endTime", mEndTime);
        parms.put("routeType", routeType);
        parms.put("startActivateDate", sActiveStart);
        parms.put("endActivateDate", sActiveEnd);
        parms.put("startStorageTime", mSenddate);
        parms.put("endStorageTime", mEndTime);
        parms.put("posmold", mTerminalType);
        parms.put("posNum", mTvSn.getText().toString().trim());
        parms.put("posVendorNum", posVendorNum);
        parms.put("posModel",mPosModel);
        parms.put("eventNum", mEventNum);
        // Unlike getList, an unmatched label sends an empty posStatus, so after reset the counts
        // cover every status.
        switch (mTerminalStatus.getText().toString()) {
            case "全部":
                posType = "";
                break;
            case "未绑定":
                posType = "notBound";
                break;
            case "已绑定":
                posType = "bound";
                break;
            case "已激活":
                posType = "activated";
                break;
            default:
                posType = "";
                break;
        }
        parms.put("posStatus", posType);
        if (mercBelongTo.equals("直属终端")) {
            parms.put("agentBelongTo", "directly");
        } else {
            parms.put("agentBelongTo", "undirectly");
        }
        parms.put("selAgentNum", mTvAgent.getText().toString());

        LogUtils.d(parms.toString());
        Gson gson = new Gson();
        final String json = gson.toJson(parms);
        try {
            PostRequest post = OkGo.post(URLManager.posManage)
                    .params("requestData", Des3Util.encode(json));
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject str = new JSONObject(s);
                        String str2 = null;
                        str2 = Des3Util.decode(str.getString("responseData"));
                        LogUtils.d(str2);
                        JSONObject json = new JSONObject(str2);
                        // Reads the counts as strings and shows them directly; a missing key
                        // throws, is caught below, and leaves the old values shown.
                        if (json.getString("code").equals("0000")) {
                            JSONObject js = json.getJSONObject("response");
                            mTvTotal.setText(js.getString("totalPosCount"));//总数
                            mTvOther.setText("自备机：" + js.getString("zbj") + "台");//自备机
                            mTvCollect.setText("售卖机：" + js.getString("ztsmj") + "台");//售卖机
                            mTvCommon.setText("活动机：" + js.getString("zthdj") + "台");//活动机
                        } else {
                            ToastUtil.ToastShort(mContext, json.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Single click handler for the toolbar, the navigation rows and every control in the search
     * panel.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.top_right_btn, R.id.rl_zdrk, R.id.rl_rkcx, R.id.rl_zdck, R.id.rl_cxcx, R.id.tv_in_start,
            R.id.tv_in_end, R.id.tv_confirm, R.id.tv_active_start, R.id.tv_active_end, R.id.smart_select, R.id.active_type, R.id.tv_agent,
            R.id.terminal_status, R.id.busi_type, R.id.tv_reset, R.id.terminal_type, R.id.agent_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                this.finish();
                break;
            case R.id.top_right_btn:
                // Collapses every group before opening the panel, because the list is disabled
                // while the panel is up and an open group would be left showing old results.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mBusinessList.collapseGroup(i);
                }
                //从上往下飞
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                // The animation moves the panel by its own height, from -1 to 0, so it slides down
                // from just above its final place over 500 ms.
                animation.setDuration(500);
                // Fill-after keeps the panel at its end position until onAnimationEnd clears the
                // animation.
                animation.setFillAfter(true);
                // The masks and the panel are made visible before the animation starts, so the
                // slide is seen.
                mViewMong.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.VISIBLE);
                mBottomMong.setVisibility(View.VISIBLE);
                mLlSearch.startAnimation(animation);
                //给View添加动画监听
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //禁用ExpandableListView点击事件
                        mBusinessList.setClickable(false);
                        // The list and the filter button stay disabled until exitAnim gives them
                        // back, so the list cannot be used under the panel and the panel cannot be
                        // opened twice.
                        mBusinessList.setFocusable(false);
                        mBusinessList.setEnabled(false);
                        // The button switches to a grey image while disabled; exitAnim sets the
                        // normal image back.
                        top_right_btn.setEnabled(false);
                        top_right_btn.setBackgroundResource(R.drawable.iv_select_grey);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the finished animation leaves the panel at its real layout
                        // position.
                        mLlSearch.clearAnimation();
                        mTopRightTv.setClickable(false);
                        mTopRightTv.setFocusable(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.rl_zdrk:
                startActivity(new Intent(mContext, AgentInActivity.class));
                break;
            case R.id.rl_rkcx:
                startActivity(new Intent(mContext, AgentCancelActivity.class));
                break;
            case R.id.rl_zdck:
                startActivity(new Intent(mContext, AgentStockActivity.class));
                break;
            case R.id.rl_cxcx:
                startActivity(new Intent(mContext, StockCancelActivity.class));
                break;
            // The four date pickers below work the same way: year, month and day columns only,
            // starting at today, each writing both its label and its field in getTime's format.
            case R.id.tv_in_start:
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mTvData.setText(time);
                        mSenddate = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).build();
                // Starts the picker on the current date, not on the last chosen value.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            // Sets the end of the storage date range, the counterpart of tv_in_start.
            case R.id.tv_in_end:
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mTvEndtime.setText(time);
                        mEndTime = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).build();
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            // Closes the panel and refreshes only the counts; the list picks up the new filters
            // the next time a group is expanded.
            case R.id.tv_confirm:
                exitAnim();
                getData();
                break;
            // Sets the start of the activation date range; tv_active_end sets the end in the same
            // way.
            case R.id.tv_active_start:
                TimePickerView startTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvActiveStart.setText(time);
                        sActiveStart = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).build();
                startTime.setDate(Calendar.getInstance());
                startTime.show();
                break;
            case R.id.tv_active_end:
                TimePickerView endTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvActiveEnd.setText(time);
                        sActiveEnd = time;
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false).build();
                endTime.setDate(Calendar.getInstance());
                endTime.show();
                break;
            // Lets the user choose between the two ownership labels; mercBelongTo stores the label
            // itself and the queries turn it into directly or undirectly.
            case R.id.smart_select:
                final List<String> smartList = new ArrayList<>();
                smartList.add("直属终端");
                smartList.add("所属终端");
                StytledDialog.showIosSingleChoose(this, smartList, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int id) {
                        mSmartSelect.setText(text);
                        // Choosing an option stores only the label; nothing is fetched until
                        // confirm or a group expansion.
                        mercBelongTo = text;
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            // Loads the activity events for this agent and lets the user pick one; the chosen
            // event's number is kept in mEventNum.
            case R.id.active_type:
                getTipDialog().show();
                HashMap<String, String> map = new HashMap<>();
                map.put("agentNum", BaseApplication.get("user", ""));
                map.put("type", "3");//3 活动机
                String json = new Gson().toJson(map);
                LogUtils.d(json);
                try {
                    PostRequest post = OkGo.post(URLManager.searchEvent)
                            .params("requestData", Des3Util.encode(json));
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {

                                // Takes responseData from the raw reply and decodes it before Gson
                                // parsing, the same two steps every encoded endpoint here uses.
                                String str = new JSONObject(s).getString("responseData");
                                String decode = Des3Util.decode(str);
                                LogUtils.d(decode);
                                JSONObject jsonObject = new JSONObject(decode);
                                EventListBean bean = new Gson().fromJson(decode, EventListBean.class);
                                // A failed code shows the server message; a success with no events
                                // shows a "no data" toast and no dialog.
                                if (bean.getCode().equals("0000")) {
                                    final List<EventListBean.ResponseBean> events = bean.getResponse();
                                    if (events == null || events.size() == 0) {
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                        return;
                                    }
                                    List<String> data = new ArrayList<>();
                                    for (int i = 0; i < events.size(); i++) {
                                        data.add(events.get(i).getEventName());
                                    }
                                    StytledDialog.showIosSingleChoose(mContext, data, true, true, new MyItemDialogListener() {
                                        @Override
                                        public void onItemClick(String text, int id) {
                                            mActiveType.setText(text);
                                            // The dialog item id indexes events directly, since
                                            // the list of names was built in the same order with
                                            // nothing in front of it.
                                            mEventNum = events.get(id).getEventNum();
                                        }

                                        @Override
                                        public void onBottomBtnClick() {

                                        }
                                    }).show();
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network failure goes through the base class showErr with the tip
                            // dialog instead of a plain toast.
                            showErr(getTipDialog());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_agent:
                //如果不为空就不用请求接口了直接去展示
                if (mAllAgentBean == null) {
                    // This request posts agentNum as a plain field, and its reply is read as plain
                    // JSON with no Des3Util step.
                    getTipDialog().show();
                    PostRequest agentRequest = OkGo.post(URLManager.findAgents)
                            .params("agentNum", BaseApplication.get("user", ""));
                    agentRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.d(s);
                            getTipDialog().dismiss();
                            // A failed code shows an error dialog and leaves mAllAgentBean null,
                            // so the next tap tries again.
                            if (!JsonUtil.checkCode(s)) {
                                ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                                return;
                            }
                            // Caches the parsed tree; reset does not clear it, so later taps reuse
                            // it for as long as this screen is open.
                            mAllAgentBean = new Gson().fromJson(s, AllAgentBean.class);
                            showTreeView();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "获取失败");
                        }
                    });
                } else {
                    showTreeView();
                }
                break;
            // Offers the four status labels that the query builders recognise; choosing one only
            // changes mTerminalStatus's text.
            case R.id.terminal_status:
                List<String> status = new ArrayList<>();
                status.add("全部");
                status.add("未绑定");
                status.add("已绑定");
                status.add("已激活");
                StytledDialog.showIosSingleChoose(this, status, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int id) {
                        mTerminalStatus.setText(text);
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            // Loads the vendor list with flag "1", and parseChang then shows it as a choice
            // dialog.
            case R.id.busi_type:
                getTipDialog().show();
                HashMap<String, String> mercMap = new HashMap<>();
                mercMap.put("flag", "1");//终端管理  传递参数
                mercMap.put("agentNum", BaseApplication.get("user", ""));
                String mercJson = new Gson().toJson(mercMap);
                try {
                    PostRequest mercPost = OkGo.post(URLManager.optionmerc)
                            .params("requestData", Des3Util.encode(mercJson));
                    mercPost.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            System.out.println(s);
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                // Decoding and parsing are left to parseChang, which also
                                // dismisses the tip dialog.
                                parseChang(decode);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed outer reply also dismisses the tip dialog, which
                                // onSuccess has already dismissed once.
                                getTipDialog().dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Loads terminal model types with page "2" and shows them with an extra "全部" entry at
            // the top.
            case R.id.terminal_type:
                getTipDialog().show();
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("agentNum", BaseApplication.get("user",""));
                stringStringHashMap.put("page","2");
                String termialjson = new Gson().toJson(stringStringHashMap);
                LogUtils.d(termialjson);
                try {
                    PostRequest stringPostRequest = OkGo.post(URLManager.getPosType)
                            .params("requestData", Des3Util.encode(termialjson));
                    stringPostRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                String str = new JSONObject(s).getString("responseData");
                                String decode = Des3Util.decode(str);
                                LogUtils.d(decode);
                                ActiveListBean bean = new Gson().fromJson(decode, ActiveListBean.class);
                                if (bean.getCode().equals("0000")) {
                                    final List<ActiveListBean.ResponseBean> types = bean.getResponse();
                                    if (types == null || types.size() == 0) {
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                        return;
                                    }
                                    List<String> data = new ArrayList<>();
                                    // "全部" is placed at index 0, so every real type in the dialog
                                    // sits one place after its index in types.
                                    data.add("全部");
                                    for (int i = 0; i < types.size(); i++) {
                                        data.add(types.get(i).getValue());
                                    }
                                    StytledDialog.showIosSingleChoose(mContext, data, true, true, new MyItemDialogListener() {
                                        @Override
                                        public void onItemClick(String text, int id) {
                                            terminalType.setText(text);
                                            // For example, tapping dialog item 2 stores
                                            // types.get(1).getKey(), while "全部" clears the model
                                            // key so no posmold filter is sent.
                                            if(text.equals("全部")){
                                                mTerminalType="";
                                            }else {
                                                mTerminalType = types.get(id - 1).getKey();
                                            }
                                            // A new model type clears the chosen activity event,
                                            // so an event from the earlier choice is not sent with
                                            // the new model.
                                            mActiveType.setText("");

                                            mEventNum="";
                                        }

                                        @Override
                                        public void onBottomBtnClick() {

                                        }
                                    }).show();
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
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
                break;
            // Loads the models of the chosen vendor, so a vendor has to be picked first through
            // busi_type.
            case R.id.agent_type:
                // The check reads busiType's text; reset clears that text, so a vendor must be
                // picked again after a reset.
                if (busiType.getText().toString().equals("")) {
                    ToastUtil.ToastShort(this, "请先选择厂商");
                    return;
                }
                getTipDialog().show();
                HashMap<String, String> stringStringHashMap2 = new HashMap<>();
                // The vendor number is sent twice, as both merc and posVendorNum, with mercNum
                // left empty.
                stringStringHashMap2.put("merc", posVendorNum);//厂商编号
                stringStringHashMap2.put("mercNum", "");
                stringStringHashMap2.put("posVendorNum", posVendorNum);
                stringStringHashMap2.put("agentNum", BaseApplication.get("user", ""));

                String termialjson2 = new Gson().toJson(stringStringHashMap2);
                LogUtils.d(termialjson2);
                try {
                    PostRequest stringPostRequest = OkGo.post(URLManager.optinPosType)
                            .params("requestData", Des3Util.encode(termialjson2));
                    stringPostRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject object = new JSONObject(s);
                                String str = object.getString("responseData");
                                String decode = Des3Util.decode(str);
                                LogUtils.d(decode);
                                // Decoding is done here, but parseType parses the reply, shows the
                                // dialog and dismisses the tip dialog.
                                parseType(decode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getTipDialog().dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Puts every filter back to its starting value, both the labels and the fields the
            // queries read. Nothing is re-fetched until confirm or a group expansion.
            case R.id.tv_reset:
                mTvAgent.setText("");
                mTvSn.setText("");
                mSenddate = "";
                mTvData.setText("");
                mEndTime = "";
                mTvEndtime.setText("");
                sActiveStart = "";
                sActiveEnd = "";
                mActiveType.setText("");
                // The ownership filter goes back to "直属终端" while its label is emptied, so queries
                // send "directly" again.
                mercBelongTo = "直属终端";
                tvActiveStart.setText("");
                tvActiveEnd.setText("");
                routeType = "";
                mSmartSelect.setText("");
                terminalType.setText("");
                mTerminalStatus.setText("");
                mTerminalType = "";
                mEventNum = "";
                busiType.setText("");
                mPosVendorNum = "";
                posVendorNum = "";
                mPosModel = "";
                agentType.setText("");
                break;
        }
    }

    /**
     * Parses the model list for the chosen vendor and shows it as a choice dialog; the chosen
     * model fills both mPosModel and agentType's text.
     */
    private void parseType(String decode) {
        TypeBean typeBean = new Gson().fromJson(decode, TypeBean.class);
        if (typeBean.getCode().equals("0000")) {
            // The shared strings list is emptied first so that names from an earlier vendor or
            // model dialog do not stay in it.
            strings.clear();
            final List<TypeBean.ResponseBean> response = typeBean.getResponse();
            for (TypeBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosModel());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String text, int id) {
                    // The item id matches the response index because strings was filled from
                    // response in the same order.
                    mPosModel = response.get(id).getPosModel();
                    agentType.setText(mPosModel);
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            ToastUtil.ToastShort(this, typeBean.getMsg());
        }
        // Dismisses the tip dialog on both the success and the error path, after the dialog or
        // toast has been set up.
        getTipDialog().dismiss();
    }

    /**
     * Parses the vendor list and offers it as a choice dialog; picking a vendor sets both the
     * label and posVendorNum.
     */
    private void parseChang(String responseData) {
        // Dismisses the tip dialog first, before parsing, unlike parseType, which does it last.
        getTipDialog().dismiss();
        ChangShangBean changShangBean = new Gson().fromJson(responseData, ChangShangBean.class);
        if (changShangBean.getCode().equals("0000")) {
            strings.clear();
            final List<ChangShangBean.ResponseBean> response = changShangBean.getResponse();
            for (ChangShangBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosVendorName());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String text, int id) {
                    // The label shows the vendor name, while posVendorNum keeps the number that
                    // the model lookup and the list query send.
                    busiType.setText(response.get(id).getPosVendorName());
                    posVendorNum = response.get(id).getPosVendorNum();
                    //把以前的东西清掉
                    mPosModel="";
                    // The model label is emptied together with mPosModel, so agentType always
                    // shows the model that will be sent.
                    agentType.setText("");
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            ToastUtil.ToastShort(this, changShangBean.getMsg());
        }
    }

    /**
     * Formats a picked date as year-month-day with a four-digit year and two-digit month and day,
     * the form every date field here holds.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //给View添加退出动画 退到顶上去
    public void exitAnim() {
        // Moves the panel from 0 to -1 of its own height over 500 ms, the reverse of the opening
        // slide.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        // The masks and the panel are hidden right away, before the animation runs.
        mViewMong.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.GONE);
        mBottomMong.setVisibility(View.GONE);
        mLlSearch.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The filter button is enabled again as soon as the closing animation starts.
                top_right_btn.setEnabled(true);
                top_right_btn.setBackgroundResource(R.drawable.iv_select);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list is enabled again only when the animation ends, so it cannot take taps
                // while the panel is still moving.
                mLlSearch.clearAnimation();
                mBusinessList.setClickable(true);
                mBusinessList.setFocusable(true);
                mBusinessList.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Back closes the search panel when it is open and only leaves the screen when it is closed.
     */
    @Override
    public void onBackPressed() {
        // mLlSearch's visibility is the only open/closed flag; top_right_btn sets it to VISIBLE
        // and exitAnim sets it to GONE.
        if (mLlSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
            mTopRightTv.setClickable(true);
            mTopRightTv.setFocusable(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The adapter and list are set up in initView; the list field is replaced with each successful
     * reply in getList.
     */
    private TerminalManageAdapter mAdapter;
    private List<TerminalManageListBean.ResponseBean.PosDetailsBean> dataList;

    /**
     * Toggles the agent tree: when it is hidden, it builds nodes from mAllAgentBean and shows it;
     * when it is shown, it hides it again and brings back the filter rows.
     */
    private void showTreeView() {
        // Does nothing when the cached reply's code is not "0000".
        if (mAllAgentBean.getCode().equals("0000")) {
            if (mTreeList.getVisibility() == View.GONE) {
                List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();
                // An empty agent list leaves both views as they are.
                if (response.size() == 0) {
                    return;
                }
                mDatas = new ArrayList<>();
                // Only the first top-level agent is used, as root node 1 with parent -1; every
                // label is "name-number", which setAgent splits at the last dash.
                mDatas.add(new Node(1, -1, response.get(0).getAgentName() + "-" + response.get(0).getAgentNum()));
                //第二层
                List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> childrenBeanX = response.get(0).getChildren();
                if (childrenBeanX != null) {
                    // i holds the last node id handed out
                    int i = 1;
                    for (int a = 0; a < childrenBeanX.size(); a++) {
                        // Ids are handed out in depth-first order from one rising counter. For
                        // example: root 1, child A 2, its child B 3, B's child C 4, C's child D 5,
                        // D's children 6 and 7 with parent 5, a second child of C 8 with parent 4,
                        // then A's next child gets 9.
                        int int1 = i + 1;
                        mDatas.add(new Node(int1, 1, childrenBeanX.get(a).getAgentName() + "-" + childrenBeanX.get(a).getAgentNum()));
                        //第三层
                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> childrenBeanX1 = childrenBeanX.get(a).getChildren();
                        // i moves up to the second-level id so that third-level children are
                        // numbered after it.
                        i = int1;
                        if (childrenBeanX1 == null || childrenBeanX1.size() == 0) {
                            continue;
                        }
                        for (int b = 0; b < childrenBeanX1.size(); b++) {
                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanX2 = childrenBeanX1.get(b);
                            // Each third-level node takes the next id, with the current
                            // second-level node as parent.
                            i++;
                            mDatas.add(new Node(i, int1, childrenBeanX2.getAgentName() + "-" + childrenBeanX2.getAgentNum()));
                            //第四层
                            if (childrenBeanX2.getChildren() == null || childrenBeanX2.getChildren().size() == 0) {
                                continue;
                            }
                            // int2 starts from the third-level node's id, so its children are
                            // numbered straight after it.
                            int int2 = i;
                            for (int c = 0; c < childrenBeanX2.getChildren().size(); c++) {
                                AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBeanX3 = childrenBeanX2.getChildren().get(c);
                                int2++;
                                mDatas.add(new Node(int2, i, childrenBeanX3.getAgentName() + "-" + childrenBeanX3.getAgentNum()));
                                //第五层
                                if (childrenBeanX3.getChildren() == null || childrenBeanX3.getChildren().size() == 0) {
                                    continue;
                                }
                                // int3 carries on from the fourth-level id in the same way.
                                int int3 = int2;
                                for (int d = 0; d < childrenBeanX3.getChildren().size(); d++) {
                                    int3++;
                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX childrenBeanX4 = childrenBeanX3.getChildren().get(d);
                                    mDatas.add(new Node(int3, int2, childrenBeanX4.getAgentName() + "-" + childrenBeanX4.getAgentNum()));
                                    //第六层
                                    if (childrenBeanX4.getChildren() == null || childrenBeanX4.getChildren().size() == 0) {
                                        continue;
                                    }
                                    int int4 = int3;
                                    for (int e = 0; e < childrenBeanX4.getChildren().size(); e++) {
                                        // int4 keeps the fifth-level parent id while int3 keeps
                                        // counting, so sixth-level children take consecutive ids
                                        // under one parent.
                                        mDatas.add(new Node(++int3, int4, childrenBeanX4.getChildren().get(e).getAgentName() + "-" + childrenBeanX4.getChildren().get(e).getAgentNum()));
                                    }
                                }
                                // Moves the fourth-level counter past every id used deeper down,
                                // so the next fourth-level sibling does not reuse one.
                                int2 = int3;
                            }
                            // Brings i forward past all ids used under this third-level node
                            // before the next sibling is numbered.
                            i = int2;
                        }
                    }
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//布局管理器
                mTreeList.setLayoutManager(layoutManager);
                // The adapter gets a fresh node list each time the tree is opened; 10 and the two
                // drawables are passed on as they stand.
                mAgentAdapter = new SimpleTreeRecyclerAdapter(mTreeList, mContext, mDatas, 10, R.drawable.tree_ex, R.drawable.tree_ec);
                mTreeList.setAdapter(mAgentAdapter);
                mAgentAdapter.setAgentTextListener(this);
                mTreeList.setVisibility(View.VISIBLE);
                mLlFlDown.setVisibility(View.GONE);

            } else {
                // A second tap on tv_agent while the tree is open just closes it without
                // rebuilding.
                mTreeList.setVisibility(View.GONE);
                mLlFlDown.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Called by the tree adapter when an agent is tapped; it fills the agent filter and closes the
     * tree in one step.
     */
    @Override
    public void setAgent(String text) {
        // The label comes from showTreeView as name + "-" + number, so the number is the text after
        // the last dash. The number shown in mTvAgent is what later requests send as
        // selAgentNum.
        mSelAgentNum = text.substring(text.lastIndexOf("-") + 1);
        mTvAgent.setText(mSelAgentNum);
        // Closing the tree here means the next tap on tv_agent, finding it hidden, rebuilds and
        // shows it again.
        mTreeList.setVisibility(View.GONE);
        mLlFlDown.setVisibility(View.VISIBLE);
    }
}
