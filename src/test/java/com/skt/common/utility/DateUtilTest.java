/*
 * Tests DateUtil's date arithmetic. The tests cover expiry from a "yyyy-MM-dd HH:mm:ss" start and
 * a day count given as a string, with the result in yyyyMMddHHmmss. They also cover the
 * near-midnight check on epoch milliseconds and day differences in the default time zone.
 */
package com.skt.common.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

/** Expiry dates of taken contents and the near-midnight window that benefit actions avoid. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void expiryAddsDaysAcrossMonthAndYearAndKeepsTheTime() {
        assertEquals("20240801120000", DateUtil.getExpiredDate("2024-07-31 12:00:00", "1"));
        // December has 31 days, so ten days from the 26th are five days to the 31st plus five into
        // January of the next year.
        assertEquals("20250105093000", DateUtil.getExpiredDate("2024-12-26 09:30:00", "10"));
        // An empty day count leaves the moment as it is, only reformatted; an empty start date
        // gives "".
        assertEquals("20240731120000", DateUtil.getExpiredDate("2024-07-31 12:00:00", ""));
        assertEquals("", DateUtil.getExpiredDate("", "3"));
    }

    @Test
    public void nearMidnightIsFrom2330To0030Inclusive() {
        // 23:30 and 00:30 are both inside the window, and the minutes just outside them are not.
        assertTrue(DateUtil.isNotNearMidnight(at(23, 29)));
        assertFalse(DateUtil.isNotNearMidnight(at(23, 30)));
        assertFalse(DateUtil.isNotNearMidnight(at(0, 0)));
        assertFalse(DateUtil.isNotNearMidnight(at(0, 30)));
        assertTrue(DateUtil.isNotNearMidnight(at(0, 31)));
        assertTrue(DateUtil.isNotNearMidnight(at(12, 45)));
    }

    /** D-day counts calendar days, also across a daylight-saving change in the device's zone. */
    @Test
    public void dDayCountsCalendarDaysAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // The span between these two days contains the zone's spring-forward hour, so it holds
            // 47 hours; a millisecond difference divided by a full day would floor to 1.
            assertEquals(2, DateUtil.diffDay("20240309", "20240311"));
            // 10:00 to 09:00 two days later is only 46 hours, yet two calendar days are still
            // counted.
            assertEquals(2, DateUtil.diffDaysDpDate("2024-03-09 10:00:00", "2024-03-11 09:00:00"));
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Builds the millis for a fixed day in the default zone; set does not clear milliseconds, so
     * these carry the current time's, which is still inside the same minute.
     */
    private static long at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JULY, 31, hour, minute, 0);
        return c.getTimeInMillis();
    }
}
