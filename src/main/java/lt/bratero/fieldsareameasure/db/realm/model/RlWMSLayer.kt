/*
 * A Realm-stored, Gson-serializable record of one WMS map layer: its provider, whether it is
 * shown, its opacity (alpha), a key, a title, an image format and a coordinate reference system,
 * keyed by id. The companion constants repeat the field names so that code can refer to fields by
 * name.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RlWMSLayer(
    @field:PrimaryKey
    @field:SerializedName("id")
    var id:String = "",
    @field:SerializedName("provider")
    var provider: RlTileProviderModel? = null,
    @field:SerializedName("visible")
    var visible:Boolean = true,
    @field:SerializedName("alpha")
    var alpha:Float = 1.0f,
    @field:SerializedName("key")
    var key:String = "",
    @field:SerializedName("title")
    var title:String = "",
    @field:SerializedName("imageFormat")
    var imageFormat:String = "",
    @field:SerializedName("crs")
    var crs:String = ""):RealmObject(), Serializable {

    /**
     * Each constant equals its property name and its serialized name, so renaming a property also
     * means changing the matching constant.
     */
    companion object{
        const val ID = "id"
        const val PROVIDER = "provider"
        const val VISIBLE = "visible"
        const val ALPHA = "alpha"
        const val KEY = "key"
        const val TITLE = "title"
        const val IMAGE_FORMAT = "imageFormat"
        const val CRS = "crs"
    }
}
