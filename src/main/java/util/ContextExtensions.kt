/*
 * Top-level shortcuts onto ActivityUtils and ResourceUtils, plus a rewriter that turns link spans
 * into index-reporting click spans.
 */
package util

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.StringRes

fun Activity?.isActivityValid(): Boolean = ActivityUtils.isAlive(this)

fun Context.getStatusBarHeight(): Int = ActivityUtils.statusBarHeight(this)

/**
 * Needs ResourceUtils.prepare to have run first.
 */
fun getResString(@StringRes resId: Int): String = ResourceUtils.getString(resId)

fun Context.openUrl(url: String): Boolean = ActivityUtils.openUrl(this, url)

/**
 * Replaces each link of the text with a clickable span that reports the link's index (in text
 * order) to [onClick], keeping the link's range and style.
 */
fun Spanned.applyLinkSpans(onClick: (Int) -> Unit): Spanned {
    // Copies the text and its spans into a new builder, so the receiver stays unchanged.
    val builder = SpannableStringBuilder(this)
    // getSpans promises no order, so sorting by start makes the indexes follow the text. In "a [x]
    // b [y]", a click on y calls onClick(1).
    builder.getSpans(0, builder.length, URLSpan::class.java)
        .sortedBy { builder.getSpanStart(it) }
        .forEachIndexed { index, span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            // The range and flags are read before removeSpan, because a removed span no longer
            // reports them.
            builder.removeSpan(span)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(index)
            }, start, end, flags)
        }
    return builder
}
