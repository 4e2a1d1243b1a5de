/*
 * Shows negative-profit reminders in two swipeable tabs, one for agents and one for merchants.
 * initView parses the JSON from the launching intent's "data" extra. It gives each of two
 * AgentMinusFragmet instances its type and its part of the response, then links them to a
 * ViewPager and a matching QMUI tab bar. The view fields are filled by
 * AgentMinusProfitActivity_ViewBinding when ButterKnife.bind runs, so initView has to come after
 * that call.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MainFragmentAdapter;
import com.velbevo.xunyifub.entity.ManageAgentMinusBean;
import com.velbevo.xunyifub.fragment.AgentMinusFragmet;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentMinusProfitActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    ViewPager mMinusList;
    QMUITabSegment mTabs;
    /**
     * Pages in tab order: index 0 holds agents and index 1 holds merchants.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_profit);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("负利润提醒");
        // The caller must supply the bean's JSON under "data". If the extra is missing, Gson
        // returns null and the getResponse calls below throw.
        String data = getIntent().getStringExtra("data");
        ManageAgentMinusBean bean = new Gson().fromJson(data, ManageAgentMinusBean.class);

        AgentMinusFragmet agentFragment = new AgentMinusFragmet();
        AgentMinusFragmet mercFragment = new AgentMinusFragmet();
        mList = new ArrayList<>();
        // Type 0 marks the agent page and type 1 the merchant page. The same fragment class
        // renders both.
        agentFragment.setType(0);
        agentFragment.setData(bean.getResponse().getAgent());
        mList.add(agentFragment);
        mercFragment.setType(1);
        mercFragment.setData(bean.getResponse().getMerc());
        mList.add(mercFragment);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mMinusList.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while swiping.
        mMinusList.setOffscreenPageLimit(2);
        mMinusList.setAdapter(adapter);
        QMUITabSegment.Tab agent = new QMUITabSegment.Tab("代理");
        agent.setTextColor(getApplication().getResources().getColor(R.color.cen_white),Color.WHITE);
        QMUITabSegment.Tab merc = new QMUITabSegment.Tab("商户");
        merc.setTextColor(getApplication().getResources().getColor(R.color.cen_white),Color.WHITE);
        mTabs.addTab(agent);
        mTabs.addTab(merc);
        // false keeps the two tabs added above instead of building tabs from adapter titles. The
        // addTab order must therefore match mList.
        mTabs.setupWithViewPager(mMinusList, false);
        mTabs.setIndicatorWidthAdjustContent(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setHasIndicator(true);
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Tapping a tab scrolls the pager to that page, with animation.
                mMinusList.setCurrentItem(index, true);
            }
        });


    }

    @Override
    public void requestData(int action, String... args) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject content, int action, String... args) throws IOException, JSONException {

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
     * Called through the binding class for the two back views, and closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
