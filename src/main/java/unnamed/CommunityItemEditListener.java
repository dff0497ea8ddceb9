/*
 * Handles the Edit button of a slid-open community row. It reads the logged-in user's audit status
 * and then either opens the zone editing screen for that row's entry or shows a toast that
 * explains why editing is blocked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityListViewItemInfo;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

class CommunityItemEditListener implements View.OnClickListener
{
    final CommunityListAdapter adapter;
    
    final CommunityListViewItemInfo info;
    
    CommunityItemEditListener(final CommunityListAdapter adapter, final CommunityListViewItemInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }
    
    @Override
    public void onClick(final View v)
    {
        // 跳转到修改专区发布专区信息界面
        UserInfo data = DoctorApplication.getCurrentUser();
        // Either approve or audited permits editing. The constants are compared against the field,
        // so a null status matches nothing and falls through to the last toast.
        if ("approve".equals(data.auditStatus) || "audited".equals(data.auditStatus))
        {
            Intent intentZone = new Intent(adapter.activity, EditZoneActivity.class);
            // zone_id carries the row's id, and is_circle is always true from this list.
            intentZone.putExtra("zone_id", info.id);
            intentZone.putExtra("is_circle", true);
            adapter.activity.startActivity(intentZone);
        }
        else if ("unapprove".equals(data.auditStatus))
        {
            ToastUtil.showShortToast(adapter.activity, R.string.check_info_failed_toast);
        }
        else if ("add_audit".equals(data.auditStatus))
        {
            ToastUtil.showShortToast(adapter.activity, R.string.check_info_init_toast);
        }
        else
        {
            ToastUtil.showShortToast(adapter.activity, R.string.check_info_edited_toast);
        }
    }
}
