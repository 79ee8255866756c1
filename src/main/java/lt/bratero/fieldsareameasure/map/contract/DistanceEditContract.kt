/*
 * Wraps ActivityDistanceSave for editing an existing RlDistanceModel, with the same intent layout
 * as the create contract. Callers get the unfiltered result code paired with whatever model comes
 * back.
 */
package lt.bratero.fieldsareameasure.map.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.ActivityDistanceSave

class DistanceEditContract : ActivityResultContract<RlDistanceModel, Pair<Int, RlDistanceModel?>>() {
  override fun createIntent(context: Context, input: RlDistanceModel): Intent {
    return Intent(context, ActivityDistanceSave::class.java).apply {
      // The "distance" key here must match the key parseResult reads and the key the save activity
      // uses.
      putExtra("distance", input as Serializable)
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Int, RlDistanceModel?> {
    // Any result code, cancel included, passes through unchanged, and a missing Intent yields a
    // null model.
    val point = intent?.getSerializableCompat("distance", RlDistanceModel::class) as RlDistanceModel?
    return resultCode to point
  }

  // The result always comes from the launched activity
  override fun getSynchronousResult(
    context: Context,
    input: RlDistanceModel,
  ): ActivityResultContract.SynchronousResult<Pair<Int, RlDistanceModel?>>? {
    return null
  }
}
