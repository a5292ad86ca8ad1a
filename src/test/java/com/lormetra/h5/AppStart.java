package com.lormetra.h5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltera.wmxz.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here: ThirdApplication from the manifest, then
 * MainActivity. Prints the app's log and the URL that the WebView loaded. Not part of the test
 * suite; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Sends the app's android.util.Log output to the console.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main looper, such as the SDK's answers, before the loaded
        // URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webview = activity.findViewById(R.id.webview);
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        // Child 0 of the WebView is the system WebView here, and its shadow records the last URL
        // loaded.
        System.out.println("Loaded URL: "
                + shadowOf((android.webkit.WebView) webview.getChildAt(0)).getLastLoadedUrl());
    }
}
