/*
 * Robolectric checks that the maker checks are false on the default device and become true once
 * the shadow package manager or the system properties report the maker's mark. They also check
 * that OPPO's size is derived from its corner property.
 */
package com.lormetra.h5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class NotchScreenUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void checksFollowTheMakersMark() {
        assertFalse(NotchScreenUtil.hasNotchInScreenAtOppo(context));
        assertFalse(NotchScreenUtil.hasNotchInScreenAtXiaomi(context));
        assertFalse(NotchScreenUtil.hasNotchInScreenAtHuawei(context));

        shadowOf(context.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(NotchScreenUtil.hasNotchInScreenAtOppo(context));
        assertTrue(NotchScreenUtil.hasNotchInScreenAtXiaomi(context));
    }

    @Test
    public void oppoSizeComesFromTheNotchCorners() {
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", "378,0:702,80");
        // The corners 378,0 and 702,80 give a width of 702 - 378 = 324 and a height of 80 - 0 =
        // 80.
        assertArrayEquals(new int[]{324, 80}, NotchScreenUtil.getNotchSizeAtOppo());
    }
}
