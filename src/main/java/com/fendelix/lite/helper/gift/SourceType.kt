/*
 * Lists the two gift animation formats, each with its filename extension.
 */
package com.fendelix.lite.helper.gift

/** Kind of a gift's animation file; [suffix] picks the file inside its download folder. */
enum class SourceType(val suffix: String) {
    SVGA(".svga"),
    WEBP(".webp")
}
