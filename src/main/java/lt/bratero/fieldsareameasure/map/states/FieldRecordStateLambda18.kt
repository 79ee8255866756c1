/*
 * Click listener that hands the clicked view on to state.onClickEighteen.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldRecordStateLambda18(val state: FieldRecordState) : View.OnClickListener {
  override fun onClick(view: View) {
    state.onClickEighteen(view)
  }
}
