/*
 * Screen for changing the price of a single service bag identified by the mdseId extra, with the
 * name locked and the price editable. Handler and listener code builds on this activity. It
 * replaces serviceBagItem through setServiceBagItem and then calls showItem, which copies the item
 * into the fields. submitUpdate is the only request method here: it fetches the item with the
 * "edit" operation, and the startRequestDetail accessor calls it. Two text views carry the action
 * listeners, and their targets reach mdseId, userToken, the fields and the listeners through the
 * accessors.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.SingleServiceBagHandler;
import unnamed.SingleServiceBagSaveListener;
import unnamed.SingleServiceBagSubmitListener;
import unnamed.SingleServiceBagCloseListener;
import unnamed.SingleServiceBagAddResponseListener;
import unnamed.SingleServiceBagEditResponseListener;
import unnamed.SingleServiceBagErrorListener;
import unnamed.ServiceBagApi;

public class EditSingleServiceBagActivity extends BaseTitleActivity {

    /**
     * Starts as an empty item, so fillFromItem never reads a null reference before a fetched item
     * replaces it.
     */
    private ServiceBagItem serviceBagItem = new ServiceBagItem();
    private EditText nameEditText;
    private EditText priceEditText;

    private String userToken;

    /**
     * Read from the intent in onCreate, then used by submitUpdate and returned by getMdseId.
     */
    private String mdseId;
    private TextView secondActionView;
    private TextView firstActionView;

    private final int requestCode = 1004;

    /**
     * msgInitData and msgLoadDetail are sent from onCreate.
     */
    private final int msgLoadDetail = 2000;
    private final int msgInitData = 2001;
    private final int msgLoadConfig = 2002;

    private Handler handler = new SingleServiceBagHandler(EditSingleServiceBagActivity.this);

    /**
     * Receives the item fetched by submitUpdate.
     */
    private Response.Listener<ServiceBagItemBean> detailListener = new SingleServiceBagAddResponseListener(EditSingleServiceBagActivity.this);

    /**
     * Not passed to any request in this class; it is handed out through getSaveListener.
     */
    private Response.Listener<StringResult> saveListener = new SingleServiceBagEditResponseListener(EditSingleServiceBagActivity.this);

    private Response.ErrorListener errorListener = new SingleServiceBagErrorListener(EditSingleServiceBagActivity.this);

    // Accessors used by the handler and listener classes
    public static ServiceBagItem setServiceBagItem(EditSingleServiceBagActivity activity, ServiceBagItem serviceBagItem) {
        activity.serviceBagItem = serviceBagItem;
        return serviceBagItem;
    }

    public static void startRequestDetail(EditSingleServiceBagActivity activity) {
        // Calls submitUpdate, which fetches the item by mdseId.
        activity.submitUpdate();
    }

    public static Handler getHandler(EditSingleServiceBagActivity activity) {
        return activity.handler;
    }

    public static Response.Listener<StringResult> getSaveListener(EditSingleServiceBagActivity activity) {
        return activity.saveListener;
    }

    public static Response.ErrorListener getErrorListener(EditSingleServiceBagActivity activity) {
        return activity.errorListener;
    }

    public static String getMdseId(EditSingleServiceBagActivity activity) {
        return activity.mdseId;
    }

    public static String getUserToken(EditSingleServiceBagActivity activity) {
        return activity.userToken;
    }

    public static EditText getNameEditText(EditSingleServiceBagActivity activity) {
        return activity.nameEditText;
    }

    public static EditText getPriceEditText(EditSingleServiceBagActivity activity) {
        return activity.priceEditText;
    }

    public static void showItem(EditSingleServiceBagActivity activity) {
        activity.fillFromItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_edit_single_activity_layout);
        userToken = DoctorApplication.getLoginUserId();
        // The intent must carry extras. A missing "mdseId" leaves this null, and it is sent as-is
        // in the fetch.
        mdseId = getIntent().getExtras().getString("mdseId");
        setChineseLocale();
        // msgInitData is queued before msgLoadDetail, after setChineseLocale has bound the views
        // those steps may touch.
        handler.sendEmptyMessage(msgInitData);
        handler.sendEmptyMessage(msgLoadDetail);
    }

    private void setChineseLocale() {
        nameEditText = (EditText) findViewById(R.id.service_bag_name_et);
        priceEditText = (EditText) findViewById(R.id.service_bag_price_ev);
        // The name is always locked here and only the price can be edited.
        nameEditText.setEnabled(false);
        priceEditText.setEnabled(true);

        firstActionView = (TextView) findViewById(R.id.textview1);
        // Each of the two text views gets its own listener; neither is bound to a save or delete
        // call in this class.
        firstActionView.setOnClickListener(new SingleServiceBagSaveListener(EditSingleServiceBagActivity.this));

        secondActionView = (TextView) findViewById(R.id.textview2);
        secondActionView.setOnClickListener(new SingleServiceBagSubmitListener(EditSingleServiceBagActivity.this));
    }


    private void fillFromItem() {
        nameEditText.setText(serviceBagItem.mdseName);
        // The price is shown by string concatenation of the float, so 25 displays as "25.0",
        // unlike the service_bag_price format used on the other screens.
        priceEditText.setText(serviceBagItem.pricing + "");
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.service_bag_edit_title));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new SingleServiceBagCloseListener(EditSingleServiceBagActivity.this));
    }

    private void submitUpdate() {
        // The "edit" operation result goes to detailListener and failures go to errorListener.
        ServiceBagApi.getInstance().operateServiceBagItem(EditSingleServiceBagActivity.this, detailListener, errorListener, mdseId, "edit");
    }
}
