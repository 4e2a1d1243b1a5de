/*
 * Lets the user pick a province and then a city, and returns both to the caller. onCreate injects
 * the views and registers the activity in BaseApplication.activityList; initView shows the loading
 * dialog and calls requestData, which posts to one of two province-list endpoints with the user
 * token header. The success reply goes to the base class's handleResponse, and processBusinessWork
 * turns response.list into the list adapter. Tapping a row records that province and starts
 * CityListActivity for a result. When that screen returns OK, its city and county extras are
 * copied, with the province, into this activity's result, and the activity finishes.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.ProVinceAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省份列表
 */

public class ProvinceListActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();
    @ViewInject(R.id.listView)
    ListView listView;
    @ViewInject(R.id.top_title)
    TextView top_title;
    private ProVinceAdapter proVinceAdapter;
    /**
     * Filled by processBusinessWork; the list view's row positions index into it.
     */
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    /**
     * Saved on each row tap and returned with the city result: province holds the name and
     * provinceId the code.
     */
    private String province;
    private String provinceId;

    /**
     * ViewUtils.inject hooks this handler to the back button.
     */
    @OnClick(R.id.top_back_btn)
    private void toBack(View view) {
        this.finish();
    }

    @Override
    public Dialog getDialog() {
        // Created lazily and then reused, so the show in initView and the dismiss in the callbacks
        // act on the same dialog.
        if (this.dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    @Override
    public void processBusinessWork(Activity context, JSONObject path, int action, String... params) throws IOException, JSONException {
            // Expects the shape response.list; a missing key throws JSONException to the caller.
            provinceResponseDTOList = FastJsonUtils.getList(path.getJSONObject("response").getJSONArray("list").toString(), ProvinceResponseDTO.class);
            proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
            listView.setAdapter(proVinceAdapter);
    }

    @Override
    public void requestData(final int type, String... params) throws IOException {
        // An isMerc extra of 1 selects MercJoinProvice; when it is absent or has any other value,
        // proviceList is used.
        int isMerc = getIntent().getIntExtra("isMerc", 0);
        String url = URLManager.proviceList;
        if (isMerc == 1) {
            url = URLManager.MercJoinProvice;
        }
        RequestParams paramsOb = new RequestParams();
        AppLog.e(TAG, "params：" + url);
        // The token travels in the userToken header, and no other parameters are added here.
        paramsOb.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(paramsOb, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // The dialog is dismissed before the reply is handled, on success and failure
                // alike.
                getDialog().dismiss();
                handleResponse(ProvinceListActivity.this, arg0, type);
            }

            @Override
            public void onFailure(HttpException arg0, String message) {
                getDialog().dismiss();
                AppLog.i(TAG, message);
                // After a failure the list stays empty, and the user sees only this toast.
                Toast.makeText(ProvinceListActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initView() {
        top_title.setText("选择省份");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The name and code are held until CityListActivity returns, then added to this
                // activity's result.
                province = provinceResponseDTOList.get(position).getProvinceName();
                provinceId = provinceResponseDTOList.get(position).getProvinceCode();
                Intent intent1 = new Intent(ProvinceListActivity.this, CityListActivity.class);
                // The city screen receives only the province code, as proCode.
                intent1.putExtra("proCode", provinceResponseDTOList.get(position).getProvinceCode());
                startActivityForResult(intent1, URLManager.REQUEST_FROM_CITY);
            }
        });
        // Shown before the request; both request callbacks dismiss it.
        getDialog().show();
        try {
            requestData(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a city screen that was cancelled, leave this activity open for
        // another pick.
        if (requestCode == URLManager.REQUEST_FROM_CITY && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // Each city and county extra is copied only when present, so the caller gets just the
            // keys the city screen set.
            if (data.getStringExtra("county") != null)
                intent.putExtra("county", data.getStringExtra("county"));
            if (data.getStringExtra("countyId") != null)
                intent.putExtra("countyId", data.getStringExtra("countyId"));
            if (data.getStringExtra("city") != null)
                intent.putExtra("city", data.getStringExtra("city"));
            if (data.getStringExtra("cityID") != null)
                intent.putExtra("cityID", data.getStringExtra("cityID"));
            // The province name and code are always added, taken from the row tapped last.
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("province", province);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_list);
        // ViewUtils.inject fills the @ViewInject fields and hooks toBack; initView uses those
        // fields, so it runs afterwards.
        ViewUtils.inject(this);
        // Added to BaseApplication.activityList here and removed in onDestroy, so the list holds
        // this activity only until it is destroyed.
        BaseApplication.activityList.add(this);
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }
}
