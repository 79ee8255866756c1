/*
 * Adds a hasKey string to the field, distance and POI schemas, and stored measurement columns to
 * fields and distances, then fills them for every existing row. Fields get perimeter and area from
 * their polygon WKT, and distances get length from their line WKT. Each row's hasKey is an md5 of
 * a space-joined string of its identifying values and coordinates. The schema changes must come
 * first, because the set calls below need the new columns to exist.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.md5

object V11RealmMigration {
    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema
        val distanceModelSchema = schema.get("RlDistanceModel")
        val fieldModelSchema = schema.get("RlFieldModel")
        val poiModelSchema = schema.get("RlPoiModel")

        // hasKey is added as a required (non-null) column. distance and area are added as Double
        // columns and are written in the loops below.
        fieldModelSchema?.addField("hasKey", String::class.java, FieldAttribute.REQUIRED)
        fieldModelSchema?.addField("distance", Double::class.java)
        fieldModelSchema?.addField("area", Double::class.java)

        distanceModelSchema?.addField("hasKey", String::class.java, FieldAttribute.REQUIRED)
        distanceModelSchema?.addField("distance", Double::class.java)

        poiModelSchema?.addField("hasKey", String::class.java, FieldAttribute.REQUIRED)

        val fields = realm.where("RlFieldModel").findAll()
        fields.forEach {
            val coords = it.getString("coordinates")
            val polygonWktModel = PolygonWktModel(coords!!)

            // A field's perimeter goes into its distance column, next to its area.
            val distance = MyGeoUtils.calculatePerimeter(polygonWktModel.points)
            val area = MyGeoUtils.calculateArea(polygonWktModel.points)

            val name = it.getString("name")
            val uniqueMeasureId = it.getString("uniqueMeasureId")
            val rlGroupModel = it.getObject("group")
            // Rows without a group use the literal text "null" for both group parts. A null name
            // or id also prints as "null" through Kotlin's nullable string concatenation.
            val groupName = rlGroupModel?.getString("name") ?: "null"
            val groupColor = rlGroupModel?.getString("color") ?: "null"

            // Order is name, uniqueMeasureId, group color, group name, distance, coordinates. For
            // example, name "North", id "7", no group and perimeter 120.5 give "North 7 null null
            // 120.5 " followed by the WKT, before hashing.
            val hasKey = name + " " + uniqueMeasureId + " " + groupColor + " " + groupName + " " + distance + " " + coords
            val md5HasKey = md5(hasKey)

            it.set("distance", distance)
            it.set("area", area)
            it.set("hasKey", md5HasKey)
        }

        val distances = realm.where("RlDistanceModel").findAll()
        distances.forEach {
            val coords = it.getString("coordinates")
            // Distances parse their WKT as a line and store only its length. No area is computed
            // for them.
            val polygonWktModel = LineWktModel(coords!!)

            val distance = MyGeoUtils.calculateDistance(polygonWktModel.points)

            val name = it.getString("name")
            val uniqueMeasureId = it.getString("uniqueMeasureId")
            val rlGroupModel = it.getObject("group")
            val groupName = rlGroupModel?.getString("name") ?: "null"
            val groupColor = rlGroupModel?.getString("color") ?: "null"

            // Same key layout as fields, with the line length in the distance slot, so any change
            // to either format changes every stored key.
            val hasKey = name + " " + uniqueMeasureId + " " + groupColor + " " + groupName + " " + distance + " " + coords
            val md5HasKey = md5(hasKey)

            it.set("distance", distance)
            it.set("hasKey", md5HasKey)
        }

        // POI keys use description instead of a measure id, leave out any computed length, and
        // take coordinates from pointString.
        val pois = realm.where("RlPoiModel").findAll()
        pois.forEach {
            val coords = it.getString("pointString")
            val name = it.getString("name")
            val description = it.getString("description")
            val rlGroupModel = it.getObject("group")
            val groupName = rlGroupModel?.getString("name") ?: "null"
            val groupColor = rlGroupModel?.getString("color") ?: "null"

            val hasKey = name + " " + description + " " + groupColor + " " + groupName + " " + coords
            val md5HasKey = md5(hasKey)
            it.set("hasKey", md5HasKey)
        }
    }
}
