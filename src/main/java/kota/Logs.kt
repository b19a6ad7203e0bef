/*
 * Thin wrappers over android.util.Log for every priority from verbose to wtf. Each one passes its
 * message through toString2, so arrays and collections print their elements. Each priority has a
 * free form that takes an explicit tag, plus Activity, Fragment and Dialog extensions that use the
 * receiver's runtime simple class name as the tag. Every wrapper returns whatever the matching Log
 * call returns. It chooses the Log overload with or without a Throwable depending on whether one
 * was given.
 */
package kota

import android.app.Activity
import android.app.Dialog
import android.app.Fragment
import android.util.Log

import java.util.Arrays

/** Renders arrays and collections element by element, anything else with its own toString(). */
@PublishedApi
internal fun Any.toString2(): String = when (this) {
  is String -> this
  is Array<*> -> Arrays.toString(this)
  is Collection<*> -> Arrays.toString(this.toTypedArray())
  else -> this.toString()
}

@JvmOverloads
fun verbose(tag: String, msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.v(tag, msg.toString2(), tr) else Log.v(tag, msg.toString2())

/**
 * The tag is javaClass.simpleName of the runtime receiver, so a subclass of a shared base activity
 * logs under the subclass's name.
 */
@JvmOverloads
fun Activity.verbose(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.v(javaClass.simpleName, msg.toString2(), tr) else Log.v(javaClass.simpleName, msg.toString2())

/**
 * Uses the same tagging as the Activity form, applied to the platform android.app.Fragment.
 */
@JvmOverloads
fun Fragment.verbose(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.v(javaClass.simpleName, msg.toString2(), tr) else Log.v(javaClass.simpleName, msg.toString2())

/**
 * Dialog counterpart, where the tag comes from the dialog's own runtime class.
 */
@JvmOverloads
fun Dialog.verbose(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.v(javaClass.simpleName, msg.toString2(), tr) else Log.v(javaClass.simpleName, msg.toString2())

/**
 * Debug priority, with the same message conversion and tr branching as verbose.
 */
@JvmOverloads
fun debug(tag: String, msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.d(tag, msg.toString2(), tr) else Log.d(tag, msg.toString2())

/**
 * Activity form at debug priority, tagged by the runtime simple class name.
 */
@JvmOverloads
fun Activity.debug(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.d(javaClass.simpleName, msg.toString2(), tr) else Log.d(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Fragment.debug(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.d(javaClass.simpleName, msg.toString2(), tr) else Log.d(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Dialog.debug(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.d(javaClass.simpleName, msg.toString2(), tr) else Log.d(javaClass.simpleName, msg.toString2())

/**
 * Info priority, following the same pattern as debug and verbose.
 */
@JvmOverloads
fun info(tag: String, msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.i(tag, msg.toString2(), tr) else Log.i(tag, msg.toString2())

@JvmOverloads
fun Activity.info(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.i(javaClass.simpleName, msg.toString2(), tr) else Log.i(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Fragment.info(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.i(javaClass.simpleName, msg.toString2(), tr) else Log.i(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Dialog.info(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.i(javaClass.simpleName, msg.toString2(), tr) else Log.i(javaClass.simpleName, msg.toString2())

/**
 * Warn priority, following the same pattern. A message is always logged here, unlike the
 * Throwable-only warn forms below.
 */
@JvmOverloads
fun warn(tag: String, msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.w(tag, msg.toString2(), tr) else Log.w(tag, msg.toString2())

@JvmOverloads
fun Activity.warn(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.w(javaClass.simpleName, msg.toString2(), tr) else Log.w(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Fragment.warn(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.w(javaClass.simpleName, msg.toString2(), tr) else Log.w(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Dialog.warn(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.w(javaClass.simpleName, msg.toString2(), tr) else Log.w(javaClass.simpleName, msg.toString2())

/**
 * Unlike the other free forms, the tag here is Any and goes through toString2, so a list tag
 * becomes "[a, b]". No message is logged, only the Throwable via Log.w(tag, tr).
 */
fun warn(tag: Any, tr: Throwable): Int = Log.w(tag.toString2(), tr)

/**
 * The tag and the message are both the runtime class's simple name, so a subclass logs under its
 * own name.
 */
fun Activity.warn(tr: Throwable): Int = Log.w(javaClass.simpleName, javaClass.simpleName, tr)

/**
 * As with Activity.warn, the simple class name serves as both the tag and the message.
 */
fun Fragment.warn(tr: Throwable): Int = Log.w(javaClass.simpleName, javaClass.simpleName, tr)

/**
 * Dialog variant of the same tag-and-message scheme.
 */
fun Dialog.warn(tr: Throwable): Int = Log.w(javaClass.simpleName, javaClass.simpleName, tr)

/**
 * Error priority, following the same pattern and conversions as the levels above.
 */
@JvmOverloads
fun error(tag: String, msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.e(tag, msg.toString2(), tr) else Log.e(tag, msg.toString2())

@JvmOverloads
fun Activity.error(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.e(javaClass.simpleName, msg.toString2(), tr) else Log.e(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Fragment.error(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.e(javaClass.simpleName, msg.toString2(), tr) else Log.e(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Dialog.error(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.e(javaClass.simpleName, msg.toString2(), tr) else Log.e(javaClass.simpleName, msg.toString2())

/**
 * Sends the message to Log.wtf, following the same pattern.
 */
@JvmOverloads
fun wtf(tag: String, msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.wtf(tag, msg.toString2(), tr) else Log.wtf(tag, msg.toString2())

@JvmOverloads
fun Activity.wtf(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.wtf(javaClass.simpleName, msg.toString2(), tr) else Log.wtf(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Fragment.wtf(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.wtf(javaClass.simpleName, msg.toString2(), tr) else Log.wtf(javaClass.simpleName, msg.toString2())

@JvmOverloads
fun Dialog.wtf(msg: Any, tr: Throwable? = null): Int = if (tr != null) Log.wtf(javaClass.simpleName, msg.toString2(), tr) else Log.wtf(javaClass.simpleName, msg.toString2())

/**
 * Here the tag stays a String and is passed unchanged. Log.wtf(tag, tr) is called without a
 * message, unlike the receiver forms below, which repeat the class name as the message.
 */
fun wtf(tag: String, tr: Throwable): Int = Log.wtf(tag, tr)

/**
 * Repeats the simple class name as the message, as Activity.warn does.
 */
fun Activity.wtf(tr: Throwable): Int = Log.wtf(javaClass.simpleName, javaClass.simpleName, tr)

fun Fragment.wtf(tr: Throwable): Int = Log.wtf(javaClass.simpleName, javaClass.simpleName, tr)

/**
 * Dialog variant, where both the tag and the message are the dialog's simple class name.
 */
fun Dialog.wtf(tr: Throwable): Int = Log.wtf(javaClass.simpleName, javaClass.simpleName, tr)
