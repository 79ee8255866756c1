package lt.bratero.fieldsareameasure.views.adapters.pictures

interface PictureItemInterface {
    /**
     * Description and URL may be null. SimplePictureModel's copy constructor requires a URL.
     */
    val pictureDescription: String?
    fun setPictureDescription(desc: String)
    val pictureUrl: String?
    fun setPictureUri(uri: String)
    val pictureLocalId: Long?
    val collection: String
}
