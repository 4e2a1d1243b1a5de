/*
 * Runs a form that adds terminals to stock. The user picks a vendor, then one of that vendor's
 * models, then a terminal type and, unless that type is "自备机", an activity type; they also enter
 * an SN, a count and optional SIM charge details before submitting. Every server call follows the
 * same pattern: Gson serializes a map, Des3Util.encode turns it into the requestData parameter of
 * an OkGo POST, and the reply's responseData field goes through Des3Util.decode before parsing.
 * The pickers store their choices in fields that the submit path reads later, and filter() checks
 * the visible labels before the final request. Models need a vendor chosen first, activity types
 * need a terminal type chosen first, and changing the terminal type clears the chosen activity
 * type.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.CardStringAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ActiveListBean;
import com.velbevo.xunyifub.entity.ChangShangBean;
import com.velbevo.xunyifub.entity.EventListBean;
import com.velbevo.xunyifub.entity.TypeBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.FeeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InDialogActivity extends BaseActivity {

    private Dialog dialog;
    /**
     * Display list shared by the vendor and model pickers. Each parse method clears it before
     * refilling it, so the same list instance always holds only the most recent reply's names, in
     * reply order.
     */
    List<String> strings = new ArrayList<>();
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.agent_chang)
    TextView mAgentChang;
    @BindView(R.id.agent_type)
    TextView mAgentType;
    @BindView(R.id.agent_sn)
    EditText mAgentSn;
    @BindView(R.id.agent_num)
    EditText mAgentNum;
    @BindView(R.id.agent_belong)
    TextView mAgentBelong;
    @BindView(R.id.business_registration_number)
    TextView mBusinessRegistrationNumber;
    @BindView(R.id.bt_yes)
    Button mBtYes;
    @BindView(R.id.tv_zdss)
    TextView mTvZdss;
    @BindView(R.id.tv_hdlx)
    TextView mTvHdlx;
    @BindView(R.id.rl_hdlx)
    RelativeLayout mRlHdlx;
    /**
     * Vendor number from the vendor picker; it is used only as the query key when fetching models.
     * The submit request instead sends mPosVendorNum, which comes from the chosen model entry.
     */
    String posVendorNum = "";
    /**
     * Model name and vendor number taken from the chosen entry of the model reply. Both are sent
     * on submit as modelNum and as posVendorNum and venNum.
     */
    private String mPosModel;
    private String mPosVendorNum;

    /**
     * Key of the chosen terminal type, sent as posmold on submit; it stays "" until a terminal
     * type is picked.
     */
    private String mKey = "";

    /**
     * Event number of the chosen activity type. It is reset to "" whenever the terminal type
     * changes and is sent as eventNum only when the terminal type is not "自备机".
     */
    private String mEventNum = "";

    private PopupWindow mPopupWindow;

    private String mMercNum;

    @BindView(R.id.sim_is_charges)
    TextView sim_is_charges;
    /**
     * Options for the SIM charge picker. Index 0 means a charge applies, and both filter() and the
     * submit request compare the label against stringss[0] rather than against a stored flag.
     */
    String[] stringss = {"是", "否"};
    @BindView(R.id.et_sim_date)
    EditText et_sim_date;
    @BindView(R.id.et_sim_amount)
    EditText et_sim_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_dialog);
        // Must run after setContentView, because the bound views are looked up in the layout
        // inflated there; mTopTitle is only usable from this point.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        findViewById(R.id.top_back_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTopTitle.setText("终端入库");
    }

    @Override
    public void requestData(int tag, String... args) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject obj,
                                    int tag, String... args) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Shows a list dialog with the two stringss options and writes the chosen text into the
     * sim_is_charges label. That label is the only record of the choice.
     */
    public void showChosenChargesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(v);
        final Dialog dialog = builder.create();
        // Tapping outside the dialog closes it without changing the label, so a label that was
        // never set stays empty and the submit request sends "no".
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = v.findViewById(R.id.listView);
        listView.setAdapter(new CardStringAdapter(this, stringss, null, null, 1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes stringss directly, because the adapter was built from the
                // same array in the same order.
                sim_is_charges.setText(stringss[i]);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Validates the form in a fixed order; the first failing check shows a toast and returns
     * false, and submission in onViewClicked proceeds only on true. Vendor, model and terminal
     * type are judged by their labels being non-empty, not by the stored fields.
     */
    @Override
    public boolean filter() {
        if (mAgentChang.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择厂商");
            return false;
        }
        if (mAgentType.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择型号");
            return false;
        }
        if (mTvZdss.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择终端类型");
            return false;
        }
        // An activity type is required for every terminal type except "自备机", whose activity row is
        // hidden when that type is picked.
        if (!mTvZdss.getText().toString().equals("自备机") && TextUtils.isEmpty(mTvHdlx.getText().toString())) {
            ToastUtil.ToastShort(this, "请选择活动类型");
            return false;
        }
        if (mAgentSn.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入SN号");
            return false;
        }
        // The SIM amount and day are checked only when the label equals stringss[0]; with "否" or
        // an empty label both fields may stay blank.
        if (sim_is_charges.getText().toString().equals(stringss[0])) {
            //收卡费
            if (TextUtils.isEmpty(et_sim_amount.getText().toString())) {
                ToastUtil.ToastShort(this, "请输入贴片卡扣款金额");
                return false;
            }
            String day = et_sim_date.getText().toString();
            if (TextUtils.isEmpty(day)) {
                ToastUtil.ToastShort(this, "请输入贴片卡扣款日期");
                return false;
            }

            // The day is parsed as a whole number of the month, so "15" passes, while "0" and "32"
            // fail the range check below.
            int d = Integer.parseInt(day);

            if (d < 1 || d > 31) {
                ToastUtil.ToastShort(this, "贴片卡扣款日期1~31天");
                return false;
            }
        }

        // The count must be non-empty and at most 100. For example "100" passes, "101" is
        // rejected, and there is no lower bound here, so "0" passes.
        if (mAgentNum.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入终端数量");
            return false;
        }
        if (Integer.parseInt(mAgentNum.getText().toString()) > 100) {
            ToastUtil.ToastShort(this, "终端数量不能大于100");
            return false;
        }

        return true;
    }

    /**
     * Parses the decoded model reply. On code "0000" it lists each model name in a single-choice
     * dialog, and the chosen row sets the model label together with mPosModel and mPosVendorNum.
     * On any other code the server message is toasted. The tip dialog is dismissed at the end in
     * both branches.
     */
    private void parseType(String result) {
        TypeBean typeBean = new Gson().fromJson(result, TypeBean.class);
        if (typeBean.getCode().equals("0000")) {
            strings.clear();
            List<TypeBean.ResponseBean> response = typeBean.getResponse();
            for (TypeBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosModel());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {

                @Override
                public void onItemClick(String text, int position) {
                    // The position matches the index in response because strings was filled from
                    // response in the same loop order.
                    mPosModel = response.get(position).getPosModel();
                    mAgentType.setText(mPosModel);
                    mPosVendorNum = response.get(position).getPosVendorNum();
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            ToastUtil.ToastShort(this, typeBean.getMsg());
        }
        getTipDialog().dismiss();
    }

    /**
     * Parses the decoded vendor reply. On code "0000" it lists the vendor names and records the
     * chosen vendor's label and posVendorNum; otherwise it toasts the server message.
     */
    private void parseChang(String result) {
        getTipDialog().dismiss();
        ChangShangBean changShangBean = new Gson().fromJson(result, ChangShangBean.class);
        if (changShangBean.getCode().equals("0000")) {
            strings.clear();
            List<ChangShangBean.ResponseBean> response = changShangBean.getResponse();
            for (ChangShangBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosVendorName());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {

                @Override
                public void onItemClick(String text, int position) {
                    mAgentChang.setText(response.get(position).getPosVendorName());
                    // Choosing a vendor blanks the model label, so filter() forces a new model
                    // pick before submitting. mPosModel and mPosVendorNum keep their old values
                    // until that pick happens.
                    mAgentType.setText("");
                    posVendorNum = response.get(position).getPosVendorNum();
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            ToastUtil.ToastShort(this, changShangBean.getMsg());
        }
    }

    /**
     * Single dispatcher for every tappable row and for the submit button. Each network case shows
     * the shared tip dialog before posting and dismisses it in the callbacks, both on success and
     * on error.
     */
    @OnClick({R.id.agent_chang, R.id.agent_type, R.id.bt_yes, R.id.rl_hdlx, R.id.tv_zdss, R.id.sim_is_charges})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sim_is_charges:
                showChosenChargesDialog();
                break;
            case R.id.agent_chang:
                getTipDialog().show();
                Map<String, String> map = new HashMap<>();
                // The vendor query sends flag "1" and the agent number; the decoded reply is
                // handed to parseChang.
                map.put("flag", "1");
                map.put("agentNum", BaseApplication.get("user", ""));
                Gson gson = new Gson();
                String json = gson.toJson(map);
                try {
                    // Encoding can throw before the request is sent; the outer catch only logs it,
                    // and in that case the tip dialog shown above is left open.
                    OkGo.<String>post(URLManager.optionmerc).params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            System.out.println(s);
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String string = jsonObject.getString("responseData");
                                string = Des3Util.decode(string);
                                LogUtils.d(string);
                                parseChang(string);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getTipDialog().dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.agent_type:
                // Models are fetched per vendor, so a vendor label must be present first. That
                // label is only set together with posVendorNum, which makes the vendor number sent
                // below non-empty.
                if (mAgentChang.getText().toString().equals("")) {
                    ToastUtil.ToastShort(this, "请先选择厂商");
                    return;
                }
                getTipDialog().show();
                Map<String, String> maps = new HashMap<>();
                // The chosen vendor number is sent both as merc and as posVendorNum, while mercNum
                // is sent empty.
                maps.put("merc", posVendorNum);
                maps.put("mercNum", "");
                maps.put("posVendorNum", posVendorNum);
                maps.put("agentNum", BaseApplication.get("user", ""));
                String gsons = new Gson().toJson(maps);
                LogUtils.d(gsons);
                try {
                    OkGo.<String>post(URLManager.optinPosType).params("requestData", Des3Util.encode(gsons)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String string = jsonObject.getString("responseData");
                                string = Des3Util.decode(string);
                                LogUtils.d(string);
                                parseType(string);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getTipDialog().dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_yes:
                // Nothing is posted unless filter() passes; on failure the toast from filter() is
                // the only feedback.
                if (filter()) {
                    getTipDialog().show();
                    Map<String, String> maps1 = new HashMap<>();
                    // posVendorNum and venNum both carry the vendor number from the model entry.
                    // modelNum carries the model name string, not a separate id.
                    maps1.put("posNum", mAgentSn.getText().toString().trim());
                    maps1.put("posVendorNum", mPosVendorNum);
                    maps1.put("modelNum", mPosModel);
                    maps1.put("venNum", mPosVendorNum);
                    maps1.put("snCount", mAgentNum.getText().toString().trim());
                    maps1.put("posmold", mKey);
                    maps1.put("agentNum", BaseApplication.get("user", ""));

                    // Any label other than stringss[0], including an empty one, is sent as "no".
                    // The trimmed date and amount are sent either way, possibly empty.
                    maps1.put("simIsCharge", sim_is_charges.getText().toString().equals(stringss[0]) ? "yes" : "no");
                    maps1.put("simChargeDate", et_sim_date.getText().toString().trim());

                    maps1.put("simChargeAmount", et_sim_amount.getText().toString().trim());

                    // For "自备机" the event number is forced to "", so a value left in mEventNum
                    // cannot reach the server.
                    if (mTvZdss.getText().toString().equals("自备机")) {
                        maps1.put("eventNum", "");
                    } else {
                        maps1.put("eventNum", mEventNum);
                    }
                    Gson gson2 = new Gson();
                    String json2 = gson2.toJson(maps1);
                    LogUtils.d(json2);
                    try {
                        OkGo.<String>post(URLManager.commitData).params("requestData", Des3Util.encode(json2)).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                getTipDialog().dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String string = jsonObject.getString("responseData");
                                    string = Des3Util.decode(string);
                                    LogUtils.d(string);
                                    jsonObject = new JSONObject(string);
                                    // Only code "0000" counts as stored. It raises
                                    // AgentInActivity.isRefresh, shows the server message as a
                                    // success tip, and closes this screen after 1000 ms. Any other
                                    // code shows the server message in an error dialog and keeps
                                    // the form open.
                                    if (jsonObject.getString("code").equals("0000")) {
                                        AgentInActivity.isRefresh = true;
                                        QMUITipDialog tipDialog = new QMUITipDialog.Builder(mContext)
                                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                                .setTipWord(jsonObject.getString("msg"))
                                                .create();
                                        tipDialog.show();
                                        // The one-second delay keeps the success tip visible
                                        // before it is dismissed and the activity finishes;
                                        // tipDialog is captured by the runnable for that
                                        // dismissal.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tipDialog.dismiss();
                                                finish();
                                            }
                                        }, 1000);
                                    } else {
                                        ErrorDialogUtil.showDialog(mContext, jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getTipDialog().dismiss();
                                    ErrorDialogUtil.showDialog(mContext, "提交结果异常，请查看入库记录后再试");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorDialogUtil.showDialog(mContext, "提交结果异常，请查看入库记录后再试");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                showErr(getTipDialog());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_hdlx:
                // Activity types are fetched only after a terminal type has been picked; the
                // request itself sends only the agent number and type "1".
                if (TextUtils.isEmpty(mTvZdss.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择终端类型");
                    return;
                }
                getTipDialog().show();
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("agentNum", BaseApplication.get("user", ""));
                map1.put("type", "1");
                Gson gson1 = new Gson();
                String json1 = gson1.toJson(map1);
                LogUtils.d(json1);
                try {
                    OkGo.<String>post(URLManager.searchEvent).params("requestData", Des3Util.encode(json1)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String string = jsonObject.getString("responseData");
                                string = Des3Util.decode(string);
                                LogUtils.d(string);
                                jsonObject = new JSONObject(string);
                                EventListBean listBean = new Gson().fromJson(string, EventListBean.class);
                                if (listBean.getCode().equals("0000")) {
                                    List<EventListBean.ResponseBean> response1 = listBean.getResponse();
                                    // A success code with a null or empty list is treated as no
                                    // data: a toast is shown and no dialog opens. The tip dialog
                                    // was already dismissed above.
                                    if (response1 == null || response1.size() == 0) {
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                        return;
                                    }
                                    try {
                                        // While the picker is open, the row's trailing icon
                                        // switches to arrow_bottom_space. setCompoundDrawables
                                        // draws a drawable only within bounds already set on it,
                                        // hence the setBounds call to its minimum size.
                                        Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.arrow_bottom_space);
                                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                        mTvHdlx.setCompoundDrawables(null, null, nav_up, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    FeeDialog feeDialog = new FeeDialog(mContext);
                                    feeDialog.setTitle("活动类型");
                                    List<String> datas = new ArrayList<>();
                                    // Names are added in reply order, so the position passed back
                                    // to Yes indexes response1 directly.
                                    for (int i = 0; i < response1.size(); i++) {
                                        datas.add(response1.get(i).getEventName());
                                    }
                                    feeDialog.setData(datas);
                                    feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                        @Override
                                        public void Yes(String value, int position) {
                                            try {
                                                Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                                mTvHdlx.setCompoundDrawables(null, null, nav_up, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Stores the chosen event number for the submit
                                            // request; the label shows the chosen name.
                                            mEventNum = response1.get(position).getEventNum();
                                            mTvHdlx.setText(value);
                                        }

                                        @Override
                                        public void No() {
                                        }
                                    });
                                    // Restores arrow_right on any dismissal, including one without
                                    // a selection, so the icon never stays in its open state.
                                    feeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface arg0) {
                                            try {
                                                Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                                mTvHdlx.setCompoundDrawables(null, null, nav_up, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    feeDialog.show();
                                } else {
                                    ToastUtil.ToastShort(mContext, listBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_zdss:
                // Fetches terminal types with page "1"; the reply's value strings fill the picker
                // and its keys become mKey.
                getTipDialog().show();
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("agentNum", BaseApplication.get("user", ""));
                map2.put("page", "1");
                Gson gson2 = new Gson();
                String json2 = gson2.toJson(map2);
                LogUtils.d(json2);
                try {
                    OkGo.<String>post(URLManager.getPosType).params("requestData", Des3Util.encode(json2)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String string = jsonObject.getString("responseData");
                                string = Des3Util.decode(string);
                                LogUtils.d(string);
                                jsonObject = new JSONObject(string);
                                ActiveListBean listBean = new Gson().fromJson(string, ActiveListBean.class);
                                if (listBean.getCode().equals("0000")) {
                                    List<ActiveListBean.ResponseBean> response1 = listBean.getResponse();
                                    if (response1 == null || response1.size() == 0) {
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                        return;
                                    }
                                    try {
                                        Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.arrow_bottom_space);
                                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                        mTvZdss.setCompoundDrawables(null, null, nav_up, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    FeeDialog feeDialog = new FeeDialog(mContext);
                                    feeDialog.setTitle("终端类型");
                                    List<String> datas = new ArrayList<>();
                                    for (int i = 0; i < response1.size(); i++) {
                                        // Each row shows the entry's value. That same text is
                                        // later compared with "自备机" both here and in filter() and
                                        // the submit path.
                                        datas.add(response1.get(i).getValue());
                                    }
                                    feeDialog.setData(datas);
                                    feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                        @Override
                                        public void Yes(String value, int position) {
                                            try {
                                                Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                                mTvZdss.setCompoundDrawables(null, null, nav_up, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Picking a terminal type stores its key, shows or
                                            // hides the activity row depending on whether the
                                            // value is "自备机", and clears both the activity label
                                            // and mEventNum. An activity chosen under a previous
                                            // type therefore cannot carry over.
                                            mKey = response1.get(position).getKey();
                                            if (value.equals("自备机")) {
                                                mRlHdlx.setVisibility(View.GONE);
                                            } else {
                                                mRlHdlx.setVisibility(View.VISIBLE);
                                            }
                                            mTvZdss.setText(value);
                                            mTvHdlx.setText("");
                                            mEventNum = "";
                                        }

                                        @Override
                                        public void No() {

                                        }
                                    });
                                    // As with the activity picker, dismissal always restores
                                    // arrow_right on the terminal type row.
                                    feeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface arg0) {
                                            try {
                                                Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                                mTvZdss.setCompoundDrawables(null, null, nav_up, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    feeDialog.show();
                                } else {
                                    ToastUtil.ToastShort(mContext, listBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
