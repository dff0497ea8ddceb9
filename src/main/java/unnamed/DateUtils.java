/*
 * Static date helpers for display text, chat timestamps and calendar month arithmetic. Each
 * Calendar method clones its argument before changing fields, so the caller's Calendar keeps its
 * value.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期文本、聊天时间、日历月份计算
 */
public class DateUtils {

    /** 五分钟的毫秒数 */
    private static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000L;

    /**
     * 年、月（1 起）、日 拼成 yyyy-MM-dd，如 (2015, 5, 6) 为 "2015-05-06"
     */
    public static String formatDate(int year, int month, int day) {
        // A fixed locale keeps the padded digits independent of the device locale; %04d pads the
        // year, %02d the month and day.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm
     */
    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 两个毫秒时间戳相差是否超过五分钟
     */
    public static boolean isTimeGapOverFiveMinutes(long to, long from) {
        // Math.abs makes the argument order irrelevant, and a gap of exactly five minutes does not
        // count as over.
        return Math.abs(to - from) > FIVE_MINUTES_MILLIS;
    }

    /**
     * 该月 1 号是星期几：Calendar.DAY_OF_WEEK，星期日为 1，星期六为 7
     */
    public static int getFirstDayOfWeek(Calendar month) {
        Calendar c = (Calendar) month.clone();
        // Moving to day 1 is what turns the day-of-week lookup into the weekday that starts the
        // month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 上个月的天数
     */
    public static int getDaysInPreviousMonth(Calendar month) {
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // From any day of March 2015 this lands in February 2015, whose actual maximum is 28.
        c.add(Calendar.MONTH, -1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * from 到 to 含两端的月数，同一个月为 1
     */
    public static int monthsBetween(Calendar to, Calendar from) {
        // Calendar.MONTH counts from 0. From November 2014 to February 2015: 1*12 + 1 - 10 + 1 =
        // 4. A "to" month earlier than "from" gives zero or a negative count.
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
    }

    /**
     * 返回 date 之后 months 个月的新日历，date 不变
     */
    public static Calendar addMonths(Calendar date, int months) {
        // Calendar.add clamps the day, so January 31 plus one month becomes the last day of
        // February.
        Calendar c = (Calendar) date.clone();
        c.add(Calendar.MONTH, months);
        return c;
    }
}
