/*
 * GsonRequest typed on StringResult that carries the full set of item fields as form parameters.
 * The constructor keeps every value, and getParams turns the numeric ones into text and adds all
 * eleven to the base map.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class MdseSaveRequest extends GsonRequest<StringResult> {
    final String doctorId;
    final String organizationId;
    final ServiceBagApi service;
    final String mdseType;
    final String mdseName;
    final float pricing;
    final int validDuration;
    final String mdseDesc;
    final String pack;
    final String headUrl;
    final String description;
    final int memberMaxCount;

    MdseSaveRequest(ServiceBagApi service, int method, String url, Class<StringResult> clazz,
                    Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                    String doctorId, String organizationId, String mdseType, String mdseName,
                    float pricing, int validDuration, String mdseDesc, String pack, String headUrl,
                    String description, int memberMaxCount) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.doctorId = doctorId;
        this.organizationId = organizationId;
        this.mdseType = mdseType;
        this.mdseName = mdseName;
        this.pricing = pricing;
        this.validDuration = validDuration;
        this.mdseDesc = mdseDesc;
        this.pack = pack;
        this.headUrl = headUrl;
        this.description = description;
        this.memberMaxCount = memberMaxCount;
    }

    @Override
    protected Map<String, String> getParams() {
        // Extends the map from GsonRequest.getParams instead of building a new one, so the base
        // class's entries are kept.
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        params.put("organizationId", organizationId);
        params.put("mdseType", mdseType);
        params.put("mdseName", mdseName);
        // Numbers become text by concatenation: pricing 12.5f is sent as "12.5" and a whole 30f as
        // "30.0", while validDuration 30 and memberMaxCount 5 are sent as "30" and "5".
        params.put("pricing", pricing + "");
        params.put("validDuration", validDuration + "");
        params.put("mdseDesc", mdseDesc);
        params.put("pack", pack);
        params.put("headUrl", headUrl);
        params.put("description", description);
        params.put("memberMaxCount", memberMaxCount + "");
        return params;
    }
}
