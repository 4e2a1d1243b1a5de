/*
 * Provides a screen where an agent looks up a terminal by its SN and cancels that terminal's
 * stock-in. Pressing the keyboard's search action calls requestData. It posts the agent number and
 * SN, encoded by Des3Util, decodes the reply and shows the first match in the content panel. The
 * match is also stored in mResponseBean, which links the search to the submit button. The button
 * is enabled only when the match was stocked in by the stored user and is not bound. Submitting
 * opens a confirmation dialog, then posts a cancel request for the stored SN. A success reply
 * clears the search box and hides the panel.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AgentCancelBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentCancelActivity extends BaseActivity {

  @BindView(R.id.top_right_btn)
  ImageView mTopRightBtn;
  @BindView(R.id.top_title)
  TextView mTopTitle;
  @BindView(R.id.top_back_tv)
  ImageView mTopBackTv;
  @BindView(R.id.top_back_btn)
  LinearLayout mTopBackBtn;
  @BindView(R.id.top_right_tv)
  TextView mTopRightTv;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.bt_submit)
  Button mBtSubmit;
  @BindView(R.id.et_search) //这是搜索框
          EditText mEtSearch;
  @BindView(R.id.iv_delete)
  ImageView mIvDelete;
  @BindView(R.id.tv_type)
  TextView mTvType;
  @BindView(R.id.tv_in_time)
  TextView mTvInTime;
  @BindView(R.id.tv_in_person)
  TextView mTvInPerson;
  @BindView(R.id.tv_status)
  TextView mTvStatus;
  @BindView(R.id.tv_model)
  TextView mTvModel;
  @BindView(R.id.tv_frim)
  TextView mTvFrim;
  @BindView(R.id.ll_content)
  LinearLayout mLlContent;
  @BindView(R.id.tv_sn) //终端SN
          TextView mTvSn;
  @BindView(R.id.tv_hint)
  TextView mTvHint;
  private boolean CAN_SUBMIT = true;
  /**
   * Terminal from the latest successful search, or null after a failed or empty one; the submit
   * handler does nothing while it is null.
   */
  private AgentCancelBean.ResponseBean mResponseBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agent_cancel);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  public void initView() {
    mTopTitle.setText("入库撤销");
    mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts only to the search action; returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Input is trimmed, so a box holding only spaces shows a toast and sends no request.
          if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "SN号不能为空");
          } else {
            try {
              // The arguments are ignored; requestData reads the SN straight from the search box.
              requestData(0, "");
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
        return false;
      }
    });
  }

  @Override
  public boolean filter() {
    return false;
  }

  @Override
  public void processBusinessWork(Activity activity, JSONObject json,
                                  int method_id, String... str) throws IOException, JSONException {

  }

  @Override
  public Dialog getDialog() {
    return null;
  }

  @Override
  public void requestData(int status, String... strs) throws IOException {
    // The progress dialog stays up until onSuccess dismisses it or onError passes it to showErr.
    getTipDialog().show();
    // The request body is a Gson-serialised map of agentNum, read from BaseApplication's store
    // with a default of "", and the trimmed SN; it is sent encoded as the single form parameter
    // requestData.
    Map<String, Object> map = new HashMap<>();
    map.put("agentNum", BaseApplication.get("num", "")); //代理商编号
    map.put("posNum", mEtSearch.getText().toString().trim());//SN号
    String json = new Gson().toJson(map);
    try {
      OkGo.<String>post(URLManager.rxPosSearch)
              .params("requestData", Des3Util.encode(json))
              .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                  getTipDialog().dismiss();
                  try {
                    JSONObject obj = new JSONObject(s);
                    // The reply wraps an encoded responseData string, which is decoded and then
                    // parsed as JSON a second time.
                    String responseData = Des3Util.decode(obj.getString("responseData"));
                    LogUtils.d(responseData);
                    JSONObject o = new JSONObject(responseData);
                    // The previous result is cleared and the panel hidden before the code is
                    // checked, so an error or an empty list leaves nothing to submit.
                    mResponseBean = null;
                    mLlContent.setVisibility(View.GONE);
                    // "0000" marks success; any other code shows the server's msg in an alert and
                    // leaves the panel hidden.
                    if (o.getString("code").equals("0000")) {
                      AgentCancelBean bean = new Gson().fromJson(responseData, AgentCancelBean.class);
                      List<AgentCancelBean.ResponseBean> response1 = bean.getResponse();
                      if (response1 == null || response1.size() == 0) {
                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                      } else {
                        // Only the first entry of the list is shown and kept, even if the search
                        // returns several.
                        mResponseBean = response1.get(0);
                        mLlContent.setVisibility(View.VISIBLE);
                        mTvInTime.setText(mResponseBean.getCreationDate());

                        String creationname = mResponseBean.getCreationName();
                        mTvFrim.setText(mResponseBean.getPosVendorName());//厂商
                        mTvModel.setText(mResponseBean.getPosModel());//型号
                        mTvType.setText(mResponseBean.getPosMold());//类型
                        mTvSn.setText(mResponseBean.getPosNum());//SN号
                        String userstatus = mResponseBean.getUseStatus();
                        // Example: if the creator is "A" and the stored user is "A", a status of
                        // "已绑定" greys out the button and shows the unbind hint, while any other
                        // status enables it. If the creator is "B", the button is disabled with
                        // the account-mismatch hint.
                        if (!TextUtils.isEmpty(creationname)) {
                          if (creationname.equals(BaseApplication.get("user", ""))) {
                            //已绑定的终端不能提交
                            if (userstatus.equals("已绑定")) {
                              mTvHint.setText("该终端已绑定，请先解绑后再进行入库撤销。");
                              mTvHint.setVisibility(View.VISIBLE);
                              mBtSubmit.setClickable(false);
                              mBtSubmit.setEnabled(false);
                              mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                            } else {
                              mTvHint.setVisibility(View.GONE);
                              mBtSubmit.setClickable(true);//可点击
                              mBtSubmit.setEnabled(true);
                              mBtSubmit.setBackgroundResource(R.drawable.round_blue_bg);
                            }
                          } else {
                            mTvHint.setVisibility(View.VISIBLE);
                            mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                            mBtSubmit.setClickable(false);
                            mBtSubmit.setEnabled(false);
                            mTvHint.setText("入库账号与当前账号不一致，请先切换到入库账号再进行入库撤销。");
                          }
                        }
                        // The creator and status are shown in every case, including when the
                        // creator is empty.
                        mTvInPerson.setText(creationname);
                        mTvStatus.setText(userstatus);
                      }
                    } else {
                      ErrorDialogUtil.showAlertDialog(mContext, o.getString("msg"));
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(mContext, "数据异常");
                  }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                  super.onError(call, response, e);
                  try {
                    showErr(getTipDialog());
                  } catch (Exception e1) {
                    e1.printStackTrace();
                  }
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the two back controls and the submit button are routed here; mTopRightBtn and mTopRightTv
   * get no click handling.
   */
  @OnClick({R.id.top_back_btn, R.id.bt_submit, R.id.top_back_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_submit:
        // Guard for pressing submit before a successful search.
        if (mResponseBean == null) {
          break;
        }
        ColorDialog dialog = new ColorDialog(mContext);
        dialog.setTitle("入库撤销");
        dialog.setContentText("确定要入库撤销吗？");
        dialog.setAnimationEnable(true)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setCancelable(true);
        dialog
                .setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                  @Override
                  public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    getTipDialog().show();
                    Map<String, Object> map = new HashMap<>();
                    map.put("agentNum", BaseApplication.get("num", "")); //代理商编号
                    // The SN comes from the stored result rather than the search box, so text
                    // edited after the search does not change which terminal is cancelled.
                    map.put("posNum", mResponseBean.getPosNum());//SN号
                    String json = new Gson().toJson(map);
                    LogUtils.d(json);
                    try {
                      // Uses the same envelope as the search: the encoded JSON goes in requestData
                      // and the encoded responseData comes back.
                      OkGo.<String>post(URLManager.cancelStackIn)
                              .params("requestData", Des3Util.encode(json))
                              .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                  getTipDialog().dismiss();
                                  try {
                                    JSONObject obj = new JSONObject(s);
                                    String responseData = Des3Util.decode(obj.getString("responseData"));
                                    LogUtils.d(responseData);
                                    JSONObject o = new JSONObject(responseData);
                                    // On success the search box is emptied and the panel hidden;
                                    // the server's msg is toasted whatever the code is.
                                    if (o.getString("code").equals("0000")) {
                                      mEtSearch.setText("");
                                      mLlContent.setVisibility(View.GONE);
                                    }
                                    ToastUtil.ToastShort(mContext, o.getString("msg"));
                                  } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(mContext, "数据异常");
                                  }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                  super.onError(call, response, e);
                                  try {
                                    showErr(getTipDialog());
                                  } catch (Exception e1) {
                                    e1.printStackTrace();
                                  }
                                }
                              });
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                })
                .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                  @Override
                  public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                  }
                })
                .show();
        break;
      // Both back controls close the screen.
      case R.id.top_back_btn:
        finish();
        break;
      case R.id.top_back_tv:
        finish();
      default:
        break;
    }
  }
}
