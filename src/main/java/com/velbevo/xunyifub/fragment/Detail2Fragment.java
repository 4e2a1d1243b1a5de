/*
 * Shows the same activation-detail page as Detail1Fragment, on the same layout, but posts type
 * "type2" and loads only when the page becomes visible. onActivityCreated marks the view ready,
 * and setUserVisibleHint sends the request only when a visible hint arrives after that. The
 * isViewCreated flag links those two callbacks and is reset on the first load, so data loads once
 * per ready view rather than on every visibility change. Results go into the four
 * ButterKnife-bound views, and one lazily built loading dialog spans the request.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.PriceDetailAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.PriceDetailBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Detail2Fragment extends Fragment {

    /**
     * ButterKnife.bind sets these in onCreateView, and they are nulled by unbind in onDestroyView.
     */
    TextView mTotal;
    ExpandableListView mPriceList;
    LinearLayout mLlContent;
    LinearLayout mLlempty;
    

    Unbinder unbinder;

    private QMUITipDialog tipDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This reuses layout_detail1, so Detail2Fragment_ViewBinding looks up the same four ids as
        // the Detail1 binding.
        View view = View.inflate(getContext(), R.layout.layout_detail1, null);
        unbinder = ButterKnife.bind(this, view);


        // Returning true for group 0 consumes its tap so it never toggles; other groups use the
        // default toggle.
        mPriceList.setGroupIndicator(null);
        mPriceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return groupPosition==0;
            }
        });

        return view;
    }

    /**
     * onActivityCreated sets this flag, and the next visible hint clears it. Example: the activity
     * is created (true), then hint true loads and sets it to false. A later hint false followed by
     * true loads nothing until onActivityCreated runs again.
     */
    public boolean isViewCreated = false;//判断当前view是否创建成功
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //这个方法作用：你是否愿意看到当前的UI在屏幕上显示出来(你是否能够在屏幕上看到)
        //true:当前的UI愿意被用户看到
        if (isVisibleToUser && isViewCreated) {
            // The flag is cleared before the request is sent, so a repeated visible hint while the
            // call is pending cannot start a second one.
            isViewCreated = false;
           
            getTipDialog ().show ();

            // This is the same URL and agent-number parameter as Detail1Fragment; only the type
            // value differs.
            OkGo.post(URLManager.selectActivateDetail)
                    .params("agentNum", BaseApplication.get ( "user","" ))
                    .params("type","type2")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The dismissal comes before the view check, so the dialog closes even
                            // if the view was destroyed meanwhile.
                            getTipDialog ().dismiss ();
                            if (getView() == null) {
                                return;
                            }
                            System.out.println(s);
                            // JsonUtil.checkCode gates parsing; a failing body goes to an error
                            // dialog. After parsing, code "0000" fills the views, and any other
                            // code shows the empty panel with the server message.
                            if (JsonUtil.checkCode(s)){
                                PriceDetailBean detailBean = new Gson().fromJson(s, PriceDetailBean.class);
                                if (detailBean.getCode().equals("0000")){
                                    //结果返回成功
                                    mLlContent.setVisibility(View.VISIBLE);
                                    mLlempty.setVisibility(View.GONE);

                                    PriceDetailBean.ResponseBean response1 = detailBean.getResponse ();
                                    mTotal.setText(response1.getActivateTotal());

                                    List<PriceDetailBean.ResponseBean.ListBean> list = response1.getList();
                                    // A one-row placeholder holding only a fixed agent-number text
                                    // keeps the adapter from receiving an empty list.
                                    if (list.size()==0){
                                        PriceDetailBean.ResponseBean.ListBean listBean = new PriceDetailBean.ResponseBean.ListBean();
                                        listBean.setAgentNum("暂无下级代理");
                                        list.add(listBean);
                                    }
                                    PriceDetailAdapter adapter =new PriceDetailAdapter(getContext(),list,response1.getMercAc(),response1.getMercAc(),"",0);
                                    mPriceList.setAdapter(adapter);
                                    // Group 1 opens in code, while group 0's taps stay consumed by
                                    // the listener.
                                    mPriceList.expandGroup(1);
                                }else {
                                    mLlempty.setVisibility(View.VISIBLE);
                                    mLlContent.setVisibility(View.GONE);
                                    ToastUtil.ToastShort(getContext(),detailBean.getMsg());
                                }

                            }else {
                                ErrorDialogUtil.showDialog (getContext (), JsonUtil.getMsg(s));

                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only the dialog and a toast change here; the content and empty
                            // panels keep whatever visibility they had.
                            getTipDialog ().dismiss ();
                           
                            ToastUtil.ToastShort(getContext(),"服务器异常，请稍后再试！");
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This marks the view ready. The load itself waits for the next setUserVisibleHint(true).
        isViewCreated = true;
        
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views. A response arriving later stops at the getView() check in
        // onSuccess.
        unbinder.unbind();
    }

    /**
     * Creates the dialog from getContext() on the first call and reuses it afterwards, so the
     * first call must happen while the fragment is attached.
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
