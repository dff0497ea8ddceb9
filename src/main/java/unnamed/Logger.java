/*
 * Wrappers over android.util.Log. v, verboseWithTag and log all reach verbose at VERBOSE level,
 * debug logs at DEBUG level, and the one-argument forms use the tag "doctor".
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具，输出到 android.util.Log；单参数的方法使用默认tag
 */
public class Logger {
    private static final String TAG = "doctor";

    public static void verbose(String msg) {
        // String.valueOf turns a null message into "null".
        Log.v(TAG, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        verbose(msg);
    }

    public static void v(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void verboseWithTag(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void log(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
