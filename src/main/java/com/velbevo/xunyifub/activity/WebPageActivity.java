/*
 * Shows a web page in a ProgressWebView, using the URL, the title and an optional title bar passed
 * as intent extras. initView turns on JavaScript and DOM storage, turns off the cache and loads
 * the URL once. The back icon steps through the page history before closing, while the close icon
 * and the system back key close the screen at once. The data-loading hooks inherited from
 * BaseActivity do nothing here.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.view.ProgressWebView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageActivity extends BaseActivity {
    @ViewInject(R.id.webView)
    ProgressWebView webView;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.title_layout)
    RelativeLayout title_layout;
    private String TAG = getClass().getSimpleName();

    private String url;
    private String titleStr;
    private boolean hasNavigationHead = false;
    @ViewInject(R.id.iv_close)
    ImageView iv_close;

    @OnClick(R.id.back)
    private void toBack(View view) {
        // Moves back through the WebView history first and closes the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ViewUtils.inject(this);
        url = getIntent().getStringExtra("url");
        titleStr = getIntent().getStringExtra("title");
        // Without a "head" extra the title bar is shown, because the default is true.
        hasNavigationHead = getIntent().getBooleanExtra("head",true);
        initView();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initView() {

        if (hasNavigationHead) {
            title_layout.setVisibility(View.VISIBLE);
        } else {
            title_layout.setVisibility(View.GONE);
        }
        title.setText(titleStr);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setLoadWithOverviewMode(true);
        // url comes straight from the intent extra and is loaded as given.
        webView.loadUrl(url);

        AppLog.i(TAG, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCookies(this);
    }

    public static void clearCookies(Context context) {
    }

    @Override
    public boolean filter() {
        // Returns false and starts no request, since this screen loads nothing through
        // requestData.
        return false;
    }

    @Override
    public void requestData(int type, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity action, JSONObject jsonObject, int type, String... params) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Unlike the back icon, the system back key skips the WebView history and leaves the
        // screen directly.
        super.onBackPressed();
        finish();
    }
}
