/*
 * Gson type adapter factory that writes shareable measures, groups and pictures in the share JSON
 * layout. Coordinates go through a CoordinatesAdapter, so callers can use their own LatLng type.
 * create gives Gson one shared adapter instance per interface. The read methods return null, so
 * these adapters only serialize. The measure adapter emits id, type string, name, description,
 * group id and a coordinates value whose nesting depends on the shape type; AREA rings first pass
 * through CoordinateManipulationUtil. getStringType supplies the type strings for both measures
 * and pictures.
 */
package lt.aldeto.libraries.shape_import_android.models.share

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.enums.ShapeType
import lt.aldeto.libraries.shape_import_android.utils.CoordinateManipulationUtil

class ShareTypeAdapterFactory<LatLngType>(val coordinateObjectAdapter: CoordinatesAdapter<LatLngType>) : TypeAdapterFactory {


    /**
     * Used only by the AREA branch, to process each ring before it is written.
     */
    var coordinateManipulationUtil = CoordinateManipulationUtil<LatLngType>(coordinateObjectAdapter)

    /**
     * Writes a picture as {id, measureType, measureId, uri, description}; measureType comes from
     * the picture itself, while measureId comes from its linked measure.
     */
    var mSharePictureInterface: TypeAdapter<ShareablePictureInterface> = object : TypeAdapter<ShareablePictureInterface>() {
        override fun read(inJson: JsonReader): ShareablePictureInterface? {
            return null
        }

        override fun write(out: JsonWriter, value: ShareablePictureInterface) {
            out.beginObject()

            out.name("id")
            out.value(value.shareableGetId())

            out.name("measureType")
            out.value(getStringType(value.shareableGetMeasureType()))

            out.name("measureId")
            out.value(value.shareableMeasure().shareableGetId())

            out.name("uri")
            out.value(value.shareableGetUri())

            out.name("description")
            out.value(value.shareableGetDescription())

            out.endObject()
        }
    }

    /**
     * Writes a group as {id, color, name}; a null color or name becomes JSON null through
     * JsonWriter.value(String?).
     */
    private var mShareableGroupInterface: TypeAdapter<ShareableGroupInterface> = object : TypeAdapter<ShareableGroupInterface>() {
        override fun read(inJson: JsonReader): ShareableGroupInterface? {
            return null
        }

        override fun write(out: JsonWriter, value: ShareableGroupInterface) {
            out.beginObject()

            out.name("id")
            out.value(value.shareableGetId())

            out.name("color")
            out.value(value.shareableGetColor())

            out.name("name")
            out.value(value.shareableGetName())

            out.endObject()

        }
    }

    private var mShareableMeasureInterface: TypeAdapter<ShareableMeasureInterface> = object : TypeAdapter<ShareableMeasureInterface>() {
        override fun read(inJson: JsonReader): ShareableMeasureInterface? {
            return null
        }

        override fun write(out: JsonWriter, value: ShareableMeasureInterface) {

            out.beginObject()

            out.name("id")
            out.value(value.shareableGetId())

            out.name("type") //distance, fields, poi
            out.value(getStringType(value.shareableGetType()))

            out.name("name")
            out.value(value.shareableGetName())

            out.name("description")
            out.value(value.shareableGetDescription())

            // The group key is always emitted: the group's id when one is set, otherwise an
            // explicit null.
            out.name("group")
            value.shareableGetGroup()?.let { shareableGroup ->
                out.value(shareableGroup.shareableGetId())
            } ?: kotlin.run {
                out.nullValue()
            }


            // Pairs are written longitude first, so latitude 54.7, longitude 25.3 becomes [25.3,
            // 54.7]. DISTANCE nests a list of pairs, AREA a list of rings of pairs, and
            // CIRCLE_FIELD and POI a single pair.
            out.name("coordinates")
            when (value.shareableGetType()) {
                // Unchecked cast: the coordinates must be a List of LatLngType here, and a null
                // convertCoordinate result throws at !!.
                ShapeType.DISTANCE -> {
                    (value.shareableGetCoordinates() as List<LatLngType>).let { coordinatesList ->
                        out.beginArray()
                        for (coordinate in coordinatesList) {
                            coordinateObjectAdapter.convertCoordinate(coordinate)!!.let { convertedCoordinate ->
                                out.beginArray()
                                out.value(convertedCoordinate.longitude)
                                out.value(convertedCoordinate.latitude)
                                out.endArray()
                            }
                        }
                        out.endArray()
                    }
                }

                ShapeType.AREA -> {
                    (value.shareableGetCoordinates() as List<List<LatLngType>>).let { coordinatesList2dimensional ->
                        out.beginArray()
                        // Ring 0 goes to the boundary check and every later ring to the hole
                        // check. Each call gets a mutable copy, and the list it returns is what
                        // gets written.
                        for (index in coordinatesList2dimensional.indices) {
                            coordinatesList2dimensional[index].let { coordinatesList ->
                                // first ring is the outer boundary, the rest are holes
                                val coordinates = if (index == 0) {
                                    coordinateManipulationUtil.validatePolygonBoundaryOrientation(coordinatesList.toMutableList())
                                } else {
                                    coordinateManipulationUtil.validatePolygonHoleOrientation(coordinatesList.toMutableList())
                                }
                                out.beginArray()
                                for (coordinate in coordinates) {
                                    coordinateObjectAdapter.convertCoordinate(coordinate)!!.let { convertedCoordinate ->
                                        out.beginArray()
                                        out.value(convertedCoordinate.longitude)
                                        out.value(convertedCoordinate.latitude)
                                        out.endArray()
                                    }
                                }
                                out.endArray()
                            }

                        }
                        out.endArray()
                    }
                }

                // The center becomes the coordinates pair and the radius a separate key after it;
                // getStringType also maps this type to "fields", so the flat pair and radius set
                // it apart from AREA.
                ShapeType.CIRCLE_FIELD -> {
                    coordinateObjectAdapter.convertCoordinate(value.shareableGetCenter()!! as LatLngType).let { convertedCoordinate ->
                        out.beginArray()
                        out.value(convertedCoordinate!!.longitude)
                        out.value(convertedCoordinate.latitude)
                        out.endArray()
                    }

                    out.name("radius")
                    out.value(value.shareableGetRadius())
                }

                // Unchecked cast: for POI, shareableGetCoordinates must return a single
                // LatLngType, not a list.
                ShapeType.POI -> {
                    coordinateObjectAdapter.convertCoordinate(value.shareableGetCoordinates() as LatLngType).let { convertedCoordinate ->
                        out.beginArray()
                        out.value(convertedCoordinate!!.longitude)
                        out.value(convertedCoordinate.latitude)
                        out.endArray()
                    }
                }

                else -> {
                    // Normally unreached, because getStringType on the type key has already thrown
                    // for any other ShapeType; either way the object is left partly written.
                    throw IllegalArgumentException()
                }
            }

            out.endObject()

        }
    }

    /**
     * Matches by isAssignableFrom in the order measure, group, picture, so a class implementing
     * several gets the first match; null lets Gson use other factories for every other type.
     */
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
        if (ShareableMeasureInterface::class.java.isAssignableFrom(type.rawType)) {
            return mShareableMeasureInterface as TypeAdapter<T>
        } else if (ShareableGroupInterface::class.java.isAssignableFrom(type.rawType)) {
            return mShareableGroupInterface as TypeAdapter<T>
        } else if (ShareablePictureInterface::class.java.isAssignableFrom(type.rawType)) {
            return mSharePictureInterface as TypeAdapter<T>
        }
        return null
    }

    /**
     * AREA and CIRCLE_FIELD both map to "fields"; any other ShapeType throws
     * IllegalArgumentException.
     */
    fun getStringType(type: ShapeType): String {
        return when (type) {
            ShapeType.DISTANCE -> {
                "distance"
            }

            ShapeType.AREA, ShapeType.CIRCLE_FIELD -> {
                "fields"
            }

            ShapeType.POI -> {
                "poi"
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }

}
