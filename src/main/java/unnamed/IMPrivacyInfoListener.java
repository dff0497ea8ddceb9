/*
 * Success callback for privacy settings that first closes the progress dialog. On code 2000 it
 * stores the first returned entry in the activity, or a new entry with all four flags true when
 * none came back. Only then, if reloadAfter is set, does it open the health records.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean.PrivacyInfoBean;
import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMPrivacyInfoListener implements Response.Listener<PrivacyInfoResultBean> {
    final IMActivity activity;
    /**
     * Fixed at construction; true makes a successful response also run runOpenHealthRecords.
     */
    final boolean reloadAfter;

    public IMPrivacyInfoListener(IMActivity _activity, boolean _reloadAfter) {
        activity = _activity;
        reloadAfter = _reloadAfter;
    }

    @Override
    public void onResponse(PrivacyInfoResultBean response) {
        handlePrivacyInfo(response);
    }

    public void handlePrivacyInfo(PrivacyInfoResultBean response) {
        DialogUtil.dismissProgressDialog();

        // On any other code the activity's previous privacy info stays as it was and health
        // records are not opened. Example: with three entries returned, only get(0) is kept.
        if (2000 == response.code) {
            // 取第一条
            IMActivity.setPrivacyInfo(activity, (null == response.data || 0 == response.data.size())
                    ? null : response.data.get(0));

            // 未设置隐私权限时，四项默认全部开放
            if (null == IMActivity.getPrivacyInfo(activity)) {
                IMActivity.setPrivacyInfo(activity, new PrivacyInfoBean());

                IMActivity.getPrivacyInfo(activity).detectionRecord = true;  // 检测记录
                IMActivity.getPrivacyInfo(activity).healthRecord = true;     // 记录摘要
                IMActivity.getPrivacyInfo(activity).healthReport = true;     // 健康异常结果
                IMActivity.getPrivacyInfo(activity).healthTrend = true;      // 健康趋势
            }

            // Runs after the defaults are filled in, so runOpenHealthRecords always sees non-null
            // privacy info.
            if (reloadAfter) {
                IMActivity.runOpenHealthRecords(activity);
            }
        }
    }
}
