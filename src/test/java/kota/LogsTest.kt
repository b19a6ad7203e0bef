/*
 * Checks the Kotlin logging helpers against ShadowLog, which records each entry's priority,
 * message and throwable under its tag. The helpers reduce the records for a tag to [type, msg,
 * throwable] triples. They compare them with every level from VERBOSE to ASSERT, each logged once
 * without and once with the same exception. The tests cover explicit tags, how messages are turned
 * into text, and Activity, Fragment and Dialog receivers that log under their runtime class's
 * simple name.
 */
package kota

import android.app.Activity
import android.app.Dialog
import android.app.Fragment
import android.content.Context
import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogsTest {
    /**
     * Subclasses make the expected tag the runtime subclass name rather than the platform base
     * class name.
     */
    class SubActivity : Activity()
    class SubFragment : Fragment()
    class SubDialog(context: Context) : Dialog(context)

    /**
     * One instance is shared so the expected and recorded throwables compare equal, since
     * RuntimeException equality is by identity.
     */
    private val tr = RuntimeException("boom")

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { listOf(it.type, it.msg, it.throwable) }

    /**
     * Each function is called first with null and then with tr, and the levels follow the vararg
     * order, matching the order assertLoggedAtEachLevel expects.
     */
    private fun logAtEachLevel(vararg levels: (Any, Throwable?) -> Int) = levels.forEach { it("m", null); it("m", tr) }

    /**
     * The expected list starts [VERBOSE, "m", null], [VERBOSE, "m", tr], [DEBUG, "m", null] and
     * has 12 triples in all.
     */
    private fun assertLoggedAtEachLevel(tag: String) = assertEquals(
        listOf(VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT).flatMap { listOf(listOf(it, "m", null), listOf(it, "m", tr)) },
        logged(tag))

    @Test fun logsUnderTheGivenTagAtEachLevel() {
        verbose("T", "m"); verbose("T", "m", tr); debug("T", "m"); debug("T", "m", tr)
        info("T", "m"); info("T", "m", tr); warn("T", "m"); warn("T", "m", tr)
        error("T", "m"); error("T", "m", tr); wtf("T", "m"); wtf("T", "m", tr)
        assertLoggedAtEachLevel("T")
    }

    @Test fun messagesGoThroughToString2() {
        info("T", "plain"); info("T", arrayOf("a", "b")); info("T", listOf(1, 2)); info("T", 1 to 2)
        // The array is shown by its contents, "[a, b]", not by the default array identity string,
        // and the pair prints as "(1, 2)".
        assertEquals(listOf("plain", "[a, b]", "[1, 2]", "(1, 2)"), ShadowLog.getLogsForTag("T").map { it.msg })
    }

    @Test fun activityFragmentAndDialogLogUnderTheirRuntimeSimpleName() {
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        val fragment = SubFragment()
        val dialog = SubDialog(activity)
        logAtEachLevel(activity::verbose, activity::debug, activity::info, activity::warn, activity::error, activity::wtf)
        logAtEachLevel(fragment::verbose, fragment::debug, fragment::info, fragment::warn, fragment::error, fragment::wtf)
        logAtEachLevel(dialog::verbose, dialog::debug, dialog::info, dialog::warn, dialog::error, dialog::wtf)
        listOf("SubActivity", "SubFragment", "SubDialog").forEach { assertLoggedAtEachLevel(it) }
    }

    @Test fun throwableAloneTakesTheTagOrTheSimpleNameAsMessage() {
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        val fragment = SubFragment()
        val dialog = SubDialog(activity)
        // A non-string first argument becomes the tag through its text, so the list logs under
        // "[a, b]" with a null message.
        warn(listOf("a", "b"), tr); wtf("T", tr)
        activity.warn(tr); activity.wtf(tr); fragment.warn(tr); fragment.wtf(tr); dialog.warn(tr); dialog.wtf(tr)
        assertEquals(listOf(listOf(WARN, null, tr)), logged("[a, b]"))
        // Android's Log.wtf(tag, tr) writes the throwable's own message and stack at ERROR.
        val wtfLog = ShadowLog.getLogsForTag("T").first()
        assertEquals(ERROR, wtfLog.type)
        assertTrue(wtfLog.msg.startsWith("boom"))
        // With only a throwable, receivers use their simple name as the message, and their wtf
        // lands at ASSERT, unlike the tag-based wtf above.
        listOf("SubActivity", "SubFragment", "SubDialog").forEach {
            assertEquals(listOf(listOf(WARN, it, tr), listOf(ASSERT, it, tr)), logged(it))
        }
    }
}
