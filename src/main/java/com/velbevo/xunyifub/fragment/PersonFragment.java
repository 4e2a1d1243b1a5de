/*
 * Builds the profile tab from person_fragment: two text views for the stored name and agent
 * number, plus six clickable entries that share one onClick. showInfo reads BaseApplication
 * storage each time the page resumes or becomes the visible tab, and does nothing once the view is
 * gone. Five entries open their own activity, while log-out clears the login flag, finishes
 * activities through BaseApplication and opens LoginActivity.
 */
package com.velbevo.xunyifub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ChangePwdCodeActivity;
import com.velbevo.xunyifub.activity.FocusWechatActivity;
import com.velbevo.xunyifub.activity.HelpActivity;
import com.velbevo.xunyifub.activity.LoginActivity;
import com.velbevo.xunyifub.activity.PersonalInforActivity;
import com.velbevo.xunyifub.activity.SysMsgActivity;

/**
 * 我的: the agent's name and number, the person-centre entries and log-out.
 */
public class PersonFragment extends Fragment implements View.OnClickListener {
    TextView mTvName;
    TextView mTvNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.person_fragment, null);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        // Each id here needs a case in onClick; if one is missing from the layout, findViewById
        // returns null and this loop throws.
        int[] ids = {R.id.ll_person_info, R.id.ll_change_pwd, R.id.ll_help, R.id.ll_sys_msg, R.id.ll_wechat, R.id.btn_logout};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored values on every resume, in addition to when the tab becomes visible.
        showInfo();
    }

    /**
     * MainActivity stores the profile after this page is built, so it is shown again when the tab
     * is opened.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showInfo();
        }
    }

    private void showInfo() {
        // setUserVisibleHint can arrive before onCreateView or after onDestroyView, when these
        // views are null; returning early then avoids a NullPointerException.
        if (mTvName == null) {
            return;
        }
        mTvName.setText(BaseApplication.get("name", ""));
        // Falls back to the stored "user" value when "num" is absent; for example, with no num and
        // a user of A1, the label is followed by A1.
        mTvNum.setText("代理商编号：" + BaseApplication.get("num", BaseApplication.get("user", "")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_person_info:
                startActivity(new Intent(getContext(), PersonalInforActivity.class));
                break;
            case R.id.ll_change_pwd:
                startActivity(new Intent(getContext(), ChangePwdCodeActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.ll_sys_msg:
                startActivity(new Intent(getContext(), SysMsgActivity.class));
                break;
            case R.id.ll_wechat:
                startActivity(new Intent(getContext(), FocusWechatActivity.class));
                break;
            case R.id.btn_logout:
                // Clears the stored login flag, then closes activities through BaseApplication and
                // starts LoginActivity before this activity finishes.
                BaseApplication.set("isLogin", false);
                BaseApplication.finishActivity();
                startActivity(new Intent(getContext(), LoginActivity.class));
                // finish runs after startActivity, so the login screen is launched while this
                // activity's context is still live.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that showInfo's null check sees the view as gone.
        mTvName = null;
        mTvNum = null;
    }
}
