/*
 * Builds and queues the calls for service packages and their items (mdse): listing and reading
 * templates, packages and items, and adding, editing, pricing, opening, closing and deleting them.
 * Every method follows one pattern: build a GsonRequest subclass that holds its arguments as form
 * fields, POST it to an ApiUrls endpoint, tag it with that endpoint key, add it to NetworkHelper's
 * shared queue, then pass the same key to the optional RequestCallback. Results arrive only
 * through the Listener or ErrorListener. Two pairs share an endpoint and tag: addServiceBagMdse
 * with addServiceBag, and operateServiceBagItem with queryServiceBagItem.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagAddBean;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.bean.servicebag.ServiceBagModeBean;
import com.solrono.doctor.bean.servicebag.ServiceBagPackResultBean;
import com.solrono.doctor.bean.servicebag.ServiceBagTempBean;
import com.solrono.doctor.bean.servicebag.ServiceBagTempDetialBean;
import com.solrono.doctor.bean.servicebag.ServiceTypeBean;

public class ServiceBagApi {
	private static ServiceBagApi instance;

	/**
	 * Created on first use; later calls get the same object, which has no fields of its own.
	 */
	public static ServiceBagApi getInstance() {
		if (instance == null) {
			instance = new ServiceBagApi();
		}
		return instance;
	}

	
	/**
	 * Lists package templates for a doctor and organization; isCircle goes to
	 * ServiceBagTempRequest, which sends it as "true" or "false".
	 */
	public void queryServiceBagTemps(RequestCallback callback, Listener<ServiceBagTempBean> listener, ErrorListener errorListener,
			String doctorId, String organizationId, boolean isCircle) {
		GsonRequest<ServiceBagTempBean> request = new ServiceBagTempRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.serviceTemplateList), ServiceBagTempBean.class, listener, errorListener,
				doctorId, organizationId, isCircle);
		// Tagging by endpoint lets a screen cancel the pending call with the queue's cancelAll
		// using the same ApiUrls key.
		request.setTag(ApiUrls.serviceTemplateList);
		NetworkHelper.getRequestQueue().add(request);
		// Reported only after queueing, and only when a callback was passed.
		if (callback != null) {
			callback.onRequest(ApiUrls.serviceTemplateList);
		}
	}
	
	/**
	 * Fetches one template by its id from the showServiceTemplate endpoint.
	 */
	public void queryServiceBagTempDetail(RequestCallback callback, Listener<ServiceBagTempDetialBean> listener, ErrorListener errorListener,
			String id) {
		GsonRequest<ServiceBagTempDetialBean> request = new ServiceBagTempDetailRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.showServiceTemplate), ServiceBagTempDetialBean.class, listener, errorListener,
				id);
		request.setTag(ApiUrls.showServiceTemplate);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.showServiceTemplate);
		}
	}
	
	/**
	 * The paging arguments go unchanged to ServiceBagPackListRequest together with the doctor and
	 * organization.
	 */
	public void queryServiceBagPacks(RequestCallback callback, Listener<ServiceBagPackResultBean> listener, ErrorListener errorListener,
			String doctorId, String organizationId, int currentPage, int pageSize) {
		GsonRequest<ServiceBagPackResultBean> request = new ServiceBagPackListRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseAndCircleList), ServiceBagPackResultBean.class, listener, errorListener,
				doctorId, organizationId, currentPage, pageSize);
		request.setTag(ApiUrls.mdseAndCircleList);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseAndCircleList);
		}
	}
	
	/**
	 * Sends the same doctor, organization and isCircle triple as queryServiceBagTemps, but to
	 * doctorOperateMdse through MdseStatusRequest.
	 */
	public void setServiceBagCircle(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String organizationId, boolean isCircle) {
		GsonRequest<StringResult> request = new MdseStatusRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.doctorOperateMdse), StringResult.class, listener, errorListener,
				doctorId, organizationId, isCircle);
		request.setTag(ApiUrls.doctorOperateMdse);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.doctorOperateMdse);
		}
	}
	
	/**
	 * Posts id and mdseType to the mdseOpen endpoint through MdseTypeQueryRequest; the reply is a
	 * StringResult.
	 */
	public void updateServiceBagDesc(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String id, String mdseType) {
		GsonRequest<StringResult> request = new MdseTypeQueryRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseOpen), StringResult.class, listener, errorListener,
				id, mdseType);
		request.setTag(ApiUrls.mdseOpen);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseOpen);
		}
	}

	/**
	 * Counterpart of updateServiceBagDesc that posts the same id and mdseType pair to mdseClose
	 * through MdseTypeRequest.
	 */
	public void removeServiceBagTemp(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String id, String mdseType) {
		GsonRequest<StringResult> request = new MdseTypeRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseClose), StringResult.class, listener, errorListener,
				id, mdseType);
		request.setTag(ApiUrls.mdseClose);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseClose);
		}
	}
	
	/**
	 * Adds one item from separate fields; pricing, validDuration and serviceTimes stay numeric
	 * here and go unchanged to MdseSaveRequest.
	 */
	public void addServiceBagMdse(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String organizationId, String mdseType, String mdseName, float pricing, int validDuration, String mdseDesc,
			String pack, String headUrl, String description, int serviceTimes) {
		new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		GsonRequest<StringResult> request = new MdseSaveRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.doctorAddMdse), StringResult.class, listener, errorListener,
				doctorId, organizationId, mdseType, mdseName, pricing, validDuration, mdseDesc, pack, headUrl,
				description, serviceTimes);
		request.setTag(ApiUrls.doctorAddMdse);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.doctorAddMdse);
		}
	}
	
	public void addServiceBag(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String organizationId, ServiceBagAddBean mdse) {
		String packJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(mdse.pack);
		GsonRequest<StringResult> request = new ServiceBagAddRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.doctorAddMdse), StringResult.class, listener, errorListener,
				doctorId, organizationId, mdse, packJson);
		// Shares the doctorAddMdse tag with addServiceBagMdse, so cancelling that tag drops
		// requests from both methods.
		request.setTag(ApiUrls.doctorAddMdse);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.doctorAddMdse);
		}
	}
	
	/**
	 * Posts doctor, organization, item id, type and name to mdseSingleAdd through
	 * MdsePriceRequest.
	 */
	public void updateServiceBagMdse(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String organizationId, String mdseId, String mdseType, String mdseName) {
		GsonRequest<StringResult> request = new MdsePriceRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseSingleAdd), StringResult.class, listener, errorListener,
				doctorId, organizationId, mdseId, mdseType, mdseName);
		request.setTag(ApiUrls.mdseSingleAdd);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseSingleAdd);
		}
	}
	
	/**
	 * Sends a name and description for an existing mdseId to the mdseEdit endpoint;
	 * ServiceBagMdseCreateRequest holds the field keys.
	 */
	public void createServiceBagMdse(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String mdseId, String organizationId, String mdseName, String mdseDesc) {
		GsonRequest<StringResult> request = new ServiceBagMdseCreateRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseEdit), StringResult.class, listener, errorListener,
				doctorId, mdseId, organizationId, mdseName, mdseDesc);
		request.setTag(ApiUrls.mdseEdit);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseEdit);
		}
	}
	
	/**
	 * pricing arrives as text and is posted unchanged, unlike updateServiceBagMdseDetails, which
	 * takes a float.
	 */
	public void updateServiceBagPricing(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String mdseId, String pricing) {
		GsonRequest<StringResult> request = new ServiceBagPricingRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdsePricingEdit), StringResult.class, listener, errorListener,
				mdseId, pricing);
		request.setTag(ApiUrls.mdsePricingEdit);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdsePricingEdit);
		}
	}
	
	/**
	 * Edits one item's name and price on mdseSingleEdit; pricing is a string here as well.
	 */
	public void updateServiceBagMdseInfo(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String mdseId, String mdseName, String pricing) {
		GsonRequest<StringResult> request = new ServiceBagMdseInfoRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseSingleEdit), StringResult.class, listener, errorListener,
				doctorId, mdseId, mdseName, pricing);
		request.setTag(ApiUrls.mdseSingleEdit);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseSingleEdit);
		}
	}

	/**
	 * Full item edit on doctorEditMdse; ServiceBagMdseDetailsRequest turns the float pricing into
	 * text, e.g. 20f becomes "20.0".
	 */
	public void updateServiceBagMdseDetails(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String organizationId, String mdseId, String mdseName, float pricing, 
			String mdseDesc, String headUrl, String description) {
		GsonRequest<StringResult> request = new ServiceBagMdseDetailsRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.doctorEditMdse), StringResult.class, listener, errorListener,
				doctorId, organizationId, mdseId, mdseName, pricing, mdseDesc, headUrl, description);
		request.setTag(ApiUrls.doctorEditMdse);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.doctorEditMdse);
		}
	}
	
	/**
	 * mdseId comes before doctorId here, and ServiceBagMdseRemoveRequest takes them in the same
	 * order.
	 */
	public void removeServiceBagMdse(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String mdseId, String doctorId) {
		GsonRequest<StringResult> request = new ServiceBagMdseRemoveRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.doctorDeleteMdse), StringResult.class, listener, errorListener,
				mdseId, doctorId);
		request.setTag(ApiUrls.doctorDeleteMdse);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.doctorDeleteMdse);
		}
	}

	/**
	 * Uses the same mdseDetail endpoint, tag and result type as queryServiceBagItem, but adds an
	 * operation field.
	 */
	public void operateServiceBagItem(RequestCallback callback, Listener<ServiceBagItemBean> listener, ErrorListener errorListener,
			String mdseId, String operation) {
		GsonRequest<ServiceBagItemBean> request = new ServiceBagItemOperateRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseDetail), ServiceBagItemBean.class, listener, errorListener,
				mdseId, operation);
		request.setTag(ApiUrls.mdseDetail);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseDetail);
		}
	}
	
	public void queryServiceBagItem(RequestCallback callback, Listener<ServiceBagItemBean> listener, ErrorListener errorListener,
			String mdseId) {
		GsonRequest<ServiceBagItemBean> request = new ServiceBagItemRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseDetail), ServiceBagItemBean.class, listener, errorListener,
				mdseId);
		request.setTag(ApiUrls.mdseDetail);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseDetail);
		}
	}
	
	/**
	 * Lists the items of one type for a doctor from the mdseList endpoint.
	 */
	public void queryServiceBagMode(RequestCallback callback, Listener<ServiceBagModeBean> listener, ErrorListener errorListener,
			String doctorId, String mdseType) {
		GsonRequest<ServiceBagModeBean> request = new ServiceBagModeRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseList), ServiceBagModeBean.class, listener, errorListener,
				doctorId, mdseType);
		request.setTag(ApiUrls.mdseList);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseList);
		}
	}

	/**
	 * Only call here with no arguments of its own; ServiceTypeRequest gets just the endpoint and
	 * the listeners.
	 */
	public void queryServiceTypes(RequestCallback callback, Listener<ServiceTypeBean> listener, ErrorListener errorListener) {
		GsonRequest<ServiceTypeBean> request = new ServiceTypeRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.mdseAdvList), ServiceTypeBean.class, listener, errorListener);
		request.setTag(ApiUrls.mdseAdvList);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.mdseAdvList);
		}
	}
}
