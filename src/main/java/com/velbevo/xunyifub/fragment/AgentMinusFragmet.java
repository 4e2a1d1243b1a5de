/*
 * Shows a fixed list of ManageAgentMinusBean data rows in a vertical RecyclerView, using a list
 * and a type that the host supplies. The host calls setData and setType. onCreateView then
 * inflates and binds the views, and onActivityCreated builds an AgentMinusAdapter from whatever
 * list and type are held at that moment.
 */
package com.velbevo.xunyifub.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.AgentMinusAdapter;
import com.velbevo.xunyifub.entity.ManageAgentMinusBean;

import java.util.List;

public class AgentMinusFragmet extends Fragment {
    @BindView(R.id.minus_list)
    RecyclerView mMinusList;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    Unbinder unbinder;
    /**
     * Supplied by the host through setData and handed to the adapter only once, in
     * onActivityCreated.
     */
    private List<ManageAgentMinusBean.ResponseBean.DataBean> mData;
    private boolean isViewCreated = false;
    private QMUITipDialog tipDialog;
    private List<ManageAgentMinusBean.ResponseBean.DataBean> mercData;
    /**
     * Passed to the adapter unchanged and stays 0 if setType is never called.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = View.inflate(getContext(), R.layout.layout_minus, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mData and type are read here, so setData and setType must run before this callback to
        // take effect; a null mData is passed to the adapter as it is.
        mMinusList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        AgentMinusAdapter adapter = new AgentMinusAdapter(getContext(), type);
        adapter.setData(mData);
        mMinusList.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Built lazily from the current context on first use and reused by every later call.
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
     * Only replaces the field; an adapter that already exists keeps the list it was given.
     */
    public void setData(List<ManageAgentMinusBean.ResponseBean.DataBean> data) {
        this.mData = data;

    }

    public void setType(int type) {
        this.type = type;
    }

}
