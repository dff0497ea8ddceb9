/*
 * Saves region info text in AppPreferences for BaseInfoNextActivity; the text is fixed at
 * construction, the payload is ignored and process returns null.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

/**
 * 耗时标记
 * <p>文件说明：写文件</p>
 */
public class StringSubmitTask implements TaskProcessor
{
    final BaseInfoNextActivity activity;
    final String text;

    public StringSubmitTask(BaseInfoNextActivity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public TaskPayload process(TaskPayload param)
    {
        AppPreferences.saveRegionInfo(activity, text);
        return null;
    }
}
