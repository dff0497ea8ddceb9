/*
 * Runs the cash-withdrawal screen. It shows the user's avatar, name and balance, groups the user's
 * bound payout accounts into an expandable list, and sends a withdrawal once an account, an amount
 * and a six-digit pay password are given. Each onResume requests the balance data and the system
 * configs again. Replies go to listener objects built with this activity, and the static bridges
 * at the end let such classes read and drive its private state. A submit first asks the server for
 * the pay-password status, then either stops with a dialog or opens the password dialog, whose
 * confirm button finally calls mentionCash. typeList and accountGroups are parallel lists shown by
 * the adapter, and selectedAccount holds the single chosen account.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.SystemConfigResultBean.SystemConfigBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.bean.wallet.MentionCahLimitAndAccountResultBean;
import com.solrono.doctor.bean.wallet.MentionCahLimitAndAccountResultBean.MentionCahLimitAndAccountBean;
import com.solrono.doctor.bean.wallet.MentionCashAccountBean;
import com.solrono.doctor.bean.wallet.MentionCashOperateResultBean;
import com.solrono.doctor.bean.wallet.MentionCashTypeBean;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.InputPasswordView;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.CashAccountListAction;
import unnamed.ConfigApi;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.MentionCashAccountProtectionListener;
import unnamed.MentionCashBackListener;
import unnamed.MentionCashConfirmListener;
import unnamed.MentionCashCloseListener;
import unnamed.MentionCashErrorListener;
import unnamed.MentionCashExpandableAdapter;
import unnamed.MentionCashFinishClickListener;
import unnamed.MentionCashLimitListener;
import unnamed.MentionCashPasswordWatcher;
import unnamed.MentionCashResponseListener;
import unnamed.MentionCashSubmitClickListener;
import unnamed.PayPasswordNavigator;
import unnamed.PayPasswordStatusErrorListener;
import unnamed.MentionCashPayPasswordStatusListener;
import unnamed.SystemConfigListener;
import unnamed.TaskRunner;
import unnamed.ToastUtil;

/**
 * Acts as the click listener for its own buttons, the password dialog buttons and the title bar
 * help button, and as the child, group and expand listener of the account list.
 */
public class MentionCashActivity extends BaseTitleActivity
        implements View.OnClickListener,
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener {

    private ExpandableListView expandListView;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    private RelativeLayout addAccountLayout;

    /**
     * Round avatar options: bitmaps are decoded as RGB_565 and cached in memory and on disk.
     * Corners are rounded at 100 times the screen density, so 300 px at density 3.0. The default
     * photo replaces an empty URL or a failed load.
     */
    private DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.default_user_photo2)
            .showImageOnFail(R.drawable.default_user_photo2)
            .displayer(new RoundedBitmapDisplayer((int) (100 * DoctorApplication.getScreenDensity())))
            .build();

    /**
     * Group headers for the account list; entry i labels accountGroups entry i, so both lists must
     * be rebuilt together.
     */
    private ArrayList<MentionCashTypeBean> typeList = null;

    /**
     * Bound accounts split into groups, parallel to typeList.
     */
    private ArrayList<ArrayList<MentionCashAccountBean>> accountGroups = null;

    /**
     * Balance data set through setBalanceInfo; the withdraw-all path reads its balance and sends
     * nothing while it is null.
     */
    private MentionCahLimitAndAccountBean balanceInfo = null;

    private EditText amountEdit = null;

    private float minAmount;

    /**
     * Upper limit set through setMaxAmount; it caps a withdraw-all request in requestMention.
     */
    private float maxAmount;

    /**
     * Root view of the most recently shown password dialog, read when its confirm button is
     * clicked; null until showPasswordDialog first runs.
     */
    private View passwordDialogView = null;

    private int dialogType = 3;

    private int selectedMode = 0;

    /**
     * The one account whose isSelect is true, or null when none is chosen; showBalance resets it
     * on every reload.
     */
    private MentionCashAccountBean selectedAccount = null;

    /**
     * Records which button started the current submit, so the password confirm click knows whether
     * to send the whole balance or the typed amount.
     */
    private boolean mentionAll = false;

    private Listener<MentionCahLimitAndAccountResultBean> balanceListener = new MentionCashLimitListener(this);

    private Listener<MentionCashOperateResultBean> operateListener = new MentionCashResponseListener(this);

    private ErrorListener errorListener = new MentionCashErrorListener(this);

    /**
     * Draws typeList and accountGroups; it is notified after each rebuild and each selection
     * change.
     */
    private BaseExpandableListAdapter accountAdapter = new MentionCashExpandableAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists exist before the views are bound, so any adapter query after setAdapter finds
        // them non-null.
        typeList = new ArrayList<MentionCashTypeBean>();
        accountGroups = new ArrayList<ArrayList<MentionCashAccountBean>>();
        setContentView(R.layout.layout_mention_cash);
        setChineseLocale();
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds views and listeners once. It wires the expandable list with no group indicator, hooks
     * the submit, withdraw-all and add-account clicks, and fills avatar and name only when a user
     * is logged in.
     */
    private void setChineseLocale() {
        UserInfo currentUser = DoctorApplication.getCurrentUser();
        expandListView = (ExpandableListView) findView(R.id.expand_list_view);
        // 设置group图标
        expandListView.setGroupIndicator(null);
        // 设置适配器
        expandListView.setAdapter(accountAdapter);
        expandListView.setOnGroupExpandListener(this);
        expandListView.setOnChildClickListener(this);
        expandListView.setOnGroupClickListener(this);

        findView(R.id.sure_mention_cash).setOnClickListener(this);
        findView(R.id.btn_mention_all).setOnClickListener(this);
        addAccountLayout = (RelativeLayout) findView(R.id.add_mention_cash_account_layout);
        addAccountLayout.setOnClickListener(this);

        amountEdit = (EditText) findView(R.id.txt_current_mention_num);

        TextView balance = (TextView) findView(R.id.textview_balance);
        // Placeholder of 0 until showBalance writes the server balance.
        balance.setText(getString(R.string.account_balance_comma_format, 0f));

        if (currentUser != null) {
            ImageView avatar = (ImageView) findView(R.id.imageview_avatar);
            imageLoader.displayImage(currentUser.headUrl, avatar, avatarOptions);
            TextView name = (TextView) findView(R.id.textview_name);
            name.setText(currentUser.name);
        }
    }

    /**
     * Reloads balance and configs each time the screen returns to the front, so an account added
     * in MentionCashAccountListActivity shows up on return.
     */
    @Override
    protected void onResume() {
        loadBalance();
        loadAccountList();
        super.onResume();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.i_want_mention_to_cash));
        titleBar.setCenterTextColor(getResources().getColor(R.color.white));
        // The back arrow goes to MentionCashFinishClickListener; the question mark on the right
        // comes to onClick as titlebar_right_imagebutton.
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new MentionCashFinishClickListener(
                this));
        titleBar.setRightImageButton(R.drawable.white_question_mark, R.drawable.transparent, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // rightBtn2 sits in the password dialog; clicking it calls
            // DialogUtil.dismissLoadingDialog.
            case R.id.rightBtn2: {
                DialogUtil.dismissLoadingDialog();
                break;
            }
            case R.id.sure_mention_cash: {
                mentionAll = false;
                submitMention();
                break;
            }
            case R.id.btn_mention_all: {
                // Withdraw-all copies the balance into the field with the cursor at its end, then
                // submits; mentionAll lets submitMention pass even when the field is empty.
                mentionAll = true;
                if (balanceInfo != null) {
                    amountEdit.setText("" + balanceInfo.balance);
                    amountEdit.setSelection(("" + balanceInfo.balance).length());
                }
                submitMention();
                break;
            }
            case R.id.add_mention_cash_account_layout: {
                startActivity(new Intent(this, MentionCashAccountListActivity.class));
                break;
            }
            case R.id.titlebar_right_imagebutton: {
                PayPasswordNavigator.openHelp(this);
                break;
            }
            // Confirm button of the password dialog. Only a six-character password is sent, with
            // mentionAll choosing between the whole balance and the typed amount; any other length
            // gets a toast instead.
            case R.id.leftBtn2:
                String payPassword = ((InputPasswordView) passwordDialogView.findViewById(R.id.pwd_view)).getText()
                        .toString();
                if (payPassword.length() == 6) {
                    requestMention(mentionAll, payPassword);
                } else {
                    ToastUtil.showShortToast(this, getResources().getString(R.string.input_account_protected_pwd1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the loading dialog and shows the server's message in an alert whose OK button goes to
     * MentionCashSubmitClickListener.
     */
    private void showOperateResult(MentionCashOperateResultBean result) {
        DialogUtil.dismissLoadingDialog();
        DialogUtil.showAlertDialog(this, null, result.message, getString(R.string.ok),
                new MentionCashSubmitClickListener(this));
    }

    /**
     * First stage of a withdrawal. It requires a selected account and, unless withdrawing all, at
     * least one typed character, then asks the server for the pay-password status through
     * MentionCashPayPasswordStatusListener. The amount itself is parsed only later, in
     * requestMention.
     */
    private void submitMention() {
        if (selectedAccount == null) {
            ToastUtil.showShortToast(this, R.string.please_select_mention_cash_account);
            return;
        }

        if (mentionAll || amountEdit.getEditableText().length() >= 1) {
            DoctorApi.getInstance().getPayPasswordStatus(this, new MentionCashPayPasswordStatusListener(this),
                    new PayPasswordStatusErrorListener(this),
                    DoctorApplication.getLoginUserId());
        } else {
            ToastUtil.showShortToast(this, R.string.mention_cash_must_more_than_0);
        }
    }

    /**
     * Picks the next step from the status reply. A frozen password shows a choice dialog with the
     * server message, an unset one (initPswd) offers to set it, and otherwise the password dialog
     * opens. frozen is tested first, so it wins when both flags are set.
     */
    private void checkPayPassword(PayPasswordStatusResultBean result) {
        if (result.data.frozen) {
            DialogUtil.showChoiceDialog(this, null, result.message, getString(R.string.contact_customer_service),
                    getString(R.string.try_again_later), new MentionCashConfirmListener(this),
                    new MentionCashBackListener(this), true);
        } else if (result.data.initPswd) {
            DialogUtil.showConfirmDialog(this, null, getString(R.string.account_not_set_pay_pwd),
                    new MentionCashAccountProtectionListener(this), new MentionCashCloseListener(this));
        } else {
            showPasswordDialog();
        }
    }

    /**
     * Inflates a fresh dialog view each time and replaces passwordDialogView with it, so the
     * confirm click reads the dialog shown last. The confirm button starts disabled and grey, and
     * MentionCashPasswordWatcher receives each text change of the password view.
     */
    private void showPasswordDialog() {
        // 弹出密码输入框
        passwordDialogView = getLayoutInflater().inflate(R.layout.layout_input_account_protected_dialog, null);
        passwordDialogView.findViewById(R.id.rightBtn2).setOnClickListener(MentionCashActivity.this);
        Button forget = (Button) passwordDialogView.findViewById(R.id.leftBtn2);
        InputPasswordView passwordView = (InputPasswordView) passwordDialogView.findViewById(R.id.pwd_view);
        passwordView.addTextChangedListener(new MentionCashPasswordWatcher(this));
        forget.setOnClickListener(MentionCashActivity.this);
        forget.setEnabled(false);
        forget.setTextColor(getResources().getColor(R.color.text_default_color_light_gray));
        DialogUtil.showCustomDialog(MentionCashActivity.this, passwordDialogView, true);
    }

    /**
     * Returning false leaves expand and collapse to the list's default handling.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    /**
     * Returning true marks the child click as handled once the selection is toggled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        selectAccount(groupPosition, childPosition);
        return true;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }

    /**
     * A launch with request code 3000 that returns RESULT_OK reopens the password dialog; other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            showPasswordDialog();
        }
    }

    /**
     * Shows the balance and, when bindData is present, rebuilds the account groups: bindType
     * pay_bank goes to the bank group and every other type to the second group. Empty groups are
     * left out. With 2 pay_bank accounts and 1 other, typeList has two headers, bank first; with
     * only the other kind it has one. No accounts at all hides the list and the submit button and
     * shows the add-account row.
     */
    private void showBalance(MentionCahLimitAndAccountResultBean balanceResult) {
        TextView balance = (TextView) findView(R.id.textview_balance);
        balance.setText(getString(R.string.account_balance_comma_format, balanceResult.data.balance));
        if (balanceResult.data.bindData != null) {
            accountGroups.clear();
            ArrayList<MentionCashAccountBean> bankGroup = new ArrayList<MentionCashAccountBean>();
            ArrayList<MentionCashAccountBean> alipayGroup = new ArrayList<MentionCashAccountBean>();
            int total = balanceResult.data.bindData.size();
            for (int i = 0; i < total; i++) {
                MentionCashAccountBean accountBean = balanceResult.data.bindData.get(i);
                if ("pay_bank".equals(accountBean.bindType)) {
                    bankGroup.add(accountBean);
                } else {
                    alipayGroup.add(accountBean);
                }
            }
            // Both lists and the selection are cleared together, so typeList and accountGroups
            // stay the same length and no stale account stays chosen.
            typeList.clear();
            accountGroups.clear();
            selectedAccount = null;

            if (bankGroup.size() <= 0 && alipayGroup.size() <= 0) {
                addAccountLayout.setVisibility(View.VISIBLE);
                expandListView.setVisibility(View.GONE);
                findView(R.id.sure_mention_cash).setVisibility(View.GONE);
            } else {
                if (bankGroup.size() > 0) {
                    MentionCashTypeBean typeBean = new MentionCashTypeBean();
                    typeBean.icon = R.drawable.unionpay_cion;
                    typeBean.name = "银行卡提现";
                    typeList.add(typeBean);
                    accountGroups.add(bankGroup);
                }
                if (alipayGroup.size() > 0) {
                    MentionCashTypeBean typeBean = new MentionCashTypeBean();
                    typeBean.icon = R.drawable.alipay_icon;
                    typeBean.name = "支付宝提现";
                    typeList.add(typeBean);
                    accountGroups.add(alipayGroup);
                }

                addAccountLayout.setVisibility(View.GONE);
                expandListView.setVisibility(View.VISIBLE);

                // Opens the first group so its accounts are visible without a tap.
                if (typeList.size() > 0) {
                    expandListView.expandGroup(0);
                }
                findView(R.id.sure_mention_cash).setVisibility(View.VISIBLE);
            }
        }

        // Runs even when bindData is null, in which case the old groups stay as they were.
        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Requests balance and limits for the logged-in user; replies go to balanceListener or
     * errorListener.
     */
    private void loadBalance() {
        String userId = DoctorApplication.getLoginUserId();
        DoctorApi.getInstance().getMentionCashLimit(this, balanceListener, errorListener, userId);
    }

    /**
     * Sends the withdrawal. With mentionAll the amount is the balance capped by maxAmount: balance
     * 1200 with maxAmount 1000 sends 1000, and balance 300 sends 300. Otherwise the field is
     * parsed as a float, so 12.5 sends 12.5 and a lone dot shows the toast and stops. The selected
     * account's id, type, number and name go along with the password.
     */
    private void requestMention(boolean mentionAll, String payPwd) {
        float mentionNum;
        if (mentionAll) {
            if (balanceInfo == null) {
                return;
            }
            mentionNum = (balanceInfo.balance > maxAmount) ? maxAmount : balanceInfo.balance;
        } else {
            try {
                mentionNum = Float.valueOf(amountEdit.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showShortToast(this, R.string.mention_cash_must_more_than_0);
                return;
            }
        }
        DoctorApi.getInstance().mentionCash(this, operateListener, errorListener, DoctorApplication.getLoginUserId(),
                selectedAccount.id, selectedAccount.bindType, selectedAccount.accountNum, selectedAccount.accountName,
                mentionNum, payPwd);
    }

    /**
     * Requests all system configs rather than an account list; SystemConfigListener gets the
     * reply.
     */
    private void loadAccountList() {
        ConfigApi.getInstance().getAllSystemConfigs(this, new SystemConfigListener(this), errorListener);
    }

    /**
     * Toggles the tapped account and clears isSelect on every other child, so at most one account
     * is selected. Tapping the selected account again deselects it and sets selectedAccount to
     * null. The outer loop counts groups by typeList, which relies on both lists having the same
     * length.
     */
    private void selectAccount(int groupPosition, int childPosition) {
        int gCount = typeList.size();
        accountGroups.get(groupPosition).get(childPosition).isSelect = !accountGroups.get(groupPosition).get(
                childPosition).isSelect;
        selectedAccount = accountGroups.get(groupPosition).get(childPosition).isSelect ? accountGroups.get(
                groupPosition).get(childPosition) : null;
        for (int i = 0; i < gCount; i++) {
            ArrayList<MentionCashAccountBean> group = accountGroups.get(i);
            int cCount = group.size();
            for (int j = 0; j < cCount; j++) {
                if (!(i == groupPosition && j == childPosition)) {
                    group.get(j).isSelect = false;
                }
            }
        }
        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the config list to CashAccountListAction, run through TaskRunner.executeAsync.
     */
    private void loadSystemConfig(List<SystemConfigBean> systemList) {
        TaskRunner.getInstance().executeAsync(null, new CashAccountListAction(this, systemList), null);
    }

    /**
     * Static bridges let the separate listener and adapter classes reach private members of this
     * activity.
     */
    public static ArrayList<MentionCashTypeBean> getTypeList(MentionCashActivity activity) {
        return activity.typeList;
    }

    public static ArrayList<ArrayList<MentionCashAccountBean>> getAccountGroups(MentionCashActivity activity) {
        return activity.accountGroups;
    }

    public static View getPasswordDialogView(MentionCashActivity activity) {
        return activity.passwordDialogView;
    }

    public static void setBalanceInfo(MentionCashActivity activity, MentionCahLimitAndAccountBean balanceInfo) {
        activity.balanceInfo = balanceInfo;
    }

    public static void setMaxAmount(MentionCashActivity activity, float maxAmount) {
        activity.maxAmount = maxAmount;
    }

    public static void setMinAmount(MentionCashActivity activity, float minAmount) {
        activity.minAmount = minAmount;
    }

    public static void setDialogType(MentionCashActivity activity, int dialogType) {
        activity.dialogType = dialogType;
    }

    /**
     * Each reply entry point forwards to the private handler of the given activity.
     */
    public static void onBalanceLoaded(MentionCashActivity activity, MentionCahLimitAndAccountResultBean balanceResult) {
        activity.showBalance(balanceResult);
    }

    public static void onOperateResult(MentionCashActivity activity, MentionCashOperateResultBean result) {
        activity.showOperateResult(result);
    }

    public static void onSystemConfigLoaded(MentionCashActivity activity, List<SystemConfigBean> systemList) {
        activity.loadSystemConfig(systemList);
    }

    public static void onPayPasswordStatus(MentionCashActivity activity, PayPasswordStatusResultBean result) {
        activity.checkPayPassword(result);
    }

    public static void showPasswordDialog(MentionCashActivity activity) {
        activity.showPasswordDialog();
    }

    public static void selectAccount(MentionCashActivity activity, int groupPosition, int childPosition) {
        activity.selectAccount(groupPosition, childPosition);
    }
}
