/*
 * Lists the service-bag templates the logged-in doctor can add, and opens the matching editor for
 * the one picked. onCreate reads the login id, organization id and "isCircle" extra, builds the
 * list and save button, then posts handler messages that notify the adapter and send the template
 * query. The Volley success and error listener classes reach the list, adapter and handler through
 * the static accessors. Saving starts an editor for result, and a saved result from it is passed
 * back to this screen's caller before it closes.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.servicebag.ServiceBagTempBean;
import com.solrono.doctor.bean.servicebag.ServiceBagTempItem;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.SideSlideListView;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.ServiceBagTempResponseListener;
import unnamed.ServiceBagAddErrorListener;
import unnamed.ServiceBagApi;
import unnamed.ServiceBagTempAdapter;

public class ServiceBagAddActivity extends BaseTitleActivity implements View.OnClickListener {

	/**
	 * Stays null when there is no current user or the user has no organization; the query is sent
	 * with it either way.
	 */
	private String organizationId;
	private String doctorToken;
	private Button saveButton;
	/**
	 * Shared request code for both editors started from onSaveClicked; onActivityResult checks for
	 * it.
	 */
	private final int requestCodeAddTemp = 1000;
	/**
	 * Expected back from an editor after a save and forwarded unchanged as this activity's own
	 * result.
	 */
	private final int resultCodeSaved = 1001;//添加刷新界面
	private ArrayList<ServiceBagTempItem> items = new ArrayList<ServiceBagTempItem>();
	private ServiceBagTempAdapter adapter;
	private SideSlideListView listView;
	private RelativeLayout emptyView;
	/**
	 * Read from the "isCircle" intent extra, false when absent, and passed to the template query.
	 */
	private boolean circleMode;
	
	private final int msgLoadList = 2000;
	private final int msgRefreshList = 2001;
	private final int msgLoadMore = 2002;
	/**
	 * Messages run one at a time on the main thread; msgLoadMore and unknown codes do nothing.
	 */
	private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case msgLoadList:
                submitData();
                break;
            case msgRefreshList:
                adapter.notifyDataSetChanged();
                break;
            case msgLoadMore:
                break;
            default:
                break;
            }
            
        };
    };
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_add_temp_layout);
        doctorToken = DoctorApplication.getLoginUserId();
        if (DoctorApplication.getCurrentUser() != null
                && DoctorApplication.getCurrentUser().organization != null) {
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }
        circleMode = getIntent().getBooleanExtra("isCircle", false);
        setChineseLocale();
        // The refresh is queued before the load, so the adapter is notified with the still-empty
        // list before the query goes out.
        handler.sendEmptyMessage(msgRefreshList);
        handler.sendEmptyMessage(msgLoadList);
    }
	
	/**
	 * Binds the adapter to the side-slide list, shows the empty view while the list has no rows
	 * and routes save clicks to onClick.
	 */
	private void setChineseLocale(){
		adapter = new ServiceBagTempAdapter(this, items);
		listView = (SideSlideListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		emptyView = (RelativeLayout) findViewById(R.id.emptyview);
		listView.setEmptyView(emptyView);
		saveButton = (Button) findViewById(R.id.saveview);
		saveButton.setOnClickListener(this);
	}
	
	private Listener<ServiceBagTempBean> successListener = new ServiceBagTempResponseListener(this);

	// Accessors used by the listener classes
	public static void setItems(ServiceBagAddActivity activity, ArrayList<ServiceBagTempItem> items) {
		activity.items = items;
	}

	public static ArrayList<ServiceBagTempItem> getItems(ServiceBagAddActivity activity) {
		return activity.items;
	}

	public static ServiceBagTempAdapter getAdapter(ServiceBagAddActivity activity) {
		return activity.adapter;
	}

	public static Handler getHandler(ServiceBagAddActivity activity) {
		return activity.handler;
	}

	 private ErrorListener errorListener = new ServiceBagAddErrorListener(this);
	 
	 /**
	  * Only sends the request; results reach the screen through successListener and errorListener.
	  */
	 private void submitData() {
	        ServiceBagApi.getInstance().queryServiceBagTemps(this, successListener,
	                errorListener, doctorToken, organizationId, circleMode);
	 }
	 
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	  Intent data) {
	    switch (requestCode) {
		case requestCodeAddTemp:
			// Any other result code leaves this screen open so another template can be picked.
			if (resultCode == resultCodeSaved) {
				setResult(resultCodeSaved);
				finish();
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void initTitleBar(TitleBar bar) {
		bar.setCenterTitle(getString(R.string.service_bag_add_temp_title));
		bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.saveview://保存
			onSaveClicked();
			break;

		default:
			break;
		}

	}
	/**
	 * Does nothing until the adapter reports both a selected type and id. For phone, text,
	 * outer_service and package the editor gets the id and type; for the two circle types
	 * ServiceBagZoonActivity gets only the id; any other type starts nothing.
	 */
	private void onSaveClicked(){
		String type = adapter.getSelectedType();
		String id = adapter.getSelectedId();
		if(type==null || id==null){
			return;
		}
		if(type.equals("phone")||type.equals("text")||type.equals("outer_service")||type.equals("package")){
			Intent intent = new Intent(ServiceBagAddActivity.this,AddServiceBagActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("type", type);
			startActivityForResult(intent, requestCodeAddTemp);
		}else if(type.equals("doctor_circle")||type.equals("doctor_charge_circle")){
			Intent intent = new Intent(ServiceBagAddActivity.this,ServiceBagZoonActivity.class);
			intent.putExtra("id", id);
			startActivityForResult(intent, requestCodeAddTemp);
		}
	}
}
