/*
 * Launches ActivityDistanceSave with an RlDistanceModel and turns its reply into a pair of the raw
 * result code and the returned model. The model travels out and back under the single key
 * "distance".
 */
package lt.bratero.fieldsareameasure.map.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.ActivityDistanceSave

class DistanceCreateContract : ActivityResultContract<RlDistanceModel, Pair<Int, RlDistanceModel?>>() {
  override fun createIntent(context: Context, input: RlDistanceModel): Intent {
    return Intent(context, ActivityDistanceSave::class.java).apply {
      // The cast requires the model to be Serializable at runtime, or launching throws
      // ClassCastException.
      putExtra("distance", input as Serializable)
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Int, RlDistanceModel?> {
    // With no result Intent the safe call gives null, so callers must check both the code and the
    // model.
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
