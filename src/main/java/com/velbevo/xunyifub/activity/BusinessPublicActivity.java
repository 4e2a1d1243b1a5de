/*
 * Lets the user fill in a corporate settlement account form (account name, card number, province,
 * city, head bank, branch bank and an account-opening permit photo). On a valid submit it copies
 * the values into public static fields and finishes. Province, city and head-bank lists come from
 * requestData, which posts to a URL chosen by request type and passes a successful JSON reply to
 * processBusinessWork; that method parses the list and opens a selection dialog. Branches come
 * from a separate GET in requestBranch, handled by handleDataBranch. Order matters: the city
 * lookup sends proCode and the branch lookup sends cityId and bankId, so province, city and bank
 * must be chosen first. The photo comes from the camera or a picker via onActivityResult, is
 * downsampled by compressBitmap, and is kept both as a Bitmap and as Base64.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对公账户
 */

public class BusinessPublicActivity extends BaseActivity {


    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.rl_img)
    ImageView mIvCardFront;
    @BindView(R.id.fl_img)
    FrameLayout mFlCardFront;
    @BindView(R.id.et_settlementname)
    TextView mEtSettlementname;
    @BindView(R.id.et_bankCardNumber)
    EditText mEtBankCardNumber;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.bank_number_tag)
    TextView mBankNumberTag;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.scan_bank_card)
    ImageView mScanBankCard;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    TextView mBankBianji;
    TextView mBranchBankTag;
    TextView mCityTag;
    TextView mHeadBankTag;
    TextView mPhoneTag;
    Toolbar mToolbar;

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Request-type codes passed to requestData and carried back into processBusinessWork to pick
     * the URL, the request body and the response handling; IMAGE_REQUEST_CODE is an activity
     * request code used only by selectPicFromLocal.
     */
    private static final int BANKCARD_CODE = 0x05;
    private static final int INFORMATION_CODE = 0x04;
    private static final int SUNMIT_CODE = 0x06;
    private static final int IMAGE_REQUEST_CODE = 3;
    private static final int BANKCODE = 0x07;
    private static final int PROVINCE = 0x08;
    private static final int CITY_CODE = 0x09;
    private static final int SEARCH_QS_TYPE = 0x0a;
    private static final int INDUSTRY_NUM = 0x0b;
    private static final int HUODONG_TYPE = 0x10;
    private BankInformationResposeDTO bankInformationResposeDTO;
    /**
     * Both are instance fields reused by every requestData call, so each call overwrites what the
     * last one stored; requestBranch also overwrites url.
     */
    private String url;
    private String jsonParamsString;
    /**
     * Form values are public static, so they outlive this activity instance; initView fills the
     * form from them on every open, and the submit branch of onViewClicked writes the final
     * trimmed values.
     */
    public static String settleName = "";
    public static String id_card = "";//卡号
    public static String mBankname = "";//银行名称
    public static String bankId;//银行ID
    public static String proName = "";//省名称
    public static String cityName = "";//地级市
    public static String cityId = "";
    public static String branchName = "";
    /**
     * Set only after a photo decodes successfully, and an empty value blocks submit, so a permit
     * photo is required.
     */
    public static String khxkz_base64 = "";//转化的base64
    public static Bitmap khxkz_bitmap;
    public static String phone = "";
    public static String bank_province_city = "";
    public static String headquartersbank = "";
    public static String branchkname = "";
    public static String banknum;
    private List<BankResponseDTO> bankResponseDTOList;
    private List<BankResponseDTO> filterResultBankList;
    private BankAdapter bankAdapter;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private ProVinceAdapter proVinceAdapter;
    private List<CityResponseDTO> cityResponseDTOList;
    private CityAdapter cityAdapter;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    /**
     * Written by the province dialog or an INFORMATION_CODE reply, and sent as the provinceCode of
     * the CITY_CODE request.
     */
    public static String proCode = "";//省code
    private String proCodeOne;
    private Uri imageUri;
    private String currentPhotoName;
    private String cityCodeOne;
    public static String settlementname = "";
    /**
     * Copied from banknum on submit; banknum is the allied bank code of the chosen branch and is
     * reset to null whenever a new head bank is picked.
     */
    public static String banksysnumber="";
    /**
     * Set true on a successful submit, at the same moment BusinessPersonActivity.isBusinessPerson
     * is set false, so only one of the two account kinds is marked.
     */
    public static boolean isBusinessPublic=false;

    /**
     * Keeps the camera output URI across recreation, because the KH_TAKE result reads the photo
     * back through imageUri, and the activity may be rebuilt while the camera app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_public);
        ButterKnife.bind(this);
        // A restored URI replaces the null default, so a result that arrives after recreation
        // still finds the file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the camera output file that takePhoto writes to this same cache path.
        new File(getExternalCacheDir(), "tempImage.jpg").delete();
    }

    @Override
    public void initView() {
        mTopTitle.setText("对公账户");
        // The static fields are not reset here, so reopening the screen shows what was entered or
        // picked last time.
        if(khxkz_bitmap!=null){
            mIvCardFront.setImageBitmap(khxkz_bitmap);
        }
        mEtBankCardNumber.setText(id_card);
        mEtPhone.setText(phone);
        mTvProvince.setText(proName);
        mTvCity.setText(cityName);
        mTvHeadBank.setText(mBankname);
        mTvBranchBank.setText(branchName);
        // A non-null name extra replaces the stored settlement name; without the extra the name
        // view is not filled from settleName.
        String name = getIntent().getStringExtra("name");
        if(name!=null){
            settleName =name;
            mEtSettlementname.setText(settleName);
        }
    }

    @Override
    public void requestData(int type, String... values) throws Exception {
        // The tip dialog shown here is dismissed in both callbacks, and both callbacks make the
        // submit button clickable again.
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        // Only CITY_CODE and SEARCH_QS_TYPE build a new body; the other types send whatever
        // jsonParamsString last held, which is null on a first call.
        if (type == PROVINCE) {
            url = URLManager.proviceList;
        } else if (type == CITY_CODE) {
            url = URLManager.cityList;
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            // Scopes the city list to the province picked earlier; an empty proCode is sent
            // unchanged.
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> cityDtoBaseRequestBean = new BaseRequestBean<>(cityRequestDTO);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(cityDtoBaseRequestBean);
        } else if (type == BANKCODE) {
            url = URLManager.bankList;
        } else if(type == SUNMIT_CODE){
            url = URLManager.mercJoin;
        }else if(type==SEARCH_QS_TYPE){
            url = URLManager.settleType;
            LiquidationTypeRequestDTO requestDTO = new LiquidationTypeRequestDTO();
            requestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> requestDTOBaseRequestBean = new BaseRequestBean<>(requestDTO);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(requestDTOBaseRequestBean);
        }else if(type == INDUSTRY_NUM){
            url = URLManager.mccList;
        }
        RequestParams params = new RequestParams();
        // The JSON travels as one form field named requestData, with the session token in a
        // userToken header.
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  "+jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                getTipDialog().dismiss();
                mBtSubmit.setClickable(true);
                LogUtils.d("result.............." + result.result);//请求到的json数据
                // A null or empty body is ignored without a message; JSON and IO errors from
                // processBusinessWork are only printed, so no dialog opens in those cases.
                if (result.result != null && !result.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.result);
                        processBusinessWork(mContext, jsonObject, type, values);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                AppLog.e(TAG, msg);
                mBtSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... values) throws IOException, JSONException {
        // A reply counts as success only when code equals the string 0000. Any other code shows
        // msg in an error dialog, falling back to a toast if that throws. getString throws
        // JSONException when code or msg is absent, and the caller only prints it.
        if (jsonObject.getString("code").equals("0000")) {
             // Fills province, city and head-bank views plus cityName, cityId, mBankname, bankId,
             // proCode and banknum from one response object; proName is not set here.
             if(type == INFORMATION_CODE) {
                JSONObject responseObject = jsonObject.getJSONObject("response");
                bankInformationResposeDTO = FastJsonUtils.getBean(responseObject.toString(), BankInformationResposeDTO.class);
                mTvProvince.setText(bankInformationResposeDTO.getProvince());
                mTvCity.setText(bankInformationResposeDTO.getCity());
                cityName = bankInformationResposeDTO.getCity();
                cityId = bankInformationResposeDTO.getCityCode();
                mBankname = bankInformationResposeDTO.getBankname();
                mTvHeadBank.setText(mBankname);
                 banknum = bankInformationResposeDTO.getBanknum();
                 bankId = bankInformationResposeDTO.getBankid();
                 proCode = bankInformationResposeDTO.getProvinceCode();
                 banknum = bankInformationResposeDTO.getBanknum();
            } else if(type == PROVINCE){
                // Each list type reads response.list, stores the parsed list in its field and
                // opens the matching dialog, which binds that same field to its adapter.
                JSONObject data = jsonObject.getJSONObject("response");
                JSONArray jsonArray = data.getJSONArray("list");
                provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if(type==CITY_CODE){
                JSONObject data = jsonObject.getJSONObject("response");
                JSONArray jsonArray = data.getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);
                showCityDialog();
            } else if(type==BANKCODE){
                JSONObject data = jsonObject.getJSONObject("response");
                JSONArray jsonArray = data.getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);
                showBankDialog();
            }
        } else {
            try {
                ErrorDialogUtil.showAlertDialog(mContext,jsonObject.getString("msg"));
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.ToastShort(mContext,jsonObject.getString("msg"));
            }
        }
    }

    /**
     * Shows the city list fetched for proCode; choosing an entry sets cityName, cityId and
     * cityCodeOne from that entry, updates the label and closes the dialog.
     */
    public void showCityDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获取自定义的view
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        //设置对话框标题
        builder.setTitle("选择");
        builder.setView(view);
        //builder.create()方法生成Dailog
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(this,cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                String cityCode = cityResponseDTOList.get(position).getCityCode();
                cityCodeOne = cityCode;
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the head-bank list with a keyword search. headBranchFlag records whether the adapter
     * currently shows the full list (0) or the filtered list (1), so a click position is always
     * read from the list the user is looking at.
     */
    public void showBankDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获取自定义的view
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        //设置对话框标题
        builder.setTitle("选择");
        builder.setView(view);
        //builder.create()方法生成Dailog
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        final RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        // Every opening starts unfiltered, matching the adapter built below on the full list; the
        // filtered list is emptied so no earlier search result is kept.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }

        // With no banks, the search bar is hidden and the empty view shown instead.
        if(bankResponseDTOList!=null&&bankResponseDTOList.size()!=0){
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }else {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list. Otherwise a case-sensitive substring
                // match on bank name rebuilds filterResultBankList; for example, keyword ABC keeps
                // every name containing ABC.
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
                    for (BankResponseDTO bankResponseDTO : bankResponseDTOList) {
                        if (bankResponseDTO.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bankResponseDTO);
                        }
                    }

                    if(filterResultBankList!=null&&filterResultBankList.size()!=0){
                        no_order.setVisibility(View.GONE);
                    }else {
                        no_order.setVisibility(View.VISIBLE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                // Hides the keyboard after each search so the result list is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The search listener reads the bankAdapter field at click time, so assigning it here,
        // before the dialog can be clicked, is enough.
        bankAdapter = new BankAdapter(this,bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (headBranchFlag == 1) {
                    mBankname = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    mBankname = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
            mTvHeadBank.setText(mBankname);
            // A new head bank invalidates any branch, so the branch name, banknum and branch label
            // are cleared; submit then stops at the branch check until a branch is picked again.
            branchName = "";
            banknum = null;
            mTvBranchBank.setText(branchName);
            dialog.dismiss();
            }
        });

    }

    /**
     * childList holds the branch reply, newchildBankList the search result; flag_fen plays the
     * same role for branches that headBranchFlag plays for banks. KH_TAKE and KH_CHOICE serve both
     * as bottom-sheet positions and as activity request codes.
     */
    private List<BranchResponseDTO> childList;
    private ArrayList<BranchResponseDTO> newchildBankList;
    private final int KH_TAKE = 0;
    private final int KH_CHOICE = 1;
    private int headBranchFlag;
    private int flag_fen;
    BranchSelectAdapter branchSelectAdapter;
    private String headquarterName;

    /**
     * Same dialog pattern as showBankDialog, but over childList; choosing a branch sets branchName
     * and banknum from the entry's allied bank code.
     */
    public void showbranchDialog() {
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获取自定义的view
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        //设置对话框标题
        builder.setTitle("选择");
        builder.setView(view);
        //builder.create()方法生成Dailog
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        final RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);


        // Starts each opening with an empty search result, since flag_fen was just reset to the
        // full list.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }


        if(childList!=null&&childList.size()!=0){
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }else {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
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
                    for (BranchResponseDTO branchResponseDTO : childList) {
                        // Case-sensitive substring match on branch name against the typed keyword.
                        if (branchResponseDTO.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(branchResponseDTO);
                        }
                    }

                    if(newchildBankList!=null&&newchildBankList.size()!=0){
                        no_order.setVisibility(View.GONE);
                    }else {
                        no_order.setVisibility(View.VISIBLE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // Assigned before any click can reach the search listener, which reads this field when it
        // runs.
        branchSelectAdapter = new BranchSelectAdapter(this,childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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

    /**
     * Shows the province list; choosing a province stores its name and code and clears cityName,
     * cityId and the city label, because the city list depends on the province.
     */
    public void showProvinceDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获取自定义的view
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        //设置对话框标题
        builder.setTitle("选择");
        builder.setView(view);
        //builder.create()方法生成Dailog
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this,provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode =provinceResponseDTOList.get(position).getProvinceCode();
                cityName = "";
                cityId = "";
                mTvCity.setText(cityName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Bound by ButterKnife to eight views; each case validates and submits, opens the photo sheet,
     * starts one of the lookups, or finishes.
     */
    @OnClick({R.id.fl_img, R.id.bank_select, R.id.branch_select, R.id.top_back_btn, R.id.bt_submit,R.id.top_back_tv,R.id.rl_province,R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Checks run in a fixed order and only the first empty item is reported; the
                // views' text is checked rather than the static fields, and the photo counts only
                // once khxkz_base64 is non-empty.
                if(mEtSettlementname.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"结算户名不能为空");
                }else if(mEtBankCardNumber.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请输入结算卡号");
                }else if(mTvProvince.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择开户省份");
                }else if(mTvCity.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择开户城市");
                }else if(mTvHeadBank.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择总行名称");
                }else if(mTvBranchBank.getText().toString().equals("")){
                    ToastUtil.ToastShort(mContext,"请选择分行名称");
                }else if(TextUtils.isEmpty(khxkz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择开户许可证照片");
                }else {
                    // Only after every check passes are trimmed values copied to the static
                    // fields. Province and city are joined as proCode-cityId, so codes P and C
                    // give P-C. Submit sends nothing itself: it marks the public account as
                    // chosen, clears the personal flag and finishes.
                    id_card=mEtBankCardNumber.getText().toString().trim();
                    settleName=mEtSettlementname.getText().toString().trim();
                    phone = mEtPhone.getText().toString().trim();
                    bank_province_city = proCode+"-"+cityId;
                    System.out.println(proCode+cityCodeOne);
                    headquartersbank = mTvHeadBank.getText().toString().trim();
                    branchkname = mTvBranchBank.getText().toString().trim();
                    banksysnumber=banknum;
                    BusinessPersonActivity.isBusinessPerson=false;
                    isBusinessPublic=true;
                    finish();
                }
                break;
            case R.id.fl_img:
                // Sheet positions 0 and 1 equal KH_TAKE and KH_CHOICE, so the tapped position is
                // passed straight on as the request code.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case KH_TAKE:
                                        takePhoto(KH_TAKE);
                                        break;
                                    case KH_CHOICE:
                                        choicePhoto(KH_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.branch_select:
                // The branch query uses the current cityId and bankId, so a city and head bank
                // should already be chosen.
                requestBranch();
                break;
            case R.id.top_back_tv://返回
                finish();
                break;
            case R.id.top_back_btn://返回
                finish();
                break;
            case R.id.bank_select://银行
                try {
                    requestData(BANKCODE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rl_province://省
                try {
                    requestData(PROVINCE);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case R.id.city://城市
                try {
                    requestData(CITY_CODE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Recreates an empty cache file and asks the camera to write into it; the file URI is kept in
     * imageUri for onActivityResult. If creating the file fails, the error is only printed and the
     * camera still starts.
     */
    private void takePhoto(int requestCodeTake) {
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCodeTake);
    }

    /**
     * Opens a GET_CONTENT image picker. The chosen image comes back as the result intent's data
     * URI, handled by handleImageOnKitkat, while imageUri is replaced with this external-storage
     * file.
     */
    private void choicePhoto(int requestCodeChoice) {
        // 创建File对象，作为选取图片的输出位置
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCodeChoice);
    }

    /**
     * Starts an ACTION_PICK image chooser under request code 3; the switch in onActivityResult has
     * cases only for KH_TAKE and KH_CHOICE.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * The quoted IMG is literal text, so the result has the form IMG_yyyyMMdd_HHmmss.jpg filled
     * with the current local time.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are chosen by request code alone. For a cancelled capture the output file is still
        // empty, decoding yields null, and the method returns with nothing changed.
        switch (requestCode) {
            case KH_TAKE: {
                // 将图片转成Bitmap
                Bitmap bitmap = null;//开始读取指定的图片并进行压缩
                try {
                    // imageUri is a file URI, so it is turned back into a filesystem path through
                    // java.net.URI before decoding.
                    File file = new File(new URI(imageUri.toString()));
                    String path = file.getPath();
                    bitmap = compressBitmap(path);
                    if (bitmap == null)
                        return;
                    // Both forms are kept: Base64 satisfies the submit check, and the Bitmap lets
                    // initView show the photo again later.
                    khxkz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    khxkz_bitmap = bitmap;
                    getView(requestCode).setImageBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            }
            case KH_CHOICE: {
                handleImageOnKitkat(data, requestCode);
                break;
            }
        }
    }

    private void handleImageOnKitkat(Intent data, int requestCode) {
        String imagePath = null;
        // A cancelled picker delivers no intent, so nothing changes.
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);

            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number; for example, image:42 gives id 42
                // and the selection _id=42 against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download ids starting with raw: already hold a file path after the
                // four-character prefix. Other ids must be numeric and are appended to the public
                // downloads URI; a non-numeric id leaves imagePath null.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }

        displayImage(imagePath, requestCode);
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed in both cases.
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
     * A null path is ignored silently; a file that cannot be decoded shows a toast and keeps the
     * previous photo; a decoded image updates the Base64 string, the stored bitmap and the view
     * together.
     */
    private void displayImage(String imagePath, int requestCode) {
        Bitmap bitmap;
        if (imagePath != null) {
            bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
            } else {
                ImageView Cardimage = getView(requestCode);
                khxkz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                khxkz_bitmap = bitmap;
                Cardimage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Decodes twice: first for bounds only, then with a sample size equal to the larger of
     * ceil(width/480) and ceil(height/480). For 1920x1080 that gives 4 and 3, so the sample size
     * is 4 and the result is about 480x270; 400x300 gives 1 and 1 and is decoded at full size.
     * BitmapFactory rounds other values down to a power of two, so 3 acts as 2. An unreadable file
     * reports -1 sizes, both ratios become 0, and the second decode returns null.
     */
    private Bitmap compressBitmap(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//设置 inJustDecodeBounds 为true后，decodeFile并不分配空间，但可计算出原始图片的宽度和高度，即 options.outWidth 和 options.outHeight
        BitmapFactory.decodeFile(picturePath, options);
        float realWidth = options.outWidth;//原始图片的宽度
        float realHeight = options.outHeight;//原始图片的高度
        final int width = (int) Math.ceil(realWidth / 480);
        final int height = (int) Math.ceil(realHeight / 480);
        options.inSampleSize = 1;
        if (width > 1 || height > 1) {
            if (width > height) {
                //如果宽度大的话根据宽度固定大小缩放
                options.inSampleSize = width;
            } else {
                //如果高度高的话根据高度固定大小缩放
                options.inSampleSize = height;
            }
        }
        options.inJustDecodeBounds = false;//真正读取图片时把 inJustDecodeBounds 参数设为false
        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * Both photo request codes map to the single permit image view; any other code yields null.
     */
    private ImageView getView(int requestCode) {
        ImageView bankCard = null;
        if (requestCode == KH_TAKE || requestCode == KH_CHOICE) {
            bankCard = mIvCardFront;
        }
        return bankCard;
    }

    /**
     * Fetches branches with a GET to a fixed endpoint, passing citycode and mainbank as query
     * parameters instead of a requestData body; the reply goes to handleDataBranch, and parse
     * errors are only printed.
     */
    public void requestBranch(){
        getTipDialog().show();
        url = "http://203.0.113.26:19033/hx_manager/bankinfo/getBank";
        Log.e(TAG, "分行-----------------"+url);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        AppLog.e(TAG, "citycode-----------------"+cityId);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------"+result.result);
                if (result.result != null && !result.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.result);
                        handleDataBranch(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Status and message are read from the response object, but the list comes from the top-level
     * data array. A missing response, a code other than 0000 or a missing data array shows msg, or
     * a generic connection message when msg is empty, and opens no dialog; on success childList is
     * replaced and the branch dialog shown.
     */
    public void handleDataBranch(JSONObject jsonObject) throws JSONException {
        JSONObject data = jsonObject.optJSONObject("response");
        String code = data == null ? "" : data.optString("code");//0000成功
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (!"0000".equals(code) || jsonArray == null) {
            String msg = data == null ? "" : data.optString("msg");
            ToastUtil.ToastShort(mContext, TextUtils.isEmpty(msg) ? "服务器连接异常，请稍候再试" : msg);
            return;
        }
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }
}
