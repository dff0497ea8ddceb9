/*
 * DatePickerDialog that only forwards its arguments. As in the platform dialog, monthOfYear counts
 * from 0.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 选择日期(从业时间)的对话框，按给定主题显示
 */
public class BirthdayPickerDialog extends DatePickerDialog {

    public BirthdayPickerDialog(Context context, int theme, OnDateSetListener listener,
            int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }
}
