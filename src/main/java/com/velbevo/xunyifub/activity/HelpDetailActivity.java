/*
 * Shows a help detail screen built from images. It reads an id and a title from the launching
 * intent, sends the id to the server as Des3Util-encoded JSON, decodes the reply, and adds one
 * image view per returned item to a linear layout container. A progress dialog is shown before the
 * request and dismissed in both the success and error callbacks. Each image is downloaded to a
 * file by Glide, then decoded into a bitmap and set on a view that is already in the layout. Both
 * back controls close the screen.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.HelpDetailBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助详情
 */
public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    private Gson gson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail_actvity);
        ButterKnife.bind(this);
        gson = new Gson();
        initView();
    }

    @Override
    public void initView() {
        try {
            // Any failure to switch the status bar to light mode is only printed, so the rest of
            // the setup still runs.
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);//沉浸式状态栏，白底黑字
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tutorialNum = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        // The dialog goes up before the request starts; the success and error callbacks each
        // dismiss it.
        getTipDialog().show();
        Map<String, Object> map = new HashMap<>();
        map.put("tutorialNum", tutorialNum);
        // For an id of 5 this gives {"tutorialNum":"5"}, which is then encoded and sent as the
        // single form field requestData.
        String s1 = gson.toJson(map);

        try {
            PostRequest getDate = OkGo.post(URLManager.getAgentTutorialDeteil)
                    .params("requestData", Des3Util.encode(s1));
            getDate.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The reply must be a JSON object with a responseData string; a missing
                        // field or a decode failure lands in the catch below and shows the
                        // load-failed toast.
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        LogUtils.d(decode);
                        final HelpDetailBean helpDetailBean = gson.fromJson(decode, HelpDetailBean.class);
                        // Only the code 0000 fills the layout; any other code shows the server's
                        // message instead.
                        if (helpDetailBean.getCode().equals("0000")) {
                            List<HelpDetailBean.ResponseBean> response1 = helpDetailBean.getResponse();
                            // Views are added synchronously in list order, so the on-screen order
                            // follows the response even when the downloads finish in a different
                            // order.
                            for (int i = 0; i < response1.size(); i++) {
                                //动态添加到布局内
                                final ImageView imageView = new ImageView(mContext);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setAdjustViewBounds(true);
                                // downloadOnly fetches the image into a cache file and gives back
                                // the File instead of a bitmap, so decoding happens here with the
                                // options below; the captured final view receives the result.
                                Glide.with(mContext).load(response1.get(i).getImgUrl()).downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                        // A sample size of 1 decodes the file at full resolution.
                                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), getBitmapOption(1));
                                        imageView.setImageBitmap(bitmap);
                                    }
                                });
                                llDetail.addView(imageView);
                            }
                        } else {
                            ToastUtil.ToastShort(mContext, helpDetailBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据加载失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Asks for a garbage collection before every decode, so each loaded image triggers one.
        // inPurgeable is only a hint to the platform.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Left empty; this screen issues its request directly in initView.
     */
    @Override
    public void requestData(int messageID, String... parameters) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject jsonObject, int banks, String... strings) throws IOException, JSONException {

    }

    /**
     * Returns null; the dialog this screen uses comes from getTipDialog.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Both back controls simply finish the activity; any other id does nothing.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
