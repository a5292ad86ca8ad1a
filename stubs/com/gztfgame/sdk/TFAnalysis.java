// Stand-in for the TF SDK (account and payment hub): its analytics, which only log here.
package com.gztfgame.sdk;

import android.content.Context;

import com.gztfgame.sdk.utils.LogUtil;

public class TFAnalysis {
    public static void analysidLogin(Context context) {
        LogUtil.d("analysis: login of " + context.getPackageName());
    }
}
