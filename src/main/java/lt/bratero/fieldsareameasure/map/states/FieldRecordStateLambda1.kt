/*
 * Click listener that passes the clicked view to state.onClickOne.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldRecordStateLambda1(val state: FieldRecordState) : View.OnClickListener {
  override fun onClick(view: View) {
    state.onClickOne(view)
  }
}
