package com.skt.common.utility;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The root and emulator check that the first login request runs before anything else. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void plainPhonePassesAndAnEmulatorBuildIsRefused() {
        assertEquals("", DeviceInfo.getRootingStatus(RuntimeEnvironment.getApplication()));

        String fingerprint = Build.FINGERPRINT;
        try {
            ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk/generic:4.4/KK/1:eng/test-keys");
            assertEquals("01", DeviceInfo.getRootingStatus(RuntimeEnvironment.getApplication()));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", fingerprint);
        }
    }
}
