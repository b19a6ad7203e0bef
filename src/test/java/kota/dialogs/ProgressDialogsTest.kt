/*
 * Checks the progress-dialog builders on Context and Fragment. Each builder returns a dialog that
 * is already showing. Indeterminate dialogs use the spinner style and the others the horizontal
 * style. Title and message come from strings or string resources. A fresh activity is built before
 * each test, and fragment tests attach a fragment to it. Other tests check that the init block
 * runs before the dialog is shown, and that a detached fragment fails before any dialog exists.
 */
package kota.dialogs

import android.app.Activity
import android.app.Fragment
import android.app.ProgressDialog
import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProgressDialogsTest {
    /**
     * Assigned by startActivity before every test, so each test gets its own activity.
     */
    private lateinit var activity: Activity

    @Before fun startActivity() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun attachedFragment() = Fragment().also {
        // commitNow attaches the fragment at once, so its activity is set before the builders use
        // it.
        activity.fragmentManager.beginTransaction().add(it, "tag").commitNow()
    }

    /** The four forms in order: text/text, resource/text, text/resource, resource/resource. */
    private fun assertShownInFourForms(indeterminate: Boolean, dialogs: List<ProgressDialog>) {
        // Spinner for indeterminate dialogs, horizontal bar for determinate ones.
        val style = if (indeterminate) ProgressDialog.STYLE_SPINNER else ProgressDialog.STYLE_HORIZONTAL
        dialogs.forEach {
            assertTrue(it.isShowing)
            assertEquals(indeterminate, it.isIndeterminate)
            assertEquals(style, shadowOf(it).progressStyle)
        }
        // The ok and cancel resources resolve to "OK" and "Cancel", so the second form shows title
        // "OK" with message "Message".
        assertEquals(listOf("Title", "OK", "Title", "OK"), dialogs.map { shadowOf(it).title.toString() })
        assertEquals(listOf("Message", "Message", "Cancel", "Cancel"), dialogs.map { shadowOf(it).message.toString() })
    }

    @Test fun contextShowsADeterminateDialog() = assertShownInFourForms(false, listOf(
        activity.progressDialog("Title", "Message"),
        activity.progressDialog(android.R.string.ok, "Message"),
        activity.progressDialog("Title", android.R.string.cancel),
        activity.progressDialog(android.R.string.ok, android.R.string.cancel)))

    @Test fun contextShowsAnIndeterminateDialog() = assertShownInFourForms(true, listOf(
        activity.indeterminateProgressDialog("Title", "Message"),
        activity.indeterminateProgressDialog(android.R.string.ok, "Message"),
        activity.indeterminateProgressDialog("Title", android.R.string.cancel),
        activity.indeterminateProgressDialog(android.R.string.ok, android.R.string.cancel)))

    @Test fun fragmentShowsDialogsOnItsActivity() {
        val fragment = attachedFragment()
        val determinate = listOf(
            fragment.progressDialog("Title", "Message"),
            fragment.progressDialog(android.R.string.ok, "Message"),
            fragment.progressDialog("Title", android.R.string.cancel),
            fragment.progressDialog(android.R.string.ok, android.R.string.cancel))
        val indeterminate = listOf(
            fragment.indeterminateProgressDialog("Title", "Message"),
            fragment.indeterminateProgressDialog(android.R.string.ok, "Message"),
            fragment.indeterminateProgressDialog("Title", android.R.string.cancel),
            fragment.indeterminateProgressDialog(android.R.string.ok, android.R.string.cancel))
        // Beyond the shared checks, each dialog's context must wrap the host activity.
        assertShownInFourForms(false, determinate)
        assertShownInFourForms(true, indeterminate)
        (determinate + indeterminate).forEach { assertEquals(activity, (it.context as ContextWrapper).baseContext) }
    }

    @Test fun initRunsBeforeShow() {
        var showingInInit: Boolean? = null
        // The block runs with the dialog as receiver, so isShowing and setCancelable act on that
        // dialog.
        val dialog = activity.indeterminateProgressDialog("Title", "Message") {
            showingInInit = isShowing
            setCancelable(false)
        }
        // null would mean the block never ran, and false means it ran before the dialog was shown.
        assertEquals(false, showingInInit)
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test fun fragmentWithoutActivityThrowsBeforeADialogIsBuilt() {
        // A fragment that was never added has no activity, so both builders throw.
        assertThrows(NullPointerException::class.java) { Fragment().progressDialog("Title", "Message") }
        assertThrows(NullPointerException::class.java) { Fragment().indeterminateProgressDialog("Title", "Message") }
        // A null latest dialog shows neither call got as far as creating one.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
