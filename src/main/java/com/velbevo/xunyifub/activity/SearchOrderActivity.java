/*
 * Hosts SearchFragmet and DiaoDanFragmet as two ViewPager pages under a QMUITabSegment. The tabs
 * are added by hand in the same order as the pages, so tab index and page index match. The
 * top-right view opens a bottom sheet with the search_order_mation layout as its header, and the
 * back button finishes. ButterKnife.bind fills the view fields and must run before initView.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MainFragmentAdapter;
import com.velbevo.xunyifub.fragment.DiaoDanFragmet;
import com.velbevo.xunyifub.fragment.SearchFragmet;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderActivity extends BaseActivity {


    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    ImageView mTopRightTv;
    Toolbar mToolbar;
    QMUITabSegment mTabs;
    ViewPager mOrderPager;

    /**
     * Page order sets tab order: index 0 is SearchFragmet, index 1 is DiaoDanFragmet.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        SearchFragmet searchFragmet = new SearchFragmet();
        DiaoDanFragmet diaoDanFragmet = new DiaoDanFragmet();
        mList.add(searchFragmet);
        mList.add(diaoDanFragmet);
        //为ViewPager设置FragmentPager适配器，并缓存2个页面
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mOrderPager.setAdapter(mainFragmentAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed and rebuilt when
        // switching tabs.
        mOrderPager.setOffscreenPageLimit(2);
        mOrderPager.setAdapter(mainFragmentAdapter);
        QMUITabSegment.Tab first = new QMUITabSegment.Tab("查询");
        first.setTextColor(this.getApplication().getResources().getColor(R.color.cen_white), -1);
        QMUITabSegment.Tab second = new QMUITabSegment.Tab("调单");
        mTabs.setIndicatorWidthAdjustContent(false);
        second.setTextColor(this.getApplication().getResources().getColor(R.color.cen_white), -1);
        //为QMUITabSegment添加tab
        mTabs.addTab(first);
        mTabs.addTab(second);
        mTabs.setupWithViewPager(mOrderPager,false);

        mTabs.setIndicatorWidthAdjustContent(false);
        mTabs.setIndicatorPosition(false);
        mTabs.setHasIndicator(true);

        // A tap scrolls the pager to the same index with animation; the indexes match because tabs
        // and fragments were added in the same order.
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mOrderPager.setCurrentItem(index, true);
            }
        });

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int flag, String... str) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject obj, int flag, String... str) throws IOException, JSONException {

    }

    /**
     * The top-right branch builds a new bottom sheet on every tap. Only a header view is added and
     * no list items, and an item click only dismisses the sheet.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_tv:
                QMUIBottomSheet.BottomListSheetBuilder mBottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(SearchOrderActivity.this);
                View mView = LayoutInflater.from(mContext).inflate(R.layout.search_order_mation, null, false);
                mBottomListSheetBuilder.addHeaderView(mView);
                mBottomListSheetBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
        }
    }
}
