/*
 * Enum of two-letter language codes, each length-checked when constructed and returned as copied
 * chars or text; a companion map turns the text back into its constant.
 */
package ca.dalrerix.agnos.impl.ola.types

import ca.dalrerix.agnos.impl.ola.utils.raw_types_interfaces.AsChars

/**
 * ISO 639-1
 * */
enum class OlaLanguage(s: String) : AsChars {
    EN("en"),
    FR("fr");

    private val asChars = s.toCharArray()

    init {
        enforce_iso_639_1(s)
    }

    private fun enforce_iso_639_1(s: String) {
        require(s.length == 2) { "Requires a 2 char ISO 639-1" }
    }

    override fun asChars(): CharArray = asChars.copyOf()
    override fun toString(): String = String(asChars)

    companion object {

        @JvmStatic
        private val values: HashMap<String, OlaLanguage> =
            HashMap<String, OlaLanguage>().apply {
                for (language in values()) this[language.toString()] = language
            }

        // Matches exactly and case-sensitively: "EN" or "de" returns null.
        fun FromString(s: String) = values[s]

    }
}
