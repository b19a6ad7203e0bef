/*
 * Exposes Android TextUtils helpers as Kotlin extensions on CharSequence and String, each passing
 * its receiver straight to the matching TextUtils call.
 */
package kota.text

import android.text.TextUtils
import android.util.Printer

/**
 * The receiver is nullable, so null reads as empty, as with zero length.
 */
val CharSequence?.isEmpty: Boolean
    get() = TextUtils.isEmpty(this)

val CharSequence?.isNotEmpty: Boolean
    get() = !TextUtils.isEmpty(this)

val CharSequence.isGraphic: Boolean
    get() = TextUtils.isGraphic(this)

val CharSequence.isDigitsOnly: Boolean
    get() = TextUtils.isDigitsOnly(this)

/**
 * JvmOverloads lets Java callers omit prefix.
 */
@JvmOverloads
fun CharSequence.dumpSpans(printer: Printer, prefix: String = "") {
    TextUtils.dumpSpans(this, printer, prefix)
}

val String.htmlEncode: String
    get() {
        return TextUtils.htmlEncode(this)
    }
