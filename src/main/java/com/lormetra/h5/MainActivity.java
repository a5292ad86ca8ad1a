/*
 * Hosts a web game page in a full-screen WebView and bridges it to the TFSDK and ThirdPlatform
 * SDKs. onCreate hides the system bars, starts both SDKs, shows a splash background, configures
 * the WebView and loads the game URL; a task two seconds later swaps the background and shows load
 * progress if the page is not done. Page script calls login, pay, logout and subData through the
 * sdkInterface bridge, which build JSON and hand it to the SDKs along with the shared callBack.
 * callBack's onSuccess branches on a numeric type to store the channel id, push login data to the
 * page, call the page's backLogout, or end the process. Most lifecycle callbacks are forwarded to
 * both SDK singletons.
 */
package com.lormetra.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltera.wmxz.R;
import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.lormetra.platform.ThirdPlatform;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Holds this activity; the error toast and the exit dialog built inside callBack use it as
     * their context.
     */
    private Context mContext;
    private WebView webview;
    /**
     * Channel id sent to the page with the login token. It stays "0" until callBack gets a type 1
     * result, so a type 2 result that arrives first sends "0".
     */
    private String channelId = "0";
    private String TAG = "JFH5";
    private ProgressBar mProgressBar;
    /**
     * Last value reported by onProgressChanged, 0 to 100. The two-second delayed task reads it to
     * decide whether to show the progress bar and text.
     */
    private int progress=0;
    private ImageView imageView;

    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lormetra_main);

        mContext = this;

        webview = findViewById(R.id.webview);
        mProgressBar = findViewById(R.id.progressbar);
        tv = findViewById(R.id.tv);

        //隐藏全屏幕
        HideSystemUi();

        //initialize sdk
        this.initSdk(savedInstanceState);

        // Gives the WebView focus so that input goes to the page from the start.
        webview.requestFocus();
        webview.requestFocusFromTouch();
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setBackgroundColor(Color.TRANSPARENT);  // 设置背景色
        // The splash drawable shows through the transparent WebView background until the page
        // draws over it or the delayed task swaps it.
        webview.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash));

        // The bar and text start hidden, so only the splash shows during the first two seconds.
        mProgressBar.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);

        // The Handler is created on the UI thread in onCreate, so the delayed task runs there and
        // may change views.
        final Handler mHandler = new Handler();
        // 两秒后换背景，页面未加载完则显示进度
        mHandler.postDelayed(new Runnable() {

            public void run() {
                webview.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_bg2));
                Log.d("process", ""+progress);
                // Example: if onProgressChanged has reported 60 by the two-second mark, the bar
                // and the "Loading...60%" text become visible; if it has reached 100, both stay
                // hidden.
                if(progress==100){
                    mProgressBar.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                }else{
                    mProgressBar.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            }

        }, 2000);
        // Captured by the WebViewClient below; the variable is never reassigned, so it is
        // effectively final and the anonymous class may use it.
        WebSettings h5WebSettings =webview.getSettings();

        h5WebSettings.setSaveFormData(true); // (support save form data)
        // Script must be enabled for the page to reach the sdkInterface bridge and for the
        // javascript: URLs used by callLoginParameter and backLogout to run.
        h5WebSettings.setJavaScriptEnabled(true);// (support js)
        h5WebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        h5WebSettings.setLoadsImagesAutomatically(true);

        h5WebSettings.setDomStorageEnabled(true);
        h5WebSettings.setAllowFileAccess(true);
        h5WebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        h5WebSettings.setSupportZoom(true); // (can zoom by buildin in zoom control)
        h5WebSettings.setDisplayZoomControls(false); // (no display zoom control)
        h5WebSettings.setSupportMultipleWindows(false); // no support multiple window
        h5WebSettings.setGeolocationEnabled(true);
        h5WebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        h5WebSettings.setPluginState(WebSettings.PluginState.ON);
        h5WebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        h5WebSettings.setLoadWithOverviewMode(true);
        h5WebSettings.setUseWideViewPort(true);
        h5WebSettings.setSavePassword(true);
        h5WebSettings.setDatabaseEnabled(true);
        h5WebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        h5WebSettings.setAppCacheEnabled(true);
        h5WebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        h5WebSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        h5WebSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        // Page script reaches the annotated methods on this activity as sdkInterface.login(),
        // sdkInterface.pay(json), sdkInterface.logout() and sdkInterface.subData(json).
        webview.addJavascriptInterface(this, "sdkInterface");
        h5WebSettings.setMediaPlaybackRequiresUserGesture(false);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Stores the value for the delayed task. At 100 the bar and text are hidden; any
                // other value updates the bar and the percentage text.
                progress=newProgress;
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);


                    Log.d(TAG,"onProgressChanged");
                } else {
                    mProgressBar.setProgress(newProgress);
                    tv.setText("Loading..." + newProgress + "%");
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows JS alerts as a native dialog. Returning true tells the WebView the alert
                // is handled here, and the page waits until result.confirm() is called.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                // The dialog cannot be cancelled, so OK is the only way out and confirm() is
                // always reached.
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

        });

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled rather than continued.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                if (h5WebSettings != null) {
                    // Clears any network-image block once the page finishes, so images on the page
                    // load.
                    h5WebSettings.setBlockNetworkImage(false);
                }
                super.onPageFinished(view, url);
                Log.d(TAG,"onPageFinished");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the bar is hidden here; the toast asks the player to exit and retry.
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                Toast.makeText(mContext, "游戏链接加载失败, 请退出重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

           public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Starts the game load; the settings, bridge and clients above are all set before this
        // call, so they apply to this first load.
        webview.loadUrl("https://res.game.example/package/h5/?isQP=true&plat=qp&isQP2=true");
        webview.setKeepScreenOn(true);


    }
    /**
     * Returns true only if an entry in the "devices" array of the bundled config.json has a
     * "model" exactly equal to deviceModel. If the asset cannot be read or its text is not valid
     * JSON, parsing throws and the result is false. A missing array, or an entry without "model",
     * also ends in the catch; since a match breaks out of the loop first, that case also returns
     * false.
     */
    public boolean isDigging(String deviceModel){
        String str = getAssetsStr("config.json");
        boolean isDigging=false;
        try {
            JSONObject json = new JSONObject(str);

            JSONArray devices = json.getJSONArray("devices");
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.getJSONObject(i);
                String model = device.getString("model");
                if(model.equals(deviceModel)){
                    isDigging=true;
                    break;
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isDigging;
    }

    /**
     * Reads a whole asset as text, using available() as the size and a single read() call, then
     * decodes the bytes with the platform default charset. On IOException the message is logged
     * and the empty initial result is returned.
     */
    public String getAssetsStr(String fileName){
        String result = "";
        AssetManager am = getAssets();
        try {
            InputStream is = am.open(fileName);
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer,0,buffer.length);

            is.close();

            result = new String(buffer);
        } catch (IOException e) {
            Log.e("assets",e.getMessage());
        }

        return result;
    }
    /**
     * Build.MODEL is the device model string, the kind of value isDigging compares against config
     * entries.
     */
    public String getDeviceModel(){
        return android.os.Build.MODEL;
    }

    /**
     * Runs in this order: the static callback is set, test mode is turned off, init runs, then the
     * SDK's onCreate, and last ThirdPlatform receives the saved state. All later SDK results come
     * back through callBack.
     */
    public void initSdk(Bundle savedInstanceState) {
        TFSDK.setCallBack(this.callBack);
        TFSDK.getInstance().setTestMode(false);

        //init TFSDK
        TFSDK.getInstance().init(this, callBack);

        //call SDK onCreate
        TFSDK.getInstance().onCreate();

        //init third platform
        ThirdPlatform.getInstance().onCreate(savedInstanceState);
    }



    /**
     * Builds {"app_id": TFAppInfo.CP_APPID, "loginType": "0"} and starts the SDK login. The token
     * arrives later in callBack as a type 2 result.
     */
    @JavascriptInterface
    public void login() {
        Log.d(TAG,"login");

        JSONObject json = new JSONObject();
        try {
            json.put("app_id", TFAppInfo.CP_APPID);
            json.put("loginType", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //SDK login
        TFSDK.getInstance().login(this, json, this.callBack);
    }

    /**
     * Maps the page's order JSON into {"extra":{"version":"1"},"order":{...}}, renaming orderId to
     * cp_trade_id and vipLevel to vip, and fixing money_type at "1". If str is not JSON or any key
     * is missing, getString throws before allData is filled, so an empty object is still passed to
     * orderinfo.
     */
    @JavascriptInterface
    public void pay(String str) {
        Log.d(TAG,str);

        JSONObject order=new JSONObject();
        JSONObject extra=new JSONObject();
        JSONObject allData=new JSONObject();
        try {
             JSONObject json = new JSONObject(str);
            order.put("extra", json.getString("extra"));
            order.put("notify_url",json.getString("notify_url"));
            order.put("total_fee",json.getString("total_fee"));
            order.put("serverName",json.getString("serverName"));
            order.put("server_id",json.getString("server_id"));
            order.put("role_name",json.getString("role_name"));
            order.put("cp_trade_id",json.getString("orderId"));
            order.put("role_id",json.getString("role_id"));
            order.put("ProductName",json.getString("ProductName"));
            order.put("ProductId",json.getString("ProductId"));
            order.put("money_type","1");

            order.put("roleLevel",json.getString("roleLevel"));
            order.put("vip",json.getString("vipLevel"));

            extra.put("version","1");

            allData.put("extra",extra);
            allData.put("order",order);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        TFSDK.getInstance().orderinfo(this, allData, this.callBack);
    }

    /**
     * The logout result returns through callBack; a type 5 result whose "result" is true then
     * calls the page's backLogout.
     */
    @JavascriptInterface
    public void logout() {
        ThirdPlatform.getInstance().logout(this.callBack);
    }

    /**
     * Renames ServerID to CP_ServerID, ServerName to CP_ServerName and vipLevel to vip, and copies
     * the other fields as strings. A missing key stops copying at that field, and the fields put
     * so far are still sent.
     */
    @JavascriptInterface
    public void subData(String str) {
        Log.d(TAG,str);
        JSONObject allData=new JSONObject();
        try {
            JSONObject json = new JSONObject(str);
            allData.put("dataType", json.getString("dataType"));
            allData.put("CP_ServerID",json.getString("ServerID"));
            allData.put("CP_ServerName",json.getString("ServerName"));
            allData.put("roleID",json.getString("roleID"));
            allData.put("roleName",json.getString("roleName"));
            allData.put("roleLevel",json.getString("roleLevel"));
            allData.put("moneyNum",json.getString("moneyNum"));
            allData.put("roleCreateTime",json.getString("roleCreateTime"));
            allData.put("roleLevelUpTime",json.getString("roleLevelUpTime"));
            allData.put("vip",json.getString("vipLevel"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ThirdPlatform.getInstance().subData(allData);
    }

    /**
     * Called from callBack for a type 2 login result. On API 26 and above it runs the vendor notch
     * checks in order and calls the size query for the first match only. It then passes str to the
     * page's getToken function.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void callLoginParameter(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (NotchScreenUtil.hasNotchInScreenAtHuawei(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtHuawei(MainActivity.this);
            } else if (NotchScreenUtil.hasNotchInScreenAtOppo(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtOppo();
            } else if (NotchScreenUtil.hasNotchInScreenAtVivo(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtVivo(MainActivity.this);
            } else if (NotchScreenUtil.hasNotchInScreenAtXiaomi(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtXiaomi(MainActivity.this);
            } else if (NotchScreenUtil.hasNotchInScreenAtMeizu(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtMeizu(MainActivity.this);
            } else if (NotchScreenUtil.hasNotchAtLenovoAndMotorola(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtLenovoMotorola(MainActivity.this);
            } else if (NotchScreenUtil.hasNotchInScreenAtNubia(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtNubia(MainActivity.this);
            } else if (NotchScreenUtil.hasNotchInScreenAtOnePlus(MainActivity.this)) {
                NotchScreenUtil.getNotchSizeAtOnePlus(MainActivity.this);
            }else if (NotchScreenUtil.hasNotchAtSmartisan(MainActivity.this)){
                NotchScreenUtil.getNotchSizeAtSmartisan(MainActivity.this);
            }
        }

        // JSONObject.quote turns the JSON text into a JS string literal, so {"token":"a"} becomes
        // "{\"token\":\"a\"}" and getToken receives a string rather than an object.
        webview.loadUrl("javascript:getToken("+JSONObject.quote(str)+")");//调用getToken方法

    }

    /**
     * Called for a type 5 result whose "result" is true; runs the page's backLogout function.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void backLogout() {

        webview.loadUrl("javascript:backLogout()");

    }




    /**
     * Looks up the framework dimen status_bar_height. getIdentifier returns 0 when it is not
     * found, and the method then returns 0 px.
     */
    public static int getStatusBarHeight(Context context) {

        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }

        return statusBarHeight;
    }

    /**
     * Consumes the back key: it asks ThirdPlatform to exit with type "18", and a type 18 success
     * in callBack ends the process. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "18");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ThirdPlatform.getInstance().exit(data, this.callBack);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Below API 17 nothing is changed. API 17 to 18 hides the status and navigation bars until the
     * next touch. From API 19, sticky immersive mode keeps the bars hidden after swipes.
     */
    protected void HideSystemUi() {
        //获取当前Android版本
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |  //隐藏状态栏
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |//全屏
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // 全屏
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | //隐藏导航栏
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//防止状态栏和导航栏重新显示
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the hidden-bar flags each time the window regains focus, because on API 17 and
        // 18 the bars come back after a touch.
        if (hasFocus) {
            HideSystemUi();
        }
    }

    /**
     * Forwards the result to both SDKs before the default handling, so activities they started can
     * deliver their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TFSDK", "主activity==>onActivityResult");
        TFSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        ThirdPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases both SDKs before the activity itself is destroyed.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "主activity==>onDestroy");
        TFSDK.getInstance().onDestroy();
        ThirdPlatform.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "主activity==>onNewIntent");
        TFSDK.getInstance().onNewIntent(intent);
        ThirdPlatform.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "主activity==>onPause");
        TFSDK.getInstance().onPause();
        ThirdPlatform.getInstance().onPause();
        super.onPause();
        // The WebView is paused after the SDKs and super; onResume resumes it at the same point.
        if(webview!=null)webview.onPause();
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "主activity==>onRestart");
        TFSDK.getInstance().onRestart();
        ThirdPlatform.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "主activity==>onResume");
        TFSDK.getInstance().onResume();
        ThirdPlatform.getInstance().onResume();
        super.onResume();
        if(webview!=null)webview.onResume();
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "主activity==>onStart");
        TFSDK.getInstance().onStart();
        ThirdPlatform.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "主activity==>onStop");
        TFSDK.getInstance().onStop();
        ThirdPlatform.getInstance().onStop();
        super.onStop();
    }

    /**
     * Forwards to both SDKs without calling super, so the default back handling does not run here.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "主activity==>onBackPressed");
        TFSDK.getInstance().onBackPressed();
        ThirdPlatform.getInstance().onBackPressed();
    }

    /**
     * Only ThirdPlatform receives the bundle; TFSDK is not given saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "主activity==>onSaveInstanceState");
        ThirdPlatform.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "主activity==>onRestoreInstanceState");
        ThirdPlatform.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * super runs first here, unlike most of the forwarding methods, which call super last.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "主activity==>onConfigurationChanged");
        TFSDK.getInstance().onConfigurationChanged(newConfig);
        ThirdPlatform.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * The lint suppression covers this API 23 callback; results go to both SDKs after super.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TFSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        ThirdPlatform.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One callback shared by initSdk, login, pay, logout and the back-key exit request. onSuccess
     * branches on data's "type": 1 stores tf_channel_id, 2 sends the token and channelId to the
     * page, 5 with a true "result" calls backLogout, 18 kills the process, and 19 asks for
     * confirmation first. Type 3 and any other value do nothing.
     */
    TFHttpCallBack callBack = new TFHttpCallBack() {
        @Override
        public void onSuccess(JSONObject data) {
            try {
                Log.d(TAG, data.toString());
                JSONObject json = new JSONObject();
                // getInt throws if "type" is missing or not numeric, and the catch then drops the
                // whole result.
                int type = data.getInt("type");
                switch (type) {
                    case 1:
                        // optString returns "" when the key is absent, so channelId then becomes
                        // empty rather than staying "0".
                        channelId = data.optString("tf_channel_id");
                        break;
                    case 2:
                        String token = data.optString("token");
                        json.put("token",token);
                        json.put("channelId",channelId);
                        Log.d(TAG, json.toString());
                        //获取登陆结果，传值给js
                        callLoginParameter(json.toString());
                        break;
                    case 3:
                        break;
                    case 18:
                        // Ends the process at once, so the activity is not finished and onDestroy
                        // forwarding does not run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    case 5:
                        if(data.optBoolean("result")){
                            backLogout();
                        }
                        break;
                    case 19:
                        // Built with mContext, the activity, since an AlertDialog needs an
                        // activity context.
                        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                        builder.setTitle("退出游戏").setMessage("点击确认退出游戏");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Failures are ignored here, and nothing is reported back to the page.
        @Override
        public void onFailure(JSONObject data) {
        }
    };


}
