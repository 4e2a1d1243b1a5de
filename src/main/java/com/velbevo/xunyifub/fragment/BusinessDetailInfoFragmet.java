/*
 * Shows one merchant's business details, legal-person details and settlement-account details, and
 * saves each of the three sections with its own request. The host is expected to call setType and
 * setInfo before the view is created. onActivityCreated then enables or disables the inputs,
 * copies mercInfo into the views and the public static fields, and attaches watchers that copy
 * later typing into those statics. Each of the three save buttons checks its section, fills a
 * CollectSubmitRequestDTO and passes its Gson JSON to updateInfo. The province, city, head-bank
 * and branch pickers run a request whose reply opens a list dialog, and the codes picked there
 * (proCode, cityCode, bankId, banknum) are used by the next request and by the account save.
 */
package com.velbevo.xunyifub.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ProvinceListActivity;
import com.velbevo.xunyifub.adapter.BankAdapter;
import com.velbevo.xunyifub.adapter.BranchSelectAdapter;
import com.velbevo.xunyifub.adapter.CityAdapter;
import com.velbevo.xunyifub.adapter.ProVinceAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BankResponseDTO;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BranchResponseDTO;
import com.velbevo.xunyifub.entity.BusinessDetailInfoBean;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
import com.velbevo.xunyifub.entity.CollectSubmitRequestDTO;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ReboundScrollView;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDetailInfoFragmet extends Fragment {
    /**
     * Public static form values are shared by every instance of this fragment and keep their
     * values after the view is destroyed. onActivityCreated seeds them from mercInfo, and the text
     * watchers, date pickers and list dialogs then overwrite them as the user edits.
     */
    public static String shotrName = "";
    public static String province_city = "";
    public static String busAddr = "";
    public static String busiLinkMan = "";
    public static String busiLinkPhone = "";
    public static String idNumber = "";
    public static String commName = "";
    public static String startTime = "";
    public static String endTime = "";
    public static String clrMerc = "";
    public static String commPhone = "";
    /**
     * Bank province code. It comes either from the part of mercInfo's bankProvinceCity before the
     * dash or from the province dialog. The city request sends it as provinceCode, and the account
     * save joins it with cityCode.
     */
    public static String proCode = "";
    /**
     * Bank city code. Picking a new province empties it, so the branch button refuses to run until
     * a city has been chosen again.
     */
    public static String cityCode = "";
    public static String headBankName = "";
    public static String settleName = "";
    public static String branchBankName = "";
    public static String branchName = "";
    /**
     * Allied bank code of the branch picked in the branch dialog, sent as the bank system number
     * when the account is saved. If no branch is picked, it keeps whatever value it last held.
     */
    public static String banknum = "";
    /**
     * Request-type tags. RequestData uses them to choose the URL and body, and passes them on to
     * processBusinessWork to choose which list dialog opens; this code relies only on the three
     * values being different.
     */
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int BANKCODE = 7;
    @BindView(R.id.select_business_area)
    TextView mSelectBusinessArea;
    @BindView(R.id.et_area_detail)
    EditText mEtAreaDetail;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_person_save)
    ImageView mIvPersonSave;
    @BindView(R.id.iv_card_save)
    ImageView mIvCardSave;
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.iv_upload_business)
    ImageView iv_upload_business;
    /**
     * Recreated each time the branch dialog opens. That dialog's search button swaps this
     * adapter's data between the full branch list and the filtered list.
     */
    private BranchSelectAdapter branchSelectAdapter;
    Unbinder unbinder;
    /**
     * Stored by setId.
     */
    private long id;
    /**
     * Merchant record supplied through setInfo. It prefills the views, and all three save requests
     * take the merchant id and merchant number from it, so the save buttons need it to be
     * non-null.
     */
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo;
    /**
     * Loading dialog, created lazily by getTipDialog and shared by every request in this fragment;
     * each request shows it before sending and dismisses it in its callbacks.
     */
    private QMUITipDialog tipDialog;
    private ProVinceAdapter proVinceAdapter;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private String proName;
    private String cityName;
    private List<CityResponseDTO> cityResponseDTOList;
    /**
     * Target of the most recent request made by RequestData or requestBranch.
     */
    private String url;
    /**
     * Body of the most recent RequestData call. Only the city request rebuilds it, so the province
     * and head-bank requests post whatever it last held, which is null if no city request has been
     * made yet.
     */
    private String jsonParamsString;
    private CityAdapter cityAdapter;
    private BankAdapter bankAdapter;
    private List<BankResponseDTO> bankResponseDTOList;
    /**
     * Set to 0 while the head-bank dialog lists every bank and to 1 after a non-empty search. A
     * tapped row position is then read from filterResultBankList when it is 1, and from
     * bankResponseDTOList otherwise.
     */
    private int headBranchFlag;
    /**
     * Branch list parsed from the most recent branch reply; the branch dialog and its search both
     * read it.
     */
    private List<BranchResponseDTO> childList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form with no parent. ButterKnife binds every @BindView field to this view,
        // and onDestroyView releases the binding through unbinder.
        View view = View.inflate(getContext(), R.layout.layout_business_detail_info, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Mode 1 or 3 makes the form read-only: the three save buttons are hidden and every input
        // and picker is disabled. Any other mode, including the default 0 when setType was not
        // called, enables them.
        if (type == 1 || type == 3) {
            //不可编辑
            iv_upload_business.setVisibility(View.INVISIBLE);
            mIvPersonSave.setVisibility(View.INVISIBLE);
            mIvCardSave.setVisibility(View.INVISIBLE);
            mEtShortName.setEnabled(false);
            mSelectBusinessArea.setEnabled(false);
            mEtAreaDetail.setEnabled(false);
            mEtIdNumber.setEnabled(false);
            mEtName.setEnabled(false);
            mValidKaishi.setEnabled(false);
            mValidJieshu.setEnabled(false);
            mEtBankCardNumber.setEnabled(false);
            mEtPhone.setEnabled(false);
            mEtContectPhone.setEnabled(false);
            mEtContectPeople.setEnabled(false);
            mTvProvince.setEnabled(false);
            mTvCity.setEnabled(false);
            mTvHeadBank.setEnabled(false);
            mTvBranchBank.setEnabled(false);
            mEtSettlementname.setEnabled(false);
        } else {
            //可编辑
            iv_upload_business.setVisibility(View.VISIBLE);
            mIvPersonSave.setVisibility(View.VISIBLE);
            mIvCardSave.setVisibility(View.VISIBLE);
            mEtShortName.setEnabled(true);
            mSelectBusinessArea.setEnabled(true);
            mEtAreaDetail.setEnabled(true);
            mEtIdNumber.setEnabled(true);
            mEtName.setEnabled(true);
            mValidKaishi.setEnabled(true);
            mValidJieshu.setEnabled(true);
            mEtBankCardNumber.setEnabled(true);
            mEtPhone.setEnabled(true);
            mEtContectPhone.setEnabled(true);
            mEtContectPeople.setEnabled(true);
            mTvProvince.setEnabled(true);
            mTvCity.setEnabled(true);
            mTvHeadBank.setEnabled(true);
            mTvBranchBank.setEnabled(true);
            mEtSettlementname.setEnabled(true);
        }
        // With no record set, no prefill happens and the statics keep whatever values they already
        // had.
        if (mercInfo != null) {
            try {
                // The value is expected to look like "P1-C1", which gives proCode "P1" and
                // cityCode "C1". If it has no dash, split[1] throws, the catch prints the error,
                // and proCode keeps the whole string while cityCode keeps its earlier value.
                String bankProvinceCity = mercInfo.getBankProvinceCity();
                if (!TextUtils.isEmpty(bankProvinceCity)) {
                    String[] split = bankProvinceCity.split("-");
                    proCode = split[0];
                    cityCode = split[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In editable mode each static field is set from the record first and then shown, so a
            // save that reads the statics matches what is on screen.
            if (type != 1 && type != 3) {
                shotrName = mercInfo.getShortName();
                mEtShortName.setText(shotrName);
                // Taking the head bank id from the record lets the branch picker run without
                // reopening the head-bank dialog.
                bankId = mercInfo.getHeadBankID();
                // The business province, city and area are joined with no separator for display.
                // The saved area code is still province_city, which is filled only in
                // onActivityResult.
                mSelectBusinessArea.setText(mercInfo.getBusinessPro() + mercInfo.getBusinessCity() + mercInfo.getBusinessArea());
                busAddr = mercInfo.getBusAddr();
                mEtAreaDetail.setText(busAddr);
                idNumber = mercInfo.getCrpIdNo();
                mEtIdNumber.setText(idNumber);
                commName = mercInfo.getCorporationName();
                mEtName.setText(commName);
                startTime = mercInfo.getCardStartdate();
                mValidKaishi.setText(startTime);
                endTime = mercInfo.getCardEnddate();
                mValidJieshu.setText(endTime);
                clrMerc = mercInfo.getClrMerc();
                mEtBankCardNumber.setText(clrMerc);
                commPhone = mercInfo.getCorporationPhone();
                mEtPhone.setText(commPhone);
                settleName = mercInfo.getSettlementname();
                mEtSettlementname.setText(settleName);
                busiLinkMan = mercInfo.getLinkMan();
                mEtContectPeople.setText(busiLinkMan);
                busiLinkPhone = mercInfo.getPhone();
                mEtContectPhone.setText(busiLinkPhone);
                //所在省
                mTvProvince.setText(mercInfo.getBankpro());
                //总行
                headBankName = mercInfo.getHeadquartersbank();
                mTvHeadBank.setText(headBankName);
                //分行
                branchBankName = mercInfo.getBankname();
                mTvBranchBank.setText(branchBankName);
                //所在市
                mTvCity.setText(mercInfo.getBankcity());
            } else {
                //不可编辑的情况
                shotrName = mercInfo.getShortName();
                // Read-only mode fills the same statics and views as the editable branch; the
                // views were already disabled above.
                mEtShortName.setText(shotrName);
                bankId = mercInfo.getHeadBankID();
                mSelectBusinessArea.setText(mercInfo.getBusinessPro()+mercInfo.getBusinessCity()+mercInfo.getBusinessArea());
                busAddr = mercInfo.getBusAddr();
                mEtAreaDetail.setText(busAddr);
                idNumber = mercInfo.getCrpIdNo();
                mEtIdNumber.setText(idNumber);
                try {
                    commName = mercInfo.getCorporationName();
                } catch (Exception e) {
                    e.printStackTrace();
                    commName = mercInfo.getCorporationName();
                }

                mEtName.setText(commName);
                startTime = mercInfo.getCardStartdate();
                mValidKaishi.setText(startTime);
                endTime = mercInfo.getCardEnddate();
                mValidJieshu.setText(endTime);
                try {
                    clrMerc = mercInfo.getClrMerc();
                } catch (Exception e) {
                    e.printStackTrace();
                    clrMerc = mercInfo.getClrMerc();
                }

                mEtBankCardNumber.setText(clrMerc);
                try {
                    commPhone = mercInfo.getCorporationPhone();
                } catch (Exception e) {
                    e.printStackTrace();
                    commPhone = mercInfo.getCorporationPhone();
                }

                mEtPhone.setText(commPhone);
                try {
                    settleName = mercInfo.getSettlementname();
                } catch (Exception e) {
                    e.printStackTrace();
                    settleName = mercInfo.getSettlementname();
                }

                mEtSettlementname.setText(settleName);
                try {
                    busiLinkMan = mercInfo.getLinkMan();
                } catch (Exception e) {
                    e.printStackTrace();
                    busiLinkMan = mercInfo.getLinkMan();
                }

                mEtContectPeople.setText(busiLinkMan);
                try {
                    busiLinkPhone = mercInfo.getPhone();
                } catch (Exception e) {
                    e.printStackTrace();
                    busiLinkPhone = mercInfo.getPhone();
                }

                mEtContectPhone.setText(busiLinkPhone);
                //所在省
                mTvProvince.setText(mercInfo.getBankpro());
                //总行
                headBankName = mercInfo.getHeadquartersbank();
                mTvHeadBank.setText(headBankName);
                //分行
                branchBankName = mercInfo.getBankname();
                mTvBranchBank.setText(branchBankName);
                //所在市
                mTvCity.setText(mercInfo.getBankcity());
            }
        }
        //对公商户信息
        mEtShortName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher copies the full text into its static after every change. They are
                // attached after the prefill above, so the prefill's setText calls do not pass
                // through them, which is why the statics were assigned directly there.
                shotrName = s.toString();
            }
        });
        mEtAreaDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                busAddr = s.toString();
            }
        });
        mEtContectPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                busiLinkPhone = s.toString();
            }
        });
        mEtContectPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                busiLinkMan = s.toString();
            }
        });
        //对私信息
        mEtIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The legal-person watchers below work the same way for the ID number, name,
                // settlement name, card number and reserved phone.
                idNumber = s.toString();
            }
        });//身份证号
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                commName = s.toString();
            }
        });
        mEtSettlementname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                settleName = s.toString();
            }
        });
        mEtBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clrMerc = s.toString();
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                commPhone = s.toString();
            }
        });
    }

    /**
     * Stores an id in this fragment.
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields must not be used after
        // this point.
        unbinder.unbind();
    }

    /**
     * Builds the loading dialog on first use and returns the same one afterwards, so every show
     * call is matched by a dismiss call on the same object.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }


    /**
     * Must be called before onActivityCreated for the prefill to run.
     */
    public void setInfo(BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo) {
        this.mercInfo = mercInfo;
    }

    @BindView(R.id.fast_scrllview)
    ReboundScrollView mFastScrllview;
    @BindView(R.id.valid_kaishi)
    TextView mValidKaishi;
    @BindView(R.id.valid_jieshu)
    TextView mValidJieshu;

    /**
     * Hides the keyboard by using the window token of the activity's decor view. Callers wrap it
     * in try/catch because it needs both a context and an activity.
     */
    private void hideSoftKey() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Formats a picked date as a four-digit year, a two-digit month and a two-digit day joined by
     * dots. The same format is sent as the card start and end dates.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date);
    }

    @BindView(R.id.rela_sfz_fan)
    RelativeLayout mRelaSfzFan;
    @BindView(R.id.contect_people)
    EditText mEtContectPeople;
    @BindView(R.id.contect_phone)
    EditText mEtContectPhone;
    @BindView(R.id.et_short_name)
    EditText mEtShortName;
    @BindView(R.id.ll_checked)
    LinearLayout mLlChecked;
    @BindView(R.id.et_settlementname)
    EditText mEtSettlementname;
    @BindView(R.id.branchSelect)
    RelativeLayout mBranchSelect;
    @BindView(R.id.proviceReloa)
    RelativeLayout mProvince;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.bankSelect)
    RelativeLayout mBankSelect;
    @BindView(R.id.et_idnumber)
    EditText mEtIdNumber;
    @BindView(R.id.shipin_text)
    TextView mShipinText;
    TextView mBankBianji;
    TextView mCardBianji;
    LinearLayout mLinearLayout;

    /**
     * Handles every button in the form. Each save case checks its fields in order and returns on
     * the first empty one with a prompt, so nothing is sent until all the checks pass.
     */
    @OnClick({R.id.rela_sfz_fan, R.id.select_business_area, R.id.iv_upload_business, R.id.valid_kaishi, R.id.valid_jieshu, R.id.iv_person_save, R.id.tv_head_bank, R.id.tv_branch_bank, R.id.tv_province, R.id.tv_city, R.id.iv_card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Settlement-account save. It requires the account name, card number, reserved phone,
            // province, city, head bank and branch.
            case R.id.iv_card_save:
                //保存对公账号
                //验证输入内容
                //必传：结算账户名
                //对公账户类型
                if (TextUtils.isEmpty(mEtSettlementname.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请输入结算账户名");
                    return;
                }
                // For example, if the name is filled but the card number is empty, the card-number
                // prompt appears and the cases after it do not run.
                if (TextUtils.isEmpty(mEtBankCardNumber.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请输入结算账户卡号");
                    return;
                }
                if (mEtPhone.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请输入银行预留手机号");
                    return;
                }
                if (mTvProvince.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择开户省份");
                    return;
                }
                if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择开户城市");
                    return;
                }
                if (mTvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择总行名称");
                    return;
                }
                if (mTvBranchBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择分行名称");
                    return;
                }
                // Only the account fields are filled in. The crp_id_typ, mer_type and saveType
                // values are the same in all three save requests.
                CollectSubmitRequestDTO collectSubmitRequestDTO5 = new CollectSubmitRequestDTO();
                collectSubmitRequestDTO5.setAgentNum(BaseApplication.get("user", ""));
                collectSubmitRequestDTO5.setCrp_id_typ("1");
                collectSubmitRequestDTO5.setMer_type("oneYard");
                collectSubmitRequestDTO5.setSaveType("1");
                // Concatenating with an empty string turns the id and the merchant number into
                // strings, and a null merchant number becomes the text "null".
                collectSubmitRequestDTO5.setMercId("" + mercInfo.getId());
                collectSubmitRequestDTO5.setMercNum("" + mercInfo.getMercNum());
                collectSubmitRequestDTO5.setClr_merc(mEtBankCardNumber.getText().toString().trim());//结算账户卡号（公）
                collectSubmitRequestDTO5.setCorporation_phone(mEtPhone.getText().toString());//银行预留手机号
                // If either code is missing, an empty province-city string is sent; otherwise the
                // codes are joined with a dash, for example "P1-C1", the same form the prefill
                // split apart.
                if (TextUtils.isEmpty(proCode) || TextUtils.isEmpty(cityCode)) {
                    collectSubmitRequestDTO5.setBank_province_city("");
                } else {
                    collectSubmitRequestDTO5.setBank_province_city(proCode + "-" + cityCode);//开户银行所在城市
                }

                collectSubmitRequestDTO5.setHeadquartersbank(mTvHeadBank.getText().toString());//总行
                collectSubmitRequestDTO5.setBankname(mTvBranchBank.getText().toString());//分行名称
                // banknum is set only by the branch dialog; if no branch was picked, the bank
                // system number sent is whatever value it last held.
                collectSubmitRequestDTO5.setBanksysnumber(banknum);//分支机构系统号
                collectSubmitRequestDTO5.setSettlementname(mEtSettlementname.getText().toString().trim());//结算账户户名（公）
                Gson gson5 = new Gson();
                System.out.println(gson5.toJson(collectSubmitRequestDTO5));
                // The JSON text is passed to updateInfo, which encodes it and posts it.
                updateInfo(new Gson().toJson(collectSubmitRequestDTO5));
                break;
            // Legal-person save. It requires the ID number, the name and both validity dates.
            case R.id.iv_person_save:
                //保存对私账户信息
                //验证输入内容
                if (mEtIdNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请输入身份证号");
                    return;
                }
                if (mEtName.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请输入姓名");
                    return;
                }
                if (mValidKaishi.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择身份证有效期开始日期");
                    return;
                }
                if (mValidJieshu.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择身份证有效期结束日期");
                    return;
                }
                //对私
                // 法人修改的信息
                CollectSubmitRequestDTO collectSubmitRequestDTO1 = new CollectSubmitRequestDTO();
                // The dates are sent exactly as shown, so they keep the format produced by getTime
                // or by the prefill.
                collectSubmitRequestDTO1.setCrp_id_no(mEtIdNumber.getText().toString());//身份证号
                if (!mEtName.getText().toString().equals("")) {
                    collectSubmitRequestDTO1.setCorporation_name(mEtName.getText().toString());
                } else {
                    collectSubmitRequestDTO1.setCorporation_name("");//姓名
                }
                collectSubmitRequestDTO1.setCard_startdate(mValidKaishi.getText().toString());//有效期开始日期
                collectSubmitRequestDTO1.setCard_enddate(mValidJieshu.getText().toString());//有效期结束日期
                collectSubmitRequestDTO1.setCrp_id_typ("1");//身份证
                collectSubmitRequestDTO1.setMer_type("oneYard");//商户标识
                collectSubmitRequestDTO1.setSaveType("1");//保存
                collectSubmitRequestDTO1.setMercId("" + mercInfo.getId());
                collectSubmitRequestDTO1.setMercNum("" + mercInfo.getMercNum());
                collectSubmitRequestDTO1.setAgentNum(BaseApplication.get("user", ""));
                String s1 = new Gson().toJson(collectSubmitRequestDTO1);
                System.out.println(s1);
                // Posts this section on its own; the business and account fields are not part of
                // this request.
                updateInfo(s1);
                break;
            // Business-information save. It requires the contact person, contact phone, business
            // area, short name and detailed address.
            case R.id.iv_upload_business:
                //上传商户信息
                //验证输入内容
                if (TextUtils.isEmpty(mEtContectPeople.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请填写商户联系人");
                    return;
                }
                if (TextUtils.isEmpty(mEtContectPhone.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请填写商户联系人电话");
                    return;
                }
                if (mSelectBusinessArea.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择营业区域");
                    return;
                }
                if (mEtShortName.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请填写商户简称");
                    return;
                }
                if (mEtAreaDetail.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请填写详细地址");
                    return;
                }
                CollectSubmitRequestDTO collectSubmitRequestDTO2 = new CollectSubmitRequestDTO();
                collectSubmitRequestDTO2.setAgentNum(BaseApplication.get("user", ""));
                collectSubmitRequestDTO2.setShortName(mEtShortName.getText().toString().trim());//商户简称
                // province_city is set only in onActivityResult. If the area text came from the
                // prefill, this sends whatever the static last held.
                collectSubmitRequestDTO2.setProvince_city(province_city);//城市id
                collectSubmitRequestDTO2.setBusAddr(mEtAreaDetail.getText().toString().trim());//详细地址
                collectSubmitRequestDTO2.setLinkMan(mEtContectPeople.getText().toString().trim());//商户联系人
                collectSubmitRequestDTO2.setPhone(mEtContectPhone.getText().toString().trim());//商户联系人电话
                // Like the other saves, this one needs mercInfo to have been set.
                collectSubmitRequestDTO2.setMercId("" + mercInfo.getId());
                collectSubmitRequestDTO2.setMer_type("oneYard");
                collectSubmitRequestDTO2.setMercNum("" + mercInfo.getMercNum());
                collectSubmitRequestDTO2.setSaveType("1");//表示：保存信息
                Gson gson2 = new Gson();
                String s2 = gson2.toJson(collectSubmitRequestDTO2);
                System.out.println(s2);
                updateInfo(s2);
                break;
            // Opens the area picker; its reply is handled in onActivityResult under the same
            // request code.
            case R.id.select_business_area:
                startActivityForResult(new Intent(getContext(), ProvinceListActivity.class), URLManager.REQUEST_FROM_PROVINCE);
                break;
            case R.id.tv_branch_bank:
                // The branch lookup needs both a city code and a head-bank id. Either one may come
                // from the prefill or from the dialogs.
                if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(bankId)) {
                    ToastUtil.ToastShort(getContext(), "请先选择省份和总行");
                    return;
                }
                requestBranch();
                break;
            case R.id.tv_head_bank:
                // RequestData declares Exception, so each picker call is wrapped and a failure is
                // only printed.
                try {
                    RequestData(BANKCODE);//总行名称
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_city:
                // Checks the province text on screen, not proCode; the city request sends proCode.
                if (TextUtils.isEmpty(mTvProvince.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请先选择省");
                    return;
                }
                try {
                    RequestData(CITY_CODE);//市
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_province:
                try {
                    RequestData(PROVINCE);//省
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Both date pickers close the keyboard first and then open a year, month and day
            // picker.
            case R.id.valid_jieshu:
                try {
                    hideSoftKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The boolean array shows only the year, month and day columns; the picked date is
                // formatted by getTime into endTime and the end-date view.
                TimePickerView pvTime1 = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endTime = getTime(date);
                        mValidJieshu.setText(endTime);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                // The picker starts on the current date, not on the date already shown.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            // Same as the end-date picker, but writes startTime and the start-date view.
            case R.id.valid_kaishi:
                try {
                    hideSoftKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        startTime = getTime(date);
                        mValidKaishi.setText(startTime);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }
    }

    /**
     * 保存信息
     *
     * @param s
     */
    private void updateInfo(final String s) {
        // Shows the loading dialog, then posts the JSON as a single "requestData" form field
        // encoded with Des3Util.encode. The reply is expected to be JSON whose "responseData"
        // decodes, through Des3Util.decode, into an object with "code" and "msg".
        getTipDialog().show();
        try {
            PostRequest stringPostRequest = OkGo.post(URLManager.updateAggregationPmsInfo)
                    .params("requestData", Des3Util.encode(s));
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        // If the reply is not JSON, lacks a key or fails to decode, the catch
                        // below shows a generic server-error toast.
                        JSONObject object = new JSONObject(s);
                        String responseData = object.getString("responseData");
                        String decode1 = Des3Util.decode(responseData);
                        JSONObject object1 = new JSONObject(decode1);
                        // Code "0000" shows the server message as a toast; any other code shows it
                        // in an error dialog.
                        if (object1.getString("code").equals("0000")) {
                            ToastUtil.ToastShort(getContext(), object1.getString("msg"));
                        } else {
                            //弹出对话框显示msg
                            com.velbevo.xunyifub.utils.ErrorDialogUtil.showAlertDialog(getContext(), object1.getString("msg"));

                        }

                        System.out.println(decode1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(getContext(), "服务器异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Network failures dismiss the loading dialog and show the generic
                    // server-error toast.
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分行
    public void requestBranch() {
        // GET request whose query holds citycode (cityCode) and mainbank (bankId), with the stored
        // user token in the userToken header.
        getTipDialog().show();
        url = "http://203.0.113.26:19033/hx_manager/bankinfo/getBank";
        Log.e("PictureCallback", "分行-----------------" + url);
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addQueryStringParameter("citycode", cityCode);
        params.addQueryStringParameter("mainbank", bankId);
        AppLog.e("PictureCallback", "citycode-----------------" + cityCode);
        params.addHeader("userToken", com.velbevo.xunyifub.BaseApplication.getToken());
        com.velbevo.xunyifub.utils.XutilsHttp.get(params, url, new com.lidroid.xutils.http.callback.RequestCallBack<String>() {
            @Override
            public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // An empty or null body dismisses the loading dialog and returns without any
                // message.
                if (responseInfo.result == null || responseInfo.result.equals("")) {
                    return;
                }
                try {
                    // JSON errors thrown in handleDataBranch are also caught here and shown as a
                    // connection-error toast.
                    JSONObject object = new JSONObject(responseInfo.result);
                    handleDataBranch(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
                }

            }

            @Override
            public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Results of the last branch search. It is reused and cleared rather than reallocated, so the
     * branch dialog's item listener reads the same object that the search filled.
     */
    private ArrayList<BranchResponseDTO> newchildBankList;
    /**
     * 0：全部分行  1：筛选结果
     */
    private int flag_fen = 0;

    /**
     * Reads the "response" object and its "code", but takes the branch list from the top-level
     * "data" array. A missing key throws JSONException back to requestBranch's callback.
     */
    public void handleDataBranch(JSONObject json) throws JSONException {
        JSONObject responseJSON = json.getJSONObject("response");
        String code = responseJSON.getString("code");
        JSONArray parentBankArray = json.getJSONArray("data");
        // Replaces childList completely, so the dialog shows only this reply's branches.
        childList = com.velbevo.xunyifub.utils.FastJsonUtils.getList(parentBankArray.toString(), BranchResponseDTO.class);
        // Failures while building the dialog are only printed.
        try {
            showbranchDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a searchable branch list in a dialog and writes the picked branch's name and allied
     * bank code into branchBankName and banknum.
     */
    public void showbranchDialog() {
        flag_fen = 0;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mView = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) mView.findViewById(R.id.listView);
        RelativeLayout relative = (RelativeLayout) mView.findViewById(R.id.relative);
        EditText station_key_words = (EditText) mView.findViewById(R.id.station_key_words);
        TextView searchText = (TextView) mView.findViewById(R.id.search);
        LinearLayout no_order = (LinearLayout) mView.findViewById(R.id.no_order);
        // Emptying the previous search results here keeps them from carrying over into this
        // dialog.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches, the list area is hidden and the empty notice is shown instead.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching with an empty keyword restores the full list and switches row lookups
                // back to childList.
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

                    // Keeps the branches whose name contains the keyword as typed, for example,
                    // keyword "East" keeps "East Road Branch" but not "east road branch".
                    for (BranchResponseDTO childResponseBean : childList) {
                        if (childResponseBean.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(childResponseBean);
                        }
                    }
                    // The empty notice shows when nothing matches and hides when at least one
                    // branch does.
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);

                }
                // Closes the keyboard that the keyword field opened.
                InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(
                        station_key_words.getWindowToken(), 0);
            }
        });
        // The search listener above uses this field only when it is clicked, and by then the field
        // has been assigned here.
        branchSelectAdapter = new BranchSelectAdapter(getContext(), childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row positions refer to whichever list the adapter is showing, so flag_fen
                // chooses the list, for example, row 0 after a search is the first match, not the
                // first branch.
                if (flag_fen == 1) {
                    branchBankName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchBankName = childList.get(position).getName();
                    banknum = childList.get(position).getAlliedBankCode();
                }
                mTvBranchBank.setText(branchBankName);
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows the loading dialog, picks the URL for the given type and posts jsonParamsString as
     * "requestData" with the user token in the userToken header. A successful reply goes to
     * processBusinessWork with the same type.
     */
    public void RequestData(final int type) throws Exception {
        getTipDialog().show();
        if (type == PROVINCE) {
            url = URLManager.proviceList;
        } else if (type == CITY_CODE) {
            url = URLManager.cityList;
            // Only the city list needs a body: the chosen province code, wrapped in
            // BaseRequestBean and turned into JSON.
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> cityRequestDTOBaseRequestBean = new BaseRequestBean<>(cityRequestDTO);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(cityRequestDTOBaseRequestBean);

        } else if (type == BANKCODE) {
            url = URLManager.bankList;
        }
        RequestParams params = new RequestParams();
        // The province and head-bank requests reuse the body left over from the last city request.
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // An empty body only dismisses the loading dialog.
                if (responseInfo.result == null || responseInfo.result.equals("")) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    processBusinessWork(object, type);
                } catch (JSONException e) {
                    // A reply that is not JSON is printed and nothing else happens; the loading
                    // dialog has already been dismissed.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Lists the provinces from the last reply. Picking one sets proName and proCode and clears
     * everything that depended on the old province.
     */
    public void showProvinceDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mView = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) mView.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(getContext(), provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                // Clearing the city, cityCode, head bank and branch means that a new city, head
                // bank and branch must be chosen before the branch lookup and the account save
                // will accept the form again.
                mTvCity.setText("");
                headBankName = "";
                branchBankName = "";
                mTvHeadBank.setText("");
                mTvBranchBank.setText("");
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                cityCode = "";
                dialog.dismiss();
            }
        });
    }

    private void processBusinessWork(JSONObject object, int type) throws JSONException {
        // Any code other than "0000" shows the reply's "msg" in an error dialog and falls back to
        // a toast if the dialog throws; no list is parsed.
        String code = object.getString("code");

        if (!code.equals("0000")) {
            try {
                com.velbevo.xunyifub.utils.ErrorDialogUtil.showAlertDialog(getContext(), object.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                com.velbevo.xunyifub.utils.ToastUtil.ToastShort(getContext(), object.getString("msg"));
            }

            return;
        }
        // All three types read the array at "response" then "list" and differ only in the element
        // class and the dialog they open.
        if (type == PROVINCE) {//下面的列表
            JSONObject response1 = object.getJSONObject("response");
            JSONArray bankBusinessArray = response1.getJSONArray("list");
            provinceResponseDTOList = com.velbevo.xunyifub.utils.FastJsonUtils.getList(bankBusinessArray.toString(), ProvinceResponseDTO.class);
            showProvinceDialog();
        } else if (type == CITY_CODE) {
            JSONObject response1 = object.getJSONObject("response");
            JSONArray bankBusinessArray = response1.getJSONArray("list");
            cityResponseDTOList = com.velbevo.xunyifub.utils.FastJsonUtils.getList(bankBusinessArray.toString(), CityResponseDTO.class);
            showCityDialog();
        } else if (type == BANKCODE) {
            JSONObject response1 = object.getJSONObject("response");
            JSONArray bankBusinessArray = response1.getJSONArray("list");
            bankResponseDTOList = com.velbevo.xunyifub.utils.FastJsonUtils.getList(bankBusinessArray.toString(), BankResponseDTO.class);
            showBankDialog();
        }

    }

    /**
     * Head-bank search results, reused and cleared in the same way as newchildBankList.
     */
    private ArrayList<BankResponseDTO> filterResultBankList;

    /**
     * Searchable head-bank list. Picking a bank sets bankId, headquarterName and headBankName, and
     * clears the branch, because a branch belongs to a head bank.
     */
    public void showBankDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mView = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) mView.findViewById(R.id.listView);
        RelativeLayout relative = (RelativeLayout) mView.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) mView.findViewById(R.id.station_key_words);
        TextView searchText = (TextView) mView.findViewById(R.id.search);
        LinearLayout no_order = (LinearLayout) mView.findViewById(R.id.no_order);
        // Each new dialog starts unfiltered, so row positions refer to bankResponseDTOList until a
        // search runs.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        // With no banks, the list area is hidden and the empty notice is shown.
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list; otherwise the banks whose name contains
                // the keyword are shown and headBranchFlag is set to 1.
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    //给筛选结果的数组赋值
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }
                    for (BankResponseDTO responseDTO : bankResponseDTOList) {
                        if (responseDTO.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(responseDTO);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);

                }
                InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(
                        station_key_words.getWindowToken(), 0);
            }
        });
        // The search listener uses this adapter only when it is clicked, after this assignment.
        bankAdapter = new BankAdapter(getContext(), bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row from the list the adapter is currently showing.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                    headBankName = headquarterName;
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                    headBankName = headquarterName;
                }
                mTvHeadBank.setText(headquarterName);
                // Clearing the branch name means that a new branch must be picked for the new head
                // bank before the account save passes its checks.
                branchBankName = "";
                mTvBranchBank.setText(branchBankName);
                dialog.dismiss();
            }
        });
    }


    /**
     * Lists the cities of the chosen province. Picking one sets cityName and cityCode and clears
     * the head-bank name and view together with branchBankName.
     */
    public void showCityDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mView = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) mView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(getContext(), cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 给市的Code赋值
                cityName = cityResponseDTOList.get(position).getName();
                cityCode = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                // The head bank is cleared because the branch lookup pairs it with the city; a new
                // head bank must be picked before the branch button is used.
                headBankName = "";
                branchBankName = "";
                mTvHeadBank.setText("");
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the business-area choice from ProvinceListActivity and builds both the text shown
     * on screen and the code string that the business save sends.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the area unchanged.
        if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == -1) {
            StringBuilder builder = new StringBuilder("");
            // Names are joined with dashes and missing levels are skipped, for example, province
            // "A", city "B" and no county give "A-B".
            String company_city = data.getStringExtra("province") == null ? "" : data.getStringExtra("province");
            builder.append(company_city);
            if (data.getStringExtra("city") != null) {
                builder.append("-");
                builder.append(data.getStringExtra("city"));
            }
            if (data.getStringExtra("county") != null) {
                builder.append("-");
                builder.append(data.getStringExtra("county"));
            }
            mSelectBusinessArea.setText(builder.toString());
            StringBuilder builder1 = new StringBuilder("");
            // The ids are built the same way, for example, "1", "2" and "3" give "1-2-3". A
            // missing provinceId with a present cityID gives "-2".
            if (data.getStringExtra("provinceId") != null) {
                builder1.append(data.getStringExtra("provinceId"));
            }
            if (data.getStringExtra("cityID") != null) {
                builder1.append("-");
                builder1.append(data.getStringExtra("cityID"));
            }
            if (data.getStringExtra("countyId") != null) {
                builder1.append("-");
                builder1.append(data.getStringExtra("countyId"));
            }
            // Stored in the static that the business save sends as the area id.
            province_city = builder1.toString();
            System.out.println(province_city);
        }
    }

    /**
     * Sets the mode that onActivityCreated reads, so it must be called before the view is created
     * to take effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Display mode: 1 or 3 is read-only, and any other value is editable.
     */
    private int type;
    /**
     * Name of the head bank picked in the bank dialog; it is copied into headBankName and shown in
     * the head-bank view.
     */
    private String headquarterName;
    /**
     * Head-bank id, set from mercInfo or from the bank dialog and sent as the mainbank parameter
     * of the branch request.
     */
    private String bankId;
}
