/*
 * Lists terminal records in a RecyclerView and lets the user submit an unbind request for a
 * terminal. Binding shows or hides detail rows depending on whether posMold is "zthdj" and whether
 * status is "false". The submit button appears only when businessType equals the literal checked
 * in onBindViewHolder. Tapping it either first fetches an event list from URLManager.searchEvent
 * and lets the user pick one, or goes straight to cancelAgent. cancelAgent asks for confirmation
 * and then posts to URLManager.commitPos. Both requests send Des3-encoded JSON in a requestData
 * parameter, decode the responseData field of the reply, and treat code "0000" as success. A
 * single lazily built loading dialog is shared across these steps, and onRefreshData is notified
 * after a commit so the caller can reload.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velbevo.xunyifub.entity.AgentAllBean;
import com.velbevo.xunyifub.entity.EventListBean;
import com.velbevo.xunyifub.entity.ManageAgentBean;
import com.velbevo.xunyifub.utils.Des3Util;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.MinDialog;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ManageAgentAdapter extends RecyclerView.Adapter<ManageAgentAdapter.MyHolder> {

    public Context mContext;
    /**
     * The list passed to the constructor is stored as given, and getItemCount and onBindViewHolder
     * read it directly.
     */
    private List<ManageAgentBean.ResponseBean> data;
    private ItemClickListener mItemClickListener;
    private onRefreshData onRefreshData;
    /**
     * Built on first use by getTipDialog and reused by every request, so show and dismiss calls
     * always act on the same dialog.
     */
    private QMUITipDialog tipDialog;
    /**
     * Fixed at construction; compared in onBindViewHolder to decide whether the submit button is
     * shown.
     */
    private final String businessType;

    public ManageAgentAdapter(Context mContext, List<ManageAgentBean.ResponseBean> responseBeans, String businessType) {
        this.mContext = mContext;
        this.data = responseBeans;
        this.businessType = businessType;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.manage_agent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final ManageAgentBean.ResponseBean responseBean = data.get(position);
        // Sent to the server as isJoinEvent; it becomes "yes" only for a "zthdj" row whose status
        // is not "false".
        String isJoinEvent = "no";
        if (responseBean.getPosMold().equals("zthdj")) {

            // status is a string: only the exact value "false" counts as not activated, and any
            // other value takes the activated branch.
            if (responseBean.getStatus().equals("false")) {
                holder.rl_end.setVisibility(View.GONE);
                holder.mTvStatus.setText("未激活");
                holder.rl_money.setVisibility(View.GONE);

            } else {
                holder.rl_money.setVisibility(View.VISIBLE);
                holder.tv_money.setText(responseBean.getTransAmount());
                holder.mTvStatus.setText("已激活");
                holder.rl_end.setVisibility(View.VISIBLE);
                holder.mTvEndTime.setText(responseBean.getEndTime());
                isJoinEvent = "yes";
            }

            // These rows are hidden in the non-"zthdj" branch, and holders are recycled, so they
            // must be made visible again here.
            holder.rl_jihuo.setVisibility(View.VISIBLE);
            holder.rl_huodong.setVisibility(View.VISIBLE);
            holder.mTvFrim.setText(responseBean.getPosVendorName());
            holder.mTvModel.setText(responseBean.getPosModel());
            holder.mTvSn.setText(responseBean.getPosNum());
            // For example, event "A" with child event "B" displays as "A (B)".
            holder.mSportType.setText(responseBean.getEventName() + " (" + responseBean.getChildEventName() + ")");
            holder.mDeviceType.setText(responseBean.getPosOrigin());
        } else {
            holder.rl_money.setVisibility(View.GONE);
            holder.mTvFrim.setText(responseBean.getPosVendorName());
            holder.mTvModel.setText(responseBean.getPosModel());
            holder.mTvSn.setText(responseBean.getPosNum());
            holder.mDeviceType.setText(responseBean.getPosOrigin());
            holder.rl_end.setVisibility(View.GONE);
            holder.rl_jihuo.setVisibility(View.GONE);
            holder.rl_huodong.setVisibility(View.GONE);
        }
        // Set on every bind because a recycled holder may carry the other visibility.
        if (businessType.equals("直属商户")) {
            holder.mBtSubmit.setVisibility(View.VISIBLE);
        } else {
            holder.mBtSubmit.setVisibility(View.GONE);
        }
        // isJoinEvent is reassigned above, so it is not effectively final; this copy lets the
        // click listener capture it.
        final String finalIsJoinEvent = isJoinEvent;
        holder.mBtSubmit.setOnClickListener(new View.OnClickListener() {
            // Per-row holder for the event number the user picks; it is set just before being
            // passed to cancelAgent.
            private String mEventNum;

            @Override
            public void onClick(View view) {
                // Only an activated "zthdj" row needs an event chosen first; every other row goes
                // straight to the confirmation with an empty event number.
                if (responseBean.getPosMold().equals("zthdj")) {
                    if (!responseBean.getStatus().equals("false")) {
                        // The loading dialog is dismissed in both onSuccess and onError.
                        getTipDialog().show();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("agentNum", BaseApplication.get("user", ""));
                        map.put("type", "2");
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        LogUtils.d(json);
                        try {
                            // The JSON body is Des3-encoded and sent as the single form parameter
                            // requestData; an encoding failure is caught below, and then no
                            // request is sent.
                            OkGo.post(URLManager.searchEvent).params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        // The reply is JSON whose responseData field holds the
                                        // encoded payload, which is decoded and then parsed as an
                                        // EventListBean.
                                        JSONObject object = new JSONObject(body);
                                        String s1 = object.getString("responseData");
                                        String decode = Des3Util.decode(s1);
                                        LogUtils.d(decode);
                                        Gson gson = new Gson();
                                        final EventListBean eventListBean = gson.fromJson(decode, EventListBean.class);
                                        String code = eventListBean.getCode();
                                        if (code.equals("0000")) {
                                            final List<EventListBean.ResponseBean> events = eventListBean.getResponse();
                                            // An empty or missing list shows a toast and no
                                            // picker, so cancelAgent is never reached on this
                                            // path.
                                            if (events == null || events.size() == 0) {
                                                ToastUtil.ToastShort(mContext, "没有查询到数据");
                                                return;
                                            }
                                            final MinDialog minDialog = new MinDialog(mContext);
                                            minDialog.setTitle("活动类型");
                                            List<String> list = new ArrayList<>();
                                            for (int i = 0; i < events.size(); i++) {
                                                // This loop variable shadows the row's responseBean
                                                // only inside the loop; the cancelAgent call below
                                                // still gets the row's bean.
                                                EventListBean.ResponseBean responseBean = events.get(i);
                                                String eventName = responseBean.getEventName();
                                                list.add(eventName);
                                            }
                                            // Names are added in the same order as events, so the
                                            // index returned by the picker maps straight back into
                                            // events.
                                            minDialog.setData(list);
                                            minDialog.setMessageListener(new MinDialog.MessageListener() {

                                                @Override
                                                public void Yes(String name, int index) {
                                                    // For example, picking the second name gives index
                                                    // 1, and events.get(1) supplies the event number.
                                                    EventListBean.ResponseBean bean = events.get(index);
                                                    mEventNum = bean.getEventNum();
                                                    cancelAgent(mEventNum, finalIsJoinEvent, responseBean);
                                                }

                                                @Override
                                                public void No() {

                                                }
                                            });
                                            minDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface) {

                                                }
                                            });
                                            minDialog.show();
                                        } else {
                                            ToastUtil.ToastShort(mContext, eventListBean.getMsg());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "服务器异常");
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext, "服务器异常");
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Not activated: nothing to choose, so joinEventNum is sent empty.
                        cancelAgent("", finalIsJoinEvent, responseBean);
                    }

                } else {
                    cancelAgent("", finalIsJoinEvent, responseBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTvFrim;
        TextView mTvModel;
        TextView mTvSn;
        TextView mDeviceType;
        TextView mSportType;
        TextView mTvStatus;
        TextView mTvEndTime;
        Button mBtSubmit;
        LinearLayout mLlContent;
        RelativeLayout rl_end;
        RelativeLayout rl_jihuo;
        RelativeLayout rl_huodong;
        RelativeLayout rl_money;
        TextView tv_money;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the holder's fields through ManageAgentAdapter$MyHolder_ViewBinding, so every
            // field is set before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);

        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(int position, List<AgentAllBean.ResponseBean> response);
    }

    /**
     * num is sent as joinEventNum (empty when no event was picked); isJoinEvent is "yes" or "no"
     * from binding time; the request is only sent after the user confirms.
     */
    private void cancelAgent(final String num, final String isJoinEvent, final ManageAgentBean.ResponseBean responseBean) {
        ColorDialog dialog = new ColorDialog(mContext);
        dialog.setTitle("终端解绑");
        dialog.setContentText("确定要提交吗？")
                .setAnimationEnable(true)
                .setColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelable(true);
        dialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {

                // The confirmation closes before the loading dialog opens, so only one dialog is
                // on screen.
                dialog.dismiss();
                getTipDialog().show();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("agentNum", BaseApplication.get("user", ""));

                //将信息添加到Map中
                map.put("posNum", responseBean.getPosNum());
                map.put("mercNum", responseBean.getMercNum());
                map.put("posbNum", responseBean.getPosbNum());
                map.put("posOrigin", responseBean.getPosOrigin());
                map.put("isJoinEvent", isJoinEvent);
                // eventNum is the row's own event, while joinEventNum carries the event chosen in
                // the picker.
                map.put("eventNum", responseBean.getEventNum());
                map.put("joinEventNum", num);
                map.put("posMold", responseBean.getPosMold());
                try {
                    // Normalises status: "false" stays "false" and any other value becomes "true".
                    // If getStatus returns null, equals throws, and the catch sends "false".
                    String status = responseBean.getStatus();
                    if (status.equals("false")) {
                        map.put("status", status);
                    } else {
                        map.put("status", "true");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    map.put("status", "false");
                }

                //生成Json字符串
                Gson gson = new Gson();
                String json = gson.toJson(map);
                LogUtils.d(json);
                //发送请求
                try {
                    OkGo.post(URLManager.commitPos).params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject object = new JSONObject(body);
                                String s1 = object.getString("responseData");
                                String decode = Des3Util.decode(s1);
                                LogUtils.d(decode);
                                JSONObject jsonObject = new JSONObject(decode);
                                // On success the server message is shown as a toast and the owner
                                // is asked to reload the list.
                                if (jsonObject.getString("code").equals("0000")) {
                                    ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                                    if (onRefreshData != null) {
                                        onRefreshData.onFresh();
                                    }
                                } else {
                                    // A non-success code shows the server message in an alert
                                    // dialog, and the list is not refreshed.
                                    ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                                // Even when the reply cannot be parsed, the list is refreshed,
                                // since the commit may already have been applied on the server.
                                if (onRefreshData != null) {
                                    onRefreshData.onFresh();
                                }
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
        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Callback the owning screen registers through setonRefreshData to reload the data after a
     * commit.
     */
    public interface onRefreshData {
        void onFresh();
    }

    public void setonRefreshData(onRefreshData onRefreshData) {
        this.onRefreshData = onRefreshData;
    }

    /**
     * Created on first call and cached. It cannot be cancelled by touch or back, so it stays up
     * until a callback dismisses it.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }
}
