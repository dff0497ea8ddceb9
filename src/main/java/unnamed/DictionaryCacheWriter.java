/*
 * Task step that saves the given dictionary list under its key through DatabaseManager.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import java.util.ArrayList;

public class DictionaryCacheWriter implements TaskProcessor {
    final BaseInfoActivity activity;
    final ArrayList list;
    final String key;

    public DictionaryCacheWriter(BaseInfoActivity host, ArrayList arr, String str) {
        this.activity = host;
        this.list = arr;
        this.key = str;
    }

    @Override
    public TaskPayload process(TaskPayload task) {
        // The incoming task is not read, and null is returned instead of a payload.
        DatabaseManager.getInstance().saveDictionaryList(this.list, this.key);
        return null;
    }
}
