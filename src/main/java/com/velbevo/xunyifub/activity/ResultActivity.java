/*
 * Shows the outcome of a face-verification session and submits the collected data for a server
 * check. onCreate reads the shared CollectInfoInstance. When isBodySuccess() is true it shows a
 * waiting bar and defers; otherwise it renders a result code at once through showAuthResult.
 * mHandler is the deferred path: it stores the message text, turns the ID-card, face and NV21
 * photos into Base64 fields, and calls requestData, whose OkGo callback replaces the result text
 * with the server's answer. The result code and message survive recreation through the
 * instance-state Bundle.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facefr.activity.BaseActivity;
import com.facefr.bean.CollectInfoInstance;
import com.facefr.so.InvokeSoLib;
import com.facefr.so.struct.NV21PhotoBufParam;
import com.facefr.util.BmpUtil;
import com.facefr.util.Log;
import com.facefr.view.WaitingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.StringTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示认证结果
 */
public class ResultActivity extends BaseActivity {
	public String TAG = getClass().getSimpleName();
	/**
	 * Bundle keys under which onSaveInstanceState stores the compare result code and message;
	 * onCreate reads KEY_RETURN back with -123 as the "absent" default.
	 */
	public static final String KEY_RETURN = "iReturn";
	public static final String KEY_INFO = "strInfo";

	ImageView btn_back;
	private WaitingBar mWaitingBar;
	private TextView mShowResult;
	private Button mBtnReac, mBtnCheckR;
	private LinearLayout mLinShowResult;
	/**
	 * True while the activity waits for mHandler to deliver data; while it is true, onCreate skips
	 * showAuthResult and leaves the waiting bar visible.
	 */
	private boolean mCanCheckBlackout;
	private CollectInfoInstance mInfoInstance;
	private Bitmap idCardBitmap;
	private String idCardImage;
	private Bitmap renlianBitmap;
	private String renlianImage;
	private Bitmap huotiBitmap;
	private String huotiImage;
	private boolean mVideo_check;
	private Dialog dialog;
	private ByteArrayOutputStream mOutStream;
	private YuvImage mYuvImg = null;
	private Bitmap mBMPTemp = null;
	NV21PhotoBufParam outImgParam = null;
	/**
	 * Number of NV21 photos reported by InvokeSoLib; it keeps its previous value when no library
	 * instance exists, so the photo loops then reuse the last count.
	 */
	private int iTotalCount = 0;
	private boolean mIsShowResult = true;
	/**
	 * Text received in a what==1 message and sent to the server as bat_base; it stays null if no
	 * such message arrived before requestData.
	 */
	private String strData;

	// 收到采集数据后取出各张照片并提交认证
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what==1 carries data; any other message still runs the photo extraction and
			// upload below with whatever strData already held.
			if (msg.what == 1) {
				strData = (String) msg.obj;
				AppLog.e("aa", "strDataHandler-------------------" + strData);
			}
			mWaitingBar.setVisibility(View.GONE);
			// Stops the collector's helper thread before its buffers are read below.
			CollectInfoInstance.getInstance().endHelperThread();
			boolean showResult = mIsShowResult;
			mCanCheckBlackout = false;
			idCardBitmap = getPhoto(0);
			idCardImage = StringTools.bitmapToBase64(idCardBitmap);
			renlianBitmap = getPhoto(1);
			renlianImage = StringTools.bitmapToBase64(renlianBitmap);
			outImgParam = new NV21PhotoBufParam();

			if (InvokeSoLib.getInstance() != null) {
				iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
			}

			// Each pass replaces huotiBitmap, so after the loop it holds the bitmap for index
			// iTotalCount - 1; with a count of 0 it keeps whatever it held before.
			for (int i = 0; i < iTotalCount; i++) {
				outImgParam = new NV21PhotoBufParam();
				huotiBitmap = getPhoto(outImgParam, i);
			}
			huotiImage = StringTools.bitmapToBase64(huotiBitmap);
			try {
				// requestData sends idCardImage and strData, so it must run after both are set
				// above.
				requestData(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_result);
		BaseApplication.activityList.add(this);
		initView();
		mInfoInstance = CollectInfoInstance.getInstance();
		if (mInfoInstance == null) return;
		if (savedInstanceState != null) {
			// -123 is the sentinel for "no saved code"; a saved code restores the earlier result,
			// so the activity renders it at once instead of waiting again.
			int iR = savedInstanceState.getInt(KEY_RETURN, -123);
			Log.i("==savedInstanceState:" + iR + ":" + savedInstanceState.getString(KEY_INFO));
			if (iR != -123) {
				mInfoInstance.setiCompareSucess(iR);
				mInfoInstance.setStrCompareResult(savedInstanceState.getString(KEY_INFO));
				mCanCheckBlackout = false;
			} else {
				mInfoInstance.clearResult();
				if (mInfoInstance.isBodySuccess()) {
					mShowResult.setTextColor(getResources().getColor(R.color.desc_right));
					mWaitingBar.setVisibility(View.VISIBLE);
					mCanCheckBlackout = true;
				} else {
					// -4 marks a false isBodySuccess(); showAuthResult maps it to
					// label_auth_body_fail.
					mInfoInstance.setiCompareSucess(-4);
					mCanCheckBlackout = false;
				}
			}
		} else {
			mInfoInstance.clearResult();
			if (mInfoInstance.isBodySuccess()) {
				mShowResult.setTextColor(getResources().getColor(R.color.desc_right));
				mWaitingBar.setVisibility(View.VISIBLE);
				mCanCheckBlackout = true;
			} else {
				mInfoInstance.setiCompareSucess(-4);
				mCanCheckBlackout = false;
			}
		}
		// Only the immediate paths render here; on the waiting path the text is left to mHandler
		// and requestData.
		if (!mCanCheckBlackout) {
			showAuthResult(mInfoInstance.getiCompareSucess(), mInfoInstance.getStrCompareResult());
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (mInfoInstance != null) {
			// Saving these lets onCreate take the restore branch instead of clearing the result.
			savedInstanceState.putInt(KEY_RETURN, mInfoInstance.getiCompareSucess());
			savedInstanceState.putString(KEY_INFO, mInfoInstance.getStrCompareResult());
		}
	}

	private void initView() {
		Intent mintent_video = getIntent();
		// Read from the launching Intent's "video_check" extra, false when absent.
		mVideo_check = mintent_video.getBooleanExtra("video_check", false);
		mWaitingBar = findViewById(R.id.waitingBars);
		mWaitingBar.setVisibility(View.GONE);
		mShowResult = findViewById(R.id.result);
		mBtnReac = findViewById(R.id.re_action);
		mBtnCheckR = findViewById(R.id.check_result);
		mLinShowResult = findViewById(R.id.lin_show_result);
		btn_back = findViewById(R.id.btn_back);
		// bt_back and btn_back both just finish the activity; onSuccess and onError make bt_back
		// visible once the upload ends.
		bt_back = findViewById(R.id.bt_back);
		bt_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	/**
	 * Maps a result code to text and colour: 0 is success and also rebuilds the photo Base64
	 * fields as mHandler does, -1 is not sure, -2/-12/-13/-14/-26/-27 are fail, -4 is body fail,
	 * -120 shows the cancelled-network text at 15sp, and any other code shows label_result_none.
	 */
	private void showAuthResult(int iR, String strMsg) {
		mShowResult.setTextSize(22);
		if (iR == 0) {
			mShowResult.setText(R.string.label_result_success);
			mShowResult.setTextColor(getResources().getColor(R.color.alert_success));
			idCardBitmap = getPhoto(0);
			idCardImage = StringTools.bitmapToBase64(idCardBitmap);

			renlianBitmap = getPhoto(1);
			renlianImage = StringTools.bitmapToBase64(renlianBitmap);
			outImgParam = new NV21PhotoBufParam();

			if (InvokeSoLib.getInstance() != null) {
				iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
			}

			for (int i = 0; i < iTotalCount; i++) {
				outImgParam = new NV21PhotoBufParam();
				huotiBitmap = getPhoto(outImgParam, i);
			}

			huotiImage = StringTools.bitmapToBase64(huotiBitmap);

		} else if (iR == -1) {
			mShowResult.setText(R.string.label_result_notsure);
			mShowResult.setTextColor(getResources().getColor(R.color.alert_warn));
		} else {
			mShowResult.setTextColor(getResources().getColor(R.color.alert_danger));
			if (iR == -2 || iR == -12 || iR == -13 || iR == -14 || iR == -26 || iR == -27) {
				mShowResult.setText(R.string.label_result_fail);
			} else if (iR == -4) {
				mShowResult.setText(R.string.label_auth_body_fail);
			} else if (iR == -120) {
				mShowResult.setText(R.string.label_cancel_net);
				mShowResult.setTextSize(15);
				mShowResult.setTextColor(getResources().getColor(R.color.desc_right));
			} else {
				mShowResult.setText(R.string.label_result_none);
			}

		}
	}

	/**
	 * @param type 0为身份证，1为人脸
	 * @return bitmap
	 */
	private Bitmap getPhoto(int type) {
		// Type 0 reads getFrontId() and type 1 reads getSelBuffer(); any other type, a null buffer
		// or a missing instance falls back to the R.drawable.warn image.
		byte[] abbaImage = null;
		if (CollectInfoInstance.getInstance() != null) {
			if (type == 0) {
				abbaImage = CollectInfoInstance.getInstance().getFrontId();
			} else if (type == 1) {
				abbaImage = CollectInfoInstance.getInstance().getSelBuffer();
			}
		}
		Bitmap mBmpPortrait = abbaImage == null ? BitmapFactory.decodeResource(getResources(), R.drawable.warn)
				: BitmapFactory.decodeByteArray(abbaImage, 0, abbaImage.length);

		// Both branches pass through BmpUtil.getScaleBitmap with 640 before being returned.
		mBmpPortrait = BmpUtil.getScaleBitmap(mBmpPortrait, 640, false);
		return mBmpPortrait;
	}

	private Bitmap getPhoto(NV21PhotoBufParam outImgParam, int i) {
		if (InvokeSoLib.getInstance() != null) {
			// 得到数据
			InvokeSoLib.getInstance().getPhotoNV21Buffer(i, outImgParam);
		}
		// A null FeatureBuf skips conversion and returns mBMPTemp unchanged from the previous
		// call, which is null on the first call.
		if (outImgParam.FeatureBuf != null) {
			// 将得到的数据转化为bitmap
			mOutStream = new ByteArrayOutputStream();
			// The NV21 buffer is compressed to JPEG at quality 100 and decoded again, because
			// BitmapFactory cannot decode raw NV21 data.
			mYuvImg = new YuvImage(outImgParam.FeatureBuf, ImageFormat.NV21,
					outImgParam.iWidth, outImgParam.iHeight, null);
			mOutStream.reset();

			mYuvImg.compressToJpeg(new Rect(0, 0, outImgParam.iWidth,
					outImgParam.iHeight), 100, mOutStream);
			byte[] bmpData = mOutStream.toByteArray();
			mBMPTemp = BitmapFactory.decodeByteArray(bmpData, 0,
					mOutStream.size());
			Matrix matrix = new Matrix();
			matrix.postRotate(-90);
			// 高度超过240时按比例缩小
			final float TARGET_HEIGHT = 240;
			// The scale is computed from the height before rotation: a 640x480 frame gives scale =
			// 240/480 = 0.5, which makes it 320x240, and the -90 rotation then turns it into a
			// bitmap 240 wide and 320 tall.
			if (mBMPTemp.getHeight() > TARGET_HEIGHT) {
				float scale = TARGET_HEIGHT / (float) mBMPTemp.getHeight();
				matrix.postScale(scale, scale);
			}
			mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0, mBMPTemp.getWidth(),
					mBMPTemp.getHeight(), matrix, true);
		}
		return mBMPTemp;
	}


	private QMUITipDialog tipDialog;
	Button bt_back;

	public void requestData(final int flag, final String... args) throws IOException {
		// A non-cancelable loading dialog blocks the screen until onSuccess or onError dismisses
		// it.
		tipDialog = new QMUITipDialog.Builder(this)
				.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
				.setTipWord("请稍等...")
				.create();
		tipDialog.setCancelable(false);
		tipDialog.setCanceledOnTouchOutside(false);
		tipDialog.show();
		final String SUBURL = URLManager.BASE_URL + "pmsagentinfo/videoCheck.action";
		String url = SUBURL;
		String path = url;

		Map<String, String> map = new HashMap<String, String>();
		// agentNum comes from the stored "username" value, or an empty string when it is unset.
		map.put("agentNum", BaseApplication.get("username", ""));

		map.put("frsfz_base", idCardImage);
		map.put("bat_base", strData);
		// Sent as multipart form fields.
		PostRequest<String> stringPostRequest = OkGo.<String>post(path).params(map).isMultipart(true);

		stringPostRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(String body, Call call, Response response) {
				android.util.Log.d(TAG, "onSuccess: " + body);

				tipDialog.dismiss();
				bt_back.setVisibility(View.VISIBLE);
				try {
					JSONObject object = new JSONObject(body);


					// "0000" shows a fixed success text; any other code shows the server's msg and
					// stores "videocheck" as "0". A body that is not JSON or lacks "code" or "msg"
					// lands in the catch.
					if (object.getString("code").equals("0000")) {
						mShowResult.setText("认证成功！");
					} else {
						mShowResult.setText(object.getString("msg"));
						BaseApplication.set("videocheck", "0");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					tipDialog.dismiss();
					mShowResult.setText("服务器异常");
					BaseApplication.set("videocheck", "0");

				}


			}


			@Override
			public void onError(Call call, Response response, Exception e) {
				// Network failures show the same error text as a parse failure but leave
				// "videocheck" untouched.
				super.onError(call, response, e);
				bt_back.setVisibility(View.VISIBLE);
				tipDialog.dismiss();
				mShowResult.setText("服务器异常");

			}
		});

	}

	/**
	 * Shows the server's msg for every code except "A0798", which passes the activity to
	 * DialogUtils.sessionUnable; a missing "code" or "msg" throws JSONException to the caller.
	 */
	public void processBusinessWork(Activity activity, JSONObject j, int flag, String... args) throws IOException, JSONException {
		String code = "";

		code = j.getString("code");
		if (code.equals("A0000")) {

			String msg = j.getString("msg");
			mShowResult.setText(msg);
		} else if (code.equals("A0798")) {
			DialogUtils.sessionUnable(activity);
		} else {
			String msg = j.getString("msg");
			mShowResult.setText(msg);
		}

	}

	public Dialog getDialog() {
		// Created lazily on the first call and reused afterwards.
		if (dialog == null) {
			dialog = DialogUtils.loading(this);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the activityList.add in onCreate, so the shared list does not keep a finished
		// activity.
		BaseApplication.activityList.remove(this);
	}

}
