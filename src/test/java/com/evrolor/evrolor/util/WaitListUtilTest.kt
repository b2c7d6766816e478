/*
 * Unit tests for the wait-list helpers. They cover ETA range text, ETA in minutes, an
 * epoch-seconds estimate, an arrive-before clock time and phone-number validation.
 */
package com.evrolor.evrolor.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WaitListUtilTest {

    @Test
    fun formatsEtaRanges() {
        assertEquals("0 mins", getFormattedEta(0.5))
        // Ranges widen as the value grows: 7.8 gives 7 - 12, exactly 10.0 gives 10 - 15 but 10.5
        // gives 10 - 20, and above 60 the text is open-ended.
        assertEquals("7 - 12 mins", getFormattedEta(7.8))
        assertEquals("10 - 15 mins", getFormattedEta(10.0))
        assertEquals("10 - 20 mins", getFormattedEta(10.5))
        assertEquals("30 - 40 mins", getFormattedEta(30.0))
        assertEquals("45 - 60 mins", getFormattedEta(45.0))
        assertEquals("60+ mins", getFormattedEta(60.5))
        // 5 and 2.0 give 2.5, the first argument divided by the second.
        assertEquals(2.5, getEtaInMinutes(5, 2.0), 0.0)
    }

    @Test
    fun estimatedTimeIsEpochSecondsAfterTheWait() {
        val now = Date().time / 1000
        val estimated = getEstimatedTime(2.0, 6)
        // Six divided by 2.0 is 3 minutes, which is 180 seconds ahead; 181 allows for the clock
        // ticking over a second between the two reads.
        assertTrue(estimated - now in 180..181)
    }

    @Test
    fun arriveBeforeIsTheClockTimeAfterTheWait() {
        val format = SimpleDateFormat("hh:mm a", Locale.US)
        val before = format.format(Date(Date().time + 25 * 60000L))
        val text = getFormattedArriveBeforeTime(25)
        // The time is formatted again after the call, so a minute boundary crossed during the call
        // still matches.
        assertTrue(text in setOf(before, format.format(Date(Date().time + 25 * 60000L))))
    }

    @Test
    fun validatesPhoneNumbers() {
        assertTrue(isValidPhoneNumber("+61412345678"))
        assertTrue(isValidPhoneNumber("+1 650 253 0000"))
        // A local number with no leading + and country code is rejected.
        assertFalse(isValidPhoneNumber("0412345678"))
        assertFalse(isValidPhoneNumber("not a number"))
        assertFalse(isValidPhoneNumber(""))
    }
}
