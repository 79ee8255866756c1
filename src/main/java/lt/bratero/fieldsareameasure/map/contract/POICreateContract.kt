/*
 * Launches ActivitySavePoi with an RlPoiModel and returns the result code paired with the point
 * read back. The extra key "extra_poi" carries the model both ways.
 */
package lt.bratero.fieldsareameasure.map.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.ActivitySavePoi

class POICreateContract : ActivityResultContract<RlPoiModel, Pair<Int, RlPoiModel?>>() {
  override fun createIntent(context: Context, input: RlPoiModel): Intent {
    return Intent(context, ActivitySavePoi::class.java).apply {
      // The model must be Serializable at runtime, or this cast throws ClassCastException.
      putExtra("extra_poi", input as Serializable)
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Int, RlPoiModel?> {
    // If the activity sends no Intent, the point is null and only the result code is meaningful.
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
