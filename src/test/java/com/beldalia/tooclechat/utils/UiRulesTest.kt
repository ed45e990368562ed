/*
 * Tests of the rules the UI utils carry: the password rule of the change- and reset-password
 * forms, the version comparison behind the update dialog, and the business-card QR payload that
 * MyCardScreen encodes and ScanScreen parses.
 */
package com.beldalia.tooclechat.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: these rules need no app start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiRulesTest {

    @Test
    fun passwordNeedsLengthAndTwoKinds() {
        assertTrue(isPasswordValid("abc123"))
        assertTrue(isPasswordValid("abc_de"))
        assertFalse(isPasswordValid("abcdef"))
        assertFalse(isPasswordValid("ab12"))
        assertFalse(isPasswordValid("abcdefgh12345678x"))
    }

    @Test
    fun versionsCompareBySegmentValue() {
        assertTrue(VersionCompare.isRemoteNewer("1.0.10", "1.0.9"))
        assertTrue(VersionCompare.isRemoteNewer("v1.1", "1.0.9"))
        assertFalse(VersionCompare.isRemoteNewer("1.2", "1.2.0"))
        assertFalse(VersionCompare.isRemoteNewer("1.0.8", "1.0.9"))
        assertFalse(VersionCompare.isRemoteNewer("latest", "1.0.9"))
    }

    @Test
    fun cardPayloadSurvivesEncodeAndParse() {
        val payload = CardQrCode.Payload(login = "li.ming@example.com", name = "Li Ming & Co", url = "https://img.example/a b.png")
        assertEquals(payload, CardQrCode.parse(CardQrCode.encode(payload)))
        assertNotNull(CardQrCode.bitmap(CardQrCode.encode(payload), 240))
    }

    @Test
    fun cardParseTakesJsonAndBareAccountsAndRejectsText() {
        assertEquals("user_01", CardQrCode.parse("""{"login":" ","account":"user_01"}""")?.login)
        assertEquals(CardQrCode.Payload("user_01"), CardQrCode.parse("  user_01\u0000"))
        assertNull(CardQrCode.parse("hello world"))
        assertNull(CardQrCode.parse("https://example.com/page"))
        // A phone number's code has a scheme but no hierarchy.
        assertNull(CardQrCode.parse("tel:+8613800000000"))
    }
}
