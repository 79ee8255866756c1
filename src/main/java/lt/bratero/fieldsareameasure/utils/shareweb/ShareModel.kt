/*
 * Root object of the shared JSON payload; ShareJsonGenerator fills each section and leaves it null
 * when that section would be empty.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import com.google.gson.annotations.SerializedName

class ShareModel {

  @SerializedName("meta")
  var meta: ShareMetaModel? = null

  @SerializedName("groups")
  var groups: List<ShareGroupModel>? = null

  @SerializedName("measures")
  var measures: List<ShareMeasurementModelInterface>? = null

  @SerializedName("photos")
  var photos: List<SharePictureModel>? = null
}
