package lt.aldeto.libraries.shape_import_android.serialize.models

import unnamed.d18

/**
 * The key strings given in d18 match the property names.
 */
class ShareMetaModel(

    @d18("version")
    var version: Int,

    @d18("platform")
    var platform: String,

    @d18("appVersion")
    var appVersion: String,

    @d18("areaUnits")
    var areaUnits: MutableList<String>,

    @d18("distanceUnits")
    var distanceUnits: MutableList<String>

)
