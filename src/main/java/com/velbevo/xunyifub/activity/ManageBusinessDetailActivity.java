/*
 * Shows one merchant's details on two ViewPager pages: an info fragment at index 0 and a terminal
 * fragment at index 1, with a tab indicator above them. onCreate sets the layout, binds views and
 * sets the status bar before initView reads the intent extras and builds the pages. A page-change
 * listener stores pagePosition and swaps the top-right icon. onViewClicked reads pagePosition to
 * choose between opening ManageAddActivity and calling the info fragment's uploadData. The request
 * and processing hooks from BaseActivity do no work here.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ManageDetailFragmentAdapter;
import com.velbevo.xunyifub.entity.BusinessDetailInfoBean;
import com.velbevo.xunyifub.fragment.BusinessDetailFeeFragmet;
import com.velbevo.xunyifub.fragment.ManageDetailInfoFragment;
import com.velbevo.xunyifub.fragment.ManageTerminalFragment;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageBusinessDetailActivity extends BaseActivity {
    SimpleViewpagerIndicator mIndicator;
    private ManageTerminalFragment mManageAgentFragment;
    private ArrayList<Fragment> mList;
    private ManageDetailFragmentAdapter mManageDetailFragmentAdapter;
    ViewPager mDetailPager;
    private ManageDetailInfoFragment mManageDetailInfoFragmet;
    private BusinessDetailFeeFragmet mBusinessDetailFeeFragmet;
    private String mMercNum;
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mMercInfo;
    Toolbar mToolbar;
    TextView mTopTitle;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    private int mType;
    private int pagePosition = 0;
    /**
     * Guards setInditer so the indicator is styled and attached to the pager at most once per
     * activity instance.
     */
    public boolean isInditerSet = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_business_detail);
        // Binding must follow setContentView, because the view lookups search the content that
        // call installs.
        ButterKnife.bind(this);
        try {
            // A status-bar failure is only printed, so the screen still opens.
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mMercNum = intent.getStringExtra("mercNum");
        String rootType = intent.getStringExtra("rootType");
        String mercId = intent.getStringExtra("mercId");
        String businessType = intent.getStringExtra("businessType");

        mTopTitle.setText("商户详情");
        // businessType must be present in the intent; a missing extra makes equals throw a
        // NullPointerException. For the matching label the button is INVISIBLE, which keeps its
        // layout space but hides it and blocks its clicks.
        if (businessType.equals("所属商户")) {
            mTopRightBtn.setVisibility(View.INVISIBLE);
        } else {
            mTopRightBtn.setVisibility(View.VISIBLE);
        }
        mTopRightBtn.setImageResource(R.drawable.manage_upload_icon);
        mList = new ArrayList<>();
        mManageDetailInfoFragmet = new ManageDetailInfoFragment();
        // List order fixes page indexes: info is page 0 and terminal is page 1, which
        // onViewClicked relies on through pagePosition.
        mManageDetailInfoFragmet.setInfo(mMercNum, rootType, mercId, businessType);
        mList.add(mManageDetailInfoFragmet);

        mManageAgentFragment = new ManageTerminalFragment();
        mManageAgentFragment.setInfo(mMercNum, businessType);
        mList.add(mManageAgentFragment);


        // The adapter is created and attached only on the first initView call, so calling it again
        // does not replace the pages.
        if (mManageDetailFragmentAdapter == null) {
            mManageDetailFragmentAdapter = new ManageDetailFragmentAdapter(getSupportFragmentManager(), mList);
            mDetailPager.setAdapter(mManageDetailFragmentAdapter);
        }

        mDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagePosition = position;
                // Page 0 shows the upload icon and other pages the add icon; the visibility rule
                // by businessType is the same on every page.
                if (position == 0) {
                    mTopRightBtn.setImageResource(R.drawable.manage_upload_icon);
                    if (businessType.equals("所属商户")) {
                        mTopRightBtn.setVisibility(View.INVISIBLE);
                    } else {
                        mTopRightBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (businessType.equals("所属商户")) {
                        mTopRightBtn.setVisibility(View.INVISIBLE);
                    } else {
                        mTopRightBtn.setVisibility(View.VISIBLE);
                    }
                    mTopRightBtn.setImageResource(R.drawable.iv_meradd);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setInditer();
    }

    private void setInditer() {

        if (!isInditerSet) {
            // With two pages, a limit of 2 keeps both fragments attached while either one is
            // shown.
            mDetailPager.setOffscreenPageLimit(2);
            mIndicator.setExpand(true)
                    .setTabTextSize(14)
                    .setIndicatorWrapText(true)
                    .setSelectedTabTextSize(16)
                    .setIndicatorColor(Color.parseColor("#2982EF"))
                    .setTabTextColor(Color.parseColor("#282828"))
                    .setSelectedTabTextColor(Color.parseColor("#2982EF"))
                    .setScrollOffset(0);
            mIndicator.setViewPager(mDetailPager);
        }

        isInditerSet = true;
    }


    /**
     * Only the back and top-right ids are handled; other ids fall through. On page 1 the right
     * button opens ManageAddActivity with mercNum, and on any other page it asks the info fragment
     * to upload its data.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_btn:
                if (pagePosition == 1) {
                    Intent intent = new Intent(mContext, ManageAddActivity.class);
                    intent.putExtra("mercNum", mMercNum);
                    startActivity(intent);
                } else {
                    mManageDetailInfoFragmet.uploadData();
                }
                break;
        }
    }

    /**
     * Returning null and leaving requestData and processBusinessWork empty means this screen makes
     * no requests of its own; its fragments hold that work.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int TAG, String... params) throws Exception {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity mContext, JSONObject object, int TAG, String... params) throws IOException, JSONException {

    }
}
