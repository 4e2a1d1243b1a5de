/*
 * Lists the logged-in agent's batches. After the activity is created, it posts the agent number
 * with flag "1" to the examine-info URL. For each returned batch it appends a header text and an
 * expandable list of card and amount rows to a bound container, or shows a "none" panel when no
 * batch comes back. Screen metrics are read before the request, so the callback can size the
 * container to the display height. Views are bound in onCreateView and released in onDestroyView.
 * The loading dialog is built on first use and shared by both callbacks and onDestroyView.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.SearchAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.Forget_Bean;
import com.velbevo.xunyifub.entity.SearchBean;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.CustomExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DiaoDanFragmet extends Fragment {


    /**
     * The first getTipDialog call creates this dialog, and both callbacks and onDestroyView reuse
     * it.
     */
    private QMUITipDialog tipDialog;
    /**
     * ButterKnife binds these in onCreateView and nulls them in onDestroyView. mLl_content
     * receives all the views built from the response.
     */
    LinearLayout mLl_content;
    LinearLayout mLl_none;
    ScrollView mScroll_content;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.layout_search, null);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    /**
     * onActivityCreated fills this before the request starts, and onSuccess later reads
     * heightPixels from it.
     */
    private DisplayMetrics dm;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dm = new DisplayMetrics();
        // This copies the default display's size, in pixels, into dm.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getTipDialog().show();

        OkGo.post(URLManager.selectExaminrInfo)
                .params("agentNum", BaseApplication.get("user", ""))
                .params("flag", "1")
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog is dismissed before the checks, so it closes even when the
                        // fragment has lost its view or its context.
                        getTipDialog().dismiss();
                        // The callback can outlive the view or the attachment, and every step
                        // below needs both getContext() and the bound views.
                        if (getView() == null || getContext() == null) {
                            return;
                        }
                        SearchBean searchBean = new Gson().fromJson(s, SearchBean.class);
                        // The body goes straight to Gson. On code "0000" the batch list drives the
                        // panels; any other code only shows the server message as a toast.
                        if (searchBean.getCode().equals("0000")) {
                            //返回成功
                            List<SearchBean.ResponseBean> response1 = searchBean.getResponse();
                            // An empty batch list shows the none panel and hides the scroll view,
                            // and nothing is added to mLl_content.
                            if (response1.size() == 0) {
                                mLl_none.setVisibility(View.VISIBLE);
                                mScroll_content.setVisibility(View.GONE);
                            } else {

                                mLl_none.setVisibility(View.GONE);
                                mScroll_content.setVisibility(View.VISIBLE);


                                // Each batch appends two children to mLl_content, in order: a
                                // header TextView and its list. Example: batches with 3 and 1
                                // entries append a header, a 3-group list, a header and a 1-group
                                // list.
                                for (int i = 0; i < response1.size(); i++) {
                                    TextView textView_batch = new TextView(getContext());
                                    // setTextSize with a plain float uses sp units, while the
                                    // margins set below are raw pixels.
                                    textView_batch.setTextSize(13);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.leftMargin = 20;
                                    params.topMargin = 20;
                                    params.bottomMargin = 10;
                                    textView_batch.setLayoutParams(params);
                                    textView_batch.setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.main_content));
                                    textView_batch.setText("批次号 " + response1.get(i).getBatchNum());
                                    mLl_content.addView(textView_batch);

                                    // Each entry becomes one group in parent, a Forget_Bean
                                    // carrying its card number and amount. hashMap maps that group
                                    // object to a one-element child list holding the whole entry,
                                    // so every group has exactly one child.
                                    HashMap hashMap = new HashMap<>();
                                    List<SearchBean.ResponseBean.ListBean> list = response1.get(i).getList();
                                    ArrayList parent = new ArrayList<>();
                                    for (int j = 0; j < list.size(); j++) {
                                        Forget_Bean bean = new Forget_Bean();
                                        bean.setCard(list.get(j).getCardNo());
                                        bean.setMoney(list.get(j).getTransAmount());
                                        parent.add(bean);

                                        ArrayList<SearchBean.ResponseBean.ListBean> child = new ArrayList<>();
                                        child.add(list.get(j));
                                        // parent grows by one on each pass, so parent.get(j) is
                                        // the bean added just above.
                                        hashMap.put(parent.get(j), child);
                                    }

                                    // Each batch gets its own list with dividers and the group
                                    // indicator removed.
                                    CustomExpandableListView mlist = new CustomExpandableListView(getContext());
                                    mlist.setDividerHeight(0);
                                    mlist.setDivider(null);
                                    mlist.setGroupIndicator(null);
                                    SearchAdapter adapter = new SearchAdapter(getContext());
                                    // The adapter receives the group-to-children map first and
                                    // then the ordered group list.
                                    adapter.setParent(hashMap);
                                    adapter.setList(parent);
                                    mlist.setAdapter(adapter);
                                    // Only the first group of each batch is opened, with
                                    // animation.
                                    mlist.expandGroup(0,true);

                                    mLl_content.addView(mlist);
                                }

                                // These layout params are applied once, after all batches are
                                // added. Width is MATCH_PARENT, height is replaced by the display
                                // height from dm, and each side gets a 20-pixel margin. Example:
                                // on a 1920-pixel-high display the container becomes 1920 pixels
                                // tall, whatever its content.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                params.height = dm.heightPixels;
                                params.leftMargin = 20;
                                params.rightMargin = 20;
                                params.topMargin = 20;
                                params.bottomMargin = 20;

                                mLl_content.setLayoutParams(params);
                                mLl_content.requestLayout();

                            }
                        } else {

                            // A non-"0000" code leaves both panels as they were and only shows the
                            // server message.
                            ToastUtil.ToastShort( getContext(), searchBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        // getContext() is checked because the toast needs a context and the
                        // fragment may already be detached.
                        if (getContext() == null) {
                            return;
                        }

                        ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view is torn down, which covers a request still
        // pending. The null check skips it when no dialog was ever built.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the dialog with getContext() on the first call, so that call must happen while the
     * fragment is attached.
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
}
