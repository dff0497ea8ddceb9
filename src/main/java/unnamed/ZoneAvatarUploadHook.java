/*
 * Task step that uploads the held image bytes under the form field "imageFile". It puts the
 * returned data into the payload's result for the upload callback to read.
 */
package unnamed;

import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneAvatarUploadHook implements TaskProcessor {

    final EditZoneActivity activity;
    final byte[] imageBytes;

    public ZoneAvatarUploadHook(EditZoneActivity activity, byte[] imageBytes) {
        this.activity = activity;
        this.imageBytes = imageBytes;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        // With null bytes nothing is uploaded and the payload passes on unchanged. A null reply
        // sets the result to null, which the callback treats as failure.
        if ( this.imageBytes != null ) {
            StringResult uploaded = DoctorApi.getInstance().uploadCircleHeadPhoto("imageFile", this.imageBytes);
            payload.result = uploaded == null ? null : uploaded.data;
        }
        return payload;
    }

}
