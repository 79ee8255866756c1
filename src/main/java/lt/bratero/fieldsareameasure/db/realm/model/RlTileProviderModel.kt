/*
 * Describes one map tile source stored in Realm by its id, title, url, type, alpha, fileCache
 * string and visible flag. equals and hashCode work on content, so two instances loaded separately
 * for the same source compare equal.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import java.io.Serializable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName

open class RlTileProviderModel(@field:PrimaryKey
                               @SerializedName("id")
                               open var id: String,
                               @SerializedName("title")
                               open var title: String,
                               @SerializedName("url")
                               open var url: String,
                               @SerializedName("type")
                               open var type: String,
                               @SerializedName("alpha")
                               open var alpha: Float,
                               @SerializedName("fileCache")
                               open var fileCache: String,
                               @SerializedName("visible")
                               open var visible: Boolean) : RealmObject(), Serializable {


    companion object {
        const val ID = "id"
        const val TITLE = "title"
        const val URL = "url"
        const val TYPE = "type"
        const val ALPHA = "alpha"
        const val FILE_CACHE = "fileCache"
        const val VISIBLE = "visible"
    }

    /**
     * No-argument constructor for Realm, with alpha at full opacity 1f and visible set to true.
     */
    constructor() : this("", "", "", "", 1f, "", true)

    /**
     * alpha and visible are left out of the comparison, so providers that differ only in opacity
     * or visibility are equal. hashCode combines the same five fields to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as RlTileProviderModel

        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (type != other.type) return false
        if (fileCache != other.fileCache) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fileCache.hashCode()
        return result
    }


}
