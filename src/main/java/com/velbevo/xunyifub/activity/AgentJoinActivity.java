/*
 * Runs a single form that registers a new agent. The form gathers photos of the ID card and bank
 * card, personal and bank details that are either recognized from the photos or typed in, a
 * four-element bank check, the chosen fee types and a final submit. Click handlers start camera,
 * gallery or picker activities, and onActivityResult turns their output into downscaled previews
 * and Base64 strings; for the two scan buttons it also starts an OCR upload. Most network calls go
 * through requestData, which fills the shared url and jsonParamsString fields by request type, and
 * their replies are dispatched on the same type by processBusinessWork. The branch lookup uses its
 * own GET, and the fee-list reply goes straight to parseAgentJson. The fee area appears once the
 * check passes, submit needs at least one selected fee type, and the public static fee lists and
 * flags are reset in onDestroy.
 */
package com.velbevo.xunyifub.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BankAdapter;
import com.velbevo.xunyifub.adapter.BranchSelectAdapter;
import com.velbevo.xunyifub.adapter.CardStringAdapter;
import com.velbevo.xunyifub.adapter.CityAdapter;
import com.velbevo.xunyifub.adapter.ProVinceAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentRequestBean;
import com.velbevo.xunyifub.entity.AgentUpdateData;
import com.velbevo.xunyifub.entity.BankCardRequestDTO;
import com.velbevo.xunyifub.entity.BankCardResponseDTO;
import com.velbevo.xunyifub.entity.BankInformationRequestDTO;
import com.velbevo.xunyifub.entity.BankInformationResposeDTO;
import com.velbevo.xunyifub.entity.BankResponseDTO;
import com.velbevo.xunyifub.entity.BankSubmitRequestDTO;
import com.velbevo.xunyifub.entity.BankValidationResponseDTO;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BranchResponseDTO;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
import com.velbevo.xunyifub.entity.IdCardResponseDTO;
import com.velbevo.xunyifub.entity.IndustryNumResponseDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeRequestDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeResponseDTO;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;
import com.velbevo.xunyifub.entity.SearchAgentFeeResponseDTO;
import com.velbevo.xunyifub.entity.SuperiorAgentFee;
import com.velbevo.xunyifub.entity.UploadRequestDTO;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.CopyUtils;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.ReboundScrollView;
import com.velbevo.xunyifub.utils.StringTools;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.CommentTipDialog;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Classname AgentJoinActivity
 * @Description 代理入网
 * 1.拍摄或选取身份证、银行卡照片，识别身份证号、姓名、有效期及银行卡信息
 * 2.选择开户省份、城市、总行、分行
 * 3.四要素认证通过后展示费率类型
 * 4.提交代理信息及费率信息
 */
public class AgentJoinActivity extends BaseActivity {

    /**
     * Request types shared by requestData and processBusinessWork; the OCR uploads use the literal
     * types 1 (ID card) and 2 (bank card), passed in through allType. This numbering is separate
     * from the activity request codes further down. Request types are only compared with request
     * types, and request codes with request codes, so equal values such as bankCode and
     * IMAGE_REQUEST_CODE never meet.
     */
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int bankCode = 7;
    private static final int INFORMATION_CODE = 4;
    private static final int SUNMIT_CODE = 6;
    private static final int BANKCARD_CODE = 5;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int INDUSTRY_NUM = 11;
    /**
     * Posted once from onCreate to load the fee types the current agent may hand out; its reply is
     * parsed in requestData's own callback, not in processBusinessWork.
     */
    private static final int SEARCH_AGENT_CODE = 12;
    /*拍摄身份证 背*/
    private static final int IDCARD_BACK = 2;
    /*银行卡 正*/
    private static final int CARD_FROUNT = 3;
    /*银行卡 背*/
    private static final int CARD_BACK = 4;
    /*手持身份证照片*/
    private static final int IDCARD_HAND = 5;
    /*相册 手持身份证照片*/
    private static final int IDCARD_HAND_CHOICE = 55;
    /*相册 身份证照片正面*/
    private static final int IDCARD_FROUNT_CHOICE = 1111;
    /*相册 身份证照片背面*/
    private static final int IDCARD_BACK_CHOICE = 22;
    /*相册 银行卡照片正面*/
    private static final int CARD_FROUNT_CHOICE = 33;
    /*相册 银行卡照片背面*/
    private static final int CARD_BACK_CHOICE = 44;
    /*身份证照片正面*/
    private static final int IDCARD_FROUNT = 111;
    /**
     * Fee settings sent with the submit. The list is created empty in onCreate and set to null in
     * onDestroy, and being public and static it can be filled from outside this instance. Submit
     * rewrites each entry's percent fees as fractions in place before serializing, and
     * feesBackToPercent undoes that when the submit fails.
     */
    public static List<AgentUpdateData.FeeTypesBean> feeTypes;
    /**
     * One flag per fee-type row built by parseAgentJson, in the same order as mSuperiorAgentFees,
     * mTextViews and mIcons. This class appends false for every row, and onRestart and filter read
     * the entries as the selection state.
     */
    public static ArrayList<Boolean> addBoolean;
    /**
     * Static per-type flags that onDestroy resets to false, so a later instance of the screen does
     * not start with them set.
     */
    public static boolean isADDstandard;
    public static boolean isADDoneYard;
    public static boolean isADDgeneral;
    public static boolean isADDprefer;
    public static boolean isADDcommon;
    public static boolean isADDcusComm;
    /**
     * Request code for the gallery pick behind the scan buttons; its result is Base64-encoded and
     * uploaded for recognition just like a scan photo.
     */
    private static final int IMAGE_REQUEST_CODE = 7;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @ViewInject(R.id.tv_city)
    TextView tv_city;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @ViewInject(R.id.et_business_reg_name)
    EditText et_business_reg_name;
    @ViewInject(R.id.et_business_reg_number)
    EditText et_business_reg_number;
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;
    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    /**
     * A TextView, not an EditText; it shows the chosen industry as code-label after the industry
     * dialog closes.
     */
    @ViewInject(R.id.et_industry_number)
    TextView et_industry_number;
    @ViewInject(R.id.tv_liquidation_type)
    TextView tv_liquidation_type;
    /**
     * Row for the T0 usage cost, shown only while the chosen settlement type's label contains T0.
     */
    @ViewInject(R.id.rela_TO)
    RelativeLayout rela_TO;
    @ViewInject(R.id.tv_debit_card)
    TextView tv_debit_card;
    /**
     * Start of the ID card validity, filled by the date picker or by ID OCR and sent as
     * person_idstart; valid_jieshu holds the end and is sent as person_idend.
     */
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;
    @ViewInject(R.id.et_debit_cards_fees)
    EditText et_debit_cards_fees;
    @ViewInject(R.id.et_use_cost)
    EditText et_use_cost;
    @ViewInject(R.id.et_fenrun_bili)
    EditText et_fenrun_bili;
    /**
     * Fee area that processBusinessWork makes visible when the four-element check succeeds.
     */
    @ViewInject(R.id.ll_feilv)
    LinearLayout ll_feilv;
    /**
     * Four photo previews; filterPersern treats a preview without a drawable as a missing photo,
     * so setting the bitmap here is what marks a photo as present.
     */
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;
    @ViewInject(R.id.top_title)
    TextView top_title;
    @ViewInject(R.id.et_terminals_num)
    EditText et_terminals_num;
    /**
     * Container that receives one inflated row per fee type from parseAgentJson.
     */
    @ViewInject(R.id.test_feilv)
    LinearLayout mTest_feilv;
    /**
     * Runs filterPersern and then the four-element check; once the check passes it is greyed out,
     * made unclickable and relabelled.
     */
    @ViewInject(R.id.bt_check)
    Button bt_check;
    @ViewInject(R.id.et_debit_card_caps)
    EditText et_debit_card_caps;
    @ViewInject(R.id.et_fujiefei)
    EditText et_fujiefei;
    @ViewInject(R.id.rl_fujiafei)
    RelativeLayout rl_fujiafei;
    @ViewInject(R.id.view_daiji)
    View view_daiji;
    @ViewInject(R.id.et_debit_card_fees)
    EditText et_debit_card_fees;
    /**
     * Adapters are rebuilt each time their dialog opens; the dialogs' search handlers swap the
     * data inside them with setDatas.
     */
    BranchSelectAdapter branchSelectAdapter;
    CardStringAdapter cardStringAdapter;
    CityAdapter cityAdapter;
    BankAdapter bankAdapter;
    ProVinceAdapter proVinceAdapter;
    /**
     * Scroll view that the handler scrolls after the fee area has become visible.
     */
    private ReboundScrollView fast_scrllview;
    /**
     * Group holding the verified inputs; disableSubControls locks everything inside it once the
     * check passes.
     */
    private LinearLayout ll_checked;
    double daijikaFeilv;
    double jieFDFeilv;
    double jiejikaFeilv;
    /**
     * Endpoint and JSON body of the current requestData call. Both are fields, so request types
     * that build no body of their own post whatever jsonParamsString the previous call left there.
     */
    String url;
    String jsonParamsString;
    /**
     * Record id from the OCR replies, or from a failed reply's response.id. It is sent as id with
     * later OCR uploads and with the submit; while it is null or empty the submit sends an empty
     * id.
     */
    private String biaoshiId;
    /**
     * Found by id in initView rather than injected; requestData's callbacks and
     * processBusinessWork toggle its clickability.
     */
    private Button submit;
    private int width;
    private int height;
    /**
     * Full industry list from the INDUSTRY_NUM reply; newChildList holds the search hits, and flag
     * tells the item click which of the two lists the ListView shows.
     */
    private List<IndustryNumResponseDTO> industryDTOList;
    private List<IndustryNumResponseDTO> newChildList;
    /**
     * Branch list parsed by handleDataBranch; newchildBankList holds the search hits, selected by
     * flag_fen.
     */
    private List<BranchResponseDTO> childList;
    private List<BranchResponseDTO> newchildBankList;
    private IdCardResponseDTO idCardResponseDTO;
    private BankCardResponseDTO bankCardResponseDTO;
    private BankInformationResposeDTO bankInformationResposeDTO;
    private List<CityResponseDTO> cityResponseDTOList;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    /**
     * Head-bank list, cached so that a second tap on the bank row opens the dialog without a new
     * request; filterResultBankList holds the search hits, selected by headBranchFlag.
     */
    private List<BankResponseDTO> bankResponseDTOList;
    private List<BankResponseDTO> filterResultBankList;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    /**
     * Chosen bank city; cityId is sent as citycode in the branch lookup and forms the second half
     * of bank_province_city at submit.
     */
    private String cityName;
    String cityId;
    private String proName;
    /**
     * Province code from the province dialog or the card lookup; it is sent as provinceCode in the
     * city request and forms the first half of bank_province_city.
     */
    String proCode;
    /**
     * Head-bank id sent as mainbank in the branch lookup; set by the bank dialog or the card
     * lookup.
     */
    private String bankId;
    private String branchName;
    /**
     * Bank system number sent as banksysnumber. The card lookup sets it, and choosing a branch
     * later overwrites it with that branch's allied bank code.
     */
    private String banknum;
    private String headquarterName;
    private Bitmap thePhotoTook;
    private File IDTempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private int REQUEST_TO_CAMERA = 0x1001;
    private int REQUEST_TO_CROP = 0x1002;
    /**
     * Request code for the scan-button camera path; the photo goes to the public DCIM folder under
     * currentPhotoName.
     */
    private int RESULT_FOR_ID = 0x1003;
    /**
     * File name of the last scan-button photo, needed to find the file again in onActivityResult.
     */
    private String currentPhotoName;
    private int MY_SCAN_REQUEST_CODE = 100;
    /**
     * Request code for the licence scanner, whose text result onActivityResult parses field by
     * field.
     */
    private int YINGYEZHIZHAO_CODE = 6;
    /**
     * Base64 of the scan-button photo for the ID card; bankImage holds the one for the bank card.
     * requestData types 1 and 2 upload them for recognition.
     */
    private String idCardImage;
    private String bankImage;
    /**
     * Industry code of the chosen entry, without its label.
     */
    private String mcc_cd;
    private String IDNumber = "";
    private String IDName = "";
    /**
     * Licence details parsed from the scanner text (customertype, registeredaddress,
     * startbusinessdate and normalbusinessdate). Each is sent as an empty string at submit when
     * the scan did not find it.
     */
    private String customertype;
    private String registeredaddress;
    private String commerce_name;
    private String valid_period;
    /**
     * Search state of the industry dialog; headBranchFlag and flag_fen play the same role for the
     * head-bank and branch dialogs. 0 means the list shows the full data and 1 means it shows the
     * filtered copy, so an item position always indexes the list on screen.
     */
    private int flag = 0;
    private int headBranchFlag = 0;
    private int flag_fen = 0;
    private String tax_cert_id;
    private String startbusinessdate;
    private String normalbusinessdate;
    /**
     * Base64 of the four per-side photos. Each is set at the same moment as its preview and goes
     * into the submit body.
     */
    private String card_front_base64;
    private String card_back_base64;
    private String id_front_base64;
    private String id_back_base64;
    private String mFujiefei;
    private SuperiorAgentFee.ResponseBean mSuperiorAgentFee;
    private String AGENT_FEE;
    /**
     * Province and city text saved when the check passes; submit writes them back into the fields
     * if those are empty when it runs.
     */
    private String mTv_province_temp;
    private String mTv_city_temp;
    /**
     * 控制标志
     */
    private int DATE_REGISTER = 0;
    /**
     * Flags for dateSetDialog: DATE_REGISTER writes the start field and DATE_GET_CERT the end
     * field.
     */
    private int DATE_GET_CERT = 1;
    /**
     * Scrolls the form after the check passes. processBusinessWork posts message 0 with a 500 ms
     * delay, so the fee area is already visible when the scroll runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            fast_scrllview.getMeasuredHeight();
            fast_scrllview.smoothScrollBySlow(0, 500, 1200);
        }
    };
    SearchAgentFeeResponseDTO.ResponseBean searchAgentFeeResponseDTO;
    /**
     * Fee types loaded at startup. It is null until the reply arrives, and filter refuses the
     * submit while it is null or empty.
     */
    public List<SuperiorAgentFee.ResponseBean> mSuperiorAgentFees;
    /**
     * Row views added by parseAgentJson. Index i here, in mIcons and in addBoolean all belong to
     * mSuperiorAgentFees.get(i), which is what lets onRestart recolor rows by index.
     */
    public ArrayList<TextView> mTextViews = new ArrayList<>();
    public ArrayList<ImageView> mIcons = new ArrayList<>();
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Code for the debit-card choice: "02" for 是 and "00" for 否, taken from the parallel types and
     * strings arrays.
     */
    private String transCardType;
    /**
     * Key of the chosen settlement type; the visible label is its value.
     */
    private String naturebusiness;
    /**
     * Ids of the business area as provinceId-cityID-countyId, built from the area picker result
     * and sent as province_city at submit.
     */
    private String province_city;
    /**
     * Single loading dialog, created lazily by getTipDialog.
     */
    private QMUITipDialog tipDialog;
    /**
     * Tells which OCR upload follows a scan-button photo: 1 for the ID card and 2 for the bank
     * card. The value is also passed to requestData as the request type.
     */
    int allType = 0;
    /**
     * Closes the keyboard through the window's token so it is not left open above the date wheels.
     */
    private void hideSoftKey() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 日期类型转换和格式化
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        // Zero-padded year.MM.dd, the same layout dateSetDialog builds; for example, day 5 of the
        // third month prints as the year followed by .03.05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * 选择身份证有效期开始日期
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View view) throws IOException {
        // Keyboard hiding is wrapped in a try, so a failure there cannot stop the picker from
        // opening.
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The six flags are year, month, day, hour, minute and second, so only date wheels appear;
        // the chosen date is written into the start field.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_kaishi.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        // The wheels open on today's date.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View view) throws IOException {
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same date-only picker as the start date, writing its result into the end field.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_jieshu.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @OnClick(R.id.rela_liquidation_type)
    public void rela_liquidation_type(View view) throws IOException {
        // Loads the settlement types; a successful reply opens showLiquidationTypeDialog.
        requestData(SEARCH_QS_TYPE);
    }

    @OnClick(R.id.select_business_area)
    public void select_business_area(View view) throws IOException {
        //跳转到省市区选择页面
        Intent proVinceIntent = new Intent(this, ProvinceListActivity.class);

        // The area picker returns names and ids, which onActivityResult handles under
        // REQUEST_FROM_PROVINCE.
        startActivityForResult(proVinceIntent, URLManager.REQUEST_FROM_PROVINCE);
    }

    @OnClick(R.id.rela_debit_card)
    public void rela_debit_card(View view) throws IOException {
        showDebitCardDialog();
    }

    @OnClick(R.id.rela_industry_number)
    public void rela_industry_number(View view) throws IOException {
        // Loads the industry list; a successful reply opens showIndustryNumDialog.
        requestData(INDUSTRY_NUM);
    }

    @OnClick(R.id.tv_province)
    public void setTv_province(View view) throws IOException {
        // City and branch depend on the province, so their text is cleared before the province
        // list loads.
        tv_city.setText("");
        tv_branch_bank.setText("");
        requestData(PROVINCE);
    }

    @OnClick(R.id.tv_city)
    public void setTv_city(View view) throws IOException {
        // The branch depends on the city, so it is cleared first; the city request needs proCode,
        // which only exists once a province is chosen.
        tv_branch_bank.setText("");
        if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户省份");
            return;
        }
        requestData(CITY_CODE);
    }

    @OnClick(R.id.bank_select)
    public void bankSelectOnclick(View view) throws IOException {
        // Branches depend on the head bank, so the branch text is cleared. The bank list is
        // requested only when none is cached yet.
        tv_branch_bank.setText("");
        if (bankResponseDTOList != null && bankResponseDTOList.size() != 0) {
            showBankDialog();
        } else {
            requestData(bankCode);
        }
    }

    @OnClick(R.id.branch_select)
    public void branchSelectOnclick(View view) {
        // The branch lookup sends cityId and bankId, so a city and a head bank must both be
        // showing before it runs.
        if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户城市");
            return;
        }
        if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择总行名称");
            return;
        }
        requestBranch();
    }

    @OnClick(R.id.scan_business_lincense)
    private void scanBusinessLincense(View view) {
        Intent intent = new Intent(AgentJoinActivity.this, CaptureActivity.class);
        // The scanner activity returns the recognized licence text under "result".
        startActivityForResult(intent, YINGYEZHIZHAO_CODE);
    }

    @OnClick(R.id.top_back)
    private void toBack(View view) {
        finish();
    }

    @OnClick(R.id.scan_id)
    private void scanID(View view) {
        // allType decides which OCR upload follows the photo; it must be set before the sheet
        // opens because onActivityResult reads it later.
        allType = 1;
        selectPicDilog("idCardImg.png", 0);
    }

    @OnClick(R.id.scan_bank_card)
    private void scan_bank_card(View view) {
        // Same sheet as the ID scan, with allType 2 so the result is uploaded as a bank card.
        allType = 2;
        selectPicDilog("idBankImg.png", 1);
    }

    /**
     * Bottom sheet for the scan buttons. Position 0 takes a photo into DCIM (RESULT_FOR_ID), and
     * position 1 opens the gallery (IMAGE_REQUEST_CODE); both results end in requestData(allType).
     */
    private void selectPicDilog(String photoName, int type) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                //拍照
                                takePhoto(photoName, type);
                                break;
                            case 1:
                                selectPicFromLocal();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.submit)
    private void submit(View view) throws IOException {
        // Blocks repeated taps. The button is made clickable again when filter fails and in both
        // request callbacks.
        submit.setClickable(false);
        // Empty province or city text is refilled from the values saved when the check passed;
        // before any check those values are null, so the fields stay empty and filter still runs.
        if (tv_province.getText().toString().equals("")) {
            tv_province.setText(mTv_province_temp);
        }
        if (tv_city.getText().toString().equals("")) {
            tv_city.setText(mTv_city_temp);
        }
        // filter checks the fee list and the fee-type selection; only if it passes is the submit
        // request built and sent.
        if (filter()) {
            requestData(SUNMIT_CODE);
        } else {
            submit.setClickable(true);
        }
    }

    /**
     * Per-side photo sheet for the ID front. The camera writes to imageUri (IDCARD_FROUNT), and
     * the gallery returns a content URI (IDCARD_FROUNT_CHOICE); onActivityResult fills iv_id_front
     * and id_front_base64 either way.
     */
    @OnClick(R.id.id_front)
    public void id_front(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_FROUNT);
                                break;
                            case 1:
                                choicePhoto(IDCARD_FROUNT_CHOICE);
                                break;
                        }
                    }
                }).build().show();
    }

    /**
     * Same sheet for the ID back, with codes IDCARD_BACK and IDCARD_BACK_CHOICE filling iv_id_back
     * and id_back_base64.
     */
    @OnClick(R.id.id_back)
    public void id_back(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                //拍照
                                takePhoto(IDCARD_BACK);
                                break;
                            case 1:
                                choicePhoto(IDCARD_BACK_CHOICE);
                                break;
                        }
                    }
                }).build().show();
    }

    /**
     * Same sheet for the bank card front, filling iv_card_front and card_front_base64.
     */
    @OnClick(R.id.card_front)
    public void card_front(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(CARD_FROUNT);
                                break;
                            case 1:
                                choicePhoto(CARD_FROUNT_CHOICE);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Same sheet for the bank card back, filling iv_card_back and card_back_base64.
     */
    @OnClick(R.id.card_back)
    public void card_back(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                //拍照
                                takePhoto(CARD_BACK);
                                break;
                            case 1:
                                choicePhoto(CARD_BACK_CHOICE);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * File URI of the camera output for the per-side photos. It is saved in onSaveInstanceState
     * and restored in onCreate, so the result can still be read if the activity is recreated while
     * the camera is in front.
     */
    private Uri imageUri;

    /**
     * Replaces any earlier temp file with an empty one in the external cache directory, points the
     * camera at it and starts the camera with the given code; onDestroy deletes the file.
     */
    private void takePhoto(int code) {
        File outImage = new File(getExternalCacheDir(), "tempImage.jpg");
        try {
            if (outImage.exists()) {
                outImage.delete();
            }
            outImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(outImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, code);
    }

    /**
     * Starts a gallery pick with the given code. handleImageOnKitkat reads the picked image from
     * the returned data URI, not from the file created here.
     */
    private void choicePhoto(int code) {
        File outImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outImage.exists()) {
            outImage.delete();
        }
        try {
            outImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outImage);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, code);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target across recreation; onCreate reads it back under the same key.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_join);
        // Injection fills the @ViewInject fields, so it must run before initView and anything else
        // that touches them.
        ViewUtils.inject(this);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        // Registered in the application's activity list; onDestroy removes it again.
        BaseApplication.activityList.add(this);
        // Fresh static lists for this instance; onDestroy sets them back to null.
        feeTypes = new ArrayList<>();
        fast_scrllview = findViewById(R.id.fast_scrllview);
        ll_checked = findViewById(R.id.ll_checked);
        addBoolean = new ArrayList<>();
        initView();
        try {
            // Fee types load at startup so their rows exist before the user reaches the fee area.
            requestData(SEARCH_AGENT_CODE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        /**
         *  check camera and sd card permission
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after onCreate through the posted Runnable.
                checkPermission();
            }
        }, 300);
    }

    /**
     * Asks only for the camera, with request code 0, when either the camera or the storage
     * permission is missing. The storage request, code 1, follows from onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0: a denied or cancelled camera request closes the screen; if the camera was
        // granted, storage is asked for next when it is still missing.
        if (requestCode == 0) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastShort(mContext, "请先授予相机权限");
                finish();
            } else if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // Code 1: a denied or cancelled storage request also closes the screen.
        if (requestCode == 1) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(mContext, "请先授予SD卡权限!");
                finish();
            }
        }
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Runs when the screen returns to the front, for example after the fee screen opened from a
     * row closes. Each row's look is then redrawn from addBoolean.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Entry i of addBoolean is matched to the type name at index i of mSuperiorAgentFees.
            // The outer try also covers the case where the fee list has not arrived yet.
            if (mSuperiorAgentFees.size() != 0) {
                for (int i = 0; i < addBoolean.size(); i++) {
                    if (addBoolean.get(i)) {
                        try {
                            setTypeColor(mSuperiorAgentFees.get(i).getTypeName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            setTypeColorCancle(mSuperiorAgentFees.get(i).getTypeName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows every row whose text equals typeName as unselected: black text, edit icon and normal
     * weight.
     */
    private void setTypeColorCancle(String typeName) {

        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            TextView textView = mTextViews.get(i);
            ImageView imageView = mIcons.get(i);
            if (textView.getText().equals(typeName)) {
                textView.setTextColor(Color.BLACK);
                imageView.setImageResource(R.drawable.edit);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Shows every row whose text equals typeName as selected: yes icon and bold text; the text
     * color is left as it is.
     */
    private void setTypeColor(String typeName) {
        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            TextView textView = mTextViews.get(i);
            ImageView imageView = mIcons.get(i);
            if (textView.getText().equals(typeName)) {
                imageView.setImageResource(R.drawable.yes);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * 解析代理费接口
     *
     * @param AGENTFEEJSON
     */
    private void parseAgentJson(String AGENTFEEJSON) {
        // A code other than "0000" shows the server message and stops. If the JSON cannot be read
        // at this point, the exception is only logged and the Gson parsing below still runs.
        try {
            JSONObject jsonObject = new JSONObject(AGENTFEEJSON);
            String code = jsonObject.getString("code");
            if (!code.equals("0000")) {
                String msg = jsonObject.getString("msg");
                ErrorDialogUtil.showDialog(mContext, msg);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        SuperiorAgentFee superiorAgentFee = gson.fromJson(AGENTFEEJSON, SuperiorAgentFee.class);
        mSuperiorAgentFees = superiorAgentFee.getResponse();
        // With no fee types no rows are built, and filter later blocks the submit with the same
        // message.
        if (mSuperiorAgentFees.size() == 0) {
            ToastUtil.ToastShort(mContext, "暂无费率");
            return;
        }
        // One row per fee type. mTextViews, mIcons and addBoolean grow together here, which keeps
        // a single index per type across all of them.
        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            SuperiorAgentFee.ResponseBean responseBean = mSuperiorAgentFees.get(i);
            View mTest_view = LayoutInflater.from(this).inflate(R.layout.agent_head, null);
            TextView textView = mTest_view.findViewById(R.id.head_name);
            ImageView imageView = mTest_view.findViewById(R.id.icon);
            // finalI is the effectively final copy of i that the listener needs; the fee screen
            // receives it as position, together with the bean and its type name.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AgentJoinActivity.this, FeeActivity.class);
                    intent.putExtra("data", responseBean);//传递参数
                    intent.putExtra("position", finalI);//标记提交到第几个参数
                    intent.putExtra("typename", responseBean.getTypeName());
                    startActivity(intent);
                }
            });
            mTextViews.add(textView);
            mIcons.add(imageView);
            addBoolean.add(false);
            textView.setText(responseBean.getTypeName());
            mTest_feilv.addView(mTest_view);
        }
    }

    /**
     * 转换类型名称
     *
     * @param str
     * @return
     */
    private String castChinese(String str) {
        String strCH = "";
        switch (str) {
            case "standard":
                strCH = "标准类";
                break;
            case "oneYard":
                strCH = "一机一码类";
                break;
            case "general":
                strCH = "一般类";
                break;
            case "cusComm":
                strCH = "活动II";
                break;
            case "prefer":
                strCH = "优惠类";
                break;
            case "common":
                strCH = "普通类";
                break;
            default:
                break;
        }
        return strCH;
    }

    @Override
    public void initView() {
        // Reads the screen size into width and height and finds the submit button by id, then
        // wires the card-number focus check and the check button.
        top_title.setText("代理入网");
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        submit = findViewById(R.id.submit);
        width = dm.widthPixels;
        height = dm.heightPixels;

        et_bank_card_number.setOnFocusChangeListener(new BankOnFocusChanageListener());
        /**
         * 认证按钮功能
         */
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four-element check only runs once every photo and required field is present.
                if (filterPersern()) {
                    try {
                        requestData(BANKCARD_CODE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 遍历所有子控件把进行不可点击或文字不可编辑
     *
     * @param viewGroup
     */
    public static void disableSubControls(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                view.setClickable(false);
                view.setClickable(false);
                //遍历ListView
                if (view instanceof ListView) {
                    ((ListView) view).setClickable(false);
                    ((ListView) view).setEnabled(false);
                } else {
                    disableSubControls((ViewGroup) view);
                }
            } else {
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setEnabled(false);
                    editText.setClickable(false);
                } else if (view instanceof Button) {
                    ((Button) view).setEnabled(false);
                } else if (view instanceof TextView) {
                    ((TextView) view).setEnabled(false);
                    ((TextView) view).setClickable(false);
                }
            }
        }
    }

    /**
     * 在认证操作前，检查照片及必填输入框是否已填写
     *
     * @return
     */
    private boolean filterPersern() {
        // Stops at the first missing item and names it in a toast. The order is the four photo
        // previews, then licence name and number, business area, ID number, name, both validity
        // dates, phone, bank province, city, head bank and branch.
        if (iv_id_front.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传身份证正面照!");
            return false;
        }
        if (iv_id_back.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传身份证反面照!");
            return false;
        }
        if (iv_card_front.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传银行卡正面照!");
            return false;
        }
        if (iv_card_back.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传银行卡反面照!");
            return false;
        }
        if (et_business_reg_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入工商注册名");
            return false;
        }
        if (et_business_reg_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入工商注册号");
            return false;
        }
        if (select_business_area.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择营业区域");
            return false;
        }

        if (et_id_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入身份证号");
            return false;
        }
        if (et_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入姓名");
            return false;
        }

        if (valid_kaishi.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期限开始日期");
            return false;
        }

        if (valid_jieshu.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期限结束日期");
            return false;
        }

        if (et_phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入银行预留手机号");
            return false;
        }
        if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户省份");
            return false;
        }
        if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户城市");
            return false;
        }
        if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择总行名称");
            return false;
        }
        if (tv_branch_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择分行名称");
            return false;
        }
        return true;
    }

    private void hideSofeKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 强制隐藏键盘
        }
    }

    @Override
    public QMUITipDialog getTipDialog() {
        // One dialog is built on first use and reused; every request shows it and its callbacks
        // dismiss it.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    @Override
    public Dialog getDialog() {
        // No separate dialog is supplied to the base class.
        return null;
    }

    /**
     * Shows a toast when focus leaves an empty card-number field; it neither keeps the focus nor
     * blocks any later step.
     */
    private class BankOnFocusChanageListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (et_bank_card_number.getText().toString().equals("")) {
                    ToastUtil.ToastShort(AgentJoinActivity.this, "结算卡号不能为空");
                    return;
                }
            }
        }
    }

    /**
     * GETs the branches for citycode cityId and mainbank bankId, with the user token as a header.
     * handleDataBranch parses the reply and opens the branch dialog, while an empty reply only
     * closes the loading dialog.
     */
    public void requestBranch() {
        getTipDialog().show();
        Log.e(TAG, "分行-----------------" + "http://203.0.113.10:19033/hx_manager/bankinfo/getBank");
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("citycode", cityId);
        requestParams.addQueryStringParameter("mainbank", bankId);
        AppLog.e(TAG, "citycode-----------------" + cityId);
        requestParams.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(requestParams, "http://203.0.113.10:19033/hx_manager/bankinfo/getBank", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d(responseInfo.result);
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                if(responseInfo.result != null && !responseInfo.result.equals("")){

                    try {
                        JSONObject jsoResponse = new JSONObject(responseInfo.result);
                        handleDataBranch(jsoResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Date dialog that writes a zero-padded year.MM.dd string into the start or end field,
     * depending on flag. DatePicker months start at 0, hence month + 1; month 2 and day 5 become
     * .03.05 after the year.
     */
    public void dateSetDialog(final int flag) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int day) {
                StringBuilder sb = new StringBuilder(String.valueOf(year));
                sb.append(".");
                int dateNum = month + 1;
                if (dateNum < 10) {
                    sb.append("0");
                    sb.append(String.valueOf(dateNum));
                } else {
                    sb.append(String.valueOf(dateNum));
                }
                sb.append(".");
                if (day < 10) {
                    sb.append("0");
                    sb.append(String.valueOf(day));
                } else {
                    sb.append(String.valueOf(day));
                }

                if (flag == DATE_REGISTER) {
                    /**
                     * 开始日期
                     */
                    valid_kaishi.setText(sb.toString());
                } else if (flag == DATE_GET_CERT) {
                    /**
                     * 结束日期
                     */
                    valid_jieshu.setText(sb.toString());
                }

            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Reads the branch array from the top-level data key, while the code sits under response. A
     * missing key throws JSONException, which requestBranch catches.
     */
    public void handleDataBranch(JSONObject jsonObject) throws JSONException {
        JSONObject json = jsonObject.getJSONObject("response");
        String code = json.getString("code");
        // 设置有用的数据
        JSONArray JSONArrayBranch = jsonObject.getJSONArray("data");
        childList = FastJsonUtils.getList(JSONArrayBranch.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    public void showbranchDialog() {
        // Each dialog starts unfiltered, so the flag and the filtered list are reset before the
        // list is shown.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        final EditText station_key_words = view.findViewById(R.id.station_key_words);
        final TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // Without branches, the search bar is hidden and the empty view is shown instead.
        if (childList == null || childList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty keyword restores the full list. Otherwise every branch whose name
                // contains the keyword as a substring goes into newchildBankList, and the empty
                // view shows when nothing matched.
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
                    for (BranchResponseDTO bankResponseDTO : childList) {
                        if (bankResponseDTO.getName().contains(
                                station_key_words.getText().toString())) {
                            newchildBankList.add(bankResponseDTO);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                //隐藏键盘
                InputMethodManager userInputMethodManger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                userInputMethodManger.hideSoftInputFromWindow(station_key_words.getWindowToken(),0);
            }
        });
        // The adapter starts with the full list; search only swaps its data.
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position indexes whatever list the adapter currently holds, so the flag picks
                // the matching list. The allied bank code becomes banknum for the submit.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchName = childList.get(position).getName();
                    banknum = childList.get(position).getAlliedBankCode();
                }
                tv_branch_bank.setText(branchName);

                dialog.dismiss();
            }
        });
    }

    /**
     * Province list dialog. The choice sets proName, the province text and proCode, which the city
     * request needs.
     */
    public void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);

        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                proName = provinceResponseDTOList.get(position)
                        .getProvinceName();
                tv_province.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                dialog.dismiss();
            }
        });
    }

    /*结算类型类*/
    public void showLiquidationTypeDialog() {
        // Settlement-type dialog built on the list from the SEARCH_QS_TYPE reply; adapter mode 2
        // is given that list.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);
        cardStringAdapter = new CardStringAdapter(this, null, responseDTOList, null, 2);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                tv_liquidation_type.setText(responseDTOList.get(position).getValue());
                // The label is shown, and the key is kept in naturebusiness.
                naturebusiness = responseDTOList.get(position).getKey();
                /**
                 * T0显示T0使用成本，否则隐藏
                 */
                if (tv_liquidation_type.getText().toString().contains("T0")) {
                    // The chosen label contains T0, so the T0 cost row and view_daiji appear, with
                    // the cost prefilled as 0.0002.
                    rela_TO.setVisibility(View.VISIBLE);
                    et_use_cost.setText("0.0002");
                    view_daiji.setVisibility(View.VISIBLE);
                } else {
                    // Any other type hides both views and clears the cost, so no stale T0 value
                    // remains in the field.
                    rela_TO.setVisibility(View.GONE);
                    et_use_cost.setText("");
                    view_daiji.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });
    }

    public void showIndustryNumDialog() {
        // Industry dialog with the same keyword search as the bank dialogs, matching on getJylb;
        // flag records which list the adapter shows.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        final EditText station_key_words = view.findViewById(R.id.station_key_words);
        final TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);
        if (newChildList == null) {
            newChildList = new ArrayList<>();
        } else {
            newChildList.clear();
        }
        if (industryDTOList == null || industryDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (station_key_words.getText().toString().equals("")) {
                    flag = 0;
                    cardStringAdapter.setDatas(industryDTOList);
                } else {
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }
                    for (IndustryNumResponseDTO mychild : industryDTOList) {
                        if (mychild.getJylb().contains(
                                station_key_words.getText().toString())) {
                            newChildList.add(mychild);
                        }
                    }
                    if (newChildList == null || newChildList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    cardStringAdapter.setDatas(newChildList);
                }
                //隐藏键盘
                InputMethodManager userInputMethodManger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                userInputMethodManger.hideSoftInputFromWindow(station_key_words.getWindowToken(),0);
            }
        });
        // Adapter mode 3 is given the industry list.
        cardStringAdapter = new CardStringAdapter(this, null, null, industryDTOList, 3);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The item is taken from the list on screen. The field shows code-label, for
                // example code 5812 with label L shows 5812-L, and mcc_cd keeps only the code.
                if (flag == 1) {
                    et_industry_number.setText(newChildList.get(position)
                            .getMcccode() + "-" + newChildList.get(position).getJylb());
                    mcc_cd = newChildList.get(position).getMcccode();
                } else {
                    et_industry_number.setText(industryDTOList.get(position)
                            .getMcccode() + "-" + industryDTOList.get(position).getJylb());
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Parallel arrays: the label at index i is shown, and the code at the same index becomes
     * transCardType.
     */
    String[] types = {"02", "00"};
    String[] strings = {"是", "否"};

    public void showDebitCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);
        // Adapter mode 1 is given the fixed label array.
        cardStringAdapter = new CardStringAdapter(this, strings, null, null, 1);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                tv_debit_card.setText(strings[position]);
                transCardType = types[position];
                dialog.dismiss();
            }
        });
    }

    public void showCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);

        // City dialog; the choice sets cityName, the city text and cityId, which the branch lookup
        // and bank_province_city use.
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                tv_city.setText(cityResponseDTOList.get(position).getName());
                dialog.dismiss();
            }
        });
    }

    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        final EditText station_key_words = view.findViewById(R.id.station_key_words);
        final TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);
        // The head-bank dialog also starts unfiltered, with headBranchFlag 0 and an empty filter
        // list.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty keyword restores the cached list. Otherwise every bank whose name
                // contains the keyword is copied into filterResultBankList.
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
                    for (BankResponseDTO mychild : bankResponseDTOList) {
                        if (mychild.getBankname().contains(
                                station_key_words.getText().toString())) {
                            filterResultBankList.add(mychild);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                //隐藏键盘
                InputMethodManager userInputMethodManger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                userInputMethodManger.hideSoftInputFromWindow(station_key_words.getWindowToken(),0);
            }
        });
        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Picks from the list on screen; headquarterName becomes the shown text and bankId
                // the id for the branch lookup.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position)
                            .getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position)
                            .getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                tv_head_bank.setText(headquarterName);
                dialog.dismiss();
            }
        });
    }

    // 处理4.4以上版本
    private void handleImageOnKitkat(Intent data, int type) {
        // Resolves a picked image URI to a file path and hands it to displayImage; a null intent,
        // as after a cancelled pick, does nothing.
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        String imagePath = null;
        // For document URIs, a media document id such as image:42 becomes the query _id=42 on
        // external images. A downloads id starting with raw: is already a path once its
        // 4-character prefix is removed. Any other downloads id must be numeric and is appended to
        // the public downloads URI.
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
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
            // A plain content URI is queried directly; any other scheme leaves imagePath null.
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);

    }

    /**
     * Returns the DATA column of the first row that matches selection, or null when the query
     * gives no cursor or no rows; the cursor is closed after reading.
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
     * Decodes a file no larger than needed for a 480x480 box, using one bounds-only pass and one
     * sampled pass.
     */
    private Bitmap compressBitmap(String path) {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the image size; no pixels are allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // 压缩后图片的最大宽与高
        float ww = 480;
        float hh = 480;
        // Scale factors against the 480 box: a 3000x4000 photo gives ceil(6.25)=7 and
        // ceil(8.33)=9, and the larger, 9, is used. BitmapFactory rounds inSampleSize down to a
        // power of two, so that photo decodes at 1/8, 375x500.
        int be1 = (int) Math.ceil((float) opts.outWidth / ww);
        int be2 = (int) Math.ceil((float) opts.outHeight / hh);
        opts.inSampleSize = 1;
        // An image that already fits 480x480 keeps sample size 1 and decodes at full size. An
        // unreadable file decodes to null, which every caller checks.
        if (be1 > 1 || be2 > 1) {
            if (be1 > be2) {
                opts.inSampleSize = be1;
            } else {
                opts.inSampleSize = be2;
            }
        }
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, opts);

        return bitmap;
    }

    /**
     * Maps a camera or gallery code to the preview it fills; any other code gives null.
     */
    private ImageView getView(int type) {
        ImageView imageView = null;
        switch (type) {
            case IDCARD_FROUNT:
                imageView = iv_id_front;
                break;
            case IDCARD_FROUNT_CHOICE:
                imageView = iv_id_front;
                break;
            case IDCARD_BACK:
                imageView = iv_id_back;
                break;
            case IDCARD_BACK_CHOICE:
                imageView = iv_id_back;
                break;
            case CARD_FROUNT:
                imageView = iv_card_front;
                break;
            case CARD_FROUNT_CHOICE:
                imageView = iv_card_front;
                break;
            case CARD_BACK:
                imageView = iv_card_back;
                break;
            case CARD_BACK_CHOICE:
                imageView = iv_card_back;
                break;
        }
        return imageView;
    }

    /**
     * For a gallery pick, downscales the image, shows it, saves a copy and stores its Base64 in
     * the field for the code. A null path is ignored, and a failed decode shows a toast and
     * changes nothing.
     */
    private void displayImage(String imagePath, int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
                return;
            }
            getView(type).setImageBitmap(bitmap);
            // The file copy is written before the Base64 is stored; the preview is already set at
            // this point.
            saveBitmap(bitmap);
            switch (type) {
                case IDCARD_FROUNT:
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case IDCARD_FROUNT_CHOICE:
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case IDCARD_BACK:
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case IDCARD_BACK_CHOICE:
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_FROUNT:
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_FROUNT_CHOICE:
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_BACK:
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_BACK_CHOICE:
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to photo.jpg in the app's files directory,
     * overwriting it each time, so only the latest photo stays there. A compress failure shows a
     * toast, but the stream is still flushed and closed.
     */
    public void saveBitmap(Bitmap bitmap) {
        String PHOTO_PATH = getFilesDir().getPath();
        try {
            File file = new File(PHOTO_PATH, "photo.jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fout = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(this, "照片格式错误，请重新选择！");
            }
            fout.flush();
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the request code. Per-side photo codes fill previews and Base64 fields,
     * RESULT_FOR_ID and IMAGE_REQUEST_CODE feed OCR, YINGYEZHIZHAO_CODE parses the licence text,
     * and REQUEST_FROM_PROVINCE builds the business area.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Per-side photo codes; each if below handles exactly one of them.
        if (requestCode == IDCARD_FROUNT || requestCode == IDCARD_FROUNT_CHOICE
                || requestCode == IDCARD_BACK || requestCode == IDCARD_BACK_CHOICE
                || requestCode == CARD_FROUNT || requestCode == CARD_FROUNT_CHOICE
                || requestCode == CARD_BACK || requestCode == CARD_BACK_CHOICE && resultCode == Activity.RESULT_OK) {

            /**
             * 从图库选取身份证正面
             */
            if (requestCode == IDCARD_FROUNT_CHOICE) {
                // Gallery pick for the ID front, resolved and shown by handleImageOnKitkat.
                handleImageOnKitkat(data, IDCARD_FROUNT_CHOICE);
            }


            /**
             * 拍摄身份证正面
             */
            if (requestCode == IDCARD_FROUNT) {
                // The camera wrote to the file behind imageUri. The file URI is turned back into a
                // path, downscaled and shown, and a missing URI or undecodable file returns
                // without changing the earlier photo.
                try {

                    Bitmap bitmap = null;
                    if (imageUri != null) {
                        File imgae = new File(new URI(imageUri.toString()));
                        String imagePath = imgae.getPath();
                        bitmap = compressBitmap(imagePath);
                    }
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);

                    /*转换base64编码值*/
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 拍摄身份证反面
             */
            if (requestCode == IDCARD_BACK) {
                // Camera result for the ID back, handled the same way as the front.
                try {
                    Bitmap bitmap = null;
                    if (imageUri != null) {
                        File imgae = new File(new URI(imageUri.toString()));
                        String imagePath = imgae.getPath();
                        bitmap = compressBitmap(imagePath);
                    }
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_back.setImageBitmap(bitmap);
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 从图库选取身份证反面
             */
            if (requestCode == IDCARD_BACK_CHOICE) {
                // Gallery pick for the ID back.
                handleImageOnKitkat(data, IDCARD_BACK_CHOICE);
            }

            /**
             * 拍摄手持身份证
             */
            if (requestCode == IDCARD_HAND) {
                try {
                    File imgae = new File(new URI(imageUri.toString()));
                    String imagePath = imgae.getPath();
                    Bitmap bitmap = compressBitmap(imagePath);
                    if (bitmap == null) {
                        return;
                    }
                    String idCardImg = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == IDCARD_HAND_CHOICE) {
                handleImageOnKitkat(data, IDCARD_HAND_CHOICE);
            }

            /**
             * 拍摄银行卡正面照片
             */
            if (requestCode == CARD_FROUNT) {
                // Camera result for the bank card front; the file behind imageUri is downscaled,
                // shown, saved and encoded.
                try {
                    File imgae = new File(new URI(imageUri.toString()));
                    String imagePath = imgae.getPath();
                    Bitmap bitmap = compressBitmap(imagePath);
                    if (bitmap == null) {
                        return;
                    }
                    iv_card_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 从图库选取银行卡正面
             */
            if (requestCode == CARD_FROUNT_CHOICE) {
                // Gallery pick for the bank card front.
                handleImageOnKitkat(data, CARD_FROUNT_CHOICE);
            }

            /**
             * 拍摄银行卡背面
             */
            if (requestCode == CARD_BACK) {
                try {
                    // Camera result for the bank card back; the path is built from imageUri in one
                    // step.
                    Bitmap bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                    if (bitmap == null) {
                        return;
                    }
                    iv_card_back.setImageBitmap(bitmap);
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 从图库选取银行卡背面
             */
            if (requestCode == CARD_BACK_CHOICE) {
                // Gallery pick for the bank card back.
                handleImageOnKitkat(data, CARD_BACK_CHOICE);
            }
        }

        // Scan-button camera result. The photo is read from DCIM under currentPhotoName, turned
        // into Base64 by StringTools for the card chosen by allType, and then posted for
        // recognition.
        if (requestCode == RESULT_FOR_ID && resultCode == Activity.RESULT_OK) {
            if (StringTools.hasSdcard()) {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File tempFile = new File(path, currentPhotoName);
                if (allType == 1) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    idCardImage = StringTools.bitmapToBase64(bitmap);
                } else if (allType == 2) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    bankImage = StringTools.bitmapToBase64(bitmap);
                }
                getTipDialog().show();
                try {
                    requestData(allType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (data != null && data.getData() != null && requestCode == IMAGE_REQUEST_CODE) {
            // Scan-button gallery result. The DATA column of the picked image gives its path, and
            // a missing row closes the cursor and returns before any upload.
            Uri uri = data.getData();
            // 生成ContentProvider查询时需要的String数组,指定要获取字段
            String[] pojo = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            int columnIndex = cursor.getColumnIndex(pojo[0]);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            String imgString = "";
            // The Base64 goes into idCardImage or bankImage, depending on allType, and
            // requestData(allType) uploads it.
            if (allType == 1) {
                imgString = StringTools.bitmapToBase64(StringTools.getimage(imagePath));
                idCardImage = imgString;
            } else if (allType == 2) {
                imgString = StringTools.bitmapToBase64(StringTools.getimage(imagePath));
                bankImage = imgString;
            }
            getTipDialog().show();
            try {
                requestData(allType);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == YINGYEZHIZHAO_CODE && data != null) {
            // 营业执照
            String result = data.getStringExtra("result");
            // Each field below is taken from the text after its keyword up to the next line break.
            // A keyword that is absent leaves its field unchanged.
            AppLog.e(TAG, "result--------" + result);
            // 解析营业执照识别结果
            if (result.contains("注册号")) {
                // The registration number is the first run of 15 digits after the keyword; without
                // the keyword, only the first line is searched. It fills tax_cert_id and the
                // number field.
                String[] result1 = result.split("注册号")[1].split("\n");
                Pattern pattern = Pattern.compile("\\d{15}");
                Matcher matcher = pattern.matcher(result1[0]);
                if (matcher.find()) {
                    tax_cert_id = matcher.group();
                    et_business_reg_number.setText(matcher.group());
                }
            } else {
                String[] result1 = result.split("\n");
                Pattern pattern = Pattern.compile("\\d{15}");
                Matcher matcher = pattern.matcher(result1[0]);
                if (matcher.find()) {
                    tax_cert_id = matcher.group();
                    et_business_reg_number.setText(matcher.group());
                }
            }
            // Name, type and address keep the first run of characters in the U+4E00 to U+9FA5 CJK
            // range. A line such as 名称：某公司 yields 某公司, because the full-width colon is outside the
            // range; punctuation or a digit ends the match.
            if (result.contains("名称")) {
                String[] result1 = result.split("名称")[1].split("\n");
                Pattern pattern = Pattern.compile("([\u4e00-\u9fa5]+)");
                Matcher matcher = pattern.matcher(result1[0]);
                if (matcher.find()) {
                    commerce_name = matcher.group(0);
                    et_business_reg_name.setText(matcher.group(0));
                }
            }
            if (result.contains("类型")) {
                String[] result1 = result.split("类型")[1].split("\n");
                Pattern pattern = Pattern.compile("([\u4e00-\u9fa5]+)");
                Matcher matcher = pattern.matcher(result1[0]);
                if (matcher.find()) {
                    customertype = matcher.group(0);
                }
            }
            if (result.contains("住所")) {
                String[] result1 = result.split("住所")[1].split("\n");
                Pattern pattern = Pattern.compile("([\u4e00-\u9fa5]+)");
                Matcher matcher = pattern.matcher(result1[0]);
                if (matcher.find()) {
                    registeredaddress = matcher.group(0);
                }
            }
            // The founding date is taken only if it appears as yyyy-MM-dd digits after the
            // keyword.
            if (result.contains("成立日期")) {
                String[] result1 = result.split("成立日期")[1].split("\n");
                Pattern pattern = Pattern.compile("([0-9]{4}-[0-9]{2}-[0-9]{2})");
                Matcher matcher = pattern.matcher(result1[0]);
                if (matcher.find()) {
                    startbusinessdate = matcher.group(0);
                    AppLog.e(TAG, "成立日期-----" + startbusinessdate);
                }
            }
            // The business term keeps what follows 至 on its line, so A至B gives B; a line without 至
            // leaves normalbusinessdate as it was.
            if (result.contains("营业期限")) {
                String[] result1 = result.split("营业期限")[1].split("\n");
                if (result1.length > 0 && result1[0].contains("至")) {
                    String[] split = result1[0].split("至");
                    if (split.length > 1) {
                        normalbusinessdate = result1[0].split("至")[1];
                        AppLog.e(TAG, "营业期限-----" + result1[0].split("至")[1]);
                    }
                }
            }
        } else if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == RESULT_OK) {
            // 填上服务器所需的地址数据格式
            StringBuilder stringBuilder = new StringBuilder("");
            // Area names are joined with "-" for display, so province P and city C with no county
            // give P-C. A missing province still leaves the separator before the city.
            if (data.getStringExtra("province") != null) {
                stringBuilder.append(data.getStringExtra("province"));
            }
            if (data.getStringExtra("city") != null) {
                stringBuilder.append("-");
                stringBuilder.append(data.getStringExtra("city"));
            }
            if (data.getStringExtra("county") != null) {
                stringBuilder.append("-");
                stringBuilder.append(data.getStringExtra("county"));
            }
            String address = stringBuilder.toString();
            select_business_area.setText(address);

            // The matching ids form province_city in the same layout, and the submit sends it.
            StringBuilder showString = new StringBuilder("");
            if (data.getStringExtra("provinceId") != null) {
                showString.append(data.getStringExtra("provinceId"));
            }
            if (data.getStringExtra("cityID") != null) {
                showString.append("-");
                showString.append(data.getStringExtra("cityID"));
            }
            if (data.getStringExtra("countyId") != null) {
                showString.append("-");
                showString.append(data.getStringExtra("countyId"));
            }
            province_city = showString.toString();
        }
    }

    /**
     * Builds url and jsonParamsString for the given type and posts the JSON as the form field
     * requestData, with the user token as a header. SEARCH_AGENT_CODE instead posts agentNum to
     * the fee-list endpoint and is parsed by parseAgentJson. PROVINCE, bankCode and INDUSTRY_NUM
     * set only url.
     */
    @Override
    public void requestData(int type, String... params) throws IOException {
        getTipDialog().show();

        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        // 1: id 2: bank
        if (type == 1) {
            // ID card OCR upload: the Base64 photo with action idcard.scan and extension png, plus
            // the id of the previous reply when there is one.
            url = URLManager.imageOCR;
            uploadRequestDTO.setBase64(idCardImage);
            uploadRequestDTO.setAction("idcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }
            BaseRequestBean<UploadRequestDTO> baseRequestBean = new BaseRequestBean(uploadRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == 2) {
            // Bank card OCR upload, with the same layout and action bankcard.scan.
            url = URLManager.imageOCR;
            uploadRequestDTO.setBase64(bankImage);
            uploadRequestDTO.setAction("bankcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }
            BaseRequestBean<UploadRequestDTO> baseRequestBean = new BaseRequestBean(uploadRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == PROVINCE) {
            url = URLManager.proviceList;
        } else if (type == CITY_CODE) {
            // The city list is requested for proCode, so it follows a province choice or a card
            // lookup.
            url = URLManager.cityList;
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean(cityRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);

        } else if (type == bankCode) {
            url = URLManager.bankList;
        } else if (type == INFORMATION_CODE) {
            // Card lookup by number alone (bankcard_one), chained after a successful bank-card
            // OCR; its reply fills province, city, head bank and their codes.
            url = URLManager.verifyCardInfo;
            BankInformationRequestDTO bankInformationRequestDTO = new BankInformationRequestDTO();
            bankInformationRequestDTO.setAction("bankcard_one");
            bankInformationRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankInformationRequestDTO> baseRequestBean = new BaseRequestBean(bankInformationRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == BANKCARD_CODE) {
            // Four-element check: ID number, name, trimmed phone and card number, tagged with
            // fourInfoFrom hxAgent.
            url = URLManager.verifyCardInfo;
            BankCardRequestDTO bankCardRequestDTO = new BankCardRequestDTO();
            bankCardRequestDTO.setAction("bankcard_four");
            bankCardRequestDTO.setIdcardno(et_id_number.getText().toString());
            bankCardRequestDTO.setName(et_name.getText().toString());
            bankCardRequestDTO.setPhone(et_phone.getText().toString().trim());
            bankCardRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            bankCardRequestDTO.setFourInfoFrom("hxAgent");
            BaseRequestBean<BankCardRequestDTO> baseRequestBean = new BaseRequestBean(bankCardRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == SUNMIT_CODE) {
            // Submit body. Text fields go in as shown, with empty strings for missing values; the
            // ID number, phone and card number pass through Des3Util.encode; and the four photos
            // go in as Base64.
            url = URLManager.addAgent;
            AgentUpdateData agentUpdateData = new AgentUpdateData();
            BankSubmitRequestDTO bankSubmitRequestDTO = new BankSubmitRequestDTO();
            if (biaoshiId != null && !biaoshiId.equals("")) {
                agentUpdateData.setId(biaoshiId);
            } else {
                agentUpdateData.setId("");
            }

            if (biaoshiId != null && !biaoshiId.equals("")) {
                agentUpdateData.setId(biaoshiId);
            } else {
                agentUpdateData.setId("");
            }

            if (!et_business_reg_name.getText().toString().equals("")) {
                /*公司名称*/
                agentUpdateData.setAgent_name(et_business_reg_name.getText().toString());
            } else {
                agentUpdateData.setAgent_name("");
            }

            if (!et_business_reg_number.getText().toString().equals("")) {
                /*公司注册号*/
                agentUpdateData.setTax_cert_id(et_business_reg_number.getText().toString());
            } else {
                agentUpdateData.setTax_cert_id("");
            }

            // Licence-scan values; each is an empty string when the scan did not set it.
            if (customertype != null) {
                agentUpdateData.setCustomertype(customertype);
            } else {
                agentUpdateData.setCustomertype("");
            }

            if (registeredaddress != null) {
                agentUpdateData.setRegisteredaddress(registeredaddress);
            } else {
                agentUpdateData.setRegisteredaddress("");
            }

            if (startbusinessdate != null) {
                agentUpdateData.setStartbusinessdate(startbusinessdate);
            } else {
                agentUpdateData.setStartbusinessdate("");
            }

            if (normalbusinessdate != null) {
                agentUpdateData.setNormalbusinessdate(normalbusinessdate);
            } else {
                agentUpdateData.setNormalbusinessdate("");
            }

            if (!et_name.getText().toString().equals("")) {
                /*法人名称*/
                agentUpdateData.setCorporation_name(et_name.getText().toString());
            } else {
                agentUpdateData.setCorporation_name("");
            }

            // If encoding throws, the field stays unset and the submit is still sent.
            try {
                agentUpdateData.setCrp_id_no(Des3Util.encode(et_id_number.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!et_phone.getText().toString().trim().equals("")) {
                /*法人手机号*/
                try {
                    agentUpdateData.setCorporation_phone(Des3Util.encode(et_phone.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                agentUpdateData.setCorporation_phone("");
            }
            // Validity dates are sent exactly as the fields show them, in year.MM.dd form.
            agentUpdateData.setPerson_idstart(valid_kaishi.getText().toString());
            agentUpdateData.setPerson_idend(valid_jieshu.getText().toString());
            if (!tv_head_bank.getText().toString().equals("")) {
                agentUpdateData.setHeadquartersbank(tv_head_bank.getText().toString());
            } else {
                agentUpdateData.setHeadquartersbank("");
            }

            if (!tv_branch_bank.getText().toString().equals("")) {
                agentUpdateData.setBankname(tv_branch_bank.getText().toString());
            } else {
                agentUpdateData.setBankname("");
            }

            // Allied code of the chosen branch, or the lookup value when no branch was chosen
            // after the card lookup.
            agentUpdateData.setBanksysnumber(banknum);

            // proCode-cityId is sent only when both province and city text are shown; the codes
            // come from the dialogs or from the card lookup.
            if (!tv_province.getText().toString().equals("") && !tv_city.getText().toString().equals("")) {
                agentUpdateData.setBank_province_city(proCode + "-" + cityId);
            } else {
                agentUpdateData.setBank_province_city("");
            }

            try {
                agentUpdateData.setClr_merc(Des3Util.encode(et_bank_card_number.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            agentUpdateData.setFourInfoFrom("hxAgent");
            // agentNum is the stored user value, the same value the fee-list request sends.
            agentUpdateData.setProvince_city(province_city);
            agentUpdateData.setAgentNum(BaseApplication.get("user", ""));


            /*身份证与银行卡正反面*/
            agentUpdateData.setIdCard_f(id_front_base64);  //身份证正面
            agentUpdateData.setIdCard_b(id_back_base64);  //身份证反面
            agentUpdateData.setBankCard_f(card_front_base64);  //银行卡正面
            agentUpdateData.setBankCard_b(card_back_base64);  //银行卡反面


            // Percent fees become fractions in place with at most five decimals. For example,
            // "0.6" gives 0.6/100 = 0.006, BigDecimal holds the exact double near it, and
            // DecimalFormat prints "0.006". Because feeTypes is modified in place, every path that
            // does not succeed must convert it back.
            for (int i = 0; i < feeTypes.size(); i++) {
                // 百分比费率转换为小数
                feeTypes.get(i).setCreditCardFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(feeTypes.get(i).getCreditCardFee())/100)));
                feeTypes.get(i).setDebitCardFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(feeTypes.get(i).getDebitCardFee())/100)));
                feeTypes.get(i).setT0MinFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(feeTypes.get(i).getT0MinFee())/100)));
            }
            agentUpdateData.setFeeTypes(feeTypes);

            // The whole record is wrapped in AgentRequestBean before serialization, not in
            // BaseRequestBean.
            AgentRequestBean<AgentUpdateData> baseRequestBean = new AgentRequestBean(agentUpdateData);
            String string = new Gson().toJson(baseRequestBean);

            LogUtils.d("提交" + string);
            jsonParamsString = string;
        } else if (type == SEARCH_QS_TYPE) {
            // Settlement types are requested under the dictionary type clear_type.
            url = URLManager.settleType;
            /*从后台获取相应的结算类型*/
            LiquidationTypeRequestDTO liquidationTypeRequestDTO = new LiquidationTypeRequestDTO();
            liquidationTypeRequestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> baseRequestBean = new BaseRequestBean(liquidationTypeRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == INDUSTRY_NUM) {
            // The industry list needs no body of its own.
            url = URLManager.mccList;
        }

        // The fee-list call posts plain form fields, not the requestData JSON, and has its own
        // callbacks.
        if(type == SEARCH_AGENT_CODE){
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("agentNum",BaseApplication.get("user",""));
            requestParams.addHeader("userToken", BaseApplication.getToken());
            XutilsHttp.post(requestParams, URLManager.moveFeeList, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    getTipDialog().dismiss();
                    Log.d(TAG, "onSuccess: "+ StringTools.format(responseInfo.result));
                    LogUtils.d(responseInfo.result);
                    // An empty body is ignored, and a parse failure shows a toast.
                    if (responseInfo.result == null || responseInfo.result.equals("")) {
                        return;
                    }
                    try {
                        parseAgentJson(responseInfo.result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(AgentJoinActivity.this, "获取费率失败");
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    getTipDialog().dismiss();
                    AppLog.e(TAG, msg);
                    ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
                }
            });
        }else{
            // Every other type posts its JSON under the single form field requestData.
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("requestData", jsonParamsString);
            AppLog.e(TAG, "params：" + jsonParamsString);
            requestParams.addHeader("userToken", BaseApplication.getToken());
            XutilsHttp.post(requestParams, url, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    getTipDialog().dismiss();
                    // Re-enabled on every reply; a successful submit disables it again inside
                    // processBusinessWork, which runs after this line.
                    submit.setClickable(true);
                    LogUtils.d(responseInfo.result);
                    // An empty body ends the call. For a submit the fees are first turned back
                    // into percents, so a retry converts them only once.
                    if (responseInfo.result == null || responseInfo.result.equals("")) {
                        if (type == SUNMIT_CODE) {
                            feesBackToPercent();
                        }
                        return;
                    }

                    if (type == SEARCH_AGENT_CODE) {
                        try {
                            parseAgentJson(responseInfo.result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(AgentJoinActivity.this, "获取费率失败");
                        }
                    } else {
                        try {
                            JSONObject jsoResponse = new JSONObject(responseInfo.result);
                            // Any other reply is dispatched by type in processBusinessWork; JSON
                            // errors there are only logged.
                            processBusinessWork(AgentJoinActivity.this, jsoResponse, type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // On a network failure the button is freed and, for a submit, the fees revert
                    // to percents.
                    getTipDialog().dismiss();
                    AppLog.e(TAG, msg);
                    submit.setClickable(true);
                    ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
                    /*请求失败，将费率还原为百分比*/
                    if (type == SUNMIT_CODE) {
                        feesBackToPercent();
                    }
                }
            });
        }
    }

    /** The submit sends fees divided by 100; when it fails they go back to the percent the form shows. */
    private void feesBackToPercent() {
        // Inverse of the submit conversion, printed with four decimals: "0.006" times 100 prints
        // "0.6". Since the submit kept five decimals of the fraction, a percent such as 0.12345
        // comes back as 0.123.
        for (int i = 0; i < feeTypes.size(); i++) {
            feeTypes.get(i).setCreditCardFee(new DecimalFormat("#.####").format(Double.parseDouble(feeTypes.get(i).getCreditCardFee()) * 100));
            feeTypes.get(i).setDebitCardFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getDebitCardFee()) * 100));
            feeTypes.get(i).setT0MinFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getT0MinFee()) * 100));
        }
    }

    @Override
    public void processBusinessWork(final Activity activity, JSONObject jsonObject, int type, String... params) throws IOException, JSONException {
        // Code "0000" means success. Any other code shows the server message and reverts the
        // submit fees; A0798 goes to the session-expired handling, and otherwise response.id is
        // kept as biaoshiId when present.
        String code = jsonObject.getString("code");
        if (!code.equals("0000")) {
            if (type == SUNMIT_CODE) {
                feesBackToPercent();
            }

            String msg = jsonObject.getString("msg");

            try {
                ErrorDialogUtil.showDialog(mContext, msg);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, msg);
            }

            /*登录失效*/
            if (code.equals("A0798")) {
                DialogUtils.sessionUnable(activity);
                return;
            }

            // A failed reply can still carry an id, which later OCR uploads and the submit reuse.
            if (!jsonObject.isNull("response")) {
                JSONObject jsonResponse = jsonObject.getJSONObject("response");
                if (!jsonResponse.isNull("id"))
                    biaoshiId = jsonResponse.getString("id");
            }
            return;
        }


        JSONObject jsonResponse = null;
        // ID OCR reply. Its id becomes biaoshiId, and a field whose value is the literal [] is
        // skipped so the existing text stays.
        if (type == 1) {
            // id
            jsonResponse = jsonObject.getJSONObject("response");
            idCardResponseDTO = FastJsonUtils.getBean(jsonResponse.toString(), IdCardResponseDTO.class);

            biaoshiId = idCardResponseDTO.getId();

            if (idCardResponseDTO.getCardno() != null && !idCardResponseDTO.getCardno().equals("[]")) {
                et_id_number.setText(idCardResponseDTO.getCardno());
            }
            if (idCardResponseDTO.getName() != null && !idCardResponseDTO.getName().equals("[]")) {
                et_name.setText(idCardResponseDTO.getName());
            }
            /*判断valid_period属性，如果有那么就切割一下*/
            valid_period = jsonResponse.getString("valid_period");
            // The validity is split at each "-": the first piece fills the start field, and the
            // second, if any, the end field. A value without "-" leaves both fields unchanged, and
            // getString throws when the key is missing, which ends this handler.
            if (valid_period != null && !idCardResponseDTO.getValid_period().equals("[]")) {
                if (valid_period.contains("-")) {
                    String[] split = valid_period.split("-");
                    valid_kaishi.setText(split[0]);
                    if (split.length > 1) {
                        valid_jieshu.setText(split[1]);
                    }
                }

            }
        } else if (type == 2) {
            /*扫描银行卡之后，再获取开户省份，开户城市*/
            jsonResponse = jsonObject.getJSONObject("response");
            // Bank-card OCR fills the card number and, when a number was recognized, chains the
            // card lookup to fill province, city and head bank.
            bankCardResponseDTO = FastJsonUtils.getBean(jsonResponse.toString(), BankCardResponseDTO.class);

            biaoshiId = bankCardResponseDTO.getId();
            et_bank_card_number.setText(bankCardResponseDTO.getCardno());
            /*去验证银行卡相关内容信息*/
            if (bankCardResponseDTO.getCardno() != null) {
                requestData(INFORMATION_CODE);
            }
        } else if (type == INFORMATION_CODE) {
            // Card lookup reply; it fills the visible province, city and head bank together with
            // cityId, bankId, proCode and banknum.
            jsonResponse = jsonObject.getJSONObject("response");
            bankInformationResposeDTO = FastJsonUtils.getBean(jsonResponse.toString(), BankInformationResposeDTO.class);
            tv_province.setText(bankInformationResposeDTO.getProvince());
            tv_city.setText(bankInformationResposeDTO.getCity());
            cityName = bankInformationResposeDTO.getCity();
            cityId = bankInformationResposeDTO.getCityCode();
            bankId = bankInformationResposeDTO.getBankid();
            tv_head_bank.setText(bankInformationResposeDTO.getBankname());
            proCode = bankInformationResposeDTO.getProvinceCode();
            banknum = bankInformationResposeDTO.getBanknum();
        } else if (type == BANKCARD_CODE) {
            // The check passed. The current province and city text is saved for submit, the button
            // turns grey and unclickable with 认证通过, the fee area appears, the scroll is scheduled
            // and the verified inputs are locked.
            jsonResponse = jsonObject.getJSONObject("response");
            BankValidationResponseDTO bankValidationResponseDTO = FastJsonUtils.getBean(jsonResponse.toString(),
                    BankValidationResponseDTO.class);
            mTv_province_temp = tv_province.getText().toString().trim();
            mTv_city_temp = tv_city.getText().toString().trim();
            LogUtils.d("省份.." + mTv_province_temp);
            LogUtils.d("城市..." + mTv_city_temp);
            bt_check.setClickable(false);
            bt_check.setBackgroundResource(R.drawable.round_gray_bg);
            bt_check.setText("认证通过");
            ll_feilv.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 500);
            disableSubControls(ll_checked);
        } else if (type == SUNMIT_CODE) {
            // Submit succeeded. The server message is shown, and the submit button is disabled and
            // greyed so the same agent cannot be sent twice.
            String msg1 = jsonObject.getString("msg");
            ToastUtil.ToastShort(mContext, msg1);
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
            builder.setTitle("代理信息");
            submit.setEnabled(false);
            submit.setClickable(false);
            submit.setFocusable(false);
            submit.setBackgroundResource(R.drawable.round_gray_bg);
            // response holds the new agent number, which is shown in the dialog and copied by the
            // second action.
            String response = jsonObject.getString("response");
            builder.setMessage("您的代理号为" + response + ", 默认密码123456 ");
            // 返回 closes the dialog and the screen. 复制 copies the number, shows a success tip and
            // finishes the screen 800 ms later.
            builder.addAction("返回", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    finish();
                }
            }).addAction(0, "复制", 2, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    //复制代理号到剪切板
                    CopyUtils.setCopy(mContext, response);
                    final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                            .setTipWord("已复制到剪切板")
                            .create();
                    qmuiTipDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qmuiTipDialog.dismiss();
                            finish();
                        }
                    }, 800);
                }
            });
            builder.show();
        } else if (type == PROVINCE) {
            // Province list from response.list opens the province dialog.
            jsonResponse = jsonObject.getJSONObject("response");
            provinceResponseDTOList = FastJsonUtils.getList(jsonResponse.getJSONArray("list").toString(), ProvinceResponseDTO.class);
            showProvinceDialog();
        } else if (type == CITY_CODE) {
            jsonResponse = jsonObject.getJSONObject("response");
            cityResponseDTOList = FastJsonUtils.getList(jsonResponse.getJSONArray("list").toString(), CityResponseDTO.class);
            showCityDialog();
        } else if (type == bankCode) {
            // Bank list from response.list is cached in bankResponseDTOList, so later taps skip
            // the request.
            jsonResponse = jsonObject.getJSONObject("response");
            bankResponseDTOList = FastJsonUtils.getList(jsonResponse.getJSONArray("list").toString(), BankResponseDTO.class);
            showBankDialog();
        } else if (type == SEARCH_QS_TYPE) {
            jsonResponse = jsonObject.getJSONObject("response");
            // Settlement types from response.list open their dialog when the list is present.
            responseDTOList = FastJsonUtils.getList(jsonResponse.getJSONArray("list").toString(), LiquidationTypeResponseDTO.class);
            if (responseDTOList != null && !responseDTOList.equals("")) {
                /*弹出结算类型选择框*/
                showLiquidationTypeDialog();
            }
        } else if (type == INDUSTRY_NUM) {
            jsonResponse = jsonObject.getJSONObject("response");
            // Industry list from response.list opens the searchable industry dialog.
            industryDTOList = FastJsonUtils.getList(jsonResponse.getJSONArray("list").toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();
        } else if (type == SEARCH_AGENT_CODE) {

            parseAgentJson(AGENT_FEE);
            jsonResponse = jsonObject.getJSONObject("response");
            SearchAgentFeeResponseDTO searchAgentFeeResponseDTO1 = new Gson().fromJson(jsonObject.toString(), SearchAgentFeeResponseDTO.class);
            searchAgentFeeResponseDTO = searchAgentFeeResponseDTO1.getResponse().get(0);
            if (searchAgentFeeResponseDTO.getDebitCardFee() != null && !searchAgentFeeResponseDTO.getDebitCardFee().equals("")) {
                et_debit_card_fees.setHint("借记卡费率不能低于" + searchAgentFeeResponseDTO.getDebitCardFee());
            } else {
                et_debit_card_fees.setHint("请输入借记卡费率");
            }

            if (searchAgentFeeResponseDTO.getDebitCardFixed() != null && !searchAgentFeeResponseDTO.getDebitCardFixed().equals("")) {
                et_debit_card_caps.setHint("借记卡封顶不能低于" + searchAgentFeeResponseDTO.getDebitCardFixed() + "元");
            } else {
                et_debit_card_caps.setHint("请输入借记卡封顶");
            }

            if (searchAgentFeeResponseDTO.getCreditCardFee() != null && !searchAgentFeeResponseDTO.getCreditCardFee().equals("")) {
                et_debit_cards_fees.setHint("贷记卡费率不能低于" + searchAgentFeeResponseDTO.getCreditCardFee());
            } else {
                et_debit_cards_fees.setHint("请输入贷记卡费率");
            }

            if (searchAgentFeeResponseDTO.getProfit_radio() != null && !searchAgentFeeResponseDTO.getProfit_radio().equals("")) {
                et_fenrun_bili.setHint("T1分润比例不能高于" + searchAgentFeeResponseDTO.getProfit_radio());
            } else {
                et_fenrun_bili.setHint("请输入T1分润比例");
            }

            if (searchAgentFeeResponseDTO.getT0MinFee() != null && !searchAgentFeeResponseDTO.getT0MinFee().equals("")) {
                et_use_cost.setHint("T0使用成本不能低于" + searchAgentFeeResponseDTO.getT0MinFee());
            } else {
                et_use_cost.setHint("请输入T0使用成本");
            }

            if (searchAgentFeeResponseDTO.getT0SingleMinFee() != null && !searchAgentFeeResponseDTO.getT0SingleMinFee().equals("")) {
                et_terminals_num.setHint("T0单笔收费额不能低于" + searchAgentFeeResponseDTO.getT0SingleMinFee() + "元");
            } else {
                et_terminals_num.setHint("请输入T0单笔收费额");
            }
        }
    }

    @Override
    public boolean filter() {
        // Submit gate. The fee list must exist; if its first type has no debit fee, a
        // non-cancelable dialog closes the screen on confirm; and at least one addBoolean entry
        // must be true.
        if (mSuperiorAgentFees == null || mSuperiorAgentFees.isEmpty()) {
            ToastUtil.ToastShort(mContext, "暂无费率");
            return false;
        }
        if (mSuperiorAgentFees.get(0).getDebitCardFee() == null || mSuperiorAgentFees.get(0).getDebitCardFee().equals("")) {
            CommentTipDialog dialog = new CommentTipDialog(this, R.style.mydialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setTipInfo("提示", "请设置上级代理费率", "确定");
            dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
                @Override
                public void doClickListener() {
                    dialog.dismiss();
                    finish();
                }
            });
            return false;
        }
        // Counts the selected fee types; zero blocks the submit with a toast.
        int x = 0;
        for (int i = 0; i < addBoolean.size(); i++) {
            if (addBoolean.get(i)) {
                x++;
            }
        }

        if (x == 0) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "至少选择一个入网类型");
            return false;
        }

        for (int i = 0; i < feeTypes.size(); i++) {
            feeTypes.get(i).getFeeType();
        }
        return true;
    }

    private void takePhoto(String imageFileName, int type) {
        // Scan-button camera. The photo is saved to the public DCIM folder under imageFileName,
        // remembered in currentPhotoName so onActivityResult can find the file; without external
        // storage only a toast appears.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断手机是否有存储卡，用户获取缓存的根目录
        if (StringTools.hasSdcard()) {
            currentPhotoName = imageFileName;
            //准备要存的相片名称
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, currentPhotoName)));
            startActivityForResult(intent, RESULT_FOR_ID);
        } else {
            ToastUtil.ToastShort(this, "未找到存储卡，无法存储照片");
        }
    }

    public void selectPicFromLocal() {
        // Gallery pick for the scan buttons; its result comes back under IMAGE_REQUEST_CODE with
        // the image URI in data.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Timestamped name in the form IMG_yyyyMMdd_HHmmss.jpg; the quoted IMG is literal text in the
     * pattern.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private Bitmap getBitmap(String filePath, int outHeight, int outWidth) {
        Bitmap bitmap = null;
        File file = new File(filePath);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(filePath, options);
            int height = options.outHeight;
            int width = options.outWidth;
            float hight = (float) height / outHeight;
            float wigth = (float) width / outWidth;
            if (hight < wigth)
                options.inSampleSize = (int) Math.ceil(wigth);
            else
                options.inSampleSize = (int) Math.ceil(hight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", height);
        intent.putExtra("aspectY", width);
        intent.putExtra("outputX", height / 3);
        intent.putExtra("outputY", width / 3);
        intent.putExtra("return-data", true);
        this.startActivityForResult(intent, REQUEST_TO_CAMERA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the camera temp file, resets the static type flags, sets feeTypes and addBoolean
        // to null and removes the screen from the application's activity list, so a new instance
        // starts from the lists onCreate builds.
        new File(getExternalCacheDir(), "tempImage.jpg").delete();
        isADDstandard = false;
        isADDoneYard = false;
        isADDgeneral = false;
        isADDprefer = false;
        isADDcommon = false;
        isADDcusComm = false;
        feeTypes = null;
        addBoolean = null;
        BaseApplication.activityList.remove(this);
    }
}
