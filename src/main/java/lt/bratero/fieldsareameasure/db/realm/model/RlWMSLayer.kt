package lt.bratero.fieldsareameasure.db.realm.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as FieldName
import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so the class can also be built with no arguments.
 */
open class RlWMSLayer(
    @field:FieldName("id")
    var id:String = "",
    @field:FieldName("provider")
    var provider: RlTileProviderModel? = null,
    @field:FieldName("visible")
    var visible:Boolean = true,
    @field:FieldName("alpha")
    var alpha:Float = 1.0f,
    @field:FieldName("key")
    var key:String = "",
    @field:FieldName("title")
    var title:String = "",
    @field:FieldName("imageFormat")
    var imageFormat:String = "",
    @field:FieldName("crs")
    var crs:String = ""):RealmObject(), Serializable {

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
