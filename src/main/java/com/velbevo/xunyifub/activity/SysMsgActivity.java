/*
 * Shows a paged list of notices with pull-to-refresh and load-more on scroll. onRefresh resets
 * page to 1 and requests FRESH_LOAD. Scrolling to the end, when idle and not already loading,
 * increments page and requests LOAD_MORE. The response goes to handleResponse with the same type.
 * processBusinessWork reads the "billList" array and either replaces dataList or appends to it,
 * then refreshes the adapter. Each row shows title, time and content, plus an image loaded by
 * BitmapUtils when a picture URL is present.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.SysMsgRequestBean;
import com.velbevo.xunyifub.entity.SysMsgResponseBean;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.AutoSwipeRefreshLayout;
import com.velbevo.xunyifub.view.LoadingFooter;
import com.velbevo.xunyifub.view.PageListView;
import com.velbevo.xunyifub.view.SwipeRefreshLayoutUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SysMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @ViewInject(R.id.swipeRefresh)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @ViewInject(R.id.listView)
    PageListView listView;
    @ViewInject(R.id.top_title)
    TextView topTitle;
    /**
     * dataList holds every row shown; moreDataList holds only the last page fetched by load-more.
     */
    private List<SysMsgResponseBean> moreDataList, dataList;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Set when a load-more starts and cleared on success or failure, so scroll events can't start
     * a second request.
     */
    private boolean isLoadingMore = false;
    /**
     * These two values are passed as the request type and come back as the method in
     * processBusinessWork.
     */
    private int FRESH_LOAD = 0;
    private int LOAD_MORE = 1;
    private SysMsgAdapter sysMsgAdapter;
    private BitmapUtils bitmapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_msg);
        mContext = this;
        ViewUtils.inject(this);
        // Registers in the application's activity list; onDestroy removes it.
        BaseApplication.activityList.add(this);
        bitmapUtils = new BitmapUtils(this);
        initView();
    }

    @Override
    public void initView() {
        topTitle.setText("公告中心");
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(this);
        autoSwipeRefreshLayout.setColorSchemeResources(R.color.orange);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutUtils.preAutoRefresh(autoSwipeRefreshLayout);
        // Starts the first page load at once instead of waiting for a pull.
        onRefresh();
    }

    @OnClick({R.id.top_back_btn})
    public void onclick(View v) {
        finish();
        // Closes with a slide-out animation matching the back direction.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void requestData(final int type, String... which) throws IOException {
        // All requests go to the base URL; the endpoint is named inside BaseRequestBean by
        // MSG_CENTER.
        String uri = "";
        uri = URLManager.BASE_URL;
        RequestParams params = new RequestParams();
        SysMsgRequestBean bean = new SysMsgRequestBean();
        // The page number is sent as text with a fixed page size of 10.
        bean.setPageNum(String.valueOf(page));
        bean.setPageSize("10");
        BaseRequestBean baseRequestBean = new BaseRequestBean(URLManager.MSG_CENTER, bean);
        String requestData = FastJsonUtils.toJson(baseRequestBean);
        params.addBodyParameter("requestData", requestData);
        AppLog.i(TAG, "request：" + uri + "?requestData=" + requestData);
        XutilsHttp.post(params, uri, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AppLog.i(TAG, "result：" + responseInfo.result);
                // A finished load-more frees the guard so the next scroll to the end can fetch
                // again.
                if (type == LOAD_MORE) {
                    isLoadingMore = false;
                }
                // Stops the refresh spinner whichever request type finished.
                if (autoSwipeRefreshLayout.isRefreshing()) {
                    SwipeRefreshLayoutUtils.setRefreshFalse(autoSwipeRefreshLayout);
                }
                // Hands the reply on with the same type, so the same value reaches
                // processBusinessWork as method.
                handleResponse(SysMsgActivity.this, responseInfo, type);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AppLog.i(TAG, s);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                // Only a load-more rolls its page back and shows the network error footer; a
                // failed refresh keeps the current rows.
                if (type == LOAD_MORE) {
                    // The failed page is asked for again on the next scroll to the end.
                    page--;
                    isLoadingMore = false;
                    listView.setState(LoadingFooter.State.NetWorkError);
                }
                if (autoSwipeRefreshLayout.isRefreshing()) {
                    SwipeRefreshLayoutUtils.setRefreshFalse(autoSwipeRefreshLayout);
                }
            }
        });
    }

    @Override
    public void processBusinessWork(Activity act, JSONObject succJsonObject, int method, String... msg) throws IOException, JSONException {
        JSONObject responseJson = succJsonObject.getJSONObject("response");
        JSONArray dataArrayJson = responseJson.getJSONArray("billList");
        // A null or empty page changes nothing; otherwise its rows are appended after the current
        // ones.
        if (method == LOAD_MORE) {
            moreDataList = FastJsonUtils.getList(dataArrayJson.toString(), SysMsgResponseBean.class);
            if (moreDataList != null && moreDataList.size() > 0) {
                dataList.addAll(moreDataList);
                setAdapter();
            }
        } else {
            // A refresh empties the old list, then replaces it with the parsed first page.
            if (dataList != null) {
                dataList.clear();
            }
            dataList = FastJsonUtils.getList(dataArrayJson.toString(), SysMsgResponseBean.class);
            setAdapter();
        }
        // After each processed response the footer is set to TheEnd.
        listView.setState(LoadingFooter.State.TheEnd);
    }

    /**
     * Creates the adapter on first use and only notifies it afterwards, so the list keeps its
     * scroll position on load-more.
     */
    private void setAdapter() {
        if (sysMsgAdapter == null) {
            sysMsgAdapter = new SysMsgAdapter();
            listView.setAdapter(sysMsgAdapter);
        } else {
            sysMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Dialog getDialog() {
        // The loading dialog is created lazily and reused.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so a later load-more asks for page 2.
        page = 1;
        try {
            requestData(FRESH_LOAD);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last visible position equals the item count only when the row after the last item is
        // visible; for example, with 10 rows at positions 0 to 9, position 10 triggers a load of
        // the next page.
        if (listView.getLastVisiblePosition() == sysMsgAdapter.getCount() && scrollState == SCROLL_STATE_IDLE && !isLoadingMore) {
            isLoadingMore = true;
            listView.setState(LoadingFooter.State.Loading);
            page++;
            try {
                requestData(LOAD_MORE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    class SysMsgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position rather than the bean; getView reads rows from dataList
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag; only new rows are inflated
            // and injected.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.sys_msg_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(dataList.get(position).getNoticetype());
            holder.time.setText(dataList.get(position).getRechargeTime());
            holder.msg_content.setText(dataList.get(position).getContent());
            String picUrl = dataList.get(position).getPicurl();
            // The image is shown only for a non-null, non-empty URL and hidden otherwise, so a
            // recycled row doesn't keep a stale picture visible.
            if (picUrl != null && !picUrl.equals("")) {
                holder.img.setVisibility(View.VISIBLE);
                showImg(holder.img, picUrl);
            } else {
                holder.img.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Loads the URL into the view; on failure the launcher icon is shown.
         */
        private void showImg(final ImageView iv, String url) {
            bitmapUtils.display(iv, url, new BitmapLoadCallBack<View>() {
                @Override
                public void onLoadCompleted(View view, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                    iv.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(View view, String s, Drawable drawable) {
                    iv.setImageResource(R.drawable.ic_launcher);
                }
            });
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.msg_content)
            TextView msg_content;

            public ViewHolder(View root) {
                // Injects the annotated fields from this row's root view.
                ViewUtils.inject(this, root);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }
}
