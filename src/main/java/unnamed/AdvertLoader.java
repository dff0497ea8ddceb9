/*
 * Runs as a task step that requests advert info with the fixed argument "AD000004" and returns the
 * payload it was given unchanged. The reply goes to an AdvertResponseListener built around this
 * loader, which stores the adverts on the application held here.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.AdvertInfoResultBean;

public class AdvertLoader implements TaskProcessor {

    /**
     * Read by AdvertResponseListener when it stores the adverts, so it must be set before a reply
     * can arrive.
     */
    final DoctorApplication application;

    public AdvertLoader(DoctorApplication application) {
        this.application = application;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        Response.Listener<AdvertInfoResultBean> listener = new AdvertResponseListener(this);
        // The first and third arguments are null; the reply reaches the listener, not this
        // method's return value.
        DoctorApi.getInstance().getAdvertInfo(null, listener, null, "AD000004");
        return payload;
    }
}
