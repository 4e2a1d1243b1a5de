/*
 * Loads fee limits for one merchant type from the server, builds one expandable editor row per
 * returned event, and stores each accepted entry in a static map that outlives the activity.
 * initView reads the "title" and "key" extras and posts an encoded request with the agent number
 * and key. On a "0000" reply it inflates one row per event into mLlExband. Each row refills itself
 * from saveMap under the current key, its submit button checks five numbers against that event's
 * limits before replacing the event's saved entry, and its delete button clears the row and drops
 * that entry. A nested expandable-list adapter offers a second row layout with a shorter check
 * that appends to submitData.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velbevo.xunyifub.entity.ExbandFeeBean;
import com.velbevo.xunyifub.entity.NewAgentUpdateData;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.StringTools;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ExbandFeeActivity extends BaseActivity {
    /**
     * Keyed by the "key" intent extra; each list holds saved entries matched to server events by
     * eventnum. Because the field is static, it survives finish(), so reopening this screen with
     * the same key refills the saved rows.
     */
    public static HashMap<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> saveMap = new HashMap<>();
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_exband)
    LinearLayout mLlExband;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.fee_list)
    ExpandableListView mFeeList;
    private FeeAdapter mAdapter;
    private String mKey;
    /**
     * Filled only by FeeAdapter's submit listener, with entries that carry just the debit-card
     * fee.
     */
    List<ExbandFeeBean.ResponseBean> submitData = new ArrayList<>();
    ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> saveData = new ArrayList<>();
    private String mTitle;
    /**
     * Rebuilt each time FeeAdapter inflates a new child view; holds that view's group position
     * under "g" and child position under "c", and is attached as the tag of its first field.
     */
    private HashMap<String, Integer> mStringIntegerHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exband_fee);
        // Binding must run after setContentView and before initView, because initView writes to
        // mTopTitle and adds rows to mLlExband.
        ButterKnife.bind(this);
        initView();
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
    public void requestData(int request, String... params) throws Exception {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int request, String... params) throws IOException, JSONException {

    }

    @Override
    public void initView() {
        // If reading or showing the title throws, the catch shows the default title "费率" instead.
        try {
            String title = getIntent().getStringExtra("title");
            mTitle = title;
            mTopTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
            mTopTitle.setText("费率");

        }
        // The same value is sent as the mercType request field and used as the saveMap key, so
        // entries saved for one merchant type never refill rows of another.
        mKey = getIntent().getStringExtra("key");
        // The request body is a JSON object with agentNum (the stored "num", or "" when none is
        // stored) and mercType; it is encoded with Des3Util and sent as the "requestData" form
        // field.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("agentNum", BaseApplication.get("num", ""));
        hashMap.put("mercType", mKey);
        String jsonStr = new Gson().toJson(hashMap);
        LogUtils.d(jsonStr);
        // Shown before the request starts; onSuccess dismisses it first, and onError passes it to
        // showErr.
        getTipDialog().show();
        try {
            PostRequest postRequest = OkGo.post(URLManager.selectAgentEventTypeAndEFee)
                    .params("requestData", Des3Util.encode(jsonStr));
            postRequest.execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d(s);
                    try {
                        // The reply is JSON whose "responseData" field holds the encoded payload;
                        // it is decoded and then parsed into ExbandFeeBean.
                        JSONObject requestObj = new JSONObject(s);

                        String resultStr = Des3Util.decode(requestObj.getString("responseData"));
                        Gson gson = new Gson();
                        ExbandFeeBean exbandFeeBean = gson.fromJson(resultStr, ExbandFeeBean.class);
                        // Any exception from here on, such as a missing field or a failed decode,
                        // is caught below and shows a load error. In that case no rows are added.
                        if (exbandFeeBean.getCode().equals("0000")) {
                            //状态码为0000，请求成功

                            List<ExbandFeeBean.ResponseBean> response1 = exbandFeeBean.getResponse();
                            // An empty event list only shows the "数据为空" toast below and adds no
                            // rows.
                            if (response1.size() != 0){
                                //有数据，加载列表

                                for (int i = 0; i < response1.size(); i++) {
                                    // Each event gets its own inflated row, added straight to
                                    // mLlExband. The views found below are captured by this
                                    // iteration's listeners, so each row's buttons act only on
                                    // that row's fields.
                                    LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.exband_fee_item, null);
                                    LinearLayout ll_child = (LinearLayout) view.findViewById(R.id.ll_child);
                                    LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
                                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                                    View t0_tag = view.findViewById(R.id.t0_tag);
                                    ImageView iv_light = (ImageView) view.findViewById(R.id.iv_light);
                                    ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
                                    Button bt_delete = (Button) view.findViewById(R.id.bt_delete);
                                    Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
                                    EditText jiejika_one = (EditText) view.findViewById(R.id.jiejika_one);
                                    EditText jiejika_two = (EditText) view.findViewById(R.id.jiejika_two);
                                    EditText et_djk = (EditText) view.findViewById(R.id.et_djk);
                                    EditText et_frbl = (EditText) view.findViewById(R.id.et_frbl);
                                    EditText tv_t0 = (EditText) view.findViewById(R.id.tv_t0);

                                    ExbandFeeBean.ResponseBean responseBean = response1.get(i);
                                    tv_name.setText(responseBean.getEventname());
                                    // The hints show the bounds that submit enforces. For example,
                                    // if the server's T1 debit fee is "0.5", the hint reads "≥0.5"
                                    // and any value below 0.5 is rejected.
                                    jiejika_one.setHint("≥"+responseBean.getT1debitcardfee());
                                    jiejika_two.setHint("≥"+responseBean.getT1debitcardfixed());
                                    et_djk.setHint("≥"+responseBean.getT1creditcardfee());
                                    et_frbl.setHint("≤"+responseBean.getProfitratio()+"且为正数");
                                    // The upper bound 0.02 is fixed in this code; the lower bound
                                    // is the server's T0 fee.
                                    tv_t0.setHint("≤ 0.02  且 ≥ "+responseBean.getT0fee());

                                    //判断是否被保存过
                                    boolean isContains = saveMap.containsKey(mKey);
                                    // Scans the list saved under the current key for an entry
                                    // whose eventnum matches this event. A match turns the light
                                    // on and copies all five saved strings into the fields.
                                    // Without a match the fields keep only their hints and the
                                    // light keeps its layout default.
                                    if (isContains){
                                        //包含这个key,执行回显数据
                                        ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> list = saveMap.get(mKey);
                                        for ( int m = 0;m<list.size();m++){
                                            NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean fee = list.get(m);
                                            String eventnum = fee.getEventnum();
                                            if (eventnum.equals(responseBean.getEventnum())){
                                                //说明这个是存在的，需要亮灯和赋值
                                                iv_light.setImageResource(R.drawable.light_on);
                                                jiejika_one.setText(fee.getT1debitcardfee());
                                                jiejika_two.setText(fee.getT1debitcardfixed());
                                                et_djk.setText(fee.getT1creditcardfee());
                                                et_frbl.setText(fee.getProfitratio());
                                                tv_t0.setText(fee.getT0fee());
                                            }
                                        }
                                    }


                                    //删除按钮监听
                                    bt_delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //清空当前填写的信息
                                            jiejika_one.setText("");
                                            jiejika_two.setText("");
                                            et_djk.setText("");
                                            et_frbl.setText("");
                                            tv_t0.setText(responseBean.getT0fee()+"");
                                            ll_child.setVisibility(View.GONE);
                                            //查询map，删掉map中的数据

                                            if (saveMap.containsKey(mKey)){
                                                ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> sdlist = saveMap.get(mKey);
                                                for (int a = 0;a<sdlist.size();a++){
                                                    NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean bean = sdlist.get(a);
                                                    if (bean.getEventnum().equals(responseBean.getEventnum())){
                                                        sdlist.remove(a);
                                                        iv_light.setImageResource(R.drawable.light_off);
                                                    }
                                                }
                                            }
                                            iv_arrow.setImageResource(R.drawable.price_arrow_right);
                                            hideSoftKey();
                                        }
                                    });

                                    //提交按钮监听
                                    bt_submit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View clickedView) {
                                            //判断借贷卡费率是否为空
                                            if (TextUtils.isEmpty(jiejika_one.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                                                return;
                                            }

                                            //判断借贷卡封顶是否为空
                                            if (TextUtils.isEmpty(jiejika_two.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "借记卡封顶不能为空");
                                                return;
                                            }
                                            if (TextUtils.isEmpty(jiejika_two.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                                                return;
                                            }
                                            //判断贷记卡费率是否为空
                                            if (TextUtils.isEmpty(et_djk.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "贷记卡费率不能为空");
                                                return;
                                            }
                                            //判断分润比例是否为空
                                            if (TextUtils.isEmpty(et_frbl.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "分润比例不能为空");
                                                return;
                                            }
                                            //判断T0是否为空
                                            if (TextUtils.isEmpty(tv_t0.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "T0使用成本不能为空");
                                                return;
                                            }

                                            if (!StringTools.isNumber(jiejika_one.getText().toString().trim(), jiejika_two.getText().toString().trim(),
                                                    et_djk.getText().toString().trim(), et_frbl.getText().toString().trim(), tv_t0.getText().toString().trim())) {
                                                ToastUtil.ToastShort(mContext, "请输入有效的数字");
                                                return;
                                            }
                                            //判断借贷卡费率是否低于上级
                                            String s = jiejika_one.getText().toString().trim();
                                            // Worked case with a server debit fee of "0.5": an
                                            // input of "0.6" passes, since 0.5 ≤ 0.6 ≤ 0.7. An
                                            // input of "0.45" gets "不能低于0.5%", and "0.8" gets the
                                            // fixed 0.7 upper-bound toast.
                                            double v = Double.parseDouble(s);
                                            double lowF = Double.parseDouble(responseBean.getT1debitcardfee());
                                            if (v < lowF) {
                                                ToastUtil.ToastShort(mContext, "借记卡费率不能低于" + responseBean.getT1debitcardfee() + "%");
                                                return;
                                            }
                                            if (v>0.7) {
                                                ToastUtil.ToastShort(mContext, "借记卡费率不能高于0.7%");
                                                return;
                                            }
                                            //借贷卡封顶是否低于上级的
                                            String s1 = jiejika_two.getText().toString().trim();
                                            double v1 = Double.parseDouble(s1);
                                            // The debit cap is only checked against the server's
                                            // minimum; this code sets no upper limit for it.
                                            double lowFd = Double.parseDouble(responseBean.getT1debitcardfixed());
                                            if (v1 < lowFd) {
                                                ToastUtil.ToastShort(mContext, "借记卡封顶不能低于" + responseBean.getT1debitcardfixed() + "元");
                                                return;
                                            }
                                            //贷记卡是否低于上级
                                            String s2 = et_djk.getText().toString().trim();
                                            // The credit-card fee follows the same rule as the
                                            // debit fee: at least the server value and at most
                                            // 0.7.
                                            double v2 = Double.parseDouble(s2);
                                            double lowDJk = Double.parseDouble(responseBean.getT1creditcardfee());
                                            if (v2 < lowDJk) {
                                                ToastUtil.ToastShort(mContext, "贷记卡费率不能低于" + responseBean.getT1creditcardfee() + "%");
                                                return;
                                            }
                                            if (v2>0.7) {
                                                ToastUtil.ToastShort(mContext, "贷记卡费率不能高于0.7%");
                                                return;
                                            }

                                            //分润比例是否高于上级
                                            String s3 = et_frbl.getText().toString().trim();
                                            double v3 = Double.parseDouble(s3);
                                            double highfr = Double.parseDouble(responseBean.getProfitratio());
                                            // The ratio must be above zero and no more than the
                                            // server ratio. With a server ratio of "80", an input
                                            // of "80" passes because the test is strictly greater
                                            // than, while "0" and "80.5" fail.
                                            if (v3 <= 0) {
                                                ToastUtil.ToastShort(mContext, "分润比例必须为正数");
                                                return;
                                            }
                                            if (v3 > highfr) {
                                                ToastUtil.ToastShort(mContext, "分润比例不能高于"+responseBean.getProfitratio()+"%");
                                                return;
                                            }
                                            //t0费率与上级的大小比较
                                            String trim = tv_t0.getText().toString().trim();
                                            double v4 = Double.parseDouble(trim);
                                            // T0 must lie between the server's T0 fee and 0.02,
                                            // both inclusive. With a server value of "0.01", an
                                            // input of "0.015" passes, "0.03" fails the upper
                                            // check and "0.005" fails the lower one.
                                            if (v4> Double.parseDouble("0.02")) {
                                                ToastUtil.ToastShort(mContext, "T0使用成本不能高于0.02%");
                                                return;
                                            }

                                            double v5 = Double.parseDouble(responseBean.getT0fee());
                                            if (v4 <v5) {
                                                ToastUtil.ToastShort(mContext, "T0使用成本不能低于上级代理"+responseBean.getT0fee()+"%");
                                                return;
                                            }

                                            // Stores the trimmed strings, not the parsed doubles,
                                            // so the refill in initView shows exactly what was
                                            // typed. The eventnum ties the entry to this server
                                            // event.
                                            NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean data = new NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean();
                                            data.setT1debitcardfee(s);
                                            data.setT1debitcardfixed(s1);
                                            data.setT1creditcardfee(s2);
                                            data.setProfitratio(s3);
                                            data.setT0fee(tv_t0.getText().toString().trim());
                                            data.setEventnum(responseBean.getEventnum());

                                            //保存数据+亮灯+收起内容
                                            ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> sdPayBeans = saveMap.get(mKey);
                                            if (sdPayBeans == null){
                                                sdPayBeans = new ArrayList<>();
                                            }
                                            if (sdPayBeans.size()==0){
                                                sdPayBeans.add(data);
                                            }else {
                                                //先判断一下有没有一样的，有的话就删除后再添加
                                                for (int w = 0;w<sdPayBeans.size();w++){
                                                    NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean parentFeeListBean = sdPayBeans.get(w);
                                                    String eventnum = parentFeeListBean.getEventnum();
                                                    if (eventnum.equals(data.getEventnum())){
                                                        sdPayBeans.remove(w);
                                                    }
                                                }
                                                sdPayBeans.add(data);
                                            }
                                            saveMap.put(mKey, sdPayBeans);
                                            // After a save the row ends as it does after delete
                                            // (collapsed, right arrow, keyboard hidden), except
                                            // that the light is on.
                                            iv_light.setImageResource(R.drawable.light_on);
                                            ll_child.setVisibility(View.GONE);
                                            iv_arrow.setImageResource(R.drawable.price_arrow_right);
                                            hideSoftKey();
                                        }
                                    });

                                    //点击展开或收起
                                    ll_parent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Collapsing a row also hides the keyboard; expanding
                                            // it only shows the editor and does not move focus.
                                            if (ll_child.getVisibility() == View.VISIBLE) {
                                                ll_child.setVisibility(View.GONE);
                                                iv_arrow.setImageResource(R.drawable.price_arrow_right);
                                                hideSoftKey();
                                            } else {
                                                ll_child.setVisibility(View.VISIBLE);
                                                iv_arrow.setImageResource(R.drawable.arrow_bottom);

                                            }
                                        }
                                    });
                                    // Rows are appended in the order the server returned the
                                    // events.
                                    mLlExband.addView(view);
                                }
                            }else {
                                ToastUtil.ToastShort(mContext,"数据为空");
                            }

                        } else {
                            // A code other than "0000" shows the server's msg text as the toast.
                            ToastUtil.ToastShort(mContext, exbandFeeBean.getMsg());
                        }
                        LogUtils.d(resultStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据加载失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Network or HTTP failures pass the progress dialog to BaseActivity's showErr.
                    showErr(getTipDialog());
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is only printed, and no callback
            // runs.
            e.printStackTrace();
        }
        mFeeList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        // The view keeps a single collapse listener, so this call replaces the empty one set
        // above. Collapsing a group hides the keyboard, and FeeAdapter's submit relies on this
        // when it collapses its group.
        mFeeList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int i) {
                try {
                    hideSoftKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever field has focus. A
     * missing manager is skipped, and any exception is printed and ignored.
     */
    private void hideSoftKey() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both back views finish the screen; saved entries stay in the static saveMap.
     */
    @OnClick({R.id.top_back_btn,R.id.top_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    /**
     * Each ResponseBean is one group, and each group has exactly one child that holds its editor.
     * All ids are 0 and hasStableIds is false. setData must be called before the list queries
     * counts, because getGroupCount reads data.size().
     */
    public class FeeAdapter extends BaseExpandableListAdapter {
        /**
         * A single holder field is shared across calls and reassigned by every getChildView call,
         * which is why the submit listener works through a captured copy.
         */
        ViewHolder holder = null;

        public void setData(List<ExbandFeeBean.ResponseBean> data) {
            this.data = data;
        }

        private List<ExbandFeeBean.ResponseBean> data;

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int postition) {
            // Every group has one child: the editor for that event.
            return 1;
        }

        @Override
        public Object getGroup(int postition) {
            // No group object is exposed; views read data directly by position.
            return null;
        }

        @Override
        public Object getChild(int postition, int item) {
            // No child object is exposed either.
            return null;
        }

        @Override

        public long getGroupId(int postition) {
            return 0;
        }

        @Override
        public long getChildId(int postition, int item) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int postition, boolean b, View lv, ViewGroup viewGroup) {
            //初始化父布局
            View inflate = View.inflate(mContext, R.layout.sd_fee_parent_item, null);
            ImageView iv_light = (ImageView) inflate.findViewById(R.id.iv_light);
            TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            tv_name.setText(data.get(postition).getEventname());

            return inflate;
        }

        @Override
        public View getChildView(int posiotn, final int childPosition, boolean b, View contentView, ViewGroup viewGroup) {
            System.out.println("getChildView");
            // A new view gets a new holder and a position tag; a recycled view gets its holder
            // back from the tag. The position map is built only on first inflation, so a recycled
            // view keeps the positions of the group it was first built for.
            if (contentView == null) {
                contentView = View.inflate(mContext, R.layout.sd_fee_child_item, null);
                holder = new ViewHolder();
                holder.bt_delete = (Button) contentView.findViewById(R.id.bt_delete);
                holder.bt_submit = (Button) contentView.findViewById(R.id.bt_submit);
                holder.jiejika_one = (EditText) contentView.findViewById(R.id.jiejika_one);
                holder.jiejika_two = (EditText) contentView.findViewById(R.id.jiejika_two);
                holder.et_djk = (EditText) contentView.findViewById(R.id.et_djk);
                holder.et_frbl = (EditText) contentView.findViewById(R.id.et_frbl);
                holder.tv_t0 = (TextView) contentView.findViewById(R.id.tv_t0);

                contentView.setTag(holder);
                mStringIntegerHashMap = new HashMap<String, Integer>();
                mStringIntegerHashMap.put("g", posiotn);
                mStringIntegerHashMap.put("c", childPosition);
                holder.jiejika_one.setTag(mStringIntegerHashMap);

            } else {
                holder = (ViewHolder) contentView.getTag();
            }


            // Hints and the T0 text are refreshed on every call from the group's bean, so a reused
            // view shows the current group's limits. T0 is set as text, not as a hint, so the
            // field starts at the server value.
            final ExbandFeeBean.ResponseBean responseBean = data.get(posiotn);
            //设置数据
            holder.jiejika_one.setHint("≥" + responseBean.getT1debitcardfee());
            holder.jiejika_two.setHint("≥" + responseBean.getT1debitcardfixed());
            holder.et_djk.setHint("≥" + responseBean.getT1creditcardfee());
            holder.et_frbl.setHint("≤" + responseBean.getProfitratio());
            holder.tv_t0.setText(responseBean.getT0fee() + "");
            //删除监听
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //提交监听
            final ViewHolder finalHolder = holder;
            finalHolder.bt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    //提交
                    String jiejika_one = finalHolder.jiejika_one.getText().toString().trim();
                    // This path checks only four fields for emptiness and compares only the debit
                    // fee against its lower bound.
                    if (TextUtils.isEmpty(jiejika_one)) {
                        ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(finalHolder.jiejika_two.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(finalHolder.et_djk.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "贷记卡费率不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(finalHolder.et_frbl.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "分润比例不能为空");
                        return;
                    }


                    String s = finalHolder.jiejika_one.getText().toString().trim();
                    double v = Double.parseDouble(s);
                    double lowf = Double.parseDouble(responseBean.getT1debitcardfee());
                    if (v < lowf) {
                        ToastUtil.ToastShort(mContext, "借记卡费率不能低于" + responseBean.getT1debitcardfee() + "%");
                        return;
                    }

                    //校验通过，保存数据
                    ExbandFeeBean.ResponseBean submitData11 = new ExbandFeeBean.ResponseBean();
                    submitData11.setT1debitcardfee(s);

                    submitData.add(submitData11);
                    //收起当前item
                    mFeeList.collapseGroup(posiotn);
                }
            });

            return contentView;
        }


        @Override
        public boolean isChildSelectable(int i, int item) {
            // Always true, so child rows can be selected.
            return true;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);

        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);

        }

        /**
         * Caches the child row's views so a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            Button bt_delete, bt_submit;
            EditText jiejika_one, jiejika_two, et_djk, et_frbl;
            TextView tv_t0;
        }

    }
}
