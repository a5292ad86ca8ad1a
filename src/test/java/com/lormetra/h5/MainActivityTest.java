/*
 * Robolectric tests that start MainActivity and drive it through the object that the page sees as
 * sdkInterface, on the system WebView wrapped by the layout's webview. Each call is followed by
 * idling the main looper, because the answers arrive as posted callbacks. Results are checked
 * where they surface: the last URL loaded into the WebView, the JSON logged under the "zkf" tag,
 * dialogs, toasts and the saved instance state.
 */
package com.lormetra.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.beltera.wmxz.R;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.tencent.smtt.sdk.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The URL the activity must load first.
     */
    private static final String GAME_URL = "https://res.game.example/package/h5/?isQP=true&plat=qp&isQP2=true";
    /**
     * The game's order as the page passes it to pay; its total_fee of "600" must reach the channel
     * as a money of 6.0.
     */
    private static final String ORDER = "{\"extra\":\"e1\",\"notify_url\":\"https://cp.example/notify\","
            + "\"total_fee\":\"600\",\"serverName\":\"S1\",\"server_id\":\"1\",\"role_name\":\"Hero\","
            + "\"orderId\":\"cp-42\",\"role_id\":\"r7\",\"ProductName\":\"60 gems\",\"ProductId\":\"gem60\","
            + "\"roleLevel\":\"12\",\"vipLevel\":\"3\"}";
    /**
     * Role data in which %s is replaced by the dataType that each subData call tests.
     */
    private static final String ROLE = "{\"dataType\":\"%s\",\"ServerID\":\"1\",\"ServerName\":\"S1\","
            + "\"roleID\":\"r7\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"moneyNum\":\"0\","
            + "\"roleCreateTime\":\"1\",\"roleLevelUpTime\":\"2\",\"vipLevel\":\"3\"}";

    /**
     * Kept so that a test can drive the activity on through pause, stop and saving its state.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The first child of the outer WebView; Robolectric's WebView shadow works on this
     * android.webkit.WebView.
     */
    private android.webkit.WebView systemWebView;
    private ShadowWebView web;
    /** What the page's JavaScript sees as sdkInterface. */
    private MainActivity sdkInterface;

    @Before
    public void launch() {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible before the test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        systemWebView = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getChildAt(0);
        web = shadowOf(systemWebView);
        // Cast to MainActivity because the activity registers itself as the JavaScript interface,
        // which the first test asserts.
        sdkInterface = (MainActivity) web.getJavascriptInterface("sdkInterface");
        // Runs the callbacks that were posted during start-up, so that every test begins from a
        // settled state.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The JSON that the channel SDK answered to ThirdPlatform, which logs it under "zkf". */
    private static List<JSONObject> channelAnswers() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zkf")) {
            // Each log message is parsed from its first '{'; a message under "zkf" with no '{'
            // makes substring(-1) throw.
            answers.add(new JSONObject(item.msg.substring(item.msg.indexOf('{'))));
        }
        return answers;
    }

    @Test
    public void launchLoadsTheGameAndShowsProgressAfterTwoSeconds() {
        assertEquals(GAME_URL, web.getLastLoadedUrl());
        assertSame(activity, sdkInterface);
        View progressbar = activity.findViewById(R.id.progressbar);
        TextView tv = activity.findViewById(R.id.tv);
        // The progress bar starts hidden.
        assertEquals(View.GONE, progressbar.getVisibility());

        web.getWebChromeClient().onProgressChanged(systemWebView, 40);
        // The bar appears only after two seconds of looper time, so the clock must be advanced,
        // not just idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, progressbar.getVisibility());
        assertEquals("Loading...40%", tv.getText().toString());

        // At 100% both views hide at once, with no idling.
        web.getWebChromeClient().onProgressChanged(systemWebView, 100);
        assertEquals(View.GONE, progressbar.getVisibility());
        assertEquals(View.GONE, tv.getVisibility());
    }

    @Test
    public void loginSendsTheServerTokenAndChannelIdToThePage() throws Exception {
        sdkInterface.login();
        idle();
        assertFalse(TFAppInfo.token.isEmpty());
        JSONObject sent = new JSONObject().put("token", TFAppInfo.token).put("channelId", "27");
        // The JSON is quoted with JSONObject.quote, so the page's getToken receives a string
        // holding the JSON rather than an object.
        assertEquals("javascript:getToken(" + JSONObject.quote(sent.toString()) + ")", web.getLastLoadedUrl());

        // A login that the server rejects reaches the game's callback as a failure.
        final List<JSONObject> failures = new ArrayList<>();
        TFSDK.setCallBack(new TFHttpCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(JSONObject data) {
                failures.add(data);
            }
        });
        // With CP_APPID emptied, the login request carries no app_id and the server answers with a
        // failure, which must reach the callback set just above exactly once.
        TFAppInfo.CP_APPID = "";
        sdkInterface.login();
        idle();
        assertEquals(1, failures.size());
    }

    @Test
    public void payReachesTheChannelWithTheTfOrder() throws Exception {
        sdkInterface.pay(ORDER);
        idle();
        List<JSONObject> answers = channelAnswers();
        assertEquals(1, answers.size());
        JSONObject paid = answers.get(0);
        // A delta is needed because money is a double: "600" is expected to arrive as 6.0.
        assertEquals(6.0, paid.getDouble("money"), 0.0001);
        assertFalse(TFAppInfo.BILL_NO.isEmpty());
        assertEquals(TFAppInfo.BILL_NO, paid.getString("game_order_sn"));
        // The remark must be "10086_" followed by the TF bill number and "_2".
        assertEquals("10086_" + TFAppInfo.BILL_NO + "_2", paid.getString("remark"));
        assertEquals("gem60", paid.getString("good_id"));
        assertEquals("12", paid.getString("role_level"));
    }

    @Test
    public void payWithAMissingKeyPaysNothing() throws Exception {
        // Renaming the orderId key must stop the payment before it reaches the channel, leaving no
        // "zkf" answer.
        sdkInterface.pay(ORDER.replace("\"orderId\"", "\"order\""));
        idle();
        assertTrue(channelAnswers().isEmpty());
    }

    @Test
    public void logoutCallsBackLogoutOnThePage() {
        sdkInterface.logout();
        idle();
        assertEquals("javascript:backLogout()", web.getLastLoadedUrl());
    }

    @Test
    public void onlyEnteringTheGameReportsTheRole() throws Exception {
        sdkInterface.subData(String.format(ROLE, "2"));
        sdkInterface.subData(String.format(ROLE, "4"));
        idle();
        // dataType "2" and "4" must report nothing; only "3" reaches the channel, as checked next.
        assertTrue(channelAnswers().isEmpty());

        sdkInterface.subData(String.format(ROLE, "3"));
        idle();
        List<JSONObject> answers = channelAnswers();
        assertEquals(1, answers.size());
        assertEquals("r7", answers.get(0).getString("role_id"));
        // The page's ServerName arrives at the channel as service_name.
        assertEquals("S1", answers.get(0).getString("service_name"));
    }

    @Test
    public void backAsksToExitAndCancelKeepsTheGame() {
        // Back must be consumed (true) and must open a confirmation dialog instead of closing the
        // activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageAlertShowsADialogAndALoadErrorAToast() {
        final boolean[] confirmed = {false};
        android.webkit.JsResult result = new android.webkit.JsResult(new android.webkit.JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(android.webkit.JsResult result) {
                // getResult() is true only after the dialog confirms the JsResult.
                confirmed[0] = result.getResult();
            }
        });
        // A true return means that the client shows the alert itself instead of the WebView's
        // default.
        assertTrue(web.getWebChromeClient().onJsAlert(systemWebView, GAME_URL, "hello", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(confirmed[0]);

        activity.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
        // A load error must hide a visible progress bar and show some toast; its text is not
        // checked.
        web.getWebViewClient().onReceivedError(systemWebView, -2, "no network", GAME_URL);
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelInstanceStateIsSavedWithTheActivity() {
        Bundle outState = new Bundle();
        // Pause and stop come before saveInstanceState, matching the order Android follows, and
        // the channel SDK must write super_user_id into the bundle.
        controller.pause().stop().saveInstanceState(outState);
        assertNotNull(outState.getString("super_user_id"));
    }

    @Test
    public void isDiggingAnswersFromConfigJson() {
        assertTrue(activity.isDigging("Pixel 5"));
        // "Pixel 5" counts but the prefix "Pixel" does not, so the match is on the whole model
        // name.
        assertFalse(activity.isDigging("Pixel"));
    }
}
