/*
 * Lets a user view, add, delete and preview merchant attachment pictures in one of three layouts
 * chosen by the "type" extra. "card" shows two fixed slots for the settlement card's front and
 * back, "sd" shows a grid built from the passed image list, and "mobile" shows fixed labelled
 * slots. Pictures come from the camera through a temp file or from the gallery through a content
 * URI. compressBitmap shrinks them, they are turned into Base64, and onActivityResult routes them
 * into addImg, which updates either the fixed slots or the tapped grid cell. Picked pictures are
 * also written to the static imgList and SdList of ManageDetailInfoFragment, which keeps them
 * across reopenings of this screen and passes them to the caller.
 */
package com.velbevo.xunyifub.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ManageDetailInfoBean;
import com.velbevo.xunyifub.entity.ManageUploadInfoBean;
import com.velbevo.xunyifub.fragment.ManageDetailInfoFragment;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户信息管理里的图片管理
 */
public class ManageUploadPicActivity extends BaseActivity {

    //title
    @BindView(R.id.topTitle)
    TextView mTopTitle;

    /**
     * Slot one: its label, the picture, the add button shown while the slot is empty, and its
     * delete button.
     */
    @BindView(R.id.tvOne)
    TextView mTvOne;
    @BindView(R.id.iv_image_one)
    ImageView mIvImageOne;
    @BindView(R.id.iv_add_one)
    ImageView mIvAddOne;
    @BindView(R.id.iv_delete_one)
    ImageView mIvDeleteOne;

    /**
     * Slot two, laid out like slot one.
     */
    @BindView(R.id.tvTwo)
    TextView mTvTwo;
    @BindView(R.id.iv_image_two)
    ImageView mIvImageTwo;
    @BindView(R.id.iv_add_two)
    ImageView mIvAddTwo;
    @BindView(R.id.iv_delete_two)
    ImageView mIvDeleteTwo;
    /**
     * Card holding slot two. In card mode it is visible only when the server sent a back picture,
     * and confirm requires a back picture only while it is visible.
     */
    @BindView(R.id.infoTwo)
    CardView mCardTwo;

    /**
     * Slot three has no add button; tapping the picture itself opens the camera or gallery sheet.
     */
    @BindView(R.id.tvThree)
    TextView mTvThree;
    @BindView(R.id.iv_image_three)
    ImageView mIvImageThree;
    @BindView(R.id.iv_delete_three)
    ImageView mIvDeleteThree;
    @BindView(R.id.infoThree)
    CardView mInfoThree;

    @BindView(R.id.tvFour)
    TextView mTvFour;
    @BindView(R.id.iv_image_four)
    ImageView mIvImageFour;
    @BindView(R.id.iv_delete_four)
    ImageView mIvDeleteFour;
    @BindView(R.id.info_four)
    CardView mInfoFour;

    /**
     * Row holding slots three and four; card mode hides it and mobile mode shows it.
     */
    @BindView(R.id.ll_second_info)
    LinearLayout mLlSecondInfo;

    /**
     * Container of the fixed slots; card mode shows it, while sd mode hides it and shows the grid
     * instead.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    //confirm btn
    @BindView(R.id.iv_confirm)
    TextView mIvConfirm;

    ImageView mIvAdd;

    //定义全局变量activity的请求码
    private final int KH_TAKE = 0;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Each fixed
     * slot has a take code and a choice code. The grid passes IMAGE_ONE_TAKE - 1 and
     * IMAGE_ONE_CHOICE - 1, which are 0 and 1, the values of KH_TAKE and KH_CHOICE.
     */
    private final int KH_CHOICE = 1;
    private final int IMAGE_ONE_TAKE = 1;
    private final int IMAGE_ONE_CHOICE = 2;
    private final int IMAGE_TWO_TAKE = 3;
    private final int IMAGE_TWO_CHOICE = 4;
    private final int IMAGE_THREE_TAKE = 5;
    private final int IMAGE_THREE_CHOICE = 6;
    private final int IMAGE_FOUR_TAKE = 7;
    private final int IMAGE_FOUR_CHOICE = 8;

    /**
     * Id of the grid entry whose delete the user confirmed; set in the adapter's delete handler.
     */
    private String mId;//图片id
    ColorDialog mDialog;
    /**
     * Server ids and URLs of the settlement-card front and back pictures, read from the card-mode
     * JSON. The previews fall back to these URLs while the matching Base64 field holds "1" or is
     * empty.
     */
    private long mJsyhk_zPictureID;
    private String mJsyhk_zPicture;
    private String mJsyhk_fPicture;
    private long mJsyhk_fPictureID;
    private String mType;
    private Intent mIntent;
    /**
     * In sd mode this holds the server list with a synthetic "qt" entry at index 0. An entry's
     * path is "" or "1" for an empty slot, "2" for a locally picked picture whose Base64 sits in
     * base64, and otherwise a URL.
     */
    private List<ManageDetailInfoBean.ResponseBean.ImageListBean> mmImageList;//整个图片列表
    private GridAdapter mAdapter;
    /**
     * Type of the grid cell that getView rendered most recently, which need not be the cell the
     * user tapped.
     */
    private String mMercImgType;
    private String mData;
    private String mMercNum = "";
    private String mMercId;
    /**
     * Review state. The literal "true" blocks adding and deleting and makes confirm simply close
     * the screen. initView sets it from the intent extra and getState from the server reply.
     */
    private String mState = "";
    private String mBusinessType;
    /**
     * Grid cell the user last tapped to add a picture. setImg writes into this view, and the
     * KH_CHOICE result is handled only once it is set.
     */
    private View tempConvertView = null;
    /**
     * Holder of the most recently inflated grid cell; every getView call replaces it.
     */
    GridAdapter.ViewHolder holder = null;

    @BindView(R.id.gridView)
    GridView mGridView;

    /**
     * Grid index that setImg writes into. getView sets it to each position it renders, and the add
     * handler sets it to the tapped position just before launching the camera or gallery, so
     * onActivityResult sees the tapped cell's index.
     */
    public int addPosition = 0; //位置参数
    /**
     * File URI the camera writes to. onSaveInstanceState keeps it so the photo can still be found
     * if the activity is recreated while the camera is open.
     */
    private Uri imageUri;
    private String currentPhotoName;
    private CollectBusinessDetailActivity onDeleteImgListener;
    private String mercImgType;
    /**
     * Camera and gallery results set these to the picture's Base64, and the slot's delete clears
     * them to "". Card-mode confirm checks them, and the previews show them directly when they
     * hold Base64.
     */
    private String imgOneBase = "";
    private String imgTwoBase = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_upload_pic);
        ButterKnife.bind(this);
        // The width is 95 percent of the display width, so 1080 px gives 1026 px, and it is
        // written on the window's attributes object.
        Display display = getWindowManager().getDefaultDisplay();

        //窗口的宽度
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.95); //设置宽度
        // Restores the camera target URI so a result arriving after recreation can still locate
        // tempImage.jpg.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        //初始化控件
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
        // Removes the camera temp file created by takePhoto; delete simply returns false if the
        // file is absent.
        new File(getExternalCacheDir(), "tempImage.jpg").delete();
        // If the first grid entry, the inserted "qt" entry in sd mode, holds a picked picture, the
        // shared flag tells the fragment that attachments changed. The size test runs first, so
        // get(0) is never reached on an empty SdList.
        if (ManageDetailInfoFragment.SdList.size() != 0 && ManageDetailInfoFragment.SdList.get(0).getImgPath() != null) {
            ManageDetailInfoFragment.isUploadChange = true;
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

    /**
     * 根据跳转至该界面时传入的标识初始化界面
     */
    @Override
    public void initView() {
        //获取传入的参数
        mIntent = getIntent();
        // Extras may be absent. A null type makes the string switch below throw
        // NullPointerException, which the outer catch prints; the restore loop and the permission
        // check still run afterwards.
        mType = mIntent.getStringExtra("type");
        mData = mIntent.getStringExtra("imageList");
        mMercNum = mIntent.getStringExtra("mercNum");
        mMercId = mIntent.getStringExtra("mercId");
        mState = mIntent.getStringExtra("state");
        mBusinessType = mIntent.getStringExtra("businessType");
        try {
            switch (mType) {
                // Card mode uses only the two fixed slots and fills them from the card JSON.
                case "card":/*图片由结算卡信息表示而来*/
                    mLlSecondInfo.setVisibility(View.GONE);
                    mTopTitle.setText("\u7ed3\u7b97\u4fe1\u606f\u9644\u4ef6");
                    mTvOne.setText("\u7ed3\u7b97\u5361\u6b63\u9762\u7167\u7247");
                    mTvTwo.setText("\u7ed3\u7b97\u5361\u53cd\u9762\u7167\u7247");

                    //数据来源
                    mGridView.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);

                    Gson gson_result = new Gson();
                    // Gson returns null for an absent JSON string, so the getResponse call then
                    // throws, and the outer catch ends setup for this mode.
                    ManageDetailInfoBean bean_result = gson_result.fromJson(mData, ManageDetailInfoBean.class);
                    ManageDetailInfoBean.ResponseBean response_result = bean_result.getResponse();

                    mJsyhk_zPicture = response_result.getJsyhk_zPicture();
                    // "1" marks the front slot as backed by the server picture, and "" marks it
                    // empty. Confirm rejects only an empty value, and the preview maps "1" back to
                    // the server URL.
                    imgOneBase = TextUtils.isEmpty(mJsyhk_zPicture) ? "" : "1";
                    mJsyhk_zPictureID = response_result.getJsyhk_zPictureID();
                    // The back URL goes into both a local and the field, so the back preview can
                    // read it later.
                    String jsyhk_fPicture = mJsyhk_fPicture = response_result.getJsyhk_fPicture();
                    mJsyhk_fPictureID = response_result.getJsyhk_fPictureID();

                    //设置反面，是否显示
                    if (jsyhk_fPicture == null) {
                        imgTwoBase = "";
                        mCardTwo.setVisibility(View.INVISIBLE);
                    } else {
                        imgTwoBase = "1";
                        mCardTwo.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(jsyhk_fPicture).placeholder(R.drawable.temp_img).into(mIvImageTwo);
                    }
                    // An empty front URL shows the add button in place of the picture.
                    if (TextUtils.isEmpty(mJsyhk_zPicture)) {
                        mIvDeleteOne.setVisibility(View.INVISIBLE);
                        mIvImageOne.setVisibility(View.GONE);
                        mIvAddOne.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(mContext).load(mJsyhk_zPicture).placeholder(R.drawable.temp_img).into(mIvImageOne);
                    }

                    //根据状态判断删除按钮是否显示
                    if (mBusinessType.equals("\u76f4\u5c5e\u5546\u6237")) {
                        if (mState.equals("true")) {
                            mIvDeleteOne.setVisibility(View.GONE);
                            mIvDeleteTwo.setVisibility(View.GONE);
                        } else {
                            //第一张图
                            if (TextUtils.isEmpty(mJsyhk_zPicture)) {
                                mIvDeleteOne.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDeleteOne.setVisibility(View.VISIBLE);
                            }
                            //第二张图
                            if (TextUtils.isEmpty(jsyhk_fPicture)) {
                                mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDeleteTwo.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        mIvDeleteOne.setVisibility(View.GONE);
                        mIvDeleteTwo.setVisibility(View.GONE);
                    }
                    break;
                case "sd":/*图片由商户基础信息表示而来*/
                    // Sd mode hides the fixed slots and shows one grid cell per image-list entry.
                    mTopTitle.setText("\u6536\u5355\u8bbe\u7f6e\u9644\u4ef6");
                    mTvOne.setText("\u53d8\u66f4\u7533\u8bf7\u8868");
                    mTvTwo.setText("\u7b7e\u7ea6\u534f\u8bae1");
                    mTvThree.setText("\u7b7e\u7ea6\u534f\u8bae2");
                    mTvFour.setText("\u7b7e\u7ea6\u534f\u8bae3");

                    //数据来源
                    mGridView.setVisibility(View.VISIBLE);
                    mLlContent.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        ManageDetailInfoBean bean = gson.fromJson(mData, ManageDetailInfoBean.class);
                        mmImageList = bean.getResponse().getImageList();
                        // Builds a synthetic first entry of type "qt" with path "1", so the grid
                        // always starts with an empty slot whose upload confirm requires. Only
                        // when the server list is non-empty does this entry copy the merc id of
                        // the first server entry, which also overwrites mMercId. The copy happens
                        // before the insert, so index 0 is still a server entry.
                        ManageDetailInfoBean.ResponseBean.ImageListBean imageListBeana = new ManageDetailInfoBean.ResponseBean.ImageListBean();
                        imageListBeana.setPath("1");
                        imageListBeana.setTypeName("\u53d8\u66f4\u7533\u8bf7\u8868");
                        imageListBeana.setMercImgType("qt");
                        if (mmImageList.size() != 0) {
                            imageListBeana.setMercId(mmImageList.get(0).getMercId());
                            mMercId = imageListBeana.getMercId() + "";
                            mercImgType = "qt";
                        }
                        mmImageList.add(0, imageListBeana);
                        // SdList is static and outlives this screen, and it is filled only when
                        // its size differs from this list. For example, three server pictures give
                        // four entries: the first opening adds all four to an empty SdList, and a
                        // later opening with four present keeps them along with any picked
                        // pictures. The adapter reads SdList at the same positions as mmImageList.
                        if (ManageDetailInfoFragment.SdList.size() != mmImageList.size()) {
                            ManageDetailInfoFragment.SdList.addAll(mmImageList);
                        }

                        mAdapter = new GridAdapter();
                        mGridView.setAdapter(mAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();

                        // Any parse failure shows a no-data toast and leaves the grid without an
                        // adapter.
                        ToastUtil.ToastShort(mContext, "\u672a\u67e5\u8be2\u5230\u6570\u636e");
                    }

                    break;
                case "mobile":/*图片由移动设置表示而来*/
                    // Mobile mode shows the second row but hides slot three. It parses no data, so
                    // the slots keep their inflated state.
                    mLlSecondInfo.setVisibility(View.VISIBLE);
                    mInfoThree.setVisibility(View.INVISIBLE);
                    mTopTitle.setText("\u79fb\u52a8\u652f\u4ed8\u8bbe\u7f6e\u9644\u4ef6");
                    mTvOne.setText("\u7b7e\u7ea6\u534f\u8bae1");
                    mTvTwo.setText("\u7b7e\u7ea6\u534f\u8bae2");
                    mTvThree.setText("\u7b7e\u7ea6\u534f\u8bae3");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores pictures picked earlier from the fragment's static imgList. Entries are applied
        // in order, so when a type appears several times the last one added is shown. Each Base64
        // string is decoded to set the view at once, then re-encoded as PNG bytes and handed to
        // Glide, which replaces the image.
        if (ManageDetailInfoFragment.imgList.size() != 0) {
            for (int i = 0; i < ManageDetailInfoFragment.imgList.size(); i++) {
                ManageUploadInfoBean.ImageListBean bean = ManageDetailInfoFragment.imgList.get(i);
                if (bean.getMercImgType().equals("jsyhk_z")) {
                    imgOneBase = bean.getPath();
                    mIvImageOne.setVisibility(View.VISIBLE);
                    mIvDeleteOne.setVisibility(View.VISIBLE);
                    mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapUtils.base64ToBitmap(bean.getPath());
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapByte = baos.toByteArray();
                    Glide.with(this).load(bitmapByte).into(mIvImageOne);
                } else if (bean.getMercImgType().equals("jsyhk_f")) {
                    mIvDeleteTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapUtils.base64ToBitmap(bean.getPath());
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapByte = baos.toByteArray();
                    Glide.with(this).load(bitmapByte).into(mIvImageTwo);
                }
            }
        }

        // The permission check is posted to run 300 ms later on the main thread instead of during
        // creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);
    }

    /**
     * 查询审核状态
     */
    private void getState() {
        // Asks the server for the merchant's review state. The agent number and merchant number
        // are serialised to JSON, encoded by Des3Util and posted as requestData. The reply's
        // responseData field is decoded, and its response value becomes mState. The progress
        // dialog is dismissed on both success and error. A parse failure is only printed and
        // leaves mState unchanged.
        getTipDialog().show();
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("agentNum", BaseApplication.get("user", ""));
        infoMap.put("mercNum", mMercNum);
        Gson gson = new Gson();
        String jsonString = gson.toJson(infoMap);
        try {
            OkGo.post(URLManager.checkMercUpdateState)
                    .params("requestData", Des3Util.encode(jsonString))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject object = new JSONObject(s);
                                String responseData = object.getString("responseData");
                                String des = Des3Util.decode(responseData);
                                JSONObject object1 = new JSONObject(des);
                                mState = object1.getString("response");
                                LogUtils.d(des);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(OkGo.getContext(), "\u670d\u52a1\u5668\u5f02\u5e38");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据位置给图片设值
     *
     * @param imgPath
     * @param requestCode
     */
    public void setImg(String imgPath, int requestCode) {
        // Writes a picked picture into the grid cell held in tempConvertView, so that view must be
        // set; addImg checks this before calling. The entry at addPosition is marked "2" and its
        // Base64 is stored in base64, where getView and the preview read it back.
        ImageView ivImg = (ImageView) tempConvertView.findViewById(R.id.iv_img);
        ImageView ivAdd = (ImageView) tempConvertView.findViewById(R.id.iv_add);
        ImageView ivDelete = (ImageView) tempConvertView.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.GONE);
        ivImg.setVisibility(View.VISIBLE);
        mmImageList.get(addPosition).setPath("2");
        mmImageList.get(addPosition).setBase64(imgPath);
        // Copies the picture into every SdList entry whose image type matches, matching by type
        // and not by index, because the fragment and confirm read SdList. If two entries share a
        // type, both receive the picture.
        for (int i = 0; i < ManageDetailInfoFragment.SdList.size(); i++) {
            if (ManageDetailInfoFragment.SdList.get(i).getMercImgType().equals(mmImageList.get(addPosition).getMercImgType())) {
                ManageDetailInfoFragment.SdList.get(i).setImgPath(imgPath);
                System.out.println(ManageDetailInfoFragment.SdList.get(i).getMercImgType());
                System.out.println(mmImageList.get(addPosition).getMercImgType());
            }
        }
        // The bitmap is set directly first, then re-encoded to PNG bytes and loaded through Glide
        // into the same view.
        ivImg.setImageBitmap(BitmapUtils.base64ToBitmap(imgPath));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.base64ToBitmap(imgPath);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        Glide.with(this).load(bitmapByte).into(ivImg);
    }

    /**
     * 添加图片并显示
     *
     * @param imgPath
     * @param requestCode
     */
    private void addImg(String imgPath, final int requestCode) {
        // Refuses the change for the blocking business type or while the review state is "true",
        // before any state is touched.
        if (mBusinessType.equals("\u6240\u5c5e\u5546\u6237")) {
            ToastUtil.ToastShort(mContext, "\u975e\u76f4\u5c5e\u5546\u6237\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f!");
            return;
        }
        if (mState.equals("true")) {
            ToastUtil.ToastShort(mContext, "\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u65e0\u6cd5\u53d8\u66f4\uff01");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        String type;
        map.put("mercNum", mMercNum);
        // Code 1 is the front and code 2 the back. Each appends a new entry to the fragment's
        // imgList and keeps older entries of that type, and initView later shows the last one.
        // Other codes come from the grid and affect only the grid update further down.
        if (requestCode == 1) {
            type = "jsyhk_z";
            map.put("id", mJsyhk_zPictureID + "");
            map.put("mercId", mMercId);
            map.put("mercImgType", type);
            ManageUploadInfoBean.ImageListBean bean = new ManageUploadInfoBean.ImageListBean();
            bean.setMercImgType(type);
            bean.setPath(imgPath);
            ManageDetailInfoFragment.imgList.add(bean);

        } else if (requestCode == 2) {
            type = "jsyhk_f";
            map.put("id", mJsyhk_fPictureID + "");
            map.put("mercId", mMercId);
            map.put("mercImgType", type);
            ManageUploadInfoBean.ImageListBean bean = new ManageUploadInfoBean.ImageListBean();
            bean.setMercImgType(type);
            bean.setPath(imgPath);
            ManageDetailInfoFragment.imgList.add(bean);

        } else {
            map.put("id", mId + "");
            map.put("mercId", mMercId);
            map.put("mercImgType", mMercImgType);
        }
        // Card mode updates the fixed views. Every other mode goes to the grid cell held in
        // tempConvertView, when a grid cell was tapped.
        if (mType.equals("card")) {/*图片由结算卡信息表示而来*/
            // In card mode, any code other than 1 updates the back slot.
            if (requestCode == 1) {
                mIvImageOne.setVisibility(View.VISIBLE);
                mIvAddOne.setVisibility(View.GONE);
                mIvDeleteOne.setVisibility(View.VISIBLE);
                mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(imgPath));
            } else {
                mIvDeleteTwo.setVisibility(View.VISIBLE);
                mIvImageTwo.setVisibility(View.VISIBLE);
                mIvAddTwo.setVisibility(View.GONE);
                mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(imgPath));
            }
        } else if (tempConvertView != null) {
            setImg(imgPath, requestCode);
        }
    }

    //动态申请相机和存储权限
    private void checkPermission() {
        // When either the camera or the storage permission is missing, this first requests only
        // the camera permission with code 0. The result callback then asks for storage, so the two
        // requests run one after the other.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 0); //动态获取系统相机的权限
        }
    }

    /**
     * 请求回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, and nothing is decided in that
        // case.
        if (grantResults.length == 0) return;
        // Code 0 is the camera request. A denial closes the screen, and a grant asks for storage
        // with code 1 if it is still missing.
        if (requestCode == 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastShort(mContext, "\u8bf7\u5148\u6388\u4e88\u76f8\u673a\u6743\u9650");
                finish();
            } else {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);//动态获取SD卡读写的权限
                }
            }

        }

        // -1 is PackageManager.PERMISSION_DENIED, so denying storage also closes the screen.
        if (requestCode == 1 && grantResults[0] == -1) {
            ToastUtil.ToastShort(mContext, "\u8bf7\u5148\u6388\u4e88SD\u5361\u6743\u9650!");
            finish();
        }
    }

    /**
     * 图片区域的点击事件
     */
    @OnClick({R.id.iv_add_one, R.id.iv_delete_one, R.id.iv_image_one, R.id.iv_add_two, R.id.iv_delete_two,
            R.id.iv_image_two, R.id.iv_delete_three, R.id.iv_image_three, R.id.iv_confirm,
            R.id.iv_image_four, R.id.iv_delete_four})
    public void onViewClicked(View view) {
        // The add buttons of slots one and two check the business type and review state first. The
        // handlers for slots three and four check neither.
        switch (view.getId()) {
            /**第一张图片的按钮*/
            case R.id.iv_add_one: //添加照片
                if (mBusinessType.equals("\u6240\u5c5e\u5546\u6237")) {
                    ToastUtil.ToastShort(mContext, "\u975e\u76f4\u5c5e\u5546\u6237\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f!");
                    return;
                }
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f\uff01");
                    return;
                }
                // 0拍照 1从图库选取
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("\u62cd\u7167")
                        .addItem("\u4ece\u56fe\u5e93\u9009\u53d6")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // Sheet position 0 is the camera and 1 the gallery. The request
                                // code tells onActivityResult which slot receives the result.
                                switch (position) {
                                    case 0: // 拍照

                                        takePhoto(IMAGE_ONE_TAKE);
                                        break;
                                    case 1:// 从图库选取
                                        choicePhoto(IMAGE_ONE_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.iv_delete_one://删除照片
                //首先判读当前是否正在审核
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f\uff01");
                    return;
                }
                // The delete happens only on the dialog's positive button; the negative button
                // only dismisses the dialog.
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("\u5220\u9664\u9644\u4ef6");
                mDialog.setContentText("\u786e\u5b9a\u8981\u5220\u9664" + getDeleteHint(1) + "\u5417\uff1f")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white)).setCancelable(true);
                mDialog.setPositiveListener("\u786e\u5b9a", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        // Clearing imgOneBase to "" makes confirm demand a new front picture. The
                        // stored front entries are dropped so that they are not restored later.
                        imgOneBase = "";
                        // Iterates backwards, so removing an entry does not shift the entries
                        // still to be checked.
                        for (int i = ManageDetailInfoFragment.imgList.size() - 1; i >= 0; i--) {
                            if ("jsyhk_z".equals(ManageDetailInfoFragment.imgList.get(i).getMercImgType())) {
                                ManageDetailInfoFragment.imgList.remove(i);
                            }
                        }
                        mIvDeleteOne.setVisibility(View.GONE);
                        mIvImageOne.setImageResource(0);
                        mIvImageOne.setVisibility(View.GONE);
                        mIvAddOne.setVisibility(View.VISIBLE);
                    }
                }).setNegativeListener("\u53d6\u6d88", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.iv_image_one:
                Intent intent = new Intent(mContext, PhotoActivity.class);
                // Preview source: when imgList has entries, the last front entry in it. Otherwise
                // the server URL while imgOneBase is "1" or empty, and the Base64 in imgOneBase in
                // every other case. PhotoActivity receives either a URL or a Base64 string through
                // the same url extra.
                if (ManageDetailInfoFragment.imgList.size() != 0) {
                    for (int i = 0; i < ManageDetailInfoFragment.imgList.size(); i++) {
                        if (ManageDetailInfoFragment.imgList.get(i).getMercImgType().equals("jsyhk_z")) {
                            intent.putExtra("url", ManageDetailInfoFragment.imgList.get(i).getPath());
                        }
                    }
                } else {
                    if (imgOneBase.equals("1") || imgOneBase.isEmpty()) {
                        intent.putExtra("url", mJsyhk_zPicture);
                    } else {
                        intent.putExtra("url", imgOneBase);
                    }
                }
                startActivity(intent);
                break;

            /**第二张图片的按钮*/
            case R.id.iv_add_two://添加照片
                if (mBusinessType.equals("\u6240\u5c5e\u5546\u6237")) {
                    ToastUtil.ToastShort(mContext, "\u975e\u76f4\u5c5e\u5546\u6237\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f!");
                    return;
                }
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f\uff01");
                    return;
                }
                // 0拍照 1从图库选取
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("\u62cd\u7167")
                        .addItem("\u4ece\u56fe\u5e93\u9009\u53d6")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: // 拍照
                                        takePhoto(IMAGE_TWO_TAKE);
                                        break;
                                    case 1:// 从图库选取

                                        choicePhoto(IMAGE_TWO_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.iv_delete_two://删除照片
                //首先判读当前是否正在审核
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f\uff01");
                    return;
                }
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("\u5220\u9664\u9644\u4ef6");
                mDialog.setContentText("\u786e\u5b9a\u8981\u5220\u9664" + getDeleteHint(2) + "\u5417\uff1f")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white)).setCancelable(true);
                mDialog.setPositiveListener("\u786e\u5b9a", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        imgTwoBase = "";
                        for (int i = ManageDetailInfoFragment.imgList.size() - 1; i >= 0; i--) {
                            if ("jsyhk_f".equals(ManageDetailInfoFragment.imgList.get(i).getMercImgType())) {
                                ManageDetailInfoFragment.imgList.remove(i);
                            }
                        }
                        mIvImageTwo.setImageResource(0);
                        mIvDeleteTwo.setVisibility(View.GONE);
                        mIvImageTwo.setVisibility(View.GONE);
                        mIvAddTwo.setVisibility(View.VISIBLE);
                    }
                }).setNegativeListener("\u53d6\u6d88", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_image_two://预览图片
                Intent intent_image = new Intent(mContext, PhotoActivity.class);
                // Follows the same rule for the back, except that imgList is not consulted.
                if (imgTwoBase.equals("1") || imgTwoBase.isEmpty()) {
                    intent_image.putExtra("url", mJsyhk_fPicture);
                } else {
                    intent_image.putExtra("url", imgTwoBase);
                }
                startActivity(intent_image);
                break;

            /**第三张图片的按钮*/
            case R.id.iv_delete_three://删除照片
                // Deleting in slots three and four only clears the displayed image; no shared
                // list, field or flag changes.
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("\u5220\u9664\u9644\u4ef6");
                mDialog.setContentText("\u786e\u5b9a\u8981\u5220\u9664" + getDeleteHint(3) + "\u5417\uff1f")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white)).setCancelable(true);
                mDialog.setPositiveListener("\u786e\u5b9a", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        mIvImageThree.setImageResource(0);
                    }
                }).setNegativeListener("\u53d6\u6d88", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            // Tapping slot three's picture opens the camera or gallery sheet, with no
            // business-type or review check.
            case R.id.iv_image_three://添加照片
                // 0拍照 1从图库选取
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("\u62cd\u7167")
                        .addItem("\u4ece\u56fe\u5e93\u9009\u53d6")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: // 拍照
                                        takePhoto(IMAGE_THREE_TAKE);
                                        break;
                                    case 1:// 从图库选取

                                        choicePhoto(IMAGE_THREE_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;

            /**第四章图片的按钮*/
            case R.id.iv_delete_four://删除照片
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("\u5220\u9664\u9644\u4ef6");
                mDialog.setContentText("\u786e\u5b9a\u8981\u5220\u9664" + getDeleteHint(4) + "\u5417\uff1f")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white)).setCancelable(true);
                mDialog.setPositiveListener("\u786e\u5b9a", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        mIvImageFour.setImageResource(0);
                    }
                }).setNegativeListener("\u53d6\u6d88", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.iv_image_four://添加照片
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("\u62cd\u7167")
                        .addItem("\u4ece\u56fe\u5e93\u9009\u53d6")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: // 拍照
                                        takePhoto(IMAGE_FOUR_TAKE);
                                        break;
                                    case 1:// 从图库选取
                                        choicePhoto(IMAGE_FOUR_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;

            case R.id.iv_confirm://图片全部完成，确认

                // While under review, or for the blocking business type, confirm closes the screen
                // without any check.
                if (mState.equals("true")) {
                    finish();
                    return;
                }
                if (mBusinessType.equals("\u6240\u5c5e\u5546\u6237")) {
                    finish();
                    return;
                }
                // Card mode requires a front picture, and a back picture only while the back card
                // is visible. This branch does not set isUploadChange itself.
                if (mType.equals("card")) {
                    if (imgOneBase.isEmpty()) {
                        ToastUtil.ToastShort(mContext, "\u8bf7\u4e0a\u4f20\u7ed3\u7b97\u5361\u6b63\u9762\u7167\u7247\uff01");
                        return;
                    }
                    if (mCardTwo.getVisibility() == View.VISIBLE) {
                        if (imgTwoBase.isEmpty()) {
                            ToastUtil.ToastShort(mContext, "\u8bf7\u4e0a\u4f20\u7ed3\u7b97\u5361\u53cd\u9762\u7167\u7247\uff01");
                            return;
                        }
                    }
                    finish();
                } else {
                    // Only "qt" entries are required. The message names that entry.
                    for (int i = 0; i < ManageDetailInfoFragment.SdList.size(); i++) {
                        if (ManageDetailInfoFragment.SdList.get(i).getImgPath() == null && ManageDetailInfoFragment.SdList.get(i).getMercImgType().equals("qt")) {
                            ToastUtil.ToastShort(mContext, "\u8bf7\u4e0a\u4f20" + ManageDetailInfoFragment.SdList.get(i).getTypeName());
                            return;
                        }
                    }
                    // This point is also reached when SdList is empty, as can happen in mobile
                    // mode; the fragment is still told that attachments changed.
                    ManageDetailInfoFragment.isUploadChange = true;
                    finish();
                }
                break;

        }
    }

    //获取删除提示中的图片名称
    private String getDeleteHint(int index) {
        // Builds the slot label for the delete prompt from the slot index and the mode. In card
        // mode, indexes 3 and 4 reuse the back-card label, and in mobile mode index 4 reuses index
        // 2's label. An unknown index gives an empty string, and so does index 1 with an unknown
        // mode.
        String imgName = "";
        switch (index) {
            case 1:
                if ("card".equals(mType)) {
                    imgName = "\u7ed3\u7b97\u5361\u6b63\u9762\u7167\u7247";
                } else if ("sd".equals(mType)) {
                    imgName = "\u53d8\u66f4\u7533\u8bf7\u8868";
                } else if ("mobile".equals(mType)) {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae1";
                }
                break;
            case 2:
                if ("card".equals(mType)) {
                    imgName = "\u7ed3\u7b97\u5361\u53cd\u9762\u7167\u7247";
                } else if ("sd".equals(mType)) {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae1";
                } else {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae2";
                }
                break;
            case 3:
                if ("card".equals(mType)) {
                    imgName = "\u7ed3\u7b97\u5361\u53cd\u9762\u7167\u7247";
                } else if ("sd".equals(mType)) {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae2";
                } else {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae3";
                }
                break;
            case 4:
                if ("card".equals(mType)) {
                    imgName = "\u7ed3\u7b97\u5361\u53cd\u9762\u7167\u7247";
                } else if ("sd".equals(mType)) {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae3";
                } else {
                    imgName = "\u7b7e\u7ea6\u534f\u8bae2";
                }
                break;
            default:
                break;
        }
        return imgName;
    }

    /**
     * 处理拍照
     */
    private void takePhoto(int requestCode) {
        //创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "tempImage.jpg");
        // Deletes and recreates the file so the camera writes into a fresh empty one. A creation
        // failure is only printed, and the camera still launches.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is kept in imageUri because the camera branches of onActivityResult reopen the
        // file and do not read the result intent.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍照结果存储到outputImage中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 从图库选取照片
     */
    private void choicePhoto(int requestCode) {
        // Recreates outputImage.jpg in the external storage root and points imageUri at it. The
        // gallery result itself is read from the returned intent's data in handleImageOnKitkat.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImage);

        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        //设置拍照结果存储到打开相册中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 按480的目标尺寸压缩图片
     */
    private Bitmap compressBitmap(String filePath) {
        //只读取图片的尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds. The sample size is the larger of the two
        // rounded-up ratios to 480. For example, 1920x1080 gives ceil(4.0)=4 and ceil(2.25)=3, so
        // 4, which decodes to about 480x270. Images no larger than 480 on either side load at full
        // size. An unreadable file yields a null bitmap, which every caller tests.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        float srcWidth = options.outWidth;
        float srcHeight = options.outHeight;

        //目标（默认）值
        float w = 480f;
        float h = 480f;
        int inSampleSize_w, inSampleSize_h;
        inSampleSize_w = (int) Math.ceil(srcWidth / w);
        inSampleSize_h = (int) Math.ceil(srcHeight / h);
        options.inSampleSize = 1;//默认不缩放
        if (inSampleSize_w > 1 || inSampleSize_h > 1) {//缩放
            if (inSampleSize_w > inSampleSize_h)
                options.inSampleSize = inSampleSize_w;
            else
                options.inSampleSize = inSampleSize_h;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * 拍照或选图的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera leaves tempImage.jpg empty, so compressBitmap returns null and the
        // method returns. KH_TAKE is the grid's camera code: its Base64 goes to addImg with code
        // 0, which writes into the tapped cell.
        if (requestCode == KH_TAKE) {
            //将拍摄的照片显示出来
            try {
                URI uri = null;
                // imageUri holds a file URI string, converted to java.net.URI because the File
                // constructor takes one.
                uri = new URI(imageUri.toString());
                File imgFile = new File(uri);
                Bitmap bitmap = compressBitmap(imgFile.getPath());
                if (bitmap != null) {

                    String imgString = BitmapUtils.bitmapToBase64(bitmap);
                    addImg(imgString, 0);
                } else {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // The grid's gallery result is handled only after a grid cell was tapped.
        // handleImageOnKitkat then passes code 1, which displayImage sends to addImg with code 0.
        if (requestCode == KH_CHOICE && tempConvertView != null) {
            handleImageOnKitkat(data, 1);
        }
        // The front camera result is stored in imgOneBase and added with code 1. The back below
        // follows the same steps with imgTwoBase and code 2.
        if (requestCode == IMAGE_ONE_TAKE) {
            try {
                URI uri = null;
                uri = new URI(imageUri.toString());
                File imgFile = new File(uri);
                Bitmap bitmap = compressBitmap(imgFile.getPath());
                if (bitmap != null) {

                    imgOneBase = BitmapUtils.bitmapToBase64(bitmap);
                    addImg(imgOneBase, 1);
                } else {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // Gallery results are forwarded as 2, 4, 6 and 8, and displayImage uses these to choose
        // the slot.
        if (requestCode == IMAGE_ONE_CHOICE) {
            handleImageOnKitkat(data, 2);
        }

        if (requestCode == IMAGE_TWO_TAKE) {
            try {
                URI uri = null;
                uri = new URI(imageUri.toString());
                File imgFile = new File(uri);
                Bitmap bitmap = compressBitmap(imgFile.getPath());
                if (bitmap != null) {

                    imgTwoBase = BitmapUtils.bitmapToBase64(bitmap);
                    addImg(imgTwoBase, 2);
                } else {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_TWO_CHOICE) {
            handleImageOnKitkat(data, 4);
        }

        // Slots three and four only display the bitmap; nothing is encoded or recorded for them.
        if (requestCode == IMAGE_THREE_TAKE) {
            try {
                URI uri = null;
                uri = new URI(imageUri.toString());
                File imgFile = new File(uri);
                Bitmap bitmap = compressBitmap(imgFile.getPath());
                if (bitmap != null) {
                    mIvImageThree.setImageBitmap(bitmap);
                } else {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_THREE_CHOICE) {
            handleImageOnKitkat(data, 6);
        }

        if (requestCode == IMAGE_FOUR_TAKE) {
            try {
                URI uri = null;
                uri = new URI(imageUri.toString());
                File imgFile = new File(uri);
                Bitmap bitmap = compressBitmap(imgFile.getPath());
                if (bitmap != null) {
                    mIvImageFour.setImageBitmap(bitmap);
                } else {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_FOUR_CHOICE) {
            handleImageOnKitkat(data, 8);
        }

    }

    /**
     * 展示处理从图库选取的照片
     */
    private void handleImageOnKitkat(Intent data, int requestCode) {
        // A null intent, such as from a cancelled pick, ends here. A media-provider document id
        // such as "image:123" yields "123" after the colon, which is queried as "_id=123" against
        // external images. Plain content URIs are queried directly. Any other URI, such as a file
        // URI, leaves imgPath null, and displayImage then does nothing.
        String imgPath = null;
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的uri，则通过document id处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = documentId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imgPath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The document id is parsed as a number and appended to the public downloads
                // content URI, so id 42 becomes .../public_downloads/42. An id that is not
                // numeric leaves imgPath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    imgPath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式处理
            imgPath = getImagePath(uri, null);
        }
        displayImage(imgPath, requestCode);
    }

    /**
     * 处理从图库选取的照片
     */
    private String getImagePath(Uri uri, String selection) {
        // Reads the DATA column of the first matching row. The result is null when the query
        // returns no cursor or no rows, and any cursor returned is closed.
        String path = null;
        //通过uri和selection来获取真实的图片路径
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
     * 解析从图库选取的照片并显示在界面上
     */
    private void displayImage(String imgPath, int requestCode) {
        // A null path is ignored without a message, while a file that cannot be decoded shows an
        // error toast. Codes 2 and 4 first store the Base64 in imgOneBase or imgTwoBase, and then
        // call addImg with 1 or 2. Every other code reaches addImg with 0, the grid path.
        if (imgPath != null) {
            Bitmap bitmap = compressBitmap(imgPath);
            if (bitmap != null) {
                String imgString = BitmapUtils.bitmapToBase64(bitmap);
                if (requestCode == 2) {
                    imgOneBase = imgString;
                } else if (requestCode == 4) {
                    imgTwoBase = imgString;
                }
                if (requestCode == IMAGE_ONE_CHOICE) {
                    addImg(imgString, 1);
                } else if (requestCode == IMAGE_TWO_CHOICE) {
                    addImg(imgString, 2);
                } else {
                    addImg(imgString, 0);
                }
            } else {
                ToastUtil.ToastShort(mContext, "\u7167\u7247\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff01");

            }
        }
    }

    @Override
    public void requestData(int requestCode, String... httpUrl) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int requestCode, String... httpUrl) throws IOException, JSONException {

    }

    /**
     * sd附件图片的适配器
     */
    public class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell for each entry of mmImageList, including the inserted first entry.
            return mmImageList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, and getItemId returns 0 for every position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            ImageView iv_img;
            ImageView iv_add;
            ImageView iv_delete;
            TextView name;
            LinearLayout ll_confirm;
            View root_view;

        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            // Inflates a new cell on every call and never reuses convertView, so each cell's
            // listeners capture the position and view of that call.
            final View notConvertView = View.inflate(mContext, R.layout.photo_grid_item, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) notConvertView.findViewById(R.id.iv_img);
            holder.iv_add = (ImageView) notConvertView.findViewById(R.id.iv_add);
            holder.iv_delete = (ImageView) notConvertView.findViewById(R.id.iv_delete);
            holder.name = (TextView) notConvertView.findViewById(R.id.name);

            holder.root_view = (View) notConvertView.findViewById(R.id.root_view);

            notConvertView.setTag(holder);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Each tile is a square half the screen width, for example 540x540 px on a screen 1080
            // px wide.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.width = dm.widthPixels / 2;
            params.height = dm.widthPixels / 2;
            holder.iv_img.setLayoutParams(params);
            holder.iv_add.setLayoutParams(params);

            // root_view is visible only in the last cell.
            if (position == mmImageList.size() - 1) {
                holder.root_view.setVisibility(View.VISIBLE);
            } else {
                holder.root_view.setVisibility(View.GONE);
            }

            //该图片的是否需要上传新照片
            String imgUrl = mmImageList.get(position).getPath();
            // A path of "" or "1" means no picture, so only the add button shows. Otherwise the
            // delete button follows the same business-type and review-state rule as the fixed
            // slots.
            if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("1")) {
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.GONE);
            } else {
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.VISIBLE);
                //根据商户状态判断是否可以修改或删除图片
                if (mBusinessType.equals("\u76f4\u5c5e\u5546\u6237")) {
                    if (mState.equals("true")) {
                        holder.iv_delete.setVisibility(View.GONE);
                    } else {
                        holder.iv_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.iv_delete.setVisibility(View.GONE);
                }

            }
            // Overwritten on every render; the add handler sets it again to the tapped position.
            addPosition = position;
            // A picture in SdList at this position takes precedence and is shown from its Base64,
            // with delete visible whatever the state. Otherwise a "2" path shows the local Base64,
            // and any other path that is non-empty and not "1" is fetched as a URL with Glide's
            // disk cache turned off.
            if (ManageDetailInfoFragment.SdList.get(position).getImgPath() != null) {
                System.out.println("\u663e\u793a\u7167\u7247");
                holder.iv_img.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_img.setImageBitmap(BitmapUtils.base64ToBitmap(ManageDetailInfoFragment.SdList.get(position).getImgPath()));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapUtils.base64ToBitmap(ManageDetailInfoFragment.SdList.get(position).getImgPath());
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bitmapByte = baos.toByteArray();
                Glide.with(mContext).load(bitmapByte).into(holder.iv_img);
            } else {
                if ("2".equals(imgUrl)) {
                    holder.iv_img.setVisibility(View.VISIBLE);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapUtils.base64ToBitmap(mmImageList.get(position).getBase64());
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapByte = baos.toByteArray();
                    Glide.with(mContext).load(bitmapByte).into(holder.iv_img);
                    holder.iv_img.setImageBitmap(BitmapUtils.base64ToBitmap(mmImageList.get(position).getBase64()));
                } else {
                    if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals("1")) {
                        //加载网络图片
                        Glide.with(mContext).load(imgUrl).placeholder(R.drawable.temp_img)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(holder.iv_img);
                    }
                }
            }
            holder.name.setText(mmImageList.get(position).getTypeName());
            // Records this cell's image type, so after a full render the field holds the last
            // cell's type.
            mMercImgType = mmImageList.get(position).getMercImgType();
            //照片的上传
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBusinessType.equals("\u6240\u5c5e\u5546\u6237")) {
                        ToastUtil.ToastShort(mContext, "\u975e\u76f4\u5c5e\u5546\u6237\u65e0\u6cd5\u53d8\u66f4\u4fe1\u606f!");
                        return;
                    }

                    //拍照或从图库选取图片
                    new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                            .addItem("\u62cd\u7167")
                            .addItem("\u4ece\u56fe\u5e93\u9009\u53d6")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position1, String tag) {
                                    dialog.dismiss();
                                    // Stores the tapped cell and position before launching,
                                    // because onActivityResult receives only the request code. The
                                    // camera gets code 0 and the gallery code 1.
                                    tempConvertView = notConvertView;
                                    switch (position1) {
                                        case 0:
                                            addPosition = position;
                                            takePhoto(IMAGE_ONE_TAKE - 1);
                                            break;
                                        case 1:
                                            addPosition = position;
                                            choicePhoto(IMAGE_ONE_CHOICE - 1);
                                            break;
                                    }
                                }
                            })
                            .build()
                            .show();
                }
            });

            //照片的删除
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The review state is checked only after the user confirms. On success the
                    // entry's path goes back to "1", the SdList entry at the same index loses its
                    // picture, and the grid is invalidated so getView redraws the cell with an add
                    // button. Deleting index 0, the inserted "qt" entry, also clears
                    // isUploadChange.
                    final ColorDialog dialog = new ColorDialog(mContext);
                    dialog.setTitle("\u5220\u9664\u7167\u7247");
                    dialog.setContentText("\u786e\u5b9a\u8981\u5220\u9664" + mmImageList.get(position).getTypeName() + "\u5417\uff1f")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(mContext, R.color.white)).setCancelable(true);
                    dialog.setPositiveListener("\u786e\u5b9a", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            //首先判读当前是否正在审核
                            if (mState.equals("true")) {
                                ToastUtil.ToastShort(mContext, "\u4fe1\u606f\u6b63\u5728\u5ba1\u6838\uff0c\u65e0\u6cd5\u53d8\u66f4\uff01");
                                return;
                            }
                            // Keeps the id, merc id and type of the deleted entry in fields.
                            mId = mmImageList.get(position).getId();
                            mMercId = mmImageList.get(position).getMercId() + "";
                            mercImgType = mmImageList.get(position).getMercImgType();
                            mmImageList.get(position).setPath("1");
                            ManageDetailInfoFragment.SdList.get(position).setImgPath(null);
                            mAdapter.notifyDataSetInvalidated();
                            if (position == 0) {
                                ManageDetailInfoFragment.isUploadChange = false;
                            }
                        }
                    }).setNegativeListener("\u53d6\u6d88", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });

            //预览图片
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview source, in order: the Base64 in SdList, then the local Base64 when
                    // the path is "2", otherwise the path used as a URL.
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    if (ManageDetailInfoFragment.SdList.get(position).getImgPath() != null) {
                        intent.putExtra("url", ManageDetailInfoFragment.SdList.get(position).getImgPath());
                    } else {
                        if (mmImageList.get(position).getPath().equals("2")) {
                            intent.putExtra("url", mmImageList.get(position).getBase64());
                        } else {
                            intent.putExtra("url", mmImageList.get(position).getPath());
                        }

                    }
                    startActivity(intent);
                }
            });

            return notConvertView;
        }
    }

    /**
     * Maps each slot's pair of take and choice request codes to that slot's picture view. Codes
     * 1–2 give slot one, 3–4 slot two, 5–6 slot three and 7–8 slot four. Any other code gives
     * null.
     */
    private ImageView getView(int result) {
        ImageView view = null;
        switch (result) {
            case 1:
                view = mIvImageOne;
                break;
            case 2:
                view = mIvImageOne;
                break;
            case 3:
                view = mIvImageTwo;
                break;
            case 4:
                view = mIvImageTwo;
                break;
            case 5:
                view = mIvImageThree;
                break;
            case 6:
                view = mIvImageThree;
                break;
            case 7:
                view = mIvImageFour;
                break;
            case 8:
                view = mIvImageFour;
                break;
        }
        return view;
    }
}
