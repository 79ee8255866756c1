/*
 * Describes one imported track: its id and type, an optional name, description and group, and its
 * list of timestamped points. The SerializedName annotations fix the JSON keys that Gson uses.
 */
package lt.aldeto.libraries.shape_import_android.models.imports

import com.google.gson.annotations.SerializedName

class TrackModel (

    @SerializedName("id")
    var id: Long,

    @SerializedName("type")
    var type: String,

    @SerializedName("name")
    var name: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("group")
    var group: Long?,

    @SerializedName("coordinates")
    var coordinates: List<TrackDataPointModel>

): ImportedMeasureInterface
