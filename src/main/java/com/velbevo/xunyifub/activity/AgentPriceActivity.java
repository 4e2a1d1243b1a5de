/*
 * Shows two reward pages in a swipeable pager with a matching two-tab strip, all built once in
 * initView. Both pages get the "type" extra from the launching Intent. A page-change listener
 * keeps mPosition in step with the visible page. The question and detail icons read mPosition to
 * choose which explanation header goes in a bottom sheet, or which "posi" and "title" extras are
 * sent to AdvanceDetailActivity. The BaseActivity hooks requestData, processBusinessWork, filter
 * and getDialog do no work of their own here.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MainFragmentAdapter;
import com.velbevo.xunyifub.fragment.Price1Fragment;
import com.velbevo.xunyifub.fragment.Price2Fragment;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPriceActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.question)
    ImageView mQuestion;
    @BindView(R.id.detail)
    ImageView mDetail;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ArrayList<String> mTitle = new ArrayList<>();
    /**
     * Pages in tab order: index 0 is Price1Fragment and index 1 is Price2Fragment. The tabs added
     * later and every mPosition check assume this order.
     */
    private ArrayList<Fragment> mList;
    public boolean isViewCreated = false;
    Unbinder unbinder;
    /**
     * Value of the "type" extra, or null if the launching Intent did not set it. It is passed to
     * both pages and forwarded to the detail screen.
     */
    private String mType;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.order_pager)
    ViewPager mOrderPager;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    private QMUITipDialog tipDialog;
    private String mWithdrawal = "0";
    /**
     * Index of the selected page, 0 or 1. It starts at 0 to match the page the pager first shows,
     * and only onPageSelected changes it, so tab taps reach it through the pager's own selection
     * change.
     */
    private int mPosition =0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_price);
        // Must run before initView, which dereferences the bound fields and would otherwise hit
        // null views.
        ButterKnife.bind(this);
        initView();
        try {
            // requestData has an empty body in this class, so this call loads nothing.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mTopTitle.setText("终端活动奖励");
        mType = getIntent().getStringExtra("type");
        System.out.println(mType);

        //返回按钮
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both pages receive the same type value, and adding them in this order fixes what tab
        // index 0 and 1 mean.
        mList = new ArrayList<>();
        Price1Fragment price1Fragment = new Price1Fragment();
        price1Fragment.setType(mType);
        mList.add(price1Fragment);
        Price2Fragment price2Fragment = new Price2Fragment();
        price2Fragment.setType(mType);
        mList.add(price2Fragment);

        MainFragmentAdapter orderAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mOrderPager.setAdapter(orderAdapter);
        // A limit of 3 is more than the two pages, so neither page is torn down when the user
        // swipes between them.
        mOrderPager.setOffscreenPageLimit(3);
        mOrderPager.setAdapter(orderAdapter);
        // Tabs are added in the same order as mList. setTextColor takes the normal color first and
        // the selected color second.
        QMUITabSegment.Tab topViewFirst = new QMUITabSegment.Tab(
                "激活奖励"
        );
        topViewFirst.setTextColor(this.getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        QMUITabSegment.Tab topViewSconed = new QMUITabSegment.Tab(
                "达标奖励"
        );
        topViewSconed.setTextColor(this.getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        tabs.addTab(topViewFirst);
        tabs.addTab(topViewSconed);
        // Passing false keeps the two tabs added above instead of rebuilding them from the
        // adapter's page titles.
        tabs.setupWithViewPager(mOrderPager, false);
        tabs.setIndicatorWidthAdjustContent(false);
        tabs.setIndicatorPosition(false);
        tabs.setHasIndicator(true);


        // A tap scrolls the pager with animation, and the resulting onPageSelected call updates
        // mPosition.
        tabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mOrderPager.setCurrentItem(index, true);
            }
        });
        mOrderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


 /**
  * Both icons are routed here by the view binding. Example: on the second tab mPosition is 1, so
  * question shows the second header title and detail sends posi "1" with the second title. The
  * "flag" extra is always "activity" and "type" is forwarded unchanged.
  */
 @OnClick({R.id.question, R.id.detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question:
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                // The header layout is inflated without a parent and becomes the sheet's only
                // content. Tapping any item simply dismisses the sheet.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.price_detail, null, false);
                TextView tagTitle = (TextView) view1.findViewById(R.id.tag_title);
                if (mPosition==0){
                    tagTitle.setText("激活奖励提现说明");
                }else {
                    tagTitle.setText("达标奖励提现说明");
                }

                builder.addHeaderView(view1);
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                }).build()
                        .show();

                break;
            case R.id.detail:

                Intent intent = new Intent(mContext,AdvanceDetailActivity.class);
                if (mPosition==0){
                    intent.putExtra("posi","0");
                    intent.putExtra("title","激活提现明细");
                }else {
                    intent.putExtra("posi","1");
                    intent.putExtra("title","达标提现明细");
                }
                intent.putExtra("flag","activity");
                intent.putExtra("type",mType);
                startActivity(intent);
                break;
        }
    }


    /**
     * This hook and the three after it do no work in this activity: filter returns false and
     * getDialog returns null.
     */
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


    @Override
    public Dialog getDialog() {
        return null;
    }

}
