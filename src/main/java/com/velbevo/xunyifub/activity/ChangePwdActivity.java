/*
 * Lets the user change their password by entering the old password, a new one and a confirmation.
 * The submit button reaches onViewClicked, which runs filter and, if every check passes, calls
 * requestData. requestData sends both passwords, passed through Des3Util.encode, together with the
 * stored agent number as a multipart OkGo POST, with the userToken header. A reply that parses as
 * JSON goes to handleData, which on code "0000" clears the stored login flag, raises
 * MainActivity.passwordChanged and closes the screen. The activity joins
 * BaseApplication.activityList in onCreate and leaves it in onDestroy.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.MainActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.UpdatePwdCodeDTO;
import com.velbevo.xunyifub.entity.UpdatePwdRequestDTO;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity {


    /**
     * The view fields are filled by ChangePwdActivity_ViewBinding when ButterKnife.bind runs, and
     * set back to null by its unbind.
     */
    TextView mTopTitle;
    EditText mOldPwb;
    EditText mNewPwb;
    EditText mConfirm;
    Button mBtSubmit;
    ImageView mTopBackTv;
    LinearLayout mTopBackBtn;
    ImageView mTopRightBtn;
    TextView mTopRightTv;
    Toolbar mToolbar;
    private String TAG = getClass().getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Binding looks views up by id in the window's decor view, so it must follow
        // setContentView; mTopTitle is only non-null after this call.
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        // Adds this screen to the shared activity list; onDestroy removes it again, so the list
        // holds it only while it is alive.
        BaseApplication.activityList.add(this);
        mTopTitle.setText("修改密码");

    }

    @Override
    public void requestData(int eventCode, String... event) throws IOException {

        // The progress dialog stays up until onSuccess or onError dismisses it.
        getTipDialog().show();
        String url = URLManager.changePassword;
        UpdatePwdRequestDTO requestDTO = new UpdatePwdRequestDTO();
        // The agent number comes from the stored "username" value, or "" when none is stored.
        requestDTO.setAgentNum(BaseApplication.get("username", ""));
        // If encoding throws, the exception is only printed and the old-password field stays
        // unset, but the request is still built and sent.
        try {
            requestDTO.setoPassWord(Des3Util.encode(mOldPwb.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            requestDTO.setnPassWord(Des3Util.encode(mNewPwb.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request DTO is nested inside the code DTO, and Gson turns the whole wrapper into the
        // JSON string sent as the "requestData" form field.
        UpdatePwdCodeDTO codeDTO = new UpdatePwdCodeDTO();
        codeDTO.setRequest(requestDTO);
        Gson gson = new Gson();
        String json1 = gson.toJson(codeDTO);

        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", json1);
        params.addHeader("userToken", BaseApplication.getToken());

        // This OkGo request is the one actually executed: a multipart POST carrying the same JSON
        // and the token header.
        PostRequest okGoRequest = OkGo.post(url).isMultipart(true).params("requestData", json1).headers("userToken", BaseApplication.getToken());
        okGoRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                System.out.println(s);
                // A reply that isn't valid JSON, or has no "code" or "msg" key, is only printed;
                // the dialog is already dismissed and no toast appears.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    handleData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });

    }


    /**
     * Checks run in order and stop at the first failure: each trimmed field must be non-empty,
     * then the raw confirm and new texts must match exactly, then confirm may not be "123456".
     * Example: new "abc " with confirm "abc" passes the empty checks but fails the match and shows
     * "密码不一致".
     */
    @Override
    public boolean filter() {
        String oldPwb=mOldPwb.getText().toString().trim();
        String newPwb=mNewPwb.getText().toString().trim();
        String confirm=mConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwb)) {
            ToastUtil.ToastShort(mContext, "原密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(newPwb)) {
            ToastUtil.ToastShort(mContext, "新密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(confirm)) {
            ToastUtil.ToastShort(mContext, "请确认密码");
            return false;
        } else if (!mConfirm.getText().toString().equals(mNewPwb.getText().toString())){
            ToastUtil.ToastShort(mContext, "密码不一致");
            return false;
        }else if (mConfirm.getText().toString().equals("123456")){
            ToastUtil.ToastShort(mContext, "密码不能为123456");
            return false;
        }
        return true;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObjectData, int handler_api, String... data) throws IOException, JSONException {

    }


    /**
     * A code other than "0000" shows the server's "msg" text and leaves the screen open. getString
     * throws JSONException on a missing key, which the caller in onSuccess catches.
     */
    public void handleData(JSONObject jsonobject) throws JSONException {
        String code = jsonobject.getString("code");
        if (!code.equals("0000")) {
            String msg = jsonobject.getString("msg");
            ToastUtil.ToastShort(mContext, msg);
        } else {
            ToastUtil.ToastShort(mContext, "修改成功");
            // Setting "isLogin" to false and raising the static passwordChanged flag records the
            // change after the screen finishes.
            BaseApplication.set("isLogin", false);
            try {
                MainActivity.passwordChanged = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }

    }

    @Override
    public void initView() {

    }

    /**
     * Closes the screen for the view id given in the xUtils annotation, which ViewUtils.inject
     * wires in onCreate.
     */
    @OnClick(2131231717)
    public void onclick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }

    /**
     * Called by the debouncing listeners set up in ChangePwdActivity_ViewBinding. Submit only
     * sends once filter returns true; event code 0 and "" are the arguments requestData gets here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                if (filter()) {
                    try {
                        requestData(0, "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
