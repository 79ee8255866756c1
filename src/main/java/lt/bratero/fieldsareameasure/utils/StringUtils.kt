/*
 * Trims a nullable string and cuts it to a maximum length, passing null through.
 */
package lt.bratero.fieldsareameasure.utils

object StringUtils {
    fun cropValidateString(text: String?, maxLenght: Int): String? {
        if (text == null) return null
        var name = text.trim()
        // The cut applies after trimming, so "  abcdef " with 3 gives "abc".
        if (name.length > maxLenght) {
            name = name.substring(0, maxLenght)
        }
        return name
    }
}
