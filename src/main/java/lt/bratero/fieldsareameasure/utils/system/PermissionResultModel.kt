/*
 * A Parcelable list of permission grant results that can be built from a map and turned back into
 * one.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PermissionResultModel(val permissions: Array<PermissionSingleResult>) : Parcelable {

    @Parcelize
    class PermissionSingleResult(val permission: String, val granted: Boolean) : Parcelable

    fun getMap(): Map<String, Boolean> {
        val map: MutableMap<String, Boolean> = mutableMapOf()
        // If the same permission appears twice, the later entry overwrites the earlier one in the
        // map.
        for (permission in permissions) {
            map[permission.permission] = permission.granted
        }
        return map
    }

    companion object {
        fun createPermissionResultModel(resultsMap: Map<String, Boolean>): PermissionResultModel {
            val results = resultsMap.keys.map {
                // Each key comes from resultsMap.keys and the values are non-null Booleans, so the
                // lookup finds a value.
                PermissionSingleResult(it, resultsMap[it]!!)
            }.toTypedArray()
            return PermissionResultModel(results)
        }
    }
}
