/*
 * Loads one merchant's terminal record and walks the user through picking a terminal vendor, then
 * a model, then a device SN, before posting the chosen terminal for this merchant. onCreate reads
 * the record id, initView finds the views and wires the pickers, and initData fetches the record;
 * parseData then stores mMercNum, mPosProperty and mMercId, which the later lookups send. Each
 * picker's reply feeds the next step: parseFirm sets posVendorNum, parseType sets mPosModel, and
 * parseSn fills allSnList for showSnNumDialog, whose choice triggers getSwtichState to set
 * scanApplyfor. The pickers share the strings list and all requests share tipDialog. submit checks
 * the three picked fields before posting.
 */
package com.velbevo.xunyifub.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.fanwe.lib.switchbutton.SwitchButton;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.CardStringAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentDetailBean;
import com.velbevo.xunyifub.entity.AgentSnBean;
import com.velbevo.xunyifub.entity.ChangShangBean;
import com.velbevo.xunyifub.entity.TypeBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentOutDetailActivity extends AppCompatActivity {

    /**
     * One loading dialog, created lazily by getDialog and reused by every request in this screen;
     * show and dismiss calls must pair up around each request.
     */
    private QMUITipDialog tipDialog;
    private Button mBt_submit;
    /**
     * Record id from the launching intent; 0 when the extra is missing.
     */
    private Long mId;
    private TextView mAgent_num;
    private TextView mAgent_name;
    private TextView mDepart_name;
    private TextView mAgent_property;
    private TextView mMachine_type;
    private TextView mBuniss_svn;
    private TextView mAgent_firm;
    private TextView mAgent_type;
    private TextView mAgent_sn;
    /**
     * Merchant number from parseData; null until the record has loaded, and sent by the vendor,
     * model, SN and scan-state requests.
     */
    private String mMercNum;
    /**
     * Merchant id from parseData, sent as text by the SN lookup and by submit.
     */
    private long mMercId;
    /**
     * Stored only for the SN lookup; the screen shows the property name instead.
     */
    private String mPosProperty;
    private TextView mMachine_deposit;
    /**
     * Last SN chosen in the SN dialog.
     */
    private String mPosNum;
    /**
     * Model picked in parseType's dialog, sent as "type" in the SN lookup.
     */
    private String mPosModel;
    /**
     * Empty until a vendor is picked in parseFirm; sent by the model, SN and scan-state requests.
     */
    String posVendorNum = "";
    /**
     * Item list shared by the deposit, model and vendor pickers; each clears and refills it, so it
     * only holds the items of the picker opened last.
     */
    List<String> strings = new ArrayList<>();
    private RelativeLayout rl_switch;
    /**
     * Either "on" or "off"; the value sent as scanApplyfor by submit.
     */
    private String scanApplyfor="off";
    private FSwitchButton fswitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_out_detail);
        QMUIStatusBarHelper.translucent(this);
        // initView must run first because the reply handlers of initData write into the views it
        // finds.
        mId = getIntent().getLongExtra("id", 0);
        initView();
        initData();
    }

    private void initData() {
        getDialog();
        tipDialog.show();
        Map<String, String> map = new HashMap<>();
        // The id goes out as text, e.g. 42 becomes "42".
        map.put("id", "" + mId);
        map.put("username", BaseApplication.get("username", ""));

        OkGo.<String>post(URLManager.childmercposData).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                tipDialog.dismiss();
                System.out.println(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // A code of "0000" marks success; any other code shows the server's msg in an
                    // error dialog and leaves the fields empty.
                    if (code.equals("0000")) {
                        // parseData parses the same string again with Gson to reach the typed
                        // record.
                        parseData(result);
                    }else{
                        ErrorDialogUtil.showDialog(AgentOutDetailActivity.this,obj.getString("msg"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The dialog was already dismissed at the top of onSuccess; a second dismiss
                    // does no harm.
                    tipDialog.dismiss();
                    ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                tipDialog.dismiss();
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");

            }
        });
    }

    private void parseData(String result) {
        Gson gson = new Gson();
        AgentDetailBean agentDetailBean = gson.fromJson(result, AgentDetailBean.class);
        if (agentDetailBean.getCode().equals("0000")) {
            // An empty result list shows a toast and returns, so mMercNum and mMercId keep their
            // defaults and the later lookups send those.
            if (agentDetailBean.getResponse().isEmpty()) {
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "未查询到数据");
                return;
            }
            // This takes the first element of the response list, which is not empty here.
            AgentDetailBean.ResponseBean responseBean = agentDetailBean.getResponse().get(0);
            mMachine_type.setText(responseBean.getAllotvalue());
            // Kept for the vendor, model, SN and scan-state requests as well as displayed.
            mMercNum = responseBean.getMercNum();
            mAgent_num.setText(mMercNum);
            mAgent_name.setText(responseBean.getMercName());
            String propertyName = responseBean.getPropertyName();
            // Only the name is displayed; the raw property value is kept for the SN lookup.
            mPosProperty = responseBean.getPosProperty();
            mAgent_property.setText(propertyName);
            mDepart_name.setText(responseBean.getDepartmentName());
            // Concatenating with an empty string makes the value text before display.
            mBuniss_svn.setText(responseBean.getPosbNum()+"");
            mMercId = responseBean.getMercId();

        }else{
            ToastUtil.ToastShort(AgentOutDetailActivity.this,agentDetailBean.getMsg());
        }


    }

    /**
     * Closes the screen, with the same effect as the top back button.
     */
    public void back(View view) {
        finish();
    }

    private void initView() {


        LinearLayout top_back_btn = (LinearLayout) findViewById(R.id.top_back_btn);
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView top_title = (TextView) findViewById(R.id.top_title);
        top_title.setText("确认下装");

        mBt_submit = (Button) findViewById(R.id.bt_submit);
        //商户
        mAgent_num = (TextView) findViewById(R.id.agent_num);
        //名称
        mAgent_name = (TextView) findViewById(R.id.agent_name);
        mDepart_name = (TextView) findViewById(R.id.depart_name);
        //属性
        mAgent_property = (TextView) findViewById(R.id.agent_property);
        //机具分配
        mMachine_type = (TextView) findViewById(R.id.machine_type);
        //业务sn
        mBuniss_svn = (TextView) findViewById(R.id.buniss_svn);
        //厂商
        mAgent_firm = (TextView) findViewById(R.id.agent_firm);
        rl_switch = (RelativeLayout) findViewById(R.id.rl_switch);
        fswitch = (FSwitchButton) findViewById(R.id.fswitch);
        // The switch starts checked; its row visibility and the value of scanApplyfor are settled
        // later by getSwtichState once an SN is chosen.
        fswitch.setChecked(true, true, true);
        fswitch.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton view) {
                // Turns the switch state into the "on"/"off" text that submit sends.
                if (isChecked){
                    scanApplyfor="on";
                }else{
                    scanApplyfor="off";
                }
                LogUtils.d(scanApplyfor);
            }
        });
        mAgent_firm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog();
                tipDialog.show();
                System.out.println(mMercNum);
                // The agent number is read from the "user" key, while initData sends the
                // "username" key.
                String key = BaseApplication.get("user", "");
                Map<String, String> map = new HashMap<>();
                // The fields are serialized to JSON, encrypted with Des3Util, and sent as the
                // single form field "requestData"; the reply carries its payload encrypted in
                // "responseData".
                map.put("flag", "0");
                map.put("mercNum", mMercNum);
                map.put("agentNum", key);
                Gson gson = new Gson();
                String s = gson.toJson(map);
                try {
                    // The outer try catches exceptions thrown while encoding the payload, before
                    // any request goes out.
                    OkGo.<String>post(URLManager.optionmerc).params("requestData",Des3Util.encode(s)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            tipDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String responseData = jsonObject.getString("responseData");
                                // The decrypted text is itself a JSON document, handed to
                                // parseFirm.
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                parseFirm(decode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tipDialog.dismiss();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            }catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // getDialog returns at once here because the dialog was created before
                            // the request was sent.
                            getDialog();
                            tipDialog.dismiss();
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });
        //厂商类型
        mAgent_type = (TextView) findViewById(R.id.agent_type);
        mAgent_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A model can only be looked up once a vendor has been picked, because parseFirm
                // fills this field and sets posVendorNum.
                if (mAgent_firm.getText().equals("")){
                    ToastUtil.ToastShort(AgentOutDetailActivity.this,"请先选择厂商");
                    return;
                }
                getDialog();
                tipDialog.show();
                Map<String, String> map = new HashMap<>();
                System.out.println(posVendorNum);
                // The vendor number is sent twice, under "merc" and under "posVendorNum".
                map.put("merc", posVendorNum);
                map.put("mercNum", mMercNum);
                map.put("posVendorNum", posVendorNum);
                map.put("agentNum", BaseApplication.get("user", ""));
                Gson gson = new Gson();
                String s = gson.toJson(map);
                try {
                    // Same encrypted requestData round trip as the vendor lookup, with the
                    // decrypted reply handed to parseType.
                    OkGo.<String>post(URLManager.optinPosType).params("requestData",Des3Util.encode(s)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            tipDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                parseType(decode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tipDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            tipDialog.dismiss();
                            ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //设备sn
        mAgent_sn = (TextView) findViewById(R.id.agent_sn);
        mAgent_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SNs depend on the chosen model, so the model field must be filled first.
                if (mAgent_type.getText().equals("")){
                    ToastUtil.ToastShort(AgentOutDetailActivity.this,"请先选择下装类型");
                    return;
                }
                getDialog();
                tipDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("merc", posVendorNum);
                // mPosModel was set by the model picker that filled the field checked above.
                map.put("type", mPosModel);
                map.put("posProperty", mPosProperty);
                map.put("mercId", mMercId+"");
                map.put("mercNum", mMercNum+"");
                // The same stored user value goes out as both username and agentNum.
                map.put("username", BaseApplication.get("user", ""));
                map.put("agentNum", BaseApplication.get("user", ""));
                Gson gson = new Gson();
                String s = gson.toJson(map);
                // Unlike the vendor and model lookups, this request sends the map as plain form
                // fields; the JSON string is only logged.
                LogUtils.d(s);
                try {
                    OkGo.<String>post(URLManager.optinsnPos).params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            tipDialog.dismiss();
                            try {
                                // Any exception from parsing is printed and swallowed, so the user
                                // sees no message in that case.
                                parseSn(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            tipDialog.dismiss();
                            ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //终端押金
        mMachine_deposit = (TextView) findViewById(R.id.machine_deposit);
        mMachine_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deposit picker offers two fixed values; the choice is only written into the
                // deposit field.
                strings.clear();
                strings.add("200");
                strings.add("300");
                StytledDialog.showIosSingleChoose(AgentOutDetailActivity.this, strings, true, true, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            // position indexes strings, which still holds these two values while
                            // this dialog is open.
                            mMachine_deposit.setText(strings.get(position));
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
            }

        });
    }

    /**
     * Collects each returned posNum into allSnList and opens the SN dialog; a non-"0000" code
     * gives a generic failure toast.
     */
    private void parseSn(String result) {
        AgentSnBean agentSnBean = new Gson().fromJson(result, AgentSnBean.class);
        if (agentSnBean.getCode().equals("0000")){
            final List<AgentSnBean.ResponseBean> response = agentSnBean.getResponse();
            if (response.size() == 0){
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "未查询到数据");
                return;
            }
            // Cleared so the list holds only this reply's SNs; the adapter built in
            // showSnNumDialog reads this same list object.
            allSnList.clear();
            for (AgentSnBean.ResponseBean responseBean:response){
                allSnList.add(responseBean.getPosNum());
            }
            if (allSnList.size() == 0){
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "未查询到数据");
                return;
            }
            showSnNumDialog();

        }else{
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
        }
    }
    /**
     * Rebuilt each time the SN dialog opens; the search handler swaps its data between the full
     * and filtered lists.
     */
    CardStringAdapter cardStringAdapter;
    /**
     * Holds the SNs that match the current search text.
     */
    private List<String> newChildList = new ArrayList<>();
    private List<String> allSnList = new ArrayList<>();
    /**
     * 0 while the dialog shows allSnList, 1 while it shows newChildList; item clicks use it to
     * read the position from the list actually on screen.
     */
    int flag = 0;

    public void showSnNumDialog() {
        // Each new dialog starts on the full list, so the filter state from an earlier dialog is
        // reset.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.select_dialog, null);

        builder.setTitle("选择");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Touching outside closes the dialog without changing the chosen SN.
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        // These views belong to the inflated dialog layout, so they are looked up on that view
        // rather than on the activity.
        ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        //搜索框
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        //搜索
        TextView search = (TextView) view.findViewById(R.id.search);
        //暂无数据提示
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);
        if (newChildList == null) {
            newChildList = new ArrayList<>();
        } else {
            newChildList.clear();
        }
        // Shows either the list or the no-data notice, never both.
        if (allSnList == null || allSnList.size() == 0) {
            //隐藏listview
            relative.setVisibility(View.GONE);
            //显示无数据提示
            no_order.setVisibility(View.VISIBLE);
        } else {
            //显示listview
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        //点击搜索根据关键词更新列表
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search restores the full list and sets flag back to 0.
                if (station_key_words.getText().toString().equals("")) {
                    flag = 0;
                    no_order.setVisibility(View.GONE);
                    cardStringAdapter.setDatas(allSnList, 4);
                } else {
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }
                    for (String station : allSnList) {
                        // Plain case-sensitive substring match; e.g. "12" matches "SN0012A" and
                        // "1234" but not "SN0021".
                        if (station.contains(station_key_words.getText().toString())) {
                            newChildList.add(station);
                        }
                    }
                    // An empty match shows the no-data notice while the list stays in place with
                    // no rows.
                    if (newChildList == null || newChildList.size() == 0) {

                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    cardStringAdapter.setDatas(newChildList, 4);
                }
                //隐藏键盘
                InputMethodManager m = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard after each search.
                m.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // Assigned before any click can run; the search handler reads this field only when
        // clicked.
        cardStringAdapter = new CardStringAdapter(this, allSnList, 4);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a filtered list ["B1","B2"], position 1 gives "B2", not the second entry of
                // allSnList.
                if (flag == 1) {
                    mPosNum = newChildList.get(position);
                } else {
                    mPosNum = allSnList.get(position);
                }
                mAgent_sn.setText(mPosNum);
                // Each chosen SN triggers a fresh scan-state check, which decides whether the
                // switch row is offered.
                getSwtichState(mPosNum);
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server whether scanning can be enabled for this SN, merchant and vendor. A "0000"
     * code shows the switch, checks it and sets scanApplyfor to "on"; any other code, a parse
     * failure or a network error hides the row and sets "off". scanApplyfor can therefore only be
     * "on" when the server confirms and the switch is left on.
     */
    private void getSwtichState(String mPosNum) {
        getDialog();
        tipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("posNum",mPosNum);
        map.put("mercNum",mMercNum);
        map.put("posVendorNum",posVendorNum);
        LogUtils.d(map.toString());
        OkGo.<String>post(URLManager.isOpenScan).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                tipDialog.dismiss();

                LogUtils.d(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if (code.equals("0000")) {
                        rl_switch.setVisibility(View.VISIBLE);
                        fswitch.setChecked(true, true, true);
                        scanApplyfor = "on";
                    } else {
                        rl_switch.setVisibility(View.GONE);
                        scanApplyfor = "off";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rl_switch.setVisibility(View.GONE);
                    scanApplyfor = "off";

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                tipDialog.dismiss();
                rl_switch.setVisibility(View.GONE);
                scanApplyfor = "off";
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "网络异常");

            }
        });
    }

    /**
     * Fills strings with the models from the decrypted reply and opens a single-choice dialog; an
     * empty list shows a toast instead.
     */
    private void parseType(String result) {
        LogUtils.d(result);
        Gson gson = new Gson();
        TypeBean typeBean = gson.fromJson(result, TypeBean.class);
        if (typeBean.getCode().equals("0000")) {
            strings.clear();
            final List<TypeBean.ResponseBean> response = typeBean.getResponse();
            for (TypeBean.ResponseBean responseBean:response){
                strings.add(responseBean.getPosModel());
            }
            if (strings.size() == 0){
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "未查询到数据");
                return;
            }
            StytledDialog.showIosSingleChoose(AgentOutDetailActivity.this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String text, int position) {
                    // strings was built from response in the same order, so position points at the
                    // same entry in both.
                    mPosModel = response.get(position).getPosModel();
                    mAgent_type.setText(mPosModel);
                    // A new model invalidates any SN chosen for the previous one.
                    mAgent_sn.setText("");
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();

        }else{
            ToastUtil.ToastShort(AgentOutDetailActivity.this,typeBean.getMsg());
        }
    }

    /**
     * Fills strings with vendor names and opens a single-choice dialog; picking one records its
     * name and number.
     */
    private void parseFirm(String result) {
        Gson gson = new Gson();
        ChangShangBean changShangBean = gson.fromJson(result, ChangShangBean.class);
        if (changShangBean.getCode().equals("0000")) {
            strings.clear();
            final List<ChangShangBean.ResponseBean> response = changShangBean.getResponse();
            for (ChangShangBean.ResponseBean responseBean:response){
                strings.add(responseBean.getPosVendorName());
            }
            StytledDialog.showIosSingleChoose(AgentOutDetailActivity.this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String text, int position) {
                    mAgent_firm.setText(response.get(position).getPosVendorName());
                    // The model and SN depend on the vendor, so both are cleared and must be
                    // picked again.
                    mAgent_type.setText("");
                    mAgent_sn.setText("");
                    // This is the number sent by the model, SN and scan-state requests; the
                    // displayed name is not sent.
                    posVendorNum = response.get(position).getPosVendorNum();

                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();

        }else{
            ToastUtil.ToastShort(AgentOutDetailActivity.this,changShangBean.getMsg());
        }


    }

    /**
     * Creates the shared loading dialog only when it is missing. Every request calls this before
     * show() so the dialog exists when it is shown. It cannot be cancelled, so input is blocked
     * until the reply dismisses it.
     */
    public void getDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Checks vendor, model and SN in that order and stops at the first empty one with its own
     * toast. Otherwise posts the trimmed SN, mercId, an empty yajin, the agent number and
     * scanApplyfor.
     */
    public void submit(View view) {
        //判断是否填写了数据
        if (mAgent_firm.getText().toString().equals("")){
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端厂商不能为空");
            return;
        }
        if (mAgent_type.getText().toString().equals("")){
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "下装类型不能为空");
            return;
        }
        if (mAgent_sn.getText().toString().equals("")){
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端SN不能为空");
            return;
        }

        getDialog();
        tipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("snNum", mAgent_sn.getText().toString().trim());
        map.put("mercId", mMercId+"");
        // The deposit field is not read here; yajin goes out as an empty string.
        map.put("yajin", "");
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("scanApplyfor",scanApplyfor);
        OkGo.<String>post(URLManager.posDownCommitData).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                tipDialog.dismiss();
                LogUtils.d(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if (code.equals("0000")) {
                        // Sets the static flag on AgentOutActivity before closing on success.
                        AgentOutActivity.shouldRresh = true;
                        ToastUtil.ToastShort(AgentOutDetailActivity.this, obj.getString("msg"));
                        finish();
                    }else{
                        // A rejected submit keeps the screen open with the server's message, so
                        // the user can change the choices and try again.
                        ErrorDialogUtil.showDialog(AgentOutDetailActivity.this,obj.getString("msg"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端下装失败!");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                tipDialog.dismiss();
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端下装失败!");

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed on destroy so no window is left open after the activity
        // is gone. The field keeps the dialog, so replies that arrive later can still dismiss it.
        if (tipDialog!=null){
            tipDialog.dismiss();
        }
    }
}
