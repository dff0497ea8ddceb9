/*
 * Edits the price of one service bag item. On creation it asks for system configs, which set
 * maxPrice, and posts a message that loads the item. Loaded item data is stored and shown through
 * static accessors that the handler and listener classes call. Submit first checks the typed price
 * against the loaded price and the configured maximum; an unchanged price closes the screen
 * instead of saving.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.SystemConfigResultBean.SystemConfigBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.ConfigApi;
import unnamed.QueryServiceBagCloseListener;
import unnamed.QueryServiceBagConfigListener;
import unnamed.QueryServiceBagErrorListener;
import unnamed.QueryServiceBagHandler;
import unnamed.QueryServiceBagItemListener;
import unnamed.QueryServiceBagSaveListener;
import unnamed.QueryServiceBagSubmitListener;
import unnamed.ServiceBagApi;
import unnamed.ServiceBagListTask;
import unnamed.TaskRunner;

public class QueryServiceBagActivity extends BaseTitleActivity {

    private ImageView iconView;
    private TextView titleText;
    private TextView summaryText;
    private TextView timeText;
    private EditText priceEdit;
    private Button saveButton;

    private String userId;
    private String orgId;
    // 类型
    private String type;
    // 套餐ID
    private String mdseId;
    // 最大价格
    private float maxPrice;
    // 当前价格
    private float currentPrice;

    /**
     * 服务项目
     **/
    private ServiceBagItem item = new ServiceBagItem();
    private final int requestCode = 1003;
    private final int loadCode = 2000;
    private final int showLoadingCode = 2001;
    private final int hideLoadingCode = 2002;
    private TitleBar titleBar;

    // Accessors used by the handler and listener classes
    public static float setMaxPrice(QueryServiceBagActivity activity, float maxPrice) {
        // Stores the cap read from system configs and returns it. A value of 0 or less means
        // validatePrice applies no upper limit.
        activity.maxPrice = maxPrice;
        return maxPrice;
    }

    public static void saveConfigs(QueryServiceBagActivity activity, List<SystemConfigBean> configs) {
        activity.loadConfigs(configs);
    }

    public static void loadServiceBags(QueryServiceBagActivity activity) {
        activity.loadItem();
    }

    public static ServiceBagItem setServiceBagItem(QueryServiceBagActivity activity, ServiceBagItem item) {
        activity.item = item;
        return item;
    }

    public static void refreshViews(QueryServiceBagActivity activity) {
        activity.fillItem();
    }

    public static Handler getHandler(QueryServiceBagActivity activity) {
        return activity.handler;
    }

    public static boolean checkInput(QueryServiceBagActivity activity) {
        return activity.validatePrice();
    }

    public static EditText getPriceEdit(QueryServiceBagActivity activity) {
        return activity.priceEdit;
    }

    public static Listener<StringResult> getSaveListener(QueryServiceBagActivity activity) {
        return activity.saveListener;
    }

    public static ErrorListener getErrorListener(QueryServiceBagActivity activity) {
        return activity.errorListener;
    }

    public static String getMdseId(QueryServiceBagActivity activity) {
        return activity.mdseId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_query_activity_layout);

        userId = DoctorApplication.getLoginUserId();
        if (DoctorApplication.getCurrentUser() != null && DoctorApplication.getCurrentUser().organization != null) {
            orgId = DoctorApplication.getCurrentUser().organization.id;
        }
        mdseId = getIntent().getExtras().getString("mdseId");
        // type must be non-null, because bindViews calls type.equals on it.
        type = getIntent().getExtras().getString("type");

        // The config request goes out before the views are bound; its listener stores maxPrice.
        requestConfigs();
        // 视图绑定
        bindViews();
        handler.sendEmptyMessage(loadCode);
    }

    // 请求详情
    private void loadItem() {
        // Asks the handler to show loading before the request; the request runs in "edit" mode and
        // answers to itemListener.
        handler.sendEmptyMessage(showLoadingCode);
        ServiceBagApi.getInstance().operateServiceBagItem(this, itemListener, errorListener, mdseId, "edit");
    }

    // 初始化界面
    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.multiple_left_imageview);
        titleText = (TextView) findViewById(R.id.multiple_textview);
        summaryText = (TextView) findViewById(R.id.multiple_summary_textview);
        timeText = (TextView) findViewById(R.id.service_bag_time);
        priceEdit = (EditText) findViewById(R.id.service_bag_price_ev);
        // Only "package" items show the service-period text.
        if (type.equals("package")) {
            timeText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
        }
        saveButton = (Button) findViewById(R.id.saveview);

        saveButton.setOnClickListener(new QueryServiceBagSubmitListener(this));
    }

    private void fillItem() {
        // Uses the title bar stored by initTitleBar, which must have run before this.
        titleBar.setCenterTitle(item.mdseName);
        int iconId = R.drawable.menu_package_icon;
        // mdseType must be non-null. Unmatched types keep the package icon.
        if (item.mdseType.equals("phone")) {
            iconId = R.drawable.menu_phone_icon;
        } else if (item.mdseType.equals("text")) {
            iconId = R.drawable.menu_text_icon;
        } else if (item.mdseType.equals("outer_service")) {
            iconId = R.drawable.menu_order_icon;
        }
        iconView.setImageResource(iconId);
        titleText.setText(item.mdseName);
        summaryText.setText(item.mdseDesc);
        priceEdit.setText(getString(R.string.service_bag_price, item.pricing));

        if (type.equals("package")) {
            // A validDuration of -1 shows the default period text instead of a number.
            if (item.validDuration == -1) {
                timeText.setText(getString(R.string.service_bag_time_default));
            } else {
                timeText.setText(getString(R.string.service_bag_time_num, item.validDuration));
            }
        }
        currentPrice = item.pricing;
    }

    /**
     * 校验价格
     */
    private boolean validatePrice() {
        // If the typed value equals the loaded price, for example 20 and "20", the screen closes
        // and nothing is saved.
        if (priceEdit.getText().toString().length() != 0
                && currentPrice == CommonUtils.parseFloatOr(priceEdit.getText().toString(), -1)) {
            finish();
            return false;
        }
        // Text that is empty, does not parse, or is zero or less falls to the format toast;
        // parseFloatOr returns -1 for "abc" and "0" gives 0. With maxPrice 100, "150" shows the
        // range toast and "50" returns true.
        if (priceEdit.getText().toString().length() != 0 && !(CommonUtils.parseFloatOr(priceEdit.getText().toString(), -1) <= 0)) {
            if (maxPrice > 0 && Float.parseFloat(priceEdit.getText().toString()) > maxPrice) {
                Toast.makeText(this, getString(R.string.service_bag_price_error_toast, maxPrice),
                        Toast.LENGTH_SHORT).show();
            } else if (Float.parseFloat(priceEdit.getText().toString()) < 0) {
                Toast.makeText(this, getString(R.string.service_bag_price_error_toast, maxPrice),
                        Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } else {
            Toast.makeText(this, getString(R.string.service_bag_price_form_error_toast),
                    Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void requestConfigs() {
        // Configs come back to QueryServiceBagConfigListener; failures share errorListener with
        // the item request.
        ConfigApi.getInstance().getAllSystemConfigs(this, new QueryServiceBagConfigListener(this), errorListener);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        // Kept so that fillItem can later set the item name as the title.
        this.titleBar = titleBar;
        titleBar.setCenterTitle(getString(R.string.service_bag_edit_title));
        titleBar.setLeftImageButton(R.drawable.transparent,
                R.drawable.title_back, 0,
                new QueryServiceBagCloseListener(this));
    }

    private void loadConfigs(List<SystemConfigBean> configs) {
        // ServiceBagListTask works through the configs off the UI thread; no callback is passed.
        TaskRunner.getInstance().executeAsync(null, new ServiceBagListTask(this, configs), null);
    }

    /**
     * 回调部分
     **/

    private Handler handler = new QueryServiceBagHandler(this);
    /**
     * All listeners are field initializers, so they exist before onCreate issues the requests that
     * use them.
     */
    private Listener<ServiceBagItemBean> itemListener = new QueryServiceBagItemListener(this);
    private Listener<StringResult> saveListener = new QueryServiceBagSaveListener(this);
    private ErrorListener errorListener = new QueryServiceBagErrorListener(this);
}
