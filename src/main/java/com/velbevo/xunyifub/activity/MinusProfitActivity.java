/*
 * Shows two MinusFragmet pages in a swipeable ViewPager, the first set to type 0 and the second to
 * type 1, under a two-tab QMUITabSegment linked to the pager so that swiping and tapping stay in
 * step. onCreate binds the view fields with ButterKnife before initView reads them. Both back
 * controls close the screen. The request and response hooks that BaseActivity requires are empty
 * here: filter returns false and getDialog returns null.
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

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MainFragmentAdapter;
import com.velbevo.xunyifub.fragment.MinusFragmet;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MinusProfitActivity extends BaseActivity {

    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    ViewPager mMinusList;
    QMUITabSegment mTabs;
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_profit);
        // Binding has to run before initView, which reads mTopTitle, mMinusList and mTabs; if it
        // were skipped, those fields would still be null there.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("负利润提醒");
        MinusFragmet minusFragmet = new MinusFragmet();
        MinusFragmet minusFragmet1 = new MinusFragmet();
        mList = new ArrayList<>();
        // List order sets page order: type 0 is page 0 and type 1 is page 1, and the two tabs
        // added below must follow the same order.
        minusFragmet.setType(0);
        mList.add(minusFragmet);
        minusFragmet1.setType(1);
        mList.add(minusFragmet1);
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mMinusList.setAdapter(mainFragmentAdapter);
        // A limit of 2 keeps both pages alive off screen, so swiping between them does not tear
        // either fragment down.
        mMinusList.setOffscreenPageLimit(2);
        mMinusList.setAdapter(mainFragmentAdapter);

        QMUITabSegment.Tab mTab = new QMUITabSegment.Tab("代理");
        // The first colour is the unselected text colour and white is the selected one, so only
        // the tab state changes the text colour.
        mTab.setTextColor(getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        QMUITabSegment.Tab mTab1 = new QMUITabSegment.Tab("商户");
        mTab1.setTextColor(getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        mTabs.addTab(mTab);
        mTabs.addTab(mTab1);
        // Passing false keeps the two tabs added above instead of rebuilding tabs from adapter
        // titles; the pager must already have its adapter at this point.
        mTabs.setupWithViewPager(mMinusList, false);
        mTabs.setIndicatorWidthAdjustContent(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setHasIndicator(true);
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Animates the pager to the page whose index equals the tapped tab, e.g. tapping
                // the second tab shows the type 1 page.
                mMinusList.setCurrentItem(index, true);
            }
        });
    }

    /**
     * The binding class wires both back controls to this method; any other id falls through the
     * switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int requestCode, String... strings) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void requestData(int requestCode, String... strings) throws Exception {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
