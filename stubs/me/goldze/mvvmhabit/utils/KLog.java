// Stand-in for the mvvmhabit library (not served): a log switch; the app turns logging on at start.
package me.goldze.mvvmhabit.utils;

public class KLog {
    private static boolean showLog;

    /** Turns logging on or off. */
    public static void a(boolean isShowLog) {
        showLog = isShowLog;
    }
}
