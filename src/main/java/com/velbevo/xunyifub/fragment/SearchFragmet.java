/*
 * When the activity is created, posts the agent number with flag "0" to
 * URLManager.selectExaminrInfo and renders the reply. Each batch in the reply becomes a header
 * TextView plus an expanded CustomExpandableListView. A SearchAdapter fills that list, with one
 * group per record and that record as its only child. The views are appended to mLl_content, and
 * an empty reply shows mLl_none instead. Both callbacks close the shared loading dialog and stop
 * if the view has been destroyed.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.SearchAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.Forget_Bean;
import com.velbevo.xunyifub.entity.SearchBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.CustomExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchFragmet extends Fragment {

    @BindView(R.id.ll_content)
    LinearLayout mLl_content;
    @BindView(R.id.ll_none)
    LinearLayout mLl_none;
    @BindView(R.id.scroll_content)
    ScrollView mScroll_content;
    Unbinder unbinder;

    /**
     * Filled in onActivityCreated and read by the success callback to size mLl_content to the
     * display height.
     */
    private DisplayMetrics dm;
    private QMUITipDialog tipDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the inflater and container arguments are not used.
        View view = View.inflate(getContext(), R.layout.layout_search, null);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dm = new DisplayMetrics();
        //取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getTipDialog().show();
        // Sent as plain form parameters, and the reply is parsed directly, with no Des3Util step.
        PostRequest stringPostRequest = OkGo.post(URLManager.selectExaminrInfo)
                .params("agentNum", BaseApplication.get("user", ""))
                .params("flag", "0")
                .params("telephone", "android");
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed before the view check, so the dialog also closes when the view is
                // gone.
                getTipDialog().dismiss();
                // getView is null after onDestroyView, whose unbind has nulled the bound layouts,
                // so the callback stops here.
                if (getView() == null) {
                    return;
                }
                System.out.println(s);
                // JsonUtil.checkCode is applied to the raw response body.
                if (!JsonUtil.checkCode(s)) {
                    ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                    return;
                }
                SearchBean searchBean = new Gson().fromJson(s, SearchBean.class);
                if (searchBean.getCode().equals("0000")) {
                    List<SearchBean.ResponseBean> response1 = searchBean.getResponse();
                    // A reply with zero batches hides the scroll area and shows the empty layout.
                    if (response1.size() == 0) {
                        mLl_none.setVisibility(View.VISIBLE);
                        mScroll_content.setVisibility(View.GONE);
                    } else {
                        mLl_none.setVisibility(View.GONE);
                        mScroll_content.setVisibility(View.VISIBLE);
                        for (int m = 0; m < response1.size(); m++) {
                            // 列表
                            HashMap<Forget_Bean, List<SearchBean.ResponseBean.ListBean>> parentMap = new HashMap<>();
                            // 组文字
                            TextView textView = new TextView(getContext());
                            textView.setTextSize(13);
                            LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Margins are raw pixels, so 20 stays 20 px at any screen density.
                            tParams.leftMargin = 20;
                            tParams.topMargin = 12;
                            tParams.bottomMargin = 2;
                            textView.setLayoutParams(tParams);
                            textView.setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.main_content));
                            textView.setText("批次号：" + response1.get(m).getBatchNum());
                            mLl_content.addView(textView);
                            // list列表信息
                            List<SearchBean.ResponseBean.ListBean> list = response1.get(m).getList();
                            ArrayList<Forget_Bean> fList = new ArrayList<>();
                            // One Forget_Bean, holding card number and amount, is built per
                            // record. fList.get(i) is the bean just added, so group order follows
                            // record order.
                            for (int i = 0; i < list.size(); i++) {
                                Forget_Bean forget_bean = new Forget_Bean();
                                forget_bean.setCard(list.get(i).getCardNo());
                                forget_bean.setMoney(list.get(i).getTransAmount());
                                fList.add(forget_bean);
                                ArrayList<SearchBean.ResponseBean.ListBean> childList = new ArrayList<>();
                                childList.add(list.get(i));
                                parentMap.put(fList.get(i), childList);
                            }
                            CustomExpandableListView expandableListView_record = new CustomExpandableListView(getContext());
                            expandableListView_record.setDividerHeight(0);
                            expandableListView_record.setDivider(null);
                            expandableListView_record.setGroupIndicator(null);
                            SearchAdapter searchAdapter = new SearchAdapter(getContext());
                            searchAdapter.setParent(parentMap);
                            searchAdapter.setList(fList);
                            expandableListView_record.setAdapter(searchAdapter);
                            // Only the first group of each batch opens expanded, with animation.
                            expandableListView_record.expandGroup(0, true);
                            mLl_content.addView(expandableListView_record);
                        }
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        // The content is given the full display height in pixels, with 20 px
                        // margins on every side.
                        layoutParams.height = dm.heightPixels;
                        layoutParams.setMargins(20, 20, 20, 20);
                        mLl_content.setLayoutParams(layoutParams);
                        mLl_content.requestLayout();
                    }
                } else {
                    // A code other than "0000" shows the server's msg, and the layouts stay
                    // untouched.
                    ToastUtil.ToastShort(getContext(), searchBean.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTipDialog().dismiss();
                if (getView() == null) {
                    return;
                }
                ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解绑
        unbinder.unbind();
    }

    /**
     * Builds one loading dialog on first use and reuses it afterwards; the first call needs a
     * non-null context.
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
