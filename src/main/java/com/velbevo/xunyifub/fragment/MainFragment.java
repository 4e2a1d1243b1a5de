/*
 * Builds the home screen: a banner pager with page dots, a titled icon grid with a badge number, a
 * notice marquee and a horizontal list of promotion images, and it routes taps to activities.
 * onCreateView inflates the layout, then onActivityCreated runs initView, which needs getView(),
 * and starts two POST requests whose callbacks fill the marquee and the grid badge. initView sets
 * up the grid, the pager scroller, the dots and the adapters, then calls getList, which sends an
 * encrypted request and decrypts the reply into the promotion list. The stored "user" value from
 * BaseApplication is sent with the requests and also decides which columns show and where one tile
 * leads.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.AgentManageActivity;
import com.velbevo.xunyifub.activity.AgentOutActivity;
import com.velbevo.xunyifub.activity.BusinessCheckActivity;
import com.velbevo.xunyifub.activity.BusinessManageActivity;
import com.velbevo.xunyifub.activity.CollectJoinActivity;
import com.velbevo.xunyifub.activity.MerchantAddActivity;
import com.velbevo.xunyifub.activity.MessageActivity;
import com.velbevo.xunyifub.activity.MinusProfitActivity;
import com.velbevo.xunyifub.activity.NewAgentJoinActivity;
import com.velbevo.xunyifub.activity.NewMerchantsJoinActivity;
import com.velbevo.xunyifub.activity.NewOrderActivity;
import com.velbevo.xunyifub.activity.ReboundActivity;
import com.velbevo.xunyifub.activity.SearchOrderActivity;
import com.velbevo.xunyifub.activity.SearchProfitActivity;
import com.velbevo.xunyifub.activity.ShareActivity;
import com.velbevo.xunyifub.activity.SignActivity;
import com.velbevo.xunyifub.activity.TerminalManageActivity;
import com.velbevo.xunyifub.activity.VideoAuthenticationActivity;
import com.velbevo.xunyifub.adapter.GrideAdapter;
import com.velbevo.xunyifub.adapter.MainBusinessAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.MessageBean;
import com.velbevo.xunyifub.entity.ShareListBean;
import com.velbevo.xunyifub.entity.ShareUploadBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.FixedSpeedScroller;
import com.velbevo.xunyifub.utils.MarqueTextView;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment {
    private boolean ShowMess = true;
    Unbinder unbinder;
    ViewPager mMainVp;
    LinearLayout mLlContainer;
    ImageView mIvDotNow;
    MarqueTextView tvTop;
    LinearLayout llNone;
    RecyclerView mRlMainBusiness;
    private GrideAdapter mGrideAdapter;
    /**
     * These three columns are hidden in initView for one fixed account value and shown for every
     * other account.
     */
    LinearLayout column1, column2, column3;
    //资源图片
    private int[] images = new int[]{R.drawable.banner2,};
    /**
     * On each message the pager moves one page forward with animation and the handler posts a new
     * empty message 12500 ms later, so one message keeps the loop going. From the last page it
     * wraps to page 0: with images.length 1 and current item 0, 0 + 1 == 1 sets currentItem to -1,
     * and setCurrentItem(0) follows. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The pager field is null until the view exists, so a message that arrives earlier
            // neither moves a page nor posts again.
            if (mMainVp != null) {

                //取当前条目
                int currentItem = mMainVp.getCurrentItem();
                if (currentItem + 1 == images.length) {

                    currentItem = -1;
                }

                // mViewPager的设置条目+1
                mMainVp.setCurrentItem(currentItem + 1, true);

                //递归，每隔12.5s调用一次
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 12500);
                }

            }
            return false;
        }
    });


    //图片的list
    private ArrayList<ImageView> mImgList = new ArrayList<>();

    //当前索引
    private int mCurrentIndex = 0;

    //点点直接的间距
    private int mDotDis = 0;


    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Pending messages are dropped before the field is nulled, so no queued message re-enters
        // the loop after this point.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout_* attributes are not
        // resolved against the container.
        View view = View.inflate(getContext(), R.layout.new_main_fragment, null);
        // The Unbinder is kept so onDestroyView can release this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The first notice's content goes into the marquee, and an empty list shows a fixed
        // welcome text instead. A parse failure is only printed and leaves the marquee text as it
        // was.
        OkGo.post(URLManager.noticeList).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    LogUtils.d(s);
                    Gson gson = new Gson();
                    MessageBean messageBean = gson.fromJson(s, MessageBean.class);
                    // Any code other than "0000" leaves the marquee untouched.
                    if (messageBean.getCode().equals("0000")) {
                        if (messageBean.getResponse().size() != 0) {
                            tvTop.setText(messageBean.getResponse().get(0).getContent());
                        } else {
                            tvTop.setText("欢迎使用迅易付商务版");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
        // The server's response string becomes the grid badge value. A reply of "0" leaves the
        // adapter's number unchanged, while a JSON failure or a network error sets it to "0"
        // explicitly.
        OkGo.post(URLManager.selectExaminrCount)
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                if(!object.getString("response").equals("0")){
                                    mGrideAdapter.setnumber(object.getString("response"));
                                    mGrideAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mGrideAdapter.setnumber("0");
                            mGrideAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mGrideAdapter.setnumber("0");
                        mGrideAdapter.notifyDataSetChanged();
                    }
                });

    }

    private void initView() {
        // The same account value is checked in onViewClicked, where it sends the ll_ywsh tap to
        // NewOrderActivity.
        if (BaseApplication.get("user", "").equals("211081001")) {
            column1.setVisibility(View.GONE);
            column2.setVisibility(View.GONE);
            column3.setVisibility(View.GONE);
        } else {
            column1.setVisibility(View.VISIBLE);
            column2.setVisibility(View.VISIBLE);
            column3.setVisibility(View.VISIBLE);
        }
        mGrideAdapter = new GrideAdapter(getContext());
        ArrayList<String> titles = new ArrayList<>();
        // These twelve titles pair by position with the twelve drawables below, so both lists must
        // keep the same length and order. The blank last title with the white image fills the
        // grid's final cell.
        Collections.addAll(titles, new String[]{"商户入网", "代理入网", "终端入库"
                , "终端下装", "分润查询", "定制机活动", "认证查询", "代付失败","同步签购单","商户增机","查询调单","    "});
        mGrideAdapter.setData(titles);
        mGrideAdapter.setImg(new int[]{R.drawable.shrw, R.drawable.dlrw,
                R.drawable.zdrk, R.drawable.zdxz, R.drawable.fzcx, R.drawable.dzjhd,
                R.drawable.rzcx, R.drawable.dfsb,  R.drawable.tbqgd,R.drawable.shzj
                ,R.drawable.ddcx,R.drawable.white});
        ((GridView) getView().findViewById(R.id.gv_main)).setAdapter(mGrideAdapter);
        // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller, so page changes
        // animate with a duration of 1200. If the field lookup or the assignment throws, the error
        // is logged and the default scroller stays in place.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mMainVp.getContext());
            field.set(mMainVp, scroller);
            scroller.setmDuration(1200);
        } catch (Exception e) {
            LogUtils.e("this", e);
        }

        // The loop runs once and creates one dot, which matches the single banner image. The 15 px
        // left margin applies only to dots after the first.
        for (int i = 0; i < 1; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.page);

            //设置布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = 15;
            }

            // With mCurrentIndex at 0 the first dot gets page_now, which overrides the page image
            // set just above.
            if (i == mCurrentIndex) {
                // 当前页用选中的点，其它用普通的点
                imageView.setImageResource(R.drawable.page_now);
            } else {
                imageView.setImageResource(R.drawable.page);
            }
            //设置view的布局参数
            imageView.setLayoutParams(params);

            //添加到容器中
            mLlContainer.addView(imageView);
        }


        // On each page selection the index is stored and the dots are redrawn, so only the dot at
        // the selected position uses page_now.
        mMainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // 页面滚动完成的监听
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // 遍历linearayout
                for (int i = 0; i < 3; i++) {
                    ImageView imageView = (ImageView) mLlContainer.getChildAt(i);
                    if (i == position) {
                        // 当前页用选中的点，其它用普通的点
                        imageView.setImageResource(R.drawable.page_now);
                    } else {
                        imageView.setImageResource(R.drawable.page);
                    }

                    //让控件重绘
                    imageView.requestLayout();

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mMainVp.setAdapter(new ViewpagerAdapter());
        // The list scrolls horizontally. Its adapter is assigned later, inside the getList
        // callback, only when items arrive.
        mRlMainBusiness.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getList(1);
    }

    /**
     * A ShareUploadBean holding the agent number and isNew "false" is serialized to JSON and
     * encoded with Des3Util as requestData. The reply's responseData is decoded with Des3Util and
     * parsed into a ShareListBean. A non-empty list with code "0000" shows the RecyclerView and
     * hides llNone. An empty list, any other code, a parse error or a network error hides the list
     * and shows llNone.
     */
    private void getList(int page) {
        ShareUploadBean shareUploadBean = new ShareUploadBean();
        shareUploadBean.setAgentNum(BaseApplication.get("user", ""));
        shareUploadBean.setIsNew("false");
        Gson gson = new Gson();
        String s = gson.toJson(shareUploadBean);
        System.out.println(s);
        try {
            OkGo.post(URLManager.getDrumbeatingImage)
                    .params("requestData", Des3Util.encode(s))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The reply can arrive after the view is destroyed, so the method
                            // returns early and no view is updated.
                            if (getView() == null) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                // The parameter s is reused to hold the decoded JSON text.
                                s = Des3Util.decode(responseData);
                                LogUtils.d(s);
                                Gson gson = new Gson();
                                ShareListBean shareListBean = gson.fromJson(s, ShareListBean.class);
                                if (shareListBean.getCode().equals("0000")) {
                                    List<ShareListBean.ResponseBean> list = shareListBean.getResponse();
                                    if (list.size() != 0) {
                                        MainBusinessAdapter adapter = new MainBusinessAdapter(getContext(), list);
                                        mRlMainBusiness.setAdapter(adapter);
                                        mRlMainBusiness.setVisibility(View.VISIBLE);
                                        llNone.setVisibility(View.GONE);
                                    } else {
                                        mRlMainBusiness.setVisibility(View.GONE);
                                        llNone.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mRlMainBusiness.setVisibility(View.GONE);
                                    llNone.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                mRlMainBusiness.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (getView() == null) {
                                return;
                            }
                            mRlMainBusiness.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each known view id opens its activity, and ids not listed here are ignored. ll_ywsh picks
     * its target from the stored account, and ll_jhrw opens its activity only when a stored flag
     * allows it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(new Intent().setClass(getContext(), MessageActivity.class));
                break;
            case R.id.ll_ywsh:
                if (BaseApplication.get("user", "").equals("211081001")) {
                    startActivity(new Intent().setClass(getContext(), NewOrderActivity.class));
                } else {
                    startActivity(new Intent().setClass(getContext(), BusinessCheckActivity.class));
                }
                break;
            case R.id.ll_shzj:
                startActivity(new Intent().setClass(getContext(), MerchantAddActivity.class));
                break;
            case R.id.ll_business_manage:
                startActivity(new Intent().setClass(getContext(), BusinessManageActivity.class));
                break;
            case R.id.ll_dzjhd:
                startActivity(new Intent().setClass(getContext(), NewOrderActivity.class));
                break;
            case R.id.ll_agent_manage:
                startActivity(new Intent().setClass(getContext(), AgentManageActivity.class));
                break;
            case R.id.ll_ddcx:
                startActivity(new Intent().setClass(getContext(), SearchOrderActivity.class));
                break;
            case R.id.ll_profit_manage:
                startActivity(new Intent().setClass(getContext(), SearchProfitActivity.class));
                break;
            case R.id.ll_terminal_manage:
                startActivity(new Intent().setClass(getContext(), TerminalManageActivity.class));
                break;
            case R.id.ll_video:
                startActivity(new Intent().setClass(getContext(), VideoAuthenticationActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent().setClass(getContext(), ShareActivity.class));

                break;
            case R.id.ll_zdfb:
                startActivity(new Intent().setClass(getContext(), ReboundActivity.class));
                break;
            case R.id.ll_zdxz:
                startActivity(new Intent().setClass(getContext(), AgentOutActivity.class));
                break;
            case R.id.ll_shrw:
                startActivity(new Intent().setClass(getContext(), NewMerchantsJoinActivity.class));
                break;
            case R.id.ll_dlrw:
                startActivity(new Intent().setClass(getContext(), NewAgentJoinActivity.class));
                break;
            case R.id.ll_jhrw:
                // A missing isOpenAggregation value defaults to "close", so the tile shows a short
                // toast instead of opening CollectJoinActivity.
                if (BaseApplication.get("isOpenAggregation", "close").equals("close")){
                    ToastUtil.ToastShort(getContext(),"该功能维护中");
                } else {
                    startActivity(new Intent().setClass(getContext(), CollectJoinActivity.class));
                }

                break;
            case R.id.ll_tbqgd:
                startActivity(new Intent().setClass(getContext(), SignActivity.class));
                break;
            case R.id.ll_frtx:
                startActivity(new Intent().setClass(getContext(), MinusProfitActivity.class));
                break;

        }
    }


    // 轮播图适配器
    private class ViewpagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // This count ties the page count to the images array that the auto-scroll handler also
            // uses for wrapping.
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the ImageView added in instantiateItem, so it can be removed from
            // the container directly.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            // The image is set as a background, so the drawable is stretched to the page's bounds
            // instead of being scaled as a source image.
            imageView.setBackgroundResource(images[position]);
            container.addView(imageView);

            return imageView;
        }
    }

    /**
     * 设置GridView的高
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // With no adapter the GridView's height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // The loop measures only the first four items, with measure(0, 0) as an unspecified size,
        // so the adapter needs at least four items.
        for (int i = 0, len = 4; i < len; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计前4个子项的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The height is the sum of those four items plus the column width times (count − 1). For
        // example, four 100 px items, a column width of 200 and 12 items give 400 + 200 × 11 =
        // 2600.
        params.height = totalHeight + (gridView.getColumnWidth()) * (listAdapter.getCount() - 1);

        gridView.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, when the view is destroyed.
        unbinder.unbind();
    }

}
