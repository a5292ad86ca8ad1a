/*
 * Detects a display notch and its size through each maker's own channel: vendor classes called by
 * reflection, system properties read through the hidden SystemProperties class, named resources of
 * the "android" package, or the activity window's DisplayCutout. Every maker has a check method
 * and a size method, and these share the private helpers at the end of the class. The class keeps
 * no state beyond constants. A size method does not call its check, so the caller should run the
 * check first. Any lookup failure is swallowed and turns into false or {0, 0}, never an exception.
 */
package com.lormetra.h5;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Notch (display cutout) checks for the makers that have their own way of telling it. Each check
 * is false on other devices; each size is the notch's {width, height} in pixels, {0, 0} when
 * unknown.
 */
public class NotchScreenUtil {
    /**
     * Used only when a vendor call fails for a reason other than a missing class.
     */
    private static final String TAG = "NotchScreenUtil";
    /**
     * Passed as the single int argument to the vendor's isFeatureSupport; the value is used as
     * given.
     */
    private static final int VIVO_NOTCH = 0x00000020;
    private static final int SMARTISAN_NOTCH = 0x00000001;

    // 华为: com.huawei.android.util.HwNotchSizeUtil
    public static boolean hasNotchInScreenAtHuawei(Context context) {
        // Boolean.TRUE.equals gives false for a null result, which covers a missing class or a
        // failed call, and for any result that is not a Boolean.
        return Boolean.TRUE.equals(invokeVendor(context, "com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen"));
    }

    public static int[] getNotchSizeAtHuawei(Context context) {
        Object size = invokeVendor(context, "com.huawei.android.util.HwNotchSizeUtil", "getNotchSize");
        // Any result that is not an int[], null included, becomes {0, 0}; the vendor array is
        // returned as it is, with no check of its length.
        return size instanceof int[] ? (int[]) size : new int[]{0, 0};
    }

    // OPPO: system feature, the notch's corners in ro.oppo.screen.heteromorphism ("x1,y1:x2,y2")
    public static boolean hasNotchInScreenAtOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int[] getNotchSizeAtOppo() {
        try {
            // systemProperty gives "" when the key is unset or unreadable; "".split(":") yields
            // one element, so corners[1] throws and the catch returns {0, 0}. For "378,0:702,80"
            // the result is {702-378, 80-0} = {324, 80}.
            String[] corners = systemProperty("ro.oppo.screen.heteromorphism").split(":");
            String[] topLeft = corners[0].split(",");
            String[] bottomRight = corners[1].split(",");
            return new int[]{Integer.parseInt(bottomRight[0].trim()) - Integer.parseInt(topLeft[0].trim()),
                    Integer.parseInt(bottomRight[1].trim()) - Integer.parseInt(topLeft[1].trim())};
        } catch (RuntimeException e) {
            return new int[]{0, 0};
        }
    }

    // vivo: android.util.FtFeature; its notch is 100dp wide and 27dp high
    public static boolean hasNotchInScreenAtVivo(Context context) {
        return Boolean.TRUE.equals(invokeVendor(context, "android.util.FtFeature", "isFeatureSupport", VIVO_NOTCH));
    }

    public static int[] getNotchSizeAtVivo(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Scales dp to pixels with the display density and rounds; at density 3.0 the result is
        // {300, 81}.
        return new int[]{Math.round(100 * density), Math.round(27 * density)};
    }

    // 小米: ro.miui.notch is 1, the size in the system's notch_width and notch_height
    public static boolean hasNotchInScreenAtXiaomi(Context context) {
        // Comparing against the literal keeps an unset property, read as "", from matching.
        return "1".equals(systemProperty("ro.miui.notch"));
    }

    public static int[] getNotchSizeAtXiaomi(Context context) {
        // Each side falls back to 0 on its own when its resource is missing, so a half-known size
        // such as {w, 0} can come back.
        return new int[]{systemDimension(context, "notch_width"), systemDimension(context, "notch_height")};
    }

    // 魅族: flyme.config.FlymeFeature.IS_FRINGE_DEVICE, the size in fringe_width and fringe_height
    public static boolean hasNotchInScreenAtMeizu(Context context) {
        try {
            // getBoolean(null) reads a static field; a missing class or field, or a field that is
            // not a static boolean, throws and yields false.
            return context.getClassLoader().loadClass("flyme.config.FlymeFeature")
                    .getDeclaredField("IS_FRINGE_DEVICE").getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static int[] getNotchSizeAtMeizu(Context context) {
        return new int[]{systemDimension(context, "fringe_width"), systemDimension(context, "fringe_height")};
    }

    // 联想/摩托罗拉: the system's config_screen_has_notch, the size in notch_w and notch_h
    public static boolean hasNotchAtLenovoAndMotorola(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_screen_has_notch", "bool", "android");
        // getIdentifier returns 0 when no such resource exists, and the id > 0 test avoids a
        // Resources.NotFoundException from getBoolean.
        return id > 0 && res.getBoolean(id);
    }

    public static int[] getNotchSizeAtLenovoMotorola(Context context) {
        return new int[]{systemDimension(context, "notch_w"), systemDimension(context, "notch_h")};
    }

    // 努比亚 and 一加: the maker's build with a cutout described in config_mainBuiltInDisplayCutout
    public static boolean hasNotchInScreenAtNubia(Context context) {
        // The maker is checked first, so other devices skip the resource lookup; equalsIgnoreCase
        // tolerates a difference in case.
        return "nubia".equalsIgnoreCase(Build.MANUFACTURER) && hasBuiltInCutout(context);
    }

    public static int[] getNotchSizeAtNubia(Context context) {
        // The size comes from the window's cutout and not from the maker's resources, so it is {0,
        // 0} until the window has insets.
        return cutoutSize(context);
    }

    public static boolean hasNotchInScreenAtOnePlus(Context context) {
        return "OnePlus".equalsIgnoreCase(Build.MANUFACTURER) && hasBuiltInCutout(context);
    }

    public static int[] getNotchSizeAtOnePlus(Context context) {
        return cutoutSize(context);
    }

    // 锤子: smartisanos.api.DisplayUtilsSmt
    public static boolean hasNotchAtSmartisan(Context context) {
        return Boolean.TRUE.equals(invokeVendor(context, "smartisanos.api.DisplayUtilsSmt", "isFeatureSupport", SMARTISAN_NOTCH));
    }

    public static int[] getNotchSizeAtSmartisan(Context context) {
        return cutoutSize(context);
    }

    private static boolean hasBuiltInCutout(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        // An existing resource counts only when its text is not blank after trimming.
        return id > 0 && !res.getString(id).trim().isEmpty();
    }

    /** The first cutout of the activity's window, from API 28. */
    private static int[] cutoutSize(Context context) {
        // DisplayCutout needs API 28 (P) and a window, so an Application or Service context always
        // yields {0, 0}.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            // getRootWindowInsets is null while the decor view is not attached to a window, for
            // example early in onCreate.
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                // Only the first bounding rectangle is measured; a second cutout on the same
                // display is ignored.
                Rect rect = cutout.getBoundingRects().get(0);
                return new int[]{rect.width(), rect.height()};
            }
        }
        return new int[]{0, 0};
    }

    private static int systemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getDimensionPixelSize converts the dimension to whole pixels for this device's density.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // The key's default is "", so an unset property and a failed reflective call look the
            // same to callers.
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Calls a static vendor method found by reflection; null when the device has no such class. */
    private static Object invokeVendor(Context context, String className, String method, int... feature) {
        try {
            Class<?> vendor = context.getClassLoader().loadClass(className);
            // With no feature the no-argument method is called; otherwise only feature[0] is
            // passed to an int overload and any further values are ignored. getMethod finds only
            // public methods.
            return feature.length == 0 ? vendor.getMethod(method).invoke(null)
                    : vendor.getMethod(method, int.class).invoke(null, feature[0]);
        } catch (ClassNotFoundException e) {
            // A missing class is the usual case on other makers' devices, so it stays silent,
            // while other failures are logged.
            return null;
        } catch (Exception e) {
            Log.e(TAG, className + "." + method + " failed", e);
            return null;
        }
    }
}
