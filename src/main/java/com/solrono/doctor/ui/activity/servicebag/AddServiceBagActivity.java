/*
 * Screen for creating a service bag from a record fetched by the id extra, with the form layout
 * chosen by the type extra. Listener, handler and task objects receive this activity and reach its
 * private state through the static accessors below. detailListener hands the fetched item to
 * fillFromItem, which fills the name and price, adds one count row per pack entry for "package"
 * items, and builds the duration choices. validateInput stores the checked name, price and pack
 * rows. submitService then copies those values, plus mdseType, mdseDesc and validMonths, into
 * addBean and posts it, so it only sends fresh input after validateInput has returned true.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagAddBean;
import com.solrono.doctor.bean.servicebag.ServiceBagTempDetialBean;
import com.solrono.doctor.bean.servicebag.ServiceBagTempItem;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.AddServiceBagHandler;
import unnamed.AddServiceBagErrorListener;
import unnamed.AddServiceBagSubmitListener;
import unnamed.AddServiceBagLoadErrorListener;
import unnamed.AddServiceBagChoiceListener;
import unnamed.AddServiceBagCloseListener;
import unnamed.AddServiceBagConfigListener;
import unnamed.AddServiceBagSaveTask;
import unnamed.AddServiceBagDetailListener;
import unnamed.AddServiceBagResultListener;
import unnamed.ServiceBagTypeItemView;
import unnamed.TaskRunner;
import unnamed.DialogUtil;
import unnamed.ConfigApi;
import unnamed.ServiceBagApi;

public class AddServiceBagActivity extends BaseTitleActivity {

    /**
     * Codes for messages on handler. msgLoadConfig and msgInitData are sent from onCreate.
     * showPickerDialog posts msgShowDialog while the duration labels are still null.
     */
    private final static int msgInitData = 2000;
    private final static int msgLoadConfig = 2001;
    private final static int msgShowDialog = 2002;

    private EditText nameEditText;
    private EditText priceEditText;
    private Button saveButton;

    /**
     * Replaced by the item's spList in fillFromItem for package items. validateInput reads the
     * count rows built from it, not this list.
     */
    private ArrayList<ServiceBagTempItem.ServiceBagPackSplist> packSplists = new ArrayList<>();
    /**
     * Rebuilt by validateInput with one entry per count row, holding its code and times. It is
     * sent as addBean.pack.
     */
    private ArrayList<ServiceBagAddBean.AddServiceBagPackBean> packBeans = new ArrayList<>();
    /**
     * One bean is reused for every submit; submitService overwrites all six fields it sets before
     * each request.
     */
    private ServiceBagAddBean addBean = new ServiceBagAddBean();

    /**
     * Upper price limit set through setMaxPrice. At the default of 0, or any value not above 0,
     * validateInput skips the limit check.
     */
    private float maxPrice;
    private String serviceBagId;
    private String serviceBagType;
    private Dialog dialog = null;
    private int selectedIndex = 0;
    /**
     * Sent as validDuration. It stays 12 unless setValidMonths changes it.
     */
    private int validMonths = 12;
    /**
     * Stays at -1 until a validateInput call succeeds.
     */
    private float pricing = -1;
    private String userToken;
    private String organizationId;
    private String mdseType;
    private String mdseName;
    private String mdseCode;
    private String mdseDesc;
    /**
     * Parallel to validDurationLabels. Both stay null until fillFromItem sees a non-empty duration
     * list, and null labels send showPickerDialog into its waiting branch.
     */
    private int validDurations[] = null;
    private String[] validDurationLabels = null;
    private LinearLayout numSettingLayout;
    private TextView settingsTitleView;
    private RelativeLayout timeSettingLayout;
    private final int requestCode = 1001;

    /**
     * Built in a field initializer with this activity, so it exists before onCreate sends the
     * first messages.
     */
    private Handler handler = new AddServiceBagHandler(AddServiceBagActivity.this);

    private Response.Listener<ServiceBagTempDetialBean> detailListener = new AddServiceBagDetailListener(AddServiceBagActivity.this);

    private Response.Listener<StringResult> saveListener = new AddServiceBagResultListener(AddServiceBagActivity.this);

    /**
     * Shared by the detail request and loadConfig. submitService builds its own
     * AddServiceBagLoadErrorListener for each request instead.
     */
    private Response.ErrorListener errorListener = new AddServiceBagErrorListener(AddServiceBagActivity.this);

    // Accessors used by the handler and listener classes
    public static float setMaxPrice(AddServiceBagActivity activity, float maxPrice) {
        activity.maxPrice = maxPrice;
        return maxPrice;
    }

    public static int setValidMonths(AddServiceBagActivity activity, int validMonths) {
        activity.validMonths = validMonths;
        return validMonths;
    }

    public static String setMdseType(AddServiceBagActivity activity, String mdseType) {
        activity.mdseType = mdseType;
        return mdseType;
    }

    public static void startRequestDetail(AddServiceBagActivity activity) {
        activity.requestDetail();
    }

    public static void showItem(AddServiceBagActivity activity, ServiceBagTempItem item) {
        activity.fillFromItem(item);
    }

    public static void applySystemConfig(AddServiceBagActivity activity, List<SystemConfigResultBean.SystemConfigBean> list) {
        activity.handleSystemConfig(list);
    }

    public static String setMdseDesc(AddServiceBagActivity activity, String mdseDesc) {
        activity.mdseDesc = mdseDesc;
        return mdseDesc;
    }

    public static void startLoadConfig(AddServiceBagActivity activity) {
        activity.loadConfig();
    }

    public static String setMdseCode(AddServiceBagActivity activity, String mdseCode) {
        activity.mdseCode = mdseCode;
        return mdseCode;
    }

    public static boolean checkInput(AddServiceBagActivity activity) {
        return activity.validateInput();
    }

    public static Handler getHandler(AddServiceBagActivity activity) {
        return activity.handler;
    }

    public static void startSubmit(AddServiceBagActivity activity) {
        activity.submitService();
    }

    /**
     * Returns the live list, so changes made through it affect what the next submit sends.
     */
    public static ArrayList<ServiceBagAddBean.AddServiceBagPackBean> getPackBeans(AddServiceBagActivity activity) {
        return activity.packBeans;
    }

    /**
     * Null until fillFromItem has read a non-empty duration list.
     */
    public static int[] getValidDurations(AddServiceBagActivity activity) {
        return activity.validDurations;
    }

    public static float getMaxPrice(AddServiceBagActivity activity) {
        return activity.maxPrice;
    }

    public static EditText getPriceEditText(AddServiceBagActivity activity) {
        return activity.priceEditText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_add_activity_layout);
        // Sent as the user id argument of addServiceBag.
        userToken = DoctorApplication.getLoginUserId();
        // organizationId stays null when there is no current user or the user has no organization.
        if (DoctorApplication.getCurrentUser() != null && DoctorApplication.getCurrentUser().organization != null) {
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }
        // Both extras are read without checks, so the launching intent must carry extras, and
        // "type" must be non-null because setChineseLocale calls equals on it.
        serviceBagId = getIntent().getExtras().getString("id");
        serviceBagType = getIntent().getExtras().getString("type");
        // Must run after serviceBagType is read, because the layout branch depends on it.
        setChineseLocale();
        // The two messages are queued in this order, so msgLoadConfig comes before msgInitData.
        handler.sendEmptyMessage(msgLoadConfig);
        handler.sendEmptyMessage(msgInitData);

    }

    /**
     * Binds the fields, save button and duration row. Only type "package" shows the duration row,
     * settings title and count rows; any other type hides them and locks the name field, leaving
     * only the price editable.
     */
    private void setChineseLocale() {
        saveButton = (Button) findViewById(R.id.saveview);
        saveButton.setOnClickListener(new AddServiceBagSubmitListener(AddServiceBagActivity.this));
        nameEditText = (EditText) findViewById(R.id.service_bag_name_et);
        priceEditText = (EditText) findViewById(R.id.service_bag_price_et);

        numSettingLayout = (LinearLayout) findViewById(R.id.service_bag_num_setting);
        settingsTitleView = (TextView) findViewById(R.id.service_bag_settings_title);
        timeSettingLayout = (RelativeLayout) findViewById(R.id.service_bag_set_time);
        timeSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showValidDurationPicker();
            }
        });
        if(serviceBagType.equals("package")) {

            timeSettingLayout.setVisibility(View.VISIBLE);
            settingsTitleView.setVisibility(View.VISIBLE);
            numSettingLayout.setVisibility(View.VISIBLE);
        }
        else {
            timeSettingLayout.setVisibility(View.GONE);
            numSettingLayout.setVisibility(View.GONE);
            settingsTitleView.setVisibility(View.GONE);
            nameEditText.setEnabled(false);
        }
    }

    private void fillFromItem(ServiceBagTempItem item) {
        nameEditText.setText(item.mdseName);
        // The price text uses the service_bag_price format string with item.pricing, not the raw
        // float.
        priceEditText.setText(getString(R.string.service_bag_price, item.pricing));

        // This branches on the fetched item's mdseType, while the visibility of numSettingLayout
        // was set from the intent type. Rows are appended to whatever the layout already holds.
        if (item.mdseType.equals("package")) {
            packSplists = item.spList;
            for (int i = 0; i < packSplists.size(); i++) {
                ServiceBagTypeItemView itemView = new ServiceBagTypeItemView(AddServiceBagActivity.this, packSplists.get(i).code, packSplists.get(i).name, packSplists.get(i).times, true);
                numSettingLayout.addView(itemView);
            }
        }
        // An empty list leaves both arrays as they were. Example: a list [6, 12] gives
        // validDurations {6, 12} and two labels, each formatted from service_bag_month with its
        // value.
        if (item.validDurationList.size() > 0) {
            validDurations = new int[item.validDurationList.size()];
            validDurationLabels = new String[item.validDurationList.size()];
            for (int i = 0; i < item.validDurationList.size(); i++) {
                validDurations[i] = item.validDurationList.get(i);
                validDurationLabels[i] = AddServiceBagActivity.this.getString(R.string.service_bag_month, item.validDurationList.get(i));
            }
        }
    }

    /**
     * Fetches the record by serviceBagId. The result goes to detailListener and failures go to
     * errorListener.
     */
    private void requestDetail() {
        ServiceBagApi.getInstance().queryServiceBagTempDetail(AddServiceBagActivity.this, detailListener, errorListener, serviceBagId);
    }

    private void submitService() {
        addBean.mdseType = mdseType;
        addBean.mdseName = mdseName;
        addBean.pricing = pricing;
        addBean.validDuration = validMonths;
        addBean.mdseDesc = mdseDesc;
        addBean.pack = packBeans;
        // Each submit gets a new error listener, while results go to the shared saveListener.
        ServiceBagApi.getInstance().addServiceBag(AddServiceBagActivity.this, saveListener, new AddServiceBagLoadErrorListener(AddServiceBagActivity.this), userToken, organizationId, addBean);
    }


    /**
     * The "service_time" type selects the duration title in showPickerDialog and is passed on to
     * the choice listener.
     */
    private void showValidDurationPicker() {
        showPicker("service_time", validDurationLabels);
    }

    private void showPicker(String type, String[] labels) {
        // The keyboard is hidden first so the list dialog is not covered by the soft input.
        hideKeyboard();
        showPickerDialog(type, labels, false);
    }

    /**
     * Does nothing while a dialog from an earlier call is still showing. With null labels it shows
     * a progress dialog (unless passive) and posts msgShowDialog after 100 ms. Otherwise it
     * dismisses the progress dialog and shows a list whose taps go to AddServiceBagChoiceListener
     * with the type and labels.
     */
    private void showPickerDialog(String type, String[] labels, boolean passive) {
        if (dialog == null || !dialog.isShowing()) {
            if (labels == null) {
                if (!passive) {
                    DialogUtil.showProgress(AddServiceBagActivity.this, getString(R.string.loading_data_please_wait));
                }
                handler.sendEmptyMessageDelayed(msgShowDialog, 100);
            } else {
                DialogUtil.dismissProgress();
                // Any type other than "service_time" gets the base_info_credentials_type_hint
                // title.
                int titleId = type.equals("service_time") ? R.string.zoon_select_service_time : R.string.base_info_credentials_type_hint;
                dialog = new AlertDialog.Builder(AddServiceBagActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(titleId).setItems(labels, new AddServiceBagChoiceListener(AddServiceBagActivity.this, type, labels))
                        .create();
                dialog.show();
            }
        }
    }


    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.service_bag_add_title));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new AddServiceBagCloseListener(AddServiceBagActivity.this));

    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. On success
     * mdseName and pricing are stored for submitService. Non-numeric price text shows the format
     * error toast.
     */
    private boolean validateInput() {
        boolean right = false;
        if (nameEditText.getText().toString().length() == 0) {
            Toast.makeText(AddServiceBagActivity.this, getString(R.string.service_bag_name_empty_toast), Toast.LENGTH_SHORT).show();
        } else if (priceEditText.getText().toString().length() == 0 || CommonUtils.parseFloatOr(priceEditText.getText().toString(), -1) < 0) {
            Toast.makeText(AddServiceBagActivity.this, getString(R.string.service_bag_price_form_error_toast), Toast.LENGTH_SHORT).show();
        } else if (maxPrice > 0 && Float.parseFloat(priceEditText.getText().toString()) > maxPrice) {
            Toast.makeText(AddServiceBagActivity.this, getString(R.string.service_bag_price_error_toast, maxPrice), Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(priceEditText.getText().toString()) < 0) {
            Toast.makeText(AddServiceBagActivity.this, getString(R.string.service_bag_price_error_toast, maxPrice), Toast.LENGTH_SHORT).show();
        } else {
            // Cleared first so repeated validations do not pile up entries. A row that fails
            // returns false and leaves the list only partly rebuilt.
            packBeans.clear();
            for (int i = 0; i < numSettingLayout.getChildCount(); i++) {
                // Every child of numSettingLayout is treated as a ServiceBagTypeItemView. An empty
                // count shows the empty-count toast.
                if(((ServiceBagTypeItemView)(numSettingLayout.getChildAt(i))).getTime().length()==0) {
                    Toast.makeText(AddServiceBagActivity.this, getString(R.string.service_bag_num_empty_toast), Toast.LENGTH_SHORT).show();
                    return right;
                }
                else {
                    // A count of "0" is rejected. A count of "3" becomes a pack with that row's
                    // type code and times 3.
                    if(Integer.parseInt(((ServiceBagTypeItemView)(numSettingLayout.getChildAt(i))).getTime())==0) {
                        Toast.makeText(AddServiceBagActivity.this, getString(R.string.service_bag_time_error_toast), Toast.LENGTH_SHORT).show();
                        return right;
                    }
                    else {
                        ServiceBagAddBean.AddServiceBagPackBean pack = new ServiceBagAddBean.AddServiceBagPackBean();
                        pack.code = ((ServiceBagTypeItemView)(numSettingLayout.getChildAt(i))).getType();
                        pack.times = Integer.parseInt(((ServiceBagTypeItemView)(numSettingLayout.getChildAt(i))).getTime());
                        packBeans.add(pack);
                    }
                }
            }
            // validateInput is the only place in this class that sets mdseName and pricing.
            mdseName = nameEditText.getText().toString();
            pricing = Float.parseFloat(priceEditText.getText().toString());
            right = true;
        }

        return right;
    }

    private void loadConfig() {
        // Config results go to a new AddServiceBagConfigListener; failures go to the shared
        // errorListener.
        ConfigApi.getInstance().getAllSystemConfigs(AddServiceBagActivity.this, new AddServiceBagConfigListener(AddServiceBagActivity.this), errorListener);
    }

    private void handleSystemConfig(List<SystemConfigResultBean.SystemConfigBean> list) {
        // The list goes to an AddServiceBagSaveTask run through TaskRunner.executeAsync with null
        // for the other two arguments. This method returns without waiting for the task.
        TaskRunner.getInstance().executeAsync(null, new AddServiceBagSaveTask(AddServiceBagActivity.this, list), null);
    }

    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when the input method is active and some view has focus, and uses that view's
        // window token to hide the keyboard.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


}
