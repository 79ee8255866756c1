/*
 * Click listener that passes the clicked view to state.onClickTwo.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldRecordStateLambda2(val state: FieldRecordState) : View.OnClickListener {
  override fun onClick(view: View) {
    state.onClickTwo(view)
  }
}
