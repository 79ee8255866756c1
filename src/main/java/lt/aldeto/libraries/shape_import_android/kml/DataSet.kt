package lt.aldeto.libraries.shape_import_android.kml

/**
 * The container of the data and information from the kml or kmz file.
 */
class DataSet {
    /**
     * List of all placemarks
     */
    var placemarks: ArrayList<Placemark>

    /**
     * Holds information about the current placemark
     */
    var currentPlacemark: Placemark? = null

    /**
     * Holds information for the route placemark
     */
    var routePlacemark: Placemark? = null

    init {
        placemarks = ArrayList<Placemark>()
    }

    override fun toString(): String {
        var `val` = ""
        for (placemark in placemarks) {
            `val` += placemark.title + " " + placemark.type + "\n" +
                    placemark.shapeList + "\n\n--------------------\n\n"
        }
        return `val`
    }

    /**
     * add current placemark
     */
    fun addCurrentPlacemark() {
        // Copied to a local so the null check smart-casts, because the mutable property cannot be
        // smart-cast.
        val currentPlacemark = this.currentPlacemark
        // A null current placemark is skipped silently. Calling this twice adds the same placemark
        // twice.
        if (currentPlacemark != null) placemarks.add(currentPlacemark)
    }
}
