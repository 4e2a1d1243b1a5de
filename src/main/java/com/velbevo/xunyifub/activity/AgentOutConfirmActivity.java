/*
 * Confirms an install (确认下装) of one terminal whose vendor, install type, terminal type, SN and
 * event number arrive in the launching Intent. Tapping the merchant number or merchant name field
 * calls getInfoList. It posts JSON encoded with Des3Util to getMercByPosInfo, decodes the
 * responseData field into AgentOutConfirmBean and offers the merchants in a single-choice dialog.
 * Picking one fills mMercNum and mMercId, then getSwtichState asks isOpenScan whether the
 * scan-switch row should appear. After a confirmation dialog, submit sends the encoded install
 * request to posSubmitted. On success it sets AgentOutActivity.shouldRresh and closes this screen.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.fanwe.lib.switchbutton.SwitchButton;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentOutConfirmBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function: 确认下装
 */
public class AgentOutConfirmActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scan)
    TextView scan;
    /**
     * Not bound by ButterKnife; initView looks it up by id.
     */
    FSwitchButton fswitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.machine_type)
    TextView machineType;
    @BindView(R.id.machine_deposit)
    TextView machineDeposit;
    @BindView(R.id.business_registration_number_tag)
    TextView businessRegistrationNumberTag;
    @BindView(R.id.business_svn)
    TextView businessSvn;
    @BindView(R.id.business_address_tag)
    TextView businessAddressTag;
    @BindView(R.id.business_lic_name_tag)
    TextView businessLicNameTag;
    @BindView(R.id.business_lic_num_tag)
    TextView businessLicNumTag;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.toolbar_title)
    TextView agentFirm;
    @BindView(R.id.depart_name)
    TextView agentType;
    @BindView(R.id.terminal_type)
    TextView terminalType;
    @BindView(R.id.reg_addr_tag)
    TextView regAddrTag;
    @BindView(R.id.agent_sn)
    TextView agentSn;
    @BindView(R.id.tv_sblx)
    TextView tvSblx;
    @BindView(R.id.tv_xzlx)
    TextView tvXzlx;
    @BindView(R.id.tv_jjyj)
    TextView tvJjyj;
    @BindView(R.id.tv_zdcs)
    TextView tvZdcs;
    @BindView(R.id.tv_ywzdh)
    TextView tvYwzdh;
    @BindView(R.id.tv_merc_num)
    TextView tvMercNum;
    @BindView(R.id.tv_merc_name)
    TextView tvMercName;
    @BindView(R.id.tv_zdsnh)
    TextView tvZdsnh;
    TextView agentProperty;
    TextView departName;
    /**
     * Comes from the "posVendorNum" Intent extra and is sent only to isOpenScan.
     */
    String posVendorNum = "";
    private Button mBt_submit;
    private Long mId;
    List<String> strings = new ArrayList<>();
    /**
     * Merchant list from the latest getInfoList reply; the dialog item listeners search it by the
     * text that was chosen.
     */
    private List<AgentOutConfirmBean.ResponseBean> mResponse1;
    /**
     * The string "on" or "off", sent as scanApplyfor on submit; the switch callback and
     * getSwtichState both overwrite it.
     */
    private String scanApplyfor = "off";
    /**
     * Stays null until a merchant is picked; submit and getSwtichState send it as it is.
     */
    private String mMercNum;
    private String mMercId ="";
    private String mPosModel;
    private String mPosNum;
    /**
     * Taken from the "sn" Intent extra, shown in agentSn and sent to isOpenScan; submit reads the
     * SN back from agentSn's text instead.
     */
    private String posNum = "";
    private String mEventNum;
    private String mPosProperty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_confirm_detail);
        // Must run after setContentView so the views exist, and before initView, which writes to
        // bound fields such as agentFirm.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        initView();
    }

    public void back(View view) {
        // Same effect as the toolbar back-button listener set in initView.
        finish();
    }



    @Override
    public void initView() {
        /**
         * 头部返回按钮
         */
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.top_back_btn);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /**
         * 顶部标题
         */
        TextView tv = (TextView) findViewById(R.id.top_title);
        tv.setText("确认下装");
        //自定义开关
        fswitch = (FSwitchButton) findViewById(R.id.fswitch);
        // This runs before the callback is registered, so it cannot change scanApplyfor, which
        // keeps its "off" default until a toggle or getSwtichState changes it.
        fswitch.setChecked(true, true, true);
        fswitch.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton switchButton) {
                // Turns the boolean into the "on"/"off" strings that go into the submit request.
                scanApplyfor = isChecked ? "on" : "off";
                LogUtils.d(scanApplyfor);
            }
        });


        Intent intent = getIntent();
        //厂商
        agentFirm.setText(intent.getStringExtra("chang"));
        //下装类型
        agentType.setText(intent.getStringExtra("xzlx"));
        //终端属性
        terminalType.setText(intent.getStringExtra("sblx"));
        //sn号
        posNum = intent.getStringExtra("sn");
        agentSn.setText(posNum);
        //活动编号
        mEventNum = intent.getStringExtra("eventNum");
        //终端厂商编号
        posVendorNum = intent.getStringExtra("posVendorNum");
        System.out.println("----"+posVendorNum);


    }

    //判断是否是扫码设备
    private void getSwtichState() {
        // Asks the server whether this SN, merchant and vendor combination supports scanning. A
        // "0000" code shows the switch row and turns it on. Any other code, a JSON error or a
        // network error hides the row and sets scanApplyfor to "off", so a hidden switch never
        // sends "on".
        getTipDialog().show();
        Map map = new HashMap<>();
        // Sent as plain form fields, unlike getInfoList and submit, which wrap Des3Util-encoded
        // JSON in one requestData parameter.
        map.put("posNum",posNum);
        map.put("mercNum",mMercNum);
        map.put("posVendorNum",posVendorNum);
        LogUtils.d(map.toString());
        ((PostRequest) OkGo.post(URLManager.isOpenScan).params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                LogUtils.d(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("0000")){
                        rlSwitch.setVisibility(View.VISIBLE);
                        // The switch is turned on again because the user may have switched it off
                        // for an earlier merchant; scanApplyfor is then assigned directly rather
                        // than left to the callback.
                        fswitch.setChecked(true, true, true);
                        scanApplyfor = "on";
                    }else {
                        rlSwitch.setVisibility(View.GONE);
                        scanApplyfor = "off";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rlSwitch.setVisibility(View.GONE);
                    scanApplyfor = "off";
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTipDialog().dismiss();
                rlSwitch.setVisibility(View.GONE);
                scanApplyfor = "off";
                ToastUtil.ToastShort(AgentOutConfirmActivity.this,"网络异常");
            }
        });

    }

    @OnClick(R.id.bt_submit)
    public void submit(View view) {

        // The merchant name is filled only by the selection dialog, so an empty name means no
        // merchant has been chosen yet.
        if (tvMercName.getText().toString().isEmpty()){
            ToastUtil.ToastShort(mContext,"商户名称不能为空！");
            return;
        }

        final ColorDialog dialog = new ColorDialog(mContext);
        dialog.setTitle("终端下装");
        dialog.setContentText("确定要下装吗？");
        dialog.setAnimationEnable(true)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setCancelable(true);
        // The install request is sent only from the positive button; cancelling just closes the
        // dialog.
        dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                getTipDialog().show();
                //请求下装
                Map map = new HashMap();
                // The SN is read from the displayed text and trimmed.
                map.put("snNum",agentSn.getText().toString().trim());
                map.put("mercId",mMercId);
                // The deposit field is always sent empty.
                map.put("yajin","");
                // Reads the stored "user" value, while getInfoList fills the same agentNum key
                // from "num".
                map.put("agentNum",BaseApplication.get("user",""));
                map.put("scanApplyfor",scanApplyfor);
                map.put("eventNum",mEventNum);
                map.put("mercNum",mMercNum);
                Gson gson = new Gson();
                // Gson turns the map into one JSON object, which Des3Util.encode packs into the
                // single requestData parameter.
                String json = gson.toJson(map);
                LogUtils.d(json);
                try {
                    ((PostRequest) OkGo.post(URLManager.posSubmitted).params("requestData", Des3Util.encode(json)))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {

                                        JSONObject object = new JSONObject(s);
                                        // The reply's responseData string is decoded with
                                        // Des3Util, and the result is parsed again as JSON holding
                                        // code and msg.
                                        String s1 = object.getString("responseData");
                                        String decode = Des3Util.decode(s1);
                                        LogUtils.d(decode);
                                        JSONObject jsonObject = new JSONObject(decode);

                                        String code = jsonObject.getString("code");
                                        if (code.equals("0000")) {
                                            // Set before finish() so the list screen reloads in
                                            // its onRestart.
                                            AgentOutActivity.shouldRresh = true;
                                            ToastUtil.ToastShort(AgentOutConfirmActivity.this, jsonObject.getString("msg"));
                                            finish();
                                        }else {
                                            // On failure the server's msg appears in an error
                                            // dialog and this screen stays open, so the user can
                                            // pick again and retry.
                                            ErrorDialogUtil.showDialog(AgentOutConfirmActivity.this,jsonObject.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A decode or parse failure still marks the list for
                                        // reload but keeps this screen open.
                                        AgentOutActivity.shouldRresh = true;
                                        ToastUtil.ToastShort(AgentOutConfirmActivity.this, "数据异常");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AgentOutActivity.shouldRresh = true;
                                        ToastUtil.ToastShort(AgentOutConfirmActivity.this, "数据异常");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    // A network failure does not set shouldRresh.
                                    ToastUtil.ToastShort(AgentOutConfirmActivity.this,"终端下装失败!");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_merc_num, R.id.tv_merc_name})
    public void onViewClicked(View view) {
        // Type "1" lists merchants by number, type "2" by short name; both fill the same fields.
        switch (view.getId()) {
            case R.id.tv_merc_num:
                getInfoList("1");
                break;
            case R.id.tv_merc_name:
                getInfoList("2");
                break;
            default:

                break;
        }
    }

    private void getInfoList(final String type) {
        // Sends the stored "num" as agentNum, the displayed terminal type as posmold, and the
        // event number; the chosen type only changes which text the dialog lists.
        getTipDialog().show();
        Map map = new HashMap();
        map.put("agentNum",BaseApplication.get("num",""));
        map.put("posmold",terminalType.getText().toString());
        map.put("eventNum",mEventNum);
        Gson gson =new Gson();
        String json = gson.toJson(map);
        System.out.println(json);
        try {
            ((PostRequest) OkGo.post(URLManager.getMercByPosInfo).params("requestData",Des3Util.encode(json)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject o = new JSONObject(s);
                                String s1 = o.getString("responseData");
                                String decode = Des3Util.decode(s1);
                                System.out.println(decode);
                                Gson gson1 = new Gson();
                                AgentOutConfirmBean agentOutConfirmBean = gson1.fromJson(decode, AgentOutConfirmBean.class);
                                if (agentOutConfirmBean.getCode().equals("0000")) {
                                    mResponse1 = agentOutConfirmBean.getResponse();
                                    ArrayList<String> li = new ArrayList<>();
                                    // A null or empty list only shows a toast, and no dialog
                                    // opens.
                                    if (mResponse1 == null || mResponse1.size() == 0){
                                        ToastUtil.ToastShort(mContext,"未查询到商户列表！");
                                        return;
                                    }
                                    if (type.equals("1")) {
                                        for (int i = 0; i < mResponse1.size(); i++) {
                                            li.add(mResponse1.get(i).getMercNum());
                                        }


                                        StytledDialog.showIosSingleChoose(mContext, li, true, true, new MyItemDialogListener() {
                                            @Override
                                            public void onItemClick(String s, int position) {
                                                // The chosen number is stored first; the loop then
                                                // copies name and id from the matching entry, so
                                                // with duplicate numbers the last match wins. For
                                                // [A001, A002], picking A002 takes the second
                                                // entry's name and id.
                                                tvMercNum.setText(s);
                                                mMercNum = s;
                                                // Called before the loop runs; it reads only
                                                // mMercNum, which has already been set.
                                                getSwtichState();
                                                for (int i = 0; i < mResponse1.size(); i++) {
                                                    if (mResponse1.get(i).getMercNum().equals(s)) {
                                                        tvMercName.setText(mResponse1.get(i).getShortName());
                                                        mMercId = mResponse1.get(i).getMercId();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onBottomBtnClick() {

                                            }
                                        }).show();
                                    } else {
                                        for (int i = 0; i < mResponse1.size(); i++) {
                                            li.add(mResponse1.get(i).getShortName());
                                        }


                                        StytledDialog.showIosSingleChoose(mContext, li, true, true, new MyItemDialogListener() {
                                            @Override
                                            public void onItemClick(String s, int position) {
                                                tvMercName.setText(s);
                                                // Matches by short name; with duplicate names the
                                                // last match sets the number and id, and if nothing
                                                // matches mMercNum keeps its earlier value.
                                                for (int i = 0; i < mResponse1.size(); i++) {
                                                    if (mResponse1.get(i).getShortName().equals(s)) {
                                                        String mercNum = mResponse1.get(i).getMercNum();
                                                        tvMercNum.setText(mercNum);
                                                        mMercNum = mercNum;
                                                        mMercId = mResponse1.get(i).getMercId();
                                                    }
                                                }
                                                // Called after the loop, so the switch check uses
                                                // the merchant number just matched.
                                                getSwtichState();
                                            }

                                            @Override
                                            public void onBottomBtnClick() {
                                            }
                                        }).show();
                                    }

                                } else {
                                    ToastUtil.ToastShort(mContext, agentOutConfirmBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentOutConfirmActivity.this,"数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(AgentOutConfirmActivity.this, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding the request throws, no request is sent and the dialog is closed here.
            getTipDialog().dismiss();
        }
    }



    @Override
    public boolean filter() {
        // This screen opts out of this base-class hook.
        return false;
    }

    @Override
    public Dialog getDialog() {
        // No dialog is supplied here; progress feedback uses getTipDialog instead.
        return null;
    }

    @Override
    public void requestData(int requestCode, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... params) throws IOException, JSONException {

    }

}
