// Stand-in for the TF SDK (account and payment hub, with its order server). It drives the
// channel class com.lormetra.platform.ThirdPlatform as the real hub does and answers on the UI
// thread; its lifecycle calls only log.
package com.gztfgame.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;
import com.gztfgame.sdk.utils.LogUtil;
import com.lormetra.platform.ThirdPlatform;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class TFSDK {
    /** The app's settings in its assets: app_id and channel_id. */
    private static final String SETTINGS = "tfsdk.properties";
    private static final TFSDK instance = new TFSDK();
    private static final AtomicLong lastOrderNo = new AtomicLong(System.currentTimeMillis());
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Activity context;

    public static TFSDK getInstance() {
        return instance;
    }

    public static void setCallBack(TFHttpCallBack callBack) {
        ThirdPlatform.setCallBack(callBack);
    }

    public void setTestMode(boolean testMode) {
        LogUtil.d("setTestMode " + testMode);
    }

    public Activity getContext() {
        return context;
    }

    public void init(Activity activity, TFHttpCallBack callBack) {
        this.context = activity;
        Properties settings = new Properties();
        try (InputStream in = activity.getAssets().open(SETTINGS)) {
            settings.load(in);
        } catch (IOException e) {
            LogUtil.e(SETTINGS + " could not be read: " + e.getMessage());
        }
        TFAppInfo.CP_APPID = settings.getProperty("app_id", "");
        TFAppInfo.CHANNEL_ID = settings.getProperty("channel_id", "");
        ThirdPlatform.getInstance().init(activity);
        JSONObject data = new JSONObject();
        try {
            data.put("type", 1);
            data.put("tf_channel_id", TFAppInfo.CHANNEL_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answer(callBack, data);
    }

    public void login(Activity activity, JSONObject data, TFHttpCallBack callBack) {
        ThirdPlatform.getInstance().login(data, callBack);
    }

    /** Fills TFPayInfo from allData's "order" and pays through the channel class. */
    public void orderinfo(Activity activity, final JSONObject allData, final TFHttpCallBack callBack) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject order = allData.optJSONObject("order");
                if (order == null) {
                    JSONObject error = new JSONObject();
                    try {
                        error.put("msg", "order information is missing");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.onFailure(error);
                    return;
                }
                TFPayInfo payInfo = TFPayInfo.getInstance();
                payInfo.setExtra(order.optString("extra"));
                payInfo.setNotify_urla(order.optString("notify_url"));
                payInfo.setTotal_fee(order.optString("total_fee"));
                payInfo.setServerName(order.optString("serverName"));
                payInfo.setServer_id(order.optString("server_id"));
                payInfo.setRole_name(order.optString("role_name"));
                payInfo.setCp_trade_id(order.optString("cp_trade_id"));
                payInfo.setRole_id(order.optString("role_id"));
                payInfo.setProductName(order.optString("ProductName"));
                payInfo.setProductId(order.optString("ProductId"));
                payInfo.setMoney_type(order.optString("money_type"));
                payInfo.setroleLevel(order.optString("roleLevel"));
                ThirdPlatform.getInstance().pay();
            }
        });
    }

    /** Stands in for the TF order server: answers a new order number in "msg". */
    public void getPayOrder(Activity activity, JSONObject data, TFHttpCallBack callBack) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("msg", String.valueOf(lastOrderNo.incrementAndGet()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answer(callBack, reply);
    }

    private void answer(final TFHttpCallBack callBack, final JSONObject data) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(data);
            }
        });
    }

    public void onCreate() { LogUtil.d("onCreate"); }
    public void onStart() { LogUtil.d("onStart"); }
    public void onRestart() { LogUtil.d("onRestart"); }
    public void onResume() { LogUtil.d("onResume"); }
    public void onPause() { LogUtil.d("onPause"); }
    public void onStop() { LogUtil.d("onStop"); }
    public void onDestroy() { LogUtil.d("onDestroy"); }
    public void onNewIntent(Intent intent) { LogUtil.d("onNewIntent"); }
    public void onBackPressed() { LogUtil.d("onBackPressed"); }
    public void onConfigurationChanged(Configuration newConfig) { LogUtil.d("onConfigurationChanged"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("onActivityResult " + requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("onRequestPermissionsResult " + requestCode);
    }
}
