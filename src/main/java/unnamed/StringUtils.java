/*
 * Collects text checks, time formatting and parsing, and a small table of blood pressure reference
 * ranges. Output goes through formatTime(long, String). Input goes through toMillis, which accepts
 * either a millisecond count or a date text tried against DATE_PATTERNS. 0 marks an unparseable
 * input and turns into an empty string on output. getLevel reads a range from getReferenceRange
 * and grades a value against it.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串与时间格式化工具
 */
public class StringUtils {

    /** 服务器返回的时间文本可能的格式，按从长到短依次尝试 */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"
    };

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** 毫秒时间戳按 pattern 格式化 */
    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, with the Chinese locale and the device's
        // default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * formatDate, formatDateTime and formatMillis only forward to formatTime with the same
     * arguments.
     */
    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatDateTime(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /** 时间文本（毫秒数或标准时间）按 pattern 格式化，无法解析时返回 "" */
    public static String formatTime(String time, String pattern) {
        long millis = toMillis(time);
        // A parsed time of exactly 0, the epoch, is treated like unparseable input and also gives
        // "".
        return millis == 0 ? "" : formatTime(millis, pattern);
    }

    public static String formatDate(String time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String convertTime(String time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatDateString(String time, String pattern) {
        return formatTime(time, pattern);
    }

    /** 时间文本（毫秒数或标准时间）转为毫秒，无法解析时返回 0 */
    public static long toMillis(String time) {
        if (isEmpty(time)) {
            return 0;
        }
        String text = time.trim();
        // Only an optionally signed run of digits is read as milliseconds. A value too large for a
        // long gives 0 and does not fall through to date parsing.
        if (text.matches("-?\\d+")) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return parseDate(text);
    }

    public static long toTimeMillis(String time) {
        return toMillis(time);
    }

    /** 标准时间文本转为毫秒，无法解析时返回 0 */
    public static long parseDate(String date) {
        if (isEmpty(date)) {
            return 0;
        }
        // Patterns are tried from longest to shortest. A text with hours and minutes but no
        // seconds fails the first pattern and is read by the second.
        for (String pattern : DATE_PATTERNS) {
            Date d = parseDate(date.trim(), pattern);
            if (d != null) {
                return d.getTime();
            }
        }
        return 0;
    }

    /** 按 pattern 解析时间文本，无法解析时返回 null */
    public static Date parseDate(String date, String pattern) {
        if (isEmpty(date)) {
            return null;
        }
        try {
            // parse reads from the start of the text and ignores anything after a match, and the
            // format is lenient by default.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 请求头 Accept-Language，如 "zh-CN" */
    public static String getAcceptLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // With no country set only the language is returned, for example "zh" instead of "zh-CN".
        return isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }

    /** 指标的正常值区间 "下限,上限"，未知指标返回 "" */
    public static String getReferenceRange(String standard) {
        // Only these two indicators have a range; any other name, including null, gives "".
        if ("收缩压".equals(standard)) {
            return "90,140";
        } else if ("舒张压".equals(standard)) {
            return "60,90";
        }
        return "";
    }

    /**
     * 指标值的等级：区间内为 0，低于下限 -1、高于上限 1，
     * 超出区间一半宽度以上为 -2 / 2；未知指标为 0
     */
    public static int getLevel(String standard, float value) {
        String[] range = getReferenceRange(standard).split(",");
        // The empty range of an unknown indicator splits into a single element, so it returns
        // level 0 here.
        if (range.length != 2) {
            return 0;
        }
        float low = Float.parseFloat(range[0]);
        float high = Float.parseFloat(range[1]);
        // For 90,140 half is 25: 80 gives -1, 60 gives -2, 150 gives 1 and 170 gives 2. Exactly 65
        // or 165 stays at -1 or 1 because the comparisons are strict.
        float half = (high - low) / 2;
        if (value < low) {
            return value < low - half ? -2 : -1;
        } else if (value > high) {
            return value > high + half ? 2 : 1;
        }
        return 0;
    }
}
