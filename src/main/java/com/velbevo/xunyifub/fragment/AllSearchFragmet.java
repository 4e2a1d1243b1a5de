/*
 * Shows merchant records from one paged POST endpoint, either browsed and appended page by page or
 * searched, with search results replacing the list. Each request packs the agent number, page,
 * trimmed search text and type into JSON, encrypts it with Des3Util as requestData, then decrypts
 * responseData into a CollectSearchBean where code "0000" means success. The type decides when
 * loading starts: type 1 in onActivityCreated, other types on first becoming visible once the view
 * exists, and type 2 again on resume when the static isLoad flag is set. Both load paths write
 * into the same mList that the adapter shows.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AllSearchAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.CollectSearchBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AllSearchFragmet extends Fragment {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.all_list)
    RecyclerView mAllList;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    Unbinder unbinder;
    /**
     * Created by the first successful response that reaches the adapter step, then reused through
     * setData and notifyDataSetChanged.
     */
    private AllSearchAdapter mAdapter;
    /**
     * Single backing list for the adapter: getData() appends to it, getData(int) replaces its
     * contents, and text edits and type-2 resumes clear it.
     */
    private List<CollectSearchBean.ResponseBean> mList = new ArrayList<>();
    /**
     * Set true once onActivityCreated has run; setUserVisibleHint resets it, so the
     * visibility-triggered load runs at most once per onActivityCreated.
     */
    public boolean isViewCreated = false;
    private int type = 0;
    /**
     * Static, so one set flag is seen by every instance; the first type-2 instance to resume
     * resets it to false.
     */
    public static boolean isLoad;
    /**
     * Page sent by getData(). It starts at 1, moves up on scroll-to-end, and moves back when a
     * page beyond 1 fails.
     */
    private int page = 1;
    /**
     * Page sent by getData(int); it is moved in step with page on every scroll, reset and
     * rollback.
     */
    private int searchPage = 1;
    /**
     * Stops further scroll-triggered loads until the current getData() request ends in success,
     * error or an exception while building the request.
     */
    private boolean isLoadingMore = false;
    private QMUITipDialog tipDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied.
        View view = View.inflate(getContext(), R.layout.layout_all_search, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint after onActivityCreated loads, and type 1 is skipped because
        // it already loaded there; a hint that arrives before the view exists finds isViewCreated
        // false and loads nothing.
        if (isVisibleToUser) {
            if (isViewCreated) {
                isViewCreated = false;
                if (type != 1) {
                    getData();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is asynchronous, so its response arrives after the layout manager below has
        // been set.
        if (type == 1) {
            getData();
        }
        isViewCreated = true;
        mAllList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAllList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                // Paging is checked only when scrolling stops, not on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load the next page once the last item is visible
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // Loads the next page only when the list overflows the screen, its last item
                    // is visible and no load is in flight. For example, 20 items with 8 on screen
                    // and last visible position 19 give 19 >= 19 and 20 > 8, so page goes to 2.
                    // With 5 items all on screen, 5 > 5 fails and no further page is requested.
                    if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount() && !isLoadingMore) {
                        isLoadingMore = true;
                        page++;
                        searchPage ++;
                        getData();
                    }

                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including each keystroke, resets both pages and empties the shown list
                // without fetching; rows return only after the search action or another load.
                page = 1;
                searchPage = 1;
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads through getData(int), which replaces the list rather than
                // appending to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    searchPage = 1;

                    getData(1);
                }
                // Returning false lets the default editor-action handling still run.
                return false;
            }
        });
    }

    private void getData() {
        // The loading dialog is shown only for the first page; appended pages load without it.
        if (page == 1) {
            getTipDialog().show();
        }
        Map<String, Object> map = new HashMap<>();
        // The agent number is read from BaseApplication storage under "num", with an empty string
        // as the default.
        map.put("agentNum", BaseApplication.get("num", ""));
        String searchData = mEtSearch.getText().toString().trim();
        map.put("page", page + "");
        map.put("searchValue", searchData);
        map.put("type", "" + type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        System.out.println(json);
        try {
            // Encoding can throw; the catch below clears isLoadingMore so that a later scroll can
            // try again.
            PostRequest request = OkGo.post(URLManager.getAggregationPmsMerchantList)
                    .params("requestData", Des3Util.encode(json));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    // Cleared before parsing, so a bad response body does not leave paging
                    // blocked.
                    isLoadingMore = false;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String str = Des3Util.decode(jsonObject.getString("responseData"));
                        LogUtils.d(str);
                        CollectSearchBean allMessageBean = new Gson().fromJson(str, CollectSearchBean.class);
                        // A null code or a null response list throws inside this try and is only
                        // printed, which leaves mList unchanged.
                        if (allMessageBean.getCode().equals("0000")) {
                            List<CollectSearchBean.ResponseBean> allSearchList = allMessageBean.getResponse();
                            // Results are appended, so mList holds every page fetched since the
                            // last reset.
                            mList.addAll(allSearchList);
                            // Emptiness is judged on the whole accumulated list, so an empty later
                            // page keeps the existing rows on screen.
                            if (mList.isEmpty()) {
                                mLlNone.setVisibility(View.VISIBLE);
                                mAllList.setVisibility(View.GONE);
                            } else {
                                mLlNone.setVisibility(View.GONE);
                                mAllList.setVisibility(View.VISIBLE);
                                if (mAdapter == null) {
                                    mAdapter = new AllSearchAdapter(getContext());
                                    mAdapter.setData(mList);
                                    mAdapter.setType(type);
                                    mAllList.setAdapter(mAdapter);
                                } else {
                                    mAdapter.setData(mList);
                                    mAdapter.notifyDataSetChanged();
                                }


                            }

                        } else {
                            // A rejected page beyond the first is stepped back so the next scroll
                            // asks for it again; page 1 stays at 1.
                            if (page > 1) {
                                page--;
                                searchPage--;
                            }
                            ToastUtil.ToastShort(getContext(), allMessageBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    isLoadingMore = false;
                    // Same rollback as a rejected code, so a failed network call does not skip a
                    // page.
                    if (page > 1) {
                        page--;
                        searchPage--;
                    }
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                    getTipDialog().dismiss();
                }
            });
        } catch (Exception e) {
            isLoadingMore = false;
            e.printStackTrace();
        }
    }

    private void getData(int i) {
        // Shows the dialog on every call, unlike getData(), which shows it only for page 1.
        getTipDialog().show();

        Map<String, Object> map = new HashMap<>();
        System.out.println(searchPage);
        map.put("agentNum", BaseApplication.get("num", ""));
        String searchData = mEtSearch.getText().toString().trim();
        // Sends searchPage rather than page; the search action sets both to 1 before calling.
        map.put("page", searchPage + "");
        map.put("searchValue", searchData);
        map.put("type", "" + type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            PostRequest request = OkGo.post(URLManager.getAggregationPmsMerchantList)
                    .params("requestData", Des3Util.encode(json));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d(s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String str = Des3Util.decode(jsonObject.getString("responseData"));
                        CollectSearchBean allMessageBean = new Gson().fromJson(str, CollectSearchBean.class);
                        if (allMessageBean.getCode().equals("0000")) {
                            List<CollectSearchBean.ResponseBean> allSearchList = allMessageBean.getResponse();
                            // Cleared before adding, so only this response is shown; an empty
                            // result shows ll_none and hides the list.
                            mList.clear();
                            mList.addAll(allSearchList);
                            mLlNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                            mAllList.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                            // Unlike getData(), this path creates the adapter even when the result
                            // is empty.
                            if (mAdapter == null) {
                                mAdapter = new AllSearchAdapter(getContext());
                                mAdapter.setData(mList);
                                mAdapter.setType(type);
                                mAllList.setAdapter(mAdapter);
                            } else {
                                mAdapter.setData(mList);
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // On this path no page is rolled back and isLoadingMore is not
                            // touched.
                            ToastUtil.ToastShort(getContext(), allMessageBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                    getTipDialog().dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling this unbinder a second time throws.
        unbinder.unbind();
    }

    /**
     * Built lazily from the current context on first use and shared by both load paths for showing
     * and dismissing.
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
     * Set by the host; it controls when loading starts and is sent as the request's type value.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved type replaces the default, so the load timing survives a
        // configuration change.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only type 2 reacts to isLoad. The flag is reset after the request starts, so one set
        // flag causes one reload.
        if (type == 2) {
            if (isLoad) {
                page = 1;
                searchPage = 1;
                if (mList != null) {
                    // Cleared before the fetch, but the adapter is not notified until the response
                    // arrives.
                    mList.clear();
                }

                getData();
                isLoad = false;
            }
        }
    }
}
