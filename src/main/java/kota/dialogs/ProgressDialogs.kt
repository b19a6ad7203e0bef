/*
 * Extension functions on Context and on Fragment create, configure, show and return a
 * ProgressDialog in one call. Each follows the same order: build the dialog, choose a progress
 * mode, set the title and message, run the caller's optional init block, then show it. Title
 * resource ids go to Dialog's Int overload of setTitle, while message ids are first turned into
 * text with getString. @JvmOverloads also gives Java callers a form without the init parameter.
 */
package kota.dialogs

import android.app.Fragment
import android.app.ProgressDialog
import android.content.Context
import android.support.annotation.StringRes

////////////////////////////////////////////
// Context

// With title and message as CharSequence

@JvmOverloads
fun Context.progressDialog(
        title : CharSequence, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    // The receiver Context becomes the dialog's context, so it must be one that can host a window,
    // such as an Activity.
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = false
    // Horizontal style must be chosen before show, because the dialog builds its layout from the
    // style when it is first created.
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    dialog.setTitle(title); dialog.setMessage(message)
    // Init runs after the defaults so that it can override them. For example, init = { max = 50;
    // progress = 10 } replaces the bar's range and value. It also runs before show, so style and
    // range settings take effect when the dialog is created.
    init?.invoke(dialog)
    // The dialog is already visible when it is returned, and dismissing it is left to the caller.
    dialog.show()
    return dialog
}

// With title as string resource and message as CharSequence

@JvmOverloads
fun Context.progressDialog(
        @StringRes title : Int, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    // Dialog.setTitle has an Int overload that looks up the resource itself, so the title id is
    // passed through unchanged.
    dialog.setTitle(title); dialog.setMessage(message)
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as CharSequence and message as string resource

@JvmOverloads
fun Context.progressDialog(
        title : CharSequence, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    // Only the message needs getString, since setMessage accepts only a CharSequence.
    dialog.setTitle(title); dialog.setMessage(getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title and message as string resources

@JvmOverloads
fun Context.progressDialog(
        @StringRes title : Int, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    dialog.setTitle(title); dialog.setMessage(getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// Indeterminate

// With title and message as CharSequence

@JvmOverloads
fun Context.indeterminateProgressDialog(
        title : CharSequence, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    // No style is set here, so the dialog keeps ProgressDialog's default spinner, and
    // indeterminate mode shows no numeric progress.
    dialog.isIndeterminate = true
    dialog.setTitle(title); dialog.setMessage(message)
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as string resource and message as CharSequence

@JvmOverloads
fun Context.indeterminateProgressDialog(
        @StringRes title : Int, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    dialog.setTitle(title); dialog.setMessage(message)
    // Init can still switch to horizontal style here, because show has not run yet.
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as CharSequence and message as string resource

@JvmOverloads
fun Context.indeterminateProgressDialog(
        title : CharSequence, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    // The message id is resolved against the receiver Context, the same Context that owns the
    // dialog.
    dialog.setTitle(title); dialog.setMessage(getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title and message as string resources

@JvmOverloads
fun Context.indeterminateProgressDialog(
        @StringRes title : Int, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    // Both texts come from resources: the title goes through setTitle(Int), and the message
    // through getString.
    dialog.setTitle(title); dialog.setMessage(getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

////////////////////////////////////////////
// Fragment

// With title and message as CharSequence

@JvmOverloads
fun Fragment.progressDialog(
        title : CharSequence, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    // The cast throws if activity is null, which is the case before the fragment is attached or
    // after it is detached. Each Fragment overload therefore needs an attached fragment.
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    // The title and message are set before init, so init can replace either one.
    dialog.setTitle(title); dialog.setMessage(message)
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as string resource and message as CharSequence

@JvmOverloads
fun Fragment.progressDialog(
        @StringRes title : Int, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    dialog.setTitle(title); dialog.setMessage(message)
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as CharSequence and message as string resource

@JvmOverloads
fun Fragment.progressDialog(
        title : CharSequence, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    // The message is resolved through the hosting activity (ctx), the same Context that owns the
    // dialog.
    dialog.setTitle(title); dialog.setMessage(ctx.getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title and message as string resources

@JvmOverloads
fun Fragment.progressDialog(
        @StringRes title : Int, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = false
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
    // The title id is resolved by setTitle on the dialog, and the message id by the activity.
    dialog.setTitle(title); dialog.setMessage(ctx.getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// Indeterminate

// With title and message as CharSequence

@JvmOverloads
fun Fragment.indeterminateProgressDialog(
        title : CharSequence, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    // The fragment's indeterminate variants also leave the default spinner style in place, unlike
    // the determinate ones above.
    dialog.isIndeterminate = true
    dialog.setTitle(title); dialog.setMessage(message)
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as string resource and message as CharSequence

@JvmOverloads
fun Fragment.indeterminateProgressDialog(
        @StringRes title : Int, message : CharSequence,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    // This has the same attached-fragment precondition as the other Fragment overloads.
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = true
    dialog.setTitle(title); dialog.setMessage(message)
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title as CharSequence and message as string resource

@JvmOverloads
fun Fragment.indeterminateProgressDialog(
        title : CharSequence, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = true
    // The message resource is turned into text before init runs, so init sees and can replace the
    // final message.
    dialog.setTitle(title); dialog.setMessage(ctx.getString(message))
    init?.invoke(dialog)
    dialog.show()
    return dialog
}

// With title and message as string resources

@JvmOverloads
fun Fragment.indeterminateProgressDialog(
        @StringRes title : Int, @StringRes message : Int,
        init : (ProgressDialog.() -> Unit)? = null): ProgressDialog {
    val ctx = activity as Context
    val dialog = ProgressDialog(ctx)
    dialog.isIndeterminate = true
    // Both resource ids are resolved against the activity obtained on the line above.
    dialog.setTitle(title); dialog.setMessage(ctx.getString(message))
    init?.invoke(dialog)
    dialog.show()
    // The dialog is returned while showing, and the caller keeps it in order to dismiss it later.
    return dialog
}
