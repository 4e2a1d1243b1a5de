/*
 * Edits the rates of one fee type for an agent, checking each value against the limits of the
 * superior agent passed in the intent. onCreate reads the superior fee bean, the fee type and a
 * list position. If AgentJoinActivity.feeTypes already holds an entry for this fee type, onCreate
 * fills the fields from it, and initActive builds one switch row per activity and turns on the
 * saved ones. The add button runs filter(), then replaces this fee type's entry in the static
 * AgentJoinActivity.feeTypes list and sets AgentJoinActivity.addBoolean at the position to true.
 * Delete removes the entry and sets that flag to false. Both lists are shared with
 * AgentJoinActivity, which reads them after this screen finishes.
 */
package com.velbevo.xunyifub.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.velbevo.xunyifub.BaseActivity;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.adapter.MenuAdapter;
import com.velbevo.xunyifub.entity.AgentUpdateData;
import com.velbevo.xunyifub.entity.FeeItemBean;
import com.velbevo.xunyifub.entity.SuperiorAgentFee;
import com.velbevo.xunyifub.utils.DensityUtil;
import com.velbevo.xunyifub.utils.DialogUtils;
import com.velbevo.xunyifub.utils.StringTools;
import com.velbevo.xunyifub.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeeActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.top_back_btn)
    LinearLayout top_back_btn;
    @ViewInject(R.id.top_title)
    TextView top_title;
    @ViewInject(R.id.top_right_btn)
    ImageView top_right_btn;
    @ViewInject(R.id.add)
    Button mAdd;
    @ViewInject(R.id.et_debit_card_fees) //t1借记卡费率
            EditText et_debit_card_fees;
    @ViewInject(R.id.et_debit_card_caps) //t1借记卡封顶
            EditText et_debit_card_caps;
    @ViewInject(R.id.et_debit_cards_fees)//t1贷记卡费率
            EditText et_debit_cards_fees;
    @ViewInject(R.id.et_fenrun_bili)//t1分润比例
            EditText et_fenrun_bili;
    @ViewInject(R.id.et_use_cost)//t0使用成本
            EditText et_use_cost;      @ViewInject(R.id.et_terminals_num)//最低收费
            EditText et_terminals_num;
  @ViewInject(R.id.ll_active)
    LinearLayout mLlActive;
    @ViewInject(R.id.ll_active_tag)
    LinearLayout mLlActiveTag;
    /**
     * Fee type key copied from the superior bean; it is the key used to find, replace or delete
     * this screen's entry in AgentJoinActivity.feeTypes.
     */
    private String mFeeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);
        // Injection must follow setContentView so the @ViewInject fields resolve, and must precede
        // every use of those fields below.
        ViewUtils.inject(this);
        mActivity = this;

        // Defaults to 0 when absent; it indexes AgentJoinActivity.addBoolean in setBollean and
        // setCancle, so it must be within that list's size.
        mPosition = getIntent().getIntExtra("position", 0);
        // The caller must supply this extra, because the lines that follow read it without a
        // check.
        mSuperiorAgentFee = (SuperiorAgentFee.ResponseBean) getIntent().getSerializableExtra("data");
        top_right_btn.setVisibility(View.VISIBLE);
        top_right_btn.setOnClickListener(this);
        top_back_btn.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mFeeType = mSuperiorAgentFee.getFeeType();
        top_title.setText(getIntent().getStringExtra("typename"));
        // Prefilling only runs when some fee type was saved earlier; setFeeInfo then picks the
        // entry whose type matches.
        if (AgentJoinActivity.feeTypes.size() != 0) {
            setFeeInfo();
        }

        String[] menuItems = {"删除"};
        mData = new ArrayList<>();
        Collections.addAll(mData, menuItems);
        mMenuAdapter = new MenuAdapter(FeeActivity.this, mData);

        // Hints show the superior's limits, the same values filter() compares the input against.
        et_debit_card_fees.setHint("不能低于" + mSuperiorAgentFee.getDebitCardFee());
        et_debit_card_caps.setHint("不能低于" + mSuperiorAgentFee.getDebitCardFixed());
        et_debit_cards_fees.setHint("不能低于" + mSuperiorAgentFee.getCreditCardFee());
        et_fenrun_bili.setHint("不能高于上级 " + mSuperiorAgentFee.getProfit_radio() + " 且大于 0 ");

        et_use_cost.setHint("不能低于" + mSuperiorAgentFee.getT0MinFee());
        et_terminals_num.setHint("不能低于" + mSuperiorAgentFee.getT0SingleMinFee());

        // Runs after mFeeType is set, because restoring the switch states matches saved entries by
        // that fee type.
        initActive();

    }

    /**
     * Adds one row per activity offered by the superior into mLlActive, then turns on the rows
     * whose profit matches an activity saved for this fee type. When the superior offers none,
     * mActivityList becomes an empty list, the tag view is left as the layout sets it, and
     * filter() skips its activity check.
     */
    private void initActive() {
        mActivityList = mSuperiorAgentFee.getActivityList();
        if (mActivityList == null || mActivityList.size() == 0) {
            mActivityList = new ArrayList<>();
        } else {
            mLlActiveTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < mActivityList.size(); i++) {
                // Inflated without a parent, so its layout params are built and set by hand below.
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.active_item, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                System.out.println(Build.VERSION.SDK_INT);
                // View elevation exists only from API 21, so older devices get no shadow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    inflate.setElevation(DensityUtil.dp2px(getApplicationContext(), 1));
                }
                // Margins are converted from dp so the inset looks the same on every screen
                // density.
                layoutParams.leftMargin = DensityUtil.dp2px(getApplicationContext(), 10);
                layoutParams.rightMargin = DensityUtil.dp2px(getApplicationContext(), 10);
                inflate.setLayoutParams(layoutParams);
                //判断当前view是否是第一个或者是最后一个
                if (mActivityList.size() == 1){
                    // A lone row gets a full border. With several rows, the first gets a top
                    // border, the last a bottom border and the middle rows plain white, so the
                    // stack reads as one card.
                    inflate.setBackgroundResource(R.drawable.ll_border);
                } else {
                    if (i == 0) {
                        inflate.setBackgroundResource(R.drawable.border_top);
                    } else if (i == mActivityList.size() - 1) {
                        inflate.setBackgroundResource(R.drawable.border_bottom);
                    } else {
                        inflate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }

                ((TextView) (inflate.findViewById(R.id.active_title))).setText(mActivityList.get(i).getName());
                // Rows are added in list order, so child i of mLlActive pairs with entry i of
                // mActivityList; initActive, filter() and onClick all rely on that pairing.
                mLlActive.addView(inflate);
            }

            if (AgentJoinActivity.feeTypes.size() != 0) {
                for (int j = 0; j < AgentJoinActivity.feeTypes.size(); j++) {
                    AgentUpdateData.FeeTypesBean feeTypesBean = AgentJoinActivity.feeTypes.get(j);
                   if(feeTypesBean.getFeeType().equals(mFeeType)){
                       for (int i = 0; i < mActivityList.size(); i++) {
                           // Finds the switch by position: the row's first child is a
                           // RelativeLayout whose second child is the FSwitchButton. Changing
                           // active_item's structure breaks these casts.
                           RelativeLayout childAt2 = (RelativeLayout) ((LinearLayout) mLlActive.getChildAt(i)).getChildAt(0);
                           FSwitchButton childAt1 = (FSwitchButton) childAt2.getChildAt(1);
                           ArrayList<FeeItemBean> activityList = feeTypesBean.getActivityList();
                           for (int k = 0; k < activityList.size(); k++) {
                               // Matches by profit value, not by name. If a saved activity has
                               // profit "0.5", every offered row whose profit is "0.5" is switched
                               // on.
                               if (mActivityList.get(i).getProfit().equals(activityList.get(k).getProfit())) {
                                   childAt1.setChecked(true,true,false);
                               }
                           }
                       }
                   }
                }
            }
        }

    }

    /**
     * Copies the saved strings of the entry whose fee type equals mFeeType into the six fields. If
     * nothing matches, the fields stay empty; if several match, the last one wins.
     */
    private void setFeeInfo() {
        for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
            AgentUpdateData.FeeTypesBean feeTypesBean = AgentJoinActivity.feeTypes.get(i);
            if (feeTypesBean.getFeeType().equals(mFeeType)) {
                et_debit_card_fees.setText(feeTypesBean.getDebitCardFee());
                et_debit_card_caps.setText(feeTypesBean.getDebitCardFixed());
                et_debit_cards_fees.setText(feeTypesBean.getCreditCardFee());

                et_fenrun_bili.setText(feeTypesBean.getProfit_radio());

                et_use_cost.setText(feeTypesBean.getT0MinFee());
                et_terminals_num.setText(feeTypesBean.getT0SingleMinFee());
            }
        }
    }


    @Override
    public void initView() {

    }


    /**
     * Maps a fee type key to its display name; any unlisted key yields an empty string.
     */
    private String getType(String oneMachine) {
        switch (oneMachine) {
            case "oneYard":
                return "一机一码类";

            case "general":
                return "一般类";

            case "prefer":
                return "优惠类";

            case "cusComm":
                return "活动II";

            case "common":
                return "普通类";

            case "standard":
                return "标准类";
            default:
                return "";
        }

    }

    public Activity mActivity;

    private SuperiorAgentFee.ResponseBean mSuperiorAgentFee;

    @Override
    public void processBusinessWork(Activity mContext, JSONObject response, int resultCode, String... netType) throws IOException, JSONException {

    }

    @Override
    public void requestData(int i, String... strings) throws IOException {

    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing a toast and
     * returning false. It returns true only when every check passes. The order is: an activity is
     * selected, no field is empty, there is no leading dot, all six values are numeric, and each
     * value is within the superior's limit.
     */
    @Override
    public boolean filter() {
        // The selection check applies only when the superior offers activities; at least one
        // switch must then be on.
        if (mActivityList.size() !=0){
            int count=0;
            for (int i = 0; i < mActivityList.size(); i++) {
                RelativeLayout childAt2 = (RelativeLayout) ((LinearLayout) mLlActive.getChildAt(i)).getChildAt(0);
                FSwitchButton childAt1 = (FSwitchButton) childAt2.getChildAt(1);

                if (childAt1.isChecked()) {
                    count++;
                }
            }
            if (count == 0){
                ToastUtil.ToastShort(this, "请选择任意一个活动类型");
                return false;
            }
        }

        if (TextUtils.isEmpty(et_debit_card_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1借记卡费率不能为空");
            return false;
        }
        // Rejects input such as ".5". Only the debit card fee and the T0 cost get this check.
        if (et_debit_card_fees.getText().toString().trim().startsWith(".")) {
            ToastUtil.ToastShort(mActivity, "t1借记卡费率格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(et_debit_card_caps.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "借记卡封顶不能为空");
            return false;
        }

        if (TextUtils.isEmpty(et_debit_cards_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1贷记卡费率不能为空");
            return false;
        }

        if (TextUtils.isEmpty(et_fenrun_bili.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1分润比例不能为空");
            return false;
        }

        if (TextUtils.isEmpty(et_use_cost.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t0使用成本不能为空");
            return false;
        }
        if (et_use_cost.getText().toString().trim().startsWith(".")) {
            ToastUtil.ToastShort(mActivity, "t0使用成本格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(et_terminals_num.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t0最低收费不能为空");
            return false;
        }
        // All six inputs must pass StringTools.isNumber before any of them is parsed below; the
        // superior's strings are parsed as they are.
        if (!StringTools.isNumber(et_debit_card_fees.getText().toString().trim(), et_debit_card_caps.getText().toString().trim(),
                et_debit_cards_fees.getText().toString().trim(), et_fenrun_bili.getText().toString().trim(),
                et_use_cost.getText().toString().trim(), et_terminals_num.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "费率格式不正确");
            return false;
        }
        //判断格式，小于
        Double dealType1_debitCardfee = Double.valueOf(et_debit_card_fees.getText().toString().trim());
        double daikou_debitCardfee = Double.parseDouble(mSuperiorAgentFee.getDebitCardFee());
        if (dealType1_debitCardfee < (daikou_debitCardfee)) {
            ToastUtil.ToastShort(mActivity, "T1借记卡费率不能低于" + Double.valueOf(mSuperiorAgentFee.getDebitCardFee()) + "%");
            return false;
        }
        double dealType1_debitCardDiscount = Double.parseDouble(et_debit_card_caps.getText().toString().trim());//借记卡封顶
        double daikou_debitCardDiscount = Double.parseDouble(mSuperiorAgentFee.getDebitCardFixed());//借记卡封顶

        if (dealType1_debitCardDiscount < daikou_debitCardDiscount) {
            ToastUtil.ToastShort(mActivity, "t1借记卡封顶不能低于" + mSuperiorAgentFee.getDebitCardFixed());
            return false;
        }

        Double dealType1_creditCardUserfee = Double.valueOf(et_debit_cards_fees.getText().toString().trim());//贷记卡
        Double daikou_creditCardUserfee = Double.valueOf(mSuperiorAgentFee.getCreditCardFee());//贷记卡

        if (dealType1_creditCardUserfee < daikou_creditCardUserfee) {
            ToastUtil.ToastShort(mActivity, "t1贷记卡费率不能低于" + mSuperiorAgentFee.getCreditCardFee() + "%");
            return false;
        }

        double dealType1_profitRatio = Double.parseDouble(et_fenrun_bili.getText().toString().trim());//分润比例
        double daikou_profitRatio = Double.parseDouble(mSuperiorAgentFee.getProfit_radio());//分润比例

        // The profit ratio must satisfy 0 < input <= superior. With a superior ratio of "80", 80
        // passes, 80.5 fails and 0 fails.
        if (dealType1_profitRatio > daikou_profitRatio) {
            ToastUtil.ToastShort(mActivity, "t1分润比例不能高于上级 " + mSuperiorAgentFee.getProfit_radio());
            return false;
        }

        if (dealType1_profitRatio <= 0) {
            ToastUtil.ToastShort(mActivity, "t1分润比例不能小于0");
            return false;
        }
        double based_t0_lessUseCost;
        double vertical_t0_lessUseCost = 0.0;
        based_t0_lessUseCost =
                Double.valueOf(et_use_cost.getText().toString().trim());

        // The input was already validated, so only the superior's T0 minimum fee is parsed inside
        // the try. If that string is null or not a number, the catch shows a toast and rejects the
        // form.
        try {
            vertical_t0_lessUseCost =
                    Double.valueOf(mSuperiorAgentFee.getT0MinFee());
            if (based_t0_lessUseCost < vertical_t0_lessUseCost) {
                ToastUtil.ToastShort(mActivity, "t0使用成本不能低于" + mSuperiorAgentFee.getT0MinFee() + "%");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(mContext, "t0使用成本为空");
            return false;
        }


        double based_t0_lessSinglePofit = Double.valueOf(et_terminals_num.getText().toString().trim());
        // Same pattern for the T0 single minimum fee; the failure toast appends the superior's raw
        // value.
        try {
            double vertical_t0_lessSinglePofit = Double.valueOf(mSuperiorAgentFee.getT0SingleMinFee());
            if (based_t0_lessSinglePofit < vertical_t0_lessSinglePofit) {
                ToastUtil.ToastShort(mActivity, "t0最低收费不能低于" + mSuperiorAgentFee.getT0SingleMinFee());
                return false;
            }
        } catch (Exception e) {


            ToastUtil.ToastShort(mActivity, "t0最低收费为空" + mSuperiorAgentFee.getT0SingleMinFee());
            return false;
        }
        return true;
    }


    private String mBollean;
    private AgentUpdateData.FeeTypesBean mCommonBeans;
    private boolean FswitchIsChecked = true;

    /**
     * Creates the loading dialog once and reuses it afterwards; neither an outside touch nor the
     * back key can cancel it.
     */
    @Override
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        return dialog;
    }

    /**
     * Index into AgentJoinActivity.addBoolean for the row this screen edits.
     */
    private int mPosition;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The button is disabled before validation to block repeated taps. It is enabled
                // again only when validation fails; on success the activity finishes.
                mAdd.setClickable(false);
                if (filter()) {
                    // The new entry stores the same trimmed strings that filter() validated, not
                    // parsed numbers.
                    mCommonBeans = new AgentUpdateData.FeeTypesBean();
                    mCommonBeans.setT0MinFee(et_use_cost.getText().toString().trim());
                    mCommonBeans.setCreditCardFee(et_debit_cards_fees.getText().toString().trim());
                    mCommonBeans.setDebitCardFixed(et_debit_card_caps.getText().toString().trim());//借记卡封顶

                    mCommonBeans.setDebitCardFee(et_debit_card_fees.getText().toString().trim());
                    mCommonBeans.setProfit_radio(et_fenrun_bili.getText().toString().trim());
                    mCommonBeans.setT0SingleMinFee(et_terminals_num.getText().toString().trim());
                    mCommonBeans.setFeeType(mFeeType);

                    //选择的活动
                    ArrayList<FeeItemBean> feeItemBeans = new ArrayList<>();
                    int count = 0;
                    for (int i = 0; i < mActivityList.size(); i++) {
                        RelativeLayout childAt2 = (RelativeLayout) ((LinearLayout) mLlActive.getChildAt(i)).getChildAt(0);
                        FSwitchButton childAt1 = (FSwitchButton) childAt2.getChildAt(1);

                        if (childAt1.isChecked()) {
                            FeeItemBean feeItemBean = new FeeItemBean();
                            feeItemBean.setName(mActivityList.get(i).getName());
                            feeItemBean.setProfit(mActivityList.get(i).getProfit());
                            // i - count is the number of items added so far, so each checked row
                            // is appended in display order. For rows on, off, on: i=0 goes to
                            // index 0, the off row raises count to 1, and i=2 goes to index 1.
                            feeItemBeans.add(i-count, feeItemBean);
                        } else {
                            count++;
                        }
                    }
                    mCommonBeans.setActivityList(feeItemBeans);
                    // Any existing entry for this fee type is removed before the new bean is
                    // appended, so the edited entry ends up last in the shared list.
                    if (AgentJoinActivity.feeTypes.size() != 0) {
                        for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
                            if (AgentJoinActivity.feeTypes.get(i).getFeeType().equals(mCommonBeans.getFeeType())) {
                                AgentJoinActivity.feeTypes.remove(i);
                            }
                        }
                        AgentJoinActivity.feeTypes.add(mCommonBeans);
                    } else {
                        AgentJoinActivity.feeTypes.add(mCommonBeans);
                    }

                    // Marks this position as filled in the shared flags before finishing.
                    setBollean(mPosition);
                    System.out.println(mCommonBeans.getActivityList());

                    finish();

                } else {

                    mAdd.setClickable(true);

                }


                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_btn:
                QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
                messageDialogBuilder.setTitle("删除");
                messageDialogBuilder.setMessage("确定要删除费率吗？");

                // Asks for confirmation before deleting; cancel only closes the dialog.
                messageDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // On confirm, entries for this fee type are removed from the
                                // shared list, the position's flag is cleared and the screen
                                // finishes.
                                for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
                                    AgentUpdateData.FeeTypesBean feeTypesBean1 = AgentJoinActivity.feeTypes.get(i);
                                    if (feeTypesBean1.getFeeType().equals(mFeeType)) {
                                        AgentJoinActivity.feeTypes.remove(i);
                                    }
                                }
                                setCancle(mPosition);
                                finish();
                            }
                        })
                        .show();
                break;

        }
    }

    /**
     * Sets the position's flag in AgentJoinActivity.addBoolean to false; List.set throws if pos is
     * outside the list.
     */
    public void setCancle(int pos) {
        AgentJoinActivity.addBoolean.set(pos, false);
    }

    private QMUIListPopup mListPopup;
    private ArrayList<String> mData;
    private MenuAdapter mMenuAdapter;
    private String[] mActives;
    /**
     * Superior's offered activities, in the same order as the rows in mLlActive. It starts empty
     * so filter() and onClick can iterate it even when there are none.
     */
    private List<SuperiorAgentFee.ResponseBean.ActivityListBean> mActivityList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sets the position's flag to true after a successful add.
     */
    public void setBollean(int position) {
        AgentJoinActivity.addBoolean.set(position, true);
    }
}
