package lt.bratero.fieldsareameasure.synchro.photo

import android.content.Context
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

/**
 * Deletes the photo records left without their field, distance or POI, for example after the
 * measure was deleted on another device. Each deletion goes through RlDbProviderLive, so it is
 * synchronized like any other.
 */
class UnusedPhotoRemover(
    private val context: Context,
    private val rlDbProviderLive: RlDbProviderLive
) {
    fun removeUnused() {
        val unused: List<FamSynchronizableModelInterface> =
            rlDbProviderLive.getFieldsPictures().filter { it.field == null } +
            rlDbProviderLive.getDistancesPictures().filter { it.distance == null } +
            rlDbProviderLive.getPoisPictures().filter { it.poi == null }
        unused.forEach { rlDbProviderLive.delete(it) }
    }
}
