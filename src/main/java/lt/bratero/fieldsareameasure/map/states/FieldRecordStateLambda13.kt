/*
 * Click listener that hands the clicked view on to state.onClickThirteen.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class FieldRecordStateLambda13(val state: FieldRecordState) : View.OnClickListener {
  override fun onClick(view: View) {
    state.onClickThirteen(view)
  }
}
