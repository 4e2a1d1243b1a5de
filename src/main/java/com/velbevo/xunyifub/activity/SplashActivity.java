/*
 * Shows the app's version name and code, then after half a second either asks the user to accept a
 * service dialog or moves on to login or the main screen. A stored "service" flag of "0", which is
 * also the default when unset, brings up ServiceDialog. Confirming stores "1" and opens login;
 * cancelling just closes the splash. When the flag is already set, startToMain picks the next
 * screen from the stored login state and password. Confirm, cancel, the fallback and startToMain
 * all call finish(), so back does not return to the splash.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.MainActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.view.ServiceDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewUtils.inject(this);
        initView();
    }



    @Override
    public void initView() {
        TextView nowVersion = (TextView) this.findViewById(R.id.now_version);
        TextView nowCode = (TextView) this.findViewById(R.id.now_code);
        nowVersion.setText("版本名称：" + getVersionName(this));
        nowCode.setText("版本号：" + getVersionCode(this));
        // The Handler is created on the main thread, so the runnable runs there after 500 ms and
        // can safely show a dialog and start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                        // Only the exact string "0" shows the dialog; any other stored value goes
                        // straight to startToMain.
                        if(BaseApplication.getInstance().get("service","0").equals("0")){
                            try {
                                final ServiceDialog serviceDialog = new ServiceDialog(SplashActivity.this);
                                serviceDialog.setMessageListener(new ServiceDialog.MessageListener() {
                                    @Override
                                    public void confirm() {

                                        BaseApplication.getInstance().set("service","1");
                                        // After confirming, the user goes to login directly rather
                                        // than through startToMain, so a stored login state is not
                                        // used on this path.
                                        startActivity(new Intent(SplashActivity.this,LoginActivity.class));
                                        SplashActivity.this.finish();
                                    }

                                    @Override
                                    public void cancel() {
                                        SplashActivity.this.finish();
                                    }
                                });

                                serviceDialog.show();
                            }catch (Exception e){
                                startActivity(new Intent(SplashActivity.this,LoginActivity.class));
                                SplashActivity.this.finish();
                            }

                            // Returns here so that startToMain does not also run while the dialog
                            // is open.
                            return;
                        }
                startToMain();
            }
        }, 500);
    }

    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Concatenation turns a null versionName into the text "null"; if the package lookup
            // fails, the empty string is returned instead.
            version = packInfo.versionName + "";

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public String getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        String versionCode = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode + "";
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void startToMain() {
        intent = new Intent();
        // A logged-in user goes to the main screen unless the stored password equals the fixed
        // value 123456, in which case login is shown again; a user who is not logged in always
        // sees login.
        if (BaseApplication.get("isLogin", false)) {
            if (BaseApplication.get("password", "").equals("123456")) {
                intent.setClass(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            }
        } else {
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        // Finishing after the start keeps the splash off the back stack.
        finish();
    }

    @Override
    public void requestData(int requestType, String... strs) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject bodyJson, int requestType, String... strs) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
