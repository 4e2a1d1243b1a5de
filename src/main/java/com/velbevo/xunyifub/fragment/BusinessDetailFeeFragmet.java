/*
 * Shows and edits a merchant's fee settings: card-swipe fees (credit, debit, debit cap, "double"
 * fee, T0) and scan-pay fees for the pay types zfb_pay, wx_pay and yun_pay. The host first hands
 * in data through the set* methods. onActivityCreated then copies it once into the views and into
 * the public static fields that hold the current picks. Each click posts a request, either through
 * OkGo with a Des3Util-encrypted body or through XutilsHttp, and shows a pick dialog whose choice
 * is written to both the view and the static field. The submit icons build a
 * CollectSubmitRequestDTO from the shown values and send it through updateInfo.
 */
package com.velbevo.xunyifub.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.PhotoActivity;
import com.velbevo.xunyifub.adapter.CardStringAdapter;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.BusinessDetailInfoBean;
import com.velbevo.xunyifub.entity.CollectSubmitRequestDTO;
import com.velbevo.xunyifub.entity.CollectYDBean;
import com.velbevo.xunyifub.entity.ExbandBean;
import com.velbevo.xunyifub.entity.IndustryNumResponseDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeRequestDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeResponseDTO;
import com.velbevo.xunyifub.entity.NewFeeBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.ExbandFeeDialog;
import com.velbevo.xunyifub.view.FeeDialog;
import com.velbevo.xunyifub.view.NatureFeeDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDetailFeeFragmet extends Fragment {
    /**
     * These fee fields are static, so every instance and any other class share them and they
     * outlive the fragment. They start empty, are filled from the loaded data in onActivityCreated
     * and are overwritten by dialog picks. They hold the fee as shown on screen, before the
     * divide-by-100 done when a submit DTO is built.
     */
    public static String djk_fee = ""; //贷记卡费率
    public static String jjk_fee = ""; //借记卡费率
    public static String jjk_top_fee = ""; //借记卡封顶
    public static String double_fee = ""; //双免费率
    public static String wechat_fee = ""; //微信扫码费率
    public static String alipay_fee = ""; //支付宝扫码费率
    public static String t0_fee = ""; //T0费率
    public static String thunder_fee = ""; //云闪付扫码费率
    /**
     * Clearing type, null until setNature or a pick in showLiquidationTypeDialog sets it. Because
     * it is static, it can also carry the value left by an earlier instance. The value "T0"
     * switches on T0 fee handling in the swipe submit and in showFeeDialog.
     */
    public static String naturebusiness; //清算类型
    public static String mccName; //行业名称
    public static String mcc_cd; //行业编码
    /**
     * Event numbers kept apart from the label in mTvHdlx: getFee sends mEventNum, and the swipe
     * submit sends both numbers.
     */
    public static String mChildEventNum; //子活动编号
    public static String mEventNum; //活动编号
    /**
     * Label shown in mTvHdlx, built as eventName(childEventName), or empty when both names are
     * empty.
     */
    public static String huodongleixing = ""; //活动类型
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only valid between
     * these two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_qxlx)
    TextView mTvQxlx;
    @BindView(R.id.tv_hdlx)
    TextView mTvHdlx;
    @BindView(R.id.tv_hybm)
    TextView mTvHybm;
    @BindView(R.id.tv_djk)
    TextView mTvDjk;
    @BindView(R.id.tv_jjk)
    TextView mTvJjk;
    @BindView(R.id.tv_jjk_top)
    TextView mTvJjkTop;
    @BindView(R.id.tv_double)
    TextView mTvDouble;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_thunder)
    TextView mTvThunder;
    @BindView(R.id.tv_T0)
    TextView mTvT0;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.rl_sd)
    RelativeLayout mRlSd;
    @BindView(R.id.rl_yd)
    RelativeLayout mRlYd;
    @BindView(R.id.iv_sd)
    ImageView mIvSd;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_thunder)
    ImageView mIvThunder;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.sd_item)
    CardView mSdItem;
    @BindView(R.id.yd_item)
    CardView mYdItem;
    @BindView(R.id.sd_arrow)
    ImageView mSdArrow;
    @BindView(R.id.yd_arrow)
    ImageView mYdArrow;
    /**
     * Row holding the T0 fee; showLiquidationTypeDialog sets its visibility when a clearing type
     * is picked.
     */
    @BindView(R.id.ll_t0)
    RelativeLayout ll_t0;
    /**
     * Display mode given by setType. It defaults to 0, which leaves everything editable. Values 1
     * and 3 lock the swipe fields; 3 also shows the scan-pay status icons.
     */
    private int type;

    /**
     * Created lazily by getTipDialog and reused as the loading indicator for every request in this
     * class.
     */
    private QMUITipDialog tipDialog;
    private List<BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList;
    private List<BusinessDetailInfoBean.ResponseBean.MovePayListBean> movePayList;
    private String productType;
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo;
    private String mValue;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<IndustryNumResponseDTO> industryDTOList;
    /**
     * 0 while the industry list shows the full industryDTOList and 1 while it shows the filtered
     * newChildList. The item-click handler uses it to pick which list the clicked position
     * indexes.
     */
    private int flag;
    private List<IndustryNumResponseDTO> newChildList;
    private String mercNum;
    /**
     * Request codes passed to requestData and routed back to processBusinessWork; they select the
     * URL, the body and how the response is parsed.
     */
    private final int SEARCH_QS_TYPE = 10;     //请求结算方式数据
    private final int INDUSTRY_NUM = 11;     //请求行业编号数据

    /**
     * Shared between requestData calls. INDUSTRY_NUM sets only url, so its body is whatever
     * jsonParamsString already holds: null before any SEARCH_QS_TYPE call, else that call's JSON.
     */
    private String jsonParamsString, url;  //请求的json串,提交地址
    /**
     * Replaced each time showIndustryNumDialog runs; the dialog's search button swaps this
     * adapter's data between the full and the filtered list.
     */
    private CardStringAdapter cardStringAdapter;
    private String mHangye;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all data
     * arrives later through the set* methods.
     */
    public BusinessDetailFeeFragmet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_business_detail_fee, null);
        // Binds the @BindView fields and the @OnClick handler to this view. onActivityCreated
        // relies on this having happened first, because its setClickable(false) calls must come
        // after ButterKnife attaches the click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Mode handling. For any type other than 1 or 3, every icon is shown and every field is
        // clickable. Type 1 hides all icons and locks the fields. Type 3 locks the fields and
        // leaves mIvSd visible but unclickable. This runs after binding, so setClickable(false)
        // stops the bound onViewClicked from firing for the locked views.
        if (type != 1 && type != 3) {
            mIvAlipay.setVisibility(View.VISIBLE);
            mIvThunder.setVisibility(View.VISIBLE);
            mIvWechat.setVisibility(View.VISIBLE);
            mIvSd.setVisibility(View.VISIBLE);
            mTvQxlx.setClickable(true);
            mTvHdlx.setClickable(true);
            mTvHybm.setClickable(true);
            mTvDjk.setClickable(true);
            mTvJjk.setClickable(true);
            mTvJjkTop.setClickable(true);
            mTvDouble.setClickable(true);
            mTvAlipay.setClickable(true);
            mTvThunder.setClickable(true);
            mTvWechat.setClickable(true);
            mIvSd.setClickable(true);
        } else {
            mIvAlipay.setVisibility(View.INVISIBLE);
            mIvThunder.setVisibility(View.INVISIBLE);
            mIvWechat.setVisibility(View.INVISIBLE);
            if (type != 3) {
                mIvSd.setVisibility(View.INVISIBLE);
            }else  {
                mIvSd.setVisibility(View.VISIBLE);
                mIvSd.setClickable(false);
            }
            mTvQxlx.setClickable(false);
            mTvHdlx.setClickable(false);
            mTvHybm.setClickable(false);
            mTvDjk.setClickable(false);
            mTvJjk.setClickable(false);
            mTvJjkTop.setClickable(false);
            mTvDouble.setClickable(false);
            mTvAlipay.setClickable(false);
            mTvThunder.setClickable(false);
            mTvWechat.setClickable(false);
        }
        // Type 3 shows the scan-pay icons again after the else branch hid them; the movePayList
        // loop below then sets their image and click behaviour from the product status.
        if (type == 3) {
            mIvAlipay.setVisibility(View.VISIBLE);
            mIvThunder.setVisibility(View.VISIBLE);
            mIvWechat.setVisibility(View.VISIBLE);
        }

        if (naturebusiness != null) {
            mTvQxlx.setText(naturebusiness);
        }
        // Entries with productType "commonly" fill the industry label and the credit, debit,
        // debit-cap and T0 fees. Every other entry is taken as the double fee, so when several
        // such entries exist the last one wins. mercInfo must already be set, because the commonly
        // branch reads its MCC code.
        if (null != mercPosFeeList) {
            for (int i = 0; i < mercPosFeeList.size(); i++) {
                if (mercPosFeeList.get(i).getProductType().equals("commonly")) {
                    BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean mercPosFeeListBean = mercPosFeeList.get(i);
                    mTvHybm.setText(mercInfo.getMccCd() + "-" + mccName);
                    djk_fee = "" + mercPosFeeListBean.getT1CreditCardFee();
                    mTvDjk.setText(djk_fee);
                    jjk_top_fee = "" + mercPosFeeListBean.getT1DebitCardFixed();
                    mTvJjkTop.setText(jjk_top_fee);
                    jjk_fee = "" + mercPosFeeListBean.getT1DebitCardFee();
                    mTvJjk.setText(jjk_fee);
                    t0_fee = "" + mercPosFeeListBean.getT0Fee();
                    mTvT0.setText(t0_fee);
                } else {
                    double_fee = "" + mercPosFeeList.get(i).getT1CreditCardFee();
                    mTvDouble.setText(double_fee);
                }
            }

        }
        if (null != mercInfo) {
            // The label is blank only when both names are empty; with eventName "A" and an empty
            // child name the label becomes "A()".
            if (TextUtils.isEmpty(mercInfo.getEventName()) && TextUtils.isEmpty(mercInfo.getChildEventName())) {
                huodongleixing ="";
            } else {
                huodongleixing = mercInfo.getEventName() + "(" + mercInfo.getChildEventName() + ")";
            }
            mChildEventNum =mercInfo.getChildEventNum();
            mEventNum = mercInfo.getEventNum();
            mTvHdlx.setText(huodongleixing);
            mcc_cd = mercInfo.getMccCd();
        }

        // Only the three pay-type codes below are handled; other pay types are ignored. In type 3
        // an "on" product shows a checked icon and cannot be clicked. Any other status gets a
        // listener that only shows a toast. That listener replaces the one ButterKnife set, so
        // onViewClicked no longer submits for that icon.
        if (null != movePayList) {
            BusinessDetailInfoBean.ResponseBean.MovePayListBean movePayListBean;
            for (int i = 0; i < movePayList.size(); i++) {
                movePayListBean = movePayList.get(i);
                switch (movePayListBean.getPayType()) {
                    case "zfb_pay":
                        alipay_fee = "" + movePayListBean.getMercT1Fee();
                        mTvAlipay.setText(alipay_fee);
                        if (type == 3) {
                            if (movePayListBean.getProductStatus().equals("on")) {
                                mIvAlipay.setImageResource(R.drawable.checked_blue);
                                mIvAlipay.setClickable(false);
                            } else {
                                mIvAlipay.setImageResource(R.drawable.add_blue_fee);
                                mIvAlipay.setClickable(true);
                                mIvAlipay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.ToastShort(getContext(), "抱歉，系统暂不支持单独开通产品");
                                    }
                                });
                            }
                        }
                        break;
                    case "wx_pay":
                        wechat_fee = "" + movePayListBean.getMercT1Fee();
                        mTvWechat.setText(wechat_fee);
                        if (type == 3) {
                            if (movePayListBean.getProductStatus().equals("on")) {
                                mIvWechat.setImageResource(R.drawable.checked_blue);
                                mIvWechat.setClickable(false);
                            } else {
                                mIvWechat.setImageResource(R.drawable.add_blue_fee);
                                mIvWechat.setClickable(true);
                                mIvWechat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.ToastShort(getContext(), "抱歉，系统暂不支持单独开通产品");
                                    }
                                });
                            }
                        }
                        break;
                    case "yun_pay":
                        thunder_fee = "" + movePayListBean.getMercT1Fee();
                        mTvThunder.setText(thunder_fee);
                        if (type == 3) {
                            if (movePayListBean.getProductStatus().equals("on")) {
                                mIvThunder.setImageResource(R.drawable.checked_blue);
                                mIvThunder.setClickable(false);
                            } else {
                                mIvThunder.setImageResource(R.drawable.add_blue_fee);
                                mIvThunder.setClickable(true);
                                mIvThunder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.ToastShort(getContext(), "抱歉，系统暂不支持单独开通产品");
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        }
    }

    //更新费率、
    private void updateInfo(final String value) {
        getTipDialog().show();
        try {
            OkGo.<String>post(URLManager.updateAggregationPmsInfo)
                    .params("requestData", Des3Util.encode(value))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                String responseData = new JSONObject(s).getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                JSONObject object = new JSONObject(decode);
                                if (object.getString("code").equals("0000")) {
                                    ToastUtil.ToastShort(getContext(), object.getString("msg"));
                                } else {
                                    ErrorDialogUtil.showAlertDialog(getContext(), object.getString("msg"));
                                }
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
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields may no longer be used, so code that touches views has
        // to run between onActivityCreated and this call.
        unbinder.unbind();
    }

    /**
     * One handler for every bound clickable view. Views locked by onActivityCreated never reach
     * it, and neither do scan icons whose listener was replaced in type 3.
     */
    @OnClick({
            R.id.rl_sd, R.id.rl_yd, R.id.iv_alipay, R.id.iv_wechat, R.id.iv_thunder, R.id.iv_sd,
            R.id.tv_qxlx, R.id.tv_hdlx, R.id.tv_hybm,
            R.id.tv_djk, R.id.tv_double, R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_alipay, R.id.tv_wechat, R.id.tv_thunder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                //修改支付宝
                try {
                    CollectSubmitRequestDTO collectSubmitRequestDTO = new CollectSubmitRequestDTO();
                    // The agent number is read from the stored key "user", the same key getFee
                    // uses; getYdFee and the event-list request read the key "num" instead.
                    collectSubmitRequestDTO.setAgentNum(BaseApplication.get("user", ""));
                    DecimalFormat decimalFormat = new DecimalFormat("#.#####");
                    BigDecimal alipayFee = new BigDecimal(Double.valueOf(mTvAlipay.getText().toString().trim()) / 100);
                    collectSubmitRequestDTO.setZfbFee(decimalFormat.format(alipayFee));
                    collectSubmitRequestDTO.setMercId(mercInfo.getId() + "");
                    collectSubmitRequestDTO.setMer_type("oneYard");
                    collectSubmitRequestDTO.setMercNum(mercInfo.getMercNum() + "");
                    collectSubmitRequestDTO.setSaveType("4");
                    System.out.println(new Gson().toJson(collectSubmitRequestDTO));
                    updateInfo(new Gson().toJson(collectSubmitRequestDTO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_sd:
                //修改刷卡
                if (TextUtils.isEmpty(mTvQxlx.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择清算类型");
                    return;
                }
                if (TextUtils.isEmpty(mTvHybm.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择行业编码");
                    return;
                }
                if (TextUtils.isEmpty(mTvDjk.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择贷记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(mTvJjkTop.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择借记卡封顶");
                    return;
                }

                if (TextUtils.isEmpty(mTvJjk.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择借记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(mTvDouble.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择双免费率");
                    return;
                }

                CollectSubmitRequestDTO collectSubmitRequestDTO = new CollectSubmitRequestDTO();
                collectSubmitRequestDTO.setAgentNum(BaseApplication.get("user", ""));
                collectSubmitRequestDTO.setMercId(mercInfo.getId() + "");
                collectSubmitRequestDTO.setMer_type("oneYard");
                collectSubmitRequestDTO.setMercNum(mercInfo.getMercNum() + "");
                // saveType "2" marks a swipe-fee submit; the scan-pay submits use "3", "4" and
                // "5".
                collectSubmitRequestDTO.setSaveType("2");

                // Only a T0 clearing type sends the T0 fee, divided by 100 with four decimals:
                // "0.02" becomes "0.0002". Any other type sends "0".
                if (naturebusiness.equals("T0")) {
                    DecimalFormat t0_Form = new DecimalFormat("0.0000");
                    BigDecimal t0Fee = new BigDecimal(Double.valueOf(mTvT0.getText().toString()) / 100);
                    collectSubmitRequestDTO.setT0Fee(t0_Form.format(t0Fee));
                } else {
                    collectSubmitRequestDTO.setT0Fee("0");
                }
                collectSubmitRequestDTO.setNaturebusiness(naturebusiness);
                collectSubmitRequestDTO.setMcc_cd(mcc_cd);
                // Without an event label or a child event number, the literal "isNull" is sent in
                // all three event fields. Otherwise the child event number goes into both
                // ActivityReturnAmount and ChildEventNum.
                if (TextUtils.isEmpty(mTvHdlx.getText().toString())) {
                    collectSubmitRequestDTO.setActivityReturnAmount("isNull");
                    collectSubmitRequestDTO.setChildEventNum("isNull");
                    collectSubmitRequestDTO.setEventNum("isNull");
                } else {
                    if (TextUtils.isEmpty(mChildEventNum)) {
                        collectSubmitRequestDTO.setActivityReturnAmount("isNull");
                        collectSubmitRequestDTO.setChildEventNum("isNull");
                        collectSubmitRequestDTO.setEventNum("isNull");
                    } else {
                        collectSubmitRequestDTO.setActivityReturnAmount(mChildEventNum);
                        collectSubmitRequestDTO.setChildEventNum(mChildEventNum);
                        collectSubmitRequestDTO.setEventNum(mEventNum);
                    }
                }
                // The debit cap is sent exactly as shown, while the three fee rates below are
                // divided by 100 with four decimals, so "0.6" is sent as "0.0060".
                collectSubmitRequestDTO.setDebitCardFixed(mTvJjkTop.getText().toString());
                DecimalFormat creditForm = new DecimalFormat("0.0000");
                BigDecimal creditCardFee = new BigDecimal(Double.valueOf(mTvDjk.getText().toString()) / 100);
                collectSubmitRequestDTO.setCreditCardFee(creditForm.format(creditCardFee));
                DecimalFormat debitForm = new DecimalFormat("0.0000");
                BigDecimal debitCardFee = new BigDecimal(Double.valueOf(mTvJjk.getText().toString()) / 100);
                collectSubmitRequestDTO.setDebitCardFee(debitForm.format(debitCardFee));
                DecimalFormat doubleForm = new DecimalFormat("0.0000");
                BigDecimal wCreditCardFee = new BigDecimal(Double.valueOf(mTvDouble.getText().toString()) / 100);
                collectSubmitRequestDTO.setwCreditCardFee(doubleForm.format(wCreditCardFee));

                System.out.println((new Gson().toJson(collectSubmitRequestDTO)));

                updateInfo(new Gson().toJson(collectSubmitRequestDTO));
                break;
            case R.id.iv_thunder:
                //修改云闪付
                try {
                    CollectSubmitRequestDTO yunRequestDTO = new CollectSubmitRequestDTO();
                    yunRequestDTO.setAgentNum(BaseApplication.get("user", ""));
                    DecimalFormat yunFeedecimalFormat = new DecimalFormat("#.#####");
                    BigDecimal yunFee = new BigDecimal(Double.valueOf(mTvThunder.getText().toString().trim()) / 100);
                    yunRequestDTO.setYunFee(yunFeedecimalFormat.format(yunFee));
                    yunRequestDTO.setMercId(mercInfo.getId() + "");
                    yunRequestDTO.setMer_type("oneYard");
                    yunRequestDTO.setMercNum(mercInfo.getMercNum() + "");
                    yunRequestDTO.setSaveType("5");
                    System.out.println(new Gson().toJson(yunRequestDTO));
                    updateInfo(new Gson().toJson(yunRequestDTO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_wechat:
                //修改微信
                try {
                    CollectSubmitRequestDTO wechatRequestDTO = new CollectSubmitRequestDTO();
                    wechatRequestDTO.setAgentNum(BaseApplication.get("user", ""));
                    DecimalFormat wechatdecimalFormat = new DecimalFormat("#.#####");
                    BigDecimal wechatFee = new BigDecimal(Double.valueOf(mTvWechat.getText().toString().trim()) / 100);
                    wechatRequestDTO.setWxFee(wechatdecimalFormat.format(wechatFee));
                    wechatRequestDTO.setMercId(mercInfo.getId() + "");
                    wechatRequestDTO.setMer_type("oneYard");
                    wechatRequestDTO.setMercNum(mercInfo.getMercNum() + "");
                    wechatRequestDTO.setSaveType("3");
                    System.out.println(new Gson().toJson(wechatRequestDTO));
                    updateInfo(new Gson().toJson(wechatRequestDTO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_sd:
                // Expands or collapses the swipe-fee card and turns the arrow to match; the
                // scan-pay card below works the same way.
                if (mSdItem.getVisibility() == View.VISIBLE) {
                    mSdItem.setVisibility(View.GONE);
                    mSdArrow.setImageResource(R.drawable.arrow_right_blue);
                } else {
                    mSdItem.setVisibility(View.VISIBLE);
                    mSdArrow.setImageResource(R.drawable.arrow_bottom_blue);
                }
                break;
            case R.id.rl_yd:
                if (mYdItem.getVisibility() == View.VISIBLE) {
                    mYdItem.setVisibility(View.GONE);
                    mYdArrow.setImageResource(R.drawable.arrow_right_blue);

                } else {
                    mYdItem.setVisibility(View.VISIBLE);
                    mYdArrow.setImageResource(R.drawable.arrow_bottom_blue);
                }
                break;
            case R.id.tv_qxlx:
                try {
                    // Loads the clearing types; processBusinessWork then opens
                    // showLiquidationTypeDialog with them.
                    requestData(SEARCH_QS_TYPE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_hdlx:
                // Loads the agent's events for mercType "oneYard" and shows them in an
                // ExbandFeeDialog. The loading dialog is shown before the try, so only the
                // callbacks dismiss it.
                getTipDialog().show();
                HashMap<String, String> main = new HashMap<>();
                main.put("agentNum", BaseApplication.get("num", ""));
                main.put("mercType", "oneYard");
                String json = new Gson().toJson(main);
                System.out.println(json);
                try {
                    OkGo.<String>post(URLManager.agentEventList)
                            .params("requestData", Des3Util.encode(json))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        LogUtils.d(s);
                                        JSONObject main = new JSONObject(s);
                                        String responseData = main.getString("responseData");
                                        String decode = Des3Util.decode(responseData);
                                        JSONObject object = new JSONObject(decode);
                                        if (object.getString("code").equals("0000")) {
                                            ExbandBean bean = new Gson().fromJson(decode, ExbandBean.class);
                                            ExbandFeeDialog dialog = new ExbandFeeDialog(getContext());
                                            // Cancelling clears the event and the credit, debit
                                            // and debit-cap fees. getFee sends mEventNum, so fees
                                            // picked under the old event are dropped.
                                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    mTvHdlx.setText("");
                                                    mEventNum = "";
                                                    mChildEventNum = "";
                                                    djk_fee = "";
                                                    jjk_fee = "";
                                                    jjk_top_fee = "";
                                                    mTvDjk.setText("");
                                                    mTvJjkTop.setText("");
                                                    mTvJjk.setText("");
                                                }
                                            });
                                            dialog.setTitle("活动类型");
                                            List<ExbandBean.ResponseBean> eventList = bean.getResponse();
                                            // An empty event list shows an error dialog and
                                            // returns before the dialog is shown, so the cancel
                                            // listener set above never runs.
                                            if (eventList.isEmpty()) {
                                                ErrorDialogUtil.showAlertDialog(getContext(), "未查询到活动类型");
                                                return;
                                            }
                                            dialog.setMessageListener(new ExbandFeeDialog.MessageListener() {
                                                @Override
                                                public void onItemChoiced(int parentPos, int childPos) {
                                                    // parentPos picks the event and childPos its child
                                                    // event. The label, both numbers and the cleared
                                                    // card fees follow the same rule as the cancel case.
                                                    huodongleixing = eventList.get(parentPos).getEventName() + "(" + eventList.get(parentPos).getEventChildList().get(childPos).getChildEventName() + ")";
                                                    mTvHdlx.setText(huodongleixing);
                                                    mEventNum = eventList.get(parentPos).getEventNum();
                                                    mChildEventNum = eventList.get(parentPos).getEventChildList().get(childPos).getChildEventNum();
                                                    djk_fee = "";
                                                    jjk_fee = "";
                                                    jjk_top_fee = "";
                                                    mTvDjk.setText("");
                                                    mTvJjkTop.setText("");
                                                    mTvJjk.setText("");
                                                }
                                            });
                                            dialog.setData(eventList);
                                            dialog.show();
                                        } else {
                                            ToastUtil.ToastShort(getContext(), object.getString("msg"));
                                        }
                                        LogUtils.d(decode);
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

                break;
            case R.id.tv_hybm:
                //行业编码
                try {
                    // Loads the industry list; processBusinessWork then opens
                    // showIndustryNumDialog with it.
                    requestData(INDUSTRY_NUM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_djk:
                //贷记卡费率
                if (TextUtils.isEmpty(mTvJjk.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(mTvJjkTop.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡封顶");
                    return;
                }
                try {
                    getFee("commonly", "3", mTvJjk.getText().toString().trim(), mTvJjkTop.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk:
                //借记卡费率
                try {
                    // Debit fee is first in the chain; getFee replaces the empty fee with "1" for
                    // this commonly/"1" case.
                    getFee("commonly", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk_top:
                //借记卡封顶
                if (TextUtils.isEmpty(mTvJjk.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                    return;
                }
                try {
                    getFee("commonly", "2", mTvJjk.getText().toString().trim(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_double:
                try {
                    // The double fee uses productType "wrnt" with dki "1"; showFeeDialog then
                    // fills only mTvDouble.
                    getFee("wrnt", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_alipay:
                // productType is stored in the field because getYdFee sends it and the dialog's
                // Yes callback reads it later to decide which fee view to fill.
                productType = "zfb_pay";
                getYdFee();
                break;
            case R.id.tv_thunder:
                productType = "yun_pay";
                getYdFee();
                break;
            case R.id.tv_wechat:
                productType = "wx_pay";
                getYdFee();
                break;
        }
    }

    /**
     * Posts agentNum and productType, encrypted, to fetch the fee options for one scan-pay type.
     * On code "0000" a FeeDialog lists movePayFee, and a pick writes to the matching static field
     * and view. A null or empty list shows a toast and no dialog; any other code shows msg.
     */
    private void getYdFee() {
        getTipDialog().show();
        HashMap<String, String> main = new HashMap<>();
        main.put("agentNum", BaseApplication.get("num", ""));
        main.put("productType", productType);
        String json = new Gson().toJson(main);
        LogUtils.d(json);
        try {
            OkGo.<String>post(URLManager.getAgentMovePayfeeList)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject main = new JSONObject(s);
                                String responseData = main.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                CollectYDBean collectYDBean = new Gson().fromJson(decode, CollectYDBean.class);
                                if (collectYDBean.getCode().equals("0000")) {
                                    CollectYDBean.ResponseBean response1 = collectYDBean.getResponse();
                                    FeeDialog feeDialog = new FeeDialog(getContext());
                                    feeDialog.setTitle("费率");
                                    if (response1.getMovePayFee() == null || response1.getMovePayFee().size() == 0) {
                                        ToastUtil.ToastShort(getContext(), "未查询到数据");
                                        return;
                                    }
                                    feeDialog.setData(response1.getMovePayFee());
                                    feeDialog.show();
                                    feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                        @Override
                                        public void No() {

                                        }

                                        @Override
                                        public void Yes(String item, int position) {
                                            switch (productType) {
                                                case "zfb_pay":
                                                    alipay_fee = item;
                                                    mTvAlipay.setText(item);
                                                    break;
                                                case "wx_pay":
                                                    wechat_fee = item;
                                                    mTvWechat.setText(item);
                                                    break;
                                                case "yun_pay":
                                                    thunder_fee = item;
                                                    mTvThunder.setText(item);
                                                    break;
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtil.ToastShort(getContext(), collectYDBean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                            getTipDialog().dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The String parameter type hides the int field type inside this method. This method has no
     * try block, so an exception from Des3Util.encode reaches the caller, where each call site
     * catches it. Example from tv_djk with debit fee "0.5" and cap "20": productType "commonly",
     * type "3", debitCardFee "0.5", debitProfitMax "20", plus agentNum, mercType and eventNum.
     */
    private void getFee(String type, final String dki, String fee, String topFee) throws Exception {
        getTipDialog().show();
        HashMap<String, String> main = new HashMap<>();
        main.put("productType", type);
        main.put("type", dki);
        main.put("agentNum", BaseApplication.get("user", ""));
        main.put("mercType","oneYard"); //类型 一扫码写死
        // For the debit-fee query (commonly, dki "1") the value "1" is sent in place of fee; every
        // other query sends the fee passed in, which callers may pass as "".
        if (TextUtils.equals("1", dki) && TextUtils.equals("commonly", type))
            main.put("debitCardFee", "1");
        else main.put("debitCardFee", fee); //借记卡费率
        main.put("debitProfitMax", topFee); //借记卡封顶
        main.put("eventNum",mEventNum);
        String json = new Gson().toJson(main);
        System.out.println(json);
        OkGo.<String>post(URLManager.mercAgentFeeList)
                .params("requestData", Des3Util.encode(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        try {
                            LogUtils.d(s);
                            JSONObject object = new JSONObject(s);
                            String responseData = object.getString("responseData");
                            String decode = Des3Util.decode(responseData);
                            LogUtils.d(decode);
                            JSONObject main = new JSONObject(decode);
                            String code = main.getString("code");
                            if (code.equals("0000")) {
                                // The decrypted JSON is handed on whole; showFeeDialog parses it
                                // again into NewFeeBean.
                                showFeeDialog(type, dki, decode);
                            } else {
                                ToastUtil.ToastShort(getContext(), main.getString("msg"));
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
    }

    /**
     * Builds the fee pick dialog from a decrypted mercAgentFeeList reply. The title comes from
     * productType and dki. The list shown is the debit fee list for dki "1", the debit cap list
     * for "2" and the credit fee list otherwise, so the "wrnt" query with dki "1" lists debit fee
     * values.
     */
    private void showFeeDialog(final String productType, final String dki, String responseData) {
        FeeDialog feeDialog = new FeeDialog(getContext());
        String feeType = "";
        if (productType.equals("wrnt")) {
            feeType = "双免费率";
        } else {
            switch (dki) {
                case "1":
                    feeType = "借记卡费率";
                    break;
                case "2":
                    feeType = "借记卡封顶";
                    break;
                case "3":
                    feeType = "贷记卡费率";
                    break;
            }
        }
        feeDialog.setTitle(feeType);
        NewFeeBean feeBean = new Gson().fromJson(responseData, NewFeeBean.class);
        if (feeBean.getCode().equals("0000")) {
            System.out.println(feeBean.getResponse().getT0Fee());
            List<String> feeList;
            if (dki.equals("1")) {
                feeList = feeBean.getResponse().getdebitCardFee();
            } else if (dki.equals("2")) {
                feeList = feeBean.getResponse().getDebitCardFixed();
            } else {
                feeList = feeBean.getResponse().getCreditCardFee();
            }
            // An empty or missing list shows a toast and no dialog; a list shorter than four
            // entries makes it call feeDialog.setHeight() first.
            if (feeList == null || feeList.isEmpty()) {
                ToastUtil.ToastShort(getContext(), "没有查询到数据");
                return;
            }
            if (feeList.size() < 4) feeDialog.setHeight();
            // The T0 fee is updated as soon as the debit-fee options arrive, before any pick. It
            // takes the response's T0 value when the clearing type is "T0" and "0" otherwise.
            if (dki.equals("1") && productType.equals("commonly")) {
                if (naturebusiness.equals("T0")) {
                    t0_fee = feeBean.getResponse().getT0Fee();
                    mTvT0.setText(t0_fee);
                } else {
                    t0_fee = "0";
                    mTvT0.setText("0");
                }
            }
            feeDialog.setData(feeList);
            feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                @Override
                public void No() {

                }

                @Override
                public void Yes(String item, int position) {
                    // For "commonly" the picks form a chain: a new debit fee clears the cap and
                    // credit fee, and a new cap clears the credit fee. tv_djk and tv_jjk_top send
                    // those earlier values in their queries. Any other product type writes the
                    // pick to the double fee, whatever the dki.
                    if (productType.equals("commonly")){
                        switch (dki){
                            case "1": //借记卡
                                jjk_fee = item;
                                jjk_top_fee = "";
                                djk_fee = "";
                                mTvJjk.setText(item);
                                mTvJjkTop.setText("");
                                mTvDjk.setText("");
                                break;
                            case "2": //借记卡封顶
                                jjk_top_fee = item;
                                djk_fee = "";
                                mTvJjkTop.setText(item);
                                mTvDjk.setText("");
                                break;
                            case "3": //贷记卡
                                djk_fee = item;
                                mTvDjk.setText(item);
                                break;
                        }
                    }else {
                        switch (dki) {
                            case "1":  //双免
                                double_fee = item;
                                mTvDouble.setText(item);
                                break;
                            case "2":
                                double_fee = item;
                                mTvDouble.setText(item);
                                break;
                            case "3":
                                double_fee = item;
                                mTvDouble.setText(item);
                                break;
                        }
                    }

                }
            });
            feeDialog.show();
        } else {
            ToastUtil.ToastShort(getContext(), feeBean.getMsg());
        }
    }

    /**
     * Builds the loading dialog once with the context at first use and returns the same instance
     * every time after that.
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
     * The setters only store values. onActivityCreated reads them once, so they must be called
     * before it runs. setNature and setMccName write static fields shared by all instances.
     */
    public void setPosList(List<BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList) {
        this.mercPosFeeList = mercPosFeeList;
    }

    public void setMoveList(List<BusinessDetailInfoBean.ResponseBean.MovePayListBean> movePayList) {
        this.movePayList = movePayList;
    }

    public void setNature(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }


    public void setMccName(String mcc_name) {
        mccName = mcc_name;
    }

    public void setInfo(BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo) {
        this.mercInfo = mercInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Grid adapter with a fixed count of 7. Every cell shows the same splash image in a square
     * half the screen width wide. getItem returns the position and every item id is 0.
     */
    public class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 7;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            ImageView iv_img;
            ImageView iv_delete;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // ViewHolder reuse: a new row is inflated and tagged only when convertView is null,
            // and recycled rows take their holder from the tag.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.photo_grid_item, null);
                holder = new ViewHolder();
                holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The size is recomputed on every getView call; on a screen 1080 px wide each image
            // becomes 540 by 540 px.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels / 2;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.width = screenWidth;
            lp.height = screenWidth;
            holder.iv_img.setLayoutParams(lp);
            holder.iv_img.setImageResource(R.drawable.splash);

            // Listeners are attached again on every call, so a recycled row's delete button acts
            // on that row's current holder. Confirming replaces the image with a placeholder
            // drawable; cancelling only closes the dialog.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                    builder.setTitle("删除照片");
                    builder.setMessage("确定要删除当前照片吗？");
                    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            holder.iv_img.setImageResource(R.drawable.bt_order2_bg);
                        }
                    }).show();
                }
            });

            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image opens PhotoActivity; no data is put into the intent.
                    startActivity(new Intent(getContext(), PhotoActivity.class));
                }
            });

            return convertView;
        }
    }

    /**
     * 网络请求
     *
     * @param type
     * @param str
     * @throws Exception
     */
    public void requestData(final int type, String... str) throws Exception {
        getTipDialog().show();
        switch (type) {
            case SEARCH_QS_TYPE:
                url = URLManager.settleType;
                LiquidationTypeRequestDTO requestDTO = new LiquidationTypeRequestDTO();
                // The settlement-type query asks for the list named "clear_type", wrapped in
                // BaseRequestBean.
                requestDTO.setType("clear_type");
                BaseRequestBean<LiquidationTypeRequestDTO> requestBean = new BaseRequestBean<>(requestDTO);
                jsonParamsString = new Gson().toJson(requestBean);
                break;
            case INDUSTRY_NUM:
                url = URLManager.mccList;
                break;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                getTipDialog().dismiss();
                LogUtils.d("result.............." + result.result);
                // A null or empty reply is ignored once the loading dialog is dismissed; a parse
                // error only prints its stack trace.
                if (result.result != null && !result.result.equals("")) {
                    try {
                        JSONObject object = new JSONObject(result.result);
                        Context context = getContext();
                        processBusinessWork(context, object, type, str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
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
     * 产品管理业务处理
     *
     * @param object
     * @param REQUEST_TYPE
     * @param str
     * @throws IOException
     * @throws JSONException
     */
    public void processBusinessWork(Context mContext, JSONObject object, int REQUEST_TYPE, String... str) throws IOException, JSONException {
        if (REQUEST_TYPE == SEARCH_QS_TYPE) {
            JSONArray jsonArray = object.getJSONObject("response").getJSONArray("list");
            String json = jsonArray.toString();
            responseDTOList = FastJsonUtils.getList(json, LiquidationTypeResponseDTO.class);
            showLiquidationTypeDialog(); // 显示清算类型dialog
        } else if (REQUEST_TYPE == INDUSTRY_NUM) {
            JSONArray jsonArray = object.getJSONObject("response").getJSONArray("list");
            String json = jsonArray.toString();
            industryDTOList = FastJsonUtils.getList(json, IndustryNumResponseDTO.class);
            showIndustryNumDialog();
        }


    }

    public void showIndustryNumDialog() {
        // Each opening starts from the full list: flag goes back to 0 and newChildList is emptied.
        // The "no data" view is shown only when industryDTOList is null or empty.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inf = getActivity().getLayoutInflater();
        View v = inf.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView lvCard = (ListView) v.findViewById(R.id.listView);
        final RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) v.findViewById(R.id.station_key_words);
        TextView search = (TextView) v.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) v.findViewById(R.id.no_order);
        if (newChildList == null) {
            newChildList = new ArrayList<IndustryNumResponseDTO>();
        } else {
            newChildList.clear();
        }
        if (null != industryDTOList && industryDTOList.size() != 0) {
            rl.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }

        //根据关键字进行查询
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword restores the full list. Any other keyword keeps the entries
                // whose getJylb contains it as a case-sensitive substring, sets flag to 1 and
                // shows the "no data" view on no match. The keyboard is hidden in both cases.
                if (station_key_words.getText().toString().equals("")) {
                    flag = 0;
                    cardStringAdapter.setDatas(industryDTOList);
                } else {
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<IndustryNumResponseDTO>();
                    } else {
                        newChildList.clear();
                    }
                    for (IndustryNumResponseDTO abnc : industryDTOList) {
                        if (abnc.getJylb().contains(station_key_words.getText().toString())) { //判断是否包含关键字
                            newChildList.add(abnc);
                        }
                    }
                    if (null != newChildList && newChildList.size() != 0) {
                        no_order.setVisibility(View.GONE);
                    } else {
                        no_order.setVisibility(View.VISIBLE);
                    }
                    cardStringAdapter.setDatas(newChildList);   //数据列表
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // The adapter is stored in the field as it is created. The search listener above runs only
        // on a later click, by which time this field holds the adapter.
        lvCard.setAdapter(cardStringAdapter = new CardStringAdapter(getContext(), null, null, industryDTOList, 3));
        lvCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flag tells which list the adapter is showing, so the position indexes the same
                // list the user saw. The pick sets the shown code-name label and mcc_cd, which the
                // swipe submit sends.
                if (flag == 1) {
                    mHangye = newChildList.get(position).getMcccode() + "-" + newChildList.get(position).getJylb();
                    mTvHybm.setText(mHangye);
                    mcc_cd = newChildList.get(position).getMcccode();
                } else {
                    mHangye = industryDTOList.get(position).getMcccode() + "-" + industryDTOList.get(position).getJylb();
                    mTvHybm.setText(mHangye);
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the clearing types in a NatureFeeDialog. A pick stores the type in naturebusiness and
     * clears the debit fee, debit cap and credit fee so they must be picked again. For "T0" the T0
     * fee is preset to "0.02" and otherwise to "0"; both branches make the T0 row visible.
     */
    public void showLiquidationTypeDialog() {
        NatureFeeDialog dialog = new NatureFeeDialog(getContext());
        dialog.setTitle("清算类型");
        dialog.setData(responseDTOList);
        dialog.setMessageListener(new NatureFeeDialog.MessageListener() {
            @Override
            public void No() {

            }

            @Override
            public void Yes(String value) {
                mValue = value;
                mTvQxlx.setText(mValue);
                mTvJjk.setText("");
                mTvDjk.setText("");
                mTvJjkTop.setText("");
                jjk_fee = "";
                jjk_top_fee = "";
                djk_fee = "";
                naturebusiness = value;
                if (naturebusiness.equals("T0")) {
                    ll_t0.setVisibility(View.VISIBLE);
                    mTvT0.setText("0.02");
                    t0_fee = "0.02";
                } else {
                    ll_t0.setVisibility(View.VISIBLE);
                    mTvT0.setText("0");
                    t0_fee = "0";
                }
            }
        });
        dialog.show();
    }


}
