package lt.bratero.fieldsareameasure.utils.system

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // BigInteger drops leading zero bytes, so padding restores all 32 hex digits.
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}

/**
 * The same digest in the call form md5(text) that the models and migrations use.
 */
@JvmName("md5Of")
fun md5(text: String): String = text.md5()
