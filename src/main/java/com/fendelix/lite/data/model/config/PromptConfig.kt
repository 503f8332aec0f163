/*
 * Describes a dialog: a title, sub text and copyable text, an optional image with its aspect
 * ratio, whether it blocks, and up to three buttons (positive, negative, neutral). Each button has
 * its own show flag, text, color string and call-to-action string, and version is an integer that
 * stays 0 until set.
 */
package com.fendelix.lite.data.model.config

import java.io.Serializable

/** A server-driven dialog shown on the home screen. */
class PromptConfig : Serializable {
    var version: Int = 0
    var title: String? = null
    var subText: String? = null
    var copyText: String? = null
    var imageUrl: String? = null
    var imageAspectRatio: Float = 0f
    var isBlocker: Boolean = false
    var showPositiveButton: Boolean = false
    var positiveText: String? = null
    var positiveButtonColor: String? = null
    var positiveCallToAction: String? = null
    var showNegativeButton: Boolean = false
    var negativeText: String? = null
    var negativeButtonColor: String? = null
    var negativeCallToAction: String? = null
    var showNeutralButton: Boolean = false
    var neutralText: String? = null
    var neutralButtonColor: String? = null
    var neutralCallToAction: String? = null
}
