/*
 * Builds a flat list of measurement items from the live database, each paired with its pictures,
 * then narrows it by group; fields, points of interest and distances are appended in that order.
 */
package lt.bratero.fieldsareameasure.db.realm.views

import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

class MeasuresListProvider(val rlDbProviderLive: RlDbProviderLive) {


    fun getMeasurementList(filter: Int = 0, group: RlGroupModel = RlGroupModel()): List<MeasuresListItem> {
        val list = mutableListOf<MeasuresListItem>()
        // Filter 0 takes all kinds, 2 only fields, 4 only points of interest and 1 only distances;
        // any other value gives an empty list.
        if (filter == 0 || filter == 2) {
            list.addAll(MyGeoUtils.transform(rlDbProviderLive.fields) {
                MeasuresListItem(it, rlDbProviderLive.getFieldPictures(it))
            })
        }
        if (filter == 0 || filter == 4) {
            list.addAll(MyGeoUtils.transform(rlDbProviderLive.pois) {
                MeasuresListItem(it, rlDbProviderLive.getPoiPictures(it))
            })
        }

        if (filter == 0 || filter == 1) {
            list.addAll(MyGeoUtils.transform(rlDbProviderLive.distance) {
                MeasuresListItem(it, rlDbProviderLive.getDistancePictures(it))
            })
        }

        // -2 selects only measurements without a group
        if (group.rlLocalId == -2L) {
            list.removeAll {
                it.model.groupModel != null
            }
        }

        // A positive id keeps only items in that group, so 7 drops ungrouped items and those in
        // group 5; non-positive ids other than -2 skip group filtering.
        if (group.rlLocalId > 0) {
            list.removeAll {
                !(it.model.groupModel?.localId == group.rlLocalId)
            }
        }

        return list
    }

}
