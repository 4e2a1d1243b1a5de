/*
 * Collects the acquiring-payment settings for a merchant: industry code, liquidation type,
 * activity type and a chain of card fee rates, each picked from a dialog that a server request
 * fills. Liquidation types and industry codes go through requestData, which posts via XutilsHttp
 * and passes the parsed reply to processBusinessWork to open the matching dialog. Activity types
 * and fees are posted with OkGo as a Des3Util-encoded requestData parameter, and the decoded reply
 * opens a dialog only on code "0000". Selections live in public static fields, so initView
 * restores them each time the screen opens, and submit copies the fee texts back and sets isADD.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.CardStringAdapter;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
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
 * 收单支付
 */
public class CollectSDActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.tv_category_type)
    TextView mTvCategoryType;
    @BindView(R.id.category_type)
    TextView mCategoryType;
    @BindView(R.id.rela_category_type)
    RelativeLayout mRelaCategoryType;
    @BindView(R.id.tv_liquidation_type)
    TextView mTvLiquidationType;
    @BindView(R.id.liquidation_type)
    TextView mLiquidationType;
    @BindView(R.id.rl_qingsuan)
    RelativeLayout mRlQingsuan;
    @BindView(R.id.ll_qianyue_content)
    LinearLayout mLlQianyueContent;
    @BindView(R.id.industry_number)
    TextView mIndustryNumber;
    @BindView(R.id.ll_feilv)
    LinearLayout mLlFeilv;
    @BindView(R.id.tv_daijika)
    TextView mDebitCardsFees;
    @BindView(R.id.tv_b_type)
    TextView mRelaHuodongType;
    @BindView(R.id.rela_b_type)
    RelativeLayout mRelaBType;
    @BindView(R.id.rl_fujiafei)
    RelativeLayout mRlFujiafei;
    //行业编码
    @BindView(R.id.et_industry_number)
    TextView mEtIndustryNumber;
    @BindView(R.id.rela_industry_number)
    RelativeLayout mRelaIndustryNumber;
    @BindView(R.id.tv_fujiafei)
    TextView mFujiafei;
    @BindView(R.id.et_fujiefei)
    EditText mEtFujiefei;
    @BindView(R.id.debit_card_fees)
    TextView mDebitCardFees;
    @BindView(R.id.tv_jjk)
    TextView tv_jjk;
    @BindView(R.id.double_rl_t0)
    RelativeLayout mDoubleRlT0;
    @BindView(R.id.tv_jjk_top)
    TextView tv_jjk_top;
    @BindView(R.id.tv_djk)
    TextView tv_djk;
    @BindView(R.id.double_use_cost)
    TextView mDoubleUseCost;
    @BindView(R.id.et_double_jiejika_top)
    TextView mEtDoubleJiejikaTop;
    @BindView(R.id.et_double_daijika)
    TextView mEtDoubleDaijika;
    @BindView(R.id.double_jiejika)
    TextView mDoubleJiejika;

    @BindView(R.id.view_daij)
    View mViewDaij;
    //自然业务
    public static String naturebusiness = "";
    //T0费率
    public static String mT0Fee = "";
    //清算类型
    public static String mValue = "";
    //活动类型
    public static String mHuodong = "";
    /**
     * mHuodongType and mChildEventNum both receive the chosen child event number in the
     * activity-type dialog, and that dialog's cancel listener clears both.
     */
    public static String mHuodongType = "";
    public static String mChildEventNum = "";
    /**
     * Holds only the mcccode part of the chosen industry; it is set together with mHangye by the
     * industry dialog.
     */
    public static String mcc_cd = "";//行业类型
    /**
     * Parent event number of the chosen activity. getFee sends it as eventNum, so an empty string
     * goes out until an activity is picked.
     */
    public static String mEventNum = "";
    /**
     * Display text of the chosen industry, built as mcccode + "-" + jylb: code "X1" with name "Y"
     * gives "X1-Y". initView puts it back into the industry field.
     */
    public static String mHangye = "";
    /**
     * These four fee strings are written only by the submit button, after every check passes, and
     * initView shows them again on the next opening.
     */
    public static String djk_fee = "";
    public static String jjk_fee = "";
    public static String double_fee = "";
    public static String jjk_fee_top = "";
    /**
     * Set to true only on a successful submit, just before finish. Nothing in this class sets it
     * back to false.
     */
    public static boolean isADD;
    /**
     * Request codes passed to requestData and processBusinessWork. They choose the endpoint and
     * the parsing branch.
     */
    private static final int INDUSTRY_NUM = 11;
    private static final int SEARCH_QS_TYPE = 10;
    //请求链接
    private String url;
    /**
     * Body posted by requestData. Only the SEARCH_QS_TYPE branch assigns it, so an INDUSTRY_NUM
     * request posts whatever the field holds at that moment, which is null before any liquidation
     * request.
     */
    private String jsonParamsString;
    //清算类型
    private List<LiquidationTypeResponseDTO> responseDTOList;
    //行业类型
    private List<IndustryNumResponseDTO> industryDTOList;
    /**
     * Filtered industry list shown after a non-empty search. It is reused and emptied each time
     * the industry dialog opens or a search runs.
     */
    private List<IndustryNumResponseDTO> newChildList;
    /**
     * 0 while the industry dialog shows industryDTOList, 1 while it shows newChildList. The item
     * click reads it so that it indexes the same list the adapter displays.
     */
    private int flag;
    /**
     * Recreated every time the industry dialog opens, with the full industryDTOList as its data.
     */
    private CardStringAdapter cardStringAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_sd);
        // Binding must come before initView, which writes straight into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // Fills each view from the static fields, so values chosen before leaving the screen
        // reappear when it opens again.
        mTopTitle.setText("收单支付");
        mTvLiquidationType.setText(mValue);//清算类型
        mEtIndustryNumber.setText(mHangye);
        mRelaHuodongType.setText(mHuodong);
        tv_djk.setText(djk_fee);
        tv_jjk_top.setText(jjk_fee_top);
        tv_jjk.setText(jjk_fee);
        mEtDoubleDaijika.setText(double_fee);
        // With no stored T0 fee the text defaults to 0.02. The liquidation dialog and the
        // debit-rate reply overwrite mT0Fee later.
        if (TextUtils.isEmpty(mT0Fee)){
            mDoubleUseCost.setText("0.02");
        }else {
            mDoubleUseCost.setText(mT0Fee);
        }

        // The T0 row is hidden only when a liquidation type other than "T0" is stored. An empty
        // value, meaning nothing chosen yet, keeps it visible.
        if (TextUtils.isEmpty(naturebusiness)) {
            mDoubleRlT0.setVisibility(View.VISIBLE);
        } else {
            if (naturebusiness.equals("T0")) {
                mDoubleRlT0.setVisibility(View.VISIBLE);
            } else {
                mDoubleRlT0.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestData(final int type, final String... strings) throws Exception {
        // The tip dialog shown here is dismissed in both the success and the failure callback.
        getTipDialog().show();
        // SEARCH_QS_TYPE builds a request of type clear_type for settleType. INDUSTRY_NUM only
        // switches the url to mccList.
        if (type == SEARCH_QS_TYPE) {
            url = URLManager.settleType;
            LiquidationTypeRequestDTO settleType = new LiquidationTypeRequestDTO();
            settleType.setType("clear_type");
            BaseRequestBean baseRequestBean = new BaseRequestBean(settleType);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBean);
        } else if (type == INDUSTRY_NUM) {
            url = URLManager.mccList;
        }
        RequestParams params = new RequestParams();
        // The body goes as a single requestData form field, with the login token from
        // BaseApplication in the userToken header.
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {

                getTipDialog().dismiss();
                LogUtils.d("result.............." + result.result);
                // A null or empty reply is dropped without a message once the tip dialog is
                // closed. Parse errors from JSONObject or processBusinessWork are only printed, so
                // no dialog opens.
                if (result.result != null) {
                    if (!result.result.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.result);
                            // type is passed on so processBusinessWork picks the same branch that
                            // chose the url.
                            processBusinessWork(mContext, jsonObject, type, strings);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                AppLog.e(TAG, msg);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    @Override
    public void processBusinessWork(Activity context, JSONObject jsonObject, int type, String... strings) throws IOException, JSONException {
        // Both branches read response.list from the reply. getJSONObject and getJSONArray throw
        // JSONException when a key is absent, and requestData's onSuccess catches it.
        if (type == SEARCH_QS_TYPE) {
            JSONObject response = jsonObject.getJSONObject("response");
            JSONArray list = response.getJSONArray("list");
            // Each request replaces responseDTOList before showLiquidationTypeDialog reads it.
            responseDTOList = FastJsonUtils.getList(list.toString(), LiquidationTypeResponseDTO.class);
            showLiquidationTypeDialog();
        } else if (type == INDUSTRY_NUM) {
            JSONObject response = jsonObject.getJSONObject("response");
            JSONArray list = response.getJSONArray("list");
            industryDTOList = FastJsonUtils.getList(list.toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();

        }
    }

    public void showIndustryNumDialog() {
        // Each opening starts in full-list mode, so a search from an earlier opening cannot change
        // which list an item click indexes.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        ListView mListView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout mRelative = view.findViewById(R.id.relative);
        final EditText station_key_words = view.findViewById(R.id.station_key_words);
        TextView mSearch = view.findViewById(R.id.search);
        LinearLayout no_order = view.findViewById(R.id.no_order);
        // newChildList is emptied so no entries from an earlier search carry over into this
        // opening.
        if (newChildList == null) {
            newChildList = new ArrayList<>();
        } else {
            newChildList.clear();
        }
        // With no industries the search-and-list area is hidden and the no_order view is shown
        // instead.
        if (industryDTOList == null || industryDTOList.size() == 0) {
            mRelative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            mRelative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword restores the full list and sets flag to 0. Any other keyword
                // sets flag to 1 and refills newChildList.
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
                    //循环遍历模糊搜索是否包含这个关键字
                    for (IndustryNumResponseDTO station : industryDTOList) {
                        // Matching is a plain, case-sensitive substring test with String.contains:
                        // keyword "ab" matches jylb "xaby" but not "aXb". The keyword text is read
                        // again for each entry.
                        if (station.getJylb().contains(station_key_words.getText().toString())) {
                            newChildList.add(station);
                        }
                    }
                    // no_order is shown only when the search found nothing; otherwise it is
                    // hidden.
                    if (newChildList == null || newChildList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    cardStringAdapter.setDatas(newChildList);
                }
                // The soft keyboard is hidden after every search, whether the keyword was empty or
                // not.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // The search listener above reads cardStringAdapter only when clicked, and by then this
        // line has set it to the new adapter.
        cardStringAdapter = new CardStringAdapter(this, null, null, industryDTOList, 3);
        mListView.setAdapter(cardStringAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the list currently in the adapter, so flag 1 reads
                // newChildList and flag 0 reads industryDTOList. mcc_cd keeps only the code, while
                // mHangye keeps the code and the name.
                if (flag == 1) {
                    mHangye = newChildList.get(position).getMcccode() + "-" + newChildList.get(position).getJylb();
                    mEtIndustryNumber.setText(mHangye);
                    mcc_cd = newChildList.get(position).getMcccode();
                } else {
                    mHangye = industryDTOList.get(position).getMcccode() + "-" + industryDTOList.get(position).getJylb();
                    mEtIndustryNumber.setText(mHangye);
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a NatureFeeDialog over responseDTOList. The chosen value is stored as both mValue and
     * naturebusiness.
     */
    public void showLiquidationTypeDialog() {
        NatureFeeDialog natureFeeDialog = new NatureFeeDialog(mContext);
        natureFeeDialog.setTitle("清算类型");
        natureFeeDialog.setData(responseDTOList);
        natureFeeDialog.setMessageListener(new NatureFeeDialog.MessageListener() {
            @Override
            public void Yes(String value) {
                mValue = value;
                mTvLiquidationType.setText(mValue);
                naturebusiness = mValue;
                // Choosing T0 stores a T0 fee of 0.02 and shows the T0 row. Any other value hides
                // the row and stores 0. The mDoubleUseCost text is not changed here, only by the
                // next initView or debit-rate reply.
                if (naturebusiness.equals("T0")) {
                    mT0Fee = "0.02";
                    mDoubleRlT0.setVisibility(View.VISIBLE);
                } else {
                    mDoubleRlT0.setVisibility(View.GONE);
                    mT0Fee = "0";
                }
            }

            @Override
            public void No() {

            }
        });
        natureFeeDialog.show();

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }


    /**
     * One handler for every clickable view. The switch routes each click to a request, a dialog or
     * the submit checks.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.rela_category_type, R.id.rl_qingsuan, R.id.bt_submit, R.id.rela_industry_number, R.id.rela_b_type, R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_djk, R.id.et_double_daijika})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qingsuan:
                try {
                    requestData(SEARCH_QS_TYPE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_submit:
                // Submit checks six fields in a fixed order and stops at the first empty one with
                // a toast. Only when all are filled are the fee texts copied into the static
                // fields.
                if (mEtIndustryNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择行业编码");
                    return;
                }
                if (mTvLiquidationType.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择清算类型");
                    return;
                }
                if (tv_jjk.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择借记卡费率");
                    return;
                }
                if (tv_jjk_top.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择借记卡封顶");
                    return;
                }
                if (tv_djk.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择贷记卡费率");
                    return;
                }
                if (mEtDoubleDaijika.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择双免费率");
                    return;
                }
                // Industry, liquidation and activity are already stored in static fields by their
                // dialogs, so only the fee texts are copied here.
                djk_fee = tv_djk.getText().toString();
                jjk_fee_top = tv_jjk_top.getText().toString();
                jjk_fee = tv_jjk.getText().toString();
                double_fee = mEtDoubleDaijika.getText().toString();
                isADD = true;
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.rela_industry_number:
                try {
                    requestData(INDUSTRY_NUM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //活动类型
            case R.id.rela_b_type:
                // Activity types are queried with the agent number stored under "num" and mercType
                // oneYard. The JSON body is Des3Util-encoded into the requestData parameter.
                getTipDialog().show();

                //查询活动类型
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("agentNum", BaseApplication.get("num", ""));
                stringMap.put("mercType", "oneYard");
                Gson gson = new Gson();
                String requestData = gson.toJson(stringMap);
                System.out.println(requestData);
                try {
                    String parameter = Des3Util.encode(requestData);
                    OkGo.post(URLManager.agentEventList)
                            .params("requestData", parameter)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        LogUtils.d(s);
                                        JSONObject jsonObject = new JSONObject(s);
                                        // The reply's responseData field is decoded with Des3Util
                                        // before its code is read. Only "0000" builds the dialog;
                                        // any other code shows the server's msg as a toast.
                                        String data = Des3Util.decode(jsonObject.getString("responseData"));
                                        JSONObject object1 = new JSONObject(data);
                                        if (object1.getString("code").equals("0000")) {
                                            ExbandBean mExbandBean = new Gson().fromJson(data, ExbandBean.class);
                                            ExbandFeeDialog feeDialog = new ExbandFeeDialog(mContext);
                                            // Cancelling the activity dialog clears the activity
                                            // fields and the three card fees. The fees are emptied
                                            // because getFee sends the activity's eventNum.
                                            feeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    mRelaHuodongType.setText("");
                                                    mHuodong = "";
                                                    mEventNum = "";
                                                    mChildEventNum = "";
                                                    mHuodongType = "";
                                                    tv_djk.setText("");
                                                    tv_jjk_top.setText("");
                                                    tv_jjk.setText("");
                                                }
                                            });
                                            feeDialog.setTitle("活动类型");
                                            List<ExbandBean.ResponseBean> response1 = mExbandBean.getResponse();
                                            // An empty or missing activity list shows an error
                                            // dialog and returns before the fee dialog is shown.
                                            if (response1 == null || response1.isEmpty()) {
                                                ErrorDialogUtil.showAlertDialog(mContext, "未查询到活动类型");
                                                return;
                                            }
                                            feeDialog.setMessageListener(new ExbandFeeDialog.MessageListener() {
                                                @Override
                                                public void onItemChoiced(int parentPosition, int posostion) {
                                                    // The label is the parent name with the child name
                                                    // in brackets: event "A" with child "B" gives
                                                    // "A(B)". The three card fees are emptied so they
                                                    // are fetched again for the new eventNum.
                                                    mHuodong = response1.get(parentPosition).getEventName() + "(" + response1.get(parentPosition).getEventChildList().get(posostion).getChildEventName() + ")";
                                                    mRelaHuodongType.setText(mHuodong);
                                                    mHuodongType = response1.get(parentPosition).getEventChildList().get(posostion).getChildEventNum();
                                                    mEventNum = response1.get(parentPosition).getEventNum();
                                                    mChildEventNum = response1.get(parentPosition).getEventChildList().get(posostion).getChildEventNum();
                                                    tv_djk.setText("");
                                                    tv_jjk_top.setText("");
                                                    tv_jjk.setText("");

                                                }
                                            });
                                            feeDialog.setData(response1);
                                            feeDialog.show();
                                        } else {
                                            ToastUtil.ToastShort(mContext, object1.getString("msg"));
                                        }
                                        LogUtils.d(data);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // On a failed request the tip dialog is closed and a generic
                                    // server-error toast is shown.
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext, "服务器异常");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.tv_jjk:
                // The fee chain is enforced here. A debit rate needs a liquidation type, a cap
                // needs a debit rate, and a credit rate needs both. Each step sends type 1, 2 or 3
                // to getFee with the earlier selections.
                if (TextUtils.isEmpty(mTvLiquidationType.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先选择清算类型");
                    break;
                }
                try {
                    getFee("commonly", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk_top:
                if (TextUtils.isEmpty(tv_jjk.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先选择借记卡费率");
                    break;
                }
                try {
                    // The cap request sends the chosen debit rate as debitCardFee, with no cap
                    // yet.
                    getFee("commonly", "2", tv_jjk.getText().toString().trim(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_djk:
                if (TextUtils.isEmpty(tv_jjk.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先选择借记卡费率");
                    break;
                }
                if (TextUtils.isEmpty(tv_jjk_top.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先选择借记卡封顶");
                    break;
                }
                try {
                    // The credit-rate request sends both the chosen debit rate and the chosen cap.
                    getFee("commonly", "3", tv_jjk.getText().toString().trim(), tv_jjk_top.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.et_double_daijika:
                try {
                    // The double fee uses productType wrnt with type 1 and needs no earlier
                    // selection.
                    getFee("wrnt", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Posts a fee query to mercAgentFeeList and, on a "0000" reply, passes the decoded JSON to
     * showFeeDialog. productType and type are kept final so the callback can use them to pick the
     * title, the list and the target view.
     */
    private void getFee(String productType, final String type, String debitCardFee, final String debitProfitMax) throws Exception {
        getTipDialog().show();

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("productType", productType);
        stringMap.put("type", type);
        stringMap.put("agentNum", BaseApplication.get("num", ""));
        stringMap.put("mercType", "oneYard");
        //如果type=1&&productType=commonly，debitCardFee传1,其他传debitCardFee
        if (TextUtils.equals("1", type) && TextUtils.equals("commonly", productType)) {
            stringMap.put("debitCardFee", "1");
        } else {
            stringMap.put("debitCardFee", debitCardFee);
        }
        stringMap.put("debitProfitMax", debitProfitMax);
        stringMap.put("isUpMerc", "false");
        // The activity chosen earlier, or an empty string if none was chosen.
        stringMap.put("eventNum", mEventNum);
        Gson gson = new Gson();
        String requestData = gson.toJson(stringMap);
        System.out.println(requestData);
        String parameter = Des3Util.encode(requestData);
        OkGo.post(URLManager.mercAgentFeeList)
                .params("requestData", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        try {
                            LogUtils.d(s);
                            JSONObject jsonObject = new JSONObject(s);
                            // As with activity types, the reply's responseData is Des3Util-decoded
                            // and then parsed again to read code and msg.
                            String data = Des3Util.decode(jsonObject.getString("responseData"));
                            LogUtils.d(data);
                            JSONObject object = new JSONObject(data);
                            if (object.getString("code").equals("0000")) {
                                showFeeDialog(productType, type, data);
                            } else {
                                ToastUtil.ToastShort(mContext, object.getString("msg"));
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
                        showErr(getTipDialog());
                    }
                });
    }

    /**
     * string is the decoded reply JSON; it is parsed again here into NewFeeBean.
     */
    private void showFeeDialog(final String productType, final String type, String string) {
        final FeeDialog feeDialog = new FeeDialog(mContext);
        String tipTitle = "";
        // wrnt always gets the double-fee title. For commonly, type 1, 2 or 3 picks the title, and
        // any other type leaves it empty.
        if (productType.equals("wrnt")) {
            tipTitle = "双免费率";
        } else {
            switch (type) {
                case "1":
                    tipTitle = "借记卡费率";
                    break;
                case "2":
                    tipTitle = "借记卡封顶";
                    break;
                case "3":
                    tipTitle = "贷记卡费率";
                    break;
            }
        }
        feeDialog.setTitle(tipTitle);

        NewFeeBean newFeeBean = new Gson().fromJson(string, NewFeeBean.class);
        if (newFeeBean.getCode().equals("0000")) {
            List<String> response = null;
            // Type 1 reads the debitCardFee list, 2 the DebitCardFixed list, and any other type
            // the CreditCardFee list. The only wrnt call uses type 1, so it reads the debitCardFee
            // list too.
            if (type.equals("1")) {
                response = newFeeBean.getResponse().getdebitCardFee();
            } else if (type.equals("2")) {
                response = newFeeBean.getResponse().getDebitCardFixed();
            } else {
                response = newFeeBean.getResponse().getCreditCardFee();
            }

            final List<String> data = response;
            if (data == null || data.isEmpty()) {
                ToastUtil.ToastShort(mContext, "没有查询到数据");
                return;
            }
            // Lists with fewer than four entries call setHeight on the dialog before it is shown.
            if (data.size() < 4) {
                feeDialog.setHeight();
            }
            //这里显示t0费率
            if (type.equals("1") && productType.equals("commonly")){
                mDoubleUseCost.setText(newFeeBean.getResponse().getT0Fee());
                mT0Fee = newFeeBean.getResponse().getT0Fee();
            }
            feeDialog.setData(data);
            feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                @Override
                public void Yes(String value, int pos) {

                    // A pick clears every later step of its own chain: a new debit rate empties
                    // the cap and the credit rate, and a new cap empties the credit rate. The wrnt
                    // branch follows the same pattern on the double-fee views.
                    if (productType.equals("commonly")) {
                        switch (type) {
                            case "1":
                                tv_jjk.setText(value);
                                tv_djk.setText("");
                                tv_jjk_top.setText("");
                                break;
                            case "2":
                                tv_jjk_top.setText(value);
                                tv_djk.setText("");
                                break;
                            case "3":
                                tv_djk.setText(value);
                                break;
                        }

                    } else {
                        switch (type) {
                            case "1":
                                mEtDoubleDaijika.setText(value);
                                mEtDoubleJiejikaTop.setText("");
                                mDoubleJiejika.setText("");
                                break;
                            case "2":
                                mEtDoubleJiejikaTop.setText(value);
                                mDoubleJiejika.setText("");
                                break;
                            case "3":
                                mDoubleJiejika.setText(value);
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
            ToastUtil.ToastShort(mContext, newFeeBean.getMsg());
        }

    }
}
