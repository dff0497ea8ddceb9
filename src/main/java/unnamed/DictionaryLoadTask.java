/*
 * Starts the four lookups the base info form needs: the job title and identity type dictionaries,
 * the departments of category "1", and region info. Each reply goes to its own listener from the
 * activity, and errors go to the listener from getErrorListener, so process returns null and
 * carries no result itself.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

/**
 * 耗时标记
 * <p>文件说明：网络访问</p>
 */
public class DictionaryLoadTask implements TaskProcessor
{
    final BaseInfoNextActivity activity;

    public DictionaryLoadTask(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public TaskPayload process(TaskPayload param)
    {
        //获取职称信息
        ConfigApi.getInstance().getDictionaryList(activity, BaseInfoNextActivity.getJobTitleDictListener(activity), BaseInfoNextActivity.getErrorListener(activity), "job_title");
        //获取身份类别信息
        ConfigApi.getInstance().getDictionaryList(activity, BaseInfoNextActivity.getIdentityTypeDictListener(activity), BaseInfoNextActivity.getErrorListener(activity), "identity_type");
        //获取科室信息
        ConfigApi.getInstance().getDepartmentsOfCategory(activity, BaseInfoNextActivity.getDepartListener(activity), BaseInfoNextActivity.getErrorListener(activity), "1");
        //获取地区信息
        ConfigApi.getInstance().getRegionInfo(activity, BaseInfoNextActivity.getRegionListener(activity), BaseInfoNextActivity.getErrorListener(activity));
        return null;
    }
}
