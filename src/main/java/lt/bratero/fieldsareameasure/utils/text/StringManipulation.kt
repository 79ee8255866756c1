/*
 * Builds the next numbered name: postfixNumbered strips an existing postfix and number from the
 * name and passes the next number to generateNameWithPostFix, which formats "name postfix (n)" and
 * shortens it to fit maxLength.
 */
package lt.bratero.fieldsareameasure.utils.text

object StringManipulation {
    fun postfixNumbered(name: String, postfix: String, maxLength: Int) : String {
        // Matches the postfix with optional spaces around it and an optional number of up to nine
        // digits, optionally in parentheses, such as " copy (2)".
        val pattern = Regex("\\s?${postfix}\\s?\\(?([0-9]\\d{0,8})?\\)?")
        val patternNumber = Regex("([0-9]\\d{0,8})")
        val fromPatternMaybe: MatchResult? = pattern.find(name)
        if (fromPatternMaybe == null) {
            return generateNameWithPostFix(name, postfix, 1, maxLength)
        }
        // Removes every occurrence of the matched text, so "Field copy (2)" becomes "Field".
        val nameOnly = name.replace(fromPatternMaybe.value, "")
        val numberMaybe = patternNumber.find(fromPatternMaybe.value)
        if (numberMaybe == null) {
            return generateNameWithPostFix(nameOnly, postfix,1, maxLength)
        }
        try {
            val previousNumber = numberMaybe.value.toInt()
            // With that example, 2 becomes "Field copy (3)". Nine digits always fit in an Int.
            return generateNameWithPostFix(nameOnly, postfix, previousNumber + 1, maxLength)
        } catch (e: Exception) {
            return generateNameWithPostFix(name, postfix, 1, maxLength)
        }
    }
    private fun generateNameWithPostFix(name: String, postfix: String, number: Int, maxLength: Int) : String {
        val text = "$name $postfix ($number)"
        // Text strictly shorter than maxLength is kept; otherwise lengthExceeded is the number of
        // characters over the limit.
        if (text.length < maxLength) {
            return text
        }
        val lengthExceeded = text.length - maxLength
        // 3 for dots
        if (postfix.length + 3 > lengthExceeded) {
            return "${name} ${postfix.substring(0, lengthExceeded)}... ($number)"
        }
        val numberString = "($number)"
        // 3 for dots
        if (name.length + 3 > lengthExceeded - postfix.length) {
            return "${name.substring(0, lengthExceeded - postfix.length)}... ($number)"
        }
        // 3 for dots
        if (numberString.length + 3 > maxLength) {
            return "...($number)"
        }
        if ("($number)".length > maxLength) {
            return "($number)"
        }
        return "($number)".substring(0, maxLength)
    }
}
