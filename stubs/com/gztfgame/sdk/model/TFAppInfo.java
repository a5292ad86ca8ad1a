// Stand-in for the TF SDK (account and payment hub): the app's settings and session values.
package com.gztfgame.sdk.model;

public class TFAppInfo {
    /** Read by TFSDK.init from the app's assets (tfsdk.properties). */
    public static String CP_APPID = "";
    public static String CHANNEL_ID = "";
    public static String token = "";
    public static String BILL_NO = "";
    public static boolean USE_GAME_EXIT = false;
}
