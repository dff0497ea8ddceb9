/*
 * Writes a date picked in a DatePickerDialog into the lay_became_time field and into
 * userInfo.workingTime as year-month-day text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

public class WorkingTimeDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final BaseInfoNextActivity activity;

    public WorkingTimeDateSetListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
    {
        UserInfoElemLayout elemLayout = (UserInfoElemLayout) activity.findView(R.id.lay_became_time);
        // DatePicker months start at 0, so one is added before formatting.
        monthOfYear += 1;
        StringBuffer buffer = new StringBuffer();
        // Month and day below 10 get a leading zero: month index 2 becomes "03" and day 7 becomes
        // "07", while 12 stays "12".
        buffer.append(year).append("-").append(monthOfYear > 9 ? monthOfYear : "0" + monthOfYear).append("-").append(dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
        elemLayout.setEditText(buffer.toString());
        BaseInfoNextActivity.getUserInfo(activity).workingTime = buffer.toString();
    }
}
