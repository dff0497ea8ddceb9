/*
 * Orders pulse pressure date entries by the day of month of their creation time, for sorting lists
 * of them.
 */
package unnamed;

import com.solrono.doctor.bean.examreport.PulsePressureReportDateBean.PulsePressureDate;
import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

import java.util.Calendar;
import java.util.Comparator;

public class PulsePressureDateComparator implements Comparator {
    final AvgPulsePressureReportActivity activity;

    public PulsePressureDateComparator(final AvgPulsePressureReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareByDay((PulsePressureDate) o, (PulsePressureDate) o2);
    }

    /**
     * Calendar field 5 is DAY_OF_MONTH, so only the day is compared and month and year play no
     * part. An entry on day 3 against one on day 17 gives 3 - 17 = -14, which places the first
     * before the second. Both entries are read through one reused Calendar instance.
     */
    public int compareByDay(final PulsePressureDate date, final PulsePressureDate date2) {
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(StringUtils.toMillis(date.createDatetime));
        final int value = instance.get(5);
        instance.setTimeInMillis(StringUtils.toMillis(date2.createDatetime));
        final int value2 = instance.get(5);
        Logger.verbose("d1:" + value + " | d2" + value2);
        return value - value2;
    }
}
