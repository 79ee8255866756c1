/*
 * One shared photo, linked to its measurement by measureId and measureType.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

class SharePictureModel(

    var id: Long,
    var measureType: String,
    var measureId: Long,
    val description: String?,
    var uri: String,
)
