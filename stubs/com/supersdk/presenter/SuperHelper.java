// Stand-in for the channel SDK's API (sign-in and billing service, no UI of its own here). It
// answers on the UI thread: login succeeds with a channel user id and a new token, logout
// succeeds, pay always answers unpaid (pay_defeat) with what it was given, setData echoes the
// role, and EndGame asks with a confirm/cancel dialog.
package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperHelper {
    private static final String TAG = "SuperSDK";
    private static final String USER_KEY = "super_user_id";
    private static final SuperHelper api = new SuperHelper();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private LogoutListen logoutListen;
    private String superUserId = UUID.randomUUID().toString().replace("-", "");

    public static SuperHelper geApi() {
        return api;
    }

    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "activity_creat");
        this.activity = activity;
    }

    public void activity_start() { Log.d(TAG, "activity_start"); }
    public void activity_pause() { Log.d(TAG, "activity_pause"); }
    public void activity_stop() { Log.d(TAG, "activity_stop"); }
    public void activity_destroy() { Log.d(TAG, "activity_destroy"); }

    public void activity_save_instance_state(Bundle outState) {
        outState.putString(USER_KEY, superUserId);
    }

    public void activity_restore_instance_state(Bundle savedInstanceState) {
        superUserId = savedInstanceState.getString(USER_KEY, superUserId);
    }

    /** Kept for the channel's own logout; this stand-in has no UI that logs out by itself. */
    public void register_logoutListen(LogoutListen listen) {
        this.logoutListen = listen;
    }

    public void login(final LoginListen listen) {
        final String json = json(new JSONObject(), USER_KEY, superUserId, "token", UUID.randomUUID().toString());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listen.login_success(json);
            }
        });
    }

    public void logout(final LogoutListen listen) {
        final String json = json(new JSONObject(), USER_KEY, superUserId);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listen.logout_success(json);
            }
        });
    }

    /** A billing stand-in: nothing is ever paid. */
    public void pay(SupersdkPay pay, final PayListen listen) {
        final String json = json(pay.toJson(), "status", "unpaid");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listen.pay_defeat(json);
            }
        });
    }

    public void setData(GameInfor gameInfor, final GameInforListen listen) {
        final String json = gameInfor.toJson().toString();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listen.game_info_success(json);
            }
        });
    }

    public void EndGame(final LogoutGameListen listen) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("Exit the game?")
                        .setCancelable(false)
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listen.confirm();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listen.cancel();
                            }
                        })
                        .show();
            }
        });
    }

    private static String json(JSONObject json, String... keysAndValues) {
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
