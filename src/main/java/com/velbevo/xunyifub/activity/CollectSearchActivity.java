/*
 * Shows a three-page ViewPager in which each page is an AllSearchFragmet set to type 1, 2 or 3,
 * with a SimpleViewpagerIndicator tab strip bound to the pager. ButterKnife injects the views in
 * onCreate before initView uses them. The two back views close the activity, and the data hooks
 * inherited from BaseActivity are left empty.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AllSearchFragmentAdapter;
import com.velbevo.xunyifub.fragment.AllSearchFragmet;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectSearchActivity extends BaseActivity {


    /**
     * These fields are package-private so the binding class can assign them. They stay null until
     * ButterKnife.bind runs.
     */
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ViewPager mStockPager;
    SimpleViewpagerIndicator mIndicator;
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_search);
        // bind must follow setContentView so the layout's ids exist, and must precede initView,
        // which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override

    public void initView() {

        mTopTitle.setText("聚合商户查询");
        mList = new ArrayList<>();
        AllSearchFragmet allSearchFragmet = new AllSearchFragmet();
        // The type passed to each fragment is the only difference between the three pages, and
        // list order decides page order.
        allSearchFragmet.setType(1);
        mList.add(allSearchFragmet);
        AllSearchFragmet allSearchFragmet1 = new AllSearchFragmet();
        allSearchFragmet1.setType(2);
        mList.add(allSearchFragmet1);
        AllSearchFragmet allSearchFragmet2 = new AllSearchFragmet();
        allSearchFragmet2.setType(3);
        mList.add(allSearchFragmet2);
        AllSearchFragmentAdapter adapter = new AllSearchFragmentAdapter(getSupportFragmentManager(), mList);
        mStockPager.setAdapter(adapter);
        // A limit of 3 is at least the number of other pages on either side of any page, so all
        // three fragments stay alive while swiping.
        mStockPager.setOffscreenPageLimit(3);
        mStockPager.setAdapter(adapter);
        // Tabs are expanded to share the width. Unselected text uses alpha 0x82, which is 130 of
        // 255 or about 51 percent, so it reads as dimmed white against the fully opaque selected
        // tab text.
        mIndicator
                .setExpand(true)
                .setTabTextSize(14)
                .setIndicatorWrapText(true)
                .setSelectedTabTextSize(16)
                .setIndicatorColor(Color.parseColor("#ffffffff"))
                .setTabTextColor(Color.parseColor("#82ffffff"))
                .setSelectedTabTextColor(Color.parseColor("#ffffffff"))
                .setScrollOffset(0);
        // Attached after the adapter is set, so the indicator is bound to a pager that already
        // holds its three pages.
        mIndicator.setViewPager(mStockPager);

    }

    @Override
    public void requestData(int entrance, String... objects) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity mActivity, JSONObject result, int entrance, String... objects) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Both back views end the activity. Any other id falls through the switch and does nothing.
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
}
