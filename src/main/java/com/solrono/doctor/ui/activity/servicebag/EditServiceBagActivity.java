/*
 * Screen for viewing, repricing or deleting an existing service bag, fetched by the id extra. The
 * type extra picks one of two layouts. For "package", every field is locked and only the top
 * delete view shows. Any other type allows price edits and shows the bottom delete and save
 * buttons. onCreate queues two handler messages and asks for system config directly. The fetched
 * item reaches fillFromItem through detailListener. submitUpdate sends mdseName and pricing as
 * last stored by fillFromItem or by a successful validateInput.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.EditServiceBagHandler;
import unnamed.EditServiceBagResultListener;
import unnamed.EditServiceBagErrorListener;
import unnamed.ServiceBagDeleteListener;
import unnamed.ServiceBagRemoveListener;
import unnamed.ServiceBagSaveListener;
import unnamed.ServiceBagCloseListener;
import unnamed.ServiceBagConfigListener;
import unnamed.ServiceBagCacheHook;
import unnamed.ServiceBagAddResponseListener;
import unnamed.ServiceBagEditResponseListener;
import unnamed.ServiceBagTypeItemView;
import unnamed.TaskRunner;
import unnamed.ConfigApi;
import unnamed.ServiceBagApi;

/**
 * 编辑医护包
 */
public class EditServiceBagActivity extends BaseTitleActivity {

    /**
     * msgInitData and msgLoadDetail are sent from onCreate.
     */
    private final static int msgLoadDetail = 2000;
    private final static int msgInitData = 2001;
    private final static int msgLoadConfig = 2002;

    private EditText nameEditText;
    private EditText priceEditText;

    /**
     * Set through setMaxPrice. At 0, or any value not above 0, validateInput skips the limit
     * check.
     */
    private float maxPrice;
    private String serviceBagId;
    private String serviceBagType;
    private String userToken;

    /**
     * Filled from the fetched item. validateInput overwrites pricing and mdseName, and validMonths
     * is only displayed, never sent.
     */
    private float pricing;
    private int validMonths;
    private String organizationId;
    private String mdseName;

    private final int requestCode = 1003;

    private LinearLayout numSettingLayout;
    private TextView settingsTitleView;
    private RelativeLayout timeSettingLayout;
    private Button deleteButton;
    private Button saveButton;
    private TextView timeTextView;
    private Button deleteBottomButton;

    private Handler handler = new EditServiceBagHandler(EditServiceBagActivity.this);


    /**
     * Receives the result of the "edit" operation request made by requestDetail.
     */
    private Response.Listener<ServiceBagItemBean> detailListener = new ServiceBagAddResponseListener(EditServiceBagActivity.this);

    private Response.Listener<StringResult> saveListener = new ServiceBagEditResponseListener(EditServiceBagActivity.this);


    private Response.Listener<StringResult> updateListener = new EditServiceBagResultListener(EditServiceBagActivity.this);

    /**
     * Shared by the detail, update, delete and config requests.
     */
    private Response.ErrorListener errorListener = new EditServiceBagErrorListener(EditServiceBagActivity.this);

    // Accessors used by the handler and listener classes
    public static float setMaxPrice(EditServiceBagActivity activity, float maxPrice) {
        activity.maxPrice = maxPrice;
        return maxPrice;
    }

    public static void startRequestDetail(EditServiceBagActivity activity) {
        activity.requestDetail();
    }

    public static void showItem(EditServiceBagActivity activity, ServiceBagItem item) {
        activity.fillFromItem(item);
    }

    public static void applySystemConfig(EditServiceBagActivity activity, List<SystemConfigResultBean.SystemConfigBean> list) {
        activity.handleSystemConfig(list);
    }

    public static Handler getHandler(EditServiceBagActivity activity) {
        return activity.handler;
    }

    public static void startDelete(EditServiceBagActivity activity) {
        activity.deleteServiceBag();
    }

    public static boolean checkInput(EditServiceBagActivity activity) {
        return activity.validateInput();
    }

    public static void startUpdate(EditServiceBagActivity activity) {
        activity.submitUpdate();
    }

    public static float getMaxPrice(EditServiceBagActivity activity) {
        return activity.maxPrice;
    }

    public static EditText getPriceEditText(EditServiceBagActivity activity) {
        return activity.priceEditText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_edit_activity_layout);
        userToken = DoctorApplication.getLoginUserId();
        if (DoctorApplication.getCurrentUser() != null && DoctorApplication.getCurrentUser().organization != null) {
            // organizationId stays null when there is no current user or the user has no
            // organization.
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }
        // The intent must carry extras, and "type" must be non-null because setChineseLocale and
        // fillFromItem call equals on it.
        serviceBagId = getIntent().getExtras().getString("id");
        serviceBagType = getIntent().getExtras().getString("type");
        // Must follow reading serviceBagType, because the layout branch depends on it.
        setChineseLocale();
        // msgInitData is queued before msgLoadDetail. Config is requested by a direct loadConfig
        // call rather than through msgLoadConfig.
        handler.sendEmptyMessage(msgInitData);
        handler.sendEmptyMessage(msgLoadDetail);
        loadConfig();
    }

    /**
     * Binds all buttons and fields and their listeners, then picks the layout from serviceBagType.
     * The name field is locked in both branches.
     */
    private void setChineseLocale() {
        deleteButton = (Button) findViewById(R.id.deleteview);
        deleteButton.setOnClickListener(new ServiceBagDeleteListener(EditServiceBagActivity.this));
        deleteBottomButton = (Button) findViewById(R.id.deletebtn);
        saveButton = (Button) findViewById(R.id.savebtn);
        deleteBottomButton.setOnClickListener(new ServiceBagRemoveListener(EditServiceBagActivity.this));
        saveButton.setOnClickListener(new ServiceBagSaveListener(EditServiceBagActivity.this));

        nameEditText = (EditText) findViewById(R.id.service_bag_name_et);
        priceEditText = (EditText) findViewById(R.id.service_bag_price_et);

        timeSettingLayout = (RelativeLayout) findViewById(R.id.service_bag_set_time);
        settingsTitleView = (TextView) findViewById(R.id.service_bag_settings_title);
        numSettingLayout = (LinearLayout) findViewById(R.id.service_bag_num_setting);
        timeTextView = (TextView) findViewById(R.id.service_bag_time_tv);

        // For package bags nothing is editable, and deleteview is the only action shown.
        if(serviceBagType.equals("package")) {
            timeSettingLayout.setVisibility(View.VISIBLE);
            settingsTitleView.setVisibility(View.VISIBLE);
            numSettingLayout.setVisibility(View.VISIBLE);
            nameEditText.setEnabled(false);
            priceEditText.setEnabled(false);
            deleteButton.setVisibility(View.VISIBLE);
            deleteBottomButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }
        else {
            // For other types only the price can be changed, using the bottom delete and save
            // buttons.
            timeSettingLayout.setVisibility(View.GONE);
            settingsTitleView.setVisibility(View.GONE);
            numSettingLayout.setVisibility(View.GONE);
            nameEditText.setEnabled(false);
            priceEditText.setEnabled(true);
            deleteButton.setVisibility(View.GONE);
            deleteBottomButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores name, price and duration before showing them, so submitUpdate has values even without
     * a validateInput call. Example: a validDuration of 6 is shown through service_bag_month
     * formatted with 6.
     */
    private void fillFromItem(ServiceBagItem item) {
        mdseName = item.mdseName;
        pricing = item.pricing;
        validMonths = item.validDuration;

        nameEditText.setText(mdseName);
        priceEditText.setText(getString(R.string.service_bag_price, pricing));
        timeTextView.setText(getString(R.string.service_bag_month, validMonths));
        // Unlike the add screen, rows are built from the intent type, not the item's mdseType.
        // They are appended to the layout's existing children, with the flag set to false.
        if (serviceBagType.equals("package")) {
            for (int i = 0; i < item.spList.size(); i++) {
                ServiceBagTypeItemView itemView = new ServiceBagTypeItemView(EditServiceBagActivity.this, item.spList.get(i).code, item.spList.get(i).name, item.spList.get(i).times, false);
                numSettingLayout.addView(itemView);
            }
        }
    }

    private void requestDetail() {
        // Fetches by serviceBagId with the "edit" operation string.
        ServiceBagApi.getInstance().operateServiceBagItem(EditServiceBagActivity.this, detailListener, errorListener, serviceBagId, "edit");
    }

    private void submitUpdate() {
        // Sends the stored name and price with null for the last three arguments. validMonths and
        // the count rows are not sent.
        ServiceBagApi.getInstance().updateServiceBagMdseDetails(EditServiceBagActivity.this, updateListener, errorListener, userToken, organizationId, serviceBagId, mdseName, pricing, null, null, null);
    }

    private void deleteServiceBag() {

        // updateListener handles both update and delete results. The user id is read here instead
        // of from userToken, though both come from DoctorApplication.getLoginUserId().
        ServiceBagApi.getInstance().removeServiceBagMdse(EditServiceBagActivity.this, updateListener, errorListener, serviceBagId, DoctorApplication.getLoginUserId());
    }

    /**
     * Same price rules as the add screen, without count rows. On success mdseName and pricing are
     * stored for submitUpdate. Non-numeric price text shows the format error toast.
     */
    private boolean validateInput() {
        boolean right = false;
        if (nameEditText.getText().toString().length() == 0) {
            Toast.makeText(EditServiceBagActivity.this, getString(R.string.service_bag_name_empty_toast), Toast.LENGTH_SHORT).show();
        } else if (priceEditText.getText().toString().length() == 0 || CommonUtils.parseFloatOr(priceEditText.getText().toString(), -1) < 0) {
            Toast.makeText(EditServiceBagActivity.this, getString(R.string.service_bag_price_form_error_toast), Toast.LENGTH_SHORT).show();
        } else if (maxPrice > 0 && Float.parseFloat(priceEditText.getText().toString()) > maxPrice) {
            Toast.makeText(EditServiceBagActivity.this, getString(R.string.service_bag_price_error_toast, maxPrice), Toast.LENGTH_SHORT).show();
        } else if (Float.parseFloat(priceEditText.getText().toString()) < 0) {
            Toast.makeText(EditServiceBagActivity.this, getString(R.string.service_bag_price_error_toast, maxPrice), Toast.LENGTH_SHORT).show();
        } else {
            // On success the field text replaces the values fillFromItem stored.
            mdseName = nameEditText.getText().toString();
            pricing = Float.parseFloat(priceEditText.getText().toString());
            right = true;
        }

        return right;
    }


    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.service_bag_edit_title));
        // The back button's clicks go to ServiceBagCloseListener.
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new ServiceBagCloseListener(EditServiceBagActivity.this));
    }

    private void loadConfig() {
        // Config results go to a new ServiceBagConfigListener; failures go to errorListener.
        ConfigApi.getInstance().getAllSystemConfigs(EditServiceBagActivity.this, new ServiceBagConfigListener(EditServiceBagActivity.this), errorListener);
    }

    private void handleSystemConfig(List<SystemConfigResultBean.SystemConfigBean> list) {
        // Runs a ServiceBagCacheHook on the list through TaskRunner.executeAsync with null for the
        // other arguments, and returns without waiting.
        TaskRunner.getInstance().executeAsync(null, new ServiceBagCacheHook(EditServiceBagActivity.this, list), null);
    }



}
