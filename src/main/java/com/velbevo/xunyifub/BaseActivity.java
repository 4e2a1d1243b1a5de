/*
 * Base for the app's screens. onCreate stores the activity as mContext. getTipDialog lazily builds
 * one loading dialog per screen, and onDestroy dismisses it. handleResponse turns a raw HTTP reply
 * into a call to processBusinessWork, the session prompt or an error dialog. Of the abstract
 * methods, only processBusinessWork is called in this class; the rest are left to subclasses and
 * their callers.
 */
package com.velbevo.xunyifub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.lidroid.xutils.http.ResponseInfo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The screens' base: the context, the loading tip, and the reply handling that leads to
 * processBusinessWork. Each screen calls initView itself once its views are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate has run, then the activity itself, so subclasses can pass it wherever an
     * Activity is needed.
     */
    protected Activity mContext;
    protected Dialog dialog;
    /**
     * Resolved from the runtime class, so each subclass logs under its own simple name rather than
     * BaseActivity.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Built on the first getTipDialog call and reused after that; stays null if the screen never
     * asks for it.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // Dismisses only a dialog that was actually built, so the loading tip's window does not
        // outlive the screen.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    public abstract void initView();

    public abstract void requestData(int type, String... params) throws Exception;

    public abstract void processBusinessWork(Activity activity, JSONObject json, int type, String... params) throws IOException, JSONException;

    public abstract boolean filter();

    public abstract Dialog getDialog();

    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            // With both flags off, neither a touch outside nor the back key closes the loading
            // tip, so whoever shows it must dismiss it.
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }

    public void showErr(QMUITipDialog tipDialog) {
        // Dismisses the dialog passed in, which need not be the cached one; a null argument throws
        // here.
        tipDialog.dismiss();
        ToastUtil.ToastShort(this, "服务器异常");
    }

    /**
     * "0000" goes on to processBusinessWork, "A0798" (session expired) to the login prompt, any
     * other code shows the server's message.
     */
    public void handleResponse(Activity activity, ResponseInfo<String> responseInfo, int type) {
        // An empty or null body is reported as a server error without any attempt to parse it.
        if (TextUtils.isEmpty(responseInfo.result)) {
            ToastUtil.ToastShort(activity, "服务器异常");
            return;
        }
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // optString yields an empty string when the reply has no code, which falls through to
            // the error-dialog branch.
            String code = json.optString("code");
            if ("0000".equals(code)) {
                // No params are passed on, so processBusinessWork receives an empty params array
                // for replies routed through here.
                processBusinessWork(activity, json, type);
            } else if ("A0798".equals(code)) {
                DialogUtils.sessionUnable(activity);
            } else {
                ErrorDialogUtil.showAlertDialog(activity, json.optString("msg"));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ToastUtil.ToastShort(activity, "服务器异常");
        }
    }

    /**
     * The area that ProvinceListActivity hands back: its names and its ids, each joined by "-"
     * from the province down to the city and county where they were picked.
     */
    protected static String[] pickedArea(Intent data) {
        // The province and provinceId extras must be present, because a StringBuilder cannot start
        // from null. Example: province A, provinceId 1, city B, cityID 2 and no county gives
        // ["A-B", "1-2"].
        StringBuilder address = new StringBuilder(data.getStringExtra("province"));
        StringBuilder ids = new StringBuilder(data.getStringExtra("provinceId"));
        if (data.getStringExtra("city") != null) {
            address.append("-").append(data.getStringExtra("city"));
            ids.append("-").append(data.getStringExtra("cityID"));
        }
        // Checked independently of the city, so a county with no city is joined straight after the
        // province.
        if (data.getStringExtra("county") != null) {
            address.append("-").append(data.getStringExtra("county"));
            ids.append("-").append(data.getStringExtra("countyId"));
        }
        return new String[]{address.toString(), ids.toString()};
    }
}
