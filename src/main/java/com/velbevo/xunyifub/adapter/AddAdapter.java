/*
 * Lists a merchant's POS terminals with their per-transaction and per-day limits and lets the user
 * request another terminal from the last row. The add button opens a ColorDialog. On confirm, a
 * loading QMUITipDialog appears and OkGo posts the merchant and agent identifiers to
 * URLManager.confirmIncrease. The reply's msg is toasted, and when its code is "0000" the
 * registered ReloadData callback is asked to refresh. The list is given once in the constructor
 * and read on every bind.
 */
package com.velbevo.xunyifub.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facefr.util.Log;
import com.fanwe.lib.switchbutton.FSwitchButton;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.AddBean;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.colordialog.ColorDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAdapter extends RecyclerView.Adapter<AddAdapter.MyHolder> {
    /**
     * Used for inflating rows and for building the dialogs and toasts, so it must be an
     * Activity-backed context for the dialogs to show.
     */
    Context context;
    private QMUITipDialog tipDialog;
    /**
     * Optional; when null, a successful request still shows its toast but triggers no reload.
     */
    private ReloadData reloadData;
    /**
     * Rows are taken to belong to one merchant: the request reads merchant fields only from the
     * first entry.
     */
    private List<AddBean.Response1Bean> response;

    public AddAdapter(Activity context, List<AddBean.Response1Bean> response) {
        this.context = context;
        this.response = response;
    }

    public void setReloadData(ReloadData reloadData) {
        this.reloadData = reloadData;
    }

    /**
     * Called from the success handler only when the reply code is "0000", so the screen can
     * refetch its terminals.
     */
    public interface ReloadData {
        void onReload();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sign_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final AddBean.Response1Bean res = response.get(position);
        holder.mNumber.setText(res.getPosNum());
        holder.mBi.setText(res.getT0singleMaxAmt() + "/笔");
        holder.mDay.setText(res.getT0dayMaxAmt() + "/日");
        // Only the last row shows the add button and info text; a recycled row hides them again.
        // The click listener is still attached on every row.
        if (position == response.size() - 1) {
            holder.bt_add.setVisibility(View.VISIBLE);
            holder.mInfo.setVisibility(View.VISIBLE);
        } else {
            holder.bt_add.setVisibility(View.GONE);
            holder.mInfo.setVisibility(View.GONE);
        }
        holder.bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialog colorDialog = new ColorDialog(context);
                colorDialog.setTitle("商户增机");
                colorDialog.setContentText("确定要增机吗?")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(context, R.color.white))
                        .setCancelable(true);

                colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(final ColorDialog dialog) {
                        dialog.dismiss();
                        // The loading dialog comes from getTipDialog, so show and dismiss act on
                        // one shared instance; both onSuccess and onError dismiss it.
                        getTipDialog().show();
                        String s = URLManager.confirmIncrease;
                        // The params come from response.get(0) and the stored user id, whichever
                        // row's button was tapped.
                        OkGo.post(s)
                                .params("mercNum", response.get(0).getMercNum())
                                .params("mercId", response.get(0).getMercId())
                                .params("posAmount", response.get(0).getPosAmount())
                                .params("agentNum", BaseApplication.get("user", ""))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtils.d(body);
                                        getTipDialog().dismiss();
                                        try {
                                            JSONObject object = new JSONObject(body);
                                            // The server's msg is toasted before the code is
                                            // checked; a body that is not JSON or lacks msg lands
                                            // in the catch. A missing code throws only after msg
                                            // was already toasted, so the failure toast follows
                                            // it.
                                            ToastUtil.ToastShort(context, object.getString("msg"));
                                            if (object.getString("code").equals("0000")) {
                                                if (reloadData != null) {
                                                    reloadData.onReload();
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            ToastUtil.ToastShort(context, "操作失败");
                                        }

                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // Only hides the loading dialog after the base handler; no
                                        // toast or reload follows a failed request.
                                        super.onError(call, response, e);
                                        getTipDialog().dismiss();
                                    }
                                });
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        Log.e("AddAdapter", " click negative ");
                        dialog.dismiss();

                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number)
        TextView mNumber;
        @BindView(R.id.info)
        TextView mInfo;
        @BindView(R.id.bi)
        TextView mBi;
        @BindView(R.id.day)
        TextView mDay;
        @BindView(R.id.bt_add)
        Button bt_add;

        @BindView(R.id.fswitch)
        FSwitchButton mSwitch;

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder rather than per bind: the switch stays invisible but keeps its
            // space, and both limit fields show.
            mSwitch.setVisibility(View.INVISIBLE);
            mBi.setVisibility(View.VISIBLE);
            mDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the loading dialog on first use with the adapter's context, then returns that same
     * instance on every later call.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }
}
