/*
 * Accepts VoIP log messages at five levels, each with one or two strings, and discards them all,
 * so no call produces any output.
 */
package unnamed;

/**
 * 日志工具（空实现，不输出任何内容）
 */
public class VoipLogger {
    public static void verbose(final String s) {
    }

    public static void verbose(final String s, final String s2) {
    }

    public static void debug(final String s) {
    }

    public static void debug(final String s, final String s2) {
    }

    public static void info(final String s) {
    }

    public static void info(final String s, final String s2) {
    }

    public static void warning(final String s) {
    }

    public static void warning(final String s, final String s2) {
    }

    public static void error(final String s) {
    }

    public static void error(final String s, final String s2) {
    }
}
