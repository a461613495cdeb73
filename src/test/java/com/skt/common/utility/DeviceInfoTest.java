/*
 * Tests DeviceInfo against Robolectric's build values, changing static Build fields by reflection
 * for single cases. Each changed field is restored in a finally block, since Build fields are
 * shared by every test in the JVM.
 */
package com.skt.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Device checks: the root and emulator check the first login request runs first, the OS version, the UA code. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void plainPhonePassesAndAnEmulatorBuildIsRefused() {
        // Robolectric's default build passes the check, which gives an empty status.
        assertEquals("", DeviceInfo.getRootingStatus(RuntimeEnvironment.getApplication()));

        String fingerprint = Build.FINGERPRINT;
        try {
            // With this generic, test-keys fingerprint, the same call returns the non-empty code
            // "01".
            ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", "generic/sdk/generic:4.4/KK/1:eng/test-keys");
            assertEquals("01", DeviceInfo.getRootingStatus(RuntimeEnvironment.getApplication()));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "FINGERPRINT", fingerprint);
        }
    }

    @Test
    public void aReleaseWithoutMinorNumberIsNewerThanOlderVersions() {
        String release = Build.VERSION.RELEASE;
        try {
            // A release with no dot, such as "10", must still compare as newer than "3.1".
            ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "10");
            assertTrue(DeviceInfo.isOSVersionUpper("3.1"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", release);
        }
    }

    @Test
    public void uaCodeIsTheModelCodeInTheUaProfile() {
        String model = Build.MODEL;
        try {
            // profile "01083LGED4511320480483316": the code the sub-memory list knows as LGED
            ReflectionHelpers.setStaticField(Build.class, "MODEL", "LG-SU370");
            assertEquals("LGED", DeviceInfo.getUACode(RuntimeEnvironment.getApplication()));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MODEL", model);
        }
    }
}
