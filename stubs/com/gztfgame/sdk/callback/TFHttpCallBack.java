// Stand-in for the TF SDK (account and payment hub): the callback that carries its results.
package com.gztfgame.sdk.callback;

import org.json.JSONObject;

public interface TFHttpCallBack {
    void onSuccess(JSONObject data);

    void onFailure(JSONObject data);
}
