/*
 * Collects app and device details into public static fields that other code reads later, and
 * answers screen-layout questions on demand. loadAppVersionInfo fills every field, and
 * checkScreenResolution overwrites the two screen sizes, so the last of the two calls decides
 * them. The other methods read the package meta-data, system dimension resources, the window's
 * visible frame and its system UI flags. They keep no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Method;

/**
 * 应用与设备信息：版本、机型、系统、屏幕尺寸等，供请求头、升级检查和界面计算使用
 */
public class AppDeviceUtil {

    /**
     * These fields stay null or 0 until loadAppVersionInfo runs, so read them only after it.
     */
    public static String versionName;
    public static String packageName;
    public static String appName;
    public static String deviceModel;
    public static String deviceBrand;
    public static String platformName;
    public static String osVersion;
    public static String hardwareName;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 读取应用版本、包名、应用名以及设备型号、品牌、系统版本、硬件名和屏幕尺寸
     */
    public static void loadAppVersionInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        packageName = context.getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
            appName = info.applicationInfo.loadLabel(manager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceModel = Build.MODEL;
        deviceBrand = Build.BRAND;
        platformName = "Android";
        osVersion = Build.VERSION.RELEASE;
        hardwareName = Build.HARDWARE;
        // The sizes here come from resource metrics. checkScreenResolution reads the default
        // display instead, and the two sources need not agree.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data，没有时返回 null
     */
    public static String getMetaDataString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A manifest without any meta-data gives a null bundle. A non-string value comes back
            // through toString, so an integer 5 becomes "5".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取当前屏幕分辨率存入 screenWidth/screenHeight，取到有效尺寸时返回 true
     */
    public static boolean checkScreenResolution(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        return screenWidth > 0 && screenHeight > 0;
    }

    /** 状态栏高度（像素），取不到时为 0 */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, and that case gives a
        // height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 导航栏高度（像素），取不到时为 0 */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 窗口可见区域的顶部（即状态栏占去的高度） */
    public static int getVisibleFrameTop(Activity activity) {
        Rect frame = new Rect();
        // Only the top edge of the visible frame is used, so a status bar 72px tall gives 72.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /** 是否魅族 SmartBar 设备（Flyme 的 Build.hasSmartBar()） */
    public static boolean hasSmartBar() {
        try {
            // A missing method, a null result that fails to unbox, or any other reflection error
            // lands in the catch and gives false.
            Method method = Build.class.getMethod("hasSmartBar");
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    /** 窗口是否隐藏了系统导航栏（SYSTEM_UI_FLAG_HIDE_NAVIGATION） */
    public static boolean isSystemUiHidden(Activity activity) {
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only the hide-navigation bit is tested, and other system UI flags are ignored.
        return (flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }
}
