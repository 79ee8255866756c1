/*
 * Defines the shared base for thumbnail map content. Each subclass draws itself on a GoogleMap,
 * moves the camera to frame itself, and names its cached thumbnail file. The hex and SHA-256
 * helpers turn a cache key into a stable file name, so equal keys always give the same file.
 */
package lt.bratero.fieldsareameasure.utils.thumbster.content

import com.google.android.gms.maps.GoogleMap
import java.security.MessageDigest
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator

abstract class ContentLayer {
    var onGenerationEndListener: ThumbMapGenerator.OnGenerationEndListener? = null

    /**
     * Masks each byte with 0xff so negative bytes become 0..255, then pads one-digit values with a
     * leading zero. For example, byte 10 gives "a" and is written "0a", and byte -1 gives "ff".
     */
    fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder(2 * hash.size)
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * SHA-256 yields 32 bytes, so the name is always 64 lowercase hex characters followed by
     * ".jpeg".
     */
    fun getSHA256HashedFileName(imageUri: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(imageUri.toByteArray(Charsets.UTF_8))
        return bytesToHex(hash) + ".jpeg"
    }

    abstract fun addSelfToMapAndFocus(map: GoogleMap)
    abstract fun getThumbCacheFileName(): String
    abstract fun addSelfToMapAndFocusBackup(map: GoogleMap)

    companion object {
        fun bytesToHex(hash: ByteArray): String {
            val hexString = StringBuilder(2 * hash.size)
            for (i in hash.indices) {
                val hex = Integer.toHexString(0xff and hash[i].toInt())
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            return hexString.toString()
        }

        val DEFAULT_BACKUP_ZOOM = 19f

        fun getSHA256HashedFileName(imageUri: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(imageUri.toByteArray(Charsets.UTF_8))
            return bytesToHex(hash) + ".jpeg"
        }
    }
}
