// Stand-in for the TF SDK's login server: it answers on the UI thread with a session token made
// from what it was sent, as {"msg":{"token","nick_name","time"}}, and rejects a request with no
// app_id.
package com.gztfgame.sdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gztfgame.sdk.callback.TFHttpCallBack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkToServerService {
    public static void ThirdLogin(Context context, final JSONObject data, final TFHttpCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = new JSONObject();
                try {
                    if (data.optString("app_id").isEmpty()) {
                        reply.put("msg", "app_id is missing");
                        callBack.onFailure(reply);
                        return;
                    }
                    String time = String.valueOf(System.currentTimeMillis() / 1000);
                    String userId = data.optString("super_user_id");
                    JSONObject msg = new JSONObject();
                    msg.put("token", sha1(data.optString("app_id") + ":" + data.optString("channelId") + ":"
                            + userId + ":" + data.optString("token") + ":" + time));
                    msg.put("nick_name", "player_" + userId);
                    msg.put("time", time);
                    reply.put("msg", msg);
                } catch (JSONException | NoSuchAlgorithmException e) {
                    callBack.onFailure(reply);
                    return;
                }
                callBack.onSuccess(reply);
            }
        });
    }

    private static String sha1(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
