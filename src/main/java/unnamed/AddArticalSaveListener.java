/*
 * Handles the reply to saving an article from AddArticalActivity. On code 2000 it returns result
 * code 1012 to the caller and closes the screen; otherwise it shows the server's message in a
 * toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.AddArticalActivity;

public class AddArticalSaveListener implements Listener {

    final AddArticalActivity activity;

    public AddArticalSaveListener(AddArticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object rs) {
        StringResult result = (StringResult) rs;
        handleSaveResponse(result);
    }

    public void handleSaveResponse(StringResult result) {
        if (2000 == result.code) {
            activity.setResult(1012);
            activity.finish();
        } else {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
        }
        // These two steps run on both paths, and also after finish(), because finish() does not
        // stop this method. They re-enable the right button and send 2002 to close the loading
        // dialog.
        AddArticalActivity.getActivityTitleBar(activity).getRightImageButton().setEnabled(true);
        AddArticalActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
