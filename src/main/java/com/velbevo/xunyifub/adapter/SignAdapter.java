/*
 * Lists a merchant's terminals from the list passed in at construction, each with its number and a
 * switch that is on when status is "1". Turning a switch makes OkGo post posNum, the agent number,
 * a fixed telephone value and the new status ("1" or "0") to afterOpeningFields. On a success
 * code, the status of the first returned record replaces the bean's status; on an error code or a
 * failed request, an alert is shown. In every case the row is rebound, so the switch ends up
 * showing the status the bean holds.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.fanwe.lib.switchbutton.SwitchButton;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.config.URLManager;
import com.velbevo.xunyifub.entity.SignBean;
import com.velbevo.xunyifub.utils.ErrorDialogUtil;
import com.velbevo.xunyifub.utils.JsonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A merchant's terminals from openingFields, each with a switch for syncing its sales slips.
 * Turning the switch posts the new state to afterOpeningFields and shows the state it returns.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.MyHolder> {
    private Context mContext;
    private List<SignBean.ResponseBean> mList;

    public SignAdapter(Context context, List<SignBean.ResponseBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.sign_slip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The final bean and position are captured by the switch callback and the request
        // callbacks that outlive this bind.
        final SignBean.ResponseBean bean = mList.get(position);
        holder.mNumber.setText(bean.getPosNum());
        // The switch shows only the bean's status, so the bean must be updated before the row is
        // rebound; any status other than "1", null included, shows the switch off.
        holder.mSwitch.setChecked("1".equals(bean.getStatus()), false, false);
        holder.mSwitch.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton view) {
                // The agent number is read from BaseApplication under "user" each time the switch
                // turns, not once at bind time.
                OkGo.post(URLManager.afterOpeningFields).params("posNum", bean.getPosNum()).params("agentNum", BaseApplication.get("user", ""))
                        .params("telephone", "android").params("status", checked ? "1" : "0")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (JsonUtil.checkCode(s)) {
                                    // Only the first record of the reply's response list is read,
                                    // and its status is stored in this row's bean.
                                    bean.setStatus(new Gson().fromJson(s, SignBean.class).getResponse().get(0).getStatus());
                                } else {
                                    ErrorDialogUtil.showAlertDialog(mContext, JsonUtil.getMsg(s));
                                }
                                // Rebinding resets the switch from the bean. For example, a
                                // terminal at "0" that is turned on and refused keeps "0", so its
                                // switch flips back off.
                                notifyItemChanged(position);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A failed request leaves the bean unchanged, so the rebind below
                                // returns the switch to its earlier state.
                                super.onError(call, response, e);
                                ErrorDialogUtil.showAlertDialog(mContext, "服务器异常");
                                notifyItemChanged(position);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mNumber;
        FSwitchButton mSwitch;

        MyHolder(View itemView) {
            super(itemView);
            mNumber = itemView.findViewById(R.id.number);
            mSwitch = itemView.findViewById(R.id.fswitch);
        }
    }
}
