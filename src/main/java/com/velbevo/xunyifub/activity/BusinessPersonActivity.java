/*
 * Collects a private settlement bank account form (account name, card number, phone, province,
 * city, head bank, branch and six photos), stores the values in static fields and closes.
 * Province, city and head-bank lists come from requestData. It posts to a URL chosen by a request
 * type and hands the parsed reply to processBusinessWork, which opens a picker dialog. Branches
 * come from requestBranch, which uses the city and bank ids stored by the earlier pickers. Each
 * photo slot opens a bottom sheet that starts the camera or a content picker with that slot's own
 * request code; onActivityResult decodes the result, downsamples it with compressBitmap, shows it
 * and keeps both the bitmap and its Base64 text. Because the form lives in static fields, a new
 * instance's initView refills the screen from whatever an earlier one left.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.lidroid.xutils.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BankAdapter;
import com.velbevo.xunyifub.adapter.BranchSelectAdapter;
import com.velbevo.xunyifub.adapter.CityAdapter;
import com.velbevo.xunyifub.adapter.ProVinceAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BankInformationResposeDTO;
import com.velbevo.xunyifub.entity.BankResponseDTO;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BranchResponseDTO;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeRequestDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeResponseDTO;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;
import com.velbevo.xunyifub.entity.UploadRequestDTO;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个体
 */
public class BusinessPersonActivity extends BaseActivity {
    /**
     * Set true only by a submit that passes every check here; the same step sets
     * BusinessPublicActivity.isBusinessPublic to false, so after such a submit at most one of the
     * two flags is true.
     */
    public static boolean isBusinessPerson=false;
    @BindView(R.id.et_settlementname)
    TextView mEtSettlementname;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_headBank)
    TextView mTvHeadBank;
    @BindView(R.id.tv_branchBank)
    TextView mTvBranchBank;
    /**
     * Bound to et_idCard but holds the settlement card number: submit checks it with the
     * card-number prompt and copies its trimmed text into the static id_card, which initView puts
     * back.
     */
    @BindView(R.id.et_idCard)
    EditText mEtBankCardNumber;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.fl_jsk)
    FrameLayout mFlJsk;
    @BindView(R.id.rl_wts)
    FrameLayout mRlWts;
    @BindView(R.id.fl_wtr_front)
    FrameLayout mFlWtrFront;
    @BindView(R.id.fl_wtr_back)
    FrameLayout mFlWtrBack;
    @BindView(R.id.fl_wtr_sc)
    FrameLayout mFlWtrSc;
    @BindView(R.id.fl_sqs)
    FrameLayout mFlSqs;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.iv_jsk)
    ImageView mIvJsk;
    @BindView(R.id.iv_wts)
    ImageView mIvWts;
    @BindView(R.id.iv_wtr_front)
    ImageView mIvWtrFront;
    @BindView(R.id.iv_wtr_back)
    ImageView mIvWtrBack;
    @BindView(R.id.iv_wtr_sc)
    ImageView mIvWtrSc;
    @BindView(R.id.iv_sqs)
    ImageView mIvSqs;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;
    TextView mBankBianji;
    ImageView mScanBankCard;
    /**
     * Form values kept as static fields, so they last for the life of the process across instances
     * of this activity; initView reads them, the pickers and the submit branch write them, and an
     * empty string means never filled.
     */
    public static String settlementname="";
    public static String id_card="";
    public static String phone="";
    public static String proName="";
    public static String cityName="";
    public static String headquartersbank="";
    public static String branchName="";
    public static String branchkname="";
    /**
     * Province code and city code joined as province-dash-city; written on submit and split at the
     * first dash by initView to restore proCode and cityCodeOne.
     */
    public static String bank_province_city="";
    /**
     * Copied from banknum on submit, so it holds the allied bank code of the last branch picked.
     */
    public static String banksysnumber="";
    /**
     * Allied bank code of the branch picked in showbranchDialog; static, so it keeps an earlier
     * pick until a new branch is chosen.
     */
    public static String banknum="";
    /**
     * Decoded and downsampled photo per slot; initView shows every non-null one, so a reopened
     * screen displays earlier picks without decoding again.
     */
    public static Bitmap jsk_bitmap;
    public static Bitmap wts_bitmap;
    public static Bitmap wtr_front_bitmap;
    public static Bitmap wtr_back_bitmap;
    public static Bitmap wtr_sc_bitmap;
    public static Bitmap wtr_sq_bitmap;
    @BindView(R.id.mBankNumberTag)
    TextView mBankNumberTag;
    @BindView(R.id.tv_bankNumberTag)
    TextView mCityTag;
    @BindView(R.id.tv_phoneTag)
    TextView mPhoneTag;
    @BindView(R.id.tv_HeadBankTag)
    TextView mHeadBankTag;
    @BindView(R.id.tv_branchBankTag)
    TextView mBranchBankTag;
    @BindView(R.id.tv_provinceTag)
    TextView mProvinceTag;
    private String url;
    private String jsonParamsString;
    private ProVinceAdapter proVinceAdapter;
    private CityAdapter cityAdapter;
    private BankAdapter bankAdapter;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BankResponseDTO> bankResponseDTOList;
    private List<BankResponseDTO> filterResultBankList;
    /**
     * Request types for requestData, not activity request codes; processBusinessWork uses the same
     * values to choose which list to parse and which picker to open.
     */
    private static final int PROVINCE = 21;
    private static final int CITY_CODE = 23;
    private static final int BANKCODE = 22;
    private BankInformationResposeDTO bankInformationResposeDTO;
    /**
     * Province code of the last picked province, or the one restored from bank_province_city; the
     * city request sends it as provinceCode, so the city list follows this value.
     */
    private String proCode;
    private String proCodeOne;
    /**
     * 0 while the bank picker shows the full bankResponseDTOList, 1 while it shows
     * filterResultBankList; the item click reads from the matching list so a tapped position maps
     * to the row the user saw.
     */
    private int headBranchFlag;
    private List<BranchResponseDTO> childList;
    BranchSelectAdapter branchSelectAdapter;
    /**
     * City code joined with proCode into bank_province_city on submit.
     */
    private String cityCodeOne;
    /**
     * City code sent as citycode by requestBranch; cleared whenever a new province is picked.
     */
    public static String cityId="";
    /**
     * Head bank id sent as mainbank by requestBranch; set by the bank picker.
     */
    public static String bankId="";
    /**
     * File URI of the latest camera target or placeholder file. The TAKE branches of
     * onActivityResult decode whatever it points at, and each later takePhoto or choicePhoto call
     * replaces it.
     */
    private Uri imageUri;
    /**
     * Activity request codes, one TAKE and one CHOICE code per photo kind; onActivityResult,
     * displayImage and getView map each code back to its slot.
     */
    public final int YYZZ_TAKE = 1;
    public final int YYZZ_CHOICE = 2;
    public final int SYT_TAKE = 3;
    public final int SYT_CHOICE = 4;
    public final int DPZ_TAKE = 5;
    public final int DPZ_CHOICE = 6;
    public final int MTZ_TAKE = 7;
    public final int MTZ_CHOICE = 8;
    public final int JSK_TAKE = 9;
    public final int JSK_CHOICE = 10;
    public final int WTS_TAKE = 11;
    public final int WTS_CHOICE = 12;
    public final int WTR_FRONT_TAKE = 13;
    public final int WTR_FRONT_CHOICE = 14;
    public final int WTR_BACK_TAKE = 15;
    public final int WTR_BACK_CHOICE = 16;
    public final int WTR_SC_TAKE = 17;
    public final int WTR_SC_CHOICE = 18;
    public final int WTR_SQ_TAKE = 19;
    public final int WTR_SQ_CHOICE = 20;
    /**
     * Base64 text of each slot's bitmap. Submit refuses to finish while any of the six is null or
     * empty, and a new photo for a slot overwrites it.
     */
    public static String jsk_base64="";
    public static String wtr_front_base64="";
    public static String wtr_back_base64="";
    public static String wtr_sc_base64="";
    public static String wtr_sq_base64="";
    public static String wts_base64="";
    private List<LiquidationTypeResponseDTO> responseDTOList;
    /**
     * Further request types for requestData; processBusinessWork has no branch for them, so a
     * successful reply opens no picker.
     */
    private int SEARCH_QS_TYPE=24;
    private int INDUSTRY_NUM=25;
    private int IMAGE_REQUEST_CODE=26;
    private final int KH_TAKE = 0;
    private final int KH_CHOICE = 1;
    /**
     * Returns null, so this activity hands no dialog of its own to the base class through this
     * hook.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView runs, because initView writes to the bound view
        // fields and they stay null until bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_person);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Restores the form from the static fields. Text views receive empty strings when nothing was
     * filled, and any slot whose bitmap is still null keeps its layout image.
     */
    @Override
    public void initView() {
        mTopTitle.setText("对私账户");
        mEtSettlementname.setText(settlementname);
        mEtBankCardNumber.setText(id_card);
        mEtPhone.setText(phone);
        mTvProvince.setText(proName);
        mTvCity.setText(cityName);
        // Splits only when a dash is present, so an empty bank_province_city leaves proCode and
        // cityCodeOne null. Example: P1-C9 gives proCode P1 and cityCodeOne C9; with several
        // dashes the city part keeps everything after the first one.
        if (bank_province_city.contains("-")) {
            proCode = bank_province_city.substring(0, bank_province_city.indexOf("-"));
            cityCodeOne = bank_province_city.substring(bank_province_city.indexOf("-") + 1);
        }
        mTvHeadBank.setText(headquartersbank);
        mTvBranchBank.setText(branchName);
        if(jsk_bitmap!=null){
            mIvJsk.setImageBitmap(jsk_bitmap);
        }
        if(wts_bitmap!=null){
            mIvWts.setImageBitmap(wts_bitmap);
        }
        if(wtr_front_bitmap!=null){
            mIvWtrFront.setImageBitmap(wtr_front_bitmap);
        }
        if(wtr_back_bitmap!=null){
            mIvWtrBack.setImageBitmap(wtr_back_bitmap);
        }
        if(wtr_sc_bitmap!=null){
            mIvWtrSc.setImageBitmap(wtr_sc_bitmap);
        }
        if(wtr_sq_bitmap!=null){
            mIvSqs.setImageBitmap(wtr_sq_bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the camera target file from the external cache; the bitmaps and Base64 strings
        // stay in the static fields for a later instance.
        new File(getExternalCacheDir(), "tempImage.jpg").delete();
        System.out.println(branchkname);
        System.out.println(headquartersbank);
    }

    /**
     * Shows the wait dialog, picks url and for some types a JSON body, then posts it with the user
     * token header. Both callbacks dismiss the dialog and make the submit button clickable again;
     * type and strings are passed on to processBusinessWork unchanged.
     */
    @Override
    public void requestData(int type, String... strings) throws Exception {
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        if (type == PROVINCE) {
            url = URLManager.proviceList;
        } else if (type == CITY_CODE) {
            url = URLManager.cityList;
            // City lists depend on the province, so the body wraps the current proCode in a
            // BaseRequestBean and Gson turns it into the JSON string.
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean baseRequestBean = new BaseRequestBean(cityRequestDTO);
            Gson gson1 = new Gson();
            jsonParamsString = gson1.toJson(baseRequestBean);
        } else if (type == BANKCODE) {
            url = URLManager.bankList;
        }else if(type==SEARCH_QS_TYPE){
            url = URLManager.settleType;
            // Asks for the settlement type list by the type key clear_type, in the same wrapper as
            // the city request.
            LiquidationTypeRequestDTO liquidationTypeRequestDTO=new LiquidationTypeRequestDTO();
            liquidationTypeRequestDTO.setType("clear_type");
            BaseRequestBean baseRequestBean = new BaseRequestBean(liquidationTypeRequestDTO);
            Gson gson1 = new Gson();
            jsonParamsString = gson1.toJson(baseRequestBean);
        }else if(type==INDUSTRY_NUM){
            url =URLManager.mccList;
        }
        RequestParams requestParams = new RequestParams();
        // The JSON travels as one form field named requestData rather than as a raw request body.
        requestParams.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        requestParams.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(requestParams, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // Makes the submit button clickable again after any reply.
                mBtSubmit.setClickable(true);
                LogUtils.d("result.............." + responseInfo.result);
                // A null or empty reply is dropped after the dialog is dismissed: no picker opens
                // and no message shows.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        processBusinessWork(mContext, jsonObject, type, strings);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据解析异常，请稍候再试");
                    }
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                AppLog.e(TAG, s);
                // A network failure also re-enables submit and shows a connection toast; no picker
                // opens.
                mBtSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Treats code 0000 as success and parses response.list into the list for the request type,
     * then opens the matching picker. Any other code shows the server's msg in an error dialog,
     * with a toast as fallback if the dialog throws; a reply with no code throws JSONException to
     * the caller.
     */
    @Override
    public void processBusinessWork(Activity context, JSONObject jsonObject, int type, String... strings) throws IOException, JSONException {
        if (jsonObject.getString("code").equals("0000")) {
            if (type == PROVINCE) {
                provinceResponseDTOList = FastJsonUtils.getList(jsonObject.getJSONObject("response").getJSONArray("list").toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (type == CITY_CODE) {
                cityResponseDTOList = FastJsonUtils.getList(jsonObject.getJSONObject("response").getJSONArray("list").toString(), CityResponseDTO.class);
                showCityDialog();
            } else if (type == BANKCODE) {
                bankResponseDTOList = FastJsonUtils.getList(jsonObject.getJSONObject("response").getJSONArray("list").toString(), BankResponseDTO.class);
                showBankDialog();
            }

        }else {
            try {
                ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
            }
        }
    }

    //选择城市弹窗
    public void showCityDialog() {
        // Each picker builds a fresh dialog from select_dialog and a new adapter over the list
        // just parsed, so it shows the latest server reply rather than a cached one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogview = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(BusinessPersonActivity.this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One pick writes three values: cityName for restoring the form, cityId for the
                // branch request and cityCodeOne for bank_province_city on submit.
                cityName=((CityResponseDTO) cityResponseDTOList.get(position)).getName();
                cityId= ((CityResponseDTO) cityResponseDTOList.get(position)).getCityCode();
                mTvCity.setText(((CityResponseDTO) cityResponseDTOList.get(position)).getName());
                cityCodeOne = ((CityResponseDTO) cityResponseDTOList.get(position)).getCityCode();
                dialog.dismiss();
            }
        });
    }

    //选择银行弹窗
    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogview = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        // The shared select_dialog layout also has a search bar, a search button and an
        // empty-state view; the bank and branch pickers use them, while the city and province
        // pickers do not.
        final RelativeLayout relative = (RelativeLayout) dialogview.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) dialogview.findViewById(R.id.station_key_words);
        final TextView search = (TextView) dialogview.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialogview.findViewById(R.id.no_order);
        // Each opening starts unfiltered, because the adapter created below shows the full list.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        // With no banks the search bar is hidden and the empty view is shown instead of a blank
        // list.
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list. Any other keyword fills
                // filterResultBankList by case-sensitive substring match on bank name. Example:
                // banks X Bank, Y Bank and XY Bank with keyword Y keep the last two, so position 0
                // now means Y Bank.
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
                    for (BankResponseDTO city : bankResponseDTOList) {
                        if (city.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(city);
                        }
                    }
                    // The empty view follows the filter result, so a keyword that matches nothing
                    // shows it over an empty list.
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                //隐藏软键盘
                ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(
                        station_key_words.getWindowToken(), 0);
            }
        });
        // Created after the search listener is attached, but the listener runs only on a click, by
        // which time bankAdapter is set.
        bankAdapter = new BankAdapter(BusinessPersonActivity.this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from whichever list the adapter currently shows, chosen by headBranchFlag,
                // so the index matches the tapped row.
                if (headBranchFlag == 1) {
                    headquartersbank=((BankResponseDTO) filterResultBankList.get(position)).getBankname();
                    bankId= ((BankResponseDTO) filterResultBankList.get(position)).getBankid();
                } else {
                    headquartersbank=((BankResponseDTO) bankResponseDTOList.get(position)).getBankname();
                    bankId= ((BankResponseDTO) bankResponseDTOList.get(position)).getBankid();
                }
                // Branches depend on the head bank, and submit rejects an empty branch field, so
                // clearing the branch text forces a fresh branch pick after each new head bank.
                mTvHeadBank.setText(headquartersbank);
                //点击选择总行，数据重置掉
                mTvBranchBank.setText("");
                dialog.dismiss();
            }
        });
    }


    /**
     * Plays the same role for the branch picker as headBranchFlag does for banks: 0 while
     * childList is shown, 1 while newchildBankList is shown.
     */
    private int flag_fen;
    /**
     * 选择分行
     */
    public void showbranchDialog() {
        // Reset on each opening because the adapter starts with the full childList.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogview = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        final RelativeLayout relative = (RelativeLayout) dialogview.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) dialogview.findViewById(R.id.station_key_words);
        final TextView search = (TextView) dialogview.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialogview.findViewById(R.id.no_order);

        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches returned for the city and bank ids, the search bar is hidden and the
        // empty view is shown.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // Keeps the branches whose name contains the keyword, case-sensitive, in the
                    // order the server sent them.
                    for (BranchResponseDTO city : childList) {
                        if (city.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(city);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                //软键盘隐藏
                ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(
                        station_key_words.getWindowToken(), 0);
            }
        });
        // Starts with the full childList; the search listener swaps the adapter's data rather than
        // creating a new adapter.
        branchSelectAdapter = new BranchSelectAdapter(BusinessPersonActivity.this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the branch name and its allied bank code; banknum becomes banksysnumber
                // on submit.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchName = childList.get(position).getName();
                    banknum = childList.get(position).getAlliedBankCode();
                }
                mTvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    //选择省弹窗
    public void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogView.findViewById(R.id.listView);
        // Provinces need no search, so only the list is wired here.
        proVinceAdapter = new ProVinceAdapter(BusinessPersonActivity.this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName=((ProvinceResponseDTO) provinceResponseDTOList.get(position)).getProvinceName();
                mTvProvince.setText(((ProvinceResponseDTO) provinceResponseDTOList.get(position)).getProvinceName());
                // proCode and proCodeOne take the new code; proCode feeds the next city request.
                proCode = ((ProvinceResponseDTO) provinceResponseDTOList.get(position)).getProvinceCode();
                proCodeOne = proCode;
                //点击选择城市，数据重置掉
                mTvCity.setText("");
                // City entries belong to the old province, so the city name and id are cleared,
                // and submit needs a new city because it checks the now-empty city text.
                cityName="";
                cityId="";
                dialog.dismiss();
            }
        });
    }
    /**
     * Filtered branches shown after a non-empty search; created on the first branch dialog and
     * cleared on each later one.
     */
    private ArrayList<BranchResponseDTO> newchildBankList;
    /**
     * Routes every bound click. Back finishes; the province, city and bank rows start a list
     * request; the branch row starts the branch request; submit validates and stores; each photo
     * frame opens the photo sheet with its slot's codes.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.rl_province, R.id.city, R.id.bank_select,
            R.id.branch_select, R.id.bt_submit, R.id.fl_jsk, R.id.rl_wts, R.id.fl_wtr_front, R.id.fl_wtr_back,
            R.id.fl_wtr_sc, R.id.fl_sqs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.rl_province:
                try {
                    // requestData is declared to throw, but its network errors arrive through the
                    // callback; anything thrown here is only printed.
                    requestData(PROVINCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.city:
                try {
                    requestData(CITY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bank_select:

                try {
                    requestData(BANKCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.branch_select:
                // Branches are fetched with the current cityId and bankId, so picking the city and
                // head bank first gives a matching list.
                requestBranch();
                break;
            case R.id.bt_submit:
                // Checks run in screen order and stop at the first gap with one toast: the three
                // text fields, then province, city, head bank and branch, then each of the six
                // photos by its Base64 string.
                if(mEtSettlementname.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请输入结算账户名");
                }else if(mEtBankCardNumber.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请输入结算卡号");
                }else if(mEtPhone.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请输入银行预留手机号");
                }else if(mTvProvince.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择开户省份");
                }else if(mTvCity.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择开户城市");
                }else if(mTvHeadBank.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择总行名称");
                }else if(mTvBranchBank.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择分行名称");
                }else if(TextUtils.isEmpty(jsk_base64)){
                    ToastUtil.ToastShort(mContext,"请选择结算卡照片");
                }else if(TextUtils.isEmpty(wts_base64)){
                    ToastUtil.ToastShort(mContext,"请选择委托清算协议书照片");
                }else if(TextUtils.isEmpty(wtr_front_base64)){
                    ToastUtil.ToastShort(mContext,"请选择被委托人身份证正面照片");
                }else if(TextUtils.isEmpty(wtr_back_base64)){
                    ToastUtil.ToastShort(mContext,"请选择被委托人身份证反面照片");
                }else if(TextUtils.isEmpty(wtr_sc_base64)){
                    ToastUtil.ToastShort(mContext,"请选择被委托人手持身份证照片");
                }else if(TextUtils.isEmpty(wtr_sq_base64)){
                    ToastUtil.ToastShort(mContext,"请选择对私结算授权书照片");
                }else {
                    // All checks passed: copy the trimmed inputs into the static fields read by
                    // initView, then close; no request is sent from here.
                    id_card= mEtBankCardNumber.getText().toString().trim();
                    phone=mEtPhone.getText().toString().trim();
                    // Joined here and split again at the dash by initView.
                    bank_province_city = proCode + "-" + cityCodeOne;
                    System.out.println(proCode+""+cityCodeOne);
                    headquartersbank=mTvHeadBank.getText().toString().trim();
                    branchkname=mTvBranchBank.getText().toString().trim();
                    banksysnumber=banknum;
                    settlementname= mEtSettlementname.getText().toString().trim();
                    // Marks this private-account form as the one filled in and clears the public
                    // form's flag.
                    BusinessPublicActivity.isBusinessPublic=false;
                    isBusinessPerson=true;
                    finish();
                }
                break;
            case R.id.fl_jsk:
                //结算卡
               selectPhoto(JSK_TAKE,JSK_CHOICE);
                break;
            case R.id.rl_wts:
                //委托书
                selectPhoto(WTS_TAKE,WTS_CHOICE);
                break;
            case R.id.fl_wtr_front:
                selectPhoto(WTR_FRONT_TAKE,WTR_FRONT_CHOICE);
                break;
            case R.id.fl_wtr_back:
                selectPhoto(WTR_BACK_TAKE,WTR_BACK_CHOICE);
                break;
            case R.id.fl_wtr_sc:
                selectPhoto(WTR_SC_TAKE,WTR_SC_CHOICE);
                break;
            case R.id.fl_sqs:
                selectPhoto(WTR_SQ_TAKE,WTR_SQ_CHOICE);
                break;
        }
    }
    private void selectPhoto(final int take, final int choice) {
        // Offers camera or gallery in a bottom sheet. Position 0 starts the camera with the slot's
        // TAKE code and position 1 the picker with its CHOICE code, so onActivityResult can tell
        // both the source and the slot.
        new QMUIBottomSheet.BottomListSheetBuilder(BusinessPersonActivity.this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The sheet is dismissed before the next activity starts, whichever item
                        // was tapped.
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(take);
                                break;
                            case 1:
                                // 调用相册
                                choicePhoto(choice);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }
    /**
     * 调用相机拍照
     */
    private void takePhoto(int takeType) {
        // The camera writes into a fresh empty file. Deleting and recreating it means a cancelled
        // capture leaves zero bytes, which compressBitmap decodes to null, so onActivityResult
        // returns without touching the slot; a failed create is only printed.
        File outputImage = new File(getExternalCacheDir(), "tempImage.jpg");//创建一个File文件，用于存放拍照后照片
        try {
            if (outputImage.exists()) {//判断图片是否存在，存在删除
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //将File对象转换为Uri并启动照相程序
        imageUri = Uri.fromFile(outputImage);

        // Uri.fromFile gives a file-scheme URI; the TAKE branches rely on that scheme to turn it
        // back into a path.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//这句作用是将拍到的照片保存在自己指定的路径
        startActivityForResult(intent, takeType); //启动相机程序
    }

    /**
     * 调用相册
     */
    private void choicePhoto(int choiceType) {
        // Points imageUri at a placeholder file, but CHOICE results are read from the returned
        // intent's data URI in handleImageOnKitkat, not from this file.
        File fileSrc = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        //如果图片存在，则删除
        if (fileSrc.exists()) {
            fileSrc.delete();
        }
        try {
            fileSrc.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(fileSrc);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choiceType); //打开相册
    }
    /**
     * Starts a system image pick with IMAGE_REQUEST_CODE as the request code.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);

    }
    /**
     * 生成图片名称
     *
     * @return
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Quotes keep IMG literal, giving names of IMG, an underscore, eight date digits, an
        // underscore, six time digits and .jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Dispatches by request code only and never reads resultCode; cancellations end in null checks
     * instead, a null intent for CHOICE codes and an empty file for TAKE codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(requestCode);
        if (requestCode == JSK_CHOICE) {
            /**
             * 获取拍照或从相册中获得的照片
             */
            handleImageOnKitkat(data,JSK_CHOICE);

        }

        // Camera result for the settlement card: decode the file behind imageUri; new URI followed
        // by new File needs the file scheme that takePhoto produced.
        if (requestCode == JSK_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                }
                // A null bitmap returns from the whole method; the request codes are distinct, so
                // no later branch could have matched anyway.
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvJsk.setImageBitmap(bitmap);
            // The slot keeps both the Base64 text checked on submit and the bitmap that initView
            // shows again.
            jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
            jsk_bitmap = bitmap;
        }

        //委托书照片
        if (requestCode == WTS_CHOICE) {
            // Gallery result for the entrustment letter: handleImageOnKitkat resolves a path and
            // displayImage fills the slot through its code.
            handleImageOnKitkat(data,WTS_CHOICE);
        }
        // Camera result for the entrustment letter, with the same decode and null return as the
        // card slot.
        if (requestCode == WTS_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            mIvWts.setImageBitmap(bitmap);
            wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wts_bitmap = bitmap;
        }

//        被委托人身份证正面
        if (requestCode == WTR_FRONT_CHOICE) {
            handleImageOnKitkat(data,WTR_FRONT_CHOICE);
        }
        // Camera result for the front of the entrusted person's ID card; same steps, different
        // view and static fields.
        if (requestCode == WTR_FRONT_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            mIvWtrFront.setImageBitmap(bitmap);
            wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_front_bitmap = bitmap;
        }
//        被委托人身份证反面
        if (requestCode == WTR_BACK_CHOICE) {
            handleImageOnKitkat(data,WTR_BACK_CHOICE);
        }
        // Camera result for the back of the ID card; same steps, stored in the wtr_back fields.
        if (requestCode == WTR_BACK_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            mIvWtrBack.setImageBitmap(bitmap);
            wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_back_bitmap = bitmap;
        }
//        被委托人手持身份证照片
        if (requestCode == WTR_SC_CHOICE) {
            handleImageOnKitkat(data,WTR_SC_CHOICE);
        }
        // Camera result for the photo of the entrusted person holding the ID card; stored in the
        // wtr_sc fields.
        if (requestCode == WTR_SC_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvWtrSc.setImageBitmap(bitmap);
            wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_sc_bitmap = bitmap;
        }

        //        对私结算授权书照片
        if (requestCode == WTR_SQ_CHOICE) {
            handleImageOnKitkat(data,WTR_SQ_CHOICE);
        }
        // Camera result for the private settlement authorization letter; stored in the wtr_sq
        // fields and shown in mIvSqs.
        if (requestCode == WTR_SQ_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            mIvSqs.setImageBitmap(bitmap);
            wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_sq_bitmap = bitmap;
        }
    }
    /**
     * 4.4 以上版本处理
     *
     * @param data
     */
    private void handleImageOnKitkat(Intent data,int type) {
        // A null intent, as a cancelled picker returns, exits before any lookup.
        if (data == null) {
            return;
        }
        String imagePath = null;
        Uri uri = data.getData();
        // Document URIs carry an id rather than a path, so the provider authority decides how the
        // id becomes a file path.
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())){
                // Media document ids have the form kind:number; the number after the colon selects
                // the row by _ID. Example: image:42 queries external images with _ID=42.
                String id = docId.split(":")[1];  //解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            }else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                // Downloads ids are either raw: followed by a file path, used directly, or a
                // numeric id appended to the public downloads URI; a non-numeric id shows a toast
                // and leaves the path null.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
                    }
                }
            }
        }else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // Document URIs from other authorities and file-scheme URIs leave imagePath null, which
        // displayImage ignores without a message.
        displayImage(imagePath,type);// 根据图片路径显示图片
    }

    /**
     * Queries the provider and takes the DATA column of the first row as the file path; returns
     * null when the cursor is null or empty, and closes any cursor it got.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A null path does nothing, and a path that fails to decode shows a retry toast. Otherwise the
     * bitmap goes into the slot's view and its static Base64 and bitmap fields. Only CHOICE codes
     * come here from onActivityResult; each case also lists the TAKE code, so both codes of a slot
     * share one branch.
     */
    private void displayImage(String imagePath,int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext,"照片错误，请重新选择！");
            } else {
                getView(type).setImageBitmap(bitmap);
                switch (type){//Base64
                    case JSK_CHOICE:
                    case JSK_TAKE:
                        jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        jsk_bitmap = bitmap;
                        break;
                    case WTS_CHOICE:
                    case WTS_TAKE:
                        wts_base64=BitmapUtils.bitmapToBase64(bitmap);
                        wts_bitmap = bitmap;
                        break;
                    case WTR_FRONT_CHOICE:
                    case WTR_FRONT_TAKE:
                        wtr_front_base64=BitmapUtils.bitmapToBase64(bitmap);
                        wtr_front_bitmap = bitmap;
                        break;
                    case WTR_BACK_CHOICE:
                    case WTR_BACK_TAKE:
                        wtr_back_base64=BitmapUtils.bitmapToBase64(bitmap);
                        wtr_back_bitmap = bitmap;
                        break;
                    case WTR_SC_CHOICE:
                    case WTR_SC_TAKE:
                        wtr_sc_base64=BitmapUtils.bitmapToBase64(bitmap);
                        wtr_sc_bitmap = bitmap;
                        break;
                    case WTR_SQ_CHOICE:
                    case WTR_SQ_TAKE:
                        wtr_sq_base64=BitmapUtils.bitmapToBase64(bitmap);
                        wtr_sq_bitmap = bitmap;
                        break;
                }
            }
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the size and returns
     * null; the second decodes with a sample size that brings the larger side to about 480 pixels.
     */
    private Bitmap compressBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;
        // Example: 1920x1080 gives scaleX ceil(4.0)=4 and scaleY ceil(2.25)=3; the larger, 4, is
        // used and the result is 480x270. An image within 480x480 keeps inSampleSize 1.
        int scaleX = (int) Math.ceil(realWidth / (float) 480);
        int scaleY = (int) Math.ceil(realHeight / (float) 480);
        // The decoder may round a sample size down to a power of two, so a factor such as 7 can
        // leave the result somewhat larger than 480 pixels on a side.
        options.inSampleSize = 1;
        if (scaleX > 1 || scaleY > 1) {
            if (scaleX > scaleY) {
                options.inSampleSize = scaleX;
            } else {
                options.inSampleSize = scaleY;
            }
        }
        options.inJustDecodeBounds = false;
        // If the file is missing, empty or not an image, this decode returns null, and both
        // callers treat that as a failed photo.
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }



    /**
     * Maps both the TAKE and the CHOICE code of a slot to its image view; any other code yields
     * null.
     */
    private ImageView getView(int type) {
        ImageView imageView = null;
        switch (type) {
            case JSK_CHOICE:
            case JSK_TAKE:
                imageView = mIvJsk;
                break;
            case WTS_CHOICE:
            case WTS_TAKE:
                imageView = mIvWts;
                break;
            case WTR_FRONT_CHOICE:
            case WTR_FRONT_TAKE:
                imageView = mIvWtrFront;
                break;
            case WTR_BACK_CHOICE:
            case WTR_BACK_TAKE:
                imageView = mIvWtrBack;
                break;
            case WTR_SC_CHOICE:
            case WTR_SC_TAKE:
                imageView = mIvWtrSc;
                break;
            case WTR_SQ_CHOICE:
            case WTR_SQ_TAKE:
                imageView = mIvSqs;
                break;
        }
        return imageView;
    }
    /**
     * Fetches the branch list by GET with citycode and mainbank as query parameters, from a fixed
     * address instead of a URLManager entry, and hands the reply to handleDataBranch. Unlike
     * requestData, its callbacks leave the submit button as it is.
     */
    public void requestBranch() {
        // 获取分行名称
        getTipDialog().show();
        url = "http://203.0.113.1:19033/hx_manager/bankinfo/getBank";
        Log.e(TAG,"分行-----------------"+url);
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("citycode", cityId);
        requestParams.addQueryStringParameter("mainbank", bankId);
        AppLog.e(TAG,"citycode-----------------"+cityId);
        requestParams.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(requestParams, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                AppLog.e(TAG,"result-----------------"+responseInfo.result);
                // Empty replies are dropped without a message; a parse error shows a toast that
                // loading branch information failed.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        handleDataBranch(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "获取分行信息失败，请稍候再试");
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
     * Reads response.code but does not compare it; the call still throws JSONException when
     * response or code is missing, which stops before the list is read. The branches come from the
     * top-level data array, and the picker opens over them.
     */
    public void handleDataBranch(JSONObject jsonObject) throws JSONException {
        jsonObject.getJSONObject("response").getString("code");
        childList = FastJsonUtils.getList(jsonObject.getJSONArray("data").toString(), BranchResponseDTO.class);
        // 选择分行弹框
        showbranchDialog();
    }



    /**
     * Returns false for the base class's filter hook.
     */
    @Override
    public boolean filter() {
        return false;
    }
}
