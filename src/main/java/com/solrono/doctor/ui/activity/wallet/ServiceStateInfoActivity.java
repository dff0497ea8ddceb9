/*
 * Shows the detail of one turnover record that came from a service order. onCreate takes the
 * record from the launching intent and uses its sourceId to fetch the order, and the views are
 * filled only after the reply. Replies go to ServiceStateResponseListener or
 * ServiceStateErrorListener. The static bridges let such classes store the order with
 * setOrderDetail and then call bindViews, in that order, since binding shows nothing while
 * orderDetail is null. The package list, shown by ServicePackageAdapter, and the turnover type are
 * read back through the same bridges.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.DoctorServiceBean;
import com.solrono.doctor.bean.PackageDetail;
import com.solrono.doctor.bean.wallet.OrderDetailInfo;
import com.solrono.doctor.bean.wallet.ServiceOrderBean;
import com.solrono.doctor.bean.wallet.TurnoverRecordBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.PayPasswordNavigator;
import unnamed.ServiceStateBackListener;
import unnamed.ServiceStateErrorListener;
import unnamed.ServiceStateResponseListener;
import unnamed.ServicePackageAdapter;
import unnamed.StringUtils;

public class ServiceStateInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * One of three package kinds, chosen in setChineseLocale from the order's package list and
     * advisory type.
     */
    private String serviceType = null;

    private OrderDetailInfo orderDetail = null;

    private TurnoverRecordBean turnoverRecord = null;

    /**
     * Title bar kept from initTitleBar so the title can be set once the order kind is known.
     */
    private TitleBar titleBar6;

    /**
     * Holds the order's spList after binding and is read through getPackageList; it becomes null
     * when the order has no spList.
     */
    private ArrayList<PackageDetail> packageList = new ArrayList<PackageDetail>();

    private String sourceId = null;

    private String turnoverType = null;

    private Listener<ServiceOrderBean> orderListener = new ServiceStateResponseListener(this);

    private ErrorListener errorListener = new ServiceStateErrorListener(this);

    private BaseAdapter packageAdapter = new ServicePackageAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry a TurnoverRecordBean under service_package_info; without it the
        // sourceId read below throws a NullPointerException.
        turnoverRecord = (TurnoverRecordBean) getIntent().getSerializableExtra("service_package_info");
        turnoverType = getIntent().getStringExtra("show_turnover_type");
        sourceId = turnoverRecord.sourceId;
        setContentView(R.layout.layout_service_state_info);
        findView(R.id.top_layout).setVisibility(View.GONE);
        // Starts the order request before super.onCreate; nothing is shown until the reply
        // arrives.
        requestOrderDetail();
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the detail views from orderDetail and turnoverRecord, and does nothing unless the
     * order and its merchandise are present. A null or empty spList with advisoryType phone gives
     * single, a null or empty one otherwise gives circle, and a non-empty one gives complex. An
     * order with 3 package entries is complex and shows the package list. With validDuration -1 it
     * also shows the no-limit text in place of the expiry date.
     */
    private void setChineseLocale() {
        ImageView serviceIcon = (ImageView) findView(R.id.imageview1);
        TextView txt_description = (TextView) findView(R.id.txt_description);
        TextView txt_price = (TextView) findView(R.id.txt_price);
        TextView txt_date = (TextView) findView(R.id.txt_date);
        TextView txt_status = (TextView) findView(R.id.txt_status);
        TextView txt_base_price = (TextView) findView(R.id.txt_base_price);
        TextView txt_order_num = (TextView) findView(R.id.txt_order_num);
        TextView txt_pay_money = (TextView) findView(R.id.txt_pay_money);
        TextView txt_pay_time = (TextView) findView(R.id.txt_pay_time);
        TextView txt_arrival_money = (TextView) findView(R.id.txt_arrival_money);
        TextView txt_arrival_time = (TextView) findView(R.id.txt_arrival_time);
        TextView txt_pay_person = (TextView) findView(R.id.txt_pay_person);
        ViewStub viewStub = (ViewStub) findView(R.id.layout_service_detail_info);
        if (orderDetail != null && orderDetail.merchandise != null) {
            packageList = orderDetail.merchandise.spList;
            if (packageList == null || packageList.size() == 0) {
                if ("phone".equals(orderDetail.merchandise.advisoryType)) {
                    serviceType = "single_servcie_package";
                } else {
                    serviceType = "circle_servcie_package";
                }
            } else {
                serviceType = "complex_servcie_package";
            }
            Logger.verbose("TAG", "mServiceType=" + serviceType);
            serviceIcon.setImageResource(DoctorServiceBean.getServiceBigPicture(orderDetail.merchandise.advisoryType));
            txt_description.setText(orderDetail.merchandise.serviceName);
            txt_status.setText(TurnoverRecordBean.getStateLabel(turnoverType));
            txt_price.setText(getString(R.string.money_unit_format, turnoverRecord.changesAmount));

            // Falls back to -- when the payer or the payer's name is missing.
            if (orderDetail.user == null || orderDetail.user.name == null) {
                txt_pay_person.setText(getString(R.string.payment_person_name_format, "--"));
            } else {
                txt_pay_person.setText(getString(R.string.payment_person_name_format, orderDetail.user.name));
            }

            txt_base_price.setText(getString(R.string.base_price_format, orderDetail.merchandise.basePrice));
            txt_order_num.setText(getString(R.string.order_number_formant, orderDetail.orderNo));
            txt_pay_money.setText(getString(R.string.pay_money_format, orderDetail.totalAmount));
            txt_pay_time.setText(getString(R.string.pay_time_format,
                    StringUtils.formatDate(orderDetail.paySuccessDatetime, "yyyy-MM-dd HH:mm")));
            txt_arrival_money.setText(getString(R.string.arrival_money_format, turnoverRecord.changesAmount));
            txt_arrival_time.setText(getString(R.string.arrival_time_format,
                    StringUtils.formatDate(turnoverRecord.updateDatetime, "yyyy-MM-dd HH:mm")));
            txt_date.setText(getString(R.string.effective_time_format,
                    StringUtils.formatDate(orderDetail.expirationDate, "yyyy-MM-dd HH:mm")));

            if ("complex_servcie_package".equals(serviceType)) {
                // Making the stub visible inflates it, which is why listview1 is looked up only
                // afterwards.
                viewStub.setVisibility(View.VISIBLE);
                ListView listview = (ListView) findView(R.id.listview1);
                listview.setAdapter(packageAdapter);
                if (orderDetail.merchandise.validDuration == -1) {
                    txt_date.setText(getString(R.string.no_uplimt_period));
                }
                titleBar6.setCenterTitle(getString(R.string.service_detial_title_complex_servcie_package));
            } else {
                if ("single_servcie_package".equals(serviceType)) {
                    // For a single package the date line shows the minutes of the first advisory
                    // entry instead, so advisoryList needs at least one entry here.
                    txt_date.setText(getString(R.string.duration_minute_per,
                            orderDetail.advisoryList.get(0).continueMinit));
                    titleBar6.setCenterTitle(getString(R.string.service_detial_title_single_servcie_package));
                } else {
                    titleBar6.setCenterTitle(getString(R.string.service_detial_title_circle_servcie_package));
                }
            }

            // Type 2 colours status and amount green and keeps the arrival rows; any other type
            // hides the arrival money and time.
            if ("2".equals(turnoverType)) {
                txt_status.setTextColor(getResources().getColor(R.color.text_default_color_green));
                txt_price.setTextColor(getResources().getColor(R.color.text_default_color_green));
            } else {
                txt_arrival_money.setVisibility(View.GONE);
                txt_arrival_time.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        // Kept for setChineseLocale, which sets the real title once the order kind is known; until
        // then the title is empty.
        titleBar6 = titleBar;
        titleBar.setCenterTitle("");
        titleBar.setCenterTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,
                new ServiceStateBackListener(this));
        titleBar.setRightImageButton(R.drawable.white_question_mark, R.drawable.transparent, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_right_imagebutton: {
                PayPasswordNavigator.openHelp(this);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog and requests the order by sourceId.
     */
    private void requestOrderDetail() {
        DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
        DoctorApi.getInstance().getServiceOrder(this, orderListener, errorListener, sourceId);
    }

    /**
     * Static bridges let the separate listener and adapter classes reach private members of this
     * activity.
     */
    public static void setOrderDetail(ServiceStateInfoActivity activity, OrderDetailInfo orderDetail) {
        activity.orderDetail = orderDetail;
    }

    public static void bindViews(ServiceStateInfoActivity activity) {
        activity.setChineseLocale();
    }

    public static ArrayList<PackageDetail> getPackageList(ServiceStateInfoActivity activity) {
        return activity.packageList;
    }

    public static String getTurnoverType(ServiceStateInfoActivity activity) {
        return activity.turnoverType;
    }

    public static OrderDetailInfo getOrderDetail(ServiceStateInfoActivity activity) {
        return activity.orderDetail;
    }
}
