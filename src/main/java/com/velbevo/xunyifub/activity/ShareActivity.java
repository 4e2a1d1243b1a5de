/*
 * Shows a grid of promotional images fetched from the server, with a right-hand drawer for
 * filtering them by subject, material and colour, and a share sheet for each image. At creation,
 * initView sets up the lists and sends two encrypted POST requests: getList for the images and
 * getSelect for the filter options. Tapping a filter checkbox adds or removes its key in one of
 * three shared lists, and the confirm or "new" buttons resend getList with those keys. The share
 * sheet downloads the image as a bitmap in the background, and its save option writes it to the
 * device gallery.
 */
package com.velbevo.xunyifub.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.ShareListBean;
import com.velbevo.xunyifub.entity.ShareSelectBean;
import com.velbevo.xunyifub.entity.ShareUploadBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 分享界面
public class ShareActivity extends BaseActivity {
    /**
     * Folder suffix appended to the app's internal files directory by saveBitmap when external
     * storage is not mounted.
     */
    private static final String IN_PATH = "/dskqxt/pic/";
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.share_gv)
    GridView shareGv;
    @BindView(R.id.one_list)
    RecyclerView oneList;
    @BindView(R.id.two_list)
    RecyclerView twoList;
    @BindView(R.id.three_list)
    RecyclerView threeList;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.dl_item)
    DrawerLayout dlItem;
    /**
     * Screen width in pixels, set by getDisplayWidth before any grid cell is built; GridAdapter
     * sizes each cell from it.
     */
    private int mWidthPixels;
    /**
     * Image list from the last successful getList reply; GridAdapter reads it directly, so it must
     * be assigned before the adapter is attached.
     */
    private List<ShareListBean.ResponseBean> mResponse;
    /**
     * Sent as text ("true" or "false") in every getList request; set to "true" only by the
     * new-items button, and reset to "false" whenever any filter checkbox changes.
     */
    private String isNew = "false";
    /**
     * Keys of the checked subject, material and colour filters, filled by OneAdapter's checkbox
     * listener and joined into the getList request when type is not 1.
     */
    private ArrayList<String> mSubjectList = new ArrayList<>();
    private ArrayList<String> mMaterielList = new ArrayList<>();
    private ArrayList<String> mColorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // initView fires both network requests, so the views must already be bound by ButterKnife
        // at this point.
        initView();
        // The permission check runs 300 ms later on the main thread, after the layout is set and
        // both requests have been sent.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);
    }

    /**
     * Asks only for the camera permission here, with request code 0, even when it is storage that
     * is missing; the storage request follows in onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[] {Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the camera request; once it is granted, storage is requested next under code
        // 1, which chains the two prompts.
        if (requestCode == 0) {// 判断权限status
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext,
                            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                ToastUtil.ToastShort(mContext, "未获取到储存权限，可能会无法分享图片！");
            }
        }
        if (requestCode == 1) {
            // Code 1 is the storage request; a toast appears only when the first result is an
            // explicit denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(mContext, "未获取到储存权限，可能会无法分享图片！");
            }
        }
    }

    @Override
    public void initView() {
        topTitle.setText("宣传物料");
        // Width must be read before getList so the grid cells have a size when the reply arrives.
        getDisplayWidth();
        initList();
        getList(1);
        getSelect();
    }

    /**
     * Type 1 sends only the agent number and isNew, with no filters; any other type also sends the
     * three selected key lists. Each list is joined with a comma after every key, so ["a","b"]
     * becomes "a,b," and an empty list becomes "". The bean is turned into JSON by Gson, encoded
     * with Des3Util and posted as the requestData parameter. The reply's responseData field is
     * decoded the same way and parsed into ShareListBean.
     */
    private void getList(int type) {
        // The shared tip dialog stays open until the callback dismisses it or showErr handles it.
        getTipDialog().show();
        ShareUploadBean shareUploadBean = new ShareUploadBean();
        shareUploadBean.setAgentNum(BaseApplication.get("user", ""));
        if (type != 1) {
            StringBuilder mSubject = new StringBuilder();
            for (int i = 0; i < mSubjectList.size(); i++) {
                mSubject.append(mSubjectList.get(i) + ",");
            }
            shareUploadBean.setSubject(mSubject.toString());
            StringBuilder mColor = new StringBuilder();
            for (int i = 0; i < mColorList.size(); i++) {
                mColor.append(mColorList.get(i) + ",");
            }
            shareUploadBean.setColor(mColor.toString());
            StringBuilder mMateriel = new StringBuilder();
            for (int i = 0; i < mMaterielList.size(); i++) {
                mMateriel.append(mMaterielList.get(i) + ",");
            }
            shareUploadBean.setMateriel(mMateriel.toString());
        }
        shareUploadBean.setIsNew(isNew);
        String json = new Gson().toJson(shareUploadBean);
        try {
            OkGo.<String>post(URLManager.getDrumbeatingImage)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                final JSONObject responseData = new JSONObject(s);
                                String data = responseData.getString("responseData");
                                String string = Des3Util.decode(data);
                                LogUtils.d(string);
                                ShareListBean shareListBean = new Gson().fromJson(string, ShareListBean.class);
                                // Only a code of "0000" replaces the grid contents; any other code
                                // keeps the old grid and shows the server's message.
                                if (shareListBean.getCode().equals("0000")) {
                                    mResponse = shareListBean.getResponse();
                                    // A new adapter is attached on each successful reply rather
                                    // than notifying the old one, so the grid always reflects the
                                    // latest mResponse.
                                    GridAdapter gridAdapter = new GridAdapter();
                                    shareGv.setAdapter(gridAdapter);
                                } else {
                                    ToastUtil.ToastShort(mContext, shareListBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErr(getTipDialog());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one grid cell per entry in mResponse, showing the image and its name. Tapping the
     * image opens ShareDetailActivity; tapping the share area opens a bottom sheet of share
     * targets.
     */
    public class GridAdapter extends BaseAdapter {
        /**
         * The bottom sheet opened most recently; the target listeners read it at click time to
         * close it, so it is shared by all cells of this adapter.
         */
        private QMUIBottomSheet mBuild;

        @Override
        public int getCount() {
            // mResponse is set before this adapter is created in getList's success path, so it is
            // not null when the grid asks for the count.
            return mResponse.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup p) {
            ViewHolder holder;
            // A recycled view keeps its ViewHolder in the tag, so findViewById runs only when a
            // cell is first inflated.
            if (view == null) {
                view = LayoutInflater.from(ShareActivity.this).inflate(R.layout.share_item, null);
                holder = new ViewHolder();
                holder.ll_item = view.findViewById(R.id.ll_item);
                holder.rl_share = view.findViewById(R.id.rl_share);
                holder.ivImg = view.findViewById(R.id.iv_img);
                holder.tvTitle = view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each cell is half the screen width minus 30 px; on a 1080-px-wide screen that gives
            // 540 - 30 = 510 px.
            params.width = mWidthPixels / 2 - 30;
            holder.ll_item.setLayoutParams(params);
            holder.ll_item.requestLayout();
            holder.tvTitle.setText(mResponse.get(position).getImgName());
            Glide.with(mContext)
                    .load(mResponse.get(position).getImgUrl())
                    .placeholder(R.drawable.temp_img)
                    .into(holder.ivImg);
            // Listeners are replaced on every bind, so a recycled view always acts on its current
            // position.
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShareDetailActivity.class);
                    intent.putExtra("url", mResponse.get(position).getImgUrl());
                    startActivity(intent);
                }
            });
            holder.rl_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A one-element array lets the Glide callback, an inner class, store the
                    // bitmap in a final local that the share listeners can read later.
                    final Bitmap[] bitmap = new Bitmap[] {null};
                    String url = mResponse.get(position).getImgUrl();
                    // Starts an asynchronous download; the sheet is shown at once, and bitmap[0]
                    // stays null until onResourceReady runs.
                    Glide.with(mContext)
                            .load(url)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap bitmap1, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap[0] = bitmap1;
                                }
                            });
                    QMUIBottomSheet.BottomListSheetBuilder itemClickListener = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null, false);
                    view1.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // mBuild is assigned below, before show, so it is set by the time
                                // any target is tapped; the try catches a failure while closing
                                // the sheet.
                                mBuild.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // While the download is still pending, the user only gets a
                            // "downloading" toast.
                            if (bitmap[0] == null) {
                                ToastUtil.ToastShort(mContext, "图片下载中。。。");
                            }
                        }
                    });
                    view1.findViewById(R.id.ll_circle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                mBuild.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap[0] == null) {
                                ToastUtil.ToastShort(mContext, "图片下载中。。。");
                                return;
                            }
                            try {
                                Bitmap bitmap1 = bitmap[0];
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "分享失败");
                            }
                        }
                    });
                    view1.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                mBuild.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap[0] == null) {
                                ToastUtil.ToastShort(mContext, "图片下载中。。。");
                                return;
                            }
                        }
                    });
                    view1.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                mBuild.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap[0] == null) {
                                ToastUtil.ToastShort(mContext, "图片下载中。。。");
                                return;
                            }
                        }
                    });
                    // The file target is the one that writes the downloaded bitmap to the gallery,
                    // and it returns early if the download has not finished.
                    view1.findViewById(R.id.ll_file).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                mBuild.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap[0] == null) {
                                ToastUtil.ToastShort(mContext, "图片下载中。。。");
                                return;
                            }
                            try {
                                // saveImageToGallery shows its own toasts; this catch covers any
                                // other failure it throws.
                                saveImageToGallery(mContext, bitmap[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "保存失败");
                            }
                        }
                    });
                    // The inflated share_layout is the sheet's header and holds every target; the
                    // list builder adds no items of its own.
                    itemClickListener.addHeaderView(view1);
                    mBuild = itemClickListener
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    mBuild.show();
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView ivImg;
            TextView tvTitle;
            LinearLayout ll_item;
            RelativeLayout rl_share;
        }
    }

    /**
     * Fetches the filter options with only the agent number as the body, encoded the same way as
     * getList. On code "0000" it builds three OneAdapters from the subject, material and colour
     * lists in the reply. A parse failure is only printed, so the drawer stays empty.
     */
    private void getSelect() {
        getTipDialog().show();
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("agentNum", BaseApplication.get("user", ""));
        String json = new Gson().toJson(stringHashMap);
        try {
            OkGo.<String>post(URLManager.getScreenList)
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                final JSONObject responseData = new JSONObject(s);
                                String data = responseData.getString("responseData");
                                String string = Des3Util.decode(data);
                                LogUtils.d(string);
                                ShareSelectBean shareSelectBean = new Gson().fromJson(string, ShareSelectBean.class);
                                if (shareSelectBean.getCode().equals("0000")) {
                                    ShareSelectBean.ResponseBean response1 = shareSelectBean.getResponse();
                                    OneAdapter oneAdapter = new OneAdapter(ShareActivity.this, 1);
                                    oneAdapter.setSubject(response1.getSubject());
                                    oneList.setAdapter(oneAdapter);
                                    OneAdapter twoAdapter = new OneAdapter(ShareActivity.this, 2);
                                    twoAdapter.setMateriel(response1.getMateriel());
                                    twoList.setAdapter(twoAdapter);
                                    List<ShareSelectBean.ResponseBean.ColorBean> color = response1.getColor();
                                    OneAdapter threeAdapter = new OneAdapter(ShareActivity.this, 3);
                                    threeAdapter.setColor(color);
                                    threeList.setAdapter(threeAdapter);
                                }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one group of filter checkboxes, chosen by type: 1 for subjects, 2 for materials and
     * any other value for colours. Only the list matching the type is set by getSelect, and the
     * others stay null, so the type and its setter must match. Checking a box adds that item's key
     * to the activity's matching list, and unchecking removes it.
     */
    public class OneAdapter extends RecyclerView.Adapter<OneAdapter.MyHolder> {
        Context context;
        private final int type;
        private List<ShareSelectBean.ResponseBean.ColorBean> colorList;
        private List<ShareSelectBean.ResponseBean.SubjectBean> subjectList;
        private List<ShareSelectBean.ResponseBean.MaterielBean> materielList;

        OneAdapter(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public void setColor(List<ShareSelectBean.ResponseBean.ColorBean> color) {
            this.colorList = color;
        }

        void setSubject(List<ShareSelectBean.ResponseBean.SubjectBean> subject) {
            this.subjectList = subject;
        }

        void setMateriel(List<ShareSelectBean.ResponseBean.MaterielBean> materiel) {
            this.materielList = materiel;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup p, int viewType) {
            // Subjects and materials use the wider item layout; colours use the short one, which
            // matches the 4-column grid in initList.
            if (type == 1 || type == 2) {
                return new MyHolder(LayoutInflater.from(context).inflate(R.layout.share_right_item, p, false));
            }
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.share_right_short_item, p, false));
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            if (type == 1) {
                // Subject and material beans expose their label through getValye, while colour
                // beans use getValue.
                holder.cbItem.setText(subjectList.get(position).getValye());
            } else if (type == 2) {
                holder.cbItem.setText(materielList.get(position).getValye());
            } else {
                holder.cbItem.setText(colorList.get(position).getValue());
            }
            holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p1, boolean p2) {
                    // Any filter change turns off the new-items flag, so the next confirm sends an
                    // ordinary filtered query.
                    isNew = "false";
                    if (p2) {
                        if (type == 1) {
                            // add does not check for an existing key, so the same key can appear
                            // twice if this listener fires again with true.
                            mSubjectList.add(subjectList.get(position).getKey());
                        } else if (type == 2) {
                            mMaterielList.add(materielList.get(position).getKey());
                        } else {
                            mColorList.add(colorList.get(position).getKey());
                        }
                        // Text colour tracks the checked state: white when checked,
                        // share_item_color when unchecked.
                        holder.cbItem.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.white));
                    } else {
                        if (type == 1) {
                            // remove takes out only the first matching key, compared with equals.
                            mSubjectList.remove(subjectList.get(position).getKey());
                        } else if (type == 2) {
                            mMaterielList.remove(materielList.get(position).getKey());
                        } else {
                            mColorList.remove(colorList.get(position).getKey());
                        }
                        holder.cbItem.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.share_item_color));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the same list that onBindViewHolder reads for this type.
            if (type == 1) {
                return subjectList.size();
            } else if (type == 2) {
                return materielList.size();
            } else {
                return colorList.size();
            }
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cb_item)
            CheckBox cbItem;

            MyHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Subjects and materials get two columns and colours get four; nested scrolling is turned off
     * so the three lists scroll with their parent container in the drawer.
     */
    private void initList() {
        oneList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        twoList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        threeList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        oneList.setNestedScrollingEnabled(false);
        threeList.setNestedScrollingEnabled(false);
        twoList.setNestedScrollingEnabled(false);
    }

    private void getDisplayWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mWidthPixels = outMetrics.widthPixels;
    }

    /**
     * The two back controls both finish the activity; reset only closes the drawer, and the
     * selected keys stay in their lists.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.tv_reset, R.id.tv_confirm, R.id.rl_new, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_reset:
                dlItem.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_confirm:
                dlItem.closeDrawer(Gravity.RIGHT);
                // With no filter selected, confirm sends the unfiltered type-1 request; otherwise
                // it sends type 2 with the joined keys.
                if (mColorList.isEmpty() && mMaterielList.isEmpty() && mSubjectList.isEmpty()) {
                    getList(1);
                } else {
                    getList(2);
                }
                break;
            case R.id.rl_new:
                // Sends type 2 with isNew set to "true" and the current filter keys, so the
                // new-items query is combined with any filters still selected.
                isNew = "true";
                dlItem.closeDrawer(Gravity.RIGHT);
                getList(2);
                break;
            case R.id.ll_select:
                // The select control toggles the right-hand drawer.
                if (dlItem.isDrawerOpen(Gravity.RIGHT)) {
                    dlItem.closeDrawer(Gravity.RIGHT);
                } else {
                    dlItem.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    /**
     * Writes the bitmap as a JPEG at full quality into a folder under the external storage root,
     * named with the current milliseconds. It then inserts the file into MediaStore and broadcasts
     * a media-scan request so gallery apps see it. A write failure shows a toast and returns
     * before the MediaStore and broadcast steps.
     */
    public static void saveImageToGallery(Context context, Bitmap mBitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only the last folder, which is enough here because the external storage
        // root already exists.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.ToastShort(context, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.ToastShort(context, "保存失败");
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A FileNotFoundException from insertImage is only printed; the scan broadcast and success
        // toast still follow.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        ToastUtil.ToastShort(context, "已保存到图库");
    }

    /**
     * Saves the bitmap as a full-quality JPEG with a random UUID name and returns its absolute
     * path, or null when an IOException occurs. A fixed path on the external card is used when
     * external storage reports mounted; otherwise the app's internal files directory plus IN_PATH
     * is used. Missing parent folders are created first.
     */
    public static String saveBitmap(Context context, Bitmap bmp) {
        String storagePath;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            storagePath = "/sdcard/dskqxt/pic/";
        } else {
            storagePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        File f1 = null;
        try {
            f1 = new File(storagePath + generateFileName() + ".jpg");
            if (!f1.exists()) {
                File parent = f1.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                f1.createNewFile();
            }
            // try-with-resources closes the stream even when compress or flush throws; that
            // IOException is caught below and gives null.
            try (FileOutputStream fos = new FileOutputStream(f1)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return f1.getAbsolutePath();
    }

    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Appends the current milliseconds to type, or returns the milliseconds alone when type is
     * null or empty; for example, "img" at 12345 ms gives "img12345".
     */
    private String buildTransaction(final String type) {
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 将Bitmap 转换成字节
    public byte[] UtilTo(Bitmap bmp) {
        // Crops a square from the top-left corner whose side is the shorter dimension, so a
        // 400x300 bitmap gives a 300x300 region. The square is drawn into an RGB_565 bitmap,
        // compressed as JPEG at quality 20 and returned as bytes. The loop returns on its first
        // pass once the byte stream closes without error.
        Bitmap launch = null;
        int x = 0, y = 0;
        int outWidth = 0, outHeight = 0;
        if (bmp.getHeight() > bmp.getWidth()) {
            outWidth = bmp.getWidth();
            outHeight = bmp.getWidth();
        } else {
            outWidth = bmp.getHeight();
            outHeight = bmp.getHeight();
        }
        launch = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(launch);
        while (true) {
            // src runs from (0,0) to (outWidth,outHeight) and dst has the same size, so the region
            // is copied 1:1 without scaling.
            Rect src = new Rect(x, y, outWidth, outHeight);
            Rect dst = new Rect(0, 0, outWidth, outHeight);
            c.drawBitmap(bmp, src, dst, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            launch.compress(Bitmap.CompressFormat.JPEG, 20, baos);
            // The temporary square bitmap is recycled once its JPEG bytes have been written.
            launch.recycle();
            byte[] result = baos.toByteArray();
            try {
                baos.close();
                return result;
            } catch (Exception e) {
                outWidth = bmp.getHeight();
                outHeight = bmp.getHeight();
            }
        }
    }

    /**
     * Left empty; this activity sends its requests from getList and getSelect with its own OkGo
     * callbacks.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int requestCode, String... strings) throws IOException, JSONException {

    }

    @Override
    public void requestData(int index, String... strings) throws Exception {

    }

    /**
     * Always returns false.
     */
    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
