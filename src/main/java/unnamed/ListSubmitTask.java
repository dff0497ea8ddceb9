/*
 * Saves a dictionary list to the database under the given text; both are fixed at construction,
 * the incoming payload is ignored and process returns null.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

import java.util.ArrayList;

/**
 * 耗时标记
 * <p>文件说明：写文件</p>
 */
public class ListSubmitTask implements TaskProcessor
{
    final BaseInfoNextActivity activity;
    final ArrayList list;
    final String text;

    public ListSubmitTask(BaseInfoNextActivity activity, ArrayList list, String text)
    {
        this.activity = activity;
        this.list = list;
        this.text = text;
    }

    @Override
    public TaskPayload process(TaskPayload param)
    {
        DatabaseManager.getInstance().saveDictionaryList(list, text);
        return null;
    }
}
