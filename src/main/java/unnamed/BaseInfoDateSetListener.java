/*
 * Turns a date picked in the dialog into a yyyy-MM-dd string, shows it in the became-time row of
 * the activity and stores it as the edited user's working time. The form is flagged as modified
 * only when the new string differs from the stored one.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

public class BaseInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BaseInfoActivity activity;

    public BaseInfoDateSetListener(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        UserInfoElemLayout lay = (UserInfoElemLayout) activity.findView(
                R.id.lay_became_time);
        // DatePicker months run from 0 to 11, so one is added before formatting.
        monthOfYear = monthOfYear + 1;
        StringBuffer sb = new StringBuffer();
        // A single-digit month or day gets a leading zero, so 2015 with month index 2 and day 7
        // becomes "2015-03-07".
        sb.append(year).append("-")
                .append(monthOfYear > 9 ? monthOfYear : "0" + monthOfYear)
                .append("-")
                .append(dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
        lay.setEditText(sb.toString());
        // The comparison must run before the assignment below, or it would always find the two
        // values equal.
        if (!sb.toString().equals(BaseInfoActivity.getEditedUserInfo(
                activity).workingTime)) {
            BaseInfoActivity.setModified(activity, true);
        }
        BaseInfoActivity.getEditedUserInfo(
                activity).workingTime = sb.toString();
    }
}
