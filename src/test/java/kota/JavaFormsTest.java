/*
 * Checks from Java that the Kotlin top-level logging, progress-dialog and span-dump functions can
 * be called with only their required arguments. Robolectric runs the Android calls on the JVM, and
 * ShadowLog records each log entry under its tag.
 */
package kota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import java.util.ArrayList;
import java.util.List;
import kota.dialogs.ProgressDialogsKt;
import kota.text.TextsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Java callers get the @JvmOverloads forms without the optional arguments. */
@RunWith(RobolectricTestRunner.class)
public class JavaFormsTest {
    @Test
    public void javaCallsTheFormsWithoutOptionalArguments() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogsKt.info("T", "m");
        LogsKt.warn(activity, "w");
        assertEquals("m", ShadowLog.getLogsForTag("T").get(0).msg);
        // The activity overload has no tag argument, so its entry is filed under the receiver's
        // class simple name, "Activity" for the plain class.
        assertEquals("w", ShadowLog.getLogsForTag("Activity").get(0).msg);

        ProgressDialog dialog = ProgressDialogsKt.indeterminateProgressDialog(activity, "Title", "Message");
        assertTrue(dialog.isShowing());

        List<String> lines = new ArrayList<>();
        // The prefix argument is left out, and text without spans still yields exactly one line.
        TextsKt.dumpSpans("plain", lines::add);
        assertEquals(List.of("plain: (no spans)"), lines);
    }
}
