/*
 * Formats a millisecond time as fourteen digits, from year down to second, for chat message times,
 * using the device's default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天消息时间：yyyyMMddHHmmss 文本（服务器返回的 sendTime 也截取为这 14 位）
 */
public class TimeUtil {

    private static final String MESSAGE_TIME_PATTERN = "yyyyMMddHHmmss";

    /** 毫秒时间戳转为 yyyyMMddHHmmss */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(MESSAGE_TIME_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /** 当前时间的 yyyyMMddHHmmss */
    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }
}
