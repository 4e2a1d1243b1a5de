/*
 * Lets the user pick a city, and then a county if the city has any, within the province whose code
 * arrives in the "proCode" intent extra, and returns the choice as an activity result. initView
 * starts the city request. Tapping a city stores its name and code in fields and starts the county
 * request, which reads that stored code. Both requests go through requestData, and
 * processBusinessWork parses each response using the same type code. An empty county list finishes
 * at once with only the city; otherwise a dialog lists the counties, and a tap returns city and
 * county together.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.velbevo.xunyifub.adapter.CityAdapter;
import com.velbevo.xunyifub.adapter.CountyAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
import com.velbevo.xunyifub.entity.CountyResponseBean;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListActivity extends BaseActivity {

    @ViewInject(R.id.listView)
    ListView listView;
    @ViewInject(R.id.top_title)
    TextView top_title;

    /**
     * Filled by processBusinessWork. Each adapter is built from one of these lists, so a clicked
     * list position indexes straight into it.
     */
    private List<CityResponseDTO> cityResponseDTOList;
    private List<CountyResponseBean> countyResponseBeanList;

    private CityAdapter cityAdapter;
    private CountyAdapter countyAdapter;

    /**
     * Province code taken from the launching intent and sent with the city request.
     */
    private String proCode;
    private String TAG = getClass().getSimpleName();
    /**
     * city and cityID are set when a city is tapped, then read by the county request and by both
     * result intents.
     */
    private String city;
    private String cityID;
    private String county;
    private String countyId;

    /**
     * Request type codes passed into requestData and on to processBusinessWork, where they choose
     * both the URL and the parsing branch.
     */
    private int GET_CITY = 0;
    private int GET_COUNTY = 1;

    @OnClick(R.id.backImg)
    private void toBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ViewUtils.inject(this);
        // Registered in the application-wide activity list; onDestroy removes it again.
        BaseApplication.activityList.add(this);
        initView();
    }

    @Override
    public void initView() {
        proCode = getIntent().getStringExtra("proCode");

        top_title.setText("选择城市");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These fields must be set before requestData(GET_COUNTY) runs, because that
                // request reads cityID.
                city = cityResponseDTOList.get(position).getName();
                cityID = cityResponseDTOList.get(position).getCityCode();

                // 获取县级数据
                getDialog().show();
                try {
                    requestData(GET_COUNTY);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        // The loading dialog is shown before each request and dismissed in both the success and
        // failure callbacks.
        getDialog().show();
        // 获取市级数据
        try {
            requestData(GET_CITY);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(final int type, String... params) throws IOException {
        // If type matches neither code, url and bean stay null.
        String url = null;
        BaseRequestBean bean = null;
        if (type == GET_CITY) {
            url = URLManager.cityList;
            CityRequestDTO requestDTO = new CityRequestDTO();
            requestDTO.setProvinceCode(proCode);
            bean = new BaseRequestBean(requestDTO);
        } else if (type == GET_COUNTY) {
            url = URLManager.countyList;
            CityRequestDTO requestDTO = new CityRequestDTO();
            requestDTO.setCitynum(cityID);
            bean = new BaseRequestBean(requestDTO);
        }
        // The bean is serialized to JSON and sent as the single form field requestData, with the
        // user token as a header.
        String str = FastJsonUtils.toJson(bean);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("requestData", str);
        AppLog.e(TAG, "params：" + str);
        requestParams.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(requestParams, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getDialog().dismiss();
                System.out.println(responseInfo.result);
                // type is captured by the callback, so each response is handled with the type of
                // the request that produced it.
                handleResponse(CityListActivity.this, responseInfo, type);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getDialog().dismiss();
                AppLog.i(TAG, s);
                // Network failures only show a toast; the list and the fields stay as they were,
                // so the user can tap again.
                Toast.makeText(CityListActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void processBusinessWork(Activity ac, JSONObject jsonObject, int type, String... params) throws IOException, JSONException {
        if (type == GET_CITY) {
            // 处理市级列表
            JSONObject response = jsonObject.getJSONObject("response");
            JSONArray list = response.getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(list.toString(), CityResponseDTO.class);
            cityAdapter = new CityAdapter(CityListActivity.this, cityResponseDTOList);
            listView.setAdapter(cityAdapter);
        } else if (type == GET_COUNTY) {
            // 处理县级列表
            JSONObject response = jsonObject.getJSONObject("response");
            JSONArray list = response.getJSONArray("list");
            countyResponseBeanList = FastJsonUtils.getList(list.toString(), CountyResponseBean.class);
            System.out.println(countyResponseBeanList.toString());
            // A null or empty county list means the city has no counties, so the result carries
            // only city and cityID.
            if (countyResponseBeanList == null || countyResponseBeanList.size() <= 0) {
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cityID", cityID);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // 弹出对话框
                showCountyDialog();
            }
        }
    }

    public void showCountyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择县（区）");
        builder.setView(v);
        // This local dialog shadows the inherited loading-dialog field, so the dismiss in the item
        // click closes the county picker, not the loading dialog.
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        ListView countyListView = (ListView) v.findViewById(R.id.listView);
        countyAdapter = new CountyAdapter(CityListActivity.this, countyResponseBeanList);
        countyListView.setAdapter(countyAdapter);
        countyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Returns all four extras; countyId comes from the county's getCitycode value.
                county = countyResponseBeanList.get(position).getArea();
                countyId = countyResponseBeanList.get(position).getCitycode();

                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cityID", cityID);
                intent.putExtra("county", county);
                intent.putExtra("countyId", countyId);
                setResult(RESULT_OK, intent);

                dialog.dismiss();
                finish();

            }
        });
    }

    @Override
    public Dialog getDialog() {
        // Created lazily once and then reused for every request, so repeated show and dismiss
        // calls act on one loading dialog.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }

    @Override
    public boolean filter() {
        return false;
    }
}
