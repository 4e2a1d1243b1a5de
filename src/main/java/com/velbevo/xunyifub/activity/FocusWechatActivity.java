/*
 * Shows a one-button screen that copies a fixed account name to the clipboard and then opens
 * another app by its launcher activity, so the user can paste the name there. onCreate wires both
 * click handlers. The BaseActivity hooks for requests, dialogs and input checks are left empty or
 * return defaults, since this screen sends no requests.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注微信号
 */
public class FocusWechatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_wechat);
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        topTitle.setText("关注微信号");

        findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //复制公众号
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copy happens before the launch, so the text stays on the clipboard even
                    // when the launch below fails.
                    clipboard.setText("示例公众号");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK lets the other app's launcher activity start in its own task
                    // instead of being stacked onto this screen's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no activity matches the component, meaning the app is not
                    // installed, so the user is told to download the client.
                    ToastUtil.ToastShort(getApplicationContext(), "请下载微信客户端");
                }
            }
        });

        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData(int what, String... args) throws Exception {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity mActivity, JSONObject jsonObjectRoot, int METHOD_TYPE_VOLLEY, String... msgId) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

}
