/*
 * Shows a merchant's photos in a grid whose square tiles are each half the screen wide, and lets
 * the user upload a picture for an entry or delete one through the server. The host supplies the
 * list with setImage, plus mercNum and type, and is notified through DeleteImgListener after a
 * successful upload or delete. An upload goes from a bottom sheet to the camera or a gallery
 * picker, back through onActivityResult, then compressBitmap, Base64 via BitmapUtils, and addImg.
 * A delete goes from a confirm dialog to deleteImg. Both requests send a JSON map encoded by
 * Des3Util as the single requestData parameter and decode the responseData field of the reply.
 */
package com.velbevo.xunyifub.fragment;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.PhotoActivity;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BusinessDetailInfoBean;
import com.velbevo.xunyifub.utils.BitmapUtils;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

//商户照片碎片
public class BusinessDetailPhotoFragmet extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which sets
     * mGridView back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.grid_view)
    GridView mGridView;

    /**
     * Index into imageList of the entry the next upload belongs to; addImg reads that entry's
     * mercId, image type and id. getView also overwrites it with each position it binds, so the
     * add handlers set it again just before launching the camera or picker.
     */
    public int addPosition = 0;

    private GrideAdapter mAdapter;
    /**
     * Set by setImage and read directly by the adapter; each entry's getPath decides whether its
     * tile shows a picture or the add button.
     */
    private List<BusinessDetailInfoBean.ResponseBean.ImageListBean> imageList;
    /**
     * Fired when the server answers code "0000" to either a delete or an upload, not only to
     * deletes.
     */
    private DeleteImgListener onDeleteImgListener; //删除回调

    /**
     * Image id and merchant id of the entry confirmed in the delete dialog, copied there just
     * before deleteImg reads them.
     */
    private long mId;
    private long mMercId;

    /**
     * In getView only the value 2 shows delete buttons; any other value hides them.
     */
    private int type; //商户信息修改类型
    private String mercNum;

    private String mMercImgType;

    /**
     * Created lazily by getTipDialog and shared by both requests.
     */
    private QMUITipDialog tipDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_business_detail_photo, null);
        // Binding here fills mGridView, which onActivityCreated needs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is kept across view recreation, since the fragment and its imageList can
        // outlive the view; only the GridView is new each time.
        if (mAdapter == null) {
            mAdapter = new GrideAdapter();
        }
        // setAdapter makes the grid call getCount, which calls imageList.size(), so setImage must
        // have supplied a list before this point.
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this mGridView is null, so no code may touch the grid until the view is created
        // again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the camera capture file that takePhoto writes in the external cache directory.
        new File(getContext().getExternalCacheDir(), "tempImage.jpg").delete();
    }

    /**
     * Built on first use; later calls return the same dialog, so show and dismiss from either
     * request act on one instance.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null)
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        return tipDialog;
    }

    /**
     * Replaces the list reference and redraws the grid if the adapter exists; if it does not yet,
     * the adapter reads the new list once onActivityCreated attaches it.
     */
    public void setImage(List<BusinessDetailInfoBean.ResponseBean.ImageListBean> imageList) {
        this.imageList = imageList;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sent as mercNum in both the upload and the delete request.
     */
    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    //网络请求,删除图片
    private void deleteImg() {
        // Shown here and dismissed in both the success and the error callback.
        getTipDialog().show();
        Map<String, String> map = new HashMap();
        // agentNum is read from BaseApplication under the key "num", with an empty string as the
        // default.
        map.put("agentNum", BaseApplication.get("num", ""));
        // Numeric ids are sent as decimal strings because the map holds only strings.
        map.put("imageId", mId + "");
        map.put("mercId", mMercId + "");
        map.put("mercNum", mercNum);
        Gson gson = new Gson();
        // The whole map becomes one JSON object, which is encoded and sent as the only request
        // parameter.
        String json = gson.toJson(map);
        System.out.println("删除图片数据" + json);
        String encode = null;
        try {
            encode = Des3Util.encode(json);
            OkGo.<String>post(URLManager.delMercPicture)
                    .params("requestData", encode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            // Dismissed before parsing, so a malformed reply still closes the
                            // dialog; any parse error is only printed.
                            getTipDialog().dismiss();
                            String responseData = null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // The reply body is JSON whose responseData field is itself
                                // encoded; after Des3Util.decode it is JSON carrying msg and code.
                                String string = jsonObject.getString("responseData");
                                responseData = Des3Util.decode(string);

                                JSONObject object = new JSONObject(responseData);
                                // The server's msg is shown whatever the code turns out to be.
                                ToastUtil.ToastShort(getContext(), object.getString("msg"));
                                // Only "0000" counts as success and notifies the host listener.
                                if (object.getString("code").equals("0000")) {
                                    if (onDeleteImgListener != null)
                                        onDeleteImgListener.setDeleteImgListener();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Logs the decoded reply, or null if the body could not be parsed.
                            LogUtils.d(responseData);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Network or HTTP failure: the dialog closes and a generic server
                            // error toast is shown.
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads a Base64 picture for the entry at addPosition, identifying it by that entry's
     * mercId, mercImgType and id; the reply is handled exactly as in deleteImg.
     */
    private void addImg(String base64Picture) {
        getTipDialog().show();
        Map<String, String> map = new HashMap();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("mercNum", mercNum);
        map.put("mercId", imageList.get(addPosition).getMercId() + "");
        map.put("imageType", imageList.get(addPosition).getMercImgType());
        map.put("imageId", imageList.get(addPosition).getId() + "");
        // The printed map leaves out the Base64 picture because it is put into the map only after
        // this line.
        System.out.println("添加照片数据--" + map);
        map.put("picture", base64Picture);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        String encode = null;
        try {
            encode = Des3Util.encode(json);
            OkGo.<String>post(URLManager.upDataMercPicture)
                    .params("requestData", encode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            getTipDialog().dismiss();
                            String responseData = null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String string = jsonObject.getString("responseData");
                                responseData = Des3Util.decode(string);

                                JSONObject object = new JSONObject(responseData);
                                ToastUtil.ToastShort(getContext(), object.getString("msg"));
                                if (object.getString("code").equals("0000")) {
                                    if (onDeleteImgListener != null)
                                        onDeleteImgListener.setDeleteImgListener();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtils.d(responseData);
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

    /**
     * ViewHolder of the tile getView is currently binding; the adapter reassigns it at the start
     * of each call, and the click listeners capture position rather than this field.
     */
    GrideAdapter.ViewHolder holder = null;

    /**
     * One tile per imageList entry; getItem returns the position itself and getItemId is always 0,
     * so tiles are told apart only by position.
     */
    public class GrideAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Tile count equals the list size, so imageList must be non-null whenever the grid
            // asks.
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new tile is inflated and its child views cached in a ViewHolder stored as the tag;
            // recycled views read that tag back instead of searching again.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.photo_grid_item, null);
                holder = new ViewHolder();
                holder.iv_img = convertView.findViewById(R.id.iv_img);
                holder.iv_add = convertView.findViewById(R.id.iv_add);
                holder.iv_delete = convertView.findViewById(R.id.iv_delete);
                holder.name = convertView.findViewById(R.id.name);
                holder.root_view = convertView.findViewById(R.id.root_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //设置图片尺寸
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Square tiles half the screen wide, e.g. a 1080 px wide screen gives 540 by 540
            // images.
            int imgSize = dm.widthPixels / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.width = imgSize;
            params.height = imgSize;
            holder.iv_img.setLayoutParams(params);
            holder.iv_add.setLayoutParams(params);
            // root_view is visible only on the last entry; every other tile hides it.
            if (position == imageList.size() - 1)
                holder.root_view.setVisibility(View.VISIBLE);
            else
                holder.root_view.setVisibility(View.GONE);

            /**
             * 判断是否添加或是显示图片
             */
            if (!TextUtils.isEmpty(imageList.get(position).getPath()) && !imageList.get(position).getPath().equals("1")) {
                // A real path, neither empty nor the literal "1", shows the image and the delete
                // button; otherwise only the add button is shown.
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_img.setVisibility(View.VISIBLE);
            } else {
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.GONE);
            }
            // Overrides the delete visibility just set: with type 2 every tile shows delete, even
            // one without a picture, and any other type hides it on all tiles.
            if (type == 2)
                holder.iv_delete.setVisibility(View.VISIBLE);
            else holder.iv_delete.setVisibility(View.GONE);

            System.out.println(imageList.get(position).getPath());
            // Memory and disk caching are both off, so a picture uploaded again at the same path
            // is fetched fresh each time; temp_img shows while it loads.
            Glide.with(getContext())
                    .load(imageList.get(position).getPath())
                    .placeholder(R.drawable.temp_img)
                    .skipMemoryCache(true)//不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不进行硬盘缓存
                    .into(holder.iv_img);

            addPosition = position;
            holder.name.setText(imageList.get(position).getTypeName());
            mMercImgType = imageList.get(position).getMercImgType();
            // The add button opens a sheet where item 0 launches the camera and item 1 the gallery
            // picker.
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new QMUIBottomSheet.BottomListSheetBuilder(getContext())
                            .addItem("拍照")
                            .addItem("从图库选取")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int which, String tag) {
                                    dialog.dismiss();
                                    switch (which) {
                                        case 0:
                                            // Must be set before launching, because addImg reads
                                            // addPosition only when the result comes back in
                                            // onActivityResult.
                                            addPosition = position;
                                            takePhoto(KH_TAKE);
                                            break;
                                        case 1:
                                            addPosition = position;
                                            choicePhoto(KH_CHOICE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .build()
                            .show();
                }
            });

            //删除
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation; only the positive button copies this entry's ids into
                    // mId and mMercId and calls deleteImg.
                    ColorDialog dialog = new ColorDialog(getContext());
                    dialog.setTitle("删除照片");
                    dialog.setContentText("确定要删除当前照片吗？");
                    dialog.setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(getContext(), R.color.white))
                            .setCancelable(true);
                    dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                                @Override
                                public void onClick(ColorDialog dialog) {
                                    dialog.dismiss();
                                    // Copied into fields because deleteImg takes no parameters.
                                    mId = imageList.get(position).getId();
                                    mMercId = imageList.get(position).getMercId();
                                    deleteImg();
                                }
                            })
                            .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                @Override
                                public void onClick(ColorDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            // Tapping the picture opens PhotoActivity with the path under the extra "url".
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PhotoActivity.class);
                    System.out.println(position);
                    System.out.println(imageList.get(position).getPath());
                    intent.putExtra("url", imageList.get(position).getPath());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Child views of one tile, kept as that tile's tag.
         */
        class ViewHolder {
            ImageView iv_img, iv_add, iv_delete;
            View root_view;
            TextView name;
        }
    }


    /** 启动相机
     *
     */

    private Uri imageUri;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: 0 for the camera, 1
     * for the gallery.
     */
    private final int KH_TAKE = 0;
    private final int KH_CHOICE = 1;

    /**
     * Recreates an empty tempImage.jpg in the external cache and asks the camera app to write the
     * full photo there through EXTRA_OUTPUT; imageUri keeps that URI for onActivityResult.
     */
    private void takePhoto(final int val) {
        File outputImage = new File(getContext().getExternalCacheDir(),
                "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // A failure to create the file is only printed, and the camera is launched anyway.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A file: URI, which onActivityResult turns back into a path through java.net.URI.
        imageUri = Uri.fromFile(outputImage);
        // 启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Started from the fragment, so the result arrives in this fragment's onActivityResult
        // with the same request code.
        startActivityForResult(intent, val);
    }

    /** 启动图库选择图片
     *
     */
    private void choicePhoto(final int val) {
        //创建File对象，用于存储图片
        File outputImage = new File(Environment.getExternalStorageDirectory(),
                "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }

        imageUri = Uri.fromFile(outputImage);
        // The picker returns the chosen image as a URI in the result Intent, which
        // handleImageOnKitkat resolves to a path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, val); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 拍照
        switch (requestCode) {
            // Camera result: the photo is read back from the file at imageUri, downsampled by
            // compressBitmap and uploaded; a file that cannot be decoded gives null and nothing is
            // sent.
            case KH_TAKE:
                try {
                    // Turns the file: URI string into a filesystem path through java.net.URI and
                    // File.
                    String path = new File(new URI(imageUri.toString())).getPath();
                    final Bitmap bitmap = compressBitmap(path);
                    if (bitmap == null) {
                        return;
                    }
                    addImg(BitmapUtils.bitmapToBase64(bitmap));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
        // 从图库选择图片
        if (requestCode == KH_CHOICE) {
            // Gallery result: the returned Intent carries the chosen URI.
            handleImageOnKitkat(data, KH_CHOICE);
        }
    }

    /**
     * android4.4以上版本图片处理
     *
     * @param data
     * @param val
     */
    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int val) {
        // Resolves the picked URI to a filesystem path: media documents by MediaStore _ID,
        // download documents by numeric id under public_downloads, and plain content URIs
        // directly; any other URI leaves imagePath null and nothing is uploaded.
        String imagePath = null;

        // A null result Intent returns without uploading.
        if (data == null) {
            return;
        }
        Uri uri = data.getData();

        if (DocumentsContract.isDocumentUri(getContext(), uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For example, docId "image:42" gives id "42" and the selection "_id=42".
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id is parsed as a long. An id that is not numeric
                // leaves imagePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri
                            .parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // displayImage does nothing when imagePath is null.
        displayImage(imagePath, val); // 根据图片路径上传图片
    }

    /** 获取图片真实路径
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        // Queries the URI, filtered by selection when one is given, and reads the DATA column of
        // the first row; a null cursor or an empty result gives null.
        String path = null;

        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    /** 压缩并上传图片
     *
     * @param imagePath
     */
    private void displayImage(String imagePath, int type) {
        // A null path is dropped without any message; a file that fails to decode shows a toast
        // asking the user to choose again.
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(getContext(), "照片错误，请重新选择！");
            } else {
                // 上传图片
                addImg(BitmapUtils.bitmapToBase64(bitmap));
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param imagePath
     * @return
     */
    private Bitmap compressBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Bound of 800 by 800: each side's factor is ceil(size / 800) and the larger factor wins.
        // For a 3000 by 2000 photo, widthScale is ceil(3.75) = 4 and heightScale is ceil(2.5) = 3,
        // so inSampleSize is 4 and the result is about 750 by 500.
        final int reqWidth = 800;
        final int reqHeight = 800;

        // The first decodeFile, in bounds-only mode, filled just these sizes and decoded no
        // pixels.
        float srcWidth = options.outWidth;
        float srcHeight = options.outHeight;

        int widthScale = (int) Math.ceil((float) srcWidth / (float) reqWidth);
        int heightScale = (int) Math.ceil((float) srcHeight / (float) reqHeight);


        options.inSampleSize = 1;
        int scale = 1;
        // An image within 800 on both sides keeps inSampleSize 1 and is decoded at full size.
        if (widthScale > 1 || heightScale > 1) {
            if (widthScale > heightScale) {
                scale = widthScale;
            } else {
                scale = heightScale;
            }
            options.inSampleSize = scale;
        }

        // 然后将inJustDecodeBounds设置为false
        options.inJustDecodeBounds = false;

        // Second pass decodes the pixels at the chosen sample size; for a file BitmapFactory
        // cannot read it returns null, which both callers check.
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnDeleteImgListener(DeleteImgListener onDeleteImgListener) {
        this.onDeleteImgListener = onDeleteImgListener;
    }

    /**
     * Despite its name, the callback fires after a successful upload as well as after a successful
     * delete.
     */
    public interface DeleteImgListener {
        void setDeleteImgListener();
    }
}
