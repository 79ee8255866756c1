/*
 * Turns stored measurement items into the ShareModel payload that is serialized to JSON for web
 * sharing. generateGson drives the work. It reads the current unit preferences once. Then, for
 * each item, it records the item's group once, builds a polygon, distance or point model by
 * runtime type, and gathers that item's photos. The coordinate, group, picture and type helpers
 * feed those steps, and generateGsonString serializes the finished model.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AreaMeasureSource
import unnamed.DistanceItemType
import unnamed.GroupSource
import unnamed.ItemData
import unnamed.ItemGroup
import unnamed.JsonBuilder
import unnamed.JsonConverter
import unnamed.ParserUtils
import unnamed.PhotoRepository
import unnamed.PictureModel
import unnamed.PoiItemType
import unnamed.PreferencesViewModel
import unnamed.ShapeKind

class ShareJsonGenerator(val pictureRepository: GroupSource, val mPreferences: PreferencesViewModel) {

  /**
   * Each LatLng becomes a two-element list with longitude first, so LatLng(54.7, 25.3) gives
   * [25.3, 54.7].
   */
  fun generateCoordinatesList(latitudeList: List<LatLng>): List<List<Double>> {
    val list = ParserUtils.newArrayList<List<Double>>(latitudeList)

    for (latLng in latitudeList) {
      val latLngList = ArrayList<Double>()
      latLngList.add(latLng.longitude)
      latLngList.add(latLng.latitude)
      list.add(latLngList)
    }

    return list
  }

  fun generateGroup(group: ItemGroup): ShareGroupModel {
    return ShareGroupModel(
        id = group.id,
        color = group.color,
        name = group.name
    )
  }

  fun generateGson(context: Context, measures: List<ItemData>): ShareModel {
    var model = ShareModel()

    var distanceUnits = ArrayList<String>()
    var areaUnits = ArrayList<String>()

    // runBlocking holds the calling thread until each preference flow emits its first value; only
    // that snapshot of unit ids goes into meta.
    runBlocking {
      mPreferences.observeDistanceUnit().first().forEach { item ->
        distanceUnits.add(item.id)
      }

      mPreferences.observeAreaUnit().first().forEach { item ->
        areaUnits.add(item.id)
      }
    }

    val meta = ShareMetaModel(
        version = 238,
        platform = "Android",
        appVersion = "6.0.4",
        area = areaUnits,
        length = distanceUnits,
    )

    var mappedGroups = mutableMapOf<Long, ShareGroupModel>()
    var groups: ArrayList<ShareGroupModel> = ArrayList()

    var measurements: ArrayList<ShareMeasurementModelInterface> = ArrayList()
    var pictures: ArrayList<SharePictureModel> = ArrayList()

    measures.forEach { item ->
      //handle group
      var group = item.groupModel
      if (group != null) {
        // put returns the previous entry, so a group shared by several items is added to groups
        // only the first time it is seen; later items overwrite the map entry but not the list.
        val oldValue = mappedGroups.put(group.id, generateGroup(group = group))

        if (oldValue == null) {
          groups.add(generateGroup(group = group))
        }
      }

      //handle measurement
      val measure = generateMeasurement(item)
      // Items whose type generateMeasurement does not recognize give null and are skipped, and
      // their photos are skipped with them.
      if (measure != null) {
        measurements.add(measure)
        pictures.addAll(handlePictures(item))
      }
    }

    model.meta = meta
    // Sections with nothing in them stay null instead of being set to empty lists.
    model.groups = if (groups.isEmpty()) null else groups
    model.measures = if (measurements.isEmpty()) null else measurements
    model.photos = if (pictures.isEmpty()) null else pictures

    return model
  }

  fun generateGsonString(context: Context, measures: List<ItemData>): String {
    val gsonBuilder = JsonBuilder()
    val gson = JsonConverter(gsonBuilder)
    val gsonObj = generateGson(context, measures)
    return gson.toJson(gsonObj)
  }

  /**
   * Dispatch is by runtime type, checked in the order area, distance, point; the first matching
   * check wins.
   */
  fun generateMeasurement(measurement: ItemData): ShareMeasurementModelInterface? {
    if (measurement is AreaMeasureSource) {
      val list = generateCoordinatesList(measurement.coordinateList).toMutableList()
      val coordinates = ArrayList<List<List<Double>>>()
      // Repeating the first point closes the polygon ring, so three points become four; the ring
      // is then wrapped in an outer list. An empty coordinate list throws here.
      list.add(list[0])
      coordinates.add(list)

      return ShareMeasurementPolygonModel(
          id = measurement.id,
          type = typeToString(measurement.type),
          name = measurement.geometryName,
          description = measurement.geometryDescription,
          group = measurement.groupModel?.id,
          coordinates = coordinates
      )
    } else if (measurement is DistanceItemType) {
      return ShareMeasurementDistanceModel(
          id = measurement.id,
          type = typeToString(measurement.type),
          name = measurement.geometryName,
          description = measurement.geometryDescription,
          group = measurement.groupModel?.id,
          coordinates = generateCoordinatesList(measurement.coordinateList)
      )
    } else if (measurement is PoiItemType) {
      // A point keeps only the first coordinate pair, so it also needs a non-empty coordinate
      // list.
      return ShareMeasurementPoiModel(
          id = measurement.id,
          type = typeToString(measurement.type),
          name = measurement.geometryName,
          description = measurement.geometryDescription,
          group = measurement.groupModel?.id,
          coordinates = generateCoordinatesList(measurement.coordinateList)[0]
      )
    }

    return null
  }

  fun generatePicture(measureId: Long, picture: PictureModel): SharePictureModel {
    // Photo collection names map to the same strings that typeToString gives measurement types;
    // any other collection yields an empty string.
    val type = when (picture.collection) {
      "field_photo" -> "fields"
      "poi_photo" -> "poi"
      "distance_photo" -> "distance"
      else -> ""
    }

    // The !! assertions throw if the picture has no local id or no URL.
    return SharePictureModel(
        id = picture.pictureLocalId!!,
        measureId = measureId,
        measureType = type,
        description = picture.pictureDescription,
        uri = picture.pictureUrl!!
    )
  }

  fun handlePictures(measurement: ItemData): List<SharePictureModel> {
    // The repository is cast to PhotoRepository, which throws ClassCastException if the supplied
    // GroupSource is another implementation.
    var pictures = when (measurement) {
      is AreaMeasureSource -> (pictureRepository as PhotoRepository).findFieldPhotos(measurement)
      is PoiItemType -> (pictureRepository as PhotoRepository).findPoiPhotos(measurement)
      is DistanceItemType -> (pictureRepository as PhotoRepository).findDistancePhotos(measurement)
      else -> ArrayList()
    }

    var list = ArrayList<SharePictureModel>()

    pictures.forEach { picture ->
      if (picture.pictureUrl != null && !picture.pictureUrl.startsWith("content://", ignoreCase = true))
        list.add(generatePicture(measurement.id, picture))
    }

    return list
  }


  /**
   * ShapeKind values other than the three listed map to an empty string.
   */
  fun typeToString(type: ShapeKind): String {
    return when (type) {
      ShapeKind.AREA -> "fields"
      ShapeKind.POI -> "poi"
      ShapeKind.DISTANCE -> "distance"
      else -> ""
    }
  }
}
