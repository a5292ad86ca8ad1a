// Stand-in for the channel SDK's Application class: a plain Application.
package com.supersdk.application;

import android.app.Application;

public class SuperApplication extends Application {
}
