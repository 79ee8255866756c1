/*
 * Opens ActivityFieldSave to edit an RlFieldModel, with the same intent layout and result handling
 * as the create contract. Callers decide from the raw result code what to do with the returned
 * field.
 */
package lt.bratero.fieldsareameasure.map.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.ActivityFieldSave

class FieldEditContract : ActivityResultContract<RlFieldModel, Pair<Int, RlFieldModel?>>() {
  override fun createIntent(context: Context, input: RlFieldModel): Intent {
    return Intent(context, ActivityFieldSave::class.java).apply {
      // The capitalised "Field" key must match the one read back in parseResult.
      putExtra("Field", input as Serializable)
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Int, RlFieldModel?> {
    // The result code is never filtered, and a missing Intent gives a null field.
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
