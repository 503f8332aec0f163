/*
 * Runs three maskings in order: digit characters, then the listed emojis, then the
 * blockedKeywords. Null or empty input returns an empty string.
 */
package text.sanitize

import java.util.Locale
import java.util.regex.Pattern

object TextFilter {
    private val blockedKeywords = arrayOf(
        "facebook", "फेसबुक", "فيسبوك",
        "twitter", "تويتر",
        "whatsapp", "واتساب",
        "phone number", "nomor telepon", "\u092b\u093c\u094b\u0928 \u0928\u0902\u092c\u0930", "رقم الهاتف",
        "numaranız", "number", "angka", "رقم", "numara", "संख्य"
    )

    /**
     * Masks digits, certain emojis and contact-related keywords with asterisks.
     */
    @JvmStatic
    fun sanitize(text: String?): String {
        var cleaned = text
        if (cleaned.isNullOrEmpty()) {
            return ""
        }

        // Each digit is masked on its own, so "a12" becomes "a**". Here \d covers only ASCII
        // digits, so superscript, subscript and circled forms are listed explicitly.
        cleaned = Pattern.compile("(\\d)|⁰|¹|²|³|⁴|⁵|⁶|⁷|⁸|⁹|①|②|③|④|⑤|⑥|⑦|⑧|⑨|⑩|₁|₂|₃|₄|₅|₆|₇|₈|₉|₀")
            .matcher(cleaned).replaceAll("*")

        if (cleaned.isNullOrEmpty()) {
            return ""
        }

        cleaned = Pattern.compile("[🍌🍆🍑👈👌🌶️💦]").matcher(cleaned).replaceAll("*")
        if (cleaned.isNullOrEmpty()) {
            return ""
        }

        var modified: String = cleaned
        for (kw in blockedKeywords) {
            // Keywords are checked in array order, so "my phone number" becomes "my ****" before
            // the shorter "number" can match.
            if (modified.lowercase(Locale.US).contains(kw)) {
                modified = modified.replace(kw, "****", ignoreCase = true)
            }
        }
        return modified
    }
}
