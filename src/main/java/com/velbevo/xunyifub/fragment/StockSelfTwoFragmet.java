/*
 * Shows a paged, searchable list of stock items loaded from a remote service, and lets the user
 * select some or all of them and pass the selection to StockConfirmActivity. getData encrypts a
 * JSON request with Des3Util and posts it with OkGo. On success it decrypts and parses the reply
 * and appends the items to mList, the list the StockAdapter reads. Scrolling to the end requests
 * the next page, while a search or a flagged resume clears everything and reloads page one. The
 * generated binding fills the view fields in onCreateView and clears them in onDestroyView.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.ButterKnife;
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
 * Implements StockAdapter.OnItemSelected so the adapter can push selection changes back to
 * onSelected.
 */
public class StockSelfTwoFragmet extends Fragment implements StockAdapter.OnItemSelected {

    /**
     * These view fields are package-visible so StockSelfTwoFragmet_ViewBinding can assign them,
     * and unbind sets them back to null.
     */
    EditText mEtSearch;
    ImageView mIvDelete;
    RecyclerView mStockList;
    TextView mTvSelectAll;
    TextView mTvSelectNum;
    RelativeLayout mRlConfirm;
    Unbinder unbinder;
    private StockAdapter mAdapter;
    /**
     * Holds every page loaded since the last reset. The same list object is handed to the adapter
     * through setData, so appending to it or clearing it changes what the adapter shows after the
     * next notify.
     */
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    /**
     * Search text sent as posNum: empty on the first load and after a flagged reload, otherwise
     * the trimmed text from the last search action.
     */
    private String mPosBum = "";
    /**
     * One-based number of the page to request. The scroll path increments it before loading, and
     * rollBackPage decrements it again if that load fails.
     */
    private int page = 1;
    private QMUITipDialog tipDialog;
    /**
     * Static, so it is shared by every instance of this fragment. When it is true, the next
     * onResume resets the list, reloads page one and clears the flag.
     */
    public static boolean isReloadData;
    /**
     * Tracks the select-all label state. It is reset to false whenever the list is rebuilt, so the
     * label and the adapter start out unselected.
     */
    private boolean isSelectAll = false;
    /**
     * Only the scroll path sets this flag, and every response or send failure clears it, so at
     * most one scroll-triggered page request is in flight at a time.
     */
    private boolean isLoading = false;
    LinearLayout mLlNone;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_stock_self, null);
        // Binding fills the view fields declared above; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager must exist before any page arrives, because the adapter is attached
        // later in the response callback.
        mStockList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        // The first load shows the loading dialog. Because show is true, a failure here leaves
        // page at 1 instead of rolling it back.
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
                // load the next page once the list comes to rest at its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // Loads more only when there are children, the last item is visible, the list
                    // holds more items than fit on screen, an adapter exists with NO_DATA false,
                    // and no load is running. Example: with 20 items, 8 children and last visible
                    // position 19, 19 >= 19 and 20 > 8, so page 2 is requested. With 5 items that
                    // all fit, 5 > 5 fails and nothing loads.
                    if (layoutManager.getChildCount() > 0
                            && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                            && layoutManager.getItemCount() > layoutManager.getChildCount()
                            && mAdapter != null && !mAdapter.NO_DATA && !isLoading) {
                        // Set before the request, so further idle events do nothing until the
                        // response clears it.
                        isLoading = true;
                        // The page is advanced before the call; getData captures this value as
                        // requestPage.
                        page++;
                        getData(false);

                    }
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action starts a new query; any other editor action falls
                // through and nothing changes.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mPosBum = mEtSearch.getText().toString().trim();
                    page = 1;
                    // Clearing the list and dropping the adapter makes the next successful
                    // response build a fresh adapter, instead of appending to the old results.
                    mList.clear();
                    mAdapter = null;
                    isSelectAll = false;
                    mTvSelectAll.setText("批量选择");
                    mTvSelectNum.setText("0");
                    getData(true);
                }
                // Returning false reports the action as not handled, so the default editor
                // behaviour still runs.
                return false;
            }
        });
    }

    private void getData(final boolean show) {
        // Captured so that rollBackPage can tell whether page moved on, for example through a
        // search reset, while this request was in flight.
        final int requestPage = page;
        if (show) {
            getTipDialog().show();
        }
        // The request fields are serialised to JSON by Gson and then encrypted into the single
        // requestData parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("posMold", "zbjhde");
        map.put("page", page + "");
        map.put("posNum", mPosBum);
        String data = new Gson().toJson(map);
        LogUtils.d(data);
        try {
            OkGo.post(URLManager.outLibPosData)
                    .params("requestData", Des3Util.encode(data))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            isLoading = false;
                            try {
                                // The reply is a JSON object whose responseData string is
                                // decrypted and then parsed into StockBean. An exception at any of
                                // these steps, or a null item list on addAll, goes to the catch
                                // below.
                                JSONObject object = new JSONObject(s);
                                String resultData = object.getString("responseData");
                                resultData = Des3Util.decode(resultData);
                                LogUtils.d(resultData);
                                Gson gson = new Gson();
                                StockBean self = gson.fromJson(resultData, StockBean.class);
                                // Only code "0000" counts as success. Any other code rolls back
                                // the page and shows the server's message.
                                if (self.getCode().equals("0000")) {
                                    List<StockBean.ResponseBean> response1 = self.getResponse();
                                    // Appends rather than replaces, so page 2 items follow page 1
                                    // in the same list.
                                    mList.addAll(response1);
                                    // The empty check looks at the accumulated list, so an empty
                                    // later page keeps the already loaded items visible.
                                    if (mList.isEmpty()) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mStockList.setVisibility(View.GONE);
                                    } else {
                                        mLlNone.setVisibility(View.GONE);
                                        mStockList.setVisibility(View.VISIBLE);
                                        if (mAdapter == null) {
                                            // The adapter is created on the first non-empty result
                                            // after a reset. NO_DATA is set to false so the scroll
                                            // listener may request further pages.
                                            mAdapter = new StockAdapter(getContext(), 0);
                                            mAdapter.NO_DATA = false;
                                            mAdapter.setOnItemSelected(StockSelfTwoFragmet.this);
                                            mAdapter.setData(mList);
                                            mStockList.setAdapter(mAdapter);
                                        } else {
                                            // Later pages reuse the adapter, hand it the same list
                                            // again and redraw everything.
                                            mAdapter.setData(mList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    rollBackPage(show, requestPage);
                                    ToastUtil.ToastShort(getContext(), self.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                rollBackPage(show, requestPage);
                                ToastUtil.ToastShort(getContext(), "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Loading state and page are restored before the UI calls, and those
                            // calls are wrapped so an exception from them is only logged.
                            super.onError(call, response, e);
                            isLoading = false;
                            rollBackPage(show, requestPage);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(getContext(), "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers failures while encrypting or sending the request; the callbacks never run in
            // this case, so state is restored here.
            e.printStackTrace();
            isLoading = false;
            rollBackPage(show, requestPage);
        }

    }

    /**
     * Undoes the increment only for scroll-triggered loads (show false), and only if page still
     * equals the page that was requested. Example: a page 3 request fails while page is 3, so page
     * becomes 2 and the next scroll asks for 3 again. If a search has reset page to 1 in the
     * meantime, 1 != 3 and nothing changes.
     */
    private void rollBackPage(boolean show, int requestPage) {
        if (!show && page == requestPage) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and detaches the click listeners; the view fields must not be used
        // after this.
        unbinder.unbind();
    }

    /**
     * Built on first use and then reused, so every show and dismiss acts on one dialog per
     * fragment instance.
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
     * Reached through the binding's click listeners for tv_select_all and rl_confirm, and
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                if (mAdapter != null) {
                    // Toggles the selection. The first tap selects all in the adapter and sets
                    // IS_SELECT_ALL, the second clears both, and the label switches each time.
                    // Before any page has loaded, mAdapter is null and the tap does nothing.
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
                    ArrayList<String> selectData = mAdapter.getSelectData();
                    // A null selection shows a toast and stops. Otherwise the list goes to the
                    // confirm screen under "data", with "type" set to "0".
                    if (selectData == null) {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                        return;
                    }
                    System.out.println(selectData);
                    Intent intent = new Intent(getContext(), StockConfirmActivity.class);
                    intent.putExtra("data", selectData);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    ToastUtil.ToastShort(getContext(), "数据不能为空");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as a search, but it also empties the search box so page one is loaded without
        // a filter.
        if (isReloadData) {
            page = 1;
            if (mList != null)
                mList.clear();
            mAdapter = null;
            mPosBum = "";
            mEtSearch.setText("");
            // Cleared before loading so the reset runs once each time the flag is set.
            isReloadData = false;
            isSelectAll = false;
            mTvSelectAll.setText("批量选择");
            mTvSelectNum.setText("0");
            getData(true);
        }
    }

    @Override
    public void onSelected(int currentPosition) {
        // Shows the number the adapter passes as currentPosition; the resets write "0" into the
        // same label.
        mTvSelectNum.setText(currentPosition + "");
    }

}
