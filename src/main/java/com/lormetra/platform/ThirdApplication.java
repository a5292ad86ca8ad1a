/*
 * Application subclass with an empty body, so it only inherits SuperApplication's behaviour.
 */
package com.lormetra.platform;

import com.supersdk.application.SuperApplication;

public class ThirdApplication extends SuperApplication {

}
