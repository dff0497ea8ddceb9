/*
 * Connectivity queries that read the active NetworkInfo through one private helper. Each public
 * method treats a missing connectivity service or a missing active network as offline. The checks
 * differ only in which flags they combine: availability, connection and Wi-Fi type.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具，读取 ConnectivityManager 的当前活动网络
 */
public class NetworkUtil {

    /** getNetworkType：Wi-Fi */
    private static final int NETTYPE_WIFI = 0;
    /** getNetworkType：移动网络等其他连接 */
    private static final int NETTYPE_MOBILE = 1;
    /** getNetworkType：无网络 */
    private static final int NETTYPE_NONE = -1;

    /**
     * Returns null when the connectivity service is unavailable or no network is active, so every
     * caller checks for null first.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** 是否有可用的网络 */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable() && info.isConnected();
    }

    /** 当前网络是否已连接 */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** 当前是否连着 Wi-Fi */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前网络类型：0 为 Wi-Fi，1 为移动等其他网络，-1 为无网络。
     * 升级提示以非 0（非 Wi-Fi）为条件提醒流量。
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is present but not connected, such as one still connecting, also gives
        // -1.
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
    }
}
