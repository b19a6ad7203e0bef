/*
 * Checks the CharSequence extension properties for emptiness, graphic text, digits, HTML escaping
 * and span dumping.
 */
package kota.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextsTest {
    @Test fun nullAndZeroLengthCountAsEmpty() {
        val none: CharSequence? = null
        // A null sequence counts as empty, so isNotEmpty is false for it.
        assertTrue(none.isEmpty); assertTrue("".isEmpty); assertFalse("a".isEmpty)
        assertFalse(none.isNotEmpty); assertFalse("".isNotEmpty); assertTrue("a".isNotEmpty)
    }

    @Test fun graphicAndDigitsOnly() {
        // An embedded space is allowed, but text of only whitespace is not graphic.
        assertTrue("a b".isGraphic); assertFalse(" \n".isGraphic)
        assertTrue("0123".isDigitsOnly); assertFalse("12a".isDigitsOnly)
    }

    @Test fun dumpSpansPrintsEachSpanWithThePrefix() {
        // The bold span covers characters 0 to 4 with flags 0, which shows in the expected "(0-4)
        // fl=#0".
        val text = SpannableString("bold text").apply { setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0) }
        val lines = mutableListOf<String>()
        text.dumpSpans({ lines += it }, "> ")
        assertEquals(1, lines.size)
        // Only the ends are matched, with the covered text "bold" after the prefix.
        assertTrue(lines[0], lines[0].startsWith("> bold: ") && lines[0].endsWith(" android.text.style.StyleSpan (0-4) fl=#0"))
    }

    @Test fun htmlEncodeEscapesMarkup() {
        // Angle brackets, ampersand and both quote kinds are all escaped.
        assertEquals("&lt;b class=&quot;x&quot;&gt;Tom &amp; Jerry&#39;s&lt;/b&gt;", "<b class=\"x\">Tom & Jerry's</b>".htmlEncode)
    }
}
