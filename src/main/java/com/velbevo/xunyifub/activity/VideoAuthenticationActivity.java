/*
 * Looks up a merchant by the number typed in, shows the merchant's masked name, phone and ID
 * number, and starts video authentication for that person. The search button or the keyboard's
 * search action calls requestData. requestData posts the number and the agent number as JSON, and
 * processBusinessWork turns the reply into field text and a button state. A click on the
 * authentication button checks that the fields are filled, copies realName and realIdCard into
 * login preferences and CollectInfoInstance, and after a permission check opens ResultActivity.
 * When that screen returns RESULT_OK, the merchant panel is hidden again.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.facefr.activity.SettingActivity;
import com.facefr.bean.CollectInfoInstance;
import com.facefr.instance.SharedPrefCfgInstance;
import com.facefr.util.Check;
import com.facefr.util.CheckPermServer;
import com.google.gson.Gson;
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
import com.velbevo.xunyifub.config.AppHolder;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BaseRequestBean;
import com.velbevo.xunyifub.entity.MercChantInfoRequestDTO;
import com.velbevo.xunyifub.entity.MercChantiInfoResponseDTO;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.HideNumberUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the permission callback so the result of the permission request made in
 * onNextOperation comes back to onRequestPermissionsResult.
 */
public class VideoAuthenticationActivity extends BaseActivity
		implements ActivityCompat.OnRequestPermissionsResultCallback  {


	@ViewInject(R.id.top_title)
	TextView top_title;
	@ViewInject(R.id.vidio_authentication)
	Button vidio_authentication;
	@ViewInject(R.id.search)
	Button bt_search;
	@ViewInject(R.id.et_merchant_num)
	EditText et_merchant_num;
	@ViewInject(R.id.iv_delete)
	ImageView iv_delete;

	@ViewInject(R.id.line1)
	LinearLayout line1;
	@ViewInject(R.id.name)
	TextView name;
	@ViewInject(R.id.telephone)
	TextView telephone;
	@ViewInject(R.id.id_card)
	TextView id_card;
	@ViewInject(R.id.video_state)
	TextView video_state;

	//商户信息response实体
	MercChantiInfoResponseDTO mercChantiInfoResponseDTO;

	private CheckPermServer mCheckPermServer;

	private Dialog dialog;

	// Unmasked name and ID number of the last loaded merchant
	private String realName = "";
	private String realIdCard = "";

	//返回按钮
	@OnClick(2131231716)
	private void toBack(View view) {
		finish();
	}

	@OnClick(R.id.iv_delete)
	private void delete(View view) {
		et_merchant_num.setText("");
	}

	@OnClick(R.id.search)
	public void search(View view) {
		// Resets the button to enabled and blue before each lookup, so a merchant shown earlier as
		// 已认证 does not leave it disabled for the next one.
		vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
		vidio_authentication.setEnabled(true);
		// An empty merchant number stops here with a toast, and no request or progress dialog is
		// started.
		if (filter()) {
			try {
				requestData(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful return from the ResultActivity started in onNext hides the panel.
		// Cancelled or other results leave the merchant shown.
		if (requestCode == URLManager.REQUEST_AUTH_TYPE && resultCode == Activity.RESULT_OK) {
			line1.setVisibility(View.GONE);

		}
	}

//	设置
	@OnClick(R.id.setting)
	public void setting(View view) {
		startActivity(new Intent(this, SettingActivity.class));
	}

	@OnClick(R.id.vidio_authentication)
	public void vidio_authentication(View view) {

		if (name.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
		} else if (telephone.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else if (id_card.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
		} else {

			// Stores the merchant number globally before the next step. The entered text is used
			// even if it changed after the last search.
			AppHolder.getInstance().setMercNum(et_merchant_num.getText().toString());
			String dvcInfo = SharedPrefCfgInstance.getInstance().getProjectLicense();
			// With no project license stored, the click does nothing and shows no message.
			if (!Check.IsStringNULL(dvcInfo)) {
				onNextOperation();
			}
		}


	}


	/**
	 * 点击下一步操作
	 */
	private void onNextOperation() {

		// realName and realIdCard hold the unmasked values from the last successful lookup, not
		// the masked text on screen. They stay empty until a lookup succeeds.
		if (SharedPrefCfgInstance.getInstance().isRemLogin()) {
			SharedPrefCfgInstance.getInstance().setLoginInfo(realName, realIdCard);
			SharedPrefCfgInstance.getInstance().setLoginHis(realName + "/" + realIdCard);
		} else {
			SharedPrefCfgInstance.getInstance().setLoginInfo("", "");
		}
		CollectInfoInstance.getInstance().setName(realName);
		CollectInfoInstance.getInstance().setIdcard(realIdCard);
		// When permissionSet returns false, ResultActivity opens at once. Otherwise the flow
		// continues in onRequestPermissionsResult.
		if (!mCheckPermServer.permissionSet(this, CheckPermServer.PERMISSION_BODY)) {
			onNext();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_authentication);
		ViewUtils.inject(this);
		BaseApplication.activityList.add(this);
		initView();
		// The listener given to CheckPermServer sets result code 1 and closes this screen.
		mCheckPermServer = new CheckPermServer(this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface p1, int p2) {
				setResult(1);
				finish();
			}
		});
	}

	@Override
	public void initView() {
		top_title.setText("认证查询");
		// Turned on at each creation, so onNextOperation saves the login info and history unless
		// the flag is changed before the click.
		SharedPrefCfgInstance.getInstance().setRemLogin(true);

		vidio_authentication.setEnabled(true);
		et_merchant_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

				// The delete icon shows only while the merchant number has text, so clearing the
				// field hides it again.
				if (TextUtils.isEmpty(editable.toString())) {
					iv_delete.setVisibility(View.INVISIBLE);
				} else {
					iv_delete.setVisibility(View.VISIBLE);
				}

			}
		});

		et_merchant_num.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Routes the keyboard search action through the same click path as the search
					// button, including the empty-number check. Returning false lets the default
					// editor handling still run.
					bt_search.callOnClick();
				}
				return false;
			}
		});

	}


	private void onNext() {
		Intent intent = new Intent(this, ResultActivity.class);
		// The video_check extra marks the ResultActivity launch as coming from this flow. The
		// request code is checked again in onActivityResult.
		intent.putExtra("video_check", true);
		startActivityForResult(intent, URLManager.REQUEST_AUTH_TYPE);
	}

	@Override
	public void requestData(final int type, String... params) throws IOException {
		// The tip dialog is dismissed in onSuccess and passed to showErr in onFailure. An empty
		// reply only dismisses it.
		getTipDialog().show();

		String url = URLManager.findMerByMercNum;
		MercChantInfoRequestDTO mercChantInfoRequestDTO = new MercChantInfoRequestDTO();
		mercChantInfoRequestDTO.setMercNum(et_merchant_num.getText().toString());

		// The agent number comes from the "user" value stored in BaseApplication, with an empty
		// string when it is absent.
		mercChantInfoRequestDTO.setAgentNum(BaseApplication.get("user", ""));
		BaseRequestBean<MercChantInfoRequestDTO> decrementOrderInfoRequestDTOBaseRequestBean = new BaseRequestBean<MercChantInfoRequestDTO>(mercChantInfoRequestDTO);
		Gson gson = new Gson();
		String jsonData = gson.toJson(decrementOrderInfoRequestDTOBaseRequestBean);
		RequestParams params2 = new RequestParams();
		AppLog.e(TAG, "jsonData:" + jsonData);
		params2.addBodyParameter("requestData", jsonData);
		params2.addHeader("userToken", BaseApplication.getToken());
		XutilsHttp.post(params2, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getTipDialog().dismiss();
				System.out.println(responseInfo.result);
				if (responseInfo.result != null && !responseInfo.result.equals("")) {
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(responseInfo.result);
						// type is passed through unchanged. Parse errors are only printed, so the
						// fields keep their previous content.
						processBusinessWork(VideoAuthenticationActivity.this, jsonObject, type);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				showErr(getTipDialog());

			}
		});
	}


	@Override
	public void processBusinessWork(Activity action, JSONObject jsonObject, int type, String... params) throws IOException, JSONException {
		String code = jsonObject.getString("code");
		// "0000" fills the panel, "A0798" goes to the session handling in DialogUtils, and any
		// other code shows the server's msg and clears the panel.
		if (code.equals("0000")) {
			mercChantiInfoResponseDTO = FastJsonUtils.getBean(jsonObject.getJSONObject("response").toString(), MercChantiInfoResponseDTO.class);
			line1.setVisibility(View.VISIBLE);
			realName = mercChantiInfoResponseDTO.getCorporationName();
			name.setText(HideNumberUtil.hideCardNo(1, 0, realName));

			// Phone and ID number arrive Des3-encoded; if decoding fails, the field is cleared.
			try {
				telephone.setText(HideNumberUtil.hideCardNo(3, 4, Des3Util.decode(mercChantiInfoResponseDTO.getPhone())));
			} catch (Exception e1) {
				e1.printStackTrace();
				telephone.setText("");
			}
			try {
				realIdCard = Des3Util.decode(mercChantiInfoResponseDTO.getCrpIdNo());
				id_card.setText(HideNumberUtil.hideCardNo(6, 4, realIdCard));

			} catch (Exception e) {
				e.printStackTrace();
				realIdCard = "";
				id_card.setText("");
			}


			try {

				String videoCertification = mercChantiInfoResponseDTO.getVideoCertification();
				String demo = "";
				// A null status throws inside the switch and lands in the catch, which shows 未认证
				// and resets the button text; values other than "1" and "2" show 未认证.
				switch (videoCertification) {
					case "":
					default:
						demo = "未认证";
						video_state.setText(demo);
						video_state.setTextColor(Color.RED);
						vidio_authentication.setEnabled(true);
						vidio_authentication.setText("待认证");
						vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
						break;
					case "1":
						demo = "认证未通过";
						video_state.setText(demo);
						video_state.setTextColor(Color.RED);
						vidio_authentication.setText("待认证");
						vidio_authentication.setEnabled(true);
						vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
						break;
					case "2":
						demo = "已认证";
						video_state.setText(demo);
						vidio_authentication.setText("已认证");
						video_state.setTextColor(Color.BLUE);
						vidio_authentication.setEnabled(false);
						vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				video_state.setText("未认证");
				video_state.setTextColor(Color.RED);
				vidio_authentication.setText("待认证");
			}


			// A View holds one click listener, so each branch replaces the listener the button had
			// before, including the earlier binding to vidio_authentication. The "2" case is
			// tested again here with a null check, because the switch above throws on null.
			if (mercChantiInfoResponseDTO != null
					&& mercChantiInfoResponseDTO.getVideoCertification() != null
					&& mercChantiInfoResponseDTO.getVideoCertification().equals("2")) {

				vidio_authentication.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ToastUtil.ToastShort(VideoAuthenticationActivity.this, "您已认证通过");
						vidio_authentication.setEnabled(false);
						vidio_authentication.setBackgroundResource(R.drawable.round_gray_bg);
					}
				});
			} else {
				// For every status except "2", the button is re-enabled and its click repeats the
				// same field checks and license check as vidio_authentication.
				vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
				vidio_authentication.setEnabled(true);
				vidio_authentication.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (name.getText().toString().equals("")) {
							Toast.makeText(VideoAuthenticationActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
						} else if (telephone.getText().toString().equals("")) {
							Toast.makeText(VideoAuthenticationActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
						} else if (id_card.getText().toString().equals("")) {
							Toast.makeText(VideoAuthenticationActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
						} else {

							AppHolder.getInstance().setMercNum(et_merchant_num.getText().toString());
							String dvcInfo = SharedPrefCfgInstance.getInstance().getProjectLicense();
							if (!Check.IsStringNULL(dvcInfo)) {
								onNextOperation();
							}
						}
					}
				});
			}
		} else if (code.equals("A0798")) {
			DialogUtils.sessionUnable(action);
		} else {
			String msg = jsonObject.getString("msg");
			ErrorDialogUtil.showAlertDialog(mContext, msg);
			line1.setVisibility(View.GONE);
			// The cached response and the text views are cleared only if an earlier lookup set a
			// response. realName and realIdCard are not reset here.
			if (mercChantiInfoResponseDTO != null) {
				mercChantiInfoResponseDTO.setCorporationName(null);
				mercChantiInfoResponseDTO.setCrpIdNo(null);
				mercChantiInfoResponseDTO.setPhone(null);
				mercChantiInfoResponseDTO.setVideoCertification(null);
				name.setText("");
				telephone.setText("");
				id_card.setText("");
				vidio_authentication.setEnabled(true);
			}

		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (CollectInfoInstance.getInstance() != null) {
			// Clears the front ID in CollectInfoInstance each time this screen becomes visible,
			// including on return from ResultActivity.
			CollectInfoInstance.getInstance().setFrontId(null);
		}
	}


	@Override
	public boolean filter() {
		// Only an exactly empty string is rejected, so a number made of spaces is still sent.
		if (et_merchant_num.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "请输入商户编号", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;

	}

	@Override
	public Dialog getDialog() {
		return null;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Request code 0 with every permission granted opens ResultActivity. A denial, or any
		// other request code, shows the missing-permission dialog.
		if (requestCode == 0 && mCheckPermServer.hasAllPermissionGranted(grantResults)) {
			onNext();
		} else {
			mCheckPermServer.showMissingPermissionDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the add to BaseApplication.activityList in onCreate, so a finished screen is
		// not kept in that list.
		BaseApplication.activityList.remove(this);
	}
}
