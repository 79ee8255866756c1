/*
 * Gson maps id, color and name to same-named JSON keys; only id is non-null, so color and name may
 * be omitted.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import com.google.gson.annotations.SerializedName

class ShareGroupModel(
        @SerializedName("id")
        var id:Long,
        @SerializedName("color")
        var color: String?,
        @SerializedName("name")
        var name:String?
)
