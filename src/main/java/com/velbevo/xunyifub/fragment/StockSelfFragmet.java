/*
 * Shows the agent's own stock as a paged, selectable list and passes the selected entries to
 * StockConfirmActivity. getData sends an encrypted request for the current page and search text,
 * then appends the decoded rows to mList, which the single StockAdapter displays. Stopping a
 * scroll at the last row asks for the next page, and a search action or an onResume with the
 * static isReloadData flag set clears the list, adapter and selection before reloading page 1. The
 * page counter, isLoading, mList and mAdapter are shared between these listeners and the network
 * callbacks, and the views must be bound in onCreateView before onActivityCreated uses them.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.StockConfirmActivity;
import com.velbevo.xunyifub.adapter.StockAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.StockBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class StockSelfFragmet extends Fragment implements StockAdapter.OnItemSelected {


    /**
     * Static, so it is shared by every instance; onResume resets it to false after it triggers a
     * full reload.
     */
    public static boolean isReloadData = false;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.stock_list)
    RecyclerView mStockList;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.rl_confirm)
    RelativeLayout mRlConfirm;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    Unbinder unbinder;
    private StockAdapter mAdapter;
    /**
     * Holds every page loaded so far; the adapter is given this same list, so clearing it also
     * empties what the adapter shows.
     */
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    private String mPosBum = "";//输入框
    /**
     * One-based page number sent with each request; it is raised before a next-page load and
     * lowered again if that load fails.
     */
    private int page = 1;
    private boolean isSelectAll = false;//是否全选
    /**
     * Stops the scroll listener from starting a second next-page request while one is pending;
     * both network callbacks clear it.
     */
    private boolean isLoading = false;//下一页请求中
    private QMUITipDialog tipDialog;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_stock_self, null);
        // Fills the @BindView fields; onDestroyView unbinds them through this Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mStockList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The first load shows the loading dialog, so a failure leaves page at 1.
        getData(true);

        mStockList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.getLayoutManager().getItemCount();

                // The end-of-list check runs only after scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = 0;

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // load the next page once the last item is visible
                    if (layoutManager.getChildCount() > 0
                            && lastVisibleItem >= layoutManager.getItemCount() - 1
                            && layoutManager.getItemCount() > layoutManager.getChildCount()
                            && !mAdapter.NO_DATA && !isLoading) {
                        // Example: with 20 rows, 8 on screen and the last visible position 19, the
                        // check 19 >= 19 passes and 20 > 8 passes, so page goes from 1 to 2. The
                        // item-count-greater-than-child-count test stops paging when the whole
                        // list already fits on screen. The adapter's NO_DATA flag also ends
                        // paging.
                        page++;
                        isLoading = true;
                        getData(false);
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads; returning false lets the default editor handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPosBum = mEtSearch.getText().toString().trim();
                    page = 1;
                    mList.clear();
                    // Clearing the adapter makes the next successful load build and attach a new
                    // StockAdapter instead of reusing the old one.
                    mAdapter = null;
                    isSelectAll = false;
                    mTvSelectAll.setText("批量选择");
                    mTvSelectNum.setText("0");
                    getData(true);
                }
                return false;
            }
        });


    }


    /**
     * Requests the current page for mPosBum and appends the result to mList. showDialog decides
     * whether the loading dialog opens; when it is false, a failed load steps the page back. Both
     * callbacks dismiss the dialog.
     */
    private void getData(final boolean showDialog) {

        if (showDialog) {
            getTipDialog().show();
        }

        // agentNum comes from BaseApplication's stored "num", posMold is fixed, and page is sent
        // as a string.
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("posMold", "zbj");
        map.put("page", "" + page);
        map.put("posNum", mPosBum);
        System.out.println("页数" + page);
        // The map is serialised to JSON and encoded with Des3Util, then sent as the single form
        // parameter requestData.
        String json = new Gson().toJson(map);
        System.out.println(json);
        try {
            OkGo.post(URLManager.outLibPosData)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            isLoading = false;
                            try {
                                // The reply carries its payload in responseData, which is decoded
                                // with Des3Util before Gson parses it; any failure here goes to
                                // the catch and shows a toast.
                                JSONObject jsonObject = new JSONObject(s);
                                String data = Des3Util.decode(jsonObject.getString("responseData"));
                                System.out.println(data);
                                StockBean bean = new Gson().fromJson(data, StockBean.class);
                                // Code "0000" counts as success; the rows are appended rather than
                                // replacing the list, so the pages build up in order.
                                if (bean.getCode().equals("0000")) {
                                    List<StockBean.ResponseBean> response1 = bean.getResponse();
                                    mList.addAll(response1);
                                    // The empty view appears only when no rows have been loaded
                                    // across all pages, not when only the latest page is empty.
                                    if (mList.isEmpty()) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mStockList.setVisibility(View.GONE);
                                    } else {
                                        mLlNone.setVisibility(View.GONE);
                                        mStockList.setVisibility(View.VISIBLE);
                                        // The first successful load creates the adapter, marks it
                                        // as having more data and registers this fragment for
                                        // selection counts. Later pages reuse it and refresh it
                                        // with notifyDataSetChanged.
                                        if (mAdapter == null) {
                                            mAdapter = new StockAdapter(getContext(), 0);
                                            mAdapter.NO_DATA = false;
                                            mAdapter.setOnItemSelected(StockSelfFragmet.this);
                                            mAdapter.setData(mList);
                                            mStockList.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.setData(mList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // Only next-page loads roll back, so the next scroll retries
                                    // the same page: if page 3 fails, page returns to 2 and the
                                    // next scroll asks for 3 again.
                                    if (!showDialog && page > 1) {
                                        page--;
                                    }
                                    ToastUtil.ToastShort(getContext(), bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(getContext(), "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // isLoading is cleared here as well, so that scrolling can start a new
                            // request after a failure.
                            isLoading = false;
                            if (!showDialog && page > 1) {
                                page--;
                            }
                            try {
                                getTipDialog().dismiss();
                                //隐藏正在加载
                                ToastUtil.ToastShort(getContext(), "服务器异常");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the loading dialog on first use; every request then shows and dismisses that same
     * instance.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    @OnClick({R.id.tv_select_all, R.id.rl_confirm})
    public void onViewClicked(View view) {
        // Both ids reach this method through @OnClick and the binding class's debounced listeners.
        switch (view.getId()) {
            case R.id.tv_select_all:
                //全选
                if (mAdapter != null) {
                    // Each tap alternates between selecting all and cancelling: the adapter's
                    // IS_SELECT_ALL flag and the matching call change together, and the button
                    // label switches between its two texts.
                    if (!isSelectAll) {
                        mAdapter.setAllSelect();
                        mAdapter.IS_SELECT_ALL = true;
                        isSelectAll = true;
                        mTvSelectAll.setText("取消选择");
                    } else {
                        mAdapter.IS_SELECT_ALL = false;
                        mAdapter.setCancelSelect();
                        mTvSelectAll.setText("批量选择");
                        isSelectAll = false;
                    }
                }
                break;
            case R.id.rl_confirm:
                if (mAdapter != null) {
                    //跳到确认页面
                    ArrayList<String> selectData = mAdapter.getSelectData();
                    if (selectData != null) {
                        System.out.println(selectData);
                        Intent intent = new Intent(getContext(), StockConfirmActivity.class);
                        intent.putExtra("data", selectData);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                    }
                } else {
                    ToastUtil.ToastShort(getContext(), "数据不能为空");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as a search, except that it also clears the search text, so page 1 is loaded
        // with no filter text.
        if (isReloadData) {
            LogUtils.d("刷新数据");
            page = 1;
            if (mList != null) {
                mList.clear();
            }
            mAdapter = null;
            mPosBum = "";
            mEtSearch.setText("");
            isReloadData = false;
            isSelectAll = false;
            mTvSelectAll.setText("批量选择");
            mTvSelectNum.setText("0");
            getData(true);
        }
    }

    @Override
    public void onSelected(int allSelectNum) {
        mTvSelectNum.setText(allSelectNum + "");
    }
}
