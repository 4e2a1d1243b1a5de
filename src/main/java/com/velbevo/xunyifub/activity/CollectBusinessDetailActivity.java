/*
 * Shows one aggregated merchant across three swipeable fragments and, when launched with type 2,
 * lets the user edit and resubmit it. initView builds the fragments and calls getData, which posts
 * an encrypted query, decodes the reply and hands the merchant record, image list and fee lists to
 * the fragments before attaching the pager adapter and indicator once. Edited values live in
 * static fields of BusinessDetailInfoFragmet and BusinessDetailFeeFragmet. The submit click checks
 * those fields, scales the fee percentages and posts an encrypted update whose reply goes to
 * processBusinessWork. onDestroy blanks the checked fields, and deleting a photo reloads the data
 * and returns to the photo tab.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.BusinessDetailFragmentAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BusinessDetailInfoBean;
import com.velbevo.xunyifub.entity.CollectSubmitRequestDTO;
import com.velbevo.xunyifub.fragment.AllSearchFragmet;
import com.velbevo.xunyifub.fragment.BusinessDetailFeeFragmet;
import com.velbevo.xunyifub.fragment.BusinessDetailInfoFragmet;
import com.velbevo.xunyifub.fragment.BusinessDetailPhotoFragmet;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//聚合商户详情
public class CollectBusinessDetailActivity extends BaseActivity implements BusinessDetailPhotoFragmet.DeleteImgListener {

    /**
     * Bound by ButterKnife in onCreate, so these views are usable only after ButterKnife.bind has
     * run.
     */
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    /**
     * Shown only for type 2. Its click listener is set in initView.
     */
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;
    @BindView(R.id.stock_pager)
    ViewPager mStockPager;
    /**
     * Submit bar, visible only for type 2. Its click runs the validation and update in
     * onViewClicked.
     */
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    /**
     * Created on the first successful load only, so reloads reuse the same adapter and fragments.
     */
    private BusinessDetailFragmentAdapter mAllSearchFragmentAdapter;
    /**
     * The order of this list sets the tab index: info at 0, photos at 1, fees at 2.
     * setDeleteImgListener relies on the photo fragment being at index 1.
     */
    private ArrayList<Fragment> mList;
    /**
     * Read from the "type" intent extra, default 0. Only the value 2 shows the right button and
     * submit bar. Every fragment also receives it through setType.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_detail);
        ButterKnife.bind(this);
        // Wrapped so that a failure to switch the status bar style is only logged and the screen
        // still opens.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after ButterKnife.bind, so initView can use the bound views.
        initView();
    }

    /**
     * Kept as fields so the asynchronous load in getData can push data into fragments that already
     * exist.
     */
    private BusinessDetailInfoFragmet mBusinessDetailInfoFragmet;
    private BusinessDetailPhotoFragmet mBusinessDetailPhotoFragmet;
    private BusinessDetailFeeFragmet mBusinessDetailFeeFragmet;

    @Override
    public void initView() {

        mTopTitle.setText("聚合商户详情");
        mType = getIntent().getIntExtra("type", 0);
        // Any value other than 2, including the default 0, hides the right button and removes the
        // submit bar from layout.
        if (mType == 2) {
            mTopRightBtn.setBackgroundResource(R.drawable.info);
            mTopRightBtn.setVisibility(View.VISIBLE);
            mLlSubmit.setVisibility(View.VISIBLE);
        } else {
            mTopRightBtn.setVisibility(View.INVISIBLE);
            mLlSubmit.setVisibility(View.GONE);
        }

        mList = new ArrayList<>();

        mBusinessDetailInfoFragmet = new BusinessDetailInfoFragmet();
        mBusinessDetailInfoFragmet.setType(mType);
        mList.add(mBusinessDetailInfoFragmet);

        mBusinessDetailPhotoFragmet = new BusinessDetailPhotoFragmet();
        mBusinessDetailPhotoFragmet.setType(mType);
        // The activity registers itself so a photo deletion calls back into setDeleteImgListener.
        mBusinessDetailPhotoFragmet.setOnDeleteImgListener(this);
        mList.add(mBusinessDetailPhotoFragmet);

        mBusinessDetailFeeFragmet = new BusinessDetailFeeFragmet();
        mBusinessDetailFeeFragmet.setType(mType);
        mList.add(mBusinessDetailFeeFragmet);


        // Shown before the request starts and dismissed by either callback in getData.
        getTipDialog().show();
        getData();

        // ButterKnife.bind has already run, so this listener replaces the one ButterKnife attached
        // to top_right_btn. Clicks on this button therefore open the sheet and never reach
        // onViewClicked.
        mTopRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);

                View view1 = LayoutInflater.from(mContext).inflate(R.layout.reject_layout, null, false);
                TextView tv = view1.findViewById(R.id.tv_regect);
                // mMercInfo stays null until the first successful load, so an early tap throws
                // here and the catch shows the fallback text instead.
                try {
                    tv.setText(mMercInfo.getRetMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    tv.setText("暂无驳回原因");
                }

                // The sheet gets only this header view and no list items, so the item listener
                // below just dismisses it.
                builder.addHeaderView(view1);
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                })
                        .build()
                        .show();

            }
        });
    }


    /**
     * Null until getData succeeds. The submit click refuses to send while it is null and takes the
     * merchant id and number from it.
     */
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mMercInfo;

    /**
     * Reads mercId (default 0) and mercNum from the launching intent on every call, so a reload
     * after a photo deletion queries the same merchant.
     */
    public void getData() {
        long mercId = getIntent().getLongExtra("mercId", 0);
        String mercNum = getIntent().getStringExtra("mercNum");

        Map<String, String> requestDTO = new HashMap<>();
        // agentNum comes from application storage and falls back to an empty string when "num" is
        // not stored.
        requestDTO.put("agentNum", BaseApplication.get("num", ""));
        requestDTO.put("mercId", mercId + "");
        requestDTO.put("mercNum", mercNum);

        // The map is serialized to JSON, then 3DES-encoded by Des3Util and sent as the single
        // "requestData" form field.
        Gson gson = new Gson();
        String encrpy = gson.toJson(requestDTO);
        System.out.println(encrpy);

        try {
            OkGo.<String>post(URLManager.getAggregationPmsMerchantOne)
                    .params("requestData", Des3Util.encode(encrpy))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Dismissed first so that every reply, even one that fails to parse,
                            // clears the progress dialog.
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply carries its payload encoded in "responseData", so it
                                // must be decoded before Gson can map it.
                                String s1 = Des3Util.decode(jsonObject.getString("responseData"));
                                JsonUtil.e("TAG----", s1);
                                Gson gson = new Gson();
                                BusinessDetailInfoBean businessDetailInfoBean = gson.fromJson(s1, BusinessDetailInfoBean.class);
                                // Any code other than "0000" shows the server's msg. A missing
                                // field or decode error lands in the catch and shows a generic
                                // toast.
                                if (businessDetailInfoBean.getCode().equals("0000")) {
                                    BusinessDetailInfoBean.ResponseBean response1 = businessDetailInfoBean.getResponse();

                                    mMercInfo = response1.getMercInfo();
                                    mBusinessDetailInfoFragmet.setInfo(mMercInfo);

                                    List<BusinessDetailInfoBean.ResponseBean.ImageListBean> imageList = response1.getImageList();
                                    mBusinessDetailPhotoFragmet.setImage(imageList);
                                    // If the reply has no mercInfo, this call throws and the catch
                                    // reports the load as failed.
                                    mBusinessDetailPhotoFragmet.setMercNum(mMercInfo.getMercNum());

                                    List<BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList = response1.getMercPosFeeList();
                                    List<BusinessDetailInfoBean.ResponseBean.MovePayListBean> movePayList = response1.getMovePayList();

                                    String naturebusiness = mMercInfo.getNaturebusiness();
                                    mBusinessDetailFeeFragmet.setNature(naturebusiness);
                                    mBusinessDetailFeeFragmet.setMccName(mMercInfo.getMccName());
                                    mBusinessDetailFeeFragmet.setInfo(mMercInfo);
                                    mBusinessDetailFeeFragmet.setPosList(mercPosFeeList);
                                    mBusinessDetailFeeFragmet.setMoveList(movePayList);

                                    // A later reload skips this block and only hands fresh data to
                                    // the existing fragments through their setters.
                                    if (mAllSearchFragmentAdapter == null) {
                                        mAllSearchFragmentAdapter = new BusinessDetailFragmentAdapter(getSupportFragmentManager(), mList);
                                        mStockPager.setAdapter(mAllSearchFragmentAdapter);
                                    }
                                    setInditer();

                                } else {
                                    ToastUtil.ToastShort(mContext, businessDetailInfoBean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "聚合商户详情异常");
                            }


                        }

                        // Network or HTTP failures show a toast and dismiss the dialog. The
                        // fragments keep whatever data they had.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtil.ToastShort(mContext, "服务器异常");
                            getTipDialog().dismiss();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Guards setInditer so the indicator is styled and bound only once, however many times getData
     * succeeds.
     */
    public boolean isInditerSet = false;

    /**
     * Called from getData only after the adapter is attached, so the indicator binds to a pager
     * that already has its three pages.
     */
    private void setInditer() {
        if (!isInditerSet) {

            // With three pages, a limit of 3 keeps every fragment alive while the user swipes
            // between tabs.
            mStockPager.setOffscreenPageLimit(3);
            mIndicator.setExpand(true)
                    .setTabTextSize(14)
                    .setIndicatorWrapText(true)
                    .setSelectedTabTextSize(16)
                    .setIndicatorColor(Color.parseColor("#2982EF"))
                    .setTabTextColor(Color.parseColor("#282828"))
                    .setSelectedTabTextColor(Color.parseColor("#2982EF"))
                    .setScrollOffset(0);
            mIndicator.setViewPager(mStockPager);
        }
        isInditerSet = true;
    }


    /**
     * top_right_btn has no case in the switch, and its listener is replaced in initView anyway.
     */
    @OnClick({R.id.top_back_tv, R.id.top_right_btn, R.id.top_back_btn, R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            // The checks run in a fixed order, and the first empty value shows its own prompt and
            // stops the submit. The user therefore sees one missing field at a time.
            case R.id.ll_submit:
                if (mMercInfo == null) {
                    ToastUtil.ToastShort(mContext, "信息错误，请重新获取");
                    return;
                }

                // These values are read from static fields that the info fragment fills while the
                // user edits.
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.busiLinkMan)) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.busiLinkPhone)) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人电话");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.shotrName)) {
                    ToastUtil.ToastShort(mContext, "请填写商户简称");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.busAddr)) {
                    ToastUtil.ToastShort(mContext, "请填写详细地址");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.idNumber)) {
                    ToastUtil.ToastShort(mContext, "请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.commName)) {
                    ToastUtil.ToastShort(mContext, "请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.settleName)) {
                    ToastUtil.ToastShort(mContext, "请输入结算户名");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.clrMerc)) {
                    ToastUtil.ToastShort(mContext, "请输入结算卡号");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.commPhone)) {
                    ToastUtil.ToastShort(mContext, "请输入手机号");
                    return;
                }


                // The fee fragment's static selections are checked the same way. t0_fee is not
                // checked here.
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.naturebusiness)) {
                    ToastUtil.ToastShort(mContext, "请选择清算类型");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.mcc_cd)) {
                    ToastUtil.ToastShort(mContext, "请选择行业编码");
                    return;
                }


                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.djk_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择贷记卡费率");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.jjk_top_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择借记卡封顶");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.jjk_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择借记卡费率");
                    return;
                }


                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.double_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择双免费率");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.alipay_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择支付宝费率");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.wechat_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择微信费率");
                    return;
                }

                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.thunder_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择云闪付费率");
                    return;
                }


                try {
                    // The dialog is shown before building the request. Each failure path below
                    // dismisses it again.
                    getTipDialog().show();
                    CollectSubmitRequestDTO dto = new CollectSubmitRequestDTO();
                    dto.setMercId(mMercInfo.getId() + "");
                    dto.setMer_type("oneYard");
                    dto.setMercNum(mMercInfo.getMercNum() + "");
                    dto.setSaveType("0");

                    dto.setShortName(BusinessDetailInfoFragmet.shotrName);
                    dto.setProvince_city(BusinessDetailInfoFragmet.province_city);
                    dto.setBusAddr(BusinessDetailInfoFragmet.busAddr);
                    dto.setLinkMan(BusinessDetailInfoFragmet.busiLinkMan);
                    dto.setPhone(BusinessDetailInfoFragmet.busiLinkPhone);
                    dto.setClr_merc(BusinessDetailInfoFragmet.clrMerc);
                    dto.setCorporation_phone(BusinessDetailInfoFragmet.commPhone);
                    // Both codes are needed. With proCode "P1" and cityCode "C2" the value is
                    // "P1-C2". If either is empty, an empty string is sent.
                    if (TextUtils.isEmpty(BusinessDetailInfoFragmet.proCode) || TextUtils.isEmpty(BusinessDetailInfoFragmet.cityCode)) {
                        dto.setBank_province_city("");
                    } else {
                        dto.setBank_province_city(BusinessDetailInfoFragmet.proCode + "-" + BusinessDetailInfoFragmet.cityCode);
                    }
                    dto.setHeadquartersbank(BusinessDetailInfoFragmet.headBankName);
                    dto.setBankname(BusinessDetailInfoFragmet.branchBankName);
                    dto.setBanksysnumber(BusinessDetailInfoFragmet.banknum);
                    dto.setSettlementname(BusinessDetailInfoFragmet.settleName);
                    dto.setCrp_id_no(BusinessDetailInfoFragmet.idNumber);
                    dto.setCorporation_name(BusinessDetailInfoFragmet.commName);
                    dto.setCard_startdate(BusinessDetailInfoFragmet.startTime);
                    dto.setCard_enddate(BusinessDetailInfoFragmet.endTime);

                    // Percent values are divided by 100 before sending. For example, alipay_fee
                    // "0.38" becomes 0.0038. Non-numeric text throws and reaches the outer catch.
                    double a = Double.valueOf(BusinessDetailFeeFragmet.alipay_fee);
                    double alipay_fee = a / 100.0;
                    // "#.#####" keeps at most five decimals and forces no integer digit, so 0.0038
                    // is written as ".0038" and 0.6 as ".6". The same format is reused for the
                    // next two fees.
                    DecimalFormat df = new DecimalFormat("#.#####");
                    String format = df.format(new BigDecimal(alipay_fee));
                    dto.setZfbFee(format);

                    a = Double.valueOf(BusinessDetailFeeFragmet.wechat_fee);
                    double wxFee = a / 100.0;
                    format = df.format(new BigDecimal(wxFee));
                    dto.setWxFee(format);

                    a = Double.valueOf(BusinessDetailFeeFragmet.thunder_fee);
                    double thunder_fee = a / 100.0;
                    format = df.format(new BigDecimal(thunder_fee));
                    dto.setYunFee(format);

                    dto.setNaturebusiness(BusinessDetailFeeFragmet.naturebusiness);
                    dto.setMcc_cd(BusinessDetailFeeFragmet.mcc_cd);
                    // The three activity fields are sent as the literal "isNull" unless both
                    // huodongleixing and mChildEventNum are non-empty. In that case the return
                    // amount and child event both take mChildEventNum.
                    if (TextUtils.isEmpty(BusinessDetailFeeFragmet.huodongleixing)) {
                        dto.setActivityReturnAmount("isNull");//活动返现
                        dto.setChildEventNum("isNull");
                        dto.setEventNum("isNull");
                    } else {
                        if (TextUtils.isEmpty(BusinessDetailFeeFragmet.mChildEventNum)) {
                            dto.setActivityReturnAmount("isNull");//活动返现
                            dto.setChildEventNum("isNull");
                            dto.setEventNum("isNull");
                        } else {
                            dto.setActivityReturnAmount(BusinessDetailFeeFragmet.mChildEventNum);//活动返现
                            dto.setChildEventNum(BusinessDetailFeeFragmet.mChildEventNum);
                            dto.setEventNum(BusinessDetailFeeFragmet.mEventNum);
                        }
                    }
                    // The debit cap is sent as entered, without the division by 100 applied to the
                    // rates.
                    dto.setDebitCardFixed(BusinessDetailFeeFragmet.jjk_top_fee);//借记卡封顶费率

                    // "0.0000" always writes four decimals with a leading zero, rounding
                    // half-even. For example, djk_fee "0.6" gives 0.006, which is sent as
                    // "0.0060".
                    DecimalFormat decimalFormat = new DecimalFormat("0.0000");

                    a = Double.valueOf(BusinessDetailFeeFragmet.djk_fee);
                    double djk_fee = a / 100.0;
                    format = decimalFormat.format(new BigDecimal(djk_fee));
                    dto.setCreditCardFee(format);

                    a = Double.valueOf(BusinessDetailFeeFragmet.jjk_fee);
                    double jjk_fee = a / 100.0;
                    format = decimalFormat.format(new BigDecimal(jjk_fee));
                    dto.setDebitCardFee(format);

                    a = Double.valueOf(BusinessDetailFeeFragmet.double_fee);
                    double double_fee = a / 100.0;
                    format = decimalFormat.format(new BigDecimal(double_fee));
                    dto.setwCreditCardFee(format);

                    // t0_fee was not checked above, so if it is empty or null, Double.valueOf
                    // throws and the outer catch shows the data error toast.
                    a = Double.valueOf(BusinessDetailFeeFragmet.t0_fee);
                    double t0_fee = a / 100.0;
                    format = decimalFormat.format(new BigDecimal(t0_fee));
                    dto.setT0Fee(format);

                    dto.setAdd_card_fee("0");
                    dto.setPosType("zbj");
                    dto.setYaJin("200");//押金
                    dto.setFlag("1");
                    dto.setRecommdMan("");//推荐人姓名
                    dto.setFastPay("1");


                    Gson gson = new Gson();

                    try {
                        // Encoded the same way as the load request. The user token goes in a
                        // header on this request only.
                        String urlString = Des3Util.encode(gson.toJson(dto));
                        RequestParams requestParams = new RequestParams();
                        requestParams.addBodyParameter("requestData", urlString);
                        requestParams.addHeader("userToken", BaseApplication.getToken());
                        XutilsHttp.post(requestParams, URLManager.updateAggregationPmsInfo, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                getTipDialog().dismiss();
                                // An empty or null body only dismisses the dialog and shows
                                // nothing to the user.
                                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(responseInfo.result);
                                        // The raw reply object is passed on. processBusinessWork
                                        // decodes its responseData and decides between closing and
                                        // showing an alert.
                                        processBusinessWork(mContext, jsonObject, 0);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "服务器异常");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(mContext, "数据异常，请检查数据");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "数据异常，请检查数据");
                }

                break;
        }
    }

    @Override
    public void requestData(int loadType, String... args) throws Exception {

    }

    /**
     * The reply's responseData is decoded before its code is checked. On "0000", the message is
     * shown, AllSearchFragmet.isLoad is set, and the screen closes. Any other code opens an alert
     * with the message. Decode or parse failures are logged and a toast is shown.
     */
    @Override
    public void processBusinessWork(Activity mActivity, JSONObject obj, int load_type, String... args) throws IOException, JSONException {

        try {
            // obj is the outer reply parsed in the submit callback. Its "responseData" must be
            // decoded before code and msg can be read.
            String json = Des3Util.decode(obj.getString("responseData"));
            LogUtils.d(json);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("0000")) {
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                AllSearchFragmet.isLoad = true;
                finish();

            } else {
                ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(mContext, "服务器异常");
        }

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The reset happens after super.onDestroy. Because the fragments keep their values in
        // static fields, they would otherwise carry over to the next merchant opened.
        super.onDestroy();
        //清空静态保存的数据
        try {
            // Blanks every field that the submit click checks, plus banknum. The other static
            // fields the submit reads are left unchanged.
            BusinessDetailInfoFragmet.busiLinkMan = "";
            BusinessDetailInfoFragmet.busiLinkPhone = "";
            BusinessDetailInfoFragmet.shotrName = "";
            BusinessDetailInfoFragmet.busAddr = "";

            BusinessDetailInfoFragmet.idNumber = "";
            BusinessDetailInfoFragmet.commName = "";
            BusinessDetailInfoFragmet.settleName = "";
            BusinessDetailInfoFragmet.clrMerc = "";
            BusinessDetailInfoFragmet.commPhone = "";
            BusinessDetailInfoFragmet.banknum = "";

            BusinessDetailFeeFragmet.naturebusiness = "";

            BusinessDetailFeeFragmet.mcc_cd = "";
            BusinessDetailFeeFragmet.djk_fee = "";
            BusinessDetailFeeFragmet.jjk_top_fee = "";
            BusinessDetailFeeFragmet.jjk_fee = "";
            BusinessDetailFeeFragmet.double_fee = "";
            BusinessDetailFeeFragmet.alipay_fee = "";
            BusinessDetailFeeFragmet.wechat_fee = "";
            BusinessDetailFeeFragmet.thunder_fee = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //从图片界面的删除会调
    @Override
    public void setDeleteImgListener() {

        getData();
        mStockPager.setCurrentItem(1);
    }
}
