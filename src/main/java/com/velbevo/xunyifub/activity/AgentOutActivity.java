/*
 * Shows the logged-in agent's history of terminal installs (终端下装) as a list. initData posts a
 * multipart request to URLManager.mercposData. When the reply's code is "0000" it hands the raw
 * body to parseData, which turns it into AgentOutBean with Gson and either binds AgentOutAdapter
 * to the list or shows the empty placeholder. The static shouldRresh flag lets
 * AgentOutConfirmActivity ask for a reload, which onRestart performs. Tapping a row opens
 * AgentOutDetailActivity with that record's id.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentOutBean;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function:终端下装历史
 */
public class AgentOutActivity extends BaseActivity {

    private LinearLayout ll_none;
    private ListView mLv_agent_out;
    /**
     * Rows from the last successful load; AgentOutAdapter reads this field directly, so parseData
     * assigns it before setting the adapter.
     */
    private List<AgentOutBean.ResponseBean> mResponse;
    /**
     * Static so another activity can set it without a reference to this one;
     * AgentOutConfirmActivity sets it after a submit that got a reply, and onRestart clears it.
     */
    public static boolean shouldRresh;
    private TextView mTv_bank;
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_out);
        QMUIStatusBarHelper.translucent(this);
        // initView must run before initData, because parseData writes to the views it looks up.
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //是否需要刷新
        if (shouldRresh){
            // Cleared before reloading, so one request to refresh causes only one reload.
            shouldRresh = false;
            mTv_bank.setVisibility(View.GONE);
            // The list stays hidden until parseData makes it visible again; a failed reload leaves
            // it hidden.
            mLv_agent_out.setVisibility(View.GONE);
            initData();
        }
    }

    private void initData() {
        getTipDialog().show();
        Map map = new HashMap<>();
        final String username = BaseApplication.get("username", "");

        map.put("username",username);
        // Both parameters carry the same stored "username" value.
        map.put("agentNum", BaseApplication.get("username", ""));
        ((PostRequest) OkGo.post(URLManager.mercposData).params(map).isMultipart(true)).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                 // Dismissed before any parsing, so the dialog closes on the success path and on
                 // the non-"0000" path alike.
                 getTipDialog().dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // Any code other than "0000" shows the server's msg and leaves the current
                    // list state untouched.
                    if (!code.equals("0000")){
                        ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                        return;
                    }
                    // parseData parses the whole body a second time with Gson and checks the code
                    // again.
                    parseData(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                     getTipDialog().dismiss();
                    showErr(getTipDialog());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network and HTTP failures go to showErr together with the tip dialog.
                showErr(getTipDialog());
            }
        });
    }

    private void parseData(String s) {
        Gson gson = new Gson();
        AgentOutBean bean = gson.fromJson(s,AgentOutBean.class);
        if (bean.getCode().equals("0000")){
            mResponse = bean.getResponse();
            // A new adapter is built on each load, so it always reads the freshly assigned
            // mResponse.
            mLv_agent_out.setAdapter(new AgentOutAdapter());
            // An empty list shows the ll_none placeholder instead of the ListView.
            if (mResponse.size() == 0){
                ll_none.setVisibility(View.VISIBLE);
                mLv_agent_out.setVisibility(View.GONE);
            }else {
                ll_none.setVisibility(View.GONE);
                mLv_agent_out.setVisibility(View.VISIBLE);
            }
        }else {
            ToastUtil.ToastShort(this,bean.getMsg());
        }
    }

    @Override
    public void initView() {
        mLv_agent_out = (ListView) findViewById(R.id.lv_agent_out);
        ll_none = (LinearLayout) findViewById(R.id.ll_none);
        /**
         * 头部返回按钮
         */
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.top_back_btn);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /**
         * 顶部标题
         */
        TextView tv = (TextView) findViewById(R.id.top_title);
        tv.setText("终端下装");

        mTv_bank = (TextView) findViewById(R.id.tv_bank);
    }

    @Override
    public boolean filter() {
        // This screen opts out of this base-class hook.
        return false;
    }

    @Override
    public Dialog getDialog() {
        // No dialog is supplied here; loading feedback uses getTipDialog instead.
        return null;
    }

    @Override
    public void requestData(int requestCode, String... params) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... params) throws IOException, JSONException {

    }

    /**
     * Holds the three row TextViews so a recycled row view does not need findViewById again.
     */
    class  Holder{
        TextView out_merchnum;
        TextView out_name;
        TextView out_time;
    }

    private class AgentOutAdapter extends BaseAdapter {

        /**
         * Shared across getView calls and reassigned on each one, so it is only meaningful within
         * a single call.
         */
        Holder holder;
        @Override
        public int getCount() {
            return mResponse.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and tagged with its Holder; a recycled row gets its Holder
            // back from the tag.
            if (convertView == null){
                convertView = View.inflate(AgentOutActivity.this, R.layout.agent_out_item, null);
                holder = new Holder();
                holder.out_merchnum = (TextView) convertView.findViewById(R.id.out_merchnum);
                holder.out_name = (TextView) convertView.findViewById(R.id.out_name);
                holder.out_time = (TextView) convertView.findViewById(R.id.out_time);
                convertView.setTag(holder);
            }else {
                holder = (Holder) convertView.getTag();
            }
            final AgentOutBean.ResponseBean agentOutBean = mResponse.get(position);
            holder.out_merchnum.setText(agentOutBean.getMercNum());
            holder.out_name.setText(agentOutBean.getMercName());
            holder.out_time.setText(agentOutBean.getCreationdate());
            // The listener is set again on every bind, so a recycled row opens the record it shows
            // now, not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //条目ID
                    long id = agentOutBean.getId();
                    Intent intent = new Intent(AgentOutActivity.this,AgentOutDetailActivity.class);
                    //往详情页传递ID
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
