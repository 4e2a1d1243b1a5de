/*
 * Runs a merchant onboarding form: it gathers contact details, a business area, front and back ID
 * card photos, an ID number, a holder name and a validity period, then sends them with data kept
 * in static fields of six other screens. A bottom sheet picks camera or gallery, and the request
 * code it passes to startActivityForResult tells onActivityResult which ImageView and which base64
 * field receive the downsampled photo. Sub-screens for merchant type and the two payment setups
 * set static flags, which onRestart shows and the submit check reads. Submit builds a
 * CollectSubmitRequestDTO, serialises and encodes it, posts it, and closes on a "0000" reply code.
 * onDestroy clears the shared static state.
 */
package com.velbevo.xunyifub.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.AppLog;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.CollectSubmitRequestDTO;
import com.velbevo.xunyifub.entity.UploadRequestDTO;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ReboundScrollView;
import com.velbevo.xunyifub.utils.StringTools;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.utils.XutilsHttp;
import com.velbevo.xunyifub.view.MinDialog;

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

import org.json.JSONException;
import org.json.JSONObject;

public class CollectJoinActivity extends BaseActivity {
    private static final int BANKCARD_CODE = 5;
    /**
     * Passed to requestData as its type; it selects the only branch there that builds a request
     * body and sets the endpoint.
     */
    private static final int SUNMIT_CODE = 6;
    private static final int IMAGE_REQUEST_CODE = 3;
    /**
     * Request codes for camera captures; the code passed to startActivityForResult comes back in
     * onActivityResult and picks the target image slot.
     */
    private static final int CARD_FROUNT = 3;
    private static final int CARD_BACK = 4;
    private static final int IDCARD_FROUNT = 111;
    private static final int IDCARD_BACK = 2;
    private static final int IDCARD_HAND = 5;
    /**
     * Gallery-pick request codes, each paired with a camera code above, so getView maps both codes
     * of a pair to the same ImageView.
     */
    private static final int CARD_FROUNT_CHOICE = 33;
    private static final int CARD_BACK_CHOICE = 44;
    private static final int IDCARD_FROUNT_CHOICE = 1111;
    private static final int IDCARD_BACK_CHOICE = 22;
    private static final int IDCARD_HAND_CHOICE = 55;

    private static final int INFORMATION_CODE = 4;
    private static final int CITY_CODE = 9;
    private static final int bankCode = 7;
    private static final int PROVINCE = 8;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int INDUSTRY_NUM = 11;
    private static final int SEARCH_AGENT_CODE = 12;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    /**
     * Business-type picker, created anew on each tap of the business type row.
     */
    private MinDialog mFeeDialog;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.name_tag)
    TextView mNameTag;
    @BindView(R.id.et_linkman)
    EditText mEtLinkman;
    @BindView(R.id.et_linkphone)
    EditText mEtLinkphone;
    @BindView(R.id.tv_business_type)
    TextView mTvBusinessType;
    @BindView(R.id.fl_id_front)
    FrameLayout mFlIdFront;
    @BindView(R.id.scan_id)
    ImageView mScanId;
    @BindView(R.id.iv_id_front)
    ImageView mIvIdFront;
    @BindView(R.id.fl_id_back)
    FrameLayout mFlIdBack;
    @BindView(R.id.iv_id_back)
    ImageView mIvIdBack;
    @BindView(R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(R.id.id_number_tag)
    TextView mIdNumberTag;
    @BindView(R.id.valid_kaishi)
    TextView mValidKaishi;
    /**
     * Ids of the chosen region joined with "-", filled from the ProvinceListActivity result and
     * sent as province_city; stays null until a region is picked.
     */
    private String province_city;
    @BindView(R.id.valid_jieshu)
    TextView mValidJieshu;
    @BindView(R.id.valid_term_tag)
    TextView mValidTermTag;
    @BindView(R.id.scan_business_license)
    ImageView mScanBusinessLicense;
    @BindView(R.id.select_business_area)
    TextView mSelectBusinessArea;
    @BindView(R.id.et_shortName)
    EditText mEtShortName;
    @BindView(R.id.et_shortName_tag)
    TextView mEtShortNameTag;

    @BindView(R.id.ll_checked)
    LinearLayout mLlChecked;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.fast_scrllview)
    ReboundScrollView mFastScrllview;
    @BindView(R.id.activity_merchants_join)
    LinearLayout mActivityMerchantsJoin;
    @BindView(R.id.rl_sd)
    RelativeLayout mRlSd;
    @BindView(R.id.rl_yd)
    RelativeLayout mRlYd;
    @BindView(R.id.business_area_tag)
    TextView mBusinessAreaTag;
    @BindView(R.id.et_area_detail_tag)
    TextView mEtAreaDetailTag;
    @BindView(R.id.et_areaDetail)
    EditText mEtAreaDetail;
    @BindView(R.id.rl_business_type)
    RelativeLayout mRlBusinessType;
    @BindView(R.id.sd_light)
    ImageView mSdLight;
    @BindView(R.id.yd_light)
    ImageView mYdLight;
    @BindView(R.id.card_bianji)
    TextView mCardBianji;
    @BindView(R.id.ll_linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Body sent as the "requestData" parameter; only the SUNMIT_CODE branch of requestData assigns
     * it, so any other type posts whatever value it last held.
     */
    private String jsonParamsString;

    /**
     * Chooses which field an image from the RESULT_FOR_ID or gallery result fills (1 for
     * idCardImage, 2 for bankImage), and is also passed as the request type to requestData.
     */
    int allType = 0;
    @BindView(R.id.submit)
    Button mSubmit;
    /**
     * Record id sent with the submission; an empty string is sent when this is null or empty.
     */
    private String biaoshiId;
    private int width;
    private int height;

    private String proCode;
    /**
     * Endpoint for the next post; only the SUNMIT_CODE branch sets it.
     */
    private String url;

    /**
     * xUtils-injected views; the submit check and the image handlers use these names rather than
     * the ButterKnife fields for the same ids.
     */
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;
    @ViewInject(R.id.iv_select)
    ImageView iv_select;
    @ViewInject(R.id.rl_sd)
    RelativeLayout rl_sd;
    @ViewInject(R.id.tv_business_type)
    TextView tv_business_type;
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;

    /**
     * xUtils click handler for the front ID card frame: it shows a two-item sheet ("take photo"
     * and "choose from gallery"), and the position picks camera or gallery with the front-ID
     * request code so the result lands in iv_id_front.
     */
    @OnClick(R.id.fl_id_front)
    public void id_front(View v) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, final String tag) {
                        // The sheet is dismissed before the camera or picker launches, so it is
                        // gone when the user comes back.
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_FROUNT);
                                break;
                            case 1:
                                choicePhoto(IDCARD_FROUNT_CHOICE);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Same two-item sheet as for the front, but with the back-ID codes, so the result fills
     * iv_id_back and id_back_base64.
     */
    @OnClick(R.id.fl_id_back)
    public void id_back(View v) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, final String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_BACK);
                                break;
                            case 1:
                                choicePhoto(IDCARD_BACK_CHOICE);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Opens a date picker for the start of the ID validity period; the chosen date is written to
     * valid_kaishi, which submit requires to be non-empty and sends as card_startdate.
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View v) throws IOException {
        // A failure while hiding the keyboard is only logged, so the picker still opens.
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flags turn on year, month and day and turn off hour, minute and second; the labels
        // line up with those six columns.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_kaishi.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        // The picker always opens on the current date, not on a date chosen earlier.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * Same picker as for the start date, but it fills valid_jieshu, which is sent as card_enddate;
     * nothing here compares it with the start date.
     */
    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View v) throws IOException {
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_jieshu.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day, each separated by a dot; a
     * new SimpleDateFormat is made on every call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Closes the soft keyboard through the decor view's window token so it does not cover the
     * picker; if the system service is missing, it does nothing.
     */
    private void hideSoftKey() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(mContext.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Points to the file a camera capture is written to; it is kept across recreation through
     * onSaveInstanceState so the camera result can still find the photo.
     */
    private Uri imageUri;

    /**
     * Starts a fresh empty tempImage.jpg in the external cache directory and gives its file Uri to
     * the camera as EXTRA_OUTPUT; onActivityResult later decodes that same file. Each capture
     * reuses the name, so a new photo replaces the last one, and onDestroy deletes the file.
     */
    private void takePhoto(int code) {
        //创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // An IOException here is only logged; the capture still launches with the Uri.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file: scheme Uri; onActivityResult turns it back into a path through java.net.URI and
        // File.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, code);
    }

    /**
     * Opens the system content picker limited to image types; the picked image comes back as
     * data.getData() and is resolved by handleImageOnKitkat. It also points imageUri at
     * outputImage.jpg in the external storage root, which the gallery result paths do not read.
     */
    private void choicePhoto(int code) {
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, code);
    }

    /**
     * Stores imageUri so a camera result that arrives after the activity was recreated can still
     * decode the photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Both injection calls must follow setContentView because they look up views in the inflated
     * layout. imageUri is restored before any result can arrive, and the permission check is
     * posted for later rather than run inline.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_join);
        ViewUtils.inject(this);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        initView();
        // The check runs 300 ms later on the main thread, through a Handler created on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);

    }

    /**
     * If camera or storage access is missing, it asks for the camera with request code 0;
     * onRequestPermissionsResult then asks for storage with code 1, so the user sees one prompt at
     * a time.
     */
    private void checkPermission() {

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /**
     * The screen stays open only if both prompts are granted: a refusal of either one, or an empty
     * result array (an interrupted request), shows a toast and closes the activity. After the
     * camera is granted, storage is asked for only if it is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //不允许访问相机时提示并关闭页面
                ToastUtil.ToastShort(mContext, "请先授予相机权限");
                finish();
            } else {
                //允许访问相机后再申请存储权限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
        if (requestCode == 1) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(mContext, "请先授予SD卡权限!");
                finish();
            }
        }

    }

    /**
     * Sets only the header title, which reads "aggregated onboarding".
     */
    @Override
    public void initView() {
        mTopTitle.setText("聚合入网");
    }

    /**
     * ButterKnife handler for the header back controls, the two payment rows, the business type
     * row, the area row and the submit button.
     */
    @butterknife.OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.rl_yd, R.id.rl_sd, R.id.submit, R.id.rl_business_type, R.id.select_business_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            // Offers "individual business" (index 0) and "enterprise" (index 1), with the
            // pre-selection taken from the static flags; -1 means neither is set. Picking an
            // option opens the screen for that type, which sets its own flag, and onRestart reads
            // the flag back.
            case R.id.rl_business_type:
                mFeeDialog = new MinDialog(mContext);
                mFeeDialog.setTitle("请选择");
                List<String> strings = new ArrayList<>();
                strings.add("个体工商户");
                strings.add("企业");
                mFeeDialog.setData(strings);
                // The individual flag is checked first, so if both flags are true, index 0 is
                // pre-selected.
                if (CollectPersonActivity.isAddPerson) {
                    mFeeDialog.setItemChecked(0);
                } else {
                    if (CollectBusinessActivity.isAddPublic) {
                        mFeeDialog.setItemChecked(1);
                    } else {
                        mFeeDialog.setItemChecked(-1);
                    }
                }
                mFeeDialog.setMessageListener(new MinDialog.MessageListener() {
                    @Override
                    public void Yes(String data, int pos) {
                        switch (data) {
                            case "个体工商户":
                                startActivity(new Intent(mContext, CollectPersonActivity.class));
                                break;
                            case "企业":
                                startActivity(new Intent(mContext, CollectBusinessActivity.class));
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void No() {

                    }
                });
                mFeeDialog.show();
                break;
            // Payment setup screens; their static isADD flags drive the indicator lights in
            // onRestart and are required by the submit check.
            case R.id.rl_sd:
                startActivity(new Intent(this, CollectSDActivity.class));
                break;
            case R.id.rl_yd:
                startActivity(new Intent(this, CollectYDActivity.class));
                break;
            // The picked region comes back through onActivityResult under
            // URLManager.REQUEST_FROM_PROVINCE.
            case R.id.select_business_area:
                Intent intent = new Intent(CollectJoinActivity.this, ProvinceListActivity.class);
                startActivityForResult(intent, URLManager.REQUEST_FROM_PROVINCE);
                break;
            // The checks run in a fixed order and stop at the first failure with a toast: contact,
            // phone, area, short name, address, both ID images, ID number, name, both dates,
            // merchant type, then both payment flags. Only the first two use TextUtils.isEmpty;
            // the rest compare the untrimmed text with "", so text made only of spaces passes.
            case R.id.submit:
                if (TextUtils.isEmpty(mEtLinkman.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人");
                } else {
                    if (TextUtils.isEmpty(mEtLinkphone.getText().toString())) {
                        ToastUtil.ToastShort(mContext, "请填写商户联系人电话");
                    } else {
                        if (select_business_area.getText().toString().equals("")) {
                            ToastUtil.ToastShort(mContext, "请选择经营区域");
                        } else {
                            if (mEtShortName.getText().toString().equals("")) {
                                ToastUtil.ToastShort(mContext, "请填写商户简称");
                            } else {
                                if (mEtAreaDetail.getText().toString().equals("")) {
                                    ToastUtil.ToastShort(mContext, "请填写详细地址");
                                } else {
                                    // An image counts as present when its ImageView has any
                                    // drawable; the base64 field is not checked.
                                    if (iv_id_front.getDrawable() == null) {
                                        ToastUtil.ToastShort(mContext, "请上传身份证正面照!");
                                    } else {
                                        if (iv_id_back.getDrawable() == null) {
                                            ToastUtil.ToastShort(mContext, "请上传身份证反面照!");
                                        } else {
                                            if (mEtIdNumber.getText().toString().equals("")) {
                                                ToastUtil.ToastShort(mContext, "请输入身份证号");
                                            } else {
                                                if (mEtName.getText().toString().equals("")) {
                                                    ToastUtil.ToastShort(mContext, "请输入姓名");
                                                } else {
                                                    if (valid_kaishi.getText().toString().equals("")) {
                                                        ToastUtil.ToastShort(mContext, "请选择身份证有效期开始日期");
                                                    } else {
                                                        if (valid_jieshu.getText().toString().equals("")) {
                                                            ToastUtil.ToastShort(mContext, "请选择身份证有效期结束日期");
                                                        } else {
                                                            if (!CollectBusinessActivity.isAddPublic && !CollectPersonActivity.isAddPerson) {
                                                                ToastUtil.ToastShort(mContext, "请选择商户种类");
                                                            } else {
                                                                if (!CollectSDActivity.isADD) {
                                                                    ToastUtil.ToastShort(mContext, "请选择收单支付");
                                                                } else {
                                                                    if (!CollectYDActivity.isADD) {
                                                                        ToastUtil.ToastShort(mContext, "请选择移动支付");
                                                                    } else {
                                                                        try {
                                                                            // The button is disabled before the request so a
                                                                            // second tap cannot post twice; both HTTP callbacks
                                                                            // enable it again, and so does an IOException here.
                                                                            mSubmit.setClickable(false);
                                                                            requestData(SUNMIT_CODE);

                                                                        } catch (IOException e) {
                                                                            e.printStackTrace();
                                                                            mSubmit.setClickable(true);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the activity comes back from being stopped, for example after a sub-screen closes.
     * It updates the business type label and the two lights from the static flags, and the label
     * shows individual first when both flags are true, matching the dialog's pre-selection.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (CollectPersonActivity.isAddPerson) {
            tv_business_type.setText("个体工商户");
        } else {
            if (CollectBusinessActivity.isAddPublic) {
                tv_business_type.setText("企业");
            } else {
                tv_business_type.setText("");
            }
        }
        if (CollectSDActivity.isADD) {
            mSdLight.setImageResource(R.drawable.light_on);
        } else {
            mSdLight.setImageResource(R.drawable.light_off);
        }

        if (CollectYDActivity.isADD) {
            mYdLight.setImageResource(R.drawable.light_on);
        } else {
            mYdLight.setImageResource(R.drawable.light_off);
        }
    }

    /**
     * Deletes the camera temp file and resets the static fields below, held by other screens, to
     * empty strings, null bitmaps and false flags, so the next onboarding starts blank. Those
     * fields outlive each screen and are read directly by requestData and onRestart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        new File(getExternalCacheDir(), "tempImage.jpg").delete();

        BusinessPersonActivity.isBusinessPerson = false;
        BusinessPublicActivity.isBusinessPublic = false;
        BusinessPublicActivity.settleName = "";
        BusinessPublicActivity.cityName = "";
        BusinessPublicActivity.cityId = "";
        BusinessPublicActivity.banknum = "";
        BusinessPublicActivity.bankId = "";
        BusinessPublicActivity.id_card = "";
        BusinessPublicActivity.phone = "";
        BusinessPublicActivity.bank_province_city = "";
        BusinessPublicActivity.headquartersbank = "";
        BusinessPublicActivity.branchkname = "";
        BusinessPublicActivity.banksysnumber = "";
        BusinessPublicActivity.settlementname = "";
        BusinessPublicActivity.khxkz_base64 = "";
        BusinessPublicActivity.khxkz_bitmap = null;

        BusinessPublicActivity.mBankname = "";
        BusinessPublicActivity.proName = "";
        BusinessPublicActivity.proCode = "";
        BusinessPublicActivity.branchName = "";

        CollectYDActivity.thunderFee = "";
        CollectYDActivity.alipayFee = "";
        CollectYDActivity.wechatFee = "";
        CollectYDActivity.isADD = false;

        CollectSDActivity.isADD = false;
        CollectSDActivity.jjk_fee = "";
        CollectSDActivity.jjk_fee_top = "";
        CollectSDActivity.djk_fee = "";
        CollectSDActivity.mHuodong = "";
        CollectSDActivity.double_fee = "";
        CollectSDActivity.naturebusiness = "";
        CollectSDActivity.mcc_cd = "";
        CollectSDActivity.mEventNum = "";
        CollectSDActivity.mChildEventNum = "";
        CollectSDActivity.mT0Fee = "";
        CollectSDActivity.mValue = "";
        CollectSDActivity.mcc_cd = "";
        CollectSDActivity.mHuodongType = "";
        CollectSDActivity.mHangye = "";

        CollectBusinessActivity.isAddPublic = false;
        CollectBusinessActivity.yzzz_name = "";
        CollectBusinessActivity.yzzz_number = "";
        CollectBusinessActivity.yyzz_base64 = "";
        CollectBusinessActivity.syt_base64 = "";
        CollectBusinessActivity.dpz_base64 = "";
        CollectBusinessActivity.mtz_base64 = "";
        CollectBusinessActivity.yyzz_bitmap = null;
        CollectBusinessActivity.syt_bitmap = null;
        CollectBusinessActivity.dpz_bitmap = null;
        CollectBusinessActivity.mtz_bitmap = null;
        CollectBusinessActivity.mType = "";

        CollectPersonActivity.yyzz_bitmap = null;
        CollectPersonActivity.syt_bitmap = null;
        CollectPersonActivity.dpz_bitmap = null;
        CollectPersonActivity.mtz_bitmap = null;
        CollectPersonActivity.jsk_bitmap = null;
        CollectPersonActivity.wts_bitmap = null;
        CollectPersonActivity.wtr_front_bitmap = null;
        CollectPersonActivity.wtr_back_bitmap = null;
        CollectPersonActivity.wtr_sc_bitmap = null;
        CollectPersonActivity.wtr_sq_bitmap = null;

        CollectPersonActivity.yyzz_base64 = "";
        CollectPersonActivity.syt_base64 = "";
        CollectPersonActivity.dpz_base64 = "";
        CollectPersonActivity.mtz_base64 = "";
        CollectPersonActivity.jsk_base64 = "";
        CollectPersonActivity.wts_base64 = "";
        CollectPersonActivity.wtr_front_base64 = "";
        CollectPersonActivity.wtr_back_base64 = "";
        CollectPersonActivity.wtr_sc_base64 = "";
        CollectPersonActivity.wtr_sq_base64 = "";
        CollectPersonActivity.id_card = "";
        CollectPersonActivity.phone = "";
        CollectPersonActivity.bank_province_city = "";
        CollectPersonActivity.bankname = "";
        CollectPersonActivity.banksysnumber = "";
        CollectPersonActivity.settlementname = "";

        CollectPersonActivity.isAddPerson = false;
        CollectPersonActivity.yzzz_name = "";
        CollectPersonActivity.yzzz_number = "";
        CollectPersonActivity.proName = "";
        CollectPersonActivity.cityId = "";
        CollectPersonActivity.cityName = "";
        CollectPersonActivity.bankname = "";
        CollectPersonActivity.branchName = "";

        BusinessPersonActivity.jsk_bitmap = null;
        BusinessPersonActivity.wts_bitmap = null;
        BusinessPersonActivity.wtr_front_bitmap = null;
        BusinessPersonActivity.wtr_back_bitmap = null;
        BusinessPersonActivity.wtr_sc_bitmap = null;
        BusinessPersonActivity.wtr_sq_bitmap = null;

        BusinessPersonActivity.id_card = "";
        BusinessPersonActivity.phone = "";
        BusinessPersonActivity.bank_province_city = "";
        BusinessPersonActivity.headquartersbank = "";
        BusinessPersonActivity.banksysnumber = "";
        BusinessPersonActivity.settlementname = "";
        BusinessPersonActivity.cityName = "";
        BusinessPersonActivity.cityId = "";
        BusinessPersonActivity.banknum = "";
        BusinessPersonActivity.bankId = "";
        BusinessPersonActivity.branchName = "";
        BusinessPersonActivity.proName = "";

        BusinessPersonActivity.jsk_base64 = "";
        BusinessPersonActivity.wts_base64 = "";
        BusinessPersonActivity.wtr_front_base64 = "";
        BusinessPersonActivity.wtr_back_base64 = "";
        BusinessPersonActivity.wtr_sc_base64 = "";
        BusinessPersonActivity.wtr_sq_base64 = "";
    }

    /**
     * Finds a file path for a picked image. For a document Uri from the media provider, the part
     * of the id after ":" is looked up in MediaStore images; for one from the downloads provider,
     * a "raw:" id is the path itself, and any other id is appended to the public downloads Uri. A
     * plain content Uri is queried directly, and any other Uri gives a null path, which
     * displayImage ignores.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data, int type) {
        // data is null when the picker was cancelled.
        if (data == null) {
            return;
        }
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是uri类型的文档，通过document  id来处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For example a docId of "image:42" gives the selection "_id=42" on the external
                // images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // Removes the four characters of "raw:" so only the path is left.
                    imagePath = docId.substring(4);
                } else {
                    try {
                        // Long.valueOf throws NumberFormatException for a non-numeric id; it is
                        // caught, and imagePath stays null.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);
    }

    /**
     * Returns the DATA column of the first matching row, or null if the query gives no cursor or
     * no rows; the cursor is closed in both cases.
     */
    private String getImagePath(Uri externalContentUri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels with inSampleSize set to the
     * larger ceiling of width/480 and height/480. For 4000x3000, ceil(8.33)=9 and ceil(6.25)=7, so
     * 9 is asked for, and BitmapFactory may round it down to a power of two. Images up to 480 on
     * both sides keep a sample size of 1. A file that cannot be decoded returns null.
     */
    private Bitmap compressBitmap(String selectedImagePath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImagePath, newOpts);
        float w = newOpts.outWidth;
        float h = newOpts.outHeight;
        int widthRatio = (int) Math.ceil(w / (float) 480);
        int heightRatio = (int) Math.ceil(h / (float) 480);
        int inSampleSize = 1;
        // When both ratios are equal the height ratio is used, which is the same value.
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                inSampleSize = widthRatio;
            } else {
                inSampleSize = heightRatio;
            }
        }

        // 设置缩放比例
        newOpts.inSampleSize = inSampleSize;

        newOpts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(selectedImagePath, newOpts);
    }

    /**
     * Maps the camera and gallery codes of one slot to a single ImageView; any other code gives
     * null.
     */
    private ImageView getView(int img) {
        switch (img) {

            case CARD_FROUNT:
            case CARD_FROUNT_CHOICE:
                return iv_card_front;

            case CARD_BACK:
            case CARD_BACK_CHOICE:
                return iv_card_back;

            case IDCARD_FROUNT:
            case IDCARD_FROUNT_CHOICE:
                return iv_id_front;

            case IDCARD_BACK:
            case IDCARD_BACK_CHOICE:
                return iv_id_back;

            default:
                return null;
        }
    }

    /**
     * Base64 of the downsampled ID bitmaps, sent as idCard_f and idCard_b; they stay null until a
     * photo is loaded into that slot.
     */
    private String id_front_base64;
    private String id_back_base64;
    private String bankImage;

    /**
     * A null path does nothing and an undecodable image shows a "photo format error" toast.
     * Otherwise the bitmap is shown in the slot's view, saved to photo.jpg, and for the two ID
     * slots stored as base64 for submission.
     */
    private void displayImage(String imagePath, int type) {
        if (imagePath != null) {
            //通过图片路径获取展示图片
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
            } else {
                ImageView view = getView(type);
                view.setImageBitmap(bitmap);
                saveBitmap(bitmap);
                switch (type) {
                    case IDCARD_FROUNT:
                    case IDCARD_FROUNT_CHOICE:
                        id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        break;
                    case IDCARD_BACK:
                    case IDCARD_BACK_CHOICE:
                        id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        break;
                    case BANKCARD_CODE:
                        break;
                }

            }
        }
    }

    /**
     * RESULT_FOR_ID is the request code checked in onActivityResult for a photo read from DCIM
     * under currentPhotoName; idCardImage and bankImage receive base64 from that branch and from
     * the IMAGE_REQUEST_CODE gallery branch.
     */
    private int REQUEST_TO_CAMERA = 0x1001;
    private int REQUEST_TO_CROP = 0x1002;
    private int RESULT_FOR_ID = 0x1003;
    private int MY_SCAN_REQUEST_CODE = 100;
    private String currentPhotoName;
    private String idCardImage;

    /**
     * Writes the bitmap as JPEG at quality 90 to photo.jpg in the app's private files directory,
     * replacing the last image each time. A compression error shows a toast, and an IOException is
     * only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void saveBitmap(Bitmap bitmap) {
        String path = getFilesDir().getPath();
        try {

            File imgFile = new File(path, "photo" + ".jpg");//照片的名称

            if (!imgFile.exists()) {

                imgFile.getParentFile().mkdirs();

                imgFile.createNewFile();

            }

            FileOutputStream out = new FileOutputStream(imgFile);
            try {

                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(this, "照片格式错误，请重新选择！");
            }
            out.flush();

            out.close();

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    /**
     * Request code under which only the "result" extra is logged.
     */
    private int YINGYEZHIZHAO_CODE = 0x0002;

    /**
     * Two independent blocks run in turn: the first handles the camera and gallery image codes,
     * and the second is an if/else chain for the DCIM photo, a gallery Uri, the "result" extra and
     * the region picker. A return inside the first block skips the second.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IDCARD_FROUNT || requestCode == IDCARD_FROUNT_CHOICE || requestCode == IDCARD_BACK
                || requestCode == IDCARD_BACK_CHOICE
                || requestCode == IMAGE_REQUEST_CODE
                || requestCode == CARD_FROUNT_CHOICE
                || requestCode == CARD_BACK
                || requestCode == CARD_BACK_CHOICE && resultCode == RESULT_OK) {
            // Gallery results go through handleImageOnKitkat; camera results are read back from
            // the file at imageUri.
            if (requestCode == IDCARD_FROUNT_CHOICE) {
                handleImageOnKitkat(data, IDCARD_FROUNT_CHOICE);
            }
            Bitmap bitmap = null;
            if (requestCode == IDCARD_FROUNT) {
                try {
                    if (imageUri != null) {
                        // Converts the file: Uri to a filesystem path for BitmapFactory.
                        bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                    }
                    // A cancelled capture leaves the empty file made by takePhoto, which does not
                    // decode, so the method returns without changing the slot.
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == IDCARD_BACK) {
                try {
                    if (imageUri != null) {
                        bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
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

            if (requestCode == IDCARD_BACK_CHOICE) {
                handleImageOnKitkat(data, IDCARD_BACK_CHOICE);
            }
            if (requestCode == BANKCARD_CODE) {
                try {
                    //通过Uri类型的照片路径创建Bitmap对象
                    String selectedImagePath = new File(new URI(imageUri.toString())).getPath();
                    Bitmap bitmap1 = compressBitmap(selectedImagePath);
                    if (bitmap1 == null) {
                        return;
                    }
                    //将Bitmap类型的图片转化成Base64类型
                    BitmapUtils.bitmapToBase64(bitmap1);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == IDCARD_HAND_CHOICE) {
                handleImageOnKitkat(data, IDCARD_HAND_CHOICE);
            }

            // Decodes the camera file at imageUri into iv_card_front and saves a copy to
            // photo.jpg.
            if (requestCode == IMAGE_REQUEST_CODE) {
                try {
                    //通过Uri类型的照片路径创建Bitmap对象
                    String selectedImagePath = new File(new URI(imageUri.toString())).getPath();
                    Bitmap bitmap1 = compressBitmap(selectedImagePath);
                    if (bitmap1 == null) {
                        return;
                    }
                    iv_card_front.setImageBitmap(bitmap1);

                    saveBitmap(bitmap1);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == CARD_FROUNT_CHOICE) {
                handleImageOnKitkat(data, CARD_FROUNT_CHOICE);
            }

            // Same as above, but for iv_card_back.
            if (requestCode == CARD_BACK) {
                try {
                    //通过Uri类型的照片路径创建Bitmap对象
                    String selectedImagePath = new File(new URI(imageUri.toString())).getPath();
                    Bitmap bitmap1 = compressBitmap(selectedImagePath);
                    if (bitmap1 == null) {
                        return;
                    }
                    iv_card_back.setImageBitmap(bitmap1);

                    saveBitmap(bitmap1);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CARD_BACK_CHOICE) {
                handleImageOnKitkat(data, CARD_BACK_CHOICE);
            }
        }

        // -1 is the value of RESULT_OK. The photo is read from the public DCIM directory under
        // currentPhotoName, and only if external storage is present. Its base64 goes to
        // idCardImage or bankImage depending on allType, and a request is then sent with allType
        // as its type.
        if (requestCode == RESULT_FOR_ID && resultCode == -1) {
            if (StringTools.hasSdcard()) {
                File tempFile = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), currentPhotoName);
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
        } else if (data != null && null != data.getData() && requestCode == IMAGE_REQUEST_CODE) {
            // 获得图片地址的URI  返回是URI
            Uri selectedImage = data.getData();
            // Asks only for the DATA column of the returned content Uri to get a file path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // With no cursor or no rows, the cursor is closed if present and the method returns
            // without posting.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            //获取图片路径从Cursor
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imagePath = cursor.getString(columnIndex);
            cursor.close();

            //压缩大小
            if (allType == 1) {
                idCardImage = StringTools.bitmapToBase64(StringTools.getimage(imagePath));
            } else if (allType == 2) {
                bankImage = StringTools.bitmapToBase64(StringTools.getimage(imagePath));
            }
            getTipDialog().show();
            try {
                requestData(allType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == YINGYEZHIZHAO_CODE && data != null) {
            // The returned "result" extra is only logged.
            String result = data.getStringExtra("result");
            AppLog.e(TAG, "result--------" + result);
        } else if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == RESULT_OK) {
            // Joins the names that are present with "-", so province and city alone give "A-B". A
            // missing province with a city present gives "-B", and requestData then splits this
            // text.
            StringBuilder stringBuilder = new StringBuilder("");
            if (data.getStringExtra("province") != null) {
                stringBuilder.append(data.getStringExtra("province"));
            }
            if (data.getStringExtra("city") != null) {
                stringBuilder.append("-" + data.getStringExtra("city"));
            }
            if (data.getStringExtra("county") != null) {
                stringBuilder.append("-" + data.getStringExtra("county"));
            }
            select_business_area.setText(stringBuilder.toString());

            // Builds the matching id string the same way and stores it in province_city.
            StringBuilder stringBuilder2 = new StringBuilder("");
            if (data.getStringExtra("provinceId") != null) {
                stringBuilder2.append(data.getStringExtra("provinceId"));
            }
            if (data.getStringExtra("cityID") != null) {
                stringBuilder2.append("-" + data.getStringExtra("cityID"));
            }
            if (data.getStringExtra("countyId") != null) {
                stringBuilder2.append("-" + data.getStringExtra("countyId"));
            }

            province_city = stringBuilder2.toString();
        }
    }

    /**
     * Shows the progress dialog, and for SUNMIT_CODE fills a CollectSubmitRequestDTO from this
     * form and from the static fields of the sub-screens, then serialises it with Gson and encodes
     * it. The result is posted with the user token header, and a non-empty reply goes to
     * processBusinessWork with the same type.
     */
    @Override
    public void requestData(int type, String... str) throws IOException {
        getTipDialog().show();
        UploadRequestDTO dto = new UploadRequestDTO();
        switch (type) {

            case SUNMIT_CODE:
                mSubmit.setClickable(false);
                url = URLManager.aggregationUpdatePmsMerchant;
                CollectSubmitRequestDTO collectSubmitRequestDTO = new CollectSubmitRequestDTO();
                if (biaoshiId != null && !biaoshiId.equals("")) {
                    collectSubmitRequestDTO.setId(biaoshiId);
                } else {
                    collectSubmitRequestDTO.setId("");
                }
                collectSubmitRequestDTO.setPoscount("1");
                // The agent number is the stored "user" value, or an empty string if none is
                // stored.
                collectSubmitRequestDTO.setAgentNum(BaseApplication.get("user", ""));
                collectSubmitRequestDTO.setShortName(mEtShortName.getText().toString().trim());
                collectSubmitRequestDTO.setCard_type("");

                String businessArea = "";
                String shortArea = "";
                try {
                    // "A-B-C" gives businessArea "AB" and shortArea "C". With only "A-B",
                    // businessArea is set and then reading index 2 throws; the exception is caught
                    // and shortArea stays "".
                    String[] businessAreaArray = select_business_area.getText().toString().split("-");
                    businessArea = businessAreaArray[0] + businessAreaArray[1];
                    shortArea = businessAreaArray[2];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                collectSubmitRequestDTO.setBusAddr(mEtAreaDetail.getText().toString().trim());
                collectSubmitRequestDTO.setBusinessAera(businessArea);
                collectSubmitRequestDTO.setShortAera(shortArea);
                collectSubmitRequestDTO.setProvince_city(province_city);
                try {
                    // The ID number is sent as typed, without trimming.
                    collectSubmitRequestDTO.setCrp_id_no(mEtIdNumber.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!mEtName.getText().toString().equals("")) {
                    collectSubmitRequestDTO.setCorporation_name(mEtName.getText().toString());
                } else {
                    collectSubmitRequestDTO.setCorporation_name("");
                }
                collectSubmitRequestDTO.setCard_startdate(valid_kaishi.getText().toString());
                collectSubmitRequestDTO.setCard_enddate(valid_jieshu.getText().toString());
                collectSubmitRequestDTO.setCrp_id_typ("1");
                collectSubmitRequestDTO.setLinkMan(mEtLinkman.getText().toString().trim());
                collectSubmitRequestDTO.setPhone(mEtLinkphone.getText().toString().trim());
                collectSubmitRequestDTO.setIdCard_f(id_front_base64);
                collectSubmitRequestDTO.setIdCard_b(id_back_base64);
                collectSubmitRequestDTO.setMer_type("oneYard");
                // The label picks the data source: "individual business" takes settlement and
                // photos from CollectPersonActivity with card type "2". Any other label, including
                // empty, takes licence data from CollectBusinessActivity and settlement from
                // BusinessPublicActivity (card type "1") when isBusinessPublic is set, or from
                // BusinessPersonActivity (card type "2") otherwise.
                if (tv_business_type.getText().toString().trim().equals("个体工商户")) {
                    collectSubmitRequestDTO.setCustomertype("gtgsh");
                    collectSubmitRequestDTO.setTax_cert_id(CollectPersonActivity.yzzz_number);
                    collectSubmitRequestDTO.setCommerce_name(CollectPersonActivity.yzzz_name);
                    collectSubmitRequestDTO.setCardType("2");
                    collectSubmitRequestDTO.setClr_merc(CollectPersonActivity.id_card);
                    collectSubmitRequestDTO.setCorporation_phone(CollectPersonActivity.phone);
                    collectSubmitRequestDTO.setBank_province_city(CollectPersonActivity.bank_province_city);
                    collectSubmitRequestDTO.setHeadquartersbank(CollectPersonActivity.bankname);
                    collectSubmitRequestDTO.setBankname(CollectPersonActivity.branchName);
                    collectSubmitRequestDTO.setBanksysnumber(CollectPersonActivity.banksysnumber);
                    collectSubmitRequestDTO.setSettlementname(CollectPersonActivity.settlementname);
                    collectSubmitRequestDTO.setYyzzPicture(CollectPersonActivity.yyzz_base64);
                    collectSubmitRequestDTO.setSytzpPicture(CollectPersonActivity.syt_base64);
                    collectSubmitRequestDTO.setDpqjzpPicture(CollectPersonActivity.dpz_base64);
                    collectSubmitRequestDTO.setMtzzpPicture(CollectPersonActivity.mtz_base64);
                    collectSubmitRequestDTO.setBankCard_f(CollectPersonActivity.jsk_base64);
                    collectSubmitRequestDTO.setWtqsxyszpPicture(CollectPersonActivity.wts_base64);
                    collectSubmitRequestDTO.setBwtrsfzzmPicture(CollectPersonActivity.wtr_front_base64);
                    collectSubmitRequestDTO.setBwtrsfzfmPicture(CollectPersonActivity.wtr_back_base64);
                    collectSubmitRequestDTO.setBwtrsczfzzpPicture(CollectPersonActivity.wtr_sc_base64);
                    collectSubmitRequestDTO.setDsjssqszpPicture(CollectPersonActivity.wtr_sq_base64);
                } else {
                    collectSubmitRequestDTO.setCustomertype("qy");
                    collectSubmitRequestDTO.setTax_cert_id(CollectBusinessActivity.yzzz_number);
                    collectSubmitRequestDTO.setCommerce_name(CollectBusinessActivity.yzzz_name);
                    collectSubmitRequestDTO.setYyzzPicture(CollectBusinessActivity.yyzz_base64);
                    collectSubmitRequestDTO.setSytzpPicture(CollectBusinessActivity.syt_base64);
                    collectSubmitRequestDTO.setDpqjzpPicture(CollectBusinessActivity.dpz_base64);
                    collectSubmitRequestDTO.setMtzzpPicture(CollectBusinessActivity.mtz_base64);
                    if (BusinessPublicActivity.isBusinessPublic) {
                        collectSubmitRequestDTO.setCardType("1");
                        collectSubmitRequestDTO.setClr_merc(BusinessPublicActivity.id_card);
                        collectSubmitRequestDTO.setCorporation_phone(BusinessPublicActivity.phone);
                        collectSubmitRequestDTO.setSettlementname(BusinessPublicActivity.settleName);
                        collectSubmitRequestDTO.setBank_province_city(BusinessPublicActivity.bank_province_city);
                        collectSubmitRequestDTO.setHeadquartersbank(BusinessPublicActivity.headquartersbank);
                        collectSubmitRequestDTO.setBankname(BusinessPublicActivity.branchkname);
                        collectSubmitRequestDTO.setBanksysnumber(BusinessPublicActivity.banksysnumber);
                        collectSubmitRequestDTO.setKhxkzPicture(BusinessPublicActivity.khxkz_base64);
                    } else {
                        collectSubmitRequestDTO.setCardType("2");
                        collectSubmitRequestDTO.setClr_merc(BusinessPersonActivity.id_card);
                        collectSubmitRequestDTO.setCorporation_phone(BusinessPersonActivity.phone);
                        collectSubmitRequestDTO.setBank_province_city(BusinessPersonActivity.bank_province_city);
                        collectSubmitRequestDTO.setHeadquartersbank(BusinessPersonActivity.headquartersbank);
                        collectSubmitRequestDTO.setBankname(BusinessPersonActivity.branchName);
                        collectSubmitRequestDTO.setBanksysnumber(BusinessPersonActivity.banksysnumber);
                        collectSubmitRequestDTO.setSettlementname(BusinessPersonActivity.settlementname);
                        collectSubmitRequestDTO.setBankCard_f(BusinessPersonActivity.jsk_base64);
                        collectSubmitRequestDTO.setWtqsxyszpPicture(BusinessPersonActivity.wts_base64);
                        collectSubmitRequestDTO.setBwtrsfzzmPicture(BusinessPersonActivity.wtr_front_base64);
                        collectSubmitRequestDTO.setBwtrsfzfmPicture(BusinessPersonActivity.wtr_back_base64);
                        collectSubmitRequestDTO.setBwtrsczfzzpPicture(BusinessPersonActivity.wtr_sc_base64);
                        collectSubmitRequestDTO.setDsjssqszpPicture(BusinessPersonActivity.wtr_sq_base64);
                    }
                }

                // Fee strings are divided by 100 and formatted with up to five decimals, trailing
                // zeros dropped; "0.38" becomes "0.0038". Double.valueOf throws
                // NumberFormatException on an empty or non-numeric string, and that propagates out
                // of this method, so CollectYDActivity must have set these.
                collectSubmitRequestDTO.setWxFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(CollectYDActivity.wechatFee) / 100)));
                collectSubmitRequestDTO.setZfbFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(CollectYDActivity.alipayFee) / 100)));
                collectSubmitRequestDTO.setYunFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(CollectYDActivity.thunderFee) / 100)));
                String naturebusiness = CollectSDActivity.naturebusiness;
                // The T0 fee is sent only when naturebusiness is "T0", with four fixed decimals
                // ("0.05" becomes "0.0005"); otherwise "0" is sent. naturebusiness must not be
                // null here, because equals is called on it.
                if (naturebusiness.equals("T0")) {
                    collectSubmitRequestDTO.setT0Fee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.mT0Fee) / 100)));
                } else {
                    collectSubmitRequestDTO.setT0Fee("0");
                }
                collectSubmitRequestDTO.setNaturebusiness(naturebusiness);
                collectSubmitRequestDTO.setMcc_cd(CollectSDActivity.mcc_cd);
                collectSubmitRequestDTO.setActivityReturnAmount(CollectSDActivity.mHuodongType);
                collectSubmitRequestDTO.setChildEventNum(CollectSDActivity.mChildEventNum);
                collectSubmitRequestDTO.setEventNum(CollectSDActivity.mEventNum);
                collectSubmitRequestDTO.setDebitCardFixed(CollectSDActivity.jjk_fee_top);
                // Card fees use four fixed decimals after dividing by 100, so "0.6" becomes
                // "0.0060"; the same numeric-string rule as the mobile fees applies.
                collectSubmitRequestDTO.setCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.djk_fee) / 100)));
                collectSubmitRequestDTO.setDebitCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.jjk_fee) / 100)));
                collectSubmitRequestDTO.setwCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.double_fee) / 100)));
                collectSubmitRequestDTO.setAdd_card_fee("0");
                collectSubmitRequestDTO.setPosType("zbj");
                collectSubmitRequestDTO.setYaJin("200");
                collectSubmitRequestDTO.setFlag("1");
                collectSubmitRequestDTO.setRecommdMan("");
                collectSubmitRequestDTO.setFastPay("1");
                try {
                    // If encoding throws, the button is enabled again and jsonParamsString keeps
                    // its earlier value, which is null on the first call.
                    jsonParamsString = Des3Util.encode(new Gson().toJson(collectSubmitRequestDTO));
                } catch (Exception e) {
                    e.printStackTrace();
                    mSubmit.setClickable(true);
                }
                System.out.println(jsonParamsString);
                break;
            default:
                break;
        }

        // The encoded body goes in the "requestData" form field, and the session token goes in the
        // "userToken" header.
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                mSubmit.setClickable(true);
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        processBusinessWork(mContext, jsonObject, type);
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
                mSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器异常");
            }
        });


    }

    @Override
    public void processBusinessWork(Activity mcontext, JSONObject jsonObject, int type, String... str) throws IOException, JSONException {

        String json = null;
        try {
            json = Des3Util.decode(jsonObject.getString("responseData"));


            LogUtils.d(json);
            jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("0000")) {
                // finish only schedules the close, so the following toast, built with mContext,
                // still shows.
                finish();
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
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
}
