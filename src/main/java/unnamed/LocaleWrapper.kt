/*
 * Lets locales serve as keys by their language tag, so two Locale objects with the same tag are
 * equal and print as that tag.
 */
package unnamed

import java.util.Locale

/**
 * Wraps a [Locale] and compares it by its language tag.
 */
class LocaleWrapper(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleWrapper) return false
        if (this === other) return true
        return locale.toLanguageTag().equals(other.locale.toLanguageTag())
    }

    override fun hashCode(): Int {
        // Hashes the same tag that equals compares, so equal wrappers always share a hash.
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
