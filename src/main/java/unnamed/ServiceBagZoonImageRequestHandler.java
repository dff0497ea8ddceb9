/*
 * A background task step that uploads raw image bytes through DoctorApi under the form name
 * "imageFile" and stores the returned data in the payload's result.
 */
package unnamed;

import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonImageRequestHandler implements TaskProcessor {
    final ServiceBagZoonActivity activity;
    final byte[] imageData;

    public ServiceBagZoonImageRequestHandler(ServiceBagZoonActivity activity,
            byte[] imageData) {
        this.activity = activity;
        this.imageData = imageData;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        // With no image, the payload is returned unchanged.
        if (imageData != null) {
            StringResult uploaded = DoctorApi.getInstance().uploadCircleHeadPhoto("imageFile", imageData);
            // A null response gives a null result rather than a NullPointerException.
            payload.result = uploaded == null ? null : uploaded.data;
        }
        return payload;
    }
}
