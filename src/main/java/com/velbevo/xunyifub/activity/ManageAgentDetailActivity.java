/*
 * Shows one sub-agent's registration details, settlement bank account and fee settings, lets the
 * direct parent agent edit them, and submits the change. On creation the screen reads the agentNum
 * and parentNum extras, loads the details with an encoded POST, and alongside it asks whether an
 * earlier change is still under review. Either a pending review or a parent that is not the
 * logged-in user disables every text view. Province, city, head bank and branch are picked in
 * chained list dialogs fed by further requests, and each pick clears the choices that depend on
 * it. Submitting validates the fields into one upload bean and posts it to a fee check; only when
 * that check reports no negative profit is the same JSON posted to be saved.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BankAdapter;
import com.velbevo.xunyifub.adapter.BranchSelectAdapter;
import com.velbevo.xunyifub.adapter.CityAdapter;
import com.velbevo.xunyifub.adapter.FeeListAdapter;
import com.velbevo.xunyifub.adapter.ProVinceAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentManageDetailBean;
import com.velbevo.xunyifub.entity.BankResponseDTO;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BranchResponseDTO;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
import com.velbevo.xunyifub.entity.FeeListBean;
import com.velbevo.xunyifub.entity.ManageAgentDetailUploadBean;
import com.velbevo.xunyifub.entity.ManageAgentMinusBean;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;
import com.velbevo.xunyifub.entity.UploadRequestDTO;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.MarqueTextView;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for mContext, TAG and getTipDialog(), and overrides its initView,
 * requestData and processBusinessWork hooks. Two network styles are mixed. The OkGo POSTs send
 * Des3Util-encoded JSON in a requestData form field and decode the reply's responseData. The
 * xUtils picker and branch calls send plain JSON or query parameters with a userToken header.
 */
public class ManageAgentDetailActivity extends BaseActivity {

    /**
     * Request-type tags passed from onViewClicked through requestData into processBusinessWork,
     * where they choose the URL, the request body, the parser and the dialog to open; only the
     * fact that the three values differ matters.
     */
    private static final int CITY_CODE = 9;
    private static final int PROVINCE = 8;
    private static final int BANK_CODE = 7;
    /**
     * Static map shared with other screens, read in the submit handler under the keys sfz_z,
     * sfz_f, jsk_z and jsk_f; it is cleared in onDestroy so image URLs from one visit are not sent
     * with a later agent's change.
     */
    public static HashMap<String, String> imageList = new HashMap<>();
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.tv_agentNum)
    TextView mTvAgentNum;
    @BindView(R.id.tv_agentName)
    TextView mTvAgentName;
    @BindView(R.id.info_set)
    ImageView infoSet;
    @BindView(R.id.in_time)
    TextView inTime;
    @BindView(R.id.business_person_name)
    TextView businessPersonName;
    @BindView(R.id.business_id_card)
    TextView businessIdCard;
    @BindView(R.id.business_phone)
    EditText businessPhone;
    @BindView(R.id.card_set)
    ImageView cardSet;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_bianji)
    TextView cardBianji;
    @BindView(R.id.card_number)
    EditText cardNumber;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.province)
    RelativeLayout province;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.city)
    RelativeLayout city;
    @BindView(R.id.tv_head_bank)
    TextView tvHeadBank;
    @BindView(R.id.bank_select)
    RelativeLayout bankSelect;
    @BindView(R.id.tv_branch_bank)
    MarqueTextView tvBranchBank;
    @BindView(R.id.branch_select)
    RelativeLayout branchSelect;
    @BindView(R.id.wechat_fee)
    EditText wechatFee;
    @BindView(R.id.alipay_fee)
    EditText alipayFee;
    @BindView(R.id.thunder_fee)
    EditText thunderFee;
    @BindView(R.id.llZfb)
    LinearLayout llZfb;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.llThunder)
    LinearLayout llThunder;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.card_mobile)
    CardView cardMobile;
    @BindView(R.id.amaze_jjk)
    TextView amazeJjk;
    @BindView(R.id.amaze_jjk_top)
    TextView amazeJjkTop;
    @BindView(R.id.amaze_djk)
    TextView amazeDjk;
    @BindView(R.id.amaze_profit)
    TextView amazeProfit;
    @BindView(R.id.kill_jjk)
    TextView killJjk;
    @BindView(R.id.kill_jjk_top)
    TextView killJjkTop;
    @BindView(R.id.kill_djk)
    TextView killDjk;
    @BindView(R.id.kill_profit)
    TextView killProfit;
    @BindView(R.id.llHard)
    LinearLayout llHard;
    @BindView(R.id.hard_jjk_top)
    TextView hardJjkTop;
    @BindView(R.id.hard_jjk)
    TextView hardJjk;
    @BindView(R.id.hard_djk)
    TextView hardDjk;
    @BindView(R.id.hard_profit)
    TextView hardProfit;
    @BindView(R.id.llAmaze)
    LinearLayout llAmaze;
    @BindView(R.id.llKill)
    LinearLayout llKill;
    @BindView(R.id.card_smart)
    CardView cardSmart;
    @BindView(R.id.double_fee)
    EditText doubleFee;
    @BindView(R.id.double_profit)
    EditText doubleProfit;
    LinearLayout llDuble;
    CardView cardDuble;
    @BindView(R.id.ll_oneyard)
    LinearLayout llOneyard;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_stand)
    LinearLayout llStand;
    @BindView(R.id.ll_smart)
    LinearLayout llSmart;
    @BindView(R.id.match_fee)
    EditText matchFee;
    @BindView(R.id.match_profit)
    EditText matchProfit;
    LinearLayout llMatch;
    @BindView(R.id.card_match)
    CardView cardMatch;
    @BindView(R.id.ll_ctsd)
    LinearLayout llCtsd;
    @BindView(R.id.card_ctsd)
    CardView cardCtsd;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    LinearLayout llChecked;
    @BindView(R.id.rl_oneyard_list)
    RecyclerView viewOneyardList;
    @BindView(R.id.rl_stand_list)
    RecyclerView viewStandList;
    @BindView(R.id.rl_prefer_list)
    RecyclerView viewPreferList;
    /**
     * Bank-account selection state. It is seeded from the loaded details, changed by the picker
     * dialogs, and read on submit instead of the text views where the two can differ.
     */
    private String proName = "";
    private String cityName = "";
    /**
     * Overwritten from bankProvinceCity when details load, cleared by a province pick and set by a
     * city pick; it is sent as the citycode query of the branch request and as the second half of
     * bankProvinceCity on submit.
     */
    private String cityId = "";
    /**
     * Province code used by the city request and as the first half of bankProvinceCity on submit;
     * it is set from the loaded details and replaced by each province pick.
     */
    private String proCode;
    /**
     * Head bank name sent on submit. It is set from the loaded details and by the head bank
     * dialog, so clearing tvHeadBank's text does not clear this value.
     */
    private String headquarterName = "";
    /**
     * Head bank id sent as mainbank in the branch request. The branch click refuses to fetch when
     * it is null or empty.
     */
    private String bankId = "";
    private String branchName = "";
    /**
     * Bank code of the chosen branch. Submit rejects an empty value, and province, city and head
     * bank picks all clear it, so any change upstream forces a new branch pick before submitting.
     */
    private String banknum = "";
    /**
     * Picker data replaced by each successful province, city or bank request; the bank list also
     * serves as a cache that lets the head bank picker reopen without another request.
     */
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BankResponseDTO> bankResponseDTOList;
    /**
     * Branches returned by the last branch request; the branch dialog shows it in full or filtered
     * into newchildBankList.
     */
    private List<BranchResponseDTO> childList;
    private List<BankResponseDTO> filterResultBankList;// 过滤总行后的结果
    private List<BranchResponseDTO> newchildBankList;// 过滤分行后的结果
    private BankAdapter bankAdapter;
    private CityAdapter cityAdapter;
    private ProVinceAdapter proVinceAdapter;
    private BranchSelectAdapter branchSelectAdapter;
    /**
     * 1 while the head bank dialog shows the filtered filterResultBankList, 0 while it shows the
     * full list; the item click uses it to index the list that is actually on screen.
     */
    private int headBranchFlag;
    /**
     * Same role as headBranchFlag for the branch dialog: 1 means taps index newchildBankList, 0
     * means they index childList.
     */
    private int flag_fen;
    private String mAgentNum;
    /**
     * Each flag records that the matching section came back non-empty at load time. The submit
     * handler builds and validates only the sections whose flag is true, so a hidden section is
     * never uploaded.
     */
    private boolean MOVE_FEE = false;// 是否开通非银行卡
    private boolean WXFEE = false;
    private boolean ZFBFEE = false;
    private boolean YUNFEE = false;
    private boolean WRNTFEE = false;// 是否开通双免
    private boolean WITFEE = false;// 是否开通智能匹配
    /**
     * Server ids of the loaded scan-pay, wrnt and wit records, echoed back in the matching upload
     * entries; they stay empty when the record was absent.
     */
    private String WXID = "";
    private String ZFBID = "";
    private String YUNID = "";
    private String WRNT_ID = "";
    private String WIT_ID = "";
    private boolean ONE_YARD_FEE = false;
    private boolean NORMAL_FEE = false;
    private boolean STAND_FEE = false;
    /**
     * Raw response text of the review-status check. Only the exact value "true" locks the screen
     * and blocks submission, so any other reply, or no reply yet, leaves editing open.
     */
    private String mState = "false";
    /**
     * Parent agent number passed by the caller; compared with the logged-in user both at start-up
     * and on submit to decide whether changes are allowed.
     */
    private String mParentNum;
    /**
     * Hold the typed card number and phone only when they differ from the masked text shown at
     * load; empty means unchanged, and the original unmasked value is sent instead.
     */
    private String uploadBankCard = "";
    private String uploadBankPhone = "";
    /**
     * Loaded agent details; it stays null until getAgentInfo succeeds, which is why the picture
     * buttons do nothing before then. Submit reads the unmasked phone and card number from it.
     */
    private AgentManageDetailBean.ResponseBean mResponse1;
    /**
     * Backing lists handed to the three FeeListAdapters in initView. The same list instances are
     * filled on load and read on submit, so they must be mutated in place, not replaced.
     */
    private List<FeeListBean> oneYardData = new ArrayList<>();
    private List<FeeListBean> standData = new ArrayList<>();
    private List<FeeListBean> preferData = new ArrayList<>();
    private FeeListAdapter oneYardAdapter;
    private FeeListAdapter standAdapter;
    private FeeListAdapter preferAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_agent_detail);
        // ButterKnife must bind before initView, because initView sets text and adapters on the
        // bound views.
        ButterKnife.bind(this);
        // initView reads the agentNum extra into mAgentNum, which getState below sends, so it has
        // to run first.
        initView();
        //判断更改信息是否正在审核
        getState();
    }

    /**
     * Asks the server whether a change for mAgentNum is already under review. The JSON map is
     * Des3Util-encoded into the requestData field; the reply carries its payload in responseData,
     * which is decoded and parsed a second time. Runs concurrently with getAgentInfo; both
     * callbacks dismiss the tip dialog.
     */
    private void getState() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("updateAgentNum", mAgentNum);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Logger.d(json);
        try {
            OkGo.<String>post(URLManager.checkAgentUpdateStatus)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject objectData = new JSONObject(s);
                                String responseData = objectData.getString("responseData");
                                String finalDecode = Des3Util.decode(responseData);
                                Logger.d(finalDecode);
                                JSONObject object = new JSONObject(finalDecode);
                                // A reply without a response field throws before this assignment,
                                // leaving mState at "false" and the screen editable.
                                mState = object.getString("response");
                                if (mState.equals("true")) {
                                    try {
                                        // Locks the screen before the alert so nothing can be
                                        // edited once the pending review is reported.
                                        travelTree1(llRoot);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ErrorDialogUtil.showAlertDialog(mContext, "信息正在审核，无法变更！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            // A failed status check only shows a toast; mState keeps "false", so
                            // the screen stays editable.
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static map so that image URLs gathered on this visit do not carry into
        // the next time the screen opens.
        imageList.clear();
    }

    @Override
    public void initView() {
        topTitle.setText("代理商详情");
        topRightBtn.setVisibility(View.VISIBLE);
        topRightBtn.setBackgroundResource(R.drawable.manage_upload_icon);
        // Both extras are required: mAgentNum drives both requests, and mParentNum is compared
        // with the stored user value, which submit also sends as the acting agentNum.
        mAgentNum = getIntent().getStringExtra("agentNum");
        mParentNum = getIntent().getStringExtra("parentNum");
        // When the viewed agent's parent is not the logged-in user the screen becomes read-only at
        // once. Submit repeats this comparison because travelTree1 leaves image views, such as the
        // upload button, enabled.
        if (!mParentNum.equals(BaseApplication.get("user", ""))) {
            ToastUtil.ToastShort(mContext, "非直属代理无法变更信息!");
            try {
                travelTree1(llRoot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each fee list gets its own adapter over its field list; getAgentInfo later appends into
        // these same lists and notifies the adapters.
        viewOneyardList.setLayoutManager(new LinearLayoutManager(this));
        oneYardAdapter = new FeeListAdapter(this, oneYardData);
        viewOneyardList.setAdapter(oneYardAdapter);
        viewStandList.setLayoutManager(new LinearLayoutManager(this));
        standAdapter = new FeeListAdapter(this, standData);
        viewStandList.setAdapter(standAdapter);
        viewPreferList.setLayoutManager(new LinearLayoutManager(this));
        preferAdapter = new FeeListAdapter(this, preferData);
        viewPreferList.setAdapter(preferAdapter);
        // Loading starts only after the adapters exist, because the success callback notifies
        // them.
        getAgentInfo(mAgentNum);
    }

    /**
     * Recursively walks the view tree and disables each leaf that is a TextView; since EditText is
     * a TextView subclass, every editable field is covered. ViewGroups and non-text leaves stay
     * enabled. Example: for llRoot holding a LinearLayout with a TextView and an ImageView, only
     * the TextView is disabled, so a click bound to the ImageView still fires. A disabled TextView
     * no longer delivers its bound click, which stops the picker handlers on those views.
     */
    private void travelTree1(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            int childNum = vp.getChildCount();
            for (int i = 0; i < childNum; i++) {
                View viewChild = vp.getChildAt(i);
                travelTree1(viewChild);
            }
        } else if (view instanceof View) {
            View view1 = view;
            if (view instanceof EditText || view instanceof TextView) {
                view1.setEnabled(false);
            }
        }
    }

    /**
     * Loads the agent's details with the same encoded request and reply wrapping as getState, then
     * fills the header, the masked personal fields, the bank selection state and each fee section.
     * Every section's visibility and upload flag is set from whether its list came back non-empty.
     * Any exception while filling the views is caught and shown as a data-error toast.
     */
    private void getAgentInfo(String agentNum) {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", agentNum);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Logger.d(json);
        try {
            OkGo.<String>post(URLManager.agentManageDetail)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject objectData = new JSONObject(s);
                                String responseData = objectData.getString("responseData");
                                String finalDecode = Des3Util.decode(responseData);
                                Logger.d(finalDecode);
                                AgentManageDetailBean bean = new Gson().fromJson(finalDecode, AgentManageDetailBean.class);
                                // Only code 0000 counts as success; any other code shows the
                                // server's msg and leaves the screen empty.
                                if (bean.getCode().equals("0000")) {
                                    mResponse1 = bean.getResponse();
                                    mTvAgentNum.setText("代理商编号：" + mResponse1.getAgentNum());
                                    mTvAgentName.setText("代理商名称：" + mResponse1.getAgentName());
                                    inTime.setText("入网时间：" + mResponse1.getCreationdate());
                                    // Personal fields are shown masked. Submit compares the phone
                                    // and card text with the same hideCardNo calls to detect
                                    // edits, so the arguments used here must stay in step with
                                    // those in the submit handler.
                                    businessPersonName.setText(HideNumberUtil.hideCardNo(1, 0, mResponse1.getCorporationName()));
                                    businessIdCard.setText(HideNumberUtil.hideCardNo(6, 4, mResponse1.getCrpIdNo()));
                                    businessPhone.setText(HideNumberUtil.hideCardNo(0, 4, mResponse1.getCorporationPhone()));
                                    cardName.setText(HideNumberUtil.hideCardNo(1, 0, mResponse1.getSettlementname()));
                                    cardNumber.setText(HideNumberUtil.hideCardNo(6, 4, mResponse1.getClrMerc()));
                                    tvProvince.setText(mResponse1.getBankpro());
                                    tvCity.setText(mResponse1.getBankcity());
                                    // The bank selection state is seeded from the loaded account,
                                    // so submitting without touching the pickers sends the current
                                    // bank back unchanged.
                                    headquarterName = mResponse1.getHeadquartersbank();
                                    tvHeadBank.setText(mResponse1.getHeadquartersbank());
                                    tvBranchBank.setText(mResponse1.getBankname());
                                    banknum = mResponse1.getBanksysnumber();
                                    // A failure reading the head bank id is swallowed here so the
                                    // rest of the screen still fills; bankId then keeps its empty
                                    // start value and the branch picker refuses to open until a
                                    // head bank is picked.
                                    try {
                                        bankId = mResponse1.getHeadBankID();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    branchName = mResponse1.getBankname();
                                    //开户城市 110000-110100-东城区
                                    String bankProvinceCity = mResponse1.getBankProvinceCity();
                                    // For the sample format above, split gives proCode 110000 and
                                    // cityId 110100; the third part is not used. A value with
                                    // fewer than two parts throws, which the outer catch turns
                                    // into the data-error toast and which leaves every fee section
                                    // below unrendered.
                                    String[] split = bankProvinceCity.split("-");
                                    proCode = split[0];
                                    cityId = split[1];
                                    List<AgentManageDetailBean.ResponseBean.MovePayListBean> movePayList = mResponse1.getMovePayList();
                                    // An empty or missing scan-pay list hides the section and
                                    // clears MOVE_FEE, so submit skips all scan fees. Otherwise
                                    // each entry with a known product type reveals its row and
                                    // sets its flag, id and fee text. Unknown types are ignored,
                                    // and a type listed twice keeps the later entry's id and text.
                                    if (movePayList == null || movePayList.size() == 0) {
                                        MOVE_FEE = false;
                                        cardMobile.setVisibility(View.GONE);
                                        llMobile.setVisibility(View.GONE);
                                    } else {
                                        MOVE_FEE = true;
                                        cardMobile.setVisibility(View.VISIBLE);
                                        llMobile.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < movePayList.size(); i++) {
                                            AgentManageDetailBean.ResponseBean.MovePayListBean movePayListBean = movePayList.get(i);
                                            //支付类型product_type wx_pay微信 zfb_pay支付宝 yun_pay云闪付
                                            String product_type = movePayListBean.getProductType();
                                            switch (product_type) {
                                                case "wx_pay":
                                                    llWx.setVisibility(View.VISIBLE);
                                                    WXFEE = true;
                                                    WXID = movePayListBean.getId();
                                                    // The fee is displayed as the server text; on submit
                                                    // this field is treated as a percent and divided by
                                                    // 100.
                                                    wechatFee.setText(movePayListBean.getAgentT1Fee());
                                                    break;
                                                case "zfb_pay":
                                                    ZFBFEE = true;
                                                    ZFBID = movePayListBean.getId();
                                                    llZfb.setVisibility(View.VISIBLE);
                                                    alipayFee.setText(movePayListBean.getAgentT1Fee());
                                                    break;
                                                case "yun_pay":
                                                    YUNFEE = true;
                                                    YUNID = movePayListBean.getId();
                                                    llThunder.setVisibility(View.VISIBLE);
                                                    thunderFee.setText(movePayListBean.getAgentT1Fee());
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }

                                    // Tier rows are display only. Each entry is matched by its
                                    // exact display name to one of three fixed rows, unmatched
                                    // names are skipped, and the submit handler reads none of
                                    // these views, so tier values are not part of any upload.
                                    List<AgentManageDetailBean.ResponseBean.TierListBean> tierList = mResponse1.getTierList();
                                    if (tierList == null || tierList.size() == 0) {
                                        cardSmart.setVisibility(View.GONE);
                                        llSmart.setVisibility(View.GONE);
                                    } else {
                                        cardSmart.setVisibility(View.VISIBLE);
                                        llSmart.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < tierList.size(); i++) {
                                            AgentManageDetailBean.ResponseBean.TierListBean tierListBean = tierList.get(i);
                                            String selectName = tierListBean.getSelectName();
                                            switch (selectName) {
                                                case "惊爆价":
                                                    llAmaze.setVisibility(View.VISIBLE);
                                                    amazeJjk.setText(tierListBean.getT1DEBITCARDFEE());
                                                    amazeJjkTop.setText(tierListBean.getT1DEBITCARDFIXED());
                                                    amazeDjk.setText(tierListBean.getT1CREDITCARDFEE());
                                                    amazeProfit.setText(tierListBean.getRATIONEW());
                                                    break;
                                                case "劲爆价":
                                                    llHard.setVisibility(View.VISIBLE);
                                                    hardJjk.setText(tierListBean.getT1DEBITCARDFEE());
                                                    hardJjkTop.setText(tierListBean.getT1DEBITCARDFIXED());
                                                    hardDjk.setText(tierListBean.getT1CREDITCARDFEE());
                                                    hardProfit.setText(tierListBean.getRATIONEW());
                                                    break;
                                                case "秒杀价":
                                                    llKill.setVisibility(View.VISIBLE);
                                                    killJjk.setText(tierListBean.getT1DEBITCARDFEE());
                                                    killJjkTop.setText(tierListBean.getT1DEBITCARDFIXED());
                                                    killDjk.setText(tierListBean.getT1CREDITCARDFEE());
                                                    killProfit.setText(tierListBean.getRATIONEW());
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                    // Only the first wit entry is used: its id is kept for the
                                    // upload and its credit card fee and profit ratio fill the two
                                    // editable fields.
                                    List<AgentManageDetailBean.ResponseBean.WitListBean> witList = mResponse1.getWitList();
                                    if (witList == null || witList.size() == 0) {
                                        WITFEE = false;
                                        llMatch.setVisibility(View.GONE);
                                        cardMatch.setVisibility(View.GONE);
                                    } else {
                                        llMatch.setVisibility(View.VISIBLE);
                                        WITFEE = true;
                                        WIT_ID = witList.get(0).getId();
                                        cardMatch.setVisibility(View.VISIBLE);
                                        matchFee.setText(witList.get(0).getT1CreditCardFee());
                                        matchProfit.setText(witList.get(0).getProfitRatio());
                                    }
                                    // Only the first wrnt entry is used, in the same way as the
                                    // wit list above.
                                    List<AgentManageDetailBean.ResponseBean.WrntListBean> wrntList = mResponse1.getWrntList();
                                    if (wrntList == null || wrntList.size() == 0) {
                                        WRNTFEE = false;
                                        llDuble.setVisibility(View.GONE);
                                        cardDuble.setVisibility(View.GONE);
                                    } else {
                                        llDuble.setVisibility(View.VISIBLE);
                                        WRNTFEE = true;
                                        WRNT_ID = wrntList.get(0).getId();
                                        cardDuble.setVisibility(View.VISIBLE);
                                        doubleFee.setText(wrntList.get(0).getT1CreditCardFee());
                                        doubleProfit.setText(wrntList.get(0).getProfitRatio());
                                    }
                                    // Entries are appended into the list the adapter already holds
                                    // and the adapter is notified; ONE_YARD_FEE decides whether
                                    // submit validates and uploads them.
                                    List<FeeListBean> oneYardList = mResponse1.getOneYardList();
                                    if (oneYardList == null || oneYardList.size() == 0) {
                                        ONE_YARD_FEE = false;
                                        llOneyard.setVisibility(View.GONE);
                                        viewOneyardList.setVisibility(View.GONE);
                                    } else {
                                        llOneyard.setVisibility(View.VISIBLE);
                                        viewOneyardList.setVisibility(View.VISIBLE);
                                        ONE_YARD_FEE = true;
                                        oneYardData.addAll(oneYardList);
                                        oneYardAdapter.notifyDataSetChanged();
                                    }
                                    List<FeeListBean> preferList = mResponse1.getPreferList();
                                    if (preferList == null || preferList.size() == 0) {
                                        NORMAL_FEE = false;
                                        llNormal.setVisibility(View.GONE);
                                        viewPreferList.setVisibility(View.GONE);
                                    } else {
                                        llNormal.setVisibility(View.VISIBLE);
                                        viewPreferList.setVisibility(View.VISIBLE);
                                        NORMAL_FEE = true;
                                        preferData.addAll(preferList);
                                        preferAdapter.notifyDataSetChanged();
                                    }
                                    List<FeeListBean> standList = mResponse1.getStandList();
                                    if (standList == null || standList.size() == 0) {
                                        STAND_FEE = false;
                                        llStand.setVisibility(View.GONE);
                                        viewStandList.setVisibility(View.GONE);
                                    } else {
                                        llStand.setVisibility(View.VISIBLE);
                                        viewStandList.setVisibility(View.VISIBLE);
                                        STAND_FEE = true;
                                        standData.addAll(standList);
                                        standAdapter.notifyDataSetChanged();
                                    }
                                    // The card around the three POS fee lists is hidden only when
                                    // all three lists are absent or empty; each list's own header
                                    // and RecyclerView were already hidden above.
                                    if ((preferList == null || preferList.isEmpty()) && (oneYardList == null || oneYardList.isEmpty()) && (standList == null || standList.isEmpty())) {
                                        cardCtsd.setVisibility(View.GONE);
                                        llCtsd.setVisibility(View.GONE);
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                // Covers malformed replies, missing fields and view errors alike;
                                // everything filled before the exception stays on screen.
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * 请求网络
     */

    @Override
    public void requestData(final int type, String... str) throws Exception {
        // Loads picker data with xUtils: the requestData body is plain JSON rather than
        // Des3Util-encoded, and the token goes in a userToken header. Only the city request has a
        // body, built from proCode; the province and bank requests send an empty requestData. The
        // type travels into the callback so processBusinessWork can choose the parser and dialog.
        getTipDialog().show();
        UploadRequestDTO bangkuakaihuRequestDTO = new UploadRequestDTO();
        String json = "";
        String url = "";
        if (type == PROVINCE) {
            url = URLManager.proviceList;
        } else if (type == CITY_CODE) {
            url = URLManager.cityList;
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean jsonRequest = new BaseRequestBean<CityRequestDTO>(cityRequestDTO);
            json = new Gson().toJson(jsonRequest);
        } else if (type == BANK_CODE) {
            url = URLManager.bankList;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", json);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                Logger.d("result.............." + responseInfo.result);
                // An empty reply ends silently after the tip dialog has been dismissed, so no
                // picker opens.
                if (responseInfo.result == null || responseInfo.result.equals("")) {
                    return;
                } else {
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        // mContext is the BaseActivity field; str is passed through unchanged.
                        processBusinessWork(mContext, object, type, str);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only shows the connection toast; the previous list fields
                // keep their contents.
                getTipDialog().dismiss();
                AppLog.e(TAG, s);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");

            }
        });
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * 解析网路请求的数据
     */
    @Override
    public void processBusinessWork(Activity mContext, JSONObject jsonObject, int type, String... str) throws IOException, JSONException {

        // Any code other than 0000 shows the server msg in an alert, falling back to a toast if
        // the alert throws. On success each type reads response.list into its own field and opens
        // its dialog, so the province and city dialogs are always built from a freshly fetched
        // list.
        String code = jsonObject.getString("code");
        if (!code.equals("0000")) {
            try {
                ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
            }
            return;
        } else {
            if (type == PROVINCE) {
                JSONArray array = jsonObject.getJSONObject("response").getJSONArray("list");
                provinceResponseDTOList = FastJsonUtils.getList(array.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (type == CITY_CODE) {
                JSONArray listCity = jsonObject.getJSONObject("response").getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(listCity.toString(), CityResponseDTO.class);
                showCityDialog();
            } else if (type == BANK_CODE) {
                JSONArray array = jsonObject.getJSONObject("response").getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(array.toString(), BankResponseDTO.class);
                showBankDialog();
            }

        }
    }

    /**
     * 显示城市的对话框
     */
    private void showCityDialog() {
        // Opens a list dialog over cityResponseDTOList. Picking a city stores its name and code
        // and clears the branch text, branchName and banknum, because the branch list is fetched
        // per city; the head bank choice is kept.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // cityId, not cityName, is what the branch request and submit use.
                cityName = cityResponseDTOList.get(i).getName();
                cityId = cityResponseDTOList.get(i).getCityCode();
                tvCity.setText(cityResponseDTOList.get(i).getName());
                String cityCode = cityResponseDTOList.get(i).getCityCode();
                tvBranchBank.setText("");
                branchName = "";
                banknum = "";

                dialog.dismiss();
            }
        });
    }

    /**
     * 显示省份的对话框
     */
    private void showProvinceDialog() {

        // Opens a list dialog over provinceResponseDTOList. Picking a province replaces proCode
        // and clears the city text, cityId, branch name and bank code. Example: after switching
        // provinces, a branch click shows the choose-city toast, and submit stops at its first
        // bank check, the empty bank code.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                proName = provinceResponseDTOList.get(i).getProvinceName();
                tvProvince.setText(provinceResponseDTOList.get(i).getProvinceName());
                proCode = provinceResponseDTOList.get(i).getProvinceCode();
                tvCity.setText("");
                cityId = "";
                tvBranchBank.setText("");
                branchName = "";
                banknum = "";
                dialog.dismiss();
            }
        });
    }

    /**
     * Single ButterKnife handler for the toolbar, picture, picker and submit views, dispatched on
     * view id. The Intent is created up front but only the two picture cases use it.
     */
    @OnClick({R.id.top_right_btn, R.id.top_back_tv, R.id.top_back_btn, R.id.info_set, R.id.card_set, R.id.tv_province, R.id.tv_city, R.id.tv_head_bank, R.id.tv_branch_bank})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            // Opens the picture screen with type "1" and the current front and back ID image
            // values; it does nothing until the details have loaded.
            case R.id.info_set:
                if (mResponse1 == null) {
                    break;
                }
                intent.putExtra("type", "1");
                intent.putExtra("frsfz_f", mResponse1.getFrsfz_f());
                intent.putExtra("frsfz_z", mResponse1.getFrsfz_z());
                intent.setClass(mContext, ManageAgentUploadPicActivity.class);
                startActivity(intent);
                break;
            // Same as the ID case with type "2" and the bank card image values.
            case R.id.card_set:
                if (mResponse1 == null) {
                    break;
                }
                intent.putExtra("type", "2");
                intent.putExtra("jsyhk_z", mResponse1.getJsyhk_z());
                intent.putExtra("jsyhk_f", mResponse1.getJsyhk_f());
                intent.setClass(mContext, ManageAgentUploadPicActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_province:
                // The province list is fetched on every click rather than cached.
                try {
                    requestData(PROVINCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_city:
                try {
                    // The city request uses the current proCode, so after a province pick it lists
                    // that province's cities.
                    requestData(CITY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The head bank text is cleared before the picker opens, but headquarterName and
            // bankId keep their old values until a new pick. If the dialog is dismissed without a
            // choice, the text stays empty and the branch click shows the choose-head-bank toast.
            // The bank list is fetched once and reused from bankResponseDTOList afterwards.
            case R.id.tv_head_bank:
                tvHeadBank.setText("");
                if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
                    try {
                        requestData(BANK_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showBankDialog();
                }
                break;
            // The branch lookup needs a city and a head bank. The first two checks read the
            // displayed texts, and the last checks bankId, which requestBranch sends as mainbank.
            case R.id.tv_branch_bank:
                if (tvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户城市");
                } else if (tvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择总行名称");
                } else {
                    if (bankId == null || bankId.isEmpty()) {
                        ToastUtil.ToastShort(mContext, "未查询到总行id，请重新选择总行！");
                    } else {
                        requestBranch();
                    }
                }
                break;
            // Submits in two steps: build and validate one ManageAgentDetailUploadBean, post it to
            // the fee check, then save only if the check reports no negative profit. The try
            // around the whole case catches NumberFormatException from any rate parse not guarded
            // locally and shows a generic format toast.
            case R.id.top_right_btn:
                try {
                // Both checks repeat start-up locks, because the upload button is an image view
                // that travelTree1 leaves enabled; they return before the tip dialog is shown.
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "变更信息审核中!");
                    return;
                }
                if (!mParentNum.equals(BaseApplication.get("user", ""))) {
                    ToastUtil.ToastShort(mContext, "非直属代理无法变更信息!");
                    return;
                }
                // From here on, every early exit goes through showToast, which also dismisses this
                // tip dialog.
                getTipDialog().show();
                ManageAgentDetailUploadBean bean = new ManageAgentDetailUploadBean();
                // agentNum is the logged-in agent making the change; the agent being changed goes
                // into updataAgentNum below.
                String agentNum = BaseApplication.get("user", "");
                if (TextUtils.isEmpty(agentNum)) {
                    showToast("获取当前登陆代理失败，请重新登陆！");
                    return;
                }
                // Image URLs are copied only when present and non-empty in the shared map; absent
                // keys leave the bean's image fields unset.
                String sfz_zUrl = imageList.get("sfz_z");
                if (sfz_zUrl != null && sfz_zUrl.length() != 0) {
                    bean.setFrsfz_z(sfz_zUrl);
                }
                String sfz_fUrl = imageList.get("sfz_f");
                if (sfz_fUrl != null && sfz_fUrl.length() != 0) {
                    bean.setFrsfz_f(sfz_fUrl);
                }
                String jsk_zUrl = imageList.get("jsk_z");
                if (jsk_zUrl != null && jsk_zUrl.length() != 0) {
                    bean.setJsyhk_z(jsk_zUrl);
                }
                String jsk_fUrl = imageList.get("jsk_f");
                if (jsk_fUrl != null && jsk_fUrl.length() != 0) {
                    bean.setJsyhk_f(jsk_fUrl);
                }
                bean.setAgentNum(agentNum);
                bean.setUpdataAgentNum(mAgentNum);
                // banknum is checked before any text field; it is empty whenever a province, city
                // or head bank pick has not been followed by a branch pick.
                if (banknum.isEmpty()) {
                    showToast("开户行联行号不能为空，请重新选择开户行！");
                    return;
                }
                bean.setBanksysnumber(banknum);
                if (businessPhone.getText().toString().trim().isEmpty()) {
                    showToast("手机号不能为空");
                    return;
                }
                // If the phone text still equals the masked form set at load time, it has not been
                // edited, so the unmasked original from mResponse1 is sent; any other text is sent
                // as typed. Example: an untouched field gives an empty uploadBankPhone and the
                // original number goes out.
                uploadBankPhone = businessPhone.getText().toString().trim().equals(HideNumberUtil.hideCardNo(0, 4, mResponse1.getCorporationPhone())) ? "" : businessPhone.getText().toString().trim();
                bean.setCorporationPhone(TextUtils.isEmpty(uploadBankPhone) ? mResponse1.getCorporationPhone() : uploadBankPhone);
                if (cardNumber.getText().toString().trim().isEmpty()) {
                    showToast("银行卡号不能为空");
                    return;
                }
                // Same comparison for the card number, using the same hideCardNo arguments as the
                // load step; an untouched field sends mResponse1's full card number.
                uploadBankCard = cardNumber.getText().toString().trim().equals(HideNumberUtil.hideCardNo(6, 4, mResponse1.getClrMerc())) ? "" : cardNumber.getText().toString().trim();
                bean.setClrMerc(TextUtils.isEmpty(uploadBankCard) ? mResponse1.getClrMerc() : uploadBankCard);
                if (tvProvince.getText().toString().trim().isEmpty()) {
                    showToast("开户省份不能为空");
                    return;
                }
                // Province and city names come from the texts, while bankProvinceCity is rebuilt
                // from the codes as proCode-cityId, for example 110000-110100; the third part of
                // the loaded value is not sent back.
                bean.setBankpro(tvProvince.getText().toString());
                if (tvCity.getText().toString().trim().isEmpty()) {
                    showToast("开户城市不能为空");
                    return;
                }
                bean.setBankcity(tvCity.getText().toString());
                bean.setBankProvinceCity(proCode + "-" + cityId);
                // Head bank and branch names come from the fields set by the pickers or the load
                // step, not from the text views. A head bank pick does not clear branchName, but
                // it clears banknum, which was checked above.
                if (headquarterName.isEmpty()) {
                    showToast("总行名称不能为空");
                    return;
                }
                bean.setHeadquartersbank(headquarterName);
                if (branchName.isEmpty()) {
                    showToast("分行名称不能为空");
                    return;
                }
                bean.setBankname(branchName);
                // Scan-pay entries are built only for types that came back at load, each carrying
                // its server id, the viewed agent's number in both agent fields, and its product
                // type code.
                if (MOVE_FEE) {
                    //扫码费率
                    List<ManageAgentDetailUploadBean.MovePayListBean> movePayList = new ArrayList<>();
                    if (WXFEE) {
                        ManageAgentDetailUploadBean.MovePayListBean wxBean = new ManageAgentDetailUploadBean.MovePayListBean();
                        wxBean.setId(WXID);
                        // wx_pay is the only scan fee whose parse is caught locally; a malformed
                        // zfb_pay or yun_pay value falls through to the outer catch and its
                        // generic format toast.
                        if (wechatFee.getText().toString().trim().isEmpty()) {
                            showToast("微信费率不能为空");
                            return;
                        }
                        double wxFee;
                        try {
                            wxFee = Double.parseDouble(wechatFee.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            showToast("微信费率格式不正确");
                            return;
                        }
                        // The limit applies to the typed percent: 0.38 passes, 0.39 is rejected.
                        if (wxFee > 0.38) {
                            showToast("微信费率不能高于0.38%");
                            return;
                        }
                        // Converts the typed percent to a fraction with four decimals: typing 0.38
                        // gives 0.38 / 100 = 0.0038, formatted as "0.0038"; 0.3 gives "0.0030".
                        // The untrimmed text is parsed here, which works because Double.valueOf
                        // ignores surrounding whitespace.
                        wxBean.setAgentT1Fee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(wechatFee.getText().toString().replace("", "")) / 100)));
                        wxBean.setAgentNumber(mAgentNum);
                        wxBean.setAgentNum(mAgentNum);
                        wxBean.setProductType("wx_pay");
                        movePayList.add(wxBean);
                    }
                    if (ZFBFEE) {
                        ManageAgentDetailUploadBean.MovePayListBean zfbBean = new ManageAgentDetailUploadBean.MovePayListBean();
                        zfbBean.setId(ZFBID);
                        zfbBean.setAgentNum(mAgentNum);
                        zfbBean.setAgentNumber(mAgentNum);
                        zfbBean.setProductType("zfb_pay");
                        if (alipayFee.getText().toString().trim().isEmpty()) {
                            showToast("支付宝费率不能为空");
                            return;
                        }
                        // Same 0.38 percent limit as wx_pay; this parse is not caught locally.
                        if (Double.parseDouble(alipayFee.getText().toString().trim()) > 0.38) {
                            showToast("支付宝费率不能高于0.38%");
                            return;
                        }
                        // Same percent-to-fraction conversion as wx_pay, e.g. 0.25 becomes
                        // "0.0025".
                        zfbBean.setAgentT1Fee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(alipayFee.getText().toString().replace("", "")) / 100)));
                        movePayList.add(zfbBean);
                    }
                    if (YUNFEE) {
                        ManageAgentDetailUploadBean.MovePayListBean yunBean = new ManageAgentDetailUploadBean.MovePayListBean();
                        yunBean.setId(YUNID);
                        yunBean.setAgentNum(mAgentNum);
                        yunBean.setAgentNumber(mAgentNum);
                        yunBean.setProductType("yun_pay");
                        if (thunderFee.getText().toString().trim().isEmpty()) {
                            showToast("云闪付费率不能为空");
                            return;
                        }
                        if (Double.parseDouble(thunderFee.getText().toString().trim()) > 0.38) {
                            showToast("云闪付费率不能高于0.38%");
                            return;
                        }
                        yunBean.setAgentT1Fee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(thunderFee.getText().toString().replace("", "")) / 100)));
                        movePayList.add(yunBean);
                    }
                    bean.setMovePayList(movePayList);
                }
                // The wrnt fee is sent as typed, without the divide-by-100 used for scan fees, and
                // the same value fills both the credit and debit card fee. Only its profit ratio
                // is range-checked, with an upper limit of 100.
                if (WRNTFEE) {
                    List<ManageAgentDetailUploadBean.WrntListBean> wrntList = new ArrayList<>();
                    ManageAgentDetailUploadBean.WrntListBean wrntBean = new ManageAgentDetailUploadBean.WrntListBean();
                    wrntBean.setId(WRNT_ID);
                    wrntBean.setAgentNumber(mAgentNum);
                    wrntBean.setAgentNum(mAgentNum);
                    wrntBean.setProductType("wrnt");
                    if (doubleFee.getText().toString().trim().isEmpty()) {
                        showToast("双免费率不能为空");
                        return;
                    }
                    wrntBean.sett1CreditCardFee(doubleFee.getText().toString().trim());
                    wrntBean.sett1DebitCardFee(doubleFee.getText().toString().trim());
                    if (doubleProfit.getText().toString().trim().isEmpty()) {
                        showToast("双免分润比例不能为空");
                        return;
                    }
                    if (Double.parseDouble(doubleProfit.getText().toString().trim()) > 100) {
                        showToast("双免分润比例不能高于100%");
                        return;
                    }
                    wrntBean.setprofitRatio(doubleProfit.getText().toString().trim());
                    wrntList.add(wrntBean);
                    bean.setWrntList(wrntList);
                }
                // Built the same way as the wrnt entry, with product type "wit": one fee for both
                // card kinds, sent as typed, and a profit ratio no higher than 100.
                if (WITFEE) {
                    List<ManageAgentDetailUploadBean.WitListBean> witList = new ArrayList<>();
                    ManageAgentDetailUploadBean.WitListBean witBean = new ManageAgentDetailUploadBean.WitListBean();
                    witBean.setId(WIT_ID);
                    witBean.setAgentNumber(mAgentNum);
                    witBean.setAgentNum(mAgentNum);
                    witBean.setProductType("wit");
                    if (matchFee.getText().toString().trim().isEmpty()) {
                        showToast("智能匹配费率不能为空");
                        return;
                    }
                    witBean.setT1CreditCardFee(matchFee.getText().toString().trim());
                    witBean.setT1DebitCardFee(matchFee.getText().toString().trim());
                    if (matchProfit.getText().toString().trim().isEmpty()) {
                        showToast("智能匹配分润比例不能为空");
                        return;
                    }
                    if (Double.parseDouble(matchProfit.getText().toString().trim()) > 100) {
                        showToast("智能匹配分润比例不能高于100%");
                        return;
                    }
                    witBean.setprofitRatio(matchProfit.getText().toString().trim());
                    witList.add(witBean);
                    bean.setWitList(witList);
                }
                //常推程序发费率
                List<ManageAgentDetailUploadBean.PosFeeList> posFeeList = new ArrayList<>();
                // POS fee entries are read from the FeeListBean objects in the adapters' backing
                // lists, not from views on this screen. Each must have debit and credit fees of at
                // most 0.7, a non-empty debit cap, and a profit ratio from 1 to 100 inclusive.
                // Example: profit 0.5 or 101 is rejected, while 1 and 100 pass.
                if (ONE_YARD_FEE) {
                    for (int i = 0; i < oneYardData.size(); i++) {
                        Logger.e("oneYardData " + oneYardData.get(i).toString());
                        FeeListBean oneYardBean = oneYardData.get(i);
                        // This loop fills the entry while it validates; an early return discards
                        // the partly built list along with the whole submission.
                        ManageAgentDetailUploadBean.PosFeeList posFeeListBean = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeListBean.setAgentNumber(mAgentNum);
                        posFeeListBean.setAgentNum(mAgentNum);
                        posFeeListBean.setId(oneYardBean.getId());
                        posFeeListBean.setEventNum(oneYardBean.getEventnum());
                        posFeeListBean.setProductType("commonly");
                        posFeeListBean.setMercType("oneYard");
                        String t1DebitCardFee = oneYardBean.getT1DebitCardFee();
                        if (TextUtils.isEmpty(t1DebitCardFee)) {
                            showToast("一机一码-无活动-借记卡费率不能为空");
                            return;
                        }
                        // A non-numeric fee throws NumberFormatException here, which the outer
                        // handler turns into the format toast.
                        if (Double.parseDouble(t1DebitCardFee) > 0.7) {
                            showToast("借记卡费率不能高于0.7%");
                            return;
                        }
                        posFeeListBean.setT1DebitCardFee(t1DebitCardFee);

                        String t1DebitCardFixed = oneYardBean.getT1DebitCardFixed();
                        if (TextUtils.isEmpty(t1DebitCardFixed)) {
                            showToast("一机一码-无活动-借记卡封顶费率不能为空");
                            return;
                        }
                        posFeeListBean.setT1DebitCardFixed(t1DebitCardFixed);

                        String t1CreditCardFee = oneYardBean.getT1CreditCardFee();
                        if (TextUtils.isEmpty(t1CreditCardFee)) {
                            showToast("一机一码-无活动-贷记卡费率不能为空");
                            return;
                        }
                        if (Double.parseDouble(t1CreditCardFee) > 0.7) {
                            showToast("贷记卡费率不能高于0.7%");
                            return;
                        }
                        posFeeListBean.setT1CreditCardFee(t1CreditCardFee);

                        String profitRatio = oneYardBean.getProfitRatio();
                        if (TextUtils.isEmpty(profitRatio)) {
                            showToast("分润比例不能为空");
                            return;
                        }
                        double profit = Double.parseDouble(profitRatio);
                        if (profit < 1 || profit > 100) {
                            showToast("分润比例1~100%");
                            return;
                        }
                        posFeeListBean.setProfitRatio(profitRatio);
                        posFeeList.add(posFeeListBean);
                    }
                }
                if (NORMAL_FEE) {
                    // Same rules as the one-yard loop, but every value is validated before
                    // addNormalFee builds the entry; these entries are tagged commonly/prefer.
                    for (int i = 0; i < preferData.size(); i++) {
                        Logger.e("preferData " + preferData.get(i).toString());
                        FeeListBean oneYardBean = preferData.get(i);
                        String t1DebitCardFee = oneYardBean.getT1DebitCardFee();
                        if (TextUtils.isEmpty(t1DebitCardFee)) {
                            showToast("借记卡费率不能为空");
                            return;
                        }
                        if (Double.parseDouble(t1DebitCardFee) > 0.7) {
                            showToast("借记卡费率不能高于0.7%");
                            return;
                        }

                        String t1DebitCardFixed = oneYardBean.getT1DebitCardFixed();
                        if (TextUtils.isEmpty(t1DebitCardFixed)) {
                            showToast("借记卡封顶费率不能为空");
                            return;
                        }

                        String t1CreditCardFee = oneYardBean.getT1CreditCardFee();
                        if (TextUtils.isEmpty(t1CreditCardFee)) {
                            showToast("贷记卡费率不能为空");
                            return;
                        }
                        if (Double.parseDouble(t1CreditCardFee) > 0.7) {
                            showToast("贷记卡费率不能高于0.7%");
                            return;
                        }

                        String profitRatio = oneYardBean.getProfitRatio();
                        if (TextUtils.isEmpty(profitRatio)) {
                            showToast("分润比例不能为空");
                            return;
                        }
                        double profit = Double.parseDouble(profitRatio);
                        if (profit < 1 || profit > 100) {
                            showToast("分润比例1~100%");
                            return;
                        }
                        ManageAgentDetailUploadBean.PosFeeList posFeeListBean = addNormalFee(oneYardBean.getId(), mAgentNum,
                                oneYardBean.getEventnum(), t1DebitCardFee, t1DebitCardFixed, t1CreditCardFee, profitRatio,
                                "commonly", "prefer");
                        posFeeList.add(posFeeListBean);
                    }
                }
                if (STAND_FEE) {
                    // Same validation as the prefer loop; these entries are tagged commonly/stand.
                    for (int i = 0; i < standData.size(); i++) {
                        Logger.e("standData " + standData.get(i).toString());
                        FeeListBean oneYardBean = standData.get(i);
                        String t1DebitCardFee = oneYardBean.getT1DebitCardFee();
                        if (TextUtils.isEmpty(t1DebitCardFee)) {
                            showToast("借记卡费率不能为空");
                            return;
                        }
                        if (Double.parseDouble(t1DebitCardFee) > 0.7) {
                            showToast("借记卡费率不能高于0.7%");
                            return;
                        }

                        String t1DebitCardFixed = oneYardBean.getT1DebitCardFixed();
                        if (TextUtils.isEmpty(t1DebitCardFixed)) {
                            showToast("借记卡封顶费率不能为空");
                            return;
                        }

                        String t1CreditCardFee = oneYardBean.getT1CreditCardFee();
                        if (TextUtils.isEmpty(t1CreditCardFee)) {
                            showToast("贷记卡费率不能为空");
                            return;
                        }
                        if (Double.parseDouble(t1CreditCardFee) > 0.7) {
                            showToast("贷记卡费率不能高于0.7%");
                            return;
                        }

                        String profitRatio = oneYardBean.getProfitRatio();
                        if (TextUtils.isEmpty(profitRatio)) {
                            showToast("分润比例不能为空");
                            return;
                        }
                        double profit = Double.parseDouble(profitRatio);
                        if (profit < 1 || profit > 100) {
                            showToast("分润比例1~100%");
                            return;
                        }
                        ManageAgentDetailUploadBean.PosFeeList posFeeListBean = addNormalFee(oneYardBean.getId(), mAgentNum,
                                oneYardBean.getEventnum(), t1DebitCardFee, t1DebitCardFixed, t1CreditCardFee, profitRatio,
                                "commonly", "stand");
                        posFeeList.add(posFeeListBean);
                    }
                }
                // The list is attached only when at least one POS section was loaded; otherwise
                // the bean's posFeeList stays unset rather than empty.
                if (NORMAL_FEE || ONE_YARD_FEE || STAND_FEE) {
                    bean.setPosFeeList(posFeeList);
                }

                // The callback reuses this exact string for the save, so the saved payload is the
                // one the fee check approved.
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                Logger.d(json);

                // The decoded fee-check reply carries isDebtFee, and only its text "true" blocks
                // the save; a non-0000 code shows the server msg instead.
                String url = URLManager.checkAgentFee;
                try {
                    OkGo.<String>post(url)
                            .params("requestData", Des3Util.encode(json))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject objectData = new JSONObject(s);
                                        String responseData = objectData.getString("responseData");
                                        String finalDecode = Des3Util.decode(responseData);
                                        JsonUtil.i("tag-----------", finalDecode);
                                        ManageAgentMinusBean minusBean = new Gson().fromJson(finalDecode, ManageAgentMinusBean.class);
                                        if (minusBean.getCode().equals("0000")) {
                                            String isDebtFee = minusBean.getResponse().getIsDebtFee();
                                            if (isDebtFee.equals("true")) {
                                                // A negative-profit result shows a non-cancelable
                                                // warning. Its positive button opens
                                                // AgentMinusProfitActivity with the whole decoded
                                                // reply, and its negative button only closes it;
                                                // nothing is saved on this path.
                                                final ColorDialog dialog = new ColorDialog(mContext);
                                                dialog.setTitle("警告");
                                                dialog.setContentText("您修改后的账户存在负利润，提交变更失败！")
                                                        .setAnimationEnable(true)
                                                        .setColor(ContextCompat.getColor(mContext, R.color.white))
                                                        .setCancelable(false);
                                                dialog.setPositiveListener("前往查看", new ColorDialog.OnPositiveListener() {
                                                    @Override
                                                    public void onClick(ColorDialog dialog) {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent(mContext, AgentMinusProfitActivity.class);
                                                        intent.putExtra("data", finalDecode);
                                                        startActivity(intent);
                                                    }
                                                })
                                                        .setNegativeListener("确认", new ColorDialog.OnNegativeListener() {
                                                            @Override
                                                            public void onClick(ColorDialog dialog) {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                                            } else {
                                                // The tip dialog was dismissed at the top of this
                                                // callback, so it is shown again for the save
                                                // request, whose callbacks dismiss it.
                                                getTipDialog().show();
                                                uploadData(json);
                                            }
                                        } else {
                                            try {
                                                ErrorDialogUtil.showAlertDialog(mContext, minusBean.getMsg());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtil.ToastShort(mContext, minusBean.getMsg());
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Parse failures are only printed; the tip dialog was
                                        // already dismissed and no save is attempted.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext, "服务器异常");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                } catch (NumberFormatException e) {
                    showToast("费率格式不正确");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Posts the approved JSON, Des3Util-encoded, to the save endpoint. A decoded code of 0000
     * shows the server message and closes the screen; any other code shows the message in an
     * alert, falling back to a toast. The caller shows the tip dialog first, since both callbacks
     * dismiss it.
     */
    public void uploadData(String json) {
        Logger.d(json);
        String url = URLManager.saveAgentChangeInfo;
        try {
            OkGo.<String>post(url)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject objectData = new JSONObject(s);
                                String responseData = objectData.getString("responseData");
                                String finalDecode = Des3Util.decode(responseData);
                                Logger.d(finalDecode);
                                JSONObject object = new JSONObject(finalDecode);
                                String code = object.getString("code");
                                if (code.equals("0000")) {
                                    ToastUtil.ToastShort(mContext, object.getString("msg"));
                                    finish();
                                } else {
                                    try {
                                        ErrorDialogUtil.showAlertDialog(mContext, object.getString("msg"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, object.getString("msg"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one POS fee upload entry from already validated strings, with the same agent number
     * in both agentNumber and agentNum, matching the entries the one-yard loop fills inline.
     */
    private ManageAgentDetailUploadBean.PosFeeList addNormalFee(String id, String agentNumber, String eventNum, String t1DebitCardFee, String t1DebitCardFixed, String t1CreditCardFee, String profitRatio, String productType, String mercType) {
        ManageAgentDetailUploadBean.PosFeeList posFeeBean = new ManageAgentDetailUploadBean.PosFeeList();
        posFeeBean.setAgentNumber(agentNumber);
        posFeeBean.setAgentNum(agentNumber);
        posFeeBean.setId(id);
        posFeeBean.setEventNum(eventNum);
        posFeeBean.setT1DebitCardFee(t1DebitCardFee);
        posFeeBean.setT1DebitCardFixed(t1DebitCardFixed);
        posFeeBean.setT1CreditCardFee(t1CreditCardFee);
        posFeeBean.setProfitRatio(profitRatio);
        posFeeBean.setProductType(productType);
        posFeeBean.setMercType(mercType);
        return posFeeBean;
    }

    /**
     * Every validation failure in the submit handler uses this, so the message and the dismissal
     * of the tip dialog happen together.
     */
    private void showToast(String s) {
        ToastUtil.ToastShort(mContext, s);
        getTipDialog().dismiss();
    }

    /**
     * Fetches the branches of the chosen head bank in the chosen city with an xUtils GET: cityId
     * goes in the citycode query, bankId in mainbank, plus the userToken header. An empty reply
     * ends after the tip dialog is dismissed; a JSON error shows the connection toast.
     */
    private void requestBranch() {
        getTipDialog().show();
        String url = "http://203.0.113.10:19033/hx_manager/bankinfo/getBank";
        Log.e(TAG, "分行-----------------" + url);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        params.addHeader("userToken", BaseApplication.getToken());
        System.out.println(params);
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(final ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                if (responseInfo.result == null || responseInfo.result.equals("")) {
                    return;
                } else {
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        handleDataBranch(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");

            }
        });
    }

    /**
     * Reads the top-level data array into childList and opens the branch dialog. A reply without a
     * response object or data array throws JSONException, which requestBranch turns into the
     * connection toast.
     */
    private void handleDataBranch(JSONObject object) throws JSONException {
        String code = object.getJSONObject("response").getString("code");
        JSONArray array = object.getJSONArray("data");
        String childBankStr = array.toString();
        childList = FastJsonUtils.getList(childBankStr, BranchResponseDTO.class);
        showbranchDialog();
    }

    /**
     * 显示分行的对话框
     */
    private void showbranchDialog() {
        // Opens a searchable list over childList; picking a branch sets branchName and banknum,
        // the two values submit needs. Resetting flag_fen here makes taps index the full list
        // until a search runs.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout relative = view.findViewById(R.id.relative);
        final EditText station_key_words = view.findViewById(R.id.station_key_words);
        TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);

        // 未搜索到数据提示
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches the search row is hidden and the empty hint is shown instead of the
        // list.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        // 搜索按钮的点击事件
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword restores the full list; otherwise the filter keeps names
                // containing the keyword as a case-sensitive substring. Example: keyword "X" over
                // names ["AX", "B"] keeps only "AX" and sets flag_fen to 1, so tapping row 0 picks
                // "AX".
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<>();
                    } else {
                        newchildBankList.clear();
                    }
                    for (BranchResponseDTO response : childList) {

                        if (response.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(response);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                //隐藏软键盘
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

                // Hides the soft keyboard after each search so the results are not covered.
                manager.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The adapter is assigned after the search listener is registered but before the dialog
        // can take a click, so the listener always finds it set.
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i refers to whichever list the adapter shows, so the flag must match
                // the last setDatas call.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(i).getName();
                    banknum = newchildBankList.get(i).getAlliedBankCode();
                } else {
                    branchName = childList.get(i).getName();
                    banknum = childList.get(i).getAlliedBankCode();
                }
                tvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示总行的对话框
     */
    private void showBankDialog() {

        // Opens a searchable list over bankResponseDTOList, in the same way as the branch dialog,
        // using headBranchFlag and filterResultBankList. Picking a head bank sets headquarterName
        // and bankId and clears the branch text and banknum, so submit refuses until a branch is
        // picked again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout relative = view.findViewById(R.id.relative);
        final EditText station_key_words = view.findViewById(R.id.station_key_words);
        TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);
        headBranchFlag = 0;

        // 未搜索到数据提示
        if (filterResultBankList == null) {
            // The filtered list is emptied each time the dialog opens, matching headBranchFlag
            // going back to 0.
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        // 搜索按钮的点击事件
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }
                    for (BankResponseDTO response : bankResponseDTOList) {

                        // Matches bank names by case-sensitive substring, as the branch search
                        // does.
                        if (response.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(response);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                //隐藏软键盘
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

                manager.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The adapter starts on the full cached list; searches swap its data with setDatas.
        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes the filtered or full list according to headBranchFlag, so a tap picks
                // the row that was actually shown.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(i).getBankname();
                    bankId = filterResultBankList.get(i).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(i).getBankname();
                    bankId = bankResponseDTOList.get(i).getBankid();
                }
                tvHeadBank.setText(headquarterName);
                tvBranchBank.setText("");
                // Clearing banknum makes the submit check fail until a branch is chosen for the
                // new head bank.
                banknum = "";
                dialog.dismiss();
            }
        });
    }
}
