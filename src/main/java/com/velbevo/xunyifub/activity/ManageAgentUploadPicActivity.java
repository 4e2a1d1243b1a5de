/*
 * Lets the user view, add, replace and delete a pair of attachment pictures. The intent extra
 * "type" picks the set: "1" uses the sfz keys and extras, "2" uses the jsk keys and the jsyhk
 * extras. initView fills each slot from three sources, each overriding the one before: a picture
 * URL extra, a base64 string in the static map ManageAgentDetailActivity.imageList, and, for type
 * "2", a base64 entry in ManageDetailInfoFragment.imgList. New pictures come from the camera or a
 * gallery pick, are downscaled by compressBitmap and held as base64 in imgOneBase and imgTwoBase.
 * Deleting removes a slot's key from the shared map at once, while onDestroy writes the remaining
 * base64 slots back, and refusing the camera or storage permission closes the screen.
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ManageDetailInfoBean;
import com.velbevo.xunyifub.entity.ManageUploadInfoBean;
import com.velbevo.xunyifub.fragment.ManageDetailInfoFragment;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageAgentUploadPicActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.iv_image_one)
    ImageView mIvImageOne;
    @BindView(R.id.iv_delete_one)
    ImageView mIvDeleteOne;
    @BindView(R.id.iv_add_one)
    ImageView mIvAddOne;
    @BindView(R.id.iv_confirm)
    TextView mIvConfirm;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_image_two)
    ImageView mIvImageTwo;
    @BindView(R.id.iv_delete_two)
    ImageView mIvDeleteTwo;
    @BindView(R.id.iv_add_two)
    ImageView mIvAddTwo;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.cardTwo)
    CardView mCardTwo;

    private Intent mIntent;
    /**
     * Holds the "type" extra, "1" or "2"; it selects labels, intent extras and map keys
     * throughout, so it must be set before any handler runs.
     */
    private String mType;

    /**
     * File URI the camera writes into; onActivityResult reads it back, so it is saved and restored
     * across activity recreation.
     */
    private Uri imageUri;
    /**
     * Request codes sent with startActivityForResult; the TAKE and CHOICE pairs tell
     * onActivityResult both the picture source and the slot to fill.
     */
    private final int KH_CHOICE = 1;
    private final int IMAGE_ONE_TAKE = 1;
    private final int IMAGE_ONE_CHOICE = 2;
    private final int IMAGE_TWO_TAKE = 3;
    private final int IMAGE_TWO_CHOICE = 4;
    private String mMercId;
    private String mMercNum = "";
    /**
     * Edits, deletes and the confirm checks are skipped while this equals "true".
     */
    private String mState = "";
    private String mMercImgType;
    /**
     * Picture URLs from the intent extras, loaded with Glide and passed to PhotoActivity when a
     * slot holds no base64 of its own.
     */
    private String sfz_zPicture;
    private String sfz_fPicture;
    private String jsk_zPicture;
    private String jsk_fPicture;
    /**
     * When set to "所属商户", adding pictures is refused and confirm closes the screen without checks.
     */
    private String mBusinessType = "直属商户";
    private List<ManageDetailInfoBean.ResponseBean.ImageListBean> mmImageList;
    private String mercImgType;
    private String mId;
    private String mData;
    /**
     * Delete confirmation dialog, rebuilt on each delete click.
     */
    ColorDialog mDialog;

    /**
     * Base64 of the image the user chose for each slot in this screen. An empty string means
     * nothing was chosen here; "1" marks a stored settlement-card picture as shown, which the
     * click handlers also treat as nothing chosen.
     */
    private String imgOneBase = "";
    private String imgTwoBase = "";
    private String currentPhotoName;

    /**
     * Binds the views and restores imageUri before initView, so a camera result delivered to a
     * recreated activity can still find its file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_agent_upload_pic);
        ButterKnife.bind(this);
        // Target width is 95% of the display width, e.g. 1080 px gives 1026 px.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.95);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the camera's temporary file; a later capture creates it again.
        new File(getExternalCacheDir(), "tempImage.jpg").delete();
        // The map keys depend on mType: "sfz_z"/"sfz_f" for "1", "jsk_z"/"jsk_f" for anything
        // else. Empty slots and stored pictures ("1") are never written here, so a deleted slot
        // has to be removed from the map when it is deleted (see the delete dialogs). Otherwise
        // the old image would survive.
        if (mType.equals("1")) {
            if (imgOneBase != null && imgOneBase.length() != 0) {
                ManageAgentDetailActivity.imageList.put("sfz_z", imgOneBase);
            }
            if (imgTwoBase != null && imgTwoBase.length() != 0) {
                ManageAgentDetailActivity.imageList.put("sfz_f", imgTwoBase);
            }
        } else {
            if (imgOneBase != null && imgOneBase.length() != 0 && !imgOneBase.equals("1")) {
                ManageAgentDetailActivity.imageList.put("jsk_z", imgOneBase);
            }
            if (imgTwoBase != null && imgTwoBase.length() != 0 && !imgTwoBase.equals("1")) {
                ManageAgentDetailActivity.imageList.put("jsk_f", imgTwoBase);
            }
        }
    }

    @Override
    public void initView() {
        mIntent = getIntent();
        mType = mIntent.getStringExtra("type");
        try {
            // A null type makes this switch throw, which the catch below handles by showing slot
            // one's add button.
            switch (mType) {
                case "1":
                    mTopTitle.setText("身份设置附件");
                    mTvOne.setText("身份证正面照片");
                    mTvTwo.setText("身份证反面照片");
                    sfz_zPicture = mIntent.getStringExtra("frsfz_z");
                    sfz_fPicture = mIntent.getStringExtra("frsfz_f");
                    // Slot two first: a base64 string kept in the shared map wins, then the URL
                    // extra, otherwise only the add button is shown.
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String img = ManageAgentDetailActivity.imageList.get("sfz_f");
                        if (img != null) {
                            imgTwoBase = img;
                            mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(img));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The decoded bitmap is re-encoded as PNG (the quality argument has no
                            // effect for PNG) so Glide can load it from a byte array.
                            BitmapUtils.base64ToBitmap(img).compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] bytes = baos.toByteArray();
                            Glide.with(this).load(bytes).into(mIvImageTwo);
                            mIvImageTwo.setVisibility(View.VISIBLE);
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                        } else if (sfz_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(sfz_fPicture).placeholder(R.drawable.temp_img).into(mIvImageTwo);
                        }
                    } else {
                        if (sfz_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(sfz_fPicture).placeholder(R.drawable.temp_img).into(mIvImageTwo);
                        }
                    }

                    // Slot one uses the same order, but TextUtils.isEmpty treats both null and ""
                    // as no stored picture.
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String img = ManageAgentDetailActivity.imageList.get("sfz_z");
                        if (img != null) {
                            imgOneBase = img;
                            mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(img));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            BitmapUtils.base64ToBitmap(img).compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] bytes = baos.toByteArray();
                            Glide.with(this).load(bytes).into(mIvImageOne);
                            mIvImageOne.setVisibility(View.VISIBLE);
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(sfz_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(sfz_zPicture).placeholder(R.drawable.temp_img).into(mIvImageOne);
                        }
                    } else {
                        if (TextUtils.isEmpty(sfz_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(sfz_zPicture).placeholder(R.drawable.temp_img).into(mIvImageOne);
                        }
                    }
                    break;
                case "2":
                    mTopTitle.setText("结算设置附件");
                    mTvOne.setText("结算卡正面照片");
                    mTvTwo.setText("结算卡反面照片");
                    // The extra content area is made visible for type "2" only.
                    mLlContent.setVisibility(View.VISIBLE);
                    jsk_zPicture = mIntent.getStringExtra("jsyhk_z");
                    jsk_fPicture = mIntent.getStringExtra("jsyhk_f");
                    // A stored picture counts as present; one kept in the map replaces the mark below.
                    imgOneBase = TextUtils.isEmpty(jsk_zPicture) ? "" : "1";
                    imgTwoBase = jsk_fPicture == null ? "" : "1";
                    System.out.println(jsk_fPicture);
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        // A map entry replaces the "1" mark set above with real base64, so
                        // onDestroy will write it back.
                        String img = ManageAgentDetailActivity.imageList.get("jsk_f");
                        if (img != null) {
                            imgTwoBase = img;
                            mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(img));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            BitmapUtils.base64ToBitmap(img).compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] bytes = baos.toByteArray();
                            Glide.with(this).load(bytes).into(mIvImageTwo);
                            mIvImageTwo.setVisibility(View.VISIBLE);
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                        } else if (jsk_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(jsk_fPicture).placeholder(R.drawable.temp_img).into(mIvImageTwo);
                        }
                    } else {
                        if (jsk_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(jsk_fPicture).placeholder(R.drawable.temp_img).into(mIvImageTwo);
                        }
                    }

                    // Same precedence for slot one, keyed "jsk_z" and falling back to the
                    // "jsyhk_z" extra.
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String img = ManageAgentDetailActivity.imageList.get("jsk_z");
                        if (img != null) {
                            imgOneBase = img;
                            mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(img));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            BitmapUtils.base64ToBitmap(img).compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] bytes = baos.toByteArray();
                            Glide.with(this).load(bytes).into(mIvImageOne);
                            mIvImageOne.setVisibility(View.VISIBLE);
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(jsk_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(jsk_zPicture).placeholder(R.drawable.temp_img).into(mIvImageOne);
                        }
                    } else {
                        if (TextUtils.isEmpty(jsk_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);//如果没有自己上传的 并且没有返回的相同的类型的则显示添加
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(jsk_zPicture).placeholder(R.drawable.temp_img).into(mIvImageOne);
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            mIvAddOne.setVisibility(View.VISIBLE);
            mIvImageOne.setVisibility(View.GONE);
        }

        //自定义附件回显
        if (ManageDetailInfoFragment.imgList.size() != 0) {
            for (int i = 0; i < ManageDetailInfoFragment.imgList.size(); i++) {
                ManageUploadInfoBean.ImageListBean img = ManageDetailInfoFragment.imgList.get(i);
                if (mType.equals("2") && img.getMercImgType().equals("jsyhk_z")) {
                    imgOneBase = img.getPath();
                    mIvImageOne.setVisibility(View.VISIBLE);
                    mIvDeleteOne.setVisibility(View.VISIBLE);
                    mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(img.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapUtils.base64ToBitmap(img.getPath()).compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    Glide.with(this).load(bytes).into(mIvImageOne);
                } else if (mType.equals("2") && img.getMercImgType().equals("jsyhk_f")) {
                    imgTwoBase = img.getPath();
                    mIvDeleteTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(img.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapUtils.base64ToBitmap(img.getPath()).compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    Glide.with(this).load(bytes).into(mIvImageTwo);
                }
            }
        }

        //申请相机权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);
    }

    //申请权限
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void processBusinessWork(Activity context, JSONObject response, int tag, String... params) throws IOException, JSONException {

    }

    @Override
    public void requestData(int tag, String... params) throws Exception {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        if (requestCode == 0) {
            // A camera refusal closes the screen; a grant goes on to request storage if it is
            // still missing.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastShort(mContext, "请先授予相机权限");
                ManageAgentUploadPicActivity.this.finish();
            } else {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
        if (requestCode == 1) {
            // A storage refusal also closes the screen, so the screen stays open only with both
            // permissions granted.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(mContext, "请先授予SD卡权限!");
                ManageAgentUploadPicActivity.this.finish();
            }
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

    @OnClick({R.id.iv_confirm, R.id.iv_delete_one, R.id.iv_add_one, R.id.iv_add_two, R.id.iv_delete_two,R.id.iv_image_one, R.id.iv_image_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm:
                // Confirm only closes the screen, and onDestroy then writes the slots back to the
                // shared map. For type "2", slot one must be non-empty, and slot two is required
                // only while mCardTwo is visible. A stored picture's "1" mark counts as present,
                // so a screen opened with a stored front URL passes the first check.
                if (!mState.equals("true")) {
                    if (mBusinessType.equals("所属商户")) {
                        finish();
                    } else {
                        if (mType.equals("2")) {
                            if (imgOneBase.isEmpty()) {
                                ToastUtil.ToastShort(mContext, "请上传结算卡正面照片！");
                                return;
                            } else {
                                if (mCardTwo.getVisibility() == View.VISIBLE) {
                                    if (imgTwoBase.isEmpty()) {
                                        ToastUtil.ToastShort(mContext, "请上传结算卡反面照片！");
                                    } else {
                                        finish();
                                    }
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            // Any SdList entry of type "qt" with no image path blocks confirm. The
                            // message names that entry.
                            for (int i = 0; i < ManageDetailInfoFragment.SdList.size(); i++) {
                                if (ManageDetailInfoFragment.SdList.get(i).getImgPath() == null) {
                                    if (ManageDetailInfoFragment.SdList.get(i).getMercImgType().equals("qt")) {
                                        ToastUtil.ToastShort(mContext, "请上传" + ManageDetailInfoFragment.SdList.get(i).getTypeName());
                                        return;
                                    }
                                }
                            }
                            finish();
                        }
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_delete_one:
                if (!mState.equals("true")) {
                    // Nothing changes until the positive button is pressed; cancelling only
                    // dismisses the dialog.
                    mDialog = new ColorDialog(this);
                    mDialog.setTitle("删除附件");
                    mDialog.setContentText("确定要删除" + getDeleteHint(1) + "吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(this, R.color.white))
                            .setCancelable(true);
                    mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            // Clears the slot's base64 and removes its key from the shared map, so
                            // neither onDestroy nor the next opening of this screen brings the
                            // picture back.
                            imgOneBase = "";
                            mIvDeleteOne.setVisibility(View.GONE);
                            // Resource id 0 clears the drawable, so the old picture is not briefly
                            // shown if the view becomes visible again.
                            mIvImageOne.setImageResource(0);
                            mIvImageOne.setVisibility(View.GONE);
                            if (mType.equals("1")) {
                                ManageAgentDetailActivity.imageList.remove("sfz_z");
                            } else {
                                ManageAgentDetailActivity.imageList.remove("jsk_z");
                            }
                            mIvAddOne.setVisibility(View.VISIBLE);
                        }
                    }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                }
                break;
            case R.id.iv_delete_two:
                if (!mState.equals("true")) {
                    // Same flow as slot one, clearing imgTwoBase and the "sfz_f" or "jsk_f" key.
                    mDialog = new ColorDialog(this);
                    mDialog.setTitle("删除附件");
                    mDialog.setContentText("确定要删除" + getDeleteHint(2) + "吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(this, R.color.white))
                            .setCancelable(true);
                    mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            imgTwoBase = "";
                            mIvImageTwo.setImageResource(0);
                            if (mType.equals("1")) {
                                ManageAgentDetailActivity.imageList.remove("sfz_f");
                            } else {
                                ManageAgentDetailActivity.imageList.remove("jsk_f");
                            }
                            mIvDeleteTwo.setVisibility(View.GONE);
                            mIvImageTwo.setVisibility(View.GONE);
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        }
                    }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                }
                break;
            case R.id.iv_add_one:
                // Adding is refused for the 所属商户 business type before the state check.
                if (mBusinessType.equals("所属商户")) {
                    ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
                    return;
                }
                if (!mState.equals("true")) {
                    // Bottom sheet item 0 starts the camera and item 1 the gallery, each with slot
                    // one's request code, so onActivityResult can route the result.
                    new QMUIBottomSheet.BottomListSheetBuilder(this)
                            .addItem("拍照")
                            .addItem("从图库选取")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    switch (position) {
                                        case 0:
                                            takePhoto(IMAGE_ONE_TAKE);
                                            break;
                                        case 1:
                                            choicePhoto(IMAGE_ONE_CHOICE);
                                            break;
                                    }
                                }
                            }).build().show();
                } else {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                }
                break;
            case R.id.iv_add_two:
                if (mBusinessType.equals("所属商户")) {
                    ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
                    return;
                }
                if (!mState.equals("true")) {
                    // Same sheet for slot two, with the TWO request codes.
                    new QMUIBottomSheet.BottomListSheetBuilder(this)
                            .addItem("拍照")
                            .addItem("从图库选取")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    switch (position) {
                                        case 0:
                                            takePhoto(IMAGE_TWO_TAKE);
                                            break;
                                        case 1:
                                            choicePhoto(IMAGE_TWO_CHOICE);
                                            break;
                                    }
                                }
                            }).build().show();
                } else {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                }
                break;
            case R.id.iv_image_one:
                // Preview shows the slot's own base64 when it holds one; "1" or an empty string
                // falls back to the type's URL extra. For example, type "2" with only a stored
                // front picture passes jsk_zPicture.
                Intent it1 = new Intent(mContext,PhotoActivity.class);
                if (imgOneBase.equals("1") || imgOneBase.isEmpty()){
                    if (mType.equals("1")){
                        it1.putExtra("url",sfz_zPicture);
                    }else {
                        it1.putExtra("url",jsk_zPicture);
                    }
                }else {
                    it1.putExtra("url",imgOneBase);
                }
                startActivity(it1);
                break;
            case R.id.iv_image_two:
                // Same choice for slot two, falling back to sfz_fPicture or jsk_fPicture.
                Intent it = new Intent(mContext,PhotoActivity.class);
                if (imgTwoBase.equals("1")||imgTwoBase.isEmpty()){
                    if (mType.equals("1")){
                        it.putExtra("url",sfz_fPicture);
                    }else {
                        it.putExtra("url",jsk_fPicture);
                    }
                }else {
                    it.putExtra("url",imgTwoBase);
                }
                startActivity(it);
                break;
        }
    }

    /**
     * Returns the label for slot 1 or 2 of the current type, used in the delete prompt; any other
     * type gives "", leaving the prompt without a name.
     */
    private String getDeleteHint(int i) {
        switch (mType) {
            case "1":
                if (i == 1) {
                    return "身份证正面照片";
                } else {
                    return "身份证反面照片";
                }
            case "2":
                if (i == 1) {
                    return "结算卡正面照片";
                } else {
                    return "结算卡反面照片";
                }
        }
        return "";
    }

    /**
     * The type argument is the request code that onActivityResult uses to pick the slot.
     */
    private void takePhoto(int type) {
        // A single fixed file in the app's external cache is deleted and recreated before every capture.
        // An old photo can therefore never be read back, and a cancelled capture leaves an empty
        // file. imageUri is the only link to the file that onActivityResult reads, so only one
        // capture can be pending at a time.
        File outputImage = new File(getExternalCacheDir(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(outputImage);

        // The action string is the value of MediaStore.ACTION_IMAGE_CAPTURE.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, type);
    }

    /**
     * Starts a picker for any image type; the picked picture is read from the returned intent's
     * data URI in handleImageOnKitkat.
     */
    private void choicePhoto(int type) {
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
        startActivityForResult(intent, type);
    }

    /**
     * Decodes in two passes. The first reads only the dimensions; the second decodes with a sample
     * size large enough to keep both sides near 480 px. For example, 4000×3000 gives ceil(8.33)=9
     * and ceil(6.25)=7, so 9 is requested, and the decoder may round it down to a power of two.
     */
    private Bitmap compressBitmap(String path) {
        int limitSize = 480;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns null and only fills outWidth and
        // outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

        //Returns the original size of the picture
        float w = opts.outWidth;
        // An empty or undecodable file leaves both sizes at -1, the ratios come out as 0, the
        // sample size stays 1 and the second decode returns null, which every caller checks.
        float h = opts.outHeight;

        int wSize = (int) (Math.ceil(w / limitSize));
        int hSize = (int) (Math.ceil(h / limitSize));

        opts.inSampleSize = 1;
        // Images of 480 px or less on both sides are decoded at full size.
        if (wSize > 1 || hSize > 1) {
            if (wSize > hSize)
                opts.inSampleSize = wSize;
            else
                opts.inSampleSize = hSize;
        }
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, opts);
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == KH_CHOICE) {
            handleImageOnKitkat(data, 1);
        }

        if (requestCode == IMAGE_ONE_TAKE) {//直接拍照 未使用截图
            try {
                String imgPath = new File(new URI(imageUri.toString())).getPath();
                final Bitmap bitmap = compressBitmap(imgPath);
                if (bitmap == null) return;
                // Replaces any "1" mark or map value with base64 of the downscaled bitmap;
                // onDestroy later stores it under the type's front key.
                imgOneBase = BitmapUtils.bitmapToBase64(bitmap);
                mIvDeleteOne.setVisibility(View.VISIBLE);
                mIvImageOne.setVisibility(View.VISIBLE);
                mIvAddOne.setVisibility(View.GONE);

                mIvImageOne.setImageBitmap(bitmap);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_ONE_CHOICE) {
            // The value 2 passed here, like 4 for slot two, is the number displayImage tests to
            // choose the slot.
            handleImageOnKitkat(data, 2);
        }
        if (requestCode == IMAGE_TWO_TAKE) {
            try {
                String imgPath = new File(new URI(imageUri.toString())).getPath();
                final Bitmap bitmap = compressBitmap(imgPath);
                if (bitmap == null) return;
                // Same as slot one, for the back picture.
                imgTwoBase = BitmapUtils.bitmapToBase64(bitmap);
                mIvDeleteTwo.setVisibility(View.VISIBLE);
                mIvImageTwo.setVisibility(View.VISIBLE);
                mIvAddTwo.setVisibility(View.GONE);

                mIvImageTwo.setImageBitmap(bitmap);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_TWO_CHOICE) {
            handleImageOnKitkat(data, 4);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data, int type) {
        if (data == null || data.getData() == null) return;
        String imagePath = null;

        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的Uri，则通过Document Id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A document id such as "image:42" gives "42" and the selection "_id=42".
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id must parse as a long. A non-numeric id leaves the path
                // null, so nothing changes.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // Runs even when no path was resolved; displayImage ignores a null path.
        displayImage(imagePath, type); //根据图片路径显示图片
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; the cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Decodes the path through compressBitmap and stores base64 and the preview in the slot chosen
     * by type (2 for slot one, 4 for slot two). A path that cannot be decoded shows a toast and
     * leaves the slot unchanged.
     */
    private void displayImage(final String imagePath, int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
            } else {
                String base64String = BitmapUtils.bitmapToBase64(bitmap);
                if (type == 2) {
                    imgOneBase = base64String;
                } else if (type == 4) {
                    imgTwoBase = base64String;
                }
                if (type == 2) {
                    mIvDeleteOne.setVisibility(View.VISIBLE);
                    mIvImageOne.setVisibility(View.VISIBLE);
                    mIvAddOne.setVisibility(View.GONE);
                    mIvImageOne.setImageBitmap(bitmap);
                } else if (type == 4) {
                    mIvDeleteTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setVisibility(View.VISIBLE);
                    mIvAddTwo.setVisibility(View.GONE);
                    mIvImageTwo.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Maps a take or choose request code to its slot's image view; any other code gives null.
     */
    private ImageView getView(int type) {
        switch (type) {
            case IMAGE_ONE_TAKE:
            case IMAGE_ONE_CHOICE:
                return mIvImageOne;
            case IMAGE_TWO_TAKE:
            case IMAGE_TWO_CHOICE:
                return mIvImageTwo;
        }
        return null;
    }
}
