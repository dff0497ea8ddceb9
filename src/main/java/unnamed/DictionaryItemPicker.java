/*
 * Handles a pick in the job title, identity type or department dialog. It writes the picked text
 * into the matching field, marks the activity modified when the value changed, and copies the
 * matching code or id from the activity's dictionary list into the edited user info. options is
 * the array the dialog showed, so which indexes it directly.
 */
package unnamed;

import android.content.DialogInterface;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

//职称/证件类型/科室选择对话框的点击处理
public class DictionaryItemPicker implements DialogInterface.OnClickListener {
    final BaseInfoActivity activity;
    /**
     * "job_title" and "identity_type" choose their own branches; any other key is handled as
     * department.
     */
    final String key;
    final String[] options;

    public DictionaryItemPicker(BaseInfoActivity host, String key, String[] data) {
        this.activity = host;
        this.key = key;
        this.options = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.key.equals("job_title")) {
            UserInfoElemLayout titleElem = (UserInfoElemLayout) this.activity.findView(R.id.lay_job_title);
            titleElem.setEditText(this.options[which]);
            if (!this.options[which].equals(activity.getEditedUserInfo().jobTitle)) {
                activity.setModified(true);
            }
            activity.getEditedUserInfo().jobTitle = options[which];
            // The code is found by matching text, not by position; the first match wins, and with
            // no match jobTitleCode keeps its old value.
            for (int i = 0; i < activity.getJobTitleList().size(); i++) {
                if (activity.getJobTitleList().get(i).text.equals(options[which])) {
                    activity.getEditedUserInfo().jobTitleCode = activity.getJobTitleList().get(i).value;
                    break;
                }
            }
        } else if (this.key.equals("identity_type")) {
            UserInfoElemLayout titleElem = (UserInfoElemLayout) this.activity.findView(R.id.lay_credentials_type);
            // Compared with the field's on-screen text, read before setEditText below replaces it.
            if (!this.options[which].equals(titleElem.getEditText().getText().toString())) {
                activity.setModified(true);
            }
            titleElem.setEditText(this.options[which]);
            for (int i = 0; i < activity.getDictionaryTypes().size(); i++) {
                if (activity.getDictionaryTypes().get(i).text.equals(options[which])) {
                    // The type code and its display name both come from the first entry whose text
                    // matches.
                    activity.getEditedUserInfo().identityType = activity.getDictionaryTypes().get(i).value;
                    activity.getEditedUserInfo().identityName = activity.getDictionaryTypes().get(i).text;
                    break;
                }
            }
        } else {
            UserInfoElemLayout titleElem = (UserInfoElemLayout) this.activity.findView(R.id.lay_department);
            titleElem.setEditText(this.options[which]);
            if (!this.options[which].equals(activity.getEditedUserInfo().departmentName)) {
                activity.setModified(true);
            }
            activity.getEditedUserInfo().departmentName = options[which];
            // The id is found by name, so duplicate department names resolve to the first entry.
            for (int i = 0; i < activity.getDepartBeans().size(); i++) {
                if (activity.getDepartBeans().get(i).name.equals(options[which])) {
                    activity.getEditedUserInfo().departmentId = activity.getDepartBeans().get(i).id;
                    break;
                }
            }
        }
    }
}
