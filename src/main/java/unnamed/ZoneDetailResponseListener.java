/*
 * Applies a zone detail reply to the edit screen when its code is 2000. Other codes are dropped
 * without any message.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityEditDetailBean;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneDetailResponseListener implements Response.Listener<CommunityEditDetailBean> {

    final EditZoneActivity activity;

    public ZoneDetailResponseListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommunityEditDetailBean response){
        handleDetailResult(response);
    }

    public void handleDetailResult(CommunityEditDetailBean response) {
        if( 2000 == response.code ){
            EditZoneActivity.applyZoneDetail(this.activity, response.data);
        }

        // Loading is hidden on both paths, so a failed load still clears the dialog.
        EditZoneActivity.getHandler(this.activity).sendEmptyMessage(2002);
    }

}
