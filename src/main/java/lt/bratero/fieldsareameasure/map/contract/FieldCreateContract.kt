/*
 * Launches ActivityFieldSave with an RlFieldModel and maps its reply to the result code paired
 * with the returned field. The key "Field" carries the model both ways.
 */
package lt.bratero.fieldsareameasure.map.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave

class FieldCreateContract : ActivityResultContract<RlFieldModel, Pair<Int, RlFieldModel?>>() {
  override fun createIntent(context: Context, input: RlFieldModel): Intent {
    return Intent(context, ActivityFieldSave::class.java).apply {
      // The cast fails with ClassCastException if the runtime model is not Serializable.
      putExtra("Field", input as Serializable)
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Int, RlFieldModel?> {
    // A null result Intent short-circuits to a null field, so the pair then holds only the code.
    val field = intent?.getSerializableCompat("Field", RlFieldModel::class) as RlFieldModel?
    return resultCode to field
  }

  // The result always comes from the launched activity
  override fun getSynchronousResult(
    context: Context,
    input: RlFieldModel,
  ): ActivityResultContract.SynchronousResult<Pair<Int, RlFieldModel?>>? {
    return null
  }
}
