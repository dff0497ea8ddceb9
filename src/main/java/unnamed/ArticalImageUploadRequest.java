/*
 * Task step that compresses the image at the stored path and uploads it as an article photo. The
 * server's data string is placed in the payload for whatever consumes it next.
 */
package unnamed;

import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.AddArticalActivity;

public class ArticalImageUploadRequest implements TaskProcessor {

    final AddArticalActivity activity;
    final String imagePath;

    public ArticalImageUploadRequest(AddArticalActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        byte[] imageBytes = ImageUtils.compressFileToBytesDefault(imagePath);
        // The upload returns its result directly, so process waits until the upload completes
        // before returning. The form field name is imageFile.
        StringResult result = DoctorApi.getInstance().uploadArticlePhoto("imageFile", imageBytes);
        // On a null result the same payload is returned with its result field unchanged.
        if (result != null) {
            payload.result = result.data;
        }
        return payload;
    }
}
