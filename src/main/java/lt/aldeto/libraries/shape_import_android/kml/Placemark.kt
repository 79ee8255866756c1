/*
 * Gathers coordinate lists that share one title, description, id and shape type, then expands them
 * into shape models. The type stays NONE until it is set, and the title starts as "Imported
 * measure".
 */
package lt.aldeto.libraries.shape_import_android.kml

import lt.aldeto.libraries.shape_import_android.ShapeImport
import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface
import lt.aldeto.libraries.shape_import_android.models.ShapeModel

class Placemark {
    var title: String = "Imported measure"
    var description: String = ""
    var uniqueId: String = ""

    val shapeList : MutableList<List<LatLngInterface>>  = mutableListOf()
    var type : ShapeImport.Shape = ShapeImport.Shape.NONE

    fun addCoordinates(coordinates: List<LatLngInterface>){
        shapeList.add(coordinates)
    }

    fun clearCoordinatesList(){
        shapeList.clear()
    }

    /**
     * Each list added through addCoordinates gives its own ShapeModel with no colors, so two added
     * lists give two models that differ only in their coordinates.
     */
    fun getShapeModelList(): List<ShapeModel>{
        val list: MutableList<ShapeModel> = mutableListOf()
        shapeList.forEach {
            list.add(ShapeModel(type,title, description, it, uniqueId, null, null))
        }
        return list
    }
}
