/*
 * Shows the logged-in agent's profile in a set of text fields. onCreate inflates the layout,
 * injects the annotated fields through xUtils ViewUtils, adds the activity to
 * BaseApplication.activityList and calls initView. initView shows the tip dialog and posts the
 * stored user number and token to URLManager.agentInfo. A successful reply is passed with its
 * request type to BaseActivity's handleResponse, and processBusinessWork is the override here that
 * turns the JSON into field text, decoding the ID, phone and card values with Des3Util before
 * showing them.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.PersonalInfoEntity;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInforActivity extends BaseActivity {


    @ViewInject(R.id.top_title)
    TextView topTitle;

    @ViewInject(R.id.et_business_reg_number)//代理商编号
    EditText et_business_reg_number;

    @ViewInject(R.id.et_business_reg_name) //代理商名称
    EditText et_business_reg_name;

    @ViewInject(R.id.et_business_registration_number)//营业执照编号
    EditText et_business_registration_number;

    @ViewInject(R.id.et_reg_addr)//注册地址
    EditText et_reg_addr;

    @ViewInject(R.id.et_business_address) //营业地址
    EditText et_business_address;

    @ViewInject(R.id.et_legal_person)//法人姓名
    EditText et_legal_person;

    @ViewInject(R.id.et_corporate_identification_number)//法人身份证号
    EditText et_corporate_identification_number;

    @ViewInject(R.id.et_contact_number)//联系电话
    EditText et_contact_number;

    @ViewInject(R.id.et_bank_account)//结算账号
    EditText et_bank_account;

    @ViewInject(R.id.et_bank_card_number)//结算卡号
    EditText et_bank_card_number;

    @ViewInject(R.id.tv_head_bank)//开户总行
    TextView tv_head_bank;
    @ViewInject(R.id.tv_branch_bank)//开户支行
    TextView tv_branch_bank;
    @ViewInject(R.id.bank_provinces_and_city)//开户省市
    TextView bank_provinces_and_city;

    /**
     * Holds the last parsed profile; each processBusinessWork call replaces it, and only that
     * method reads it.
     */
    private PersonalInfoEntity personalInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_infor);
        // mContext has to be set before the request starts, because the callbacks use it for
        // handleResponse and for toasts.
        mContext = this;
        // Injection must come before topTitle.setText, since the annotated fields stay null until
        // ViewUtils.inject fills them.
        ViewUtils.inject(this);
        // Added here and removed in onDestroy, so the application-wide list refers to this
        // activity for its whole lifetime.
        BaseApplication.activityList.add(this);
        topTitle.setText("个人信息");
       initView();
    }


    @Override
    public void initView() {
        // The dialog is shown before the request, and each of the two callbacks dismisses it.
        getTipDialog().show();
        try {
            // Type 0 is forwarded unchanged to handleResponse as the request code.
            requestData(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(final int type, String... s) throws IOException {
        String agentInfo = URLManager.agentInfo;
        RequestParams params = new RequestParams();
        // agentNum is the value stored under "user", or an empty string when nothing is stored.
        params.addBodyParameter("agentNum",BaseApplication.get("user",""));
        params.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.post(params, agentInfo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                getTipDialog().dismiss();
                handleResponse(mContext, arg0, type);
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                AppLog.i(TAG, arg1);
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int requestCode, String... s) throws IOException, JSONException {

        // Only the nested "response" object is mapped. If that object is missing, getJSONObject
        // throws a JSONException, which leaves this method.
        JSONObject jsonObject = response.getJSONObject("response");
        String s1 = jsonObject.toString();

        // The object is turned back into a string and parsed with FastJsonUtils to map its keys
        // onto PersonalInfoEntity.
        personalInfoEntity = FastJsonUtils.getBean(s1, PersonalInfoEntity.class);


            et_business_reg_number.setText(personalInfoEntity.getAgentNum());//代理商编号

            et_business_reg_name.setText(personalInfoEntity.getAgentName());//代理商名称

        // Registration number, registration address and business address show the placeholder "暂无"
        // when their value is null or empty; the other fields have no placeholder.
        String taxCertId = personalInfoEntity.getTaxCertId();
        et_business_registration_number.setText(TextUtils.isEmpty(taxCertId)?"暂无":taxCertId);//营业执照编号

        String registAddress = personalInfoEntity.getRegistAddress();
        et_reg_addr.setText(TextUtils.isEmpty(registAddress)?"暂无":registAddress);//注册地址

        String businessAddress = personalInfoEntity.getBusinessAddress();
        et_business_address.setText(TextUtils.isEmpty(businessAddress)?"暂无":businessAddress);//营业地址
        //法人姓名
        try {
            // If hideCardNo throws on the name, the name is shown unchanged instead.
            et_legal_person.setText(HideNumberUtil.hideCardNo(1, 0, personalInfoEntity.getCorporationName()));
        } catch (Exception e) {
            e.printStackTrace();
            et_legal_person.setText(personalInfoEntity.getCorporationName());
        }
        //法人身份证号
        try {
            // The ID number is decoded with Des3Util and then passed to hideCardNo with 6 and 4.
            // If either step throws, the field keeps its previous text.
            String decode = Des3Util.decode(personalInfoEntity.getCrpIdNo());
            et_corporate_identification_number.setText(HideNumberUtil.hideCardNo(6, 4,decode ));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {//联系电话
            // Same decode-then-hideCardNo flow, here with 0 and 4; a failure leaves the field
            // unchanged.
            String decode = Des3Util.decode(personalInfoEntity.getPersonPhone());
            et_contact_number.setText(HideNumberUtil.hideCardNo(0, 4,decode));
        } catch (Exception e) {
            e.printStackTrace();
        }

            // Unlike the legal-person name, this call has no try block, so an exception here
            // leaves processBusinessWork and the fields below are not filled.
            et_bank_account.setText(HideNumberUtil.hideCardNo(1, 0, personalInfoEntity.getSettlementname()));//结算账号

            try {//结算卡号

                // The card number is decoded and passed to hideCardNo with 6 and 4, like the ID
                // number.
                String decode = Des3Util.decode(personalInfoEntity.getClrMerc());
                et_bank_card_number.setText(HideNumberUtil.hideCardNo(6, 4,decode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_head_bank.setText(personalInfoEntity.getHeadquartersbank());//开户总行

        // Province and city are joined directly, with no separator.
        bank_provinces_and_city.setText(personalInfoEntity.getBankpro()+personalInfoEntity.getBankcity());//开户地址



    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The removal is wrapped so that a failure there cannot interrupt destruction.
            BaseApplication.activityList.remove(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A click on the view with this resource id closes the activity.
     */
    @OnClick(2131231717)
    public void onclick(View view){
        finish();
    }

    @Override
    public boolean filter() {
        return true;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
