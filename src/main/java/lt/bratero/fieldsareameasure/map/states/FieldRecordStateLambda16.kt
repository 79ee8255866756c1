/*
 * Click listener that hands the clicked view on to state.onClickSixteen.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldRecordStateLambda16(val state: FieldRecordState) : View.OnClickListener {
  override fun onClick(view: View) {
    state.onClickSixteen(view)
  }
}
