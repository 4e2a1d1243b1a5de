/*
 * Shows a paged, searchable list of stock entries from the server, lets the user select some and
 * sends them to StockConfirmActivity with type "3". getData encodes the agent number, a fixed
 * posMold value, the page and the search text mPosBum into one request; its callback decodes the
 * reply, appends the entries to mList and creates or refreshes a StockAdapter. The first load
 * follows the first visible hint after onActivityCreated. Scrolling to the bottom loads the next
 * page. A search, or the static isReloadData flag checked in onResume, starts over at page 1.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

/**
 * Implements StockAdapter.OnItemSelected so the adapter can report how many entries are selected.
 */
public class StockSaleFragmet extends Fragment implements StockAdapter.OnItemSelected {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled again by unbind in onDestroyView.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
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

    /**
     * Collects every entry loaded since the last search or reload. Each page is appended, and the
     * full list is given to the adapter after every successful load.
     */
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    private StockAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Set once the views are ready and cleared on the first visible hint, so only one initial load
     * starts per created view.
     */
    public boolean isViewCreated = false;

    /**
     * Static and shared by all instances. Whoever sets it makes the next onResume clear the search
     * and reload page 1, and onResume then resets it.
     */
    public static boolean isReloadData;        //需要重新加载数据

    /**
     * Search text sent as posNum. It is empty until the user searches, and emptied again by a
     * reload.
     */
    private String mPosBum = "";
    /**
     * Page number starting at 1. It is raised before a load-more and lowered again when that
     * request fails or returns a code other than "0000".
     */
    private int page = 1;
    private QMUITipDialog tipDialog;
    private boolean isSelectAll = false;
    /**
     * True while a load-more request is running, so a second scroll to the bottom cannot start
     * another one.
     */
    private boolean isLoading = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and bound at once, so the @BindView fields exist before
        // onActivityCreated configures them.
        View convertView = View.inflate(getContext(), R.layout.layout_stock_self, null);
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The initial load waits for both visibility and created views. isViewCreated is cleared
        // first so later hints do not reload.
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;
            getData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // A vertical linear layout. The scroll listener needs a LinearLayoutManager to read the
        // last visible position; otherwise that position stays 0.
        mStockList.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mStockList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalCount = recyclerView.getLayoutManager().getItemCount();
                // The bottom check runs only when scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisiblePosition = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    //判断是否滑到底部
                    if (layoutManager.getChildCount() > 0 && lastVisiblePosition >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                        //加载更多功能的代码
                        boolean noData = mAdapter.NO_DATA;
                        // Bottom means the last visible position is the final item and the list is
                        // longer than the screen. Example: 30 items with 10 shown and last visible
                        // 29 gives 29 >= 29 and 30 > 10. Loading is skipped while the adapter's
                        // NO_DATA is set or a request is running.
                        if (!noData && !isLoading) {
                            System.out.println("加载数据");
                            isLoading = true;
                            // The page is raised before getData so the request asks for the next
                            // page; failures lower it again.
                            page++;
                            // false skips the loading dialog for load-more.
                            getData(false);
                        }
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query. Returning false keeps the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPosBum = mEtSearch.getText().toString().trim(); //点击搜索时，替换posNum
                    // A new search starts from page 1 with no selection, zeroed labels and an
                    // empty list.
                    page = 1;
                    isSelectAll = false;
                    mTvSelectAll.setText("批量选择");
                    mTvSelectNum.setText("0");
                    mList.clear();
                    // With the adapter dropped, the next successful load builds and attaches a
                    // fresh one instead of notifying the old one.
                    mAdapter = null;
                    getData(true);
                }
                return false;
            }
        });


    }

    /**
     * isShowLoad chooses whether the shared loading dialog is shown; both callbacks dismiss it.
     */
    private void getData(boolean isShowLoad) {
        if (isShowLoad) {
            getTipDialog().show();
        }
        Map<String, String> params = new HashMap<>();
        // The agent number is read from BaseApplication, falling back to "" when none is stored.
        params.put("agentNum", BaseApplication.get("num", ""));
        // The posMold value here differs from StockPutFragmet's, which is the only difference in
        // the request fields.
        params.put("posMold", "ztsmj");
        params.put("page", "" + page);
        params.put("posNum", mPosBum);
        // Produces a JSON object with the keys agentNum, posMold, page (as a string, for example
        // "3") and posNum.
        String s = new Gson().toJson(params);
        System.out.println(s);
        try {
            // The JSON is encoded with Des3Util and posted as the single field requestData. If
            // encoding throws, no request goes out and only isLoading is reset.
            String encode = Des3Util.encode(s);
            OkGo.<String>post(URLManager.outLibPosData)
                    .params("requestData", encode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            // The dialog and the load flag are reset before parsing, so neither
                            // one stays set if parsing fails.
                            getTipDialog().dismiss();
                            isLoading = false;
                            try {                                               //解析最外层
                                JSONObject jsonObject = new JSONObject(body);
                                // The reply's responseData field is decoded with Des3Util, then
                                // parsed by Gson into a StockBean.
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                System.out.println(decode);
                                StockBean stockBean = new Gson().fromJson(decode, StockBean.class);
                                // "0000" is the only code that adds entries.
                                if (stockBean.getCode().equals("0000")) {


                                    List<StockBean.ResponseBean> response1 = stockBean.getResponse();
                                    // Appending means mList holds page 1 after a search or reload,
                                    // and every page loaded so far after load-more.
                                    mList.addAll(response1);
                                    // The empty view depends on mList as a whole, so an empty
                                    // extra page keeps the loaded entries visible.
                                    if (mList.isEmpty()) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mStockList.setVisibility(View.GONE);
                                    } else {
                                        mLlNone.setVisibility(View.GONE);
                                        mStockList.setVisibility(View.VISIBLE);
                                        if (mAdapter == null) {
                                            // A new adapter is built with 0, where StockPutFragmet
                                            // passes 1. NO_DATA is set to false so the scroll
                                            // listener may page again after a search or reload.
                                            mAdapter = new StockAdapter(getContext(), 0);
                                            mAdapter.NO_DATA = false;
                                            mAdapter.setOnItemSelected(StockSaleFragmet.this);
                                            mAdapter.setData(mList);
                                            mStockList.setAdapter(mAdapter);
                                        } else {
                                            // An existing adapter gets the grown list and redraws
                                            // everything.
                                            mAdapter.setData(mList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // On any other code a load-more page number is rolled back, so
                                    // the same page is asked for again. The server's msg is then
                                    // shown.
                                    if (page > 1) {
                                        page--;
                                    }
                                    ToastUtil.ToastShort(getContext(), stockBean.getMsg());
                                }
                            } catch (Exception e) {
                                // A missing responseData field, a decoding error or a Gson failure
                                // all end here with a generic toast.
                                e.printStackTrace();
                                ToastUtil.ToastShort(getContext(), "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            isLoading = false;
                            // The failed page number is undone so the next scroll requests the
                            // same page; it never goes below 1.
                            if (page > 1) {
                                page--;
                            }
                            // A failure while dismissing the dialog or showing the toast is caught
                            // and printed.
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(getContext(), "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Creates one loading dialog lazily and reuses it for every request of this fragment.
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

    /**
     * Handles the confirm bar and the select-all label, wired through the generated binding.
     */
    @OnClick({R.id.rl_confirm, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_confirm:
                if (mAdapter != null) {
                    // The selected entries go to StockConfirmActivity as the "data" extra with
                    // type "3". If no adapter exists yet, only a toast is shown.
                    ArrayList<String> selectData = mAdapter.getSelectData();
                    if (selectData == null) {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                        return;
                    } else {
                        Intent intent = new Intent(getContext(), StockConfirmActivity.class);
                        intent.putExtra("data", selectData);
                        System.out.println(selectData);
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.ToastShort(getContext(), "数据不能为空");
                }

                break;
            case R.id.tv_select_all:
                if (mAdapter != null) {
                    // The select-all label toggles the adapter's selection. isSelectAll,
                    // IS_SELECT_ALL and the label text change together so the next click reverses
                    // the action.
                    if (!isSelectAll) {       //没有全选
                        mAdapter.setAllSelect();
                        mAdapter.IS_SELECT_ALL = true;
                        isSelectAll = true;
                        mTvSelectAll.setText("取消选择");
                    } else {
                        mAdapter.setCancelSelect();
                        mAdapter.IS_SELECT_ALL = false;
                        isSelectAll = false;
                        mTvSelectAll.setText("批量选择");
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the reload flag. It clears paging, search text, search box, adapter and
        // selection labels, then loads page 1 with the dialog.
        if (isReloadData) {
            LogUtils.d("刷新数据");
            page = 1;
            if (mList != null) {
                mList.clear();
            }
            mPosBum = "";
            mEtSearch.setText("");
            mAdapter = null;
            isReloadData = false;
            isSelectAll = false;
            mTvSelectAll.setText("批量选择");
            mTvSelectNum.setText("0");
            getData(true);
        }
    }

    @Override
    public void onSelected(int count) {
        mTvSelectNum.setText(count + "");
    }
}
