/*
 * Screen for adding a single service bag with only a name field and a price field. onCreate reads
 * the type extra and the login ids, starts the system-config request, then sets the layout and
 * binds the fields and save button. This class has no validation or request method for saving.
 * Instead, the static accessors expose the fields, ids, listeners and handler to the listener,
 * handler and task classes built with this activity.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.List;

import unnamed.AddSingleServiceBagHandler;
import unnamed.AddSingleServiceBagSubmitListener;
import unnamed.AddSingleServiceBagResultListener;
import unnamed.AddSingleServiceBagErrorListener;
import unnamed.AddSingleServiceBagConfigListener;
import unnamed.AddSingleServiceBagSaveTask;
import unnamed.AddSingleServiceBagCloseListener;
import unnamed.TaskRunner;
import unnamed.ConfigApi;

public class AddSingleServiceBagActivity extends BaseTitleActivity {
    private EditText nameEditText;
    private EditText priceEditText;

    /**
     * Stays 0 until setMaxPrice is called.
     */
    private float maxPrice;
    private String serviceBagType;
    private String userToken;
    private String organizationId;

    private Button saveButton;

    private final int requestCode = 1001;

    private final int msgInitData = 2001;
    private final int msgLoadConfig = 2002;

    private Handler handler = new AddSingleServiceBagHandler(AddSingleServiceBagActivity.this);

    private Response.Listener<StringResult> saveListener = new AddSingleServiceBagResultListener(AddSingleServiceBagActivity.this);

    /**
     * Receives failures of the config request started in requestConfig, and is also exposed
     * through getErrorListener.
     */
    private Response.ErrorListener errorListener = new AddSingleServiceBagErrorListener(AddSingleServiceBagActivity.this);

    // Accessors used by the handler and listener classes
    public static float setMaxPrice(AddSingleServiceBagActivity activity, float maxPrice) {
        activity.maxPrice = maxPrice;
        return maxPrice;
    }

    public static EditText getNameEditText(AddSingleServiceBagActivity activity) {
        return activity.nameEditText;
    }

    public static void applySystemConfig(AddSingleServiceBagActivity activity, List<SystemConfigResultBean.SystemConfigBean> list) {
        activity.handleSystemConfig(list);
    }

    public static EditText getPriceEditText(AddSingleServiceBagActivity activity) {
        return activity.priceEditText;
    }

    public static float getMaxPrice(AddSingleServiceBagActivity activity) {
        return activity.maxPrice;
    }

    public static Handler getHandler(AddSingleServiceBagActivity activity) {
        return activity.handler;
    }

    public static Response.Listener<StringResult> getSaveListener(AddSingleServiceBagActivity activity) {
        return activity.saveListener;
    }

    public static Response.ErrorListener getErrorListener(AddSingleServiceBagActivity activity) {
        return activity.errorListener;
    }

    public static String getUserToken(AddSingleServiceBagActivity activity) {
        return activity.userToken;
    }

    public static String getOrganizationId(AddSingleServiceBagActivity activity) {
        return activity.organizationId;
    }

    public static String getServiceBagType(AddSingleServiceBagActivity activity) {
        return activity.serviceBagType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras. A missing "type" gives null here, which is then returned
        // by getServiceBagType.
        serviceBagType = getIntent().getExtras().getString("type");
        userToken = DoctorApplication.getLoginUserId();
        // organizationId stays null when there is no current user or the user has no organization.
        if (DoctorApplication.getCurrentUser() != null && DoctorApplication.getCurrentUser().organization != null) {
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }

        // The config request is sent before setContentView, while the fields are still null. Any
        // code reached from its response that uses getNameEditText or getPriceEditText must run
        // after setChineseLocale has bound them.
        requestConfig();
        setContentView(R.layout.service_bag_add_single_activity_layout);
        setChineseLocale();
    }


    /**
     * Binds the two fields and the save button. There is no type-based layout switch here, so
     * serviceBagType matters only to code that reads it through getServiceBagType.
     */
    private void setChineseLocale() {
        nameEditText = (EditText) findViewById(R.id.service_bag_name_et);
        priceEditText = (EditText) findViewById(R.id.service_bag_price_ev);
        saveButton = (Button) findViewById(R.id.saveview);
        saveButton.setOnClickListener(new AddSingleServiceBagSubmitListener(AddSingleServiceBagActivity.this));
    }


    private void requestConfig() {
        // Config results go to a new AddSingleServiceBagConfigListener; failures go to
        // errorListener.
        ConfigApi.getInstance().getAllSystemConfigs(AddSingleServiceBagActivity.this, new AddSingleServiceBagConfigListener(AddSingleServiceBagActivity.this), errorListener);
    }

    private void handleSystemConfig(List<SystemConfigResultBean.SystemConfigBean> list) {
        // Runs an AddSingleServiceBagSaveTask on the list through TaskRunner.executeAsync with
        // null for the other arguments, and returns without waiting.
        TaskRunner.getInstance().executeAsync(null, new AddSingleServiceBagSaveTask(AddSingleServiceBagActivity.this, list), null);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.service_bag_add_title));
        // The back button's clicks go to AddSingleServiceBagCloseListener.
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new AddSingleServiceBagCloseListener(AddSingleServiceBagActivity.this));
    }
}
