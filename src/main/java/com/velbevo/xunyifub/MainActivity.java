/*
 * Hosts the three-page main screen and, after login, runs a chain of server checks and prompts.
 * init builds the pager and tab row, then videoCheck fetches the agent profile. A pending video
 * check leads to the camera permission and liveness flow, whose result runs videoCheck again;
 * otherwise updateApp compares version codes and either shows the update dialog or calls
 * checkPassword. checkPassword shows either the change-password dialog or the announcement fetch
 * in getmTitle, whose dialogs lead on to the negative-profit warning and then the ad pager. The
 * flags ShowMess, isShowing, showMinus and the static passwordChanged decide how often each step
 * repeats, and mPersonalInfoEntity, filled by videoCheck, is read by the later steps.
 */
package com.velbevo.xunyifub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;
import com.velbevo.xunyifub.activity.ChangePwdActivity;
import com.velbevo.xunyifub.activity.LoginActivity;
import com.velbevo.xunyifub.activity.MessageActivity;
import com.velbevo.xunyifub.activity.MinusProfitActivity;
import com.velbevo.xunyifub.activity.WebPageActivity;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AdBean;
import com.velbevo.xunyifub.entity.NoticeBean;
import com.velbevo.xunyifub.entity.PersonalInfoEntity;
import com.velbevo.xunyifub.entity.UpdateBean;
import com.velbevo.xunyifub.fragment.MainFragment;
import com.velbevo.xunyifub.fragment.MainFragmentAdapter;
import com.velbevo.xunyifub.fragment.PersonFragment;
import com.velbevo.xunyifub.fragment.TransFragment;
import com.velbevo.xunyifub.liveness.XyfLivenessActivity;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.DoubleClickExitHelper;
import com.velbevo.xunyifub.utils.FastJsonUtils;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.ErrorDialog;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private RadioGroup mMain_radiogroup;
    private RadioButton mRadio_home;
    private RadioButton mRadio_trans;
    private RadioButton mRadio_setting;
    private ViewPager mMain_vp;
    private ArrayList<Fragment> mList;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private DoubleClickExitHelper mDoubleClickExit;
    /**
     * Built by the first checkPassword call that needs it and reused on later calls, so its title,
     * content and listener are set only once.
     */
    private ErrorDialog mErrorDialog;
    /**
     * Agent profile parsed in videoCheck; parseJson and both camera launch paths read it, and if
     * it is still null the resulting exception is caught by their try blocks, so that step does
     * nothing.
     */
    private PersonalInfoEntity mPersonalInfoEntity;
    private TextView mTab_home;
    private TextView mTab_setting;
    private TextView mTab_trans;
    /**
     * Cleared after checkPassword first reaches the announcement path, so getmTitle is requested
     * at most once per instance of this activity.
     */
    private boolean ShowMess = true;
    /**
     * Starts true so the first videoCheck response without a pending video check runs updateApp
     * once; it is cleared there, set true again by the update button and cleared by the cancel
     * button.
     */
    public boolean isShowing = true;
    /**
     * Lets the negative-profit warning appear at most once per instance, whichever branch of
     * parseJson reaches it first.
     */
    private boolean showMinus = true;
    /**
     * Kept as a field so the image click listener can close the ad dialog before opening the
     * linked page.
     */
    private AdManager mAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QMUIStatusBarHelper.translucent(this);
        // xUtils annotation binding for onclick; it runs after setContentView so the annotated
        // view exists when it is bound.
        ViewUtils.inject(this);
        BaseApplication.activityList.add(this);
        mDoubleClickExit = new DoubleClickExitHelper(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // getIntent keeps returning the launching intent, since this class never calls
            // setIntent, so while it holds start_type "1" every return to the foreground moves the
            // pager back to page 1; on first start this repeats the jump already made in init.
            String start_type = getIntent().getStringExtra("start_type");
            if (!TextUtils.isEmpty(start_type) && start_type.equals("1")) {
                mMain_vp.setCurrentItem(1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        //初始化OkGo
        BaseApplication.initOkgoToken(BaseApplication.getToken());
        mMain_vp = (ViewPager) findViewById(R.id.main_vp);
        mRadio_home = (RadioButton) findViewById(R.id.radio_home);
        mRadio_trans = (RadioButton) findViewById(R.id.radio_trans);
        mRadio_setting = (RadioButton) findViewById(R.id.radio_setting);
        mMain_radiogroup = (RadioGroup) findViewById(R.id.main_radiogroup);
        LinearLayout ll_home = (LinearLayout) findViewById(R.id.ll_home);
        LinearLayout ll_trans = (LinearLayout) findViewById(R.id.ll_trans);
        LinearLayout ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        mTab_home = (TextView) findViewById(R.id.tab_home);
        mTab_setting = (TextView) findViewById(R.id.tab_setting);
        mTab_trans = (TextView) findViewById(R.id.tab_trans);
        // Each tab row moves the pager and also calls changeState directly, because tapping the
        // tab of the page already shown fires no onPageSelected.
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(0, true);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                changeState(0);
            }
        });

        ll_trans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(1, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeState(1);

            }
        });

        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(2, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeState(2);
            }
        });


        // List order is both the pager index and the index changeState uses: 0 home, 1 trans, 2
        // setting.
        mList = new ArrayList<>();
        mList.add(new MainFragment());
        mList.add(new TransFragment());
        mList.add(new PersonFragment());
        //初始化适配器
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mMain_vp.setAdapter(mainFragmentAdapter);
        // A limit of 3 covers every page of the three, so no fragment is torn down when switching
        // between them.
        mMain_vp.setOffscreenPageLimit(3);
        mMain_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Keeps the radio buttons and tab colors in step when the user swipes instead
                    // of tapping a tab.
                    changeState(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A launch with start_type "1" opens on page 1; any other value, or none, stays on page 0.
        try {
            String start_type = getIntent().getStringExtra("start_type");
            if (!TextUtils.isEmpty(start_type) && start_type.equals("1")) {
                mMain_vp.setCurrentItem(1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the check chain; every later prompt hangs off the response to this request.
        videoCheck();
    }

    private void initPhotoError() {
    }

    private void Ad() {
        // Fetches ad entries; only a response whose code is "0000" goes on, and only entries with
        // status "1" become pages.
        OkGo.post(URLManager.advert).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("广告--------------" + s);
                try {
                    Gson gson = new Gson();
                    AdBean adBean = gson.fromJson(s, AdBean.class);
                    // A missing code or response list throws and is caught below, so no ad is
                    // shown.
                    if (!adBean.getCode().equals("0000"))
                        return;
                    List<AdBean.ResponseBean> response1 = adBean.getResponse();
                    ArrayList<AdInfo> listPage = new ArrayList<>();
                    // For example, three entries with statuses "1", "0", "1" give two pages, taken
                    // from the first and third entries; when every entry is filtered out the
                    // dialog is never built.
                    for (AdBean.ResponseBean responseBean : response1) {
                        if (responseBean.getStatus().equals("1")) {
                            AdInfo adInfo = new AdInfo();
                            adInfo.setTitle(responseBean.getTitle());
                            adInfo.setActivityImg(responseBean.getPopupImage());
                            adInfo.setUrl(responseBean.getContentUrl());
                            listPage.add(adInfo);
                        }
                    }
                    if (listPage.size() != 0) {
                        try {
                            showAd(listPage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void showAd(ArrayList<AdInfo> listPage) {
        // The chained calls only configure this manager; the dialog appears at the final
        // showAdDialog call.
        mAdManager = new AdManager(this, listPage);
        mAdManager.setOverScreen(true)
                .setPageTransformer(new DepthPageTransformer())
                .setPadding(100).setWidthPerHeight(0.5f)
                .setBackViewColor(Color.parseColor("#AA333333"))
                .setAnimBackViewTransparent(false)
                .setDialogCloseable(true)
                .setBounciness(10)
                .setSpeed(3)
                .setDialogCloseable(true)
                .setOnImageClickListener(new AdManager.OnImageClickListener() {

                    @Override
                    public void onImageClick(View view, AdInfo adInfo) {
                        try {
                            Intent intent = new Intent(MainActivity.this, WebPageActivity.class);
                            // A page missing either its url or its title does nothing on click;
                            // otherwise the ad dialog is closed first and WebPageActivity opens
                            // with both values.
                            if (!TextUtils.isEmpty(adInfo.getUrl()) && !TextUtils.isEmpty(adInfo.getTitle())) {
                                intent.putExtra("url", adInfo.getUrl());
                                intent.putExtra("title", adInfo.getTitle());
                                try {
                                    if (mAdManager != null)
                                        mAdManager.dismissAdDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .showAdDialog(-11);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void checkPassword() {
        //检查密码
        System.out.println("checkPassword---------------------");
        String password = BaseApplication.get("password", "");
        LogUtils.d("密码" + (TextUtils.isEmpty(password) ? "" : "******"));
        // Any stored password other than the literal 123456, empty included, takes the
        // announcement path; only that literal brings up the change-password dialog, and then no
        // announcements are fetched.
        if (TextUtils.isEmpty(password) || !password.equals("123456")) {
            if (ShowMess) getmTitle();
            ShowMess = false;
        } else {
            if (null == mErrorDialog) {
                mErrorDialog = new ErrorDialog(this);
                mErrorDialog.setTitle("提示");
                mErrorDialog.setContent("为了您的账户安全，请修改初始密码！");
                // Back and outside touches do not close it; Yes opens ChangePwdActivity, and the
                // No branch of the listener adds no action of its own.
                mErrorDialog.setCancelable(false);
                mErrorDialog.setCanceledOnTouchOutside(false);
                mErrorDialog.setMessageListener(new ErrorDialog.MessageListener() {
                    @Override
                    public void Yes(String s) {
                        Intent intent = new Intent(MainActivity.this, ChangePwdActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void No() {

                    }
                });
            }
            try {
                mErrorDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getVersionCode() {
        //获取版本号
        String versionCode = "";
        PackageManager manager = getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(getPackageName(), 0);
            // Returned as text; if the package lookup fails the result stays empty, the parse in
            // updateApp throws and its catch absorbs it, so neither the update dialog nor
            // checkPassword follows.
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void updateApp() {
        //更新版本
        Map<String, String> parames = new HashMap<>();
        // Sent as a form parameter; the app entry of the response supplies the server version code
        // compared below.
        parames.put("type", "2");
        OkGo.post(URLManager.appInfo).params(parames).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    UpdateBean updateBean = gson.fromJson(s, UpdateBean.class);
                    LogUtils.d(s);
                    // A response without an app entry throws here and is caught, ending the chain
                    // with no dialog and no password check.
                    final UpdateBean.ResponseBean.AppBean app = updateBean.getResponse().getApp();
                    int sercerCode = app.getVersionCode();
                    //获取本地的版本
                    String versionCode = getVersionCode();
                    int code = Integer.parseInt(versionCode);
                    LogUtils.d("versionCode" + versionCode);
                    LogUtils.d("sercerCode" + sercerCode);
                    // Example: server code 12 against local 10 shows the update dialog; a server
                    // code of 10 or 9 against 10 goes on to the password check instead.
                    if (sercerCode > code) {
                        showDownDialog(app);
                    } else {
                        try {
                            // The check runs only while the static passwordChanged flag is false,
                            // and this branch leaves it false.
                            if (!passwordChanged) {
                                checkPassword();
                                passwordChanged = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void showDownDialog(final UpdateBean.ResponseBean.AppBean app) {
        mBuilder = new AlertDialog.Builder(MainActivity.this);
        mBuilder.setTitle("发现新版本 v" + app.getVersionName());
        // Not cancelable, so back and outside touches leave it open; only its buttons close it.
        mBuilder.setCancelable(false);

        mBuilder.setMessage(app.getContent());
        // The update button opens a fixed web page through ACTION_VIEW and sets isShowing, so the
        // next videoCheck response runs updateApp again; the password check is not reached from
        // this button.
        mBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isShowing = true;
                LogUtils.d(app.getUrl());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.velbevo.xunyifub");
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // A flag of 0 adds a cancel button that continues to checkPassword; any other number
        // leaves only the update button, and a non-numeric flag throws before the dialog is built,
        // which the catch in updateApp absorbs.
        int flag = Integer.parseInt(app.getFlag());
        if (flag == 0) {
            mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    isShowing = false;
                    try {
                        checkPassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }
        mAlertDialog = mBuilder.create();
        if (!mAlertDialog.isShowing()) {
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void videoCheck() {
        // Multipart post keyed by the stored "user" value; it runs from init and again each time
        // the liveness screen returns.
        OkGo.<String>post(URLManager.agentInfo).isMultipart(true)
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //直接判断是否需要视频查询
                        Logger.e(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject res = jsonObject.getJSONObject("response");
                            mPersonalInfoEntity = FastJsonUtils.getBean(res.toString(), PersonalInfoEntity.class);
                            // Caches these profile fields in BaseApplication under the given keys
                            // before branching, so they are stored whichever way the check goes.
                            BaseApplication.set("name", mPersonalInfoEntity.getAgentName());
                            BaseApplication.set("num", mPersonalInfoEntity.getAgentNum());
                            BaseApplication.set("corporatname", mPersonalInfoEntity.getCorporationName());
                            BaseApplication.set("id", mPersonalInfoEntity.getCrpIdNo());
                            BaseApplication.set("isOpenAggregation", mPersonalInfoEntity.getIsOpenAggregation());
                            // A trimmed value of "0" means the check is pending: "videocheck"
                            // becomes "0" and the blocking dialog opens; any other value stores
                            // "1" and moves on to the version check, and a null value throws and
                            // is caught, so nothing follows.
                            if (mPersonalInfoEntity.getVideoCheck().trim().equals("0")) {
                                //需要视频查询
                                BaseApplication.set("videocheck", "0");
                                showVideoCheck();
                            } else {
                                BaseApplication.set("videocheck", "1");
                                if (isShowing) {
                                    updateApp();
                                    isShowing = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        e.printStackTrace();
                        // A failed request ends the chain here with a short toast; no retry is
                        // scheduled.
                        ToastUtil.ToastShort(MainActivity.this, "服务器连接异常，请稍候再试");
                    }
                });
    }

    @OnClick(R.id.iv_right)
    public void onclick(View view) {
        finish();
    }

    private void showProfit() {
        ColorDialog colorCorrentDialog = new ColorDialog(this);
        colorCorrentDialog.setTitle("警告");
        colorCorrentDialog.setContentText("您的账户存在负利润，是否直接前往处理？");
        colorCorrentDialog
                .setAnimationEnable(true)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setCancelable(false);
        // The go button opens MinusProfitActivity without showing ads; only cancel continues to
        // Ad.
        colorCorrentDialog
                .setPositiveListener("前往查看", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(MainActivity.this, MinusProfitActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                try {
                    Ad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .show();
    }

    public void getmTitle() {
        // Requests the todayAdvert endpoint; parseJson builds the dialogs, and any exception it
        // throws is caught here, ending the chain.
        OkGo.post(URLManager.todayAdvert).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    LogUtils.d("getmTitle---------" + s);
                    parseJson(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of this handler before the field
        // is cleared.
        try {
            //移除消息管理器
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so one value is shared by every instance of this activity; onRestart and the
     * no-update branch of updateApp both run checkPassword only while it is false, and both leave
     * it false.
     */
    public static boolean passwordChanged;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from being stopped, for example after
        // ChangePwdActivity closes, so the password is checked again; announcements are fetched on
        // this path only if they were not fetched before.
        if (!passwordChanged) {
            checkPassword();
            passwordChanged = false;
        }
    }

    private void parseJson(String decode) {
        Gson gson = new Gson();
        NoticeBean noticeBean = gson.fromJson(decode, NoticeBean.class);
        List<NoticeBean.ResponseBean> response = noticeBean.getResponse();
        // With notices present, one dialog shows their count in the title and only the first
        // notice's content: three notices give a title count of 3 and the text of notice 0.
        if (response != null && response.size() > 0) {
            ColorDialog colorCorrentDialog = new ColorDialog(this);
            colorCorrentDialog.setTitle("您有" + response.size() + "条公告");
            colorCorrentDialog.setContentText(response.get(0).getContent());
            colorCorrentDialog
                    .setAnimationEnable(true)
                    .setColor(ContextCompat.getColor(this, R.color.white))
                    .setCancelable(false);
            colorCorrentDialog
                    .setPositiveListener("详情", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, MessageActivity.class);
                            startActivity(intent);
                        }
                    }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {

                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    try {
                        // When getIsNegativeProfit is not "true", or the warning was already
                        // shown, this cancel path ends without calling Ad.
                        if (mPersonalInfoEntity.getIsNegativeProfit().equals("true") && showMinus) {
                            showMinus = false;
                            showProfit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }).show();
        } else {
            // Without notices, a negative profit shows the warning once and its cancel button
            // later calls Ad; otherwise the ads are fetched directly, and a negative profit after
            // the warning has been shown leads to nothing.
            try {
                if (mPersonalInfoEntity.getIsNegativeProfit().equals("true")) {
                    if (showMinus) {
                        showMinus = false;
                        showProfit();
                    }
                } else {
                    try {
                        Ad();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void showVideoCheck() {
        Logger.e("提示视频认证");


        ColorDialog colorCorrentDialog = new ColorDialog(this);

        colorCorrentDialog.setTitle("提示");
        colorCorrentDialog.setContentText("您还没有视频认证，请先视频认证！");
        colorCorrentDialog
                .setAnimationEnable(true)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setCancelable(false);
        // Neither back nor an outside touch closes it, so the user must choose between
        // verification and exit.
        colorCorrentDialog.setCanceledOnTouchOutside(false);
        colorCorrentDialog
                .setPositiveListener("认证", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // After dismissing, a result of -1 from checkSelfPermission is
                        // PERMISSION_DENIED, so the camera is requested with code 0 and
                        // onRequestPermissionsResult continues; otherwise XyfLivenessActivity
                        // starts for result with code 0, which makes onActivityResult run
                        // videoCheck again.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //动态申请摄像头权限
                        if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.CAMERA")
                                == -1) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.CAMERA"
                            }, 0);
                        } else {
                            try {
                                Intent intent = new Intent(MainActivity.this, XyfLivenessActivity.class);
                                //为预览页面传递参数
                                intent.putExtra("corporationName", mPersonalInfoEntity.getCorporationName());
                                // The id value is passed through Des3Util.decode first; an
                                // exception there or a null profile skips the launch, leaving only
                                // the stack trace.
                                intent.putExtra("corIdNo", Des3Util.decode(mPersonalInfoEntity.getCrpIdNo()));
                                startActivityForResult(intent, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setNegativeListener("退出", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Exit marks the session as logged out, opens LoginActivity and finishes
                        // this screen, ending the chain.
                        BaseApplication.set("isLogin", false);
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the liveness screen; its result code is not read, because videoCheck
        // asks the server again whether verification is still pending.
        if (requestCode == 0) {
            //重新检查是否进行了视频认证
            videoCheck();
        }
    }

    /**
     * Positions outside 0 to 2 change nothing. The selected tab uses R.color.title, and the others
     * use the grey below.
     */
    private void changeState(int i) {
        // 未选中标签的文字颜色为 0xFF535353
        switch (i) {
            // Each case checks one radio button and clears the other two by hand, then gives that
            // tab's label the title color.
            case 0:
                mRadio_home.setChecked(true);
                mRadio_trans.setChecked(false);
                mRadio_setting.setChecked(false);
                mTab_home.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                mTab_setting.setTextColor(0xFF535353);
                mTab_trans.setTextColor(0xFF535353);
                break;
            case 1:
                mRadio_home.setChecked(false);
                mRadio_trans.setChecked(true);
                mRadio_setting.setChecked(false);
                mTab_home.setTextColor(0xFF535353);
                mTab_trans.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                mTab_setting.setTextColor(0xFF535353);
                break;
            case 2:
                mRadio_home.setChecked(false);
                mRadio_trans.setChecked(false);
                mRadio_setting.setChecked(true);
                mTab_home.setTextColor(0xFF535353);
                mTab_trans.setTextColor(0xFF535353);
                mTab_setting.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 0 is the camera request made in showVideoCheck; permission request codes are
            // matched only here, apart from the activity request code 0 handled in
            // onActivityResult.
            case 0:
                // 请求被中断时结果数组为空，按拒绝处理
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.ToastShort(MainActivity.this, "请先授予相机权限");
                    // Denial reopens the verification dialog, so the user stays on it until the
                    // permission is granted or Exit is chosen.
                    showVideoCheck();
                } else {
                    try {
                        // Same launch as the path in showVideoCheck where the permission is
                        // already held.
                        Intent intent = new Intent(this, XyfLivenessActivity.class);
                        //为预览页面传递参数
                        intent.putExtra("corporationName", mPersonalInfoEntity.getCorporationName());
                        intent.putExtra("corIdNo", Des3Util.decode(mPersonalInfoEntity.getCrpIdNo()));
                        startActivityForResult(intent, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to DoubleClickExitHelper, and its return value decides whether the
        // event counts as handled; every other key takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
