/*
 * Shows an agent's activation detail. After the host activity is created, it posts the logged-in
 * agent number with type "type1" to the activation-detail URL. It then fills a total text and an
 * expandable price list, or switches to an empty panel on a failure code or network error.
 * onCreateView must run first, because it binds the four view fields through ButterKnife that the
 * callbacks later write into. One loading dialog, built on first use, is shared by both request
 * callbacks and onDestroyView.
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

public class Detail1Fragment extends Fragment {

    /**
     * ButterKnife.bind fills these four views in onCreateView, and unbind sets them back to null
     * in onDestroyView, so they are only usable between those two calls.
     */
    TextView mTotal;
    ExpandableListView mPriceList;
    LinearLayout mLlContent;
    LinearLayout mLlempty;
    

    /**
     * This is the handle returned by ButterKnife.bind, and onDestroyView calls unbind on it. The
     * binding clears its own target on the first unbind, so a second unbind on the same handle
     * throws.
     */
    Unbinder unbinder;

    /**
     * The first getTipDialog call creates this dialog, and every later show and dismiss reuses the
     * same instance.
     */
    private QMUITipDialog tipDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so the XML layout_* attributes of the root
        // are not resolved against container here.
        View view = View.inflate(getContext(), R.layout.layout_detail1, null);
        unbinder = ButterKnife.bind(this, view);


        // Removing the group indicator hides the default arrow. The listener returns true only for
        // group 0, which consumes that group's tap so tapping cannot toggle it. Every other group
        // returns false and keeps the default expand and collapse behaviour.
        mPriceList.setGroupIndicator(null);
        mPriceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return groupPosition==0;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       
        // Shown before the request starts. onSuccess, onError or onDestroyView dismisses it, so
        // every path closes it.
        getTipDialog ().show ();

        // The request is sent once each time the activity-created callback runs.
        // BaseApplication.get supplies the agent number with an empty-string default. The "type1"
        // value is what separates this page from Detail2Fragment, which posts "type2" to the same
        // URL.
        OkGo.post(URLManager.selectActivateDetail)
                .params("agentNum", BaseApplication.get ( "user","" ))
                .params("type","type1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response can arrive after onDestroyView has nulled the bound views
                        // and already dismissed the dialog. Returning when there is no view keeps
                        // the callback away from those null fields.
                        if (getView() == null) return;
                        getTipDialog ().dismiss ();
                        System.out.println(s);
                        // JsonUtil.checkCode decides whether the body is parsed at all; otherwise
                        // an error dialog shows JsonUtil.getMsg(s). After parsing, only code
                        // "0000" fills the list. Any other code shows the empty panel plus the
                        // server message as a toast.
                        if (JsonUtil.checkCode(s)){
                            PriceDetailBean detailBean = new Gson().fromJson(s, PriceDetailBean.class);
                            if (detailBean.getCode().equals("0000")){
                                //结果返回成功
                                mLlContent.setVisibility(View.VISIBLE);
                                mLlempty.setVisibility(View.GONE);

                                PriceDetailBean.ResponseBean response1 = detailBean.getResponse ();
                                mTotal.setText(response1.getActivateTotal());

                                List<PriceDetailBean.ResponseBean.ListBean> list = response1.getList();
                                // An empty list gets one placeholder row whose only value is a
                                // fixed agent-number text, so the adapter receives at least one
                                // item.
                                if (list.size()==0){
                                    PriceDetailBean.ResponseBean.ListBean listBean = new PriceDetailBean.ResponseBean.ListBean();
                                    listBean.setAgentNum("暂无下级代理");
                                    list.add(listBean);
                                }
                                PriceDetailAdapter adapter =new PriceDetailAdapter(getContext(),list,response1.getMercAc(),response1.getMercAc(),"",0);
                                mPriceList.setAdapter(adapter);
                                // Group 1 is opened in code. Group 0 is left as the adapter draws
                                // it, and its taps are consumed by the listener set in
                                // onCreateView.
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
                        if (getView() == null) return;
                        getTipDialog ().dismiss ();
                        // A network failure hides the content panel and shows the empty panel, the
                        // same as a non-"0000" code, but with a fixed toast text.
                        mLlContent.setVisibility(View.GONE);
                        mLlempty.setVisibility(View.VISIBLE);
                        ToastUtil.ToastShort(getContext(),"服务器异常，请稍后再试！");
                    }
                });
        
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This dismissal covers a request still in flight when the view goes away. The null check
        // skips it when getTipDialog was never called.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        unbinder.unbind();
    }

    /**
     * Builds the loading dialog from getContext() on the first call and returns the same one after
     * that, so the first call must happen while the fragment is attached.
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
