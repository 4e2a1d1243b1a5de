/*
 * Collects a business's licence name and number, a settlement account type and four photos, and
 * keeps them all in static fields that other screens and later instances read. Each photo slot has
 * a pair of request codes. Tapping a slot opens selectPhoto, which starts either the camera or a
 * content picker. onActivityResult then decodes the camera file directly, or resolves the picker
 * result through handleImageOnKitkat, getImagePath and displayImage. Every accepted photo is
 * shrunk by compressBitmap, shown, and stored both as a Bitmap and as a Base64 string, and
 * initView puts the stored state back into the views.
 */
package com.velbevo.xunyifub.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.MinDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectBusinessActivity extends BaseActivity {


    /**
     * Request codes come in one pair per photo slot, odd for camera capture and even for gallery
     * choice; getView and displayImage treat both codes of a pair as the same slot.
     */
    public final int YYZZ_TAKE = 1;
    public final int YYZZ_CHOICE = 2;

    public final int SYT_TAKE = 3;
    public final int SYT_CHOICE = 4;

    public final int DPZ_TAKE = 5;
    public final int DPZ_CHOICE = 6;

    public final int MTZ_TAKE = 7;
    public final int MTZ_CHOICE = 8;

    /**
     * Set to true by a submit that passes all checks, which also clears
     * CollectPersonActivity.isAddPerson; nothing in this class sets it back to false.
     */
    public static boolean isAddPublic = false;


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
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scan_business_license)
    ImageView mScanBusinessLicense;
    @BindView(R.id.et_business_reg_number)
    EditText mEtBusinessRegNumber;
    @BindView(R.id.et_business_reg_name)
    EditText mEtBusinessRegName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.iv_yyzz)
    ImageView mIvYyzz;
    @BindView(R.id.fl_yyzz)
    FrameLayout mFlYyzz;
    @BindView(R.id.iv_syt)
    ImageView mIvSyt;
    @BindView(R.id.fl_syt)
    FrameLayout mFlSyt;
    @BindView(R.id.iv_dpz)
    ImageView mIvDpz;
    @BindView(R.id.fl_dpz)
    FrameLayout mFlDpz;
    @BindView(R.id.iv_mtz)
    ImageView mIvMtz;
    @BindView(R.id.rl_mtz)
    FrameLayout mRlMtz;
    /**
     * File URI handed to the camera or picker. The TAKE branches of onActivityResult read it back
     * to find the captured file, so it must be assigned before startActivityForResult.
     */
    private Uri imageUri;
    /**
     * Base64 forms of the four photos; submit refuses to finish while any of them is empty.
     */
    public static String yyzz_base64;
    public static String syt_base64;
    public static String dpz_base64;
    public static String mtz_base64;

    /**
     * Decoded photos kept in static fields so initView can show them again when a new instance of
     * this screen is created.
     */
    public static Bitmap yyzz_bitmap;
    public static Bitmap syt_bitmap;
    public static Bitmap dpz_bitmap;
    public static Bitmap mtz_bitmap;


    /**
     * Label of the chosen account type; an empty value means none is chosen, which initView shows
     * with the light_off icon.
     */
    public static String mType = "";
    /**
     * Licence name and number, saved only by a successful submit and written back into the edit
     * texts by initView.
     */
    public static String yzzz_name;
    public static String yzzz_number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_business);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        // Restores the screen from the static fields: each non-null bitmap fills its image view,
        // and a non-empty mType both sets the type text and switches the light icon on.
        mTopTitle.setText("企业");
        if (yyzz_bitmap!=null){
            mIvYyzz.setImageBitmap(yyzz_bitmap);
        }
        if (syt_bitmap!=null){
            mIvSyt.setImageBitmap(syt_bitmap);
        }
        if (dpz_bitmap!=null){
            mIvDpz.setImageBitmap(dpz_bitmap);
        }
        if (mtz_bitmap!=null){
            mIvMtz.setImageBitmap(mtz_bitmap);
        }
        mEtBusinessRegNumber.setText(yzzz_number);
        mEtBusinessRegName.setText(yzzz_name);
        if (TextUtils.isEmpty(mType)){
            mIvLight.setImageResource(R.drawable.light_off);
        }else {
            mTvType.setText(mType);
            mIvLight.setImageResource(R.drawable.light_on);
        }

    }


    /**
     * BaseActivity hooks; this screen sends no requests, so they are left empty and filter returns
     * false.
     */
    @Override
    public void requestData(int mRequestCode, String... params) throws Exception {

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
    public void processBusinessWork(Activity mActivity, JSONObject mRespance, int mRequestCode, String... params) throws IOException, JSONException {

    }

    /**
     * One click handler serves all eight bound views: both back views finish, rl_type opens the
     * account-type chooser, submit validates and saves, and each photo frame passes its slot's
     * code pair to selectPhoto.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.rl_type, R.id.submit, R.id.fl_yyzz, R.id.fl_dpz, R.id.fl_syt, R.id.rl_mtz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.rl_type:

                MinDialog dialog = new MinDialog(mContext);
                List<String >data = new ArrayList<>();
                data.add("对公账户");
                data.add("对私账户");
                dialog.setData(data);
                dialog.setTitle("请选择");
                // Pre-checks a dialog row from the flags of the two account screens: 1 for the
                // private account, 0 for the public one, -1 for neither; the person flag is tested
                // first.
                if (BusinessPersonActivity.isBusinessPerson){
                    dialog.setItemChecked(1);
                }else if (BusinessPublicActivity.isBusinessPublic){
                    System.out.println("执行");
                    dialog.setItemChecked(0);
                }else {
                    dialog.setItemChecked(-1);
                }
                dialog.setMessageListener(new MinDialog.MessageListener() {
                    @Override
                    public void Yes(String string, int index) {
                        // The public account needs the licence name first because it is passed to
                        // BusinessPublicActivity as the "name" extra; the private account screen
                        // opens with no extras.
                        switch (string){
                            case "对公账户":
                                if (TextUtils.isEmpty(mEtBusinessRegName.getText().toString())){
                                    ToastUtil.ToastShort(mContext,"请输入营业执照名称");
                                    return ;
                                }
                                Intent intent = new Intent(mContext,BusinessPublicActivity.class);
                                intent.putExtra("name",mEtBusinessRegName.getText().toString().trim());
                                startActivity(intent);
                                break;
                            case "对私账户":
                                startActivity(new Intent(mContext,BusinessPersonActivity.class));
                                break;
                        }

                    }

                    @Override
                    public void No() {
                        
                    }
                });
                dialog.show();
                break;
            case R.id.submit:

                // Checks run in a fixed order and stop at the first failure with a toast: name,
                // number, account type text, then the four photos in slot order.
                if (TextUtils.isEmpty(mEtBusinessRegName.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtBusinessRegNumber.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请输入营业执照号码");
                    return;
                }
                if (TextUtils.isEmpty(mTvType.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请选择结算账户类型");
                    return;
                }
                if (TextUtils.isEmpty(yyzz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(syt_base64)){
                    ToastUtil.ToastShort(mContext,"请选择收银台照片");
                    return;
                }
                if (TextUtils.isEmpty(dpz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择店铺全景照片");
                    return;
                }
                if (TextUtils.isEmpty(mtz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择门头照照片");
                    return;
                }
                // Only a complete form reaches this point; the trimmed values go to static fields
                // so they outlive this instance, and the two flags mark the business form, rather
                // than the person form, as the one filled in.
                yzzz_name = mEtBusinessRegName.getText().toString().trim();
                yzzz_number = mEtBusinessRegNumber.getText().toString().trim();
                CollectPersonActivity.isAddPerson = false;
                isAddPublic = true;
                finish();
                break;
            case R.id.fl_yyzz:
                selectPhoto(YYZZ_TAKE,YYZZ_CHOICE);
                break;
            case R.id.fl_syt:
                selectPhoto(SYT_TAKE,SYT_CHOICE);
                break;
            case R.id.fl_dpz:
                selectPhoto(DPZ_TAKE,DPZ_CHOICE);
                break;
            case R.id.rl_mtz:
                selectPhoto(MTZ_TAKE,MTZ_CHOICE);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (BusinessPublicActivity.isBusinessPublic){
            mType = "对公账户";
            mTvType.setText("对公账户");
            mIvLight.setImageResource(R.drawable.light_on);
        }else if (BusinessPersonActivity.isBusinessPerson){
            mType = "对私账户";
            mTvType.setText("对私账户");
            mIvLight.setImageResource(R.drawable.light_on);
        }else {
            mType = "";
            mIvLight.setImageResource(R.drawable.light_off);
        }
    }

    /**
     * Shows a two-item bottom sheet: position 0 calls takePhoto with the TAKE code and position 1
     * calls choicePhoto with the CHOICE code, so the result returns to onActivityResult tagged
     * with the slot.
     */
    private void selectPhoto(final int TAKE, final int CHOICE){
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(TAKE);
                                break;
                            case 1:
                                choicePhoto(CHOICE);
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
     * Recreates an empty tempImage.jpg at the external storage root and passes its file URI as
     * EXTRA_OUTPUT, so the camera writes the image there. A failure to create the file is only
     * logged, and the capture still starts.
     */
    private void takePhoto(int RequestCode) {
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, RequestCode);
    }

    /**
     * Opens a content picker for any image type; onActivityResult reads the chosen image from the
     * returned Intent's data, not from imageUri.
     */
    private void choicePhoto(int RequestCode) {
        //创建File对象，用于存储选择的照片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);        //打开文件管理器
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, RequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(requestCode);
        if (requestCode == YYZZ_CHOICE) {

            handleImageOnKitkat(data,YYZZ_CHOICE);

        }
        if (requestCode == YYZZ_TAKE) {
            //拍照
              Bitmap bitmap = null;
                try {
                    if (imageUri != null) {
                        // imageUri is a file URI, so turning it into a java.net.URI and then a
                        // File gives the plain path that compressBitmap needs.
                        bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                    }
                    if (bitmap == null) {
                        return;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            // Of the four slots, only the licence slot also writes a JPEG copy through saveBitmap.
            saveBitmap(bitmap);
                mIvYyzz.setImageBitmap(bitmap);
                yyzz_bitmap = bitmap;
                yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);

        }
        if (requestCode == SYT_CHOICE){
            handleImageOnKitkat(data,SYT_CHOICE);
        }
        if (requestCode == SYT_TAKE){
            //拍照
            Bitmap  bitmap = null;
                try {
                    if (imageUri != null) {
                        bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                    }
                    if (bitmap == null) {
                        return;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();

                }
                mIvSyt.setImageBitmap(bitmap);
                syt_bitmap = bitmap;
                syt_base64 = BitmapUtils.bitmapToBase64(bitmap);

        }
        if (requestCode == DPZ_CHOICE){
            handleImageOnKitkat(data,DPZ_CHOICE);
        }

        if (requestCode == DPZ_TAKE){
            //拍照

                Bitmap bitmap = null;
                try {
                    if (imageUri != null) {
                        bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                    }
                    if (bitmap == null) {
                        return;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();

                }

                dpz_bitmap = bitmap;
                mIvDpz.setImageBitmap(bitmap);
                dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);

        }
        if (requestCode == MTZ_CHOICE){
            handleImageOnKitkat(data,MTZ_CHOICE);
        }
        if (requestCode == MTZ_TAKE){
            //拍照

                Bitmap bitmap = null;
                try {
                    if (imageUri != null) {
                        bitmap = compressBitmap(new File(new URI(imageUri.toString())).getPath());
                    }
                    if (bitmap == null) {
                        return;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();

                }

                mtz_bitmap = bitmap;
                mIvMtz.setImageBitmap(bitmap);
                mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to photo.jpg at the external storage root,
     * replacing any earlier content; a compress failure shows a toast, while I/O failures are only
     * logged.
     */
    public void saveBitmap(Bitmap bitmap) {

        String bitmapPath = Environment.getExternalStorageDirectory()
                .getPath();
        File f = null;
        try {
            f = new File(bitmapPath, "photo.jpg");
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(f);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
                        fos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext,"照片错误，请重新");
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data, int requestCode) {
        if (data == null) {
            return;
        }
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, so "image:42" becomes the
                // selection _id=42.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id is either a raw path or parsed as a numeric row id.
                if (docId.startsWith("raw:")) {
                    // Drops the four-character prefix, so "raw:/sdcard/a.jpg" becomes
                    // "/sdcard/a.jpg".
                    imagePath = docId.substring(4);
                } else {
                    try {
                        // A non-numeric id throws NumberFormatException and leaves imagePath null,
                        // and displayImage then does nothing.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        displayImage(imagePath, requestCode);
    }

    /**
     * Returns the DATA column of the first matching row, or null when there is no cursor or no
     * row; the cursor is closed in both cases.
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
     * Decodes in two passes. The first reads only the bounds, to learn the size without allocating
     * pixels. The second decodes for real with the larger scale factor, so that the image fits a
     * 480x480 box. Example: a 3000x2000 image gives beW = ceil(6.25) = 7 and beH = ceil(4.17) = 5,
     * so inSampleSize is 7, while an image at most 480 on both sides keeps 1. A file that cannot
     * be decoded yields null.
     */
    private Bitmap compressBitmap(String imagePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opt);
        float w = 480f;
        float h = 480f;
        // be 值表示缩放倍数
        int beW = (int) Math.ceil(opt.outWidth / w);
        int beH = (int) Math.ceil(opt.outHeight / h);
        opt.inSampleSize = 1;
        if (beW > 1 || beH > 1) {
            if (beW > beH) {
                opt.inSampleSize = beW;
            } else {
                opt.inSampleSize = beH;
            }
        }
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opt);
        return bitmap;
    }

    /**
     * Maps either code of a slot pair to that slot's image view; any other code yields null.
     */
    private ImageView getView(int mRequestCode) {
        ImageView view = null;
        switch (mRequestCode) {
            case YYZZ_CHOICE:
            case YYZZ_TAKE:
                view = mIvYyzz;
                break;
            case SYT_CHOICE:
            case SYT_TAKE:
                view = mIvSyt;
                break;
            case DPZ_CHOICE:
            case DPZ_TAKE:
                view = mIvDpz;
                break;
            case MTZ_CHOICE:
            case MTZ_TAKE:
                view = mIvMtz;
                break;
        }
        return view;
    }

    /**
     * Does nothing for a null path. Otherwise it compresses the image and shows a toast if
     * decoding fails, or shows the bitmap and stores it, with its Base64 form, in the slot's
     * static fields.
     */
    private void displayImage(String imagePath, int requestCode) {
        System.out.println("zhixing");
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
            } else {
                getView(requestCode).setImageBitmap(bitmap);
                switch (requestCode) {
                    case YYZZ_CHOICE:
                    case YYZZ_TAKE:
                        yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        yyzz_bitmap = bitmap;
                        break;
                    case SYT_CHOICE:
                    case SYT_TAKE:
                        syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        syt_bitmap = bitmap;
                        break;
                    case DPZ_CHOICE:
                    case DPZ_TAKE:
                        dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        dpz_bitmap = bitmap;
                        break;
                    case MTZ_CHOICE:
                    case MTZ_TAKE:
                        mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        mtz_bitmap = bitmap;
                        break;
                }
            }
        }
    }
}
