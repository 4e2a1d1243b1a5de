/*
 * Collects an individual business applicant's registration data: licence name and number, ten
 * document photos, and settlement bank details. Photos come from the camera through a temp cache
 * file, or from the gallery through a content URI. Both paths downsample to about 480 pixels, show
 * the image in its ImageView, and store a Bitmap and a Base64 string in that photo's static pair.
 * Province, city, head bank and branch are picked from dialogs filled by server requests; the city
 * request needs proCode, and the branch request needs cityId and bankId. Submit validates, copies
 * the values into public statics and finishes, so initView refills the form from those statics on
 * the next visit.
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
import com.velbevo.xunyifub.entity.BankResponseDTO;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BranchResponseDTO;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the base class chain for getTipDialog, mContext and TAG, and overrides its initView,
 * requestData and processBusinessWork hooks, which this screen calls itself.
 */
public class CollectPersonActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;

    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //营业执照
    @BindView(R.id.et_business_reg_number)
    EditText mEtBusinessRegNumber;
    @BindView(R.id.scan_business_license)
    ImageView mScanBusinessLicense;
    @BindView(R.id.fl_yyzz)
    FrameLayout mFlYyzz;
    @BindView(R.id.et_business_reg_name)
    EditText mEtBusinessRegName;
    @BindView(R.id.iv_yyzz)
    ImageView mIvYyzz;
    //收银台
    @BindView(R.id.fl_syt)
    FrameLayout mFlSyt;
    @BindView(R.id.iv_syt)
    ImageView mIvSyt;
    //店铺全景
    @BindView(R.id.fl_dpz)
    FrameLayout mFlDpz;
    @BindView(R.id.iv_dpz)
    ImageView mIvDpz;
    //门头照
    @BindView(R.id.rl_mtz)
    FrameLayout mRlMtz;
    @BindView(R.id.iv_mtz)
    ImageView mIvMtz;
    //结算信息
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.scan_bank_card)
    ImageView mScanBankCard;
    @BindView(R.id.bankNumber_tag)
    TextView mBankNumberTag;
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;
    @BindView(R.id.phone_tag)
    TextView mPhoneTag;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.province_tag)
    TextView mProvinceTag;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.city_tag)
    TextView mCityTag;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.head_bank_tag)
    TextView mHeadBankTag;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.branch_bank_tag)
    TextView mBranchBankTag;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.bankBianji)
    TextView mBankBianji;
    @BindView(R.id.fl_jsk)
    FrameLayout mFlJsk;
    @BindView(R.id.iv_jsk)
    ImageView mIvJsk;
    @BindView(R.id.rl_wts)
    FrameLayout mRlWts;
    @BindView(R.id.iv_wts)
    ImageView mIvWts;
    @BindView(R.id.fl_wtr_front)
    FrameLayout mFlWtrFront;
    @BindView(R.id.iv_wtr_front)
    ImageView mIvWtrFront;
    @BindView(R.id.fl_wtr_back)
    FrameLayout mFlWtrBack;
    @BindView(R.id.iv_wtr_back)
    ImageView mIvWtrBack;
    @BindView(R.id.fl_wtr_sc)
    FrameLayout mFlWtrSc;
    @BindView(R.id.iv_wtr_sc)
    ImageView mIvWtrSc;
    @BindView(R.id.fl_sqs)
    FrameLayout mFlSqs;
    @BindView(R.id.iv_sqs)
    ImageView mIvSqs;
    @BindView(R.id.et_settlementname)
    EditText mEtSettlementname;
    @BindView(R.id.submit)
    Button mSubmit;

    /**
     * Each adapter is rebuilt whenever its dialog opens, so a field always refers to the list
     * shown by the most recently opened dialog of that kind.
     */
    private CityAdapter cityAdapter;
    private BankAdapter bankAdapter;
    private BranchSelectAdapter branchSelectAdapter;
    private ProVinceAdapter proVinceAdapter;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<BankResponseDTO> bankResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    /**
     * Branch list parsed in handleDataBranch; showbranchDialog and its search read it as the full,
     * unfiltered source.
     */
    private List<BranchResponseDTO> childList;
    /**
     * Holds the branch search result; it is cleared and refilled rather than replaced, so the
     * adapter given this list sees the new contents.
     */
    private ArrayList<BranchResponseDTO> newchildBankList;
    /**
     * 1 while the branch list shows search results and 0 while it shows childList; the click
     * handler uses it to pick which list a position indexes into.
     */
    private int flag_fen;
    /**
     * Bank search result, kept in step with headBranchFlag the same way newchildBankList is kept
     * in step with flag_fen.
     */
    private ArrayList<BankResponseDTO> filterResultBankList;
    private String headquarterName;
    /**
     * 1 when the bank dialog shows filtered results and 0 for the full list; it must match what
     * bankAdapter currently holds, or a click reads the wrong bank.
     */
    private int headBranchFlag;
    /**
     * File URI set by takePhoto and choicePhoto; onActivityResult reads it only for camera
     * results, where the captured image was written to that file.
     */
    private Uri imageUri;
    //营业执照
    public static String yyzz_base64;
    /**
     * The photo Bitmap and Base64 pairs are static so they outlive this activity; initView
     * redisplays the bitmaps and submit checks only the Base64 strings.
     */
    public static Bitmap yyzz_bitmap;
    /**
     * Request codes come in pairs: odd values start the camera and even values the gallery.
     * onActivityResult compares against the literal numbers 1 to 20, so these constants must keep
     * their values.
     */
    public final int YYZZ_TAKE = 1;
    public final int YYZZ_CHOICE = 2;

    //收银台
    public static String syt_base64;
    public static Bitmap syt_bitmap;
    public final int SYT_TAKE = 3;
    public final int SYT_CHOICE = 4;


    //店铺全景
    public static String dpz_base64;
    public static Bitmap dpz_bitmap;
    public final int DPZ_TAKE = 5;
    public final int DPZ_CHOICE = 6;

    //门头照片
    public static String mtz_base64;
    public static Bitmap mtz_bitmap;
    public final int MTZ_TAKE = 7;
    public final int MTZ_CHOICE = 8;

    //结算卡
    public static String jsk_base64;
    public static Bitmap jsk_bitmap;
    public final int JSK_TAKE = 9;
    public final int JSK_CHOICE = 10;

    //委托书
    public static String wts_base64;
    public static Bitmap wts_bitmap;
    public final int WTS_TAKE = 11;
    public final int WTS_CHOICE = 12;


    //委托人身份证正面
    public static String wtr_front_base64;
    public static Bitmap wtr_front_bitmap;

    public final int WTR_FRONT_TAKE = 13;
    public final int WTR_FRONT_CHOICE = 14;

    //委托人身份证反面
    public static String wtr_back_base64;
    public static Bitmap wtr_back_bitmap;
    public final int WTR_BACK_TAKE = 15;
    public final int WTR_BACK_CHOICE = 16;

    //委托人手持身份证照片
    public static String wtr_sc_base64;
    public static Bitmap wtr_sc_bitmap;
    public final int WTR_SC_TAKE = 17;
    public final int WTR_SC_CHOICE = 18;

    //授权书照片
    public static String wtr_sq_base64;
    public static Bitmap wtr_sq_bitmap;

    public final int WTR_SQ_TAKE = 19;
    public final int WTR_SQ_CHOICE = 20;

    /**
     * Type codes for requestData and processBusinessWork; they start at 21, so they stay apart
     * from the photo request codes 1 to 20.
     */
    private static final int PROVINCE = 21;
    private static final int BANKCODE = 22;
    private static final int CITY_CODE = 23;
    /**
     * Set to true on a successful submit, along with CollectBusinessActivity.isAddPublic = false,
     * so the two screens can tell which form was filled last.
     */
    public static boolean isAddPerson;
    /**
     * Licence name and number, written on submit and shown again by initView.
     */
    public static String yzzz_name, yzzz_number;

    /*
     * 个人信息
     */
    public static String id_card = "";
    /**
     * Only the city branch of requestData builds this JSON; province and bank requests post
     * whatever value it already holds, which is null until a city request has run.
     */
    private String jsonParamsString;
    /**
     * Like id_card above, which submit fills from the bank card number field, these statics keep
     * the settlement details after the screen closes.
     */
    public static String phone = "";
    /**
     * Set when a province is picked; it goes into the city request body and into
     * bank_province_city.
     */
    public static String proCode;
    public static String proName;
    public static String cityName;
    /**
     * City code from the city dialog, sent as the branch request's citycode parameter; a new
     * province pick resets it to "".
     */
    public static String cityId;
    /**
     * Head bank id from the bank dialog, sent as the branch request's mainbank parameter.
     */
    public static String bankId;
    public static String bankname = "";
    /**
     * Allied bank code of the chosen branch; submit copies it into banksysnumber.
     */
    public static String banknum;
    public static String branchName;
    public static String settlementname = "";
    public static String banksysnumber = "";
    /**
     * Built on submit as proCode + "-" + cityId; for example, proCode 44 and cityId 4401 give
     * "44-4401".
     */
    public static String bank_province_city = "";
    /**
     * Set before each network call; requestData picks it by type and requestBranch sets its own
     * endpoint.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before initView
        // writes into the views.
        setContentView(R.layout.activity_collect_person);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Refills the form from the static fields so a return visit shows earlier input. Null text
     * simply shows as empty, and a null bitmap is skipped so the layout's placeholder image stays.
     */
    @Override
    public void initView() {
        mTopTitle.setText("个体工商户");
        //营业执照
        mEtBusinessRegNumber.setText(yzzz_number);
        mEtBusinessRegName.setText(yzzz_name);
        if (yyzz_bitmap != null) {
            mIvYyzz.setImageBitmap(yyzz_bitmap);
        }
        //收银台照片
        if (syt_bitmap != null) {
            mIvSyt.setImageBitmap(syt_bitmap);
        }
        //店铺照片
        if (dpz_bitmap != null) {
            mIvDpz.setImageBitmap(dpz_bitmap);
        }
        //门头照
        if (mtz_bitmap != null) {
            mIvMtz.setImageBitmap(mtz_bitmap);
        }
        /**
         * 结账信息
         */
        mEtSettlementname.setText(settlementname);
        // The bank card number field is filled from id_card, which is where submit stores that
        // field's text.
        mEtBankCardNumber.setText(id_card);
        mEtPhone.setText(phone);
        mTvProvince.setText(proName);
        mTvCity.setText(cityName);
        mTvHeadBank.setText(bankname);
        mTvBranchBank.setText(branchName);
        //结算卡照片
        if (jsk_bitmap != null) {
            mIvJsk.setImageBitmap(jsk_bitmap);
        }
        //委托书
        if (wts_bitmap != null) {
            mIvWts.setImageBitmap(wts_bitmap);
        }
        //委托人身份证正面照
        if (wtr_front_bitmap != null) {
            mIvWtrFront.setImageBitmap(wtr_front_bitmap);
        }
        //委托人身份证反面照
        if (wtr_back_bitmap != null) {
            mIvWtrBack.setImageBitmap(wtr_back_bitmap);
        }
        //委托人手持身份证照
        if (wtr_sc_bitmap != null) {
            mIvWtrSc.setImageBitmap(wtr_sc_bitmap);
        }
        //授权书照片
        if (wtr_sq_bitmap != null) {
            mIvSqs.setImageBitmap(wtr_sq_bitmap);
        }
    }

    /**
     * Removes the temp file that takePhoto creates in the external cache; the photos themselves
     * survive as the static bitmaps and Base64 strings.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        new File(getExternalCacheDir(), "tempImage.jpg").delete();
        System.out.println(yzzz_name);
        System.out.println(yzzz_number);
    }

    /**
     * Shared entry for the province, bank and city lists. It shows the tip dialog, picks the
     * endpoint by type, and posts the JSON as the requestData form field with the userToken
     * header. A successful response goes to processBusinessWork with the same type and args.
     */
    @Override
    public void requestData(final int type, String... args) throws Exception {
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        // For example, type 23 (CITY_CODE) uses the city URL and wraps proCode in a CityRequestDTO
        // inside a BaseRequestBean before serializing with Gson.
        if (type == PROVINCE) {
            url = URLManager.proviceList;
        } else if (type == BANKCODE) {
            url = URLManager.bankList;
        } else if (type == CITY_CODE) {
            url = URLManager.cityList;
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean baseRequestBean = new BaseRequestBean(cityRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                mSubmit.setClickable(true);
                LogUtils.d("result.............." + responseInfo.result);
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        // mContext is passed as the Activity argument, and type tells
                        // processBusinessWork which list to parse and which picker to open.
                        processBusinessWork(mContext, jsonObject, type, args);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String arg) {
                getTipDialog().dismiss();
                AppLog.e(TAG, arg);
                mSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * A code other than "0000" shows the server's msg in an error dialog, falling back to a toast
     * if the dialog cannot be shown, and stops. On success, response.list is parsed into the list
     * for the given type and its picker opens. A missing code, response or list throws
     * JSONException to the caller.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... args) throws IOException, JSONException {
        String code = json.getString("code");
        if (!code.equals("0000")) {
            try {
                ErrorDialogUtil.showAlertDialog(mContext, json.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, json.getString("msg"));
            }
            return;
        }
        if (type == PROVINCE) {
            // 请求省
            String jsonArray = json.getJSONObject("response").getJSONArray("list").toString();
            // FastJsonUtils turns the JSON array text into typed DTOs; the picker dialogs index
            // this list directly by click position.
            provinceResponseDTOList = FastJsonUtils.getList(jsonArray, ProvinceResponseDTO.class);
            showProvinceDialog();
        } else if (type == BANKCODE) {
            // 请求银行
            String jsonArray = json.getJSONObject("response").getJSONArray("list").toString();
            bankResponseDTOList = FastJsonUtils.getList(jsonArray, BankResponseDTO.class);
            showBankDialog();
        } else if (type == CITY_CODE) {
            // 请求城市
            String jsonArray = json.getJSONObject("response").getJSONArray("list").toString();
            cityResponseDTOList = FastJsonUtils.getList(jsonArray, CityResponseDTO.class);
            showCityDialog();
        }
    }

    /**
     * Shows the cities in a plain list with no search, so a click position indexes
     * cityResponseDTOList directly. The pick stores the name and code in the statics and updates
     * the city TextView.
     */
    public void showCityDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View brachView = getLayoutInflater().inflate(R.layout.select_dialog, null);
        mDialog.setTitle("选择");
        mDialog.setView(brachView);
        final Dialog dialog = mDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        dialog.show();
        ListView listView = brachView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        //listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cityName is what initView shows later, and cityId feeds both the branch request
                // and bank_province_city on submit.
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                String cityCode = cityResponseDTOList.get(position).getCityCode();
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the head bank picker with a keyword search. The adapter starts with the full list, and
     * the search swaps it to filtered results, with headBranchFlag recording which list is shown.
     */
    public void showBankDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View brachView = getLayoutInflater().inflate(R.layout.select_dialog, null);
        mDialog.setTitle("选择");
        mDialog.setView(brachView);
        final Dialog dialog = mDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        dialog.show();
        ListView listView = brachView.findViewById(R.id.listView);
        final RelativeLayout relative = brachView.findViewById(R.id.relative);
        final EditText station_key_words = brachView.findViewById(R.id.station_key_words);
        TextView search = brachView.findViewById(R.id.search);
        /**
         * 无数据的提示
         */
        final LinearLayout no_order = brachView.findViewById(R.id.no_order);
        // A new adapter always starts with the full list, so the flag is reset; a stale 1 from an
        // earlier search would make clicks index into the old filtered list.
        headBranchFlag = 0;
        //过滤数据的容器
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        // With no banks, the search row is hidden and the empty hint is shown instead.
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            /**
             * 搜索框的点击事件
             * @param v
             */
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list and flag 0; the empty hint is left as it
                // was.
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
                    /**
                     * 得到过滤后的数据
                     */
                    for (BankResponseDTO item : bankResponseDTOList) {
                        //如果在数据原中有包含这个字段的银行，就加入到新的数据原中
                        if (item.getBankname().contains(station_key_words.getText().toString())) {
                            // The match is a plain substring test, so the keyword 农业 keeps 中国农业银行
                            // and drops 中国银行.
                            filterResultBankList.add(item);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    // setDatas gets the reused filter list, so later searches keep changing the
                    // same object the adapter holds.
                    bankAdapter.setDatas(filterResultBankList);
                }
                //搜索完成后收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The search listener reads the bankAdapter field only when clicked, and the adapter is
        // assigned here before the dialog can take input.
        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        //listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to whichever list the adapter shows. For example, after a
                // search leaves two banks, position 1 is the second filtered bank, not the second
                // bank overall.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                mTvHeadBank.setText(headquarterName);
                // Only the branch TextView is cleared. branchName and banknum keep their old
                // values until a new branch is picked, but submit's check on this TextView forces
                // a new branch pick.
                mTvBranchBank.setText("");
                dialog.dismiss();
            }
        });
    }

    /**
     * Same search-and-pick flow as showBankDialog, over childList, with flag_fen tracking filtered
     * versus full. A pick stores the branch name and allied bank code.
     */
    public void showbranchDialog() {
        // Reset because the new adapter starts with the full childList.
        flag_fen = 0;
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View brachView = getLayoutInflater().inflate(R.layout.select_dialog, null);
        mDialog.setTitle("选择");
        mDialog.setView(brachView);
        final Dialog dialog = mDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        dialog.show();
        ListView listView = brachView.findViewById(R.id.listView);
        final RelativeLayout relative = brachView.findViewById(R.id.relative);
        final EditText station_key_words = brachView.findViewById(R.id.station_key_words);
        TextView search = brachView.findViewById(R.id.search);
        /**
         * 无数据的提示
         */
        final LinearLayout no_order = brachView.findViewById(R.id.no_order);
        //过滤数据的容器
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // An empty branch list hides the search row and shows the empty hint.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            /**
             * 搜索框的点击事件
             * @param v
             */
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
                    /**
                     * 得到过滤后的数据
                     */
                    for (BranchResponseDTO item : childList) {
                        //如果在数据原中有包含这个字段的分行，就加入到新的数据原中
                        if (item.getName().contains(station_key_words.getText().toString())) {
                            // Case-sensitive substring test on the branch name; an empty result
                            // shows the empty hint but still swaps the adapter to the empty list.
                            newchildBankList.add(item);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                //搜索完成后收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        //listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flag_fen picks the source list so the clicked position matches the rows on
                // screen.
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
     * Shows the provinces without search. A pick sets proName and proCode and clears the city
     * choice, because the city list is fetched per province code.
     */
    public void showProvinceDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View brachView = getLayoutInflater().inflate(R.layout.select_dialog, null);
        mDialog.setTitle("选择");
        mDialog.setView(brachView);
        final Dialog dialog = mDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        dialog.show();
        ListView listView = brachView.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        //listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city TextView, cityName and cityId are all reset below, so a city from the
                // previous province cannot reach submit.
                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                //选择省后，城市清空
                mTvCity.setText("");
                cityName = "";
                cityId = "";
                dialog.dismiss();
            }
        });
    }

    /**
     * One click handler for every bound control. Photo frames open the camera or gallery sheet
     * with their code pair, picker rows start their requests, and the back controls finish. Ids
     * with empty cases do nothing when clicked.
     */
    @OnClick({R.id.scan_business_license, R.id.scan_bank_card, R.id.fl_yyzz, R.id.fl_syt, R.id.fl_dpz, R.id.rl_mtz, R.id.submit,
            R.id.head_bank_tag, R.id.tv_head_bank, R.id.bank_select, R.id.branch_bank_tag, R.id.tv_branch_bank, R.id.branch_select,
            R.id.top_back_tv, R.id.top_back_btn, R.id.fl_jsk, R.id.rl_wts, R.id.fl_wtr_front, R.id.fl_wtr_back, R.id.fl_wtr_sc,
            R.id.fl_sqs, R.id.rl_province, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.scan_business_license:
                break;
            case R.id.scan_bank_card:
                break;
            case R.id.fl_yyzz:
                selectPhoto(YYZZ_TAKE, YYZZ_CHOICE);
                break;
            case R.id.fl_syt:
                selectPhoto(SYT_TAKE, SYT_CHOICE);
                break;
            case R.id.fl_dpz:
                selectPhoto(DPZ_TAKE, DPZ_CHOICE);
                break;
            case R.id.rl_mtz:
                selectPhoto(MTZ_TAKE, MTZ_CHOICE);
                break;
            case R.id.submit:
                // The checks run in screen order and return at the first failure, so the user sees
                // one message at a time. Text fields are read from the views, while photos count
                // as present only if their Base64 string is non-empty.
                if (TextUtils.isEmpty(mEtBusinessRegName.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtBusinessRegNumber.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入营业执照号码");
                    return;
                }
                if (TextUtils.isEmpty(yyzz_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(syt_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择收银台照片");
                    return;
                }
                if (TextUtils.isEmpty(dpz_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择店铺全景照片");
                    return;
                }
                if (TextUtils.isEmpty(mtz_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择门头照照片");
                    return;
                }
                if (TextUtils.isEmpty(mEtSettlementname.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入结算账户名");
                    return;
                }
                if (TextUtils.isEmpty(mEtBankCardNumber.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入结算账户卡号");
                    return;
                }
                if (mEtPhone.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入银行预留手机号");
                    return;
                }
                if (mTvProvince.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户省份");
                    return;
                }
                if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户城市");
                    return;
                }
                if (mTvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择总行名称");
                    return;
                }
                if (mTvBranchBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择分行名称");
                    return;
                }
                if (TextUtils.isEmpty(jsk_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择结算卡照片");
                    return;
                }
                if (TextUtils.isEmpty(wts_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择委托清算协议书照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_front_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择被委托人身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_back_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择被委托人身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_sc_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择被委托人手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_sq_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择对私结算授权书照片");
                    return;
                }
                // Only after every check passes are the trimmed values copied into the statics
                // that other screens read.
                id_card = mEtBankCardNumber.getText().toString().trim();
                phone = mEtPhone.getText().toString().trim();
                // cityId is included as stored; the check above on the city TextView is what
                // ensures a city was chosen after the last province change.
                bank_province_city = proCode + "-" + cityId;
                bankname = mTvHeadBank.getText().toString().trim();
                // The branch code comes from banknum, set by the branch dialog, not from any text
                // field.
                banksysnumber = banknum;
                settlementname = mEtSettlementname.getText().toString().trim();
                yzzz_name = mEtBusinessRegName.getText().toString().trim();
                yzzz_number = mEtBusinessRegNumber.getText().toString().trim();

                // These flags tell the other screen that the individual form, not the public one,
                // holds the latest data; finish keeps the statics, so nothing is lost.
                CollectBusinessActivity.isAddPublic = false;
                isAddPerson = true;
                finish();
                break;
            case R.id.head_bank_tag:
                break;
            case R.id.tv_head_bank:
                break;
            case R.id.bank_select:
                try {
                    // requestData declares Exception, so each caller wraps it; a failure here is
                    // only printed.
                    requestData(BANKCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.branch_bank_tag:
                break;
            case R.id.tv_branch_bank:
                break;
            case R.id.branch_select:
                // The branch list uses its own GET request and parser rather than requestData,
                // because the query and response shape differ.
                requestBranch();
                break;
            case R.id.fl_jsk:
                selectPhoto(JSK_TAKE, JSK_CHOICE);
                break;
            case R.id.rl_wts:
                selectPhoto(WTS_TAKE, WTS_CHOICE);
                break;
            case R.id.fl_wtr_front:
                selectPhoto(WTR_FRONT_TAKE, WTR_FRONT_CHOICE);
                break;
            case R.id.fl_wtr_back:
                selectPhoto(WTR_BACK_TAKE, WTR_BACK_CHOICE);
                break;
            case R.id.fl_wtr_sc:
                selectPhoto(WTR_SC_TAKE, WTR_SC_CHOICE);
                break;
            case R.id.fl_sqs:
                selectPhoto(WTR_SQ_TAKE, WTR_SQ_CHOICE);
                break;
            case R.id.rl_province:
                try {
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
        }
    }

    /**
     * 总行选择分行
     */
    public void requestBranch() {
        getTipDialog().show();
        url = "http://203.0.113.26:19033/hx_manager/bankinfo/getBank";
        Log.e(TAG, "分行-----------------" + url);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseInfo.result);
                        handleDataBranch(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "获取分行信息失败");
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
     * Expects a top-level response object with code and msg, and a top-level data array. With no
     * data array, it shows msg or a default text and stops. Otherwise it parses the array into
     * childList and opens the branch picker.
     */
    public void handleDataBranch(JSONObject jsonObject) throws JSONException {
        JSONObject response = jsonObject.getJSONObject("response");
        String code = response.getString("code");
        if (jsonObject.optJSONArray("data") == null) {
            ToastUtil.ToastShort(mContext, response.optString("msg", "获取分行信息失败"));
            return;
        }

        String jsonArray = jsonObject.getJSONArray("data").toString();
        childList = FastJsonUtils.getList(jsonArray, BranchResponseDTO.class);
        showbranchDialog();

    }

    /**
     * Shows a bottom sheet whose item 0 starts the camera with the take code and item 1 the
     * gallery with the choice code. The sheet is dismissed before the next screen opens.
     */
    private void selectPhoto(final int take, final int choice) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(take);
                                break;
                            case 1:
                                choicePhoto(choice);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();

    }

    private void takePhoto(int take) {
        //创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "tempImage.jpg");
        // The temp file is recreated empty each time, so a cancelled capture leaves a zero-length
        // file that later decodes to null.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // imageUri is kept so onActivityResult can find the full-size capture the camera wrote
        // through EXTRA_OUTPUT.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, take);
    }

    private void choicePhoto(int choice) {
        // Gallery results are read from the returned intent's data URI in handleImageOnKitkat, so
        // the file and imageUri prepared here play no part in reading the picked image.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//Intent.ACTION_GET_CONTENT = "android.intent.action.GET_CONTENT"
        intent.setType("image/*");//从所有图片中进行选择
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice); //打开相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        System.out.println(requestCode);
        //营业执照
        if (requestCode == 2) {
            // 2 equals YYZZ_CHOICE. handleImageOnKitkat passes the code on, so displayImage can
            // choose the licence view and statics.
            handleImageOnKitkat(data, 2);
        }
        if (requestCode == 1) {
            // imageUri is a file URI. Turning it into java.net.URI lets new File(URI) give a path
            // for compressBitmap, and a malformed URI is only printed.
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            saveBitmap(bitmap);
            mIvYyzz.setImageBitmap(bitmap);
            yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            yyzz_bitmap = bitmap;
        }
        //收银台
        if (requestCode == 4) {
            // Same pattern as the licence pair: 4 is SYT_CHOICE and 3 below is SYT_TAKE. Each pair
            // that follows repeats this with its own view and statics.
            handleImageOnKitkat(data, 4);
        }
        if (requestCode == 3) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvSyt.setImageBitmap(bitmap);
            syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
            syt_bitmap = bitmap;
        }

        //店铺全景
        if (requestCode == 6) {
            handleImageOnKitkat(data, 6);
        }
        if (requestCode == 5) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvDpz.setImageBitmap(bitmap);
            dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            dpz_bitmap = bitmap;
        }

        //门头照
        if (requestCode == 8) {
            handleImageOnKitkat(data, 8);
        }
        if (requestCode == 7) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvMtz.setImageBitmap(bitmap);
            mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            mtz_bitmap = bitmap;
        }

        //结算卡
        if (requestCode == 10) {
            // 10 and 9 are the settlement card pair, stored in jsk_base64 and jsk_bitmap, which
            // submit requires.
            handleImageOnKitkat(data, 10);
        }
        if (requestCode == 9) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvJsk.setImageBitmap(bitmap);
            jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
            jsk_bitmap = bitmap;
        }


        //委托书
        if (requestCode == 12) {
            handleImageOnKitkat(data, 12);
        }
        if (requestCode == 11) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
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

        //委托人身份证正面照
        if (requestCode == 14) {
            handleImageOnKitkat(data, 14);
        }
        if (requestCode == 13) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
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

        //委托人身份证反面照
        if (requestCode == 16) {
            handleImageOnKitkat(data, 16);
        }
        if (requestCode == 15) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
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

        //委托人手持身份证照
        if (requestCode == 18) {
            handleImageOnKitkat(data, 18);
        }
        if (requestCode == 17) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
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

        //授权书照片
        if (requestCode == 20) {
            // 20 and 19 are the last pair; their statics are named wtr_sq_* while the view is
            // mIvSqs.
            handleImageOnKitkat(data, 20);
        }
        if (requestCode == 19) {
            try {
                if (imageUri != null) {
                    URI uri = new URI(imageUri.toString());
                    Bitmap btp = compressBitmap(new File(uri).getPath());
                    bitmap = btp;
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

    public void saveBitmap(Bitmap bm) {
    }

    /**
     * Turns a gallery result into a file path. Media documents are looked up in MediaStore by id,
     * download documents either carry a raw: path or a numeric id, and plain content URIs are
     * queried directly. Any other URI leaves the path null, which displayImage ignores.
     */
    private void handleImageOnKitkat(Intent data, int requestcode) {
        if (data == null) {
            return;
        }
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:id, so for example image:42 gives 42 for
                // the _ID query.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // Strips the four characters of the raw: prefix, leaving a file system path.
                    imagePath = docId.substring(4);
                } else {
                    try {
                        // Long.valueOf throws NumberFormatException on a non-numeric id; the path
                        // then stays null and nothing is shown.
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
        displayImage(imagePath, requestcode);// 根据图片路径显示图片
    }

    private String getImagePath(Uri uri, String selection) {
        return getImagePath(uri, selection, null);
    }

    /**
     * Returns the DATA column of the first matching row. It returns null when the query gives no
     * cursor or no rows, and closes the cursor once it has been obtained.
     */
    private String getImagePath(Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Decodes in two passes. The first reads only the image size, and the second decodes with a
     * sample size chosen so that neither side is much over 480 pixels.
     */
    private Bitmap compressBitmap(String filePath) {
        // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
        // outHeight, so no pixel memory is used.
        BitmapFactory.Options option = new BitmapFactory.Options();
        //这个isjustdecodebounds很重要
        option.inJustDecodeBounds = true;
        //只读取图片尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, option);
        //压缩比例
        float hh = 480f;
        // Target bound for both sides. For a 4000 by 3000 photo, the width ratio is ceil(8.33) = 9
        // and the height ratio is ceil(6.25) = 7, so 9 is used.
        float ww = 480f;
        // 获取原始图片的宽高
        float width = option.outWidth;
        float height = option.outHeight;

        // 计算宽高缩放率
        int heightRatio = (int) Math.ceil(height / hh);
        int widthRatio = (int) Math.ceil(width / ww);
        // Images of 480 pixels or less on both sides keep a sample size of 1; for example, 300 by
        // 200 gives ratios of 1 and 1. An unreadable file reports -1 sizes, which also leave 1.
        option.inSampleSize = 1;
        // The larger ratio wins so both sides fit. The decoder rounds down to a power of two, so 9
        // becomes 8 and the 4000 by 3000 photo decodes at 500 by 375.
        if (widthRatio > 1 || heightRatio > 1) {

            if (widthRatio > heightRatio) {
                option.inSampleSize = widthRatio;

            } else {
                option.inSampleSize = heightRatio;
            }
        }
        // 设置好缩放比例后，加载图片进内容；
        option.inJustDecodeBounds = false;
        // Returns null if the file is missing or not a decodable image; callers treat null as no
        // photo.
        bitmap = BitmapFactory.decodeFile(filePath, option);
        return bitmap;
    }

    /**
     * Maps either code of a pair to that photo's ImageView, for example 13 or 14 to the front ID
     * card view. A code outside 1 to 20 returns null.
     */
    private ImageView getView(int requecode) {
        ImageView imageView = null;
        switch (requecode) {
            case YYZZ_TAKE:
            case YYZZ_CHOICE:
                imageView = mIvYyzz;
                break;
            case SYT_TAKE:
            case SYT_CHOICE
                    :
                imageView = mIvSyt;
                break;
            case DPZ_TAKE:
            case DPZ_CHOICE
                    :
                imageView = mIvDpz;
                break;
            case MTZ_TAKE:
            case MTZ_CHOICE
                    :
                imageView = mIvMtz;
                break;
            case JSK_TAKE:
            case JSK_CHOICE
                    :
                imageView = mIvJsk;
                break;
            case WTS_TAKE:
            case WTS_CHOICE
                    :
                imageView = mIvWts;
                break;
            case WTR_FRONT_TAKE:
            case WTR_FRONT_CHOICE
                    :
                imageView = mIvWtrFront;
                break;
            case WTR_BACK_TAKE:
            case WTR_BACK_CHOICE
                    :
                imageView = mIvWtrBack;
                break;
            case WTR_SC_TAKE:
            case WTR_SC_CHOICE
                    :
                imageView = mIvWtrSc;
                break;
            case WTR_SQ_TAKE:
            case WTR_SQ_CHOICE
                    :
                imageView = mIvSqs;
                break;
        }
        return imageView;
    }

    /**
     * A null path does nothing. A decode failure shows a format toast. Otherwise the bitmap is
     * shown and stored in both statics for its code, the same as the camera branches of
     * onActivityResult.
     */
    private void displayImage(String imagePath, int requestcode) {
        System.out.println("zhixing");
        Bitmap bitmap = null;
        if (imagePath != null) {
            bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
            } else {
                // Every code that reaches here came from a choice constant, so getView finds a
                // view.
                getView(requestcode).setImageBitmap(bitmap);
                switch (requestcode) {
                    case YYZZ_TAKE:
                    case YYZZ_CHOICE:
                        yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        yyzz_bitmap = bitmap;
                        break;
                    case SYT_TAKE:
                    case SYT_CHOICE
                            :
                        syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        syt_bitmap = bitmap;

                        break;
                    case DPZ_TAKE:
                    case DPZ_CHOICE
                            :
                        dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        dpz_bitmap = bitmap;
                        break;
                    case MTZ_TAKE:
                    case MTZ_CHOICE
                            :
                        mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        mtz_bitmap = bitmap;
                        break;
                    case JSK_TAKE:
                    case JSK_CHOICE
                            :
                        jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        jsk_bitmap = bitmap;
                        break;
                    case WTS_TAKE:
                    case WTS_CHOICE
                            :
                        wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        wts_bitmap = bitmap;
                        break;
                    case WTR_FRONT_TAKE:
                    case WTR_FRONT_CHOICE
                            :
                        wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        wtr_front_bitmap = bitmap;
                        break;
                    case WTR_BACK_TAKE:
                    case WTR_BACK_CHOICE
                            :
                        wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        wtr_back_bitmap = bitmap;
                        break;
                    case WTR_SC_TAKE:
                    case WTR_SC_CHOICE
                            :
                        wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        wtr_sc_bitmap = bitmap;
                        break;
                    case WTR_SQ_TAKE:
                    case WTR_SQ_CHOICE
                            :
                        wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        wtr_sq_bitmap = bitmap;
                        break;
                }
            }
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Returns null; the pickers here build their own dialogs, and the loading spinner comes from
     * getTipDialog.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }
}
