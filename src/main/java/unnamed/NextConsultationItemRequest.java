/*
 * Posts the current consultation id, whether its call succeeded, and a doctor id, for
 * PhoneConsultationApi.requestNextConsultationItem. The constructor stores the three values, and
 * getParams writes them onto the base map when Volley builds the body.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.PhoneConsultationNextItemResult;

import java.util.Map;

class NextConsultationItemRequest extends GsonRequest<PhoneConsultationNextItemResult> {

	final String currentAdvId;
	final boolean successCall;
	final String doctorId;

	final PhoneConsultationApi owner;

	NextConsultationItemRequest(PhoneConsultationApi owner,
			int method, String url, Class<PhoneConsultationNextItemResult> clazz,
			Listener<PhoneConsultationNextItemResult> listener,
			ErrorListener errorListener, String currentAdvId, boolean successCall, String doctorId) {
		super(method, url, clazz, listener, errorListener);
		this.owner = owner;
		this.currentAdvId = currentAdvId;
		this.successCall = successCall;
		this.doctorId = doctorId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();

		params.put("currentAdvId", currentAdvId);
		// String concatenation turns the boolean into the text true or false, because the form
		// holds only strings.
		params.put("successCall", successCall + "");
		// Unlike the list requests, doctorId here is the caller's value, not
		// DoctorApplication.getLoginUserId().
		params.put("doctorId", doctorId);

		return params;
	}

}
