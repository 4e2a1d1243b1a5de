/*
 * Lists POS entries awaiting review in a RecyclerView and lets the user pass or reject each one.
 * Binding fills a row from a BusinessCheckBean.ResponseBean, shows or hides the activity, status,
 * time and join rows by the entry's origin and status, and wires the two buttons. Both buttons
 * build the same parameter map, differing only in auditingStatus and auditingDescribe. The map is
 * serialized with Gson, encoded with Des3Util and posted to URLManager.auditingPos, and one shared
 * loading dialog stays up until the reply or error arrives. A reply with code "0000" calls the
 * RefreshData listener so the owner can reload.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.BusinessCheckBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.MessageDialog;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

public class BusinessCheckAdapter extends RecyclerView.Adapter<BusinessCheckAdapter.MyViewHolder> {

    /**
     * Entries to show. setData sets the list, and getItemCount and onBindViewHolder read it
     * directly, so it must be set before the adapter is attached.
     */
    private List<BusinessCheckBean.ResponseBean> response;
    private Context context;
    /**
     * Optional listener, which may be null. Every call site checks it first, so reviews still
     * complete without one.
     */
    private RefreshData refreshData;
    /**
     * Created lazily by getTipDialog and shared by every request from every row. Each request
     * shows it once and dismisses it once in its callback.
     */
    private QMUITipDialog tipDialog;

    public BusinessCheckAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.check_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Runs for new and recycled holders alike. That is why every visibility change here has both a
     * shown and a hidden branch: otherwise a recycled row would keep the layout of the entry it
     * showed before.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BusinessCheckBean.ResponseBean responseBean = response.get(position);
        String posOrigin = responseBean.getPosOrigin();
        // An origin equal to this fixed label shows the activity, time and status rows, and any
        // other origin hides them. getPosOrigin must return non-null, because equals is called on
        // it.
        if (posOrigin.equals("\u81ea\u6295\u6d3b\u52a8\u673a")) {
            holder.mRlHd.setVisibility(View.VISIBLE);
            holder.mRlHd.setVisibility(View.VISIBLE);
            holder.mRlTime.setVisibility(View.VISIBLE);
            holder.mRlStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mRlHd.setVisibility(View.GONE);
            holder.mRlStatus.setVisibility(View.GONE);
            holder.mRlHd.setVisibility(View.GONE);
            holder.mRlTime.setVisibility(View.GONE);
        }


        // Each text copy has its own try, so a failing getter or setText leaves the other fields
        // filled. The exception is only printed.
        try {
            holder.mTvCs.setText(responseBean.getPosVendorName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.mTvXh.setText(responseBean.getPosModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.mTvSn.setText(responseBean.getPosNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The activity cell puts the child event name in parentheses after the event name.
            // Event "A" with child "B" shows "A (B)", and a null child name is printed as "null"
            // by string concatenation.
            holder.mTvHdlx.setText(responseBean.getEventName() + " (" + responseBean.getChildEventName() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.mTvSblx.setText(posOrigin);

        // A status of exactly "false" hides the time and join rows and sets one fixed label. Any
        // other status shows both rows, fills the join text from getIsContinue and sets the other
        // label. This runs after the origin branch, so an activated entry shows the time row even
        // when its origin hid it.
        if (responseBean.getStatus().equals("false")) {
            holder.mTvJhzt.setText("\u672a\u6fc0\u6d3b");
            holder.mRlTime.setVisibility(View.GONE);
            holder.rl_join.setVisibility(View.GONE);

        } else {
            holder.rl_join.setVisibility(View.VISIBLE);
            holder.tv_join.setText(responseBean.getIsContinue());
            holder.mRlTime.setVisibility(View.VISIBLE);
            holder.mTvJhzt.setText("\u5df2\u6fc0\u6d3b");

        }


        try {
            holder.mTvTime.setText(responseBean.getEndTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.mTvJg.setText(responseBean.getAgentName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //通过
        holder.mBtPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and captures the final responseBean. A
                // click therefore always acts on the entry most recently bound to this holder.
                final ColorDialog dialog = new ColorDialog(context);
                dialog.setTitle("\u4e1a\u52a1\u5ba1\u6838");
                dialog.setContentText("\u786e\u5b9a\u8981\u901a\u8fc7\u5417\uff1f");
                dialog.setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(context, R.color.white))
                        .setCancelable(false);

                dialog.setPositiveListener("\u786e\u5b9a", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // The confirmation closes before the loading dialog shows, so only the
                        // loading dialog is on screen while the request runs.
                        dialog.dismiss();
                        getTipDialog().show();
                        Map<String, String> params = new HashMap<>();
                        // agentNum is read from BaseApplication under the key "user", with an
                        // empty string passed as the default.
                        params.put("agentNum", BaseApplication.get("user", ""));
                        params.put("posbNum", responseBean.getPosbNum());
                        params.put("posNum", responseBean.getPosNum());
                        params.put("removeNum", responseBean.getRemoveNum());
                        // A pass sends auditingStatus "true" with an empty auditingDescribe. The
                        // reject path sends "false" with the typed reason, and the other four keys
                        // match.
                        params.put("auditingStatus", "true");
                        params.put("auditingDescribe", "");
                        Gson gson = new Gson();
                        // Gson turns the map into a flat JSON object of string values, such as
                        // {"auditingStatus":"true",...}. Key order follows the HashMap, so it is
                        // not fixed.
                        String dataJson = gson.toJson(params);
                        System.out.println(dataJson);
                        // The try also covers Des3Util.encode, which runs while the request is
                        // built. If encode throws, the exception is printed and no request is
                        // sent.
                        try {
                            OkGo.<String>post(URLManager.auditingPos)
                                    .params("requestData", Des3Util.encode(dataJson))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, okhttp3.Call call, Response response) {
                                            // The loading dialog is dismissed before parsing, so
                                            // it closes whether the parse below succeeds or fails.
                                            getTipDialog().dismiss();
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // The reply carries its payload under responseData,
                                                // which is decoded and parsed again. Code "0000"
                                                // means success, and any other code shows msg in an
                                                // error dialog. A parse failure is printed and a
                                                // short server error notice is shown.
                                                String string = jsonObject.getString("responseData");

                                                String decodes = Des3Util.decode(string);
                                                LogUtils.d(decodes);
                                                JSONObject decode = new JSONObject(decodes);
                                                if (decode.getString("code").equals("0000")) {
                                                    //通过刷新当前的接口
                                                    if (refreshData != null) {
                                                        // This adapter changes neither its list nor its rows
                                                        // after a review. The shown list can change only
                                                        // through this listener.
                                                        refreshData.onRefreshData();
                                                    }
                                                    ToastUtil.ToastShort(context, decode.getString("msg"));
                                                } else {
                                                    ErrorDialogUtil.showAlertDialog(context, decode.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtil.ToastShort(context, "\u670d\u52a1\u5668\u5f02\u5e38");
                                            }
                                        }

                                        @Override
                                        public void onError(okhttp3.Call call, Response response, Exception e) {
                                            // Runs when the request fails. It dismisses the same
                                            // shared loading dialog and shows the fixed server
                                            // error text instead of parsing anything.
                                            super.onError(call, response, e);
                                            getTipDialog().dismiss();
                                            ToastUtil.ToastShort(context, "\u670d\u52a1\u5668\u5f02\u5e38");
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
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

        //驳回
        holder.mBtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reject dialog collects a reason. It is dismissed only in the non-empty
                // branch below, so an empty reason shows a notice and leaves the dialog open for
                // another try.
                final MessageDialog dialog = new MessageDialog(context);
                dialog.setTitle("\u8bf7\u586b\u5199\u9a73\u56de\u539f\u56e0");
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setMessageListener(new MessageDialog.MessageListener() {
                    @Override
                    public void Yes(String s, MessageDialog dialog) {

                        // TextUtils.isEmpty is true only for null or "", so a reason made of
                        // spaces passes and is sent as typed.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.ToastShort(context, "\u8bf7\u586b\u5199\u9a73\u56de\u539f\u56e0");
                        } else {
                            getTipDialog().show();
                            Map<String, String> params = new HashMap<>();
                            params.put("agentNum", BaseApplication.get("user", ""));
                            params.put("posbNum", responseBean.getPosbNum());
                            params.put("posNum", responseBean.getPosNum());
                            params.put("removeNum", responseBean.getRemoveNum());
                            params.put("auditingStatus", "false");
                            // The typed reason goes out as auditingDescribe, and auditingStatus is
                            // "false" to mark the rejection.
                            params.put("auditingDescribe", s);
                            Gson gson = new Gson();
                            String dataJson = gson.toJson(params);
                            System.out.println(dataJson);
                            try {
                                OkGo.<String>post(URLManager.auditingPos)
                                        .params("requestData", Des3Util.encode(dataJson))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, okhttp3.Call call, Response response) {
                                                // Inside this callback, s is the server reply. It
                                                // hides the reason parameter of the same name, which
                                                // is no longer needed here.
                                                getTipDialog().dismiss();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    String string = jsonObject.getString("responseData");

                                                    String decodes = Des3Util.decode(string);
                                                    LogUtils.d(decodes);
                                                    JSONObject decode = new JSONObject(decodes);
                                                    if (decode.getString("code").equals("0000")) {
                                                        //通过刷新当前的接口
                                                        if (refreshData != null) {
                                                            refreshData.onRefreshData();
                                                        }

                                                        ToastUtil.ToastShort(context, decode.getString("msg"));
                                                    } else {
                                                        ErrorDialogUtil.showAlertDialog(context, decode.getString("msg"));
                                                    }
                                                } catch (Exception e) {
                                                    // Unlike the pass path, a reply that cannot be read
                                                    // here also calls the listener, so the owner is
                                                    // asked to refresh after every parse failure.
                                                    e.printStackTrace();
                                                    ToastUtil.ToastShort(context, "\u670d\u52a1\u5668\u5f02\u5e38");
                                                    if (refreshData != null) {
                                                        refreshData.onRefreshData();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(okhttp3.Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                getTipDialog().dismiss();
                                                ToastUtil.ToastShort(context, "\u670d\u52a1\u5668\u5f02\u5e38");
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The reject dialog closes as soon as the request is queued, before
                            // any reply. A later failure is reported only by a toast or an alert.
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void No() {

                    }
                });
                dialog.show();


            }
        });

    }

    /**
     * Sets the callback run after a successful review. Passing null stops the calls, because each
     * call site checks for null.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * Stores the list reference only. The RecyclerView is not notified here, so the caller must
     * notify it after changing the data.
     */
    public void setData(List<BusinessCheckBean.ResponseBean> response) {
        this.response = response;
    }

    @Override
    public int getItemCount() {
        // setData must have run first, because the list is read with no null check.
        return response.size();
    }

    /**
     * Implemented by the adapter's owner. It runs after the server answers a pass or reject with
     * code "0000", and also after a reject reply that cannot be parsed.
     */
    public interface RefreshData {
        void onRefreshData();
    }

    /**
     * Builds the loading dialog on first use from the adapter's context and returns the same
     * instance after that. Back and touches outside cannot cancel it, so it closes only through
     * the dismiss calls in the request callbacks.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("\u6b63\u5728\u52a0\u8f7d...").create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }

    /**
     * Holds the row views that BusinessCheckAdapter$MyViewHolder_ViewBinding sets during
     * ButterKnife.bind. The fields are not private so that class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCs;
        RelativeLayout mRlCs;
        TextView mTvXh;
        RelativeLayout mRlXh;
        TextView mTvSn;
        RelativeLayout mRlSn;
        TextView mTvSblx;
        RelativeLayout mRlSb;
        TextView mTvHdlx;
        RelativeLayout mRlHd;
        TextView mTvJhzt;
        RelativeLayout mRlStatus;
        TextView mTvTime;
        RelativeLayout mRlTime;
        TextView mTvJg;
        RelativeLayout mRlZh;
        LinearLayout mLlItem;
        Button mBtReject;
        Button mBtPass;
        RelativeLayout rl_join;
        TextView tv_join;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
