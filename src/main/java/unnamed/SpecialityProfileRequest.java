/*
 * Volley request that sends a doctor's speciality and profile text with the doctor's id and parses
 * the reply into StringResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class SpecialityProfileRequest extends GsonRequest<StringResult> {

    final DoctorApi owner;
    final String speciality;
    final String profile;
    final String doctorId;
    SpecialityProfileRequest(DoctorApi owner, int method, String url, Class<StringResult> responseClazz,
                             Listener<StringResult> listener, ErrorListener errorListener,
                             String speciality, String profile, String doctorId) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.speciality = speciality;
        this.profile = profile;
        this.doctorId = doctorId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("speciality", speciality);
        params.put("profile", profile);
        // The doctor id is sent under the key "id", not "doctorId"; the constructor takes
        // speciality, profile and doctorId in that order, all Strings, so swapped arguments would
        // compile but send the wrong values.
        params.put("id", doctorId);
        return params;
    }
}
