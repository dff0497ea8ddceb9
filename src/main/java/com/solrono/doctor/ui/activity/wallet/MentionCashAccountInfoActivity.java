/*
 * Add or edit form for one withdrawal account. The type comes from the intent extra
 * "mention_cash_accoun_type" ("pay_bank" or another value), and an existing MentionCashAccountBean
 * comes in as "content" when editing. For bank accounts, onCreate starts an async bank dictionary
 * load. The bank names, codes and region map reach the private fields only through the static
 * accessors at the bottom, which the listener, task and handler classes use. Opening a picker
 * before its data exists shows a loading dialog and posts message 1000, so the picker is retried
 * every 100 ms. "Complete" runs confirmSubmit's checks and a confirmation dialog before
 * submitAccount sends the request through DoctorApi.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.bean.wallet.MentionCashAccountBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.AccountSaveErrorListener;
import unnamed.AccountSaveResponseListener;
import unnamed.BankAccountOpenAction;
import unnamed.BelongTitleDialogClickListener;
import unnamed.CascadePickerDialog;
import unnamed.CascadePickerListener;
import unnamed.ConfirmClickListener;
import unnamed.DialogUtil;
import unnamed.DictionaryJobTitleListener;
import unnamed.DictionarySaveTask;
import unnamed.DismissLoadingClickListener;
import unnamed.DoctorApi;
import unnamed.MentionCashAccountInfoFinishClickListener;
import unnamed.Logger;
import unnamed.MentionCashAccountInfoErrorListener;
import unnamed.MentionCashAccountInfoHandler;
import unnamed.MentionCashAccountRegionListListener;
import unnamed.PageOpenAction;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;

public class MentionCashAccountInfoActivity extends BaseTitleActivity implements View.OnClickListener, View.OnFocusChangeListener,CascadePickerListener{
	/**要修改或添加的账号信息*/
    private MentionCashAccountBean accountBean = null;
    /**账号类型，pay_bank或pay_ali*/
    private String accountType = null;
    /**底部提醒备注*/
    private TextView noteView = null;
    
    // 所属银行
    private String bankBelongCode;
    /**
     * Bank names shown in the belong list; null until set through setBankBelongs, and while null
     * showSelectDialogWithLoading keeps waiting instead of opening the list.
     */
    private String[] bankBelongs;
    private ArrayList<DictionaryTypeBean> dictionaryTypes;
    
   //开户行地区
    private String bankAddress;
    /**
     * Region parts written only by onSelected; submitAccount sends province and city, while
     * district is kept only to restore the picker.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Nested map handed to the three-level CascadePickerDialog; null until setRegionMap is called,
     * and while null showAddressPicker keeps posting retries.
     */
    private LinkedHashMap<String, LinkedHashMap<String, String[]>> regionMap = null;
    private CascadePickerDialog regionPicker = null;
    
    /**
     * Kept so that a second tap while the list is open does not stack another dialog.
     */
    private Dialog selectDialog = null;
    /**加载对话框使用*/
    private Handler handler = new Handler(new MentionCashAccountInfoHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before any view setup because both the layout branches and the title
        // depend on accountType.
        accountBean = (MentionCashAccountBean) getIntent().getSerializableExtra("content");
        accountType = getIntent().getStringExtra("mention_cash_accoun_type");
        setContentView(R.layout.layout_mention_cash_account_info_operate);
        setChineseLocale();
        // The bank list is requested at creation so it can arrive before the user opens the bank
        // selector.
        if("pay_bank".equals(accountType)){
        	loadBankDictionary();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化界面控件
     */
    private void setChineseLocale() {
        // Bank mode shows the bank and region rows and takes numeric input; every other type hides
        // layout3 and takes free text.
        noteView = (TextView) findView(R.id.txt_note);
        TextView tvAccount = (TextView) findView(R.id.textview1);
        EditText etxtAccount = (EditText) findView(R.id.etxt_card_num);
        etxtAccount.setOnFocusChangeListener(this);
        TextView tvName = (TextView) findView(R.id.textview2);
        EditText etxtBankName = (EditText) findView(R.id.etxt_bank);
        EditText etxtName = (EditText) findView(R.id.etxt_bank_username);
        
        
        //银行账户显示所属银行和开户行地区，支付宝不显示
        if("pay_bank".equals(accountType)){
        	UserInfoElemLayout elemLayout = (UserInfoElemLayout) findView(R.id.lay_bank_belong);
            elemLayout.setVisibility(View.VISIBLE);
            elemLayout.setContenTextSize(16);
            elemLayout.setOnClickListener(this);
            
            UserInfoElemLayout elemLayoutAddress = (UserInfoElemLayout) findView(R.id.lay_bank_address);
            elemLayoutAddress.setVisibility(View.VISIBLE);
            elemLayoutAddress.setContenTextSize(16);
            elemLayoutAddress.setOnClickListener(this);
        }
        etxtName.setOnFocusChangeListener(this);
        
        //如果是银行卡账号
        if ("pay_bank".equals(accountType)) {
            tvAccount.setText(R.string.card_num);
            etxtAccount.setHint(R.string.please_input_card_num);
            etxtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
           
        } else {
            tvAccount.setText(R.string.account);
            findView(R.id.layout3).setVisibility(View.GONE);
            etxtAccount.setHint(R.string.please_input_alipay_account_num);
            etxtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            
        }
        // Editing prefills account, holder name and bank name from the bean; a new account
        // prefills only the holder name, from the logged-in user.
        if (accountBean != null) {
            etxtAccount.setText(accountBean.accountNum);
            etxtName.setText(accountBean.accountName);
            etxtBankName.setText(accountBean.bankName);
           
        }else{
        	etxtName.setText(DoctorApplication.getCurrentUser().name);
        }

        noteView.setVisibility(View.VISIBLE);
        noteView.setText(R.string.name_is_register_info_name);
    }

    
    /**
     * 加载银行所属字典
     */
    private void loadBankDictionary(){
    	// Runs BankAccountOpenAction on TaskRunner; nothing here waits for it, and bankBelongs
    	// remains null until the action's results are stored through the static setters.
    	BankAccountOpenAction action=new BankAccountOpenAction(this);
    	TaskRunner.getInstance().executeAsync(null, action,null);
    }
    
    @Override
    protected void initTitleBar(TitleBar titlebar) {
        // The title depends only on the type, so editing an existing account shows the same title
        // as adding one.
        if ("pay_bank".equals(accountType)) {
            titlebar.setCenterTitle(getString(R.string.add_bank_card));
        } else {
            titlebar.setCenterTitle(getString(R.string.add_alipay_account));
        }
        titlebar.setCenterTextColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new MentionCashAccountInfoFinishClickListener(this));
        titlebar.setRightButton(getString(R.string.complete), this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the title bar's right button and both bank rows; the rows only get
        // this listener in bank mode.
        switch (v.getId()) {
            case R.id.titlebar_right_btn:
                confirmSubmit();
                break;
            case R.id.lay_bank_belong:
            	showBelongDialog();
            	break;
            case R.id.lay_bank_address:
            	showAddressPicker();
            	break;
            default:
                break;
        }

    }
    
    /**
     * 显示银行所属选择框
     */
    private void showBelongDialog(){
    	showSelectDialog("belong_title",bankBelongs);
    }
    
    /**
     * 隐藏键盘并显示选择对话框
     */
	private void showSelectDialog(String id, String[] selectValues) {
		hideKeyboard();
		showSelectDialogWithLoading(id,selectValues,false);
	}
	
	/**
	 * 显示选择对话框
	 * configId
	 * selectValues
	 * hasLoadRetry true表示为二次加载状态，false表示一次加载状态
	 */
	private void showSelectDialogWithLoading(String configId, String[] selectValues,boolean hasLoadRetry){
		
		Logger.verbose("TAG", "showSelectDialog");
		// While the list dialog is showing, further taps are ignored.
		if(selectDialog==null||!selectDialog.isShowing()){
			// With no values yet, message 1000 carries configId and retryPicker calls back here
			// after 100 ms with hasLoadRetry true. The loading dialog is therefore shown only on
			// the first pass, and the loop repeats until bankBelongs is set.
			if(selectValues==null){
				if(!hasLoadRetry){
					DialogUtil.showLoading(this, getString(R.string.loading_data_please_wait));
				}
				Message msg=new Message();
				msg.what=1000;
				msg.obj=configId;
				handler.sendMessageDelayed(msg, 100L);
			}else{
				// Closes the loading dialog left over from any earlier waiting pass before the
				// list appears.
				DialogUtil.dismissLoading();
				if(configId.equals("belong_title")){
				}
				// The click listener receives configId and the same array that is displayed, so a
				// chosen index refers to these values.
				selectDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
				.setTitle(R.string.select_bank_belong).setItems(selectValues, new BelongTitleDialogClickListener(this, configId,selectValues)).create();
				
				selectDialog.show();
			}
		}
	}
    
    /** 显示地区的选择列表 */
    private void showAddressPicker() {
    	// The message is posted with obj left null, which is how retryPicker tells a region retry
    	// from a list retry. Each retry dismisses the loading dialog and this branch shows it
    	// again, so it stays up until regionMap arrives.
    	if(regionMap==null){
    		DialogUtil.showLoading(this, getString(R.string.loading_data_please_wait));
    		Message msg=new Message();
    		msg.what=1000;
    		handler.sendMessageDelayed(msg, 100L);
    	}else{
    		// An open picker is reused; otherwise a new one is built from the current regionMap.
    		if(regionPicker==null||!regionPicker.isShowing()){
        		regionPicker = new CascadePickerDialog(this);
        		regionPicker.setOnSelectedListener(this);
        		regionPicker.setData(regionMap);
        	}
        	// With no stored province the picker opens at its default. Otherwise it is restored
        	// from a comma-joined string in which an empty city or district becomes the text
        	// "null": province "A" with empty city and district gives "A,null,null".
        	if(StringUtils.isEmpty(province) && StringUtils.isEmpty(province) && StringUtils.isEmpty(province))
        		regionPicker.showDefault();
        	else
        		regionPicker.setValue(province + "," + (StringUtils.isEmpty(city)?null:city) + "," + (StringUtils.isEmpty(district)?null:district));
    	}
	}
    
    /**
     * 加载地址
     * @param id 加载标识
     */
	private void loadRegions(String id){
		// The id is passed both to PageOpenAction and as the extra argument to executeAsync.
		PageOpenAction regionLoadAction =new PageOpenAction( this, id);
    	TaskRunner.getInstance().executeAsync(null, regionLoadAction, null,id);
	}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.getId();
    }

    /**
     * Checks run in this order: name, then account, then region and bank (bank only). Only the first
     * failure shows a toast. Submission waits for the confirmation dialog.
     */
    private void confirmSubmit() {
        EditText etxtAccount = (EditText) findView(R.id.etxt_card_num);
        EditText etxtName = (EditText) findView(R.id.etxt_bank_username);
        if (etxtName.getText().length() < 1) {
            ToastUtil.showShortToast(this, R.string.text_base_info_complete_name_toast);
        } else if (etxtAccount.getText().length() < 1) {
            if ("pay_bank".equals(accountType)) {
                ToastUtil.showShortToast(this, R.string.card_num_empty_toast);
            } else {
                ToastUtil.showShortToast(this, R.string.account_num_empty_toast);
            }

        }else if ("pay_bank".equals(accountType) && StringUtils.isEmpty(bankAddress)) {
        	ToastUtil.showShortToast(this, R.string.card_address_empty_toast);
        } else if ("pay_bank".equals(accountType) && accountBean == null && StringUtils.isEmpty(bankBelongCode)) {
        	ToastUtil.showShortToast(this, R.string.select_bank_belong);
        } else {
            // Nothing is sent from here; the request is made from the confirm listener, and the
            // message names either the card number or the account label.
            DialogUtil.showConfirmDialog(this, null, getString(R.string.account_resure_toast, "pay_bank".equals(accountType)?getString(R.string.card_num):getString(R.string.account)), new ConfirmClickListener(this),
                    new DismissLoadingClickListener(this));
        }
    }
   
    
    /**
     * 绑定账号，修改账号
     */
    private void submitAccount(){
    	EditText etxtAccount = (EditText) findView(R.id.etxt_card_num);
        EditText etxtName = (EditText) findView(R.id.etxt_bank_username);
        String userId = DoctorApplication.getLoginUserId();
        // Bank accounts go through bindAccount with the bank code, province and city; every other
        // type goes through updateBindAccount. Both calls pass accountBean's id when editing and
        // null when adding.
        if("pay_bank".equals(accountType)){
        	DoctorApi.getInstance().bindAccount(this, submitListener, submitErrorListener, userId, etxtAccount.getText().toString(), etxtName.getText().toString(), accountBean != null ? accountBean.id : null, bankBelongCode,
        			province,city);
        }else{
        	DoctorApi.getInstance().updateBindAccount(this, submitListener, submitErrorListener, userId, etxtAccount.getText().toString(), etxtName.getText().toString(), accountBean != null ? accountBean.id : null);
        }
    }
    
    /**绑定账号监听器、编辑账号监听器*/
    private Response.Listener<BaseBean> submitListener = new AccountSaveResponseListener(this);

    /**
     * Field initializers bind these Volley listeners to this activity, and the same instances
     * serve every submission.
     */
    private Response.ErrorListener submitErrorListener = new AccountSaveErrorListener(this);

    
    /**字典数据监听器，获取银行信息*/
    private Response.Listener<DictionaryTypeResultBean> dictionaryListener = new DictionaryJobTitleListener(this);
    
    /**
     * 加载地址字典
     */
    private Response.Listener<RegionInfoResultBean> regionListener = new MentionCashAccountRegionListListener(this);
    /**
     * Shared error listener for region loading, exposed through getRegionErrorListener so the
     * loading action can pass it on.
     */
    private Response.ErrorListener regionErrorListener = new MentionCashAccountInfoErrorListener(this);
   
    /**
     * 加载字典
     * @param configTypes 字典类型
     * @param id 加载标识
     */
    private void loadDictionary(ArrayList<DictionaryTypeBean> configTypes,String id){
    	// Starts DictionarySaveTask on TaskRunner with the requested types; callers outside the
    	// class reach it through accessLoadDictionary.
    	DictionarySaveTask dictionaryLoadAction=new DictionarySaveTask(this, configTypes, id);
    	TaskRunner.getInstance().executeAsync(null, dictionaryLoadAction, null);
    }

    /**
     * 设置县级的详细地址
     */
	@Override
	public void onSelected(String item, String value1, String value2, String value3) {
		// 创建地址信息
		bankAddress =item;
		// bankAddress holds the full display text that confirmSubmit checks, and the three parts
		// are kept for submission and for restoring the picker.
		province = value1;
		city = value2;
		district = value3;
		
		UserInfoElemLayout elemLayoutAddress = (UserInfoElemLayout) findView(R.id.lay_bank_address);
		elemLayoutAddress.setEditText(item);
		
	}
	
	private void hideKeyboard(){
		// The keyboard is hidden only when a view has focus, because the window token comes from
		// that view.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	// 以下方法供监听器和加载任务访问界面数据
	/** Message 1000 again: the list (configId) or, without one, the regions may have arrived. */
	public static void retryPicker(MentionCashAccountInfoActivity activity, Object configId) {
		// A non-null id means the bank list is waiting, so the call re-enters with the current
		// bankBelongs and hasLoadRetry true to avoid a second loading dialog. A null id means
		// regions, so the loading dialog is closed and showAddressPicker decides again.
		if (configId != null) {
			activity.showSelectDialogWithLoading((String) configId, activity.bankBelongs, true);
		} else {
			DialogUtil.dismissLoading();
			activity.showAddressPicker();
		}
	}

	public static Response.Listener getDictionaryListener(MentionCashAccountInfoActivity activity) {
		return activity.dictionaryListener;
	}

	/**
	 * These setters store into private fields for outside callers and return the stored value
	 * unchanged.
	 */
	public static String setBankBelongCode(MentionCashAccountInfoActivity activity, String bankBelongCode) {
		activity.bankBelongCode = bankBelongCode;
		return bankBelongCode;
	}

	public static ArrayList setDictionaryTypes(MentionCashAccountInfoActivity activity, ArrayList dictionaryTypes) {
		activity.dictionaryTypes = dictionaryTypes;
		return dictionaryTypes;
	}

	public static LinkedHashMap setRegionMap(MentionCashAccountInfoActivity activity, LinkedHashMap regionMap) {
		activity.regionMap = regionMap;
		return regionMap;
	}

	public static void accessLoadDictionary(MentionCashAccountInfoActivity activity, ArrayList configTypes, String id) {
		activity.loadDictionary(configTypes, id);
	}

	public static String[] setBankBelongs(MentionCashAccountInfoActivity activity, String[] bankBelongs) {
		activity.bankBelongs = bankBelongs;
		return bankBelongs;
	}

	public static Response.ErrorListener getRegionErrorListener(MentionCashAccountInfoActivity activity) {
		return activity.regionErrorListener;
	}

	public static void accessLoadRegions(MentionCashAccountInfoActivity activity, String id) {
		activity.loadRegions(id);
	}

	public static Response.Listener getRegionListener(MentionCashAccountInfoActivity activity) {
		return activity.regionListener;
	}

	/**
	 * The only route into submitAccount from outside the class.
	 */
	public static void accessSubmitAccount(MentionCashAccountInfoActivity activity) {
		activity.submitAccount();
	}

	public static MentionCashAccountBean getAccountBean(MentionCashAccountInfoActivity activity) {
		return activity.accountBean;
	}

	public static String getAccountType(MentionCashAccountInfoActivity activity) {
		return activity.accountType;
	}

	public static ArrayList getDictionaryTypes(MentionCashAccountInfoActivity activity) {
		return activity.dictionaryTypes;
	}

	public static String[] getBankBelongs(MentionCashAccountInfoActivity activity) {
		return activity.bankBelongs;
	}

	public static LinkedHashMap getRegionMap(MentionCashAccountInfoActivity activity) {
		return activity.regionMap;
	}
	
}
