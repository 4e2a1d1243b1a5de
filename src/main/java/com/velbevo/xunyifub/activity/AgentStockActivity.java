/*
 * Hosts three stock pages in a ViewPager under a SimpleViewpagerIndicator tab bar, and offers back
 * navigation and an info bottom sheet from the toolbar icons. onCreate sets the layout, binds the
 * views, then calls initView, which builds the pages, then the adapter, then the styled indicator.
 * onDestroy resets the static isReloadData flags of four fragment classes; one of them,
 * StockSelfTwoFragmet, is not among the pages. The BaseActivity data hooks do no work here.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MainFragmentAdapter;
import com.velbevo.xunyifub.fragment.StockPutFragmet;
import com.velbevo.xunyifub.fragment.StockSaleFragmet;
import com.velbevo.xunyifub.fragment.StockSelfFragmet;
import com.velbevo.xunyifub.fragment.StockSelfTwoFragmet;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentStockActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    ImageView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.stock_pager)
    ViewPager mStockPager;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;
    /**
     * Pages in display order: StockSelfFragmet, StockPutFragmet, StockSaleFragmet.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_stock);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        mList.add(new StockSelfFragmet());
        mList.add(new StockPutFragmet());
        mList.add(new StockSaleFragmet());

        MainFragmentAdapter orderAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mStockPager.setAdapter(orderAdapter);
        // A limit of 4 is more than the three pages, so every page stays alive once it has been
        // created.
        mStockPager.setOffscreenPageLimit(4);
        mStockPager.setAdapter(orderAdapter);
        // Unselected titles use white at alpha 0x82 (130 of 255, about half opacity). Selected
        // titles and the indicator are opaque white.
        mIndicator.setExpand(true)                   // 设置是否可伸展，当Tabs数目少的时候可以扩充控件的宽度至全屏
                .setTabTextSize(14)//设置非选中状态的字体大小
                .setIndicatorWrapText(true) //控件包裹indicator
                .setSelectedTabTextSize(16)
                .setIndicatorColor(Color.parseColor("#ffffffff"))
                .setTabTextColor(Color.parseColor("#82ffffff"))
                .setSelectedTabTextColor(Color.parseColor("#ffffffff"))
                .setScrollOffset(0);
        // Runs last, after the pager has its adapter and the indicator's style is set.
        mIndicator.setViewPager(mStockPager);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, so positive values round to
     * the nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28
     * px.
     */
    public static int dip2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void processBusinessWork(Activity mActivity, JSONObject resultData, int flag, String... type) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestFlag, String... type) throws IOException {

    }

    @Override
    public boolean filter() {
        return false;
    }


    /**
     * Both back views finish the activity. The right icon opens a bottom sheet whose only content
     * is the stock_info header, and tapping an item only dismisses it.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.top_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_tv:

                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                builder.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.stock_info, null, false));


                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                }).build()
                        .show();

                break;
        }
    }

    /**
     * The flags are static, so they would keep their value across activity instances. Setting them
     * to false here means fragments in a later instance start without a pending reload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StockSaleFragmet.isReloadData = false;
        StockPutFragmet.isReloadData = false;
        StockSelfFragmet.isReloadData = false;
        StockSelfTwoFragmet.isReloadData = false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
