/*
 * Shows a three-page ViewPager of fragments under a fixed title and keeps three tab TextViews
 * styled to match the current page. ButterKnife.bind in onCreate fills the view fields and routes
 * tab and back-button clicks to onViewClicked. Both a tap on a tab and a swipe end up in
 * changeSate, which highlights the tab at the given index and greys the other two; a tap also
 * moves the pager. The BaseActivity data hooks here have empty bodies.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MainFragmentAdapter;
import com.velbevo.xunyifub.fragment.Activity1Fragment;
import com.velbevo.xunyifub.fragment.Activity2Fragment;
import com.velbevo.xunyifub.fragment.Activity3Fragment;
import com.velbevo.xunyifub.utils.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {
  /**
   * Package-private because the binding class in this package assigns them directly; they are null
   * before ButterKnife.bind runs and after unbind.
   */
  TextView    mTopTitle;
  ViewPager   mOrderPager;
  TextView    mOrderTv1;
  TextView    mOrderTv2;
  TextView    mOrderTv3;
  private ArrayList<Fragment> mList;

  @Override
  protected void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order);
    // Must follow setContentView, because the binding searches the window's decor view and its
    // required lookups throw if the layout views are not there yet.
    ButterKnife.bind(this);
    mTopTitle.setText("定制机活动");
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep their
    // default status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }
    // The order of adds fixes the index mapping used by changeSate and onViewClicked: 0 is
    // Activity1Fragment, 1 is Activity2Fragment and 2 is Activity3Fragment.
    mList = new ArrayList<>();
    mList.add(new Activity1Fragment());
    mList.add(new Activity2Fragment());
    mList.add(new Activity3Fragment());
    MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
    mOrderPager.setAdapter(adapter);
    // With three pages no page is more than 2 away from the current one, so a limit of 3 keeps
    // every page alive once it is created.
    mOrderPager.setOffscreenPageLimit(3);
    mOrderPager.setAdapter(adapter);
    mOrderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the tab styling in sync when the user swipes rather than taps.
        changeSate(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  @Override
  public Dialog getDialog() {
    return null;
  }

  @Override
  public boolean filter() {
    return false;
  }

  @Override
  public void processBusinessWork( Activity activity, JSONObject json,  int requestCode,  String... params) throws IOException, JSONException {

  }

  @Override
  public void requestData( int requestCode, String... params) throws IOException {

  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.order_tv_1:
        changeSate(0);
        // setCurrentItem fires onPageSelected when the page actually changes, so changeSate runs
        // again there with the same index; the direct call also covers a tap on the tab already
        // shown.
        mOrderPager.setCurrentItem(0);
        break;
      case R.id.order_tv_2:
        changeSate(1);
        mOrderPager.setCurrentItem(1);
        break;
      case R.id.order_tv_3:
        changeSate(2);
        mOrderPager.setCurrentItem(2);
        break;

      case R.id.top_back_btn:
        finish();
        break;
    }
  }


  /**
   * Accepts 0 to 2, and any other value falls through the switch and leaves the tabs unchanged.
   * Each case sets all three tabs, so no earlier highlight survives. onCreate never calls it, so
   * the tabs' first look comes from the layout.
   */
  public void changeSate(int state) {
    switch (state) {
      case 0:
        mOrderTv1.setBackgroundResource(R.drawable.order1_tv_bg);
        mOrderTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mOrderTv2.setBackgroundResource(R.drawable.order_tv_not_bg);
        mOrderTv2.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
        mOrderTv3.setBackgroundResource(R.drawable.order_tv_not_bg);
        mOrderTv3.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
        break;
      case 1:
        mOrderTv1.setBackgroundResource(R.drawable.order_tv_not_bg);
        mOrderTv1.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
        mOrderTv2.setBackgroundResource(R.drawable.order2_tv_bg);
        mOrderTv2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mOrderTv3.setBackgroundResource(R.drawable.order_tv_not_bg);
        mOrderTv3.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
        break;
      case 2:
        mOrderTv1.setBackgroundResource(R.drawable.order_tv_not_bg);
        mOrderTv1.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
        mOrderTv2.setBackgroundResource(R.drawable.order_tv_not_bg);
        mOrderTv2.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
        mOrderTv3.setBackgroundResource(R.drawable.order3_tv_bg);
        mOrderTv3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        break;
    }
  }

  @Override
  public void initView() {

  }
}
