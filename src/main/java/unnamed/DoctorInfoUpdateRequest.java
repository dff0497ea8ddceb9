/*
 * Volley request that flattens a UserInfo object into form parameters for a profile update and
 * parses the reply into UserInfoStatusResult. Only the UserInfo reference is stored, so its fields
 * are read at send time and edits made after construction still go out.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.bean.user.UserInfo;

import java.util.Map;

class DoctorInfoUpdateRequest extends GsonRequest<UserInfoStatusResult> {

    final DoctorApi owner;
    final UserInfo userInfo;

    DoctorInfoUpdateRequest(DoctorApi owner, int method, String url, Class<UserInfoStatusResult> responseClazz,
                            Listener<UserInfoStatusResult> listener, ErrorListener errorListener, UserInfo userInfo) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.userInfo = userInfo;
    }

    @Override
    protected Map<String, String> getParams() {
        // userInfo must be non-null here or the first field access throws; each field is sent
        // under a key equal to its own name, except for the three noted below.
        Map<String, String> params = super.getParams();
        params.put("id", userInfo.id);
        params.put("headUrl", userInfo.headUrl);
        params.put("loginId", userInfo.loginId);
        params.put("name", userInfo.name);
        params.put("gender", userInfo.gender);
        params.put("identityName", userInfo.identityName);
        params.put("identityType", userInfo.identityType);
        params.put("identityCode", userInfo.identityCode);
        params.put("province", userInfo.province);
        params.put("city", userInfo.city);
        // Key and field names differ here: county is sent as district, doctorPost as job, and
        // verifyPhone as backgroundCheckPhone.
        params.put("district", userInfo.county);
        params.put("hospitalCode", userInfo.hospitalCode);
        params.put("hospitalName", userInfo.hospitalName);
        params.put("departmentId", userInfo.departmentId);
        params.put("departmentName", userInfo.departmentName);
        params.put("workingTime", userInfo.workingTime);
        params.put("jobTitleCode", userInfo.jobTitleCode);
        params.put("jobTitle", userInfo.jobTitle);
        params.put("job", userInfo.doctorPost);
        params.put("certificateInfo", userInfo.certificateInfo);
        params.put("backgroundCheckPhone",userInfo.verifyPhone);
        return params;
    }
}
