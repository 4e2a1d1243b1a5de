/*
 * Shows one merchant's stored details in a form and lets the user edit some of them, then sends
 * the changes back to the server. The host must call setInfo before the view is created, because
 * onCreateView immediately runs getState (is a change already under review?) and onActivityCreated
 * runs getInfo (load the record, fill the views, then attach text watchers). Province, city,
 * head-bank, branch and fee pickers each send a request, show a list dialog from the reply, and
 * write the chosen value into the upload* and code fields. uploadData gathers those fields and the
 * static image lists into a ManageUploadInfoBean, encodes it with Des3Util, and posts it,
 * finishing the activity on code "0000". A single lazily built loading dialog is shown before each
 * request and dismissed in its callbacks.
 */
package com.velbevo.xunyifub.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.velbevo.xunyifub.activity.ManageUploadPicActivity;
import com.velbevo.xunyifub.adapter.BankAdapter;
import com.velbevo.xunyifub.adapter.BranchSelectAdapter;
import com.velbevo.xunyifub.adapter.CityAdapter;
import com.velbevo.xunyifub.adapter.ProVinceAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BankResponseDTO;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BranchResponseDTO;
import com.velbevo.xunyifub.entity.CityRequestDTO;
import com.velbevo.xunyifub.entity.CityResponseDTO;
import com.velbevo.xunyifub.entity.CollectYDBean;
import com.velbevo.xunyifub.entity.ManageDetailInfoBean;
import com.velbevo.xunyifub.entity.ManageUploadInfoBean;
import com.velbevo.xunyifub.entity.NewFeeBean;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;
import com.velbevo.xunyifub.entity.UploadRequestDTO;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ReboundScrollView;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.FeeDialog;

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

public class ManageDetailInfoFragment extends Fragment {
    /**
     * Request codes that requestData and processBusinessWork use to choose the endpoint, the
     * parser and the dialog. onViewClicked passes the literals 8, 9 and 7, so those literals must
     * stay equal to PROVINCE, CITY_CODE and bankCode.
     */
    private static final int CITY_CODE = 9;
    private static final int PROVINCE = 8;
    private static final int bankCode = 7;
    @BindView(R.id.business_number)
    TextView mBusinessNumber;
    @BindView(R.id.business_name)
    EditText mBusinessName;
    @BindView(R.id.bank_bianji)
    TextView mBankBianji;
    @BindView(R.id.card_name)
    TextView mCardName;
    @BindView(R.id.card_number)
    EditText mCardNumber;
    @BindView(R.id.card_bianji)
    TextView mCardBianji;
    @BindView(R.id.business_phone)
    EditText mBusinessPhone;
    @BindView(R.id.business_person_name)
    TextView mBusinessPersonName;
    @BindView(R.id.business_id_card)
    TextView mBusinessIdCard;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.province)
    RelativeLayout mProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.category_type)
    TextView mCategoryType;
    @BindView(R.id.rela_TO)
    RelativeLayout mRelaTO;
    @BindView(R.id.liquidation_type)
    TextView mLiquidationType;
    @BindView(R.id.et_industry_number)
    TextView mEtIndustryNumber;
    @BindView(R.id.industry_number)
    TextView mIndustryNumber;
    @BindView(R.id.rela_industry_number)
    RelativeLayout mRelaIndustryNumber;
    @BindView(R.id.tv_jjk)
    TextView mTvJjk;
    @BindView(R.id.tv_jjk_top)
    TextView mTvJjkTop;
    @BindView(R.id.tv_djk)
    TextView mTvDjk;
    @BindView(R.id.et_use_cost)
    TextView mEtUseCost;
    @BindView(R.id.use_cost)
    TextView mUseCost;
    @BindView(R.id.tv_category_type)
    TextView mTvCategoryType;
    @BindView(R.id.rela_category_type)
    RelativeLayout mRelaCategoryType;
    @BindView(R.id.iv_upload_business)
    ImageView mIvUploadBusiness;
    @BindView(R.id.sd_set)
    ImageView mSdSet;
    @BindView(R.id.tv_LiquidationType)
    TextView mTvLiquidationType;
    @BindView(R.id.rela_liquidation_type)
    RelativeLayout mRelaLiquidationType;
    @BindView(R.id.card_set)
    ImageView mCardSet;
    @BindView(R.id.mobile_set)
    ImageView mMobileSet;
    @BindView(R.id.double_cards_fees)
    TextView mDoubleCardsFees;
    @BindView(R.id.alipay)
    TextView mAlipay;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.thunderpay)
    TextView mThunderpay;
    @BindView(R.id.debit_card_fees)
    TextView mDebitCardFees;
    @BindView(R.id.debit_cards_fees)
    TextView mDebitCardsFees;
    @BindView(R.id.d_cards_fees)
    TextView mDCardsFees;
    @BindView(R.id.tag)
    TextView mTag;
    @BindView(R.id.ll_checked)
    LinearLayout mLlChecked;
    @BindView(R.id.ll_qianyue_content)
    LinearLayout mLlQianyueContent;
    @BindView(R.id.rela_businesstype)
    RelativeLayout mRelaBType;
    @BindView(R.id.tv_huodong_type)
    TextView mRelaHuodongType;
    @BindView(R.id.fast_scrllview)
    ReboundScrollView mFastScrllview;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    /**
     * Event number copied from the loaded record in getInfo and sent as "eventNum" with every
     * tiered fee request. It stays empty if getInfo fails or the record has none.
     */
    private String mEventNum = "";

    /**
     * 商户编号
     */
    private String mercNum = "";

    /**
     * 商户id
     */
    private String mercId = "";
    /**
     * Tells the branch dialog's item listener which list the ListView is showing: 0 means the full
     * childList, 1 means the filtered newchildBankList. A click position is only valid against the
     * list selected here, so the flag must change whenever the adapter data is swapped.
     */
    private int flag_fen;

    /**
     * 商户类型
     */
    private String rootType = "";
    /**
     * The upload* strings hold only what the user has typed or picked since the record was loaded.
     * They start empty and are not filled from the server values, because the screen shows masked
     * copies of those values. uploadData sends these strings as they stand.
     */
    private String uploadBusinessName = "";
    private String uploadBankCard = "";
    private String uploadBankPhone = "";
    private String uploadProCity = "";
    private String uploadBranchBank = "";
    private String uploadHeadBank = "";
    private String uploadSysnumber = "";
    /**
     * Debit rate, debit cap and credit rate, stored exactly as shown in the fee dialog. uploadData
     * divides the two rates by 100 before sending them, but sends the cap unscaled.
     */
    private String uploadjjk = "";
    private String uploaddjk = "";
    private String uploadjjktop = "";
    /**
     * Chosen rates for the double-free product and for the three mobile pay types. Each rate is
     * divided by 100 at upload in the same way as the card rates.
     */
    private String uploadWrn = "";
    private String uploadwx = "";
    private String uploadzfb = "";
    private String uploadyun = "";
    Unbinder unbinder;
    private ArrayList<BranchResponseDTO> newchildBankList;
    private BranchSelectAdapter branchSelectAdapter;
    /**
     * Static flag set to false when any instance is destroyed. Because it is static, the value
     * persists across fragment instances.
     */
    public static boolean isUploadChange = true;
    /**
     * Static and public, so this list outlives the fragment. uploadData sends a copy of it
     * followed by mImageListBeans, and onDestroy clears it so that the next merchant starts with
     * an empty list.
     */
    public static List<ManageUploadInfoBean.ImageListBean> imgList = new ArrayList<>();
    /**
     * Static source for mImageListBeans: onResume copies from it each entry whose path is longer
     * than 10 characters. onDestroy clears it together with imgList.
     */
    public static List<ManageDetailInfoBean.ResponseBean.ImageListBean> SdList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the root element are not applied
        // against a container. ButterKnife must bind before any request callback touches the
        // fields.
        View view = View.inflate(getContext(), R.layout.layout_manage_detail_info, null);
        unbinder = ButterKnife.bind(this, view);
        // Runs before getInfo, which starts in onActivityCreated. The two replies can arrive in
        // either order, and each reply updates only its own views and fields.
        getState();
        System.out.println("商户类型----" + businessType);
        return view;
    }

    /**
     * Asks the server whether a change for this merchant is already pending. The request body is
     * one form parameter, "requestData", holding the map as JSON encoded by Des3Util. The reply's
     * "responseData" is decoded and parsed again, and this pattern repeats in every OkGo request
     * in the class. A "true" reply locks the form and stores the state that uploadData and the
     * picture screen later check.
     */
    private void getState() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("mercNum", mercNum);
        map.put("mercId", mercId);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        LogUtils.d(toJson);
        try {
            PostRequest requestFee = OkGo.post(URLManager.checkMercUpdateState)
                    .params("requestData", Des3Util.encode(toJson));
            requestFee.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        LogUtils.d(decode);
                        JSONObject jsonObject1 = new JSONObject(decode);
                        // mState takes the raw server string. Only the exact string "true" locks
                        // the form, so any other value, or a failed parse that leaves the default
                        // "false", keeps editing enabled.
                        mState = jsonObject1.getString("response");
                        if (mState.equals("true")) {
                            // Disables the editable fields and pickers first, then tells the user
                            // why.
                            setEnable();
                            ErrorDialogUtil.showAlertDialog(getContext(), "信息正在审核，无法变更！");
                        }

                        LogUtils.d(decode);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    // On a network error mState keeps its default "false", so the form stays
                    // editable.
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static state here so that stale images from this merchant are not sent for
        // the next one.
        isUploadChange = false;
        imgList.clear();
        SdList.clear();
    }

    public void uploadData() {
        if (businessType.equals("所属商户")) {
            ToastUtil.ToastShort(getContext(), "非直属商户无法变更信息!");
            return;
        }
        if (mState.equals("true")) {
            ToastUtil.ToastShort(getContext(), "信息正在审核，无法变更！");
            return;
        }
        //加入进度
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        ManageUploadInfoBean manageUploadInfoBean = new ManageUploadInfoBean();
        //商户编号
        manageUploadInfoBean.setMercNum(mercNum);
        //代理商编号
        manageUploadInfoBean.setAgentNum(BaseApplication.get("user", ""));
        //商户名称
        manageUploadInfoBean.setShortName(uploadBusinessName);
        // A route type of "oneYard" marks the merchant as aggregated. Every other route type sends
        // "false".
        if (mRouteType.equals("oneYard")) {
            manageUploadInfoBean.setIsAggregation("true");
            map.put("isAggregation", "true");
        } else {
            manageUploadInfoBean.setIsAggregation("false");
            map.put("isAggregation", "false");
        }
        //       结算信息
        //结算卡号
        map.put("clrMerc", uploadBankCard);
        manageUploadInfoBean.setClrMerc(uploadBankCard);
        //       绑卡手机号
        manageUploadInfoBean.setCorporationPhone(uploadBankPhone);
        // proCode is null only if getInfo could not split a province-city value and the user has
        // picked no province. Otherwise the value is rebuilt in the same "province-city" form that
        // getInfo splits, for example proCode "11" and cityId "1100" give "11-1100". After a
        // province pick cityId is "", which gives "11-".
        if (proCode == null) {
            map.put("bankProvinceCity", "");
            manageUploadInfoBean.setBankProvinceCity("");
        } else {
            manageUploadInfoBean.setBankProvinceCity(proCode + "-" + cityId);
            map.put("bankProvinceCity", proCode + "-" + cityId);
        }

        // Head bank, branch name and bank system number are filled only by the bank and branch
        // dialogs. Picking a province clears the branch name and system number, so the user has to
        // pick a branch again.
        manageUploadInfoBean.setHeadquartersbank(uploadHeadBank);
        manageUploadInfoBean.setBankname(uploadBranchBank);
        manageUploadInfoBean.setBanksysnumber(uploadSysnumber);
        map.put("headquartersbank", uploadBranchBank);
        map.put("bankname", headquarterName);
        map.put("banksysnumber", uploadSysnumber);
        // Converts a percent string to a fraction by dividing it by 100, then formats it to at
        // most five decimals with trailing zeros dropped. For example "0.6" becomes "0.006" and
        // "0.38" becomes "0.0038". An empty string is sent as empty, and a non-numeric string
        // would throw before the request is made.
        if (uploadjjk.isEmpty()) {
            manageUploadInfoBean.setDebitCardFee("");
            map.put("debitCardFee", "");
        } else {
            manageUploadInfoBean.setDebitCardFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploadjjk) / 100)));
            map.put("debitCardFee", new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploadjjk) / 100)));
        }
        if (uploaddjk.isEmpty()) {
            manageUploadInfoBean.setCreditCardFee("");
            map.put("creditCardFee", "");
        } else {
            manageUploadInfoBean.setCreditCardFee(new DecimalFormat("#.#####").format((new BigDecimal(Double.valueOf(uploaddjk) / 100))));
            map.put("creditCardFee", new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploaddjk) / 100)));
        }
        // The cap is sent exactly as picked, with no scaling.
        manageUploadInfoBean.setDebitCardFixed(uploadjjktop);
        map.put("debitCardFixed", uploadjjktop);
        if (uploadWrn.isEmpty()) {
            manageUploadInfoBean.setWrntFee("");
            map.put("wrntFee", "");
        } else {
            manageUploadInfoBean.setWrntFee(new DecimalFormat("#.#####").format((new BigDecimal(Double.valueOf(uploadWrn) / 100))));
            map.put("wrntFee", new DecimalFormat("#.#####").format(new BigDecimal((Double.valueOf(uploadWrn) / 100))));
        }
        if (uploadwx.isEmpty()) {
            manageUploadInfoBean.setWxFee("");
            map.put("wxFee", "");
        } else {
            manageUploadInfoBean.setWxFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploadwx) / 100)));
            map.put("wxFee", new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploadwx) / 100)));
        }
        if (uploadzfb.isEmpty()) {
            manageUploadInfoBean.setZfbFee("");
            map.put("zfbFee", "");
        } else {
            manageUploadInfoBean.setZfbFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploadzfb) / 100)));
            map.put("zfbFee", new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(uploadzfb) / 100)));
        }
        // Builds the image list as a new list: the static imgList entries come first, then the
        // entries from the SdList paths that onResume selected. mImageListBeans is created in
        // onResume, which runs before any user tap can reach this line.
        List<ManageUploadInfoBean.ImageListBean> imageList = new ArrayList<>(imgList);
        imageList.addAll(mImageListBeans);
        manageUploadInfoBean.setImageList(imageList);
        manageUploadInfoBean.setMercId(mercId);
        Gson gson = new Gson();
        String toJson = gson.toJson(manageUploadInfoBean);
        LogUtils.d(toJson);
        // This extra encode is used only for logging. Its exception is swallowed, so the real
        // request below still runs.
        try {
            LogUtils.d(Des3Util.encode(toJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PostRequest requestFee = OkGo.post(URLManager.updataMercManagementInfo).params("requestData", Des3Util.encode(toJson));
            requestFee.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        LogUtils.d(s);
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        LogUtils.d(decode);
                        JSONObject jsonObject1 = new JSONObject(decode);
                        // Shows the server's message whether or not the update succeeded. Only
                        // code "0000" closes the host activity; any other code keeps the form open
                        // for the user to retry.
                        ToastUtil.ToastShort(getContext(), jsonObject1.getString("msg"));
                        if (jsonObject1.getString("code").equals("0000")) {
                            getActivity().finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the record after the view exists, because the success callback writes into the
        // bound views.
        getInfo();
        // The cloud-pay rate view is disabled here and nothing in this class enables it again, so
        // its picker never opens from this screen.
        mThunderpay.setEnabled(false);
        // Affiliated merchants get a read-only form straight away; uploadData rejects them
        // separately.
        if (businessType.equals("所属商户")) {
            setEnable();
        }

    }

    /**
     * Disables the text fields and every picker view that onViewClicked handles, except the three
     * picture buttons. Disabled views do not deliver clicks, so their pickers cannot open. The
     * picture buttons stay active, and they pass mState and businessType on to the next screen.
     */
    public void setEnable() {
        mBusinessPhone.setEnabled(false);
        mBusinessName.setEnabled(false);
        mCardNumber.setEnabled(false);
        mTvProvince.setEnabled(false);
        mTvCity.setEnabled(false);
        mTvHeadBank.setEnabled(false);
        mTvBranchBank.setEnabled(false);
        mTvDjk.setEnabled(false);
        mTvJjk.setEnabled(false);
        mTvJjkTop.setEnabled(false);
        mDoubleCardsFees.setEnabled(false);
        mAlipay.setEnabled(false);
        mWechat.setEnabled(false);
    }

    /**
     * Picture entries rebuilt from SdList in every onResume, and appended after imgList by
     * uploadData.
     */
    private ArrayList<ManageUploadInfoBean.ImageListBean> mImageListBeans;

    /**
     * Mirrors three editable fields into their upload* strings on every change. It is called only
     * after getInfo has written the masked server values, so those initial setText calls fire no
     * watcher and the masked text never reaches the upload fields. Calling it twice would add a
     * second, identical watcher to each field.
     */
    private void addListener() {
        mBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the full current text, not just the changed span, so the last callback
                // always holds the final value.
                uploadBusinessName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                uploadBankCard = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBusinessPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                uploadBankPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Set only through setInfo and compared with "所属商户". It must not be null by onActivityCreated,
     * or that comparison throws.
     */
    private String businessType;

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so that returning from the picture screen picks up whatever
        // SdList then holds.
        mImageListBeans = new ArrayList<>();
        for (int i = 0; i < SdList.size(); i++) {
            if (SdList.get(i).getImgPath() != null) {
                ManageUploadInfoBean.ImageListBean imageListBean = new ManageUploadInfoBean.ImageListBean();
                String path = SdList.get(i).getImgPath();
                // Keeps only paths longer than 10 characters. For example, a 5-character path is
                // skipped and a 40-character path is kept with its image type.
                if (path != null && path.length() > 10) {
                    imageListBean.setPath(path);
                    imageListBean.setMercImgType(SdList.get(i).getMercImgType());
                    mImageListBeans.add(imageListBean);
                }
            }
        }
        System.out.println("------" + mImageListBeans.size());
    }

    /**
     * The full decoded getInfo reply, passed unchanged as the "imageList" extra to the sd and card
     * picture screens. It stays null until getInfo succeeds.
     */
    private String mDecode;
    private List<ManageDetailInfoBean.ResponseBean.ImageListBean> mImageList;

    /**
     * Loads the merchant record, sending "routeType" taken from rootType as passed to setInfo. On
     * code "0000" it fills every display field, pulls the codes needed by the later pickers (event
     * number, head-bank id, province and city codes, route type), fills the fee and mobile-pay
     * rates, and then attaches the text watchers. On any other code it shows the server message
     * and attaches no watchers.
     */
    private void getInfo() {
        //加入进度
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("mercId", mercId);
        map.put("mercNum", mercNum);
        map.put("routeType", rootType);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        LogUtils.d(toJson);
        try {
            PostRequest requestFee = OkGo.post(URLManager.mercManagementInfo).params("requestData", Des3Util.encode(toJson));
            requestFee.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        mDecode = Des3Util.decode(responseData);
                        JsonUtil.e("TAG----", mDecode);
                        Gson gson = new Gson();
                        ManageDetailInfoBean manageDetailInfoBean = gson.fromJson(mDecode, ManageDetailInfoBean.class);
                        JSONObject jsonObject1 = new JSONObject(mDecode);
                        if (manageDetailInfoBean.getCode().equals("0000")) {
                            //商户信息
                            ManageDetailInfoBean.ResponseBean.MercInfoBean mercInfo = manageDetailInfoBean.getResponse().getMercInfo();
                            mBusinessNumber.setText(mercInfo.getMercNum());
                            mBusinessName.setText(mercInfo.getShortName());
                            // Sensitive values are shown only in masked form through
                            // HideNumberUtil. Because the upload fields are not filled from them,
                            // an untouched field is sent as an empty string rather than as masked
                            // text.
                            mBusinessPhone.setText(HideNumberUtil.hideCardNo(0, 4, mercInfo.getCorporationPhone()));
                            mBusinessPersonName.setText(HideNumberUtil.hideCardNo(1, 0, mercInfo.getCorporationName()));
                            mBusinessIdCard.setText(HideNumberUtil.hideCardNo(HideNumberUtil.hideCardNo(0, 4, mercInfo.getCrpIdNo())));
                            mCardName.setText(HideNumberUtil.hideCardNo(1, 0, mercInfo.getSettlementname()));
                            mCardNumber.setText(HideNumberUtil.hideCardNo(6, 4, mercInfo.getClrMerc()));
                            try {
                                mEventNum = mercInfo.getEventNum();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                bankId = mercInfo.getHeadBankID();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Splits a value such as "11-1100" into proCode "11" and cityId
                                // "1100". cityId is taken first, so a null value or one without a
                                // dash throws before either field changes, and both keep their
                                // earlier values (null on first load).
                                cityId = mercInfo.getBankProvinceCity().split("-")[1];
                                proCode = mercInfo.getBankProvinceCity().split("-")[0];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mTvProvince.setText(mercInfo.getBankpro());
                            mTvCity.setText((mercInfo.getBankcity()));
                            mTvHeadBank.setText((mercInfo.getHeadquartersbank()));
                            mTvBranchBank.setText((mercInfo.getBankname()));
                            mRouteType = mercInfo.getRouteType();
                            mTvLiquidationType.setText((mercInfo.getNaturebusiness()));
                            // Shown as "code-name", for example "5411-" plus the name. A missing
                            // part shows as "null".
                            mEtIndustryNumber.setText((mercInfo.getMccCd() + "-" + mercInfo.getMccName()));
                            mTvCategoryType.setText((mercInfo.getRouteTypeValue()));
                            // The activity row appears only when the record has an event name,
                            // shown as "name(child name)".
                            if (TextUtils.isEmpty(mercInfo.getEventName())) {
                                mRelaBType.setVisibility(View.GONE);
                            } else {
                                mRelaBType.setVisibility(View.VISIBLE);
                                mRelaHuodongType.setText(mercInfo.getEventName() + "(" + mercInfo.getChildEventName() + ")");
                            }
                            // A "commonly" entry fills the debit rate, debit cap, credit rate and
                            // T0 fee. Any other product type writes its credit rate into the
                            // double-free field, so when there are several such entries the last
                            // one wins. These displayed values are not copied into the upload
                            // fields.
                            List<ManageDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList = manageDetailInfoBean.getResponse().getMercPosFeeList();
                            for (int i = 0; i < mercPosFeeList.size(); i++) {
                                String productType = mercPosFeeList.get(i).getProductType();
                                if (productType.equals("commonly")) {
                                    ManageDetailInfoBean.ResponseBean.MercPosFeeListBean mercPosFeeListBean = mercPosFeeList.get(i);
                                    mTvJjk.setText(mercPosFeeListBean.getT1DebitCardFee() + "");
                                    mTvJjkTop.setText(mercPosFeeListBean.getT1DebitCardFixed() + "");
                                    mTvDjk.setText(mercPosFeeListBean.getT1CreditCardFee() + "");
                                    mEtUseCost.setText(mercPosFeeListBean.getT0Fee() + "");
                                } else {
                                    ManageDetailInfoBean.ResponseBean.MercPosFeeListBean mercPosFeeListBean = mercPosFeeList.get(i);
                                    mDoubleCardsFees.setText(mercPosFeeListBean.getT1CreditCardFee() + "");
                                }
                            }
                            List<ManageDetailInfoBean.ResponseBean.MovePayListBean> movePayList = manageDetailInfoBean.getResponse().getMovePayList();
                            // An empty mobile-pay list hides the whole section. A null list throws
                            // here and falls into the general catch below, which still attaches
                            // the watchers.
                            if (movePayList.size() == 0) {
                                mLlMobile.setVisibility(View.GONE);
                            } else {
                                mLlMobile.setVisibility(View.VISIBLE);
                                for (int i = 0; i < movePayList.size(); i++) {
                                    String payType = movePayList.get(i).getPayType();
                                    // Only the wx_pay, zfb_pay and yun_pay types are shown; any
                                    // other pay type is ignored.
                                    switch (payType) {
                                        case "wx_pay":
                                            mWechat.setText(movePayList.get(i).getMercT1Fee() + "");
                                            break;
                                        case "zfb_pay":
                                            mAlipay.setText(movePayList.get(i).getMercT1Fee() + "");
                                            break;
                                        case "yun_pay":
                                            mThunderpay.setText(movePayList.get(i).getMercT1Fee() + "");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            mImageList = manageDetailInfoBean.getResponse().getImageList();
                            // Watchers go on only after every setText above has run (see
                            // addListener).
                            addListener();
                        } else {
                            ToastUtil.ToastShort(getContext(), jsonObject1.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(getContext(), "服务器异常");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // ButterKnife's unbind sets the bound fields to null, so this check skips
                        // UI work when the view was destroyed before the reply arrived. Otherwise
                        // a partly filled form still gets its watchers.
                        if (mBusinessName != null) {
                            addListener();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, and the view-touching callbacks that
        // arrive later are not guarded against that.
        unbinder.unbind();
    }

    /**
     * Endpoint of the most recent branch or list request, shared by requestBranch and requestData,
     * which overwrite it on each call.
     */
    private String url;
    /**
     * Mobile-pay type chosen by the last tap. The async reply and the dialog listener of getFee()
     * read it later, so a second tap before the reply arrives changes which title is shown and
     * which field is filled.
     */
    String productType = "";
    /**
     * Built once by getTipDialog and reused by every request.
     */
    private QMUITipDialog tipDialog;

    @OnClick({R.id.sd_set, R.id.tv_province, R.id.tv_city, R.id.tv_head_bank, R.id.tv_branch_bank, R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_djk
            , R.id.double_cards_fees, R.id.alipay, R.id.wechat, R.id.thunderpay, R.id.card_set, R.id.mobile_set})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.sd_set:
                intent.setClass(getContext(), ManageUploadPicActivity.class);
                intent.putExtra("type", "sd");
                intent.putExtra("mercNum", mercNum);
                intent.putExtra("state", mState);
                intent.putExtra("imageList", mDecode);
                intent.putExtra("mercId", mercId);
                intent.putExtra("businessType", businessType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.card_set:
                //结算卡设置
                intent.setClass(getContext(), ManageUploadPicActivity.class);
                intent.putExtra("type", "card");
                intent.putExtra("imageList", mDecode);
                intent.putExtra("mercNum", mercNum);
                intent.putExtra("state", mState);
                intent.putExtra("mercId", mercId);
                intent.putExtra("businessType", businessType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mobile_set:
                //移动支付设置
                intent.setClass(getContext(), ManageUploadPicActivity.class);
                intent.putExtra("type", "mobile");
                intent.putExtra("mercNum", mercNum);
                intent.putExtra("state", mState);
                intent.putExtra("mercId", mercId);
                intent.putExtra("businessType", businessType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //省
            case R.id.tv_province:
                // The city and branch depend on the province, so their text is cleared before the
                // province list is requested. cityId and the branch upload values are cleared only
                // once a province is actually picked.
                mTvCity.setText("");
                mTvBranchBank.setText("");
                try {
                    requestData(8);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            //市
            case R.id.tv_city:
                try {
                    requestData(9);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            //总行
            case R.id.tv_head_bank:
                try {
                    requestData(7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            //分行
            case R.id.tv_branch_bank:
                // A branch lookup needs both the city code and the head-bank id, so the text of
                // both pickers is checked first. A value loaded from the record counts as chosen.
                if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择开户城市");
                } else if (mTvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择总行名称");
                } else {
                    requestBranch();
                }
                break;
            //借记卡费率
            case R.id.tv_jjk:
                try {
                    // For the first tier the server gets debitCardFee "1" (set in getFee) with no
                    // cap.
                    getFee("commonly", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 借记卡封顶
            case R.id.tv_jjk_top:
                // The tiers must be picked in order: debit rate, then cap, then credit rate. Each
                // later request carries the earlier picks, for example the cap request sends the
                // shown debit rate, such as "0.6", as debitCardFee.
                if (uploadjjk.isEmpty()) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                } else {
                    try {
                        getFee("commonly", "2", mTvJjk.getText().toString().trim(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 贷记卡费率
            case R.id.tv_djk:
                // The credit-rate request also needs a chosen cap, which it sends as
                // debitProfitMax.
                if (uploadjjk.isEmpty()) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                } else if (uploadjjktop.isEmpty()) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡封顶");
                } else {
                    try {
                        getFee("commonly", "3", mTvJjk.getText().toString().trim(), mTvJjkTop.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            //双免费率
            case R.id.double_cards_fees:
                try {
                    // Double-free rates use product "wrnt" and only tier "1".
                    getFee("wrnt", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.alipay:
                //支付宝
                productType = "zfb_pay";
                getFee();
                break;
            case R.id.wechat:
                //微信
                productType = "wx_pay";
                getFee();
                break;
            case R.id.thunderpay:
                //云闪付
                productType = "yun_pay";
                getFee();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the selectable rates for the mobile pay type held in productType and shows them in a
     * FeeDialog. Unlike the other requests, it uses the "num" stored value as agentNum. Code
     * "0000" with a non-empty list opens the dialog. A non-"0000" code shows the server message,
     * and an empty or null list shows a "no data" toast.
     */
    private void getFee() {
        //加入进度
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("productType", productType);
        map.put("isUpMerc", "true");
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        LogUtils.d(toJson);
        try {
            PostRequest requestFee = OkGo.post(URLManager.getAgentMovePayfeeList).params("requestData", Des3Util.encode(toJson));
            requestFee.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d(s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        LogUtils.d(decode);
                        Gson gson = new Gson();
                        CollectYDBean collectYDBean = gson.fromJson(decode, CollectYDBean.class);
                        if (!collectYDBean.getCode().equals("0000")) {
                            ToastUtil.ToastShort(getContext(), collectYDBean.getMsg());
                        } else {
                            CollectYDBean.ResponseBean data = collectYDBean.getResponse();
                            FeeDialog feeDialog1 = new FeeDialog(getContext());
                            switch (productType) {
                                case "zfb_pay":
                                    feeDialog1.setTitle("支付宝费率");
                                    break;
                                case "wx_pay":
                                    feeDialog1.setTitle("微信费率");
                                    break;
                                case "yun_pay":
                                    feeDialog1.setTitle("云闪付费率");
                                    break;
                                default:
                                    break;
                            }
                            // Returns before the dialog is shown, so an empty list changes
                            // nothing.
                            if (data.getMovePayFee() == null || data.getMovePayFee().size() == 0) {
                                ToastUtil.ToastShort(getContext(), "没有查询到数据");
                                return;
                            }
                            feeDialog1.setData(data.getMovePayFee());
                            feeDialog1.show();
                            feeDialog1.setMessageListener(new FeeDialog.MessageListener() {
                                @Override
                                public void Yes(String Number, int position) {
//这里记录选中的收款费率
                                    switch (productType) {
                                        case "zfb_pay":
                                            //支付宝
                                            uploadzfb = Number;
                                            mAlipay.setText(Number);
                                            break;
                                        case "wx_pay":
                                            //微信
                                            uploadwx = Number;
                                            mWechat.setText(Number);
                                            break;
                                        case "yun_pay":
                                            //云闪付
                                            uploadyun = Number;
                                            mThunderpay.setText(Number);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void No() {
                                }
                            });
                        }
                    } catch (Exception e) {
                        ToastUtil.ToastShort(getContext(), "服务器异常");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Dismisses the loading dialog and shows the generic server error.
                    showErr(getTipDialog());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the tiered card-rate options. productType is "commonly" or "wrnt", and type "1",
     * "2" or "3" selects debit rate, debit cap or credit rate. s is the chosen debit rate and s1
     * the chosen cap. It sends mercType taken from rootType and the loaded event number. On code
     * "0000" the same decoded string goes to showFeeDialog, which parses it again.
     */
    private void getFee(String productType, String type, String s, String s1) throws Exception {
        //加入进度
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("productType", productType);
        map.put("type", type);
        map.put("agentNum", BaseApplication.get("user", ""));
        // For the first commonly tier the debit rate is fixed at "1" instead of the s argument,
        // which onViewClicked passes as "" for that tier.
        if (TextUtils.equals("1", type) && TextUtils.equals("commonly", productType)) {
            map.put("debitCardFee", "1");
        } else {
            map.put("debitCardFee", s);
        }
        map.put("mercType", rootType);
        map.put("debitProfitMax", s1);
        map.put("isUpMerc", "true");
        map.put("eventNum", mEventNum);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        System.out.println(toJson);
        System.out.println(Des3Util.encode(toJson));
        PostRequest requestFee = OkGo.post(URLManager.mercAgentFeeList).params("requestData", Des3Util.encode(toJson));

        requestFee.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                try {
                    LogUtils.d(s);
                    JSONObject jsonObject = new JSONObject(s);
                    String responseData = jsonObject.getString("responseData");
                    String decode = Des3Util.decode(responseData);
                    LogUtils.d(decode);
                    JSONObject jsonObject1 = new JSONObject(decode);
                    // Only a "0000" reply opens the dialog; any other code shows the server
                    // message.
                    if (jsonObject1.getString("code").equals("0000")) {
                        showFeeDialog(productType, type, decode);
                    } else {
                        ToastUtil.ToastShort(getContext(), jsonObject1.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(getContext(), "服务器异常");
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


    }

    /**
     * 显示费率对话框
     *
     * @param productType
     * @param type
     * @param decode
     */
    private void showFeeDialog(String productType, String type, String decode) {
        // Builds the rate picker for one tier. The title comes from productType ("wrnt") or the
        // tier number, and an unknown tier gives an empty title. The list comes from the reply
        // field that matches the tier. The Yes listener writes the choice to the views and upload
        // fields and clears the later tiers that depended on the earlier one.
        FeeDialog feeDialog = new FeeDialog(getContext());
        String title = "";
        if (productType.equals("wrnt")) {
            title = "双免费率";
        } else {
            switch (type) {
                case "1":
                    title = "借记卡费率";
                    break;
                case "2":
                    title = "借记卡封顶";
                    break;
                case "3":
                    title = "贷记卡费率";
                    break;
            }
        }

        feeDialog.setTitle(title);
        Gson gson = new Gson();
        NewFeeBean newFeeBean = gson.fromJson(decode, NewFeeBean.class);
        if (newFeeBean.getCode().equals("0000")) {
            List<String> feeList;
            // Tier "1" reads the debit-rate list and tier "2" the cap list. Any other tier reads
            // the credit-rate list. This applies to "wrnt" too, which is requested only with tier
            // "1".
            if (type.equals("1")) {
                feeList = newFeeBean.getResponse().getdebitCardFee();
            } else if (type.equals("2")) {
                feeList = newFeeBean.getResponse().getDebitCardFixed();
            } else {
                feeList = newFeeBean.getResponse().getCreditCardFee();
            }
            // An empty or null list shows a toast and opens no dialog.
            if (feeList == null || feeList.isEmpty()) {
                ToastUtil.ToastShort(getContext(), "没有查询到数据");
                return;
            }
            // Lists with fewer than four entries get FeeDialog.setHeight() before their data is
            // set.
            if (feeList.size() < 4) {
                feeDialog.setHeight();
            }
            if (type.equals("1")) {
                productType.equals("commonly");
            }
            feeDialog.setData(feeList);
            feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                @Override
                public void Yes(String Number, int position) {
//这里记录选中的费率
                    if (productType.equals("commonly")) {
                        switch (type) {
                            case "1":
                                //借记卡费率
                                mTvJjk.setText(Number);
                                uploadjjk = Number;
                                mTvDjk.setText("");
                                mTvJjkTop.setText("");
                                uploaddjk = "";
                                uploadjjktop = "";
                                break;
                            case "2":
                                //借记卡封顶
                                uploadjjktop = Number;
                                mTvJjkTop.setText(Number);
                                mTvDjk.setText("");
                                uploaddjk = "";
                                break;
                            case "3":
                                //贷记卡费率
                                uploaddjk = Number;
                                mTvDjk.setText(Number);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Any product type other than "commonly" records its choice as the
                        // double-free rate. Onlytier "1" also shows it in the double-free view.
                        switch (type) {
                            case "1":
                                uploadWrn = Number;
                                mDoubleCardsFees.setText(Number);
                                break;
                            case "2":
                                uploadWrn = Number;
                                mDoubleCardsFees.setText("");
                                break;
                            case "3":
                                uploadWrn = Number;
                                mDoubleCardsFees.setText(Number);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void No() {
                }
            });
            feeDialog.show();
        } else {
            ToastUtil.ToastShort(getContext(), newFeeBean.getMsg());
        }

    }

    /**
     * 获取分行数据
     **/
    public void requestBranch() {
        // Looks up the branches of the chosen head bank in the chosen city, sending cityId and
        // bankId as query parameters with the user token as a header. Either value may come from
        // the loaded record or from a dialog pick. An empty reply only dismisses the loading
        // dialog.
        getTipDialog().show();
        url = "http://203.0.113.1:19033/hx_manager/bankinfo/getBank";
        Log.e("requestBranch", "分行-----------------" + url);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        // A reply that is not JSON, or that lacks the expected keys, makes
                        // handleDataBranch throw JSONException. That is caught below, and the user
                        // sees a connection error instead of the dialog.
                        handleDataBranch(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
            }
        });

    }

    /**
     * Reads the branch items from the top-level "data" array, not from inside "response". It
     * stores them in childList for showbranchDialog, and throws JSONException if either key is
     * missing.
     */
    public void handleDataBranch(JSONObject object) throws JSONException {
        JSONObject json = object.getJSONObject("response");
        String code = json.getString("code");
        JSONArray jsonArray = object.getJSONArray("data");
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    /**
     * Full branch list from the last lookup, used both as the adapter's default data and as the
     * source for the search filter.
     */
    private List<BranchResponseDTO> childList;

    /**
     * @Description 显示分行对话框
     */
    public void showbranchDialog() {
        // Shows the branch list with a search bar. The search keeps the branches whose name
        // contains the typed text, matched case-sensitively; an empty query restores the full
        // list. Picking a branch stores its name and allied bank code as the branch upload values
        // and shows the name. Resetting flag_fen here matches the adapter, which starts with the
        // full childList.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");//设置标题
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);//获取ListView对象

        RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        // The filter list is reused across dialogs and cleared here, so results from an earlier
        // search cannot be picked by position.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<BranchResponseDTO>();
        } else {
            newchildBankList.clear();
        }
        // With no branches, the search bar is hidden and the empty view is shown, so the search
        // listener, which iterates childList, cannot run on a null list.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty query switches the flag and the adapter back to the full list together,
                // keeping click positions consistent.
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<BranchResponseDTO>();
                    } else {
                        newchildBankList.clear();
                    }
                    for (int i = 0; i < childList.size(); i++) {
                        BranchResponseDTO branchSearchcity = childList.get(i);
                        if (branchSearchcity.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(branchSearchcity);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                // Hides the keyboard after each search so the results are visible.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        branchSelectAdapter = new BranchSelectAdapter(getContext(), childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item at the tapped position from the list that the adapter currently
                // shows, as chosen by flag_fen.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                    uploadBranchBank = branchName;
                    uploadSysnumber = banknum;
                } else {
                    branchName = childList.get(position).getName();
                    uploadBranchBank = branchName;
                    banknum = childList.get(position).getAlliedBankCode();
                    uploadSysnumber = banknum;
                }
                mTvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the loading dialog on first use and reuses it afterwards. It cannot be cancelled by
     * touch or back, so only a dismiss() in a request callback hides it. Any new request path must
     * dismiss it on every outcome.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }

    /**
     * @Description 异常提醒
     */
    public void showErr(QMUITipDialog tipDialog) {
        tipDialog.dismiss();
        ToastUtil.ToastShort(getContext(), "服务器异常");
    }

    /**
     * 省份
     */
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    /**
     * 城市
     */
    private List<CityResponseDTO> cityResponseDTOList;
    /**
     * 银行
     */
    private List<BankResponseDTO> bankResponseDTOList;
    /**
     * 送数据的json
     */
    private String jsonParamsString;
    /**
     * 总行列表状态：0 显示全部，1 显示搜索结果
     */
    private int headBranchFlag;

    /*
     * 点击下拉框  上传信息，得到返回
     */
    public void requestData(int requestCode, String... follow) throws IOException {
        // Posts one of the three list requests and hands a non-empty reply to processBusinessWork
        // together with the same request code. The province and head-bank endpoints need no extra
        // body. The city endpoint needs proCode, which comes from the loaded record or from the
        // province dialog. An unknown code leaves url at its previous value.
        getTipDialog().show();
        final UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        if (requestCode == PROVINCE) {//省份
            url = URLManager.proviceList;
        } else if (requestCode == CITY_CODE) {//城市
            url = URLManager.cityList;
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            // Uses the current proCode. Picking a new province before tapping the city makes the
            // city list follow that province.
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean<CityRequestDTO>(cityRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (requestCode == bankCode) {//总行 ，不需要送
            url = URLManager.bankList;
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dismiss is wrapped so that a failure there does not stop the reply from
                // being processed.
                try {
                    getTipDialog().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.d("result.............." + responseInfo.result);
                if (responseInfo.result != null && !responseInfo.result.equals("")) {

                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        // Any extra follow arguments are passed through unchanged.
                        processBusinessWork(getActivity(), object, requestCode, follow);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                showErr(getTipDialog());

            }
        });
    }

    /**
     * 处理数据
     *
     * @param object
     */
    public void processBusinessWork(Activity activity, JSONObject object, int requestCode, String... follow) throws IOException, JSONException {
        // Handles the list replies. Unlike the Des3Util endpoints, these arrive as plain JSON with
        // "code", "msg" and "response.list". Any code other than "0000" shows the message in an
        // alert, falling back to a toast if the alert throws. Otherwise the list is parsed into
        // the DTO type for the request code and the matching dialog is opened.
        JSONObject json = null;
        JSONArray jsonArray = null;
        if (!object.getString("code").equals("0000")) {
            try {
                ErrorDialogUtil.showAlertDialog(getContext(), object.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(getContext(), object.getString("msg"));
            }
        } else {
            if (requestCode == PROVINCE) {//省份
                json = object.getJSONObject("response");
                jsonArray = json.getJSONArray("list");
                provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (requestCode == CITY_CODE) {//城市
                json = object.getJSONObject("response");
                jsonArray = json.getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);
                showCityDialog();
            } else if (requestCode == bankCode) {//总行 ，不需要送branchFlag
                json = object.getJSONObject("response");
                jsonArray = json.getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);
                // Only the head-bank dialog is guarded here; an exception while showing it is
                // printed and no dialog appears.
                try {
                    showBankDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private ProVinceAdapter proVinceAdapter;
    private String proName;

    /**
     * @Description 显示省份对话框
     */
    public void showProvinceDialog() {
        // Lists provinces without a search bar. Picking one sets proCode for the next city
        // request, clears cityId and the branch upload values, and keeps the head bank, because
        // branches depend on both city and bank.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");//设置标题
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);//获取ListView对象

        proVinceAdapter = new ProVinceAdapter(getContext(), provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                // From here uploadData sends "code-" until a city is picked, for example "11-".
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                cityId = "";
                uploadBranchBank = "";
                uploadSysnumber = "";
                dialog.dismiss();
            }
        });
    }

    private CityAdapter cityAdapter;
    private String cityName, mCityCode, branchName, banknum;
    private String bankId;
    private String proCode;
    private String cityId;
    private String headquarterName;

    /**
     * @Description 显示城市对话框
     */
    public void showCityDialog() {
        // Lists the cities of the current proCode. Picking one sets cityId, which is used both for
        // the branch lookup and for the province-city upload value.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");//设置标题
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);//获取ListView对象
        cityAdapter = new CityAdapter(getContext(), cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                mCityCode = cityResponseDTOList.get(position).getCityCode();
                dialog.dismiss();
            }
        });
    }

    private BankAdapter bankAdapter;
    private ArrayList<BankResponseDTO> filterResultBankList;

    /**
     * @Description 显示总行对话框
     */
    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");//设置标题
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);//获取ListView对象

        RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        // Resets the flag to match the adapter, which starts with the full list.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<BankResponseDTO>();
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

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<BankResponseDTO>();
                    } else {
                        filterResultBankList.clear();
                    }
                    for (int i = 0; i < bankResponseDTOList.size(); i++) {
                        BankResponseDTO bankResponseDTO = bankResponseDTOList.get(i);
                        if (bankResponseDTO.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bankResponseDTO);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        bankAdapter = new BankAdapter(getContext(), bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the filtered list only while a non-empty search is
                // active.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                    uploadHeadBank = headquarterName;
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    uploadHeadBank = headquarterName;
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                mTvHeadBank.setText(headquarterName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Route type copied from the loaded record. uploadData reads it to decide isAggregation, and
     * it is null until getInfo succeeds.
     */
    private String mRouteType;
    /**
     * "true" while a change is under review (set from getState's reply). It blocks uploadData and
     * is passed to the picture screens.
     */
    private String mState = "false";

    /**
     * 设置商户信息
     *
     * @param mercNum
     * @param rootType
     * @param mercId
     * @param businessType
     */
    public void setInfo(String mercNum, String rootType, String mercId, String businessType) {
        // Must be called before the fragment's view is created: getState sends mercNum and mercId
        // as soon as onCreateView runs, and onActivityCreated compares businessType. Values passed
        // later do not reach the requests that have already been sent.
        this.mercId = mercId;
        this.mercNum = mercNum;
        this.rootType = rootType;
        this.businessType = businessType;
    }
}
