// Stand-in for the face SDK (com.facefr.activity): its settings screen, showing the licence state built in code.
package com.facefr.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.facefr.instance.SharedPrefCfgInstance;
import com.facefr.util.Check;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        String license = SharedPrefCfgInstance.getInstance().getProjectLicense();
        text.setText(Check.IsStringNULL(license) ? "人脸识别授权：未配置" : "人脸识别授权：已配置");
        setContentView(text);
    }
}
