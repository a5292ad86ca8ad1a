// Stand-in for the TF SDK (account and payment hub): its log helper, writing to android.util.Log.
package com.gztfgame.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "TFSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
