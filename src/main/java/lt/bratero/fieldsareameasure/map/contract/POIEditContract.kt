/*
 * Opens ActivitySavePoi to edit an RlPoiModel, with the same intent layout and result handling as
 * the create contract. The caller interprets the raw result code and the possibly null returned
 * point.
 */
package lt.bratero.fieldsareameasure.map.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi

class POIEditContract : ActivityResultContract<RlPoiModel, Pair<Int, RlPoiModel?>>() {
  override fun createIntent(context: Context, input: RlPoiModel): Intent {
    return Intent(context, ActivitySavePoi::class.java).apply {
      // "extra_poi" must stay identical to the key parseResult reads.
      putExtra("extra_poi", input as Serializable)
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Int, RlPoiModel?> {
    // Every result code passes through unchanged, and a null Intent gives a null point.
    val point = intent?.getSerializableCompat("extra_poi", RlPoiModel::class) as RlPoiModel?
    return resultCode to point
  }

  // The result always comes from the launched activity
  override fun getSynchronousResult(
    context: Context,
    input: RlPoiModel,
  ): ActivityResultContract.SynchronousResult<Pair<Int, RlPoiModel?>>? {
    return null
  }
}
